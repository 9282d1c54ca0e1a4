/*
 * Shows in a scroll pane the image of a block's first row. A listener added to the block redraws
 * the image whenever the block's data is exhausted or truncated, and removes it when the block is
 * cleared. cleanup takes the listener off the block again.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows the image of the first row of a block, found through the block's image locator; it
 * follows the block as it loads and clears.
 */
class ImageView extends View {

    private static final Log LOG = LogFactory.getLog(ImageView.class);

    private final Block block;
    private final JLabel imageLabel = new JLabel();
    private final BlockListener blockListener;

    /**
     * The view registers its listener as soon as it is built, so cleanup must be called to detach
     * it from the block.
     */
    ImageView(final Block block) {
        this.block = block;
        imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        imageLabel.setVerticalAlignment(SwingConstants.CENTER);
        blockListener = new BlockAdapter() {

            @Override
            public void blockDataExhausted(final Block source) {
                showImage();
            }

            @Override
            public void blockDataTruncated(final Block source) {
                showImage();
            }

            @Override
            public void blockCleared(final Block source) {
                imageLabel.setIcon(null);
            }
        };
        block.addBlockListener(blockListener);
        setLayout(new BorderLayout());
        add(new JScrollPane(imageLabel), BorderLayout.CENTER);
    }

    @Override
    public void cleanup() {
        block.removeBlockListener(blockListener);
        imageLabel.setIcon(null);
    }

    private void showImage() {
        try {
            // An empty block shows no image.
            if (block.getBlockSize() == 0) {
                imageLabel.setIcon(null);
                return;
            }
            final ImageLocator imageLocator = block.getImageLocator();
            // Only row 0 is read, so the image always belongs to the block's first row.
            final Object rowObject = block.readObjectNow(0, null);
            if (imageLocator == null || rowObject == null) {
                imageLabel.setIcon(null);
                return;
            }
            final ValueContext[] valueContexts = block.getValueContexts();
            final Image image = imageLocator.locateImage(rowObject, valueContexts);
            // The value contexts array is emptied once the locator has used it.
            Arrays.fill(valueContexts, null);
            imageLabel.setIcon(image == null ? null : new ImageIcon(image));
        } catch (Throwable throwable) {
            LOG.error("error showing image", throwable);
            imageLabel.setIcon(null);
        }
    }
}
