/*
 * Binds a loan-extension detail view to an Extension and an IOU, showing dates, interest rate,
 * amount and lender name, and applies fixed sizes to its views. setExtension and setIou, called
 * directly or through setVariable with ids 10 and 12, store the object, set bit 0x1 or 0x2 in
 * mDirtyFlags and request a rebind. invalidateAll sets 0x4. executeBindings snapshots and clears
 * the bits, derives text for each object whose bit or 0x4 is set, applies sizes when 0x4 is set,
 * then writes the text in the same bit groups. No fields are observed, so a change inside an
 * Extension or IOU shows only after its setter or invalidateAll runs again.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.widget.ButtonLoanExtension;

public class LoanExtensionBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts; pb has no binding expression, so mapBindings finds it by
        // id and puts it in slot 22, the last of the 23 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb, 22);
    }
    // views
    @NonNull
    public final ButtonLoanExtension buttonLoanExtension;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final android.widget.TextView endDateView;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.RelativeLayout rateLayout;
    @NonNull
    private final android.widget.TextView labelRate;
    @NonNull
    private final android.widget.TextView dueDateView;
    @NonNull
    private final android.widget.RelativeLayout interestLayout;
    @NonNull
    private final android.widget.TextView labelInterest;
    @NonNull
    private final android.widget.TextView interestRateView;
    @NonNull
    private final android.widget.RelativeLayout layoutInterest;
    @NonNull
    private final android.widget.LinearLayout layoutAmount;
    @NonNull
    private final android.widget.TextView labelAmount;
    @NonNull
    private final android.widget.RelativeLayout layoutDates;
    @NonNull
    private final android.widget.TextView labelDates;
    @NonNull
    private final android.widget.TextView amountView;
    @NonNull
    private final android.widget.RelativeLayout layoutLender;
    @NonNull
    private final android.widget.TextView labelLender;
    @NonNull
    private final android.widget.TextView lenderNameView;
    @NonNull
    private final android.widget.RelativeLayout layoutRow;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Nullable
    private com.evvitia.iousave.www.entity.Extension extension;
    @Nullable
    private com.evvitia.iousave.www.entity.IOU iou;

    /**
     * All bits start set, so the binding counts as pending until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoanExtensionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.buttonLoanExtension = (com.evvitia.iousave.www.widget.ButtonLoanExtension) bindings[1];
        this.buttonLoanExtension.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[10];
        this.labelView.setTag(null);
        this.endDateView = (android.widget.TextView) bindings[11];
        this.endDateView.setTag(null);
        this.dividerView = (android.view.View) bindings[12];
        this.dividerView.setTag(null);
        this.rateLayout = (android.widget.RelativeLayout) bindings[13];
        this.rateLayout.setTag(null);
        this.labelRate = (android.widget.TextView) bindings[14];
        this.labelRate.setTag(null);
        this.dueDateView = (android.widget.TextView) bindings[15];
        this.dueDateView.setTag(null);
        this.interestLayout = (android.widget.RelativeLayout) bindings[16];
        this.interestLayout.setTag(null);
        this.labelInterest = (android.widget.TextView) bindings[17];
        this.labelInterest.setTag(null);
        this.interestRateView = (android.widget.TextView) bindings[18];
        this.interestRateView.setTag(null);
        this.layoutInterest = (android.widget.RelativeLayout) bindings[19];
        this.layoutInterest.setTag(null);
        this.layoutAmount = (android.widget.LinearLayout) bindings[2];
        this.layoutAmount.setTag(null);
        this.labelAmount = (android.widget.TextView) bindings[20];
        this.labelAmount.setTag(null);
        this.layoutDates = (android.widget.RelativeLayout) bindings[3];
        this.layoutDates.setTag(null);
        this.labelDates = (android.widget.TextView) bindings[4];
        this.labelDates.setTag(null);
        this.amountView = (android.widget.TextView) bindings[5];
        this.amountView.setTag(null);
        this.layoutLender = (android.widget.RelativeLayout) bindings[6];
        this.layoutLender.setTag(null);
        this.labelLender = (android.widget.TextView) bindings[7];
        this.labelLender.setTag(null);
        this.lenderNameView = (android.widget.TextView) bindings[8];
        this.lenderNameView.setTag(null);
        this.layoutRow = (android.widget.RelativeLayout) bindings[9];
        this.layoutRow.setTag(null);
        // The progress bar is found by id, not by a binding tag, so there is no tag to clear here,
        // unlike the other views.
        this.progressBar = (android.widget.ProgressBar) bindings[22];
        this.titleView = (android.widget.TextView) bindings[21];
        this.titleView.setTag(null);
        setRootTag(root);
        // The first pass applies sizes and derives text from whatever variables are set by then,
        // null if none are.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but both text masks (0x5 and 0x6) include 0x4, so a full
                // invalidate re-derives the Extension and IOU text as well as the sizes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that this layout does not declare that
        // variable.
        if (10 == variableId) {
            setExtension((com.evvitia.iousave.www.entity.Extension) variable);
        }
        else if (12 == variableId) {
            setIou((com.evvitia.iousave.www.entity.IOU) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; executeBindings then skips both getters, and the derived values start from
     * null.
     */
    public void setExtension(@Nullable com.evvitia.iousave.www.entity.Extension Extension) {
        this.extension = Extension;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id as in setVariable is used, so listeners on this binding learn which variable
        // changed.
        notifyPropertyChanged(10);
        // The view update is scheduled rather than done here, and bits from several setter calls
        // accumulate in mDirtyFlags until the pass runs.
        super.requestRebind();
    }
    public void setIou(@Nullable com.evvitia.iousave.www.entity.IOU Iou) {
        this.iou = Iou;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing inside the bound objects is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during execution leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String iouEndDate = null;
        java.lang.String iouLenderName = null;
        java.lang.String extensionNewEndDate = null;
        java.lang.Float extensionInterestRate = null;
        com.evvitia.iousave.www.entity.Extension extension = this.extension;
        java.math.BigDecimal iouAmount = null;
        java.lang.String uTILIOUAmount = null;
        com.evvitia.iousave.www.entity.IOU iou = this.iou;
        java.lang.String iouEndDateUTILDATEdateFormatIouEndDateYyyyMmDDTHHMmSsSssZYyyyyMmDd = null;
        java.lang.String extensionInterestRateEmpty = null;
        java.lang.String extensionNewEndDateUTILDATEdateFormatExtensionNewEndDateYyyyMmDDTHHMmSsSssZYyyyyMmDd = null;

        // Mask 0x5 is the Extension bit 0x1 plus the full-invalidate bit 0x4; after only
        // setExtension the flags are 0x1, so 0x1 & 0x5 = 1 and this block runs, while 0x1 & 0x6 =
        // 0 skips the IOU block.
        if ((dirtyFlags & 0x5L) != 0) {



                    // The rate becomes text by string concatenation, so a Float of 4.5 gives
                    // "4.5%"; the new end date is reparsed from the timestamp pattern with a
                    // literal Z into year-month-day form by UtilDate.dateFormat.
                    if (extension != null) {
                        // read extension.newEndDate
                        extensionNewEndDate = extension.getNewEndDate();
                        // read extension.interestRate
                        extensionInterestRate = extension.getInterestRate();
                    }
                    // read (extension.interestRate) + (%)
                    extensionInterestRateEmpty = (extensionInterestRate) + ("%");


                    // read UtilDate.dateFormat(extension.newEndDate,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","yyyy-MM-dd")
                    extensionNewEndDateUTILDATEdateFormatExtensionNewEndDateYyyyMmDDTHHMmSsSssZYyyyyMmDd = com.evvitia.iousave.www.util.UtilDate.dateFormat(extensionNewEndDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd");
        }
        // Mask 0x6 is the IOU bit 0x2 plus the full-invalidate bit 0x4, so setIou alone refreshes
        // only the IOU text.
        if ((dirtyFlags & 0x6L) != 0) {



                    // The amount gets the ¥ sign (U+00A5) in front through BigDecimal string
                    // conversion, so 1500.00 gives "¥1500.00"; the end date is reformatted with
                    // the same patterns as the extension date.
                    if (iou != null) {
                        // read iou.endDate
                        iouEndDate = iou.getEndDate();
                        // read iou.amount
                        iouAmount = iou.getAmount();
                        // read iou.lenderName
                        iouLenderName = iou.getLenderName();
                    }
                    // read ("\u00a5") + (iou.amount)
                    uTILIOUAmount = "\u00a5" + iouAmount;


                    // read UtilDate.dateFormat(iou.endDate,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","yyyy-MM-dd")
                    iouEndDateUTILDATEdateFormatIouEndDateYyyyMmDDTHHMmSsSssZYyyyyMmDd = com.evvitia.iousave.www.util.UtilDate.dateFormat(iouEndDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd");
        }
        // Sizing runs only when 0x4 is set, which happens on the first pass and after
        // invalidateAll, not after a setter alone.
        if ((dirtyFlags & 0x4L) != 0) {

            // Every size is passed as an int to SizeBindingAdapters, which applies it to the named
            // layout or text property of each view.
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.buttonLoanExtension, (int) 148);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.labelView, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.endDateView, (int) 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.dividerView, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.rateLayout, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.rateLayout, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.rateLayout, (int) 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.labelRate, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.dueDateView, (int) 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.interestLayout, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.interestLayout, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.interestLayout, (int) 20);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.labelInterest, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.interestRateView, (int) 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.layoutInterest, (int) 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.layoutInterest, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.layoutInterest, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.layoutInterest, (int) 20);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.layoutAmount, (int) 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.labelAmount, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.layoutDates, (int) 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.layoutDates, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.layoutDates, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.layoutDates, (int) 110);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.labelDates, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.amountView, (int) 48);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.layoutLender, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.layoutLender, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.labelLender, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.lenderNameView, (int) 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.layoutRow, (int) 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.layoutRow, (int) 20);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.layoutRow, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.layoutRow, (int) 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.titleView, (int) 28);
        }
        // The mask matches the derivation block, so the views get exactly the values computed in
        // this pass and keep their old text otherwise.
        if ((dirtyFlags & 0x5L) != 0) {

            // The due-date view shows the Extension's new end date, not a date from the IOU.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dueDateView, extensionNewEndDateUTILDATEdateFormatExtensionNewEndDateYyyyMmDDTHHMmSsSssZYyyyyMmDd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.interestRateView, extensionInterestRateEmpty);
        }
        // The IOU mask is shared with the derivation block above, so these three views change only
        // when the IOU bit or the full-invalidate bit is set.
        if ((dirtyFlags & 0x6L) != 0) {

            // The end-date view gets the IOU's reformatted end date, the amount view the prefixed
            // amount, and the lender view the raw lender name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endDateView, iouEndDateUTILDATEdateFormatIouEndDateYyyyMmDDTHHMmSsSssZYyyyyMmDd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, uTILIOUAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lenderNameView, iouLenderName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): extension
        flag 1 (0x2L): iou
        flag 2 (0x4L): null
    flag mapping end*/
}
