/*
 * Holds the views of a debt edit layout and applies fixed sizing to them through
 * SizeBindingAdapters. The layout has no data variables, so the only state is dirtyFlags.
 * invalidateAll sets the single full-rebind bit and requests a rebind, and executeBindings later
 * consumes that bit and pushes every size, margin and padding value in one pass. The constructor
 * has to run first, because it resolves all thirteen views from the tagged layout before the first
 * bind is scheduled.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DebtEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts as -1, with all bits set, so hasPendingBindings reports pending work even before the
     * constructor's invalidateAll narrows the value to the one full-rebind bit.
     */
    private long dirtyFlags = -1;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView dueLabel;

    @NonNull
    private final LinearLayout topBar;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final LinearLayout infoRow;

    @NonNull
    private final RelativeLayout contentPanel;

    @NonNull
    private final View separator;

    @NonNull
    private final RelativeLayout footerPanel;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final Button cancelButton;

    public DebtEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 13 tagged views of the inflated layout into an array indexed by binding
        // index. Each cast below depends on its index holding exactly that view type, so changing
        // the layout's view order or types breaks these lines with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
        this.nameInput = (EditText) bindings[11];
        this.nameInput.setTag(null);
        this.amountLabel = (TextView) bindings[10];
        this.amountLabel.setTag(null);
        this.dueLabel = (TextView) bindings[4];
        this.dueLabel.setTag(null);
        this.topBar = (LinearLayout) bindings[0];
        this.topBar.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.infoRow = (LinearLayout) bindings[2];
        this.infoRow.setTag(null);
        this.contentPanel = (RelativeLayout) bindings[3];
        this.contentPanel.setTag(null);
        this.separator = (View) bindings[8];
        this.separator.setTag(null);
        this.footerPanel = (RelativeLayout) bindings[9];
        this.footerPanel.setTag(null);
        this.amountInput = (EditText) bindings[7];
        this.amountInput.setTag(null);
        this.confirmButton = (Button) bindings[12];
        this.confirmButton.setTag(null);
        this.buttonRow = (LinearLayout) bindings[5];
        this.buttonRow.setTag(null);
        this.cancelButton = (Button) bindings[6];
        this.cancelButton.setTag(null);
        // The root is tagged with this binding before invalidateAll runs, so the rebind requested
        // next can be traced back from the root view, and the first executeBindings applies all
        // sizes.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. It stands for a full rebind and
                // replaces, rather than adds to, any earlier value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change event never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a call to invalidateAll during this
        // pass sets the bit again, and a later pass handles it instead of it being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every adapter call sits behind the full-rebind bit, so these sizes are applied on the
        // first bind and after each invalidateAll, and at no other time. For example, dirtyFlags
        // 0x1 masked with 0x1 is nonzero, so all twenty-two calls below run.
        if ((dirtyFlags & 0x1L) != 0) {

                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.nameInput, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.amountLabel, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.amountLabel, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.amountLabel, 210);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.dueLabel, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.dueLabel, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.dueLabel, 210);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.titleText, 16);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.titleText, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.titleText, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.titleText, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.infoRow, 40);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.contentPanel, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.separator, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.footerPanel, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.amountInput, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.confirmButton, 60);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.confirmButton, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.confirmButton, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.confirmButton, 670);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.buttonRow, 210);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.cancelButton, 28);
        }
    }
}
