/*
 * Wraps a frame layout that holds a ViewPager and binds no values. executeBindings only clears the
 * dirty flags, so hasPendingBindings reports false after a pass, while invalidateAll sets them
 * again and requests a rebind.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.evvitia.iousave.www.R;

public class ViewPagerBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final ViewPager viewPager;
	private long dirtyFlags = -1L;
	@NonNull
	private final FrameLayout frameLayout;

	public ViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
				sViewsWithIds);
		this.frameLayout = ((FrameLayout) bindings[0]);
		this.frameLayout.setTag(null);
		// viewPager is found through its id entry in sViewsWithIds at slot 1, so its tag is not
		// cleared.
		this.viewPager = ((ViewPager) bindings[1]);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	protected void executeBindings() {
		// No view property depends on the flags; clearing them under the lock is all that marks
		// the pass done.
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Lets mapBindings place the untagged ViewPager in slot 1.
		sViewsWithIds.put(R.id.viewPager, 1);
	}
}
