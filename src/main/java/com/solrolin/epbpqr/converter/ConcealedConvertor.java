/*
 * Masks a bound value with the fixed mask text unless the current user holds a given privilege;
 * otherwise the value is formatted through an optional embedded converter, or with toString. Each
 * forward call reruns the privilege check through the per-instance cache and records both the raw
 * value and the outcome. convertReverse depends on that recorded outcome, so it assumes a forward
 * call came first. While the value is masked, convertReverse returns the raw value, so the
 * asterisks never reach the model.
 */
package com.solrolin.epbpqr.converter;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.util.PrivilegeChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.jdesktop.beansbinding.Converter;

public class ConcealedConvertor extends Converter<Object, String> {

    private static final String CONCEALED_TEXT = "******";
    
    /**
     * Entries are only ever added. Once a key has been checked, later privilege changes are not
     * seen by this instance.
     */
    private final Map<String, Boolean> combinedKeyToPriMapping = new HashMap<String, Boolean>();
    private final ApplicationHomeVariable applicationHomeVariable;
    private final String priId;
    private final Converter embeddedConvertor;
    private Object sourceValue;
    /**
     * Starts false, so a reverse call made before any forward call returns sourceValue unchanged.
     */
    private boolean isPrivilegeCheckPassed = false;
    
    @Override
    public String convertForward(Object value) {
        try {
            sourceValue = value;
            
            isPrivilegeCheckPassed = privilegeCheckPassed();
            if (!isPrivilegeCheckPassed) {
                return CONCEALED_TEXT;
            } else {
                if (embeddedConvertor != null) {
                    // The embedded converter's output is turned into text with toString, and a
                    // null from it stays null.
                    Object embeddedConvertorValue = embeddedConvertor.convertForward(value);
                    if (embeddedConvertorValue == null) {
                        return null;
                    } else {
                        return embeddedConvertorValue.toString();
                    }
                } else {
                    if (value == null) {
                        return null;
                    } else {
                        return value.toString();
                    }
                }
            }
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    
    @Override
    public Object convertReverse(String value) {
        if (!isPrivilegeCheckPassed) {
            return sourceValue;
        } else {
            if (embeddedConvertor != null) {
                // With an embedded converter, the typed text is parsed back through it. Without
                // one, the raw value is returned, because plain toString output cannot be turned
                // back into the original object.
                Object result = embeddedConvertor.convertReverse(value);
                return result;
            } else {
                return sourceValue;
            }
        }
    }

    private boolean privilegeCheckPassed() {
        try {
            // results are cached per user, location, application and privilege
            String combindedKey = applicationHomeVariable == null ? "" : applicationHomeVariable.getHomeUserId()
                    + '\b' + applicationHomeVariable.getHomeLocId()
                    + '\b' + applicationHomeVariable.getHomeAppCode()
                    + '\b' + priId;
            Boolean combinedKeyPrivilegeCheckResult = combinedKeyToPriMapping.get(combindedKey);
            boolean result;
            if (combinedKeyPrivilegeCheckResult == null) {
                result
                        = PrivilegeChecker.checkPrivilege(
                                applicationHomeVariable == null ? "" : applicationHomeVariable.getHomeUserId(),
                                applicationHomeVariable == null ? "" : applicationHomeVariable.getHomeLocId(),
                                applicationHomeVariable == null ? "" : applicationHomeVariable.getHomeAppCode(),
                                priId);
                combinedKeyToPriMapping.put(combindedKey, result);
            } else {
                result = combinedKeyPrivilegeCheckResult;
            }
            return result;
        } catch (Throwable t) {
            // Any failure in the lookup counts as no privilege, so the value is masked after the
            // error is shown.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }
    
    /**
     * A null applicationHomeVariable makes the check run with an empty user, location and app
     * code.
     */
    public ConcealedConvertor(ApplicationHomeVariable applicationHomeVariable, String priId, Converter embeddedConvertor) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.priId = priId;
        this.embeddedConvertor = embeddedConvertor;
    }

    public ConcealedConvertor(ApplicationHomeVariable applicationHomeVariable, String priId) {
        this(applicationHomeVariable, priId, null);
    }

    public Converter getEmbeddedConvertor() {
        return embeddedConvertor;
    }
    
    
}
