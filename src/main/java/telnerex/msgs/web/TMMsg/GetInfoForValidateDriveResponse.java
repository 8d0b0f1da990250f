/*
 * Has no fields of its own; whatever the server answers is carried whole by Message.
 */
package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.Message;

public class GetInfoForValidateDriveResponse extends Message {
}
