/*
 * Maps each row of the PPNEWLINE table to a JPA entity of string identifiers, one character code
 * and two numeric key columns. The accessors are plain reads and writes, and equals and hashCode
 * use only recKey. The masRecKey accessors sit after toString but behave like the rest.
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
@Table(name = "PPNEWLINE")
@NamedQueries({
    // The only named query selects every row with no condition or ordering.
    @NamedQuery(name = "Ppnewline.findAll", query = "SELECT p FROM Ppnewline p")})
public class Ppnewline implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is assigned by the caller, not generated, and must be non-null when the row is
    // stored.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PPTYPE_ID")
    private String pptypeId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "PP_TYPE")
    private Character ppType;
    // masRecKey is mapped as a plain numeric column, with no association declared. JPA therefore
    // loads no related entity through it and enforces no link when it is saved.
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;

    public Ppnewline() {
    }

    // Only the key is set here, and all other fields start as null.
    public Ppnewline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPptypeId() {
        return pptypeId;
    }

    public void setPptypeId(String pptypeId) {
        this.pptypeId = pptypeId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getPpType() {
        return ppType;
    }

    public void setPpType(Character ppType) {
        this.ppType = ppType;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Every instance without a key hashes to 0. Otherwise the BigDecimal hash is used, which
        // differs between 2 and 2.0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Ppnewline)) {
            return false;
        }
        Ppnewline other = (Ppnewline) object;
        // An instance with a null key equals any other of this type whose key is also null.
        // Otherwise the keys must match in value and scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Ppnewline[ recKey=" + recKey + " ]";
    }

    public BigDecimal getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigDecimal masRecKey) {
        this.masRecKey = masRecKey;
    }
}
