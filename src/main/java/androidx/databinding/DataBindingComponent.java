package androidx.databinding;

/**
 * The component that the data-binding compiler generates for the app's binding adapters; the app has none,
 * so it holds no getters.
 */
public interface DataBindingComponent {
}
