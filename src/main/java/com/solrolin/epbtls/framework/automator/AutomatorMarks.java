/*
 * Builds Automator objects, mostly anonymous FieldAutomator subclasses, that react to one bean
 * field and rewrite the fields derived from it. They read and write the bean through
 * FieldAutomator's static get, getString, getDecimal and set helpers, and look up master rows with
 * the inherited queryFirstRow. The pricing automators share toNetPrice, so list price, discount
 * text, net rate and net price stay consistent whichever one is edited. The currency automators
 * share applyCurrRate, and the quantity automators tie uomQty, uomRatio and stkQty together. A
 * null source or a missing row mostly leaves the bean as it is, while some automators clear fields
 * that no longer fit.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Map;

/**
 * Factory of the automators that fill dependent fields of a bean when one field changes. The
 * no-argument forms use the usual field names (listPrice, discChr, discNum, netPrice, currId,
 * currRate, uom, uomRatio, uomId, uomQty, stkQty ...); the other forms name the fields.
 */
public final class AutomatorMarks {

    /**
     * Net rates are percentages of the price payable, so every conversion between a rate and a
     * price multiplies or divides by this hundred.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    /**
     * Decimal places kept by the divisions whose result may not end (net rate from net price, unit
     * quantity from stock quantity), rounded half up before trailing zeros are stripped.
     */
    private static final int RATIO_SCALE = 6;

    // ---------------------------------------------------------------- document automators

    public static Automator CustIdAutomatorForDocument() {
        // Each ...ForDocument factory in this section returns a new instance of the same-named
        // class on every call, so no two callers share one automator object.
        return new CustIdAutomatorForDocument();
    }

    public static Automator DlyAddrKeyAutomatorForPurDocument() {
        return new DlyAddrKeyAutomatorForPurDocument();
    }

    public static Automator DocDateAutomator() {
        return new DocDateAutomator();
    }

    public static Automator PluIdAutomatorForDocument() {
        return new PluIdAutomatorForDocument();
    }

    public static Automator RefStkIdAutomatorForDocument() {
        return new RefStkIdAutomatorForDocument();
    }

    public static Automator StkIdAutomatorForDocument() {
        return new StkIdAutomatorForDocument();
    }

    public static Automator StkIdMatAutomatorForDocument() {
        return new StkIdMatAutomatorForDocument();
    }

    public static Automator StkQtyAutomatorForDocument() {
        return new StkQtyAutomatorForDocument();
    }

    public static Automator Stkattr1AutomatorForDocument() {
        return new Stkattr1AutomatorForDocument();
    }

    public static Automator Stkattr2AutomatorForDocument() {
        return new Stkattr2AutomatorForDocument();
    }

    public static Automator UomAutomatorForDocument() {
        return new UomAutomatorForDocument();
    }

    public static Automator UomQtyAutomatorForDocument() {
        return new UomQtyAutomatorForDocument();
    }

    public static Automator UomRatioAutomatorForDocument() {
        return new UomRatioAutomatorForDocument();
    }

    // ---------------------------------------------------------------- prices and discounts

    public static Automator ListPriceAutomator() {
        // The no-argument forms only pass the usual field names to the named-field forms, so the
        // logic lives in one place.
        return ListPriceAutomator("listPrice", "discChr", "discNum", "netPrice");
    }

