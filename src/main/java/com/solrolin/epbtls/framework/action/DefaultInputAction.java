/*
 * Inputs document lines by picking stock items. The filter block lists StkmasGinput rows, and each
 * new TmpGinput row in the input block starts with the stkId of the item picked. confirmInput tags
 * each kept row with deleteFlg 'N' and each removed row with 'Y', plus site, target app code,
 * target record key and user. It pushes all of them in one pushEntities call and, if that
 * succeeds, asks the server to run "GINPUT" document logic for the target document. Both blocks
 * get the value contexts the InputAction base provides.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.StkmasGinput;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.InputAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

/**
 * Line input of a document: the stock items (StkmasGinput) are listed for picking, the quantities
 * entered become TmpGinput rows for the document, and the application server turns them into
 * document lines ("GINPUT" document logic).
 */
public class DefaultInputAction extends InputAction {

    private static final String ACTION_TYPE = "ACTION"; // NOI18N
    private static final String ACTION_GINPUT = "GINPUT"; // NOI18N
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String PROPERTY_TIME_STAMP = "timeStamp"; // NOI18N
    private static final String PROPERTY_STK_ID = "stkId"; // NOI18N

    public DefaultInputAction(View clientDocumentView, Block clientRecoveringSampleBlock, Properties clientConfig, String destinationAppCode) {
        super(clientDocumentView, clientRecoveringSampleBlock, clientConfig, destinationAppCode);
        putValue(Action.NAME, ActionSupport.getString("ACTION_INPUT", "Input")); // NOI18N
    }

    @Override
    public Block setupFilterBlock() {
        Block filterBlock = new Block(StkmasGinput.class, ReportBufferingThread.class);
        for (ValueContext valueContext : super.getInputActionValueContexts()) {
            filterBlock.addValueContext(valueContext);
        }
        return filterBlock;
    }

    @Override
    public Block setupInputBlock() {
        Block inputBlock = new Block(TmpGinput.class, null);
        for (ValueContext valueContext : super.getInputActionValueContexts()) {
            inputBlock.addValueContext(valueContext);
        }
        // a picked row starts with the stock item picked
        inputBlock.setDefaultsApplier(new DefaultsApplier() {

            // initialize and cleanup have nothing to set up or release; only applyDefaults does
            // work.
            @Override
            public void initialize(ValueContext[] valueContexts) {
            }

            @Override
            public void applyDefaults(Object bean, ValueContext[] valueContexts) {
                // getContextValue and VALUE_ID_SELECTED_BEAN come from the enclosing InputAction,
                // so the stkId is read from the bean it currently reports as selected.
                ActionSupport.setProperty(bean, PROPERTY_STK_ID, ActionSupport.getStringProperty(getContextValue(VALUE_ID_SELECTED_BEAN), PROPERTY_STK_ID));
            }

            @Override
            public void cleanup() {
            }
        });
        return inputBlock;
    }

    @Override
    public LinkedHashMap<Block, Boolean> setupInfoBlocks() {
        // An empty map, so no info blocks are shown.
        return new LinkedHashMap<Block, Boolean>();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        return new HashSet<CriteriaItem>();
    }

    /**
     * Hands the picked rows for the document (removed ones flagged for deletion) to the
     * application server and has it make the document lines from them.
     */
    @Override
    public boolean confirmInput(String destinationAppCode, Object destinationBean, List<Object> positiveObjects, List<Object> negativeObjects) {
        ApplicationHome applicationHome = super.getApplicationHome();
        String destinationRecKey = ActionSupport.getStringProperty(destinationBean, PROPERTY_REC_KEY);
        // Either one missing stops confirmInput before any row is changed or pushed.
        if (applicationHome == null || destinationRecKey == null) {
            return false;
        }
        // Kept rows come first, then removed ones: 3 kept and 1 removed give 4 rows flagged N, N,
        // N, Y.
        List<Object> rows = new ArrayList<Object>();
        for (Object positiveObject : positiveObjects) {
            prepareRow(positiveObject, applicationHome, destinationAppCode, destinationRecKey, 'N');
            rows.add(positiveObject);
        }
        for (Object negativeObject : negativeObjects) {
            prepareRow(negativeObject, applicationHome, destinationAppCode, destinationRecKey, 'Y');
            rows.add(negativeObject);
        }
        // the rows go to the server as the other input actions hand theirs (pushEntities)
        if (!EPBRemoteFunctionCall.isPositiveResponse(EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(),
                applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), rows))) {
            // A failed push returns false without running GINPUT.
            return false;
        }
        // GINPUT gets no extra parameters; it is sent for the destination app code given to
        // confirmInput, with the document's timeStamp.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), destinationRecKey,
                ActionSupport.getStringProperty(destinationBean, PROPERTY_TIME_STAMP), applicationHome.getUserId(), destinationAppCode, ACTION_TYPE, ACTION_GINPUT, null, null, null);
        return ActionSupport.checkResponse(compoundView, (String) getValue(Action.NAME), returnValueManager);
    }

    /**
     * Sets the fields by property name on the row itself, so the caller's lists hold the tagged
     * beans afterwards; deleteFlg is passed as the char 'N' or 'Y'.
     */
    private static void prepareRow(Object row, ApplicationHome applicationHome, String destinationAppCode, String destinationRecKey, char deleteFlg) {
        ActionSupport.setProperty(row, "siteNum", EpbSharedObjects.getSiteNum()); // NOI18N
        ActionSupport.setProperty(row, "tarAppCode", destinationAppCode); // NOI18N
        ActionSupport.setProperty(row, "tarRecKey", destinationRecKey); // NOI18N
        ActionSupport.setProperty(row, "userId", applicationHome.getUserId()); // NOI18N
        ActionSupport.setProperty(row, "deleteFlg", deleteFlg); // NOI18N
    }
}
