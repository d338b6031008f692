package app.ui;

/** The card renderer of the oldest platforms: the base renderer as it is. */
public class BaseStrategy extends BaseCardRenderer {
}
