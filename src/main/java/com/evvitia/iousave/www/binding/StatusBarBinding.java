/*
 * Binds a status bar header with no data variables. The constructor maps seven slots, five through
 * binding tags and two through view ids, then calls invalidateAll. executeBindings applies fixed
 * heights, widths, margins and text sizes through SizeBindingAdapters whenever the single dirty
 * bit is set. The layouts and the status bar view are public for callers.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.priledor.binding.adapter.SizeBindingAdapters;

public class StatusBarBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final RelativeLayout relativeLayout;
	@NonNull
	public final LinearLayout linearLayout;
	@NonNull
	public final FrameLayout containerLayout;
	@NonNull
	public final View statusBarView;
	/**
	 * Starts with all bits set; invalidateAll resets it to 1, the only bit that executeBindings
	 * tests.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final ImageView iconView;
	@NonNull
	private final TextView subtitleView;

	public StatusBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
				sViewsWithIds);
		this.relativeLayout = ((RelativeLayout) bindings[0]);
		this.relativeLayout.setTag(null);
		this.linearLayout = ((LinearLayout) bindings[2]);
		this.linearLayout.setTag(null);
		// Slots 5 and 6 come from the status_bar_main and fl_my_container ids, so unlike the
		// tagged views their tags are not cleared.
		this.containerLayout = ((FrameLayout) bindings[6]);
		this.titleView = ((TextView) bindings[1]);
		this.titleView.setTag(null);
		this.iconView = ((ImageView) bindings[3]);
		this.iconView.setTag(null);
		this.subtitleView = ((TextView) bindings[4]);
		this.subtitleView.setTag(null);
		this.statusBarView = ((View) bindings[5]);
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
		long dirtyFlags;
		synchronized (this) {
			// Read and clear together under the lock, so an invalidateAll during the pass triggers
			// a later pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		if ((dirtyFlags & 1L) != 0L) {
			// Only linearLayout gets a size here; relativeLayout, containerLayout and
			// statusBarView receive no size calls.
			SizeBindingAdapters.setLayoutHeight(this.linearLayout, 300);
			SizeBindingAdapters.setMarginTop(this.titleView, 140);
			SizeBindingAdapters.setTextSize(this.titleView, 28);
			// titleView alone gets a fixed height of 56 along with its width of 320.
			SizeBindingAdapters.setLayoutHeight(this.titleView, 56);
			SizeBindingAdapters.setLayoutWidth(this.titleView, 320);
			SizeBindingAdapters.setLayoutWidth(this.iconView, 88);
			SizeBindingAdapters.setSquareHeight(this.iconView, 88, true);
			SizeBindingAdapters.setMarginTop(this.subtitleView, 32);
			SizeBindingAdapters.setTextSize(this.subtitleView, 28);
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
		// Maps both id-located views to their slots.
		sViewsWithIds.put(R.id.status_bar_main, 5);
		sViewsWithIds.put(R.id.fl_my_container, 6);
	}
}
