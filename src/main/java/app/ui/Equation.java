package app.ui;

/** The linear system whose rows are being solved. */
public class Equation {
}
