package app.ui;

/** A {@link Guideline}, under the name the guideline run uses. */
public class GuideNode extends Guideline {
}
