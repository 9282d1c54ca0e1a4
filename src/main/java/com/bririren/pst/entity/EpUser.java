/*
 * Maps EP_USER rows: USER_ID, NAME, EMP_ID, NAME_LANG, PACK_ID, two e-mail columns and a
 * one-character ADMIN_FLG, keyed by REC_KEY. Accessors pass values through unchanged; no field is
 * checked or derived. Identity rests on REC_KEY alone, so two objects with the same USER_ID but
 * different keys compare unequal.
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
@Table(name = "EP_USER")
@NamedQueries({
    // Loads every user row, with no filter.
    @NamedQuery(name = "EpUser.findAll", query = "SELECT e FROM EpUser e")})
public class EpUser implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // No unique constraint is declared on USER_ID here, so this mapping does not stop two rows
    // sharing one.
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "NAME_LANG")
    private String nameLang;
    @Column(name = "PACK_ID")
    private String packId;
    // Both e-mail columns are plain strings with no format check on set.
    @Column(name = "EMAIL_ADDR")
    private String emailAddr;
    // A single character that may be null; this class does not define which values mark an admin,
    // so callers compare against the values the data holds.
    @Column(name = "ADMIN_FLG")
    private Character adminFlg;
    @Column(name = "EMAIL_ADDR_CC")
    private String emailAddrCc;

    public EpUser() {
    }

    public EpUser(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public Character getAdminFlg() {
        return adminFlg;
    }

    // Stores the value as passed, null included.
    public void setAdminFlg(Character adminFlg) {
        this.adminFlg = adminFlg;
    }

    public String getEmailAddrCc() {
        return emailAddrCc;
    }

    public void setEmailAddrCc(String emailAddrCc) {
        this.emailAddrCc = emailAddrCc;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only the key feeds the hash, so editing a user's name or e-mail never changes it.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpUser)) {
            return false;
        }
        EpUser other = (EpUser) object;
        // A key of 1 does not match a key of 1.00, because BigDecimal.equals compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // No name or e-mail is printed, only the key.
        return "com.bririren.pst.entity.EpUser[ recKey=" + recKey + " ]";
    }

}
