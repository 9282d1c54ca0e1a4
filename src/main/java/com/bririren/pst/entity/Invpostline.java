/*
 * Maps each row of the INVPOSTLINE table to a mutable, serializable JPA entity made of nullable
 * String, BigInteger and Character columns, each exposed through a plain getter and setter with no
 * validation or derived values. Equality, hashing and the toString text depend on recKey only, so
 * the other columns can change without altering how the object behaves in sets and maps. The named
 * query Invpostline.findAll returns all rows, unfiltered and in no guaranteed order.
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
@Table(name = "INVPOSTLINE")
@NamedQueries({
    @NamedQuery(name = "Invpostline.findAll", query = "SELECT i FROM Invpostline i")})
public class Invpostline implements Serializable {
    private static final long serialVersionUID = 1L;
    // Key column that is neither optional nor nullable and carries no generation annotation here,
    // so it has to be set, by constructor or setter, before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STK_ID")
    private String stkId;
    // stkattr1 to stkattr5 are five independent text columns; nothing in the class relates them,
    // and each holds null when its column is empty.
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    @Column(name = "STORE_ID")
    private String storeId;
    // srcCode is text and srcRecKey a BigInteger, while every recKey in this package is
    // BigDecimal, so matching srcRecKey against a recKey with equals always fails unless one side
    // is converted first.
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "INVMOVE_ID")
    private String invmoveId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "CS_ID")
    private String csId;
    // trueFlg and consignmentFlg are boxed Character values, so a NULL column arrives as null and
    // unboxing it to char, as in char c = getTrueFlg(), throws NullPointerException.
    @Column(name = "TRUE_FLG")
    private Character trueFlg;
    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;

    public Invpostline() {
    }

    public Invpostline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public Character getTrueFlg() {
        return trueFlg;
    }

    public void setTrueFlg(Character trueFlg) {
        this.trueFlg = trueFlg;
    }

    public Character getConsignmentFlg() {
        return consignmentFlg;
    }

    public void setConsignmentFlg(Character consignmentFlg) {
        this.consignmentFlg = consignmentFlg;
    }

    // Hash is recKey.hashCode() or 0 when recKey is null; because it follows the key, reassigning
    // recKey after adding the object to a hash-based collection makes it unreachable there.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument fails this instanceof test and yields false; a subclass instance passes
        // and is then compared by key alone.
        if (!(object instanceof Invpostline)) {
            return false;
        }
        Invpostline other = (Invpostline) object;
        // Returns false when exactly one key is null or when both are set but BigDecimal.equals,
        // which also compares scale, says they differ; two null keys fall through to true.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears in this text, so two rows with different columns but the same
        // recKey print identically.
        return "com.bririren.pst.entity.Invpostline[ recKey=" + recKey + " ]";
    }

}
