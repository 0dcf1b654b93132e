/*
 * Binds a CreditIt record into a 49-slot credit summary layout that embeds a personal_head
 * include, held as a UserInfoBinding. The constructor takes its views from the mapped array and
 * then calls invalidateAll. setCredit, invalidateAll and change events from the included binding
 * each set bits in mDirtyFlags and request a rebind. executeBindings then copies and clears those
 * bits under the object lock. Bit 0x4 reapplies fixed sizes, bit 0x2 or 0x4 turns the borrower,
 * lender and overdue figures into display strings with "-" for any missing value, and the included
 * binding is executed at the end of every pass.
 */
package com.evvitia.iousave.www.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.entity.CreditIt;
import com.evvitia.iousave.www.util.UtilMoney;
import com.priledor.binding.adapter.SizeBindingAdapters;

import java.math.BigDecimal;

 /**
  * Only tvTitle, tvStatus, tvRemark and personalHead are exposed; the other views are private and
  * are changed only from executeBindings.
  */
 public class CreditItemBinding extends ViewDataBinding {
  
 
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
     static {
        // Layout slot 1 hosts the personal_head include, and its binding is stored at slot 48; 49
        // is the total slot count and must equal the count passed to mapBindings in the
        // constructor.
        sIncludes = new IncludedLayouts(49);
        sIncludes.setIncludes(1, 
            new String[] {"personal_head"},
            new int[] {48},
            new int[] {R.layout.personal_head});
        // Null here means no view is found by id alone; every view comes from the slot mapping.
        sViewsWithIds = null;
    }
    
    
    @NonNull
    public final TextView tvTitle;
    
    @NonNull
    public final TextView tvStatus;
    
    @NonNull
    public final TextView tvRemark;
    
    /**
     * Filled from slot 48 and used without a null check: invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    public final UserInfoBinding personalHead;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout amountRow;
    
    @NonNull
    private final TextView amountLabel;
    @NonNull
    private final TextView amountValue;
    @NonNull
    private final TextView amountUnit;
   
    @NonNull
    private final View amountDivider;
    @NonNull
    private final LinearLayout timesRow;
    @NonNull
    private final TextView timesLabel;
    @NonNull
    private final TextView timesValue;
    @NonNull
    private final TextView timesUnit;
    @NonNull
    
    private final RelativeLayout overdueRow;
    @NonNull
    
    private final RelativeLayout lenderRow;
    
    @NonNull
    private final TextView lenderTitle;
    
    @NonNull
    private final LinearLayout borrowerRow;
   
    @NonNull
    private final TextView borrowerTimesLabel;
    @NonNull
    private final TextView borrowerTimesValue;
    @NonNull
    private final TextView borrowerTimesUnit;
    @NonNull
    private final View borrowerDivider;
    @NonNull
    private final LinearLayout currentRow;
    @NonNull
    private final TextView currentLabel;
    @NonNull
    private final TextView currentValue;
    @NonNull
    private final TextView currentUnit;
    @NonNull
    private final View currentDivider;
    @NonNull
    private final LinearLayout lenderPanel;
    @NonNull
    private final TextView lenderLabel;
    @NonNull
    private final TextView lenderValue;
    @NonNull
    private final TextView lenderUnit;
   
    @NonNull
    private final RelativeLayout footerRow;
   
    @NonNull
    private final TextView footerTitle;
    @NonNull
    private final LinearLayout footerPanel;
    @NonNull
    private final TextView footerLabel;
    @NonNull
    private final TextView footerValue;
    @NonNull
    private final TextView footerTimes;
    @NonNull
    private final TextView footerTimesUnit;
    
    @NonNull
    private final View footerDivider;
    @NonNull
    private final LinearLayout interestPanel;
    @NonNull
    private final TextView interestLabel;
    @NonNull
    private final TextView interestValue;
    @NonNull
    private final TextView interestUnit;
    @NonNull
  
   private final LinearLayout penaltyPanel;
   
    @NonNull
    private final TextView penaltyLabel;
    @NonNull
    private final TextView penaltyValue;
    @NonNull
    private final TextView penaltyUnit;
    
    
    @NonNull
    private final View penaltyDivider;

    /**
     * Replaced only through setCredit; when it is null, executeBindings leaves every derived value
     * null and each figure shows the "-" placeholder.
     */
    @Nullable
    private CreditIt credit;
  
     /**
      * Bit 0x1 marks a change reported by the included header, 0x2 a new credit and 0x4 a full
      * invalidation; higher bits are set only on the local copy inside executeBindings. The
      * initial -1 never survives construction, because the constructor's invalidateAll assigns
      * 0x4.
      */
     private long mDirtyFlags = -1L;
    public CreditItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields, which matches the single local field id 0
        // that onFieldChange handles.
        super(bindingComponent, root, 1);
        // Fills 49 slots from the view tree and the include description, so every cast below
        // depends on the layout putting the expected view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.tvTitle = (TextView) bindings[3];
        // Each mapped view's tag is cleared right after lookup, so the tags used for slot mapping
        // do not stay on the views.
        this.tvTitle.setTag(null);
        this.tvStatus = (TextView) bindings[20];
        this.tvStatus.setTag(null);
        this.tvRemark = (TextView) bindings[37];
        this.tvRemark.setTag(null);
        this.personalHead = (UserInfoBinding) bindings[48];
        // Registers the included binding as a child of this one so that its rebinds are tied to
        // this binding.
        setContainedBinding(this.personalHead);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.amountRow = (LinearLayout) bindings[10];
        this.amountRow.setTag(null);
        this.amountLabel = (TextView) bindings[11];
        this.amountLabel.setTag(null);
        this.amountValue = (TextView) bindings[12];
        this.amountValue.setTag(null);
        this.amountUnit = (TextView) bindings[13];
        this.amountUnit.setTag(null);
        this.amountDivider = (View) bindings[14];
        this.amountDivider.setTag(null);
        this.timesRow = (LinearLayout) bindings[15];
        this.timesRow.setTag(null);
        this.timesLabel = (TextView) bindings[16];
        this.timesLabel.setTag(null);
        this.timesValue = (TextView) bindings[17];
        this.timesValue.setTag(null);
        this.timesUnit = (TextView) bindings[18];
        this.timesUnit.setTag(null);
        this.overdueRow = (RelativeLayout) bindings[19];
        this.overdueRow.setTag(null);
        this.lenderRow = (RelativeLayout) bindings[2];
        this.lenderRow.setTag(null);
        this.lenderTitle = (TextView) bindings[21];
        this.lenderTitle.setTag(null);
        this.borrowerRow = (LinearLayout) bindings[22];
        this.borrowerRow.setTag(null);
        this.borrowerTimesLabel = (TextView) bindings[23];
        this.borrowerTimesLabel.setTag(null);
        this.borrowerTimesValue = (TextView) bindings[24];
        this.borrowerTimesValue.setTag(null);
        this.borrowerTimesUnit = (TextView) bindings[25];
        this.borrowerTimesUnit.setTag(null);
        this.borrowerDivider = (View) bindings[26];
        this.borrowerDivider.setTag(null);
        this.currentRow = (LinearLayout) bindings[27];
        this.currentRow.setTag(null);
        this.currentLabel = (TextView) bindings[28];
        this.currentLabel.setTag(null);
        this.currentValue = (TextView) bindings[29];
        this.currentValue.setTag(null);
        this.currentUnit = (TextView) bindings[30];
        this.currentUnit.setTag(null);
        this.currentDivider = (View) bindings[31];
        this.currentDivider.setTag(null);
        this.lenderPanel = (LinearLayout) bindings[32];
        this.lenderPanel.setTag(null);
        this.lenderLabel = (TextView) bindings[33];
        this.lenderLabel.setTag(null);
        this.lenderValue = (TextView) bindings[34];
        this.lenderValue.setTag(null);
        this.lenderUnit = (TextView) bindings[35];
        this.lenderUnit.setTag(null);
        this.footerRow = (RelativeLayout) bindings[36];
        this.footerRow.setTag(null);
        this.footerTitle = (TextView) bindings[38];
        this.footerTitle.setTag(null);
        this.footerPanel = (LinearLayout) bindings[39];
        this.footerPanel.setTag(null);
        this.footerLabel = (TextView) bindings[4];
        this.footerLabel.setTag(null);
        this.footerValue = (TextView) bindings[40];
        this.footerValue.setTag(null);
        this.footerTimes = (TextView) bindings[41];
        this.footerTimes.setTag(null);
        this.footerTimesUnit = (TextView) bindings[42];
        this.footerTimesUnit.setTag(null);
        this.footerDivider = (View) bindings[43];
        this.footerDivider.setTag(null);
        this.interestPanel = (LinearLayout) bindings[44];
        this.interestPanel.setTag(null);
        this.interestLabel = (TextView) bindings[45];
        this.interestLabel.setTag(null);
        this.interestValue = (TextView) bindings[46];
        this.interestValue.setTag(null);
        this.interestUnit = (TextView) bindings[47];
        this.interestUnit.setTag(null);
        this.penaltyPanel = (LinearLayout) bindings[5];
        this.penaltyPanel.setTag(null);
        this.penaltyLabel = (TextView) bindings[6];
        this.penaltyLabel.setTag(null);
        this.penaltyValue = (TextView) bindings[7];
        this.penaltyValue.setTag(null);
        this.penaltyUnit = (TextView) bindings[8];
        this.penaltyUnit.setTag(null);
        this.penaltyDivider = (View) bindings[9];
        this.penaltyDivider.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings applies both the sizes and the texts, even though
        // no credit has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because every block in executeBindings tests a
                // mask that contains 0x4.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated as well, so a full refresh also redraws the header.
        personalHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including 0x1 from the header, counts as pending; only then is the
            // child asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (personalHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; any other id returns false, and a value that is
        // not a CreditIt makes the cast throw ClassCastException.
        if (3 == variableId) {
            setCredit((CreditIt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCredit(@Nullable CreditIt Credit) {
        // The reference is stored outside the lock; executeBindings reads it only after it has
        // taken the flags, so the new value is picked up on the pass this call requests.
        this.credit = Credit;
        synchronized(this) {
            // Bit 0x2 reruns only the text block; the fixed sizes under 0x4 are not applied again.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 3 before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that the included layout follows the same lifecycle.
        personalHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed field, and its events go to onHeaderChanged; any
            // other id returns false, so no rebind follows.
            case 0 :
                return onHeaderChanged((UserInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(UserInfoBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this binding dirty with 0x1; returning true makes the base
            // class schedule a rebind, and other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditIt credit = this.credit;
        BigDecimal creditAsBorrowerAmount = null;
        Object creditAsBorrowerTimes = null;
        BigDecimal creditAsBorrowerCurrentAmount = null;
        Object creditAsBorrowerCurrentTimes = null;
        Object creditOverdueTimes = null;
        Object creditOverdueTimesPercent = null;
        Integer creditAsLenderTimes = null;
        BigDecimal creditAsLenderAmount = null;
        BigDecimal creditAsLenderCurrentAmount = null;
        Object creditAsLenderCurrentTimes = null;
        boolean creditAsBorrowerAmountNull = false;
        boolean creditAsBorrowerTimesNull = false;
        boolean creditAsBorrowerCurrentAmountNull = false;
        boolean creditAsBorrowerCurrentTimesNull = false;
        boolean creditOverdueTimesNull = false;
        boolean creditOverdueTimesPercentNull = false;
        boolean creditAsLenderTimesNull = false;
        boolean creditAsLenderAmountNull = false;
        boolean creditAsLenderCurrentAmountNull = false;
        boolean creditAsLenderCurrentTimesNull = false;

        // Runs on a new credit (0x2) or a full invalidation (0x4); a header-only pass with just
        // 0x1 skips all text work.
        if ((dirtyFlags & 0x6L) != 0) {
            CreditIt.Borrower creditAsBorrower = null;
            CreditIt.OverDue creditOverdue = null;
            CreditIt.Lender creditAsLender = null;
            CreditIt.Current creditAsBorrowerCurrent = null;
            CreditIt.Current creditAsLenderCurrent = null;

            // Each level of the chain is read only if the level above it is non-null. A null
            // credit leaves the borrower, overdue and lender parts null, and so every value read
            // from them stays null as well.
            if (credit != null) {
                creditAsBorrower = credit.getAsBorrower();
                creditOverdue = credit.getOverdue();
                creditAsLender = credit.getAsLender();
            }

            if (creditAsBorrower != null) {
                creditAsBorrowerAmount = creditAsBorrower.getAmount();
                creditAsBorrowerTimes = creditAsBorrower.getTimes();
                creditAsBorrowerCurrent = creditAsBorrower.getCurrent();
            }

            if (creditOverdue != null) {
                creditOverdueTimes = creditOverdue.getTimes();
                creditOverdueTimesPercent = creditOverdue.getTimesPercent();
            }

            if (creditAsLender != null) {
                creditAsLenderTimes = creditAsLender.getTimes();
                creditAsLenderCurrent = creditAsLender.getCurrent();
                creditAsLenderAmount = creditAsLender.getAmount();
            }

            // The null results are recorded once here and reused for both the placeholder choice
            // and the gating of the formatting below.
            creditAsBorrowerAmountNull = (creditAsBorrowerAmount == null);
            creditAsBorrowerTimesNull = (creditAsBorrowerTimes == null);
            creditOverdueTimesNull = (creditOverdueTimes == null);
            creditOverdueTimesPercentNull = (creditOverdueTimesPercent == null);
            creditAsLenderTimesNull = (creditAsLenderTimes == null);
            creditAsLenderAmountNull = (creditAsLenderAmount == null);

            // one flag bit per null check; the "not null" bits of the amounts decide below which ones get formatted
            if ((dirtyFlags & 0x6L) != 0) {
                if (creditAsBorrowerAmountNull) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= creditAsBorrowerTimesNull ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= creditOverdueTimesNull ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= creditOverdueTimesPercentNull ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= creditAsLenderTimesNull ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (creditAsLenderAmountNull) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }

            // The current sub-records come from the borrower and lender reads above, so they are
            // checked only after those reads are done.
            if (creditAsBorrowerCurrent != null) {
                creditAsBorrowerCurrentAmount = creditAsBorrowerCurrent.getAmount();
                creditAsBorrowerCurrentTimes = creditAsBorrowerCurrent.getTimes();
            }

            if (creditAsLenderCurrent != null) {
                creditAsLenderCurrentAmount = creditAsLenderCurrent.getAmount();
                creditAsLenderCurrentTimes = creditAsLenderCurrent.getTimes();
            }

            creditAsBorrowerCurrentAmountNull = (creditAsBorrowerCurrentAmount == null);
            creditAsBorrowerCurrentTimesNull = (creditAsBorrowerCurrentTimes == null);
            creditAsLenderCurrentAmountNull = (creditAsLenderCurrentAmount == null);
            creditAsLenderCurrentTimesNull = (creditAsLenderCurrentTimes == null);

            if ((dirtyFlags & 0x6L) != 0) {
                if (creditAsBorrowerCurrentAmountNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= creditAsBorrowerCurrentTimesNull ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= creditAsLenderCurrentAmountNull ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= creditAsLenderCurrentTimesNull ? 0x40L : 0x20L;
            }
        }

        String creditAsBorrowerCurrentTimesText = null;
        String creditOverdueTimesPercentText = null;
        String creditAsBorrowerTimesText = null;
        String creditOverdueTimesText = null;
        String creditAsLenderCurrentTimesText = null;
        String creditAsLenderTimesText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a percent of 12 gives "12%", and a missing percent gives "-%".
            creditOverdueTimesPercentText = String.valueOf(creditOverdueTimesPercentNull ? "-" : creditOverdueTimesPercent) + "%";
            // Each count is followed by a space and a fixed unit suffix; for example, 3 gives "3 "
            // plus the suffix, and null gives "- " plus the suffix.
            creditAsLenderCurrentTimesText = (creditAsLenderCurrentTimesNull ? "-" : creditAsLenderCurrentTimes) + " \u7b14";
            creditAsBorrowerCurrentTimesText = (creditAsBorrowerCurrentTimesNull ? "-" : creditAsBorrowerCurrentTimes) + " \u7b14";
            creditAsBorrowerTimesText = (creditAsBorrowerTimesNull ? "-" : creditAsBorrowerTimes) + " \u7b14";
            creditAsLenderTimesText = (creditAsLenderTimesNull ? "-" : creditAsLenderTimes) + " \u7b14";
            // The overdue count is converted to text with no suffix; null becomes "-".
            creditOverdueTimesText = "" + (creditOverdueTimesNull ? "-" : creditOverdueTimes);
        }

        // UtilMoney.keepNDecimalPlaces is called only when the matching non-null bit was set in
        // this pass, so it never receives a null amount, and it is skipped on passes that left the
        // credit block out.
        String creditAsBorrowerAmountString = (dirtyFlags & 0x2000L) != 0 ? UtilMoney.keepNDecimalPlaces(creditAsBorrowerAmount, Integer.valueOf(0), 4) : null;
        String creditAsLenderAmountString = (dirtyFlags & 0x80000L) != 0 ? UtilMoney.keepNDecimalPlaces(creditAsLenderAmount, Integer.valueOf(0), 4) : null;
        String creditAsLenderCurrentAmountString = (dirtyFlags & 0x20000L) != 0 ? UtilMoney.keepNDecimalPlaces(creditAsLenderCurrentAmount, Integer.valueOf(0), 4) : null;
        String creditAsBorrowerCurrentAmountString = (dirtyFlags & 0x80L) != 0 ? UtilMoney.keepNDecimalPlaces(creditAsBorrowerCurrentAmount, Integer.valueOf(0), 4) : null;

        String creditAsBorrowerAmountText = null;
        String creditAsBorrowerCurrentAmountText = null;
        String creditAsLenderCurrentAmountText = null;
        String creditAsLenderAmountText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Each amount gets a space and a fixed currency suffix; a missing amount shows "-" in
            // place of the formatted number.
            creditAsBorrowerCurrentAmountText = (creditAsBorrowerCurrentAmountNull ? "-" : creditAsBorrowerCurrentAmountString) + " \u5143";
            creditAsBorrowerAmountText = (creditAsBorrowerAmountNull ? "-" : creditAsBorrowerAmountString) + " \u5143";
            creditAsLenderCurrentAmountText = (creditAsLenderCurrentAmountNull ? "-" : creditAsLenderCurrentAmountString) + " \u5143";
            creditAsLenderAmountText = (creditAsLenderAmountNull ? "-" : creditAsLenderAmountString) + " \u5143";
        }

        // Only invalidateAll sets 0x4, so these fixed sizes are applied at construction or after
        // an explicit invalidation, and never just because the credit changed.
        if ((dirtyFlags & 0x4L) != 0) {
            SizeBindingAdapters.setMarginRight(this.tvTitle, 30);
            SizeBindingAdapters.setTextSize(this.tvTitle, 28);
            SizeBindingAdapters.setMarginRight(this.tvStatus, 30);
            SizeBindingAdapters.setTextSize(this.tvStatus, 28);
            SizeBindingAdapters.setMarginRight(this.tvRemark, 30);
            SizeBindingAdapters.setTextSize(this.tvRemark, 28);
            SizeBindingAdapters.setPaddingLeft(this.amountRow, 30);
            SizeBindingAdapters.setPaddingRight(this.amountRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.amountRow, 88);
            SizeBindingAdapters.setTextSize(this.amountLabel, 32);
            SizeBindingAdapters.setTextSize(this.amountValue, 32);
            SizeBindingAdapters.setTextSize(this.amountUnit, 32);
            SizeBindingAdapters.setMarginLeft(this.amountDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.timesRow, 30);
            SizeBindingAdapters.setPaddingRight(this.timesRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.timesRow, 88);
            SizeBindingAdapters.setTextSize(this.timesLabel, 32);
            SizeBindingAdapters.setTextSize(this.timesValue, 32);
            SizeBindingAdapters.setTextSize(this.timesUnit, 32);
            SizeBindingAdapters.setLayoutHeight(this.overdueRow, 88);
            SizeBindingAdapters.setLayoutHeight(this.lenderRow, 88);
            SizeBindingAdapters.setMarginLeft(this.lenderTitle, 30);
            SizeBindingAdapters.setTextSize(this.lenderTitle, 28);
            SizeBindingAdapters.setPaddingLeft(this.borrowerRow, 30);
            SizeBindingAdapters.setPaddingRight(this.borrowerRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.borrowerRow, 88);
            SizeBindingAdapters.setMarginTop(this.borrowerTimesLabel, 20);
            SizeBindingAdapters.setTextSize(this.borrowerTimesLabel, 24);
            SizeBindingAdapters.setMarginTop(this.borrowerTimesValue, 20);
            SizeBindingAdapters.setTextSize(this.borrowerTimesValue, 24);
            SizeBindingAdapters.setMarginTop(this.borrowerTimesUnit, 20);
            SizeBindingAdapters.setTextSize(this.borrowerTimesUnit, 24);
            SizeBindingAdapters.setMarginLeft(this.borrowerDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.currentRow, 30);
            SizeBindingAdapters.setPaddingRight(this.currentRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.currentRow, 88);
            SizeBindingAdapters.setTextSize(this.currentLabel, 32);
            SizeBindingAdapters.setTextSize(this.currentValue, 32);
            SizeBindingAdapters.setTextSize(this.currentUnit, 32);
            SizeBindingAdapters.setMarginLeft(this.currentDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.lenderPanel, 30);
            SizeBindingAdapters.setPaddingRight(this.lenderPanel, 30);
            SizeBindingAdapters.setLayoutHeight(this.lenderPanel, 88);
            SizeBindingAdapters.setTextSize(this.lenderLabel, 32);
            SizeBindingAdapters.setTextSize(this.lenderValue, 32);
            SizeBindingAdapters.setTextSize(this.lenderUnit, 32);
            SizeBindingAdapters.setLayoutHeight(this.footerRow, 88);
            SizeBindingAdapters.setMarginLeft(this.footerTitle, 30);
            SizeBindingAdapters.setTextSize(this.footerTitle, 28);
            SizeBindingAdapters.setPaddingLeft(this.footerPanel, 30);
            SizeBindingAdapters.setPaddingRight(this.footerPanel, 30);
            SizeBindingAdapters.setLayoutHeight(this.footerPanel, 88);
            SizeBindingAdapters.setMarginLeft(this.footerLabel, 30);
            SizeBindingAdapters.setTextSize(this.footerLabel, 28);
            SizeBindingAdapters.setMarginTop(this.footerValue, 20);
            SizeBindingAdapters.setTextSize(this.footerValue, 24);
            SizeBindingAdapters.setMarginTop(this.footerTimes, 20);
            SizeBindingAdapters.setTextSize(this.footerTimes, 24);
            SizeBindingAdapters.setMarginTop(this.footerTimesUnit, 20);
            SizeBindingAdapters.setTextSize(this.footerTimesUnit, 24);
            SizeBindingAdapters.setMarginLeft(this.footerDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.interestPanel, 30);
            SizeBindingAdapters.setPaddingRight(this.interestPanel, 30);
            SizeBindingAdapters.setLayoutHeight(this.interestPanel, 88);
            SizeBindingAdapters.setTextSize(this.interestLabel, 32);
            SizeBindingAdapters.setTextSize(this.interestValue, 32);
            SizeBindingAdapters.setTextSize(this.interestUnit, 32);
            SizeBindingAdapters.setPaddingLeft(this.penaltyPanel, 30);
            SizeBindingAdapters.setPaddingRight(this.penaltyPanel, 30);
            SizeBindingAdapters.setLayoutHeight(this.penaltyPanel, 88);
            SizeBindingAdapters.setMarginTop(this.penaltyLabel, 20);
            SizeBindingAdapters.setTextSize(this.penaltyLabel, 24);
            SizeBindingAdapters.setMarginTop(this.penaltyValue, 20);
            SizeBindingAdapters.setTextSize(this.penaltyValue, 24);
            SizeBindingAdapters.setMarginTop(this.penaltyUnit, 20);
            SizeBindingAdapters.setTextSize(this.penaltyUnit, 24);
            SizeBindingAdapters.setMarginLeft(this.penaltyDivider, 30);
        }
        // The value views get the counts and the unit views get the amounts: amount and times rows
        // show the borrower totals and current figures, current and lender rows show the lender
        // totals and current figures, and the interest row shows the overdue count and percent.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.amountValue, creditAsBorrowerTimesText);
            TextViewBindingAdapter.setText(this.amountUnit, creditAsBorrowerAmountText);
            TextViewBindingAdapter.setText(this.timesValue, creditAsBorrowerCurrentTimesText);
            TextViewBindingAdapter.setText(this.timesUnit, creditAsBorrowerCurrentAmountText);
            TextViewBindingAdapter.setText(this.currentValue, creditAsLenderTimesText);
            TextViewBindingAdapter.setText(this.currentUnit, creditAsLenderAmountText);
            TextViewBindingAdapter.setText(this.lenderValue, creditAsLenderCurrentTimesText);
            TextViewBindingAdapter.setText(this.lenderUnit, creditAsLenderCurrentAmountText);
            TextViewBindingAdapter.setText(this.interestValue, creditOverdueTimesText);
            TextViewBindingAdapter.setText(this.interestUnit, creditOverdueTimesPercentText);
        }
        // The included header is executed on every pass, so a header change that set only 0x1
        // still reaches it.
        executeBindingsOn(personalHead);
    }
}
