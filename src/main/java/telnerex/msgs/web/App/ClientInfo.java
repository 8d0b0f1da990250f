/*
 * Message type that adds no fields of its own to Message.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class ClientInfo extends Message {
}
