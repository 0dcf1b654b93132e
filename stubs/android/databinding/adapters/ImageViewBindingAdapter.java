/*
 * A small stand-in for the Android data-binding adapters library
 * (android.databinding.adapters.ImageViewBindingAdapter), written for this project.
 */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
