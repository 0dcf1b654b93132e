/*
 * Binds a personal-center screen: a user value is passed on to an included header binding, a
 * Boolean switches the visibility of one content row, and constant sizes are applied to the rows,
 * icons and dividers. setUser and setShowDetails store their value, set a dirty bit, notify a
 * property id and request a rebind. executeBindings snapshots and clears the bits under the lock,
 * then writes only the parts whose bit, or the invalidate-all bit 8, is set. The header include is
 * observed as local field 0 and receives invalidateAll, the lifecycle owner and pending-binding
 * checks from this binding.
 */
package com.evvitia.iousave.www.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.entity.User;
import com.priledor.binding.adapter.SizeBindingAdapters;

public class PersonalCenterBinding extends ViewDataBinding {
    /**
     * Null because no views are looked up by id: every slot is filled from binding tags or from
     * the include.
     */
    @Nullable
    private static final SparseIntArray sViewIds = null;
    /**
     * 30 slots in total. The view at slot 3 hosts the personal_head include, and that include's
     * binding goes to slot 29.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);
    /**
     * Dirty bits: 1 header field change, 2 user, 4 showDetails, 8 invalidate-all. The initial -1
     * has all of them set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout avatarLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    private final RelativeLayout topRow;
    @NonNull
    private final TextView topTitle;
    @NonNull
    private final ImageView topIcon;
    @NonNull
    private final View topDivider;
    @NonNull
    private final TextView itemTitle2;
    @NonNull
    private final ImageView itemIcon2;
    @NonNull
    private final View itemDivider2;
    @NonNull
    private final TextView itemTitle3;
    @NonNull
    private final ImageView itemIcon3;
    @NonNull
    private final View itemDivider3;
    @NonNull
    private final TextView itemTitle4;
    @NonNull
    private final ImageView itemIcon4;
    @NonNull
    private final LinearLayout infoLayout1;
    @NonNull
    private final LinearLayout infoLayout2;
    @NonNull
    private final TextView infoTitle;
    @NonNull
    private final ImageView infoIcon;
    @NonNull
    private final View infoDivider;
    @NonNull
    public final RelativeLayout itemLayout1;
    @NonNull
    public final RelativeLayout itemLayout2;
    @Nullable
    public final UserInfoBinding personalHead;
    @Nullable
    private User mUser;
    /**
     * Boxed, so it can be null; executeBindings unboxes null as false.
     */
    @Nullable
    private Boolean mShowDetails;

    static {
        sIncludes.setIncludes(3, new String[]{"personal_head"}, new int[]{29}, new int[]{R.layout.personal_head});
    }

