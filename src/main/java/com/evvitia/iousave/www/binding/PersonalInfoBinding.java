/*
 * Binds a scrolling personal-information screen that has no data variables. Its only work is to
 * push fixed size values through SizeBindingAdapters onto forty views and to drive a nested
 * UserInfoBinding for the included personal_head layout. The constructor maps the inflated tree
 * into 43 slots, keeps typed references and calls invalidateAll, which sets the single dirty bit,
 * invalidates the nested binding and requests a rebind. executeBindings applies every size when
 * that bit is set and always forwards to the nested binding. hasPendingBindings and
 * setLifecycleOwner likewise combine this binding's state with the nested one.
 */
package com.evvitia.iousave.www.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.priledor.binding.adapter.SizeBindingAdapters;

/**
 * Nothing is observed or settable, so mDirtyFlags is the only state that changes, and each rebind
 * replays the same fixed sizes.
 */
public class PersonalInfoBinding extends ViewDataBinding {
    /**
     * Sized to 43 to match the slot count passed to mapBindings; the static block registers the
     * one include, whose binding lands in slot 42.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(43);
    /**
     * No view is located by id; every slot comes from a binding tag or from the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the first pass sees bit 1; invalidateAll narrows it to exactly
     * 1, the only bit this class tests.
     */
    private long mDirtyFlags = -1;
    /**
     * Field suffixes do not match array slots: mboundView1 holds slot 10, mboundView2 slot 3 and
     * mboundView48 slot 2, so check the constructor before relying on a name.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final View mboundView21;
    @NonNull
    private final LinearLayout mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final View mboundView26;
    @NonNull
    private final LinearLayout mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final TextView mboundView32;
    @NonNull
    private final View mboundView33;
    @NonNull
    private final LinearLayout mboundView34;
    @NonNull
    private final TextView mboundView35;
    @NonNull
    private final TextView mboundView36;
    @NonNull
    private final TextView mboundView37;
    @NonNull
    private final TextView mboundView38;
    @NonNull
    private final LinearLayout mboundView39;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView40;
    @NonNull
    private final TextView mboundView44;
    @NonNull
    private final View mboundView45;
    @NonNull
    private final LinearLayout mboundView46;
    @NonNull
    private final TextView mboundView47;
    @NonNull
    private final TextView mboundView48;
    /**
     * Slot 1, the container that the static block attaches the personal_head include to.
     */
    @NonNull
    private final LinearLayout personalContainer;
    /**
     * Binding of the included personal_head layout, built by mapBindings in slot 42.
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    private final UserInfoBinding personalContainer0;
    @NonNull
    private final ScrollView personalInfo;

    static {
        // Registers one include under slot 1: the layout name personal_head, the slot 42 that
        // receives its binding, and the layout resource to bind. Without this entry mapBindings
        // would not create the nested binding for slot 42.
        sIncludes.setIncludes(1, new String[]{"personal_head"}, new int[]{42},
                new int[]{R.layout.personal_head});
    }

    public PersonalInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, matching onFieldChange, which never reacts to anything.
        super(bindingComponent, root, 0);
        // Fills slots 0 to 42; each cast below assumes its slot holds the declared view type and
        // throws ClassCastException otherwise.
        Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.personalContainer = (LinearLayout) bindings[1];
        // Clearing the tag drops the binding marker mapBindings used to find this view; every
        // tagged view below gets the same treatment.
        this.personalContainer.setTag(null);
        this.personalContainer0 = (UserInfoBinding) bindings[42];
        // Marks the nested binding as contained by this one, so the library treats it as part of
        // this binding.
        setContainedBinding(this.personalContainer0);
        this.personalInfo = (ScrollView) bindings[0];
        this.personalInfo.setTag(null);
        this.mboundView1 = (TextView) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[12];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[13];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[14];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[15];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[16];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[17];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[18];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[19];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[20];
        this.mboundView19.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[21];
        this.mboundView20.setTag(null);
        this.mboundView21 = (View) bindings[22];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[23];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[24];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[25];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[26];
        this.mboundView25.setTag(null);
        this.mboundView26 = (View) bindings[27];
        this.mboundView26.setTag(null);
        this.mboundView27 = (LinearLayout) bindings[28];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[29];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[30];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView) bindings[34];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[35];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[36];
        this.mboundView32.setTag(null);
        this.mboundView33 = (View) bindings[37];
        this.mboundView33.setTag(null);
        this.mboundView34 = (LinearLayout) bindings[38];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[39];
        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[40];
        this.mboundView36.setTag(null);
        this.mboundView37 = (TextView) bindings[31];
        this.mboundView37.setTag(null);
        this.mboundView38 = (TextView) bindings[32];
        this.mboundView38.setTag(null);
        this.mboundView39 = (LinearLayout) bindings[33];
        this.mboundView39.setTag(null);
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView40 = (TextView) bindings[41];
        this.mboundView40.setTag(null);
        this.mboundView44 = (TextView) bindings[6];
        this.mboundView44.setTag(null);
        this.mboundView45 = (View) bindings[7];
        this.mboundView45.setTag(null);
        this.mboundView46 = (LinearLayout) bindings[8];
        this.mboundView46.setTag(null);
        this.mboundView47 = (TextView) bindings[9];
        this.mboundView47.setTag(null);
        this.mboundView48 = (TextView) bindings[2];
        this.mboundView48.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches personalContainer0 and
        // schedules executeBindings, which reads all the view fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because bit 1 is the only flag: -1 becomes
            // 1, and executeBindings still sees 1 & 1 = 1.
            this.mDirtyFlags = 1;
        }
        // Also invalidates the nested binding, so a single call refreshes both.
        this.personalContainer0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding or the nested one is dirty; flags of 0
        // with a dirty nested binding still return true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.personalContainer0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, so both follow one lifecycle.
        this.personalContainer0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so an invalidateAll that arrives while
        // sizes are applied sets the bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Trace: after construction the flags are 1, and 1 & 1 = 1, so the block runs; a later
        // pass with flags 0 skips it and only the nested binding runs.
        if ((1 & dirtyFlags) != 0) {
            SizeBindingAdapters.setTextSize(this.mboundView1, 32);
            SizeBindingAdapters.setTextSize(this.mboundView10, 32);
            // Plain View slots such as mboundView11, 21, 26, 33 and 45 get only a left margin of
            // 30.
            SizeBindingAdapters.setMarginLeft(this.mboundView11, 30);
            // Each LinearLayout row gets padding 30 on both sides and height 88; the same three
            // calls repeat for mboundView17, 22, 27, 2, 39, 34 and 46.
            SizeBindingAdapters.setPaddingLeft(this.mboundView12, 30);
            SizeBindingAdapters.setPaddingRight(this.mboundView12, 30);
            SizeBindingAdapters.setLayoutHeight(this.mboundView12, 88);
            SizeBindingAdapters.setTextSize(this.mboundView13, 32);
            SizeBindingAdapters.setTextSize(this.mboundView14, 32);
            SizeBindingAdapters.setTextSize(this.mboundView15, 32);
            // mboundView16, 48 and 38 share margins of 32 top, 16 bottom and 30 left, with text
            // size 28.
            SizeBindingAdapters.setMarginBottom(this.mboundView16, 16);
            SizeBindingAdapters.setMarginLeft(this.mboundView16, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView16, 32);
            SizeBindingAdapters.setTextSize(this.mboundView16, 28);
            SizeBindingAdapters.setPaddingLeft(this.mboundView17, 30);
            SizeBindingAdapters.setPaddingRight(this.mboundView17, 30);
            SizeBindingAdapters.setLayoutHeight(this.mboundView17, 88);
            // mboundView18, 19, 20, 30, 31, 32, 3, 4 and 44 share a top margin of 20 and text size
            // 24.
            SizeBindingAdapters.setMarginTop(this.mboundView18, 20);
            SizeBindingAdapters.setTextSize(this.mboundView18, 24);
            SizeBindingAdapters.setMarginBottom(this.mboundView48, 16);
            SizeBindingAdapters.setMarginLeft(this.mboundView48, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView48, 32);
            SizeBindingAdapters.setTextSize(this.mboundView48, 28);
            SizeBindingAdapters.setMarginTop(this.mboundView19, 20);
            SizeBindingAdapters.setTextSize(this.mboundView19, 24);
            SizeBindingAdapters.setMarginTop(this.mboundView20, 20);
            SizeBindingAdapters.setTextSize(this.mboundView20, 24);
            SizeBindingAdapters.setMarginLeft(this.mboundView21, 30);
            SizeBindingAdapters.setPaddingLeft(this.mboundView22, 30);
            SizeBindingAdapters.setPaddingRight(this.mboundView22, 30);
            SizeBindingAdapters.setLayoutHeight(this.mboundView22, 88);
            SizeBindingAdapters.setTextSize(this.mboundView23, 32);
            SizeBindingAdapters.setTextSize(this.mboundView24, 32);
            SizeBindingAdapters.setTextSize(this.mboundView25, 32);
            SizeBindingAdapters.setMarginLeft(this.mboundView26, 30);
            SizeBindingAdapters.setPaddingLeft(this.mboundView27, 30);
            SizeBindingAdapters.setPaddingRight(this.mboundView27, 30);
            SizeBindingAdapters.setLayoutHeight(this.mboundView27, 88);
            SizeBindingAdapters.setTextSize(this.mboundView28, 32);
            SizeBindingAdapters.setPaddingLeft(this.mboundView2, 30);
            SizeBindingAdapters.setPaddingRight(this.mboundView2, 30);
            SizeBindingAdapters.setLayoutHeight(this.mboundView2, 88);
            SizeBindingAdapters.setTextSize(this.mboundView29, 32);
            SizeBindingAdapters.setTextSize(this.mboundView37, 32);
            SizeBindingAdapters.setMarginBottom(this.mboundView38, 16);
            SizeBindingAdapters.setMarginLeft(this.mboundView38, 30);
            SizeBindingAdapters.setMarginTop(this.mboundView38, 32);
            SizeBindingAdapters.setTextSize(this.mboundView38, 28);
            SizeBindingAdapters.setPaddingLeft(this.mboundView39, 30);
            SizeBindingAdapters.setPaddingRight(this.mboundView39, 30);
            SizeBindingAdapters.setLayoutHeight(this.mboundView39, 88);
            SizeBindingAdapters.setMarginTop(this.mboundView30, 20);
            SizeBindingAdapters.setTextSize(this.mboundView30, 24);
            SizeBindingAdapters.setMarginTop(this.mboundView31, 20);
            SizeBindingAdapters.setTextSize(this.mboundView31, 24);
            SizeBindingAdapters.setMarginTop(this.mboundView32, 20);
            SizeBindingAdapters.setTextSize(this.mboundView32, 24);
            SizeBindingAdapters.setMarginLeft(this.mboundView33, 30);
            SizeBindingAdapters.setPaddingLeft(this.mboundView34, 30);
            SizeBindingAdapters.setPaddingRight(this.mboundView34, 30);
            SizeBindingAdapters.setLayoutHeight(this.mboundView34, 88);
            SizeBindingAdapters.setTextSize(this.mboundView35, 32);
            SizeBindingAdapters.setMarginTop(this.mboundView3, 20);
            SizeBindingAdapters.setTextSize(this.mboundView3, 24);
            SizeBindingAdapters.setTextSize(this.mboundView36, 32);
            SizeBindingAdapters.setTextSize(this.mboundView40, 32);
            SizeBindingAdapters.setMarginTop(this.mboundView4, 20);
            SizeBindingAdapters.setTextSize(this.mboundView4, 24);
            SizeBindingAdapters.setMarginTop(this.mboundView44, 20);
            SizeBindingAdapters.setTextSize(this.mboundView44, 24);
            SizeBindingAdapters.setMarginLeft(this.mboundView45, 30);
            SizeBindingAdapters.setPaddingLeft(this.mboundView46, 30);
            SizeBindingAdapters.setPaddingRight(this.mboundView46, 30);
            SizeBindingAdapters.setLayoutHeight(this.mboundView46, 88);
            SizeBindingAdapters.setTextSize(this.mboundView47, 32);
        }
        // Placed outside the flag check, so the nested binding executes its own pending work on
        // every pass, even when this binding had nothing to apply.
        executeBindingsOn(this.personalContainer0);
    }
}
