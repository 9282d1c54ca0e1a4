/*
 * Maps each row of table POS_REG_MAS to one object holding a BigDecimal key, a string posNo, four
 * single-character flags, four iomodel id strings and forty-four print model id strings. The print
 * model ids form four sets of eleven: the first set has no suffix and the others end in 2, 3 and
 * 4, each repeating the same kinds in the same order (Sale, Repeat, Return, Deposit, Collection,
 * Refund, ReturnRepeat, DepositRepeat, CollectRepeat, RefundRepeat, Hold). Every id is a plain
 * string with no JPA relationship, so loading a row loads nothing else. Equality and hashing use
 * only recKey.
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
@Table(name = "POS_REG_MAS")
@NamedQueries({
    // Loads every row with all fifty-three non-key columns filled in, in no guaranteed order since
    // there is no ORDER BY.
    @NamedQuery(name = "PosRegMas.findAll", query = "SELECT p FROM PosRegMas p")})
public class PosRegMas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so recKey must be set before persisting; it is the only column
    // mapped as non-null, and each of the fifty-three other columns may be null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "POS_NO")
    private String posNo;
    // The four flags are boxed Character values and are null for a null column, so unboxing one
    // into a char throws NullPointerException; check for null before comparing with a character
    // literal.
    @Column(name = "TW_TAXINV_FLG")
    private Character twTaxinvFlg;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "CASHBOX_FLG")
    private Character cashboxFlg;
    @Column(name = "CUST_DISP_FLG")
    private Character custDispFlg;
    // The four iomodel ids are named iomodelId, iomodelId2, iomodelId3 and iomodelId4; code that
    // picks one by a number n must map n == 1 to iomodelId, because no field ending in 1 exists.
    @Column(name = "IOMODEL_ID")
    private String iomodelId;
    @Column(name = "IOMODEL_ID2")
    private String iomodelId2;
    @Column(name = "IOMODEL_ID3")
    private String iomodelId3;
    @Column(name = "IOMODEL_ID4")
    private String iomodelId4;
    // First of the eleven print model ids in set one, which has no numeric suffix; sets two to
    // four repeat the same eleven kinds with suffixes 2, 3 and 4, so selecting by set number n
    // needs the same special case for n == 1 as the iomodel ids.
    @Column(name = "PRINTMODEL_ID_SALE")
    private String printmodelIdSale;
    @Column(name = "PRINTMODEL_ID_REPEAT")
    private String printmodelIdRepeat;
    @Column(name = "PRINTMODEL_ID_RETURN")
    private String printmodelIdReturn;
    // Each @Column name is what binds a field to the table; renaming the Java field keeps the same
    // column but changes the property name that JPQL queries must use.
    @Column(name = "PRINTMODEL_ID_DEPOSIT")
    private String printmodelIdDeposit;
    @Column(name = "PRINTMODEL_ID_COLLECTION")
    private String printmodelIdCollection;
    @Column(name = "PRINTMODEL_ID_REFUND")
    private String printmodelIdRefund;
    @Column(name = "PRINTMODEL_ID_RETURN_REPEAT")
    private String printmodelIdReturnRepeat;
    @Column(name = "PRINTMODEL_ID_DEPOSIT_REPEAT")
    private String printmodelIdDepositRepeat;
    // This kind is spelled CollectRepeat in the field and COLLECT_REPEAT in the column, while the
    // plain kind is Collection and COLLECTION; building a name by appending Repeat to Collection
    // gives printmodelIdCollectionRepeat, which does not exist.
    @Column(name = "PRINTMODEL_ID_COLLECT_REPEAT")
    private String printmodelIdCollectRepeat;
    @Column(name = "PRINTMODEL_ID_REFUND_REPEAT")
    private String printmodelIdRefundRepeat;
    @Column(name = "PRINTMODEL_ID_HOLD")
    private String printmodelIdHold;
    // Set two starts here, with the same eleven kinds in the same order as set one and each name
    // ending in 2.
    @Column(name = "PRINTMODEL_ID_SALE2")
    private String printmodelIdSale2;
    @Column(name = "PRINTMODEL_ID_REPEAT2")
    private String printmodelIdRepeat2;
    @Column(name = "PRINTMODEL_ID_RETURN2")
    private String printmodelIdReturn2;
    @Column(name = "PRINTMODEL_ID_DEPOSIT2")
    private String printmodelIdDeposit2;
    @Column(name = "PRINTMODEL_ID_COLLECTION2")
    private String printmodelIdCollection2;
    @Column(name = "PRINTMODEL_ID_REFUND2")
    private String printmodelIdRefund2;
    @Column(name = "PRINTMODEL_ID_RETURN_REPEAT2")
    private String printmodelIdReturnRepeat2;
    @Column(name = "PRINTMODEL_ID_DEPOSIT_REPEAT2")
    private String printmodelIdDepositRepeat2;
    @Column(name = "PRINTMODEL_ID_COLLECT_REPEAT2")
    private String printmodelIdCollectRepeat2;
    @Column(name = "PRINTMODEL_ID_REFUND_REPEAT2")
    private String printmodelIdRefundRepeat2;
    @Column(name = "PRINTMODEL_ID_HOLD2")
    private String printmodelIdHold2;
    // Set three starts here, again the same eleven kinds in the same order, each name ending in 3.
    @Column(name = "PRINTMODEL_ID_SALE3")
    private String printmodelIdSale3;
    @Column(name = "PRINTMODEL_ID_REPEAT3")
    private String printmodelIdRepeat3;
    @Column(name = "PRINTMODEL_ID_RETURN3")
    private String printmodelIdReturn3;
    @Column(name = "PRINTMODEL_ID_DEPOSIT3")
    private String printmodelIdDeposit3;
    @Column(name = "PRINTMODEL_ID_COLLECTION3")
    private String printmodelIdCollection3;
    @Column(name = "PRINTMODEL_ID_REFUND3")
    private String printmodelIdRefund3;
    @Column(name = "PRINTMODEL_ID_RETURN_REPEAT3")
    private String printmodelIdReturnRepeat3;
    @Column(name = "PRINTMODEL_ID_DEPOSIT_REPEAT3")
    private String printmodelIdDepositRepeat3;
    @Column(name = "PRINTMODEL_ID_COLLECT_REPEAT3")
    private String printmodelIdCollectRepeat3;
    @Column(name = "PRINTMODEL_ID_REFUND_REPEAT3")
    private String printmodelIdRefundRepeat3;
    @Column(name = "PRINTMODEL_ID_HOLD3")
    private String printmodelIdHold3;
    // Set four starts here, the same eleven kinds in the same order, each name ending in 4; after
    // Hold4 comes no fifth set.
    @Column(name = "PRINTMODEL_ID_SALE4")
    private String printmodelIdSale4;
    @Column(name = "PRINTMODEL_ID_REPEAT4")
    private String printmodelIdRepeat4;
    @Column(name = "PRINTMODEL_ID_RETURN4")
    private String printmodelIdReturn4;
    @Column(name = "PRINTMODEL_ID_DEPOSIT4")
    private String printmodelIdDeposit4;
    @Column(name = "PRINTMODEL_ID_COLLECTION4")
    private String printmodelIdCollection4;
    @Column(name = "PRINTMODEL_ID_REFUND4")
    private String printmodelIdRefund4;
    @Column(name = "PRINTMODEL_ID_RETURN_REPEAT4")
    private String printmodelIdReturnRepeat4;
    @Column(name = "PRINTMODEL_ID_DEPOSIT_REPEAT4")
    private String printmodelIdDepositRepeat4;
    @Column(name = "PRINTMODEL_ID_COLLECT_REPEAT4")
    private String printmodelIdCollectRepeat4;
    @Column(name = "PRINTMODEL_ID_REFUND_REPEAT4")
    private String printmodelIdRefundRepeat4;
    @Column(name = "PRINTMODEL_ID_HOLD4")
    private String printmodelIdHold4;

    // No-argument constructor the JPA provider uses when loading rows; all fifty-four fields start
    // null.
    public PosRegMas() {
    }

    // Sets only the key; posNo, the flags and all forty-eight model ids stay null until their
    // setters are called.
    public PosRegMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public Character getTwTaxinvFlg() {
        return twTaxinvFlg;
    }

    public void setTwTaxinvFlg(Character twTaxinvFlg) {
        this.twTaxinvFlg = twTaxinvFlg;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public Character getCashboxFlg() {
        return cashboxFlg;
    }

    public void setCashboxFlg(Character cashboxFlg) {
        this.cashboxFlg = cashboxFlg;
    }

    public Character getCustDispFlg() {
        return custDispFlg;
    }

    public void setCustDispFlg(Character custDispFlg) {
        this.custDispFlg = custDispFlg;
    }

    // Each iomodel getter returns its own column as stored, with no fallback, so getIomodelId2
    // returns null for a null column even when iomodelId is set.
    public String getIomodelId() {
        return iomodelId;
    }

    public void setIomodelId(String iomodelId) {
        this.iomodelId = iomodelId;
    }

    public String getIomodelId2() {
        return iomodelId2;
    }

    public void setIomodelId2(String iomodelId2) {
        this.iomodelId2 = iomodelId2;
    }

    public String getIomodelId3() {
        return iomodelId3;
    }

    public void setIomodelId3(String iomodelId3) {
        this.iomodelId3 = iomodelId3;
    }

    public String getIomodelId4() {
        return iomodelId4;
    }

    public void setIomodelId4(String iomodelId4) {
        this.iomodelId4 = iomodelId4;
    }

    // Print model getters return the stored string unchanged; this class gives null or an empty id
    // no special meaning and applies no default from another set.
    public String getPrintmodelIdSale() {
        return printmodelIdSale;
    }

    public void setPrintmodelIdSale(String printmodelIdSale) {
        this.printmodelIdSale = printmodelIdSale;
    }

    public String getPrintmodelIdRepeat() {
        return printmodelIdRepeat;
    }

    public void setPrintmodelIdRepeat(String printmodelIdRepeat) {
        this.printmodelIdRepeat = printmodelIdRepeat;
    }

    public String getPrintmodelIdReturn() {
        return printmodelIdReturn;
    }

    public void setPrintmodelIdReturn(String printmodelIdReturn) {
        this.printmodelIdReturn = printmodelIdReturn;
    }

    public String getPrintmodelIdDeposit() {
        return printmodelIdDeposit;
    }

    public void setPrintmodelIdDeposit(String printmodelIdDeposit) {
        this.printmodelIdDeposit = printmodelIdDeposit;
    }

    public String getPrintmodelIdCollection() {
        return printmodelIdCollection;
    }

    public void setPrintmodelIdCollection(String printmodelIdCollection) {
        this.printmodelIdCollection = printmodelIdCollection;
    }

    public String getPrintmodelIdRefund() {
        return printmodelIdRefund;
    }

    public void setPrintmodelIdRefund(String printmodelIdRefund) {
        this.printmodelIdRefund = printmodelIdRefund;
    }

    public String getPrintmodelIdReturnRepeat() {
        return printmodelIdReturnRepeat;
    }

    public void setPrintmodelIdReturnRepeat(String printmodelIdReturnRepeat) {
        this.printmodelIdReturnRepeat = printmodelIdReturnRepeat;
    }

    public String getPrintmodelIdDepositRepeat() {
        return printmodelIdDepositRepeat;
    }

    public void setPrintmodelIdDepositRepeat(String printmodelIdDepositRepeat) {
        this.printmodelIdDepositRepeat = printmodelIdDepositRepeat;
    }

    // The bean property behind this pair is printmodelIdCollectRepeat, so JPQL and any code that
    // resolves properties by name must use that spelling, not CollectionRepeat.
    public String getPrintmodelIdCollectRepeat() {
        return printmodelIdCollectRepeat;
    }

    public void setPrintmodelIdCollectRepeat(String printmodelIdCollectRepeat) {
        this.printmodelIdCollectRepeat = printmodelIdCollectRepeat;
    }

    public String getPrintmodelIdRefundRepeat() {
        return printmodelIdRefundRepeat;
    }

    public void setPrintmodelIdRefundRepeat(String printmodelIdRefundRepeat) {
        this.printmodelIdRefundRepeat = printmodelIdRefundRepeat;
    }

    public String getPrintmodelIdHold() {
        return printmodelIdHold;
    }

    public void setPrintmodelIdHold(String printmodelIdHold) {
        this.printmodelIdHold = printmodelIdHold;
    }

    // Set-two getters mirror set one exactly; a null here does not fall back to the unsuffixed
    // value in set one.
    public String getPrintmodelIdSale2() {
        return printmodelIdSale2;
    }

    public void setPrintmodelIdSale2(String printmodelIdSale2) {
        this.printmodelIdSale2 = printmodelIdSale2;
    }

    public String getPrintmodelIdRepeat2() {
        return printmodelIdRepeat2;
    }

    public void setPrintmodelIdRepeat2(String printmodelIdRepeat2) {
        this.printmodelIdRepeat2 = printmodelIdRepeat2;
    }

    public String getPrintmodelIdReturn2() {
        return printmodelIdReturn2;
    }

    public void setPrintmodelIdReturn2(String printmodelIdReturn2) {
        this.printmodelIdReturn2 = printmodelIdReturn2;
    }

    public String getPrintmodelIdDeposit2() {
        return printmodelIdDeposit2;
    }

    public void setPrintmodelIdDeposit2(String printmodelIdDeposit2) {
        this.printmodelIdDeposit2 = printmodelIdDeposit2;
    }

    public String getPrintmodelIdCollection2() {
        return printmodelIdCollection2;
    }

    public void setPrintmodelIdCollection2(String printmodelIdCollection2) {
        this.printmodelIdCollection2 = printmodelIdCollection2;
    }

    public String getPrintmodelIdRefund2() {
        return printmodelIdRefund2;
    }

    public void setPrintmodelIdRefund2(String printmodelIdRefund2) {
        this.printmodelIdRefund2 = printmodelIdRefund2;
    }

    public String getPrintmodelIdReturnRepeat2() {
        return printmodelIdReturnRepeat2;
    }

    public void setPrintmodelIdReturnRepeat2(String printmodelIdReturnRepeat2) {
        this.printmodelIdReturnRepeat2 = printmodelIdReturnRepeat2;
    }

    public String getPrintmodelIdDepositRepeat2() {
        return printmodelIdDepositRepeat2;
    }

    public void setPrintmodelIdDepositRepeat2(String printmodelIdDepositRepeat2) {
        this.printmodelIdDepositRepeat2 = printmodelIdDepositRepeat2;
    }

    // Same Collect and Collection spelling split as in set one, here with suffix 2.
    public String getPrintmodelIdCollectRepeat2() {
        return printmodelIdCollectRepeat2;
    }

    public void setPrintmodelIdCollectRepeat2(String printmodelIdCollectRepeat2) {
        this.printmodelIdCollectRepeat2 = printmodelIdCollectRepeat2;
    }

    public String getPrintmodelIdRefundRepeat2() {
        return printmodelIdRefundRepeat2;
    }

    public void setPrintmodelIdRefundRepeat2(String printmodelIdRefundRepeat2) {
        this.printmodelIdRefundRepeat2 = printmodelIdRefundRepeat2;
    }

    public String getPrintmodelIdHold2() {
        return printmodelIdHold2;
    }

    public void setPrintmodelIdHold2(String printmodelIdHold2) {
        this.printmodelIdHold2 = printmodelIdHold2;
    }

    // Set-three getters return their own columns only, with no link to sets one, two or four.
    public String getPrintmodelIdSale3() {
        return printmodelIdSale3;
    }

    public void setPrintmodelIdSale3(String printmodelIdSale3) {
        this.printmodelIdSale3 = printmodelIdSale3;
    }

    public String getPrintmodelIdRepeat3() {
        return printmodelIdRepeat3;
    }

    public void setPrintmodelIdRepeat3(String printmodelIdRepeat3) {
        this.printmodelIdRepeat3 = printmodelIdRepeat3;
    }

    public String getPrintmodelIdReturn3() {
        return printmodelIdReturn3;
    }

    public void setPrintmodelIdReturn3(String printmodelIdReturn3) {
        this.printmodelIdReturn3 = printmodelIdReturn3;
    }

    public String getPrintmodelIdDeposit3() {
        return printmodelIdDeposit3;
    }

    public void setPrintmodelIdDeposit3(String printmodelIdDeposit3) {
        this.printmodelIdDeposit3 = printmodelIdDeposit3;
    }

    public String getPrintmodelIdCollection3() {
        return printmodelIdCollection3;
    }

    public void setPrintmodelIdCollection3(String printmodelIdCollection3) {
        this.printmodelIdCollection3 = printmodelIdCollection3;
    }

    public String getPrintmodelIdRefund3() {
        return printmodelIdRefund3;
    }

    public void setPrintmodelIdRefund3(String printmodelIdRefund3) {
        this.printmodelIdRefund3 = printmodelIdRefund3;
    }

    public String getPrintmodelIdReturnRepeat3() {
        return printmodelIdReturnRepeat3;
    }

    public void setPrintmodelIdReturnRepeat3(String printmodelIdReturnRepeat3) {
        this.printmodelIdReturnRepeat3 = printmodelIdReturnRepeat3;
    }

    public String getPrintmodelIdDepositRepeat3() {
        return printmodelIdDepositRepeat3;
    }

    public void setPrintmodelIdDepositRepeat3(String printmodelIdDepositRepeat3) {
        this.printmodelIdDepositRepeat3 = printmodelIdDepositRepeat3;
    }

    // Same Collect and Collection spelling split as in set one, here with suffix 3.
    public String getPrintmodelIdCollectRepeat3() {
        return printmodelIdCollectRepeat3;
    }

    public void setPrintmodelIdCollectRepeat3(String printmodelIdCollectRepeat3) {
        this.printmodelIdCollectRepeat3 = printmodelIdCollectRepeat3;
    }

    public String getPrintmodelIdRefundRepeat3() {
        return printmodelIdRefundRepeat3;
    }

    public void setPrintmodelIdRefundRepeat3(String printmodelIdRefundRepeat3) {
        this.printmodelIdRefundRepeat3 = printmodelIdRefundRepeat3;
    }

    public String getPrintmodelIdHold3() {
        return printmodelIdHold3;
    }

    public void setPrintmodelIdHold3(String printmodelIdHold3) {
        this.printmodelIdHold3 = printmodelIdHold3;
    }

    // Set-four getters return their own columns only, with no link to the earlier sets.
    public String getPrintmodelIdSale4() {
        return printmodelIdSale4;
    }

    public void setPrintmodelIdSale4(String printmodelIdSale4) {
        this.printmodelIdSale4 = printmodelIdSale4;
    }

    public String getPrintmodelIdRepeat4() {
        return printmodelIdRepeat4;
    }

    public void setPrintmodelIdRepeat4(String printmodelIdRepeat4) {
        this.printmodelIdRepeat4 = printmodelIdRepeat4;
    }

    public String getPrintmodelIdReturn4() {
        return printmodelIdReturn4;
    }

    public void setPrintmodelIdReturn4(String printmodelIdReturn4) {
        this.printmodelIdReturn4 = printmodelIdReturn4;
    }

    public String getPrintmodelIdDeposit4() {
        return printmodelIdDeposit4;
    }

    public void setPrintmodelIdDeposit4(String printmodelIdDeposit4) {
        this.printmodelIdDeposit4 = printmodelIdDeposit4;
    }

    public String getPrintmodelIdCollection4() {
        return printmodelIdCollection4;
    }

    public void setPrintmodelIdCollection4(String printmodelIdCollection4) {
        this.printmodelIdCollection4 = printmodelIdCollection4;
    }

    public String getPrintmodelIdRefund4() {
        return printmodelIdRefund4;
    }

    public void setPrintmodelIdRefund4(String printmodelIdRefund4) {
        this.printmodelIdRefund4 = printmodelIdRefund4;
    }

    public String getPrintmodelIdReturnRepeat4() {
        return printmodelIdReturnRepeat4;
    }

    public void setPrintmodelIdReturnRepeat4(String printmodelIdReturnRepeat4) {
        this.printmodelIdReturnRepeat4 = printmodelIdReturnRepeat4;
    }

    public String getPrintmodelIdDepositRepeat4() {
        return printmodelIdDepositRepeat4;
    }

    public void setPrintmodelIdDepositRepeat4(String printmodelIdDepositRepeat4) {
        this.printmodelIdDepositRepeat4 = printmodelIdDepositRepeat4;
    }

    // Same Collect and Collection spelling split as in set one, here with suffix 4.
    public String getPrintmodelIdCollectRepeat4() {
        return printmodelIdCollectRepeat4;
    }

    public void setPrintmodelIdCollectRepeat4(String printmodelIdCollectRepeat4) {
        this.printmodelIdCollectRepeat4 = printmodelIdCollectRepeat4;
    }

    public String getPrintmodelIdRefundRepeat4() {
        return printmodelIdRefundRepeat4;
    }

    public void setPrintmodelIdRefundRepeat4(String printmodelIdRefundRepeat4) {
        this.printmodelIdRefundRepeat4 = printmodelIdRefundRepeat4;
    }

    // Last accessor pair in the class; a caller stepping through the eleven kinds for a set ends
    // with Hold, and Hold4 is the final one.
    public String getPrintmodelIdHold4() {
        return printmodelIdHold4;
    }

    public void setPrintmodelIdHold4(String printmodelIdHold4) {
        this.printmodelIdHold4 = printmodelIdHold4;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only recKey feeds the hash, 0 when it is null, so changing any of the fifty-three other
        // columns leaves it unchanged; setting recKey after the instance is in a HashSet leaves it
        // unfindable there.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosRegMas)) {
            return false;
        }
        PosRegMas other = (PosRegMas) object;
        // Equal when both keys are null or BigDecimal.equals holds; scale counts, so keys 12 and
        // 12.0 are different rows here.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, so none of the model ids show up in log output built from toString.
        return "com.bririren.pst.entity.PosRegMas[ recKey=" + recKey + " ]";
    }

}
