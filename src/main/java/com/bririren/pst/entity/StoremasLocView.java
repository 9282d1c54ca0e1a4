/*
 * Maps the STOREMAS_LOC_VIEW table as a read-and-write entity that pairs a store id with a
 * location id under a REC_KEY identity. StoremasLocView.findAll lists every pair in database
 * order. Both ids are plain strings with no association mapping, and equality depends on the key
 * alone.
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
@Table(name = "STOREMAS_LOC_VIEW")
@NamedQueries({
    @NamedQuery(name = "StoremasLocView.findAll", query = "SELECT s FROM StoremasLocView s")})
public class StoremasLocView implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key decides identity, so two rows with the same store and location ids but different
    // keys stay separate objects.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "LOC_ID")
    private String locId;

    // Needed by the provider to instantiate rows; both ids start null until loaded or set.
    public StoremasLocView() {
    }

    public StoremasLocView(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    // Returns 0 for an instance without a key, otherwise the BigDecimal hash of the key.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Returns false for null or another class, and true when both keys are null or
    // BigDecimal.equals holds for them.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof StoremasLocView)) {
            return false;
        }
        StoremasLocView other = (StoremasLocView) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.StoremasLocView[ recKey=" + recKey + " ]";
    }

}
