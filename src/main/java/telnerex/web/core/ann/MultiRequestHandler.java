package telnerex.web.core.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a handler class. The dispatcher maps the @RequestHandlerMethod methods of the classes that
 * web.xml names in its init-param "handlers", whether they carry this mark or not.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MultiRequestHandler {
}
