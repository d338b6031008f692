package app.ui;

/**
 * Thrown when binding to the service fails.
 */
public final class ServiceBindException extends RuntimeException {
  /**
   * This always carries the same fixed message and never has a cause.
   */
  public ServiceBindException() {
    super("Failed to bind to the service.");
  }
}
