package com.bririren.start;

import com.bririren.framework.FormItem;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * What the application tests share: a new in-memory database for each test class, the settings and
 * session as the start fills them, the application-server stand-in on a free port of this machine,
 * and the application opened by its code as the start opens it, headless, with the ways a user
 * reaches its criteria, buttons and result table.
 */
public final class ApplicationTestSupport {

    private static String applicationServerUrl;

    private static Thread dialogAnswerer;

    private static final List<String> dialogMessages = new ArrayList<String>();

    private ApplicationTestSupport() {
    }

    /**
     * Points the program at a new in-memory database (made from the shipped schema and seed when
     * first used) and fills the settings and session as the start does.
     */
    public static void openDatabase(String name) throws Exception {
        startAnsweringDialogs();
        final String url = "jdbc:h2:mem:" + name + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE,INTERVAL";
        System.setProperty(Start.SETTING_DB_URL, url);
        final Connection previous = LocalPersistence.getSharedConnection();
        if (!url.startsWith(previous.getMetaData().getURL() + ";")) {
            // the database of the test class before is dropped with its last connection
            final java.sql.Statement statement = previous.createStatement();
            statement.execute("SHUTDOWN");
            statement.close();
            previous.close();
        }
        Start.loadSettings();
        Start.registerConverters();
        Start.fillSharedObjects();
        LocalPersistence.getSharedConnection();
    }

