/*
 * Maps BOMMAS rows to a JPA entity keyed by REC_KEY, holding stkId, name, model, uomId and a
 * status character. Bommas.findAll reads the whole table, and equals, hashCode and toString depend
 * on recKey alone, so two instances with the same key are interchangeable in collections whatever
 * their other fields hold.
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
@Table(name = "BOMMAS")
@NamedQueries({
    // No WHERE or ORDER BY: every row comes back in no defined order.
    @NamedQuery(name = "Bommas.findAll", query = "SELECT b FROM Bommas b")})
public class Bommas implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is not generated; set it before persist, since the column is declared non-null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // A plain string column with no relationship mapping, so JPA neither joins on it nor checks it
    // against any table; finding rows by it needs an explicit query.
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public Bommas() {
    }

    // Assigns only the key, leaving the other fields null.
    public Bommas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    // Hash comes from recKey alone, 0 when it is null; BigDecimal.hashCode depends on scale,
    // consistent with equals below.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // False for null or a non-Bommas argument; true if both keys are null; otherwise
    // BigDecimal.equals, so keys 7 and 7.0 differ because their scales differ.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Bommas)) {
            return false;
        }
        Bommas other = (Bommas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Bommas[ recKey=" + recKey + " ]";
    }

}
