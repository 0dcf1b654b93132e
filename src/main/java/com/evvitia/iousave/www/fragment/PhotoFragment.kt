/*
 * Shows a single image whose path arrives in the arguments under KEY_BUNDLE_IMG. The path is read
 * at attach time and passed to the binding's setMargin when the view is created.
 */
package com.evvitia.iousave.www.fragment

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.PhotoBinding

class PhotoFragment : Fragment(), Marker {

    private var imagePath: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        loadArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DataBindingUtil.inflate<PhotoBinding>(inflater, R.layout.fragment_photo, container, false)?.apply {
            this.setMargin(imagePath)
            // Applies the binding right away, so the image is set before the view is returned.
            this.executePendingBindings()
            return this.root
        }
        return null
    }

    private fun loadArguments() {
        if (arguments?.containsKey("KEY_BUNDLE_IMG") == true)
            arguments?.getSerializable("KEY_BUNDLE_IMG").apply {
                // Any value that is not a String leaves imagePath null.
                if (this is String) imagePath = this
            }
    }

}
