/*
 * Maps one row of the BANKMAS_SUB table to a JPA entity with its own key, a SUB_BANK_ID, a name
 * and a BANK_ID. The provider builds instances through the no-argument constructor and fills
 * fields directly. equals, hashCode and toString look only at recKey, and findAll returns all rows
 * without an ORDER BY.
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
@Table(name = "BANKMAS_SUB")
@NamedQueries({
    @NamedQuery(name = "BankmasSub.findAll", query = "SELECT b FROM BankmasSub b")})
public class BankmasSub implements Serializable {
    private static final long serialVersionUID = 1L;
    // recKey has no generator, so it must be set by the caller before persisting; it is declared
    // required.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SUB_BANK_ID")
    private String subBankId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "BANK_ID")
    private String bankId;

    // Needed by JPA to instantiate loaded rows; every field starts null.
    public BankmasSub() {
    }

    public BankmasSub(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // The hash depends on this key, so changing it while the instance is in a HashSet or HashMap
    // key set breaks lookups.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSubBankId() {
        return subBankId;
    }

    public void setSubBankId(String subBankId) {
        this.subBankId = subBankId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // 0 for a null key, otherwise the BigDecimal hash, which changes with scale.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof BankmasSub)) {
            return false;
        }
        BankmasSub other = (BankmasSub) object;
        // Equal when both keys are null or BigDecimal.equals holds; 4 and 4.00 are therefore
        // different entities.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.BankmasSub[ recKey=" + recKey + " ]";
    }

}
