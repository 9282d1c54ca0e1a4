/*
 * Maps table NRINMAS to a JPA entity keyed by the decimal REC_KEY, with nullable String, Character
 * and BigInteger columns that the accessors store and return unchanged. The key is never
 * generated, so callers set it through the constructor or setter before persisting. Identity in
 * equals, hashCode and toString rests on that key alone. The findAll named query reads every row
 * in no fixed order.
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
@Table(name = "NRINMAS")
@NamedQueries({
    @NamedQuery(name = "Nrinmas.findAll", query = "SELECT n FROM Nrinmas n")})
public class Nrinmas implements Serializable {
    // Kept at 1 across edits, so older serialized instances can still be read after compatible
    // changes; fields added since then come back null.
    private static final long serialVersionUID = 1L;
    // Non-optional NOT NULL key held as BigDecimal. Its equality includes scale, so 3 and 3.0 are
    // distinct keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CR_ACC_TYPE")
    private Character crAccType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // srcRecKey and soRecKey are BigInteger, while recKey is BigDecimal, so matching one to a key
    // needs a conversion. For example, new BigDecimal(srcRecKey).compareTo(recKey) == 0 holds for
    // 5 and 5.00. A BigInteger compared with any BigDecimal by equals is always false.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SO_REC_KEY")
    private BigInteger soRecKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "VOU_TYPE")
    private String vouType;
    @Column(name = "DR_ACC_ID2")
    private String drAccId2;
    @Column(name = "CR_ACC_ID")
    private String crAccId;
    @Column(name = "CR_GL_ACC_ID")
    private String crGlAccId;
    @Column(name = "CHK_BANK_ID")
    private String chkBankId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "PAY_MODE")
    private Character payMode;
    // A plain Character attribute like the other flags here, with no enum mapping, so whatever
    // char the column holds is returned as is.
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;

    // JPA uses this constructor to build the instances it loads; every field starts null.
    public Nrinmas() {
    }

    public Nrinmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Do not change the key of an instance while it sits in a hashed collection. Its hashCode
    // moves with the key, and lookups then miss.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getCrAccType() {
        return crAccType;
    }

    public void setCrAccType(Character crAccType) {
        this.crAccType = crAccType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigInteger getSoRecKey() {
        return soRecKey;
    }

    public void setSoRecKey(BigInteger soRecKey) {
        this.soRecKey = soRecKey;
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

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    public String getDrAccId2() {
        return drAccId2;
    }

    public void setDrAccId2(String drAccId2) {
        this.drAccId2 = drAccId2;
    }

    public String getCrAccId() {
        return crAccId;
    }

    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    public String getCrGlAccId() {
        return crGlAccId;
    }

    public void setCrGlAccId(String crGlAccId) {
        this.crGlAccId = crGlAccId;
    }

    public String getChkBankId() {
        return chkBankId;
    }

    public void setChkBankId(String chkBankId) {
        this.chkBankId = chkBankId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Character getPayMode() {
        return payMode;
    }

    public void setPayMode(Character payMode) {
        this.payMode = payMode;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    @Override
    public int hashCode() {
        // A null key gives hash 0. Otherwise the hash is the key's own BigDecimal hash, which is
        // sensitive to scale in the same way as equals.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Rejects null and foreign types before the cast below, so the cast cannot throw.
        if (!(object instanceof Nrinmas)) {
            return false;
        }
        Nrinmas other = (Nrinmas) object;
        // Returns false when only one key is null or when the two keys differ. Two unsaved
        // instances with null keys are therefore equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key. For key 9 the result is com.bririren.pst.entity.Nrinmas[ recKey=9
        // ].
        return "com.bririren.pst.entity.Nrinmas[ recKey=" + recKey + " ]";
    }

}
