/*
 * Holds seven column values for one record as a serializable JavaBean. The getters and setters
 * only store and return references with no validation, so nulls pass through unchanged. Equality
 * and hashing are inherited from Object, so two instances with the same recKey still count as
 * different entries in sets and maps.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class DocumentTrace implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * Single-character codes are held as Character, not char, so null can mark an unset value;
     * unboxing a null into a char throws NullPointerException.
     */
    @Column(name = "ACTION_TYPE")
    private Character actionType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    /**
     * Leaves all seven fields null, so both Character flags start unset rather than holding a
     * default char.
     */
    public DocumentTrace() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getActionType() {
        return actionType;
    }

    public void setActionType(Character actionType) {
        this.actionType = actionType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

}
