/*
 * Displays a Friend row; tapping the row opens ActivityCreditDetailsIt and passes the friend's
 * idCardNo in the bundle.
 */
package com.evvitia.iousave.www.adapter

import android.os.Bundle
import com.evvitia.iousave.www.activity.ActivityCreditDetailsIt
import com.evvitia.iousave.www.activity.BaseActivity
import com.evvitia.iousave.www.binding.FriendItemBinding
import com.evvitia.iousave.www.entity.Friend

class FriendViewHolder(binding: FriendItemBinding) : BindingViewHolder<FriendItemBinding, Friend>(binding) {
    init {
        binding.root.setOnClickListener {
            val bundle = Bundle()
            // value is read when the click happens, so the listener set once in init sends
            // whichever friend is bound at that moment. Before any bind, it sends null.
            bundle.putSerializable("KEY_BUNDLE_CREDIT_ID_CARD_NO", value?.idCardNo)
            (binding.root.context as? BaseActivity<*>)?.navigateTo(ActivityCreditDetailsIt::class.java, bundle, -1)
        }
    }

    override fun refresh() {
        binding.setFriend(value)
        binding.executePendingBindings()
    }
}
