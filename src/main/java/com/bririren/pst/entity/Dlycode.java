/*
 * Maps each row of table DLYCODE to an entity with a REC_KEY key and three nullable strings:
 * DLYCODE_ID, NAME and ORG_ID. Values pass through plain getters and setters unchecked, and
 * identity depends only on recKey.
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
@Table(name = "DLYCODE")
@NamedQueries({
    // Returns every row regardless of ORG_ID, so callers that need one organisation's rows must
    // filter the result themselves.
    @NamedQuery(name = "Dlycode.findAll", query = "SELECT d FROM Dlycode d")})
public class Dlycode implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DLYCODE_ID")
    private String dlycodeId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Dlycode() {
    }

    public Dlycode(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        // Reassigning the key changes the hash, so an instance already stored in a HashSet or used
        // as a HashMap key is lost to lookups there.
        this.recKey = recKey;
    }

    public String getDlycodeId() {
        return dlycodeId;
    }

    public void setDlycodeId(String dlycodeId) {
        this.dlycodeId = dlycodeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Dlycode)) {
            return false;
        }
        Dlycode other = (Dlycode) object;
        // Equality ignores DLYCODE_ID, NAME and ORG_ID. Keys must match in value and scale, so 6.0
        // and 6.00 differ, and two null keys are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Dlycode[ recKey=" + recKey + " ]";
    }

}
