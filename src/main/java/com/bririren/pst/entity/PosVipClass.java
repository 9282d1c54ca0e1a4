/*
 * Maps rows of POS_VIP_CLASS through JPA as a class code, a class name and a validity period held
 * as a Short. Instances match each other by recKey only.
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
@Table(name = "POS_VIP_CLASS")
@NamedQueries({
    @NamedQuery(name = "PosVipClass.findAll", query = "SELECT p FROM PosVipClass p")})
public class PosVipClass implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CLASS_ID")
    private String classId;
    // Plain column data with no tie to Java class names; getClassName here is unrelated to
    // Object.getClass().getName().
    @Column(name = "CLASS_NAME")
    private String className;
    // Short holds only -32768 to 32767, and null stands for a NULL column; the class attaches no
    // unit to the number.
    @Column(name = "VALID_PERIOD")
    private Short validPeriod;

    public PosVipClass() {
    }

    // Builds an object with only the key, which is enough to compare against loaded rows with
    // equals.
    public PosVipClass(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Short getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(Short validPeriod) {
        this.validPeriod = validPeriod;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An object whose key is still null hashes to 0, the same as every other unkeyed object of
        // this type.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosVipClass)) {
            return false;
        }
        PosVipClass other = (PosVipClass) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosVipClass[ recKey=" + recKey + " ]";
    }

}
