/*
 * Maps table ACCMAS to a JPA entity with a BigDecimal key, six string columns and four
 * single-character flag columns. All fields are independent plain columns with no relationship
 * annotations, and equality and hashing use recKey only.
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
@Table(name = "ACCMAS")
@NamedQueries({
    @NamedQuery(name = "Accmas.findAll", query = "SELECT a FROM Accmas a")})
public class Accmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "ACC_NAME")
    private String accName;
    // GLACCGROUP_ID is stored as a plain string, so this class accepts any value without checking
    // it against another table.
    @Column(name = "GLACCGROUP_ID")
    private String glaccgroupId;
    // ACC_TYPE, DRCR_FLG, STATUS_FLG and CTL_ACC_FLG each hold one character as a nullable
    // Character; the class defines no allowed values, so any char, or null, can be set.
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "DRCR_FLG")
    private Character drcrFlg;
    // NAME is a separate column from ACC_NAME above; the two fields are set and read
    // independently, and nothing keeps them in step.
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACCINDEX")
    private String accindex;
    @Column(name = "CTL_ACC_FLG")
    private Character ctlAccFlg;

    public Accmas() {
    }

    // The key-only constructor leaves the other ten fields null until they are set.
    public Accmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getGlaccgroupId() {
        return glaccgroupId;
    }

    public void setGlaccgroupId(String glaccgroupId) {
        this.glaccgroupId = glaccgroupId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getDrcrFlg() {
        return drcrFlg;
    }

    public void setDrcrFlg(Character drcrFlg) {
        this.drcrFlg = drcrFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAccindex() {
        return accindex;
    }

    public void setAccindex(String accindex) {
        this.accindex = accindex;
    }

    public Character getCtlAccFlg() {
        return ctlAccFlg;
    }

    public void setCtlAccFlg(Character ctlAccFlg) {
        this.ctlAccFlg = ctlAccFlg;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Returns false for null or non-Accmas arguments; otherwise it compares recKey with
        // BigDecimal.equals, so 3 and 3.0 differ while two null keys match.
        if (!(object instanceof Accmas)) {
            return false;
        }
        Accmas other = (Accmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed, so flag and name values never appear in logged output.
        return "com.bririren.pst.entity.Accmas[ recKey=" + recKey + " ]";
    }

}
