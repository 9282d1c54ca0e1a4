/*
 * Maps each GENDOCLINE row to an object holding a BigDecimal REC_KEY, a BigInteger masRecKey and
 * the String columns refAppCode, refLocId, refOrgId, storeId1 and storeId2. masRecKey is an
 * ordinary column rather than a mapped relation, so reading the row it points to is left to the
 * caller. Identity rests on recKey.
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
@Table(name = "GENDOCLINE")
@NamedQueries({
    @NamedQuery(name = "Gendocline.findAll", query = "SELECT g FROM Gendocline g")})
public class Gendocline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Held as a plain number, so no join, fetch or cascade happens, and nothing here checks that a
    // matching row exists.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "REF_APP_CODE")
    private String refAppCode;
    @Column(name = "REF_LOC_ID")
    private String refLocId;
    @Column(name = "REF_ORG_ID")
    private String refOrgId;
    // These are two separate store columns, and setting one never changes the other.
    @Column(name = "STORE_ID1")
    private String storeId1;
    @Column(name = "STORE_ID2")
    private String storeId2;

    public Gendocline() {
    }

    public Gendocline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getRefAppCode() {
        return refAppCode;
    }

    public void setRefAppCode(String refAppCode) {
        this.refAppCode = refAppCode;
    }

    public String getRefLocId() {
        return refLocId;
    }

    public void setRefLocId(String refLocId) {
        this.refLocId = refLocId;
    }

    public String getRefOrgId() {
        return refOrgId;
    }

    public void setRefOrgId(String refOrgId) {
        this.refOrgId = refOrgId;
    }

    public String getStoreId1() {
        return storeId1;
    }

    public void setStoreId1(String storeId1) {
        this.storeId1 = storeId1;
    }

    public String getStoreId2() {
        return storeId2;
    }

    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
    }

    // Returns recKey's hash, or 0 when the key is unset. Keep this in step with equals if the
    // identity rule ever changes.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Null or non-Gendocline arguments give false. Keys are compared with BigDecimal.equals, so 2
    // and 2.0 are different lines, and two keyless objects are equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Gendocline)) {
            return false;
        }
        Gendocline other = (Gendocline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Gendocline[ recKey=" + recKey + " ]";
    }

}
