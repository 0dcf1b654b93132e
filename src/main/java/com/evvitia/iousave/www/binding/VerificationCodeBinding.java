/*
 * Binds a layout with a code input, hint and error texts, a progress bar and an included keyboard
 * layout held as a ButtonPanelBinding2 child. It has no variables and observes no fields. Its own
 * work is applying fixed margins, text sizes and dimensions on a full refresh. Invalidation,
 * pending checks, the lifecycle owner and binding execution are each passed on to the keyboard
 * child. The constructor maps six views and schedules the first pass.
 */
package com.evvitia.iousave.www.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.widget.EditTextVerificationCode;

public class VerificationCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Only bit 0x1 (full refresh) is used; the initial -1 is replaced by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final ButtonPanelBinding2 mboundView4;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EditTextVerificationCode codeInput;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The root view in slot 0 receives the keyboard layout as slot 4 of the six slots.
        INCLUDES.setIncludes(0, new String[] {"keyboard"}, new int[] {4}, new int[] {R.layout.keyboard});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The progress bar is found by id into slot 5, so the constructor leaves its tag alone.
        VIEWS_WITH_IDS.put(R.id.pb, 5);
    }

    public VerificationCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ButtonPanelBinding2)bindings[4];
        // Registers the keyboard binding as a child of this one.
        setContainedBinding(this.mboundView4);
        this.progressBar = (ProgressBar)bindings[5];
        this.hintText = (TextView)bindings[3];
        this.hintText.setTag(null);
        this.errorText = (TextView)bindings[1];
        this.errorText.setTag(null);
        this.codeInput = (EditTextVerificationCode)bindings[2];
        this.codeInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so it is rebuilt in the same scheduled pass.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the keyboard child counts as pending for this binding too.
        if (mboundView4.hasPendingBindings()) {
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
        // Forwards the owner so the keyboard child follows the same lifecycle.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock before applying them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applied only after invalidateAll. hintText and codeInput share the width 600, and the
        // three views get top margins of 40, 122 and 181.
        if ((dirtyFlags & 0x1L) != 0) {
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.hintText, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.hintText, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.hintText, 600);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.errorText, 122);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.errorText, 48);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.codeInput, 181);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.codeInput, 100);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.codeInput, 600);
        }
        // Runs the keyboard child's pending work on every pass, after this binding's sizes are
        // set.
        executeBindingsOn(mboundView4);
    }
}
