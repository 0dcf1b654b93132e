/*
 * Binds a debt summary card that shows either what the user must repay or what the user is owed,
 * chosen by the role, together with a total and seven-day and thirty-day amounts. setRole sets bit
 * 0x1, setUser sets bit 0x2, and invalidateAll sets 0x4 for the fixed sizes. executeBindings
 * clears the flags, derives three label strings from the role and three amount strings from role
 * and user, then applies only the groups whose bits are set. Role and user may be set in either
 * order; whatever is null at bind time yields the collect labels or "-" amounts.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.entity.JueSe;
import com.evvitia.iousave.www.entity.User;
import com.evvitia.iousave.www.util.UtilMoney;

import java.math.BigDecimal;

public class UserDebtSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * The initial -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * the value with 0x4.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout headerCard;

    @NonNull
    private final LinearLayout detailCard;

    @NonNull
    private final TextView repayTitle;

    @NonNull
    private final TextView repayHint;

    @NonNull
    private final TextView collectHint;

    @NonNull
    private final View divider;

    @NonNull
    private final LinearLayout collectRow;

    @NonNull
    private final TextView collectAmount;

    @NonNull
    private final TextView sevenDayAmount;

    @NonNull
    private final TextView thirtyDayAmount;

    @Nullable
    private User user;

    @Nullable
    private JueSe role;

    public UserDebtSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.headerCard = (LinearLayout) bindings[0];
        this.headerCard.setTag(null);
        this.detailCard = (LinearLayout) bindings[1];
        this.detailCard.setTag(null);
        this.repayTitle = (TextView) bindings[2];
        this.repayTitle.setTag(null);
        this.repayHint = (TextView) bindings[3];
        this.repayHint.setTag(null);
        this.collectHint = (TextView) bindings[4];
        this.collectHint.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.collectRow = (LinearLayout) bindings[6];
        this.collectRow.setTag(null);
        this.collectAmount = (TextView) bindings[7];
        this.collectAmount.setTag(null);
        this.sevenDayAmount = (TextView) bindings[8];
        this.sevenDayAmount.setTag(null);
        this.thirtyDayAmount = (TextView) bindings[9];
        this.thirtyDayAmount.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x4 only. The label and amount blocks still run,
        // because their masks 0x5 and 0x7 both include 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 14 and 19 map to role and user. Any other id returns false without touching state,
        // and a value of the wrong type under either id fails the cast.
        if (14 == variableId) {
            setRole((JueSe) variable);
        }
        else if (19 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRole(@Nullable JueSe Role) {
        this.role = Role;
        synchronized(this) {
            // Bit 0x1 marks the role, which both the labels (mask 0x5) and the amounts (mask 0x7)
            // depend on.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setUser(@Nullable User User) {
        this.user = User;
        synchronized(this) {
            // Bit 0x2 marks the user, which feeds only the amounts, so a user change alone leaves
            // the label text as it is.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are read outside the lock, so one pass may combine a role and a user set at
        // different times.
        JueSe roleJavaLangObjectNull = role;
        User userJavaLangObjectNull = user;
        boolean roleIsBorrow = false;
        java.lang.String roleIsRepayTitle = null;
        java.lang.String roleIsRepayHint = null;
        java.lang.String roleIsCollectHint = null;
        java.lang.String totalAmountStrLine = null;
        java.lang.String amountInDayStrLine = null;
        java.lang.String amountInMonthStrLine = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Compares by identity with JueSe.borrow. A null role counts as not borrowing, so it
            // selects the collect labels and the collect amounts.
            roleIsBorrow = roleJavaLangObjectNull == JueSe.borrow;
            // Labels are looked up only for a role change or a full rebind. For example, setUser
            // alone gives dirtyFlags 0x2, and 0x2 & 0x5 is 0, so the three strings stay null and
            // the matching setText block is skipped, which keeps the old text.
            if ((dirtyFlags & 0x5L) != 0) {
                // Each string is resolved through the resources of the view that will show it. A
                // borrower gets the first string of each pair.
                roleIsRepayTitle = roleIsBorrow ? this.repayTitle.getResources().getString(R.string.debt_1)
                        : this.repayTitle.getResources().getString(R.string.debt_10);
                roleIsRepayHint = roleIsBorrow ? this.repayHint.getResources().getString(R.string.debt_2)
                        : this.repayHint.getResources().getString(R.string.debt_11);
                roleIsCollectHint = roleIsBorrow ? this.collectHint.getResources().getString(R.string.debt_3)
                        : this.collectHint.getResources().getString(R.string.debt_12);
            }
            // a borrower sees the amounts to repay, anyone else the amounts to collect; missing amounts show "-"
            if (roleIsBorrow) {
                // A null user gives null amounts here, which the lines below turn into "-".
                BigDecimal userNeedRepayAmount = userJavaLangObjectNull != null ? userJavaLangObjectNull.getNeedRepayAmount() : null;
                BigDecimal userNeedRepayAmountIn7Days = userJavaLangObjectNull != null ? userJavaLangObjectNull.getNeedRepayAmountIn7Days() : null;
                BigDecimal userNeedRepayAmountIn30Days = userJavaLangObjectNull != null ? userJavaLangObjectNull.getNeedRepayAmountIn30Days() : null;
                // Each present amount passes through UtilMoney.keepNDecimalPlaces with 0 and 4
                // before the "元" suffix is appended, so a null amount ends up as "-元".
                totalAmountStrLine = (userNeedRepayAmount == null ? "-"
                        : UtilMoney.keepNDecimalPlaces(userNeedRepayAmount, Integer.valueOf(0), 4)) + "元";
                amountInDayStrLine = (userNeedRepayAmountIn7Days == null ? "-"
                        : UtilMoney.keepNDecimalPlaces(userNeedRepayAmountIn7Days, Integer.valueOf(0), 4)) + "元";
                amountInMonthStrLine = (userNeedRepayAmountIn30Days == null ? "-"
                        : UtilMoney.keepNDecimalPlaces(userNeedRepayAmountIn30Days, Integer.valueOf(0), 4)) + "元";
            }
            else {
                // Handles null the same way as the borrower branch, but reads the three collect
                // getters instead of the repay ones.
                BigDecimal userNeedCollectAmount = userJavaLangObjectNull != null ? userJavaLangObjectNull.getNeedCollectAmount() : null;
                BigDecimal userNeedCollectAmountIn7Days = userJavaLangObjectNull != null ? userJavaLangObjectNull.getNeedCollectAmountIn7Days() : null;
                BigDecimal userNeedCollectAmountIn30Days = userJavaLangObjectNull != null ? userJavaLangObjectNull.getNeedCollectAmountIn30Days() : null;
                totalAmountStrLine = (userNeedCollectAmount == null ? "-"
                        : UtilMoney.keepNDecimalPlaces(userNeedCollectAmount, Integer.valueOf(0), 4)) + "元";
                amountInDayStrLine = (userNeedCollectAmountIn7Days == null ? "-"
                        : UtilMoney.keepNDecimalPlaces(userNeedCollectAmountIn7Days, Integer.valueOf(0), 4)) + "元";
                amountInMonthStrLine = (userNeedCollectAmountIn30Days == null ? "-"
                        : UtilMoney.keepNDecimalPlaces(userNeedCollectAmountIn30Days, Integer.valueOf(0), 4)) + "元";
            }
        }
        // The fixed margins, heights and text sizes are applied only on the first pass and after
        // invalidateAll, never on a role or user change.
        if ((dirtyFlags & 0x4L) != 0) {

                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.detailCard, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.detailCard, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.detailCard, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.repayTitle, 10);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.repayTitle, 24);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.repayHint, 10);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.repayHint, 24);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.collectHint, 10);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.collectHint, 24);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.divider, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.collectRow, 88);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.collectRow, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.collectRow, 30);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.collectAmount, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.sevenDayAmount, 32);
                com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.thirtyDayAmount, 32);
        }
        // Uses the same mask as the lookup above, so setText never writes the null labels left by
        // a user-only pass.
        if ((dirtyFlags & 0x5L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.repayTitle, roleIsRepayTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.repayHint, roleIsRepayHint);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.collectHint, roleIsCollectHint);
        }
        // Mask 0x7 means a role change, a user change or a full rebind rewrites all three amounts.
        // For example, setRole(JueSe.borrow) with no user set shows "-元" in each of the three
        // views.
        if ((dirtyFlags & 0x7L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.collectAmount, totalAmountStrLine);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.sevenDayAmount, amountInDayStrLine);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.thirtyDayAmount, amountInMonthStrLine);
        }
    }
}
