/*
 * Sets up a document screen for a Statmas head, with its Statline lines as a sub-block. The
 * constructor nests the blocks and registers the home and a default security control on the
 * document. It then builds the view from the loaded app config and installs the shortcut actions
 * on the head block. Outside requests reach the document through action, which either opens
 * existing records or adds a new one; close releases the view. StatlineDBT loads the lines,
 * filtered on the selected head's recKey.
 */
package com.solrolin.app.custstatn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Statline;
import com.bririren.pst.entity.Statmas;
import com.solrolin.app.custstat.StatlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one customer statement, the one CUSTSTAT's standard functions open:
 * the head with its lines, on CUSTSTAT's beans and line DBTs.
 */
public class CUSTSTATN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CUSTSTATN.class);

    /**
     * Built from the shared charset, location, organisation and user under the class's simple
     * name; both the document and the head block's defaults applier read this one home.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CUSTSTATN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initialisers run top to bottom, so applicationHome above is already set when
     * createStatmasBlock hands it to the defaults applier; moving this line above it would pass
     * null.
     */
    private final Block statmasBlock = createStatmasBlock();
    private final Block statlineBlock = new Block(Statline.class, StatlineDBT.class);

    private final Document document;
    private final View documentView;

    public CUSTSTATN() {
        // Nesting the line block under the head makes its StatlineDBT run against the selected
        // head, whose recKey it turns into the masRecKey filter.
        statmasBlock.addSubBlock(statlineBlock);

        document = new Document(statmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, statmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{statmasBlock, statlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup, error or exception, is logged and turned into 1; 0 means the
        // view's cleanup finished.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of CUSTSTAT's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans; when neither is set,
            // nothing is opened. Both paths pass the same position and edit flag.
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
        // Every request, including contexts of any other type, gets null back.
        return null;
    }

    private Block createStatmasBlock() {
        // The head block is given no DBT class, unlike the line block, which is read by
        // StatlineDBT.
        Block block = new Block(Statmas.class, null);
        block.setDefaultsApplier(new StatmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        return block;
    }
}
