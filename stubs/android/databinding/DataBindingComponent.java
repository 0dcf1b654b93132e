/*
 * A small stand-in for the Android data-binding runtime library (android.databinding.DataBindingComponent),
 * written for this project. The project's bindings use only static binding adapters, so the
 * component that is handed through the binding constructors has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
