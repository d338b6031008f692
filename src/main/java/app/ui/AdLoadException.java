/*
 * Checked exception that carries the numeric error code beside the message, so callers can branch
 * on the code.
 */
package app.ui;

/** An ad that failed to load, with the mediation error code and message. */
public final class AdLoadException extends Exception {
    /**
     * The mediation error code, exposed through getCode.
     */
    public final int code;

    public AdLoadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
