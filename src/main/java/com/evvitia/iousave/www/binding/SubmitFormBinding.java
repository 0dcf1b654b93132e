/*
 * Binds a form of nine tagged views (a root LinearLayout, a hint, a heading, a list layout, a
 * button row, an input field, a progress bar and two buttons) with no variables and no observed
 * fields. invalidateAll sets dirty bit 0x1 and requests a rebind; executeBindings snapshots and
 * clears the mask and, when that bit is set, applies fixed sizes through SizeBindingAdapters to
 * every view except the root. Callers get the buttons, texts, input, list and progress bar as
 * public fields, while formLayout and buttonRowLayout stay private.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priledor.binding.adapter.SizeBindingAdapters;

public class SubmitFormBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    @NonNull
    public final android.widget.TextView headingText;
    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    private final android.widget.LinearLayout formLayout;
    @NonNull
    private final android.widget.RelativeLayout buttonRowLayout;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.EditText inputField;
    /**
     * Every bit starts set; the constructor's invalidateAll reduces it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;


    public SubmitFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, all mapped from view tags, since includedLayouts and viewIds are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIds);
        this.buttonRowLayout = ((android.widget.RelativeLayout) bindings[2]);
        this.buttonRowLayout.setTag(null);
        this.formLayout = ((android.widget.LinearLayout) bindings[0]);
        this.formLayout.setTag(null);
        this.headingText = ((android.widget.TextView) bindings[3]);
        this.headingText.setTag(null);
        this.hintText = ((android.widget.TextView) bindings[1]);
        this.hintText.setTag(null);
        this.inputField = ((android.widget.EditText) bindings[6]);
        this.inputField.setTag(null);
        this.listLayout = ((android.widget.LinearLayout) bindings[4]);
        this.listLayout.setTag(null);
        this.primaryButton = ((android.widget.Button) bindings[8]);
        this.primaryButton.setTag(null);
        this.progressBar = ((android.widget.ProgressBar) bindings[7]);
        this.progressBar.setTag(null);
        this.secondaryButton = ((android.widget.Button) bindings[5]);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Follows the field assignments because the pass it queues reads every view except the
        // root.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Plain assignment is enough, since executeBindings tests only bit 0x1.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, so no variable ever triggers a rebind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // scale the view sizes once after invalidateAll()
        if ((dirtyFlags & 0x1L) != 0) {
            SizeBindingAdapters.setMarginLeft(this.headingText, 30);
            SizeBindingAdapters.setTextSize(this.headingText, 32);
            SizeBindingAdapters.setLayoutWidth(this.headingText, 210);
            // The button row, primaryButton and progressBar all get height 88.
            SizeBindingAdapters.setLayoutHeight(this.buttonRowLayout, 88);
            SizeBindingAdapters.setMarginTop(this.primaryButton, 60);
            SizeBindingAdapters.setLayoutHeight(this.primaryButton, 88);
            SizeBindingAdapters.setLayoutWidth(this.primaryButton, 670);
            SizeBindingAdapters.setLayoutHeight(this.progressBar, 88);
            // listLayout shares headingText's width, 210.
            SizeBindingAdapters.setLayoutWidth(this.listLayout, 210);
            SizeBindingAdapters.setTextSize(this.secondaryButton, 28);
            // hintText gets both a text size and a fixed height, 222.
            SizeBindingAdapters.setTextSize(this.hintText, 40);
            SizeBindingAdapters.setLayoutHeight(this.hintText, 222);
            SizeBindingAdapters.setTextSize(this.inputField, 32);
        }
    }
}
