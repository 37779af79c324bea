/*
 * Two boolean predicates, test and verify, each over one string.
 */
package app.web.action.handler;

public interface RendererBean {
    boolean test(String value);

    boolean verify(String value);
}
