package com.solrolin.app.pon;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

/**
 * The purchase order's field privileges, checked for the user, location and application of the
 * purchase order's own home rather than of the block's value contexts.
 */
public class PonSecurityControl extends DefaultSecurityControl {

    /**
     * Always returns the home given to the constructor, whatever block is passed. The block is
     * ignored.
     */
    @Override
    protected ApplicationHome searchForApplicationHome(Block block) {
        return applicationHome;
    }

    public PonSecurityControl(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    /**
     * Set once by the constructor, so every privilege check uses that same home.
     */
    private final ApplicationHome applicationHome;
}