    /**
     * Answers each message dialog the program shows (on a display: tests run under a virtual
     * one) with its first option, Yes or OK, as a user who goes ahead, and keeps its message.
     */
    private static synchronized void startAnsweringDialogs() {
        if (dialogAnswerer != null || GraphicsEnvironment.isHeadless()) {
            return;
        }
        dialogAnswerer = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(50);
                        SwingUtilities.invokeAndWait(new Runnable() {
                            @Override
                            public void run() {
                                for (Window window : Window.getWindows()) {
                                    if (window instanceof JDialog && window.isShowing()) {
                                        final List<JOptionPane> optionPanes = components(window, JOptionPane.class);
                                        for (JOptionPane optionPane : optionPanes) {
                                            final Object message = optionPane.getMessage();
                                            synchronized (dialogMessages) {
                                                dialogMessages.add(message instanceof Object[] ? String.valueOf(((Object[]) message)[0]) : String.valueOf(message));
                                            }
                                            final String inputAnswer = optionPane.getWantsInput() ? inputAnswers.poll() : null;
                                            if (inputAnswer != null) {
                                                components(optionPane, javax.swing.JTextField.class).get(0).setText(inputAnswer);
                                            }
                                            // the first option (or the one asked for by whenOptionShows), not a button of the message (an error's trace scrolls, a chooser has boxes)
                                            final List<Object> parts = message instanceof Object[] ? java.util.Arrays.asList((Object[]) message) : java.util.Collections.singletonList(message);
                                            AbstractButton answer = null;
                                            for (AbstractButton button : components(optionPane, AbstractButton.class)) {
                                                boolean ofMessage = button.getText() == null || button.getText().length() == 0; // an input's drop-down arrow
                                                for (Object part : parts) {
                                                    ofMessage |= part instanceof Component && SwingUtilities.isDescendingFrom(button, (Component) part);
                                                }
                                                if (!ofMessage && (answer == null || button.getText().equals(optionAnswers.peek()))) {
                                                    answer = button;
                                                }
                                            }
                                            if (answer != null) {
                                                if (answer.getText().equals(optionAnswers.peek())) {
                                                    optionAnswers.poll();
                                                }
                                                answer.doClick();
                                            }
                                        }
                                        final DialogHandler dialogHandler = optionPanes.isEmpty() ? dialogHandlers.poll() : null;
                                        if (dialogHandler != null) {
                                            try {
                                                dialogHandler.handle((JDialog) window);
                                            } catch (Exception ex) {
                                                window.dispose();
                                                throw new IllegalStateException(ex);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    } catch (InterruptedException ex) {
                        return;
                    } catch (Exception ex) {
                        // an option or handler that fails fails its own test; later dialogs are
                        // still answered, as the event thread goes on after a failure
                        ex.printStackTrace();
                    }
                }
            }
        }, "dialog answerer");
        dialogAnswerer.setDaemon(true);
        dialogAnswerer.start();
    }

    /**
     * What a test does in a dialog of the program's own (not a message) when it shows: fills it
     * and closes it, as a user would.
     */
    public interface DialogHandler {

        void handle(JDialog dialog) throws Exception;
    }

    private static final java.util.Queue<DialogHandler> dialogHandlers = new java.util.concurrent.ConcurrentLinkedQueue<DialogHandler>();

    /**
     * The next dialog of the program's own that shows is handed to the handler.
     */
    public static void whenDialogShows(DialogHandler dialogHandler) {
        dialogHandlers.add(dialogHandler);
    }

    /**
     * A step of a test (a click that opens a picker).
     */
    public interface Step {

        void run() throws Exception;
    }

    /**
     * What a test does in a picker (its content pane) once it shows.
     */
    public interface PickerSteps {

        void pick(Container picker) throws Exception;
    }

    /**
     * Opens a picker by the opening step and works it by the steps from a thread of their own once
     * it shows, as a user works a pick list that fills on the event thread; a step that fails
     * closes the picker and fails the test.
     */
    public static void pick(Step opening, final PickerSteps steps) throws Exception {
        final Throwable[] failure = new Throwable[1];
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            steps.pick(dialog.getContentPane());
                        } catch (Throwable throwable) {
                            failure[0] = throwable;
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        opening.run();
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    private static final java.util.Queue<String> inputAnswers = new java.util.concurrent.ConcurrentLinkedQueue<String>();

    /**
     * The next input prompt that shows is answered with the value typed into it (else it keeps
     * the value it offers).
     */
    public static void whenInputShows(String value) {
        inputAnswers.add(value);
    }

    private static final java.util.Queue<String> optionAnswers = new java.util.concurrent.ConcurrentLinkedQueue<String>();

    /**
     * The next message dialog that offers the option of the text (Cancel, No) is answered with it,
     * as a user who holds back.
     */
    public static void whenOptionShows(String option) {
        optionAnswers.add(option);
    }

    /**
     * The messages of the dialogs answered since the last call.
     */
    public static List<String> dialogMessages() {
        synchronized (dialogMessages) {
            final List<String> messages = new ArrayList<String>(dialogMessages);
            dialogMessages.clear();
            return messages;
        }
    }

    /**
     * Publishes the application-server stand-in once for all tests, on a free port of this machine,
     * and sends the program's web service calls there.
     */
    public static synchronized void startApplicationServer() throws Exception {
        if (applicationServerUrl == null) {
            final ServerSocket serverSocket = new ServerSocket(0);
            final int port = serverSocket.getLocalPort();
            serverSocket.close();
            applicationServerUrl = "http://127.0.0.1:" + port + "/EPB_AP/EPB_AP";
            System.setProperty(Start.SETTING_WS_URL, applicationServerUrl);
            System.setProperty(Start.SETTING_WS_STANDIN, "stubs.appserver.EpbApplicationServerStandIn");
            Start.startStandIn();
        }
        EpbWebServiceConsumer.redirect(applicationServerUrl);
    }

    public static int execute(String sql, Object... parameters) throws Exception {
        final Connection connection = LocalPersistence.getSharedConnection();
        final PreparedStatement statement = connection.prepareStatement(sql);
        try {
            LocalPersistence.setParameters(statement, parameters);
            final int count = statement.executeUpdate();
            if (!connection.getAutoCommit()) {
                connection.commit();
            }
            return count;
        } finally {
            statement.close();
        }
    }

    /**
     * The rows of the query, each a list of its columns as strings (null stays null).
     */
    public static List<List<String>> query(String sql, Object... parameters) throws Exception {
        final PreparedStatement statement = LocalPersistence.getSharedConnection().prepareStatement(sql);
        try {
            LocalPersistence.setParameters(statement, parameters);
            final ResultSet resultSet = statement.executeQuery();
            final List<List<String>> rows = new ArrayList<List<String>>();
            while (resultSet.next()) {
                final List<String> row = new ArrayList<String>();
                for (int column = 1; column <= resultSet.getMetaData().getColumnCount(); column++) {
                    final Object value = resultSet.getObject(column);
                    row.add(value == null ? null : value instanceof java.math.BigDecimal ? ((java.math.BigDecimal) value).stripTrailingZeros().toPlainString() : value.toString());
                }
                rows.add(row);
            }
            resultSet.close();
            return rows;
        } finally {
            statement.close();
        }
    }

    public static EpbApplication open(String appCode) throws Exception {
        return open(appCode, new HashMap<String, Object>());
    }

    /**
     * Calls the application of the code as the start does, on the event thread, and lays its view
     * out as a shown window of 1200 by 800 would be.
     */
    public static EpbApplication open(final String appCode, final Map<String, Object> parameters) throws Exception {
        final EpbApplication[] application = new EpbApplication[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                application[0] = EpbApplicationUtility.callEpbApplication(appCode, parameters, null);
            }
        });
        if (application[0] == null) {
            throw new AssertionError("no application " + appCode);
        }
        final Container view = application[0].getApplicationView();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                view.setSize(1200, 800);
                layOut(view);
            }
        });
        return application[0];
    }

    /**
     * Waits (up to ten seconds) while a block is still loading its rows, as a user waits for a
     * document's lines to show before working on it: a block refuses edits while its buffering
     * thread runs, and the document's Save is disabled from the start of a block's load to its
     * end. What the event thread has queued (a load it starts, the end of one) is done first.
     */
    private static void waitForLoading() throws Exception {
        final long end = System.currentTimeMillis() + 10000;
        boolean loading = !SwingUtilities.isEventDispatchThread();
        while (loading && System.currentTimeMillis() < end) {
            onEventThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            loading = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof com.bririren.framework.BufferingThread) {
                    thread.join(Math.max(1, end - System.currentTimeMillis()));
                    loading = true;
                }
            }
        }
    }

    public static void onEventThread(Runnable runnable) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            SwingUtilities.invokeAndWait(runnable);
        }
    }

    /**
     * Lays the view out as a shown window would be, so that a table reads the rows that fall into
     * its visible part.
     */
    public static void layOut(Container container) {
        container.doLayout();
        for (Component component : container.getComponents()) {
            if (component instanceof Container) {
                layOut((Container) component);
            }
        }
    }

    /**
     * Types the value into the row of the field in the criteria tables (field name, key word,
     * value), as a user fills a criterion.
     */
    public static void type(final Container view, final String fieldName, final String value) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    final TableModel model = table.getModel();
                    if (model.getColumnCount() < 3) {
                        continue;
                    }
                    for (int row = 0; row < model.getRowCount(); row++) {
                        if (fieldName.equals(String.valueOf(model.getValueAt(row, 0)))) {
                            model.setValueAt(value, row, 2);
                        }
                    }
                }
            }
        });
    }

    /**
     * Clicks the first button (or menu item) whose text, action command, tool tip or action name is
     * the text.
     */
    public static void click(final Container view, final String text) throws Exception {
        waitForLoading();
        final AbstractButton button = button(view, text);
        // a user waits for the button to be enabled (Save once the new row's defaults are in)
        for (int i = 0; i < 50 && !button.isEnabled(); i++) {
            Thread.sleep(100);
        }
        onEventThread(new Runnable() {
            @Override
            public void run() {
                button.doClick();
            }
        });
    }

    /**
     * The button or menu item of the text among the view's components, the menus of its menu bars
     * and the pop-up menus of its block tables (the shown one first).
     */
    public static AbstractButton button(Container view, String text) {
        final List<AbstractButton> buttons = components(view, AbstractButton.class);
        for (Component component : components(view, Component.class)) {
            if ("BlockTableView".equals(component.getClass().getSimpleName())) {
                try {
                    final java.lang.reflect.Method getPopupMenu = component.getClass().getMethod("getPopupMenu");
                    getPopupMenu.setAccessible(true);
                    buttons.addAll(components((Container) getPopupMenu.invoke(component), AbstractButton.class));
                } catch (ReflectiveOperationException ex) {
                    throw new AssertionError(ex);
                }
            }
        }
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i) instanceof JMenu) {
                buttons.addAll(components(((JMenu) buttons.get(i)).getPopupMenu(), AbstractButton.class));
            }
        }
        AbstractButton found = null;
        for (AbstractButton button : buttons) {
            if (text.equals(button.getText()) || text.equals(button.getActionCommand()) || text.equals(button.getToolTipText())
                    || button.getAction() != null && text.equals(button.getAction().getValue(javax.swing.Action.NAME))) {
                if (button.isShowing()) {
                    return button; // on a window, the one shown, not a hidden one of the same name
                }
                found = found == null ? button : found;
            }
        }
        if (found == null) {
            throw new AssertionError("no button " + text);
        }
        return found;
    }

    /**
     * Selects the row of the table whose column of the header holds the value, as a user clicks
     * it.
     */
    public static void select(final Container view, final String header, final String value) throws Exception {
        final boolean[] selected = new boolean[1];
        // waits up to ten seconds for the row (a block reloading after a save)
        for (int i = 0; i < 100 && !selected[0]; i++) {
            if (i > 0) {
                Thread.sleep(100);
            }
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    for (JTable table : components(view, JTable.class)) {
                        for (int column = 0; column < table.getColumnCount(); column++) {
                            if (header.equals(table.getColumnModel().getColumn(column).getHeaderValue())) {
                                for (int row = 0; row < table.getRowCount(); row++) {
                                    if (value.equals(String.valueOf(table.getValueAt(row, column)))) {
                                        table.setRowSelectionInterval(row, row);
                                        selected[0] = true;
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        if (!selected[0]) {
            throw new AssertionError("no row " + header + " " + value);
        }
    }

    /**
     * The values of the column whose header is the name, in every table of the view, once a search
     * has filled them (waits up to ten seconds for at least the number of rows asked).
     */
    public static List<String> column(final Container view, final String header, int rowsAtLeast) throws Exception {
        final List<String> values = new ArrayList<String>();
        for (int i = 0; i < 100 && (values.size() < rowsAtLeast || values.contains("null")); i++) {
            Thread.sleep(100);
            values.clear();
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    layOut(view);
                    for (JTable table : components(view, JTable.class)) {
                        for (int column = 0; column < table.getColumnCount(); column++) {
                            if (header.equals(table.getColumnModel().getColumn(column).getHeaderValue())) {
                                for (int row = 0; row < table.getRowCount(); row++) {
                                    values.add(String.valueOf(table.getValueAt(row, column)));
                                }
                            }
                        }
                    }
                }
            });
        }
        return values;
    }

    /**
     * Enters the value into the form field of the name (a block's form view, the head of a
     * document), as a user types it into the field's cell.
     */
    public static void fill(final Container view, final String fieldName, final Object value) throws Exception {
        final boolean[] filled = new boolean[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    final TableModel model = table.getModel();
                    for (int row = 0; row < model.getRowCount(); row++) {
                        for (int column = 1; column < model.getColumnCount(); column += 2) {
                            final Object item = model.getValueAt(row, column);
                            if (item instanceof FormItem && fieldName.equals(((FormItem) item).getPropertyDescriptor().getName()) && model.isCellEditable(row, column)) {
                                model.setValueAt(value, row, column);
                                filled[0] = true;
                            }
                        }
                    }
                }
            }
        });
        if (!filled[0]) {
            throw new AssertionError("no editable field " + fieldName);
        }
    }

    /**
     * The bean that the form field of the name shows (the header's, for a header field), or null.
     */
    public static Object formBean(final Container view, final String fieldName) throws Exception {
        final Object[] bean = new Object[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    final TableModel model = table.getModel();
                    for (int row = 0; row < model.getRowCount() && bean[0] == null; row++) {
                        for (int column = 1; column < model.getColumnCount(); column += 2) {
                            final Object item = model.getValueAt(row, column);
                            if (item instanceof FormItem && fieldName.equals(((FormItem) item).getPropertyDescriptor().getName())) {
                                bean[0] = ((FormItem) item).getValuesBean();
                            }
                        }
                    }
                }
            }
        });
        return bean[0];
    }

    public static <T> List<T> components(Container container, Class<T> type) {
        final List<T> found = new ArrayList<T>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(components((Container) component, type));
            }
        }
        return found;
    }

    /**
     * Selects the row of the first table that has a column whose header is the name, as a user
     * clicks a row of the result, so that the sub blocks load that row's lines.
     */
    public static void select(final Container view, final String header, final int row) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        if (header.equals(table.getColumnModel().getColumn(column).getHeaderValue())) {
                            table.setRowSelectionInterval(row, row);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Clicks the enabled button whose action has the name (tool bar buttons show only an icon), the
     * first one when several blocks offer it, as a user clicks it; waits up to ten seconds for the
     * action to be enabled.
     */
    public static void clickAction(final Container view, final String name) throws Exception {
        waitForLoading();
        final boolean[] clicked = new boolean[1];
        for (int i = 0; i < 100 && !clicked[0]; i++) {
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    for (AbstractButton button : components(view, AbstractButton.class)) {
                        if (button.isEnabled() && button.getAction() != null && name.equals(button.getAction().getValue(javax.swing.Action.NAME))) {
                            button.doClick();
                            clicked[0] = true;
                            return;
                        }
                    }
                }
            });
            if (!clicked[0]) {
                Thread.sleep(100);
            }
        }
        if (!clicked[0]) {
            throw new AssertionError("no enabled action " + name);
        }
    }

    /**
     * Types the value into the cell of the row under the column whose header is the name, in the
     * last table that has that column (in a document, the lines come after the header), as a user
     * edits a line once the lines show: it waits up to three seconds for the line to be read (a
     * cell of it shown).
     */
    public static void setCell(final Container view, final String header, final int row, final Object value) throws Exception {
        waitForLoading();
        final boolean[] set = new boolean[1];
        for (int attempt = 0; attempt < 30 && !set[0]; attempt++) {
            final boolean lastAttempt = attempt == 29;
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    final List<JTable> tables = components(view, JTable.class);
                    for (int i = tables.size() - 1; i >= 0; i--) {
                        final JTable table = tables.get(i);
                        for (int column = 0; column < table.getColumnCount(); column++) {
                            if (header.equals(table.getColumnModel().getColumn(column).getHeaderValue()) && row < table.getRowCount()) {
                                if (lastAttempt || isRead(table, row)) {
                                    table.setValueAt(value, row, column);
                                    set[0] = true;
                                }
                                return;
                            }
                        }
                    }
                    if (lastAttempt) {
                        throw new AssertionError("no cell " + header + " " + row);
                    }
                }
            });
            if (!set[0]) {
                Thread.sleep(100);
            }
        }
    }

    /** Whether the row of the table shows a value in any cell, that is, its line has been read. */
    private static boolean isRead(final JTable table, final int row) {
        for (int column = 0; column < table.getColumnCount(); column++) {
            try {
                if (table.getValueAt(row, column) != null) {
                    return true;
                }
            } catch (RuntimeException notReadYet) {
                return false;
            }
        }
        return false;
    }

    /**
     * Puts the value, of the criterion's own type (a number, a date), into the row of the field in
     * the criteria tables, as the criteria editor hands over what a user types there.
     */
    public static void typeValue(final Container view, final String fieldName, final Object value) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    final TableModel model = table.getModel();
                    if (model.getColumnCount() < 3) {
                        continue;
                    }
                    for (int row = 0; row < model.getRowCount(); row++) {
                        if (fieldName.equals(String.valueOf(model.getValueAt(row, 0)))) {
                            model.setValueAt(value, row, 2);
                        }
                    }
                }
            }
        });
    }

    /**
     * Edits a cell of a master's table as a user does: selects the row in the table showing the
     * column of the header, clicks Edit to lock it, and types the value into the cell.
     */
    public static void editCell(final Container view, final String header, final int row, final Object value) throws Exception {
        select(view, header, row);
        click(view, "Edit");
        setCell(view, header, row, value);
    }

    /**
     * Starts a real FTP server (Apache FtpServer) on a free port of this machine, with one user who
     * may write in the home folder; ftpAddress tells where it listens. The caller stops it.
     */
    public static org.apache.ftpserver.FtpServer startFtpServer(java.io.File home, String user, String password) throws Exception {
        final ServerSocket serverSocket = new ServerSocket(0);
        final int port = serverSocket.getLocalPort();
        serverSocket.close();
        return startFtpServer(home, user, password, port);
    }

    /**
     * The same FTP server on the port given.
     */
    public static org.apache.ftpserver.FtpServer startFtpServer(java.io.File home, String user, String password, int port) throws Exception {
        final org.apache.ftpserver.FtpServerFactory serverFactory = new org.apache.ftpserver.FtpServerFactory();
        final org.apache.ftpserver.listener.ListenerFactory listenerFactory = new org.apache.ftpserver.listener.ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        listenerFactory.setPort(port);
        serverFactory.addListener("default", listenerFactory.createListener());
        final org.apache.ftpserver.usermanager.impl.BaseUser baseUser = new org.apache.ftpserver.usermanager.impl.BaseUser();
        baseUser.setName(user);
        baseUser.setPassword(password);
        baseUser.setHomeDirectory(home.getAbsolutePath());
        baseUser.setAuthorities(java.util.Collections.<org.apache.ftpserver.ftplet.Authority>singletonList(new org.apache.ftpserver.usermanager.impl.WritePermission()));
        serverFactory.getUserManager().save(baseUser);
        final org.apache.ftpserver.FtpServer ftpServer = serverFactory.createServer();
        ftpServer.start();
        return ftpServer;
    }

    /**
     * The address of the FTP server: "127.0.0.1:port".
     */
    public static String ftpAddress(org.apache.ftpserver.FtpServer ftpServer) {
        return "127.0.0.1:" + ((org.apache.ftpserver.impl.DefaultFtpServer) ftpServer).getListener("default").getPort();
    }

    /**
     * Selects the tab of the title in the view's first tabbed pane (a document's lines) as a user
     * does, and returns what it shows.
     */
    public static Container tab(final Container view, final String title) throws Exception {
        final javax.swing.JTabbedPane tabs = components(view, javax.swing.JTabbedPane.class).get(0);
        onEventThread(() -> tabs.setSelectedIndex(tabs.indexOfTab(title)));
        return (Container) tabs.getSelectedComponent();
    }

    /**
     * The table of the reports that a report dialog lists, once they have loaded on a thread of
     * their own (waits up to ten seconds).
     */
    public static JTable reportTable(Container dialog) throws Exception {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(200);
            for (JTable table : components(dialog, JTable.class)) {
                if (table.getRowCount() > 0) {
                    return table;
                }
            }
        }
        throw new AssertionError("no reports listed");
    }

    /**
     * Clicks the enabled button whose action has the name as a user does (clickAction) and returns
     * the view of the application that the click opened on the shell's desktop (a desktop of 1200 by 800 stands in when the test has
     * none); waits up to ten seconds for it.
     */
    public static Container clickAndOpen(final Container view, final String text) throws Exception {
        return opened(() -> clickAction(view, text));
    }

    /**
     * Clicks the item of the text in the menu of a button as a user does (clickMenuItem) and
     * returns the view of the application that the click opened, as clickAndOpen.
     */
    public static Container clickMenuItemAndOpen(final Container view, final String buttonText, final String itemText) throws Exception {
        return opened(() -> clickMenuItem(view, buttonText, itemText));
    }

    /**
     * Runs the step and returns the view of the application that it opened on the shell's desktop,
     * as clickAndOpen.
     */
    public static Container opened(Step click) throws Exception {
        final List<javax.swing.JInternalFrame> before = new ArrayList<javax.swing.JInternalFrame>();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                if (com.solrolin.epbfrw.EpbSharedObjects.getApplicationDesktop() == null) {
                    final javax.swing.JDesktopPane desktop = new javax.swing.JDesktopPane();
                    desktop.setSize(1200, 800);
                    com.solrolin.epbfrw.EpbSharedObjects.setApplicationDesktop(desktop);
                }
                before.addAll(java.util.Arrays.asList(com.solrolin.epbfrw.EpbSharedObjects.getApplicationDesktop().getAllFrames()));
            }
        });
        click.run();
        final Container[] opened = new Container[1];
        for (int i = 0; i < 100 && opened[0] == null; i++) {
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    for (javax.swing.JInternalFrame frame : com.solrolin.epbfrw.EpbSharedObjects.getApplicationDesktop().getAllFrames()) {
                        if (!before.contains(frame)) {
                            opened[0] = frame.getContentPane();
                            opened[0].setSize(1200, 800);
                            layOut(opened[0]);
                        }
                    }
                }
            });
            if (opened[0] == null) {
                Thread.sleep(100);
            }
        }
        if (opened[0] == null) {
            throw new AssertionError("no application opened");
        }
        return opened[0];
    }


    /**
     * Ticks the box of the multi-selection column (a transfer's or copy's pick list) on the row
     * whose column of the header holds the value, as a user checks a row to bring in.
     */
    public static void check(final Container view, final String header, final String value) throws Exception {
        final boolean[] checked = new boolean[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                final List<JTable> tables = components(view, JTable.class);
                for (JTable table : tables) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        if (header.equals(table.getColumnModel().getColumn(column).getHeaderValue())) {
                            for (int row = 0; row < table.getRowCount(); row++) {
                                if (value.equals(String.valueOf(table.getValueAt(row, column)))) {
                                    for (JTable rowHeader : tables) {
                                        final TableModel model = rowHeader.getModel();
                                        if (model.getRowCount() == table.getRowCount() && model.getColumnCount() > 1
                                                && model.getValueAt(row, 1) instanceof Boolean && model.isCellEditable(row, 1)) {
                                            model.setValueAt(Boolean.TRUE, row, 1);
                                            checked[0] = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        if (!checked[0]) {
            throw new AssertionError("no row to check " + header + " " + value);
        }
    }

    /**
     * Drops down the menu of a button (a block's Functions, an enquiry's Copy From) and clicks the
     * item of the text in it, as a user does. Waits up to ten seconds for the item to be enabled (a
     * document's head still loading).
     */
    public static void clickMenuItem(final Container view, final String buttonText, final String itemText) throws Exception {
        final AbstractButton item = menuItem(view, buttonText, itemText);
        for (int i = 0; i < 100 && !item.isEnabled(); i++) {
            Thread.sleep(100);
        }
        onEventThread(new Runnable() {
            @Override
            public void run() {
                item.getParent().setVisible(false);
                item.doClick();
            }
        });
    }

    /**
     * Drops down the menu of a button and gives its item of the text, as a user finds it there; the
     * view is first put on a window of its own when it is on none, as the start shows it, so that
     * the menu can show.
     */
    public static AbstractButton menuItem(final Container view, final String buttonText, final String itemText) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                if (!view.isShowing()) {
                    final javax.swing.JFrame frame = new javax.swing.JFrame();
                    frame.setContentPane(view);
                    frame.setSize(1200, 800);
                    frame.setVisible(true);
                }
            }
        });
        for (final AbstractButton button : components(view, AbstractButton.class)) {
            if (buttonText.equals(button.getText()) || button.getAction() != null && buttonText.equals(button.getAction().getValue(javax.swing.Action.NAME))) {
                onEventThread(new Runnable() {
                    @Override
                    public void run() {
                        button.doClick();
                    }
                });
                for (Window window : Window.getWindows()) {
                    if (window.isShowing()) {
                        for (final AbstractButton item : components(window, AbstractButton.class)) {
                            if (item.getParent() instanceof javax.swing.JPopupMenu && (itemText.equals(item.getText())
                                    || item.getAction() != null && itemText.equals(item.getAction().getValue(javax.swing.Action.NAME)))) {
                                return item;
                            }
                        }
                    }
                }
            }
        }
        throw new AssertionError("no menu item " + buttonText + " " + itemText);
    }


    /**
     * Imports the rows (values by field name) through the import dialog that the enabled button of
     * the text opens, as a user does: writes them to a tab separated file in a temporary folder,
     * in the order of the columns the dialog shows, Load From File with that file chosen, then
     * Save once the rows are loaded and checked; returns when the dialog has closed (closing it
     * after ten seconds when the import failed).
     */
    public static void importRows(final Container view, final String text, final List<Map<String, String>> rows) throws Exception {
        importRows(view, text, rows, null);
    }

    /** As importRows, with the steps taken in the import dialog before Save, if any. */
    public static void importRows(final Container view, final String text, final List<Map<String, String>> rows, final PickerSteps beforeSaving) throws Exception {
        final java.io.File file = java.io.File.createTempFile("import", ".txt");
        file.deleteOnExit();
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog importDialog) throws Exception {
                // the columns of the rows to import: those of the first block shown (its table, then
                // its row header with the row numbers and the frozen columns, which come first)
                final List<String> fieldNames = new ArrayList<String>();
                for (JTable table : components(importDialog, JTable.class)) {
                    final List<String> headers = new ArrayList<String>();
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        final String header = String.valueOf(table.getColumnModel().getColumn(column).getHeaderValue());
                        headers.add(header.startsWith("* ") ? header.substring(2) : header);
                    }
                    if (headers.remove("#")) {
                        fieldNames.addAll(0, headers);
                        break;
                    }
                    fieldNames.addAll(headers);
                }
                final StringBuilder lines = new StringBuilder();
                for (Map<String, String> row : rows) {
                    for (int i = 0; i < fieldNames.size(); i++) {
                        final String value = row.get(fieldNames.get(i));
                        lines.append(i == 0 ? "" : "\t").append(value == null ? "" : value);
                    }
                    lines.append("\r\n");
                }
                java.nio.file.Files.write(file.toPath(), lines.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                final Thread user = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            whenDialogShows(new DialogHandler() {
                                @Override
                                public void handle(JDialog dialog) throws Exception {
                                    // the import dialog stays showing under the file chooser
                                    if (components(dialog, javax.swing.JFileChooser.class).isEmpty()) {
                                        whenDialogShows(this);
                                        return;
                                    }
                                    final javax.swing.JFileChooser fileChooser = components(dialog, javax.swing.JFileChooser.class).get(0);
                                    fileChooser.setSelectedFile(file);
                                    fileChooser.approveSelection();
                                }
                            });
                            click(importDialog, "Load From File");
                            final int[] loaded = new int[1];
                            for (int i = 0; i < 100 && loaded[0] == 0; i++) {
                                Thread.sleep(100);
                                onEventThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (JTable table : components(importDialog, JTable.class)) {
                                            loaded[0] = Math.max(loaded[0], table.getRowCount());
                                        }
                                    }
                                });
                            }
                            Thread.sleep(1000);
                            if (beforeSaving != null) {
                                beforeSaving.pick(importDialog);
                            }
                            click(importDialog, "Save");
                            for (int i = 0; i < 100 && importDialog.isDisplayable(); i++) {
                                Thread.sleep(100);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    importDialog.dispose();
                                }
                            });
                        }
                    }
                }, "import dialog user");
                user.setDaemon(true);
                user.start();
            }
        });
        clickAction(view, text);
        file.delete();
    }
}
