/*
 * Binds an IOU edit screen: a name, title, user and IOU object are pushed into text views, two
 * lazily inflated view stubs and an included protocol binding, and constant sizes are applied
 * once. Each setter stores its value, sets its own dirty bit, notifies a property id and requests
 * a rebind. executeBindings snapshots and clears the bits, writes only the parts whose bit (or the
 * invalidate-all bit 64) is set, then runs pending work of the included and inflated child
 * bindings. The protocol include is observed as local field 0 and receives invalidateAll, pending
 * checks and the lifecycle owner.
 */
package com.evvitia.iousave.www.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.entity.IOU;
import com.evvitia.iousave.www.entity.IOUConfig;
import com.evvitia.iousave.www.entity.User;
import com.priledor.binding.adapter.SizeBindingAdapters;

public class IouEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    /**
     * Dirty bits: 1 protocol field change, 2 name, 4 title, 8 user, 16 IOU, 64 invalidate-all. The
     * initial -1 has all of them set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ViewStubProxy borrowStub;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText remarkInput;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @Nullable
    public final CheckItemBinding2 protocol;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ViewStubProxy lendStub;
    @NonNull
    private final RelativeLayout headerLayout;
    @NonNull
    private final View divider1;
    @NonNull
    private final LinearLayout row1;
    @NonNull
    private final TextView label1;
    @NonNull
    private final View divider2;
    @NonNull
    private final LinearLayout row2;
    @NonNull
    private final TextView label2;
    @NonNull
    private final View divider3;
    @NonNull
    private final RelativeLayout row3;
    @NonNull
    private final LinearLayout row4;
    @NonNull
    private final LinearLayout row5;
    @NonNull
    private final TextView label3;
    @NonNull
    private final View divider4;
    @NonNull
    private final LinearLayout row6;
    @NonNull
    private final LinearLayout row7;
    @NonNull
    private final TextView label4;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final AppCompatSpinner typeSpinner;
    @NonNull
    public final AppCompatSpinner statusSpinner;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Latest values from the setters; executeBindings reads them on its next pass.
     */
    @Nullable
    private IOU mIou;
    @Nullable
    private IOUConfig mIouConfig;
    @Nullable
    private User mUser;
    @Nullable
    private String mName;
    @Nullable
    private String mTitle;

    static {
        // 28 slots in total. The view at slot 1 hosts the protocol include, and that include's
        // binding is stored at slot 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, new String[]{"protocol"}, new int[]{26}, new int[]{R.layout.protocol});
        // Views reached by id rather than by tag: the two stubs at slots 4 and 5, and the progress
        // bar at 27.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.borrow, 4);
        sViewIds.put(R.id.lend, 5);
        sViewIds.put(R.id.view1, 27);
    }

    public IouEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the only one, field 0, is the protocol
        // include handled in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewIds);
        // The stub is wrapped so that a child binding can be created when it inflates.
        // setContainingBinding ties that child to this binding.
        this.borrowStub = new ViewStubProxy((ViewStub) bindings[4]);
        this.borrowStub.setContainingBinding(this);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.remarkInput = (EditText) bindings[25];
        this.remarkInput.setTag(null);
        this.nameText = (TextView) bindings[9];
        this.nameText.setTag(null);
        this.titleText = (TextView) bindings[13];
        this.titleText.setTag(null);
        this.protocol = (CheckItemBinding2) bindings[26];
        // Marks the include as contained by this binding, so the include's rebind requests are
        // routed through this one.
        this.setContainedBinding(this.protocol);
        this.dateText = (TextView) bindings[19];
        this.dateText.setTag(null);
        this.lendStub = new ViewStubProxy((ViewStub) bindings[5]);
        this.lendStub.setContainingBinding(this);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.divider1 = (View) bindings[10];
        this.divider1.setTag(null);
        this.row1 = (LinearLayout) bindings[11];
        this.row1.setTag(null);
        this.label1 = (TextView) bindings[12];
        this.label1.setTag(null);
        this.divider2 = (View) bindings[14];
        this.divider2.setTag(null);
        this.row2 = (LinearLayout) bindings[15];
        this.row2.setTag(null);
        this.label2 = (TextView) bindings[16];
        this.label2.setTag(null);
        this.divider3 = (View) bindings[18];
        this.divider3.setTag(null);
        this.row3 = (RelativeLayout) bindings[2];
        this.row3.setTag(null);
        this.row4 = (LinearLayout) bindings[20];
        this.row4.setTag(null);
        this.row5 = (LinearLayout) bindings[21];
        this.row5.setTag(null);
        this.label3 = (TextView) bindings[22];
        this.label3.setTag(null);
        this.divider4 = (View) bindings[24];
        this.divider4.setTag(null);
        this.row6 = (LinearLayout) bindings[6];
        this.row6.setTag(null);
        this.row7 = (LinearLayout) bindings[7];
        this.row7.setTag(null);
        this.label4 = (TextView) bindings[8];
        this.label4.setTag(null);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        this.typeSpinner = (AppCompatSpinner) bindings[17];
        this.typeSpinner.setTag(null);
        this.statusSpinner = (AppCompatSpinner) bindings[23];
        this.statusSpinner.setTag(null);
        // Found through sViewIds, so there is no binding tag to clear.
        this.progressBar = (ProgressBar) bindings[27];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Field id 0 means the whole child binding changed. It sets bit 1 and returns true to accept
     * the change; any other field id is ignored.
     */
    private boolean onChangeProtocol(CheckItemBinding2 Protocol, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets bit 16 and announces property id 12, the same id executeBindings uses to hand the IOU
     * to the stub bindings.
     */
    public void setIou(@Nullable IOU Iou) {
        this.mIou = Iou;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setIouConfig(@Nullable IOUConfig iouConfig) {
        this.mIouConfig = iouConfig;
    }

    /**
     * Sets bit 8 and announces property id 7, the same id executeBindings uses to hand the user to
     * the stub bindings.
     */
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Sets bit 2 and announces property id 8, matching the 8 branch of setVariable; setTitle
     * follows the same pattern with bit 4 and id 9.
     */
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a setter that runs during this pass sets bits
        // that are handled on the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String name = this.mName;
        // Each mask pairs a setter bit with 64, so a full invalidation rewrites everything. For
        // example, 66 is 64|2, so the name is written after setName or after invalidateAll. The
        // masks 68, 72 and 80 work the same way for title, user and IOU.
        boolean nameAvailable = (dirtyFlags & 66L) != 0L;
        String title = this.mTitle;
        boolean titleAvailable = (dirtyFlags & 68L) != 0L;
        User user = this.mUser;
        boolean userAvailable = (dirtyFlags & 72L) != 0L;
        IOU iou = this.mIou;
        boolean iouAvailable = (dirtyFlags & 80L) != 0L;
        String iouRemark = null;
        // A null IOU leaves the remark null, and the remark field is then still written with null
        // whenever bit 16 or 64 is set.
        if (iouAvailable && iou != null) {
            iouRemark = iou.getRemark();
        }

        if (userAvailable) {
            // A stub that has not inflated has no binding to receive the user, so getBinding is
            // used only after isInflated returns true.
            if (this.borrowStub.isInflated()) {
                this.borrowStub.getBinding().setVariable(7, user);
            }

            if (this.lendStub.isInflated()) {
                this.lendStub.getBinding().setVariable(7, user);
            }
        }

        if (iouAvailable) {
            if (this.borrowStub.isInflated()) {
                this.borrowStub.getBinding().setVariable(12, iou);
            }

            TextViewBindingAdapter.setText(this.remarkInput, iouRemark);
            if (this.lendStub.isInflated()) {
                this.lendStub.getBinding().setVariable(12, iou);
            }
        }

        // fixed sizes are applied only after invalidateAll()
        if ((dirtyFlags & 64L) != 0L) {
            SizeBindingAdapters.setLayoutHeight(this.container, 274);
            SizeBindingAdapters.setPadding(this.remarkInput, 20);
            SizeBindingAdapters.setMarginBottom(this.remarkInput, 40);
            SizeBindingAdapters.setMarginLeft(this.remarkInput, 30);
            SizeBindingAdapters.setMarginRight(this.remarkInput, 30);
            SizeBindingAdapters.setMarginTop(this.remarkInput, 40);
            SizeBindingAdapters.setLayoutHeight(this.remarkInput, 184);
            SizeBindingAdapters.setTextSize(this.nameText, 32);
            SizeBindingAdapters.setTextSize(this.titleText, 32);
            SizeBindingAdapters.setMarginRight(this.dateText, 30);
            SizeBindingAdapters.setTextSize(this.dateText, 28);
            SizeBindingAdapters.setLayoutHeight(this.dateText, 88);
            SizeBindingAdapters.setMarginLeft(this.divider1, 30);
            SizeBindingAdapters.setLayoutHeight(this.row1, 88);
            SizeBindingAdapters.setMarginLeft(this.label1, 30);
            SizeBindingAdapters.setTextSize(this.label1, 32);
            SizeBindingAdapters.setLayoutWidth(this.label1, 210);
            SizeBindingAdapters.setMarginLeft(this.divider2, 30);
            SizeBindingAdapters.setLayoutHeight(this.row2, 88);
            SizeBindingAdapters.setMarginLeft(this.label2, 30);
            SizeBindingAdapters.setTextSize(this.label2, 32);
            SizeBindingAdapters.setLayoutWidth(this.label2, 210);
            SizeBindingAdapters.setMarginLeft(this.divider3, 30);
            SizeBindingAdapters.setLayoutHeight(this.row3, 174);
            SizeBindingAdapters.setMarginTop(this.row4, 40);
            SizeBindingAdapters.setLayoutHeight(this.row5, 88);
            SizeBindingAdapters.setMarginLeft(this.label3, 30);
            SizeBindingAdapters.setTextSize(this.label3, 32);
            SizeBindingAdapters.setLayoutWidth(this.label3, 210);
            SizeBindingAdapters.setMarginLeft(this.divider4, 30);
            SizeBindingAdapters.setMarginTop(this.row6, 40);
            SizeBindingAdapters.setLayoutHeight(this.row7, 88);
            SizeBindingAdapters.setMarginLeft(this.label4, 30);
            SizeBindingAdapters.setTextSize(this.label4, 32);
            SizeBindingAdapters.setLayoutWidth(this.label4, 210);
            SizeBindingAdapters.setTextSize(this.confirmButton, 32);
            SizeBindingAdapters.setLayoutHeight(this.confirmButton, 88);
            SizeBindingAdapters.setLayoutWidth(this.confirmButton, 670);
            SizeBindingAdapters.setDropDownWidth(this.typeSpinner, 160);
            SizeBindingAdapters.setDropDownWidth(this.statusSpinner, 160);
        }

        if (nameAvailable) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }

        if (titleAvailable) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        // Child bindings run their own pending work on every pass, whether or not this binding's
        // bits changed. A stub that has not inflated returns a null binding and is skipped.
        executeBindingsOn(this.protocol);
        if (this.borrowStub.getBinding() != null) {
            executeBindingsOn(this.borrowStub.getBinding());
        }

        if (this.lendStub.getBinding() != null) {
            executeBindingsOn(this.lendStub.getBinding());
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the protocol include counts as pending here too.
        if (this.protocol.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves only bit 64. Every mask above includes 64, so
            // each branch in executeBindings runs on the next pass.
            this.mDirtyFlags = 64L;
        }

        // The include is invalidated too, so its own values are rewritten in the same pass.
        this.protocol.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the protocol include, is observed; every other id returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeProtocol((CheckItemBinding2) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.protocol.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            this.setName((String) variable);
        } else if (9 == variableId) {
            this.setTitle((String) variable);
        } else if (7 == variableId) {
            this.setUser((User) variable);
        } else if (12 == variableId) {
            this.setIou((IOU) variable);
        } else {
            if (6 != variableId) {
                return false;
            }

            this.setIouConfig((IOUConfig) variable);
        }

        return true;
    }
}
