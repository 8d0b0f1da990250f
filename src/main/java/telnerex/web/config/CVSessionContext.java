package telnerex.web.config;

import java.util.Locale;

/**
 * Session settings: the operator company from cv.operatorCompanyId [none], and the default locale.
 */
public class CVSessionContext {

    public String getOperatorCompanyId() {
        return System.getProperty("cv.operatorCompanyId");
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }
}
