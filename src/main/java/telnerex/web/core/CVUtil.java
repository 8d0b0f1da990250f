package telnerex.web.core;

/**
 * Shared helper injected into the services; none of its calls is made in this part of the console.
 */
public class CVUtil {
}
