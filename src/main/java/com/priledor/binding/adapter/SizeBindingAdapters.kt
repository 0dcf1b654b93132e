/*
 * Data-binding adapters that take a design-size number from a layout attribute and turn it into
 * pixels by multiplying it by Screen.widthRatio or Screen.heightRatio, using 1 when the ratio is
 * null. Horizontal sizes (width, left and right margins and padding, text size, dropdown width)
 * use the width ratio, and vertical sizes use the height ratio. For example, 100 with a widthRatio
 * of 1.5 gives Math.round(150f) = 150. Adapters that change layout params reassign them so the
 * view lays out again, and they do nothing when the params are null or, for margins, not
 * MarginLayoutParams.
 */
package com.priledor.binding.adapter

import android.databinding.BindingAdapter
import android.support.v7.widget.AppCompatSpinner
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evvitia.iousave.www.util.Screen

class SizeBindingAdapters {

    companion object SizeScaler {

        @JvmStatic
        @BindingAdapter("android:dropDownWidth")
        fun setDropDownWidth(view: AppCompatSpinner, scaleWidth: Int) {

            // dropDownWidth is set in pixels, so the scaled value is used as is.
            view.dropDownWidth = Math.round(scaleWidth * (Screen.widthRatio ?: 1f))
        }

        @JvmStatic
        @BindingAdapter("android:layout_margin")
        fun setLayoutMargin(view: View, scaleWidth: Int) {

            // One value feeds all four sides but is split by axis: 10 with ratios 1.5 and 0.8
            // gives left and right margins of 15 and top and bottom margins of 8.
            applyMargins(view,
                    Math.round(scaleWidth * (Screen.widthRatio ?: 1f)),
                    Math.round(scaleWidth * (Screen.heightRatio ?: 1f)),
                    Math.round(scaleWidth * (Screen.widthRatio ?: 1f)),
                    Math.round(scaleWidth * (Screen.heightRatio ?: 1f)))
        }

        @JvmStatic
        @BindingAdapter("layout_height", "square_height")
        fun setSquareHeight(view: View, scaleWidth: Int, scaleByWidth: Boolean) {

            val basewidth = scaleWidth.toFloat()
            val ratio = if (scaleByWidth) Screen.widthRatio ?: 1f else Screen.heightRatio ?: 1f
            val height = Math.round(basewidth * ratio)

            val p = view.layoutParams

            if (p != null) {

                p.height = height
                view.layoutParams = p
            }
        }

        @JvmStatic
        @BindingAdapter("android:textSize")
        fun setTextSize(textView: TextView, scaleWidth: Int) {

            // The size is applied in raw pixels, not sp, and is not rounded; 14 with a width ratio
            // of 1.5 gives 21px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    scaleWidth * (Screen.widthRatio ?: 1f))
        }

        @JvmStatic
        @BindingAdapter("android:layout_marginLeft")
        fun setMarginLeft(view: View, scaleWidth: Int) {

            val margin = Math.round(scaleWidth * (Screen.widthRatio ?: 1f))

            val p = view.layoutParams

            if (p != null && p is ViewGroup.MarginLayoutParams) {

                p.leftMargin = margin
                // Reassigning the params makes the view request a new layout; changing the field
                // alone would not.
                view.layoutParams = p
            }
        }

        @JvmStatic
        @BindingAdapter("android:layout_marginRight")
        fun setMarginRight(view: View, scaleWidth: Int) {

            val margin = Math.round(scaleWidth * (Screen.widthRatio ?: 1f))

            val p = view.layoutParams

            if (p != null && p is ViewGroup.MarginLayoutParams) {

                p.rightMargin = margin
                view.layoutParams = p
            }
        }

        @JvmStatic
        @BindingAdapter("android:layout_marginTop")
        fun setMarginTop(view: View, scaleHeight: Int) {

            val margin = Math.round(scaleHeight * (Screen.heightRatio ?: 1f))

            val p = view.layoutParams

            if (p != null && p is ViewGroup.MarginLayoutParams) {

                p.topMargin = margin
                view.layoutParams = p
            }
        }

        @JvmStatic
        @BindingAdapter("android:layout_marginBottom")
        fun setMarginBottom(view: View, scaleHeight: Int) {

            val margin = Math.round(scaleHeight * (Screen.heightRatio ?: 1f))

            val p = view.layoutParams

            if (p != null && p is ViewGroup.MarginLayoutParams) {

                p.bottomMargin = margin
                view.layoutParams = p
            }
        }

        @JvmStatic
        @BindingAdapter("android:padding")
        fun setPadding(view: View, scaleWidth: Int) {

            view.setPadding(Math.round(scaleWidth * (Screen.widthRatio ?: 1f)),
                    Math.round(scaleWidth * (Screen.heightRatio ?: 1f)),
                    Math.round(scaleWidth * (Screen.widthRatio ?: 1f)),
                    Math.round(scaleWidth * (Screen.heightRatio ?: 1f)))
        }

        @JvmStatic
        @BindingAdapter("android:paddingLeft")
        fun setPaddingLeft(view: View, scaleWidth: Int) {
            // The other three sides are read back from the view so that only the left padding
            // changes.
            view.setPadding(Math.round(scaleWidth * (Screen.widthRatio ?: 1f)),
                    view.paddingTop,
                    view.paddingRight,
                    view.paddingBottom)
        }

        @JvmStatic
        @BindingAdapter("android:paddingRight")
        fun setPaddingRight(view: View, scaleWidth: Int) {

            view.setPadding(view.paddingLeft,
                    view.paddingTop,
                    Math.round(scaleWidth * (Screen.widthRatio ?: 1f)),
                    view.paddingBottom)
        }

        @JvmStatic
        @BindingAdapter("android:paddingTop")
        fun setPaddingTop(view: View, scaleHeight: Int) {

            view.setPadding(view.paddingLeft,
                    Math.round(scaleHeight * (Screen.heightRatio ?: 1f)),
                    view.paddingRight,
                    view.paddingBottom)
        }

        @JvmStatic
        @BindingAdapter("android:paddingBottom")
        fun setPaddingBottom(view: View, scaleHeight: Int) {

            view.setPadding(view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    Math.round(scaleHeight * (Screen.heightRatio ?: 1f)))
        }

        @JvmStatic
        @BindingAdapter("layout_width")
        fun setLayoutWidth(view: View, scaleWidth: Int) {

            val width = Math.round(scaleWidth * (Screen.widthRatio ?: 1f))

            val p = view.layoutParams

            if (p != null) {

                p.width = width
                view.layoutParams = p
            }
        }

        @JvmStatic
        @BindingAdapter("layout_height")
        fun setLayoutHeight(view: View, scaleHeight: Int) {

            // Used when only layout_height is set; it always uses the height ratio, unlike
            // setSquareHeight.
            val height = Math.round(scaleHeight * (Screen.heightRatio ?: 1f))

            val p = view.layoutParams

            if (p != null) {

                p.height = height
                view.layoutParams = p
            }
        }

        /**
         * The is check is false for null params, so views without MarginLayoutParams keep their
         * margins unchanged.
         */
        private fun applyMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {

            val p = view.layoutParams

            if (p is ViewGroup.MarginLayoutParams) {

                p.leftMargin = left
                p.topMargin = top
                p.rightMargin = right
                p.bottomMargin = bottom

                view.layoutParams = p
            }
        }
    }

}
