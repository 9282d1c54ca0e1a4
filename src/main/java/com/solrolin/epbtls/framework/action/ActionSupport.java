package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Component;
import java.util.Collection;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helpers shared by the actions of this package: texts of the "epbtls" bundle, bean properties,
 * application home copies and calls to the application server.
 */
final class ActionSupport {

    private static final Log LOG = LogFactory.getLog(ActionSupport.class);
    private static final String FUNCTION_PREPARE_REPORT = "prepareReport"; // NOI18N
    /**
     * The criteria string uses these separators: one criterion per line, with field, keyword and
     * values split by '|' and values split by ','. For example, field f with keyword k and values
     * a and b gives "f|k|a,b".
     */
    private static final String CRITERIA_SEPARATOR = "\n"; // NOI18N
    private static final String PART_SEPARATOR = "|"; // NOI18N
    private static final String VALUE_SEPARATOR = ","; // NOI18N

    /**
     * The text of the key in the "epbtls" bundle, else the given default.
     */
    static String getString(String key, String defaultText) {
        try {
            // The bundle answers a key it does not hold with the key itself.
            String text = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString(key); // NOI18N
            return key.equals(text) ? defaultText : text;
        } catch (MissingResourceException ex) {
            return defaultText;
        }
    }

    /**
     * The property of the bean, or null when the bean has no such readable property.
     */
    static Object getProperty(Object bean, String propertyName) {
        try {
            // A null bean or property name gives null without logging.
            if (bean == null || propertyName == null || !PropertyUtils.isReadable(bean, propertyName)) {
                return null;
            }
            return PropertyUtils.getProperty(bean, propertyName);
        } catch (Throwable throwable) {
            LOG.error("error getting property " + propertyName, throwable); // NOI18N
            return null;
        }
    }

    static String getStringProperty(Object bean, String propertyName) {
        Object value = getProperty(bean, propertyName);
        // Empty text counts as null, so callers only test for null.
        return value == null || value.toString().isEmpty() ? null : value.toString();
    }

    /**
     * A copy of the application home for the application to open, on another location when one is
     * given.
     */
    static ApplicationHomeVariable copyApplicationHome(ApplicationHome applicationHome, String appCode, String locId) {
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // A null appCode keeps the home's app code. A null or empty locId keeps its location.
        if (appCode != null) {
            applicationHomeVariable.setHomeAppCode(appCode);
        }
        if (locId != null && !locId.isEmpty()) {
            applicationHomeVariable.setHomeLocId(locId);
        }
        return applicationHomeVariable;
    }

