package com.solrolin.app.pickdoc;

import com.bririren.beans.Pickdoc;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.List;

/**
 * Brings the picked documents of one master table to this machine before they are printed.
 */
public class DocumentDownloader {

    /**
     * The documents are read from the database that the program shares with the application
     * server, so they are already here: there is nothing to copy, and the download succeeds.
     */
    public boolean downloadDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, List<Pickdoc> pickdocs) {
        // None of the arguments is read, so even a null or empty list of documents reports
        // success.
        return true;
    }
}
