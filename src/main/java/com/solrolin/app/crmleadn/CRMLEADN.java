/*
 * Sets up one document window over a CRM lead head with three line blocks: contacts, addresses and
 * messages. The constructor attaches the three under the head block, builds a Document on that
 * tree with the application home as value context and default security, then builds the view from
 * this application's config and installs the shortcut actions. action passes open and add requests
 * to the document; close only cleans up the view.
 */
package com.solrolin.app.crmleadn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Crmlead;
import com.bririren.pst.entity.CrmleadAddr;
import com.bririren.pst.entity.CrmleadContact;
import com.bririren.pst.entity.CrmleadMsg;
import com.solrolin.app.crmlead.CrmleadAddrDBT;
import com.solrolin.app.crmlead.CrmleadContactDBT;
import com.solrolin.app.crmlead.CrmleadMsgDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one CRM lead, the one CRMLEAD's standard functions open: the lead head
 * with its contacts, addresses and messages, on CRMLEAD's beans and line DBTs.
 */
public class CRMLEADN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CRMLEADN.class);

    /**
     * Filled from the shared session objects once, at construction, and shared by the head block's
     * defaults applier and the document. Declared above crmleadBlock because field initialisers
     * run in text order; below it, createCrmleadBlock would pass a null home to
     * CrmleadDefaultsApplier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CRMLEADN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block crmleadBlock = createCrmleadBlock();
    private final Block crmleadContactBlock = new Block(CrmleadContact.class, CrmleadContactDBT.class);
    private final Block crmleadAddrBlock = new Block(CrmleadAddr.class, CrmleadAddrDBT.class);
    private final Block crmleadMsgBlock = new Block(CrmleadMsg.class, CrmleadMsgDBT.class);

    private final Document document;
    private final View documentView;

    public CRMLEADN() {
        // All three line blocks hang directly under the head as siblings, and must be attached
        // before the Document and view are built from crmleadBlock.
        crmleadBlock.addSubBlock(crmleadContactBlock);
        crmleadBlock.addSubBlock(crmleadAddrBlock);
        crmleadBlock.addSubBlock(crmleadMsgBlock);

        document = new Document(crmleadBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, crmleadBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns a new array each time: the head block, then contacts, addresses and messages in
        // the order they were attached.
        return new Block[]{crmleadBlock, crmleadContactBlock, crmleadAddrBlock, crmleadMsgBlock};
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is unused; 0 means the view cleaned up, 1 means cleanup threw, with the
        // Throwable logged and not rethrown.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the leads of CRMLEAD's list on the selected one, or starts a new lead.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Order of preference for an open request: source compound view, then sample beans, then
        // nothing at all. Other context types fall through, and null is returned whatever happens.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createCrmleadBlock() {
        // No DBT class for the head block; CrmleadDefaultsApplier fills new leads from the home,
        // and the status flag takes transform support from the lead's status system-constant mark.
        Block block = new Block(Crmlead.class, null);
        block.setDefaultsApplier(new CrmleadDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Crmlead_StatusFlg());
        return block;
    }
}
