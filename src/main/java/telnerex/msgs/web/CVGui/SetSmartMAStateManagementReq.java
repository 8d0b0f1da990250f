/*
 * Adds no fields or methods to Message; only its type differs.
 */
package telnerex.msgs.web.CVGui;

import telnerex.msgs.web.Message;

public class SetSmartMAStateManagementReq extends Message {
}
