/*
 * Pairs an action string with a list of notice ids. The list is a concrete ArrayList, null until
 * set, and may hold duplicates.
 */
package com.evvitia.iousave.www.entity;

import java.util.ArrayList;

public final class NoticeReq {

    private String action;
    private ArrayList<String> noticeIds;

    public final String getAction() {
        return this.action;
    }

    public final void setAction(String action) {
        this.action = action;
    }


    public final ArrayList<String> getNoticeIds() {
        return this.noticeIds;
    }

    public final void setNoticeIds(ArrayList<String> noticeIds) {
        this.noticeIds = noticeIds;
    }

}
