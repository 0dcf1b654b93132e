/*
 * Binds a seven-slot layout and applies fixed margin, height, width and text-size values to six of
 * its views through SizeBindingAdapters. The constructor reads each view from a fixed index of the
 * mapBindings result and then calls invalidateAll, which sets dirty bit 0x1. executeBindings
 * applies the values once for that bit. sViewsWithIds is null, so no view is located by id, and no
 * variables or fields are observed.
 */
package com.evvitia.iousave.www.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LoadingBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView message;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final android.widget.Button negativeButton;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.EditText inputText;

    public LoadingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indices 0 through 6, each read exactly once below, so a slot change in the
        // layout must be mirrored in these reads.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.message = (android.widget.TextView) bindings[2];
        this.message.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.negativeButton = (android.widget.Button) bindings[6];
        this.negativeButton.setTag(null);
        this.progress = (android.widget.ProgressBar) bindings[5];
        this.progress.setTag(null);
        this.inputText = (android.widget.EditText) bindings[3];
        this.inputText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the one bit executeBindings tests, after which
                // requestRebind queues the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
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
        // The super call passes 0 observed fields, so there is nothing to react to and false is
        // always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so an invalidateAll arriving
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value below is a literal, so each pass that sees bit 0x1 applies the same sizes,
        // for example height 88 for the inner row, the button and the progress bar.
        if ((dirtyFlags & 0x1L) != 0) {
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.mboundView1, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.mboundView1, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.message, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.message, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.message, 210);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.mboundView4, 60);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.negativeButton, 60);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.negativeButton, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.negativeButton, 670);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.progress, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.inputText, 32);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
