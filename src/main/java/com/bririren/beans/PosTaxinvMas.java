/*
 * Holds a record key, a dateFrom value and a site number, each mapped to a column through @Column,
 * with plain getters and setters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class PosTaxinvMas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * dateFrom is a String, so no date parsing or format check happens here; the text is stored
     * and returned exactly as set.
     */
    @Column(name = "DATE_FROM")
    private String dateFrom;
    /**
     * A null siteNum is kept as null; auto-unboxing it to int throws NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    public PosTaxinvMas() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

}
