/*
 * Maps each row of table CRMOPPTYPE to one object with a BigDecimal key and the string columns
 * OPPTYPE_ID, NAME and WF_ID. The provider creates instances with the no-argument constructor and
 * fills the annotated fields. Crmopptype.findAll returns every row, and identity, hashing and
 * toString depend on recKey only.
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
@Table(name = "CRMOPPTYPE")
@NamedQueries({
    @NamedQuery(name = "Crmopptype.findAll", query = "SELECT c FROM Crmopptype c")})
public class Crmopptype implements Serializable {
    private static final long serialVersionUID = 1L;
    // This is the only column marked mandatory, and nothing generates it, so recKey has to be set
    // before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "OPPTYPE_ID")
    private String opptypeId;
    @Column(name = "NAME")
    private String name;
    // WF_ID is a plain nullable string that no method here reads or checks; setting it changes
    // only this column.
    @Column(name = "WF_ID")
    private String wfId;

    public Crmopptype() {
    }

    public Crmopptype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOpptypeId() {
        return opptypeId;
    }

    public void setOpptypeId(String opptypeId) {
        this.opptypeId = opptypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Returns false for null or for any object that is not a Crmopptype. Otherwise the keys must
    // match under BigDecimal.equals, scale included, so 3 and 3.00 differ. Two null keys count as
    // a match.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Crmopptype)) {
            return false;
        }
        Crmopptype other = (Crmopptype) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Crmopptype[ recKey=" + recKey + " ]";
    }

}
