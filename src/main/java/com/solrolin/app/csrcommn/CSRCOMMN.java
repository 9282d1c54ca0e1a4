/*
 * Sets up a document screen for one Csrcommmas record and its Csrcommline and Csrcommmsg children.
 * Field initialisers create the home context and the three blocks. The constructor then hangs both
 * child blocks under the master, wraps them in a Document and builds the view. action() later
 * passes open or add requests from other screens into that Document. close() cleans up the view
 * and reports 0 on success and 1 on failure.
 */
package com.solrolin.app.csrcommn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Csrcommline;
import com.bririren.pst.entity.Csrcommmas;
import com.bririren.pst.entity.Csrcommmsg;
import com.solrolin.app.csrcomm.CsrcommlineDBT;
import com.solrolin.app.csrcomm.CsrcommmsgDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one service complaint, the one CSRCOMM's standard functions open:
 * the head with its lines, on CSRCOMM's beans and line DBTs.
 */
public class CSRCOMMN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CSRCOMMN.class);

    /**
     * Captures app code CSRCOMMN, together with the shared charset, location, organisation and
     * user, when the application is constructed.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CSRCOMMN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * This field must stay below applicationHome. Field initialisers run in textual order, and
     * createCsrcommmasBlock passes applicationHome to the defaults applier, which would otherwise
     * receive null.
     */
    private final Block csrcommmasBlock = createCsrcommmasBlock();
    /**
     * The msg block loads through CsrcommmsgDBT, which filters on the master's recKey.
     */
    private final Block csrcommlineBlock = new Block(Csrcommline.class, CsrcommlineDBT.class);
    private final Block csrcommmsgBlock = new Block(Csrcommmsg.class, CsrcommmsgDBT.class);

    private final Document document;
    private final View documentView;

    public CSRCOMMN() {
        csrcommmasBlock.addSubBlock(csrcommlineBlock);
        csrcommmasBlock.addSubBlock(csrcommmsgBlock);

        // The Document is rooted at the master block after both children are attached. It receives
        // the home context and the security control before any view is built from it.
        document = new Document(csrcommmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the fully prepared document. installComponents needs that view
        // and the shortcut actions made from it, so it must run after buildDocumentView.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, csrcommmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a new array on each call: master first, then the line block, then the msg block.
        return new Block[]{csrcommmasBlock, csrcommlineBlock, csrcommmsgBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup, including Errors, is logged and turned into result 1.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of CSRCOMM's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans. When both are null, the
            // request is dropped without an error.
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
            // Any other kind of ValueContext is ignored, and every path returns null.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createCsrcommmasBlock() {
        // The master block gets no DBT class, unlike its two children.
        Block block = new Block(Csrcommmas.class, null);
        block.setDefaultsApplier(new CsrcommmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
