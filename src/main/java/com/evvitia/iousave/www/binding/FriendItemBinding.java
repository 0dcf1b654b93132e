/*
 * Shows one friend row: the friend's name goes to a text view and the avatar URL goes to the
 * avatar view, with fixed paddings, margins and sizes around them. setFriend stores the friend,
 * sets bit 0x1 and requests a rebind. invalidateAll, run from the constructor, sets bit 0x2, which
 * makes executeBindings apply the sizes and also refill the friend data. The flags are read and
 * cleared under the instance lock, so changes made during a pass wait for the next one.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.entity.Friend;
import com.evvitia.iousave.www.util.BindingAdapterOthers;
import com.evvitia.iousave.www.widget.ImageViewCircle;
import com.priledor.binding.adapter.SizeBindingAdapters;

public class FriendItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rlRoot;
    /**
     * Public so that callers holding the binding can reach the avatar view directly.
     */
    @NonNull
    public final ImageViewCircle ivAvatar;
    @NonNull
    private final TextView tvFriendName;
    @NonNull
    private final ImageView ivAvatarBackground;
    // variables
    @Nullable
    private Friend friend;

    /**
     * Bits: 0x1 means the friend changed and 0x2 means a full refresh. invalidateAll replaces the
     * all-ones start value in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FriendItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivAvatar = (ImageViewCircle) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvFriendName = (TextView) bindings[2];
        this.tvFriendName.setTag(null);
        this.ivAvatarBackground = (ImageView) bindings[3];
        this.ivAvatarBackground.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Id 11 is both the notified property and the id that setVariable routes to this setter.
     */
    public void setFriend(@Nullable Friend friend) {
        this.friend = friend;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setFriend((Friend) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops no work, because the friend mask 0x3 includes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together, so a setFriend call made during this pass
        // marks work for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String friendAvatarUrl = null;
        String tempFriendFriendName = null;
        Friend friend = this.friend;
        // 0x3 matches a friend change or a full refresh. A null friend leaves both the name and
        // the URL null, and those nulls are passed on to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (friend != null) {
                friendAvatarUrl = friend.getAvatarUrl();
                tempFriendFriendName = friend.getFriendName();
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            SizeBindingAdapters.setPaddingLeft(this.rlRoot, 30);
            SizeBindingAdapters.setLayoutHeight(this.rlRoot, 88);
            SizeBindingAdapters.setMarginLeft(this.tvFriendName, 20);
            SizeBindingAdapters.setMarginRight(this.ivAvatarBackground, 30);
            SizeBindingAdapters.setLayoutHeight(this.ivAvatarBackground, 28);
            SizeBindingAdapters.setLayoutWidth(this.ivAvatarBackground, 16);
            SizeBindingAdapters.setLayoutWidth(this.ivAvatar, 64);
            SizeBindingAdapters.setSquareHeight(this.ivAvatar, 64, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvFriendName, tempFriendFriendName);
            // The avatar URL is passed to BindingAdapterOthers.setMargin together with two zero
            // arguments.
            BindingAdapterOthers.setMargin(this.ivAvatar, friendAvatarUrl, 0, 0);
        }
    }

}
