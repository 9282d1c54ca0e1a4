package com.solrolin.app.stkqtyx;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Holds one row of the stock quantity enquiry: the totals for one stock item in one store, as
 * built by StkqtyInfoBeanBufferingThread. Serializable so rows can be passed on as plain values.
 */
public class StkqtyInfoBean implements Serializable{
    /**
     * Key of the matching STKMAS row. It comes from the first STKMAS match, so every bean from one
     * enquiry carries the same value.
     */
    private BigDecimal recKey;
    /**
     * Set from the application home's org, not from the quantity row. The row itself may belong to
     * another org's store that is viewable by others.
     */
    private String orgId;
    /**
     * Grouping key of the enquiry together with stkId. Within one result it is unique, and rows
     * come in ascending order of it.
     */
    private String storeId;
    /**
     * Each quantity field is the SUM of the same-named INV_STORE_ATTR column over all attribute
     * rows matching the criteria. It can be null when every summed value is null, so callers must
     * not assume zero.
     */
    private BigDecimal stkQty;
    private BigDecimal atpQty;
    private BigDecimal resQty;
    private BigDecimal resdoQty;
    private BigDecimal locateQty;
    private BigDecimal poQty;
    private BigDecimal boQty;
    private BigDecimal ssQty;
    private BigDecimal grAllocateQty;
    private BigDecimal poAllocateQty;
    private BigDecimal ssAllocateQty;
    private BigDecimal totalInQty;
    private BigDecimal totalSellQty;
    private BigDecimal totalOtherinQty;
    private BigDecimal totalOtheroutQty;
    /**
     * Like the other quantities, this is a per-store total. It is not a value for a single
     * attribute combination unless all five stkattr criteria were given.
     */
    private BigDecimal atdQty;
    private BigDecimal prQty;
    private BigDecimal woQty;
    private BigDecimal trnQty;
    private BigDecimal iqcQty;
    private BigDecimal pickQty;
    /**
     * Copied from the grouped quantity row, so it always equals the stkId criterion of the
     * enquiry.
     */
    private String stkId;
    /**
     * The five stkattr fields echo the enquiry criteria as typed, not values read from the rows.
     * They may hold null, an empty string, "%" or "*", and then the totals cover every value of
     * that attribute.
     */
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;

    /**
     * @return the recKey
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * @param recKey the recKey to set
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * @return the orgId
     */
    public String getOrgId() {
        return orgId;
    }

    /**
     * @param orgId the orgId to set
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * @return the storeId
     */
    public String getStoreId() {
        return storeId;
    }