    /**
     * A new price gives a new net price with the current net rate.
     */
    public static Automator ListPriceAutomator(final String priceFieldName, final String discChrFieldName, final String discNumFieldName, final String netPriceFieldName) {
        // The first name given to FieldAutomator is the field that triggers the automator, and the
        // rest are the fields act writes; here only the net price is rewritten.
        return new FieldAutomator(priceFieldName, netPriceFieldName) {

            // The stored net rate is used unchanged: price 50 with discNum 81 gives a net price of
            // 40.5, and a null rate passes the price through as it is.
            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                set(target, netPriceFieldName, toNetPrice(getDecimal(target, priceFieldName), getDecimal(target, discNumFieldName)));
            }
        };
    }

    public static Automator DiscChrAutomator() {
        return DiscChrAutomator("listPrice", "discChr", "discNum", "netPrice");
    }

    /**
     * The discount text (percent payable, for example "90+90") gives the net rate (81) and the
     * net price; an empty text is the neutral discount and leaves the full price.
     */
    public static Automator DiscChrAutomator(final String priceFieldName, final String discChrFieldName, final String discNumFieldName, final String netPriceFieldName) {
        // The text is the trigger; both the numeric rate and the net price are rebuilt from it.
        return new FieldAutomator(discChrFieldName, discNumFieldName, netPriceFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String discChr = getString(target, discChrFieldName);
                // A null or blank text resets the rate to the system default from getDefDiscNum
                // rather than to null. It copies the price into the net price as it is, without
                // applying that default.
                if (discChr == null || discChr.trim().isEmpty()) {
                    set(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    set(target, netPriceFieldName, getDecimal(target, priceFieldName));
                    return;
                }
                // Calculator turns the text into one rate, and toNetPrice applies it; with a rate
                // of 81 and a price of 200 the net price becomes 162.
                BigDecimal discNum = Calculator.getNetDiscount(discChr);
                set(target, discNumFieldName, discNum);
                set(target, netPriceFieldName, toNetPrice(getDecimal(target, priceFieldName), discNum));
            }
        };
    }

    /**
     * The net rate (percent payable) gives the discount text and the net price.
     */
    public static Automator DiscNumAutomator() {
        // Only this pricing automator has no named-field form, so these four names are fixed.
        final String priceFieldName = "listPrice";
        final String discChrFieldName = "discChr";
        final String discNumFieldName = "discNum";
        final String netPriceFieldName = "netPrice";
        return new FieldAutomator(discNumFieldName, discChrFieldName, netPriceFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                // The rate is written back as text through stripTrailingZeros and toPlainString,
                // so 90.00 becomes "90" and 100.00 becomes "100" rather than "1E+2". A null rate
                // clears the text and leaves the net price equal to the price.
                BigDecimal discNum = getDecimal(target, discNumFieldName);
                set(target, discChrFieldName, discNum == null ? null : discNum.stripTrailingZeros().toPlainString());
                set(target, netPriceFieldName, toNetPrice(getDecimal(target, priceFieldName), discNum));
            }
        };
    }

    public static Automator NetPriceAutomator() {
        return NetPriceAutomator("listPrice", "discChr", "discNum", "netPrice");
    }

    /**
     * A net price typed in gives the net rate (percent payable) against the price and the
     * matching discount text; without a price nothing changes.
     */
    public static Automator NetPriceAutomator(final String priceFieldName, final String discChrFieldName, final String discNumFieldName, final String netPriceFieldName) {
        // The net price is the trigger; the price is only read, and the text and rate are written.
        return new FieldAutomator(netPriceFieldName, discChrFieldName, discNumFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                BigDecimal price = getDecimal(target, priceFieldName);
                BigDecimal netPrice = getDecimal(target, netPriceFieldName);
                // A zero price is rejected before the division, which would otherwise throw
                // ArithmeticException. A missing price or net price also leaves both discount
                // fields as they are.
                if (price == null || netPrice == null || price.signum() == 0) {
                    return;
                }
                // Example: net price 40.5 against price 50 gives 40.5 × 100 / 50 = 81.000000 at
                // six places, stripped to 81 with the text "81". A net price of 1 against 3 gives
                // 33.333333.
                BigDecimal discNum = netPrice.multiply(HUNDRED).divide(price, RATIO_SCALE, RoundingMode.HALF_UP).stripTrailingZeros();
                set(target, discNumFieldName, discNum);
                set(target, discChrFieldName, discNum.toPlainString());
            }
        };
    }

    // ---------------------------------------------------------------- currencies and amounts

    public static Automator CurrIdAutomator() {
        // Without an amount field the automator only refreshes the rate, through the two-argument
        // lookup that takes no date and no transaction type.
        return currIdAutomator("currId", "currRate", null, null, null);
    }

    public static Automator CurrIdAutomator(String currIdFieldName, String currRateFieldName) {
        return currIdAutomator(currIdFieldName, currRateFieldName, null, null, null);
    }

    /**
     * A new currency gives its rate, and the home amount from the currency amount.
     */
    public static Automator CurrIdAutomator(String currIdFieldName, String currRateFieldName, String currAmtFieldName, String amtFieldName) {
        // currAmtFieldName names the foreign amount read and amtFieldName the home amount written;
        // the amount is recomputed right after the rate.
        return currIdAutomator(currIdFieldName, currRateFieldName, currAmtFieldName, amtFieldName, null);
    }

    /**
     * Purchase documents take the dated purchase rate of the document date.
     */
    public static Automator CurrIdAutomatorForPurDocument() {
        // 'P' selects the dated purchase rate; the date is the bean's docDate, or today when that
        // is null.
        return currIdAutomator("currId", "currRate", null, null, new Character('P'));
    }

    /**
     * Sales documents take the dated sales rate of the document date.
     */
    public static Automator CurrIdAutomatorForSalesDocument() {
        // 'S' selects the dated sales rate, dated the same way as the purchase form.
        return currIdAutomator("currId", "currRate", null, null, new Character('S'));
    }

    public static Automator CurrRateAutomator(String currAmtFieldName, String currRateFieldName, String amtFieldName) {
        // The rate field is both the trigger and an input. The home amount is computed exactly as
        // in CurrAmtAutomator; only the triggering field differs.
        return amountAutomator(currRateFieldName, currAmtFieldName, currRateFieldName, amtFieldName);
    }

    public static Automator CurrAmtAutomator(String currAmtFieldName, String currRateFieldName, String amtFieldName) {
        return amountAutomator(currAmtFieldName, currAmtFieldName, currRateFieldName, amtFieldName);
    }

    public static Automator CurrDrAutomator() {
        // Debit and credit each convert their own currency amount with the one shared currRate
        // field.
        return amountAutomator("currDr", "currDr", "currRate", "dr");
    }

    public static Automator CurrCrAutomator() {
        return amountAutomator("currCr", "currCr", "currRate", "cr");
    }

    public static Automator TaxIdAutomator() {
        // The tax rate is looked up for the org id from findOrgId, the tax code and the document
        // date. A null taxId is passed on to getTaxRate as it is.
        return new FieldAutomator("taxId", "taxRate") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String taxId = getString(target, "taxId");
                // docDate is cast to Date, so a bean whose docDate holds another type fails with
                // ClassCastException; a null date falls back to today.
                Date docDate = (Date) get(target, "docDate");
                set(target, "taxRate", EpbCommonQueryUtility.getTaxRate(findOrgId(target, valueContexts), taxId, docDate == null ? new Date() : docDate));
            }
        };
    }

    // ---------------------------------------------------------------- units and quantities

    public static Automator UomQtyAutomator() {
        return UomQtyAutomator("uomQty", "uomRatio", "stkQty");
    }

    public static Automator UomQtyAutomator(String uomQtyFieldName, String uomRatioFieldName, String stkQtyFieldName) {
        // Editing either the unit quantity or the ratio runs the same multiplication; only the
        // trigger passed as sourceFieldName differs.
        return stkQtyFromUomQtyAutomator(uomQtyFieldName, uomQtyFieldName, uomRatioFieldName, stkQtyFieldName);
    }

    public static Automator UomRatioAutomator() {
        return UomRatioAutomator("uomQty", "uomRatio", "stkQty");
    }

    public static Automator UomRatioAutomator(String uomQtyFieldName, String uomRatioFieldName, String stkQtyFieldName) {
        return stkQtyFromUomQtyAutomator(uomRatioFieldName, uomQtyFieldName, uomRatioFieldName, stkQtyFieldName);
    }

    public static Automator StkQtyAutomator() {
        return StkQtyAutomator("uomQty", "uomRatio", "stkQty");
    }

    /**
     * A stock quantity typed in gives the quantity in the unit of the line.
     */
    public static Automator StkQtyAutomator(final String uomQtyFieldName, final String uomRatioFieldName, final String stkQtyFieldName) {
        // This is the reverse of stkQtyFromUomQtyAutomator: the stock quantity is the trigger and
        // the unit quantity is derived from it.
        return new FieldAutomator(stkQtyFieldName, uomQtyFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                // Example: stkQty 25 with uomRatio 12 gives 25 / 12 = 2.083333 at six places,
                // rounded half up; 24 / 12 gives 2.000000, stripped to 2.
                BigDecimal stkQty = getDecimal(target, stkQtyFieldName);
                BigDecimal uomRatio = getDecimal(target, uomRatioFieldName);
                // A zero ratio returns before divide, which would throw. A missing quantity or
                // ratio leaves uomQty unchanged.
                if (stkQty == null || uomRatio == null || uomRatio.signum() == 0) {
                    return;
                }
                set(target, uomQtyFieldName, stkQty.divide(uomRatio, RATIO_SCALE, RoundingMode.HALF_UP).stripTrailingZeros());
            }
        };
    }

    public static Automator UomAutomator() {
        return UomAutomator("uom", "uomRatio", "uomId", "uomQty", "stkQty");
    }

    /**
     * A new unit gives its ratio and base unit for the stock item (UOM_VIEW), and the stock
     * quantity from the unit quantity.
     */
    public static Automator UomAutomator(final String uomFieldName, final String uomRatioFieldName, final String uomIdFieldName, final String uomQtyFieldName, final String stkQtyFieldName) {
        // The unit is the trigger; the ratio, base unit and stock quantity are the fields written.
        return new FieldAutomator(uomFieldName, uomRatioFieldName, uomIdFieldName, stkQtyFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String stkId = getString(target, "stkId");
                String uom = getString(target, uomFieldName);
                // The item is always read from the fixed field stkId, whatever names were passed.
                // Without the item or the unit, nothing changes.
                if (stkId == null || uom == null) {
                    return;
                }
                Map<String, Object> row = queryFirstRow("SELECT UOM_RATIO, UOM_ID FROM UOM_VIEW WHERE STK_ID = ? AND UOM = ?", stkId, uom); // NOI18N
                // A unit not listed for the item leaves the ratio, base unit and quantity as they
                // were.
                if (row == null) {
                    return;
                }
                // The ratio is rebuilt from its string form, so whatever numeric type the row
                // holds becomes a BigDecimal. A null column clears the ratio field.
                BigDecimal uomRatio = row.get("UOM_RATIO") == null ? null : new BigDecimal(row.get("UOM_RATIO").toString()); // NOI18N
                set(target, uomRatioFieldName, uomRatio);
                set(target, uomIdFieldName, row.get("UOM_ID")); // NOI18N
                BigDecimal uomQty = getDecimal(target, uomQtyFieldName);
                // Example: uomQty 3 and a new ratio of 12 set stkQty to 36. Without a unit
                // quantity only the ratio and base unit change.
                if (uomQty != null && uomRatio != null) {
                    set(target, stkQtyFieldName, uomQty.multiply(uomRatio));
                }
            }
        };
    }

    // ---------------------------------------------------------------- items

    /**
     * A stock item gives its name and base unit.
     */
    public static Automator StkIdAutomator() {
        // The item code is the trigger; the name and base unit are written.
        return new FieldAutomator("stkId", "name", "uomId") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String stkId = getString(target, "stkId");
                // A null stkId skips the query. A found item writes NAME and UOM_ID even when they
                // are null, clearing those fields.
                Map<String, Object> row = stkId == null ? null : queryFirstRow("SELECT NAME, UOM_ID FROM STKMAS WHERE STK_ID = ?", stkId); // NOI18N
                if (row == null) {
                    return;
                }
                set(target, "name", row.get("NAME")); // NOI18N
                set(target, "uomId", row.get("UOM_ID")); // NOI18N
            }
        };
    }

    /**
     * A PLU gives its stock item.
     */
    public static Automator PluIdAutomator() {
        return new FieldAutomator("pluId", "stkId") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String pluId = getString(target, "pluId");
                // A null or unknown PLU keeps the current stkId; a found PLU overwrites it with
                // the row's STK_ID, even a null one.
                Map<String, Object> row = pluId == null ? null : queryFirstRow("SELECT STK_ID FROM PLUMAS WHERE PLU_ID = ?", pluId); // NOI18N
                if (row != null) {
                    set(target, "stkId", row.get("STK_ID")); // NOI18N
                }
            }
        };
    }

    public static Automator Stkattr1Automator() {
        return stkattrAutomator(1);
    }

    public static Automator Stkattr2Automator() {
        return stkattrAutomator(2);
    }

    public static Automator Stkattr3Automator() {
        return stkattrAutomator(3);
    }

    public static Automator Stkattr4Automator() {
        return stkattrAutomator(4);
    }

    public static Automator Stkattr5Automator() {
        return stkattrAutomator(5);
    }

    /**
     * A document line changing its line type drops the item of the old type.
     */
    public static Automator LineTypeAutomatorForDocument() {
        // The line type is the trigger; the item code, PLU and name are the fields it may clear.
        return new FieldAutomator("lineType", "stkId", "pluId", "name") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String stkId = getString(target, "stkId");
                Object lineType = get(target, "lineType");
                // A line without an item or a line type has nothing to check.
                if (stkId == null || lineType == null) {
                    return;
                }
                Map<String, Object> row = queryFirstRow("SELECT LINE_TYPE FROM STKMAS WHERE STK_ID = ?", stkId); // NOI18N
                // Both line types are compared as strings, so a numeric or character type matches
                // the item's LINE_TYPE by its text. An unknown item, or one with no LINE_TYPE,
                // keeps the line as it is.
                if (row != null && row.get("LINE_TYPE") != null && !lineType.toString().equals(row.get("LINE_TYPE").toString())) { // NOI18N
                    set(target, "stkId", null);
                    set(target, "pluId", null);
                    set(target, "name", null);
                }
            }
        };
    }

    /**
     * A document line takes the name of its stock item when its name is still empty.
     */
    public static Automator NameAutomatorForDocumentLine() {
        // The item code is the trigger; only the name is written.
        return new FieldAutomator("stkId", "name") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String stkId = getString(target, "stkId");
                String name = getString(target, "name");
                // Any non-empty name is kept, so changing the item on a named line does not rename
                // it; only a null or empty name is filled.
                if (stkId == null || (name != null && !name.isEmpty())) {
                    return;
                }
                Map<String, Object> row = queryFirstRow("SELECT NAME FROM STKMAS WHERE STK_ID = ?", stkId); // NOI18N
                // An unknown item leaves the empty name as it is.
                if (row != null) {
                    set(target, "name", row.get("NAME")); // NOI18N
                }
            }
        };
    }

    // ---------------------------------------------------------------- parties

    public static Automator SuppIdAutomator() {
        return SuppIdAutomator("suppId", "name", "currId", "currRate");
    }

    /**
     * A supplier gives its name and currency, and the rate of that currency.
     */
    public static Automator SuppIdAutomator(final String suppIdFieldName, final String nameFieldName, final String currIdFieldName, final String currRateFieldName) {
        // The supplier id is the trigger; the name, currency and rate are written.
        return new FieldAutomator(suppIdFieldName, nameFieldName, currIdFieldName, currRateFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String suppId = getString(target, suppIdFieldName);
                // The org id is fetched before the supplier lookup and is used only for the
                // currency rate.
                String orgId = findOrgId(target, valueContexts);
                // A null supplier id or an unknown supplier leaves every field unchanged.
                Map<String, Object> row = suppId == null ? null : queryFirstRow("SELECT * FROM SUPPLIER WHERE SUPP_ID = ?", suppId); // NOI18N
                if (row == null) {
                    return;
                }
                set(target, nameFieldName, row.get("NAME")); // NOI18N
                Object currId = row.get("CURR_ID"); // NOI18N
                // A supplier without a currency keeps the bean's current currency and rate.
                // Otherwise the rate is the undated one, unlike the dated purchase rate in
                // SuppIdAutomatorForDocument.
                if (currId != null) {
                    set(target, currIdFieldName, currId);
                    set(target, currRateFieldName, BusinessUtility.getCurrRate(orgId, currId.toString()));
                }
            }
        };
    }

    /**
     * A document's supplier gives its name, currency (with the dated purchase rate), terms and
     * tax (with its rate), where the supplier has them.
     */
    public static Automator SuppIdAutomatorForDocument() {
        // The supplier id is the trigger; the six fields after it are the ones that may be
        // written.
        return new FieldAutomator("suppId", "name", "currId", "currRate", "termId", "taxId", "taxRate") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String suppId = getString(target, "suppId");
                String orgId = findOrgId(target, valueContexts);
                Map<String, Object> row = suppId == null ? null : queryFirstRow("SELECT * FROM SUPPLIER WHERE SUPP_ID = ?", suppId); // NOI18N
                if (row == null) {
                    return;
                }
                set(target, "name", row.get("NAME")); // NOI18N
                // Terms, tax and currency are each copied only when the supplier row has them, so
                // blanks in that row never clear the document's values. The name is written even
                // when null.
                if (row.get("TERM_ID") != null) { // NOI18N
                    set(target, "termId", row.get("TERM_ID")); // NOI18N
                }
                // One docDate read serves both the tax rate and the currency rate, each falling
                // back to today when the date is null.
                Date docDate = (Date) get(target, "docDate");
                if (row.get("TAX_ID") != null) { // NOI18N
                    set(target, "taxId", row.get("TAX_ID")); // NOI18N
                    set(target, "taxRate", EpbCommonQueryUtility.getTaxRate(orgId, row.get("TAX_ID").toString(), docDate == null ? new Date() : docDate)); // NOI18N
                }
                Object currId = row.get("CURR_ID"); // NOI18N
                // The currency rate is the dated purchase rate ('P') of the document date, not the
                // undated rate that SuppIdAutomator uses.
                if (currId != null) {
                    set(target, "currId", currId);
                    set(target, "currRate", BusinessUtility.getCurrRate(orgId, currId.toString(), docDate == null ? new Date() : docDate, new Character('P')));
                }
            }
        };
    }

    /**
     * The account of a document (customer for type C, supplier for type S, else GL account)
     * gives the account name.
     */
    public static Automator AccIdAutomatorForDocument(final String accIdFieldName, final String accNameFieldName, final String accTypeFieldName) {
        // The account id is the trigger; only the account name is written.
        return new FieldAutomator(accIdFieldName, accNameFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String accId = getString(target, accIdFieldName);
                String accType = getString(target, accTypeFieldName);
                // A null or empty account clears the name at once, without a lookup.
                if (accId == null || accId.isEmpty()) {
                    set(target, accNameFieldName, null);
                    return;
                }
                String orgId = findOrgId(target, valueContexts);
                Map<String, Object> row;
                // Only the customer lookup is filtered by org id; suppliers and GL accounts are
                // found by id alone. Any other type, null included, is treated as a GL account.
                if ("C".equals(accType)) { // NOI18N
                    row = queryFirstRow("SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", accId, orgId); // NOI18N
                } else if ("S".equals(accType)) { // NOI18N
                    row = queryFirstRow("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ?", accId); // NOI18N
                } else {
                    // The alias lets all three queries share the one NAME key read below. An id
                    // with no row clears the name.
                    row = queryFirstRow("SELECT ACC_NAME AS NAME FROM ACCMAS WHERE ACC_ID = ?", accId); // NOI18N
                }
                set(target, accNameFieldName, row == null ? null : row.get("NAME")); // NOI18N
            }
        };
    }

    /**
     * Changing the account type drops the account of the old type.
     */
    public static Automator AccTypeAutomatorForDocument(final String accIdFieldName, final String accNameFieldName, final String accTypeFieldName) {
        // Any change to the type clears the account and its name, whatever the old and new types
        // are, without checking whether the account fits the new type.
        return new FieldAutomator(accTypeFieldName, accIdFieldName, accNameFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                set(target, accIdFieldName, null);
                set(target, accNameFieldName, null);
            }
        };
    }

    /**
     * An employee gives his department.
     */
    public static Automator EmpIdAutomator() {
        // The employee is the trigger; only the department is written.
        return new FieldAutomator("empId", "deptId") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String empId = getString(target, "empId");
                Map<String, Object> row = empId == null ? null : queryFirstRow("SELECT DEPT_ID FROM EP_EMP WHERE EMP_ID = ?", empId); // NOI18N
                // A null or unknown employee, or one with no department, leaves deptId unchanged.
                if (row != null && row.get("DEPT_ID") != null) { // NOI18N
                    set(target, "deptId", row.get("DEPT_ID")); // NOI18N
                }
            }
        };
    }

    /**
     * A department that is not the department of the employee drops the employee.
     */
    public static Automator DeptIdAutomator() {
        return new FieldAutomator("deptId", "empId") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String empId = getString(target, "empId");
                String deptId = getString(target, "deptId");
                // Both ids must be non-empty, so clearing either one leaves the other as it is.
                if (empId == null || empId.isEmpty() || deptId == null || deptId.isEmpty()) {
                    return;
                }
                Map<String, Object> row = queryFirstRow("SELECT DEPT_ID FROM EP_EMP WHERE EMP_ID = ?", empId); // NOI18N
                // Example: empId E1 whose EP_EMP department is D1, with deptId changed to D2,
                // clears empId; changed back to D1, it is kept. An unknown employee is also kept.
                if (row != null && row.get("DEPT_ID") != null && !deptId.equals(row.get("DEPT_ID").toString())) { // NOI18N
                    set(target, "empId", null);
                }
            }
        };
    }

    /**
     * A marking gives its vessel.
     */
    public static Automator MarkingAutomator() {
        return new FieldAutomator("marking", "vslId") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String marking = getString(target, "marking");
                // A null or empty marking skips the lookup. Of the whole MARKING row only VSL_ID
                // is used, and a null VSL_ID leaves vslId as it was.
                Map<String, Object> row = marking == null || marking.isEmpty() ? null : queryFirstRow("SELECT * FROM MARKING WHERE MARKING = ?", marking); // NOI18N
                if (row != null && row.get("VSL_ID") != null) { // NOI18N
                    set(target, "vslId", row.get("VSL_ID")); // NOI18N
                }
            }
        };
    }

    /**
     * A payment method gives its name and currency, the rate of that currency and the home
     * amount of the paid currency amount.
     */
    public static Automator PmIdAutomator() {
        return new FieldAutomator("pmId", "name", "payCurrId", "payCurrRate", "payAmt") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String pmId = getString(target, "pmId");
                // A null or empty method, or an unknown one, leaves every field unchanged.
                Map<String, Object> row = pmId == null || pmId.isEmpty() ? null : queryFirstRow("SELECT NAME, CURR_ID FROM POS_PAY_METHOD WHERE PM_ID = ?", pmId); // NOI18N
                if (row == null) {
                    return;
                }
                set(target, "name", row.get("NAME")); // NOI18N
                // A method with a currency sets payCurrId, then runs applyCurrRate with no
                // transaction type. payCurrRate is therefore the undated rate, and payAmt is
                // payCurrAmt × rate rounded for the home currency. Without a currency, only the
                // name changes.
                if (row.get("CURR_ID") != null) { // NOI18N
                    set(target, "payCurrId", row.get("CURR_ID")); // NOI18N
                    applyCurrRate(target, valueContexts, "payCurrId", "payCurrRate", "payCurrAmt", "payAmt", null);
                }
            }
        };
    }

    // ---------------------------------------------------------------- addresses

    public static Automator CityIdAutomator() {
        // Billing and delivery use the same city and state logic, on field names that differ only
        // by a leading d.
        return cityAutomator("cityId", "stateId", "countryId");
    }

    public static Automator DcityIdAutomator() {
        return cityAutomator("dcityId", "dstateId", "dcountryId");
    }

    public static Automator StateIdAutomator() {
        return stateAutomator("stateId", "countryId");
    }

    public static Automator DstateIdAutomator() {
        return stateAutomator("dstateId", "dcountryId");
    }

    /**
     * A customer billing address (CUSTOMER_ADDR) fills the address fields of the document.
     */
    public static Automator BillAddrKeyAutomator() {
        // The empty prefix targets the plain address fields, such as addrName, address1 and
        // cityId.
        return addressAutomator("billAddrKey", "CUSTOMER_ADDR", ""); // NOI18N
    }

    /**
     * A supplier address (SUPPLIER_ADDR) fills the address fields of a purchase document.
     */
    public static Automator BillAddrKeyAutomatorForPurDocument() {
        return addressAutomator("billAddrKey", "SUPPLIER_ADDR", ""); // NOI18N
    }

    /**
     * A customer delivery address (CUSTOMER_ADDR) fills the delivery address fields.
     */
    public static Automator DlyAddrKeyAutomator() {
        // Prefix d targets daddrName, dattnTo, daddress1 and the other delivery fields.
        return addressAutomator("dlyAddrKey", "CUSTOMER_ADDR", "d"); // NOI18N
    }

    // ---------------------------------------------------------------- dates and times

    /**
     * A delivery time typed as 930, 9:30 or 0930 is written as 09:30.
     */
    public static Automator DlyTimeAutomator() {
        // The field is both trigger and target; the time is formatted in place.
        return new FieldAutomator("dlyTime", "dlyTime") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String dlyTime = getString(target, "dlyTime");
                if (dlyTime == null || dlyTime.isEmpty()) {
                    return;
                }
                String formatted = BusinessUtility.getTimeFormatValue(dlyTime);
                // The value is written only when formatting changed it, so an already formatted
                // time is not set again. A null result keeps what was typed.
                if (formatted != null && !formatted.equals(dlyTime)) {
                    set(target, "dlyTime", formatted);
                }
            }
        };
    }

    public static Automator TermIdAutomator() {
        // Changing either the terms or the reference date recomputes the due date.
        return dueDateAutomator("termId");
    }

    public static Automator RefDateAutomator() {
        return dueDateAutomator("refDate");
    }

    // ---------------------------------------------------------------- helpers

    private static Automator currIdAutomator(final String currIdFieldName, final String currRateFieldName, final String currAmtFieldName, final String amtFieldName, final Character transactionType) {
        // Without an amount field the automator lists only the rate as written; with one it also
        // lists the home amount. applyCurrRate decides from amtFieldName whether to compute it.
        return amtFieldName == null
                ? new FieldAutomator(currIdFieldName, currRateFieldName) {

                    @Override
                    void act(Object target, ValueContext[] valueContexts) throws Exception {
                        applyCurrRate(target, valueContexts, currIdFieldName, currRateFieldName, null, null, transactionType);
                    }
                }
                : new FieldAutomator(currIdFieldName, currRateFieldName, amtFieldName) {

                    @Override
                    void act(Object target, ValueContext[] valueContexts) throws Exception {
                        applyCurrRate(target, valueContexts, currIdFieldName, currRateFieldName, currAmtFieldName, amtFieldName, transactionType);
                    }
                };
    }

    /**
     * Static helper shared by the currency factories and PmIdAutomator, so it reaches the bean
     * through FieldAutomator's static accessors.
     */
    private static void applyCurrRate(Object target, ValueContext[] valueContexts, String currIdFieldName, String currRateFieldName, String currAmtFieldName, String amtFieldName, Character transactionType) throws Exception {
        String currId = FieldAutomator.getString(target, currIdFieldName);
        // A null or empty currency leaves the rate and the amount untouched.
        if (currId == null || currId.isEmpty()) {
            return;
        }
        String orgId = FieldAutomator.findOrgId(target, valueContexts);
        BigDecimal currRate;
        // A null transaction type selects the undated rate; 'P' or 'S' selects the dated rate of
        // docDate, or of today when docDate is null.
        if (transactionType == null) {
            currRate = BusinessUtility.getCurrRate(orgId, currId);
        } else {
            Date docDate = (Date) FieldAutomator.get(target, "docDate");
            currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, transactionType);
        }
        FieldAutomator.set(target, currRateFieldName, currRate);
        // The amount step runs only when an amount field was named; a missing foreign amount or
        // rate then clears the home amount. Example: 100 at rate 7.8 gives 780 before home
        // rounding.
        if (amtFieldName != null) {
            BigDecimal currAmt = FieldAutomator.getDecimal(target, currAmtFieldName);
            FieldAutomator.set(target, amtFieldName, currAmt == null || currRate == null ? null : Calculator.getHomeRoundedValue(orgId, currAmt.multiply(currRate)));
        }
    }

    /**
     * amt = currAmt x currRate, rounded for the home currency.
     */
    private static Automator amountAutomator(String sourceFieldName, final String currAmtFieldName, final String currRateFieldName, final String amtFieldName) {
        // sourceFieldName is the trigger; depending on the caller, it is the amount field, the
        // rate field or the debit or credit field.
        return new FieldAutomator(sourceFieldName, amtFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                // Example: currAmt 12.345 × currRate 7.8 = 96.291, which is then rounded by
                // Calculator for the org's home currency.
                BigDecimal currAmt = getDecimal(target, currAmtFieldName);
                BigDecimal currRate = getDecimal(target, currRateFieldName);
                // Unlike the quantity automator, a missing input clears the home amount, so it
                // never keeps a value from the old inputs.
                if (currAmt == null || currRate == null) {
                    set(target, amtFieldName, null);
                    return;
                }
                set(target, amtFieldName, Calculator.getHomeRoundedValue(findOrgId(target, valueContexts), currAmt.multiply(currRate)));
            }
        };
    }

    /**
     * stkQty = uomQty x uomRatio.
     */
    private static Automator stkQtyFromUomQtyAutomator(String sourceFieldName, final String uomQtyFieldName, final String uomRatioFieldName, final String stkQtyFieldName) {
        return new FieldAutomator(sourceFieldName, stkQtyFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                BigDecimal uomQty = getDecimal(target, uomQtyFieldName);
                BigDecimal uomRatio = getDecimal(target, uomRatioFieldName);
                // A missing quantity or ratio keeps stkQty as it was. The product is exact, so no
                // scale or rounding is applied: 3 × 12 = 36 and 2.5 × 0.5 = 1.25.
                if (uomQty == null || uomRatio == null) {
                    return;
                }
                set(target, stkQtyFieldName, uomQty.multiply(uomRatio));
            }
        };
    }

    /**
     * net = price x net rate / 100, the net rate being percent payable (100 when none is set); no
     * price gives no net price.
     */
    private static BigDecimal toNetPrice(BigDecimal price, BigDecimal discNum) {
        // Without a price there is no net price, whatever the rate.
        if (price == null) {
            return null;
        }
        // Dividing by 100 always ends, so divide without a scale cannot throw here. Example: 50 ×
        // 81 / 100 = 40.5; a null rate returns the price unchanged.
        return discNum == null ? price : price.multiply(discNum).divide(HUNDRED);
    }

    /**
     * An attribute value of a stock item must be one of the item's values (STKMAS_ATTRn for 1
     * and 2); another value is dropped.
     */
    private static Automator stkattrAutomator(final int index) {
        // The attribute number is built into the field name (stkattr1), which is both trigger and
        // target, and into the table and column checked (STKMAS_ATTR1, STKATTR1).
        final String fieldName = "stkattr" + index; // NOI18N
        return new FieldAutomator(fieldName, fieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String stkId = getString(target, "stkId");
                String value = getString(target, fieldName);
                // Nothing is checked without an item or with an empty value, and numbers above 2
                // return here before any query.
                if (index > 2 || stkId == null || value == null || value.isEmpty()) {
                    return;
                }
                // A value not listed for the item in its attribute table is cleared. The number is
                // joined into the SQL text, while the ids are bound as parameters.
                if (queryFirstRow("SELECT 1 FROM STKMAS_ATTR" + index + " WHERE STK_ID = ? AND STKATTR" + index + " = ?", stkId, value) == null) { // NOI18N
                    set(target, fieldName, null);
                }
            }
        };
    }

    /**
     * The city is the trigger; the state and country are written.
     */
    private static Automator cityAutomator(final String cityIdFieldName, final String stateIdFieldName, final String countryIdFieldName) {
        return new FieldAutomator(cityIdFieldName, stateIdFieldName, countryIdFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String cityId = getString(target, cityIdFieldName);
                // A found city overwrites the state and country, even with nulls; a null or
                // unknown city keeps them.
                Map<String, Object> row = cityId == null ? null : queryFirstRow("SELECT STATE_ID, COUNTRY_ID FROM EP_CITY WHERE CITY_ID = ?", cityId); // NOI18N
                if (row == null) {
                    return;
                }
                set(target, stateIdFieldName, row.get("STATE_ID")); // NOI18N
                set(target, countryIdFieldName, row.get("COUNTRY_ID")); // NOI18N
            }
        };
    }

    /**
     * The state is the trigger; only the country is written, and an unknown state keeps it.
     */
    private static Automator stateAutomator(final String stateIdFieldName, final String countryIdFieldName) {
        return new FieldAutomator(stateIdFieldName, countryIdFieldName) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String stateId = getString(target, stateIdFieldName);
                Map<String, Object> row = stateId == null ? null : queryFirstRow("SELECT COUNTRY_ID FROM EP_STATE WHERE STATE_ID = ?", stateId); // NOI18N
                if (row != null) {
                    set(target, countryIdFieldName, row.get("COUNTRY_ID")); // NOI18N
                }
            }
        };
    }

    /**
     * Fills name, attention, address lines, city, state, country, zone, postal code, phone and
     * fax (each with the given prefix, "d" for delivery) from the address row of the key.
     */
    private static Automator addressAutomator(final String addrKeyFieldName, final String tableName, final String prefix) {
        // columns and fields are parallel arrays: the value of columns[i] goes to fields[i], so
        // both must keep the same order and length.
        final String[] columns = {"NAME", "ATTN_TO", "ADDRESS1", "ADDRESS2", "ADDRESS3", "ADDRESS4", "CITY_ID", "STATE_ID", "COUNTRY_ID", "ZONE_ID", "POSTALCODE", "PHONE", "FAX"}; // NOI18N
        // Example with prefix d: ADDRESS1 fills daddress1, and NAME fills daddrName.
        final String[] fields = {prefix + "addrName", prefix + "attnTo", prefix + "address1", prefix + "address2", prefix + "address3", prefix + "address4", prefix + "cityId", prefix + "stateId", prefix + "countryId", prefix + "zoneId", prefix + "postalcode", prefix + "phone", prefix + "fax"}; // NOI18N
        if (prefix.isEmpty()) {
            fields[1] = "attnTo"; // NOI18N
        }
        // The key field is the trigger, and all thirteen address fields are listed as written.
        return new FieldAutomator(addrKeyFieldName, fields) {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                Object addrKey = get(target, addrKeyFieldName);
                // A null or empty key leaves the address alone. A non-numeric key fails when
                // BigDecimal parses it below.
                if (addrKey == null || addrKey.toString().isEmpty()) {
                    return;
                }
                // The table name is joined into the SQL, and the key is bound as a BigDecimal.
                Map<String, Object> row = queryFirstRow("SELECT * FROM " + tableName + " WHERE REC_KEY = ?", new BigDecimal(addrKey.toString())); // NOI18N
                if (row == null) {
                    return;
                }
                for (int i = 0; i < columns.length; i++) {
                    // A column missing from the row leaves its field untouched; a column that is
                    // present but null clears its field.
                    if (row.containsKey(columns[i])) {
                        set(target, fields[i], row.get(columns[i]));
                    }
                }
            }
        };
    }

    /**
     * The terms of the document give its due date (dlyDate), counted from the reference date when
     * there is one, else from the document date. Customers are type C, suppliers type S.
     */
    private static Automator dueDateAutomator(String sourceFieldName) {
        // The trigger is termId or refDate, and dlyDate is the field written.
        return new FieldAutomator(sourceFieldName, "dlyDate") {

            @Override
            void act(Object target, ValueContext[] valueContexts) throws Exception {
                String termId = getString(target, "termId");
                // Beans without a dlyDate field, and documents without terms, are skipped.
                if (termId == null || termId.isEmpty() || !has(target, "dlyDate")) {
                    return;
                }
                String custId = getString(target, "custId");
                String suppId = getString(target, "suppId");
                // A custId marks a customer document. Otherwise type S is used with suppId, which
                // may itself be null.
                String accType = custId != null ? "C" : "S"; // NOI18N
                String accId = custId != null ? custId : suppId;
                Date refDate = (Date) get(target, "refDate");
                Date docDate = (Date) get(target, "docDate");
                // Example: with refDate set, the due date is counted from it. With refDate and
                // docDate both null, the method ends here without a change.
                Date baseDate = refDate != null ? refDate : docDate;
                if (baseDate == null) {
                    return;
                }
                TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(findOrgId(target, valueContexts), accType, accId, termId, baseDate);
                // A null terms result leaves dlyDate as it was.
                if (termsInfoBean != null) {
                    set(target, "dlyDate", termsInfoBean.getDueDate());
                }
            }
        };
    }

    /**
     * The class holds only static factories and is never instantiated.
     */
    private AutomatorMarks() {
    }
}
