/*
 * Maps a DOMAS row to a JPA entity holding a status flag, a document id and date, organisation,
 * location and customer codes, and a name. Equality, hashing and the text form depend only on
 * recKey, so two loaded instances with the same key are interchangeable in sets and maps whatever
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

@Entity
@Table(name = "DOMAS")
@NamedQueries({
    // Domas.findAll loads the whole table without a filter or ordering.
    @NamedQuery(name = "Domas.findAll", query = "SELECT d FROM Domas d")})
public class Domas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Non-nullable primary key, set by the caller because no generator is declared.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // A null column loads as null, because the field uses the Character wrapper.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "NAME")
    private String name;

    // Used by the persistence provider to create instances when reading rows.
    public Domas() {
    }

    // Only the key is set; the remaining fields stay null until set.
    public Domas(BigDecimal recKey) {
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Returns recKey.hashCode(), or 0 when the key is null.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Domas)) {
            return false;
        }
        Domas other = (Domas) object;
        // Keys compare with BigDecimal.equals, which counts scale, so 3 and 3.0 differ. Two null
        // keys are treated as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Output looks like "com.bririren.pst.entity.Domas[ recKey=3 ]".
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Domas[ recKey=" + recKey + " ]";
    }

}
