/*
 * Builds a document screen on one Crmopp head with contact and message sub-blocks, and routes open
 * and add requests into it. Field initialisers run in declaration order before the constructor
 * body: applicationHome first, then createCrmoppBlock, which reads it, then the two line blocks.
 * The constructor then links the sub-blocks, wraps the tree in a Document with default security,
 * builds the view and installs the shortcut actions on the head block. action dispatches on the
 * type of the incoming context, and close cleans up the view and returns 0, or 1 after logging.
 */
package com.solrolin.app.crmoppn;

import com.bririren.beans.Crmoppmsg;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Crmopp;
import com.bririren.pst.entity.CrmoppContact;
import com.solrolin.app.crmoppenq.CrmoppContactDBT;
import com.solrolin.app.crmoppenq.CrmoppmsgDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one opportunity, the one CRMOPPMSG's View Source opens on a message:
 * the head with its contacts and messages, on CRMOPPENQ's beans and line DBTs.
 */
public class CRMOPPN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CRMOPPN.class);

    /**
     * This must stay declared above crmoppBlock. createCrmoppBlock passes it to the defaults
     * applier, and if it were declared later the applier would receive null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CRMOPPN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block crmoppBlock = createCrmoppBlock();
    /**
     * The line blocks reuse the DBT classes from the crmoppenq package, while the head block is
     * created without one.
     */
    private final Block crmoppContactBlock = new Block(CrmoppContact.class, CrmoppContactDBT.class);
    private final Block crmoppmsgBlock = new Block(Crmoppmsg.class, CrmoppmsgDBT.class);

    private final Document document;
    private final View documentView;

    public CRMOPPN() {
        crmoppBlock.addSubBlock(crmoppContactBlock);
        crmoppBlock.addSubBlock(crmoppmsgBlock);

        document = new Document(crmoppBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, crmoppBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{crmoppBlock, crmoppContactBlock, crmoppmsgBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // Only the view needs cleaning, because no criteria component is installed on this
            // screen.
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the opportunity CRMOPPMSG names by its record key, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans. If both are null, nothing
            // is opened.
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
        // Every path returns null, including context types that match neither branch.
        return null;
    }

    private Block createCrmoppBlock() {
        Block block = new Block(Crmopp.class, null);
        // The applier shares this application's ApplicationHome, so new heads take this session's
        // organisation.
        block.setDefaultsApplier(new CrmoppDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Crmopp_StatusFlg());
        return block;
    }
}
