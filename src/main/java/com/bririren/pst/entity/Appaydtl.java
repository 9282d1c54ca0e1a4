/*
 * Maps table APPAYDTL to a JPA entity holding a BigDecimal key, five string id columns, a
 * BLOCK_FLG character, a BigInteger MAS_REC_KEY and a BigDecimal LINE_NO. No relationships or
 * derived values are defined, and equality and hashing rest on recKey alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "APPAYDTL")
@NamedQueries({
    @NamedQuery(name = "Appaydtl.findAll", query = "SELECT a FROM Appaydtl a")})
public class Appaydtl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DR_ACC_ID")
    private String drAccId;
    // CHK_BANK_ID and CHK_SUB_BANK_ID are set separately, and nothing in this class checks that
    // they agree with each other.
    @Column(name = "CHK_BANK_ID")
    private String chkBankId;
    @Column(name = "CHK_SUB_BANK_ID")
    private String chkSubBankId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    // BLOCK_FLG is a nullable Character, so unboxing it with charValue() throws
    // NullPointerException when the column is NULL.
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;
    // masRecKey uses BigInteger while recKey uses BigDecimal; to match a value like 15 across the
    // two, convert first, since BigDecimal.equals given a BigInteger is false.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // LINE_NO is nullable and not part of identity, so two Appaydtl objects with the same key but
    // different line numbers are equal.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Appaydtl() {
    }

    public Appaydtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDrAccId() {
        return drAccId;
    }

    public void setDrAccId(String drAccId) {
        this.drAccId = drAccId;
    }

    public String getChkBankId() {
        return chkBankId;
    }

    public void setChkBankId(String chkBankId) {
        this.chkBankId = chkBankId;
    }

    public String getChkSubBankId() {
        return chkSubBankId;
    }

    public void setChkSubBankId(String chkSubBankId) {
        this.chkSubBankId = chkSubBankId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Any non-Appaydtl argument, null included, returns false before the cast below can throw
        // ClassCastException.
        if (!(object instanceof Appaydtl)) {
            return false;
        }
        Appaydtl other = (Appaydtl) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the key only, e.g. recKey=null for an instance built with the no-argument
        // constructor.
        return "com.bririren.pst.entity.Appaydtl[ recKey=" + recKey + " ]";
    }

}
