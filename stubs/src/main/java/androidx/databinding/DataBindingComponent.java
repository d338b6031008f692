/**
 * Stand-in for the AndroidX data-binding runtime (not the real library): the component
 * interface. The data-binding compiler normally generates it with one getter per binding
 * adapter class that has instance methods; the app's adapters are all static, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
