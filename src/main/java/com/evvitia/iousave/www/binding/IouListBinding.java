/*
 * Binds an inflated list screen's view tree to fields, applies fixed size values to its header and
 * footer views, and forwards work to an included empty-state layout. The constructor fills 11 view
 * slots from the root, wires slot 8 as a nested IconLabelBinding, then marks everything dirty.
 * mDirtyFlags holds two bits: 0x2 requests the size setup and 0x1 records a change reported by the
 * nested binding. executeBindings takes and clears the bits under the lock, applies sizes only
 * when 0x2 was set, and then lets the nested binding run its own pending work.
 */
package com.evvitia.iousave.www.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class IouListBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 11 slots, the same count mapBindings fills below; slot 1, the list
        // LinearLayout, includes the list_empty layout, whose binding lands in slot 8.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"list_empty"},
            new int[] {8},
            new int[] { com.evvitia.iousave.www.R.layout.list_empty});
        // recyclerView and pb carry no binding expressions, so mapBindings finds them by id and
        // puts them in slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvitia.iousave.www.R.id.recyclerView, 9);
        sViewsWithIds.put(com.evvitia.iousave.www.R.id.pb, 10);
    }
    // views
    @Nullable
    public final com.evvitia.iousave.www.binding.IconLabelBinding listEmptyBinding;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout layoutList;
    @NonNull
    private final TextView headerView;
    @NonNull
    private final LinearLayout layoutFooter;
    @NonNull
    private final TextView labelFirst;
    @NonNull
    private final TextView labelSecond;
    @NonNull
    private final TextView labelThird;
    @NonNull
    private final TextView labelFourth;

    /**
     * All bits start set, so the binding counts as pending until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IouListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observed local field, and onFieldChange dispatches it as id
        // 0, the nested empty-state binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.listEmptyBinding = (com.evvitia.iousave.www.binding.IconLabelBinding) bindings[8];
        // Registering the nested binding ties its rebinds and lifecycle to this one.
        setContainedBinding(this.listEmptyBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag mapBindings used to find this view is cleared once the field holds the view.
        this.rootLayout.setTag(null);
        this.layoutList = (LinearLayout) bindings[1];
        this.layoutList.setTag(null);
        this.headerView = (TextView) bindings[2];
        this.headerView.setTag(null);
        this.layoutFooter = (LinearLayout) bindings[3];
        this.layoutFooter.setTag(null);
        this.labelFirst = (TextView) bindings[4];
        this.labelFirst.setTag(null);
        this.labelSecond = (TextView) bindings[5];
        this.labelSecond.setTag(null);
        this.labelThird = (TextView) bindings[6];
        this.labelThird.setTag(null);
        this.labelFourth = (TextView) bindings[7];
        this.labelFourth.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.recyclerView = (RecyclerView) bindings[9];
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings apply the fixed sizes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, but the next line invalidates the
                // nested binding itself, so its work is not lost.
                mDirtyFlags = 0x2L;
        }
        listEmptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (listEmptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner so both observe under one owner.
        listEmptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyBindingChanged((com.evvitia.iousave.www.binding.IconLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEmptyBindingChanged(com.evvitia.iousave.www.binding.IconLabelBinding EmptyBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 (the whole nested object) marks this binding dirty and returns true
            // to ask for a rebind; other field ids are ignored.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during execution sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.headerView, (int) 16);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.headerView, (int) 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.headerView, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.headerView, (int) 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.layoutFooter, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.layoutFooter, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.layoutFooter, (int) 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.labelFirst, (int) 16);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.labelFirst, (int) 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.labelFirst, (int) 24);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.labelFirst, (int) 50);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.labelSecond, (int) 16);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.labelSecond, (int) 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.labelSecond, (int) 24);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.labelThird, (int) 16);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.labelThird, (int) 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.labelThird, (int) 24);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.labelThird, (int) 100);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.labelFourth, (int) 16);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.labelFourth, (int) 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.labelFourth, (int) 24);
        }
        // Runs on every pass, whatever bits were set, so the included layout's pending bindings
        // are flushed with this one.
        executeBindingsOn(listEmptyBinding);
    }
    /* flag mapping
        flag 0 (0x1L): emptyBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
