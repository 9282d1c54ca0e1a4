package com.solrolin.app.posn.ui;

/**
 * Allows a return of goods where the shop controls it (POSN setting RETURNCONT "Y").
 * The one who allows it is an employee of the station's organisation (EP_EMP) and, when the shop
 * keeps a control password (POS_SHOP_MAS.LUMPSUM_DISC_PWD with its flag "Y"), gives it; success
 * is set when OK closes it: the price change control under its own title.
 */
public class PosBusinessControlOnReturnDialog extends PosBusinessControlChgPriceOrDiscDialog {

    public PosBusinessControlOnReturnDialog() {
        // Same fields and checks as the price control; its messages are looked up under this
        // class's name.
        super("Return Control");
    }
}
