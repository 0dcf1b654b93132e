/*
 * Binds an IOU record and the current user to an IOU detail form built from 13 tagged views.
 * setIou and setUser, or setVariable with id 12 or 7, store the object, set dirty bit 0x2 or 0x1,
 * notify the property change and request a rebind, while invalidateAll sets bit 0x4.
 * executeBindings then fills the lender and amount inputs from the IOU, fills the summary text
 * with the borrower name or, when that name is null or empty, the user's name, and on bit 0x4
 * applies fixed sizes through SizeBindingAdapters.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.iousave.www.entity.IOU;
import com.evvitia.iousave.www.entity.User;
import com.evvitia.iousave.www.util.UtilMoney;
import com.priledor.binding.adapter.SizeBindingAdapters;

import java.math.BigDecimal;

public class IouDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Every view carries a binding tag, so neither an include table nor an id table is needed.
        includedLayouts = null;
        viewIds = null;
    }

    @NonNull
    public final android.widget.EditText lenderInput;
    @NonNull
    public final android.widget.EditText amountInput;
    @Nullable
    private IOU iou;
    @Nullable
    private User user;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = 0xffffffffffffffffL;


    public IouDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: the IOU and user are held as plain objects, and onFieldChange returns
        // false for every change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIds);
        this.lenderInput = ((android.widget.EditText) bindings[8]);
        this.lenderInput.setTag(null);
        this.borrowerLabel = ((android.widget.TextView) bindings[11]);
        this.borrowerLabel.setTag(null);
        this.borrowerLayout = ((android.widget.LinearLayout) bindings[10]);
        this.borrowerLayout.setTag(null);
        this.dateDivider = ((android.view.View) bindings[5]);
        this.dateDivider.setTag(null);
        this.dateLabel = ((android.widget.TextView) bindings[3]);
        this.dateLabel.setTag(null);
        this.dateLayout = ((android.widget.LinearLayout) bindings[2]);
        this.dateLayout.setTag(null);
        this.lenderLabel = ((android.widget.TextView) bindings[1]);
        this.lenderLabel.setTag(null);
        this.lenderLayout = ((android.widget.LinearLayout) bindings[0]);
        this.lenderLayout.setTag(null);
        this.noteDivider = ((android.view.View) bindings[9]);
        this.noteDivider.setTag(null);
        this.noteLabel = ((android.widget.TextView) bindings[7]);
        this.noteLabel.setTag(null);
        this.noteLayout = ((android.widget.LinearLayout) bindings[6]);
        this.noteLayout.setTag(null);
        this.amountInput = ((android.widget.EditText) bindings[4]);
        this.amountInput.setTag(null);
        this.summaryText = ((android.widget.TextView) bindings[12]);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A null IOU is accepted; executeBindings then treats amount, lender name and borrower name as
     * null.
     */
    public void setIou(@Nullable IOU iou) {
        this.iou = iou;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // After notifying property 12, the rebind request leads to executeBindings running with
        // bit 0x2 set.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Setting the user sets only bit 0x1, which refreshes the summary text but leaves the lender
     * and amount inputs alone, because those need bit 0x2 or 0x4.
     */
    public void setUser(@Nullable User user) {
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x4 alone still passes the 0x7 and 0x6 checks, so a full rebind recomputes
                    // every text as well as the sizes.
                    dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the iou variable, 7 the id of the user variable
        if (12 == variableId) {
            setIou((com.evvitia.iousave.www.entity.IOU) variable);
        }
        else if (7 == variableId) {
            setUser((com.evvitia.iousave.www.entity.User) variable);
        }
        else {
            // Any other id returns false and leaves both fields unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // The local copy shadows the field; the rest of the method tests only this snapshot.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        User user = this.user;
        IOU iou = this.iou;
        boolean useUserName = false;
        String borrowerName;
        BigDecimal amount;
        String lenderName;
        boolean borrowerNameNull;
        boolean amountNull;
        // flag 0x1: user, 0x2: iou, 0x4: view sizes;
        // 0x8/0x10, 0x20/0x40 and 0x80/0x100 record which branch is needed below
        if ((dirtyFlags & 0x7L) != 0) {
            // Amount and lender name are read only when the IOU changed or a full rebind is
            // pending.
            if ((dirtyFlags & 0x6L) != 0) {
                if (iou != null) {
                    amount = iou.getAmount();
                    lenderName = iou.getLenderName();
                } else {
                    amount = null;
                    lenderName = null;
                }
                amountNull = amount == null;
                // Bit 0x40 marks a null amount and 0x20 a non-null one; only 0x20 lets the amount
                // be formatted further down.
                if (amountNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            } else {
                // With only the user changed these stay null, and the lender and amount inputs are
                // not written on this pass.
                amount = null;
                lenderName = null;
                amountNull = false;
            }
            // The borrower name is read for any of bits 0x1, 0x2 or 0x4, since the summary depends
            // on both the user and the IOU.
            if (iou != null) {
                borrowerName = iou.getBorrowerName();
            } else {
                borrowerName = null;
            }
            borrowerNameNull = borrowerName == null;
            if (borrowerNameNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        } else {
            borrowerName = null;
            amount = null;
            lenderName = null;
            borrowerNameNull = false;
            amountNull = false;
        }
        // Only a non-null borrower name, flagged by 0x8, is checked for emptiness; otherwise the
        // value is false.
        boolean borrowerNameEmpty = (dirtyFlags & 0x8L) != 0 && borrowerName != null ? borrowerName.isEmpty() : false;
        // Calls UtilMoney.keepNDecimalPlaces(amount, 0, 4) only when bit 0x20 says the amount is
        // non-null, so no null reaches it.
        String amountText = (dirtyFlags & 0x20L) != 0 ? UtilMoney.keepNDecimalPlaces(amount, 0, 4) : null;
        if ((dirtyFlags & 0x7L) != 0) {
            // show the user's own name when the IOU has no borrower name
            if (borrowerNameNull) {
                useUserName = true;
            } else {
                useUserName = borrowerNameEmpty;
            }
            // Example: borrower name "" gives borrowerNameNull false and borrowerNameEmpty true,
            // so useUserName is true and bit 0x100 lets the user's name be read; borrower name
            // "abc" sets 0x80 and the summary shows "abc".
            if (useUserName) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        long iouDirty = dirtyFlags & 0x6L;
        if (iouDirty != 0) {
            // A null amount sets the amount input to an empty string rather than leaving old text;
            // without an IOU change amountText becomes null and is not written.
            if (amountNull) {
                amountText = "";
            }
        } else {
            amountText = null;
        }
        // A null user gives a null summary even when the user's name is wanted.
        String userName = (dirtyFlags & 0x100L) != 0 && user != null ? user.getUserName() : null;
        long nameDirty = dirtyFlags & 0x7L;
        // displayName is null when no bit in 0x7 is set, but in that case the summary is not
        // written.
        String displayName = nameDirty != 0 ? (useUserName ? userName : borrowerName) : null;
        if (iouDirty != 0) {
            TextViewBindingAdapter.setText(this.lenderInput, lenderName);
            TextViewBindingAdapter.setText(this.amountInput, amountText);
        }
        // Bit 0x4 is set only by invalidateAll, so these fixed sizes are applied on the first pass
        // and after each full rebind, not on a pass triggered only by setIou or setUser.
        if ((dirtyFlags & 0x4L) != 0) {
            SizeBindingAdapters.setTextSize(this.lenderInput, 32);
            SizeBindingAdapters.setTextSize(this.amountInput, 32);
            SizeBindingAdapters.setMarginBottom(this.lenderLabel, 16);
            SizeBindingAdapters.setMarginLeft(this.lenderLabel, 30);
            SizeBindingAdapters.setMarginTop(this.lenderLabel, 32);
            SizeBindingAdapters.setTextSize(this.lenderLabel, 28);
            SizeBindingAdapters.setLayoutHeight(this.borrowerLayout, 88);
            SizeBindingAdapters.setMarginLeft(this.borrowerLabel, 30);
            SizeBindingAdapters.setTextSize(this.borrowerLabel, 32);
            SizeBindingAdapters.setLayoutWidth(this.borrowerLabel, 210);
            SizeBindingAdapters.setTextSize(this.summaryText, 32);
            SizeBindingAdapters.setLayoutHeight(this.dateLayout, 88);
            SizeBindingAdapters.setMarginLeft(this.dateLabel, 30);
            SizeBindingAdapters.setTextSize(this.dateLabel, 32);
            SizeBindingAdapters.setLayoutWidth(this.dateLabel, 210);
            SizeBindingAdapters.setMarginLeft(this.dateDivider, 30);
            SizeBindingAdapters.setLayoutHeight(this.noteLayout, 88);
            SizeBindingAdapters.setMarginLeft(this.noteLabel, 30);
            SizeBindingAdapters.setTextSize(this.noteLabel, 32);
            SizeBindingAdapters.setLayoutWidth(this.noteLabel, 210);
            SizeBindingAdapters.setMarginLeft(this.noteDivider, 30);
        }
        if (nameDirty != 0) {
            TextViewBindingAdapter.setText(this.summaryText, displayName);
        }
    }
    /**
     * The views from here on are held only for executeBindings to size or fill; callers reach just
     * lenderInput and amountInput.
     */
    @NonNull
    private final android.widget.LinearLayout borrowerLayout;
    @NonNull
    private final android.widget.LinearLayout dateLayout;
    @NonNull
    private final android.widget.LinearLayout lenderLayout;
    @NonNull
    private final android.widget.LinearLayout noteLayout;
    @NonNull
    private final android.view.View dateDivider;
    @NonNull
    private final android.widget.TextView dateLabel;
    @NonNull
    private final android.widget.TextView lenderLabel;
    @NonNull
    private final android.view.View noteDivider;
    @NonNull
    private final android.widget.TextView noteLabel;
    @NonNull
    private final android.widget.TextView borrowerLabel;
    @NonNull
    private final android.widget.TextView summaryText;
}
