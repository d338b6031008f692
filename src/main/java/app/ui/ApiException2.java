/*
 * Exception type whose three constructors hand a message, a cause, or both straight to
 * BaseException.
 */
package app.ui;

public final class ApiException2 extends BaseException {
	public ApiException2(String message) {
		super(message);
	}

	public ApiException2(String message, Throwable cause) {
		super(message, cause);
	}

	public ApiException2(Throwable cause) {
		super(cause);
	}
}
