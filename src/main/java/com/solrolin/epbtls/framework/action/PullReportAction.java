package com.solrolin.epbtls.framework.action;

import com.bririren.framework.Enquiry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Search action of report enquiries whose rows are read as they stand (no preparation): the
 * report block, loaded through its report buffering thread, pulls the rows matching the criteria.
 */
public class PullReportAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(PullReportAction.class);

    private final Enquiry enquiry;

    public PullReportAction(Enquiry enquiry) {
        super(ActionSupport.getString("ACTION_SEARCH", "Search")); // NOI18N
        this.enquiry = enquiry;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The block is loaded straight from the criteria, with no server preparation first, unlike
        // QueryReportAction. Failures are only logged.
        try {
            enquiry.loadData();
        } catch (Throwable throwable) {
            LOG.error("error pulling report", throwable); // NOI18N
        }
    }
}
