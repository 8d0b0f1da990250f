package telnerex.msgs.web.CVGui;

public class SetSmartMAStateManagementReq {
}
