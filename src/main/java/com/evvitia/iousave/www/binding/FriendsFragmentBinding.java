/*
 * Binds the friends screen: the constructor resolves a root RelativeLayout, a refresh layout, a
 * RecyclerView and a button, and keeps the bindings of two included layouts. Its own pending state
 * is the dirtyFlags mask. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * both child bindings, and executeBindings runs both children, so the children are invalidated,
 * checked and re-bound together with this binding. setVariable reports every id as handled without
 * storing anything.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FriendsFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Six binding slots: slot 0 is the root, whose two includes fill slots 1 and 2, and the
        // remaining views take slots 3 to 5 through viewIds.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
            new String[] {"list_empty", "item_friend_1"},
            new int[] {1, 2},
            new int[] {com.evvitia.iousave.www.R.layout.list_empty, com.evvitia.iousave.www.R.layout.item_friend_1});
        // Views without binding tags are found by resource id; each id maps to the slot its view
        // gets in the array that mapBindings returns.
        viewIds = new SparseIntArray();
        viewIds.put(com.evvitia.iousave.www.R.id.swipeRefreshLayout, 3);
        viewIds.put(com.evvitia.iousave.www.R.id.recyclerView, 4);
        viewIds.put(com.evvitia.iousave.www.R.id.btn, 5);
    }

    @NonNull
    public final android.widget.Button actionButton;
    @Nullable
    public final IconLabelBinding emptyListBinding;
    @Nullable
    public final InputBarBinding friendItemBinding;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    /**
     * All bits start set, but the constructor's invalidateAll call replaces the mask with 0x4 once
     * the child bindings exist.
     */
    private long dirtyFlags = 0xffffffffffffffffL;


    public FriendsFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of local field ids, 0 and 1, that onFieldChange dispatches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.actionButton = ((android.widget.Button) bindings[5]);
        this.emptyListBinding = ((IconLabelBinding) bindings[1]);
        // Makes this binding the container of the included binding, so the child's rebind requests
        // go through this one.
        setContainedBinding(this.emptyListBinding);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        // Clears the plain tag once mapBindings has used it; setRootTag below then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.recyclerView = ((android.support.v7.widget.RecyclerView) bindings[4]);
        this.friendItemBinding = ((InputBarBinding) bindings[2]);
        setContainedBinding(this.friendItemBinding);
        this.refreshLayout = ((android.support.v4.widget.SwipeRefreshLayout) bindings[3]);
        setRootTag(root);
        // Runs last because invalidateAll calls into emptyListBinding and friendItemBinding, which
        // must already be assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the result is false only when
        // this mask and both children are clear.
        if (emptyListBinding.hasPendingBindings()) {
            return true;
        }
        if (friendItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind; onFieldChange adds 0x1 or 0x2 for changes in the two
            // children.
            dirtyFlags = 0x4L;
        }
        emptyListBinding.invalidateAll();
        friendItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyListBinding.setLifecycleOwner(lifecycleOwner);
        friendItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-list binding and 1 the friend-item binding; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onEmptyListChanged((IconLabelBinding) object, fieldId);
            case 1 :
                return onFriendItemChanged((InputBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFriendItemChanged(InputBarBinding FriendItem, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change: it sets bit 0x2 and returns true, and every other
            // field id returns false.
            case 0 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onEmptyListChanged(IconLabelBinding EmptyList, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        // Bit 0x1 records a change in the empty-list binding, by the same rule as
                        // onFriendItemChanged.
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the mask under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Executes the children's pending bindings in place; no dirty bit is tested before these
        // calls.
        executeBindingsOn(emptyListBinding);
        executeBindingsOn(friendItemBinding);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
}
