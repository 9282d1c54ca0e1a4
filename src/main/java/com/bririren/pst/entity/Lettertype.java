/*
 * Maps the LETTERTYPE table to a JPA entity with a key, a letterId string and a subject string,
 * stored and returned without checks. equals and hashCode compare only recKey, so changing
 * letterId or subject never alters an object's place in hashed collections.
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
@Table(name = "LETTERTYPE")
@NamedQueries({
    @NamedQuery(name = "Lettertype.findAll", query = "SELECT l FROM Lettertype l")})
public class Lettertype implements Serializable {
    private static final long serialVersionUID = 1L;
    // The caller must set recKey since no generator is declared; setting it after adding the
    // object to a hashed collection leaves it in the wrong bucket.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LETTER_ID")
    private String letterId;
    @Column(name = "SUBJECT")
    private String subject;

    public Lettertype() {
    }

    public Lettertype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLetterId() {
        return letterId;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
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
        if (!(object instanceof Lettertype)) {
            return false;
        }
        Lettertype other = (Lettertype) object;
        // A null key here matches only a null key on the other side; non-null keys go through
        // BigDecimal.equals, so 2 and 2.00 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Lettertype[ recKey=" + recKey + " ]";
    }

}
