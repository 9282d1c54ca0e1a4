/*
 * Maps EP_UNDOPOST_REASON rows to objects with a numeric key, an UNDO_ID code and a NAME, filled
 * and read through the mapped fields. Equality, hash and printed form depend on REC_KEY only.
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
@Table(name = "EP_UNDOPOST_REASON")
@NamedQueries({
    // Loads all reasons with no filter or order.
    @NamedQuery(name = "EpUndopostReason.findAll", query = "SELECT e FROM EpUndopostReason e")})
public class EpUndopostReason implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key may not be null in the table, and the JPA provider uses it to tell rows apart.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "UNDO_ID")
    private String undoId;
    @Column(name = "NAME")
    private String name;

    public EpUndopostReason() {
    }

    // Key-only construction; UNDO_ID and NAME stay null.
    public EpUndopostReason(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getUndoId() {
        return undoId;
    }

    public void setUndoId(String undoId) {
        this.undoId = undoId;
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
        // Returns 0 for a null key, else the key's hash, matching equals.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpUndopostReason)) {
            return false;
        }
        EpUndopostReason other = (EpUndopostReason) object;
        // Rows with equal UNDO_ID but different keys still compare unequal, since only recKey is
        // tested.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The key is the only value shown.
        return "com.bririren.pst.entity.EpUndopostReason[ recKey=" + recKey + " ]";
    }

}
