package androidx.databinding;

/**
 * The component type the binding classes and mappers take (a build with data binding normally
 * writes it). Every binding adapter of the app is a static function, so it declares no getters.
 */
public interface DataBindingComponent {
}
