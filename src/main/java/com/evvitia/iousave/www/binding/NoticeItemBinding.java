/*
 * Shows one notice row: its title and its creation time, plus fixed margins, heights and text
 * sizes for the surrounding layouts, the "more" row and its arrow. setNotice stores the notice,
 * sets bit 0x1 and requests a rebind. invalidateAll, called from the constructor, sets bit 0x2.
 * executeBindings takes and clears the bits under the instance lock, applies the sizes only for
 * bit 0x2, and refreshes the two texts for either bit.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.entity.Notice;
import com.evvitia.iousave.www.util.UtilDate;
import com.priledor.binding.adapter.SizeBindingAdapters;

public class NoticeItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    private final LinearLayout llContent;
    @NonNull
    private final RelativeLayout rlNotice;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvCreateTime;
    @NonNull
    private final RelativeLayout rlTime;
    @NonNull
    private final TextView tvMore;
    @NonNull
    private final ImageView ivArrow;
    // variables
    @Nullable
    private Notice notice;

    /**
     * Bits: 0x1 means the notice changed and 0x2 means a full refresh. The all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NoticeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight views are collected by index, and the casts below depend on each view's index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.llRoot = (LinearLayout) bindings[4];
        this.llRoot.setTag(null);
        this.llContent = (LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.rlNotice = (RelativeLayout) bindings[1];
        this.rlNotice.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvCreateTime = (TextView) bindings[3];
        this.tvCreateTime.setTag(null);
        this.rlTime = (RelativeLayout) bindings[5];
        this.rlTime.setTag(null);
        this.tvMore = (TextView) bindings[6];
        this.tvMore.setTag(null);
        this.ivArrow = (ImageView) bindings[7];
        this.ivArrow.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and notifies id 15, which is also the id that setVariable routes here.
     */
    public void setNotice(@Nullable Notice notice) {
        this.notice = notice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setNotice((Notice) variable);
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
            // Assigning instead of OR-ing drops no work, because the text mask 0x3 includes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setNotice call made during this
        // pass marks work for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String noticeCreateTime = null;
        String noticeTitle = null;
        Notice notice = this.notice;
        // With a null notice, the title stays null and a null time is passed to the formatter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (notice != null) {
                noticeTitle = notice.getTitle();
                noticeCreateTime = notice.getCreateTime();
            }

            // Overwrites the raw value with its display form. The formatter receives the stored
            // timestamp pattern and the display pattern "yyyy-MM-dd HH:mm:ss".
            noticeCreateTime = UtilDate.dateFormat(noticeCreateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd HH:mm:ss");
        }

        // The fixed sizes are applied only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            SizeBindingAdapters.setMarginBottom(this.llRoot, 30);
            SizeBindingAdapters.setMarginLeft(this.llRoot, 30);
            SizeBindingAdapters.setMarginRight(this.llRoot, 30);
            SizeBindingAdapters.setMarginBottom(this.rlNotice, 30);
            SizeBindingAdapters.setMarginLeft(this.rlNotice, 30);
            SizeBindingAdapters.setMarginRight(this.rlNotice, 30);
            SizeBindingAdapters.setMarginTop(this.rlNotice, 30);
            SizeBindingAdapters.setTextSize(this.tvTitle, 32);
            SizeBindingAdapters.setTextSize(this.tvCreateTime, 28);
            SizeBindingAdapters.setMarginLeft(this.rlTime, 30);
            SizeBindingAdapters.setLayoutHeight(this.rlTime, 88);
            SizeBindingAdapters.setTextSize(this.tvMore, 32);
            SizeBindingAdapters.setMarginRight(this.ivArrow, 30);
            SizeBindingAdapters.setLayoutHeight(this.ivArrow, 28);
            SizeBindingAdapters.setLayoutWidth(this.ivArrow, 16);
        }
        // Both texts are refreshed for either a notice change or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, noticeTitle);
            TextViewBindingAdapter.setText(this.tvCreateTime, noticeCreateTime);
        }
    }

}
