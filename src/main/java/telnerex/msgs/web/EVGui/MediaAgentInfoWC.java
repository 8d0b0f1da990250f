package telnerex.msgs.web.EVGui;

public class MediaAgentInfoWC {
}
