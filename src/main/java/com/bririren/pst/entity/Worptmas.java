/*
 * Maps each row of table WORPTMAS to one object keyed by the REC_KEY number, with three text
 * columns. The provider fills the fields through the no-argument constructor, and callers use the
 * getters and setters. recKey alone decides equality and hashing, and toString prints only that
 * key.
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
@Table(name = "WORPTMAS")
@NamedQueries({
    // Returns all rows, unordered.
    @NamedQuery(name = "Worptmas.findAll", query = "SELECT w FROM Worptmas w")})
public class Worptmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP")
    private String timeStamp;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "EMP_ID")
    private String empId;

    public Worptmas() {
    }

    public Worptmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The value is recKey's hash or 0 when null; keep the key fixed while the object sits in a
        // hash-based collection.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Worptmas)) {
            return false;
        }
        Worptmas other = (Worptmas) object;
        // A null key on both sides yields true; BigDecimal equality also requires the same scale,
        // so 3 and 3.0 are different keys.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Worptmas[ recKey=" + recKey + " ]";
    }

}
