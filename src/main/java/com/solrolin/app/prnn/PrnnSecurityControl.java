package com.solrolin.app.prnn;

import com.solrolin.epbtls.framework.DefaultSecurityControl;

/**
 * Field-level rules of the purchase request screens: the price fields PRNN registers on it need
 * their privilege; fields not registered stay editable.
 */
public class PrnnSecurityControl extends DefaultSecurityControl {
}
