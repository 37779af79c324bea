/*
 * Final subclass of ApiException that adds no members of its own.
 */
package weltera;

import app.widget.core.ApiException;

public final class ApiErrorException extends ApiException {
}
