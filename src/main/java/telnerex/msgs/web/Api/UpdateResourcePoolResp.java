/*
 * Response message type that adds no fields of its own to Message.
 */
package telnerex.msgs.web.Api;

import telnerex.msgs.web.Message;

public class UpdateResourcePoolResp extends Message {
}
