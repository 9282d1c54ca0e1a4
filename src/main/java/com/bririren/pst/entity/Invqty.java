/*
 * Maps each row of the INVQTY table to a mutable, serializable JPA entity holding text identifiers
 * and a one-character type, each set and read directly with no checks. recKey is the sole input to
 * hashCode, equals and toString, so it defines identity for collections and logging. The named
 * query Invqty.findAll fetches the whole table without filtering or ordering.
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
@Table(name = "INVQTY")
@NamedQueries({
    @NamedQuery(name = "Invqty.findAll", query = "SELECT i FROM Invqty i")})
public class Invqty implements Serializable {
    private static final long serialVersionUID = 1L;
    // Mandatory key supplied by the caller, since no generation strategy is declared here; values
    // with differing scale such as 3 and 3.00 are separate keys under equals.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "CS_ID")
    private String csId;
    // Boxed Character so a NULL column stays null; compare with
    // Character.valueOf('x').equals(getType()) rather than unboxing, which would throw on null.
    @Column(name = "TYPE")
    private Character type;

    public Invqty() {
    }

    public Invqty(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    // Starts from 0 and adds the key's hash, giving 0 for a null key; objects equal under equals
    // below always get the same value because both read only recKey.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Anything that is not an Invqty, including null, is unequal; subclasses are compared by
        // key.
        if (!(object instanceof Invqty)) {
            return false;
        }
        Invqty other = (Invqty) object;
        // False if only one key is null or the set keys differ, including by scale; when both are
        // null the method returns true.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The literal class name here does not follow a rename of the class.
        return "com.bririren.pst.entity.Invqty[ recKey=" + recKey + " ]";
    }

}
