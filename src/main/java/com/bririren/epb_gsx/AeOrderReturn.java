package com.bririren.epb_gsx;

import java.math.BigDecimal;

/**
 * The order service's answer to a created order: msgId "OK" with the agreement, else the
 * service's message id and message.
 */
public class AeOrderReturn {

    public String msgId;
    public String msg;
    public String operationId;
    public String agreementNumber;
    public String quantity;
    public String currency;
    public String netPrice;
    /**
     * The BigDecimal fields are read with new BigDecimal; a value that does not parse ends the
     * read as msgId ERROR.
     */
    public BigDecimal netPriceNum;
    public String totalFromOrder;
    public BigDecimal totalFromOrderNum;
    public String tax;
    public BigDecimal taxNum;
    public String partNumber;
    public String coverageDurationStatement;
    public String url;
    public String warningMessage;
    public String availability;
    public String partType;
}
