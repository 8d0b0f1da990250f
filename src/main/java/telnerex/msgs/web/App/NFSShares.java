package telnerex.msgs.web.App;

public class NFSShares {
}
