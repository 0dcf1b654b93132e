/*
 * Binds a card layout's views and, on each binding pass, sizes them through SizeBindingAdapters
 * using fixed numbers rather than bound data. The constructor pulls 27 views out of the inflated
 * layout, stores them in fields and calls invalidateAll, which sets the single dirty bit and asks
 * the framework to rebind. When the framework runs executeBindings, that bit is read and cleared
 * under the object lock. If it was set, every margin, padding, width, height and text size is
 * applied in one pass. No variables or observable fields are declared, so apart from the
 * constructor only invalidateAll marks the binding dirty.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.priledor.binding.adapter.SizeBindingAdapters;

public class ImageCardBinding extends ViewDataBinding
{
    /**
     * Always null, because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three view ids that are looked up by id instead of by binding tag to slots 24, 25
     * and 26 of the array mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button actionButton;
    @NonNull
    private final LinearLayout captionLinearLayout;
    @NonNull
    private final TextView captionTextView;
    @NonNull
    public final EditText editTextFirst;
    @NonNull
    public final EditText editTextSecond;
    @NonNull
    private final RelativeLayout footerRelativeLayout;
    @NonNull
    private final TextView footerTextView;
    @NonNull
    private final LinearLayout headerLinearLayout;
    @NonNull
    private final RelativeLayout headerRelativeLayout;
    @NonNull
    private final TextView headerTextView;
    @NonNull
    public final ImageView imageViewFifth;
    @NonNull
    public final ImageView imageViewFirst;
    @NonNull
    public final ImageView imageViewFourth;
    @NonNull
    public final ImageView imageViewSecond;
    @NonNull
    public final ImageView imageViewSixth;
    @NonNull
    public final ImageView imageViewThird;
    @NonNull
    public final LinearLayout linearLayoutFirst;
    @NonNull
    public final LinearLayout linearLayoutSecond;
    /**
     * Bit 0x1 is the only flag executeBindings tests, and any nonzero value means a rebind is
     * pending. Outside the constructor, every read and write happens inside synchronized (this),
     * so the snapshot-and-clear in executeBindings cannot lose an invalidation raised from another
     * thread.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout relativeLayoutFirst;
    @NonNull
    public final RelativeLayout relativeLayoutSecond;
    @NonNull
    public final RelativeLayout relativeLayoutThird;
    @NonNull
    public final RelativeLayout rootRelativeLayout;
    @NonNull
    private final TextView subtitleTextView;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;
    @NonNull
    public final TextView textViewThird;
    @NonNull
    public final TextView titleTextView;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.img1_ct, 24);
        ImageCardBinding.sViewsWithIds.put(R.id.img2_ct, 25);
        ImageCardBinding.sViewsWithIds.put(R.id.img3_ct, 26);
    }
    
    /**
     * Passes 0 as the observable field count, which matches onFieldChange never handling a change.
     */
    public ImageCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits set marks everything dirty until invalidateAll narrows the value to 1 at the
        // end of the constructor.
        this.mDirtyFlags = -1L;
        // mapBindings walks the root view tree and returns a 27-slot array indexed by binding tag
        // number or by the sViewsWithIds entry. Each cast below depends on its slot holding that
        // view type, so a layout change that renumbers tags must be mirrored here, or a
        // ClassCastException follows.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 27, ImageCardBinding.sIncludes, ImageCardBinding.sViewsWithIds);
        this.rootRelativeLayout = (RelativeLayout)mapBindings[1];
        // Clearing the binding tag leaves each view's tag free for other code.
        this.rootRelativeLayout.setTag(null);
        this.linearLayoutFirst = (LinearLayout)mapBindings[8];
        this.linearLayoutFirst.setTag(null);
        this.editTextFirst = (EditText)mapBindings[6];
        this.editTextFirst.setTag(null);
        this.editTextSecond = (EditText)mapBindings[11];
        this.editTextSecond.setTag(null);
        this.imageViewFirst = (ImageView)mapBindings[17];
        this.imageViewFirst.setTag(null);
        this.imageViewSecond = (ImageView)mapBindings[20];
        this.imageViewSecond.setTag(null);
        this.imageViewThird = (ImageView)mapBindings[23];
        this.imageViewThird.setTag(null);
        this.linearLayoutSecond = (LinearLayout)mapBindings[3];
        this.linearLayoutSecond.setTag(null);
        this.imageViewFourth = (ImageView)mapBindings[15];
        this.imageViewFourth.setTag(null);
        // This view is found through sViewsWithIds, like slots 25 and 26, so it carries no binding
        // tag to clear.
        this.relativeLayoutFirst = (RelativeLayout)mapBindings[24];
        this.imageViewFifth = (ImageView)mapBindings[18];
        this.imageViewFifth.setTag(null);
        this.relativeLayoutSecond = (RelativeLayout)mapBindings[25];
        this.imageViewSixth = (ImageView)mapBindings[21];
        this.imageViewSixth.setTag(null);
        this.relativeLayoutThird = (RelativeLayout)mapBindings[26];
        this.textViewFirst = (TextView)mapBindings[16];
        this.textViewFirst.setTag(null);
        this.textViewSecond = (TextView)mapBindings[19];
        this.textViewSecond.setTag(null);
        this.textViewThird = (TextView)mapBindings[22];
        this.textViewThird.setTag(null);
        this.headerRelativeLayout = (RelativeLayout)mapBindings[0];
        this.headerRelativeLayout.setTag(null);
        this.footerRelativeLayout = (RelativeLayout)mapBindings[10];
        this.footerRelativeLayout.setTag(null);
        this.headerTextView = (TextView)mapBindings[12];
        this.headerTextView.setTag(null);
        this.headerLinearLayout = (LinearLayout)mapBindings[13];
        this.headerLinearLayout.setTag(null);
        this.captionTextView = (TextView)mapBindings[14];
        this.captionTextView.setTag(null);
        this.captionLinearLayout = (LinearLayout)mapBindings[4];
        this.captionLinearLayout.setTag(null);
        this.subtitleTextView = (TextView)mapBindings[5];
        this.subtitleTextView.setTag(null);
        this.footerTextView = (TextView)mapBindings[7];
        this.footerTextView.setTag(null);
        this.actionButton = (Button)mapBindings[2];
        this.actionButton.setTag(null);
        this.titleTextView = (TextView)mapBindings[9];
        this.titleTextView.setTag(null);
        // Tags the root with this binding so the framework can find the binding again from the
        // view.
        this.setRootTag(root);
        // Must come after every field is assigned, since the scheduled executeBindings
        // dereferences each of them.
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, then works on the copy outside it. An
        // invalidateAll arriving during the adapter calls therefore sets the bit again and
        // triggers another pass instead of being wiped.
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after invalidateAll the snapshot is 1, and 1 & 0x1 is 1, so the whole block
        // runs. A second call with no new invalidation sees 0 and does nothing.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            SizeBindingAdapters.setLayoutHeight(this.rootRelativeLayout, 148);
            SizeBindingAdapters.setPaddingLeft(this.linearLayoutFirst, 30);
            SizeBindingAdapters.setTextSize(this.editTextFirst, 32);
            SizeBindingAdapters.setMarginLeft(this.editTextSecond, 30);
            SizeBindingAdapters.setMarginTop(this.editTextSecond, 40);
            SizeBindingAdapters.setMarginRight(this.editTextSecond, 30);
            SizeBindingAdapters.setMarginBottom(this.editTextSecond, 40);
            SizeBindingAdapters.setPaddingLeft(this.editTextSecond, 20);
            SizeBindingAdapters.setMarginTop(this.imageViewFirst, 25);
            SizeBindingAdapters.setMarginRight(this.imageViewFirst, 15);
            SizeBindingAdapters.setLayoutWidth(this.imageViewFirst, 32);
            // The width call and the square-height call both receive 32 for each of the three
            // small image views.
            SizeBindingAdapters.setSquareHeight(this.imageViewFirst, 32, true);
            SizeBindingAdapters.setMarginTop(this.imageViewSecond, 25);
            SizeBindingAdapters.setMarginRight(this.imageViewSecond, 15);
            SizeBindingAdapters.setLayoutWidth(this.imageViewSecond, 32);
            SizeBindingAdapters.setSquareHeight(this.imageViewSecond, 32, true);
            SizeBindingAdapters.setMarginTop(this.imageViewThird, 25);
            SizeBindingAdapters.setMarginRight(this.imageViewThird, 15);
            SizeBindingAdapters.setLayoutWidth(this.imageViewThird, 32);
            SizeBindingAdapters.setSquareHeight(this.imageViewThird, 32, true);
            SizeBindingAdapters.setMarginBottom(this.linearLayoutSecond, 40);
            SizeBindingAdapters.setMarginTop(this.imageViewFourth, 40);
            SizeBindingAdapters.setMarginRight(this.imageViewFourth, 20);
            SizeBindingAdapters.setMarginBottom(this.imageViewFourth, 40);
            SizeBindingAdapters.setMarginTop(this.imageViewFifth, 40);
            SizeBindingAdapters.setMarginRight(this.imageViewFifth, 20);
            SizeBindingAdapters.setMarginBottom(this.imageViewFifth, 40);
            SizeBindingAdapters.setLayoutHeight(this.imageViewFifth, 120);
            SizeBindingAdapters.setMarginTop(this.imageViewSixth, 40);
            SizeBindingAdapters.setMarginRight(this.imageViewSixth, 30);
            SizeBindingAdapters.setMarginBottom(this.imageViewSixth, 40);
            SizeBindingAdapters.setMarginTop(this.textViewFirst, 40);
            SizeBindingAdapters.setMarginRight(this.textViewFirst, 20);
            SizeBindingAdapters.setMarginBottom(this.textViewFirst, 40);
            SizeBindingAdapters.setTextSize(this.textViewFirst, 28);
            SizeBindingAdapters.setMarginTop(this.textViewSecond, 40);
            SizeBindingAdapters.setMarginRight(this.textViewSecond, 20);
            SizeBindingAdapters.setMarginBottom(this.textViewSecond, 40);
            SizeBindingAdapters.setTextSize(this.textViewSecond, 28);
            SizeBindingAdapters.setMarginTop(this.textViewThird, 40);
            SizeBindingAdapters.setMarginRight(this.textViewThird, 30);
            SizeBindingAdapters.setMarginBottom(this.textViewThird, 40);
            SizeBindingAdapters.setTextSize(this.textViewThird, 28);
            SizeBindingAdapters.setLayoutHeight(this.footerRelativeLayout, 264);
            // headerTextView, footerTextView and titleTextView share the same four values: left
            // margin 30, right padding 32, text size 28 and height 88. Changing one without the
            // others makes them differ.
            SizeBindingAdapters.setMarginLeft(this.headerTextView, 30);
            SizeBindingAdapters.setPaddingRight(this.headerTextView, 32);
            SizeBindingAdapters.setTextSize(this.headerTextView, 28);
            SizeBindingAdapters.setLayoutHeight(this.headerTextView, 88);
            SizeBindingAdapters.setPaddingTop(this.headerLinearLayout, 40);
            SizeBindingAdapters.setLayoutHeight(this.headerLinearLayout, 200);
            SizeBindingAdapters.setTextSize(this.captionTextView, 28);
            SizeBindingAdapters.setLayoutWidth(this.captionTextView, 160);
            SizeBindingAdapters.setMarginTop(this.captionLinearLayout, 40);
            SizeBindingAdapters.setPaddingTop(this.captionLinearLayout, 30);
            SizeBindingAdapters.setLayoutHeight(this.captionLinearLayout, 88);
            SizeBindingAdapters.setTextSize(this.subtitleTextView, 32);
            SizeBindingAdapters.setLayoutWidth(this.subtitleTextView, 180);
            SizeBindingAdapters.setMarginLeft(this.footerTextView, 30);
            SizeBindingAdapters.setPaddingRight(this.footerTextView, 32);
            SizeBindingAdapters.setTextSize(this.footerTextView, 28);
            SizeBindingAdapters.setLayoutHeight(this.footerTextView, 88);
            // The button gets equal left and right margins of 60, plus the same height of 88 as
            // the three text rows.
            SizeBindingAdapters.setMarginLeft(this.actionButton, 60);
            SizeBindingAdapters.setMarginRight(this.actionButton, 60);
            SizeBindingAdapters.setTextSize(this.actionButton, 32);
            SizeBindingAdapters.setLayoutHeight(this.actionButton, 88);
            SizeBindingAdapters.setMarginLeft(this.titleTextView, 30);
            SizeBindingAdapters.setPaddingRight(this.titleTextView, 32);
            SizeBindingAdapters.setTextSize(this.titleTextView, 28);
            SizeBindingAdapters.setLayoutHeight(this.titleTextView, 88);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
