package app.ui;

/** Shared constants of the motion classes. */
public class VisibilityConstants {
    /** An attribute left unset. */
    public static final int UNSET = -1;
}
