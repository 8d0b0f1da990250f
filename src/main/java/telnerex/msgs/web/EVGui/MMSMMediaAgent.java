package telnerex.msgs.web.EVGui;

public class MMSMMediaAgent {
}
