/*
 * Message subtype that declares no members of its own.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class MMSMConfig extends Message {
}
