/*
 * Interface for objects that expose a name string and an extras byte array.
 */
package app.ui;

public interface ExtrasHolder {
    public String getName();
    public byte[] getExtras();
}
