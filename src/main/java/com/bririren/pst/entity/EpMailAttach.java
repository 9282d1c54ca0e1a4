/*
 * Maps rows of EP_MAIL_ATTACH to JPA objects keyed by the numeric REC_KEY column. Three further
 * key-named columns are held as BigInteger rather than the BigDecimal used for the primary key. A
 * display file name and a file path are kept as plain strings. Nothing here maps these columns as
 * associations or checks their values. The findAll named query reads every row, and equality and
 * hashing use recKey only.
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
@Table(name = "EP_MAIL_ATTACH")
@NamedQueries({
    @NamedQuery(name = "EpMailAttach.findAll", query = "SELECT e FROM EpMailAttach e")})
public class EpMailAttach implements Serializable {
    private static final long serialVersionUID = 1L;
    // With no generator declared, the key must be assigned before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // A whole-number column kept as a plain value, not a JPA association, so finding the row it
    // refers to takes an explicit query.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "DISP_FILE_NAME")
    private String dispFileName;
    // Stored exactly as given; the string is not checked against or resolved on the file system
    // here.
    @Column(name = "FILE_PATH")
    private String filePath;

    public EpMailAttach() {
    }

    public EpMailAttach(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getDispFileName() {
        return dispFileName;
    }

    public void setDispFileName(String dispFileName) {
        this.dispFileName = dispFileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key contributes 0, so every unsaved instance without a key shares one hash value.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpMailAttach)) {
            return false;
        }
        EpMailAttach other = (EpMailAttach) object;
        // A null key matches only another null key; otherwise BigDecimal.equals decides, which
        // also compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpMailAttach[ recKey=" + recKey + " ]";
    }

}
