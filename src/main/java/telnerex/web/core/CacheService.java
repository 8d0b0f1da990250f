package telnerex.web.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Singleton;

/**
 * Server data kept per context (such as MOUNTPATHS) and key.
 */
@Singleton
public class CacheService {

    private final Map<String, Map<Object, Object>> contexts = new ConcurrentHashMap<>();

    /**
     * Drops the entry under key, or the whole context when key is null.
     */
    public void clearContext(String context, Object key) {
        if (key == null) {
            contexts.remove(context);
        } else if (contexts.containsKey(context)) {
            contexts.get(context).remove(key);
        }
    }
}
