/*
 * Shows one Complaint.Reply: the replier's name and avatar URL, the reply text, and its creation
 * time converted from a full timestamp pattern to a date-only pattern. setReply stores the reply,
 * raises bit 0x1 and requests a rebind, while invalidateAll raises bit 0x2. executeBindings reads
 * the reply and its nested U object, converts the date through UtilDate.dateFormat and writes the
 * text views and the avatar. It applies the fixed SizeBindingAdapters values only when bit 0x2 is
 * set.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.entity.Complaint;
import com.evvitia.iousave.www.widget.ImageViewCircle;

public class ComplaintReplyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    @Nullable
    private static final SparseIntArray
            sViewsWithIds = null;
    @NonNull
    public final ImageViewCircle avatarView;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView contentText;
    /**
     * Only executeBindings reads it. A null reply leaves every displayed value null, though the
     * date formatter is still called.
     */
    @Nullable
    private Complaint.Reply reply;
    /**
     * Bit 0x1 marks a new reply and bit 0x2 a full invalidation; the start value -1L sets all of
     * them.
     */
    private long mDirtyFlags = -1L;

    public ComplaintReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatarView = (ImageViewCircle) bindings[2];
        this.avatarView.setTag(null);
        this.replyLayout = (LinearLayout) bindings[6];
        this.replyLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.contentText = (TextView) bindings[5];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 must be the same id that setReply passes to notifyPropertyChanged; other ids return
        // false and change nothing.
        if (16 == variableId) {
            setReply((Complaint.Reply) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReply(@Nullable Complaint.Reply Reply) {
        this.reply = Reply;
        synchronized (this) {
            // OR leaves a pending 0x2 in place, so setting a reply before the first pass still
            // gets the fixed values applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String replyContent = null;
        java.lang.String replyUUserInfoName = null;
        java.lang.String utilDateUtilDate = null;
        // Copied into a local, so the whole pass works on one reply; a setReply that runs
        // meanwhile sets its bit and triggers another pass.
        com.evvitia.iousave.www.entity.Complaint.Reply reply = this.reply;
        java.lang.String replyCreateTime = null;
        com.evvitia.iousave.www.entity.Complaint.U replyUUserInfo = null;
        java.lang.String replyUUserInfoAvatarUrl = null;

        // Example: after construction the flags are 0x2, so this block, the fixed values and the
        // final block all run. After setReply alone the flags are 0x1, and the fixed values are
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {


            if (reply != null) {
                // read reply.content
                replyContent = reply.getContent();
                // read reply.createTime
                replyCreateTime = reply.getCreateTime();
                // read reply.u
                replyUUserInfo = reply.getU();
            }
            // The input pattern is the three strings joined into one, with T and Z inside single
            // quotes, and the output pattern keeps only year, month and day. It is called whether
            // or not a reply or a time was found.
            utilDateUtilDate = com.evvitia.iousave.www.util.UtilDate.dateFormat(replyCreateTime, "yyyy-MM-dd" + "'T'" + "HH:mm:ss.SSS'Z'", "yyyy-MM-dd");


            // The nested object may be null even when the reply is not; then the name and avatar
            // URL stay null.
            if (replyUUserInfo != null) {
                // read replyUUserInfo.name
                replyUUserInfoName = replyUUserInfo.getName();
                // read replyUUserInfo.avatarUrl
                replyUUserInfoAvatarUrl = replyUUserInfo.getAvatarUrl();
            }
        }
        // Fixed values: the avatar gets 64 as both width and square height, both containers get 30
        // left padding, and the text sizes are 28 for name and content and 24 for the date.
        if ((dirtyFlags & 0x2L) != 0) {

            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.avatarView, 64);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.avatarView, 64, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.replyLayout, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.replyLayout, 20);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.contentLayout, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.contentLayout, 44);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.contentLayout, 114);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.nameText, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.nameText, 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.dateText, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.dateText, 24);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.contentText, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.contentText, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.contentText, 20);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.contentText, 28);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL goes through BindingAdapterOthers.setMargin with 0 and 0, the same
            // call PhotoBinding makes with its margin string.
            com.evvitia.iousave.www.util.BindingAdapterOthers.setMargin(this.avatarView, replyUUserInfoAvatarUrl, 0, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, replyUUserInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, utilDateUtilDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, replyContent);
        }
    }
}
