package telnerex.msgs.web.TMMsg;

public class GetInfoForValidateDriveResponse {
}
