package com.bririren.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Finds the texts of a bundle named by a short base name (the application code in lower case, or
 * a library name) in properties files (UTF-8) shipped beside the classes that use them:
 * {@code com/solrolin/app/<name>/<name>.properties}, {@code com/solrolin/<name>/<name>.properties},
 * {@code com/bririren/<name>/<name>.properties} or {@code <name>.properties} (the first found; the
 * application control looks in the application's package first, the library control last);
 * a file for the default locale ({@code <name>_<language>[_<country>].properties}) overrides
 * the plain one. A key no file holds is answered with the key itself, so a missing file or text
 * never stops the caller.
 */
public final class BundleControl extends ResourceBundle.Control {

    public static ResourceBundle.Control getAppBundleControl() {
        return APP_BUNDLE_CONTROL;
    }

    public static ResourceBundle.Control getLibBundleControl() {
        return LIB_BUNDLE_CONTROL;
    }

    @Override
    public List<String> getFormats(String baseName) {
        return FORMAT_PROPERTIES;
    }

    @Override
    public List<Locale> getCandidateLocales(String baseName, Locale locale) {
        // One bundle for every locale; the locale files are layered inside newBundle.
        return Collections.singletonList(Locale.ROOT);
    }

    /**
     * No fallback locale, so ResourceBundle never tries again with the default locale; the ROOT
     * bundle already layers it in.
     */
    @Override
    public Locale getFallbackLocale(String baseName, Locale locale) {
        return null;
    }

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload) throws IllegalAccessException, InstantiationException, IOException {
        // A null loader falls back to the loader of this class.
        ClassLoader effectiveLoader = loader == null ? BundleControl.class.getClassLoader() : loader;
        Properties properties = new Properties();
        Locale defaultLocale = Locale.getDefault();
        for (String path : getPaths(baseName)) {
            // Later loads overwrite earlier keys, so the most specific file wins for each key.
            // Keys found only in the plain file stay. Example: for en_US, name.properties, then
            // name_en.properties, then name_en_US.properties.
            boolean found = load(properties, effectiveLoader, path + ".properties");
            if (!defaultLocale.getLanguage().isEmpty()) {
                found |= load(properties, effectiveLoader, path + "_" + defaultLocale.getLanguage() + ".properties");
                if (!defaultLocale.getCountry().isEmpty()) {
                    found |= load(properties, effectiveLoader, path + "_" + defaultLocale.getLanguage() + "_" + defaultLocale.getCountry() + ".properties");
                }
            }
            // The search stops at the first path with any of its files; files under later paths
            // are never merged in.
            if (found) {
                break;
            }
        }
        // A bundle is returned even when nothing was found, so getBundle never fails for lack of
        // files.
        return new KeyFallbackBundle(properties);
    }

    private List<String> getPaths(String baseName) {
        // A base name with a dot or slash is taken as a path by itself, "a.b.c" giving only
        // "a/b/c"; a plain name is tried in the package order below.
        String name = baseName.replace('.', '/');
        String shortName = name.substring(name.lastIndexOf('/') + 1);
        List<String> paths = new ArrayList<String>();
        if (name.indexOf('/') >= 0) {
            paths.add(name);
        } else {
            String appPath = APP_PACKAGE_PATH + shortName + "/" + shortName;
            if (!library) {
                paths.add(appPath);
            }
            paths.add(LIB_PACKAGE_PATH + shortName + "/" + shortName);
            paths.add(FRAMEWORK_PACKAGE_PATH + shortName + "/" + shortName);
            if (library) {
                paths.add(appPath);
            }
            paths.add(shortName);
        }
        return paths;
    }

    private static boolean load(Properties properties, ClassLoader loader, String resourceName) {
        InputStream inputStream = loader.getResourceAsStream(resourceName);
        if (inputStream == null) {
            return false;
        }
        try {
            Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            properties.load(reader);
            reader.close();
            return true;
        } catch (IOException ex) {
            LOG.error("error loading " + resourceName, ex);
            return false;
        }
    }

    private BundleControl(boolean library) {
        this.library = library;
    }

    /**
     * Answers a key it does not hold with the key itself.
     */
    private static final class KeyFallbackBundle extends ResourceBundle {

        KeyFallbackBundle(Properties properties) {
            this.properties = properties;
        }

        @Override
        protected Object handleGetObject(String key) {
            String value = properties.getProperty(key);
            // Returning the key means getString never throws for a missing text.
            return value == null ? key : value;
        }

        @Override
        public Enumeration<String> getKeys() {
            // Only the keys of the files loaded here; this bundle has no parent.
            List<String> keys = new ArrayList<String>();
            for (Object key : properties.keySet()) {
                keys.add((String) key);
            }
            return Collections.enumeration(keys);
        }

        private final Properties properties;
    }

    private static final Log LOG = LogFactory.getLog(BundleControl.class);
    private static final String APP_PACKAGE_PATH = "com/solrolin/app/";
    private static final String LIB_PACKAGE_PATH = "com/solrolin/";
    private static final String FRAMEWORK_PACKAGE_PATH = "com/bririren/";
    private static final BundleControl APP_BUNDLE_CONTROL = new BundleControl(false);
    private static final BundleControl LIB_BUNDLE_CONTROL = new BundleControl(true);
    private final boolean library;
}
