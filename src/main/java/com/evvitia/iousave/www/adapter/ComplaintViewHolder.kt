/*
 * Shows a complaint reply and rebuilds one thumbnail under replyLayout for each reply image every
 * time it is bound. Tapping a thumbnail opens ActivityPhotos with the list of non-null image URLs
 * and the tapped index.
 */
package com.evvitia.iousave.www.adapter

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.activity.ActivityPhotos
import com.evvitia.iousave.www.activity.BaseActivity
import com.evvitia.iousave.www.binding.ComplaintReplyBinding
import com.evvitia.iousave.www.binding.ImageRectangleBinding
import com.evvitia.iousave.www.entity.Complaint
import com.evvitia.iousave.www.util.Screen

class ComplaintViewHolder(binding: ComplaintReplyBinding) : BindingViewHolder<ComplaintReplyBinding, Complaint.Reply>(binding) {

    override fun refresh() {
        binding.setReply(value)
        binding.executePendingBindings()
        // Removes thumbnails added by a previous bind, because this holder is recycled across
        // replies.
        binding.replyLayout.removeAllViews()

        value?.imgs?.forEachIndexed { index, img ->
            val replyImg = DataBindingUtil.inflate<ImageRectangleBinding>(LayoutInflater.from(binding.root.context), R.layout.item_complaint_img, null, false)
            replyImg?.setMarginText(img.url)
            // A new list is built for each thumbnail, so each click listener captures its own
            // list; images whose url is null are left out.
            val imgs: ArrayList<String> = arrayListOf()
            value?.imgs?.forEach { img2 ->
                img2.url?.let {
                    imgs.add(it)
                }
            }
            replyImg?.root?.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("KEY_BUNDLE_IMG_LIST", imgs)
                bundle.putSerializable("KEY_BUNDLE_IMG_INDEX", index)
                (binding.root.context as? BaseActivity<*>)?.navigateTo(ActivityPhotos::class.java, bundle, -1)
            }
            replyImg?.executePendingBindings()
            binding.replyLayout.addView(replyImg.root)
            // The layout params come from the view after addView has run. With widthRatio 1.5 the
            // right margin is round(30) = 30 px, and with a null widthRatio it is 20.
            val params = replyImg.root?.layoutParams as ViewGroup.MarginLayoutParams
            params.rightMargin = Math.round((Screen.widthRatio ?: 1f) * 20)
        }
    }
}
