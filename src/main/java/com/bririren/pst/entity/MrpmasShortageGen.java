/*
 * Maps each row of table MRPMAS_SHORTAGE_GEN to a JPA entity keyed by the decimal REC_KEY, with a
 * nullable SITE_NUM and STK_ID. The persistence provider builds instances through the no-argument
 * constructor and fills the fields from the columns. The findAll named query loads every row in no
 * set order. Identity rests on recKey alone, so equals and hashCode agree only while the key is
 * not changed as the object sits in a hash-based collection.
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
@Table(name = "MRPMAS_SHORTAGE_GEN")
@NamedQueries({
    @NamedQuery(name = "MrpmasShortageGen.findAll", query = "SELECT m FROM MrpmasShortageGen m")})
public class MrpmasShortageGen implements Serializable {
    private static final long serialVersionUID = 1L;
    // REC_KEY is declared both non-optional and non-nullable, so a row is expected to carry a
    // value here before it is written.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "STK_ID")
    private String stkId;

    public MrpmasShortageGen() {
    }

    public MrpmasShortageGen(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MrpmasShortageGen)) {
            return false;
        }
        MrpmasShortageGen other = (MrpmasShortageGen) object;
        // Two instances whose keys are both null compare equal. BigDecimal equality also counts
        // scale, so a key of 5 does not equal a key of 5.0.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.MrpmasShortageGen[ recKey=" + recKey + " ]";
    }

}
