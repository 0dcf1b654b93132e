/*
 * One notice with ids for itself, its user and its type, a viewed marker, a creation time, a
 * title, and a Content that names an iou and carries a list of Display key/value pairs. Content
 * and Display are inner (non-static) classes, so each instance keeps a reference to a Notice and
 * new needs one. Every field is text; even beViewed is a string rather than a Boolean, so its
 * meaning rests on the values it holds.
 */
package com.evvitia.iousave.www.entity;

import java.util.List;

public final class Notice {

    private String id;
    private String userId;
    private String typeId;
    private String beViewed;
    private String createTime;
    private String title;
    private Content content;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }


    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }


    public final String getTypeId() {
        return this.typeId;
    }

    public final void setTypeId(String typeId) {
        this.typeId = typeId;
    }


    public final String getBeViewed() {
        return this.beViewed;
    }

    public final void setBeViewed(String beViewed) {
        this.beViewed = beViewed;
    }


    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }


    public final Content getContent() {
        return this.content;
    }

    public final void setContent(Content content) {
        this.content = content;
    }

    public final class Content {

        private String iouId;
        /**
         * List of key/value pairs kept in the order the list holds them; it is null until set.
         */
        private List<Display> display;

        public final String getIouId() {
            return this.iouId;
        }

        public final void setIouId(String iouId) {
            this.iouId = iouId;
        }


        public final List<Display> getDisplay() {
            return this.display;
        }

        public final void setDisplay(List<Display> display) {
            this.display = display;
        }

    }

    /**
     * Key and value are both plain strings, with no parsing.
     */
    public final class Display {

        private String key;
        private String value;

        public final String getKey() {
            return this.key;
        }

        public final void setKey(String key) {
            this.key = key;
        }


        public final String getValue() {
            return this.value;
        }

        public final void setValue(String value) {
            this.value = value;
        }

    }

}
