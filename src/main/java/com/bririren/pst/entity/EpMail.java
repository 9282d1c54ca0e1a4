/*
 * Maps each row of the EP_MAIL table to one JPA object keyed by the numeric REC_KEY column. The
 * other fields hold mail text, recipient lists, two single-character flags, a send timestamp and a
 * sender id. Each of them is nullable and passes unchanged through a plain getter and setter. The
 * EpMail.findAll named query loads every row, unfiltered and unordered. Equality, hashing and
 * toString use recKey alone, so two instances with the same key count as the same record whatever
 * their other fields hold.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "EP_MAIL")
@NamedQueries({
    @NamedQuery(name = "EpMail.findAll", query = "SELECT e FROM EpMail e")})
public class EpMail implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the caller must assign this key before persisting; the column
    // itself rejects null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SUBJECT")
    private String subject;
    @Column(name = "MESSAGE")
    private String message;
    @Column(name = "TO_LIST")
    private String toList;
    @Column(name = "CC_LIST")
    private String ccList;
    // Held as a boxed Character, so an empty column reads back as null. No allowed values are
    // checked here.
    @Column(name = "ATTACH_FLG")
    private Character attachFlg;
    // TIMESTAMP keeps the time of day as well as the date when written to and read from the
    // column.
    @Column(name = "SEND_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date sendDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "FROM_USER_ID")
    private String fromUserId;

    public EpMail() {
    }

    // Sets only the key; every other field stays null until its setter runs.
    public EpMail(BigDecimal recKey) {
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToList() {
        return toList;
    }

    public void setToList(String toList) {
        this.toList = toList;
    }

    public String getCcList() {
        return ccList;
    }

    public void setCcList(String ccList) {
        this.ccList = ccList;
    }

    public Character getAttachFlg() {
        return attachFlg;
    }

    public void setAttachFlg(Character attachFlg) {
        this.attachFlg = attachFlg;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    @Override
    public int hashCode() {
        // Equal keys give equal hashes and a null key gives 0. Changing recKey while the object
        // sits in a hash-based collection leaves it under its old hash, where lookups no longer
        // find it.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpMail)) {
            return false;
        }
        EpMail other = (EpMail) object;
        // Fails when exactly one key is null or BigDecimal.equals rejects the pair. That check
        // also compares scale, so keys 5 and 5.0 are unequal. Two null keys compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // A null key prints as "recKey=null", because string concatenation renders null that way.
        return "com.bririren.pst.entity.EpMail[ recKey=" + recKey + " ]";
    }

}
