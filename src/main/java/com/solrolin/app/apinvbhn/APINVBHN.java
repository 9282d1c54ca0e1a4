/*
 * Builds the window for one Apinvmas head with its Apinvline lines, and passes open and add
 * requests to it. The constructor links the line block under the head block and wraps the head
 * block in a Document that carries the application home and a DefaultSecurityControl. It then
 * builds the view from the loaded configuration and installs the shortcut actions on the head
 * block. The line block reads through ApinvlineDBT, so its rows follow the recKey of the selected
 * head. close releases the view, and action forwards open or add contexts to the document.
 */
package com.solrolin.app.apinvbhn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Apinvline;
import com.bririren.pst.entity.Apinvmas;
import com.solrolin.app.apinvbh.ApinvlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one supplier invoice, the one APINVBH's standard functions open:
 * the head with its lines, on APINVBH's beans and line DBTs.
 */
public class APINVBHN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(APINVBHN.class);

    /**
     * The home takes the charset, location, organisation and user from EpbSharedObjects once, at
     * construction. It is declared above apinvmasBlock because createApinvmasBlock passes it to
     * the defaults applier while the fields are being initialised; moving it lower would hand that
     * applier a null home.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            APINVBHN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block apinvmasBlock = createApinvmasBlock();
    /**
     * ApinvlineDBT turns the head's recKey into a masRecKey equality and sorts by lineNo unless
     * the user gives an order. Before a head is chosen, the block therefore reads no rows.
     */
    private final Block apinvlineBlock = new Block(Apinvline.class, ApinvlineDBT.class);

    private final Document document;
    private final View documentView;

    public APINVBHN() {
        // The head–line link is made before the Document and its view are built from the head
        // block.
        apinvmasBlock.addSubBlock(apinvlineBlock);

        document = new Document(apinvmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view comes from the document plus this application's loaded configuration.
        // Components and shortcut actions are then installed on the head block only.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, apinvmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Head block first, then its line block, in a new array on each call.
        return new Block[]{apinvmasBlock, apinvlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from the view cleanup is logged and reported as 1; 0 means cleanup
        // finished without error.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of APINVBH's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source compound view takes precedence over sample beans, and an open context that
        // carries neither opens nothing. Context types other than open and add are ignored, and
        // the method returns null in every case.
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

    private Block createApinvmasBlock() {
        // The head block has no DBT class. Its new beans are filled by ApinvmasDefaultsApplier,
        // and its status flag gets transform support from the Apinvmas status-flag system
        // constant.
        Block block = new Block(Apinvmas.class, null);
        block.setDefaultsApplier(new ApinvmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Apinvmas_StatusFlg());
        return block;
    }
}
