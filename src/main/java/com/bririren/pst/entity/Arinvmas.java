/*
 * Maps each row of ARINVMAS to an object holding a REC_KEY key and two single-character flags. It
 * also holds location, organisation, user, employee, department and project ids, VOU_TYPE and
 * VOU_POST_KEY values, VSL_ID and MARKING, a document id and date, a currency id and rate, and
 * fiscal year and period. Fields are plain holders set and read through accessors with no
 * validation; equality, hashing and toString use only the key.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ARINVMAS")
@NamedQueries({
    @NamedQuery(name = "Arinvmas.findAll", query = "SELECT a FROM Arinvmas a")})
public class Arinvmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // PRINT_FLG and STATUS_FLG map to Character, so each holds a single char or null. Which values
    // are allowed is not enforced here.
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "VOU_TYPE")
    private String vouType;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CURR_ID")
    private String currId;
    // VOU_POST_KEY is a BigInteger column rather than an association. Comparing it with a
    // BigDecimal REC_KEY needs a conversion such as new BigDecimal(vouPostKey).
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;
    // FYEAR and FPERIOD use Short wrappers, so each can be null and must fit within -32768 to
    // 32767. Unboxing a null into a short throws NullPointerException.
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    // Stored as a timestamp, so the time of day is kept along with the date.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "ARINVBHN_GROUP1")
    private String arinvbhnGroup1;
    // CURR_RATE is a BigDecimal held exactly as set; nothing here multiplies any amount by it.
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    // JPA needs this constructor to instantiate rows; it leaves every field null, the key
    // included.
    public Arinvmas() {
    }

    public Arinvmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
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

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getArinvbhnGroup1() {
        return arinvbhnGroup1;
    }

    public void setArinvbhnGroup1(String arinvbhnGroup1) {
        this.arinvbhnGroup1 = arinvbhnGroup1;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    // Built from recKey alone so that it matches equals, and a null key gives 0. A key changed
    // after the object is put in a hashed collection leaves the entry in its old bucket.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Returns false for null and for non-Arinvmas arguments. Otherwise it is true when both keys
    // are null or when BigDecimal.equals holds, which also needs equal scale, so 10 and 10.00 are
    // different keys.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Arinvmas)) {
            return false;
        }
        Arinvmas other = (Arinvmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Prints only the class name and the key, for example com.bririren.pst.entity.Arinvmas[
    // recKey=7 ].
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Arinvmas[ recKey=" + recKey + " ]";
    }

}
