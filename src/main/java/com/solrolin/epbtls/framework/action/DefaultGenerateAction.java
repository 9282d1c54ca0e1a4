/*
 * Generates details for the lines of a document, each line paired with a supplier.
 * confirmGeneration builds a parameter from the generation list and sends "ACTION"/"GENERATE"
 * document logic with the document's record key and timestamp. It then returns the result of the
 * response check. The other overrides configure the GenerateAction base: the supplier list of
 * values supplies sample beans, the columns show supplier id and name, no transforms apply,
 * "recKey" is the picking key, and there is nothing to recover.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.GenerateAction;
import com.bririren.framework.GenerationBean;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

/**
 * Generation of purchase details from the lines of a document: each picked line is given a
 * supplier, and the application server generates the details ("GENERATE" document logic, the
 * parameter listing lineRecKey=suppId pairs separated by ";").
 */
public class DefaultGenerateAction extends GenerateAction {

    private static final String ACTION_TYPE = "ACTION"; // NOI18N
    private static final String ACTION_GENERATE = "GENERATE"; // NOI18N
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String PROPERTY_SUPP_ID = "suppId"; // NOI18N
    private static final String PROPERTY_NAME = "name"; // NOI18N
    private static final String PROPERTY_TIME_STAMP = "timeStamp"; // NOI18N

    public DefaultGenerateAction(View clientDocumentView, Block clientPickingBlock, Block clientGenerationBlock, Properties clientConfig) {
        super(clientDocumentView, clientPickingBlock, clientGenerationBlock, clientConfig);
    }

    @Override
    public boolean confirmGeneration(Object bean, List<GenerationBean> generationList) {
        ApplicationHome applicationHome = super.getApplicationHome();
        String recKey = ActionSupport.getStringProperty(bean, PROPERTY_REC_KEY);
        // A missing application home or document record key refuses generation without calling the
        // server.
        if (applicationHome == null || recKey == null) {
            return false;
        }
        StringBuilder param = new StringBuilder();
        for (GenerationBean generationBean : generationList) {
            if (param.length() != 0) {
                param.append(';');
            }
            param.append(generationBean.getPickingKey()).append('=').append(ActionSupport.getStringProperty(generationBean.getSampleBean(), PROPERTY_SUPP_ID));
        }
        // Sent with the document's timeStamp and the current application's app code.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey,
                ActionSupport.getStringProperty(bean, PROPERTY_TIME_STAMP), applicationHome.getUserId(), applicationHome.getAppCode(), ACTION_TYPE, ACTION_GENERATE, param.toString(), null, null);
        return ActionSupport.checkResponse(compoundView, (String) getValue(Action.NAME), returnValueManager);
    }

    @Override
    public LOVBean getSampleLOVBean() {
        return LOVBeanMarks.SUPPLIER();
    }

    @Override
    public LinkedHashMap<String, String> getSampleTableColumnMapping() {
        LinkedHashMap<String, String> columnMapping = new LinkedHashMap<String, String>();
        columnMapping.put(PROPERTY_SUPP_ID, ActionSupport.getString("STRING_SUPP_ID", "Supplier")); // NOI18N
        columnMapping.put(PROPERTY_NAME, ActionSupport.getString("STRING_NAME", "Name")); // NOI18N
        return columnMapping;
    }

    @Override
    public Set<TransformSupport> getSampleTableTransformSupports() {
        return new HashSet<TransformSupport>();
    }

    @Override
    public String getPickingKeyFieldName() {
        return PROPERTY_REC_KEY;
    }

    @Override
    public List<GenerationBean> getRecoveringGenerationList(Object bean) {
        return new ArrayList<GenerationBean>();
    }
}
