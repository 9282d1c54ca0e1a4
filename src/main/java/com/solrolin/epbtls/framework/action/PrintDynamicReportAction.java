/*
 * Turns the rows a block last loaded into a simple table report built at runtime and shows it in a
 * modal viewer. actionPerformed first reads the rows back from the block's temp file and stops
 * with a message if there are none. It then builds a JasperDesign from the readable properties of
 * the bean class, compiles it, fills it with the rows as a bean collection and shows the result.
 * Columns have a fixed width, so the page gets wider with each column instead of wrapping. Any
 * failure along the way is logged, and nothing is shown.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.Block;
import com.bririren.framework.View;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.beans.PropertyDescriptor;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignStaticText;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.OrientationEnum;
import net.sf.jasperreports.swing.JRViewer;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Prints the rows loaded in a block as a plain list report made on the fly with JasperReports:
 * one column for each text, number, date or character property of the block's bean, shown in
 * the report viewer.
 */
public class PrintDynamicReportAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(PrintDynamicReportAction.class);
    /**
     * Each column is 90 units wide; the report width is this times the column count.
     */
    private static final int COLUMN_WIDTH = 90;
    private static final int ROW_HEIGHT = 16;
    private static final int TITLE_HEIGHT = 30;
    private static final int MARGIN = 20;

    private final View compoundView;
    private final AbstractApplication application;
    private final Block block;

    public PrintDynamicReportAction(View compoundView, AbstractApplication application, Block block) {
        super(ActionSupport.getString("ACTION_PRINT_DYNAMIC_REPORT", "Print")); // NOI18N
        this.compoundView = compoundView;
        this.application = application;
        this.block = block;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            List<Object> rows = readRows();
            if (rows.isEmpty()) {
                JOptionPane.showMessageDialog(compoundView, ActionSupport.getString("MESSAGE_NOTHING_TO_PRINT", "Nothing to print"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }
            // Without an application home, the title is the simple name of the bean class.
            String title = application.getApplicationHome() == null ? block.getTemplateClass().getSimpleName() : application.getApplicationHome().getAppCode();
            JasperReport jasperReport = JasperCompileManager.compileReport(buildDesign(title));
            // The parameter map is empty because the design declares only fields; the field names
            // match bean property names, so JRBeanCollectionDataSource can read each value through
            // its getter.
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, new java.util.HashMap<String, Object>(), new JRBeanCollectionDataSource(rows));
            // The dialog is modal and has no owner frame, so setVisible blocks until the viewer is
            // closed; the two lines after it run only then.
            JDialog dialog = new JDialog((Frame) null, title, true);
            dialog.getContentPane().add(new JRViewer(jasperPrint));
            dialog.setPreferredSize(new Dimension(900, 650));
            dialog.pack();
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // After the viewer closes, the dialog and this method no longer hold the filled print
            // or the beans.
            dialog.getContentPane().removeAll();
            rows.clear();
        } catch (Throwable throwable) {
            LOG.error("error printing dynamic report", throwable); // NOI18N
        }
    }

    /**
     * The rows of the block as loaded: the block keeps them in its temp file, one serialized bean
     * after another.
     */
    private List<Object> readRows() throws Exception {
        List<Object> rows = new ArrayList<Object>();
        File tempFile = block.getLastTempFile();
        // A missing or zero-length file gives an empty list, which leads to the "Nothing to print"
        // message.
        if (tempFile == null || !tempFile.exists() || tempFile.length() == 0) {
            return rows;
        }
        try (ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(tempFile))) {
            // The file holds no row count, so reading goes on until EOFException marks the end;
            // any other exception propagates to actionPerformed and stops the printing.
            while (true) {
                rows.add(objectInputStream.readObject());
            }
        } catch (EOFException ex) {
            // end of the rows
        }
        return rows;
    }

    private JasperDesign buildDesign(String title) throws Exception {
        List<PropertyDescriptor> columns = new ArrayList<PropertyDescriptor>();
        // Only properties with a getter whose type is String, a Number, a Date or Character become
        // columns; primitive types such as int are left out, since int.class is not assignable to
        // Number, and so are booleans and nested beans.
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(block.getTemplateClass())) {
            Class type = propertyDescriptor.getPropertyType();
            if (propertyDescriptor.getReadMethod() != null && type != null
                    && (String.class.equals(type) || Number.class.isAssignableFrom(type) || Date.class.isAssignableFrom(type) || Character.class.equals(type))) {
                columns.add(propertyDescriptor);
            }
        }
        // Example: 5 columns give a width of 450 and a page width of 490; with no columns the
        // width stays at 90, so the design still has a positive size.
        int width = Math.max(1, columns.size()) * COLUMN_WIDTH;
        JasperDesign jasperDesign = new JasperDesign();
        jasperDesign.setName("DynamicReport"); // NOI18N
        jasperDesign.setOrientation(OrientationEnum.LANDSCAPE);
        jasperDesign.setPageWidth(width + 2 * MARGIN);
        jasperDesign.setColumnWidth(width);
        jasperDesign.setPageHeight(595);
        jasperDesign.setLeftMargin(MARGIN);
        jasperDesign.setRightMargin(MARGIN);
        jasperDesign.setTopMargin(MARGIN);
        jasperDesign.setBottomMargin(MARGIN);

        JRDesignBand titleBand = new JRDesignBand();
        titleBand.setHeight(TITLE_HEIGHT);
        JRDesignStaticText titleText = new JRDesignStaticText();
        titleText.setText(title);
        titleText.setWidth(width);
        titleText.setHeight(TITLE_HEIGHT);
        titleText.setFontSize(14f);
        titleBand.addElement(titleText);
        jasperDesign.setTitle(titleBand);

        JRDesignBand headerBand = new JRDesignBand();
        headerBand.setHeight(ROW_HEIGHT);
        JRDesignBand detailBand = new JRDesignBand();
        detailBand.setHeight(ROW_HEIGHT);
        for (int i = 0; i < columns.size(); i++) {
            PropertyDescriptor propertyDescriptor = columns.get(i);
            // For Character columns the field keeps Character as its class to match the bean,
            // while type becomes String; because of that, no number or date pattern is applied,
            // and the expression below turns the value into text.
            Class type = Character.class.equals(propertyDescriptor.getPropertyType()) ? String.class : propertyDescriptor.getPropertyType();
            JRDesignField field = new JRDesignField();
            field.setName(propertyDescriptor.getName());
            field.setValueClass(Character.class.equals(propertyDescriptor.getPropertyType()) ? Character.class : type);
            jasperDesign.addField(field);

            JRDesignStaticText headerText = new JRDesignStaticText();
            headerText.setText(propertyDescriptor.getName());
            headerText.setX(i * COLUMN_WIDTH);
            headerText.setWidth(COLUMN_WIDTH);
            headerText.setHeight(ROW_HEIGHT);
            headerText.setBold(true);
            headerBand.addElement(headerText);

            JRDesignTextField textField = new JRDesignTextField();
            textField.setX(i * COLUMN_WIDTH);
            textField.setWidth(COLUMN_WIDTH);
            textField.setHeight(ROW_HEIGHT);
            textField.setBlankWhenNull(true);
            // Decimal types show up to four fraction digits, so 1234.5 prints as 1,234.5; other
            // numbers such as Integer or Long are grouped with no fraction, so 1234 prints as
            // 1,234.
            if (Number.class.isAssignableFrom(type)) {
                textField.setPattern(BigDecimal.class.equals(type) || Double.class.equals(type) || Float.class.equals(type) ? "#,##0.####" : "#,##0"); // NOI18N
            } else if (Date.class.isAssignableFrom(type)) {
                textField.setPattern("yyyy-MM-dd"); // NOI18N
            }
            // For Character fields the expression gives null for a null value and its String form
            // otherwise; other fields are printed as they are, and blank when null.
            textField.setExpression(new JRDesignExpression(Character.class.equals(propertyDescriptor.getPropertyType())
                    ? "$F{" + propertyDescriptor.getName() + "} == null ? null : String.valueOf($F{" + propertyDescriptor.getName() + "})" // NOI18N
                    : "$F{" + propertyDescriptor.getName() + "}")); // NOI18N
            detailBand.addElement(textField);
        }
        jasperDesign.setColumnHeader(headerBand);
        ((net.sf.jasperreports.engine.design.JRDesignSection) jasperDesign.getDetailSection()).addBand(detailBand);
        return jasperDesign;
    }
}
