/*
 * Maps one row of the MATIMAS table to a JPA entity for a document header: document id, date,
 * description and remark, plus ids for organisation, location, project, user, employee,
 * department, store, supplier and stock, destination city, country, state and zone ids, type
 * codes, a status flag and audit user ids. Every mapped column except recKey may be null and is
 * changed only through its setter, which does no validation. Equality, hashing and the text form
 * use recKey alone, so two instances loaded or built with the same key count as one in
 * collections.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "MATIMAS")
@NamedQueries({
    // An unfiltered, unordered fetch of every header row.
    @NamedQuery(name = "Matimas.findAll", query = "SELECT m FROM Matimas m")})
public class Matimas implements Serializable {
    // Constant 1; adding or removing fields does not change it, so older serialized forms still
    // deserialize, with missing fields left null.
    private static final long serialVersionUID = 1L;
    // recKey must be assigned before persisting because no generator is declared.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "MATOUTTYPE_ID")
    private String matouttypeId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "SRC_CUST_ID")
    private String srcCustId;
    @Column(name = "STK_PROD_ID")
    private String stkProdId;
    @Column(name = "WOTYPE_ID")
    private String wotypeId;
    @Column(name = "DCITY_ID")
    private String dcityId;
    @Column(name = "DCOUNTRY_ID")
    private String dcountryId;
    @Column(name = "DSTATE_ID")
    private String dstateId;
    @Column(name = "DZONE_ID")
    private String dzoneId;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    // Nullable Character so a NULL status column reads back as null; no allowed set of values is
    // enforced here.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // woType holds one character and is independent of the text wotypeId column.
    @Column(name = "WO_TYPE")
    private Character woType;
    // Neither audit column is filled automatically by this class on insert or update.
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "SUPP_ID")
    private String suppId;
    // stkIdProd (STK_ID_PROD) and stkProdId (STK_PROD_ID) are separate columns; writing one leaves
    // the other unchanged.
    @Column(name = "STK_ID_PROD")
    private String stkIdProd;
    // stkId is a third stock id column, distinct from both product stock columns above.
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "DOC_ID")
    private String docId;
    // Returned and stored by reference, so mutating the Date from getDocDate alters the entity
    // without a setter call.
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "REMARK")
    private String remark;

    public Matimas() {
    }

    // Only the key is set; the rest stay null.
    public Matimas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key of an instance held in a HashSet or HashMap changes its hash and leaves the
    // entry unreachable.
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

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getMatouttypeId() {
        return matouttypeId;
    }

    public void setMatouttypeId(String matouttypeId) {
        this.matouttypeId = matouttypeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSrcCustId() {
        return srcCustId;
    }

    public void setSrcCustId(String srcCustId) {
        this.srcCustId = srcCustId;
    }

    public String getStkProdId() {
        return stkProdId;
    }

    public void setStkProdId(String stkProdId) {
        this.stkProdId = stkProdId;
    }

    public String getWotypeId() {
        return wotypeId;
    }

    public void setWotypeId(String wotypeId) {
        this.wotypeId = wotypeId;
    }

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getWoType() {
        return woType;
    }

    public void setWoType(Character woType) {
        this.woType = woType;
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

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getStkIdProd() {
        return stkIdProd;
    }

    public void setStkIdProd(String stkIdProd) {
        this.stkIdProd = stkIdProd;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    // Keeps the caller's Date reference, so later changes to that object change the entity too.
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key gives 0; otherwise this is BigDecimal's hash, which differs for 8 and 8.00.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null and true for subclasses.
        if (!(object instanceof Matimas)) {
            return false;
        }
        Matimas other = (Matimas) object;
        // Keyless instances compare equal to each other; keyed ones match only when value and
        // scale both match, so 8 and 8.00 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only recKey, so 'recKey=null' appears for every keyless header.
        return "com.bririren.pst.entity.Matimas[ recKey=" + recKey + " ]";
    }

}
