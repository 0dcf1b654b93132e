/*
 * Fills one IOU row: the amount with an optional time note, a date range from begin to end, the
 * status text, and a check box driven by the IOU's UI state, plus fixed sizes for every view.
 * setIou sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and clears those
 * bits under the instance lock, then derives the texts. While doing so it ORs extra bits into its
 * local copy to record which way each derived choice went. Those local bits then decide whether
 * the time note and the end date are read from the IOU at all.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.entity.IOU;
import com.evvitia.iousave.www.entity.UI;
import com.evvitia.iousave.www.util.UtilDate;
import com.evvitia.iousave.www.util.UtilMoney;
import com.evvitia.iousave.www.widget.IOUStatus;
import com.priledor.binding.adapter.SizeBindingAdapters;

import java.math.BigDecimal;

public class IouItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    private final LinearLayout llLending;
    @NonNull
    private final LinearLayout llDate;
    @NonNull
    private final TextView tvAmount;
    @NonNull
    private final TextView tvDate;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final TextView tvStatusDesc;
    // variables
    @Nullable
    private IOU iou;

    /**
     * Stored bits: 0x1 means the IOU changed and 0x2 means a full refresh. Bits 0x4 to 0x80 exist
     * only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IouItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven views are collected by index. The index order does not follow the field order;
        // for example, the check box is at index 10 and the container is at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.checkBox = (CheckBox) bindings[10];
        this.checkBox.setTag(null);
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.ivAvatar = (ImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.rlItem = (RelativeLayout) bindings[1];
        this.rlItem.setTag(null);
        this.llLending = (LinearLayout) bindings[3];
        this.llLending.setTag(null);
        this.llDate = (LinearLayout) bindings[6];
        this.llDate.setTag(null);
        this.tvAmount = (TextView) bindings[7];
        this.tvAmount.setTag(null);
        this.tvDate = (TextView) bindings[8];
        this.tvDate.setTag(null);
        this.tvSummary = (TextView) bindings[5];
        this.tvSummary.setTag(null);
        this.llStatus = (LinearLayout) bindings[9];
        this.llStatus.setTag(null);
        this.tvStatusDesc = (TextView) bindings[4];
        this.tvStatusDesc.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and notifies id 12, which is also the id that setVariable routes here.
     */
    public void setIou(@Nullable IOU Iou) {
        this.iou = Iou;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        if (12 == variableId) {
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
            // Assigning instead of OR-ing drops no work, because the 0x3 mask used for all the
            // data texts includes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        IOU iou = this.iou;
        // Nonzero for an IOU change or a full refresh. Every text below is computed only in that
        // case and is left null otherwise.
        long iouDirty = dirtyFlags & 0x3L;
        String iouExtendDate;
        String strBeginDate;
        String strStatusDesc;
        String strItemAmount;
        boolean isLending;
        boolean uiChecked;
        boolean extendDateNull;
        if (iouDirty != 0) {
            final String lendingStr = IOUStatus.LENDING.name();
            BigDecimal iouAmount;
            String iouStatus;
            String iouBeginDate;
            UI ui;
            if (iou != null) {
                iouAmount = iou.getAmount();
                iouStatus = iou.getStatus();
                strStatusDesc = iou.getStatusDesc();
                iouBeginDate = iou.getBeginDate();
                iouExtendDate = iou.getExtendDate();
                ui = iou.getUi();
            } else {
                iouAmount = null;
                iouStatus = null;
                strStatusDesc = null;
                iouBeginDate = null;
                iouExtendDate = null;
                ui = null;
            }
            // A null IOU sends nulls into both formatters as well as into the views.
            String amount = UtilMoney.keepNDecimalPlaces(iouAmount, 0, 4);
            String beginDate = UtilDate.dateFormat(iouBeginDate, dateFormat, "yy/MM/dd");
            extendDateNull = iouExtendDate == null;
            // Local choice bit: 0x8 when the extension date is null, 0x4 otherwise.
            dirtyFlags |= extendDateNull ? 0x8L : 0x4L;
            isLending = iouStatus != null && iouStatus.equals(lendingStr);
            // 0x80 when the status equals the name of IOUStatus.LENDING, 0x40 otherwise. A null
            // status counts as not lending.
            dirtyFlags |= isLending ? 0x80L : 0x40L;
            Boolean checked = ui != null ? ui.getChecked() : null;
            strItemAmount = amount + " 元";
            strBeginDate = beginDate + "-";
            // A null UI or a null checked value unboxes to false, so the box shows unchecked.
            uiChecked = ViewDataBinding.safeUnbox(checked);
        } else {
            iouExtendDate = null;
            strBeginDate = null;
            strStatusDesc = null;
            strItemAmount = null;
            isLending = false;
            uiChecked = false;
            extendDateNull = false;
        }

        // A missing or empty extension date makes the range end at the end date
        boolean useEndDate = (dirtyFlags & 0x4L) != 0 && iouExtendDate != null ? iouExtendDate.isEmpty() : false;
        // The time note is read only when the lending bit is set, and it is prefixed with a
        // full-width comma. Rows that are not lending replace it with an empty string below.
        String timeDesc = (dirtyFlags & 0x80L) != 0 ? "，" + (iou != null ? iou.getTimeDesc() : null) : null;
        String strAmountText;
        if (iouDirty != 0) {
            // This covers the null case, which the earlier expression leaves false because that
            // expression requires bit 0x4.
            if (extendDateNull) {
                useEndDate = true;
            }
            if (!isLending) {
                timeDesc = "";
            }
            // 0x20 records that the end date is needed, and 0x10 records that the extension date
            // is shown instead.
            dirtyFlags |= useEndDate ? 0x20L : 0x10L;
            // For example, if the amount formats as 500, a lending IOU gives "500 元，" followed by
            // its time note, while a row that is not lending gives just "500 元".
            strAmountText = strItemAmount + timeDesc;
        } else {
            strAmountText = null;
            useEndDate = false;
        }
        // The end date is read only when bit 0x20 was set above, so it is never fetched for rows
        // that show the extension date.
        String iouEndDate = (dirtyFlags & 0x20L) != 0 && iou != null ? iou.getEndDate() : null;
        // Appends the chosen end date to the begin date, which already ends with "-". yy/MM/dd is
        // passed as the display pattern for both dates.
        String strDate = iouDirty != 0
                ? strBeginDate + UtilDate.dateFormat(useEndDate ? iouEndDate : iouExtendDate, dateFormat, "yy/MM/dd")
                : null;

        // The fixed sizes and margins are applied only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            SizeBindingAdapters.setLayoutWidth(this.checkBox, 56);
            SizeBindingAdapters.setSquareHeight(this.checkBox, 56, true);
            SizeBindingAdapters.setLayoutWidth(this.ivAvatar, 112);
            SizeBindingAdapters.setMarginLeft(this.ivAvatar, 50);
            SizeBindingAdapters.setSquareHeight(this.ivAvatar, 112, true);
            SizeBindingAdapters.setMarginLeft(this.rlItem, 32);
            SizeBindingAdapters.setMarginRight(this.rlItem, 32);
            SizeBindingAdapters.setLayoutHeight(this.rlItem, 160);
            SizeBindingAdapters.setMarginLeft(this.llLending, 58);
            SizeBindingAdapters.setMarginRight(this.llDate, 30);
            SizeBindingAdapters.setMarginBottom(this.tvAmount, 10);
            SizeBindingAdapters.setTextSize(this.tvAmount, 32);
            SizeBindingAdapters.setMarginTop(this.tvDate, 10);
            SizeBindingAdapters.setTextSize(this.tvDate, 28);
            SizeBindingAdapters.setMarginTop(this.tvSummary, 10);
            SizeBindingAdapters.setTextSize(this.tvSummary, 28);
            SizeBindingAdapters.setLayoutWidth(this.llStatus, 88);
            SizeBindingAdapters.setMarginBottom(this.tvStatusDesc, 10);
            SizeBindingAdapters.setTextSize(this.tvStatusDesc, 32);
        }
        if (iouDirty != 0) {
            // All four data views update together whenever an IOU change or a full refresh is
            // pending.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, uiChecked);
            TextViewBindingAdapter.setText(this.tvAmount, strAmountText);
            TextViewBindingAdapter.setText(this.tvDate, strDate);
            TextViewBindingAdapter.setText(this.tvStatusDesc, strStatusDesc);
        }
    }

}
