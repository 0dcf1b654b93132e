/*
 * Binds a ten-slot login form that embeds an included protocol layout and applies fixed sizes to
 * the form's views through SizeBindingAdapters. The included binding sits in slot 9 and is
 * registered as contained; invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass through to it. Two dirty bits are used: 0x2 drives the form's own size
 * values, and 0x1 is set when the included binding reports field 0 changed. Each executeBindings
 * pass clears both bits and then runs the included binding's work.
 */
package com.evvitia.iousave.www.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.iousave.www.R;

public class ProtocolFormBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Declares that the view at slot 0 includes one layout, R.layout.protocol, under the name
        // protocol, with its binding placed at slot 9.
        sIncludes.setIncludes(0,
            new String[] {"protocol"},
            new int[] {9},
            new int[] {R.layout.protocol});
        // The view with id pb is located by id into slot 8; its field is nullable and its tag is
        // not cleared.
        sViewsWithIds.put(R.id.pb, 8);
    }
    // views
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.widget.EditText phoneInput;
    @Nullable
    public final com.evvitia.iousave.www.binding.CheckItemBinding2 protocolBinding;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final android.widget.EditText phoneCode;
    @Nullable
    public final android.view.View pb;

    public ProtocolFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; field 0 is the included protocol binding,
        // matching the case handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.loginButton = (android.widget.Button) bindings[3];
        this.loginButton.setTag(null);
        this.phoneInput = (android.widget.EditText) bindings[6];
        this.phoneInput.setTag(null);
        this.protocolBinding = (com.evvitia.iousave.www.binding.CheckItemBinding2) bindings[9];
        // protocolBinding is a binding rather than a view, so it is registered as contained
        // instead of having a tag cleared.
        setContainedBinding(this.protocolBinding);
        this.cancelButton = (android.widget.Button) bindings[7];
        this.cancelButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.phoneCode = (android.widget.EditText) bindings[4];
        this.phoneCode.setTag(null);
        this.pb = (android.view.View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 alone, dropping any pending 0x1, and the next line invalidates the
                // included binding as well, so both parts rebind.
                mDirtyFlags = 0x2L;
        }
        protocolBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for the whole form, even when
        // this binding's own flags are 0.
        if (protocolBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, so only its reports reach
                // onProtocolChanged; any other id returns false.
                return onProtocolChanged((com.evvitia.iousave.www.binding.CheckItemBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onProtocolChanged(com.evvitia.iousave.www.binding.CheckItemBinding2 ProtocolChanged, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the included binding sets bit 0x1 and returns true; any other
            // id leaves the flags alone and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout follows the same lifecycle as this
        // form.
        protocolBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 applies sizes: flags of 0x1 give 0x1 & 0x2 == 0, so a pass triggered only by
        // the included binding skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.loginButton, 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.loginButton, 210);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.phoneInput, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.cancelButton, 60);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.cancelButton, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.cancelButton, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.cancelButton, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.cancelButton, 630);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.mboundView1, 100);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.mboundView1, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView1, 560);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView1, 560, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.mboundView2, 100);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView2, 630);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.mboundView5, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.mboundView5, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.mboundView5, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.mboundView5, 100);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView5, 630);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.phoneCode, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.phoneCode, 32);
        }
        // Runs after the form's own values whichever bits were set, so the included layout's
        // pending bindings are applied on every pass.
        executeBindingsOn(protocolBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): protocol
        flag 1 (0x2L): null
    flag mapping end*/
}
