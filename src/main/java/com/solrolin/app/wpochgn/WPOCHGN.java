/*
 * Single-document editor over a Wpomas head with its Wpoline lines as a sub-block; the head block
 * is given no DBT class, while the lines load through WpolineDBT from the enquiry package. The
 * constructor puts the head block into a Document carrying the application home and a default
 * security control. It then builds the view from the app config and installs the shortcut function
 * actions. action turns open and add requests into calls on the document, and new heads get their
 * starting values from WpomasDefaultsApplier.
 */
package com.solrolin.app.wpochgn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Wpoline;
import com.bririren.pst.entity.Wpomas;
import com.solrolin.app.wpochg.WpolineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one outsourcing purchase order change, the one WPOCHG's standard
 * functions open: the head with its lines, on WPOCHG's beans and line DBTs.
 */
public class WPOCHGN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(WPOCHGN.class);

    /**
     * The home holds this class's simple name and the shared session values; the defaults applier
     * reads organisation, location and user from it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            WPOCHGN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block wpomasBlock = createWpomasBlock();
    /**
     * The line block shares WpolineDBT with the enquiry, so lines are fetched by the head's recKey
     * as masRecKey; unlike the enquiry's line block, it registers no store name transform.
     */
    private final Block wpolineBlock = new Block(Wpoline.class, WpolineDBT.class);

    private final Document document;
    private final View documentView;

    public WPOCHGN() {
        wpomasBlock.addSubBlock(wpolineBlock);

        document = new Document(wpomasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, wpomasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{wpomasBlock, wpolineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Only the document view is cleaned up; 0 means it succeeded and 1 that it threw, the
        // error being logged, not rethrown.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of WPOCHG's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans; with neither set nothing
            // is opened. Position and the edit flag are passed on unchanged.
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
        // Any other context type is ignored and every path returns null.
        return null;
    }

    private Block createWpomasBlock() {
        Block block = new Block(Wpomas.class, null);
        // The applier gets this application's home, so new heads carry its organisation, location
        // and user.
        block.setDefaultsApplier(new WpomasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Wpomas_StatusFlg());
        return block;
    }
}
