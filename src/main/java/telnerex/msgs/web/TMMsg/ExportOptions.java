package telnerex.msgs.web.TMMsg;

public class ExportOptions {
}
