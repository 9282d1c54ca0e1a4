/*
 * Maps VIP_MARRIAGE rows, each a MARRIAGE_ID code with a name, to objects keyed by the numeric
 * REC_KEY. equals and hashCode consider the key alone, so the code and name never affect lookups
 * in sets or maps.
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
@Table(name = "VIP_MARRIAGE")
@NamedQueries({
    @NamedQuery(name = "VipMarriage.findAll", query = "SELECT v FROM VipMarriage v")})
public class VipMarriage implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generated-value annotation exists, so recKey must be assigned before the entity is
    // persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MARRIAGE_ID")
    private String marriageId;
    @Column(name = "NAME")
    private String name;

    // Needed by JPA to instantiate the entity when loading rows.
    public VipMarriage() {
    }

    public VipMarriage(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Altering the key of an instance already inside a HashSet or used as a HashMap key changes
    // its hash and strands it there.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMarriageId() {
        return marriageId;
    }

    public void setMarriageId(String marriageId) {
        this.marriageId = marriageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VipMarriage)) {
            return false;
        }
        VipMarriage other = (VipMarriage) object;
        // Uses BigDecimal.equals, which checks scale too, so 2 and 2.00 differ; both keys null
        // counts as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.VipMarriage[ recKey=" + recKey + " ]";
    }

}
