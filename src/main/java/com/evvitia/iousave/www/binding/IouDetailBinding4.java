/*
 * Binds a layout that shows one IOU, with no included layouts and no observed fields. The
 * constructor maps 23 views into fields and schedules a full refresh, and setIou stores the IOU
 * and flags it. executeBindings derives text from the IOU: the formatted end date, the borrower
 * name and the amount prefixed with ¥. It writes that text to four text views. On a full refresh
 * it also applies fixed margins, paddings, sizes and the spinner's drop-down width through
 * SizeBindingAdapters. Since nothing inside the IOU is observed, the text changes only through
 * setIou or invalidateAll.
 */
package com.evvitia.iousave.www.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.entity.IOU;
import com.evvitia.iousave.www.util.UtilDate;

import java.math.BigDecimal;

public class IouDetailBinding4 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Uses two bits: 0x1 for a new IOU and 0x2 for a full refresh. The initial -1 is replaced with
     * 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView endDateText;
    @NonNull
    public final TextView interestText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final View mboundView17;
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final AppCompatSpinner statusSpinner;
    @Nullable
    private IOU mIou;

    static {
        // The progress bar with id pb is the only view found by id. It lands in slot 22, so the
        // constructor does not clear its tag.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.pb, 22);
    }

    public IouDetailBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        // Slots run from 0 to 22; slot 20 holds the spinner and slot 22 the progress bar.
        Object[] bindings = mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_WITH_IDS);
        this.cancelButton = (Button)bindings[3];
        this.cancelButton.setTag(null);
        this.endDateText = (TextView)bindings[16];
        this.endDateText.setTag(null);
        this.interestText = (TextView)bindings[21];
        this.interestText.setTag(null);
        this.confirmButton = (Button)bindings[2];
        this.confirmButton.setTag(null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView)bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout)bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView)bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView)bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout)bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView)bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (View)bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout)bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView)bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView4 = (LinearLayout)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout)bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView)bindings[9];
        this.mboundView9.setTag(null);
        this.loadingBar = (ProgressBar)bindings[22];
        this.statusSpinner = (AppCompatSpinner)bindings[20];
        this.statusSpinner.setTag(null);
        setRootTag(root);
        // The first pass applies the sizes and fills the text from whatever IOU is set, null if
        // none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone still passes the 0x3 checks, so a full refresh rewrites the
                // IOU text as well as the sizes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings, so only this binding's own flags can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 12 is accepted, cast to IOU; any other id returns false and leaves state
        // unchanged.
        boolean variableSet = true;
        if (12 == variableId) {
            setIou((IOU) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIou(@Nullable IOU Iou) {
        // Stored before 0x1 is raised so the scheduled pass reads this IOU; null is accepted.
        this.mIou = Iou;
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setIou call during this pass schedules
        // a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every read in this pass uses the same IOU.
        IOU iou = mIou;
        // These start as null and stay null for a null IOU, apart from the two values reassigned
        // just below.
        String iouEndDateUtilDateToStringIouEndDate = null;
        String iouAmountJavaLangString = null;
        BigDecimal iouAmount = null;
        String iouBorrowerName = null;
        // Runs when the IOU changed (0x1) or on a full refresh (0x2). Values are computed here but
        // written to the views only after the size block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null IOU the getters are skipped, and the null end date still goes
                // through UtilDate.dateFormat. String concatenation turns a null amount into the
                // text ¥null; an amount of 1500.50 gives ¥1500.50.
                if (iou != null) {
                    // read iou.endDate
                    iouEndDateUtilDateToStringIouEndDate = iou.getEndDate();
                    // read iou.amount
                    iouAmount = iou.getAmount();
                    // read iou.borrowerName
                    iouBorrowerName = iou.getBorrowerName();
                }
            // read UtilDate.dateFormat(iou.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd")
            iouEndDateUtilDateToStringIouEndDate = UtilDate.dateFormat(iouEndDateUtilDateToStringIouEndDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd");
            // read ("¥") + (iou.amount)
            iouAmountJavaLangString = "¥" + iouAmount;
        }
        // Fixed margins, paddings, widths, heights and text sizes that never depend on the IOU, so
        // they run only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.cancelButton, 15);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.cancelButton, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.cancelButton, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.cancelButton, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.endDateText, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.interestText, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.interestText, 88);
            // The confirm button mirrors the cancel button, with margins 30 and 15 on opposite
            // sides, the same text size 32 and the same height 88.
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.confirmButton, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginRight(this.confirmButton, 15);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.confirmButton, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.confirmButton, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.mboundView1, 148);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView10, 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.mboundView11, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.mboundView11, 20);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.mboundView11, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.mboundView11, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView12, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView13, 28);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.mboundView14, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.mboundView15, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView15, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView15, 210);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.mboundView17, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.mboundView18, 88);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginLeft(this.mboundView19, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView19, 32);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutWidth(this.mboundView19, 210);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginBottom(this.mboundView4, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.mboundView4, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setMarginTop(this.mboundView5, 40);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.mboundView5, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.mboundView5, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setLayoutHeight(this.mboundView5, 110);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView6, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView7, 48);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingLeft(this.mboundView8, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setPaddingRight(this.mboundView8, 30);
            com.priledor.binding.adapter.SizeBindingAdapters.setTextSize(this.mboundView9, 30);
            // The spinner's drop-down width is also set only here, once per full refresh.
            com.priledor.binding.adapter.SizeBindingAdapters.setDropDownWidth(this.statusSpinner, 160);
        }
        // Same 0x3 mask as above. The one formatted end date is written to both endDateText and
        // mboundView13, the borrower name to mboundView10 and the amount text to mboundView7.
        if ((dirtyFlags & 0x3L) != 0) {
            // read UtilDate.dateFormat(iou.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd")
            TextViewBindingAdapter.setText(this.endDateText, iouEndDateUtilDateToStringIouEndDate);
            // read iou.borrowerName
            TextViewBindingAdapter.setText(this.mboundView10, iouBorrowerName);
            // read UtilDate.dateFormat(iou.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd")
            TextViewBindingAdapter.setText(this.mboundView13, iouEndDateUtilDateToStringIouEndDate);
            // read ("¥") + (iou.amount)
            TextViewBindingAdapter.setText(this.mboundView7, iouAmountJavaLangString);
        }
    }
}
