package app.ui;

/**
 * Single-method source of an ElementContext result.
 */
public interface ResultSupplier {
    ElementContext getResult();
}
