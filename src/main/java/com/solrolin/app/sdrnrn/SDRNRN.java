/*
 * Assembles the document screen from a Sdrnrmas head block and three child blocks for lines,
 * references and taxes, each child loaded by its own DBT. The constructor attaches the children to
 * the head and wraps the head in a Document that carries the ApplicationHome and a
 * DefaultSecurityControl. It then builds the view from the app config and installs the shortcut
 * actions and the SINV transfer action on the head block. action hands open and add requests to
 * the Document, and close cleans up the view.
 */
package com.solrolin.app.sdrnrn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Sdrnrline;
import com.bririren.pst.entity.Sdrnrmas;
import com.bririren.pst.entity.Sdrnrref;
import com.bririren.pst.entity.Sdrnrtax;
import com.solrolin.app.sdrnr.SdrnrlineDBT;
import com.solrolin.app.sdrnr.SdrnrrefDBT;
import com.solrolin.app.sdrnr.SdrnrtaxDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one SDRNR document, the one SDRNR's standard functions open: the head
 * with its lines, references and taxes, on SDRNR's beans and line DBTs; its head takes lines from
 * SINVN documents through this package's transfer.
 */
public class SDRNRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SDRNRN.class);

    /**
     * The home is named after this class, SDRNRN, and filled from EpbSharedObjects. The defaults
     * applier reads its org, location and user, and the document also carries it as a value
     * context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SDRNRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initializers run in declaration order, so applicationHome is already set when
     * createSdrnrmasBlock hands it to the defaults applier. Declaring this field above
     * applicationHome would pass null instead.
     */
    private final Block sdrnrmasBlock = createSdrnrmasBlock();
    private final Block sdrnrlineBlock = new Block(Sdrnrline.class, SdrnrlineDBT.class);
    private final Block sdrnrrefBlock = new Block(Sdrnrref.class, SdrnrrefDBT.class);
    private final Block sdrnrtaxBlock = new Block(Sdrnrtax.class, SdrnrtaxDBT.class);

    private final Document document;
    private final View documentView;

    public SDRNRN() {
        sdrnrmasBlock.addSubBlock(sdrnrlineBlock);
        sdrnrmasBlock.addSubBlock(sdrnrrefBlock);
        sdrnrmasBlock.addSubBlock(sdrnrtaxBlock);

        document = new Document(sdrnrmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The same loaded config is used both to build the view and to construct the transfer
        // action.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentViewBuilder.installComponents(documentView, sdrnrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, sdrnrmasBlock, new TransferFromSinvAction(documentView, sdrnrmasBlock, appConfig), true);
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
        // A new array is built on each call, with the head first and the children in the order
        // they were attached.
        return new Block[]{sdrnrmasBlock, sdrnrlineBlock, sdrnrrefBlock, sdrnrtaxBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup is logged and reported as 1, while success returns 0.
        // closeCondition is not consulted.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of SDRNR's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open request uses the source compound view when one is given, and the sample beans
        // only when it is not. A request carrying neither does nothing.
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
        // The result is null for every kind of request, including requests that match neither
        // branch.
        return null;
    }

    private Block createSdrnrmasBlock() {
        // Unlike the child blocks, the head block gets no DBT class. Its new records are filled by
        // SdrnrmasDefaultsApplier, and statusFlg gets transform support from SystemConstantMarks.
        Block block = new Block(Sdrnrmas.class, null);
        block.setDefaultsApplier(new SdrnrmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Sdrnmas_StatusFlg());
        return block;
    }
}
