/*
 * Fills a new PolineKit with the same starting values used for a new Poline. It sets line type S;
 * quantity, unit ratio and stock quantity of one; zero weight and prices in "Kg"; the system's
 * default discount number; and the default store of the user's home location. Unlike the Poline
 * applier, it sets no complete flag.
 */
package com.solrolin.app.pon;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PolineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class PolineKitDefaultsApplier implements DefaultsApplier {
	
	/**
	 * Read on every applyDefaults call to find the home location's default store.
	 */
	private final ApplicationHomeVariable applicationHomeVariable;

  public PolineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
      this.applicationHomeVariable = applicationHomeVariable;
  }
	
  /**
   * Line type "S" is the starting value.
   */
  private final Character characterS = new Character('S');

  private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
  private final BigDecimal bigDecimalONE = BigDecimal.ONE;
  
  private final String uomKG = "Kg";
  
  /**
   * Casts to PolineKit, so another type throws ClassCastException. Both lookups finish before the
   * first setter, so a lookup that throws leaves the kit unchanged.
   */
  public void applyDefaults(Object object, ValueContext[] vca) {
    PolineKit polineKit = (PolineKit) object;

    Character lineType = this.characterS;
    BigDecimal uomQty = this.bigDecimalONE;
    BigDecimal uomRatio = this.bigDecimalONE;
    BigDecimal stkQty = this.bigDecimalONE;
    BigDecimal unitWeight = this.bigDecimalZERO;
    String unitWeightUom = this.uomKG;
    BigDecimal listPrice = this.bigDecimalZERO;
    BigDecimal netPrice = this.bigDecimalZERO;
    
    // Discount table and Discount Number default setting.
    BigDecimal discNum = null;
    discNum = EpbCommonSysUtility.getDefDiscNum();

    // default store follows the user's home location
    String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());
    
    polineKit.setLineType(lineType);
    polineKit.setUomQty(uomQty);
    polineKit.setUomRatio(uomRatio);
    polineKit.setStkQty(stkQty);
    polineKit.setUnitWeight(unitWeight);
    polineKit.setUnitWeightUom(unitWeightUom);
    polineKit.setListPrice(listPrice);
    polineKit.setNetPrice(netPrice);
    polineKit.setDiscNum(discNum);
    polineKit.setStoreId(storeId);
        
    
  }

  /**
   * Nothing to prepare, since the applier keeps no per-run state.
   */
  public void initialize(ValueContext[] arg0) {
  }

  public void cleanup() {
  }
}
