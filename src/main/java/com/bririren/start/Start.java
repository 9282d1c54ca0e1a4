package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.pst.entity.EpMail;
import com.bririren.pst.entity.EpTodo;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.DateConverter;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Starts the program on one application: {@code Start CODE} loads the settings, starts the
 * application-server stand-in when one is named, fills the session, opens the shell frame with its
 * desktop and calls the application of the code (class com.solrolin.app.&lt;code&gt;.&lt;CODE&gt;).
 */
public final class Start {

    private static final Log LOG = LogFactory.getLog(Start.class);

    public static final String SETTINGS_FILE_NAME = "solrolin.properties";

    public static final String SETTING_DB_URL = "db.url";
    public static final String SETTING_DB_USER = "db.user";
    public static final String SETTING_DB_PASSWORD = "db.password";
    public static final String SETTING_WS_URL = "ws.url";
    public static final String SETTING_WS_STANDIN = "ws.standin";
    public static final String SETTING_TRANSFER_WSDL = "transfer.wsdl";
    public static final String SETTING_TRANSFER_STANDIN = "transfer.standin";
    public static final String SETTING_RAE_URL = "rae.url";
    public static final String SETTING_RAE_STANDIN = "rae.standin";
    public static final String SETTING_SITE_NUM = "epb.siteNum";
    public static final String SETTING_ORG_ID = "epb.orgId";
    public static final String SETTING_LOC_ID = "epb.locId";
    public static final String SETTING_USER_ID = "epb.userId";
    public static final String SETTING_CHARSET = "epb.charset";
    public static final String SETTING_HOME_NAME = "epb.homeName";
    public static final String SETTING_LAUNCH_PATH = "epb.launchPath";

    private static final String STANDIN_START_METHOD = "start";
    private static final int ORACLE_DB_TYPE = 1;
    private static final String TODO_APP_CODE = "TODO";
    private static final String MAIL_APP_CODE = "MAIL";

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        // A missing or blank code ends the program with status 2 before any setting is read.
        if (args.length == 0 || args[0].trim().isEmpty()) {
            System.err.println("usage: Start CODE   (for example: Start ACCCHKLIST)");
            System.exit(2);
            return;
        }
        // Trimmed and upper-cased, so " acchklist " and "ACCCHKLIST" call the same application.
        final String appCode = args[0].trim().toUpperCase();
        // Runs on both paths below, so a run without a display also has its settings and session.
        prepare();

        // Without a display there is no shell frame or desktop. A null application ends with
        // status 1; otherwise main simply returns.
        if (GraphicsEnvironment.isHeadless()) {
            final EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication(appCode, new HashMap<String, Object>(), null);
            if (epbApplication == null) {
                System.exit(1);
            }
            return;
        }
        // The shell is built on the event dispatch thread, and main waits for it. An exception
        // thrown in openShell reaches main wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(new Runnable() {

