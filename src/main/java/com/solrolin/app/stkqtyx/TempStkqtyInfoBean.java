package com.solrolin.app.stkqtyx;

/**
 * One row of the per-store totals whose cells trigger the stock trace: the same totals as
 * StkqtyInfoBean, as built by TempStkqtyInfoBeanBufferingThread.
 */
public class TempStkqtyInfoBean extends StkqtyInfoBean {

    /**
     * The buffering thread creates each row through this constructor before copying the properties
     * in.
     */
    public TempStkqtyInfoBean() {
    }
}
