/*
 * Builds a document window over a Csrinrmas head with two child blocks, Csrinrline and Csrinrmsg,
 * whose DBTs filter by the head's recKey. The constructor links the blocks and wraps the head in a
 * Document carrying the ApplicationHome and a DefaultSecurityControl. It then builds the view from
 * the app config and installs the shortcut actions. action routes open and add requests to that
 * document, and close releases the view.
 */
package com.solrolin.app.csrinrn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Csrinrline;
import com.bririren.pst.entity.Csrinrmas;
import com.bririren.pst.entity.Csrinrmsg;
import com.solrolin.app.csrinr.CsrinrlineDBT;
import com.solrolin.app.csrinr.CsrinrmsgDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one service enquiry reply, the one CSRINR's standard functions open:
 * the head with its lines, on CSRINR's beans and line DBTs.
 */
public class CSRINRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CSRINRN.class);

    /**
     * The app code is the simple class name, CSRINRN. Charset, location, organisation and user
     * come from EpbSharedObjects as they stand when this application is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CSRINRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * This field must stay declared after applicationHome. Field initialisers run in textual
     * order, and createCsrinrmasBlock passes applicationHome to the defaults applier, which would
     * otherwise receive null.
     */
    private final Block csrinrmasBlock = createCsrinrmasBlock();
    private final Block csrinrlineBlock = new Block(Csrinrline.class, CsrinrlineDBT.class);
    private final Block csrinrmsgBlock = new Block(Csrinrmsg.class, CsrinrmsgDBT.class);

    private final Document document;
    private final View documentView;

    public CSRINRN() {
        csrinrmasBlock.addSubBlock(csrinrlineBlock);
        csrinrmasBlock.addSubBlock(csrinrmsgBlock);

        document = new Document(csrinrmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // The shortcut group is built from documentView, so the view has to exist before these
        // actions are made.
        DocumentViewBuilder.installComponents(documentView, csrinrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a new array on each call: the head first, then lines and messages in the order
        // they were attached.
        return new Block[]{csrinrmasBlock, csrinrlineBlock, csrinrmsgBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 after cleanup and 1 if cleanup throws. The throwable is logged rather than
        // rethrown, so closing never passes an error on.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of CSRINR's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A compound view takes precedence over sample beans. When both are null, or the
            // context is of any other type, nothing happens and null is still returned.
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

    private Block createCsrinrmasBlock() {
        // Unlike the two child blocks, the head block gets no DBT.
        Block block = new Block(Csrinrmas.class, null);
        block.setDefaultsApplier(new CsrinrmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
