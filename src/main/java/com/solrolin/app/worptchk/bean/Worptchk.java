/*
 * Holds one report row as a serializable bean whose fields map, through JPA @Column annotations,
 * to the column names written beside them. Fields cover record and organization keys, the fyear
 * and fperiod a row belongs to, WO_ and OPT_ references, stock details, several BigDecimal
 * quantities, the rptType, and CTL_ columns kept as strings. Each property has a plain getter and
 * setter that store and return the value as given, with no checks or conversion, so any rule on
 * the data must be enforced where rows are produced or displayed.
 */
package com.solrolin.app.worptchk.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Worptchk implements Serializable {
    /**
     * Kept at 1L so serialized rows stay readable between builds; changing it makes earlier
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "SITE_NUM")
    private int siteNum;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "FYEAR")
    private String fyear;
    @Column(name = "FPERIOD")
    private String fperiod;
    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;
    @Column(name = "WO_DOC_ID")
    private String woDocId;
    @Column(name = "WO_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date woDocDate;
    @Column(name = "OPT_REC_KEY")
    private BigInteger optRecKey;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STK_NAME")
    private String stkName;
    @Column(name = "STK_TYPE")
    private String stkType;
    @Column(name = "RPT_QTY")
    private BigDecimal rptQty;
    @Column(name = "FGR_QTY")
    private BigDecimal fgrQty;
    @Column(name = "DIFF_QTY")
    private BigDecimal diffQty;
    @Column(name = "LAST_OPT_FLG")
    private String lastOptFlg;
    @Column(name = "OPT_NO")
    private String optNo;
    @Column(name = "PRE_OPT_NO")
    private String preOptNo;
    @Column(name = "OPT_TYPE")
    private String optType;
    @Column(name = "OPEN_QTY")
    private BigDecimal openQty;
    @Column(name = "OPT_OUT_QTY")
    private BigDecimal optOutQty;
    @Column(name = "RPT_TYPE")
    private String rptType;
    /**
     * The CTL_ columns are all plain strings with no parsing here; any meaning given to their
     * values is applied outside this bean.
     */
    @Column(name = "CTL_BOLD")
    private String ctlBold;
    @Column(name = "CTL_FGC")
    private String ctlFgc;
    @Column(name = "CTL_BGC")
    private String ctlBgc;
    @Column(name = "CTL_FONT")
    private String ctlFont;
    @Column(name = "CTL_FONTSIZE")
    private String ctlFontsize;
    @Column(name = "CTL_UNDERLINE")
    private String ctlUnderline;
    @Column(name = "CTL_COLS")
    private String ctlCols;

    /**
     * Leaves every object field null and siteNum at 0.
     */
    public Worptchk() {
    }

    /**
     * Sets only recKey; every other field stays unset.
     */
    public Worptchk(BigInteger recKey) {
        this.recKey = recKey;
    }

    /**
     * Cannot return null, unlike the other getters.
     */
    public int getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(int siteNum) {
        this.siteNum = siteNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getFyear() {
        return fyear;
    }

    public void setFyear(String fyear) {
        this.fyear = fyear;
    }

    public String getFperiod() {
        return fperiod;
    }

    public void setFperiod(String fperiod) {
        this.fperiod = fperiod;
    }

    public BigInteger getWoRecKey() {
        return woRecKey;
    }

    public void setWoRecKey(BigInteger woRecKey) {
        this.woRecKey = woRecKey;
    }

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    /**
     * Returns the stored Date itself, so changing it through the returned reference changes this
     * row as well.
     */
    public Date getWoDocDate() {
        return woDocDate;
    }

    /**
     * Keeps the caller's Date reference as it is, so later changes the caller makes to that object
     * show up in this row.
     */
    public void setWoDocDate(Date woDocDate) {
        this.woDocDate = woDocDate;
    }

    public BigInteger getOptRecKey() {
        return optRecKey;
    }

    public void setOptRecKey(BigInteger optRecKey) {
        this.optRecKey = optRecKey;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    public String getStkType() {
        return stkType;
    }

    public void setStkType(String stkType) {
        this.stkType = stkType;
    }

    public BigDecimal getRptQty() {
        return rptQty;
    }

    public void setRptQty(BigDecimal rptQty) {
        this.rptQty = rptQty;
    }

    public BigDecimal getFgrQty() {
        return fgrQty;
    }

    public void setFgrQty(BigDecimal fgrQty) {
        this.fgrQty = fgrQty;
    }
    
    /**
     * Returns whatever was last set, even if it disagrees with rptQty and fgrQty.
     */
    public BigDecimal getDiffQty() {
        return diffQty;
    }
    
    public void setDiffQty(BigDecimal diffQty) {
        this.diffQty = diffQty;
    }
    
    public String getLastOptFlg() {
        return lastOptFlg;
    }
    
    public void setLastOptFlg(String lastOptFlg) {
        this.lastOptFlg = lastOptFlg;
    }
    
    public String getOptNo() {
        return optNo;
    }
    
    public void setOptNo(String optNo) {
        this.optNo = optNo;
    }
    
    public String getPreOptNo() {
        return preOptNo;
    }
    
    public void setPreOptNo(String preOptNo) {
        this.preOptNo = preOptNo;
    }
    
    public String getOptType() {
        return optType;
    }
    
    public void setOptType(String optType) {
        this.optType = optType;
    }

    public BigDecimal getOpenQty() {
        return openQty;
    }
    
    public void setOpenQty(BigDecimal openQty) {
        this.openQty = openQty;
    }

    public BigDecimal getOptOutQty() {
        return optOutQty;
    }

    public void setOptOutQty(BigDecimal optOutQty) {
        this.optOutQty = optOutQty;
    }

    public String getRptType() {
        return rptType;
    }
    
    public void setRptType(String rptType) {
        this.rptType = rptType;
    }

    public String getCtlBold() {
        return ctlBold;
    }

    public void setCtlBold(String ctlBold) {
        this.ctlBold = ctlBold;
    }

    public String getCtlFgc() {
        return ctlFgc;
    }

    public void setCtlFgc(String ctlFgc) {
        this.ctlFgc = ctlFgc;
    }

    public String getCtlBgc() {
        return ctlBgc;
    }

    public void setCtlBgc(String ctlBgc) {
        this.ctlBgc = ctlBgc;
    }

    public String getCtlFont() {
        return ctlFont;
    }

    public void setCtlFont(String ctlFont) {
        this.ctlFont = ctlFont;
    }

    public String getCtlFontsize() {
        return ctlFontsize;
    }

    public void setCtlFontsize(String ctlFontsize) {
        this.ctlFontsize = ctlFontsize;
    }

    public String getCtlUnderline() {
        return ctlUnderline;
    }

    public void setCtlUnderline(String ctlUnderline) {
        this.ctlUnderline = ctlUnderline;
    }

    public String getCtlCols() {
        return ctlCols;
    }

    public void setCtlCols(String ctlCols) {
        this.ctlCols = ctlCols;
    }
}
