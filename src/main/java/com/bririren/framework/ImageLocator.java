package com.bririren.framework;

import java.awt.Image;

/**
 * Finds the image of a row for the image views; the class is named by the system property
 * Block.IMAGE_LOCATOR_CLASS_NAME.
 */
public interface ImageLocator {

    /**
     * @param rowObject bean of the row
     * @param valueContexts value contexts of the block
     * @return the image, or null when there is none
     */
    Image locateImage(Object rowObject, ValueContext[] valueContexts);
}
