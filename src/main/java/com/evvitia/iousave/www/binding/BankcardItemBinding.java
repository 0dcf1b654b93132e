/*
 * Shows one Bankcard in a row: the bank name and the bank number, passed through
 * UtilMobile.changeIdCardNo, go into two text views, while fixed values go to the layout, avatar
 * and labels through SizeBindingAdapters. setBankcard stores the card and raises bit 0x1, and
 * invalidateAll raises bit 0x2. executeBindings tests these bits so that the fixed values are
 * reapplied only after invalidateAll, and the text whenever either bit is set. Both setters end in
 * requestRebind, which leaves the actual view updates to the framework's later executeBindings
 * call.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.entity.Bankcard;
import com.evvitia.iousave.www.widget.ImageViewCircle;

public class BankcardItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    @Nullable
    private static final SparseIntArray
            sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageViewCircle avatarView;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView bankNameText;
    @NonNull
    private final TextView cardNoText;
    /**
     * Read only inside executeBindings and may stay null, in which case both text views receive
     * null text.
     */
    @Nullable
    private Bankcard bankcard;
    /**
     * Bit 0x1 marks a new bankcard and bit 0x2 a full invalidation; the start value -1L means
     * every bit is set.
     */
    private long mDirtyFlags = -1L;

    public BankcardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageViewCircle) bindings[1];
        this.avatarView.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.bankNameText = (TextView) bindings[3];
        this.bankNameText.setTag(null);
        this.cardNoText = (TextView) bindings[4];
        this.cardNoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, yet executeBindings tests the text block with
            // mask 0x3, so a call here refreshes the texts and the fixed values together.
            mDirtyFlags = 0x2L;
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
        // The id 2 has to match the one setBankcard passes to notifyPropertyChanged; any other id
        // leaves the binding untouched and returns false.
        if (2 == variableId) {
            setBankcard((Bankcard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBankcard(@Nullable Bankcard Bankcard) {
        this.bankcard = Bankcard;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so a card set before the first pass does
            // not drop the fixed values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankcardBankName = null;
        com.evvitia.iousave.www.entity.Bankcard bankcard = this.bankcard;
        java.lang.String bankcardBankNo = null;


        // Example: right after the constructor the flags are 0x2, and 0x2 & 0x3 is non-zero, so
        // this block, the fixed-value block and the text block all run. A later setBankcard on its
        // own leaves the flags at 0x1, so only this block and the text block run.
        if ((dirtyFlags & 0x3L) != 0) {


            if (bankcard != null) {
                // read bankcard.bankName
                bankcardBankName = bankcard.getBankName();
                // read bankcard.bankNo
                bankcardBankNo = bankcard.getBankNo();
            }


            // Runs even when bankcard is null, in which case changeIdCardNo receives null. Its
            // result replaces the raw number, and that result is what the card number text view
            // shows.
            bankcardBankNo = com.evvitia.iousave.www.util.UtilMobile.getInstance().changeIdCardNo(bankcardBankNo);
        }
        // Tested against 0x2 alone, so a pass that follows only setBankcard leaves sizes, margins
        // and text sizes as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.rootLayout, 240);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.avatarView, 64);
            com.priledor.binding.adapter.SizeBindingAdapters.setSquareHeight(this.avatarView, 64, true);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.labelText, 20);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.labelText, 36);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.bankNameText, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.bankNameText, 36);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.bankNameText, 36);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.cardNoText, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.cardNoText, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.cardNoText, 36);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, bankcardBankName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoText, bankcardBankNo);
        }
    }
}
