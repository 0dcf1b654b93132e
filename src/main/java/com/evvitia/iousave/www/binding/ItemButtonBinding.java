/*
 * Binds a layout made of a container, an image, a caption and a submit button, with no variables
 * and no observed fields. invalidateAll sets dirty bit 0x1 and requests a rebind; executeBindings
 * then takes and clears the mask and, while that bit is set, applies fixed margins, sizes and text
 * sizes through SizeBindingAdapters. Only submitButton is exposed to callers.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priledor.binding.adapter.SizeBindingAdapters;

public class ItemButtonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    @NonNull
    public final android.widget.Button submitButton;
    /**
     * Every bit starts set; the constructor's invalidateAll replaces the mask with 0x1, the only
     * bit executeBindings tests.
     */
    private long dirtyFlags = 0xffffffffffffffffL;


    public ItemButtonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four tagged views fill slots 0 to 3, with slot 0 being the root container.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.submitButton = ((android.widget.Button) bindings[3]);
        this.submitButton.setTag(null);
        this.contentLayout = ((android.widget.LinearLayout) bindings[0]);
        this.contentLayout.setTag(null);
        this.iconImage = ((android.widget.ImageView) bindings[1]);
        this.iconImage.setTag(null);
        this.captionText = ((android.widget.TextView) bindings[2]);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings clears the mask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns rather than ORs, since 0x1 is the only bit this class uses.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set while storing nothing, since this binding keeps no
        // variable fields.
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
            SizeBindingAdapters.setMarginTop(this.submitButton, 65);
            SizeBindingAdapters.setTextSize(this.submitButton, 32);
            SizeBindingAdapters.setLayoutHeight(this.submitButton, 88);
            SizeBindingAdapters.setLayoutWidth(this.submitButton, 630);
            SizeBindingAdapters.setMarginTop(this.iconImage, 140);
            SizeBindingAdapters.setLayoutWidth(this.iconImage, 516);
            SizeBindingAdapters.setSquareHeight(this.iconImage, 516, true);
            SizeBindingAdapters.setMarginTop(this.captionText, 80);
            SizeBindingAdapters.setTextSize(this.captionText, 48);
        }
    }
    /**
     * Held privately; only the sizing pass in executeBindings uses these views, and the root
     * container gets no size there.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.TextView captionText;
}
