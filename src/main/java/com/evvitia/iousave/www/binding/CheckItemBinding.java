/*
 * Binds a layout of twelve indexed views and applies fixed size, margin and text-size values to
 * ten of them through SizeBindingAdapters. The constructor reads each view from a fixed slot of
 * the mapBindings result, and its final invalidateAll sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the object's lock and, if that bit was
 * set, pushes every value once. Within this class only invalidateAll sets the bit, since no
 * variables or observed fields are bound.
 */
package com.evvitia.iousave.www.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.iousave.www.R;

public class CheckItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Places the view with id checkbox at slot 11 of the array mapBindings returns; unlike the
        // other views, the constructor does not clear its tag.
        sViewsWithIds.put(R.id.checkbox, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.LinearLayout leftPanel;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.LinearLayout rightPanel;
    @NonNull
    private final android.widget.ImageButton mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView largeText;

    public CheckItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Requests 12 slots, indices 0 through 11; each field below is read from a fixed index, so
        // these numbers must stay in step with the layout and with the sViewsWithIds entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[11];
        this.leftPanel = (android.widget.LinearLayout) bindings[6];
        this.leftPanel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rightPanel = (android.widget.LinearLayout) bindings[3];
        this.rightPanel.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.largeText = (android.widget.TextView) bindings[9];
        this.largeText.setTag(null);
        // The root is tagged and every field is assigned before invalidateAll queues the first
        // pass, so the size values are applied in executeBindings rather than in the constructor.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the flags become exactly 0x1, the only bit this
                // binding tests, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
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
        // The super call passes 0 observed fields, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a rebind requested while the values
            // below are being applied sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the flags at 0x1 or all ones this branch runs; after one pass the flags are 0, and
        // later calls do nothing until invalidateAll sets the bit again.
        if ((dirtyFlags & 0x1L) != 0) {
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.itemLayout, 100);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.leftPanel, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.leftPanel, 96);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.leftPanel, 390);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.rightPanel, 162);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.rightPanel, 96);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.rightPanel, 390);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.mboundView10, 173);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView10, 384);
            // The image gets width 384 and setSquareHeight with the same 384; the two image
            // buttons below follow the same pattern with 56.
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView10, 384, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.mboundView4, 10);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView4, 56);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView4, 56, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.mboundView5, 24);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView5, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.mboundView7, 10);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView7, 56);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.mboundView7, 56, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.mboundView8, 24);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView8, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.title, 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.largeText, 60);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.largeText, 56);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
