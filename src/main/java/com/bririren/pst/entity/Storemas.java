/*
 * Maps each STOREMAS row to a JPA entity keyed by REC_KEY, with its store id, name, zone, three
 * category ids, flags and reference ids as flat nullable columns. The category, organisation,
 * warehouse and account references are stored as plain strings, not as associations, so loading a
 * store never loads the rows those ids name, and any join has to happen in a query.
 * Single-character columns map to Character, which stays null when the column is null, and the
 * RES_ columns map to strings. Storemas.findAll returns every store unordered, and identity,
 * hashing and the string form rest only on recKey.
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
@Table(name = "STOREMAS")
@NamedQueries({
    @NamedQuery(name = "Storemas.findAll", query = "SELECT s FROM Storemas s")})
public class Storemas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Primary key; every other column here may be null because each is declared without
    // nullable=false.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ZONE_ID")
    private String zoneId;
    // These three columns carry the same names as the id columns mapped by Storecat1, Storecat2
    // and Storecat3, but they are plain strings, so nothing checks that a matching category row
    // exists.
    @Column(name = "STORECAT1_ID")
    private String storecat1Id;
    @Column(name = "STORECAT2_ID")
    private String storecat2Id;
    @Column(name = "STORECAT3_ID")
    private String storecat3Id;
    // Character wrapper, not char, so a null column loads as null; code that unboxes it into a
    // char throws NullPointerException on such rows.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // The RES_ columns are strings while the ATP_ columns below are single characters; each getter
    // returns the raw column value with no conversion.
    @Column(name = "RES_PO")
    private String resPo;
    @Column(name = "RES_PR")
    private String resPr;
    @Column(name = "RES_INTRANSIT")
    private String resIntransit;
    @Column(name = "RES_IP")
    private String resIp;
    @Column(name = "RES_SP")
    private String resSp;
    @Column(name = "RES_SQC")
    private String resSqc;
    // Single-character columns; each is independent, and nothing here derives one from another.
    @Column(name = "ATP_PO")
    private Character atpPo;
    @Column(name = "ATP_IP")
    private Character atpIp;
    @Column(name = "ATP_PR")
    private Character atpPr;
    @Column(name = "ATP_INTRANSIT")
    private Character atpIntransit;
    // Loaded as a raw Character. Nothing in this class links it to the Storetype entity, whose id
    // is a string.
    @Column(name = "STORE_TYPE")
    private Character storeType;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "VIEW_BY_OTHERS")
    private String viewByOthers;
    // Stored only as an id string; nothing here resolves it to another row.
    @Column(name = "DEF_WH_ID")
    private String defWhId;
    @Column(name = "ACC_ID")
    private String accId;

    public Storemas() {
    }

    public Storemas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getStorecat1Id() {
        return storecat1Id;
    }

    public void setStorecat1Id(String storecat1Id) {
        this.storecat1Id = storecat1Id;
    }

    public String getStorecat2Id() {
        return storecat2Id;
    }

    public void setStorecat2Id(String storecat2Id) {
        this.storecat2Id = storecat2Id;
    }

    public String getStorecat3Id() {
        return storecat3Id;
    }

    public void setStorecat3Id(String storecat3Id) {
        this.storecat3Id = storecat3Id;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getResPo() {
        return resPo;
    }

    public void setResPo(String resPo) {
        this.resPo = resPo;
    }

    public String getResPr() {
        return resPr;
    }

    public void setResPr(String resPr) {
        this.resPr = resPr;
    }

    public String getResIntransit() {
        return resIntransit;
    }

    public void setResIntransit(String resIntransit) {
        this.resIntransit = resIntransit;
    }

    public String getResIp() {
        return resIp;
    }

    public void setResIp(String resIp) {
        this.resIp = resIp;
    }

    public String getResSp() {
        return resSp;
    }

    public void setResSp(String resSp) {
        this.resSp = resSp;
    }

    public String getResSqc() {
        return resSqc;
    }

    public void setResSqc(String resSqc) {
        this.resSqc = resSqc;
    }

    public Character getAtpPo() {
        return atpPo;
    }

    public void setAtpPo(Character atpPo) {
        this.atpPo = atpPo;
    }

    public Character getAtpIp() {
        return atpIp;
    }

    public void setAtpIp(Character atpIp) {
        this.atpIp = atpIp;
    }

    public Character getAtpPr() {
        return atpPr;
    }

    public void setAtpPr(Character atpPr) {
        this.atpPr = atpPr;
    }

    public Character getAtpIntransit() {
        return atpIntransit;
    }

    public void setAtpIntransit(Character atpIntransit) {
        this.atpIntransit = atpIntransit;
    }

    public Character getStoreType() {
        return storeType;
    }

    public void setStoreType(Character storeType) {
        this.storeType = storeType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getViewByOthers() {
        return viewByOthers;
    }

    public void setViewByOthers(String viewByOthers) {
        this.viewByOthers = viewByOthers;
    }

    public String getDefWhId() {
        return defWhId;
    }

    public void setDefWhId(String defWhId) {
        this.defWhId = defWhId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    // Uses recKey alone, so edits to the many other fields never change the hash, but a change of
    // key does.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Two stores are equal when their keys match, even if every other field differs, and two
    // stores with null keys are also equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Storemas)) {
            return false;
        }
        Storemas other = (Storemas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Shows the key only, for example "com.bririren.pst.entity.Storemas[ recKey=12 ]"; other
    // fields must be read through the getters.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Storemas[ recKey=" + recKey + " ]";
    }

}
