/*
 * Maps each POS_IO_MODEL row to a JPA entity keyed by REC_KEY. Besides the key it holds a numeric
 * line size, a one-character type and many string columns named for ports, commands and titles.
 * Every field is a nullable wrapper or String that the provider fills directly, because @Id is
 * placed on a field. The setters assign values with no checking or conversion, and the class
 * itself does not interpret any of these settings. equals, hashCode and toString all depend on
 * recKey alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "POS_IO_MODEL")
@NamedQueries({
    @NamedQuery(name = "PosIoModel.findAll", query = "SELECT p FROM PosIoModel p")})
public class PosIoModel implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CUST_DISP_LINE_SIZE")
    private BigDecimal custDispLineSize;
    // The port fields from here through cardPort are free-form strings, and no format is checked
    // in this class.
    @Column(name = "PRINT_PORT")
    private String printPort;
    @Column(name = "CASH_PORT")
    private String cashPort;
    @Column(name = "CASH_COMMAND")
    private String cashCommand;
    @Column(name = "CUST_DISP_PORT")
    private String custDispPort;
    @Column(name = "SCANNER_PORT")
    private String scannerPort;
    @Column(name = "CARD_PORT")
    private String cardPort;
    // A wrapper type, so a null column value is kept as null rather than needing a primitive
    // default.
    @Column(name = "CUST_DISP_TYPE")
    private Character custDispType;
    // Command and title strings are stored exactly as read, and any control characters in them
    // pass through these accessors unchanged.
    @Column(name = "CUST_DISP_CHANGE_COMMAND")
    private String custDispChangeCommand;
    @Column(name = "CUST_DISP_CHANGE_TITLE")
    private String custDispChangeTitle;
    @Column(name = "INIT_COMMAND")
    private String initCommand;
    // The @Column value must match the table's column name exactly. The field name can change
    // freely because the mapping goes through this annotation.
    @Column(name = "CUST_DISP_COMAND1")
    private String custDispComand1;
    @Column(name = "CUST_DISP_COMAND2")
    private String custDispComand2;
    @Column(name = "CUST_DISP_PAY_COMMAND")
    private String custDispPayCommand;
    @Column(name = "CUST_DISP_PAY_TITLE")
    private String custDispPayTitle;
    @Column(name = "CUST_DISP_PRICE_COMMAND")
    private String custDispPriceCommand;
    @Column(name = "CUST_DISP_PRICE_TITLE")
    private String custDispPriceTitle;
    @Column(name = "CUST_DISP_TOTAL_COMMAND")
    private String custDispTotalCommand;
    @Column(name = "CUST_DISP_TOTAL_TITLE")
    private String custDispTotalTitle;
    // Six disp* command fields parallel the custDisp* ones, covering price, total, pay, change and
    // the two numbered commands. They have no title or line fields of their own.
    @Column(name = "DISP_PRICE_COMMAND")
    private String dispPriceCommand;
    @Column(name = "DISP_TOTAL_COMMAND")
    private String dispTotalCommand;
    @Column(name = "DISP_PAY_COMMAND")
    private String dispPayCommand;
    @Column(name = "DISP_CHANGE_COMMAND")
    private String dispChangeCommand;
    @Column(name = "DISP_COMAND1")
    private String dispComand1;
    @Column(name = "DISP_COMAND2")
    private String dispComand2;
    // These two line commands exist only in the custDisp* group, and no disp* equivalent is
    // mapped.
    @Column(name = "CUST_DISP_BLINE_COMMAND")
    private String custDispBlineCommand;
    @Column(name = "CUST_DISP_CLINE_COMMAND")
    private String custDispClineCommand;

    // The JPA provider needs this constructor to build instances before filling fields; every
    // setting starts null.
    public PosIoModel() {
    }

    // Sets only the key; all other settings stay null until their setters run.
    public PosIoModel(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getCustDispLineSize() {
        return custDispLineSize;
    }

    public void setCustDispLineSize(BigDecimal custDispLineSize) {
        this.custDispLineSize = custDispLineSize;
    }

    public String getPrintPort() {
        return printPort;
    }

    public void setPrintPort(String printPort) {
        this.printPort = printPort;
    }

    public String getCashPort() {
        return cashPort;
    }

    public void setCashPort(String cashPort) {
        this.cashPort = cashPort;
    }

    public String getCashCommand() {
        return cashCommand;
    }

    public void setCashCommand(String cashCommand) {
        this.cashCommand = cashCommand;
    }

    public String getCustDispPort() {
        return custDispPort;
    }

    public void setCustDispPort(String custDispPort) {
        this.custDispPort = custDispPort;
    }

    public String getScannerPort() {
        return scannerPort;
    }

    public void setScannerPort(String scannerPort) {
        this.scannerPort = scannerPort;
    }

    public String getCardPort() {
        return cardPort;
    }

    public void setCardPort(String cardPort) {
        this.cardPort = cardPort;
    }

    // May return null, and unboxing it to a char without a check throws NullPointerException.
    public Character getCustDispType() {
        return custDispType;
    }

    public void setCustDispType(Character custDispType) {
        this.custDispType = custDispType;
    }

    public String getCustDispChangeCommand() {
        return custDispChangeCommand;
    }

    public void setCustDispChangeCommand(String custDispChangeCommand) {
        this.custDispChangeCommand = custDispChangeCommand;
    }

    public String getCustDispChangeTitle() {
        return custDispChangeTitle;
    }

    public void setCustDispChangeTitle(String custDispChangeTitle) {
        this.custDispChangeTitle = custDispChangeTitle;
    }

    public String getInitCommand() {
        return initCommand;
    }

    public void setInitCommand(String initCommand) {
        this.initCommand = initCommand;
    }

    public String getCustDispComand1() {
        return custDispComand1;
    }

    public void setCustDispComand1(String custDispComand1) {
        this.custDispComand1 = custDispComand1;
    }

    public String getCustDispComand2() {
        return custDispComand2;
    }

    public void setCustDispComand2(String custDispComand2) {
        this.custDispComand2 = custDispComand2;
    }

    public String getCustDispPayCommand() {
        return custDispPayCommand;
    }

    public void setCustDispPayCommand(String custDispPayCommand) {
        this.custDispPayCommand = custDispPayCommand;
    }

    public String getCustDispPayTitle() {
        return custDispPayTitle;
    }

    public void setCustDispPayTitle(String custDispPayTitle) {
        this.custDispPayTitle = custDispPayTitle;
    }

    public String getCustDispPriceCommand() {
        return custDispPriceCommand;
    }

    public void setCustDispPriceCommand(String custDispPriceCommand) {
        this.custDispPriceCommand = custDispPriceCommand;
    }

    public String getCustDispPriceTitle() {
        return custDispPriceTitle;
    }

    public void setCustDispPriceTitle(String custDispPriceTitle) {
        this.custDispPriceTitle = custDispPriceTitle;
    }

    public String getCustDispTotalCommand() {
        return custDispTotalCommand;
    }

    public void setCustDispTotalCommand(String custDispTotalCommand) {
        this.custDispTotalCommand = custDispTotalCommand;
    }

    public String getCustDispTotalTitle() {
        return custDispTotalTitle;
    }

    public void setCustDispTotalTitle(String custDispTotalTitle) {
        this.custDispTotalTitle = custDispTotalTitle;
    }

    public String getDispPriceCommand() {
        return dispPriceCommand;
    }

    public void setDispPriceCommand(String dispPriceCommand) {
        this.dispPriceCommand = dispPriceCommand;
    }

    public String getDispTotalCommand() {
        return dispTotalCommand;
    }

    public void setDispTotalCommand(String dispTotalCommand) {
        this.dispTotalCommand = dispTotalCommand;
    }

    public String getDispPayCommand() {
        return dispPayCommand;
    }

    public void setDispPayCommand(String dispPayCommand) {
        this.dispPayCommand = dispPayCommand;
    }

    public String getDispChangeCommand() {
        return dispChangeCommand;
    }

    public void setDispChangeCommand(String dispChangeCommand) {
        this.dispChangeCommand = dispChangeCommand;
    }

    public String getDispComand1() {
        return dispComand1;
    }

    public void setDispComand1(String dispComand1) {
        this.dispComand1 = dispComand1;
    }

    public String getDispComand2() {
        return dispComand2;
    }

    public void setDispComand2(String dispComand2) {
        this.dispComand2 = dispComand2;
    }

    public String getCustDispBlineCommand() {
        return custDispBlineCommand;
    }

    public void setCustDispBlineCommand(String custDispBlineCommand) {
        this.custDispBlineCommand = custDispBlineCommand;
    }

    public String getCustDispClineCommand() {
        return custDispClineCommand;
    }

    public void setCustDispClineCommand(String custDispClineCommand) {
        this.custDispClineCommand = custDispClineCommand;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only recKey feeds the hash, so changing any setting leaves it unchanged. Changing recKey
        // on an object already in a HashSet would leave it in the wrong bucket.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosIoModel)) {
            return false;
        }
        PosIoModel other = (PosIoModel) object;
        // Example: keys new BigDecimal("7") and new BigDecimal("7.00") differ in scale, so
        // BigDecimal.equals returns false and the two entities are not equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, so two objects with different settings print alike when their keys
        // match.
        return "com.bririren.pst.entity.PosIoModel[ recKey=" + recKey + " ]";
    }

}
