/*
 * Maps each WHZONEMAS_USER row to one entity holding REC_KEY as the primary key plus the WH_ID,
 * WHZONE_ID and USER_ID strings. The three ID columns are plain values with no relationship
 * mapping. Identity in equals and hashCode rests on recKey only, so two rows with the same ID
 * triple but different keys are separate objects. No uniqueness constraint on that triple is
 * declared here.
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
@Table(name = "WHZONEMAS_USER")
@NamedQueries({
    // Loads the entire table with no filter or order, so finding one user's rows means filtering
    // the result in code.
    @NamedQuery(name = "WhzonemasUser.findAll", query = "SELECT w FROM WhzonemasUser w")})
public class WhzonemasUser implements Serializable {
    private static final long serialVersionUID = 1L;
    // Required and not generated, so it must be assigned before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "WH_ID")
    private String whId;
    @Column(name = "WHZONE_ID")
    private String whzoneId;
    @Column(name = "USER_ID")
    private String userId;

    public WhzonemasUser() {
    }

    public WhzonemasUser(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWhzoneId() {
        return whzoneId;
    }

    public void setWhzoneId(String whzoneId) {
        this.whzoneId = whzoneId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Two instances with null keys are equal. BigDecimal.equals includes scale, so keys 11 and
        // 11.0 are unequal. hashCode stays consistent by returning 0 for null and the BigDecimal
        // hash otherwise.
        if (!(object instanceof WhzonemasUser)) {
            return false;
        }
        WhzonemasUser other = (WhzonemasUser) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.WhzonemasUser[ recKey=" + recKey + " ]";
    }

}
