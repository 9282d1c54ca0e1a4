/*
 * Assembles the sample request document screen from a SamplermasView head block with Samplerline
 * and Samplerref sub-blocks, each sub-block loaded by its DBT. The constructor links the blocks
 * and wraps the head in a Document that carries the application home and default security. It then
 * builds the view from the loaded app config and installs the shortcut actions on the head block.
 * action opens an existing document or adds a new one when another screen asks, and close cleans
 * up the view.
 */
package com.solrolin.app.samplern;

import com.bririren.beans.SamplermasView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Samplerline;
import com.bririren.pst.entity.Samplerref;
import com.solrolin.app.sampler.SamplerlineDBT;
import com.solrolin.app.sampler.SamplerrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for sample request, the one SAMPLER's standard functions open, on SAMPLER's
 * beans and line DBTs.
 */
public class SAMPLERN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SAMPLERN.class);

    /**
     * Field initialisers run in declaration order, so this must stay above samplermasViewBlock,
     * whose creator hands applicationHome to the defaults applier; placed below it, the applier
     * would receive null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SAMPLERN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block samplermasViewBlock = createSamplermasViewBlock();
    private final Block samplerlineBlock = new Block(Samplerline.class, SamplerlineDBT.class);
    private final Block samplerrefBlock = new Block(Samplerref.class, SamplerrefDBT.class);

    private final Document document;
    private final View documentView;

    public SAMPLERN() {
        // Both sub-blocks are attached before the Document is built around the head block.
        samplermasViewBlock.addSubBlock(samplerlineBlock);
        samplermasViewBlock.addSubBlock(samplerrefBlock);

        document = new Document(samplermasViewBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built only once the document has its home value context and security
        // control.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, samplermasViewBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a new array on each call, with the head block first and then the line and ref
        // blocks.
        return new Block[]{samplermasViewBlock, samplerlineBlock, samplerrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is not read. A clean cleanup returns 0, and any Throwable from it is
        // logged and reported as 1.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of SAMPLER's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open request uses the source compound view when there is one, and falls back to the
        // sample beans only when that view is null; with both null nothing opens. Every path
        // returns null.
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

    private Block createSamplermasViewBlock() {
        // The head block is given no DBT class, unlike the two sub-blocks.
        Block block = new Block(SamplermasView.class, null);
        block.setDefaultsApplier(new SamplermasViewDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Samplermas_StatusFlg());
        return block;
    }
}
