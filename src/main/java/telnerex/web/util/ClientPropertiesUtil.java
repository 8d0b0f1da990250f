package telnerex.web.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class ClientPropertiesUtil {

    /**
     * The text under key in the resource bundle, such as "localization.storage", for the locale.
     */
    public String localizeWithClientBundle(String key, String bundle, Locale locale) {
        return ResourceBundle.getBundle(bundle, locale).getString(key);
    }
}
