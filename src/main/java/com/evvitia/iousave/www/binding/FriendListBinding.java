/*
 * Binds a layout with a list container, a cancel button, a RecyclerView inside a
 * SwipeRefreshLayout and three included layouts, each held as a child binding. The constructor
 * maps the view tree into fields and schedules a first full refresh. Role and user values arrive
 * through setVariable or their setters. They are stored in fields, marked in the mDirtyFlags
 * bitmask, and handed to the mboundView30 child on the next executeBindings pass. A full refresh
 * also applies fixed sizes through SizeBindingAdapters. Invalidation, pending checks, the
 * lifecycle owner and binding execution are each passed on to all three children.
 */
package com.evvitia.iousave.www.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.entity.JueSe;
import com.evvitia.iousave.www.entity.User;

public class FriendListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit set of pending work. 0x1 and 0x2 are set by the two observed children, 0x4 by a new
     * role, 0x8 by a new user, and 0x10 by a full refresh. It starts at -1 (every bit), but the
     * constructor's invalidateAll call replaces that with 0x10. All reads and writes happen under
     * the object's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout listContainer;
    @NonNull
    public final Button cancelButton;
    @Nullable
    public final IconLabelBinding emptyListBinding;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @Nullable
    private final UserDebtSummaryBinding mboundView30;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final InputBarBinding include;
    @Nullable
    private JueSe mRole;
    @Nullable
    private User mUser;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        // Ten slots match the ten entries mapBindings fills. The view in slot 4 receives
        // list_empty in slot 7, and the view in slot 3 receives item_friend_1 and item_debt_1 in
        // slots 5 and 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(4, new String[] {"list_empty"}, new int[] {7}, new int[] {R.layout.list_empty});
        INCLUDES.setIncludes(3, new String[] {"item_friend_1", "item_debt_1"}, new int[] {5, 6}, new int[] {R.layout.item_friend_1,R.layout.item_debt_1});
        // The swipe layout and RecyclerView are found by resource id into slots 8 and 9, so the
        // constructor does not clear their tags.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.swipeRefreshLayout, 8);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 9);
    }

    public FriendListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // The casts below depend on each slot index lining up with INCLUDES and VIEWS_WITH_IDS.
        Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS);
        this.listContainer = (RelativeLayout)bindings[1];
        this.listContainer.setTag(null);
        this.cancelButton = (Button)bindings[2];
        this.cancelButton.setTag(null);
        this.emptyListBinding = (IconLabelBinding)bindings[7];
        // Registers the included binding as a child of this one; the same is done for the other
        // two includes.
        setContainedBinding(this.emptyListBinding);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (UserDebtSummaryBinding)bindings[6];
        setContainedBinding(this.mboundView30);
        this.mboundView4 = (RelativeLayout)bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView = (RecyclerView)bindings[9];
        this.include = (InputBarBinding)bindings[5];
        setContainedBinding(this.include);
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[8];
        setRootTag(root);
        // Schedules the first pass, so the fixed sizes and the initial null role and user are
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x10 bit alone enters every branch of
                // executeBindings, because both the role mask 0x14 and the user mask 0x18 contain
                // it.
                mDirtyFlags = 0x10L;
        }
        include.invalidateAll();
        mboundView30.invalidateAll();
        emptyListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then each child in turn; the first
            // pending one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (mboundView30.hasPendingBindings()) {
            return true;
        }
        if (emptyListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setRole((JueSe) variable);
        }
        else if (19 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRole(@Nullable JueSe Role) {
        // Stores the role before raising 0x4 so the scheduled pass reads the new value;
        // requestRebind then schedules that pass.
        this.mRole = Role;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setUser(@Nullable User User) {
        // Same order as setRole, using bit 0x8 and property id 19.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all three children so they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        mboundView30.setLifecycleOwner(lifecycleOwner);
        emptyListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyList((IconLabelBinding) object, fieldId);
            case 1 :
                return onChangeFriendItem((InputBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyList(IconLabelBinding EmptyList, int fieldId) {
        // Only fieldId 0 raises a bit; every other field id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendItem(InputBarBinding FriendItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change made while this pass runs sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.iousave.www.entity.User user = mUser;
        com.evvitia.iousave.www.entity.JueSe role = mRole;
        // Fixed dimensions that depend on no variable, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.listContainer, 128);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.cancelButton, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.cancelButton, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.cancelButton, 630);
        }
        // Worked case: after only setUser the flags are 0x8, and 0x8 & 0x14 is 0, so the role is
        // not pushed again. After invalidateAll the flags are 0x10, and both this branch and the
        // next one run.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView30.setRole(role);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView30.setUser(user);
        }
        // Runs after the role and user have been handed to mboundView30, so that child binds them
        // in this same pass.
        executeBindingsOn(include);
        executeBindingsOn(mboundView30);
        executeBindingsOn(emptyListBinding);
    }
}
