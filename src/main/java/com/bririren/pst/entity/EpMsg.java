/*
 * Maps rows of EP_MSG to JPA objects keyed by REC_KEY. Each holds a message text, its title, a
 * charset name and three string identifiers. Every non-key field is optional and passes unchanged
 * through its accessors. The charset is stored only as text and is not applied to msg anywhere in
 * this class. EpMsg.findAll loads every row, and equality, hashing and toString depend only on
 * recKey.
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
@Table(name = "EP_MSG")
@NamedQueries({
    @NamedQuery(name = "EpMsg.findAll", query = "SELECT e FROM EpMsg e")})
public class EpMsg implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MSG")
    private String msg;
    @Column(name = "MSG_TITLE")
    private String msgTitle;
    // Only the name is kept. No Charset lookup or validation happens here, so an unknown name
    // passes through unnoticed.
    @Column(name = "CHARSET")
    private String charset;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "CLASS_NAME")
    private String className;
    @Column(name = "MSG_ID")
    private String msgId;

    public EpMsg() {
    }

    // Builds a key-only instance. Because equals ignores every other field, such an instance
    // compares equal to a fully loaded one with the same key.
    public EpMsg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Mirrors equals by hashing only recKey, so equal objects always share a hash.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpMsg)) {
            return false;
        }
        EpMsg other = (EpMsg) object;
        // Two instances whose keys are both null are treated as equal, even if all their other
        // fields differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpMsg[ recKey=" + recKey + " ]";
    }

}
