package com.bririren.framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads and keeps the view settings (see PropertyUtility) of an application. The application's
 * own settings ship as the resource {@code <APPCODE>.config.properties} beside the application
 * class; a user's changes are kept per user and application in
 * {@code <user.home>/EPB9209/config/<userId>-<APPCODE>.properties} and override them. Missing
 * files give empty settings.
 */
public final class ConfigUtility {

    /**
     * The settings of the application, with the user's changes on top when withUserConfig is set.
     */
    public static Properties loadAppConfig(AbstractApplication application, boolean withUserConfig) {
        ApplicationHome applicationHome = application.getApplicationHome();
        // Without a home or an app code, the class's simple name serves as the app code.
        String appCode = applicationHome == null || applicationHome.getAppCode() == null ? application.getClass().getSimpleName() : applicationHome.getAppCode();
        synchronized (APPLICATION_CLASSES) {
            // Registered so loadAppOnlyConfig can find the resource by code; a code never
            // registered gives empty settings. The last class registered under a code wins.
            APPLICATION_CLASSES.put(appCode, application.getClass());
        }
        Properties config = loadAppOnlyConfig(appCode);
        // The user file is named after the user id, so it is read only when there is a home.
        if (withUserConfig && applicationHome != null) {
            config.putAll(loadUserConfig(applicationHome.getUserId(), appCode));
        }
        return config;
    }

    /**
     * The settings the application ships with, without the user's changes.
     */
    public static Properties loadAppOnlyConfig(String appCode) {
        Properties config = new Properties();
        Class applicationClass;
        synchronized (APPLICATION_CLASSES) {
            applicationClass = APPLICATION_CLASSES.get(appCode);
        }
        if (applicationClass == null) {
            return config;
        }
        // A relative name, looked up in the application class's package.
        InputStream inputStream = applicationClass.getResourceAsStream(appCode + APP_CONFIG_SUFFIX);
        if (inputStream == null) {
            return config;
        }
        try {
            config.load(inputStream);
        } catch (IOException ex) {
            LOG.error("error loading app config", ex);
        } finally {
            close(inputStream);
        }
        return config;
    }

    /**
     * The settings of the application the block belongs to (found through its application home),
     * with the user's changes.
     */
    public static Properties loadBlockConfig(Block block) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(block.getValueContexts());
        // A block with no application home gets empty settings, shipped ones included.
        if (applicationHome == null) {
            return new Properties();
        }
        Properties config = loadAppOnlyConfig(applicationHome.getAppCode());
        // User settings override the shipped ones.
        config.putAll(loadUserConfig(applicationHome.getUserId(), applicationHome.getAppCode()));
        return config;
    }

    /**
     * The settings of the blocks of a document (the top block and its sub blocks).
     */
    public static Properties loadBlocksConfig(Block topBlock) {
        return loadBlockConfig(topBlock);
    }

    /**
     * Keeps the block's settings from the given config as the user's: the user's earlier settings
     * of the block are replaced, those of other blocks kept.
     */
    public static void updateUserConfig(Block block, Properties config) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(block.getValueContexts());
        // Without an application home nothing is stored.
        if (applicationHome == null) {
            return;
        }
        // The dot keeps similar names apart: for block "order", "order.width" belongs to it and
        // "orderLine.width" does not.
        String prefix = block.getEffectiveName() + ".";
        Properties userConfig = loadUserConfig(applicationHome.getUserId(), applicationHome.getAppCode());
        // stringPropertyNames gives a separate set, so removing from userConfig while looping is
        // allowed.
        for (String key : userConfig.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                userConfig.remove(key);
            }
        }
        for (String key : config.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                userConfig.setProperty(key, config.getProperty(key));
            }
        }
        File userConfigFile = getUserConfigFile(applicationHome.getUserId(), applicationHome.getAppCode());
        File folder = userConfigFile.getParentFile();
        // When the folder can not be made, nothing is written and the old file stays.
        if (!folder.exists() && !folder.mkdirs()) {
            LOG.error("can not create config folder: " + folder);
            return;
        }
        OutputStream outputStream = null;
        try {
            // The whole file is rewritten; a failed write is only logged.
            outputStream = new FileOutputStream(userConfigFile);
            userConfig.store(outputStream, null);
        } catch (IOException ex) {
            LOG.error("error storing user config", ex);
        } finally {
            close(outputStream);
        }
    }

    /**
     * Whether the user may change view settings.
     */
    public static boolean isConfigAllowed() {
        return true;
    }

    private static Properties loadUserConfig(String userId, String appCode) {
        Properties userConfig = new Properties();
        File userConfigFile = getUserConfigFile(userId, appCode);
        // A missing file, or a folder at that path, gives empty settings.
        if (!userConfigFile.isFile()) {
            return userConfig;
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(userConfigFile);
            userConfig.load(inputStream);
        } catch (IOException ex) {
            LOG.error("error loading user config", ex);
        } finally {
            close(inputStream);
        }
        return userConfig;
    }

    private static File getUserConfigFile(String userId, String appCode) {
        File folder = new File(new File(System.getProperty(USER_HOME_PROPERTY), Block.EPB_TEMP_FOLER_NAME), CONFIG_FOLDER_NAME);
        return new File(folder, FileUtility.smoothFileName(userId + "-" + appCode) + USER_CONFIG_SUFFIX);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ex) {
            LOG.error("error closing", ex);
        }
    }

    private ConfigUtility() {
    }

    private static final Log LOG = LogFactory.getLog(ConfigUtility.class);
    private static final String APP_CONFIG_SUFFIX = ".config.properties";
    private static final String USER_CONFIG_SUFFIX = ".properties";
    private static final String USER_HOME_PROPERTY = "user.home";
    private static final String CONFIG_FOLDER_NAME = "config";
    private static final Map<String, Class> APPLICATION_CLASSES = new HashMap<String, Class>();
}
