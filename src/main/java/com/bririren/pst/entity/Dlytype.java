/*
 * Maps each row of table DLYTYPE to an entity with a REC_KEY key and three nullable strings:
 * DLYTYPE_ID, NAME and ORG_ID. Values pass through plain getters and setters unchanged, and
 * equality, hashing and toString use recKey only.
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
@Table(name = "DLYTYPE")
@NamedQueries({
    // Loads every row across all ORG_ID values, with no filter or sort.
    @NamedQuery(name = "Dlytype.findAll", query = "SELECT d FROM Dlytype d")})
public class Dlytype implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DLYTYPE_ID")
    private String dlytypeId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public Dlytype() {
    }

    public Dlytype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        // Changing the key alters equals and hashCode, so an instance already stored in a HashSet
        // or used as a HashMap key stops matching there.
        this.recKey = recKey;
    }

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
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
        // Null hashes to 0. A non-null key uses BigDecimal.hashCode, so 9.0 and 9.00 usually hash
        // differently, in line with equals treating them as unequal.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Dlytype)) {
            return false;
        }
        Dlytype other = (Dlytype) object;
        // Returns false when only one key is null or when the keys differ by value or scale, and
        // true otherwise.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Dlytype[ recKey=" + recKey + " ]";
    }

}
