package com.bririren.framework;

import java.util.ResourceBundle;

/**
 * The texts of the framework itself (com/bririren/framework/framework.properties); a missing
 * text is shown as its key.
 */
final class BundleGetter {

    static ResourceBundle getBundle() {
        // "framework" has no dot, so the library control tries com/solrolin, then com/bririren,
        // then the application package.
        return ResourceBundle.getBundle(BUNDLE_NAME, BundleControl.getLibBundleControl());
    }

    private BundleGetter() {
    }

    private static final String BUNDLE_NAME = "framework";
}
