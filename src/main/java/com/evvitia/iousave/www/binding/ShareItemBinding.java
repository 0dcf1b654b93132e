/*
 * Binds a share item layout that has no data variables. The constructor maps seven slots, keeps
 * typed view references and calls invalidateAll. executeBindings then applies fixed padding,
 * widths, heights and margins through SizeBindingAdapters whenever the single dirty bit is set.
 * shareIcon and shareLayout are public for callers to use.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.priledor.binding.adapter.SizeBindingAdapters;

public class ShareItemBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final ImageView shareIcon;
	@NonNull
	public final LinearLayout shareLayout;
	/**
	 * Starts with all bits set; invalidateAll sets it to 1, the only bit executeBindings checks.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	private final RelativeLayout relativeLayout;
	@NonNull
	private final LinearLayout linearLayout;
	@NonNull
	private final ImageView imageView;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final TextView subtitleView;

	public ShareItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
				sViewsWithIds);
		this.relativeLayout = ((RelativeLayout) bindings[0]);
		this.relativeLayout.setTag(null);
		this.linearLayout = ((LinearLayout) bindings[1]);
		this.linearLayout.setTag(null);
		this.imageView = ((ImageView) bindings[2]);
		this.imageView.setTag(null);
		this.titleView = ((TextView) bindings[3]);
		this.titleView.setTag(null);
		this.subtitleView = ((TextView) bindings[4]);
		this.subtitleView.setTag(null);
		this.shareIcon = ((ImageView) bindings[5]);
		this.shareIcon.setTag(null);
		// Slot 6 is found through the R.id.share entry in sViewsWithIds rather than through a
		// binding tag, so its tag is left untouched.
		this.shareLayout = ((LinearLayout) bindings[6]);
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
		// Snapshot and clear under the lock, so an invalidation during the pass is kept for the
		// next one.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		if ((dirtyFlags & 1L) != 0L) {
			SizeBindingAdapters.setPaddingLeft(this.linearLayout, 30);
			SizeBindingAdapters.setPaddingRight(this.linearLayout, 30);
			SizeBindingAdapters.setLayoutHeight(this.linearLayout, 300);
			SizeBindingAdapters.setLayoutWidth(this.imageView, 88);
			// imageView and shareIcon each get a width and a setSquareHeight call with the same
			// value, 88 and 320 respectively.
			SizeBindingAdapters.setSquareHeight(this.imageView, 88, true);
			SizeBindingAdapters.setMarginTop(this.titleView, 32);
			SizeBindingAdapters.setTextSize(this.titleView, 28);
			SizeBindingAdapters.setMarginTop(this.subtitleView, 180);
			SizeBindingAdapters.setLayoutWidth(this.subtitleView, 320);
			SizeBindingAdapters.setMarginTop(this.shareIcon, 60);
			SizeBindingAdapters.setLayoutWidth(this.shareIcon, 320);
			SizeBindingAdapters.setSquareHeight(this.shareIcon, 320, true);
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction or invalidateAll until executeBindings clears the flags.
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
		// Maps the share view id to slot 6, so mapBindings can place that untagged view.
		sViewsWithIds.put(R.id.share, 6);
	}
}
