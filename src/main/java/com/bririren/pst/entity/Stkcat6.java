/*
 * Maps each STKCAT6 row to one object with a numeric key, CAT6_ID, NAME, a CAT5_ID string and
 * ORG_ID. CAT5_ID carries the column name of Stkcat5's id but is mapped only as a String, so
 * loading a Stkcat6 reads nothing from STKCAT5. Stkcat6.findAll fetches all rows, and equals and
 * hashCode rest on recKey alone.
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
@Table(name = "STKCAT6")
@NamedQueries({
    @NamedQuery(name = "Stkcat6.findAll", query = "SELECT s FROM Stkcat6 s")})
public class Stkcat6 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT6_ID")
    private String cat6Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CAT5_ID")
    private String cat5Id;
    @Column(name = "ORG_ID")
    private String orgId;

    // The no-argument form is needed by JPA to create instances while loading; all five fields
    // start as null.
    public Stkcat6() {
    }

    public Stkcat6(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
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
        // The hash is 0 for a null key and BigDecimal's hash otherwise, matching equals so that
        // equal objects always hash alike.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkcat6)) {
            return false;
        }
        Stkcat6 other = (Stkcat6) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the key only, so two rows with the same key but different CAT6_ID or NAME print
        // identically.
        return "com.bririren.pst.entity.Stkcat6[ recKey=" + recKey + " ]";
    }

}