            @Override
            public void run() {
                openShell(appCode);
            }
        });
    }

    /**
     * Everything before the shell opens: settings, stand-in, server address and session.
     */
    public static void prepare() {
        // Settings come first: every later step reads them back from the System properties.
        loadSettings();
        registerConverters();
        startStandIn();
        startTransferStandIn();
        startRaeStandIn();
        // Web service calls go to the address of the settings before anything else runs.
        EpbWebServiceConsumer.redirect(System.getProperty(SETTING_WS_URL));
        fillSharedObjects();
    }

    /**
     * A null set on a date or decimal property through the bean utilities stays null, as the code expects.
     */
    public static void registerConverters() {
        // These registrations are global to the bean utilities in this JVM. Because the default is
        // null, a value that cannot be converted becomes null instead of raising an error.
        ConvertUtils.register(new DateConverter(null), Date.class);
        ConvertUtils.register(new org.apache.commons.beanutils.converters.BigDecimalConverter(null), java.math.BigDecimal.class);
        ConvertUtils.register(new org.apache.commons.beanutils.converters.BigIntegerConverter(null), java.math.BigInteger.class);
    }

    /**
     * Puts the settings (the file in the working directory, else the one shipped with the program,
     * with defaults for keys neither has) into the System properties, leaving alone a key already
     * given with -D.
     */
    public static void loadSettings() {
        final Properties settings = new Properties();
        // A relative name, resolved against the working directory.
        final File workingDirectoryFile = new File(SETTINGS_FILE_NAME);
        try {
            // When this file exists, the shipped resource is not read at all. Keys the file lacks
            // fall to the defaults, not to the resource.
            if (workingDirectoryFile.isFile()) {
                final InputStream inputStream = new FileInputStream(workingDirectoryFile);
                try {
                    settings.load(inputStream);
                } finally {
                    inputStream.close();
                }
            } else {
                // The leading slash looks at the classpath root, not beside this class.
                final InputStream inputStream = Start.class.getResourceAsStream("/" + SETTINGS_FILE_NAME);
                // When there is no resource, only the defaults below apply.
                if (inputStream != null) {
                    try {
                        settings.load(inputStream);
                    } finally {
                        inputStream.close();
                    }
                }
            }
        } catch (IOException ex) {
            // Keys read before the error stay. Defaults still fill in the rest.
            LOG.error("error reading " + SETTINGS_FILE_NAME, ex);
        }
        final Properties defaults = getDefaultSettings();
        // A key present in the settings with an empty value keeps its empty value; the default is
        // not used for it.
        for (String key : defaults.stringPropertyNames()) {
            if (!settings.containsKey(key)) {
                settings.setProperty(key, defaults.getProperty(key));
            }
        }
        // The order of precedence is -D, then the file or resource, then the defaults.
        for (String key : settings.stringPropertyNames()) {
            if (System.getProperty(key) == null) {
                // Only file and default values are trimmed. A value given with -D is used exactly
                // as given.
                System.setProperty(key, settings.getProperty(key).trim());
            }
        }
    }

    private static Properties getDefaultSettings() {
        final Properties defaults = new Properties();
        // "~" is the user's home directory. MODE=Oracle fits the ORACLE_DB_TYPE set in the
        // session, and NON_KEYWORDS lets VALUE and INTERVAL be used as identifiers.
        defaults.setProperty(SETTING_DB_URL, "jdbc:h2:~/solrolin/solrolin;MODE=Oracle;NON_KEYWORDS=VALUE,INTERVAL");
        defaults.setProperty(SETTING_DB_USER, "sa");
        defaults.setProperty(SETTING_DB_PASSWORD, "");
        defaults.setProperty(SETTING_WS_URL, "http://127.0.0.1:18080/EPB_AP/EPB_AP");
        defaults.setProperty(SETTING_TRANSFER_WSDL, "http://127.0.0.1:18080/EPB_TRANS/EPB_TRANS?wsdl");
        defaults.setProperty(SETTING_SITE_NUM, "1");
        defaults.setProperty(SETTING_ORG_ID, "01");
        defaults.setProperty(SETTING_LOC_ID, "01");
        defaults.setProperty(SETTING_USER_ID, "ADMIN");
        defaults.setProperty(SETTING_CHARSET, "eng");
        defaults.setProperty(SETTING_HOME_NAME, "SOLROLIN");
        return defaults;
    }

    /**
     * Starts the application-server stand-in the setting ws.standin names (its static
     * start(String url)) at the address ws.url; nothing when the setting is empty.
     */
    public static void startStandIn() {
        final String standInClassName = System.getProperty(SETTING_WS_STANDIN);
        if (standInClassName == null || standInClassName.trim().isEmpty()) {
            return;
        }
        try {
            // The named class needs a public static start(String) method, since it is invoked with
            // a null target. Any failure, including a missing class or an exception inside start,
            // is only logged, and startup continues.
            Class.forName(standInClassName.trim()).getMethod(STANDIN_START_METHOD, String.class).invoke(null, System.getProperty(SETTING_WS_URL));
        } catch (Throwable throwable) {
            LOG.error("error starting the application-server stand-in " + standInClassName, throwable);
        }
    }

    /**
     * Starts the transfer-service stand-in the setting transfer.standin names at the address
     * transfer.wsdl; nothing when the setting is empty.
     */
    public static void startTransferStandIn() {
        final String standInClassName = System.getProperty(SETTING_TRANSFER_STANDIN);
        if (standInClassName == null || standInClassName.trim().isEmpty()) {
            return;
        }
        try {
            Class.forName(standInClassName.trim()).getMethod(STANDIN_START_METHOD, String.class).invoke(null, System.getProperty(SETTING_TRANSFER_WSDL));
        } catch (Throwable throwable) {
            LOG.error("error starting the transfer-service stand-in " + standInClassName, throwable);
        }
    }

    /**
     * Starts the repair-order-service stand-in the setting rae.standin names at the address
     * rae.url; nothing when the setting is empty.
     */
    public static void startRaeStandIn() {
        final String standInClassName = System.getProperty(SETTING_RAE_STANDIN);
        if (standInClassName == null || standInClassName.trim().isEmpty()) {
            return;
        }
        try {
            // rae.url has no default, so start receives null when the setting is absent.
            Class.forName(standInClassName.trim()).getMethod(STANDIN_START_METHOD, String.class).invoke(null, System.getProperty(SETTING_RAE_URL));
        } catch (Throwable throwable) {
            LOG.error("error starting the repair-order-service stand-in " + standInClassName, throwable);
        }
    }

    public static void fillSharedObjects() {
        // Fixed here, whatever database the db.url setting names.
        EpbSharedObjects.setDbType(ORACLE_DB_TYPE);
        EpbSharedObjects.setSiteNum(System.getProperty(SETTING_SITE_NUM));
        EpbSharedObjects.setOrgId(System.getProperty(SETTING_ORG_ID));
        EpbSharedObjects.setLocId(System.getProperty(SETTING_LOC_ID));
        EpbSharedObjects.setUserId(System.getProperty(SETTING_USER_ID));
        EpbSharedObjects.setCharset(System.getProperty(SETTING_CHARSET));
        EpbSharedObjects.setHomeName(System.getProperty(SETTING_HOME_NAME));
        EpbSharedObjects.setTransferWsdl(System.getProperty(SETTING_TRANSFER_WSDL));
        final String launchPath = System.getProperty(SETTING_LAUNCH_PATH);
        // A missing or blank launch path means the working directory.
        EpbSharedObjects.setApplicationLaunchPath(new File(launchPath == null || launchPath.trim().isEmpty() ? System.getProperty("user.dir") : launchPath.trim()));
    }

    /**
     * The shell frame with its desktop, registered before the application is called so it has a
     * desktop to open into; the frame is shown once the application is there.
     */
    private static void openShell(String appCode) {
        try {
            // If this fails, the default look and feel stays and the shell still opens.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            LOG.error("error setting look and feel", ex);
        }
        final JFrame frame = new JFrame(System.getProperty(SETTING_HOME_NAME) + " - " + appCode);
        final JDesktopPane desktopPane = new JDesktopPane();
        // Both are registered before the application is called, so it can open its windows on this
        // desktop.
        EpbSharedObjects.setApplicationDesktop(desktopPane);
        EpbSharedObjects.setShellFrame(frame);
        frame.getContentPane().add(desktopPane);
        frame.setJMenuBar(createShellMenuBar(desktopPane));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(1024, 768));
        // Packing gives the content pane its size, which the desktop copies below.
        frame.pack();
        // A null argument centres the frame on the screen.
        frame.setLocationRelativeTo(null);
        // The desktop gets its size from the frame, so the application's window can be fitted to it.
        desktopPane.setSize(frame.getContentPane().getSize());

        final Map<String, Object> parameters = new HashMap<String, Object>();
        final EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication(appCode, parameters, null);
        // The application did not start: the frame is disposed without ever being shown, and the
        // program ends with status 1.
        if (epbApplication == null) {
            frame.dispose();
            System.exit(1);
            return;
        }
        frame.setVisible(true);
    }

    /**
     * The shell's own menu: the user's to-do list in a window of the desktop, and a new mail.
     */
    private static JMenuBar createShellMenuBar(final JDesktopPane desktopPane) {
        final JMenu menu = new JMenu("Shell");
        final JMenuItem todoMenuItem = new JMenuItem("To-do list");
        todoMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Resizable, closable, maximizable and iconifiable. Each click opens a new window
                // with its own list and choices.
                final JInternalFrame internalFrame = new JInternalFrame("To-do list", true, true, true, true);
                internalFrame.getContentPane().add(createTodoList());
                internalFrame.pack();
                // An internal frame is not visible until it is added and setVisible is called.
                desktopPane.add(internalFrame);
                internalFrame.setVisible(true);
            }
        });
        menu.add(todoMenuItem);
        final JMenuItem mailMenuItem = new JMenuItem("New mail");
        mailMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                composeMail(null, MailCompositionView.OPEN_TYPE_NEW);
            }
        });
        menu.add(mailMenuItem);
        final JMenuBar menuBar = new JMenuBar();
        menuBar.add(menu);
        return menuBar;
    }

    /**
     * The session user's to-dos (EpTodoDBT): whose and of which period (the choices of TodoPanel)
     * above the enquiry of the to-dos.
     */
    public static JComponent createTodoList() {
        // Session values are read on each call, so every list uses the current session.
        final ApplicationHome applicationHome = new ApplicationHome(TODO_APP_CODE, EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        final TodoPanel todoPanel = new TodoPanel();
        final Enquiry enquiry = new Enquiry(new Block(EpTodo.class, EpTodoDBT.class));
        enquiry.addValueContext(applicationHome);
        // The to-do query reads whose and which period through this context.
        enquiry.addValueContext(todoPanel);
        final JComboBox todoTypeComboBox = new JComboBox(new String[] {"Mine", "My teams"});
        todoTypeComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // This only stores the index in the panel.
                todoPanel.setTodoType(todoTypeComboBox.getSelectedIndex());
            }
        });
        final JComboBox todoPeriodComboBox = new JComboBox(new String[] {"From today", "Last week", "Last month", "Any date"});
        todoPeriodComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                todoPanel.setTodoPeriod(todoPeriodComboBox.getSelectedIndex());
            }
        });
        final JPanel choicePanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        choicePanel.add(todoTypeComboBox);
        choicePanel.add(todoPeriodComboBox);
        final JPanel todoList = new JPanel(new BorderLayout());
        todoList.add(choicePanel, BorderLayout.NORTH);
        todoList.add(EnquiryViewBuilder.buildEnquiryView(enquiry, new Properties()), BorderLayout.CENTER);
        return todoList;
    }

    /**
     * Opens mail composition for the session user: a new mail (epMail null), or a reply, reply to
     * all or forward of epMail, or epMail itself recovered (MailCompositionView's open types).
     */
    public static void composeMail(EpMail epMail, int type) {
        final ApplicationHome applicationHome = new ApplicationHome(MAIL_APP_CODE, EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        MailCompositionView.showMailDialog(applicationHome, epMail, type);
    }
}
