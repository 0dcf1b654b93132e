/*
 * Binds a layout with a header, a cancel button, a TabLayout and a ViewPager, holding no variables
 * and observing nothing. The constructor maps five views and schedules a full refresh.
 * executeBindings then applies fixed heights, a width and a text size through SizeBindingAdapters.
 * After that pass nothing changes until invalidateAll is called again.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evvitia.iousave.www.R;

public class MainTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Only bit 0x1 (full refresh) is ever set; the initial -1 is replaced by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The ViewPager is found by id into slot 4, so unlike the other views its tag is not
        // cleared.
        VIEWS_WITH_IDS.put(R.id.viewPager, 4);
    }

    public MainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.headerLayout = (RelativeLayout)bindings[1];
        this.headerLayout.setTag(null);
        this.cancelButton = (Button)bindings[2];
        this.cancelButton.setTag(null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager = (ViewPager)bindings[4];
        this.tabLayout = (TabLayout)bindings[3];
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step before applying them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. The header height 128 and the cancel button's 32, 88 and
        // 630 are the same values FriendListBinding gives its list container and cancel button.
        if ((dirtyFlags & 0x1L) != 0) {
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.headerLayout, 128);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.cancelButton, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.cancelButton, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.cancelButton, 630);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.tabLayout, 100);
        }
    }
}
