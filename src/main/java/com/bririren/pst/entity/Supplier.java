/*
 * Maps each SUPPLIER row to a JPA entity keyed by REC_KEY, holding the supplier id, two name
 * columns, a status character, tax data, two e-mail columns and currency and organisation ids. The
 * currency, tax and organisation references are plain strings with no mapped associations, so
 * loading a supplier reads only this table. Supplier.findAll returns every supplier in database
 * order. Identity, hashing and the string form depend solely on recKey, so suppId does not decide
 * equality.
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
@Table(name = "SUPPLIER")
@NamedQueries({
    @NamedQuery(name = "Supplier.findAll", query = "SELECT s FROM Supplier s")})
public class Supplier implements Serializable {
    private static final long serialVersionUID = 1L;
    // The only identity field, so two Supplier objects with the same suppId but different keys are
    // unequal.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "NAME")
    private String name;
    // A second name column kept apart from NAME; each is set and read on its own, with no fallback
    // between them.
    @Column(name = "NAME_LANG")
    private String nameLang;
    // A Character wrapper that stays null when the column is null, so any switch on it must check
    // for null first.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "TAX_REF")
    private String taxRef;
    // Two separate e-mail columns; setting one leaves the other untouched.
    @Column(name = "EMAIL_ADDR_ACC")
    private String emailAddrAcc;
    @Column(name = "EMAIL_ADDR")
    private String emailAddr;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "TAX_ID")
    private String taxId;

    public Supplier() {
    }

    public Supplier(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getTaxRef() {
        return taxRef;
    }

    public void setTaxRef(String taxRef) {
        this.taxRef = taxRef;
    }

    public String getEmailAddrAcc() {
        return emailAddrAcc;
    }

    public void setEmailAddrAcc(String emailAddrAcc) {
        this.emailAddrAcc = emailAddrAcc;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    // Derived only from recKey, so it stays stable while the other supplier fields change and
    // changes only when the key does.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Returns false for null or a non-Supplier, and true when both keys are null or
    // BigDecimal.equals holds for them, which means keys of 4 and 4.00 are not equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Supplier)) {
            return false;
        }
        Supplier other = (Supplier) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Prints only the class path and key, for example "com.bririren.pst.entity.Supplier[ recKey=4
    // ]".
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Supplier[ recKey=" + recKey + " ]";
    }

}
