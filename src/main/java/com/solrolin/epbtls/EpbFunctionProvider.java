package com.solrolin.epbtls;

import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;

import java.awt.Component;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Functions the shell adds to the windows of an application.
 */
public final class EpbFunctionProvider {

    private static final Log LOG = LogFactory.getLog(EpbFunctionProvider.class);

    private EpbFunctionProvider() {
    }

    /**
     * Makes the window callable from scripts. This shell runs no scripts, so the window is left as
     * it is.
     */
    public static void provideScriptGenerationFunctionFor(Component applicationComponent, BindingGroup bindingGroup) {
    }

    /**
     * A value typed in the field must be one of the list behind the button; an empty field or a
     * field that can't be edited passes.
     */
    public static void provideValidateFromListFunctionFor(final JTextField textField, final GeneralLovButton lovButton) {
        final InputVerifier existingInputVerifier = textField.getInputVerifier();
        // Only a verifier that is already an AllInOneInputVerifierWrapper is chained in; any other
        // verifier on the field is replaced and no longer runs.
        final AllInOneInputVerifierWrapper wrappedInputVerifier = existingInputVerifier instanceof AllInOneInputVerifierWrapper ? (AllInOneInputVerifierWrapper) existingInputVerifier : null;
        textField.setInputVerifier(new AllInOneInputVerifierWrapper(wrappedInputVerifier) {

            @Override
            public boolean selfishVerify(JComponent inputComponent) {
                try {
                    // Read-only fields pass whatever they hold.
                    if (!textField.isEditable()) {
                        return true;
                    }
                    final String value = textField.getText();
                    // Blank means empty after trimming. The lookup below also uses the trimmed
                    // text, so " A1 " is checked as "A1".
                    if (value == null || value.trim().isEmpty()) {
                        return true;
                    }
                    final AbstractLov lov = lovButton.getLov();
                    return lov != null && lov.getSingleRecordFromResultList(value.trim()) != null;
                } catch (Throwable throwable) {
                    LOG.error("error validating from list", throwable);
                    return false;
                }
            }
        });
    }
}
