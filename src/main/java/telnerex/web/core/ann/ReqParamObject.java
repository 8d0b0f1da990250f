package telnerex.web.core.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds the request parameter named like the Java parameter, parsed as JSON into its type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ReqParamObject {

    enum ObjectType {
        JSON, NON_MSG_JSON
    }

    ObjectType objectType();

    boolean required() default true;
}
