/*
 * Maps each STKQTY row to one flat object keyed by a numeric REC_KEY. The row holds a quantity
 * with its STK_ID, four batch id columns, STKATTR1 to STKATTR5, UOM fields, source-document
 * references, and further id, date and flag columns. No field refers to another entity through a
 * relation; links such as STK_ID, STORE_ID or SRC_REC_KEY are plain values that callers resolve
 * themselves. The provider builds instances through the no-argument constructor and fills fields
 * from the annotations, and the findAll named query loads the whole table. Equality, hashing and
 * toString use recKey only.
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
@Table(name = "STKQTY")
@NamedQueries({
    @NamedQuery(name = "Stkqty.findAll", query = "SELECT s FROM Stkqty s")})
public class Stkqty implements Serializable {
    private static final long serialVersionUID = 1L;
    // REC_KEY is the only column marked non-optional and non-nullable; all the others may be null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Because this is a BigDecimal, a value such as 2.50 keeps its scale and is unequal to 2.5
    // under equals, while compareTo treats the two as equal.
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STK_ID")
    private String stkId;
    // BATCH_ID1 to BATCH_ID4 are independent nullable strings; none is required for the others.
    @Column(name = "BATCH_ID1")
    private String batchId1;
    @Column(name = "BATCH_ID2")
    private String batchId2;
    @Column(name = "BATCH_ID3")
    private String batchId3;
    @Column(name = "BATCH_ID4")
    private String batchId4;
    @Column(name = "SRN_ID")
    private String srnId;
    // Character maps a single-character column and is null when the column is null, unlike a
    // primitive char.
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "CS_ID")
    private String csId;
    // TIMESTAMP keeps both the date and the time of day; a DATE mapping would drop the time.
    @Column(name = "DUE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dueDate;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "QTYAREA_ID")
    private String qtyareaId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    // This is also TIMESTAMP, so the time part of the source document date survives a round trip.
    @Column(name = "SRC_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date srcDocDate;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    // BigInteger here, unlike the BigDecimal REC_KEY, so only whole-number values fit this field.
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    // This is a whole number like SRC_LINE_REC_KEY; compare these with equals rather than ==,
    // because they are objects.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "UOM")
    private String uom;
    // UOM_QTY, UOM_RATIO and STK_QTY are stored independently; nothing in this class recomputes
    // one from the others when a setter runs.
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;

    public Stkqty() {
    }

    // Only the key is set; every other field starts null, including stkQty, so callers must set a
    // quantity before doing arithmetic with it.
    public Stkqty(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    // Stores the given object as is; a null argument clears the quantity.
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    // Returns the stored Date object itself, so a caller that mutates it changes this entity's
    // value too.
    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getQtyareaId() {
        return qtyareaId;
    }

    public void setQtyareaId(String qtyareaId) {
        this.qtyareaId = qtyareaId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    // The value is stored as given; no check limits which characters are allowed.
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    // No check keeps the ratio non-zero or positive; any value, including null, is stored as
    // passed.
    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    @Override
    public int hashCode() {
        int hash = 0;
        // Only recKey feeds the hash, so entities that share a key land in the same bucket and
        // compare equal, whatever their quantity or batch ids.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkqty)) {
            return false;
        }
        Stkqty other = (Stkqty) object;
        // Two entities whose keys are both null compare equal, because neither branch of the
        // condition fires.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Leaves out the quantity and every other column, so log lines show which row but not its
        // contents.
        return "com.bririren.pst.entity.Stkqty[ recKey=" + recKey + " ]";
    }

}
