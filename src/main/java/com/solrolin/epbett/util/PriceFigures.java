package com.solrolin.epbett.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Map;

/**
 * The figures of one price found in a price book or the stock master, shared by the sales and
 * purchase price look-ups of this package.
 */
class PriceFigures {

    String pbCode;
    BigDecimal pbPrice;
    BigDecimal listPrice;
    String discChr;
    BigDecimal discNum;
    BigDecimal netPrice;
    BigDecimal minPrice;
    String remark;

    /**
     * A price without a price book: the default discount, net price from the list price.
     */
    static PriceFigures of(BigDecimal listPrice, BigDecimal minPrice, String pbCode) {
        final PriceFigures figures = new PriceFigures();
        figures.pbCode = pbCode;
        // A missing list price counts as zero, so the book price and net() never get null from
        // here.
        figures.listPrice = listPrice == null ? BigDecimal.ZERO : listPrice;
        // Without a price book the book price is the list price.
        figures.pbPrice = figures.listPrice;
        figures.discChr = EpbCommonSysUtility.getDefDiscChr();
        figures.discNum = EpbCommonSysUtility.getDefDiscNum();
        // Example: list price 200 and discount 10 give 180 when DiscFormat is "A", otherwise 20.
        figures.netPrice = net(figures.listPrice, figures.discNum);
        figures.minPrice = minPrice == null ? BigDecimal.ZERO : minPrice;
        return figures;
    }

    /**
     * A price book line: PB_CODE, LIST_PRICE, PB_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, MIN_PRICE
     * and REMARK where the line has them.
     */
    static PriceFigures fromPriceBookRow(Map<String, Object> row) {
        final BigDecimal listPrice = EpbCommonQueryUtility.toBigDecimal(row.get("LIST_PRICE"));
        // The defaults come first; each column the row has then overrides its default.
        final PriceFigures figures = of(listPrice, EpbCommonQueryUtility.toBigDecimal(row.get("MIN_PRICE")), (String) row.get("PB_CODE"));
        final BigDecimal pbPrice = EpbCommonQueryUtility.toBigDecimal(row.get("PB_PRICE"));
        if (pbPrice != null) {
            figures.pbPrice = pbPrice;
        }
        if (row.get("DISC_CHR") != null) {
            figures.discChr = row.get("DISC_CHR").toString();
        }
        final BigDecimal discNum = EpbCommonQueryUtility.toBigDecimal(row.get("DISC_NUM"));
        if (discNum != null) {
            figures.discNum = discNum;
        }
        final BigDecimal netPrice = EpbCommonQueryUtility.toBigDecimal(row.get("NET_PRICE"));
        // A stored NET_PRICE is kept as it is; only without one is it computed, from the row's
        // discount or the default one.
        figures.netPrice = netPrice != null ? netPrice : net(figures.listPrice, figures.discNum);
        figures.remark = row.get("REMARK") == null ? null : row.get("REMARK").toString();
        return figures;
    }

    /**
     * The net price of a list price: with the discount format "A" the discount is the percentage
     * taken off, otherwise the percentage of the list price that is paid.
     */
    static BigDecimal net(BigDecimal listPrice, BigDecimal discNum) {
        if (listPrice == null) {
            return BigDecimal.ZERO;
        }
        if (discNum == null) {
            return listPrice;
        }
        final BigDecimal hundred = new BigDecimal("100");
        // The setting is read on every call, so a change to DiscFormat affects the next price
        // computed.
        final BigDecimal paidPercentage = "A".equals(EpbCommonQueryUtility.getSetting("DiscFormat")) ? hundred.subtract(discNum) : discNum;
        // DECIMAL64 rounds to 16 digits, so a quotient that never ends is rounded instead of
        // throwing.
        return listPrice.multiply(paidPercentage).divide(hundred, MathContext.DECIMAL64);
    }

    static BigDecimal times(BigDecimal price, BigDecimal factor) {
        // A null price stays null; the factor must not be null.
        return price == null ? null : price.multiply(factor);
    }

    static BigDecimal dividedBy(BigDecimal price, BigDecimal rate) {
        // A null price stays null; a zero rate throws ArithmeticException.
        return price == null ? null : price.divide(rate, MathContext.DECIMAL64);
    }
}
