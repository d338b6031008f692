package app.ui;

public class Dependencies {
    public final DefaultViewStateHandler primary;
    public final ViewTreeTracker secondary;

    public ViewStateHandler getSecondary() {
        return this.secondary;
    }

    public ViewStateHandler getPrimary() {
        return this.primary;
    }

    public Dependencies() {
        this.primary = new DefaultViewStateHandler();
        this.secondary = new ViewTreeTracker(this.primary);
    }
}
