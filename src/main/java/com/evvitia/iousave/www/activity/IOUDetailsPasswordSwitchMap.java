/*
 * Holds eight int tables, each indexed by the ordinal() of an ActivityIOUDetails.EditType,
 * ActivityInputTransactionPassword.Type or SubscriberWrapper.Res constant and giving the case
 * number that one switch branches on. The first EditType table is built at its declaration; the
 * other seven are blank finals created and filled in the static block, which runs once when the
 * class is first initialized. Constants a table does not list keep the array default 0. Tables for
 * the same enum stay separate because their numberings differ.
 */
package com.evvitia.iousave.www.activity;

import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper;

/**
 * Ordinal lookup tables for switches over {@link ActivityIOUDetails.EditType},
 * {@link ActivityInputTransactionPassword.Type} and {@link SubscriberWrapper.Res}.
 */
public final class IOUDetailsPasswordSwitchMap {
    /**
     * Created in its initializer, which runs before the static block, so the writes at the top of
     * that block land in an existing array.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType = new int[ActivityIOUDetails.EditType.values().length];
    /**
     * Same numbering as the table above, CANCEL 1 through CHANGE 4, but a separate array so each
     * switch reads its own.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType$;
    /**
     * Only SET_PSW is listed, so every other Type reads 0 here; CreateIOU, for example, gets 0
     * here but 1 in the next table.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type;
    /**
     * Lists sixteen Type constants and leaves out UPDATE_MOBILE, which therefore reads 0 here.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$;
    /**
     * Only UPDATE_MOBILE is listed, at 1, so every other Type reads 0.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$;
    /**
     * Both Res tables list only YES, at 1; any other Res constant reads 0 in either.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$repository$data$remote$SubscriberWrapper$Res;
    public static final int[] $SwitchMap$com$evvitia$iousave$www$repository$data$remote$SubscriberWrapper$Res$;
    /**
     * The widest Type table, with seventeen constants: UPDATE_MOBILE is added at 15 and the
     * extension constants appear in a different order than in the sixteen-entry table.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$;

    static {
        // Ordinals follow declaration order in the enum, so reordering EditType changes which slot
        // each write fills but not the number a given constant maps to.
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType[ActivityIOUDetails.EditType.CANCEL.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType[ActivityIOUDetails.EditType.REFUSE.ordinal()] = 2;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType[ActivityIOUDetails.EditType.ACCEPT.ordinal()] = 3;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType[ActivityIOUDetails.EditType.CHANGE.ordinal()] = 4;
        // Each blank final is assigned exactly once in this block and only then filled; the order
        // of creation among tables does not matter, but creation must precede the writes.
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType$ = new int[ActivityIOUDetails.EditType.values().length];
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType$[ActivityIOUDetails.EditType.CANCEL.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType$[ActivityIOUDetails.EditType.REFUSE.ordinal()] = 2;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType$[ActivityIOUDetails.EditType.ACCEPT.ordinal()] = 3;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType$[ActivityIOUDetails.EditType.CHANGE.ordinal()] = 4;
        // Sized from values().length, so every Type has a slot, and no lookup can go out of range
        // for a non-null constant.
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type = new int[ActivityInputTransactionPassword.Type.values().length];
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type[ActivityInputTransactionPassword.Type.SET_PSW.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$ = new int[ActivityInputTransactionPassword.Type.values().length];
        // Numbers rise from 1 in listing order; in this table Pay reads 15 and DeleteIOU 16.
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.CreateIOU.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.SET_PSW.ordinal()] = 2;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EDIT_IOU_CHANGE.ordinal()] = 3;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EDIT_IOU_DELETE.ordinal()] = 4;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EDIT_IOU_REFUSED.ordinal()] = 5;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EDIT_IOU_AC.ordinal()] = 6;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EDIT_IOU_REPAYMENT_CREATE_BY_BORROW.ordinal()] = 7;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EDIT_IOU_REPAYMENT_CREATE_BY_LEND.ordinal()] = 8;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EDIT_IOU_OP_REPAYMENT_YES.ordinal()] = 9;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EDIT_IOU_OP_REPAYMENT_NO.ordinal()] = 10;
        // The extension constants here run CREATE 11, REFUSE 12, AGREE 13, CANCEL 14.
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EXTENSION_CREATE.ordinal()] = 11;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EXTENSION_REFUSE.ordinal()] = 12;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EXTENSION_AGREE.ordinal()] = 13;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.EXTENSION_CANCEL.ordinal()] = 14;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.Pay.ordinal()] = 15;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$[ActivityInputTransactionPassword.Type.DeleteIOU.ordinal()] = 16;
        // A table with a single entry: a switch using it distinguishes UPDATE_MOBILE (1) from
        // every other Type (0).
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$ = new int[ActivityInputTransactionPassword.Type.values().length];
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$[ActivityInputTransactionPassword.Type.UPDATE_MOBILE.ordinal()] = 1;
        // Only YES is listed, so any other Res reads 0 and matches no numbered case.
        $SwitchMap$com$evvitia$iousave$www$repository$data$remote$SubscriberWrapper$Res = new int[SubscriberWrapper.Res.values().length];
        $SwitchMap$com$evvitia$iousave$www$repository$data$remote$SubscriberWrapper$Res[SubscriberWrapper.Res.YES.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$repository$data$remote$SubscriberWrapper$Res$ = new int[SubscriberWrapper.Res.values().length];
        $SwitchMap$com$evvitia$iousave$www$repository$data$remote$SubscriberWrapper$Res$[SubscriberWrapper.Res.YES.ordinal()] = 1;
        // Built in full again rather than reused, because its numbers from 12 on disagree with the
        // sixteen-entry table.
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$ = new int[ActivityInputTransactionPassword.Type.values().length];
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.CreateIOU.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.SET_PSW.ordinal()] = 2;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EDIT_IOU_CHANGE.ordinal()] = 3;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EDIT_IOU_DELETE.ordinal()] = 4;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EDIT_IOU_REFUSED.ordinal()] = 5;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EDIT_IOU_AC.ordinal()] = 6;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EDIT_IOU_REPAYMENT_CREATE_BY_BORROW.ordinal()] = 7;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EDIT_IOU_REPAYMENT_CREATE_BY_LEND.ordinal()] = 8;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EDIT_IOU_OP_REPAYMENT_YES.ordinal()] = 9;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EDIT_IOU_OP_REPAYMENT_NO.ordinal()] = 10;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EXTENSION_CREATE.ordinal()] = 11;
        // AGREE reads 12 and REFUSE 14 here, against 13 and 12 in the sixteen-entry table, so each
        // table fits only the switch that reads it.
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EXTENSION_AGREE.ordinal()] = 12;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EXTENSION_CANCEL.ordinal()] = 13;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.EXTENSION_REFUSE.ordinal()] = 14;
        // UPDATE_MOBILE takes 15, which pushes Pay to 16 and DeleteIOU to 17, one above their
        // numbers in the sixteen-entry table.
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.UPDATE_MOBILE.ordinal()] = 15;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.Pay.ordinal()] = 16;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityInputTransactionPassword$Type$$$[ActivityInputTransactionPassword.Type.DeleteIOU.ordinal()] = 17;
    }
}
