/*
 * Maps each row of the INV_SEGMAS table to one object keyed by the numeric REC_KEY, with a
 * one-character SEG_FLG plus SEG_ID and NAME strings. The persistence provider reads and writes
 * the annotated fields directly, and the named query InvSegmas.findAll loads every row in no set
 * order. Equality and hashing rest on recKey alone.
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
@Table(name = "INV_SEGMAS")
@NamedQueries({
    @NamedQuery(name = "InvSegmas.findAll", query = "SELECT i FROM InvSegmas i")})
public class InvSegmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so recKey must be set before persisting, and both the column and
    // the Basic setting refuse null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SEG_FLG")
    private Character segFlg;
    @Column(name = "SEG_ID")
    private String segId;
    @Column(name = "NAME")
    private String name;

    public InvSegmas() {
    }

    public InvSegmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getSegFlg() {
        return segFlg;
    }

    public void setSegFlg(Character segFlg) {
        this.segFlg = segFlg;
    }

    public String getSegId() {
        return segId;
    }

    public void setSegId(String segId) {
        this.segId = segId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof InvSegmas)) {
            return false;
        }
        InvSegmas other = (InvSegmas) object;
        // Two unsaved objects whose recKey is still null compare equal. BigDecimal.equals also
        // counts scale, so a key of 5 does not equal a key of 5.0.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.InvSegmas[ recKey=" + recKey + " ]";
    }

}
