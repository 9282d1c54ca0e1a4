/*
 * Maps one row of the BANKMAS_BINNO table to a JPA entity pairing a BIN_NO string with a BANK_ID
 * string under its own key. Instances are equal, hash and print by recKey only, and findAll
 * returns every row in no set order.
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
@Table(name = "BANKMAS_BINNO")
@NamedQueries({
    @NamedQuery(name = "BankmasBinno.findAll", query = "SELECT b FROM BankmasBinno b")})
public class BankmasBinno implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is assigned by the caller, since no @GeneratedValue is present, and is declared
    // non-null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "BIN_NO")
    private String binNo;
    @Column(name = "BANK_ID")
    private String bankId;

    // JPA uses this to build instances on load; all fields are null until set.
    public BankmasBinno() {
    }

    public BankmasBinno(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Avoid changing the key on an instance already stored in a hash-based collection, because its
    // hashCode changes with it.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getBinNo() {
        return binNo;
    }

    public void setBinNo(String binNo) {
        this.binNo = binNo;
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
        // An instance without a key hashes to 0; a key's scale affects its hash, so 2 and 2.0
        // differ.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof BankmasBinno)) {
            return false;
        }
        BankmasBinno other = (BankmasBinno) object;
        // Null keys on both sides make two instances equal; otherwise BigDecimal.equals, which is
        // scale-sensitive, decides.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.BankmasBinno[ recKey=" + recKey + " ]";
    }

}