    /**
     * @param storeId the storeId to set
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * @return the stkQty
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }
    /**
     * @param stkQty the stkQty to set
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }
    /**
     * @return the atdQty
     */
    public BigDecimal getAtdQty() {
        return atdQty;
    }
    /**
     * @param atdQty the atdQty to set
     */
    public void setAtdQty(BigDecimal atdQty) {
        this.atdQty = atdQty;
    }
    /**
     * @return the atpQty
     */
    public BigDecimal getAtpQty() {
        return atpQty;
    }
    /**
     * @param atpQty the atpQty to set
     */
    public void setAtpQty(BigDecimal atpQty) {
        this.atpQty = atpQty;
    }
    /**
     * @return the boQty
     */
    public BigDecimal getBoQty() {
        return boQty;
    }
    /**
     * @param boQty the boQty to set
     */
    public void setBoQty(BigDecimal boQty) {
        this.boQty = boQty;
    }
    /**
     * @return the grAllocateQty
     */
    public BigDecimal getGrAllocateQty() {
        return grAllocateQty;
    }
    /**
     * @param grAllocateQty the grAllocateQty to set
     */
    public void setGrAllocateQty(BigDecimal grAllocateQty) {
        this.grAllocateQty = grAllocateQty;
    }
    /**
     * @return the iqcQty
     */
    public BigDecimal getIqcQty() {
        return iqcQty;
    }
    /**
     * @param iqcQty the iqcQty to set
     */
    public void setIqcQty(BigDecimal iqcQty) {
        this.iqcQty = iqcQty;
    }
    /**
     * @return the locateQty
     */
    public BigDecimal getLocateQty() {
        return locateQty;
    }
    /**
     * @param locateQty the locateQty to set
     */
    public void setLocateQty(BigDecimal locateQty) {
        this.locateQty = locateQty;
    }
    /**
     * @return the pickQty
     */
    public BigDecimal getPickQty() {
        return pickQty;
    }
    /**
     * @param pickQty the pickQty to set
     */
    public void setPickQty(BigDecimal pickQty) {
        this.pickQty = pickQty;
    }
    /**
     * @return the poAllocateQty
     */
    public BigDecimal getPoAllocateQty() {
        return poAllocateQty;
    }
    /**
     * @param poAllocateQty the poAllocateQty to set
     */
    public void setPoAllocateQty(BigDecimal poAllocateQty) {
        this.poAllocateQty = poAllocateQty;
    }
    /**
     * @return the poQty
     */
    public BigDecimal getPoQty() {
        return poQty;
    }
    /**
     * @param poQty the poQty to set
     */
    public void setPoQty(BigDecimal poQty) {
        this.poQty = poQty;
    }
    /**
     * @return the prQty
     */
    public BigDecimal getPrQty() {
        return prQty;
    }
    /**
     * @param prQty the prQty to set
     */
    public void setPrQty(BigDecimal prQty) {
        this.prQty = prQty;
    }
    /**
     * @return the resQty
     */
    public BigDecimal getResQty() {
        return resQty;
    }
    /**
     * @param resQty the resQty to set
     */
    public void setResQty(BigDecimal resQty) {
        this.resQty = resQty;
    }
    /**
     * @return the resdoQty
     */
    public BigDecimal getResdoQty() {
        return resdoQty;
    }
    /**
     * @param resdoQty the resdoQty to set
     */
    public void setResdoQty(BigDecimal resdoQty) {
        this.resdoQty = resdoQty;
    }
    /**
     * @return the ssQty
     */
    public BigDecimal getSsQty() {
        return ssQty;
    }
    /**
     * @param ssQty the ssQty to set
     */
    public void setSsQty(BigDecimal ssQty) {
        this.ssQty = ssQty;
    }
    /**
     * @return the ssAllocateQty
     */
    public BigDecimal getSsAllocateQty() {
        return ssAllocateQty;
    }
    /**
     * @param ssAllocateQty the ssAllocateQty to set
     */
    public void setSsAllocateQty(BigDecimal ssAllocateQty) {
        this.ssAllocateQty = ssAllocateQty;
    }
    /**
     * @return the stkId
     */
    public String getStkId() {
        return stkId;
    }
    /**
     * @param stkId the stkId to set
     */
    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
    /**
     * @return the stkattr1
     */
    public String getStkattr1() {
        return stkattr1;
    }
    /**
     * @param stkattr1 the stkattr1 to set
     */
    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    /**
     * @return the stkattr2
     */
    public String getStkattr2() {
        return stkattr2;
    }

    /**
     * @param stkattr2 the stkattr2 to set
     */
    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    /**
     * @return the stkattr3
     */
    public String getStkattr3() {
        return stkattr3;
    }

    /**
     * @param stkattr3 the stkattr3 to set
     */
    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    /**
     * @return the stkattr4
     */
    public String getStkattr4() {
        return stkattr4;
    }

    /**
     * @param stkattr4 the stkattr4 to set
     */
    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    /**
     * @return the stkattr5
     */
    public String getStkattr5() {
        return stkattr5;
    }

    /**
     * @param stkattr5 the stkattr5 to set
     */
    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    /**
     * @return the totalInQty
     */
    public BigDecimal getTotalInQty() {
        return totalInQty;
    }

    /**
     * @param totalInQty the totalInQty to set
     */
    public void setTotalInQty(BigDecimal totalInQty) {
        this.totalInQty = totalInQty;
    }

    /**
     * @return the totalOtherinQty
     */
    public BigDecimal getTotalOtherinQty() {
        return totalOtherinQty;
    }

    /**
     * @param totalOtherinQty the totalOtherinQty to set
     */
    public void setTotalOtherinQty(BigDecimal totalOtherinQty) {
        this.totalOtherinQty = totalOtherinQty;
    }

    /**
     * @return the totalOtheroutQty
     */
    public BigDecimal getTotalOtheroutQty() {
        return totalOtheroutQty;
    }

    /**
     * @param totalOtheroutQty the totalOtheroutQty to set
     */
    public void setTotalOtheroutQty(BigDecimal totalOtheroutQty) {
        this.totalOtheroutQty = totalOtheroutQty;
    }

    /**
     * @return the totalSellQty
     */
    public BigDecimal getTotalSellQty() {
        return totalSellQty;
    }

    /**
     * @param totalSellQty the totalSellQty to set
     */
    public void setTotalSellQty(BigDecimal totalSellQty) {
        this.totalSellQty = totalSellQty;
    }

    /**
     * @return the trnQty
     */
    public BigDecimal getTrnQty() {
        return trnQty;
    }

    /**
     * @param trnQty the trnQty to set
     */
    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    /**
     * @return the woQty
     */
    public BigDecimal getWoQty() {
        return woQty;
    }

    /**
     * @param woQty the woQty to set
     */
    public void setWoQty(BigDecimal woQty) {
        this.woQty = woQty;
    }
}
