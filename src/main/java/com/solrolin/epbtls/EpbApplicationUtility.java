package com.solrolin.epbtls;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.util.PrivilegeChecker;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTaskPane;

/**
 * What every application of the shell uses: calling another application by its code, reading and
 * writing the database with parameters, and the small chores of a window (title, split panes,
 * bindings).
 */
public final class EpbApplicationUtility {

    private static final Log LOG = LogFactory.getLog(EpbApplicationUtility.class);

    private static final String APPLICATION_PACKAGE_PREFIX = "com.solrolin.app.";
    private static final String VIEW_PACKAGE = ".ui.";
    private static final String RAW_CLAUSE_MARK = "\b";
    private static final String REC_KEY_COLUMN = "REC_KEY";
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp"};
    private static final String IMAGE_DIRECTORY = "image";
    private static final String ONLINE_REPORT_VIEW_CLASS_NAME = "com.solrolin.epbtls.framework.OnlineReportView";

    private EpbApplicationUtility() {
    }

    //<editor-fold defaultstate="collapsed" desc="Calling applications">
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameters) {
        return callEpbApplication(appCode, parameters, true, null);
    }

    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameters, ApplicationHomeVariable applicationHomeVariable) {
        return callEpbApplication(appCode, parameters, true, applicationHomeVariable);
    }

    /**
     * Creates the application of the code (class com.solrolin.app.&lt;code&gt;.&lt;CODE&gt;, or the
     * one of the same name in its ui package), gives it the caller's home and parameters and, when
     * asked, shows its view: a window of its own is shown as it is, any other view goes in an
     * internal frame on the shell's desktop. Returns null when the application can't be made.
     *
     * @param showApplicationView false to run the application without showing its view
     */
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameters, boolean showApplicationView, ApplicationHomeVariable applicationHomeVariable) {
        try {
            final Class<?> applicationClass = findApplicationClass(appCode);
            Object instance = null;
            boolean homeGiven = false;
            if (applicationHomeVariable != null) {
                try {
                    final Constructor<?> constructor = applicationClass.getConstructor(ApplicationHomeVariable.class);
                    instance = constructor.newInstance(applicationHomeVariable);
                    homeGiven = true;
                } catch (NoSuchMethodException ex) {
                    instance = null;
                }
            }
            if (instance == null) {
                instance = applicationClass.getConstructor().newInstance();
            }

            final EpbApplication epbApplication;
            if (instance instanceof EpbApplication) {
                epbApplication = (EpbApplication) instance;
            } else if (instance instanceof AbstractApplication) {
                epbApplication = new FrameworkApplication((AbstractApplication) instance);
            } else {
                throw new IllegalArgumentException(applicationClass.getName() + " is not an application");
            }

            if (applicationHomeVariable != null && !homeGiven) {
                epbApplication.overWriteApplicationHomeVariable(applicationHomeVariable);
            }
            if (parameters != null) {
                epbApplication.setParameters(parameters);
            }
            if (showApplicationView) {
                showApplicationView(epbApplication);
            }
            return epbApplication;
        } catch (Throwable throwable) {
            // A failure inside the application's constructor comes wrapped; its cause is the news.
            final Throwable reported = throwable instanceof InvocationTargetException && throwable.getCause() != null ? throwable.getCause() : throwable;
            LOG.error("error calling application " + appCode, reported);
            EpbExceptionMessenger.showExceptionMessage(reported);
            return null;
        }
    }

    private static Class<?> findApplicationClass(String appCode) throws ClassNotFoundException {
        final String packageName = APPLICATION_PACKAGE_PREFIX + appCode.toLowerCase();
        final String className = packageName + "." + appCode;
        final String viewClassName = packageName + VIEW_PACKAGE + appCode;
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            try {
                return Class.forName(viewClassName);
            } catch (ClassNotFoundException viewEx) {
                throw new ClassNotFoundException("no application " + appCode + ": neither " + className + " nor " + viewClassName, ex);
            }
        }
    }

    private static void showApplicationView(final EpbApplication epbApplication) {
        final Container view = epbApplication.getApplicationView();
        if (view == null || GraphicsEnvironment.isHeadless()) {
            return;
        }
        final JDesktopPane desktop = EpbSharedObjects.getApplicationDesktop();
        if (view instanceof Window) {
            ((Window) view).setLocationRelativeTo(EpbSharedObjects.getShellFrame());
            view.setVisible(true);
            return;
        }
        if (desktop == null) {
            return;
        }
        final JInternalFrame internalFrame;
        if (view instanceof JInternalFrame) {
            internalFrame = (JInternalFrame) view;
        } else {
            internalFrame = new JInternalFrame(null, true, true, true, true);
            internalFrame.setContentPane(view);
            internalFrame.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode(epbApplication.getAppCode());
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            internalFrame.setTitle(buildApplicationTitleString(applicationHomeVariable));
            if (epbApplication instanceof FrameworkApplication) {
                internalFrame.addInternalFrameListener(new InternalFrameAdapter() {

                    @Override
                    public void internalFrameClosed(InternalFrameEvent e) {
                        ((FrameworkApplication) epbApplication).application.close(0);
                    }
                });
            }
            internalFrame.pack();
        }
        if (internalFrame.getWidth() == 0 || internalFrame.getHeight() == 0) {
            internalFrame.pack();
        }
        if (internalFrame.getParent() == null) {
            desktop.add(internalFrame);
        }
        final Dimension desktopSize = desktop.getSize();
        final Dimension frameSize = internalFrame.getSize();
        if (desktopSize.width > 0 && desktopSize.height > 0) {
            internalFrame.setSize(Math.min(frameSize.width, desktopSize.width), Math.min(frameSize.height, desktopSize.height));
        }
        internalFrame.setVisible(true);
        try {
            internalFrame.setSelected(true);
        } catch (java.beans.PropertyVetoException ex) {
            LOG.debug("frame not selected", ex);
        }
    }

    /**
     * An application of the framework as the shell calls it. Its home is fixed when it is built,
     * so a caller's home can't be put over it; a value context among the parameters (under the
     * ValueContext class name) is handed to its action, which is how a goto or an open reaches it;
     * a row given by its columns (COLUMN_TO_VALUE_MAPPING) reaches it as a goto to the stock item
     * of its column STK_COLUMN_NAME; other parameters, as a goto to a row of their values, where a
     * parameter that is a row of columns (REFERENCE_ENTITY_INSTANCE) gives its columns.
     */
    private static final class FrameworkApplication implements EpbApplication {

        private final AbstractApplication application;
        private final Map<String, Object> outputs = new HashMap<String, Object>();

        private FrameworkApplication(AbstractApplication application) {
            this.application = application;
        }

        @Override
        public String getAppCode() {
            final ApplicationHome applicationHome = application.getApplicationHome();
            return applicationHome == null ? application.getClass().getSimpleName() : applicationHome.getAppCode();
        }

        @Override
        public void setParameters(Map<String, Object> parameters) {
            final Object valueContext = parameters.get(ValueContext.class.getName());
            final Object row = parameters.get("COLUMN_TO_VALUE_MAPPING");
            if (valueContext instanceof ValueContext) {
                application.action((ValueContext) valueContext);
            } else if (row instanceof Map && parameters.get("STK_COLUMN_NAME") != null) {
                // a row handed over by its columns, with the column of the stock item to enquire on
                final org.apache.commons.beanutils.LazyDynaBean bean = new org.apache.commons.beanutils.LazyDynaBean();
                bean.set("stkId", ((Map<?, ?>) row).get(parameters.get("STK_COLUMN_NAME")));
                application.action(new com.solrolin.epbtls.framework.GotoEnquiryActionValueContext(bean));
            } else if (!parameters.isEmpty()) {
                // parameters given by name (VIP_ID) reach it as a goto to a row of those values (vipId),
                // a parameter that is a row of columns by its columns (STK_ID, STORE_ID: stkId, storeId)
                final org.apache.commons.beanutils.LazyDynaBean bean = new org.apache.commons.beanutils.LazyDynaBean();
                for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
                    final Map<?, ?> values = parameter.getValue() instanceof Map ? (Map<?, ?>) parameter.getValue() : java.util.Collections.singletonMap(parameter.getKey(), parameter.getValue());
                    for (Map.Entry<?, ?> value : values.entrySet()) {
                        bean.set(com.bririren.persistence.StyleConvertor.toJavaStyle(String.valueOf(value.getKey())), value.getValue());
                    }
                }
                application.action(new com.solrolin.epbtls.framework.GotoEnquiryActionValueContext(bean));
            }
        }

        @Override
        public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        }

        @Override
        public Container getApplicationView() {
            return application.getApplicationView();
        }

        @Override
        public Map<String, Object> getOutputs() {
            return outputs;
        }
    }

    public static void copyParameters(Map<String, Object> sourceParameters, Map<String, Object> targetParameters) {
        if (sourceParameters == null || targetParameters == null) {
            return;
        }
        targetParameters.putAll(sourceParameters);
    }

    public static void copyApplicationHomeVariable(ApplicationHomeVariable source, ApplicationHomeVariable target) {
        if (source == null || target == null) {
            return;
        }
        target.setHomeOrgId(source.getHomeOrgId());
        target.setHomeLocId(source.getHomeLocId());
        target.setHomeUserId(source.getHomeUserId());
        target.setHomeCharset(source.getHomeCharset());
        target.setHomeAppCode(source.getHomeAppCode());
        target.setHomeEmpId(source.getHomeEmpId());
        target.setHomeDeptId(source.getHomeDeptId());
    }

    /**
     * Fills the home with the given values and with the employee (and the employee's department)
     * linked to the user in the organisation.
     */
    public static void initializeApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable, String orgId, String locId, String charset, String userId, String appCode) {
        applicationHomeVariable.setHomeOrgId(orgId);
        applicationHomeVariable.setHomeLocId(locId);
        applicationHomeVariable.setHomeCharset(charset);
        applicationHomeVariable.setHomeUserId(userId);
        applicationHomeVariable.setHomeAppCode(appCode);
        final EpEmp epEmp = getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?", Arrays.asList(userId, orgId));
        applicationHomeVariable.setHomeEmpId(epEmp == null ? null : epEmp.getEmpId());
        applicationHomeVariable.setHomeDeptId(epEmp == null ? null : epEmp.getDeptId());
    }

    public static boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        return PrivilegeChecker.checkPrivilege(userId, locId, appCode, priId);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Window chores">
    /**
     * The application's name (EP_APP), or its code when it has none.
     */
    public static String buildApplicationTitleString(ApplicationHomeVariable applicationHomeVariable) {
        final String appCode = applicationHomeVariable == null ? null : applicationHomeVariable.getHomeAppCode();
        if (appCode == null) {
            return "";
        }
        final EpApp epApp = getSingleEntityBeanResult(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ?", Arrays.asList(appCode));
        return epApp == null || epApp.getAppName() == null || epApp.getAppName().isEmpty() ? appCode : epApp.getAppName();
    }

    public static void setApplicationTitle(Component component, ApplicationHomeVariable applicationHomeVariable) {
        final String title = buildApplicationTitleString(applicationHomeVariable);
        if (component instanceof JInternalFrame) {
            ((JInternalFrame) component).setTitle(title);
        } else if (component instanceof Dialog) {
            ((Dialog) component).setTitle(title);
        } else if (component instanceof Frame) {
            ((Frame) component).setTitle(title);
        }
    }

    /**
     * The shell keeps no interface properties of its own for a user, so a window keeps the look it
     * was built with.
     */
    public static void applyUiProperties(String userId, Component component) {
    }

    public static void customizeSplitPane(JSplitPane splitPane) {
        if (splitPane == null) {
            return;
        }
        splitPane.setOneTouchExpandable(true);
        splitPane.setContinuousLayout(true);
    }

    /**
     * Moves the panel from wherever it was laid out into the task pane, so it folds with it.
     */
    public static void assembleTaskPaneAndPanel(JXTaskPane taskPane, JPanel panel) {
        if (taskPane == null || panel == null) {
            return;
        }
        final Container parent = panel.getParent();
        if (parent != null) {
            parent.remove(panel);
        }
        taskPane.getContentPane().add(panel);
    }

    public static void setCustomizedColumnControl(JXTable table) {
        if (table == null) {
            return;
        }
        table.setColumnControlVisible(true);
    }

    /**
     * Gives every NumberToStringConvertor of the group the type of the property it writes back, so
     * edited text parses to that type.
     */
    public static void adjustNumberToStringConvertorSourceType(BindingGroup bindingGroup) {
        if (bindingGroup == null) {
            return;
        }
        for (Binding binding : bindingGroup.getBindings()) {
            if (!(binding.getConverter() instanceof NumberToStringConvertor)) {
                continue;
            }
            try {
                final Class sourceType = binding.getSourceProperty().getWriteType(binding.getSourceObject());
                ((NumberToStringConvertor) binding.getConverter()).setSourceType(sourceType);
            } catch (Exception ex) {
                LOG.debug("no source type for " + binding.getName(), ex);
            }
        }
    }

    /**
     * Reads the bean's values again into every bound target of the group whose source it is. The
     * bean fires no property change, so a bound property still holds the value it read when bound:
     * binding again reads the bean afresh.
     */
    public static void refreshBeansBindingTarget(Object sourceBean, BindingGroup bindingGroup) {
        if (bindingGroup == null) {
            return;
        }
        for (Binding binding : bindingGroup.getBindings()) {
            if (binding.getSourceObject() == sourceBean && binding.isBound()) {
                binding.unbind();
                binding.bind();
            }
        }
    }

    /**
     * Plays the sound file a setting names; nothing when there is none.
     */
    public static void playSound(String soundFilePath) {
        if (soundFilePath == null || soundFilePath.trim().isEmpty()) {
            return;
        }
        final File soundFile = new File(soundFilePath.trim());
        if (!soundFile.isFile()) {
            return;
        }
        try {
            final Clip clip = AudioSystem.getClip();
            final AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(soundFile);
            try {
                clip.open(audioInputStream);
            } finally {
                audioInputStream.close();
            }
            clip.addLineListener(new LineListener() {

                @Override
                public void update(LineEvent event) {
                    if (event.getType() == LineEvent.Type.STOP) {
                        clip.close();
                    }
                }
            });
            clip.start();
        } catch (Exception ex) {
            LOG.error("error playing sound " + soundFilePath, ex);
        }
    }

    /**
     * The picture of a stock item: a file named after the item in the image folder of the launch
     * path; null when there is none.
     */
    public static String getStockImageFilePath(String stkId) {
        final File launchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (stkId == null || stkId.isEmpty() || launchPath == null) {
            return null;
        }
        final File imageDirectory = new File(launchPath, IMAGE_DIRECTORY);
        for (String extension : IMAGE_EXTENSIONS) {
            final File imageFile = new File(imageDirectory, stkId + extension);
            if (imageFile.isFile()) {
                return imageFile.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Prints the documents through the report dialog of their application
     * (OnlineReportView.showOnlineReportDialog). The dialog is looked up by name, so this class does
     * not stand on everything the report view stands on.
     */
    public static void printDocument(ApplicationHomeVariable applicationHomeVariable, List<Object> documentBeans) {
        try {
            final ApplicationHome applicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
            Class.forName(ONLINE_REPORT_VIEW_CLASS_NAME)
                    .getMethod("showOnlineReportDialog", String.class, ApplicationHome.class, Class.class, List.class)
                    .invoke(null, buildApplicationTitleString(applicationHomeVariable), applicationHome, documentBeans == null || documentBeans.isEmpty() ? null : documentBeans.get(0).getClass(), documentBeans);
        } catch (Throwable throwable) {
            LOG.error("error printing documents", throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="SQL">
    /**
     * The statement restricted to the rows the home user may see (see
     * EpbCommonQueryUtility.getUserAccessControlClause); unchanged when there is no restriction.
     */
    public static String getUserAccessControlCompatibleSql(String sql, ApplicationHomeVariable applicationHomeVariable) {
        final String clause = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (clause == null || clause.trim().isEmpty()) {
            return sql;
        }
        return "SELECT * FROM (" + sql + ") WHERE " + clause;
    }

    /**
     * As above, for a home given as an ApplicationHome.
     */
    public static String getUserAccessControlCompatibleSql(String sql, ApplicationHome applicationHome) {
        return getUserAccessControlCompatibleSql(sql, applicationHome instanceof ApplicationHomeVariable ? (ApplicationHomeVariable) applicationHome : new ApplicationHomeVariable(applicationHome));
    }

    /**
     * Builds a SELECT over one table. A where-clause entry starting with '\b' is taken as it stands
     * (without the mark); any other is a column compared by its operator (default "=") with its
     * value, and is left out when the value is null or blank. Strings and characters become quoted
     * literals, dates TO_DATE literals. Sort columns are ascending where their flag is true.
     */
    public static String getAssembledSqlForOracle(String tableName, String[] displayColumnNames, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseEntryArguments, String generalWhereClauseSqlSnippet, String orderByColumnName, String[] sortByColumnNames, boolean[] sortAscendings) {
        final StringBuilder sql = new StringBuilder("SELECT ");
        if (displayColumnNames == null || displayColumnNames.length == 0) {
            sql.append("*");
        } else {
            for (int i = 0; i < displayColumnNames.length; i++) {
                sql.append(i == 0 ? "" : ", ").append(displayColumnNames[i]);
            }
        }
        sql.append(" FROM ").append(tableName);

        final List<String> clauses = new ArrayList<String>();
        if (whereClauseColumnNames != null) {
            for (int i = 0; i < whereClauseColumnNames.length; i++) {
                final String columnName = whereClauseColumnNames[i];
                if (columnName == null || columnName.isEmpty()) {
                    continue;
                }
                if (columnName.startsWith(RAW_CLAUSE_MARK)) {
                    clauses.add(columnName.substring(RAW_CLAUSE_MARK.length()));
                    continue;
                }
                final Object argument = whereClauseEntryArguments == null || i >= whereClauseEntryArguments.length ? null : whereClauseEntryArguments[i];
                if (argument == null || (argument instanceof String && ((String) argument).trim().isEmpty())) {
                    continue;
                }
                final String operator = whereClauseOperators == null || i >= whereClauseOperators.length || whereClauseOperators[i] == null ? "=" : whereClauseOperators[i];
                clauses.add(columnName + " " + operator + " " + toLiteral(argument));
            }
        }
        if (generalWhereClauseSqlSnippet != null && !generalWhereClauseSqlSnippet.trim().isEmpty()) {
            clauses.add(generalWhereClauseSqlSnippet);
        }
        for (int i = 0; i < clauses.size(); i++) {
            sql.append(i == 0 ? " WHERE (" : " AND (").append(clauses.get(i)).append(")");
        }

        final List<String> orderItems = new ArrayList<String>();
        if (orderByColumnName != null && !orderByColumnName.trim().isEmpty()) {
            orderItems.add(orderByColumnName);
        }
        if (sortByColumnNames != null) {
            for (int i = 0; i < sortByColumnNames.length; i++) {
                final boolean ascending = sortAscendings == null || i >= sortAscendings.length || sortAscendings[i];
                orderItems.add(sortByColumnNames[i] + (ascending ? " ASC" : " DESC"));
            }
        }
        for (int i = 0; i < orderItems.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ", ").append(orderItems.get(i));
        }
        return sql.toString();
    }

    private static String toLiteral(Object value) {
        if (value instanceof Number) {
            return value.toString();
        } else if (value instanceof Date) {
            return "TO_DATE('" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value) + "', 'YYYY-MM-DD HH24:MI:SS')";
        } else {
            return "'" + value.toString().replace("'", "''") + "'";
        }
    }

    /**
     * Runs an update statement. Returns false when it fails.
     */
    public static boolean execute(String sql, List<?> parameters) {
        PreparedStatement preparedStatement = null;
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql);
            LocalPersistence.setParameters(preparedStatement, parameters == null ? null : parameters.toArray());
            preparedStatement.executeUpdate();
            return true;
        } catch (Throwable throwable) {
            LOG.error("error executing: " + sql, throwable);
            return false;
        } finally {
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * The values of the first row, or null when there is no row (or the query fails).
     */
    public static Vector getSingleResult(String sql, List<?> parameters) {
        final List<Vector> resultList = getResultList(sql, parameters, 1);
        return resultList == null || resultList.isEmpty() ? null : resultList.get(0);
    }

    public static List<Vector> getResultList(String sql, List<?> parameters) {
        return getResultList(sql, parameters, 0);
    }

    /**
     * The rows (each a Vector of its column values), at most maxRows of them when maxRows is above
     * zero; null when the query fails. Whole numbers come back as BigDecimal, as NUMBER columns do.
     */
    public static List<Vector> getResultList(String sql, List<?> parameters, int maxRows) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql);
            if (maxRows > 0) {
                preparedStatement.setMaxRows(maxRows);
            }
            LocalPersistence.setParameters(preparedStatement, parameters == null ? null : parameters.toArray());
            resultSet = preparedStatement.executeQuery();
            final int columnCount = resultSet.getMetaData().getColumnCount();
            final Vector<Vector> rows = new Vector<Vector>();
            while (resultSet.next()) {
                final Vector<Object> row = new Vector<Object>(columnCount);
                for (int i = 1; i <= columnCount; i++) {
                    row.add(toResultValue(resultSet.getObject(i)));
                }
                rows.add(row);
            }
            return rows;
        } catch (Throwable throwable) {
            LOG.error("error getting result list: " + sql, throwable);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    private static Object toResultValue(Object value) {
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return BigDecimal.valueOf(((Number) value).longValue());
        } else if (value instanceof BigInteger) {
            return new BigDecimal((BigInteger) value);
        }
        return value;
    }

    public static <T> List<T> getEntityBeanResultList(Class<T> entityClass, String sql, List<?> parameters) {
        return LocalPersistence.getResultList(entityClass, sql, parameters == null ? new Object[0] : parameters.toArray());
    }

    /**
     * The bean of the first row, or null when there is none.
     */
    public static <T> T getSingleEntityBeanResult(Class<T> entityClass, String sql, List<?> parameters) {
        final List<T> resultList = getEntityBeanResultList(entityClass, sql, parameters);
        return resultList == null || resultList.isEmpty() ? null : resultList.get(0);
    }

    /**
     * The local database and the one the server reads are the same here, so the rows are already
     * in place; true when the table can be read with the clause.
     */
    public static boolean synchronizeTable(String tableName, String whereClause) {
        final List<Vector> resultList = getResultList("SELECT COUNT(*) FROM " + tableName + " " + (whereClause == null ? "" : whereClause), null);
        return resultList != null;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Writing entity beans">
    /**
     * Inserts the beans, each into its table, in one transaction.
     */
    public static boolean persistEntityBeanWithRecKey(List<?> entityBeans) {
        return write(entityBeans, WriteMode.PERSIST);
    }

    /**
     * Updates the rows of the beans by their record keys, in one transaction.
     */
    public static boolean mergeEntityBeanWithRecKey(List<?> entityBeans) {
        return write(entityBeans, WriteMode.MERGE);
    }

    /**
     * Updates the row of each bean by its record key, inserting it when there is none.
     */
    public static boolean mergeOrPersistEntityBeanWithRecKey(List<?> entityBeans) {
        return write(entityBeans, WriteMode.MERGE_OR_PERSIST);
    }

    /**
     * Deletes the rows of the beans by their record keys, in one transaction.
     */
    public static boolean removeEntityBeanWithRecKey(List<?> entityBeans) {
        return write(entityBeans, WriteMode.REMOVE);
    }

    private enum WriteMode {
        PERSIST, MERGE, MERGE_OR_PERSIST, REMOVE
    }

    private static boolean write(List<?> entityBeans, WriteMode writeMode) {
        if (entityBeans == null || entityBeans.isEmpty()) {
            return true;
        }
        Connection connection = null;
        boolean autoCommit = true;
        try {
            connection = LocalPersistence.getSharedConnection();
            synchronized (connection) {
                autoCommit = connection.getAutoCommit();
                connection.setAutoCommit(false);
                try {
                    for (Object entityBean : entityBeans) {
                        if (writeMode == WriteMode.PERSIST) {
                            insert(connection, entityBean);
                        } else if (writeMode == WriteMode.REMOVE) {
                            delete(connection, entityBean);
                        } else if (update(connection, entityBean) == 0) {
                            if (writeMode == WriteMode.MERGE) {
                                throw new SQLException("no row to update for " + entityBean);
                            }
                            insert(connection, entityBean);
                        }
                    }
                    // a transaction the caller has open is committed by the caller
                    if (autoCommit) {
                        connection.commit();
                    }
                    return true;
                } catch (Throwable throwable) {
                    connection.rollback();
                    throw throwable;
                } finally {
                    connection.setAutoCommit(autoCommit);
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error writing entity beans", throwable);
            return false;
        } finally {
            LocalPersistence.closeConnection(connection);
        }
    }

    private static void insert(Connection connection, Object entityBean) throws Exception {
        final Map<String, Object> columnValues = getColumnValues(entityBean);
        final StringBuilder columns = new StringBuilder();
        final StringBuilder marks = new StringBuilder();
        final List<Object> values = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : columnValues.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            columns.append(values.isEmpty() ? "" : ", ").append(entry.getKey());
            marks.append(values.isEmpty() ? "?" : ", ?");
            values.add(entry.getValue());
        }
        executeUpdate(connection, "INSERT INTO " + LocalPersistence.getTableName(entityBean.getClass()) + " (" + columns + ") VALUES (" + marks + ")", values);
    }

    private static int update(Connection connection, Object entityBean) throws Exception {
        final Map<String, Object> columnValues = getColumnValues(entityBean);
        final StringBuilder assignments = new StringBuilder();
        final List<Object> values = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : columnValues.entrySet()) {
            if (REC_KEY_COLUMN.equals(entry.getKey())) {
                continue;
            }
            assignments.append(values.isEmpty() ? "" : ", ").append(entry.getKey()).append(" = ?");
            values.add(entry.getValue());
        }
        values.add(columnValues.get(REC_KEY_COLUMN));
        return executeUpdate(connection, "UPDATE " + LocalPersistence.getTableName(entityBean.getClass()) + " SET " + assignments + " WHERE " + REC_KEY_COLUMN + " = ?", values);
    }

    private static void delete(Connection connection, Object entityBean) throws Exception {
        final Map<String, Object> columnValues = getColumnValues(entityBean);
        executeUpdate(connection, "DELETE FROM " + LocalPersistence.getTableName(entityBean.getClass()) + " WHERE " + REC_KEY_COLUMN + " = ?", Arrays.asList(columnValues.get(REC_KEY_COLUMN)));
    }

    private static int executeUpdate(Connection connection, String sql, List<Object> values) throws SQLException {
        final PreparedStatement preparedStatement = connection.prepareStatement(sql);
        try {
            LocalPersistence.setParameters(preparedStatement, values.toArray());
            return preparedStatement.executeUpdate();
        } finally {
            LocalPersistence.closeStatement(preparedStatement);
        }
    }

    /**
     * Column name to value of every readable and writable property of the bean, in the order of
     * the bean's properties.
     */
    private static Map<String, Object> getColumnValues(Object entityBean) throws Exception {
        final Map<String, Object> columnValues = new java.util.LinkedHashMap<String, Object>();
        for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(entityBean)) {
            if (descriptor.getReadMethod() == null || descriptor.getWriteMethod() == null) {
                continue;
            }
            columnValues.put(LocalPersistence.getColumnName(entityBean.getClass(), descriptor.getName()), PropertyUtils.getProperty(entityBean, descriptor.getName()));
        }
        return columnValues;
    }

    //</editor-fold>

    /**
     * The customer vipId of the home organisation (POS_VIP_MAS), of the shop shopId when it is
     * given; null when there is none.
     */
    public static PosVipMas getRelatedInformationForVip(ApplicationHomeVariable applicationHomeVariable, String vipId, String shopId) {
        final String sql = "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        return shopId == null
            ? getSingleEntityBeanResult(PosVipMas.class, sql, Arrays.asList(new Object[]{vipId, applicationHomeVariable.getHomeOrgId()}))
            : getSingleEntityBeanResult(PosVipMas.class, sql + " AND SHOP_ID = ?", Arrays.asList(new Object[]{vipId, applicationHomeVariable.getHomeOrgId(), shopId}));
    }
}
