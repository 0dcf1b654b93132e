/*
 * Binds one agent row. The constructor maps five views from the root and invalidates all, so the
 * first pass writes all three texts. setAgent, or setVariable with id 1, marks the agent dirty and
 * requests a rebind. executeBindings takes and clears the dirty bits under the lock. When a bit is
 * set, it writes the name, the number and the count; with a null agent all three texts are set to
 * null.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.entity.Agent;

/**
 * Binds the bound service provider (proxy_bound): its name, its number and the count of IOUs tied
 * to it. The count text ends in a two-character unit, which ActivityProxy shrinks after binding.
 */
public class AgentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView numberText;
    @NonNull
    public final TextView ticketCountText;
    @NonNull
    public final Button actionButton;
    // variables
    @Nullable
    private Agent mAgent;

    /**
     * Bit 0x1 is the agent and 0x2 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AgentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five views are mapped; slots 0 to 4 go to the fields below in this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.numberText = (TextView) bindings[2];
        this.numberText.setTag(null);
        this.ticketCountText = (TextView) bindings[3];
        this.ticketCountText.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(root);
        // A full invalidation makes the first pass write the texts even before any agent is set.
        invalidateAll();
    }

    public void setAgent(@Nullable Agent Agent) {
        this.mAgent = Agent;
        // The flag is set under the same lock with which executeBindings reads and clears it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the agent's variable id, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public Agent getAgent() {
        return mAgent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setAgent((Agent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial all-ones value counts as pending until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which the 0x3 mask in executeBindings still catches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together means a change made during binding sets a fresh bit
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Agent agent = this.mAgent;
        String agentName = null;
        String agentNoText = null;
        String countText = null;
        // True when the agent changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            if (agent != null) {
                agentName = agent.getAgentName();
                // The number gets a label prefix, while the name is shown as it is.
                agentNoText = "服务商号：" + agent.getAgentNo();
                // 12 gives "12 张"; the last two characters are the unit.
                countText = agent.getIousAmount() + " 张";
            }
            TextViewBindingAdapter.setText(this.nameText, agentName);
            TextViewBindingAdapter.setText(this.numberText, agentNoText);
            TextViewBindingAdapter.setText(this.ticketCountText, countText);
        }
    }
}
