package app.ui;

import androidx.databinding.DataBindingComponent;

/**
 * The data-binding component as the app's binding classes take it. The app's binding adapters are
 * all static, so it declares nothing beyond DataBindingComponent.
 */
public interface BindingComponent extends DataBindingComponent {
}
