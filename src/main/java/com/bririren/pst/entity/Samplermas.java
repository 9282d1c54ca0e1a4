/*
 * Maps each row of SAMPLERMAS to an object with a required REC_KEY identity and two nullable
 * one-character codes, ACC_TYPE and STATUS_FLG. equals, hashCode and toString depend on recKey
 * alone, so two objects with the same key but different codes count as equal. The named query
 * loads every row without an ORDER BY.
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
@Table(name = "SAMPLERMAS")
@NamedQueries({
    @NamedQuery(name = "Samplermas.findAll", query = "SELECT s FROM Samplermas s")})
public class Samplermas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the key must be set before persist. BigDecimal equality is
    // scale-sensitive, so 4 and 4.0 differ.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Character rather than char so a NULL column loads as null; no set of allowed codes is
    // checked here.
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public Samplermas() {
    }

    public Samplermas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Samplermas)) {
            return false;
        }
        Samplermas other = (Samplermas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Samplermas[ recKey=" + recKey + " ]";
    }

}
