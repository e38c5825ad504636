package androidx.databinding;

/**
 * The component interface that the data-binding build step generates for the app. It declares a getter for
 * each class whose instance binding adapters the layouts use; the app's binding adapters are all static
 * (common/BindingAdapters.kt), so it declares none.
 */
public interface DataBindingComponent {
}
