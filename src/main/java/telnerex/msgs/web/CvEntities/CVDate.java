package telnerex.msgs.web.CvEntities;

public class CVDate {
}
