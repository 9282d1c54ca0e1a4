package com.solrolin.app.posn.internal;

import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbdtm.view.RenderingConvertor;

import java.util.HashMap;
import java.util.Map;

/**
 * Renders the name columns of POS line rows, whose value is the id (ORG_ID AS ORG_NAME): the
 * organisation's and location's names, each id looked up once; other ids show as they are.
 */
public class PoslineRenderingConvertor implements RenderingConvertor {

    private final Map<String, String> keyToNameMapping = new HashMap<String, String>();

    @Override
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        if (value == null || value.toString().length() == 0) {
            return "";
        }
        final String id = value.toString();
        final String key = columnName + "\u0000" + id;
        if (!keyToNameMapping.containsKey(key)) {
            String name = null;
            if ("ORG_NAME".equals(columnName)) {
                name = EpbCommonQueryUtility.getOrgName(id);
            } else if ("LOC_NAME".equals(columnName)) {
                name = EpbCommonQueryUtility.getLocName(id);
            }
            keyToNameMapping.put(key, name == null ? id : name);
        }
        return keyToNameMapping.get(key);
    }

    public void close() {
        keyToNameMapping.clear();
    }
}
