package app.ui;

/**
 * The types of backoff to apply between retries.
 */
public enum BackoffType {
  EXPONENTIAL,

  LINEAR;

  /**
   * The constants carry no per-value data.
   */
  BackoffType() {}
}
