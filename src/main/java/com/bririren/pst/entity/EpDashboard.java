/*
 * Represents one EP_DASHBOARD row as a key and a single SUBJECT string, read and written through a
 * getter and setter. JPA loads rows through the no-argument constructor, while the one-argument
 * constructor lets code build an object for a known key.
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
@Table(name = "EP_DASHBOARD")
@NamedQueries({
    // EpDashboard.findAll is the name callers pass to createNamedQuery; it returns all rows.
    @NamedQuery(name = "EpDashboard.findAll", query = "SELECT e FROM EpDashboard e")})
public class EpDashboard implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SUBJECT")
    private String subject;

    public EpDashboard() {
    }

    public EpDashboard(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpDashboard)) {
            return false;
        }
        EpDashboard other = (EpDashboard) object;
        // Two objects whose recKey values are both null pass this test and compare equal, so a Set
        // holds only one of several new, unsaved instances.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints, for example, com.bririren.pst.entity.EpDashboard[ recKey=7 ] for key 7.
        return "com.bririren.pst.entity.EpDashboard[ recKey=" + recKey + " ]";
    }

}
