/*
 * Maps rows of WFTASK to a JPA entity keyed by a numeric recKey, storing taskId, name, funcId,
 * leadTime and leadTimeUom as strings, with Wftask.findAll returning every row unordered. The
 * class has no logic beyond field access; equals, hashCode and toString all read recKey and ignore
 * every other field.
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
@Table(name = "WFTASK")
@NamedQueries({
    // The query has no WHERE or ORDER BY clause, so callers get the full table in whatever order
    // the database returns.
    @NamedQuery(name = "Wftask.findAll", query = "SELECT w FROM Wftask w")})
public class Wftask implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "TASK_ID")
    private String taskId;
    @Column(name = "NAME")
    private String name;
    // funcId is held as text only; with no relationship mapping, JPA neither joins it nor checks
    // it against another table.
    @Column(name = "FUNC_ID")
    private String funcId;
    @Column(name = "LEAD_TIME")
    private String leadTime;
    @Column(name = "LEAD_TIME_UOM")
    private String leadTimeUom;

    // Required by JPA for instantiating rows; leaves every field null.
    public Wftask() {
    }

    public Wftask(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public String getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(String leadTime) {
        this.leadTime = leadTime;
    }

    public String getLeadTimeUom() {
        return leadTimeUom;
    }

    public void setLeadTimeUom(String leadTimeUom) {
        this.leadTimeUom = leadTimeUom;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Wftask)) {
            return false;
        }
        Wftask other = (Wftask) object;
        // A key of 3 equals another key of 3, but 3 and 3.0 are unequal because BigDecimal.equals
        // compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Wftask[ recKey=" + recKey + " ]";
    }

}
