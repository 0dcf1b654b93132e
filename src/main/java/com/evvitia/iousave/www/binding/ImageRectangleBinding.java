/*
 * Binds a frame holding an ImageViewRectangle, fixes the image's height and width, and sets its
 * margin from the marginText variable. setMarginText, or setVariable with id 18, stores the text,
 * marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings reads
 * and clears both bits and runs only the blocks they select.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.evvitia.iousave.www.widget.ImageViewRectangle;

public class ImageRectangleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * The initial -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * it with 0x2.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    private final ImageViewRectangle image;

    @Nullable
    private String marginText;

    public ImageRectangleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.image = (ImageViewRectangle) bindings[1];
        this.image.setTag(null);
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
        // Id 18 is the only variable this layout accepts. Any other id leaves state untouched and
        // returns false.
        if (18 == variableId) {
            setMarginText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMarginText(@Nullable String MarginText) {
        this.marginText = MarginText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners under id 18, the same id that setVariable dispatches on.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String marginTextJavaLangStringNull = null;

        // The field is read outside the lock, so the value applied is whatever marginText holds
        // when this pass runs, including null.
        marginTextJavaLangStringNull = marginText;

        if ((dirtyFlags & 0x2L) != 0) {
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.image, 120);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.image, 160);
        }
        // Mask 0x3 reapplies the margin on a text change or a full rebind. For example, after
        // setMarginText alone dirtyFlags is 0x1, so the size block above is skipped but this block
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {

                com.evvitia.iousave.www.util.BindingAdapterOthers.setMargin(this.image, marginTextJavaLangStringNull, 0, 0);
        }
    }
}
