/*
 * Holds the views and bound values of the action layout's binding. Subclasses implement the four
 * setters, and setVariable routes the runtime's numeric variable ids to them. The protected fields
 * hold what was last set and back the getters, so a subclass setter must store its value there for
 * the getters to see it.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The generated base of the "action" layout's binding: four text views and the four texts bound
 * to them (variable ids 2 final text, 3 abstract text, 4 package name, 6 private name).
 */
public abstract class ActionBindingBase extends ViewDataBinding {
    public final TextView abstractTextView;
    public final TextView actionTitle;
    public final TextView packageNameView;
    public final TextView privateNameView;

    protected String packageName;
    protected String privateName;
    protected String finalText;
    protected String abstractText;

    /**
     * Passes the root and the count of observed local fields to ViewDataBinding, then keeps the
     * four child views that the subclass writes into.
     */
    protected ActionBindingBase(Object bindingComponent, View root, int localFieldCount, TextView abstractTextView,
                                TextView actionTitle, TextView packageNameView, TextView privateNameView) {
        super(bindingComponent, root, localFieldCount);
        this.abstractTextView = abstractTextView;
        this.actionTitle = actionTitle;
        this.packageNameView = packageNameView;
        this.privateNameView = privateNameView;
    }

    public abstract void setPackageName(String packageName);

    public abstract void setPrivateName(String privateName);

    public abstract void setFinalText(String finalText);

    public abstract void setAbstractText(String abstractText);

    public String getPackageName() {
        return packageName;
    }

    public String getPrivateName() {
        return privateName;
    }

    public String getFinalText() {
        return finalText;
    }

    public String getAbstractText() {
        return abstractText;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each value is cast to String, so a value of another type throws ClassCastException
        // instead of being ignored.
        switch (variableId) {
            case 2:
                setFinalText((String) value);
                return true;
            case 3:
                setAbstractText((String) value);
                return true;
            case 4:
                setPackageName((String) value);
                return true;
            case 6:
                setPrivateName((String) value);
                return true;
            default:
                // False tells the runtime this binding has no variable with that id; id 5, for
                // example, falls here.
                return false;
        }
    }
}
