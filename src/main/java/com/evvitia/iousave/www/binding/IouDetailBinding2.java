/*
 * Shows one IOU record together with a User. It fills the amount and borrower edit fields, and
 * fills a text view with the lender name, falling back to the user's name. It also applies fixed
 * sizes to rows, titles and dividers. setUser and setIou store their value, mark dirty bits 0x1
 * and 0x2, notify a property change and request a rebind; invalidateAll marks 0x4, which rereads
 * everything and reapplies the sizes. executeBindings snapshots the flags and adds branch bits 0x8
 * to 0x100 to its local copy to record each null or empty outcome. It then writes the text.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.entity.IOU;
import com.evvitia.iousave.www.entity.User;
import com.evvitia.iousave.www.util.UtilMoney;
import com.priledor.binding.adapter.SizeBindingAdapters;

import java.math.BigDecimal;

public class IouDetailBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Both tables are null, so all 13 views are found by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText amountEdit;
    @NonNull
    public final EditText borrowerEdit;
    @NonNull
    private final LinearLayout dateRow;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView dateTitle;
    @NonNull
    private final View divider;
    @NonNull
    private final View divider1;
    @NonNull
    private final TextView lenderText;
    @NonNull
    private final LinearLayout noteRow;
    @NonNull
    private final TextView noteText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout statusRow;
    @NonNull
    private final TextView statusTitle;
    // runtime properties
    private long dirtyFlags = -1;
    // variable user
    @Nullable
    private User user;
    // variable iou
    @Nullable
    private IOU iou;

    /**
     * Slot order differs from field order: for example, lenderText is at slot 1, dateTitle at 11
     * and dateText at 12.
     */
    public IouDetailBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds);
        this.amountEdit = (EditText) bindings[4];
        this.amountEdit.setTag(null);
        this.borrowerEdit = (EditText) bindings[8];
        this.borrowerEdit.setTag(null);
        this.dateRow = (LinearLayout) bindings[10];
        this.dateRow.setTag(null);
        this.dateText = (TextView) bindings[12];
        this.dateText.setTag(null);
        this.dateTitle = (TextView) bindings[11];
        this.dateTitle.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.divider1 = (View) bindings[9];
        this.divider1.setTag(null);
        this.lenderText = (TextView) bindings[1];
        this.lenderText.setTag(null);
        this.noteRow = (LinearLayout) bindings[6];
        this.noteRow.setTag(null);
        this.noteText = (TextView) bindings[7];
        this.noteText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusRow = (LinearLayout) bindings[2];
        this.statusRow.setTag(null);
        this.statusTitle = (TextView) bindings[3];
        this.statusTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * The value is stored before bit 0x1 is set, so the next pass reads the new user. Property id
     * 7 is the same id that setVariable routes here. A change to the user alone leaves the amount
     * and borrower fields untouched, because those fields are written only under bits 0x2 or 0x4.
     */
    public void setUser(@Nullable final User User) {
        this.user = User;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2 and notifies id 12, which matches setVariable. This bit alone reruns both the
     * amount and borrower reads and the lender-name chain.
     */
    public void setIou(@Nullable final IOU Iou) {
        this.iou = Iou;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local copy is not final, because the branch bits are ORed into it further down.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final User user = this.user;
        final IOU iou = this.iou;

        // Every derived value starts as null or false. With a null iou, amount becomes "" and the
        // borrower and lender texts stay null.
        BigDecimal iouAmount = null;
        boolean iouAmountJavaLangObjectNull = false;
        String amount = null;
        String userUserName = null;
        String lenderText1 = null;
        boolean iouLenderNameIsEmpty = false;
        boolean iouLenderNameNullOrEmpty = false;
        boolean iouLenderNameJavaLangObjectNull = false;
        String iouLenderName = null;
        String iouBorrowerName = null;

        // Any input bit (mask 0x7) runs the lender-name chain. The amount and borrower reads need
        // 0x2 or 0x4 (mask 0x6), so a change to the user alone skips them.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (iou != null) {
                    // read iou.amount
                    iouAmount = iou.getAmount();
                    // read iou.borrowerName
                    iouBorrowerName = iou.getBorrowerName();
                }

                // read iou.amount == null
                iouAmountJavaLangObjectNull = (iouAmount) == (null);
                // 0x100 records a null amount and 0x80 records a present amount; later blocks pick
                // their branch from these bits.
                if (iouAmountJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (iou != null) {
                // read iou.lenderName
                iouLenderName = iou.getLenderName();
            }
            // read iou.lenderName == null
            iouLenderNameJavaLangObjectNull = (iouLenderName) == (null);
            // 0x10 records a null lender name and 0x8 records a non-null one, so isEmpty is only
            // called when the name is non-null.
            if (iouLenderNameJavaLangObjectNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // read iou.amount.keepNDecimalPlaces(0, 4)
            if (iouAmount != null) {
                // The amount is formatted only on the non-null branch, and the arguments 0 and 4
                // are passed through unchanged to UtilMoney.
                amount = UtilMoney.keepNDecimalPlaces(iouAmount, 0, 4);
            }
        }
        if ((dirtyFlags & 0x8L) != 0 && iouLenderName != null) {
            // read iou.lenderName.empty
            iouLenderNameIsEmpty = iouLenderName.isEmpty();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read iou.lenderName == null || iou.lenderName.isEmpty()
            iouLenderNameNullOrEmpty = iouLenderNameJavaLangObjectNull || iouLenderNameIsEmpty;
            // 0x40 records that the lender name is null or empty, and 0x20 that it has text. Only
            // 0x40 leads to reading the user's name.
            if (iouLenderNameNullOrEmpty) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read iou.amount == null ? "" : iou.amount.keepNDecimalPlaces(0, 4)
            if (iouAmountJavaLangObjectNull) {
                // A null amount shows as an empty string, otherwise the string formatted under
                // 0x80 is kept.
                amount = "";
            }
        }
        // The user's name is read only when the fallback is needed. If the user is null at that
        // point, the lender text ends up null.
        if ((dirtyFlags & 0x40L) != 0 && user != null) {
            // read user.userName
            userUserName = user.getUserName();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // fall back to the user's name when the lender name is missing
            lenderText1 = iouLenderNameNullOrEmpty ? userUserName : iouLenderName;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The amount and borrower fields are written only for an iou change or an
            // invalidation, so typing in them is not overwritten by a change to the user.
            TextViewBindingAdapter.setText(this.amountEdit, amount);
            // read iou.borrowerName
            TextViewBindingAdapter.setText(this.borrowerEdit, iouBorrowerName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // These fixed sizes are applied only under bit 0x4, which comes from invalidateAll,
            // never from setUser or setIou.
            SizeBindingAdapters.setMarginBottom(this.lenderText, 16);
            SizeBindingAdapters.setMarginLeft(this.lenderText, 30);
            SizeBindingAdapters.setMarginTop(this.lenderText, 32);
            SizeBindingAdapters.setTextSize(this.lenderText, 28);
            SizeBindingAdapters.setLayoutHeight(this.dateRow, 88);
            SizeBindingAdapters.setMarginLeft(this.dateTitle, 30);
            SizeBindingAdapters.setTextSize(this.dateTitle, 32);
            SizeBindingAdapters.setLayoutWidth(this.dateTitle, 210);
            SizeBindingAdapters.setTextSize(this.dateText, 32);
            SizeBindingAdapters.setLayoutHeight(this.statusRow, 88);
            SizeBindingAdapters.setMarginLeft(this.statusTitle, 30);
            SizeBindingAdapters.setTextSize(this.statusTitle, 32);
            SizeBindingAdapters.setLayoutWidth(this.statusTitle, 210);
            SizeBindingAdapters.setMarginLeft(this.divider, 30);
            SizeBindingAdapters.setLayoutHeight(this.noteRow, 88);
            SizeBindingAdapters.setMarginLeft(this.noteText, 30);
            SizeBindingAdapters.setTextSize(this.noteText, 32);
            SizeBindingAdapters.setLayoutWidth(this.noteText, 210);
            SizeBindingAdapters.setMarginLeft(this.divider1, 30);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // dateText receives the lender-or-user text on every pass that any input bit triggers.
            TextViewBindingAdapter.setText(this.dateText, lenderText1);
        }
    }

    /**
     * Assigning 0x4 replaces any pending 0x1 or 0x2 bits without losing work, since 0x4 falls
     * inside both the 0x6 and 0x7 masks and so rereads both variables.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Id 7 routes to setUser and id 12 to setIou, and any other id returns false. A value of the
     * wrong type throws ClassCastException, while null passes through the cast and clears the
     * variable.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setUser((User) variable);
        } else if (12 == variableId) {
            setIou((IOU) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
