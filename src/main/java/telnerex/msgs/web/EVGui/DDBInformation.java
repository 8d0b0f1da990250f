package telnerex.msgs.web.EVGui;

public class DDBInformation {
}
