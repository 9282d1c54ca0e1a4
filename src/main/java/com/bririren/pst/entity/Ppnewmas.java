/*
 * Maps each row of the PPNEWMAS table to a JPA entity with location, organisation, user and
 * department identifiers, two character codes, an amount, a text value, document fields and a
 * document date. Each accessor only stores or returns its field, so any defaults or consistency
 * between fields must come from callers. Identity is recKey alone, so equals, hashCode and
 * toString all ignore the other columns, including docDate. Some accessors follow the overridden
 * Object methods, but they behave like the others.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "PPNEWMAS")
@NamedQueries({
    // The only named query reads the whole table unfiltered, in no set order.
    @NamedQuery(name = "Ppnewmas.findAll", query = "SELECT p FROM Ppnewmas p")})
public class Ppnewmas implements Serializable {
    // Fixing the serial version keeps serialized instances readable across recompiles that do not
    // change it.
    private static final long serialVersionUID = 1L;
    // The key has no generator. The caller supplies it, and the column refuses null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "PPTYPE_ID")
    private String pptypeId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "PP_TYPE")
    private Character ppType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // Nothing in the entity fills these user columns automatically, and no lifecycle callback
    // exists, so callers must set them on create and on update.
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "STK_ID")
    private String stkId;
    // ppAmt is numeric while ppVal is mapped as free text. The class does not tie the two
    // together.
    @Column(name = "PP_AMT")
    private BigDecimal ppAmt;
    @Column(name = "PP_VAL")
    private String ppVal;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "REMARK")
    private String remark;
    // No @Temporal is given here, so how much of the date and time is kept depends on the JPA
    // provider's default for java.util.Date.
    @Column(name = "DOC_DATE")
    private Date docDate;

    // JPA needs this no-argument constructor to create instances when loading rows.
    public Ppnewmas() {
    }

    public Ppnewmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getPptypeId() {
        return pptypeId;
    }

    public void setPptypeId(String pptypeId) {
        this.pptypeId = pptypeId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public Character getPpType() {
        return ppType;
    }

    public void setPpType(Character ppType) {
        this.ppType = ppType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getPpAmt() {
        return ppAmt;
    }

    public void setPpAmt(BigDecimal ppAmt) {
        this.ppAmt = ppAmt;
    }

    public String getPpVal() {
        return ppVal;
    }

    public void setPpVal(String ppVal) {
        this.ppVal = ppVal;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is recKey's BigDecimal hash, or 0 when it is null. That makes 10 and 10.0 hash
        // differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Ppnewmas)) {
            return false;
        }
        Ppnewmas other = (Ppnewmas) object;
        // A mismatch in either direction of null, or BigDecimal inequality, which also counts
        // scale, makes the instances unequal. Two null keys compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The text shows only the key, so it cannot tell apart rows that differ in other fields.
        return "com.bririren.pst.entity.Ppnewmas[ recKey=" + recKey + " ]";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }
}
