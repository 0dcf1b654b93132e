/*
 * Provides a full-screen loading dialog that cannot be cancelled, created through the nested
 * Builder. build inflates dialog_loading, creates a LoadingDialog with the CustomDialog theme and
 * removes the title. It blocks back presses and outside touches, and stretches the window to fill
 * the parent with no padding and no dimming. show catches BadTokenException and
 * IllegalStateException, so a failed attempt to display only prints a stack trace instead of
 * crashing.
 */
package com.evvitia.iousave.www.widget

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.LoadingBinding2
import com.evvitia.iousave.www.util.StatusBarUtils

/**
 * A null context throws here because of the non-null assertion.
 */
class LoadingDialog(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {

    override fun show() {
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {

        class Builder(private val context: Context?) {

            private var dialog: LoadingDialog? = null
            private var binding: LoadingBinding2? = null

            /**
             * Each call inflates a fresh layout and creates a new dialog, replacing the one stored
             * in the previous build.
             */
            fun build(): LoadingDialog? {
                // If context is null, the cast of null to LayoutInflater fails before any dialog
                // is made.
                binding = DataBindingUtil.inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.dialog_loading, null, false)
                dialog = LoadingDialog(context, R.style.CustomDialog)
                // The Android window API requires feature requests before content is set, so this
                // must precede setContentView.
                dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog?.setContentView(binding!!.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.actionBar?.hide()

                val window = dialog?.window

                window?.let {
                    val layoutParams = it.attributes
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.setGravity(Gravity.CENTER)
                    // Writing the attributes back is what applies the changed size to the window.
                    it.attributes = layoutParams
                    it.decorView.setPadding(0, 0, 0, 0)
                    // A dim amount of 0 keeps the content behind fully visible.
                    it.setDimAmount(0f)
                    StatusBarUtils.setStatusBar(it, true)
                }
                return dialog
            }
        }
    }
}
