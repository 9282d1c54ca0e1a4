/*
 * Maps CUSTOMER_CONTACT rows to objects keyed by REC_KEY, each with a nullable first name, last
 * name, title id and position. The provider sets these through the field annotations and creates
 * instances with the empty constructor. The table holds no customer id column, so this entity
 * alone does not link a contact to a customer. Identity comes from recKey only, and equals,
 * hashCode and toString all follow that.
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
@Table(name = "CUSTOMER_CONTACT")
@NamedQueries({
    // Loads all contact rows unfiltered and unsorted.
    @NamedQuery(name = "CustomerContact.findAll", query = "SELECT c FROM CustomerContact c")})
public class CustomerContact implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "FIRST_NAME")
    private String firstName;
    @Column(name = "LAST_NAME")
    private String lastName;
    // Stored as a text id, so turning it into a display title takes a separate lookup.
    @Column(name = "TITLE_ID")
    private String titleId;
    @Column(name = "POSITION")
    private String position;

    public CustomerContact() {
    }

    public CustomerContact(BigDecimal recKey) {
        // Sets the key alone; the name, title and position fields stay null.
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // This depends only on recKey, so renaming a contact keeps its hash and its place in a
        // hash-based collection.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CustomerContact)) {
            return false;
        }
        CustomerContact other = (CustomerContact) object;
        // Null keys on both sides count as equal, and set keys compare with BigDecimal.equals,
        // where 8 and 8.0 are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.CustomerContact[ recKey=" + recKey + " ]";
    }

}
