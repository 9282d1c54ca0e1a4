/*
 * Maps BOMAS rows to a JPA entity keyed by REC_KEY, holding orgId, locId, a document id and
 * timestamp, a status character, suppId, name, currId and a grand total. It declares no named
 * query and no key constructor, so instances come from the provider or are filled through setters.
 * It overrides neither equals nor hashCode, so two instances with the same recKey count as
 * different in sets and maps unless they are the same object.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A back order (BO) of a supplier, as the purchase order's transfer from it lists them.
 */
@Entity
@Table(name = "BOMAS")
public class Bomas implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * No generation strategy is declared, so recKey must be set by the caller before persist;
     * optional=false and nullable=false reject a null key.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * TIMESTAMP stores the time of day along with the date.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * Stored exactly as set; nothing in this class computes it from other values or relates it to
     * currId.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;

    /**
     * The only constructor, needed by JPA; recKey and every other field start null, so setRecKey
     * must run before the entity is persisted.
     */
    public Bomas() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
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

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }
}
