/*
 * Shows a CreditMe record on a credit-detail screen. The constructor takes the views out of a
 * 58-slot array once. setCreditMe and invalidateAll set bits in a shared dirtyFlags mask and
 * request a rebind. executeBindings later turns the set bits into text and size updates. CreditMe
 * is read through three branches (as lender, as borrower, and overdue), and any value that is null
 * anywhere along its chain is shown as "-". An included header binding, personalHead, gets the
 * same invalidation, lifecycle owner and binding pass, and every access to dirtyFlags is guarded
 * by synchronizing on this binding.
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
import com.evvitia.iousave.www.entity.CreditMe;
import com.evvitia.iousave.www.util.UtilMoney;
import com.priledor.binding.adapter.SizeBindingAdapters;

import java.math.BigDecimal;

/**
 * Keeps every mapped view in a final field so executeBindings can update it with no further
 * lookups; only the header binding, personalHead, is public.
 */
public class CreditDetailBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: the header container at slot 1 holds personal_head,
     * whose binding is stored at slot 57 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Set to null in the static block, so mapBindings gets no extra table of views to find by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each view field below is filled from a fixed slot of the mapped array in the constructor;
     * the slot number, not the order of the fields, ties a field to its place in the layout.
     */
    @NonNull
    private final TextView amountTitle;
    @NonNull
    private final TextView borrowerAmount;
    @NonNull
    private final View borrowerDivider;
    @NonNull
    private final TextView borrowerPersons;
    @NonNull
    private final TextView borrowerSameDatePercent;
    @NonNull
    private final TextView borrowerTimes;
    @NonNull
    private final TextView borrowerTimesLabel;
    @NonNull
    private final LinearLayout borrowerTimesRow;
    @NonNull
    private final TextView borrowerTitle;
    @NonNull
    private final TextView currentTimesLabel;
    @NonNull
    private final TextView currentTitle;
    /**
     * Latest object given to setCreditMe; it may be null, and then every data text shows "-" ("-%"
     * for the two overdue percents).
     */
    @Nullable
    private CreditMe creditMe;
    /**
     * Bit mask of pending work. Setters and invalidation write it under synchronized(this), and
     * executeBindings reads and clears it. It starts at -1 (all bits) until the constructor's call
     * to invalidateAll replaces it with 4.
     */
    private long dirtyFlags;
    @NonNull
    private final View footerDivider;
    @NonNull
    private final TextView footerLabel;
    @NonNull
    private final LinearLayout footerRow;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final TextView lenderAmount;
    @NonNull
    private final TextView lenderPersons;
    @NonNull
    private final TextView lenderSameDatePercent;
    @NonNull
    private final TextView lenderTimes;
    @NonNull
    private final TextView lenderTimesLabel;
    @NonNull
    private final LinearLayout lenderTimesRow;
    /**
     * Binding of the included header. It is the only child binding, so hasPendingBindings,
     * invalidateAll, setLifecycleOwner and executeBindings each pass their work on to it.
     */
    @Nullable
    public final UserInfoBinding personalHead;
    @NonNull
    private final TextView moreDaysLabel;
    @NonNull
    private final TextView moreDaysTitle;
    @NonNull
    private final View moreDivider;
    @NonNull
    private final LinearLayout moreDaysRow;
    @NonNull
    private final TextView moreLabel;
    @NonNull
    private final TextView moreThan7DaysAmount;
    @NonNull
    private final TextView moreThan7DaysTimes;
    @NonNull
    private final TextView overdueAmount;
    @NonNull
    private final TextView overdueAmountLabel;
    @NonNull
    private final TextView overdueAmountPercent;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View sameDateDivider;
    @NonNull
    private final LinearLayout sameDateRow;
    @NonNull
    private final TextView sameDateLabel;
    @NonNull
    private final View overdueCurrentDivider;
    @NonNull
    private final LinearLayout overdueCurrentRow;
    @NonNull
    private final TextView overdueCurrentAmount;
    @NonNull
    private final TextView overdueCurrentLabel;
    @NonNull
    private final TextView overdueCurrentTimes;
    @NonNull
    private final View overdueDivider;
    @NonNull
    private final LinearLayout overdueRow;
    @NonNull
    private final TextView overdueTimes;
    @NonNull
    private final TextView overdueTimesLabel;
    @NonNull
    private final View overdueSectionDivider;
    @NonNull
    private final LinearLayout overduePercentRow;
    @NonNull
    private final TextView overdueLabel;
    @NonNull
    private final TextView overduePercent;
    @NonNull
    private final LinearLayout overdueTotalRow;
    @NonNull
    private final TextView overdueTitle;
    @NonNull
    private final View personsDivider;
    @NonNull
    private final LinearLayout personsRow;
    @NonNull
    private final TextView borrowerCurrentAmount;
    @NonNull
    private final View lenderDivider;
    @NonNull
    private final TextView lenderCurrentAmount;
    @NonNull
    private final LinearLayout currentRow;
    @NonNull
    private final TextView personsLabel;

    static {
        // Sized to 58, the same slot count the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        // Slot 1 (headerLayout) includes one layout, personal_head, and its binding lands at slot
        // 57, where the constructor casts it to UserInfoBinding.
        sIncludes.setIncludes(1, new String[]{"personal_head"}, new int[]{57}, new int[]{R.layout.personal_head});
        sViewsWithIds = null;
    }

    public CreditDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The last argument, 1, is the number of observed local fields; that single field,
        // localFieldId 0 in onFieldChange, is the header.
        super(bindingComponent, view, 1);
        // Marks everything dirty while construction runs; the invalidateAll call at the end
        // narrows the mask to bit 4.
        this.dirtyFlags = -1L;
        // Walks the inflated tree once and returns the views by slot number, plus the header
        // binding at slot 57. Each cast below relies on its slot holding that view type, or a
        // ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, view, 58, sIncludes, sViewsWithIds);
        this.amountTitle = (TextView) bindings[6];
        // The tag is set to null once the view has been mapped, and every mapped view below gets
        // the same call right after its assignment.
        this.amountTitle.setTag(null);
        this.borrowerAmount = (TextView) bindings[10];
        this.borrowerAmount.setTag(null);
        this.borrowerDivider = (View) bindings[12];
        this.borrowerDivider.setTag(null);
        this.borrowerPersons = (TextView) bindings[20];
        this.borrowerPersons.setTag(null);
        this.borrowerSameDatePercent = (TextView) bindings[25];
        this.borrowerSameDatePercent.setTag(null);
        this.borrowerTimes = (TextView) bindings[15];
        this.borrowerTimes.setTag(null);
        this.borrowerTimesLabel = (TextView) bindings[14];
        this.borrowerTimesLabel.setTag(null);
        this.borrowerTimesRow = (LinearLayout) bindings[13];
        this.borrowerTimesRow.setTag(null);
        this.borrowerTitle = (TextView) bindings[2];
        this.borrowerTitle.setTag(null);
        this.currentTimesLabel = (TextView) bindings[54];
        this.currentTimesLabel.setTag(null);
        this.currentTitle = (TextView) bindings[32];
        this.currentTitle.setTag(null);
        this.footerDivider = (View) bindings[7];
        this.footerDivider.setTag(null);
        this.footerLabel = (TextView) bindings[9];
        this.footerLabel.setTag(null);
        this.footerRow = (LinearLayout) bindings[8];
        this.footerRow.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.lenderAmount = (TextView) bindings[11];
        this.lenderAmount.setTag(null);
        this.lenderPersons = (TextView) bindings[21];
        this.lenderPersons.setTag(null);
        this.lenderSameDatePercent = (TextView) bindings[26];
        this.lenderSameDatePercent.setTag(null);
        this.lenderTimes = (TextView) bindings[16];
        this.lenderTimes.setTag(null);
        this.lenderTimesLabel = (TextView) bindings[19];
        this.lenderTimesLabel.setTag(null);
        this.lenderTimesRow = (LinearLayout) bindings[18];
        this.lenderTimesRow.setTag(null);
        // The header binding is taken from the array, not looked up, and setContainedBinding makes
        // this binding its container.
        this.personalHead = (UserInfoBinding) bindings[57];
        setContainedBinding(this.personalHead);
        this.moreDaysLabel = (TextView) bindings[49];
        this.moreDaysLabel.setTag(null);
        this.moreDaysTitle = (TextView) bindings[5];
        this.moreDaysTitle.setTag(null);
        this.moreDivider = (View) bindings[47];
        this.moreDivider.setTag(null);
        this.moreDaysRow = (LinearLayout) bindings[48];
        this.moreDaysRow.setTag(null);
        this.moreLabel = (TextView) bindings[44];
        this.moreLabel.setTag(null);
        this.moreThan7DaysAmount = (TextView) bindings[50];
        this.moreThan7DaysAmount.setTag(null);
        this.moreThan7DaysTimes = (TextView) bindings[51];
        this.moreThan7DaysTimes.setTag(null);
        this.overdueCurrentDivider = (View) bindings[52];
        this.overdueCurrentDivider.setTag(null);
        this.overdueCurrentRow = (LinearLayout) bindings[53];
        this.overdueCurrentRow.setTag(null);
        this.overdueCurrentAmount = (TextView) bindings[55];
        this.overdueCurrentAmount.setTag(null);
        this.overdueCurrentLabel = (TextView) bindings[36];
        this.overdueCurrentLabel.setTag(null);
        this.overdueCurrentTimes = (TextView) bindings[56];
        this.overdueCurrentTimes.setTag(null);
        this.overdueAmount = (TextView) bindings[45];
        this.overdueAmount.setTag(null);
        this.overdueAmountLabel = (TextView) bindings[34];
        this.overdueAmountLabel.setTag(null);
        this.overdueAmountPercent = (TextView) bindings[40];
        this.overdueAmountPercent.setTag(null);
        this.overdueDivider = (View) bindings[37];
        this.overdueDivider.setTag(null);
        this.overdueRow = (LinearLayout) bindings[33];
        this.overdueRow.setTag(null);
        this.overduePercentRow = (LinearLayout) bindings[38];
        this.overduePercentRow.setTag(null);
        this.overdueLabel = (TextView) bindings[39];
        this.overdueLabel.setTag(null);
        this.overdueTimes = (TextView) bindings[46];
        this.overdueTimes.setTag(null);
        this.overdueTimesLabel = (TextView) bindings[35];
        this.overdueTimesLabel.setTag(null);
        this.overdueTitle = (TextView) bindings[4];
        this.overdueTitle.setTag(null);
        this.overduePercent = (TextView) bindings[41];
        this.overduePercent.setTag(null);
        this.overdueSectionDivider = (View) bindings[42];
        this.overdueSectionDivider.setTag(null);
        this.overdueTotalRow = (LinearLayout) bindings[43];
        this.overdueTotalRow.setTag(null);
        this.personsDivider = (View) bindings[22];
        this.personsDivider.setTag(null);
        this.personsRow = (LinearLayout) bindings[23];
        this.personsRow.setTag(null);
        this.personsLabel = (TextView) bindings[24];
        this.personsLabel.setTag(null);
        this.borrowerCurrentAmount = (TextView) bindings[30];
        this.borrowerCurrentAmount.setTag(null);
        this.lenderCurrentAmount = (TextView) bindings[31];
        this.lenderCurrentAmount.setTag(null);
        this.lenderDivider = (View) bindings[17];
        this.lenderDivider.setTag(null);
        this.sameDateDivider = (View) bindings[27];
        this.sameDateDivider.setTag(null);
        this.sameDateRow = (LinearLayout) bindings[28];
        this.sameDateRow.setTag(null);
        this.sameDateLabel = (TextView) bindings[29];
        this.sameDateLabel.setTag(null);
        // Slot 0 holds the root RelativeLayout of the layout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currentRow = (LinearLayout) bindings[3];
        this.currentRow.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(view);
        // Sets bit 4 and asks for the first pass, so sizes and all texts are applied once even if
        // setCreditMe is never called.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the header reports a change. Only fieldId 0 sets bit 1
     * and returns true, which tells the caller a rebind is needed. Bit 1 alone leaves
     * creditMeDirty at 0 in executeBindings, so such a pass rebinds only the header.
     */
    private boolean onPersonalHeadChanged(UserInfoBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        // Any other field id of the header is ignored and no rebind is asked for.
        return false;
    }

    /**
     * Stores the new object before taking the lock, then sets bit 2, so the next pass recomputes
     * every CreditMe text but skips the size block, which needs bit 4.
     */
    public void setCreditMe(@Nullable CreditMe creditMe2) {
        this.creditMe = creditMe2;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Notifies listeners of variable id 3, the same id setVariable accepts, then schedules a
        // pass instead of binding at once; several calls before the pass collapse into one update.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Dirty bits: 1 = included header, 2 = creditMe, 4 = full rebind; higher bits pick which texts to compute.
    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read once; the whole pass works from this local even if setCreditMe runs in
        // the meantime.
        CreditMe creditMe = this.creditMe;
        // Non-zero for a new CreditMe (bit 2) or a full rebind (bit 4); in both cases every
        // CreditMe text is recomputed and set on its view.
        long creditMeDirty = dirtyFlags & 6L;
        // Every local below is assigned on both branches of the next if, which satisfies Java's
        // definite-assignment rule for the reads that follow.
        Integer borrowerTimesValue;
        BigDecimal borrowerAmountValue;
        String borrowerTimesPercent;
        BigDecimal borrowerCurrentAmountValue;
        Integer overdueCurrentTimesValue;
        BigDecimal moreThan7DaysAmountValue;
        String lenderTimesPercent;
        BigDecimal overdueAmountValue;
        Integer lenderTimesValue;
        Integer overdueTimesValue;
        int hasMoreThan7DaysAmount;
        int lenderTimesNull;
        String overdueAmountPercentValue;
        String overdueTimesPercent;
        int lenderAmountNull;
        int lenderPersonsNull;
        int borrowerTimesNull;
        int borrowerPersonsNull;
        int borrowerAmountNull;
        int hasOverdueTimes;
        int hasOverdueAmount;
        int overdueAmountPercentNull;
        int overdueTimesPercentNull;
        int hasLenderCurrentAmount;
        int lenderTimesPercentNull;
        int borrowerTimesPercentNull;
        int hasBorrowerCurrentAmount;
        int hasOverdueCurrentTimes;
        int hasOverdueCurrentAmount;
        int hasMoreThan7DaysTimes;
        Integer lenderPersonsValue;
        Integer borrowerPersonsValue;
        BigDecimal lenderAmountValue;
        BigDecimal lenderCurrentAmountValue;
        Integer moreThan7DaysTimesValue;
        BigDecimal overdueCurrentAmountValue;
        // Walks the object graph with a null check at each step, so a null CreditMe or a null
        // branch gives null leaves instead of an exception.
        if (creditMeDirty != 0L) {
            CreditMe.D1 asBorrower;
            CreditMe.D1 asLender;
            CreditMe.OverDue overdue;
            if (creditMe != null) {
                asLender = creditMe.getAsLender();
                asBorrower = creditMe.getAsBorrower();
                overdue = creditMe.getOverdue();
            } else {
                asBorrower = null;
                asLender = null;
                overdue = null;
            }
            CreditMe.D2 lenderCurrent;
            CreditMe.SameDate lenderSameDate;
            // Lender branch: totals for times, amount and persons, plus its nested current and
            // same-date parts.
            if (asLender != null) {
                lenderCurrent = asLender.getCurrent();
                lenderSameDate = asLender.getSameDate();
                lenderTimesValue = asLender.getTimes();
                lenderAmountValue = asLender.getAmount();
                lenderPersonsValue = asLender.getPersons();
            } else {
                lenderCurrent = null;
                lenderSameDate = null;
                lenderPersonsValue = null;
                lenderTimesValue = null;
                lenderAmountValue = null;
            }
            CreditMe.SameDate borrowerSameDate;
            CreditMe.D2 borrowerCurrent;
            // The borrower branch is read the same way as the lender branch, and all its leaves
            // become null when asBorrower is null.
            if (asBorrower != null) {
                borrowerTimesValue = asBorrower.getTimes();
                borrowerPersonsValue = asBorrower.getPersons();
                borrowerAmountValue = asBorrower.getAmount();
                borrowerSameDate = asBorrower.getSameDate();
                borrowerCurrent = asBorrower.getCurrent();
            } else {
                borrowerSameDate = null;
                borrowerTimesValue = null;
                borrowerPersonsValue = null;
                borrowerAmountValue = null;
                borrowerCurrent = null;
            }
            CreditMe.D2 overdueCurrent;
            CreditMe.D2 moreThan7Days;
            // The overdue branch carries its own times and amount, two percent strings, and two
            // nested parts: current, and more than 7 days.
            if (overdue != null) {
                overdueCurrent = overdue.getCurrent();
                overdueTimesValue = overdue.getTimes();
                overdueAmountValue = overdue.getAmount();
                overdueAmountPercentValue = overdue.getAmountPercent();
                overdueTimesPercent = overdue.getTimesPercent();
                moreThan7Days = overdue.getMoreThan7Days();
            } else {
                overdueTimesValue = null;
                overdueAmountValue = null;
                overdueAmountPercentValue = null;
                overdueTimesPercent = null;
                overdueCurrent = null;
                moreThan7Days = null;
            }
            if (lenderCurrent != null) {
                lenderCurrentAmountValue = lenderCurrent.getAmount();
            } else {
                lenderCurrentAmountValue = null;
            }
            if (lenderSameDate != null) {
                lenderTimesPercent = lenderSameDate.getTimesPercent();
            } else {
                lenderTimesPercent = null;
            }
            // Starts at 1 and is cleared further down only once moreThan7DaysAmountValue is known
            // to be null.
            hasMoreThan7DaysAmount = 1;
            // The markers below are ints, 1 or 0. Each one picks a dirty bit in the local mask and
            // later chooses between the real text and "-". Some count a missing value as 1
            // ("...Null"), others count a present value as 1 ("has...").
            if (lenderTimesValue == null) {
                lenderTimesNull = 1;
            } else {
                lenderTimesNull = 0;
            }
            if (lenderAmountValue == null) {
                lenderAmountNull = 1;
            } else {
                lenderAmountNull = 0;
            }
            if (lenderPersonsValue == null) {
                lenderPersonsNull = 1;
            } else {
                lenderPersonsNull = 0;
            }
            if (borrowerTimesValue == null) {
                borrowerTimesNull = 1;
            } else {
                borrowerTimesNull = 0;
            }
            if (borrowerPersonsValue == null) {
                borrowerPersonsNull = 1;
            } else {
                borrowerPersonsNull = 0;
            }
            if (borrowerAmountValue == null) {
                borrowerAmountNull = 1;
            } else {
                borrowerAmountNull = 0;
            }
            if (overdueTimesValue != null) {
                hasOverdueTimes = 1;
            } else {
                hasOverdueTimes = 0;
            }
            if (overdueAmountValue != null) {
                hasOverdueAmount = 1;
            } else {
                hasOverdueAmount = 0;
            }
            if (overdueAmountPercentValue == null) {
                overdueAmountPercentNull = 1;
            } else {
                overdueAmountPercentNull = 0;
            }
            if (overdueTimesPercent == null) {
                overdueTimesPercentNull = 1;
            } else {
                overdueTimesPercentNull = 0;
            }
            // Each marker adds exactly one bit of a pair to the local mask, and only the
            // present-value bit later lets a text be built. Example: lenderTimesValue 3 gives
            // lenderTimesNull 0 and bit 0x200, so lenderTimesText is "3". A null value gives bit
            // 0x400 instead, so lenderTimesText stays null and is then replaced by "-".
            if (creditMeDirty != 0L) {
                if (lenderTimesNull != 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Inside this block bit 2 or 4 is already set, so each of these checks passes and only
            // chooses which bit of its pair to add.
            if ((dirtyFlags & 6L) != 0L) {
                if (lenderAmountNull != 0) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (lenderPersonsNull != 0) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                // Example: a non-null borrowerTimesValue adds bit 32 (0x20), which lets
                // borrowerTimesText be built further down; a null value adds 64.
                dirtyFlags |= borrowerTimesNull != 0 ? 64L : 32L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= borrowerPersonsNull != 0 ? 4096L : 2048L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= borrowerAmountNull != 0 ? 16L : 8L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasOverdueTimes != 0 ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                // The large constants follow the same pairing in the upper half of the long:
                // 274877906944 is 0x4000000000, the bit checked before overdueAmount is formatted.
                dirtyFlags |= hasOverdueAmount != 0 ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= overdueAmountPercentNull != 0 ? 65536L : 32768L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= overdueTimesPercentNull != 0 ? 1073741824L : 536870912L;
            }
            // The same-date and current parts are resolved only now, because their markers feed
            // the second group of bit choices below.
            if (borrowerSameDate != null) {
                borrowerTimesPercent = borrowerSameDate.getTimesPercent();
            } else {
                borrowerTimesPercent = null;
            }
            if (borrowerCurrent != null) {
                borrowerCurrentAmountValue = borrowerCurrent.getAmount();
            } else {
                borrowerCurrentAmountValue = null;
            }
            // The overdue current part and the more-than-7-days part each give a times count and
            // an amount, and both stay null when their part is missing.
            if (overdueCurrent != null) {
                overdueCurrentTimesValue = overdueCurrent.getTimes();
                overdueCurrentAmountValue = overdueCurrent.getAmount();
            } else {
                overdueCurrentTimesValue = null;
                overdueCurrentAmountValue = null;
            }
            if (moreThan7Days != null) {
                moreThan7DaysTimesValue = moreThan7Days.getTimes();
                moreThan7DaysAmountValue = moreThan7Days.getAmount();
            } else {
                moreThan7DaysAmountValue = null;
                moreThan7DaysTimesValue = null;
            }
            if (lenderCurrentAmountValue != null) {
                hasLenderCurrentAmount = 1;
            } else {
                hasLenderCurrentAmount = 0;
            }
            if (lenderTimesPercent == null) {
                lenderTimesPercentNull = 1;
            } else {
                lenderTimesPercentNull = 0;
            }
            if (borrowerTimesPercent == null) {
                borrowerTimesPercentNull = 1;
            } else {
                borrowerTimesPercentNull = 0;
            }
            if (borrowerCurrentAmountValue != null) {
                hasBorrowerCurrentAmount = 1;
            } else {
                hasBorrowerCurrentAmount = 0;
            }
            if (overdueCurrentTimesValue != null) {
                hasOverdueCurrentTimes = 1;
            } else {
                hasOverdueCurrentTimes = 0;
            }
            if (overdueCurrentAmountValue != null) {
                hasOverdueCurrentAmount = 1;
            } else {
                hasOverdueCurrentAmount = 0;
            }
            if (moreThan7DaysTimesValue != null) {
                hasMoreThan7DaysTimes = 1;
            } else {
                hasMoreThan7DaysTimes = 0;
            }
            // Only a null amount clears this marker; a present amount keeps the 1 set at the top
            // of the block.
            if (moreThan7DaysAmountValue == null) {
                hasMoreThan7DaysAmount = 0;
            }
            if ((dirtyFlags & 6L) != 0L) {
                // 17179869184 is 0x400000000, the bit that lets lenderCurrentAmountText be
                // formatted.
                dirtyFlags |= hasLenderCurrentAmount != 0 ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= lenderTimesPercentNull != 0 ? 256L : 128L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= borrowerTimesPercentNull != 0 ? 262144L : 131072L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                // 268435456 is 0x10000000, the bit checked before borrowerCurrentAmountText is
                // formatted.
                dirtyFlags |= hasBorrowerCurrentAmount != 0 ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                // 4294967296 is 0x100000000, the bit that lets overdueCurrentTimesText be built.
                dirtyFlags |= hasOverdueCurrentTimes != 0 ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                // 4194304 is 0x400000, which gates overdueCurrentAmountText; the smaller bit of
                // the pair is added when the amount is missing.
                dirtyFlags |= hasOverdueCurrentAmount != 0 ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                // 16384 is 0x4000, the bit checked before moreThan7DaysTimesText is built.
                dirtyFlags |= hasMoreThan7DaysTimes != 0 ? 16384L : 8192L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                // 68719476736 is 0x1000000000, the bit that lets moreThan7DaysAmountText be
                // formatted.
                dirtyFlags |= hasMoreThan7DaysAmount != 0 ? 68719476736L : 34359738368L;
            }
        } else {
            // Header-only pass: nothing is read from CreditMe, and each local gets null or 0,
            // which no view receives, because the text setters also need bit 2 or 4.
            borrowerTimesValue = null;
            borrowerAmountValue = null;
            borrowerTimesPercent = null;
            borrowerCurrentAmountValue = null;
            overdueCurrentTimesValue = null;
            moreThan7DaysAmountValue = null;
            lenderTimesPercent = null;
            overdueAmountValue = null;
            lenderTimesValue = null;
            overdueTimesValue = null;
            hasMoreThan7DaysAmount = 0;
            lenderTimesNull = 0;
            overdueAmountPercentValue = null;
            overdueTimesPercent = null;
            lenderAmountNull = 0;
            lenderPersonsNull = 0;
            borrowerTimesNull = 0;
            borrowerPersonsNull = 0;
            borrowerAmountNull = 0;
            hasOverdueTimes = 0;
            hasOverdueAmount = 0;
            overdueAmountPercentNull = 0;
            overdueTimesPercentNull = 0;
            hasLenderCurrentAmount = 0;
            lenderTimesPercentNull = 0;
            borrowerTimesPercentNull = 0;
            hasBorrowerCurrentAmount = 0;
            hasOverdueCurrentTimes = 0;
            hasOverdueCurrentAmount = 0;
            hasMoreThan7DaysTimes = 0;
            lenderPersonsValue = null;
            borrowerPersonsValue = null;
            lenderAmountValue = null;
            lenderCurrentAmountValue = null;
            moreThan7DaysTimesValue = null;
            overdueCurrentAmountValue = null;
        }
        String borrowerTimesText;
        // The integer text is built by concatenation, so 12 becomes "12"; bit 0x20 is set only
        // when the value is non-null, so "null" never shows.
        if ((dirtyFlags & 0x20L) != 0L) {
            borrowerTimesText = "" + borrowerTimesValue;
        } else {
            borrowerTimesText = null;
        }
        String borrowerAmountText;
        if ((dirtyFlags & 8L) != 0L) {
            // Every amount text goes through UtilMoney.keepNDecimalPlaces with the same arguments,
            // Integer 0 and 4, and only when its bit says the amount is non-null.
            borrowerAmountText = UtilMoney.keepNDecimalPlaces(borrowerAmountValue, Integer.valueOf(0), 4);
        } else {
            borrowerAmountText = null;
        }
        // Equals creditMeDirty, since every bit added above is 8 or higher and so outside the mask
        // 6.
        long creditMeTextDirty = dirtyFlags & 6L;
        String lenderTimesPercentText;
        String overdueAmountPercentText;
        String overdueTimesPercentText;
        if (creditMeTextDirty != 0L) {
            // Example: a lender same-date percent of "40" shows as "40" and null shows as "-"; the
            // lender and borrower same-date percents get no "%" suffix.
            lenderTimesPercentText = lenderTimesPercentNull != 0 ? "-" : lenderTimesPercent;
            String overdueAmountPercentOrDash = overdueAmountPercentNull != 0 ? "-" : overdueAmountPercentValue;
            if (borrowerTimesPercentNull != 0) {
                borrowerTimesPercent = "-";
            }
            String overdueTimesPercentOrDash = overdueTimesPercentNull != 0 ? "-" : overdueTimesPercent;
            // The two overdue percents always get "%" appended, so "12.5" shows as "12.5%" and a
            // missing value as "-%".
            overdueAmountPercentText = overdueAmountPercentOrDash + "%";
            overdueTimesPercentText = overdueTimesPercentOrDash + "%";
        } else {
            lenderTimesPercentText = null;
            overdueAmountPercentText = null;
            borrowerTimesPercent = null;
            overdueTimesPercentText = null;
        }
        // Texts whose gate bit is clear stay null here; the fallback block below turns each of
        // them into "-", because a clear gate means the marker recorded a missing value.
        String overdueCurrentTimesText = (dirtyFlags & 0x100000000L) != 0L ? "" + overdueCurrentTimesValue : null;
        String moreThan7DaysAmountText;
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            moreThan7DaysAmountText = UtilMoney.keepNDecimalPlaces(moreThan7DaysAmountValue, Integer.valueOf(0), 4);
        } else {
            moreThan7DaysAmountText = null;
        }
        String overdueAmountText = (dirtyFlags & 0x4000000000L) != 0L ? UtilMoney.keepNDecimalPlaces(overdueAmountValue, Integer.valueOf(0), 4) : null;
        String borrowerCurrentAmountText = (dirtyFlags & 0x10000000L) != 0L ? UtilMoney.keepNDecimalPlaces(borrowerCurrentAmountValue, Integer.valueOf(0), 4) : null;
        String lenderTimesText = (dirtyFlags & 0x200L) != 0L ? "" + lenderTimesValue : null;
        String lenderPersonsText = (dirtyFlags & 0x80000L) != 0L ? "" + lenderPersonsValue : null;
        String borrowerPersonsText = (dirtyFlags & 0x800L) != 0L ? "" + borrowerPersonsValue : null;
        String overdueTimesText = (dirtyFlags & 0x1000000L) != 0L ? "" + overdueTimesValue : null;
        String lenderAmountText;
        if ((dirtyFlags & 0x2000000L) != 0L) {
            lenderAmountText = UtilMoney.keepNDecimalPlaces(lenderAmountValue, Integer.valueOf(0), 4);
        } else {
            lenderAmountText = null;
        }
        String lenderCurrentAmountText;
        if ((dirtyFlags & 0x400000000L) != 0L) {
            lenderCurrentAmountText = UtilMoney.keepNDecimalPlaces(lenderCurrentAmountValue, Integer.valueOf(0), 4);
        } else {
            lenderCurrentAmountText = null;
        }
        String moreThan7DaysTimesText;
        if ((dirtyFlags & 0x4000L) != 0L) {
            moreThan7DaysTimesText = "" + moreThan7DaysTimesValue;
        } else {
            moreThan7DaysTimesText = null;
        }
        String overdueCurrentAmountText;
        if ((dirtyFlags & 0x400000L) != 0L) {
            overdueCurrentAmountText = UtilMoney.keepNDecimalPlaces(overdueCurrentAmountValue, Integer.valueOf(0), 4);
        } else {
            overdueCurrentAmountText = null;
        }
        String lenderAmountDisplay;
        String borrowerAmountDisplay;
        String borrowerTimesDisplay;
        String moreThan7DaysAmountDisplay;
        if (creditMeTextDirty != 0L) {
            // Missing values are shown as "-"
            borrowerAmountDisplay = borrowerAmountNull != 0 ? "-" : borrowerAmountText;
            borrowerTimesDisplay = borrowerTimesNull != 0 ? "-" : borrowerTimesText;
            // Texts decided by a "...Null" marker fall back when it is 1, and texts decided by a
            // "has..." marker fall back when it is 0.
            if (lenderTimesNull != 0) {
                lenderTimesText = "-";
            }
            if (borrowerPersonsNull != 0) {
                borrowerPersonsText = "-";
            }
            if (hasMoreThan7DaysTimes == 0) {
                moreThan7DaysTimesText = "-";
            }
            if (lenderPersonsNull != 0) {
                lenderPersonsText = "-";
            }
            if (hasOverdueCurrentAmount == 0) {
                overdueCurrentAmountText = "-";
            }
            if (hasOverdueTimes == 0) {
                overdueTimesText = "-";
            }
            lenderAmountDisplay = lenderAmountNull != 0 ? "-" : lenderAmountText;
            if (hasBorrowerCurrentAmount == 0) {
                borrowerCurrentAmountText = "-";
            }
            if (hasOverdueCurrentTimes == 0) {
                overdueCurrentTimesText = "-";
            }
            if (hasLenderCurrentAmount == 0) {
                lenderCurrentAmountText = "-";
            }
            // The test is written the other way round: the formatted text is used while the marker
            // is 1, which holds unless the amount was null.
            moreThan7DaysAmountDisplay = hasMoreThan7DaysAmount != 0 ? moreThan7DaysAmountText : "-";
            if (hasOverdueAmount == 0) {
                overdueAmountText = "-";
            }
        } else {
            // Nothing from CreditMe was recomputed, so every text is null, and the setters guarded
            // by the same test are skipped.
            lenderAmountDisplay = null;
            borrowerAmountDisplay = null;
            borrowerPersonsText = null;
            borrowerCurrentAmountText = null;
            lenderCurrentAmountText = null;
            lenderTimesText = null;
            lenderPersonsText = null;
            overdueAmountText = null;
            overdueTimesText = null;
            borrowerTimesDisplay = null;
            moreThan7DaysAmountDisplay = null;
            moreThan7DaysTimesText = null;
            overdueCurrentAmountText = null;
            overdueCurrentTimesText = null;
        }
        // Only a CreditMe change or a full rebind touches the texts; a header-only pass leaves
        // whatever text each view already shows.
        if (creditMeTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.borrowerAmount, borrowerAmountDisplay);
            TextViewBindingAdapter.setText(this.lenderAmount, lenderAmountDisplay);
            TextViewBindingAdapter.setText(this.borrowerTimes, borrowerTimesDisplay);
            TextViewBindingAdapter.setText(this.lenderTimes, lenderTimesText);
            TextViewBindingAdapter.setText(this.borrowerPersons, borrowerPersonsText);
            TextViewBindingAdapter.setText(this.lenderPersons, lenderPersonsText);
            // borrowerTimesPercent now holds either the same-date value or "-", because it was
            // replaced in place when its marker was 1.
            TextViewBindingAdapter.setText(this.borrowerSameDatePercent, borrowerTimesPercent);
            TextViewBindingAdapter.setText(this.lenderSameDatePercent, lenderTimesPercentText);
            TextViewBindingAdapter.setText(this.borrowerCurrentAmount, borrowerCurrentAmountText);
            TextViewBindingAdapter.setText(this.lenderCurrentAmount, lenderCurrentAmountText);
            // The overdue amount percent goes to overdueAmountPercent, and the overdue times
            // percent goes to overduePercent.
            TextViewBindingAdapter.setText(this.overdueAmountPercent, overdueAmountPercentText);
            TextViewBindingAdapter.setText(this.overduePercent, overdueTimesPercentText);
            TextViewBindingAdapter.setText(this.overdueAmount, overdueAmountText);
            TextViewBindingAdapter.setText(this.overdueTimes, overdueTimesText);
            TextViewBindingAdapter.setText(this.moreThan7DaysAmount, moreThan7DaysAmountDisplay);
            TextViewBindingAdapter.setText(this.moreThan7DaysTimes, moreThan7DaysTimesText);
            TextViewBindingAdapter.setText(this.overdueCurrentAmount, overdueCurrentAmountText);
            TextViewBindingAdapter.setText(this.overdueCurrentTimes, overdueCurrentTimesText);
        }
        // In this class only invalidateAll, including the call in the constructor, sets bit 4, so
        // sizes are applied on the first pass and after each full invalidation, not on each
        // setCreditMe.
        if ((dirtyFlags & 4L) != 0L) {
            // The values follow one pattern per row: horizontal padding 30, row height 88, text
            // size 32 for labels and values, and 28 or 24 for section titles.
            SizeBindingAdapters.setTextSize(this.borrowerAmount, 32);
            SizeBindingAdapters.setTextSize(this.lenderAmount, 32);
            // Each divider gets a left margin of 30, the same value as the row padding next to it.
            SizeBindingAdapters.setMarginLeft(this.borrowerDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.borrowerTimesRow, 30);
            SizeBindingAdapters.setPaddingRight(this.borrowerTimesRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.borrowerTimesRow, 88);
            SizeBindingAdapters.setTextSize(this.borrowerTimesLabel, 32);
            SizeBindingAdapters.setTextSize(this.borrowerTimes, 32);
            SizeBindingAdapters.setTextSize(this.lenderTimes, 32);
            SizeBindingAdapters.setMarginLeft(this.lenderDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.lenderTimesRow, 30);
            SizeBindingAdapters.setPaddingRight(this.lenderTimesRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.lenderTimesRow, 88);
            SizeBindingAdapters.setTextSize(this.lenderTimesLabel, 32);
            // The section title gets margins on three sides, a left margin of 30 like the rows'
            // left padding, and a smaller text size of 28.
            SizeBindingAdapters.setMarginBottom(this.borrowerTitle, 16);
            SizeBindingAdapters.setMarginLeft(this.borrowerTitle, 30);
            SizeBindingAdapters.setMarginTop(this.borrowerTitle, 32);
            SizeBindingAdapters.setTextSize(this.borrowerTitle, 28);
            SizeBindingAdapters.setTextSize(this.borrowerPersons, 32);
            SizeBindingAdapters.setTextSize(this.lenderPersons, 32);
            SizeBindingAdapters.setMarginLeft(this.personsDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.personsRow, 30);
            SizeBindingAdapters.setPaddingRight(this.personsRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.personsRow, 88);
            SizeBindingAdapters.setTextSize(this.personsLabel, 32);
            SizeBindingAdapters.setTextSize(this.borrowerSameDatePercent, 32);
            SizeBindingAdapters.setTextSize(this.lenderSameDatePercent, 32);
            SizeBindingAdapters.setMarginLeft(this.sameDateDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.sameDateRow, 30);
            SizeBindingAdapters.setPaddingRight(this.sameDateRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.sameDateRow, 88);
            SizeBindingAdapters.setTextSize(this.sameDateLabel, 32);
            SizeBindingAdapters.setPaddingLeft(this.currentRow, 30);
            SizeBindingAdapters.setPaddingRight(this.currentRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.currentRow, 88);
            SizeBindingAdapters.setTextSize(this.borrowerCurrentAmount, 32);
            SizeBindingAdapters.setTextSize(this.lenderCurrentAmount, 32);
            SizeBindingAdapters.setMarginBottom(this.currentTitle, 16);
            SizeBindingAdapters.setMarginLeft(this.currentTitle, 30);
            SizeBindingAdapters.setMarginTop(this.currentTitle, 32);
            SizeBindingAdapters.setTextSize(this.currentTitle, 28);
            SizeBindingAdapters.setPaddingLeft(this.overdueRow, 30);
            SizeBindingAdapters.setPaddingRight(this.overdueRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.overdueRow, 88);
            SizeBindingAdapters.setMarginTop(this.overdueAmountLabel, 20);
            SizeBindingAdapters.setTextSize(this.overdueAmountLabel, 24);
            SizeBindingAdapters.setMarginTop(this.overdueTimesLabel, 20);
            SizeBindingAdapters.setTextSize(this.overdueTimesLabel, 24);
            SizeBindingAdapters.setMarginTop(this.overdueCurrentLabel, 20);
            SizeBindingAdapters.setTextSize(this.overdueCurrentLabel, 24);
            SizeBindingAdapters.setMarginLeft(this.overdueDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.overduePercentRow, 30);
            SizeBindingAdapters.setPaddingRight(this.overduePercentRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.overduePercentRow, 88);
            SizeBindingAdapters.setTextSize(this.overdueLabel, 32);
            SizeBindingAdapters.setMarginTop(this.overdueTitle, 20);
            SizeBindingAdapters.setTextSize(this.overdueTitle, 24);
            SizeBindingAdapters.setTextSize(this.overdueAmountPercent, 32);
            SizeBindingAdapters.setTextSize(this.overduePercent, 32);
            SizeBindingAdapters.setMarginLeft(this.overdueSectionDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.overdueTotalRow, 30);
            SizeBindingAdapters.setPaddingRight(this.overdueTotalRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.overdueTotalRow, 88);
            SizeBindingAdapters.setTextSize(this.moreLabel, 32);
            SizeBindingAdapters.setTextSize(this.overdueAmount, 32);
            SizeBindingAdapters.setTextSize(this.overdueTimes, 32);
            SizeBindingAdapters.setMarginLeft(this.moreDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.moreDaysRow, 30);
            SizeBindingAdapters.setPaddingRight(this.moreDaysRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.moreDaysRow, 88);
            SizeBindingAdapters.setTextSize(this.moreDaysLabel, 32);
            SizeBindingAdapters.setMarginTop(this.moreDaysTitle, 20);
            SizeBindingAdapters.setTextSize(this.moreDaysTitle, 24);
            SizeBindingAdapters.setTextSize(this.moreThan7DaysAmount, 32);
            SizeBindingAdapters.setTextSize(this.moreThan7DaysTimes, 32);
            SizeBindingAdapters.setMarginLeft(this.overdueCurrentDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.overdueCurrentRow, 30);
            SizeBindingAdapters.setPaddingRight(this.overdueCurrentRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.overdueCurrentRow, 88);
            SizeBindingAdapters.setTextSize(this.currentTimesLabel, 32);
            SizeBindingAdapters.setTextSize(this.overdueCurrentAmount, 32);
            SizeBindingAdapters.setTextSize(this.overdueCurrentTimes, 32);
            SizeBindingAdapters.setMarginTop(this.amountTitle, 20);
            SizeBindingAdapters.setTextSize(this.amountTitle, 24);
            SizeBindingAdapters.setMarginLeft(this.footerDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.footerRow, 30);
            SizeBindingAdapters.setPaddingRight(this.footerRow, 30);
            SizeBindingAdapters.setLayoutHeight(this.footerRow, 88);
            SizeBindingAdapters.setTextSize(this.footerLabel, 32);
        }
        // Runs the header's pending bindings on every pass, including a pass started only by bit 1
        // from onPersonalHeadChanged.
        executeBindingsOn(this.personalHead);
    }

    /**
     * Reports pending work if this binding has any dirty bit or the header does; the lock is
     * released before the header is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.personalHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 4 instead of OR-ing it in, which drops other pending bits. Bit 4 alone still makes
     * executeBindings redo every CreditMe text and all sizes, and the header is handled by
     * invalidating personalHead directly.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.personalHead.invalidateAll();
        // Schedules the pass instead of running executeBindings now, so several invalidations
        // before the pass lead to one rebind.
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the only observed field and belongs to the header; any other id reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPersonalHeadChanged((UserInfoBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The header binding follows the same lifecycle owner as this binding, so both react to the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.personalHead.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 3 and routes it through setCreditMe, so the dirty bit and the
     * rebind request are set. A null sets creditMe to null, while an object of another type under
     * id 3 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller this binding has no such
        // variable.
        if (3 != variableId) {
            return false;
        }
        setCreditMe((CreditMe) variable);
        return true;
    }
}
