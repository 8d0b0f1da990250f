/*
 * Wraps one LibraryOption, set only through its setter, and is written as {"libraryOption":{…}}
 * once set.
 */
package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.Message;

public class AdminOption extends Message {

    private LibraryOption libraryOption;

    public void setLibraryOption(LibraryOption libraryOption) {
        this.libraryOption = libraryOption;
    }
}
