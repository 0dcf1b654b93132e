/*
 * Holds a frame layout with two ViewStubs, each wrapped in a ViewStubProxy so that layouts
 * inflated later can carry their own bindings. The constructor maps three slots and links each
 * proxy to this binding. executeBindings clears the flags, then runs the binding of each stub that
 * has already been inflated.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.evvitia.iousave.www.R;

public class ViewStubBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final ViewStubProxy proxyBinding;
	@NonNull
	public final ViewStubProxy proxyBound;
	private long dirtyFlags = -1L;
	@NonNull
	private final FrameLayout frameLayout;

	public ViewStubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
				sViewsWithIds);
		this.frameLayout = ((FrameLayout) bindings[0]);
		this.frameLayout.setTag(null);
		this.proxyBinding = new ViewStubProxy((ViewStub) bindings[1]);
		// Ties the proxy to this binding, so a binding created when the stub inflates is linked
		// back to this one.
		this.proxyBinding.setContainingBinding(this);
		this.proxyBound = new ViewStubProxy((ViewStub) bindings[2]);
		this.proxyBound.setContainingBinding(this);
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
		// Clears the flags so hasPendingBindings reports false; the stub checks below run on every
		// pass, whatever the flags held.
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// getBinding stays null until the stub is inflated, so an uninflated stub is skipped;
		// proxyBound gets the same check.
		if (this.proxyBinding.getBinding() != null) {
			executeBindingsOn(this.proxyBinding.getBinding());
		}

		if (this.proxyBound.getBinding() != null) {
			executeBindingsOn(this.proxyBound.getBinding());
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
		// Both ViewStubs are located by id, into slots 1 and 2.
		sViewsWithIds.put(R.id.proxy_binding, 1);
		sViewsWithIds.put(R.id.proxy_bound, 2);
	}
}
