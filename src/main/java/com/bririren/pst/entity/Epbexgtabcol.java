/*
 * Maps EPBEXGTABCOL rows to objects holding a numeric key, a COL_NAME and a TABLE_NAME. TABLE_NAME
 * is a plain string, not a mapped relation, so linking a column row to a table row means comparing
 * names. Equality, hash and printed form use REC_KEY only.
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
@Table(name = "EPBEXGTABCOL")
@NamedQueries({
    // Returns every column row for every table; no filter on TABLE_NAME.
    @NamedQuery(name = "Epbexgtabcol.findAll", query = "SELECT e FROM Epbexgtabcol e")})
public class Epbexgtabcol implements Serializable {
    private static final long serialVersionUID = 1L;
    // The table key, which must be set before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "COL_NAME")
    private String colName;
    // No join is mapped, so loading this entity never loads a table row with it.
    @Column(name = "TABLE_NAME")
    private String tableName;

    public Epbexgtabcol() {
    }

    // COL_NAME and TABLE_NAME stay null.
    public Epbexgtabcol(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Null key hashes to 0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Epbexgtabcol)) {
            return false;
        }
        Epbexgtabcol other = (Epbexgtabcol) object;
        // Two rows with the same COL_NAME and TABLE_NAME but different keys are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed.
        return "com.bririren.pst.entity.Epbexgtabcol[ recKey=" + recKey + " ]";
    }

}
