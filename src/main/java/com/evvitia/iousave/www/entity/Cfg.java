/*
 * Tree-shaped configuration whose top level holds a hotline string, an id, an edit-button flag and
 * a Company, plus one Device each for Android and iOS. Each Device carries a list of Version
 * entries, and each entry has current, checking and download strings, a force-update flag and a
 * channel id. The nested classes are static, so they can be created without a Cfg instance. Every
 * accessor reads or writes its field directly.
 */
package com.evvitia.iousave.www.entity;

import java.util.List;

public final class Cfg {

    private String customerHotline;
    /**
     * The only field with an initializer: a freshly constructed Cfg reports id 0, not null, until
     * setId replaces it, and setId(null) is still accepted.
     */
    private Integer id=0;
    /**
     * Boxed Boolean, so it can be null when unset; unboxing it in a plain if statement would then
     * throw NullPointerException.
     */
    private Boolean showEditIousBtn;
    private Company company;
    private Device android;
    private Device ios;

    public final Boolean getShowEditIousBtn() {
        return this.showEditIousBtn;
    }

    public final void setShowEditIousBtn(Boolean showEditIousBtn) {
        this.showEditIousBtn = showEditIousBtn;
    }


    public final String getCustomerHotline() {
        return this.customerHotline;
    }

    public final void setCustomerHotline(String customerHotline) {
        this.customerHotline = customerHotline;
    }


    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final Company getCompany() {
        return this.company;
    }

    public final void setCompany(Company company) {
        this.company = company;
    }


    public final Device getAndroid() {
        return this.android;
    }

    public final void setAndroid(Device android) {
        this.android = android;
    }


    public final Device getIos() {
        return this.ios;
    }

    public final void setIos(Device ios) {
        this.ios = ios;
    }

    public static final class Version {

        private String current;
        private String checking;
        private String download;
        /**
         * Boxed like the flag above, so null means unset rather than false.
         */
        private Boolean forceUpdate;
        private String channelId;

        public final String getCurrent() {
            return this.current;
        }

        public final void setCurrent(String current) {
            this.current = current;
        }


        public final String getChecking() {
            return this.checking;
        }

        public final void setChecking(String checking) {
            this.checking = checking;
        }


        public final String getDownload() {
            return this.download;
        }

        public final void setDownload(String download) {
            this.download = download;
        }


        public final Boolean getForceUpdate() {
            return this.forceUpdate;
        }

        public final void setForceUpdate(Boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }


        public final String getChannelId() {
            return this.channelId;
        }

        public final void setChannelId(String channelId) {
            this.channelId = channelId;
        }

    }

    public static final class Device {

        /**
         * A list rather than a single entry, so a device can describe several versions; it stays
         * null until set, so callers must guard before iterating.
         */
        private List<Version> version;


        public final List<Version> getVersion() {
            return this.version;
        }

        public final void setVersion(List<Version> version) {
            this.version = version;
        }

    }

    public static final class Company {

        private String name;
        private String creditCode;

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getCreditCode() {
            return this.creditCode;
        }

        public final void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

    }
}
