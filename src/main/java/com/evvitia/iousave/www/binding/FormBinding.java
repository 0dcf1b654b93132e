/*
 * Gives the screen typed access to an input field and a confirm button under a linear layout root,
 * without binding any values. The constructor maps three views, tags the root with this binding
 * and invalidates; each pass only clears the dirty flags. In this class only invalidateAll sets a
 * flag, since there are no variables or observed fields.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Binds the service provider number form (proxy_binding): an input field and its confirm button.
 * There are no variables.
 */
public class FormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Public and final, so code holding the binding reaches the input field and the button without
     * searching the view tree.
     */
    @NonNull
    public final EditText inputField;
    @NonNull
    public final Button confirmButton;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // bindings[0] is the root layout, bindings[1] the input field and bindings[2] the button,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputField = (EditText) bindings[1];
        this.inputField.setTag(null);
        this.confirmButton = (Button) bindings[2];
        // Clearing the tags removes the markers that mapBindings used to locate each view.
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false and never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The argument is ignored; true is returned for every id.
        return true;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No expression uses these views, so a pass only resets the flags and makes
        // hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
