package com.bririren.framework;

import java.util.List;

/**
 * Lets the owner of an input view take part in it: overwriting an input row from an info row,
 * custom inserts and updates, and a custom confirm.
 */
public interface InputAdapter {

    boolean isOverwriteValuesSupported(Block infoBlock);

    void overwriteValues(Object inputBlockBeanCopy, Object infoBlockBeanCopy);

    boolean isCustomInsertSupported();

    List<Object> createCustomInsertObjects();

    boolean isCustomUpdateSupported();

    boolean isCustomUpdateApplicable(Object inputBlockBeanCopy);

    void customUpdate(Object inputBlockBeanCopy);

    /**
     * When true, InputAction treats the input as confirmed without calling confirmInput.
     */
    boolean isCustomConfirm();

    /**
     * Takes the dropped rows first, then the picked ones, the reverse of confirmInput's order.
     */
    boolean customConfirm(List<Object> negativeObjects, List<Object> positiveObjects);
}
