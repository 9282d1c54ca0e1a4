/*
 * Holds one flattened detail row as a serializable JavaBean: keys, location and organisation,
 * account, employee, department, project, stock, currency, term and other ids, seven
 * single-character flags, ten numbered ANA_ID strings, debit, credit and open amounts, source and
 * voucher links, a document date, and block and reference data. Each field is tied to a column
 * name by javax.persistence @Column. Every getter and setter passes its value straight through
 * with no conversion, defaults or checks. No field is computed from another, so each amount holds
 * whatever the caller last stored. The class declares no equals or hashCode, so two views with the
 * same recKey count as different keys in a HashSet or HashMap.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class ArdtlView implements Serializable {
    /**
     * Changing this value stops instances serialized under the old one from deserializing; they
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigInteger, unlike the BigDecimal key in Arapdtl, so copying a key between the
     * two beans needs a conversion.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "REF1")
    private String ref1;
    @Column(name = "REF2")
    private String ref2;
    @Column(name = "REF3")
    private String ref3;
    @Column(name = "REF4")
    private String ref4;
    @Column(name = "REMARK")
    private String remark;
    /**
     * blockDate is a mutable java.util.Date kept by reference: the setter stores the caller's
     * object and the getter hands the same object back.
     */
    @Column(name = "BLOCK_DATE")
    private Date blockDate;
    @Column(name = "BLOCK_REASON")
    private String blockReason;
    @Column(name = "BLOCK_USER_ID")
    private String blockUserId;
    /**
     * timeStamp is text rather than a date type, so any ordering of stamps follows String rules,
     * where compareTo works character by character.
     */
    @Column(name = "TIME_STAMP")
    private String timeStamp;
    /**
     * locId and the id fields after it are plain Strings with no length or format check. Both an
     * empty string and null are accepted, and they are kept distinct.
     */
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "TERM_ID")
    private String termId;
    /**
     * srcCode is free text, and this class enforces no set of allowed codes.
     */
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "PAY_ID")
    private String payId;
    @Column(name = "CONT_ACC_ID")
    private String contAccId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "VOU_TYPE")
    private String vouType;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    /**
     * The seven Character flags here and below are wrapper objects that can be null. Unboxing one
     * into a char, as in a switch or an == against a char literal, throws NullPointerException
     * when it is null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "OPEN_FLG")
    private Character openFlg;
    @Column(name = "SYS_FLG")
    private Character sysFlg;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "SRC_FLG")
    private Character srcFlg;
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;
    /**
     * contAcc, contAccId and conAcc are three separate String fields on three different columns,
     * and setting one leaves the other two unchanged.
     */
    @Column(name = "CONT_ACC")
    private String contAcc;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    /**
     * The ten ANA_ID fields are separate fields rather than an array. Code that needs the nth one
     * must choose among getAnaId1 to getAnaId10 by name, since there is no indexed accessor.
     */
    @Column(name = "ANA_ID1")
    private String anaId1;
    @Column(name = "ANA_ID2")
    private String anaId2;
    @Column(name = "ANA_ID3")
    private String anaId3;
    @Column(name = "ANA_ID4")
    private String anaId4;
    @Column(name = "ANA_ID5")
    private String anaId5;
    @Column(name = "ANA_ID6")
    private String anaId6;
    @Column(name = "ANA_ID7")
    private String anaId7;
    @Column(name = "ANA_ID8")
    private String anaId8;
    @Column(name = "ANA_ID9")
    private String anaId9;
    @Column(name = "ANA_ID10")
    private String anaId10;
    /**
     * currDr, dr, currCr, cr and the two open amounts are BigDecimal, each kept at whatever scale
     * it was set with. BigDecimal.equals counts scale, so 10.0 and 10.00 are unequal, while
     * compareTo returns 0 for them.
     */
    @Column(name = "CURR_DR")
    private BigDecimal currDr;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "CURR_CR")
    private BigDecimal currCr;
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    /**
     * srcRecKey and srcLocId, and likewise vouRecKey and vouLocId, are set independently. Nothing
     * here requires a key to come with its location id, so either half can be null while the other
     * is set.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    /**
     * vouRecKey is a BigInteger like recKey, so the two can be compared with equals without any
     * conversion.
     */
    @Column(name = "VOU_REC_KEY")
    private BigInteger vouRecKey;
    @Column(name = "VOU_LOC_ID")
    private String vouLocId;
    @Column(name = "COST_ID")
    private String costId;
    @Column(name = "CON_ACC")
    private String conAcc;
    @Column(name = "CS_ID")
    private String csId;
    /**
     * docDate, like blockDate, is held by reference. Copy it with new Date(d.getTime()) before
     * changing a value obtained from the getter if this bean must stay as it is.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "ITEM_REF")
    private String itemRef;

    /**
     * Leaves every field null, so amounts must be checked for null before calling add or subtract
     * on them.
     */
    public ArdtlView() {
    }

    /**
     * Returns the stored BigInteger, which is immutable, so handing it out cannot change this
     * bean.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
    }

    public Character getSysFlg() {
        return sysFlg;
    }

    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public Character getSrcFlg() {
        return srcFlg;
    }

    public void setSrcFlg(Character srcFlg) {
        this.srcFlg = srcFlg;
    }

    /**
     * May return null even when blockDate or blockReason is set, because the three are stored
     * independently.
     */
    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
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

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    public String getAnaId4() {
        return anaId4;
    }

    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    public String getAnaId5() {
        return anaId5;
    }

    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    public String getAnaId6() {
        return anaId6;
    }

    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    public String getAnaId7() {
        return anaId7;
    }

    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    public String getAnaId8() {
        return anaId8;
    }

    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    public String getAnaId9() {
        return anaId9;
    }

    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    /**
     * Returns the stored BigDecimal or null. BigDecimal is immutable, so unlike with the Date
     * getters, no caller can change the bean through the returned value.
     */
    public BigDecimal getCurrDr() {
        return currDr;
    }

    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    public BigDecimal getDr() {
        return dr;
    }

    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public BigDecimal getCurrCr() {
        return currCr;
    }

    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
    }

    public BigDecimal getCr() {
        return cr;
    }

    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public BigDecimal getCurrOpenAmt() {
        return currOpenAmt;
    }

    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }

    public BigDecimal getOpenAmt() {
        return openAmt;
    }

    /**
     * Stores the amount as given, including negatives and null, and applies no rounding or scale
     * change.
     */
    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getVouRecKey() {
        return vouRecKey;
    }

    public void setVouRecKey(BigInteger vouRecKey) {
        this.vouRecKey = vouRecKey;
    }

    public String getVouLocId() {
        return vouLocId;
    }

    public void setVouLocId(String vouLocId) {
        this.vouLocId = vouLocId;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getConAcc() {
        return conAcc;
    }

    public void setConAcc(String conAcc) {
        this.conAcc = conAcc;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }
    /**
     * The accessors from here to the end cover timeStamp, the block fields, remark, the four refs
     * and blockDate. They sit after the others but work the same way: each getter returns its
     * field and each setter overwrites it.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
    public String getBlockUserId() {
        return blockUserId;
    }

    public void setBlockUserId(String blockUserId) {
        this.blockUserId = blockUserId;
    }
    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }
    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }
    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }
    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }
    public Date getBlockDate() {
        return blockDate;
    }

    /**
     * Stores the caller's Date object itself, and passing null sets the block date back to null.
     */
    public void setBlockDate(Date blockDate) {
        this.blockDate = blockDate;
    }
}
