package com.evvitia.iousave.www.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class KeyboardUtils {
    companion object {
        /**
         * Hides the soft keyboard of the activity's focused view (or of its window when nothing has
         * focus).
         */
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val token = activity.currentFocus?.windowToken ?: activity.window.decorView.windowToken
            imm.hideSoftInputFromWindow(token, 0)
        }
    }
}
