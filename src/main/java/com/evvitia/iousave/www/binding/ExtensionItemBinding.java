/*
 * Fills one row from an Extension and an IOU: the extension supplies the interest rate, the new
 * end date and the status text, and the IOU supplies the amount. Each setter stores its object,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the instance lock, and redraws only the text that depends on the bits that are
 * set. Bit 0x4, set by invalidateAll in the constructor, also applies the fixed paddings, height,
 * widths and text sizes, so the first pass both sizes the views and fills every text.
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
import android.widget.TextView;

import com.evvitia.iousave.www.entity.Extension;
import com.evvitia.iousave.www.entity.IOU;
import com.evvitia.iousave.www.util.UtilDate;
import com.priledor.binding.adapter.SizeBindingAdapters;

import java.math.BigDecimal;

public class ExtensionItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvAmount;
    @NonNull
    private final TextView tvInterestRate;
    @NonNull
    private final TextView tvNewEndDate;
    @NonNull
    private final TextView tvStatusDesc;
    // variables
    @Nullable
    private Extension extension;
    @Nullable
    private IOU iou;

    /**
     * Bits: 0x1 means the extension changed, 0x2 means the IOU changed and 0x4 means a full
     * refresh. The all-ones start value is replaced by invalidateAll before the constructor
     * returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ExtensionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the five views by index, and the casts below depend on that index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvAmount = (TextView) bindings[1];
        this.tvAmount.setTag(null);
        this.tvInterestRate = (TextView) bindings[2];
        this.tvInterestRate.setTag(null);
        this.tvNewEndDate = (TextView) bindings[3];
        this.tvNewEndDate.setTag(null);
        this.tvStatusDesc = (TextView) bindings[4];
        this.tvStatusDesc.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, so the next pass recomputes the rate, the date and the status but leaves
     * the amount text alone. Id 10 is both the notified property and the id that setVariable
     * routes here.
     */
    public void setExtension(@Nullable Extension extension) {
        this.extension = extension;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Sets only bit 0x2, so only the amount text is recomputed. Id 12 is the matching setVariable
     * id.
     */
    public void setIou(@Nullable IOU Iou) {
        this.iou = Iou;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setExtension((Extension) variable);
        } else if (12 == variableId) {
            setIou((IOU) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Dropping a pending 0x1 or 0x2 bit loses nothing,
            // because both text masks, 0x5 and 0x6, include 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter running during this pass sets
        // a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Extension extension = this.extension;
        IOU iou = this.iou;
        String extensionNewEndDate = null;
        BigDecimal iouAmount = null;
        String extensionStatusDesc = null;
        String strInterestRate = null;
        Float fetchReqExtensionInterestRate = null;
        String strAmount = null;
        String strNewEndTime = null;
        // 0x5 matches an extension change or a full refresh. With a null extension, the date, rate
        // and status stay null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (extension != null) {
                extensionNewEndDate = extension.getNewEndDate();
                fetchReqExtensionInterestRate = extension.getInterestRate();
                extensionStatusDesc = extension.getStatusDesc();
            }

            strNewEndTime = UtilDate.dateFormat(extensionNewEndDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd");
            // For example, a rate of 3.5 gives "3.5%".
            strInterestRate = fetchReqExtensionInterestRate + "%";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (iou != null) {
                iouAmount = iou.getAmount();
            }
            // For example, an amount of 1000 gives "1000元".
            strAmount = iouAmount + "元";
        }

        // The fixed sizes are applied only on a full refresh, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            SizeBindingAdapters.setPaddingLeft(this.llRoot, 30);
            SizeBindingAdapters.setPaddingRight(this.llRoot, 30);
            SizeBindingAdapters.setLayoutHeight(this.llRoot, 88);
            SizeBindingAdapters.setTextSize(this.tvAmount, 32);
            SizeBindingAdapters.setLayoutWidth(this.tvAmount, 50);
            SizeBindingAdapters.setTextSize(this.tvInterestRate, 32);
            SizeBindingAdapters.setTextSize(this.tvNewEndDate, 32);
            SizeBindingAdapters.setLayoutWidth(this.tvNewEndDate, 100);
            SizeBindingAdapters.setTextSize(this.tvStatusDesc, 32);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, strAmount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvInterestRate, strInterestRate);
            TextViewBindingAdapter.setText(this.tvNewEndDate, strNewEndTime);
            TextViewBindingAdapter.setText(this.tvStatusDesc, extensionStatusDesc);
        }
    }

}
