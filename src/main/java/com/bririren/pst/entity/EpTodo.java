/*
 * Carries one EP_TODO row between the database and the application: when it was raised, USER_ID
 * and FROM_USER_ID, the source organisation, app code and document id, and a remark. It has only a
 * no-argument constructor, so a new to-do gets its key through setRecKey before it is persisted.
 * Equality, hash and toString use REC_KEY alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A to-do of a user (or sent by FROM_USER_ID), as the shell's to-do list (EpTodoDBT) reads it.
 */
@Entity
@Table(name = "EP_TODO")
@NamedQueries({
    // Returns every to-do for every user; narrowing to one user needs a filter on USER_ID
    // elsewhere.
    @NamedQuery(name = "EpTodo.findAll", query = "SELECT e FROM EpTodo e")})
public class EpTodo implements Serializable {
    private static final long serialVersionUID = 1L;
    // Nothing sets this at construction, so it stays null until setRecKey runs, while the column
    // itself forbids null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // TIMESTAMP keeps the time of day as well as the date.
    @Column(name = "TODO_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date todoDate;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "FROM_USER_ID")
    private String fromUserId;
    @Column(name = "SRC_ORG_ID")
    private String srcOrgId;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    // The three SRC_ columns are plain strings; nothing here checks that they name an existing
    // record.
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    @Column(name = "REMARK")
    private String remark;

    public EpTodo() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    // Returns the held Date itself, so changing it through the result changes this entity too.
    public Date getTodoDate() {
        return todoDate;
    }

    // Stores the caller's Date object, not a copy, so later changes to it by the caller show up
    // here.
    public void setTodoDate(Date todoDate) {
        this.todoDate = todoDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getSrcOrgId() {
        return srcOrgId;
    }

    public void setSrcOrgId(String srcOrgId) {
        this.srcOrgId = srcOrgId;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A to-do not yet given a key hashes to 0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpTodo)) {
            return false;
        }
        EpTodo other = (EpTodo) object;
        // Two to-dos that both still lack a key compare equal, since neither test is true for two
        // nulls.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, so user and remark never appear here.
        return "com.bririren.pst.entity.EpTodo[ recKey=" + recKey + " ]";
    }

}
