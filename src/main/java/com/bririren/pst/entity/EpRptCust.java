/*
 * Maps EP_RPT_CUST rows to JPA objects keyed by REC_KEY, each pairing a report code and app code
 * with an org id, a customer id and a copy count. These codes are plain strings, not associations,
 * so finding the matching EpRpt or EpOrg row takes a separate query. findAll returns every row.
 * Identity depends only on recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "EP_RPT_CUST")
@NamedQueries({
    @NamedQuery(name = "EpRptCust.findAll", query = "SELECT e FROM EpRptCust e")})
public class EpRptCust implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "RPT_CODE")
    private String rptCode;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "CUST_ID")
    private String custId;
    // A boxed Integer that is null for an empty column; unboxing it to int in that case throws
    // NullPointerException.
    @Column(name = "NOOFCOPY")
    private Integer noofcopy;

    public EpRptCust() {
    }

    // Only the key is set, so noofcopy starts out null rather than 0.
    public EpRptCust(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getRptCode() {
        return rptCode;
    }

    public void setRptCode(String rptCode) {
        this.rptCode = rptCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Integer getNoofcopy() {
        return noofcopy;
    }

    public void setNoofcopy(Integer noofcopy) {
        this.noofcopy = noofcopy;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Consistent with equals, since both use recKey alone.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpRptCust)) {
            return false;
        }
        EpRptCust other = (EpRptCust) object;
        // A null key equals only another null key; otherwise the keys must match under
        // BigDecimal.equals, scale included.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpRptCust[ recKey=" + recKey + " ]";
    }

}
