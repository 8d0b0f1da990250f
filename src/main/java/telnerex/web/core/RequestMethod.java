/*
 * HTTP methods a handler can take; the dispatcher compares these names with the request's method.
 */
package telnerex.web.core;

public enum RequestMethod {
    GET, POST, DELETE
}
