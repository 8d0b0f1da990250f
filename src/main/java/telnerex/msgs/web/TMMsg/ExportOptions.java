/*
 * Has no fields; its JSON properties pass through Message's extra-property map unchanged.
 */
package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.Message;

public class ExportOptions extends Message {
}
