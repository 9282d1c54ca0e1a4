/*
 * Maps EP_USER_GROUP rows to objects with a numeric key, a USER_GROUP_ID and a NAME. The JPA
 * provider fills the fields; getters and setters pass values through, and equality, hash and
 * toString use the key only.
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
@Table(name = "EP_USER_GROUP")
@NamedQueries({
    // Returns every group in the table, unfiltered.
    @NamedQuery(name = "EpUserGroup.findAll", query = "SELECT e FROM EpUserGroup e")})
public class EpUserGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    // The primary key; the column is not nullable, so it must be set before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Stored as a plain string; no uniqueness is declared in this mapping.
    @Column(name = "USER_GROUP_ID")
    private String userGroupId;
    @Column(name = "NAME")
    private String name;

    public EpUserGroup() {
    }

    // Gives a group with only the key set.
    public EpUserGroup(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Null key hashes to 0, so all unkeyed groups land in one hash bucket.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpUserGroup)) {
            return false;
        }
        EpUserGroup other = (EpUserGroup) object;
        // Two groups with the same USER_GROUP_ID but different keys are not equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the key only.
        return "com.bririren.pst.entity.EpUserGroup[ recKey=" + recKey + " ]";
    }

}
