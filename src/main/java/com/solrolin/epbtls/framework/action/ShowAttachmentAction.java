/*
 * Single-row action that opens the attachment dialog for the selected row. It is enabled only
 * while the row's recKey property reads as non-null, and acting hands the whole row bean and the
 * application home to AttachmentView.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.AttachmentView;

import javax.swing.Action;

/**
 * Shows the attachments of the document of the selected row.
 */
public class ShowAttachmentAction extends SingleSelectAction {

    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N

    public ShowAttachmentAction(View compoundView, Block block) {
        super(compoundView, block);
        putValue(Action.NAME, ActionSupport.getString("ACTION_SHOW_ATTACHMENT", "Attachments")); // NOI18N
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        return ActionSupport.getProperty(bean, PROPERTY_REC_KEY) != null;
    }

    @Override
    public void act(Object bean) {
        ApplicationHome applicationHome = super.getApplicationHome();
        // Without an application home no dialog opens.
        if (applicationHome != null) {
            AttachmentView.showDocumentAttachmentDialog(applicationHome, bean);
        }
    }
}
