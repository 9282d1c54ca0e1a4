package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

/**
 * Opens the source document of the selected row in its application.
 * <ul>
 * <li>SOURCE_TYPE_FIXED_APP_CODE (0): parameters are the app code to open, then optionally the
 * record key field (default recKey), the location field (default locId) and the action name.</li>
 * <li>SOURCE_TYPE_VOUCHER (1): the voucher of the row (vouRecKey, vouLocId) in VOUN.</li>
 * <li>SOURCE_TYPE_FIELDS (3): parameters are the fields holding the app code, the record key and
 * the location, then optionally the action name.</li>
 * </ul>
 */
public class ViewSourceAction extends SingleSelectAction {

    public static final int SOURCE_TYPE_FIXED_APP_CODE = 0;
    public static final int SOURCE_TYPE_VOUCHER = 1;
    public static final int SOURCE_TYPE_FIELDS = 3;
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String PROPERTY_LOC_ID = "locId"; // NOI18N
    private static final String PROPERTY_VOU_REC_KEY = "vouRecKey"; // NOI18N
    private static final String PROPERTY_VOU_LOC_ID = "vouLocId"; // NOI18N
    private static final String APP_CODE_VOUCHER = "VOUN"; // NOI18N
    private static final String PARAMETER_REC_KEY = "REC_KEY"; // NOI18N

    private final int sourceType;
    private final String[] parameters;

    public ViewSourceAction(View compoundView, Block block, int sourceType, String... parameters) {
        super(compoundView, block);
        this.sourceType = sourceType;
        // A null list counts as no parameters, and the copy keeps later changes to the caller's
        // array out of this action.
        this.parameters = parameters == null ? new String[0] : parameters.clone();
        // Parameter 3 is the action name for every source type; when it is absent the localized
        // default text is used.
        String name = getParameter(3);
        putValue(Action.NAME, name != null ? name : ActionSupport.getString("ACTION_VIEW_SOURCE", "View Source")); // NOI18N
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // The action is enabled only when the selected row yields both an app code and a record
        // key.
        return getAppCode(bean) != null && getRecKey(bean) != null;
    }

    @Override
    public void act(Object bean) {
        ApplicationHome applicationHome = super.getApplicationHome();
        String appCode = getAppCode(bean);
        String recKey = getRecKey(bean);
        // The same values are checked again here, and nothing opens without an application home,
        // even for an enabled action.
        if (applicationHome == null || appCode == null || recKey == null) {
            return;
        }
        // a source named by its enquiry (GR, RNS) or by the list of its documents (ENQSO, as ENQWGR
        // lists WGRN's) is a document of the enquiry's document application (GRN, RNSN, SON)
        String documentAppCode = appCode.replaceFirst("^ENQ", "") + "N"; // NOI18N
        // The derived code replaces the given one only when EP_APP has it, so any other code opens
        // as given; VOUN, for example, is first tried as VOUNN.
        if (EpbApplicationUtility.getSingleResult("SELECT APP_CODE FROM EP_APP WHERE APP_CODE = ?", Arrays.asList(documentAppCode)) != null) {
            appCode = documentAppCode;
        }
        ApplicationHomeVariable applicationHomeVariable = ActionSupport.copyApplicationHome(applicationHome, appCode, getLocId(bean));
        Map<String, Object> applicationParameters = new HashMap<String, Object>();
        // The record key must be numeric, or new BigDecimal throws NumberFormatException here.
        applicationParameters.put(PARAMETER_REC_KEY, new BigDecimal(recKey));
        OpenDocumentActionValueContext.setupLegacyParameters(applicationParameters, appCode, recKey, false);
        EpbApplicationUtility.callEpbApplication(appCode, applicationParameters, applicationHomeVariable);
    }

    private String getParameter(int index) {
        // A missing trailing parameter reads as null, which the getters turn into the default
        // field names.
        return index < parameters.length ? parameters[index] : null;
    }

    private String getAppCode(Object bean) {
        if (sourceType == SOURCE_TYPE_FIXED_APP_CODE) {
            return getParameter(0);
        } else if (sourceType == SOURCE_TYPE_VOUCHER) {
            return APP_CODE_VOUCHER;
        }
        // Every source type other than 0 and 1 reads the app code from the field named by
        // parameter 0.
        return ActionSupport.getStringProperty(bean, getParameter(0));
    }

    private String getRecKey(Object bean) {
        if (sourceType == SOURCE_TYPE_VOUCHER) {
            // Vouchers always read vouRecKey and vouLocId and ignore parameters 1 and 2.
            return ActionSupport.getStringProperty(bean, PROPERTY_VOU_REC_KEY);
        }
        String recKeyFieldName = getParameter(1);
        return ActionSupport.getStringProperty(bean, recKeyFieldName == null ? PROPERTY_REC_KEY : recKeyFieldName);
    }

    private String getLocId(Object bean) {
        if (sourceType == SOURCE_TYPE_VOUCHER) {
            return ActionSupport.getStringProperty(bean, PROPERTY_VOU_LOC_ID);
        }
        String locIdFieldName = getParameter(2);
        return ActionSupport.getStringProperty(bean, locIdFieldName == null ? PROPERTY_LOC_ID : locIdFieldName);
    }
}
