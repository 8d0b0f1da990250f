/*
 * Job options wrapping one AdminOption, the step from a SubTaskInfo down to the library options.
 */
package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.Message;

public class JobOption extends Message {

    private AdminOption adminOpts;

    public void setAdminOpts(AdminOption adminOpts) {
        this.adminOpts = adminOpts;
    }
}
