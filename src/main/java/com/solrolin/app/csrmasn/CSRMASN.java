/*
 * Builds a document window over a Csrmas head with five child blocks: lines, messages, log,
 * internal messages and diagnoses, each loaded by its own DBT. The constructor attaches the
 * children and wraps the head in a Document carrying the ApplicationHome and a
 * DefaultSecurityControl. It then builds the view from the app config and installs the shortcut
 * actions. action forwards open and add requests to that document, and close releases the view.
 */
package com.solrolin.app.csrmasn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Csrline;
import com.bririren.pst.entity.Csrlog;
import com.bririren.pst.entity.Csrmas;
import com.bririren.pst.entity.Csrmsg;
import com.bririren.pst.entity.CsrmsgDiagnose;
import com.bririren.pst.entity.CsrmsgInternal;
import com.solrolin.app.csrcomp.CsrlineDBT;
import com.solrolin.app.csrmas.CsrlogDBT;
import com.solrolin.app.csrmas.CsrmsgDBT;
import com.solrolin.app.csrmas.CsrmsgDiagnoseDBT;
import com.solrolin.app.csrmas.CsrmsgInternalDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one service request, the one CSRMAS's standard functions open:
 * the head with its lines, on CSRMAS's beans and line DBTs.
 */
public class CSRMASN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CSRMASN.class);

    /**
     * The app code is the simple class name, CSRMASN. Charset, location, organisation and user are
     * taken from EpbSharedObjects when this application is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CSRMASN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * This field must remain below applicationHome. Initialisers run top to bottom, and
     * createCsrmasBlock hands applicationHome to the defaults applier, which would get null if the
     * order were swapped.
     */
    private final Block csrmasBlock = createCsrmasBlock();
    /**
     * Csrline loads through CsrlineDBT from the csrcomp package, while the other four child DBTs
     * come from csrmas.
     */
    private final Block csrlineBlock = new Block(Csrline.class, CsrlineDBT.class);
    private final Block csrmsgBlock = new Block(Csrmsg.class, CsrmsgDBT.class);
    private final Block csrlogBlock = new Block(Csrlog.class, CsrlogDBT.class);
    private final Block csrmsgInternalBlock = new Block(CsrmsgInternal.class, CsrmsgInternalDBT.class);
    private final Block csrmsgDiagnoseBlock = new Block(CsrmsgDiagnose.class, CsrmsgDiagnoseDBT.class);

    private final Document document;
    private final View documentView;

    public CSRMASN() {
        // Children are attached in this order, which getBlocks repeats. The Document and view
        // below are built from csrmasBlock only after all five are in place.
        csrmasBlock.addSubBlock(csrlineBlock);
        csrmasBlock.addSubBlock(csrmsgBlock);
        csrmasBlock.addSubBlock(csrlogBlock);
        csrmasBlock.addSubBlock(csrmsgInternalBlock);
        csrmasBlock.addSubBlock(csrmsgDiagnoseBlock);

        document = new Document(csrmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // DocumentShortcutFunctionGroup takes documentView, so the view must be built before its
        // actions are created.
        DocumentViewBuilder.installComponents(documentView, csrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a fresh array each call, with the head first and then the children in their
        // attachment order.
        return new Block[]{csrmasBlock, csrlineBlock, csrmsgBlock, csrlogBlock, csrmsgInternalBlock, csrmsgDiagnoseBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Yields 0 after cleanup and 1 if cleanup throws anything. The error is logged and not
        // rethrown, so close never propagates it.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of CSRMAS's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A compound view is preferred over sample beans. If both are null, or the context is
            // neither open nor add, nothing is done and null is returned.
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

    private Block createCsrmasBlock() {
        // The head block gets no DBT and, unlike CSRINRN's head block, no status-flag transform.
        // New rows are filled by CsrmasDefaultsApplier from applicationHome.
        Block block = new Block(Csrmas.class, null);
        block.setDefaultsApplier(new CsrmasDefaultsApplier(applicationHome));
        return block;
    }
}
