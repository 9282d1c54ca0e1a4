/*
 * Maps each row of table INVMOVE to one object through JPA field annotations, holding REC_KEY as
 * identifier plus INVMOVE_ID, NAME, ORG_ID and two single-character flag columns, with a named
 * query that selects the whole table. Identity for equals and hashCode rests on recKey alone, so
 * the other columns can change without affecting set or map membership.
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
@Table(name = "INVMOVE")
@NamedQueries({
    @NamedQuery(name = "Invmove.findAll", query = "SELECT i FROM Invmove i")})
public class Invmove implements Serializable {
    private static final long serialVersionUID = 1L;
    // REC_KEY is the primary key and may not be null; no generated-value strategy is declared, so
    // the caller must set recKey before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "INVMOVE_ID")
    private String invmoveId;
    @Column(name = "NAME")
    private String name;
    // Flag columns map to Character, which is null when the column holds no value, so unboxing one
    // to char needs a null check first.
    @Column(name = "MOVE_FLG")
    private Character moveFlg;
    @Column(name = "SYS_FLG")
    private Character sysFlg;
    @Column(name = "ORG_ID")
    private String orgId;

    public Invmove() {
    }

    public Invmove(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getMoveFlg() {
        return moveFlg;
    }

    public void setMoveFlg(Character moveFlg) {
        this.moveFlg = moveFlg;
    }

    public Character getSysFlg() {
        return sysFlg;
    }

    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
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
        // A null key hashes to 0, so every unsaved instance lands in the same bucket; changing
        // recKey while the object sits in a HashSet or HashMap leaves it filed under the old hash.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Invmove)) {
            return false;
        }
        Invmove other = (Invmove) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Invmove[ recKey=" + recKey + " ]";
    }

}
