package com.solrolin.epbett.bean;

import java.util.Date;

/**
 * What payment terms give for a document: the due date.
 */
public class TermsInfoBean {

    /**
     * The due date is kept as given, including any time of day it carries.
     */
    private Date dueDate;

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }
}
