/*
 * Sets up one document window over an opportunity change head with contact and message line
 * blocks. The constructor attaches both under the head, builds a Document on the tree with the
 * application home as value context and default security, then builds the view from this
 * application's config and installs the shortcut actions. The line blocks use CrmoppchgContactDBT
 * and CrmoppchgMsgDBT, which select rows by masRecKey from a recKey criteria item. action forwards
 * open and add requests; close cleans up the view.
 */
package com.solrolin.app.crmoppchgn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Crmoppchg;
import com.bririren.pst.entity.CrmoppchgContact;
import com.bririren.pst.entity.CrmoppchgMsg;
import com.solrolin.app.crmoppchg.CrmoppchgContactDBT;
import com.solrolin.app.crmoppchg.CrmoppchgMsgDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one opportunity change, the one CRMOPPCHG's standard functions open:
 * the head with its lines, on CRMOPPCHG's beans and line DBTs.
 */
public class CRMOPPCHGN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CRMOPPCHGN.class);

    /**
     * Read from the shared session objects once at construction and shared by the document and the
     * head block's defaults applier. Must stay above crmoppchgBlock: field initialisers run in
     * text order, and createCrmoppchgBlock reads this field.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CRMOPPCHGN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block crmoppchgBlock = createCrmoppchgBlock();
    private final Block crmoppchgContactBlock = new Block(CrmoppchgContact.class, CrmoppchgContactDBT.class);
    private final Block crmoppchgMsgBlock = new Block(CrmoppchgMsg.class, CrmoppchgMsgDBT.class);

    private final Document document;
    private final View documentView;

    public CRMOPPCHGN() {
        // Contacts and messages are sibling sub-blocks of the head and are attached before the
        // Document is built from it.
        crmoppchgBlock.addSubBlock(crmoppchgContactBlock);
        crmoppchgBlock.addSubBlock(crmoppchgMsgBlock);

        document = new Document(crmoppchgBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, crmoppchgBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // New array each call: head, contacts, messages.
        return new Block[]{crmoppchgBlock, crmoppchgContactBlock, crmoppchgMsgBlock};
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition plays no part; 1 is returned, and the Throwable logged, only when view
        // cleanup throws.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of CRMOPPCHG's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Open prefers the source compound view to sample beans and does nothing when both are
        // null; unrecognised contexts are ignored, and null is always returned.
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

    private Block createCrmoppchgBlock() {
        // The head block has no DBT class; it takes CrmoppchgDefaultsApplier with the home, and
        // its status flag gets transform support from the Crmopp_StatusFlg mark.
        Block block = new Block(Crmoppchg.class, null);
        block.setDefaultsApplier(new CrmoppchgDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Crmopp_StatusFlg());
        return block;
    }
}
