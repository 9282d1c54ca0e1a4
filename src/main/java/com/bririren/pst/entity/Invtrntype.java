/*
 * Maps rows of the INVTRNTYPE table to objects that hold a numeric record key, a type id, a name
 * and an organisation id. Rows are loaded through the findAll named query. Equality and hashing
 * use only the record key, so two instances that share a type id but have different keys are
 * unequal.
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
@Table(name = "INVTRNTYPE")
@NamedQueries({
    // Returns all rows, in no declared order.
    @NamedQuery(name = "Invtrntype.findAll", query = "SELECT i FROM Invtrntype i")})
public class Invtrntype implements Serializable {
    private static final long serialVersionUID = 1L;
    // The caller supplies this key, since it is not nullable and no generator is declared.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // A separate string column from the numeric key; nothing in this class links or checks the
    // two.
    @Column(name = "INVTRNTYPE_ID")
    private String invtrntypeId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Invtrntype() {
    }

    public Invtrntype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getInvtrntypeId() {
        return invtrntypeId;
    }

    public void setInvtrntypeId(String invtrntypeId) {
        this.invtrntypeId = invtrntypeId;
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
        // Only the key feeds the hash, so editing the id, name or org id never moves an instance
        // inside a HashSet.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Invtrntype)) {
            return false;
        }
        Invtrntype other = (Invtrntype) object;
        // Keys 10 and 10.0 compare unequal because of BigDecimal scale; two null keys compare
        // equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Invtrntype[ recKey=" + recKey + " ]";
    }

}
