package telnerex.msgs.web.Api;

public class UpdateResourcePoolResp {
}
