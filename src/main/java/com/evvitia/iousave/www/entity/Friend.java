/*
 * Holds one friend's id, display name, avatar url and ID card number, each a string with direct
 * accessors and no checks, so any field can be null until set. equals and hashCode are not
 * overridden, so two Friend objects with the same id are still distinct in sets and maps.
 */
package com.evvitia.iousave.www.entity;

public final class Friend {

    private String friendId;
    private String avatarUrl;
    private String friendName;
    private String idCardNo;

    public final String getFriendId() {
        return this.friendId;
    }

    public final void setFriendId(String friendId) {
        this.friendId = friendId;
    }


    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }


    public final String getFriendName() {
        return this.friendName;
    }

    public final void setFriendName(String friendName) {
        this.friendName = friendName;
    }


    public final String getIdCardNo() {
        return this.idCardNo;
    }

    public final void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
