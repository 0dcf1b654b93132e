/*
 * Shows a choice dialog anchored to the bottom of the screen. It offers two options, each opening
 * ActivityIOUCreation with a different JueSe value. onCreate applies the DialogBottom style before
 * any view exists. onCreateView positions the window, inflates dialog_create and wires three
 * clicks. The confirm button only closes the dialog. The borrow and lend layouts close it, then
 * start the activity with JueSe.borrow or JueSe.lend under the same bundle key.
 */
package com.evvitia.iousave.www.widget

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.activity.ActivityIOUCreation
import com.evvitia.iousave.www.binding.BorrowLendBinding
import com.evvitia.iousave.www.entity.JueSe

class CreateTypeDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogBottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dialog can be null here, so the safe call skips positioning rather than failing.
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val binding = DataBindingUtil.inflate<BorrowLendBinding>(inflater, R.layout.dialog_create, container, false)

        binding.confirmButton.setOnClickListener {
            this.dismiss()
        }

        // Dismisses first, then builds the Intent against the host activity reference.
        binding.borrowLayout.setOnClickListener {
            this.dismiss()
            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_JUE_SE", JueSe.borrow)
            val intent = Intent(activity, ActivityIOUCreation::class.java)
            intent.putExtras(bundle)
            // The host activity launches this, and a negative request code makes Android deliver
            // no result back. If the fragment is detached, activity is null and nothing starts.
            activity?.startActivityForResult(intent, -1)
        }

        binding.lendLayout.setOnClickListener {
            this.dismiss()
            val bundle = Bundle()
            // Identical to the borrow branch except for the JueSe value stored under
            // KEY_BUNDLE_JUE_SE.
            bundle.putSerializable("KEY_BUNDLE_JUE_SE", JueSe.lend)
            val intent = Intent(activity, ActivityIOUCreation::class.java)
            intent.putExtras(bundle)
            activity?.startActivityForResult(intent, -1)
        }
        return binding?.root
    }
}
