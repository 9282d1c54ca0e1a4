/*
 * Sets up a document application over a samplewmas master block with samplewline and samplewref
 * sub-blocks, each sub-block loaded by its own DBT. The constructor wires the blocks into a
 * Document, attaches the ApplicationHome and a default security control, then builds the view and
 * installs the shortcut actions on it. Open and add actions are passed on to the Document, and
 * close releases the view.
 */
package com.solrolin.app.samplewn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Samplewline;
import com.bririren.pst.entity.Samplewmas;
import com.bririren.pst.entity.Samplewref;
import com.solrolin.app.samplew.SamplewlineDBT;
import com.solrolin.app.samplew.SamplewrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one SAMPLEW document, the one SAMPLEW's standard functions open: the
 * head with its lines and references, on SAMPLEW's beans and line DBTs.
 */
public class SAMPLEWN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SAMPLEWN.class);

    /**
     * Field initializers run in textual order, so this must stay above samplewmasBlock:
     * createSamplewmasBlock passes applicationHome to the defaults applier and would pass null if
     * this came later.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SAMPLEWN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block samplewmasBlock = createSamplewmasBlock();
    /**
     * Each sub-block names the DBT class that loads its rows; SamplewrefDBT selects refs by
     * matching the master's recKey against masRecKey.
     */
    private final Block samplewlineBlock = new Block(Samplewline.class, SamplewlineDBT.class);
    private final Block samplewrefBlock = new Block(Samplewref.class, SamplewrefDBT.class);

    private final Document document;
    private final View documentView;

    public SAMPLEWN() {
        samplewmasBlock.addSubBlock(samplewlineBlock);
        samplewmasBlock.addSubBlock(samplewrefBlock);

        document = new Document(samplewmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view layout comes from the app config loaded for this application, and the shortcut
        // group's actions are then installed on that view for the master block.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, samplewmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Master first, then lines, then refs, in a new array on each call.
        return new Block[]{samplewmasBlock, samplewlineBlock, samplewrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is not consulted. 0 means the view was cleaned up; any Throwable from
        // cleanup is logged and reported as 1.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of SAMPLEW's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source compound view takes precedence over source sample beans, and an open context
        // carrying neither opens nothing. Any other context type is ignored, and the result is
        // always null.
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

    private Block createSamplewmasBlock() {
        // The master block has no DBT class. It gets a defaults applier bound to this
        // application's home and transform support for the status flag marks.
        Block block = new Block(Samplewmas.class, null);
        block.setDefaultsApplier(new SamplewmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Sampleimas_StatusFlg());
        return block;
    }
}
