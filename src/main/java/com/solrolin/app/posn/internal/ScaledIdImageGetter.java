package com.solrolin.app.posn.internal;

import java.awt.Image;
import java.net.URL;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * The picture of an id (a pay method's), scaled to the component that shows it: the image
 * resource images/&lt;id&gt;.png beside this class; null when there is none.
 */
public class ScaledIdImageGetter {

    public Icon getIdImage(String id, JComponent container) {
        // A null or empty id gives no picture, without a resource lookup.
        if (id == null || id.length() == 0) {
            return null;
        }
        final URL url = ScaledIdImageGetter.class.getResource("images/" + id + ".png");
        if (url == null) {
            return null;
        }
        final ImageIcon imageIcon = new ImageIcon(url);
        // A component not laid out yet (size 0) gets the image at its own size: a 0×0 label and a
        // 64×48 image give 64×48.
        final int width = container.getWidth() > 0 ? container.getWidth() : imageIcon.getIconWidth();
        final int height = container.getHeight() > 0 ? container.getHeight() : imageIcon.getIconHeight();
        return new ImageIcon(imageIcon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));
    }
}
