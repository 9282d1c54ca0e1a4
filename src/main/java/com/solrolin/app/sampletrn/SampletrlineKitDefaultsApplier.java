/*
 * Sets the starting values of a new SampletrlineKit: line type 'S', quantity, ratio and stock
 * quantity one, weight zero in "Kg", and prices and costs zero. The discount defaults and the
 * store are looked up on each call. The store comes from the home location of the
 * ApplicationHomeVariable given to the constructor. Unlike the Sampletrline defaults, no sample
 * quantity or completion flag is set here. initialize and cleanup do nothing.
 */
package com.solrolin.app.sampletrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SampletrlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SampletrlineKitDefaultsApplier implements DefaultsApplier {
	
	/**
	 * Must be non-null, because applyDefaults reads getHomeLocId from it on every call.
	 */
	private final ApplicationHomeVariable applicationHomeVariable;

  public SampletrlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
      this.applicationHomeVariable = applicationHomeVariable;
  }
	
  private final Character characterS = new Character('S');
  private final Character characterN = new Character('N');

  private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
  private final BigDecimal bigDecimalONE = BigDecimal.ONE;
  
  private final String uomKG = "Kg";
  
  public void applyDefaults(Object object, ValueContext[] vca) {
     SampletrlineKit sampletrlinekit = (SampletrlineKit) object;

    Character lineType = this.characterS;
    // Example: a new kit line gets uomQty 1 and uomRatio 1, which together give the stkQty of 1
    // set alongside them.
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
    // Discount defaults are fetched on each call rather than cached, and whatever they return,
    // including null, is stored unchanged.
    discChr = EpbCommonSysUtility.getDefDiscChr();
    discNum = EpbCommonSysUtility.getDefDiscNum();

    // default store follows the user's home location
    String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());
    
    sampletrlinekit.setLineType(lineType);
    sampletrlinekit.setUomQty(uomQty);
    sampletrlinekit.setUomRatio(uomRatio);
    sampletrlinekit.setStkQty(stkQty);
    sampletrlinekit.setUnitWeight(unitWeight);
    sampletrlinekit.setUnitWeightUom(unitWeightUom);
    sampletrlinekit.setListPrice(listPrice);
    sampletrlinekit.setNetPrice(netPrice);
    sampletrlinekit.setDiscChr(discChr );
    sampletrlinekit.setDiscNum(discNum);
    sampletrlinekit.setStoreId(storeId);
    
    // defaultValueChange
    sampletrlinekit.setNetPrice(netPrice);
    // Minimum price, volume, transaction cost and cost price also start at zero.
    sampletrlinekit.setMinPrice(this.bigDecimalZERO);
    sampletrlinekit.setVolumn(this.bigDecimalZERO);
    sampletrlinekit.setTrnCostPrice(this.bigDecimalZERO);
    sampletrlinekit.setCostPrice(this.bigDecimalZERO);
    
    
  }

  public void initialize(ValueContext[] arg0) {
  }

  public void cleanup() {
  }
}
