/*
 * Maps rows of POS_TAXINV_LINE through JPA. Each line carries organisation, location and shop ids,
 * a one-character status, a document id, a site number and masRecKey. Only recKey counts for
 * identity, and the other columns are independent nullable values set through the setters.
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
@Table(name = "POS_TAXINV_LINE")
@NamedQueries({
    @NamedQuery(name = "PosTaxinvLine.findAll", query = "SELECT p FROM PosTaxinvLine p")})
public class PosTaxinvLine implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "SHOP_ID")
    private String shopId;
    // Single-character status held as Character, null when the column is NULL; the class accepts
    // any character.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DOC_ID")
    private String docId;
    // Held as Integer, so a NULL column gives null, and unboxing it into an int without a check
    // throws NullPointerException.
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    // Typed BigInteger while recKey in this class is BigDecimal, so comparing the two needs a
    // conversion. BigDecimal.equals given a BigInteger always returns false.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    public PosTaxinvLine() {
    }

    public PosTaxinvLine(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosTaxinvLine)) {
            return false;
        }
        PosTaxinvLine other = (PosTaxinvLine) object;
        // When both keys are null the condition is false and the method returns true, so two
        // unkeyed objects count as equal. A null argument fails the instanceof test above and
        // gives false.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosTaxinvLine[ recKey=" + recKey + " ]";
    }

}
