/*
 * A small stand-in for the Android data-binding adapters library
 * (android.databinding.adapters.CompoundButtonBindingAdapter), written for this project.
 */
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Sets the state only when it changes, so no change listener hears an unchanged rebind. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
