/*
 * Maps each STKHS_DESCRIPTION row to one object with a numeric key and the HS_NAME and HS_ID text
 * columns. The named query StkhsDescription.findAll loads the whole table. Equals and hashCode
 * look only at recKey, so two rows with the same HS_ID but different keys stay distinct.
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
@Table(name = "STKHS_DESCRIPTION")
@NamedQueries({
    @NamedQuery(name = "StkhsDescription.findAll", query = "SELECT s FROM StkhsDescription s")})
public class StkhsDescription implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Stkmas has a column with this same name; the two are stored separately, so nothing in this
    // class keeps them in step.
    @Column(name = "HS_NAME")
    private String hsName;
    @Column(name = "HS_ID")
    private String hsId;

    public StkhsDescription() {
    }

    // Sets only the key, leaving HS_NAME and HS_ID null.
    public StkhsDescription(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getHsName() {
        return hsName;
    }

    public void setHsName(String hsName) {
        this.hsName = hsName;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof StkhsDescription)) {
            return false;
        }
        StkhsDescription other = (StkhsDescription) object;
        // Two instances that both lack a key compare equal; once either has a key, the BigDecimal
        // values must match in both number and scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.StkhsDescription[ recKey=" + recKey + " ]";
    }

}
