/*
 * Wraps another RenderingConvertor and decides once, in the constructor, whether the home user
 * holds privilegeId for the home location and application. Both overloads then either pass the
 * call through to the wrapped convertor or mask the value, so the same instance behaves the same
 * way for every cell it renders.
 */
package com.solrolin.epbdtm.view;

import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.Map;

/**
 * Shows a value (through another convertor) only to a user who holds the privilege (for example
 * COSTPRICE) in the home application; others see asterisks.
 */
public class ConcealedRenderingConvertor implements RenderingConvertor {

    /**
     * Fixed length, so the mask never reveals how long the hidden value is.
     */
    private static final String CONCEALED = "******";

    private final boolean revealed;
    private final RenderingConvertor renderingConvertor;

    public ConcealedRenderingConvertor(ApplicationHomeVariable applicationHomeVariable, String privilegeId, RenderingConvertor renderingConvertor) {
        // Checked only at construction, so a privilege granted or removed later only takes effect
        // for a newly built convertor.
        this.revealed = BusinessUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), privilegeId);
        this.renderingConvertor = renderingConvertor;
    }

    @Override
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        // Null stays blank even when hidden, so an empty cell is not shown as masked. Any other
        // value, 0 included, becomes the six asterisks.
        if (!revealed) {
            return value == null ? "" : CONCEALED;
        }
        return renderingConvertor.getConvertedValueString(value, columnToValueMapping, parameterMap);
    }

    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        if (!revealed) {
            return value == null ? "" : CONCEALED;
        }
        return renderingConvertor.getConvertedValueString(columnName, value, columnToValueMapping, parameterMap);
    }
}
