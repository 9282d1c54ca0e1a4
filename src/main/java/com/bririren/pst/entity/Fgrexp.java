/*
 * Maps each FGREXP row to an object with its own recKey, an optId and a mainRecKey. The two keys
 * use different numeric types, BigDecimal for recKey and BigInteger for mainRecKey. Only recKey is
 * used for equality, hashing and toString.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "FGREXP")
@NamedQueries({
    @NamedQuery(name = "Fgrexp.findAll", query = "SELECT f FROM Fgrexp f")})
public class Fgrexp implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "OPT_ID")
    private String optId;
    // Mapped as a bare number column, not a relationship, so the provider neither loads nor checks
    // any row it names. Comparing it with a BigDecimal recKey needs a conversion such as new
    // BigDecimal(mainRecKey), because BigDecimal.equals returns false for a BigInteger.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    public Fgrexp() {
    }

    // Sets only the key; optId and mainRecKey stay null until their setters run.
    public Fgrexp(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Fgrexp)) {
            return false;
        }
        Fgrexp other = (Fgrexp) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Fgrexp[ recKey=" + recKey + " ]";
    }

}
