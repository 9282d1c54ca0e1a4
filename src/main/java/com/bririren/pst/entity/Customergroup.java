/*
 * Maps each row of table CUSTOMERGROUP to an instance with a numeric key and four string columns:
 * a group identifier, a name, a NAME_LANG value and an ORG_ID value. Customergroup.findAll returns
 * every row. equals, hashCode and toString depend only on recKey, so the four strings can be
 * edited on a stored instance without affecting its place in a set or map, while editing recKey
 * would.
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
@Table(name = "CUSTOMERGROUP")
@NamedQueries({
    // The query applies no filter on orgId or any other column, so rows with every orgId value
    // come back together.
    @NamedQuery(name = "Customergroup.findAll", query = "SELECT c FROM Customergroup c")})
public class Customergroup implements Serializable {
    private static final long serialVersionUID = 1L;
    // This is the only identity field, and it is required by the NOT NULL column.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CUSTOMERGROUP_ID")
    private String customergroupId;
    @Column(name = "NAME")
    private String name;
    // nameLang and orgId have no nullability or length constraints declared here, so either may be
    // null.
    @Column(name = "NAME_LANG")
    private String nameLang;
    @Column(name = "ORG_ID")
    private String orgId;

    public Customergroup() {
    }

    public Customergroup(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCustomergroupId() {
        return customergroupId;
    }

    public void setCustomergroupId(String customergroupId) {
        this.customergroupId = customergroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Customergroup)) {
            return false;
        }
        Customergroup other = (Customergroup) object;
        // Two instances with null keys count as equal. Scale matters for non-null keys, so 4 and
        // 4.0 do not match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Customergroup[ recKey=" + recKey + " ]";
    }

}
