// Stand-in for the data-binding runtime (androidx.databinding, not served): the component handed to bindings.
package androidx.databinding;

/**
 * Carries binding adapters in the real runtime; the project's bindings use none.
 */
public interface DataBindingComponent {
}
