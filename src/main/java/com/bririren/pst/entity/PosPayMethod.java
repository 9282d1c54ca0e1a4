/*
 * Maps each row of table POS_PAY_METHOD to one object holding a BigDecimal key, string ids and a
 * name, a set of single-character flags, two string-typed flag columns and a Short rounding type.
 * Values are only stored and returned; nothing here checks that flags hold particular characters
 * or that related fields agree. Equality, hashing and toString depend only on recKey, and
 * PosPayMethod.findAll returns every row with no ordering.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "POS_PAY_METHOD")
@NamedQueries({
    @NamedQuery(name = "PosPayMethod.findAll", query = "SELECT p FROM PosPayMethod p")})
public class PosPayMethod implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared on the key, so recKey must be assigned before persisting; it is the
    // only column mapped as non-null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CURR_ID")
    private String currId;
    // refFlg is a String even though the other flags here are Character, so compare it with equals
    // on a String value such as "Y".equals(refFlg), not with a char.
    @Column(name = "REF_FLG")
    private String refFlg;
    // Character columns are boxed and null for a null database value; unboxing one into a char
    // throws NullPointerException.
    @Column(name = "REF_TYPE")
    private Character refType;
    @Column(name = "CHANGE_FLG")
    private Character changeFlg;
    @Column(name = "PTS_FLG")
    private Character ptsFlg;
    @Column(name = "ROUNDING_FLG")
    private Character roundingFlg;
    // The four card-number flags are separate columns with no array or loop behind them; code that
    // picks one by a number n from 1 to 4 has to map each n to its own getter.
    @Column(name = "CARDNO_SHOW_FLG1")
    private Character cardnoShowFlg1;
    @Column(name = "CARDNO_SHOW_FLG2")
    private Character cardnoShowFlg2;
    @Column(name = "CARDNO_SHOW_FLG3")
    private Character cardnoShowFlg3;
    @Column(name = "CARDNO_SHOW_FLG4")
    private Character cardnoShowFlg4;
    @Column(name = "CASHBOX_FLG")
    private Character cashboxFlg;
    @Column(name = "PPCARD_FLG")
    private Character ppcardFlg;
    // Short, not Character, and boxed: a null column gives null, and short s = getRoundType() then
    // throws NullPointerException.
    @Column(name = "ROUND_TYPE")
    private Short roundType;
    @Column(name = "EXCESS_FLG")
    private Character excessFlg;
    @Column(name = "SV_FLG")
    private Character svFlg;
    // Like refFlg this is a String column despite the flag name, so it is compared as text, not as
    // a char.
    @Column(name = "SUB_PM_ID_FLG")
    private String subPmIdFlg;
    @Column(name = "ORG_ID")
    private String orgId;

    // No-argument constructor used by the JPA provider when it loads rows; all fields start null.
    public PosPayMethod() {
    }

    public PosPayMethod(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getRefFlg() {
        return refFlg;
    }

    public void setRefFlg(String refFlg) {
        this.refFlg = refFlg;
    }

    public Character getRefType() {
        return refType;
    }

    public void setRefType(Character refType) {
        this.refType = refType;
    }

    public Character getChangeFlg() {
        return changeFlg;
    }

    public void setChangeFlg(Character changeFlg) {
        this.changeFlg = changeFlg;
    }

    public Character getPtsFlg() {
        return ptsFlg;
    }

    public void setPtsFlg(Character ptsFlg) {
        this.ptsFlg = ptsFlg;
    }

    public Character getRoundingFlg() {
        return roundingFlg;
    }

    public void setRoundingFlg(Character roundingFlg) {
        this.roundingFlg = roundingFlg;
    }

    public Character getCardnoShowFlg1() {
        return cardnoShowFlg1;
    }

    public void setCardnoShowFlg1(Character cardnoShowFlg1) {
        this.cardnoShowFlg1 = cardnoShowFlg1;
    }

    public Character getCardnoShowFlg2() {
        return cardnoShowFlg2;
    }

    public void setCardnoShowFlg2(Character cardnoShowFlg2) {
        this.cardnoShowFlg2 = cardnoShowFlg2;
    }

    public Character getCardnoShowFlg3() {
        return cardnoShowFlg3;
    }

    public void setCardnoShowFlg3(Character cardnoShowFlg3) {
        this.cardnoShowFlg3 = cardnoShowFlg3;
    }

    public Character getCardnoShowFlg4() {
        return cardnoShowFlg4;
    }

    public void setCardnoShowFlg4(Character cardnoShowFlg4) {
        this.cardnoShowFlg4 = cardnoShowFlg4;
    }

    public Character getCashboxFlg() {
        return cashboxFlg;
    }

    public void setCashboxFlg(Character cashboxFlg) {
        this.cashboxFlg = cashboxFlg;
    }

    public Character getPpcardFlg() {
        return ppcardFlg;
    }

    public void setPpcardFlg(Character ppcardFlg) {
        this.ppcardFlg = ppcardFlg;
    }

    public Short getRoundType() {
        return roundType;
    }

    public void setRoundType(Short roundType) {
        this.roundType = roundType;
    }

    public Character getExcessFlg() {
        return excessFlg;
    }

    public void setExcessFlg(Character excessFlg) {
        this.excessFlg = excessFlg;
    }

    public Character getSvFlg() {
        return svFlg;
    }

    public void setSvFlg(Character svFlg) {
        this.svFlg = svFlg;
    }

    public String getSubPmIdFlg() {
        return subPmIdFlg;
    }

    public void setSubPmIdFlg(String subPmIdFlg) {
        this.subPmIdFlg = subPmIdFlg;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the BigDecimal hash of recKey, or 0 for a null key, so keys 1 and 1.0 hash
        // differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosPayMethod)) {
            return false;
        }
        PosPayMethod other = (PosPayMethod) object;
        // Equal when both keys are null or BigDecimal.equals holds, which compares scale as well
        // as value, so 1 and 1.0 are not equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed, so name and flags do not appear in log output built from this.
        return "com.bririren.pst.entity.PosPayMethod[ recKey=" + recKey + " ]";
    }

}
