package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContextUtility;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Search action of report enquiries. With auto-prepare, the report rows are first prepared on the
 * application server from the search criteria (see PrepareReportCompoundComponent); then the
 * report block is loaded with the criteria.
 */
public class QueryReportAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(QueryReportAction.class);

    private final Enquiry enquiry;
    private final boolean autoPrepare;

    public QueryReportAction(Enquiry enquiry) {
        this(enquiry, false);
    }

    public QueryReportAction(Enquiry enquiry, boolean autoPrepare) {
        super(ActionSupport.getString("ACTION_SEARCH", "Search")); // NOI18N
        this.enquiry = enquiry;
        this.autoPrepare = autoPrepare;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            Block block = enquiry.getBlock();
            // Preparation must finish before loading, since the block is loaded from the rows it
            // prepares.
            if (autoPrepare) {
                ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(block.getValueContexts());
                // Preparation runs on the calling thread with null where
                // PrepareReportCompoundComponent passes itself. With no application home, or a
                // failed preparation, the block is not loaded.
                if (applicationHome == null || !ActionSupport.prepareReport(null, (String) getValue(Action.NAME), applicationHome, block.getTemplateClass(), block.getCriteria().getCriteriaItems())) {
                    return;
                }
            }
            enquiry.loadData();
        } catch (Throwable throwable) {
            LOG.error("error querying report", throwable); // NOI18N
        }
    }
}
