/*
 * Adds no fields or methods to Message; only its type differs.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class CVDate extends Message {
}
