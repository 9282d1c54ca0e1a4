/*
 * Maps each CSR_CONTRACT row to one JPA entity holding mfgId, mfgRemark and contractId next to the
 * recKey that identifies it. Accessors store and return values unchanged, and equals, hashCode and
 * toString look only at recKey.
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
@Table(name = "CSR_CONTRACT")
@NamedQueries({
    // Returns all rows, in no set order.
    @NamedQuery(name = "CsrContract.findAll", query = "SELECT c FROM CsrContract c")})
public class CsrContract implements Serializable {
    private static final long serialVersionUID = 1L;
    // This key is assigned by the application: with no generator declared, the caller sets it
    // before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MFG_ID")
    private String mfgId;
    @Column(name = "MFG_REMARK")
    private String mfgRemark;
    @Column(name = "CONTRACT_ID")
    private String contractId;

    public CsrContract() {
    }

    public CsrContract(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMfgId() {
        return mfgId;
    }

    public void setMfgId(String mfgId) {
        this.mfgId = mfgId;
    }

    public String getMfgRemark() {
        return mfgRemark;
    }

    public void setMfgRemark(String mfgRemark) {
        this.mfgRemark = mfgRemark;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    // Instances that are equal under equals get the same hash, because both use only recKey.
    // BigDecimal's scale makes 8 and 8.00 unequal, and they hash apart.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // A null argument or an object of another class returns false at the instanceof test; two
    // instances whose recKey values are both null compare equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CsrContract)) {
            return false;
        }
        CsrContract other = (CsrContract) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.CsrContract[ recKey=" + recKey + " ]";
    }

}
