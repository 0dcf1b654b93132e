/*
 * Holds the nine views of a form layout with two EditText inputs and a submit Button, and gives
 * them fixed sizes; it binds no data variables. The constructor's invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings then takes and clears that bit under the lock and makes each
 * SizeBindingAdapters call once, and nothing else in the class sets the bit again.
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
import android.widget.TextView;

import com.priledor.binding.adapter.SizeBindingAdapters;

public class FormBinding2 extends ViewDataBinding {
  
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText inputAmount;
    @NonNull
    public final TextView inputLabel;
    @NonNull
    private final LinearLayout inputRow;
    @NonNull
    private final TextView inputHint;
    @NonNull
    private final LinearLayout actionRow;
    @NonNull
    private final LinearLayout buttonRow;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final EditText inputSecond;
    @NonNull
    public final Button submitButton;
    
     private long mDirtyFlags = -1L;
    public FormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means no observables are watched, which fits the empty switch
        // in onFieldChange.
        super(bindingComponent, root, 0);
        // Nine slots are mapped; each cast below relies on the layout placing the expected view
        // type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.inputAmount = (EditText) bindings[7];
        this.inputAmount.setTag(null);
        this.inputLabel = (TextView) bindings[6];
        this.inputLabel.setTag(null);
        this.inputRow = (LinearLayout) bindings[0];
        this.inputRow.setTag(null);
        this.inputHint = (TextView) bindings[1];
        this.inputHint.setTag(null);
        this.actionRow = (LinearLayout) bindings[2];
        this.actionRow.setTag(null);
        this.buttonRow = (LinearLayout) bindings[5];
        this.buttonRow.setTag(null);
        this.titleLabel = (TextView) bindings[3];
        this.titleLabel.setTag(null);
        this.inputSecond = (EditText) bindings[4];
        this.inputSecond.setTag(null);
        this.submitButton = (Button) bindings[8];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it gates the whole body of
                // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, so this always returns false and never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bit is copied and cleared under the lock, so a later invalidateAll marks the binding
        // dirty again and sizes are applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The sizes are applied only on passes that follow invalidateAll; a pass with no bit set
        // changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            SizeBindingAdapters.setTextSize(this.inputAmount, 32);
            SizeBindingAdapters.setMarginLeft(this.inputLabel, 30);
            SizeBindingAdapters.setTextSize(this.inputLabel, 32);
            SizeBindingAdapters.setLayoutWidth(this.inputLabel, 210);
            SizeBindingAdapters.setTextSize(this.inputHint, 40);
            SizeBindingAdapters.setLayoutHeight(this.inputHint, 166);
            SizeBindingAdapters.setLayoutHeight(this.actionRow, 88);
            SizeBindingAdapters.setLayoutHeight(this.buttonRow, 88);
            SizeBindingAdapters.setMarginLeft(this.titleLabel, 30);
            SizeBindingAdapters.setTextSize(this.titleLabel, 32);
            SizeBindingAdapters.setLayoutWidth(this.titleLabel, 210);
            SizeBindingAdapters.setTextSize(this.inputSecond, 32);
            SizeBindingAdapters.setMarginTop(this.submitButton, 60);
            SizeBindingAdapters.setLayoutHeight(this.submitButton, 88);
            SizeBindingAdapters.setLayoutWidth(this.submitButton, 670);
        }
    }
}
