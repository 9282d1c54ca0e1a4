/*
 * Fills a new Spline with starting values. It sets line type S, UOM quantity, ratio and stock
 * quantity of 1, unit weight 0 in "Kg", list and net price 0, and complete flag N. The discount
 * character and number come from system defaults, and the store id comes from the home location's
 * default store. It keeps no state between calls, and initialize and cleanup do nothing, so calls
 * may come in any order.
 */
package com.solrolin.app.spn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Spline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SplineDefaultsApplier implements DefaultsApplier {
	
	/**
	 * Used only for the home location id that selects the default store.
	 */
	private final ApplicationHomeVariable applicationHomeVariable;

  public SplineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
      this.applicationHomeVariable = applicationHomeVariable;
  }
	
  /**
   * S is the line type and N is the complete flag.
   */
  private final Character characterS = new Character('S');
  private final Character characterN = new Character('N');

  private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
  private final BigDecimal bigDecimalONE = BigDecimal.ONE;
  
  /**
   * Unit of the default unit weight, which starts at zero.
   */
  private final String uomKG = "Kg";
  
  /**
   * The object must be a Spline, or the cast throws ClassCastException. Every call runs the
   * discount and store lookups again.
   */
  public void applyDefaults(Object object, ValueContext[] vca) {
    Spline spline = (Spline) object;

    Character lineType = this.characterS;
    BigDecimal uomQty = this.bigDecimalONE;
    BigDecimal uomRatio = this.bigDecimalONE;
    BigDecimal stkQty = this.bigDecimalONE;
    BigDecimal unitWeight = this.bigDecimalZERO;
    String unitWeightUom = this.uomKG;
    BigDecimal listPrice = this.bigDecimalZERO;
    BigDecimal netPrice = this.bigDecimalZERO;
    
    // Discount table and Discount Number default setting.
    String discChr = null;
    BigDecimal discNum = null;
    // The initial nulls above are always overwritten by these two system lookups.
    discChr = EpbCommonSysUtility.getDefDiscChr();
    discNum = EpbCommonSysUtility.getDefDiscNum();

    // default store follows the user's home location
    String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());
    
    // All values are worked out first and then set in one block, so a failing lookup above leaves
    // the line unchanged.
    spline.setLineType(lineType);
    spline.setUomQty(uomQty);
    spline.setUomRatio(uomRatio);
    spline.setStkQty(stkQty);
    spline.setUnitWeight(unitWeight);
    spline.setUnitWeightUom(unitWeightUom);
    spline.setListPrice(listPrice);
    spline.setNetPrice(netPrice);
    spline.setDiscChr(discChr );
    spline.setDiscNum(discNum);
    spline.setStoreId(storeId);
    
    // defaultValueChange
    spline.setCompleteFlg(this.characterN);
    
    
  }

  /**
   * Ignores the value contexts, since no default depends on them.
   */
  public void initialize(ValueContext[] arg0) {
  }

  public void cleanup() {
  }
}
