/*
 * Supplies the current time in milliseconds so callers can swap time sources.
 */
package app.ui;

public interface Clock {
  long currentTimeMillis();
}
