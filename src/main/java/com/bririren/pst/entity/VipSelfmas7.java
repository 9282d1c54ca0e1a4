/*
 * Maps each row of table VIP_SELFMAS7 to an object with a REC_KEY primary key and two string
 * columns, SELF7_ID and NAME. A JPA provider reads and writes these through the annotated fields.
 * The named query VipSelfmas7.findAll selects every row with no ORDER BY, so result order is not
 * fixed. equals and hashCode use recKey alone, so two copies of one row match even if their other
 * fields differ.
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
@Table(name = "VIP_SELFMAS7")
@NamedQueries({
    @NamedQuery(name = "VipSelfmas7.findAll", query = "SELECT v FROM VipSelfmas7 v")})
public class VipSelfmas7 implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the caller must set the key before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SELF7_ID")
    private String self7Id;
    @Column(name = "NAME")
    private String name;

    public VipSelfmas7() {
    }

    public VipSelfmas7(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSelf7Id() {
        return self7Id;
    }

    public void setSelf7Id(String self7Id) {
        this.self7Id = self7Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VipSelfmas7)) {
            return false;
        }
        VipSelfmas7 other = (VipSelfmas7) object;
        // Two instances with null keys count as equal. BigDecimal.equals also compares scale, so
        // keys 5 and 5.0 do not match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.VipSelfmas7[ recKey=" + recKey + " ]";
    }

}
