/*
 * Adds a Prepare button to an enquiry's criteria area. Pressing it snapshots the current criteria,
 * runs ActionSupport.prepareReport on a background thread and, when that succeeds, queries the
 * enquiry with the same criteria. enquiryView is the shared state: cleanup sets it to null, and
 * both the start and the completion step check it. So a cleaned-up view is neither prepared nor
 * queried.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Criteria component of report enquiries with a Prepare button: the application server prepares
 * the rows of the report table from the current criteria, and the enquiry is then searched with
 * them.
 */
public class PrepareReportCompoundComponent extends JPanel {

    private static final Log LOG = LogFactory.getLog(PrepareReportCompoundComponent.class);

    private View enquiryView;
    private final Class reportTemplateClass;
    /**
     * One Action object drives both the button and the busy state; disabling it greys out the
     * button while a preparation runs, so a second run cannot start.
     */
    private final Action prepareReportAction = new AbstractAction(ActionSupport.getString("ACTION_PREPARE_REPORT", "Prepare")) { // NOI18N

        @Override
        public void actionPerformed(ActionEvent e) {
            doPrepareReport();
        }
    };

    public PrepareReportCompoundComponent(View enquiryView, Class reportTemplateClass) {
        super(new FlowLayout(FlowLayout.LEADING, 0, 0));
        this.enquiryView = enquiryView;
        this.reportTemplateClass = reportTemplateClass;
        setOpaque(false);
        JButton prepareReportButton = new JButton(prepareReportAction);
        prepareReportButton.setFocusPainted(false);
        prepareReportButton.setOpaque(false);
        add(prepareReportButton);
    }

    /**
     * After cleanup the panel is empty; a preparation already running still finishes but skips the
     * query because enquiryView is null.
     */
    public void cleanup() {
        enquiryView = null;
        removeAll();
    }

    /**
     * Runs on its own thread so the window stays responsive; the button is disabled meanwhile.
     */
    private void doPrepareReport() {
        // The field is read once into a local, so the checks and calls below all use the same view
        // even if cleanup runs in the meantime.
        final View view = enquiryView;
        if (view == null) {
            return;
        }
        // A new set is made before the thread starts, so later changes to the enquiry's criteria
        // collection do not reach the background work or the query that follows it.
        final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>(EnquiryViewBuilder.getCurrentCriteriaItems(view));
        final Block block = EnquiryViewBuilder.getMainBlock(view);
        final ApplicationHome applicationHome = block == null ? null : ValueContextUtility.findApplicationHome(block.getValueContexts());
        if (applicationHome == null) {
            return;
        }
        // The action is disabled on the event thread before the thread starts, so a quick second
        // click cannot start a second thread.
        prepareReportAction.setEnabled(false);
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    final boolean prepared = ActionSupport.prepareReport(PrepareReportCompoundComponent.this, (String) prepareReportAction.getValue(Action.NAME), applicationHome, reportTemplateClass, criteriaItems);
                    // Enabling the button and running the query are handed back to the event
                    // thread; the action is re-enabled whether or not preparation succeeded.
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            prepareReportAction.setEnabled(true);
                            // This checks the field, not the captured local, so a view cleaned up
                            // during preparation is not queried.
                            if (prepared && enquiryView != null) {
                                EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
                            }
                        }
                    });
                } catch (Throwable throwable) {
                    LOG.error("error preparing report", throwable); // NOI18N
                    prepareReportAction.setEnabled(true);
                }
            }
        });
        thread.start();
    }
}
