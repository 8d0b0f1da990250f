package telnerex.msgs.web.App;

public class ClientInfo {
}
