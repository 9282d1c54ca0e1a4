/*
 * Offers one action on a document window's main block, which opens the enquiry application paired
 * with the document's app code, positioned on the selected document. The action is enabled only
 * for rows that have a docId. When run, it hands the enquiry a GotoEnquiryActionValueContext built
 * from the row's locId and docId, passed under the ValueContext class name as the parameter key.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

/**
 * Shortcuts of a document window: opening the enquiry of the document's application (the app
 * code without its trailing N) on the current document.
 */
public class DocumentShortcutFunctionGroup {

    private static final String PROPERTY_LOC_ID = "locId"; // NOI18N
    private static final String PROPERTY_DOC_ID = "docId"; // NOI18N

    private final Action[] actions;

    public DocumentShortcutFunctionGroup(View documentView) {
        Block block = EnquiryViewBuilder.getMainBlock(documentView);
        actions = new Action[]{new OpenEnquiryAction(documentView, block)};
    }

    public Action[] getActions() {
        // A copy of the array, so callers cannot replace the action held here.
        return actions.clone();
    }

    private static final class OpenEnquiryAction extends SingleSelectAction {

        OpenEnquiryAction(View compoundView, Block block) {
            super(compoundView, block);
            putValue(Action.NAME, DocumentFunctionAction.getString("ACTION_OPEN_ENQUIRY", "Enquiry")); // NOI18N
        }

        @Override
        public boolean furtherCheckEnabled(Object bean) {
            return DocumentFunctionAction.getProperty(bean, PROPERTY_DOC_ID) != null;
        }

        @Override
        public void act(Object bean) {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            String enquiryAppCode = BusinessUtility.getPotentialAppCode(applicationHome.getAppCode());
            Object locId = DocumentFunctionAction.getProperty(bean, PROPERTY_LOC_ID);
            Object docId = DocumentFunctionAction.getProperty(bean, PROPERTY_DOC_ID);
            Map<String, Object> parameters = new HashMap<String, Object>();
            // A row without a locId falls back to the home's location. The context carries the
            // document's own app code, not the enquiry's.
            parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext(applicationHome.getAppCode(), locId == null ? applicationHome.getLocId() : locId.toString(), docId == null ? null : docId.toString()));
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // The new home variable, built from this window's home, takes the enquiry app code as
            // its home app code before the enquiry is called.
            applicationHomeVariable.setHomeAppCode(enquiryAppCode);
            EpbApplicationUtility.callEpbApplication(enquiryAppCode, parameters, applicationHomeVariable);
        }
    }
}
