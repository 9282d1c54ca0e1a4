/*
 * Builds the window for one Appaybh payment head with its Appaydtl lines, and passes open and add
 * requests to it. The constructor nests the line block under the head block and wraps the head
 * block in a Document that holds the application home and a DefaultSecurityControl. It then builds
 * the view from the loaded configuration and installs the shortcut actions on the head block. The
 * lines come through AppaydtlDBT, keyed on the selected head's recKey. close releases the view,
 * and action forwards open or add contexts to the document.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appaydtl;
import com.solrolin.app.appaybh.AppaydtlDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one supplier payment, the one APPAYBH's standard functions open:
 * the head with its lines, on APPAYBH's beans and line DBTs.
 */
public class APPAYBHN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(APPAYBHN.class);

    /**
     * The home captures the charset, location, organisation and user from EpbSharedObjects once.
     * It sits above appaybhBlock because createAppaybhBlock hands it to the defaults applier
     * during field initialisation; placed lower, it would still be null there.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            APPAYBHN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block appaybhBlock = createAppaybhBlock();
    /**
     * AppaydtlDBT matches masRecKey to the head's recKey and orders by lineNo when the user sets
     * no order. With no head selected, it returns no rows.
     */
    private final Block appaydtlBlock = new Block(Appaydtl.class, AppaydtlDBT.class);

    private final Document document;
    private final View documentView;

    public APPAYBHN() {
        // The sub-block is attached before the Document and its view are built from the head
        // block.
        appaybhBlock.addSubBlock(appaydtlBlock);

        document = new Document(appaybhBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the document and this application's configuration. The shortcut
        // actions and components go on the head block only.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, appaybhBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Head block first, then the detail block, in a new array on each call.
        return new Block[]{appaybhBlock, appaydtlBlock};
    }

    @Override
    public int close(int closeCondition) {
        // A Throwable from the view cleanup is logged and gives 1; otherwise the result is 0.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of APPAYBH's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open context uses its source compound view when present and falls back to sample
        // beans; with neither, nothing opens. Other context types are ignored, and null is
        // returned in every case.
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

    private Block createAppaybhBlock() {
        // The head block gets no DBT class. New beans are filled by AppaybhDefaultsApplier, and
        // the status flag gets transform support from the Npoutmas status-flag system constant.
        Block block = new Block(Appaybh.class, null);
        block.setDefaultsApplier(new AppaybhDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Npoutmas_StatusFlg());
        return block;
    }
}
