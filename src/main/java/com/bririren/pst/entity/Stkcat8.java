/*
 * Maps each STKCAT8 row to one object with a numeric key, CAT8_ID, NAME, a CAT7_ID string and
 * ORG_ID. CAT7_ID has the same column name as Stkcat7's id but is stored as plain text with no
 * relationship, so loading a Stkcat8 touches no other table. Stkcat8.findAll reads all rows, and
 * equality follows recKey only.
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
@Table(name = "STKCAT8")
@NamedQueries({
    // The query selects whole entities with no filter, so rows of every ORG_ID come back together.
    @NamedQuery(name = "Stkcat8.findAll", query = "SELECT s FROM Stkcat8 s")})
public class Stkcat8 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT8_ID")
    private String cat8Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CAT7_ID")
    private String cat7Id;
    @Column(name = "ORG_ID")
    private String orgId;

    public Stkcat8() {
    }

    public Stkcat8(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // equals and hashCode follow the new key at once, so an instance already in a HashSet cannot
    // be found under its old hash after this call.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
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
        if (!(object instanceof Stkcat8)) {
            return false;
        }
        Stkcat8 other = (Stkcat8) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // For recKey 3 this yields com.bririren.pst.entity.Stkcat8[ recKey=3 ]; no other column
        // appears.
        return "com.bririren.pst.entity.Stkcat8[ recKey=" + recKey + " ]";
    }

}
