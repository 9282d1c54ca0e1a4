/*
 * Maps EP_SYS_CONSTANT rows to JPA objects keyed by REC_KEY. Each holds four strings: a value, a
 * value name, and the table name and column name it is filed under. The table and column names are
 * data only and are not resolved against any schema here. findAll loads every row. Equality and
 * hashing ignore everything but recKey.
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
@Table(name = "EP_SYS_CONSTANT")
@NamedQueries({
    @NamedQuery(name = "EpSysConstant.findAll", query = "SELECT e FROM EpSysConstant e")})
public class EpSysConstant implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // VALUE can be a reserved word in some SQL dialects; the column name is given here without
    // quoting.
    @Column(name = "VALUE")
    private String value;
    @Column(name = "VALUE_NAME")
    private String valueName;
    // Together with colName this groups constants by table and column, but no uniqueness across
    // the four string columns is enforced here.
    @Column(name = "TABLE_NAME")
    private String tableName;
    @Column(name = "COL_NAME")
    private String colName;

    public EpSysConstant() {
    }

    public EpSysConstant(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only recKey is hashed, so two rows with identical value and name but different keys
        // usually hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpSysConstant)) {
            return false;
        }
        EpSysConstant other = (EpSysConstant) object;
        // Compares keys only. Two constants with the same value, table and column are still
        // unequal when their keys differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpSysConstant[ recKey=" + recKey + " ]";
    }

}
