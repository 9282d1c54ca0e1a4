/*
 * Maps EP_LANG rows to objects with a required decimal REC_KEY and nullable CHARSET and
 * DESCRIPTION strings. Unlike most classes in this package it has no NAME column. charset is a
 * plain string, and nothing in this class checks it against Java's Charset names.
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
@Table(name = "EP_LANG")
@NamedQueries({
    @NamedQuery(name = "EpLang.findAll", query = "SELECT e FROM EpLang e")})
public class EpLang implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Kept as raw text. Passing it to Charset.forName throws if the value is null or not a
    // supported name.
    @Column(name = "CHARSET")
    private String charset;
    @Column(name = "DESCRIPTION")
    private String description;

    public EpLang() {
    }

    public EpLang(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpLang)) {
            return false;
        }
        EpLang other = (EpLang) object;
        // A match is decided by BigDecimal.equals on the keys, so charset and description play no
        // part.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, for example com.bririren.pst.entity.EpLang[ recKey=2 ].
        return "com.bririren.pst.entity.EpLang[ recKey=" + recKey + " ]";
    }

}
