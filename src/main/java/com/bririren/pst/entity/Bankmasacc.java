/*
 * Maps one row of the BANKMASACC table to a JPA entity pairing an ACC_ID string with a BANK_ID
 * string under its own key. equals, hashCode and toString depend only on recKey, and findAll
 * returns every row in no defined order.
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
@Table(name = "BANKMASACC")
@NamedQueries({
    @NamedQuery(name = "Bankmasacc.findAll", query = "SELECT b FROM Bankmasacc b")})
public class Bankmasacc implements Serializable {
    private static final long serialVersionUID = 1L;
    // The caller must assign recKey, since no generator is declared, and it is marked required.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "BANK_ID")
    private String bankId;

    // Required by JPA for loading rows; all fields start null.
    public Bankmasacc() {
    }

    public Bankmasacc(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // hashCode follows recKey, so changing it after inserting the instance into a HashSet hides it
    // there.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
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
        // A missing key hashes to 0; keys that differ only in scale, such as 6 and 6.0, hash
        // differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Bankmasacc)) {
            return false;
        }
        Bankmasacc other = (Bankmasacc) object;
        // Returns false if exactly one key is null or the keys differ by BigDecimal.equals; two
        // null keys match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Bankmasacc[ recKey=" + recKey + " ]";
    }

}
