/*
 * Declares one method through which implementers expose an integer index.
 */
package app.ui;

public interface Indexed {
  public int getIndex();
}
