/*
 * Binds one suggestion row made of a container, a title and a check box. setSuggestion stores the
 * Suggestion, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for the fixed
 * sizes. executeBindings clears the flags and writes the suggestion's type into the title whenever
 * either bit is set. The check box is only sized here; its checked state is not bound.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.entity.Suggestion;

public class SuggestionItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starting at -1 makes hasPendingBindings true until the constructor's invalidateAll narrows
     * the flags to 0x2.
     */
    private long dirtyFlags = -1;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    private final RelativeLayout container;

    @NonNull
    public final TextView titleText;

    @Nullable
    private Suggestion suggestion;

    public SuggestionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Id 17 is the suggestion variable. The cast throws ClassCastException if a value of
        // another type is passed under this id.
        if (17 == variableId) {
            setSuggestion((Suggestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuggestion(@Nullable Suggestion Suggestion) {
        this.suggestion = Suggestion;
        synchronized(this) {
            // Only bit 0x1 is added, so the sizes set under 0x2 are not reapplied when the row's
            // data changes.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a setSuggestion call made
        // during this pass stays marked for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evvitia.iousave.www.entity.Suggestion suggestionJavaLangObjectNull = null;
        java.lang.String suggestionTypeJavaLangObjectNull = null;

        suggestionJavaLangObjectNull = suggestion;

        // Both 0x1 and 0x2 pass this mask, so a full rebind after invalidateAll also refreshes the
        // title text, not just the sizes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (suggestionJavaLangObjectNull != null) {
                    // read suggestion.type
                    suggestionTypeJavaLangObjectNull = suggestionJavaLangObjectNull.getType();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.checkBox, 56);
                com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.checkBox, 56, true);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.container, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.titleText, 32);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The type is passed as read, so a null suggestion, or a suggestion whose type is
                // null, reaches setText as null.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, suggestionTypeJavaLangObjectNull);
        }
    }
}
