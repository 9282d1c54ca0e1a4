/*
 * Builds the receipt encashment document application: a head block for Nrencashmas with a line
 * sub-block, wrapped in a Document whose view is built from the application configuration. The
 * same ApplicationHome is carried by the document as a value context and fills new heads through
 * NrencashmasDefaultsApplier. Other applications reach this one through action, which opens
 * existing records or adds a new one, and close releases the view. The blocks come from field
 * initializers and are linked in the constructor before the Document is built on the head block.
 */
package com.solrolin.app.nrencashn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Nrencashline;
import com.bririren.pst.entity.Nrencashmas;
import com.solrolin.app.nrencash.NrencashlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one receipt encashment, the one NRENCASH's standard functions open: the
 * head with its lines, on NRENCASH's beans and line DBTs.
 */
public class NRENCASHN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(NRENCASHN.class);

    /**
     * The location, organisation and user are read from EpbSharedObjects once, when the
     * application is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            NRENCASHN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Must stay declared after applicationHome: field initializers run in textual order, and
     * createNrencashmasBlock hands applicationHome to the defaults applier, which would otherwise
     * receive null.
     */
    private final Block nrencashmasBlock = createNrencashmasBlock();
    /**
     * NrencashlineDBT turns the head's recKey criterion into a masRecKey filter on the lines, so
     * this block lists the lines of the current head.
     */
    private final Block nrencashlineBlock = new Block(Nrencashline.class, NrencashlineDBT.class);

    private final Document document;
    private final View documentView;

    public NRENCASHN() {
        // The line block is attached under the head before the Document is built on the head
        // block.
        nrencashmasBlock.addSubBlock(nrencashlineBlock);

        document = new Document(nrencashmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, nrencashmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Head block first, then the line block, in a new array on each call.
        return new Block[]{nrencashmasBlock, nrencashlineBlock};
    }

    /**
     * Returns 0 when the view cleans up and 1 when cleanup throws anything, errors included, which
     * is logged rather than rethrown; closeCondition is not read.
     */
    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of NRENCASH's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source compound view takes precedence; sample beans are used only when no compound
        // view is given, and when both are null nothing is opened. Any other kind of context is
        // ignored, and the method returns null in every case.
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

    /**
     * Unlike the line block, the head block is given no DBT class; it gets the defaults applier
     * and a status-flag transform support.
     */
    private Block createNrencashmasBlock() {
        Block block = new Block(Nrencashmas.class, null);
        block.setDefaultsApplier(new NrencashmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Nrinmas_StatusFlg());
        return block;
    }
}
