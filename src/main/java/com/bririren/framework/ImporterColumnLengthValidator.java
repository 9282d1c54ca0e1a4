/*
 * Checks that a bean field's trimmed String value fits the column length the block defines for
 * that field, and reports a level-2 Validation giving the maximum and actual lengths when it does
 * not. The static builder creates one validator per declared field of the block's template class
 * that has a positive column length; Importer adds these to its conversion block.
 */
package com.bririren.framework;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ImporterColumnLengthValidator implements Validator {
    
    static Set<Validator> buildImportColumnLengthValidators(Block block) {
        Set<Validator> validators = new HashSet<Validator>();
        // getDeclaredFields covers only fields declared on the template class itself, not
        // inherited ones.
        for (Field field : block.getTemplateClass().getDeclaredFields()) {
            String fieldName = field.getName();
            if (block.getColumnLengh(fieldName) > 0) {
                // column lengths not greater than 0 are ignored
                validators.add(new ImporterColumnLengthValidator(block, fieldName));    
            }
        }
        return validators;
    }
    
    @Override
    public String[] getAssociatedFieldNames() {
        // No associated field names are reported; the field appears only through getDescription.
        return new String[0];
    }

    @Override
    public String getDescription() {
        return this.fieldName;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // do nothing 
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            // The length is captured at construction, so later changes to the block's column
            // length are not seen.
            if (this.definedColumnLength < 0) {
                return null;    
            }
            
            Object value = PropertyUtils.getProperty(bean, this.fieldName);  
            // Null and non-String values always pass.
            if (!(value instanceof String)) {
                return null;    
            }
            String trimmedString = ((String) value).trim();
            // Trimming comes first: with limit 5, "  abc  " trims to length 3 and passes, while
            // "abcdef" has length 6 and fails.
            if (trimmedString.length() <= this.definedColumnLength) {
                return null;    
            }
            
            Validation validation = new Validation();
            // For that failing case the description is the maximum label, ": 5; ", the current
            // label and ": 6", using the bundle's texts.
            validation.setResultDescription(this.stringMaximumLength + ": " + this.definedColumnLength + "; " + this.stringCurrentLength + ": " + trimmedString.length());
            // Level 2 is the level Importer filters on when removing problematic records.
            validation.setResultLevel(2);
            return validation;
        }
        catch (Exception ex) {
            // Any reflection failure is logged and treated as passing.
            LOG.error("error validating column length", ex);
            return null;
        }
    }
    
    @Override
    public void cleanup() {
        // do nothing 
    }
    
    private ImporterColumnLengthValidator(Block clientBlock, String fieldName) {
        this.fieldName = fieldName;
        this.definedColumnLength = clientBlock.getColumnLengh(this.fieldName);    
    }
    
    private final ResourceBundle bundle = BundleGetter.getBundle();
    
    private final String stringMaximumLength = this.bundle.getString("MESSAGE_MAXIMUM_LENGTH");
    
    private final String stringCurrentLength = this.bundle.getString("MESSAGE_CURRENT_LENGTH");

    private final String fieldName;
    
    private final int definedColumnLength;
    
    private static final Log LOG = LogFactory.getLog(ImporterColumnLengthValidator.class);
}
