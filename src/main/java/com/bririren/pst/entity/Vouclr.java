/*
 * Maps one row of VOUCLR to an object holding string ids, BigDecimal amounts, BigInteger record
 * keys, one-character flags and the CLR_DATE timestamp, all read and written by JPA through field
 * annotations. REC_KEY, a BigDecimal, is the primary key. CLR_REC_KEY, MAIN_REC_KEY and
 * MAS_REC_KEY are BigInteger columns with no mapped relationship, so links to other rows exist
 * only as values the caller matches in queries. Vouclr.findAll returns every row. Setters store
 * values as given, with no checks or derived fields, and equality rests on recKey only.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "VOUCLR")
@NamedQueries({
    @NamedQuery(name = "Vouclr.findAll", query = "SELECT v FROM Vouclr v")})
public class Vouclr implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is required and has no generator, so callers must assign it before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "ORG_ID")
    private String orgId;
    // ACC_TYPE and NEW_FLG map one-character columns, and a NULL column loads as null. Compare
    // them with equals against a Character rather than unboxing, which would throw
    // NullPointerException.
    @Column(name = "ACC_TYPE")
    private Character accType;
    // Amounts are BigDecimal for exact decimals. Compare them with compareTo, since equals treats
    // 2.5 and 2.50 as different.
    @Column(name = "CLR_AMT")
    private BigDecimal clrAmt;
    @Column(name = "CLR_CONT_ACC")
    private String clrContAcc;
    @Column(name = "CLR_CURR_ID")
    private String clrCurrId;
    // TIMESTAMP keeps both date and time of day, so comparing CLR_DATE against a date-only value
    // must allow for the time part.
    @Column(name = "CLR_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date clrDate;
    // These keys are BigInteger while recKey is BigDecimal, so BigInteger.valueOf(5) never equals
    // new BigDecimal(5). Convert one side, for instance with toBigIntegerExact, before matching
    // keys.
    @Column(name = "CLR_REC_KEY")
    private BigInteger clrRecKey;
    // Stored as a String, not a Character, and the class does not restrict its content.
    @Column(name = "DRCR_SIGN")
    private String drcrSign;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "NEW_FLG")
    private Character newFlg;
    @Column(name = "OFF_AMT")
    private BigDecimal offAmt;
    @Column(name = "OFF_CONT_ACC")
    private String offContAcc;
    @Column(name = "OFF_CURR_AMT")
    private BigDecimal offCurrAmt;
    @Column(name = "CLR_CURR_AMT")
    private BigDecimal clrCurrAmt;

    public Vouclr() {
    }

    public Vouclr(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public BigDecimal getClrAmt() {
        return clrAmt;
    }

    public void setClrAmt(BigDecimal clrAmt) {
        this.clrAmt = clrAmt;
    }

    public String getClrContAcc() {
        return clrContAcc;
    }

    public void setClrContAcc(String clrContAcc) {
        this.clrContAcc = clrContAcc;
    }

    public String getClrCurrId() {
        return clrCurrId;
    }

    public void setClrCurrId(String clrCurrId) {
        this.clrCurrId = clrCurrId;
    }

    // Returns the Date object the entity holds, so changing it through the returned reference
    // changes the entity's state too.
    public Date getClrDate() {
        return clrDate;
    }

    public void setClrDate(Date clrDate) {
        this.clrDate = clrDate;
    }

    public BigInteger getClrRecKey() {
        return clrRecKey;
    }

    public void setClrRecKey(BigInteger clrRecKey) {
        this.clrRecKey = clrRecKey;
    }

    public String getDrcrSign() {
        return drcrSign;
    }

    public void setDrcrSign(String drcrSign) {
        this.drcrSign = drcrSign;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public Character getNewFlg() {
        return newFlg;
    }

    public void setNewFlg(Character newFlg) {
        this.newFlg = newFlg;
    }

    public BigDecimal getOffAmt() {
        return offAmt;
    }

    public void setOffAmt(BigDecimal offAmt) {
        this.offAmt = offAmt;
    }

    public String getOffContAcc() {
        return offContAcc;
    }

    public void setOffContAcc(String offContAcc) {
        this.offContAcc = offContAcc;
    }

    public BigDecimal getOffCurrAmt() {
        return offCurrAmt;
    }

    public void setOffCurrAmt(BigDecimal offCurrAmt) {
        this.offCurrAmt = offCurrAmt;
    }

    public BigDecimal getClrCurrAmt() {
        return clrCurrAmt;
    }

    public void setClrCurrAmt(BigDecimal clrCurrAmt) {
        this.clrCurrAmt = clrCurrAmt;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Vouclr)) {
            return false;
        }
        Vouclr other = (Vouclr) object;
        // Passes when both keys are null; otherwise the keys must be equal in both value and
        // scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Vouclr[ recKey=" + recKey + " ]";
    }

}
