/*
 * Maps each SALEPB_LOC_SCOPE row to an entity with its own key, a LOC_ID string and two numeric
 * keys stored as plain columns. No relationship is declared, so the rows named by those keys must
 * be loaded by separate queries.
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
@Table(name = "SALEPB_LOC_SCOPE")
@NamedQueries({
    // Returns all rows with no ORDER BY, so their order is unspecified.
    @NamedQuery(name = "SalepbLocScope.findAll", query = "SELECT s FROM SalepbLocScope s")})
public class SalepbLocScope implements Serializable {
    private static final long serialVersionUID = 1L;
    // recKey has no generator, so it must be set before persisting. The one-argument constructor
    // can set it.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    // MAS_REC_KEY and MAIN_REC_KEY are BigInteger while recKey is BigDecimal. Matching one against
    // a recKey needs a conversion first, for example new BigDecimal(masRecKey).
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    public SalepbLocScope() {
    }

    public SalepbLocScope(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SalepbLocScope)) {
            return false;
        }
        SalepbLocScope other = (SalepbLocScope) object;
        // Identity is recKey only, compared with BigDecimal.equals. Keys 7 and 7.0 therefore
        // differ, while two null keys match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.SalepbLocScope[ recKey=" + recKey + " ]";
    }

}
