package telnerex.msgs.web.TMMsg;

public class JobOption {

    private AdminOption adminOpts;

    public void setAdminOpts(AdminOption adminOpts) {
        this.adminOpts = adminOpts;
    }
}
