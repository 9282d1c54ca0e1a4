/*
 * Maps one row of the PROJMAS table to a JPA entity keyed by REC_KEY. Besides the key it holds
 * PROJ_ID, NAME and ORG_ID strings and a nullable STATUS_FLG character. Its accessors pass values
 * through unchanged, and equality, hashing and toString rely on recKey alone.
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
@Table(name = "PROJMAS")
@NamedQueries({
    @NamedQuery(name = "Projmas.findAll", query = "SELECT p FROM Projmas p")})
public class Projmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so callers set recKey before persisting; the column is mapped as
    // non-null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // projId is a plain column, not the identity, so two Projmas objects with the same projId but
    // different recKey values are unequal.
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;
    // This field is a Character so that a NULL column reads as null. Unboxing it into a char in
    // that case throws NullPointerException, and any character is accepted.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public Projmas() {
    }

    public Projmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash tracks recKey only, or 0 when it is null, to stay consistent with equals.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Projmas)) {
            return false;
        }
        Projmas other = (Projmas) object;
        // Two instances whose keys are both null are equal, and 8 and 8.00 are unequal because
        // BigDecimal.equals compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Projmas[ recKey=" + recKey + " ]";
    }

}