    public PersonalCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // A slot count of 30 covers indices 0 to 29, the last of which holds the include.
        Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewIds);
        this.headerLayout = (RelativeLayout) bindings[10];
        this.headerLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.avatarLayout = (RelativeLayout) bindings[15];
        this.avatarLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[6];
        this.avatarImage.setTag(null);
        this.coverImage = (ImageView) bindings[11];
        this.coverImage.setTag(null);
        this.badgeImage = (ImageView) bindings[16];
        this.badgeImage.setTag(null);
        this.settingsImage = (ImageView) bindings[21];
        this.settingsImage.setTag(null);
        this.arrowImage = (ImageView) bindings[26];
        this.arrowImage.setTag(null);
        this.topRow = (RelativeLayout) bindings[0];
        this.topRow.setTag(null);
        this.topTitle = (TextView) bindings[12];
        this.topTitle.setTag(null);
        this.topIcon = (ImageView) bindings[13];
        this.topIcon.setTag(null);
        this.topDivider = (View) bindings[14];
        this.topDivider.setTag(null);
        this.itemTitle2 = (TextView) bindings[17];
        this.itemTitle2.setTag(null);
        this.itemIcon2 = (ImageView) bindings[18];
        this.itemIcon2.setTag(null);
        this.itemDivider2 = (View) bindings[19];
        this.itemDivider2.setTag(null);
        this.itemTitle3 = (TextView) bindings[22];
        this.itemTitle3.setTag(null);
        this.itemIcon3 = (ImageView) bindings[23];
        this.itemIcon3.setTag(null);
        this.itemDivider3 = (View) bindings[24];
        this.itemDivider3.setTag(null);
        this.itemTitle4 = (TextView) bindings[27];
        this.itemTitle4.setTag(null);
        this.itemIcon4 = (ImageView) bindings[28];
        this.itemIcon4.setTag(null);
        this.infoLayout1 = (LinearLayout) bindings[3];
        this.infoLayout1.setTag(null);
        this.infoLayout2 = (LinearLayout) bindings[4];
        this.infoLayout2.setTag(null);
        this.infoTitle = (TextView) bindings[7];
        this.infoTitle.setTag(null);
        this.infoIcon = (ImageView) bindings[8];
        this.infoIcon.setTag(null);
        this.infoDivider = (View) bindings[9];
        this.infoDivider.setTag(null);
        this.itemLayout1 = (RelativeLayout) bindings[20];
        this.itemLayout1.setTag(null);
        this.itemLayout2 = (RelativeLayout) bindings[25];
        this.itemLayout2.setTag(null);
        this.personalHead = (UserInfoBinding) bindings[29];
        // Marks the header include as contained by this binding, so the include's rebind requests
        // are routed through this one.
        this.setContainedBinding(this.personalHead);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Field id 0 reports a change to the whole header binding. It sets bit 1 and accepts the
     * change; any other field id is ignored.
     */
    private boolean onChangePersonalHead(UserInfoBinding PersonalHead, int fieldId) {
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
     * Sets bit 2 and announces property id 5, the id that setVariable maps to this setter.
     */
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Sets bit 4 and announces property id 13, the id that setVariable maps to this setter.
     */
    public void setShowDetails(@Nullable Boolean ShowDetails) {
        this.mShowDetails = ShowDetails;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(13);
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

        User user = this.mUser;
        Boolean showDetails = this.mShowDetails;
        int showDetailsDyn = 0;
        // 12 is 8|4, so the visibility is computed after setShowDetails or after a full
        // invalidation.
        boolean showDetailsAvail = (dirtyFlags & 12L) != 0L;
        if (showDetailsAvail) {
            // safeUnbox turns null into false. A null or false flag therefore yields 0 and the row
            // stays visible, while true yields 8.
            boolean safeShowDetails = ViewDataBinding.safeUnbox(showDetails);
            if ((dirtyFlags & 12L) != 0L) {
                if (safeShowDetails) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // the content row is hidden (GONE) when the flag is set
            showDetailsDyn = safeShowDetails ? 8 : 0;
        }

        // fixed sizes are applied only after invalidateAll()
        if ((dirtyFlags & 8L) != 0L) {
            SizeBindingAdapters.setPaddingLeft(this.headerLayout, 30);
            SizeBindingAdapters.setLayoutHeight(this.headerLayout, 110);
            SizeBindingAdapters.setLayoutHeight(this.divider, 56);
            SizeBindingAdapters.setTextSize(this.nameText, 28);
            SizeBindingAdapters.setPaddingLeft(this.contentLayout, 30);
            SizeBindingAdapters.setLayoutHeight(this.contentLayout, 110);
            SizeBindingAdapters.setPaddingLeft(this.avatarLayout, 30);
            SizeBindingAdapters.setLayoutHeight(this.avatarLayout, 110);
            SizeBindingAdapters.setLayoutWidth(this.avatarImage, 64);
            SizeBindingAdapters.setSquareHeight(this.avatarImage, 64, true);
            SizeBindingAdapters.setLayoutWidth(this.coverImage, 64);
            SizeBindingAdapters.setSquareHeight(this.coverImage, 64, true);
            SizeBindingAdapters.setLayoutWidth(this.badgeImage, 64);
            SizeBindingAdapters.setSquareHeight(this.badgeImage, 64, true);
            SizeBindingAdapters.setLayoutWidth(this.settingsImage, 64);
            SizeBindingAdapters.setSquareHeight(this.settingsImage, 64, true);
            SizeBindingAdapters.setLayoutWidth(this.arrowImage, 64);
            SizeBindingAdapters.setSquareHeight(this.arrowImage, 64, true);
            SizeBindingAdapters.setMarginLeft(this.topTitle, 20);
            SizeBindingAdapters.setTextSize(this.topTitle, 32);
            SizeBindingAdapters.setMarginRight(this.topIcon, 30);
            SizeBindingAdapters.setLayoutHeight(this.topIcon, 28);
            SizeBindingAdapters.setLayoutWidth(this.topIcon, 16);
            SizeBindingAdapters.setMarginLeft(this.topDivider, 30);
            SizeBindingAdapters.setMarginLeft(this.itemTitle2, 20);
            SizeBindingAdapters.setTextSize(this.itemTitle2, 32);
            SizeBindingAdapters.setMarginRight(this.itemIcon2, 30);
            SizeBindingAdapters.setLayoutHeight(this.itemIcon2, 28);
            SizeBindingAdapters.setLayoutWidth(this.itemIcon2, 16);
            SizeBindingAdapters.setMarginLeft(this.itemDivider2, 30);
            SizeBindingAdapters.setMarginLeft(this.itemTitle3, 20);
            SizeBindingAdapters.setTextSize(this.itemTitle3, 32);
            SizeBindingAdapters.setMarginRight(this.itemIcon3, 30);
            SizeBindingAdapters.setLayoutHeight(this.itemIcon3, 28);
            SizeBindingAdapters.setLayoutWidth(this.itemIcon3, 16);
            SizeBindingAdapters.setMarginLeft(this.itemDivider3, 30);
            SizeBindingAdapters.setMarginLeft(this.itemTitle4, 20);
            SizeBindingAdapters.setTextSize(this.itemTitle4, 32);
            SizeBindingAdapters.setMarginRight(this.itemIcon4, 30);
            SizeBindingAdapters.setLayoutHeight(this.itemIcon4, 28);
            SizeBindingAdapters.setLayoutWidth(this.itemIcon4, 16);
            SizeBindingAdapters.setMarginTop(this.infoLayout2, 40);
            SizeBindingAdapters.setMarginLeft(this.infoTitle, 20);
            SizeBindingAdapters.setTextSize(this.infoTitle, 32);
            SizeBindingAdapters.setMarginRight(this.infoIcon, 30);
            SizeBindingAdapters.setLayoutHeight(this.infoIcon, 28);
            SizeBindingAdapters.setLayoutWidth(this.infoIcon, 16);
            SizeBindingAdapters.setMarginLeft(this.infoDivider, 30);
            SizeBindingAdapters.setPaddingLeft(this.itemLayout1, 30);
            SizeBindingAdapters.setLayoutHeight(this.itemLayout1, 110);
            SizeBindingAdapters.setPaddingLeft(this.itemLayout2, 30);
            SizeBindingAdapters.setLayoutHeight(this.itemLayout2, 110);
        }

        // Uses the same 12 mask as the computation above, so showDetailsDyn is applied only in a
        // pass where it was computed; otherwise its default 0 would be written.
        if ((dirtyFlags & 12L) != 0L) {
            this.contentLayout.setVisibility(showDetailsDyn);
        }

        // 10 is 8|2, so the header receives the user after setUser or after a full invalidation,
        // and a null user is passed on as well.
        if ((dirtyFlags & 10L) != 0L) {
            this.personalHead.setUser(user);
        }

        // The header runs its own pending work on every pass, whatever bits were set here.
        executeBindingsOn(this.personalHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the header include counts as pending here too.
        if (this.personalHead.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 8. The masks 8, 10 and 12 all include it, so every branch runs on
            // the next pass.
            this.mDirtyFlags = 8L;
        }

        // The header is invalidated too, so its own values are rewritten in the same pass.
        this.personalHead.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangePersonalHead((UserInfoBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header include gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.personalHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            this.setUser((User) variable);
        } else {
            if (13 != variableId) {
                return false;
            }

            this.setShowDetails((Boolean) variable);
        }

        return true;
    }
}
