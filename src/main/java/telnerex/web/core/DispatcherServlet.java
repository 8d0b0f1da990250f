/*
 * Routes each request, by its servlet path, to a handler method registered at init, builds the
 * arguments from request parameters, invokes it, and writes the result or an error as JSON. init
 * must run before any request: it fills two maps keyed by the same url, which service only reads
 * afterwards. A request passes through lookup, an HTTP method check, argument binding through
 * argument, the invocation, and then JSON output.
 */
package telnerex.web.core;

import telnerex.web.core.ann.ReqParam;
import telnerex.web.core.ann.ReqParamObject;
import telnerex.web.core.ann.RequestHandlerMethod;
import telnerex.web.core.ann.RespBody;
import telnerex.web.core.net.ServerException;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Receives every *.do request, finds the @RequestHandlerMethod mapped to its path and calls it with
 * the request parameters. The handler classes, named in the init-param "handlers", and everything
 * they inject come from one Guice injector built at init.
 */
public class DispatcherServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /**
     * methods and handlers always share their keys; a url mapped twice keeps the method and
     * handler put last.
     */
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, Object> handlers = new HashMap<>();

    @Override
    public void init() throws ServletException {
        Injector injector = Guice.createInjector();
        // Splits on commas or whitespace, so "a.B, c.D" gives two names; a leading separator
        // yields an empty first name, which the next check skips. The init-param must be present.
        for (String name : getInitParameter("handlers").split("[,\\s]+")) {
            if (name.isEmpty()) {
                continue;
            }
            try {
                // One instance per class, shared by all its mapped methods and every request.
                Object handler = injector.getInstance(Class.forName(name));
                // getMethods lists public methods only, inherited ones included, so a non-public
                // annotated method is never mapped.
                for (Method method : handler.getClass().getMethods()) {
                    RequestHandlerMethod mapping = method.getAnnotation(RequestHandlerMethod.class);
                    if (mapping != null) {
                        methods.put(mapping.url(), method);
                        handlers.put(mapping.url(), handler);
                    }
                }
            } catch (ClassNotFoundException e) {
                // An unknown class name fails init, and the servlet does not start.
                throw new ServletException(e);
            }
        }
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // The servlet path without its leading slash, for example "/Lib/Op.do" becomes
        // "Lib/Op.do", which must equal url() exactly.
        String url = req.getServletPath().substring(1);
        Method method = methods.get(url);
        if (method == null) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND, "No handler for " + url);
            return;
        }
        RequestMethod allowed = method.getAnnotation(RequestHandlerMethod.class).requestMethod();
        // Exact, case-sensitive match of the enum name against the request's method; a PUT or HEAD
        // request always gets 405.
        if (!allowed.name().equals(req.getMethod())) {
            resp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, url + " takes " + allowed);
            return;
        }
        Parameter[] params = method.getParameters();
        Object[] args = new Object[params.length];
        // The first bad parameter answers 400, and the handler is not called.
        for (int i = 0; i < params.length; i++) {
            try {
                args[i] = argument(req, params[i]);
            } catch (IllegalArgumentException e) {
                resp.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
                return;
            }
        }
        Object result;
        try {
            result = method.invoke(handlers.get(url), args);
        } catch (InvocationTargetException | IllegalAccessException e) {
            // Unwraps the handler's own exception, so a ServerException's code reaches the page.
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            Map<String, Object> error = new HashMap<>();
            // The HTTP status stays 500 either way; a ServerException built with code 404 gives
            // errorCode 404, and any other failure gives -1.
            error.put("errorCode", cause instanceof ServerException ? ((ServerException) cause).getErrorCode() : -1);
            // String.valueOf turns a null message into the text "null".
            error.put("errorMessage", String.valueOf(cause.getMessage()));
            log("Handler " + url + " failed", cause);
            resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            resp.setContentType("application/json;charset=UTF-8");
            CVCoreUtil.MAPPER.writeValue(resp.getWriter(), error);
            return;
        }
        // Without @RespBody nothing is written and the body stays empty; a void method gets only
        // the content type; a null result is written as null.
        if (method.isAnnotationPresent(RespBody.class)) {
            resp.setContentType("application/json;charset=UTF-8");
            if (method.getReturnType() != void.class) {
                CVCoreUtil.MAPPER.writeValue(resp.getWriter(), result);
            }
        }
    }

    /**
     * The value of one handler parameter, read from the request parameter of the same name. An
     * absent required parameter, or text that does not convert, throws IllegalArgumentException.
     */
    private Object argument(HttpServletRequest req, Parameter param) {
        String name = param.getName();
        String text = req.getParameter(name);
        ReqParamObject object = param.getAnnotation(ReqParamObject.class);
        ReqParam plain = param.getAnnotation(ReqParam.class);
        // @ReqParamObject wins when both are present; an unannotated parameter is optional, and
        // @ReqParam alone defaults to required.
        boolean required = object != null ? object.required() : plain != null && plain.required();
        if (text == null) {
            if (required) {
                throw new IllegalArgumentException("Missing request parameter: " + name);
            }
            // Only @ReqParam has defaults, and the NO_DEFAULT sentinel means none; defaultVal ""
            // on an int parameter reaches Integer.valueOf("") and answers 400.
            if (plain != null && !ReqParam.NO_DEFAULT.equals(plain.defaultVal())) {
                text = plain.defaultVal();
            }
        }
        try {
            if (object != null) {
                // An absent optional object gives null; the JSON is read into the full generic
                // type, for example List<DriveEntity>. objectType is not consulted.
                return text == null ? null
                        : CVCoreUtil.MAPPER.readValue(text, CVCoreUtil.MAPPER.constructType(param.getParameterizedType()));
            }
            Class<?> type = param.getType();
            if (text == null) {
                // A primitive cannot take null in invoke, so an absent int, long or boolean
                // becomes 0, 0L or false.
                return type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : type == boolean.class ? (Object) false : null;
            }
            // Trimmed first, so " 12 " gives 12, while "12a" throws NumberFormatException, which
            // becomes a 400.
            if (type == int.class || type == Integer.class) {
                return Integer.valueOf(text.trim());
            } else if (type == long.class || type == Long.class) {
                return Long.valueOf(text.trim());
            } else if (type == boolean.class || type == Boolean.class) {
                // Never fails: any text other than "true", in any case, gives false.
                return Boolean.valueOf(text.trim());
            }
            // Every other parameter type receives the raw text.
            return text;
        } catch (IOException | NumberFormatException e) {
            throw new IllegalArgumentException("Bad value of request parameter " + name + ": " + e.getMessage());
        }
    }
}