    /**
     * Asks the application server to prepare the rows of a report table from the search criteria,
     * one criterion a line as "fieldName|keyWord|value,value". Messages the user and returns false
     * when the server does not answer OK.
     */
    static boolean prepareReport(Component parent, String title, ApplicationHome applicationHome, Class reportTemplateClass, Collection<CriteriaItem> criteriaItems) {
        StringBuilder criteriaString = new StringBuilder();
        for (CriteriaItem criteriaItem : criteriaItems) {
            // Composed criteria are left out; only simple ones are sent.
            if (criteriaItem.isComposed()) {
                continue;
            }
            if (criteriaString.length() != 0) {
                criteriaString.append(CRITERIA_SEPARATOR);
            }
            // A null keyword becomes empty, giving "f||a". The keyword is trimmed, but the field
            // name is not.
            criteriaString.append(criteriaItem.getFieldName()).append(PART_SEPARATOR).append(criteriaItem.getKeyWord() == null ? "" : criteriaItem.getKeyWord().trim()).append(PART_SEPARATOR); // NOI18N
            Object[] values = criteriaItem.getValuesCopy();
            for (int i = 0; i < values.length; i++) {
                if (i > 0) {
                    criteriaString.append(VALUE_SEPARATOR);
                }
                // Dates are sent as yyyy-MM-dd, and the time is dropped. A null value becomes the
                // text "null"; anything else uses toString.
                criteriaString.append(values[i] instanceof java.util.Date ? new java.text.SimpleDateFormat("yyyy-MM-dd").format((java.util.Date) values[i]) : String.valueOf(values[i])); // NOI18N
            }
        }
        // The table name comes from the template class. The trailing nulls fill the parameters
        // this function does not use.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), FUNCTION_PREPARE_REPORT, EpbSharedObjects.getSiteNum(),
                applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), LocalPersistence.getTableName(reportTemplateClass), criteriaString.toString(),
                null, null, null, null, null, null, null, null, null);
        return checkResponse(parent, title, returnValueManager);
    }

    /**
     * True for an OK answer; otherwise the user has been told (EpbWebServiceConsumer shows the
     * missing or negative answer).
     */
    static boolean checkResponse(Component parent, String title, ReturnValueManager returnValueManager) {
        return EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager);
    }

    /**
     * New record keys from the application server for the beans whose recKey is empty or not
     * above zero, then the beans are stored (EpbApplicationUtility.persistEntityBeanWithRecKey).
     */
    static boolean persistNewBeans(ApplicationHome applicationHome, java.util.List<Object> beans) {
        try {
            java.util.List<Object> newBeans = new java.util.ArrayList<Object>();
            for (Object bean : beans) {
                Object recKey = getProperty(bean, "recKey"); // NOI18N
                // A recKey of zero or below counts as new. A recKey that is not a number throws
                // here, which fails the call before any key is asked for.
                if (recKey == null || new java.math.BigDecimal(recKey.toString()).signum() <= 0) {
                    newBeans.add(bean);
                }
            }
            if (!newBeans.isEmpty()) {
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHome.getCharset(), String.valueOf(newBeans.size()));
                // There must be exactly one key per new bean; otherwise nothing is stored.
                if (!checkResponse(null, null, returnValueManager) || returnValueManager.getManyRecKey() == null || returnValueManager.getManyRecKey().size() != newBeans.size()) {
                    return false;
                }
                for (int i = 0; i < newBeans.size(); i++) {
                    Object bean = newBeans.get(i);
                    Class recKeyType = PropertyUtils.getPropertyType(bean, "recKey"); // NOI18N
                    String recKey = returnValueManager.getManyRecKey().get(i);
                    // Keys are handed out in list order. The value type follows the property:
                    // BigInteger if the property is declared so, else BigDecimal.
                    PropertyUtils.setProperty(bean, "recKey", java.math.BigInteger.class.equals(recKeyType) ? (Object) new java.math.BigInteger(recKey) : new java.math.BigDecimal(recKey)); // NOI18N
                }
            }
            // All beans are stored, including those that kept their own key.
            return com.solrolin.epbtls.EpbApplicationUtility.persistEntityBeanWithRecKey(beans);
        } catch (Throwable throwable) {
            LOG.error("error persisting beans", throwable); // NOI18N
            return false;
        }
    }

    /**
     * Writes the value when the bean has a writable property of that name.
     */
    static void setProperty(Object bean, String propertyName, Object value) {
        try {
            if (bean != null && PropertyUtils.isWriteable(bean, propertyName)) {
                Class type = PropertyUtils.getPropertyType(bean, propertyName);
                Object converted = value;
                // A value of another type is converted through its text with ConvertUtils, for
                // example "12" into an Integer property. Null is written as is.
                if (value != null && !type.isInstance(value)) {
                    converted = org.apache.commons.beanutils.ConvertUtils.convert(value.toString(), type);
                }
                PropertyUtils.setProperty(bean, propertyName, converted);
            }
        } catch (Throwable throwable) {
            // A failure is only logged, so the caller cannot tell that the value was not set.
            LOG.error("error setting property " + propertyName, throwable); // NOI18N
        }
    }

    private ActionSupport() {
    }
}
