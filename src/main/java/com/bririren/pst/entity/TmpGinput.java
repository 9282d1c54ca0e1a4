/*
 * Maps TMP_GINPUT rows to a JPA entity that holds a decimal key, stkId, a uomQty amount, siteNum,
 * a tarAppCode with a tarRecKey, a userId and a deleteFlg. The class only stores these values.
 * findAll returns every row without filtering on userId or deleteFlg, and equality rests on
 * recKey.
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
@Table(name = "TMP_GINPUT")
@NamedQueries({
    // Has no WHERE clause, so rows of all users and rows with any deleteFlg value come back
    // together; narrowing the results needs another query.
    @NamedQuery(name = "TmpGinput.findAll", query = "SELECT t FROM TmpGinput t")})
public class TmpGinput implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    // A boxed Integer, so a null column stays null; auto-unboxing it into an int throws
    // NullPointerException.
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "TAR_APP_CODE")
    private String tarAppCode;
    // tarRecKey is a BigInteger while recKey is a BigDecimal, so matching one against the other
    // needs a conversion such as new BigDecimal(tarRecKey).
    @Column(name = "TAR_REC_KEY")
    private BigInteger tarRecKey;
    @Column(name = "USER_ID")
    private String userId;
    // deleteFlg is stored like any other column: setting it does not remove the row, which only
    // EntityManager.remove does.
    @Column(name = "DELETE_FLG")
    private Character deleteFlg;

    public TmpGinput() {
    }

    public TmpGinput(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    // Stores the BigDecimal as given with its scale, so 2 and 2.00 stay unequal under equals
    // although compareTo treats them as equal.
    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getTarAppCode() {
        return tarAppCode;
    }

    public void setTarAppCode(String tarAppCode) {
        this.tarAppCode = tarAppCode;
    }

    public BigInteger getTarRecKey() {
        return tarRecKey;
    }

    public void setTarRecKey(BigInteger tarRecKey) {
        this.tarRecKey = tarRecKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getDeleteFlg() {
        return deleteFlg;
    }

    public void setDeleteFlg(Character deleteFlg) {
        this.deleteFlg = deleteFlg;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TmpGinput)) {
            return false;
        }
        TmpGinput other = (TmpGinput) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.TmpGinput[ recKey=" + recKey + " ]";
    }

}
