/*
 * Holds one agent's id, name, number, creation time and two integer totals as a mutable bean whose
 * getters and setters read and write the fields directly, with no checks. It is Serializable
 * without an explicit serialVersionUID, so the JVM derives one from the class shape, and adding or
 * removing fields breaks reading instances serialized before the change.
 */
package com.evvitia.iousave.www.entity;

import java.io.Serializable;

public class Agent implements Serializable {

    private long agentId;
    private String agentName;
    private String agentNo;
    private String createTime;
    /**
     * Primitive ints, so these read 0 rather than null when never set.
     */
    private int iousAmount;
    private int iousFee;

    public long getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIousAmount() {
        return iousAmount;
    }

    public int getIousFee() {
        return iousFee;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIousAmount(int iousAmount) {
        this.iousAmount = iousAmount;
    }

    public void setIousFee(int iousFee) {
        this.iousFee = iousFee;
    }
}
