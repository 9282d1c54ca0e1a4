/*
 * Maps rows of WFMAS to a JPA entity keyed by a numeric recKey, holding wfId, name and typeId as
 * text along with two single-character columns, with Wfmas.findAll loading every row. typeId is
 * stored as a plain string column, not a relationship, so no join or check on it happens through
 * this class. Equality and hashing follow recKey alone.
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
@Table(name = "WFMAS")
@NamedQueries({
    @NamedQuery(name = "Wfmas.findAll", query = "SELECT w FROM Wfmas w")})
public class Wfmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "WF_ID")
    private String wfId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "TYPE_ID")
    private String typeId;
    // Character rather than char, so a NULL column can be held as null, which a primitive char
    // could not hold.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "LEAD_TIME_UOM")
    private Character leadTimeUom;

    public Wfmas() {
    }

    // Sets only the key; every other field stays null until set.
    public Wfmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getLeadTimeUom() {
        return leadTimeUom;
    }

    public void setLeadTimeUom(Character leadTimeUom) {
        this.leadTimeUom = leadTimeUom;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0, matching equals, which treats two null keys as equal.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Wfmas)) {
            return false;
        }
        Wfmas other = (Wfmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Wfmas[ recKey=" + recKey + " ]";
    }

}
