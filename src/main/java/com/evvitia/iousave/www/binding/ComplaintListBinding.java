/*
 * Binds the complaint-list layout to typed view fields and applies fixed heights, margins,
 * paddings and text sizes to them through SizeBindingAdapters. The constructor resolves the views
 * from the inflated tree with mapBindings, then calls invalidateAll, which sets bit 0 of
 * mDirtyFlags and asks the data binding framework to rebind. When executeBindings later runs, it
 * reads and clears the flags under this object's lock and, if bit 0 was set, makes the size calls.
 * No variables or observable fields feed the binding, so each invalidation reapplies the same
 * values.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.iousave.www.R;

public class ComplaintListBinding extends ViewDataBinding  {

    /**
     * Null because the layout has no include tags for mapBindings to resolve into nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Holds views found by id rather than by binding tag, placed in slots 12 and 13 after the
     * tag-indexed slots 0 to 11.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Every slot number put here has to stay below 14, the array size passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btm_btn, 12);
        viewIdMap.put(R.id.recyclerView, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Private views are reached only by executeBindings, which sizes them; the public ones are
     * also handed to callers.
     */
    @NonNull
    private final android.widget.RelativeLayout topLayout;
    @NonNull
    private final android.widget.TextView totalText;
    @NonNull
    private final android.widget.LinearLayout card1Layout;
    @NonNull
    private final android.widget.RelativeLayout item1Layout;
    @NonNull
    private final android.widget.TextView item1Text;
    @NonNull
    private final android.widget.RelativeLayout item2Layout;
    @NonNull
    private final android.widget.TextView item2Text;
    @NonNull
    private final android.widget.RelativeLayout item3Layout;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final com.evvitia.iousave.www.widget.ButtonComplaint complaintButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    public ComplaintListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class this binding observes no local fields, matching onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag drops the binding marker mapBindings matched on; complaintButton and
        // recyclerView were found by id and keep their tags.
        this.rootLayout.setTag(null);
        this.complaintButton = (com.evvitia.iousave.www.widget.ButtonComplaint) bindings[12];
        this.topLayout = (android.widget.RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.totalText = (android.widget.TextView) bindings[10];
        this.totalText.setTag(null);
        this.card1Layout = (android.widget.LinearLayout) bindings[2];
        this.card1Layout.setTag(null);
        this.item1Layout = (android.widget.RelativeLayout) bindings[3];
        this.item1Layout.setTag(null);
        this.item1Text = (android.widget.TextView) bindings[4];
        this.item1Text.setTag(null);
        this.item2Layout = (android.widget.RelativeLayout) bindings[6];
        this.item2Layout.setTag(null);
        this.item2Text = (android.widget.TextView) bindings[7];
        this.item2Text.setTag(null);
        this.item3Layout = (android.widget.RelativeLayout) bindings[9];
        this.item3Layout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[13];
        this.emptyText = (android.widget.TextView) bindings[5];
        this.emptyText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[8];
        this.priceText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[11];
        this.statusText.setTag(null);
        setRootTag(root);
        // Comes last so the first rebind it schedules sees every field assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from an invalidateAll until the executeBindings that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the initial all-ones value; bit 0 is the only flag
                // executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can mark this binding dirty.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, so no variable can alter what executeBindings
        // applies.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together means an invalidateAll arriving during the calls below sets
        // a new bit and earns another pass. Example: after the constructor the flags are 0x1, so
        // this reads 1, stores 0 and runs the block; a second call with no invalidation reads 0
        // and skips it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.rootLayout, 148);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.totalText, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.card1Layout, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.card1Layout, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingTop(this.card1Layout, 20);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingBottom(this.card1Layout, 20);
                // The three item rows share left and right padding 30 and height 70; the values go
                // to the adapters as written.
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.item1Layout, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.item1Layout, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.item1Layout, 70);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.item1Text, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.item2Layout, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.item2Layout, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.item2Layout, 70);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.item2Text, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.item3Layout, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.item3Layout, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.item3Layout, 70);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.emptyText, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.priceText, 28);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.statusText, 28);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
