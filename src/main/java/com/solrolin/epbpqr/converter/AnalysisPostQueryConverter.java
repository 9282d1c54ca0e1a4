/*
 * Converts a stored code into display text by looking it up in the list of values of an
 * AnalysisLovButton that a subclass supplies. It converts back by returning the last code it
 * received, so edited display text never reaches the model.
 */
package com.solrolin.epbpqr.converter;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.logging.Logger;

import org.jdesktop.beansbinding.Converter;

public abstract class AnalysisPostQueryConverter extends Converter<String, String> {

    @Override
    public String convertForward(String value) {
        try {
            sourceValue = value;
            if (value == null || value.toString().trim().length() == 0) {
                return "";
            }

            AnalysisLovButton analysisLovButton = getFactualAnalysisLovButton();
            AbstractLov lov = analysisLovButton.getLov();
            Object record = lov.getSingleRecordFromResultList(value);
            if (record == null) {
                return "";
            } else if (record instanceof Object[]) {
                String result = ((Object[]) record)[1] == null ? "" : ((Object[]) record)[1].toString();
                return result;
            } else {
                return record == null ? "" : ((String) record);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return "";
        }
    }

    @Override
    public String convertReverse(String value) {
        return sourceValue;
    }
    private String sourceValue;

    public String getSourceValue() {
        return sourceValue;
    }

    public abstract AnalysisLovButton getFactualAnalysisLovButton();
}
