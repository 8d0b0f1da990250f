/*
 * Resource pool application kinds, each tagged with a display label through Text.
 */
package telnerex.msgs.web.Api;

import telnerex.cte.common.xml.Text;

public enum ResourcePoolAppType {
    @Text(text = "Generic")
    GENERIC,
    @Text(text = "Exchange")
    EXCHANGE
}
