/*
 * Maps CUSTOMER_MGR rows to objects keyed by REC_KEY, each holding an employee id, a customer id
 * and an org id as nullable text. The provider creates instances through the empty constructor and
 * fills each field from its annotated column. None of the ids is a mapped relationship, so a
 * pairing of an employee with a customer is only text until matched in a query. Equality and
 * hashing rely on recKey alone.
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
@Table(name = "CUSTOMER_MGR")
@NamedQueries({
    // Returns every row in no fixed order, regardless of employee or customer.
    @NamedQuery(name = "CustomerMgr.findAll", query = "SELECT c FROM CustomerMgr c")})
public class CustomerMgr implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Nothing here stops two rows from holding the same empId and custId pair, because uniqueness
    // is enforced only on recKey.
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "ORG_ID")
    private String orgId;

    public CustomerMgr() {
    }

    public CustomerMgr(BigDecimal recKey) {
        // Sets just the key, leaving all three ids null.
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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
        // The key alone feeds the hash, with 0 for null, so two rows holding the same ids but
        // different keys hash apart.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CustomerMgr)) {
            return false;
        }
        CustomerMgr other = (CustomerMgr) object;
        // Objects with matching ids but different keys are unequal, because only recKey is
        // compared here.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.CustomerMgr[ recKey=" + recKey + " ]";
    }

}
