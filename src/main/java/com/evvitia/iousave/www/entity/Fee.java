/*
 * Two integer fees, one for an iou and one for an extension.
 */
package com.evvitia.iousave.www.entity;

public final class Fee {

    private Integer iou;
    private Integer iouExtension;

    /**
     * Starts both at 0 so a new Fee reads zero instead of null; a setter can still store null
     * afterwards.
     */
    public Fee() {
        this.iou = 0;
        this.iouExtension = 0;
    }

    public final Integer getIou() {
        return this.iou;
    }

    public final void setIou(Integer iou) {
        this.iou = iou;
    }


    public final Integer getIouExtension() {
        return this.iouExtension;
    }

    public final void setIouExtension(Integer iouExtension) {
        this.iouExtension = iouExtension;
    }
}
