/*
 * Carries an integer code alongside the message and optional cause, readable through the public
 * field or getCode.
 */
package app.ui;

/** An exception with a code. */
public class CodedException extends ComponentException {

  public final int code;

  public CodedException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public CodedException(int code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }
}
