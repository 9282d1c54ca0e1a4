/*
 * Maps rows of TMP_GENERATION to a JPA entity holding a key, two BigInteger references, a site
 * number and three strings, all exposed through plain getters and setters. Unlike the other
 * entities here, its columns declare sizes: precision 20 and scale 0 for the key, and lengths of
 * 32 or 256 for the strings. The provider uses these when it generates the schema, but the setters
 * enforce none of them. Equality and hashing rest on recKey alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "TMP_GENERATION")
@NamedQueries({
    @NamedQuery(name = "TmpGeneration.findAll", query = "SELECT t FROM TmpGeneration t")})
public class TmpGeneration implements Serializable {
    private static final long serialVersionUID = 1L;
    // nullable = false with scale 0 describes a required whole-number key of up to 20 digits,
    // though it is still typed BigDecimal. As in equals, 12 and 12.0 would be distinct keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false, precision = 20, scale = 0)
    private BigDecimal recKey;
    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;
    @Column(name = "TAR_REC_KEY")
    private BigInteger tarRecKey;
    // length = 32 describes the column only; the setter accepts a string of any length, and no
    // limit is checked in this class.
    @Column(name = "TAR_APP_CODE", length = 32)
    private String tarAppCode;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "SAMPLE_KEY", length = 256)
    private String sampleKey;
    @Column(name = "PICKING_KEY", length = 256)
    private String pickingKey;

    public TmpGeneration() {
    }

    // Sets only the key; the references and strings stay null.
    public TmpGeneration(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    public BigInteger getTarRecKey() {
        return tarRecKey;
    }

    public void setTarRecKey(BigInteger tarRecKey) {
        this.tarRecKey = tarRecKey;
    }

    public String getTarAppCode() {
        return tarAppCode;
    }

    public void setTarAppCode(String tarAppCode) {
        this.tarAppCode = tarAppCode;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getSampleKey() {
        return sampleKey;
    }

    public void setSampleKey(String sampleKey) {
        this.sampleKey = sampleKey;
    }

    public String getPickingKey() {
        return pickingKey;
    }

    public void setPickingKey(String pickingKey) {
        this.pickingKey = pickingKey;
    }

    // Key-only hash, consistent with equals; a null key gives 0.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // True when both keys are null or are equal by BigDecimal.equals. Any argument that is not a
    // TmpGeneration, null included, gives false.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TmpGeneration)) {
            return false;
        }
        TmpGeneration other = (TmpGeneration) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears, for example "com.bririren.pst.entity.TmpGeneration[ recKey=5 ]",
        // or recKey=null before a key is set.
        return "com.bririren.pst.entity.TmpGeneration[ recKey=" + recKey + " ]";
    }
    
}
