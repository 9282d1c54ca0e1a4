/*
 * Maps each WHBINMAS row to a JPA entity of seven string columns keyed by the numeric REC_KEY:
 * WHBIN_ID, WHZONE_ID, WH_ID, the BROW/BCOLUMN/BLEVEL trio and REMARK. The accessors only store
 * and return values, and no string ID is linked to another entity. Identity for equals, hashCode
 * and toString is recKey, not WHBIN_ID. Two objects with the same WHBIN_ID but different keys are
 * therefore unequal.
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
@Table(name = "WHBINMAS")
@NamedQueries({
    @NamedQuery(name = "Whbinmas.findAll", query = "SELECT w FROM Whbinmas w")})
public class Whbinmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is required and not generated here; set it before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "WHBIN_ID")
    private String whbinId;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "WHZONE_ID")
    private String whzoneId;
    @Column(name = "WH_ID")
    private String whId;
    // These values are held as strings, so sorting them in Java is lexical: "10" comes before "9"
    // unless the values are padded or parsed first.
    @Column(name = "BROW")
    private String brow;
    @Column(name = "BCOLUMN")
    private String bcolumn;
    @Column(name = "BLEVEL")
    private String blevel;

    public Whbinmas() {
    }

    public Whbinmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getWhbinId() {
        return whbinId;
    }

    public void setWhbinId(String whbinId) {
        this.whbinId = whbinId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWhzoneId() {
        return whzoneId;
    }

    public void setWhzoneId(String whzoneId) {
        this.whzoneId = whzoneId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getBrow() {
        return brow;
    }

    public void setBrow(String brow) {
        this.brow = brow;
    }

    public String getBcolumn() {
        return bcolumn;
    }

    public void setBcolumn(String bcolumn) {
        this.bcolumn = bcolumn;
    }

    public String getBlevel() {
        return blevel;
    }

    public void setBlevel(String blevel) {
        this.blevel = blevel;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Whbinmas)) {
            return false;
        }
        Whbinmas other = (Whbinmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Whbinmas[ recKey=" + recKey + " ]";
    }

}
