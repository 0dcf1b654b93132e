/*
 * Binds a fixed view tree to typed fields and passes a set of constant values to the
 * SizeBindingAdapters setters, with no data variables. The constructor collects the views with
 * mapBindings, clears their binding tags and calls invalidateAll, which sets the single dirty bit
 * and schedules a rebind. executeBindings then reads and clears the dirty bits under the instance
 * lock, and runs the size calls only when bit 1 is set. hasPendingBindings reports whether any
 * dirty bit is still set. No observable fields are tracked, so field changes never mark this
 * binding dirty.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.priledor.binding.adapter.SizeBindingAdapters;

public class CheckFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit set of pending work, guarded by synchronized(this). It starts with every bit set, and
     * the constructor's invalidateAll narrows it to 1, the only bit that executeBindings tests.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final View divider;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView nameLabel;
    @NonNull
    private final EditText codeInput;
    @NonNull
    private final LinearLayout codeRow;
    @NonNull
    private final TextView codeLabel;
    @NonNull
    private final RelativeLayout passwordRow;
    @NonNull
    private final TextView passwordLabel;
    @NonNull
    private final EditText passwordInput;
    @NonNull
    private final RelativeLayout extraRow;
    @NonNull
    public final TextView hintText;

    static {
        sViewIds.put(R.id.checkbox, 12);
    }

    public CheckFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's tree into a 13-slot array (indices 0 to 12). Tagged views
        // land at their tag index, and the checkbox lands at 12 through sViewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewIds);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        // Not cleared with setTag(null), because this view was found by id rather than by a
        // binding tag.
        this.agreeCheckBox = (CheckBox) bindings[12];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.nameLabel = (TextView) bindings[10];
        this.nameLabel.setTag(null);
        this.codeInput = (EditText) bindings[11];
        this.codeInput.setTag(null);
        this.codeRow = (LinearLayout) bindings[3];
        this.codeRow.setTag(null);
        this.codeLabel = (TextView) bindings[5];
        this.codeLabel.setTag(null);
        this.passwordRow = (RelativeLayout) bindings[6];
        this.passwordRow.setTag(null);
        this.passwordLabel = (TextView) bindings[7];
        this.passwordLabel.setTag(null);
        this.passwordInput = (EditText) bindings[8];
        this.passwordInput.setTag(null);
        this.extraRow = (RelativeLayout) bindings[9];
        this.extraRow.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        // Called after every field is assigned, so the rebind that invalidateAll requests never
        // sees an unset view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits in one locked step means a bit set by another thread while
        // the bindings run is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // fixed sizes are applied only after invalidateAll()
        if ((dirtyFlags & 1L) != 0L) {
            SizeBindingAdapters.setLayoutHeight(this.divider, 30);
            SizeBindingAdapters.setTextSize(this.submitButton, 32);
            SizeBindingAdapters.setLayoutHeight(this.submitButton, 88);
            SizeBindingAdapters.setLayoutWidth(this.submitButton, 630);
            SizeBindingAdapters.setTextSize(this.nameLabel, 28);
            SizeBindingAdapters.setTextSize(this.codeInput, 28);
            SizeBindingAdapters.setMarginBottom(this.codeRow, 30);
            SizeBindingAdapters.setPaddingLeft(this.codeLabel, 30);
            SizeBindingAdapters.setPaddingTop(this.codeLabel, 35);
            SizeBindingAdapters.setTextSize(this.codeLabel, 24);
            SizeBindingAdapters.setLayoutHeight(this.codeLabel, 88);
            SizeBindingAdapters.setPaddingLeft(this.passwordRow, 40);
            SizeBindingAdapters.setPaddingRight(this.passwordRow, 40);
            SizeBindingAdapters.setLayoutHeight(this.passwordRow, 88);
            SizeBindingAdapters.setTextSize(this.passwordLabel, 28);
            SizeBindingAdapters.setTextSize(this.passwordInput, 28);
            SizeBindingAdapters.setPaddingLeft(this.extraRow, 40);
            SizeBindingAdapters.setPaddingRight(this.extraRow, 40);
            SizeBindingAdapters.setLayoutHeight(this.extraRow, 88);
            SizeBindingAdapters.setTextSize(this.hintText, 28);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
