/*
 * Maps each STKCAT7 row to one object with a numeric key, CAT7_ID, NAME, a CAT6_ID string and
 * ORG_ID. CAT6_ID repeats the column name of Stkcat6's id, yet it is kept as an unmapped text
 * value, so nothing here loads or checks a STKCAT6 row. Stkcat7.findAll returns every row, and
 * identity is decided by recKey alone.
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
@Table(name = "STKCAT7")
@NamedQueries({
    @NamedQuery(name = "Stkcat7.findAll", query = "SELECT s FROM Stkcat7 s")})
public class Stkcat7 implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so a new row needs its key set explicitly; the column is
    // declared not nullable.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT7_ID")
    private String cat7Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CAT6_ID")
    private String cat6Id;
    @Column(name = "ORG_ID")
    private String orgId;

    // JPA uses this constructor when materialising rows, before it fills the fields.
    public Stkcat7() {
    }

    public Stkcat7(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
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
        if (!(object instanceof Stkcat7)) {
            return false;
        }
        Stkcat7 other = (Stkcat7) object;
        // A keyed instance never equals one whose key is null, and two null-keyed instances always
        // compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkcat7[ recKey=" + recKey + " ]";
    }

}
