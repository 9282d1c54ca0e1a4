/*
 * Maps each row of table POS_PRINT_VARIABLE to an object holding a BigDecimal key and one string
 * column, variable. There is no logic beyond storing values; equals and hashCode use recKey alone,
 * and PosPrintVariable.findAll returns all rows with no ordering.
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
@Table(name = "POS_PRINT_VARIABLE")
@NamedQueries({
    @NamedQuery(name = "PosPrintVariable.findAll", query = "SELECT p FROM PosPrintVariable p")})
public class PosPrintVariable implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so recKey must be assigned before persisting; the column is mapped
    // as non-null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Nullable plain string; the mapping declares no length or uniqueness, so those limits come
    // only from the table.
    @Column(name = "VARIABLE")
    private String variable;

    public PosPrintVariable() {
    }

    public PosPrintVariable(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getVariable() {
        return variable;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hash from recKey only, 0 when it is null, so setting variable never changes the hash.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosPrintVariable)) {
            return false;
        }
        PosPrintVariable other = (PosPrintVariable) object;
        // Equal when both keys are null or BigDecimal.equals holds; that compares scale, so 8 and
        // 8.0 are different.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosPrintVariable[ recKey=" + recKey + " ]";
    }

}
