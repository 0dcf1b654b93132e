/*
 * Binds a twelve-slot layout and sets fixed sizes, paddings, margins and text sizes on ten of its
 * views through SizeBindingAdapters. The constructor reads every view from the mapBindings array
 * by index, and its final invalidateAll sets dirty bit 0x1 and requests a rebind. executeBindings
 * clears the flags under the lock and applies all values when that bit was set. The title view is
 * found by id and receives no size value here.
 */
package com.evvitia.iousave.www.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.iousave.www.R;

public class MainItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts the view with id btm1 at slot 11, which the constructor stores as title; this is
        // the only slot located by id.
        sViewsWithIds.put(R.id.btm1, 11);
    }
    // views
    @NonNull
    public final android.view.View spacer;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.RelativeLayout leftLayout;
    @NonNull
    public final android.widget.RelativeLayout rightLayout;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.ImageView arrowIcon;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.ImageView chevronIcon;

    public MainItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, 0 through 11; field names do not follow slot order, for example
        // mboundView1 reads slot 10 while slot 1 is rightLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.spacer = (android.view.View) bindings[8];
        this.spacer.setTag(null);
        // No setTag(null) here, unlike every other slot, because title comes from the id entry
        // rather than from a tag.
        this.title = (android.widget.TextView) bindings[11];
        this.subtitle = (android.widget.TextView) bindings[9];
        this.subtitle.setTag(null);
        this.leftLayout = (android.widget.RelativeLayout) bindings[5];
        this.leftLayout.setTag(null);
        this.rightLayout = (android.widget.RelativeLayout) bindings[1];
        this.rightLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[10];
        this.mboundView1.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[3];
        this.arrowIcon.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.valueText = (android.widget.TextView) bindings[6];
        this.valueText.setTag(null);
        this.chevronIcon = (android.widget.ImageView) bindings[7];
        this.chevronIcon.setTag(null);
        setRootTag(root);
        // The first pass is queued only once every field is assigned, because executeBindings
        // reads ten of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so the flags become exactly 0x1 whatever they held
                // before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so no field change can mark this binding
        // dirty; only invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the same lock as invalidateAll, so a rebind
            // requested mid-pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Both the all-ones start value and 0x1 pass this test; a value of 0 after a completed
        // pass skips every call.
        if ((dirtyFlags & 0x1L) != 0) {
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.spacer, 60);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.subtitle, 10);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.leftLayout, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.leftLayout, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.rightLayout, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.rightLayout, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.mboundView1, 10);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView1, 420);
            // Width and square height share 420 for the image at slot 10, whereas arrowIcon and
            // chevronIcon get a separate height 28 and width 16.
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView1, 420, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.nameText, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.arrowIcon, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.arrowIcon, 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.arrowIcon, 16);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.divider, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.valueText, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.chevronIcon, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.chevronIcon, 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.chevronIcon, 16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
