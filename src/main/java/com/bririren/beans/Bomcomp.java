/*
 * Serializable bean of four @Column-annotated fields: a BigInteger key, two strings and a
 * one-character code. Each is read and written through a getter and setter that do no checks.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Bomcomp implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ROOT_STK_ID1")
    private String rootStkId1;
    @Column(name = "ROOT_STK_ID2")
    private String rootStkId2;
    /**
     * Character allows null, so an unset RPT_TYPE is distinguishable from any real code.
     */
    @Column(name = "RPT_TYPE")
    private Character rptType;

    /**
     * All four fields start null.
     */
    public Bomcomp() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getRootStkId1() {
        return rootStkId1;
    }

    public void setRootStkId1(String rootStkId1) {
        this.rootStkId1 = rootStkId1;
    }

    public String getRootStkId2() {
        return rootStkId2;
    }

    public void setRootStkId2(String rootStkId2) {
        this.rootStkId2 = rootStkId2;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

}
