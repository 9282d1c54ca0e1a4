package com.solrolin.epbtls.internal;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * An input verifier that keeps the verifier a field had before it: the field's input passes when
 * the wrapped verifier (if any) and this one's own check both pass.
 */
public abstract class AllInOneInputVerifierWrapper extends InputVerifier {

    private final AllInOneInputVerifierWrapper wrappedInputVerifier;

    public AllInOneInputVerifierWrapper(AllInOneInputVerifierWrapper wrappedInputVerifier) {
        this.wrappedInputVerifier = wrappedInputVerifier;
    }

    /**
     * This verifier's own check, apart from the wrapped one.
     */
    public abstract boolean selfishVerify(JComponent inputComponent);

    @Override
    public boolean verify(JComponent inputComponent) {
        // The wrapped verifier runs first, and when it fails this one's own check is not called.
        // Wrappers nest, so the oldest verifier in the chain runs first.
        if (wrappedInputVerifier != null && !wrappedInputVerifier.verify(inputComponent)) {
            return false;
        }
        return selfishVerify(inputComponent);
    }

    public AllInOneInputVerifierWrapper getWrappedInputVerifier() {
        return wrappedInputVerifier;
    }
}
