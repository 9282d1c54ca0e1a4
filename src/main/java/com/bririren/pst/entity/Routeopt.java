/*
 * Maps ROUTEOPT rows to a JPA entity keyed by REC_KEY that carries OPT_NO, ROUTE_ID and
 * DESCRIPTION strings plus four single-character codes. Equality and hashCode use only recKey. Two
 * instances of the same row are therefore equal even if their other fields differ in memory.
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
@Table(name = "ROUTEOPT")
@NamedQueries({
    // findAll loads the whole table unfiltered, and JPQL gives no row order without ORDER BY.
    @NamedQuery(name = "Routeopt.findAll", query = "SELECT r FROM Routeopt r")})
public class Routeopt implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "OPT_NO")
    private String optNo;
    @Column(name = "ROUTE_ID")
    private String routeId;
    @Column(name = "DESCRIPTION")
    private String description;
    // The four Character columns hold one character each. Because they are wrappers, a NULL column
    // reads back as null, and unboxing it to char throws NullPointerException.
    @Column(name = "SETUP_UOM")
    private Character setupUom;
    @Column(name = "OPT_UOM")
    private Character optUom;
    @Column(name = "OPT_TIME_FLG")
    private Character optTimeFlg;
    @Column(name = "OPT_TYPE")
    private Character optType;

    public Routeopt() {
    }

    // Sets only the key. Every other column stays null until set, so persisting such an instance
    // stores no values in them.
    public Routeopt(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOptNo() {
        return optNo;
    }

    public void setOptNo(String optNo) {
        this.optNo = optNo;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Character getSetupUom() {
        return setupUom;
    }

    public void setSetupUom(Character setupUom) {
        this.setupUom = setupUom;
    }

    public Character getOptUom() {
        return optUom;
    }

    public void setOptUom(Character optUom) {
        this.optUom = optUom;
    }

    public Character getOptTimeFlg() {
        return optTimeFlg;
    }

    public void setOptTimeFlg(Character optTimeFlg) {
        this.optTimeFlg = optTimeFlg;
    }

    public Character getOptType() {
        return optType;
    }

    public void setOptType(Character optType) {
        this.optType = optType;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Routeopt)) {
            return false;
        }
        Routeopt other = (Routeopt) object;
        // Two null keys count as equal, so any two unsaved Routeopt instances compare equal.
        // BigDecimal.equals also compares scale, so keys 7 and 7.0 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears, so log lines identify the row but show none of its field values.
        return "com.bririren.pst.entity.Routeopt[ recKey=" + recKey + " ]";
    }

}
