/*
 * Binds a panel with a title, a tag area, two icon-and-label pairs and a confirm button, applying
 * fixed values through SizeBindingAdapters and carrying no data variables. mapBindings gathers ten
 * views: eight through the layout's binding tags and two, the borrow and lend layouts, through
 * their resource ids. invalidateAll sets the single dirty bit and requests a rebind. The
 * framework's later executeBindings then applies the values once for each invalidation.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.google.android.flexbox.FlexboxLayout;

public class BorrowLendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    /**
     * Maps resource ids to slots in the bindings array. mapBindings puts the view with id borrow
     * at index 8 and the one with id lend at index 9, after the eight tagged views at 0 through 7.
     */
    @Nullable
    private static final SparseIntArray
            sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.borrow, 8);
        sViewsWithIds.put(R.id.lend, 9);
    }

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LinearLayout borrowLayout;
    @NonNull
    public final LinearLayout lendLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final FlexboxLayout tagsLayout;
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final TextView firstLabel;
    @NonNull
    private final ImageView secondIcon;
    @NonNull
    private final TextView secondLabel;
    private long mDirtyFlags = -1L;

    public BorrowLendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 must cover every slot: eight tagged views plus the two mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Views found by id carry no binding tag, which is why this one and lendLayout skip
        // setTag(null), unlike every tagged view below.
        this.borrowLayout = (LinearLayout) bindings[8];
        this.confirmButton = (Button) bindings[7];
        this.confirmButton.setTag(null);
        this.lendLayout = (LinearLayout) bindings[9];
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.tagsLayout = (FlexboxLayout) bindings[2];
        this.tagsLayout.setTag(null);
        this.firstIcon = (ImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.firstLabel = (TextView) bindings[4];
        this.firstLabel.setTag(null);
        this.secondIcon = (ImageView) bindings[5];
        this.secondIcon.setTag(null);
        this.secondLabel = (TextView) bindings[6];
        this.secondLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 local fields, so no observable is ever registered and
        // this can only report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock makes the snapshot hold exactly the bits set up
            // to this moment; later bits wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists here, set by invalidateAll or by the initial -1L; without it a pass
        // makes no view calls at all.
        if ((dirtyFlags & 0x1L) != 0) {

            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.confirmButton, 36);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.confirmButton, 100);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.contentLayout, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.contentLayout, 686);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.titleText, 36);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.titleText, 100);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.tagsLayout, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.tagsLayout, 10);
            // Each icon gets 192 both as its width and through setSquareHeight with true, and
            // secondIcon receives the same pair of values below.
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.firstIcon, 192);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.firstIcon, 192, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.firstLabel, 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.secondIcon, 192);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.secondIcon, 192, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.secondLabel, 18);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.secondLabel, 28);
        }
    }
}
