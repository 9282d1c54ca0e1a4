/*
 * Maps each STKCAT3 row to one object holding a numeric key, CAT3_ID, NAME, a CAT2_ID string and
 * ORG_ID. CAT2_ID has the same column name as Stkcat2's own id column, yet it is mapped as a bare
 * String, so no STKCAT2 row is loaded or checked through it. Stkcat3.findAll loads all rows, and
 * recKey alone decides equality.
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
@Table(name = "STKCAT3")
@NamedQueries({
    @NamedQuery(name = "Stkcat3.findAll", query = "SELECT s FROM Stkcat3 s")})
public class Stkcat3 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "ORG_ID")
    private String orgId;

    public Stkcat3() {
    }

    // Gives an instance whose only set field is the key, with CAT3_ID, NAME, CAT2_ID and ORG_ID
    // all null.
    public Stkcat3(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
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
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(object instanceof Stkcat3)) {
            return false;
        }
        Stkcat3 other = (Stkcat3) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed; for example, recKey 12 gives com.bririren.pst.entity.Stkcat3[
        // recKey=12 ], and a null key prints as null.
        return "com.bririren.pst.entity.Stkcat3[ recKey=" + recKey + " ]";
    }

}
