/*
 * Maps each STKCAT2 row to one object with a numeric key, its own CAT2_ID and NAME, a CAT1_ID
 * value and ORG_ID. CAT1_ID has the same column name that Stkcat1 uses for its id, but here it is
 * a plain String with no JPA relationship. Loading a Stkcat2 therefore never fetches a Stkcat1.
 * Stkcat2.findAll reads every row, and equality depends on recKey alone.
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
@Table(name = "STKCAT2")
@NamedQueries({
    @NamedQuery(name = "Stkcat2.findAll", query = "SELECT s FROM Stkcat2 s")})
public class Stkcat2 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "NAME")
    private String name;
    // Whatever string is set here is stored as given; nothing in this class ties it to an existing
    // STKCAT1 row.
    @Column(name = "CAT1_ID")
    private String cat1Id;
    @Column(name = "ORG_ID")
    private String orgId;

    public Stkcat2() {
    }

    // Builds an instance with only the key set; the other four columns stay null until their
    // setters are called.
    public Stkcat2(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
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
        if (!(object instanceof Stkcat2)) {
            return false;
        }
        Stkcat2 other = (Stkcat2) object;
        // When both keys are null the objects compare equal, so two new instances that have no key
        // yet count as the same.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkcat2[ recKey=" + recKey + " ]";
    }

}
