/*
 * Binds one IOU object onto a fixed detail layout of labelled text rows, a bottom section, a
 * progress bar and an action button. setIou stores the object and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. Both request a rebind, after which the data-binding runtime calls
 * executeBindings, and that method snapshots and clears the flags under the object lock.
 * executeBindings widens the snapshot with per-field bits that decide which getters to read and
 * which texts to format, puts "-" in place of any missing value, and writes the texts, the bottom
 * margin and the repay row's visibility, while sizes, margins and paddings are applied only on a
 * 0x2 pass.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.entity.IOU;
import com.evvitia.iousave.www.util.BindingAdapterOthers;
import com.evvitia.iousave.www.util.UtilDate;
import com.evvitia.iousave.www.widget.ButtonIOU;
import com.evvitia.iousave.www.widget.IOUStatus;
import com.priledor.binding.adapter.SizeBindingAdapters;

import java.math.BigDecimal;

public class IouDetailBinding3 extends ViewDataBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views found by id rather than by binding tag: view2
     * goes to slot 50 (the action button) and pb to slot 51 (the progress bar).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvitia.iousave.www.R.id.view2, 50);
        sViewsWithIds.put(com.evvitia.iousave.www.R.id.pb, 51);
    }

    /**
     * Current IOU shown by the layout; it may be null, and executeBindings then renders every
     * field as "-".
     */
    @Nullable
    private IOU mIou;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs. After that only bits 0x1 and 0x2 are set by this class, and reads and
     * writes go through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Public views can be reached by callers through the binding, while the private mboundView
     * fields are only written by executeBindings.
     */
    @NonNull
    public final TextView borrowerNameText;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final TextView lenderNameText;

    /**
     * The number in each mboundView name matches its index in the bindings array the constructor
     * reads.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    @NonNull
    private final View mboundView11;

    @NonNull
    private final RelativeLayout mboundView12;

    @NonNull
    private final TextView mboundView13;

    @NonNull
    private final TextView mboundView14;

    @NonNull
    private final RelativeLayout mboundView15;

    @NonNull
    private final TextView mboundView16;

    @NonNull
    private final TextView mboundView17;

    @NonNull
    private final RelativeLayout mboundView18;

    @NonNull
    private final TextView mboundView19;

    @NonNull
    private final RelativeLayout mboundView2;

    @NonNull
    private final TextView mboundView20;

    @NonNull
    private final RelativeLayout mboundView21;

    @NonNull
    private final TextView mboundView22;

    @NonNull
    private final TextView mboundView23;

    @NonNull
    private final RelativeLayout mboundView24;

    @NonNull
    private final TextView mboundView25;

    @NonNull
    private final TextView mboundView26;

    @NonNull
    private final RelativeLayout mboundView27;

    @NonNull
    private final TextView mboundView28;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final RelativeLayout mboundView30;

    @NonNull
    private final TextView mboundView31;

    @NonNull
    private final View mboundView33;

    @NonNull
    private final RelativeLayout mboundView34;

    @NonNull
    private final TextView mboundView35;

    @NonNull
    private final TextView mboundView36;

    @NonNull
    private final RelativeLayout mboundView37;

    @NonNull
    private final TextView mboundView38;

    @NonNull
    private final TextView mboundView39;

    @NonNull
    private final TextView mboundView4;

    @NonNull
    private final RelativeLayout mboundView40;

    @NonNull
    private final TextView mboundView41;

    @NonNull
    private final TextView mboundView42;

    @NonNull
    private final LinearLayout mboundView43;

    @NonNull
    private final TextView mboundView45;

    @NonNull
    private final RelativeLayout mboundView47;

    @NonNull
    private final TextView mboundView48;

    @NonNull
    private final TextView mboundView49;

    @NonNull
    private final RelativeLayout mboundView5;

    @NonNull
    private final TextView mboundView6;

    @NonNull
    private final RelativeLayout mboundView8;

    @NonNull
    private final TextView mboundView9;

    /**
     * Receives only the static sizing on the 0x2 pass; no IOU data is written to it.
     */
    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextView textView32;

    /**
     * Filled from slot 51 through the id map and never touched by executeBindings.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled from slot 50 through the id map; executeBindings never sets its text or state.
     */
    @NonNull
    public final ButtonIOU actionButton;

    public IouDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class this binding observes no local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Walks the view tree under root and returns 52 slots indexed by binding position, with
        // root in slot 0 and the id-mapped views in slots 50 and 51.
        final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
        this.borrowerNameText = (TextView) bindings[10];
        // Clears the binding tag that was used to locate the view, so the view's tag is free
        // again; the same is done for every tag-located view below.
        this.borrowerNameText.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[44];
        this.bottomLayout.setTag(null);
        this.bottomText = (TextView) bindings[46];
        this.bottomText.setTag(null);
        this.lenderNameText = (TextView) bindings[7];
        this.lenderNameText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (RelativeLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (RelativeLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (RelativeLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView45 = (TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView47 = (RelativeLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView29 = (TextView) bindings[29];
        this.textView29.setTag(null);
        this.textView32 = (TextView) bindings[32];
        this.textView32.setTag(null);
        // Slots 50 and 51 were located by id, so they have no binding tag to clear.
        this.progressBar = (ProgressBar) bindings[51];
        this.actionButton = (ButtonIOU) bindings[50];
        // Marks the root view as owned by this binding.
        setRootTag(root);
        // Schedules the first full pass, which applies static sizes and shows "-" in every row
        // until an IOU is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, rather than ORs, the flags, so a pending 0x1 is dropped; 0x2 alone
                // already takes every IOU branch in executeBindings because those check dirtyFlags
                // & 0x3.
                mDirtyFlags = 0x2L;
        }
        // Only schedules the rebind; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can see it was not handled.
        if (5 == variableId) {
            setIou((IOU) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIou(@Nullable IOU Iou) {
        // Assigned outside the lock; executeBindings reads mIou once into a local, so one pass
        // sees a single IOU.
        this.mIou = Iou;
        synchronized(this) {
            // ORs bit 0x1 so that an earlier pending 0x2 (full restyle) survives this update.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 5 changed, then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together means a setIou that arrives during this pass
        // queues a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IOU iou = mIou;
        // 0x1L: iou changed, 0x2L: initial binding
        long iouDirty = dirtyFlags & 0x3L;
        // Unlike the other missing flags, this one starts at 1 and is only overwritten for a
        // non-null IOU, so a null IOU leaves the interest rate marked missing.
        int interestRateMissing = 1;
        int endDateMissing = 0;
        int repayRowVisibility;
        int bottomMargin;
        int iouIsNull;
        // With neither 0x1 nor 0x2 set, the IOU branches are skipped, the zeros set in the else
        // branch apply, and no text is written this pass.
        if (iouDirty != 0L) {
            // Repaid state is decided by comparing the status string with the enum constant's
            // name, not with an enum value.
            String repaidName = IOUStatus.REPAID.name();
            String iouStatus;
            if (iou != null) {
                iouStatus = iou.getStatus();
            } else {
                iouStatus = null;
            }
            if (iou == null) {
                iouIsNull = 1;
            } else {
                iouIsNull = 0;
            }
            if (iouDirty != 0L) {
                long nullFlags;
                long nullFlagsHigh;
                if (iouIsNull != 0) {
                    // For a null IOU these bits do not overlap any bit that the eleven getter
                    // blocks below test, so every getter is skipped and each per-field null flag
                    // stays 0.
                    nullFlags = dirtyFlags | 8L | 0x200L | 0x800L | 0x2000L | 0x80000L | 0x800000L | 0x2000000L
                            | 0x8000000L | 0x800000000L | 0x8000000000L;
                    nullFlagsHigh = 562949953421312L;
                } else {
                    // For a non-null IOU this sets exactly the bits tested by the eleven getter
                    // blocks below (end date, usage type, borrower, lender, repay date, create
                    // time, amount, status text, number, begin date; 0x1000000000000 for the
                    // interest rate), so each getter runs once.
                    nullFlags = dirtyFlags | 4L | 0x100L | 0x400L | 0x1000L | 0x40000L | 0x400000L | 0x1000000L
                            | 0x4000000L | 0x400000000L | 0x4000000000L;
                    nullFlagsHigh = 281474976710656L;
                }
                dirtyFlags = nullFlags | nullFlagsHigh;
            }
            boolean isRepaid;
            if (iouStatus != null) {
                // For example, a status of "REPAID" matches IOUStatus.REPAID.name() and gives
                // true; null or any other status gives false.
                isRepaid = iouStatus.equals(repaidName);
            } else {
                isRepaid = false;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                long repaidFlags;
                long repaidFlagsHigh;
                if (isRepaid) {
                    repaidFlags = dirtyFlags | 0x80000000L;
                    repaidFlagsHigh = 8796093022208L;
                } else {
                    repaidFlags = dirtyFlags | 0x40000000L;
                    repaidFlagsHigh = 4398046511104L;
                }
                dirtyFlags = repaidFlags | repaidFlagsHigh;
            }
            // A repaid IOU gets bottom margin 0 and repayRowVisibility 0 (View.VISIBLE), while any
            // other IOU gets margin 30 and 8 (View.GONE).
            bottomMargin = isRepaid ? 0 : 30;
            // repay date row is only shown for repaid IOUs
            repayRowVisibility = isRepaid ? 0 : 8;
        } else {
            repayRowVisibility = 0;
            bottomMargin = 0;
            iouIsNull = 0;
        }
        String iouEndDate;
        int endDateNull;
        // Each block below reads one getter only if its gate bit was set above, and records
        // whether the result is null; otherwise the value is null and the flag is 0.
        if ((dirtyFlags & 0x4L) != 0L) {
            if (iou != null) {
                iouEndDate = iou.getEndDate();
            } else {
                iouEndDate = null;
            }
            if (iouEndDate == null) {
                endDateNull = 1;
            } else {
                endDateNull = 0;
            }
        } else {
            iouEndDate = null;
            endDateNull = 0;
        }
        Float iouInterestRate;
        int interestRateNull;
        // The interest rate is a boxed Float, so a null rate is handled like a missing string.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            if (iou != null) {
                iouInterestRate = iou.getInterestRate();
            } else {
                iouInterestRate = null;
            }
            if (iouInterestRate == null) {
                interestRateNull = 1;
            } else {
                interestRateNull = 0;
            }
        } else {
            iouInterestRate = null;
            interestRateNull = 0;
        }
        BigDecimal iouAmount;
        int amountMissing;
        // The amount is a BigDecimal; a null value is later shown as "-" and not as "¥null".
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (iou != null) {
                iouAmount = iou.getAmount();
            } else {
                iouAmount = null;
            }
            if (iouAmount == null) {
                amountMissing = 1;
            } else {
                amountMissing = 0;
            }
        } else {
            iouAmount = null;
            amountMissing = 0;
        }
        int noMissing;
        String iouNo;
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (iou != null) {
                iouNo = iou.getNo();
            } else {
                iouNo = null;
            }
            if (iouNo == null) {
                noMissing = 1;
            } else {
                noMissing = 0;
            }
        } else {
            iouNo = null;
            noMissing = 0;
        }
        String iouRepayDate;
        int repayDateMissing;
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (iou != null) {
                iouRepayDate = iou.getRepayDate();
            } else {
                iouRepayDate = null;
            }
            if (iouRepayDate == null) {
                repayDateMissing = 1;
            } else {
                repayDateMissing = 0;
            }
        } else {
            iouRepayDate = null;
            repayDateMissing = 0;
        }
        int usageTypeMissing;
        String iouUsageType;
        if ((dirtyFlags & 0x100L) != 0L) {
            if (iou != null) {
                iouUsageType = iou.getUsageType();
            } else {
                iouUsageType = null;
            }
            if (iouUsageType == null) {
                usageTypeMissing = 1;
            } else {
                usageTypeMissing = 0;
            }
        } else {
            iouUsageType = null;
            usageTypeMissing = 0;
        }
        String iouBeginDate;
        int beginDateMissing;
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (iou != null) {
                iouBeginDate = iou.getBeginDate();
            } else {
                iouBeginDate = null;
            }
            if (iouBeginDate == null) {
                beginDateMissing = 1;
            } else {
                beginDateMissing = 0;
            }
        } else {
            iouBeginDate = null;
            beginDateMissing = 0;
        }
        int borrowerNameMissing;
        String iouBorrowerName;
        if ((dirtyFlags & 0x400L) != 0L) {
            if (iou != null) {
                iouBorrowerName = iou.getBorrowerName();
            } else {
                iouBorrowerName = null;
            }
            if (iouBorrowerName == null) {
                borrowerNameMissing = 1;
            } else {
                borrowerNameMissing = 0;
            }
        } else {
            iouBorrowerName = null;
            borrowerNameMissing = 0;
        }
        int lenderNameMissing;
        String iouLenderName;
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (iou != null) {
                iouLenderName = iou.getLenderName();
            } else {
                iouLenderName = null;
            }
            if (iouLenderName == null) {
                lenderNameMissing = 1;
            } else {
                lenderNameMissing = 0;
            }
        } else {
            iouLenderName = null;
            lenderNameMissing = 0;
        }
        int statusDescMissing;
        String iouStatusDesc;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (iou != null) {
                iouStatusDesc = iou.getStatusDesc();
            } else {
                iouStatusDesc = null;
            }
            if (iouStatusDesc == null) {
                statusDescMissing = 1;
            } else {
                statusDescMissing = 0;
            }
        } else {
            iouStatusDesc = null;
            statusDescMissing = 0;
        }
        String iouCreateTime;
        int createTimeMissing;
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (iou != null) {
                iouCreateTime = iou.getCreateTime();
            } else {
                iouCreateTime = null;
            }
            if (iouCreateTime == null) {
                createTimeMissing = 1;
            } else {
                createTimeMissing = 0;
            }
        } else {
            iouCreateTime = null;
            createTimeMissing = 0;
        }
        // Flags are recomputed from the widened dirtyFlags, but the low two bits are unchanged, so
        // this matches iouDirty.
        long iouDirtyAfterRead = dirtyFlags & 0x3L;
        if (iouDirtyAfterRead != 0L) {
            // a missing IOU counts as every value missing
            if (iouIsNull != 0) {
                endDateMissing = 1;
            } else {
                // For a non-null IOU, the end date counts as missing only when its getter returned
                // null.
                endDateMissing = endDateNull;
            }
            if (iouIsNull != 0) {
                usageTypeMissing = 1;
            }
            if (iouIsNull != 0) {
                borrowerNameMissing = 1;
            }
            if (iouIsNull != 0) {
                lenderNameMissing = 1;
            }
            if (iouIsNull != 0) {
                repayDateMissing = 1;
            }
            if (iouIsNull != 0) {
                createTimeMissing = 1;
            }
            if (iouIsNull != 0) {
                amountMissing = 1;
            }
            if (iouIsNull != 0) {
                statusDescMissing = 1;
            }
            if (iouIsNull != 0) {
                noMissing = 1;
            }
            if (iouIsNull != 0) {
                beginDateMissing = 1;
            }
            // The interest rate is handled in reverse: it keeps its starting 1 for a null IOU and
            // takes the getter's null flag otherwise.
            if (iouIsNull == 0) {
                interestRateMissing = interestRateNull;
            }
            if (iouDirtyAfterRead != 0L) {
                // Each missing flag chooses between two bits, and the "present" bit gates the
                // formatting step below. For example, an end date that is present sets 16 (0x10),
                // so the date is then passed to UtilDate.dateFormat.
                dirtyFlags |= endDateMissing != 0 ? 32L : 16L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // Bit 268435456 (0x10000000) marks a present usage type and lets the getter be
                // read again below.
                dirtyFlags |= usageTypeMissing != 0 ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= borrowerNameMissing != 0 ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= lenderNameMissing != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= repayDateMissing != 0 ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= createTimeMissing != 0 ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // Bit 1099511627776 (0x10000000000) marks a present amount and enables the
                // ¥-prefixed amount text.
                dirtyFlags |= amountMissing != 0 ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= statusDescMissing != 0 ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= noMissing != 0 ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= beginDateMissing != 0 ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // Bit 70368744177664 (0x400000000000) marks a present rate and enables the percent
                // text.
                dirtyFlags |= interestRateMissing != 0 ? 140737488355328L : 70368744177664L;
            }
        } else {
            // When the IOU bits are clear, nothing is written later, so these zeros only satisfy
            // definite assignment.
            createTimeMissing = 0;
            repayDateMissing = 0;
            lenderNameMissing = 0;
            borrowerNameMissing = 0;
            usageTypeMissing = 0;
            amountMissing = 0;
            interestRateMissing = 0;
            noMissing = 0;
            beginDateMissing = 0;
            statusDescMissing = 0;
        }
        // Dates are passed to UtilDate.dateFormat with an ISO-style source pattern and a date-only
        // target pattern; the text is built only when the present bit is set and is null
        // otherwise.
        String endDateText = (dirtyFlags & 0x10L) != 0L
                ? UtilDate.dateFormat(iou != null ? iou.getEndDate() : iouEndDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd") : null;
        // String concatenation renders the Float, so a rate of 3.5 becomes "3.5%".
        String interestRateText = (dirtyFlags & 0x400000000000L) != 0L
                ? (iou != null ? iou.getInterestRate() : iouInterestRate) + "%" : null;
        // Concatenation uses BigDecimal.toString, so an amount of 100.50 becomes "¥100.50" with
        // its scale kept.
        String amountText = (dirtyFlags & 0x10000000000L) != 0L
                ? "\u00a5" + (iou != null ? iou.getAmount() : iouAmount) : null;
        // Plain string fields are read again from the IOU when their present bit is set; otherwise
        // they keep the value from the gated read above.
        if ((dirtyFlags & 0x100000000000L) != 0L && iou != null) {
            iouNo = iou.getNo();
        }
        String repayDateText = (dirtyFlags & 0x100000L) != 0L
                ? UtilDate.dateFormat(iou != null ? iou.getRepayDate() : iouRepayDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd") : null;
        if ((dirtyFlags & 0x10000000L) != 0L && iou != null) {
            iouUsageType = iou.getUsageType();
        }
        String beginDateText = (dirtyFlags & 0x10000L) != 0L
                ? UtilDate.dateFormat(iou != null ? iou.getBeginDate() : iouBeginDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd") : null;
        if ((dirtyFlags & 0x100000000L) != 0L && iou != null) {
            iouBorrowerName = iou.getBorrowerName();
        }
        if ((dirtyFlags & 0x40L) != 0L && iou != null) {
            iouLenderName = iou.getLenderName();
        }
        if ((dirtyFlags & 0x4000L) != 0L && iou != null) {
            iouStatusDesc = iou.getStatusDesc();
        }
        // The creation time goes through the same date conversion as the other date rows.
        String createTimeText = (dirtyFlags & 0x1000000000L) != 0L
                ? UtilDate.dateFormat(iou != null ? iou.getCreateTime() : iouCreateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd") : null;
        // Everything from here on depends only on the IOU bits, so a pass where only those bits
        // are clear writes no text at all.
        long iouDirtyFinal = dirtyFlags & 0x3L;
        String endDateDisplay;
        String repayDateDisplay;
        if (iouDirtyFinal != 0L) {
            // missing values are shown as "-"
            endDateDisplay = endDateMissing != 0 ? "-" : endDateText;
            // Missing fields are replaced here, after formatting, so "-" is never passed to the
            // date formatter or given a ¥ or % added to it.
            if (lenderNameMissing != 0) {
                iouLenderName = "-";
            }
            if (statusDescMissing != 0) {
                iouStatusDesc = "-";
            }
            if (beginDateMissing != 0) {
                beginDateText = "-";
            }
            repayDateDisplay = repayDateMissing != 0 ? "-" : repayDateText;
            if (usageTypeMissing != 0) {
                iouUsageType = "-";
            }
            if (borrowerNameMissing != 0) {
                iouBorrowerName = "-";
            }
            if (createTimeMissing != 0) {
                createTimeText = "-";
            }
            if (amountMissing != 0) {
                amountText = "-";
            }
            if (noMissing != 0) {
                iouNo = "-";
            }
            if (interestRateMissing != 0) {
                interestRateText = "-";
            }
        } else {
            // These nulls are never written, because the writes below need the same condition.
            iouBorrowerName = null;
            iouLenderName = null;
            beginDateText = null;
            endDateDisplay = null;
            interestRateText = null;
            iouUsageType = null;
            iouStatusDesc = null;
            createTimeText = null;
            amountText = null;
            iouNo = null;
            repayDateDisplay = null;
        }
        if (iouDirtyFinal != 0L) {
            // Sets each row's text; the base TextView adapter skips the update when the text has
            // not changed.
            TextViewBindingAdapter.setText(this.borrowerNameText, iouBorrowerName);
            // The bottom margin depends on the repaid state, so it is set on every IOU pass; its
            // top margin and paddings are static and set below.
            SizeBindingAdapters.setMarginBottom(this.bottomLayout, bottomMargin);
            TextViewBindingAdapter.setText(this.lenderNameText, iouLenderName);
            TextViewBindingAdapter.setText(this.mboundView14, beginDateText);
            TextViewBindingAdapter.setText(this.mboundView17, endDateDisplay);
            TextViewBindingAdapter.setText(this.mboundView20, interestRateText);
            // The principal-and-interest row receives the whole IOU, which may be null, and not a
            // prepared string, so its formatting and null handling live in BindingAdapterOthers.
            BindingAdapterOthers.principalAndInterest(this.mboundView23, iou);
            TextViewBindingAdapter.setText(this.mboundView26, iouUsageType);
            TextViewBindingAdapter.setText(this.mboundView36, iouStatusDesc);
            TextViewBindingAdapter.setText(this.mboundView39, createTimeText);
            TextViewBindingAdapter.setText(this.mboundView4, amountText);
            TextViewBindingAdapter.setText(this.mboundView42, iouNo);
            // Only a repaid IOU shows the repay-date row; the row's date text is still set even
            // while the row is hidden.
            this.mboundView47.setVisibility(repayRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView49, repayDateDisplay);
        }
        // Static sizes, margins and paddings are applied only on an invalidateAll pass; setIou
        // alone never sets them again.
        if ((dirtyFlags & 0x2L) != 0) {
            // Values are passed straight to SizeBindingAdapters, which decides their units and
            // scaling.
            SizeBindingAdapters.setTextSize(this.borrowerNameText, 28);
            SizeBindingAdapters.setMarginTop(this.bottomLayout, 30);
            SizeBindingAdapters.setPaddingLeft(this.bottomLayout, 30);
            SizeBindingAdapters.setPaddingRight(this.bottomLayout, 30);
            SizeBindingAdapters.setTextSize(this.bottomText, 28);
            SizeBindingAdapters.setTextSize(this.lenderNameText, 28);
            SizeBindingAdapters.setMarginTop(this.mboundView1, 40);
            SizeBindingAdapters.setMarginLeft(this.mboundView11, 30);
            SizeBindingAdapters.setMarginLeft(this.mboundView12, 30);
            SizeBindingAdapters.setMarginRight(this.mboundView12, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView12, 40);
            SizeBindingAdapters.setTextSize(this.mboundView13, 30);
            SizeBindingAdapters.setTextSize(this.mboundView14, 28);
            SizeBindingAdapters.setMarginLeft(this.mboundView15, 30);
            SizeBindingAdapters.setMarginRight(this.mboundView15, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView15, 20);
            SizeBindingAdapters.setTextSize(this.mboundView16, 30);
            SizeBindingAdapters.setTextSize(this.mboundView17, 28);
            SizeBindingAdapters.setMarginLeft(this.mboundView18, 30);
            SizeBindingAdapters.setMarginRight(this.mboundView18, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView18, 20);
            SizeBindingAdapters.setTextSize(this.mboundView19, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView2, 40);
            SizeBindingAdapters.setPaddingLeft(this.mboundView2, 30);
            SizeBindingAdapters.setPaddingRight(this.mboundView2, 30);
            // Fixes the height of the top header row, in the same units as the other size values.
            SizeBindingAdapters.setLayoutHeight(this.mboundView2, 110);
            SizeBindingAdapters.setTextSize(this.mboundView20, 28);
            SizeBindingAdapters.setMarginLeft(this.mboundView21, 30);
            SizeBindingAdapters.setMarginRight(this.mboundView21, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView21, 20);
            SizeBindingAdapters.setTextSize(this.mboundView22, 30);
            SizeBindingAdapters.setTextSize(this.mboundView23, 28);
            SizeBindingAdapters.setMarginLeft(this.mboundView24, 30);
            SizeBindingAdapters.setMarginRight(this.mboundView24, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView24, 20);
            SizeBindingAdapters.setTextSize(this.mboundView25, 30);
            SizeBindingAdapters.setTextSize(this.mboundView26, 28);
            SizeBindingAdapters.setMarginLeft(this.mboundView27, 30);
            SizeBindingAdapters.setMarginRight(this.mboundView27, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView27, 20);
            SizeBindingAdapters.setTextSize(this.mboundView28, 30);
            SizeBindingAdapters.setTextSize(this.mboundView3, 30);
            SizeBindingAdapters.setMarginLeft(this.mboundView30, 30);
            SizeBindingAdapters.setMarginRight(this.mboundView30, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView30, 20);
            SizeBindingAdapters.setTextSize(this.mboundView31, 30);
            SizeBindingAdapters.setMarginBottom(this.mboundView33, 40);
            SizeBindingAdapters.setMarginLeft(this.mboundView33, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView33, 40);
            SizeBindingAdapters.setMarginLeft(this.mboundView34, 30);
            SizeBindingAdapters.setMarginRight(this.mboundView34, 30);
            SizeBindingAdapters.setTextSize(this.mboundView35, 30);
            SizeBindingAdapters.setTextSize(this.mboundView36, 28);
            SizeBindingAdapters.setMarginLeft(this.mboundView37, 30);
            SizeBindingAdapters.setMarginRight(this.mboundView37, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView37, 20);
            SizeBindingAdapters.setTextSize(this.mboundView38, 30);
            SizeBindingAdapters.setTextSize(this.mboundView39, 28);
            // The amount row uses the largest text size in the layout, 48, against 28 or 30 for
            // the other rows.
            SizeBindingAdapters.setTextSize(this.mboundView4, 48);
            SizeBindingAdapters.setMarginBottom(this.mboundView40, 40);
            SizeBindingAdapters.setMarginLeft(this.mboundView40, 30);
            SizeBindingAdapters.setMarginRight(this.mboundView40, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView40, 20);
            SizeBindingAdapters.setTextSize(this.mboundView41, 30);
            SizeBindingAdapters.setTextSize(this.mboundView42, 28);
            SizeBindingAdapters.setMarginTop(this.mboundView43, 40);
            SizeBindingAdapters.setTextSize(this.mboundView45, 30);
            // The repay row gets margins on all four sides because it is the last row of the card
            // and can be hidden.
            SizeBindingAdapters.setMarginBottom(this.mboundView47, 30);
            SizeBindingAdapters.setMarginLeft(this.mboundView47, 30);
            SizeBindingAdapters.setMarginRight(this.mboundView47, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView47, 30);
            SizeBindingAdapters.setTextSize(this.mboundView48, 30);
            SizeBindingAdapters.setTextSize(this.mboundView49, 28);
            SizeBindingAdapters.setPaddingLeft(this.mboundView5, 30);
            SizeBindingAdapters.setPaddingRight(this.mboundView5, 30);
            SizeBindingAdapters.setTextSize(this.mboundView6, 30);
            SizeBindingAdapters.setMarginBottom(this.mboundView8, 40);
            SizeBindingAdapters.setMarginTop(this.mboundView8, 20);
            SizeBindingAdapters.setPaddingLeft(this.mboundView8, 30);
            SizeBindingAdapters.setPaddingRight(this.mboundView8, 30);
            SizeBindingAdapters.setTextSize(this.mboundView9, 30);
            SizeBindingAdapters.setTextSize(this.textView29, 28);
            // The two labels have a fixed height of 40 besides their text size.
            SizeBindingAdapters.setLayoutHeight(this.textView29, 40);
            SizeBindingAdapters.setTextSize(this.textView32, 28);
            SizeBindingAdapters.setLayoutHeight(this.textView32, 40);
        }
    }
}
