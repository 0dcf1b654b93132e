/*
 * Shows a User's avatar, user name, mobile number and a status text chosen from a yes/no flag. It
 * also applies fixed sizes to the avatar, the info row, the texts and the root layout. setUser
 * stores the user, sets dirty bit 0x1, notifies property id 5 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings rereads all four user fields for either bit, but
 * reapplies the sizes only for 0x2.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.entity.User;
import com.evvitia.iousave.www.util.BindingAdapterOthers;
import com.evvitia.iousave.www.widget.ImageViewCircle;
import com.priledor.binding.adapter.SizeBindingAdapters;

public class UserInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageViewCircle avatarView;
    @NonNull
    public final TextView mobileView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView realNameView;
    @NonNull
    private final LinearLayout infoRow;
    @NonNull
    private final RelativeLayout rootLayout;
    // runtime properties
    private long dirtyFlags = -1;
    // variable user
    @Nullable
    private User user;

    /**
     * The id table is null, so all six slots are found by binding tag. The avatar slot must hold
     * an ImageViewCircle, otherwise the cast fails.
     */
    public UserInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
        this.avatarView = (ImageViewCircle) bindings[1];
        this.avatarView.setTag(null);
        this.infoRow = (LinearLayout) bindings[2];
        this.infoRow.setTag(null);
        this.mobileView = (TextView) bindings[4];
        this.mobileView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.realNameView = (TextView) bindings[5];
        this.realNameView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * The user is stored before bit 0x1 is set, so the next pass reads it. Passing null clears the
     * name, mobile and avatar inputs on that pass.
     */
    public void setUser(@Nullable final User User) {
        this.user = User;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local copy is not final, because branch bits 0x4 and 0x8 are ORed into it.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final User user = this.user;

        String userMobile = null;
        String userUserName = null;
        Boolean userHaveReal = null;
        String userAvatarUrl = null;
        String realNameStatus = null;

        // Either bit refreshes the user-derived values, so an invalidation also re-reads the
        // current user.
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                // read user.userName
                userUserName = user.getUserName();
                // read user.haveReal
                userHaveReal = user.getHaveReal();
                // read user.mobile
                userMobile = user.getMobile();
                // read user.avatarUrl
                userAvatarUrl = user.getAvatarUrl();
            }

            // read ViewDataBinding.safeUnbox(user.haveReal)
            final boolean userHaveRealUnboxed = ViewDataBinding.safeUnbox(userHaveReal);
            // safeUnbox turns a null Boolean into false, so a null user or a null flag takes the
            // 0x4 branch and shows the second string.
            if (userHaveRealUnboxed) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            // One of two fixed strings is chosen from the unboxed flag: the first when it is true
            // and the second when it is false.
            realNameStatus = userHaveRealUnboxed ? "\u5df2\u5b9e\u540d" : "\u672a\u5b9e\u540d";
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Width and square height both receive 96, keeping the two dimension inputs of the
            // avatar equal.
            SizeBindingAdapters.setLayoutWidth(this.avatarView, 96);
            SizeBindingAdapters.setSquareHeight(this.avatarView, 96, true);
            SizeBindingAdapters.setPaddingLeft(this.rootLayout, 40);
            SizeBindingAdapters.setPaddingRight(this.rootLayout, 40);
            SizeBindingAdapters.setLayoutHeight(this.rootLayout, 200);
            SizeBindingAdapters.setMarginLeft(this.infoRow, 30);
            SizeBindingAdapters.setTextSize(this.nameView, 32);
            SizeBindingAdapters.setLayoutWidth(this.nameView, 400);
            SizeBindingAdapters.setTextSize(this.mobileView, 24);
            SizeBindingAdapters.setTextSize(this.realNameView, 28);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar URL and two zeros are passed to BindingAdapterOthers.setMargin; the URL
            // is null when no user is set.
            BindingAdapterOthers.setMargin(this.avatarView, userAvatarUrl, 0, 0);
            // read user.userName
            TextViewBindingAdapter.setText(this.nameView, userUserName);
            // read user.mobile
            TextViewBindingAdapter.setText(this.mobileView, userMobile);
            TextViewBindingAdapter.setText(this.realNameView, realNameStatus);
        }
    }

    /**
     * Bit 0x2 also falls inside the 0x3 mask, so an invalidation reapplies the sizes and refreshes
     * all text. The assignment therefore drops a pending 0x1 without losing any work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Id 5 routes to setUser, and any other id returns false without storing anything. A non-User
     * value throws ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
