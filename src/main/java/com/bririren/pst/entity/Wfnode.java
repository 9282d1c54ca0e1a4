/*
 * Maps rows of WFNODE to a JPA entity keyed by a numeric recKey, with nodeId, name, funcId,
 * leadTime and leadTimeUom all held as strings, and a findAll named query over the whole table.
 * funcId is a plain text column, not a JPA relationship, so loading a node never loads anything it
 * names. Equality and hashing depend on recKey only.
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
@Table(name = "WFNODE")
@NamedQueries({
    @NamedQuery(name = "Wfnode.findAll", query = "SELECT w FROM Wfnode w")})
public class Wfnode implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key column is declared non-null and has no generation strategy, so a recKey must be
    // assigned before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "NODE_ID")
    private String nodeId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "FUNC_ID")
    private String funcId;
    // leadTime is a String, so any arithmetic on it needs parsing first; this class does no
    // parsing or checking of its content.
    @Column(name = "LEAD_TIME")
    private String leadTime;
    @Column(name = "LEAD_TIME_UOM")
    private String leadTimeUom;

    public Wfnode() {
    }

    public Wfnode(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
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
        if (!(object instanceof Wfnode)) {
            return false;
        }
        Wfnode other = (Wfnode) object;
        // The instanceof check above also returns false for null, so equals(null) is false without
        // a separate test.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Wfnode[ recKey=" + recKey + " ]";
    }

}
