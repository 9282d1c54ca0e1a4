/*
 * Maps each POS_DISC_MAS row to a JPA entity keyed by REC_KEY, holding three nullable string
 * columns: an id, a name and an org id. The provider fills the fields directly because @Id sits on
 * a field, and findAll loads every row. As with the sibling entities, identity rests on recKey
 * alone.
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
@Table(name = "POS_DISC_MAS")
@NamedQueries({
    @NamedQuery(name = "PosDiscMas.findAll", query = "SELECT p FROM PosDiscMas p")})
public class PosDiscMas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // discId is an ordinary column, not the key, and equals and hashCode do not look at it.
    @Column(name = "DISC_ID")
    private String discId;
    @Column(name = "DISC_NAME")
    private String discName;
    @Column(name = "ORG_ID")
    private String orgId;

    // Required by JPA to instantiate rows; it leaves recKey null until it is set.
    public PosDiscMas() {
    }

    public PosDiscMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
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
        if (!(object instanceof PosDiscMas)) {
            // instanceof also rejects null, so equals(null) returns false without a separate null
            // check.
            return false;
        }
        PosDiscMas other = (PosDiscMas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosDiscMas[ recKey=" + recKey + " ]";
    }

}
