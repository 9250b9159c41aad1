package android.databinding;

/**
 * The component type the binding library passes around. No binding adapter here is an instance
 * method, so it has no members.
 */
public interface DataBindingComponent {
}
