package telnerex.web.core.ann;

import telnerex.web.core.RequestMethod;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a handler method to a request path, relative to the context, and an HTTP method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestHandlerMethod {

    String url();

    RequestMethod requestMethod();
}
