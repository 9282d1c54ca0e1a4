/*
 * Maps NPOUTMAS rows to a JPA entity keyed by the decimal REC_KEY. It has four one-character
 * columns, STATUS_FLG, PAY_MODE, DR_ACC_TYPE and TYPE, plus DOC_ID and LOC_ID strings. The
 * single-character columns use the Character wrapper, so a NULL column stays null. equals and
 * hashCode rely on recKey only, and findAll returns every row.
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
@Table(name = "NPOUTMAS")
@NamedQueries({
    @NamedQuery(name = "Npoutmas.findAll", query = "SELECT n FROM Npoutmas n")})
public class Npoutmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // PAY_MODE and DR_ACC_TYPE each hold one character, and the class does not limit which
    // characters are allowed.
    @Column(name = "PAY_MODE")
    private Character payMode;
    @Column(name = "DR_ACC_TYPE")
    private Character drAccType;
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "LOC_ID")
    private String locId;

    public Npoutmas() {
    }

    // Assigns only the key; the flag, type and id columns start as null.
    public Npoutmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getPayMode() {
        return payMode;
    }

    public void setPayMode(Character payMode) {
        this.payMode = payMode;
    }

    public Character getDrAccType() {
        return drAccType;
    }

    public void setDrAccType(Character drAccType) {
        this.drAccType = drAccType;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Npoutmas)) {
            return false;
        }
        Npoutmas other = (Npoutmas) object;
        // Instances with the same recKey are equal regardless of statusFlg or payMode, and with
        // null on both sides the method returns true.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Npoutmas[ recKey=" + recKey + " ]";
    }

    // These accessors sit after the Object overrides but read and write the same LOC_ID column
    // declared with the other fields.
    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }
}
