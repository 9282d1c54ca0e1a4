/*
 * Maps a row of VIPCARD to an object with a REC_KEY primary key and five string columns: CARD_NO,
 * USED_SHOP_ID, VIP_ID, NAME and ORG_ID. It also holds two single-character columns, STATUS_FLG
 * and TYPE. No relationship annotations are present, so VIP_ID and ORG_ID are plain strings, and
 * any join to other tables is written in queries. Vipcard.findAll reads the whole table, and
 * equals and hashCode compare recKey only.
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
@Table(name = "VIPCARD")
@NamedQueries({
    @NamedQuery(name = "Vipcard.findAll", query = "SELECT v FROM Vipcard v")})
public class Vipcard implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key has no generator, so a new card needs a key supplied by the caller, for example
    // through the one-argument constructor.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CARD_NO")
    private String cardNo;
    @Column(name = "USED_SHOP_ID")
    private String usedShopId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;
    // Character rather than char, so a NULL column loads as null instead of a default character.
    // The class places no limit on which character is stored here or in TYPE.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "TYPE")
    private Character type;

    public Vipcard() {
    }

    public Vipcard(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getUsedShopId() {
        return usedShopId;
    }

    public void setUsedShopId(String usedShopId) {
        this.usedShopId = usedShopId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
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

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Vipcard)) {
            return false;
        }
        Vipcard other = (Vipcard) object;
        // A null key on both sides counts as a match. Keys compare by BigDecimal.equals, so 3 and
        // 3.0 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Vipcard[ recKey=" + recKey + " ]";
    }

}
