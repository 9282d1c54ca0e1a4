/*
 * Loads every setting a POS register needs when the object is built and keeps them in public
 * fields for the rest of the program to read. The constructor runs epbPosSettingInit. It records
 * the POS number and user, then fills shop values from POS_SHOP_MAS, register and device values
 * from POS_REG_MAS and up to four POS_IO_MODEL rows, application flags through
 * EpbCommonQueryUtility, and one system setting. The shop load has to come first, because the
 * orgId, locId and shopId it sets are the keys for the later loads and for the login employee
 * lookup. Helpers at the end turn stored port strings into COM port names and parse
 * slash-separated strings into COMPortParameters for serial devices. Many text values are
 * normalised so that a missing column becomes "" or a fixed default instead of null.
 */
package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpAppSetting;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopEmp;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Holds the shop, register, device and application settings for this POS station as public fields.
 * The constructor loads all of them from the database, so creating an instance needs a working
 * connection and a registered POS number.
 */
public class EpbPosSetting {

    /**
     * Combined PLU flag from the shop row, kept as text and "" when the column is unset.
     */
    public String cmbPluFlg;
    public String minPriceFlg;
    /**
     * The four address lines and the contact fields after them come from the shop master row. Each
     * becomes "" when null, so it can be printed or concatenated without a null check.
     */
    public String address1;
    public String address2;
    public String address3;
    public String address4;
    public String cityId;
    public String stateId;
    public String countryId;
    public String postalcode;
    public String phone;
    public String fax;
    public String emailAddr;
    public String zoneId;
    public String pic;
    /**
     * Department id of the loaded shop, "" when the shop row leaves it unset.
     */
    public String deptId;
    /**
     * Header decimal places. With headRoundType, detailPoint, detailRoundType and qtyPoint, it is
     * filled only by epbShopLevelSettingInit, so all of these follow the last shop that was
     * loaded.
     */
    public int headPoint;
    public int headRoundType;
    public int detailPoint;
    public int detailRoundType;
    public int qtyPoint;
    public int qtyRoundType;
    /**
     * The DiscFormat system setting. It is read with getSetting, which takes only the key, unlike
     * the application settings that are read through the home variable.
     */
    public String discCalType;
    /**
     * Float amount configured for the shop. It is BigDecimal.ZERO when unset, so arithmetic on it
     * meets no null once a shop has been loaded.
     */
    public BigDecimal floatAmt;
    /**
     * Company registration number from the EP_ORG row of orgId. Unlike most text values here, it
     * stays null when the org row is missing.
     */
    public String coRegNo;
    /**
     * Employee id of the logged-in user, set only when that user is an employee of the current
     * shop in the current org, and null otherwise. getLoginShopEmpId sets it, and the shop load
     * calls that method.
     */
    public String loginShopEmpId;
    /**
     * Name from the matching EP_EMP row, set together with loginShopEmpId.
     */
    public String loginShopEmpName;
    /**
     * Read from EpbSharedObjects at init. It is the key for userName and for the EP_USER and
     * EP_EMP lookups in getLoginShopEmpId.
     */
    public String userId;
    public String userName ;
    /**
     * Id of the loaded shop. Every epbShopLevelSettingInit call overwrites it, and it is the shop
     * key for the POS_SHOP_EMP check.
     */
    public String shopId ;
    public String shopName ;
    public String shoptypeId ;
    /**
     * Register number from EpbPosCommFunction. It selects the POS_REG_MAS row, the shop when no
     * shop id is passed, and the POSMAS rows that the receipt sequence is counted from.
     */
    public String posNo ;
    /**
     * Organisation of the loaded shop. It is the key for the tax rate, home currency, reference
     * rates, app settings and employee lookups.
     */
    public String orgId ;
    public String orgName ;
    /**
     * Location of the loaded shop, passed into the home variable for every app-setting read.
     */
    public String locId ;
    public String locName ;
    public String storeId ;
    public String salutatory1;
    public String salutatory2;
    /**
     * Open PLU code and name from the shop row, each "" when the shop leaves it unset.
     */
    public String openPluCode ;
    public String openPluName ;
    /**
     * Shop tax flag kept as text. It is converted with toString without a null guard.
     */
    public String taxFlg ;
    /**
     * Tax id of the shop, or the organisation's output tax id when the shop's own id is blank.
     */
    public String taxId ;
    /**
     * Rate for taxId as of adjustDate, from EpbCommonQueryUtility.getTaxRate.
     */
    public BigDecimal taxRate ;
    /**
     * Home currency of orgId, and the currency that currRate refers to.
     */
    public String currId ;
    /**
     * Retail POS rate of the home currency as of adjustDate.
     */
    public BigDecimal currRate ;
    public String pmId ;
    /**
     * Receipt sequence for this register and day. getCurrentMasNo sets it to the stored maximum
     * plus one, and getMaxMasNo can only raise it.
     */
    public int masNo ;
    public Date lastTransactionDate;
    /**
     * Register flags for the printer, customer display and cash box, kept as text and "" when the
     * register row leaves them unset.
     */
    public String isPrint;
    public String isCustDisp;
    public String isCashBox;
    public String isQueue;
    public int queueStart ;
    public int queueStop ;
    /**
     * Two reference currencies from the shop row, with their retail POS rates stored in
     * refCurrRate1 and refCurrRate2. The ids are "" when unset.
     */
    public String refCurrId1 ;
    public String refCurrId2 ;
    public BigDecimal refCurrRate1 ;
    public BigDecimal refCurrRate2 ;
    /**
     * Id of the first I/O model on the register. Its POS_IO_MODEL row supplies the unsuffixed
     * port, command and display fields, plus the scanner ports and extra display commands that
     * models 2 to 4 do not have.
     */
    public String ioPrintModelId;
    public String printPort;
    public String cashPort;
    public String cashCommand;
    public String custDispPort;
    /**
     * Customer display line width for model 1. When there is no model row, the else branch does
     * not touch it, so it keeps its previous value, which is 0 on a fresh instance.
     */
    public int custDispLineSize;
    public String custDispComand1;
    public String custDispComand2;
    public String dispPriceCmd;
    public String dispTotalCmd;
    public String dispPayCmd;
    public String dispChangeCmd;
    public String dispComand1;
    public String dispComand2;
    /**
     * Second I/O model id. Its ports, commands and line size are filled from its own POS_IO_MODEL
     * row in the same way as model 1.
     */
    public String ioPrintModelId2;
    public String printPort2;
    public String cashPort2;
    public String cashCommand2;
    public String custDispPort2;
    public int custDispLineSize2;
    public String custDispComand12;
    public String custDispComand22;
    /**
     * Third I/O model id, loaded the same way as model 2.
     */
    public String ioPrintModelId3;
    public String printPort3;
    public String cashPort3;
    public String cashCommand3;
    public String custDispPort3;
    public int custDispLineSize3;
    public String custDispComand13;
    public String custDispComand23;
    /**
     * Line commands that are read only from model 1. Each is "" when unset there.
     */
    public String custDispBlineComand;
    public String custDispClineComand;
    /**
     * Scanner and card ports, read only from model 1. getBarCodeScannerCOMPortName and
     * getMagneticCardScannerCOMPortName turn them into upper-case COM names or null.
     */
    public String barCodeScannerCOMPort;
    public String magneticCardScannerCOMPort;
    /**
     * Init command from model 1. It stays null when unset, unlike the other model commands, which
     * become "".
     */
    public String custDispInitCommand;
    /**
     * Fourth I/O model id, loaded the same way as model 2.
     */
    public String ioPrintModelId4;
    public String printPort4;
    public String cashPort4;
    public String cashCommand4;
    public String custDispPort4;
    public int custDispLineSize4;
    public String custDispComand14;
    public String custDispComand24;

    /**
     * Display type of model 1. It is "1" when the column is null or when no model row exists.
     */
    public String custDispType;
    /**
     * Price command and title for model 1's customer display. The command string is also parsed as
     * serial parameters by getCashCOMPortParameters.
     */
    public String custDispPriceCommand;
    public String custDispPriceTitle;
    /**
     * Total command and title for model 1. The command is the string that
     * getCustomerDisplayCOMPortParameters parses.
     */
    public String custDispTotalCommand;
    public String custDispTotalTitle;
    /**
     * Pay command and title for model 1. The command is the string that
     * getBarCodeScannerCOMPortParameters parses.
     */
    public String custDispPayCommand;
    public String custDispPayTitle;
    /**
     * Change command and title for model 1. The command is the string that
     * getMagneticCardScannerCOMPortParameters parses.
     */
    public String custDispChangeCommand;
    public String custDispChangeTitle;

    /**
     * Display settings of model 2, set only when its model row exists. Without the row, only
     * custDispType2 is reset, to "1".
     */
    public String custDispType2;
    public String custDispPriceCommand2;
    public String custDispPriceTitle2;
    public String custDispTotalCommand2;
    public String custDispTotalTitle2;
    public String custDispPayCommand2;
    public String custDispPayTitle2;
    public String custDispChangeCommand2;
    public String custDispChangeTitle2;

    /**
     * Display settings of model 3, filled under the same rule as model 2.
     */
    public String custDispType3;
    public String custDispPriceCommand3;
    public String custDispPriceTitle3;
    public String custDispTotalCommand3;
    public String custDispTotalTitle3;
    public String custDispPayCommand3;
    public String custDispPayTitle3;
    public String custDispChangeCommand3;
    public String custDispChangeTitle3;

    /**
     * Display settings of model 4, filled under the same rule as model 2.
     */
    public String custDispType4;
    public String custDispPriceCommand4;
    public String custDispPriceTitle4;
    public String custDispTotalCommand4;
    public String custDispTotalTitle4;
    public String custDispPayCommand4;
    public String custDispPayTitle4;
    public String custDispChangeCommand4;
    public String custDispChangeTitle4;

    /**
     * Print model ids for each transaction kind on model 1. They are read straight from the
     * register row whether or not the I/O model row exists, and each is "" when unset.
     */
    public String printModelIdSale;
    public String printModelIdRepeat;
    public String printModelIdReturn;
    public String printModelIdDeposit;
    public String printModelIdCollection;
    public String printModelIdRefund;
    public String printModelIdReturnRepeat;
    public String printModelIdDepositRepeat;
    public String printModelIdCollectionRepeat;
    public String printModelIdRefundRepeat;
    public String printModelIdHold;

    /**
     * The same per-kind print model ids for model 2, from the register row's suffixed columns.
     */
    public String printModelIdSale2;
    public String printModelIdRepeat2;
    public String printModelIdReturn2;
    public String printModelIdDeposit2;
    public String printModelIdCollection2;
    public String printModelIdRefund2;
    public String printModelIdReturnRepeat2;
    public String printModelIdDepositRepeat2;
    public String printModelIdCollectionRepeat2;
    public String printModelIdRefundRepeat2;
    public String printModelIdHold2;

    /**
     * The same per-kind print model ids for model 3.
     */
    public String printModelIdSale3;
    public String printModelIdRepeat3;
    public String printModelIdReturn3;
    public String printModelIdDeposit3;
    public String printModelIdCollection3;
    public String printModelIdRefund3;
    public String printModelIdReturnRepeat3;
    public String printModelIdDepositRepeat3;
    public String printModelIdCollectionRepeat3;
    public String printModelIdRefundRepeat3;
    public String printModelIdHold3;

    /**
     * The same per-kind print model ids for model 4.
     */
    public String printModelIdSale4;
    public String printModelIdRepeat4;
    public String printModelIdReturn4;
    public String printModelIdDeposit4;
    public String printModelIdCollection4;
    public String printModelIdRefund4;
    public String printModelIdReturnRepeat4;
    public String printModelIdDepositRepeat4;
    public String printModelIdCollectionRepeat4;
    public String printModelIdRefundRepeat4;
    public String printModelIdHold4;

    /**
     * Lump-sum discount password flag and password from the shop row, each "" when unset.
     */
    public String lSumDiscPwdFlg ;
    public String lSumDiscPwd ;
    public String noType;
    public int noLength;
    public String industryType ;
    public String batchFlg ;
    /**
     * VIP points flag of the shop, "" when unset.
     */
    public String vipPtsFlg ;
    public BigDecimal vipDisc;
    public String verifyFloatFlg ;
    public String cashCarryFlg ;
    public String invCtlFlg ;
    /**
     * Both start as "" on every epbPosSettingInit run.
     */
    public String dayCloseUserId ;
    public String dayCloseUserName ;
    /**
     * Shop tax registration number, converted with toString and "" only when the column is null.
     */
    public String shopTaxRegNo ;
    public String docIdType;
    /**
     * Reset to false on every init run.
     */
    public boolean addingDocument ;
    /**
     * adjustStatus starts at "N" and adjustDate at the current time on each init. adjustDate is
     * the as-of date for the tax and currency rates and the day used for masNo. Changing it and
     * then calling epbShopLevelSettingInit or epbPosLevelSettingInit directly changes all three.
     */
    public String adjustStatus;
    public Date adjustDate;
    /**
     * MIXEDSALES setting under POSN. It stays null when unset.
     */
    public String appSettingMixSalesEnableFlg ;
    public String appSettingPromptmgrFlg ;
    
    public String appSettingReturnEnableFlg ;
    public String appSettingDepositEnableFlg ;
    
    public String appSettingOpenCodeFlg ;
    public String appSettingWeightingFlg;
    public String appSettingWeightingType ;
    public String appSettingQtyType;
    
    /**
     * Length of the weighting pattern. It stays 0 when weighting is off or the pattern is empty.
     */
    public int appSettingWeightingLenght ;
    /**
     * Initialised to -1 so that the pattern scan can tell a letter's first hit from a later one.
     * The same holds for the seven bounds after it.
     */
    public int appSettingWeightingSkuSart = -1;
    public int appSettingWeightingSkuEnd = -1;
    public int appSettingWeightingQtySart = -1;
    public int appSettingWeightingQtyEnd = -1;
    public int appSettingWeightingPriceSart = -1;
    public int appSettingWeightingPriceEnd = -1;
    public int appSettingWeightingAmtSart = -1;
    public int appSettingWeightingAmtEnd = -1;
    /**
     * RULEENABLE under POSVIP. It becomes "N" when null or empty.
     */
    public String appSettingEnablePtsFlg;
    /**
     * Numeric VIP rules read under POSVIP. Each falls back to a fixed value when missing or not a
     * number, so they are not null once epbGetAppSetting has passed the POSVIP section.
     */
    public BigDecimal appSettingRuleBirthday;
    public BigDecimal appSettingQualifyPrompt;
    public BigDecimal appSettingPointsCoefficient;
    /**
     * REDEEMEVOUCHER under POSVIP. Null or empty becomes "N".
     */
    public String appSettingRedeemEnableEVoucher;

    public String appSettingRedeemEnableFlg;
    public String appSettingRedeemId;
    public String appSettingRedeemName;
    /**
     * REDEEMRATIO under POSVIP. It falls back to BigDecimal.ONE when missing or not numeric.
     */
    public BigDecimal appSettingRedeemRatio;
    public String appSettingRedeemVoucherCont;
    public String appSettingTaxByLine ;
    public String appSettingPosReturn ;
    /**
     * DISCPRICE under POSN. It is "Y" when unset.
     */
    public String appSettingDiscPriceSetId;
    /**
     * DEFTRANSTYPE, kept only when it is one of the five accepted letters and "" otherwise.
     */
    public String appSettingDefTransType;
    public String appSettingFirstLine;
    public String appSettingTouchscreen;
    public String appSettingTraffic;
    public String appSettingBrandCont;
    public String appSettingOptical;
    public String appSettingChgPriceCont;
    public String appSettingMinPriceAppr;
    public String appSettingMinPriceCont;
    public String appSettingUnpostCont;
    public String appSettingDcrpt;
    public String sysSettingAttrsepFormatValue;
    public String appSettingTwtaxinv;
    public String appSettingStkmodel;
    //refund option
    public String appSettingRetCont;
    public String appSettingRetPayChangeMoney;
    
    // for tw tax inv
    public String appSettingTwTaxInvPv;
    // for printing tw invoice data
    public String appSettingTwTaxInvData;
    // lineNoPerPage
    public Integer appSettingLineNoPerPage;
    
    /**
     * VIPCONT and SHOPCONT flags, each "N" when unset.
     */
    public String appSettingVipcont, appSettingShopcont;
    /**
     * Day count parsed from SHOPCONTDAY. It is 0 when unset.
     */
    public Integer appSettingShopcontDay;
    /**
     * These four are read under two app codes: appSettingVipdiscr and appSettingChgDiscId under
     * POSN, and appSettingRedeemCal and appSettingRulebrithdaym under POSVIP.
     */
    public String appSettingVipdiscr, appSettingRedeemCal, appSettingRulebrithdaym, appSettingChgDiscId;
    public String appSettingPosDepositRet;
    public String appSettingDayendCont;
    /**
     * PRICECONT and PRICECURR under POSN, each "N" when unset.
     */
    public String appSettingPriceCont, appSettingPriceCurr;
    public String appSettingReturnCont;
    public String appSettingVipDisc;
    public String appSettingRefreshpri;
    public String appSettingVipex;
    public String appSettingFloat;
    public String appSettingRefNo;
    /**
     * POSCOPY under POSN. It defaults to "Y", unlike most neighbouring flags.
     */
    public String appSettingPosCopy;
    public String appSettingDcrptName;
    /**
     * DEFPAY under POSN. It defaults to "A".
     */
    public String appSettingDefPay;
    /**
     * Refund-day rules from POSVIP with their RULEREFDAY1M and RULEREFDAY2M companions. The
     * numbers fall back to 1 and the companions to "D".
     */
    public BigDecimal appSettingRulerefday1;
    public String appSettingRulerefday1m;
    public BigDecimal appSettingRulerefday2;
    public String appSettingRulerefday2m;
    public String appSettingOnline;
    public String appSettingRtnpts;
    public String appSettingAskPres;
    /**
     * DEFVIP under POSN. It is "" when unset, not "N".
     */
    public String appSettingDefVip;
    /**
     * PLUPRICE, read under the STKMAS app code. Null or empty gives "N".
     */
    public String appSettingPluprice;
    
    public String appSettingVipupgrade;
    public String appSettingWizard;
    /**
     * NOCHANGEID is "" when unset, and NOCHANGECONT is "N".
     */
    public String appSettingNoChangeId;
    public String appSettingNoChangeCont;
    public String appSettingNoShowHeadDisc;
    
    /**
     * The DISABLEF1 to DISABLEF12 settings. Each is "N" when unset.
     */
    public String appSettingDisableF1, appSettingDisableF2, appSettingDisableF3, appSettingDisableF4;
    public String appSettingDisableF5, appSettingDisableF6, appSettingDisableF7, appSettingDisableF8;
    public String appSettingDisableF9, appSettingDisableF10, appSettingDisableF11, appSettingDisableF12;
    
    public String appSettingPromptZorePrice;
    /**
     * DISPFLOAT, read under POSDAYENDPRNSET. It is "N" when unset.
     */
    public String appSettingDispFloat;
    /**
     * SALEPBMC and the two CAM7 flags, read under POSMC. Each is "N" when unset.
     */
    public String appSettingSalepbmc;
    public String appSettingCam7InclOther;
    public String appSettingCam7InclSelf;
    /**
     * OVERPAY is "" when unset, so a check against "N" does not match an unset value.
     */
    public String appSettingOverPay;
    /**
     * GENSACONT is "" when unset.
     */
    public String appSettingGenSaCont;
    public String appSettingOpenDrawer;
    public String appSettingDayendKeyinPsw;
    public String appSettingNumKeyCont;
    public String appSettingN1;
    public String appSettingN2;
    public String appSettingN3;
    public String appSettingN4;
    public String appSettingN5;
    public String appSettingN6;
    public String appSettingN7;
    public String appSettingN8;
    public String appSettingModifyCamItem;
    public String appSettingViewVipTrans;
    /**
     * DEFDISCTYPE under POSN. It defaults to "A".
     */
    public String appSettingDefDiscType;
    /**
     * VIPA, VIPF and VIPB under POSVIP. Each is "N" when unset.
     */
    public String appSettingVipASetId;
    public String appSettingVipFSetId;
    public String appSettingVipBSetId;
    public String appSettingDiscPriceCont;
    public String appSettingPrnDayEnd;
    public String appSettingDepositTax;
    
    public String appSettingPriceRefToDetailType;
    
    /**
     * SCANVIPCARDCONT, which is "N" when unset, and SCANVIPCARDPF, which is "".
     */
    public String appSettingScanVipCartCont;
    public String appSettingScanVipCartPF;
    public String appSettingNoVipDisc;
    public String appSettingNoVipPts;
    public String appSettingEinvTW;
    /**
     * EINVKEY under POSN. A built-in constant replaces it when unset, so the value is never null
     * after the load.
     */
    public String appSettingEinvKey;
    public String appSettingPpcardTopup;
    /**
     * These fields are read from RAE_ keys under POSN with no defaults, so each is null when
     * unset.
     */
    public String appSettingEpbGsxUserID;
    public String appSettingEpbGsxPassword;
    public String appSettingEpbGsxServiceAccountNo;
    public String appSettingEpbGsxUserTimeZone;
    public String appSettingEpbGsxLanguageCode;
    public String appSettingEpbGsxPocLanguageCode;
    public String appSettingEpbGsxCountry;
    public String appSettingEpbGsxDateFormat;
    /**
     * RAE_CERTRPTNAME, RAE_API and the RAE_JSON_ keys, all with no default.
     */
    public String appSettingRaeCertFileName;
    public String appSettingRaeApi;
    public String appSettingRaeJsonCertfile;
    public String appSettingRaeJsonCertpwd;
    public String appSettingRaeJsonVerifyurl;
    public String appSettingRaeJsonCreateurl;
    public String appSettingRaeJsonCancelurl;
    public String appSettingRaeJsonLookupurl;
    public String appSettingRaeJsonPocdel;
    /**
     * COMTYPE, read under POSPRNSET. It is "A" when unset.
     */
    public String appSettingComtype;
    /**
     * Read from the RETDAYS key and kept as text. It is "0" when unset.
     */
    public String appSettingNetDays;
    /**
     * RETDOC under POSN. It is "N" when unset.
     */
    public String appSettingRetDoc;
    public String appSettingPromptMgrPassCode;
    public String appSettingVip;
    public String appSettingLovOptical;

    public String appSettingParsePayref;
    /**
     * POSLAYOUT keeps null when unset.
     */
    public String appSettingPosLayout;
    public String appSettingChooseTable;

    /**
     * Charge line settings. The id, name, unit and rate are filled only when CHARGECONT is "Y" and
     * the stock row exists. appSettingChargeCont ends as "N" unless both the id and the rate are
     * present.
     */
    public String appSettingChargeCont;
    public String appSettingChargeId;
    public String appSettingChargeName;
    public String appSettingChargeUomId;
    public BigDecimal appSettingChargeRate;
    /**
     * CALCAMPAY under POSN. It is "N" when unset.
     */
    public String appSettingCalcampay;

    /**
     * POSCOPYHH defaults to "N", while POSCOPYPOS defaults to "Y".
     */
    public String appSettingPosCopyHH;
    public String appSettingPosCopyPos;
    /**
     * VIPCUST defaults to "Y".
     */
    public String appSettingVipcust;

    /**
     * REGINVADV and STKNAME keep null when unset.
     */
    public String appSettingReginvadv;
    public String appSettingStkName;

	/**
	 * DEPOSITCHGSTK keeps null. appSettingVipdiscAsGeneralDisc below it is fixed to "Y" by the
	 * load.
	 */
	public String appSettingDepositchgstk;
	public String appSettingVipdiscAsGeneralDisc;
    /**
     * DISPUNITPRICE, read under POSIOSET. It is "N" when unset.
     */
    public String appSettingDispUnitPrice;
    
    /**
     * DAYCLOSEHOLD and the day-end offline work setting. Both stay null when unset.
     */
    public String appSettingPaycloseHold;
    public String appSettingDayendOfflineWork;
    
    /**
     * ONLYQUICK and the RPT1 settings. All of them stay null when unset.
     */
    public String appSettingOnlyQuick;
    public String appSettingRpt1Cont;
    public String appSettingRpt1Auto;
    public String appSettingRpt1Preview;
    public String appSettingRpt1File;
    public String appSettingQuickPick;
    public String appSettingBankBinnoCont;
    public String appSettingReturnOnline;
    /**
     * Default charset for this setting. No method in the class reassigns it.
     */
    public String appSettingTWCharset = "UTF-8";
    
    /**
     * Reset to false on every init run.
     */
    public boolean isGinput;
    public String cacheTmpId;
    
    public static final String MSG_ID_1 = "No pos machined was registered on this location!";
    
    //function Key
    public final Map<String, Object> inputStringToFunctionKey = new HashMap<String, Object>();

    /**
     * Exact number of slash-separated fields that parseCOMPortParametersString accepts.
     */
    private static final int COM_PORT_PARAMETER_NUMBER = 5;

    /**
     * Construction runs the full load. If the shop or the register row is missing, it throws
     * IllegalArgumentException after showing a message.
     */
    public EpbPosSetting() {
        // Any exception from the load leaves the constructor, and no instance is returned. This
        // includes the IllegalArgumentException for a missing shop or register row and a
        // NumberFormatException from a numeric setting.
        epbPosSettingInit();
    }

    /**
     * The order of these steps matters. The shop-level load sets orgId, locId and shopId. The
     * application settings are read under that orgId and locId, and the login employee lookup
     * needs shopId and orgId. posNo and userId must be set before either load runs.
     */
    public void epbPosSettingInit() {
        // These resets run first, so a repeated init starts these fields from the same values as a
        // new object. Fields set only by the later loads keep their old values until those loads
        // overwrite them.
        addingDocument = false;
        // posNo is read before the shop load, because the shop is resolved through POS_REG_MAS by
        // this number.
        posNo = EpbPosCommFunction.getPosNo();
        userId = EpbSharedObjects.getUserId();
        // Looks up the display name for the user id just read.
        userName = EpbCommonQueryUtility.getUserName(userId);
        dayCloseUserId = "";
        dayCloseUserName = "";
        adjustStatus = "N";
        // adjustDate must be set before the loads below. The shop load uses it for the tax and
        // currency rates, and the register load passes it to getCurrentMasNo, whose formatter
        // fails on null.
        adjustDate = new Date();
        isGinput = false;
        // An empty shop id means the shop is resolved from this POS number's registration instead
        // of being given directly.
        epbShopLevelSettingInit("");
        // Needs posNo and adjustDate. When the register row is missing, it throws
        // IllegalArgumentException after a message, so the app settings are not loaded.
        epbPosLevelSettingInit();
        // Needs orgId and locId from the shop load for the home variable. A parse error in a
        // numeric setting ends the init here.
        epbGetAppSetting();
        // Runs last among the loads and only fills sysSettingAttrsepFormatValue.
        epbGetSysSetting();
        // Only OS types 0 and 1 start an init script from the launch path. Any other value skips
        // the script. A failure here only shows messages, so the settings already loaded stay in
        // place.
        int osType = EpbPosCommFunction.getOsType();
        try {
            if (osType == 0) {
                // On OS type 0, init.bat from the launch path is started through cmd.exe in a
                // minimised window, using a backslash path separator.
                EpbPosCommFunction.runAppNoWait(
                        "cmd.exe /C start /min " + EpbSharedObjects.getApplicationLaunchPath()+ "\\init.bat");
            } else if (osType == 1) {
                // On OS type 1, init.command from the launch path is run with sh, using a forward
                // slash separator.
                EpbPosCommFunction.runAppNoWait(
                        "sh " + EpbSharedObjects.getApplicationLaunchPath()+ "/init.command");
            }
        } catch (Throwable ex) {
            // The failure is logged at the global logging level, then shown to the user twice:
            // once as the exception and once as a fixed message.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Initial print parameter error!");
        }
    }

    /**
     * Loads the shop master row and the values derived from it. An empty shopIdTemp looks the shop
     * up through POS_REG_MAS by posNo. Any other value is used directly as SHOP_ID. Nullable text
     * columns are turned into "" so callers can compare without null checks. docIdType defaults to
     * "A" and floatAmt defaults to zero.
     */
    public void epbShopLevelSettingInit(String shopIdTemp) {
        // The last transaction date is reset to now every time a shop is loaded.
        lastTransactionDate = new Date();
        String sql = null;
        PosShopMas posshopmas;
        // equals is called on the argument, so a null argument throws NullPointerException. Pass
        // "" to look the shop up by POS number.
        if (shopIdTemp.equals("")) {
            // The subquery finds the register's SHOP_ID, so this branch depends on posNo already
            // being set.
            posshopmas = EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID IN (SELECT SHOP_ID FROM POS_REG_MAS WHERE POS_NO = ?) ",
                    Arrays.asList(new Object[]{posNo}));
        } else {
            posshopmas = EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ",
                    Arrays.asList(new Object[]{shopIdTemp}));
        }
        if (posshopmas != null) {
            // From here each field is overwritten, so loading another shop replaces the org, the
            // location and the shop values together.
            orgId = posshopmas.getOrgId();
            orgName = EpbCommonQueryUtility.getOrgName(orgId);
            locId = posshopmas.getLocId();
            locName = EpbCommonQueryUtility.getLocName(locId);
            shopId = posshopmas.getShopId();
            shopName = posshopmas.getShopName();
            shoptypeId = posshopmas.getShoptypeId();
            storeId = posshopmas.getStoreId();
            deptId = (posshopmas.getDeptId()==null)?"":posshopmas.getDeptId();
            openPluCode = (posshopmas.getOpenPluCode() == null) ? "" : posshopmas.getOpenPluCode();
            openPluName = (posshopmas.getOpenPluName() == null) ? "" : posshopmas.getOpenPluName();
            // The shop row must carry a TAX_FLG value, because toString is called on it directly.
            taxFlg = posshopmas.getTaxFlg().toString();
            taxId = posshopmas.getTaxId();
            // Reads the org row for the registration number and for the fallback output tax id
            // below.
            EpOrg epOrg = EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class,
                "SELECT * FROM EP_ORG WHERE ORG_ID = ? ",
                    Arrays.asList(new Object[]{orgId}));
            coRegNo = (epOrg == null) ? null : epOrg.getCoRegNo();
            // A blank shop tax id falls back to the organisation's output tax id. If both are
            // blank, a message is shown but loading continues, and taxRate is then looked up with
            // the blank id.
            if (taxId == null || taxId.trim().equals("")) {
                if (
                        epOrg != null &&
                        epOrg.getOutTaxId() != null &&
                        !epOrg.getOutTaxId().trim().equals("")
                ) {
                    // Only the fallback id is trimmed, so " S1 " from the org becomes "S1", while
                    // a shop tax id with spaces would have been kept as it is.
                    taxId = epOrg.getOutTaxId().trim();
                } else {
                    Exception ex = new Exception("taxId is empty!");
                    Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                    EpbSimpleMessenger.showSimpleMessage("taxId is empty!");
                }
            }
            // The tax rate and currency rate are taken as of adjustDate, which the constructor
            // sets to the current date. This call must come after the taxId fallback above.
            taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, adjustDate);
            pmId = posshopmas.getPmId();
            // The home currency comes from the org, and its rate is read for the same adjustDate
            // as the tax rate.
            currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            currRate = EpbCommonQueryUtility.getRetailPosCurrRate(orgId, currId, adjustDate);
            discCalType = EpbCommonQueryUtility.getSetting("DiscFormat");
            // The discount format decides the neutral VIP discount value. Format "A" starts from
            // 0, and every other format, including a missing one, starts from 100.
            vipDisc = "A".equals(discCalType)? BigDecimal.ZERO : new BigDecimal("100");
            // Kept as text, so comparisons use string values such as "Y".
            cmbPluFlg = (posshopmas.getCmbpluFlg() == null) ? "" : posshopmas.getCmbpluFlg().toString();
            // Decimal places and rounding types are narrowed through shortValue before being
            // stored as int. A null column gives 0.
            headPoint = (posshopmas.getHeadPoint() == null) ? 0 : posshopmas.getHeadPoint().shortValue();
            headRoundType = (posshopmas.getHeadRoundType() == null) ? 0 : posshopmas.getHeadRoundType().shortValue();
            detailPoint = (posshopmas.getDetailPoint() == null) ? 0 : posshopmas.getDetailPoint().shortValue();
            detailRoundType = (posshopmas.getDetailRoundType() == null) ? 0 : posshopmas.getDetailRoundType().shortValue();
            qtyPoint = (posshopmas.getQtyPoint() == null) ? 0 : posshopmas.getQtyPoint().shortValue();
            detailRoundType = (posshopmas.getDetailRoundType() == null) ? 0 : posshopmas.getDetailRoundType().shortValue();
            invCtlFlg = (posshopmas.getInvCtlFlg() == null) ? "" : posshopmas.getInvCtlFlg().toString();
            docIdType = (posshopmas.getDocIdType() == null) ? "A" : posshopmas.getDocIdType().toString();
            address1 = (posshopmas.getAddress1() == null) ? "" : posshopmas.getAddress1();
            address2 = (posshopmas.getAddress2() == null) ? "" : posshopmas.getAddress2();
            address3 = (posshopmas.getAddress3() == null) ? "" : posshopmas.getAddress3();
            address4 = (posshopmas.getAddress4() == null) ? "" : posshopmas.getAddress4();
            cityId = (posshopmas.getCityId() == null) ? "" : posshopmas.getCityId();
            stateId = (posshopmas.getStateId() == null) ? "" : posshopmas.getStateId();
            countryId = (posshopmas.getCountryId() == null) ? "" : posshopmas.getCountryId();
            postalcode = (posshopmas.getPostalcode() == null) ? "" : posshopmas.getPostalcode();
            phone = (posshopmas.getPhone() == null) ? "" : posshopmas.getPhone();
            fax = (posshopmas.getFax() == null) ? "" : posshopmas.getFax();
            emailAddr = (posshopmas.getEmailAddr() == null) ? "" : posshopmas.getEmailAddr();
            zoneId = (posshopmas.getZoneId() == null) ? "" : posshopmas.getZoneId();
            pic = (posshopmas.getPic() == null) ? "" : posshopmas.getPic();
            floatAmt = (posshopmas.getFloatAmount() == null) ? BigDecimal.ZERO : posshopmas.getFloatAmount();
            // getTaxRegNo is converted with toString, giving "" only for a null column.
            shopTaxRegNo = (posshopmas.getTaxRegNo() == null) ? "" : posshopmas.getTaxRegNo().toString();
            verifyFloatFlg = posshopmas.getVerifyFloatFlg() == null ? "" : posshopmas.getVerifyFloatFlg().toString();
            // Lump-sum discount password flag and password, both "" when null.
            lSumDiscPwdFlg = posshopmas.getLumpsumDiscPwdFlg() == null ? "" : posshopmas.getLumpsumDiscPwdFlg().toString();
            lSumDiscPwd = posshopmas.getLumpsumDiscPwd() == null ? "" : posshopmas.getLumpsumDiscPwd().toString();
            vipPtsFlg = posshopmas.getVipPtsFlg() == null ? "" : posshopmas.getVipPtsFlg().toString();
            verifyFloatFlg = posshopmas.getVerifyFloatFlg() == null ? "" : posshopmas.getVerifyFloatFlg().toString();
            minPriceFlg = posshopmas.getMinpriceCtlFlg() == null ? "" : posshopmas.getMinpriceCtlFlg().toString();
            salutatory1 = posshopmas.getSalutatory1() == null ? "" : posshopmas.getSalutatory1().toString();
            salutatory2 = posshopmas.getSalutatory2() == null ? "" : posshopmas.getSalutatory2().toString();
            refCurrId1 = posshopmas.getRefCurrId1() == null ? "" : posshopmas.getRefCurrId1().toString();
            // Reference currency rates are looked up even when the reference currency id is "".
            // adjustDate falls back to now if it has been cleared.
            refCurrRate1 = EpbCommonQueryUtility.getRetailPosCurrRate(
                orgId, refCurrId1,
                (adjustDate == null?new Date():adjustDate)
            );
            refCurrId2 = posshopmas.getRefCurrId2() == null ? "" : posshopmas.getRefCurrId2().toString();
            refCurrRate2 = EpbCommonQueryUtility.getRetailPosCurrRate(
                orgId, refCurrId2,
                (adjustDate == null?new Date():adjustDate)
            );
            // This overrides the earlier minPriceFlg assignment. A null column ends up as "N", not
            // "".
            minPriceFlg=posshopmas.getMinpriceCtlFlg() == null ? "N" : posshopmas.getMinpriceCtlFlg().toString();

            // Must run after shopId and orgId are set, because the employee lookups filter on
            // both.
            getLoginShopEmpId();
        } else {
            EpbSimpleMessenger.showSimpleMessage("Get shop setting error!");
            // Thrown after the message, so a constructor call fails instead of leaving a
            // half-filled object.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Loads the register row for posNo and up to four I/O models (ioPrintModelId through
     * ioPrintModelId4), each with its own set of print model ids. A missing I/O model clears only
     * its ports and cash command and sets the display type to "1". Its other display fields keep
     * whatever value they had before.
     */
    public void epbPosLevelSettingInit() {
        // Looks up the register row for posNo. Every value below comes from this row or from the
        // I/O model rows it names.
        PosRegMas posregmas = EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class,
            "SELECT * FROM POS_REG_MAS WHERE POS_NO =? ",
                Arrays.asList(new Object[]{posNo}));
        if (posregmas != null) {
            isPrint = (posregmas.getPrintFlg() == null) ? "" : posregmas.getPrintFlg().toString();
            isCashBox = (posregmas.getCashboxFlg() == null) ? "" : posregmas.getCashboxFlg().toString();
            isCustDisp = (posregmas.getCustDispFlg() == null) ? "" : posregmas.getCustDispFlg().toString();
            // Model ids fall back to "", and the lookups below still run for an empty id. Whenever
            // a lookup returns null, the else branch resets that model's ports.
            ioPrintModelId = (posregmas.getIomodelId() == null) ? "" : posregmas.getIomodelId();
            ioPrintModelId2 = (posregmas.getIomodelId2() == null) ? "" : posregmas.getIomodelId2();
            ioPrintModelId3 = (posregmas.getIomodelId3() == null) ? "" : posregmas.getIomodelId3();
            ioPrintModelId4 = (posregmas.getIomodelId4() == null) ? "" : posregmas.getIomodelId4();
            
            // First I/O model. Only this model also supplies the scanner ports, the init command,
            // the disp commands and the B and C line commands.
            PosIoModel posiomodel  = EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class,
                "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ",
                    Arrays.asList(new Object[]{ioPrintModelId}));
            if (posiomodel != null) {
                printPort = (posiomodel.getPrintPort() == null) ? "" : posiomodel.getPrintPort();
                cashPort = (posiomodel.getCashPort() == null) ? "" : posiomodel.getCashPort();
                cashCommand = (posiomodel.getCashCommand() == null) ? "" : posiomodel.getCashCommand();
                custDispPort = (posiomodel.getCustDispPort() == null) ? "" : posiomodel.getCustDispPort();
                // Scanner and card ports keep null when not set. The COM port name getters treat
                // null and blank the same way.
                barCodeScannerCOMPort = posiomodel.getScannerPort();
                magneticCardScannerCOMPort = posiomodel.getCardPort();

                // Type "1" is used when the column is unset, matching the value the else branch
                // sets.
                custDispType = (posiomodel.getCustDispType()==null)?"1":posiomodel.getCustDispType().toString();
                custDispChangeCommand = (posiomodel.getCustDispChangeCommand()==null)?"":posiomodel.getCustDispChangeCommand();
                custDispChangeTitle = (posiomodel.getCustDispChangeTitle()==null)?"":posiomodel.getCustDispChangeTitle();
                custDispInitCommand = posiomodel.getInitCommand();
                
                custDispComand1 = (posiomodel.getCustDispComand1() == null) ? "" : posiomodel.getCustDispComand1();
                custDispComand2 = (posiomodel.getCustDispComand2() == null) ? "" : posiomodel.getCustDispComand2();
                // The customer display line width defaults to 20 when not configured. The same
                // default is used for models 2 to 4.
                custDispLineSize = (posiomodel.getCustDispLineSize() == null) ? 20 : posiomodel.getCustDispLineSize().intValue();
                custDispPayCommand = (posiomodel.getCustDispPayCommand()==null)?"":posiomodel.getCustDispPayCommand();
                custDispPayTitle = (posiomodel.getCustDispPayTitle()==null)?"":posiomodel.getCustDispPayTitle();
                
                custDispPriceCommand = (posiomodel.getCustDispPriceCommand()==null)?"":posiomodel.getCustDispPriceCommand();
                custDispPriceTitle = (posiomodel.getCustDispPriceTitle()==null)?"":posiomodel.getCustDispPriceTitle();
                custDispTotalCommand = (posiomodel.getCustDispTotalCommand()==null)?"":posiomodel.getCustDispTotalCommand();
                custDispTotalTitle = (posiomodel.getCustDispTotalTitle()==null)?"":posiomodel.getCustDispTotalTitle();
                
                // dispPriceCmd through dispComand2 are separate from the custDisp commands of the
                // same model and have no counterpart for models 2 to 4.
                dispPriceCmd = (posiomodel.getDispPriceCommand() == null) ? "" : posiomodel.getDispPriceCommand();
                dispTotalCmd = (posiomodel.getDispTotalCommand() == null) ? "" : posiomodel.getDispTotalCommand();
                dispPayCmd = (posiomodel.getDispPayCommand() == null) ? "" : posiomodel.getDispPayCommand();
                dispChangeCmd = (posiomodel.getDispChangeCommand() == null) ? "" : posiomodel.getDispChangeCommand();
                dispComand1 = (posiomodel.getDispComand1() == null) ? "" : posiomodel.getDispComand1();
                dispComand2 = (posiomodel.getDispComand2() == null) ? "" : posiomodel.getDispComand2();
                custDispBlineComand = (posiomodel.getCustDispBlineCommand()==null)?"":posiomodel.getCustDispBlineCommand();
                custDispClineComand = (posiomodel.getCustDispClineCommand()==null)?"":posiomodel.getCustDispClineCommand();
            } else {
                // The scanner ports and the init command are not reset here, so a rerun with no
                // model 1 row keeps the earlier scanner ports.
                printPort = "";
                cashPort = "";
                cashCommand = "";
                custDispPort = "";
                custDispType = "1";
            }

            // These ids come from the register row, so they are set even when the I/O model row is
            // missing.
            printModelIdSale = (posregmas.getPrintmodelIdSale() == null) ? "" : posregmas.getPrintmodelIdSale();
            printModelIdRepeat = (posregmas.getPrintmodelIdRepeat() == null) ? "" : posregmas.getPrintmodelIdRepeat();
            printModelIdReturn = (posregmas.getPrintmodelIdReturn() == null) ? "" : posregmas.getPrintmodelIdReturn();
            printModelIdDeposit = (posregmas.getPrintmodelIdDeposit() == null) ? "" : posregmas.getPrintmodelIdDeposit();
            printModelIdCollection = (posregmas.getPrintmodelIdCollection() == null) ? "" : posregmas.getPrintmodelIdCollection();
            printModelIdRefund = (posregmas.getPrintmodelIdRefund() == null) ? "" : posregmas.getPrintmodelIdRefund();
            printModelIdReturnRepeat = (posregmas.getPrintmodelIdReturnRepeat() == null) ? "" : posregmas.getPrintmodelIdReturnRepeat();
            printModelIdDepositRepeat = (posregmas.getPrintmodelIdDepositRepeat() == null) ? "" : posregmas.getPrintmodelIdDepositRepeat();
            printModelIdCollectionRepeat = (posregmas.getPrintmodelIdCollectRepeat() == null) ? "" : posregmas.getPrintmodelIdCollectRepeat();
            printModelIdRefundRepeat = (posregmas.getPrintmodelIdRefundRepeat() == null) ? "" : posregmas.getPrintmodelIdRefundRepeat();
            printModelIdHold = (posregmas.getPrintmodelIdHold() == null) ? "" : posregmas.getPrintmodelIdHold();

            // Model 2 repeats the model 1 steps for its own row, without scanner ports, an init
            // command or disp commands.
            PosIoModel posiomodel2  = EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class,
                "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ",
                    Arrays.asList(new Object[]{ioPrintModelId2}));
             if (posiomodel2 != null) {
                printPort2 = (posiomodel2.getPrintPort() == null) ? "" : posiomodel2.getPrintPort();
                cashPort2 = (posiomodel2.getCashPort() == null) ? "" : posiomodel2.getCashPort();
                cashCommand2 = (posiomodel2.getCashCommand() == null) ? "" : posiomodel2.getCashCommand();
                custDispPort2 = (posiomodel2.getCustDispPort() == null) ? "" : posiomodel2.getCustDispPort();
                
                custDispType2 = (posiomodel2.getCustDispType()==null)?"1":posiomodel2.getCustDispType().toString();
                custDispChangeCommand2 = (posiomodel2.getCustDispChangeCommand()==null)?"":posiomodel2.getCustDispChangeCommand();
                custDispChangeTitle2 = (posiomodel2.getCustDispChangeTitle()==null)?"":posiomodel2.getCustDispChangeTitle();
                custDispComand12 = (posiomodel2.getCustDispComand1() == null) ? "" : posiomodel2.getCustDispComand1();
                custDispComand22 = (posiomodel2.getCustDispComand2() == null) ? "" : posiomodel2.getCustDispComand2();
                custDispLineSize2 = (posiomodel2.getCustDispLineSize() == null) ? 20 : posiomodel2.getCustDispLineSize().intValue();

                custDispPayCommand2 = (posiomodel2.getCustDispPayCommand()==null)?"":posiomodel2.getCustDispPayCommand();
                custDispPayTitle2 = (posiomodel2.getCustDispPayTitle()==null)?"":posiomodel2.getCustDispPayTitle();
                custDispPriceCommand2 = (posiomodel2.getCustDispPriceCommand()==null)?"":posiomodel2.getCustDispPriceCommand();
                custDispPriceTitle2 = (posiomodel2.getCustDispPriceTitle()==null)?"":posiomodel2.getCustDispPriceTitle();
                custDispTotalCommand2 = (posiomodel2.getCustDispTotalCommand()==null)?"":posiomodel2.getCustDispTotalCommand();
                custDispTotalTitle2 = (posiomodel2.getCustDispTotalTitle()==null)?"":posiomodel2.getCustDispTotalTitle();
            } else {
                 printPort2 = "";
                 cashPort2 = "";
                 cashCommand2 = "";
                 custDispPort2 = "";
                custDispType2 = "1";
             }

             // Print model ids for model 2, each "" when the register column is null.
             printModelIdSale2 = (posregmas.getPrintmodelIdSale2() == null) ? "" : posregmas.getPrintmodelIdSale2();
             printModelIdRepeat2 = (posregmas.getPrintmodelIdRepeat2() == null) ? "" : posregmas.getPrintmodelIdRepeat2();
             printModelIdReturn2 = (posregmas.getPrintmodelIdReturn2() == null) ? "" : posregmas.getPrintmodelIdReturn2();
             printModelIdDeposit2 = (posregmas.getPrintmodelIdDeposit2() == null) ? "" : posregmas.getPrintmodelIdDeposit2();
             printModelIdCollection2 = (posregmas.getPrintmodelIdCollection2() == null) ? "" : posregmas.getPrintmodelIdCollection2();
             printModelIdRefund2 = (posregmas.getPrintmodelIdRefund2() == null) ? "" : posregmas.getPrintmodelIdRefund2();
             printModelIdReturnRepeat2 = (posregmas.getPrintmodelIdReturnRepeat2() == null) ? "" : posregmas.getPrintmodelIdReturnRepeat2();
             printModelIdDepositRepeat2 = (posregmas.getPrintmodelIdDepositRepeat2() == null) ? "" : posregmas.getPrintmodelIdDepositRepeat2();
             printModelIdCollectionRepeat2 = (posregmas.getPrintmodelIdCollectRepeat2() == null) ? "" : posregmas.getPrintmodelIdCollectRepeat2();
             printModelIdRefundRepeat2 = (posregmas.getPrintmodelIdRefundRepeat2() == null) ? "" : posregmas.getPrintmodelIdRefundRepeat2();
             printModelIdHold2 = (posregmas.getPrintmodelIdHold2() == null) ? "" : posregmas.getPrintmodelIdHold2();

             // Model 3 follows the same steps as model 2.
             PosIoModel posiomodel3  = EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class,
                 "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ",
                     Arrays.asList(new Object[]{ioPrintModelId3}));
             if (posiomodel3 != null) {
                 printPort3 = (posiomodel3.getPrintPort() == null) ? "" : posiomodel3.getPrintPort();
                 cashPort3 = (posiomodel3.getCashPort() == null) ? "" : posiomodel3.getCashPort();
                 cashCommand3 = (posiomodel3.getCashCommand() == null) ? "" : posiomodel3.getCashCommand();
                 custDispPort3 = (posiomodel3.getCustDispPort() == null) ? "" : posiomodel3.getCustDispPort();
                 
                 custDispType3 = (posiomodel3.getCustDispType()==null)?"1":posiomodel3.getCustDispType().toString();
                 custDispChangeCommand3 = (posiomodel3.getCustDispChangeCommand()==null)?"":posiomodel3.getCustDispChangeCommand();
                 custDispChangeTitle3 = (posiomodel3.getCustDispChangeTitle()==null)?"":posiomodel3.getCustDispChangeTitle();

                 custDispComand13 = (posiomodel3.getCustDispComand1() == null) ? "" : posiomodel3.getCustDispComand1();
                 custDispComand23 = (posiomodel3.getCustDispComand2() == null) ? "" : posiomodel3.getCustDispComand2();
                 custDispLineSize3 = (posiomodel3.getCustDispLineSize() == null) ? 20 : posiomodel3.getCustDispLineSize().intValue();
                 
                 custDispPayCommand3 = (posiomodel3.getCustDispPayCommand()==null)?"":posiomodel3.getCustDispPayCommand();
                 custDispPayTitle3 = (posiomodel3.getCustDispPayTitle()==null)?"":posiomodel3.getCustDispPayTitle();
                 custDispPriceCommand3 = (posiomodel3.getCustDispPriceCommand()==null)?"":posiomodel3.getCustDispPriceCommand();
                 custDispPriceTitle3 = (posiomodel3.getCustDispPriceTitle()==null)?"":posiomodel3.getCustDispPriceTitle();
                 custDispTotalCommand3 = (posiomodel3.getCustDispTotalCommand()==null)?"":posiomodel3.getCustDispTotalCommand();
                 custDispTotalTitle3 = (posiomodel3.getCustDispTotalTitle()==null)?"":posiomodel3.getCustDispTotalTitle();
             } else {
                 printPort3 = "";
                 cashPort3 = "";
                 cashCommand3 = "";
                 custDispPort3 = "";
                 
                custDispType3 = "1";
             }

             printModelIdSale3 = (posregmas.getPrintmodelIdSale3() == null) ? "" : posregmas.getPrintmodelIdSale3();
             printModelIdRepeat3 = (posregmas.getPrintmodelIdRepeat3() == null) ? "" : posregmas.getPrintmodelIdRepeat3();
             printModelIdReturn3 = (posregmas.getPrintmodelIdReturn3() == null) ? "" : posregmas.getPrintmodelIdReturn3();
             printModelIdDeposit3 = (posregmas.getPrintmodelIdDeposit3() == null) ? "" : posregmas.getPrintmodelIdDeposit3();
             printModelIdCollection3 = (posregmas.getPrintmodelIdCollection3() == null) ? "" : posregmas.getPrintmodelIdCollection3();
             printModelIdRefund3 = (posregmas.getPrintmodelIdRefund3() == null) ? "" : posregmas.getPrintmodelIdRefund3();
             printModelIdReturnRepeat3 = (posregmas.getPrintmodelIdReturnRepeat3() == null) ? "" : posregmas.getPrintmodelIdReturnRepeat3();
             printModelIdDepositRepeat3 = (posregmas.getPrintmodelIdDepositRepeat3() == null) ? "" : posregmas.getPrintmodelIdDepositRepeat3();
             printModelIdCollectionRepeat3 = (posregmas.getPrintmodelIdCollectRepeat3() == null) ? "" : posregmas.getPrintmodelIdCollectRepeat3();
             printModelIdRefundRepeat3 = (posregmas.getPrintmodelIdRefundRepeat3() == null) ? "" : posregmas.getPrintmodelIdRefundRepeat3();
             printModelIdHold3 = (posregmas.getPrintmodelIdHold3() == null) ? "" : posregmas.getPrintmodelIdHold3();
             
             // Model 4 follows the same steps as model 2.
             PosIoModel posiomodel4  = EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class,
                 "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ",
                     Arrays.asList(new Object[]{ioPrintModelId4}));
             if (posiomodel4 != null) {
                 printPort4 = (posiomodel4.getPrintPort() == null) ? "" : posiomodel4.getPrintPort();
                 cashPort4 = (posiomodel4.getCashPort() == null) ? "" : posiomodel4.getCashPort();
                 cashCommand4 = (posiomodel4.getCashCommand() == null) ? "" : posiomodel4.getCashCommand();
                 custDispPort4 = (posiomodel4.getCustDispPort() == null) ? "" : posiomodel4.getCustDispPort();
                 
                 custDispType4 = (posiomodel4.getCustDispType()==null)?"1":posiomodel4.getCustDispType().toString();
                 custDispChangeCommand4 = (posiomodel4.getCustDispChangeCommand()==null)?"":posiomodel4.getCustDispChangeCommand();
                 custDispChangeTitle4 = (posiomodel4.getCustDispChangeTitle()==null)?"":posiomodel4.getCustDispChangeTitle();
                 
                 custDispComand14 = (posiomodel4.getCustDispComand1() == null) ? "" : posiomodel4.getCustDispComand1();
                 custDispComand24 = (posiomodel4.getCustDispComand2() == null) ? "" : posiomodel4.getCustDispComand2();
                 custDispLineSize4 = (posiomodel4.getCustDispLineSize() == null) ? 20 : posiomodel4.getCustDispLineSize().intValue();

                 custDispPayCommand4 = (posiomodel4.getCustDispPayCommand()==null)?"":posiomodel4.getCustDispPayCommand();
                 custDispPayTitle4 = (posiomodel4.getCustDispPayTitle()==null)?"":posiomodel4.getCustDispPayTitle();
                 custDispPriceCommand4 = (posiomodel4.getCustDispPriceCommand()==null)?"":posiomodel4.getCustDispPriceCommand();
                 custDispPriceTitle4 = (posiomodel4.getCustDispPriceTitle()==null)?"":posiomodel4.getCustDispPriceTitle();
                 custDispTotalCommand4 = (posiomodel4.getCustDispTotalCommand()==null)?"":posiomodel4.getCustDispTotalCommand();
                 custDispTotalTitle4 = (posiomodel4.getCustDispTotalTitle()==null)?"":posiomodel4.getCustDispTotalTitle();
                 
             } else {
                 printPort4 = "";
                 cashPort4 = "";
                 cashCommand4 = "";
                 custDispPort4 = "";
                 
                custDispType4 = "1";
             }

             printModelIdSale4 = (posregmas.getPrintmodelIdSale4() == null) ? "" : posregmas.getPrintmodelIdSale4();
             printModelIdRepeat4 = (posregmas.getPrintmodelIdRepeat4() == null) ? "" : posregmas.getPrintmodelIdRepeat4();
             printModelIdReturn4 = (posregmas.getPrintmodelIdReturn4() == null) ? "" : posregmas.getPrintmodelIdReturn4();
             printModelIdDeposit4 = (posregmas.getPrintmodelIdDeposit4() == null) ? "" : posregmas.getPrintmodelIdDeposit4();
             printModelIdCollection4 = (posregmas.getPrintmodelIdCollection4() == null) ? "" : posregmas.getPrintmodelIdCollection4();
             printModelIdRefund4 = (posregmas.getPrintmodelIdRefund4() == null) ? "" : posregmas.getPrintmodelIdRefund4();
             printModelIdReturnRepeat4 = (posregmas.getPrintmodelIdReturnRepeat4() == null) ? "" : posregmas.getPrintmodelIdReturnRepeat4();
             printModelIdDepositRepeat4 = (posregmas.getPrintmodelIdDepositRepeat4() == null) ? "" : posregmas.getPrintmodelIdDepositRepeat4();
             printModelIdCollectionRepeat4 = (posregmas.getPrintmodelIdCollectRepeat4() == null) ? "" : posregmas.getPrintmodelIdCollectRepeat4();
             printModelIdRefundRepeat4 = (posregmas.getPrintmodelIdRefundRepeat4() == null) ? "" : posregmas.getPrintmodelIdRefundRepeat4();
             printModelIdHold4 = (posregmas.getPrintmodelIdHold4() == null) ? "" : posregmas.getPrintmodelIdHold4();

            // The next receipt sequence is computed only after the register row is confirmed to
            // exist.
            getCurrentMasNo(adjustDate);
        } else {
            EpbSimpleMessenger.showSimpleMessage("Get pos setting error!");
            // Thrown after the message, so construction fails. When the method is called on its
            // own, shop fields loaded earlier stay as they are.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Sets masNo to one more than the highest MAS_NO stored for this POS on the given calendar
     * day, so 7 becomes 8. When no row exists, MAX is null, the unboxing throws, and the catch
     * sets masNo to 1.
     */
    public void getCurrentMasNo(Date date) {
        // A new formatter is made on each call, so no SimpleDateFormat is shared, since that class
        // is not thread-safe.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The date is formatted before the try, so a null date throws NullPointerException to the
        // caller instead of falling back to 1.
        String dateString = yyyyMMddSimpleDateFormat.format(date);
        try {
            // The date is compared as a yyyy-MM-dd string, so the time of day is ignored.
            Vector vector = EpbApplicationUtility.getSingleResult(
                "SELECT MAX(MAS_NO) FROM POSMAS "
                + "WHERE TO_CHAR(DOC_DATE, 'yyyy-MM-dd') = ? AND POS_NO = ? ",
                    Arrays.asList(new Object[]{dateString, posNo}));
            if(vector.size() == 0){
                masNo = 1;
            }
            // The cast expects MAX to come back as a BigDecimal. Any other type throws
            // ClassCastException, which the catch turns into 1.
            masNo = ((BigDecimal)vector.get(0)).intValue() + 1;

        } catch (Exception ex) {
            masNo = 1;
        }
    }

    /**
     * Like getCurrentMasNo, but it only raises masNo, never lowers it. With masNo at 5 and a
     * stored maximum of 7, masNo becomes 8. With masNo at 9, it stays 9. If the query fails or
     * returns no maximum, masNo is left unchanged.
     */
    public void getMaxMasNo(Date date) {
        // maxNo only matters when the query returns a value. masNo takes it only when it is
        // larger.
        int maxNo = 0;
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // As in getCurrentMasNo, a null date throws before the try and is not caught.
        String dateString = yyyyMMddSimpleDateFormat.format(date);
        try {
            Vector vector = EpbApplicationUtility.getSingleResult(
                "SELECT MAX(MAS_NO) FROM POSMAS "
                + "WHERE TO_CHAR(DOC_DATE, 'yyyy-MM-dd') = ? AND POS_NO = ? ",
                    Arrays.asList(new Object[]{dateString, posNo}));
            if(vector.size() == 0){
                maxNo = 1;
            }
            maxNo = ((BigDecimal)vector.get(0)).intValue() + 1;

            // Equal values leave masNo as it is. For example, masNo 8 with a stored maximum of 7
            // gives maxNo 8, so nothing changes.
            if(maxNo > masNo){
                masNo = maxNo;
            }
        } catch (Exception ex) {
           
        }
    }

    /**
     * Resolves the logged-in user to an employee of the current shop. The user's EMP_ID is tried
     * first. If that is missing, the first EP_EMP row for the user in this org is used. Both ids
     * are left null unless the employee is assigned to shopId and exists in orgId.
     */
    public void getLoginShopEmpId() {
        try {
            // Starts as "", so a missing EP_USER row falls through to the EP_EMP search.
            String empId = "";
            EpUser epUser = EpbApplicationUtility.getSingleEntityBeanResult(
                EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", 
                java.util.Arrays.asList(new Object[]{userId}));
            if(epUser != null){
                // getEmpId may return null, and both null and "" trigger the fallback search
                // below.
                empId = epUser.getEmpId();
            }
            if(empId == null || "".equals(empId)){
                // The query has no ORDER BY, so when several EP_EMP rows match, the employee taken
                // is whichever row the list returns first.
                List<EpEmp> epEmps = EpbApplicationUtility.getEntityBeanResultList(
                    EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?", 
                    java.util.Arrays.asList(new Object[]{userId,orgId}));
                if(epEmps != null && epEmps.size() > 0){
                    empId = epEmps.get(0).getEmpId();
                }             
            }
            // With no employee id at all, the user has no employee link, so both results are
            // cleared.
            if(empId == null || "".equals(empId)){
                loginShopEmpId = null;
                loginShopEmpName = null;
            }else{
                // The employee must be listed for this shop in POS_SHOP_EMP. An employee of the
                // org who is not on this shop's list gets null.
                PosShopEmp posShopEmp = EpbApplicationUtility.getSingleEntityBeanResult(
                    PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND EMP_ID = ?", 
                    java.util.Arrays.asList(new Object[]{shopId, empId}));
                if(posShopEmp == null){
                    loginShopEmpId = null;
                    loginShopEmpName = null;
                }else{
                    // The EP_EMP lookup filters on orgId, so the name comes from the org's own
                    // row, and an employee found only in another org is rejected.
                    EpEmp epEmp = EpbApplicationUtility.getSingleEntityBeanResult(
                        EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?",
                        java.util.Arrays.asList(new Object[]{empId, orgId}));
                    if(epEmp == null){
                        loginShopEmpId = null;
                        loginShopEmpName = null;
                    }else{
                        loginShopEmpId = empId;
                        loginShopEmpName = epEmp.getName();
                    }
                }
            }
        } catch (Exception ex) {
            // On any exception, the message goes to standard output and loginShopEmpId is cleared.
            System.out.println("----ex:"+ex.getMessage());
            loginShopEmpId = null;
        }

    }

    /**
     * The attribute separator falls back to "*" when the setting is missing or empty.
     */
    public void epbGetSysSetting() {
        //for attr sep
        sysSettingAttrsepFormatValue = EpbCommonQueryUtility.getSetting("attrsepFormat");
        // Only an exact empty string is replaced, so a separator made of spaces is kept as it is.
        if (sysSettingAttrsepFormatValue == null || sysSettingAttrsepFormatValue.equals("")) {
            sysSettingAttrsepFormatValue = "*";
        }
    }

    /**
     * Reads application settings under app code POSN, then switches the same home variable to
     * POSVIP, STKMAS, POSDAYENDPRNSET, POSMC, POSPRNSET and POSIOSET. Each read uses the app code
     * set most recently, so moving a line between sections changes which setting it reads. Most
     * flags default to "N" when null, but some keep null, and a few default to "Y" or "A".
     */
    public void epbGetAppSetting() {
        // A fresh home variable is built on each call. The charset and user come from
        // EpbSharedObjects, while the org and location come from this object.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeOrgId(orgId);
        applicationHomeVariable.setHomeLocId(locId);
        applicationHomeVariable.setHomeAppCode("POSN");
        // DEPOSIT through QTYTYPE have no default here and stay null when unset, so any reader of
        // these fields must allow null.
        appSettingDepositEnableFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEPOSIT");
        appSettingReturnEnableFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RETURN");
        appSettingPromptmgrFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PROMPTMGR");
        appSettingOpenCodeFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "OPENCODE");
        appSettingWeightingFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "WEIGHTING");
        appSettingWeightingType = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "WEIGHTINGTYPE");
        appSettingQtyType = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYTYPE");
        
        // The weighting barcode layout is a pattern string. Each character marks a position: G is
        // item code, Q is quantity, P is price and A is amount. For each letter, the first and
        // last index where it appears are recorded. For example, "GGGGGQQQQQ" gives item positions
        // 0 to 4 and quantity positions 5 to 9, while price and amount stay at -1. Letters that do
        // not appear, and any other characters, leave the bound at -1.
        if ("Y".equals(appSettingWeightingFlg) && appSettingWeightingType != null && appSettingWeightingType.length()!=0) {
            try{
                // The start indexes only move off -1 once. This method is meant to run once per
                // instance, because a second run would keep the starts from the first pattern.
                appSettingWeightingLenght = appSettingWeightingType.length();
                // Only the first and last index of each letter are kept, so gaps go unnoticed. For
                // example, "GGQGG" gives item 0 to 4 and quantity 2 to 2.
                for (int i=0;i<appSettingWeightingLenght;i++){
                    // One-character substrings are compared exactly, so lower-case letters such as
                    // g are ignored like any other character.
                    String currStr = appSettingWeightingType.substring(i, i+1);
                    if ("G".equals(currStr)) {
                        if (appSettingWeightingSkuSart==-1) appSettingWeightingSkuSart = i;
                        appSettingWeightingSkuEnd = i;
                    } else if ("Q".equals(currStr)) {
                        if (appSettingWeightingQtySart==-1) appSettingWeightingQtySart = i;
                        appSettingWeightingQtyEnd = i;
                    } else if ("P".equals(currStr)) {
                        if (appSettingWeightingPriceSart==-1) appSettingWeightingPriceSart = i;
                        appSettingWeightingPriceEnd = i;
                    } else if ("A".equals(currStr)) {
                        if (appSettingWeightingAmtSart==-1) appSettingWeightingAmtSart = i;
                        appSettingWeightingAmtEnd = i;
                    }
                }
            }catch (Throwable ex){}
        }        

        
        // TAXLINE, MIXEDSALES and POSRETURN stay null when unset.
        appSettingTaxByLine = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "TAXLINE");
        
        appSettingMixSalesEnableFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "MIXEDSALES");
        appSettingPosReturn = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "POSRETURN");
        
        appSettingDiscPriceSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DISCPRICE");
        // The discount price setting defaults to "Y", unlike most neighbouring flags.
        appSettingDiscPriceSetId = (appSettingDiscPriceSetId == null) ? "Y" : appSettingDiscPriceSetId;
        
        // FIRSTLINE through OPTICAL also stay null when unset.
        appSettingFirstLine = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FIRSTLINE");
        appSettingTouchscreen = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "TOUGHSCREEN");
        appSettingTraffic = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "TRAFFIC");
        appSettingBrandCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BRANDCONT");
        appSettingOptical = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "OPTICAL");
        //min price control
        appSettingChgPriceCont=EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"CHGPRICECONT");
        // The three min-price keys have no default and stay null when unset.
        appSettingMinPriceAppr=EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"MINPRICEAPPR");
        appSettingMinPriceCont=EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"CHGMINPRICECONT");
        //unposted transaction control
        appSettingUnpostCont=EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"UNPOSTCONT");
        //printing dcrpt
        appSettingDcrpt=EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DCRPT");

        // TWTAXINV and STKMODEL have no default.
        appSettingTwtaxinv=EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"TWTAXINV");

        appSettingStkmodel=EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"STKMODEL");

        //get refund option, default is Y, i.e. should issue refund payment to return item
        appSettingRetCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RETCONT");
        appSettingRetCont = (appSettingRetCont == null) ? "Y" : appSettingRetCont;
        //appSettingRetPayChangeMoney means pay change money allow when return, default is "N", do not pay for change money
        appSettingRetPayChangeMoney = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RETPAY");
        appSettingRetPayChangeMoney = (appSettingRetPayChangeMoney == null) ? "N" : appSettingRetPayChangeMoney;
        
        appSettingTwTaxInvPv=EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"TWTAXINVPV");
        // TWTAXINVPV is "N" when unset.
        appSettingTwTaxInvPv = (appSettingTwTaxInvPv == null) ? "N" : appSettingTwTaxInvPv;
        
        //appSettingLineNoPerPage
        String lineNoPerPageSetting =EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "LINENOPERPAGE");
         // A non-numeric value makes parseInt throw, which aborts the rest of the settings load.
         // An empty or missing value gives 6 lines.
         if(lineNoPerPageSetting != null && !"".equals(lineNoPerPageSetting)){
          // parseInt accepts no spaces. "12" gives 12 lines, but " 12" throws like any non-numeric
          // value.
          appSettingLineNoPerPage = Integer.parseInt(lineNoPerPageSetting);    
        }else {
         appSettingLineNoPerPage = 6;
        }
        appSettingChgDiscId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"CHGDISCID");
        // CHGDISCID and TWTAXINVDATA below it are "N" when unset.
        appSettingChgDiscId = (appSettingChgDiscId == null) ? "N" : appSettingChgDiscId;
        
        appSettingTwTaxInvData = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"TWTAXINVDATA");
        appSettingTwTaxInvData = (appSettingTwTaxInvData == null) ? "N" : appSettingTwTaxInvData;
        
        appSettingVipcont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"VIPCONT");
        appSettingVipcont = (appSettingVipcont == null) ? "N" : appSettingVipcont;
        
        appSettingShopcont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"SHOPCONT");
        appSettingShopcont = (appSettingShopcont == null) ? "N" : appSettingShopcont;
        
        String shopcontDaySetting =EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SHOPCONTDAY");
        // A non-numeric value throws the same way. An empty or missing value gives 0 days.
        if(shopcontDaySetting != null && !"".equals(shopcontDaySetting)){
            // Parsed the same way as LINENOPERPAGE, so "7" gives 7 days and " 7" throws.
            appSettingShopcontDay = Integer.parseInt(shopcontDaySetting);    
        }else {
            appSettingShopcontDay = 0;
        }
        
        appSettingVipdiscr = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"VIPDISCR");
        appSettingVipdiscr = (appSettingVipdiscr == null) ? "N" : appSettingVipdiscr;
        
        appSettingPosDepositRet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"POSDEPOSITRET");
        appSettingPosDepositRet = (appSettingPosDepositRet == null) ? "N" : appSettingPosDepositRet;
        
        appSettingDayendCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DAYENDCONT");
        appSettingDayendCont = (appSettingDayendCont == null) ? "N" : appSettingDayendCont;
        
        appSettingPriceCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"PRICECONT");
        appSettingPriceCont = (appSettingPriceCont == null) ? "N" : appSettingPriceCont;
        
        appSettingPriceCurr = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"PRICECURR");
        appSettingPriceCurr = (appSettingPriceCurr == null) ? "N" : appSettingPriceCurr;
        
        appSettingReturnCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RETURNCONT");
        appSettingReturnCont = (appSettingReturnCont == null) ? "N" : appSettingReturnCont;
        
        appSettingVipDisc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"VIPDISC");
        appSettingVipDisc = (appSettingVipDisc == null) ? "N" : appSettingVipDisc;
        
        appSettingDcrptName = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DCRPTNAME");
        // DCRPTNAME becomes "" rather than "N" when unset.
        appSettingDcrptName = (appSettingDcrptName == null) ? "" : appSettingDcrptName;
        
        appSettingDefPay = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFPAY");
        // DEFPAY becomes "A" when unset.
        appSettingDefPay = (appSettingDefPay == null) ? "A" : appSettingDefPay;
        
        appSettingOnline = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"ONLINE");
        appSettingOnline= (appSettingOnline ==  null ) ? "N" : appSettingOnline;
        
        appSettingRtnpts = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RTNPTS");
        appSettingRtnpts = (appSettingRtnpts == null) ? "N" : appSettingRtnpts;
        
        appSettingAskPres = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"ASKPRES");
        appSettingAskPres = (appSettingAskPres == null) ? "N" : appSettingAskPres;
        
        appSettingDefVip = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFVIP");
        appSettingDefVip = (appSettingDefVip == null) ? "" : appSettingDefVip;
        
        appSettingRefreshpri = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"REFRESHPRI");
        appSettingRefreshpri = (appSettingRefreshpri == null) ? "N" : appSettingRefreshpri;
        appSettingVipex = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"VIPEXP");
        appSettingVipex = (appSettingVipex == null) ? "N" : appSettingVipex;
        
        appSettingFloat = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"FLOAT");
        appSettingFloat = (appSettingFloat == null) ? "N" : appSettingFloat;
        
        appSettingRefNo = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"REFNO");
        appSettingRefNo = (appSettingRefNo == null) ? "N" : appSettingRefNo;

        appSettingPosCopy = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"POSCOPY");
        // POSCOPY becomes "Y" when unset, unlike the "N" flags around it.
        appSettingPosCopy = (appSettingPosCopy == null) ? "Y" : appSettingPosCopy;
        
        appSettingVipupgrade = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"VIPUPGRADE");
        appSettingVipupgrade = (appSettingVipupgrade == null) ? "N" : appSettingVipupgrade;
        
        appSettingWizard = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"WIZARD");
        appSettingWizard = (appSettingWizard == null) ? "N" : appSettingWizard;
        
        appSettingNoChangeId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"NOCHANGEID");
        appSettingNoChangeId = (appSettingNoChangeId == null) ? "" : appSettingNoChangeId;
        
        appSettingNoChangeCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"NOCHANGECONT");
        appSettingNoChangeCont = (appSettingNoChangeCont == null) ? "N" : appSettingNoChangeCont;
        
        appSettingNoShowHeadDisc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"NOSHOWHEADDISC");
        appSettingNoShowHeadDisc = (appSettingNoShowHeadDisc == null) ? "N" : appSettingNoShowHeadDisc;
        
        // All twelve DISABLEF keys are read one by one, and each becomes "N" when unset.
        appSettingDisableF1 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF1");
        appSettingDisableF1 = (appSettingDisableF1 == null) ? "N" : appSettingDisableF1;        
        appSettingDisableF2 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF2");
        appSettingDisableF2 = (appSettingDisableF2 == null) ? "N" : appSettingDisableF2;
        appSettingDisableF3 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF3");
        appSettingDisableF3 = (appSettingDisableF3 == null) ? "N" : appSettingDisableF3;
        appSettingDisableF4 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF4");
        appSettingDisableF4 = (appSettingDisableF4 == null) ? "N" : appSettingDisableF4;
        appSettingDisableF5 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF5");
        appSettingDisableF5 = (appSettingDisableF5 == null) ? "N" : appSettingDisableF5;
        appSettingDisableF6 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF6");
        appSettingDisableF6 = (appSettingDisableF6 == null) ? "N" : appSettingDisableF6;
        appSettingDisableF7 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF7");
        appSettingDisableF7 = (appSettingDisableF7 == null) ? "N" : appSettingDisableF7;
        appSettingDisableF8 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF8");
        appSettingDisableF8 = (appSettingDisableF8 == null) ? "N" : appSettingDisableF8;
        appSettingDisableF9 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF9");
        appSettingDisableF9 = (appSettingDisableF9 == null) ? "N" : appSettingDisableF9;
        appSettingDisableF10 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF10");
        appSettingDisableF10 = (appSettingDisableF10 == null) ? "N" : appSettingDisableF10;
        appSettingDisableF11 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF11");
        appSettingDisableF11 = (appSettingDisableF11 == null) ? "N" : appSettingDisableF11;
        appSettingDisableF12 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISABLEF12");
        appSettingDisableF12 = (appSettingDisableF12 == null) ? "N" : appSettingDisableF12;
        
        appSettingPromptZorePrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"PROMPTZEROPRICE");
        appSettingPromptZorePrice = (appSettingPromptZorePrice == null) ? "N" : appSettingPromptZorePrice;
        
        appSettingModifyCamItem = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"MODIFYCAMITEM");
        appSettingModifyCamItem = (appSettingModifyCamItem == null) ? "N" : appSettingModifyCamItem;
        
        appSettingViewVipTrans = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"VIEWVIPTRANS");
        appSettingViewVipTrans = (appSettingViewVipTrans == null) ? "N" : appSettingViewVipTrans;

        appSettingDefDiscType = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFDISCTYPE");
        // DEFDISCTYPE becomes "A" when unset, while DISCPRICECONT below becomes "N".
        appSettingDefDiscType = (appSettingDefDiscType == null) ? "A" : appSettingDefDiscType;
        appSettingDiscPriceCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISCPRICECONT");
        appSettingDiscPriceCont = (appSettingDiscPriceCont == null) ? "N" : appSettingDiscPriceCont;
        //print day end report when day end
        appSettingPrnDayEnd = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"PRNDAYEND");
        appSettingPrnDayEnd = (appSettingPrnDayEnd == null) ? "N" : appSettingPrnDayEnd;
        
        appSettingOverPay = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"OVERPAY");
        // OVERPAY becomes "", not "N", when unset.
        appSettingOverPay = (appSettingOverPay == null) ? "" : appSettingOverPay;
        //'Y': charge the deposit with tax
        appSettingDepositTax = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEPOSITTAX");
        appSettingDepositTax = (appSettingDepositTax == null) ? "N" : appSettingDepositTax;
        
        // This is fixed to "Y" here and is not read from the settings.
        appSettingPriceRefToDetailType = "Y";
        appSettingScanVipCartCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"SCANVIPCARDCONT");
        appSettingScanVipCartCont = (appSettingScanVipCartCont == null) ?  "N" : appSettingScanVipCartCont;
        appSettingScanVipCartPF = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"SCANVIPCARDPF");
        appSettingScanVipCartPF = (appSettingScanVipCartPF == null) ? "" : appSettingScanVipCartPF;
        appSettingNoVipDisc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"NOVIPDISC");
        appSettingNoVipDisc = (appSettingNoVipDisc == null) ? "N" : appSettingNoVipDisc;
        appSettingNoVipPts = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"NOVIPPTS");
        appSettingNoVipPts = (appSettingNoVipPts == null) ? "N" : appSettingNoVipPts;
        appSettingEinvTW = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"EINVTW");
        appSettingEinvTW = (appSettingEinvTW == null) ? "N" : appSettingEinvTW;
        appSettingEinvKey = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"EINVKEY");
        // When EINVKEY is unset, a built-in constant takes its place.
        appSettingEinvKey= (appSettingEinvKey == null) ? "1234567890123456" :appSettingEinvKey;
        appSettingPpcardTopup = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"PPCARDTOPUP");
        appSettingPpcardTopup = (appSettingPpcardTopup == null) ? "N" : appSettingPpcardTopup;

        appSettingGenSaCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"GENSACONT");
        // GENSACONT becomes "" when unset.
        appSettingGenSaCont = (appSettingGenSaCont == null) ? "" : appSettingGenSaCont;
        
        appSettingOpenDrawer = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"OPENDRAWER");
        appSettingOpenDrawer = (appSettingOpenDrawer == null) ? "N" : appSettingOpenDrawer;
        
        appSettingDayendKeyinPsw = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DAYENDKEYINPSW");
        appSettingDayendKeyinPsw = (appSettingDayendKeyinPsw == null) ? "N" : appSettingDayendKeyinPsw;
        
        appSettingNumKeyCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"NUMKEYCONT");
        appSettingNumKeyCont = (appSettingNumKeyCont == null) ? "N" : appSettingNumKeyCont;
        
        appSettingN1 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"N1");
        // The quick amount keys N1 to N8 default to "10" through "80" and are kept as strings.
        appSettingN1 = (appSettingN1 == null) ? "10" : appSettingN1;
        appSettingN2 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"N2");
        appSettingN2 = (appSettingN2 == null) ? "20" : appSettingN2;
        appSettingN3 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"N3");
        appSettingN3 = (appSettingN3 == null) ? "30" : appSettingN3;
        appSettingN4 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"N4");
        appSettingN4 = (appSettingN4 == null) ? "40" : appSettingN4;
        appSettingN5 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"N5");
        appSettingN5 = (appSettingN5 == null) ? "50" : appSettingN5;
        appSettingN6 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"N6");
        appSettingN6 = (appSettingN6 == null) ? "60" : appSettingN6;
        appSettingN7 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"N7");
        appSettingN7 = (appSettingN7 == null) ? "70" : appSettingN7;
        appSettingN8 = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"N8");
        appSettingN8 = (appSettingN8 == null) ? "80" : appSettingN8;
        
        appSettingNetDays = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RETDAYS");
        // RETDAYS is kept as text, so "0" here is a string, not a number.
        appSettingNetDays = (appSettingNetDays == null) ? "0" : appSettingNetDays;
        
        appSettingRetDoc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RETDOC");
        appSettingRetDoc = (appSettingRetDoc == null) ? "N" : appSettingRetDoc;
        
        appSettingPromptMgrPassCode = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"PROMPTMGRPASSCODE");
        appSettingPromptMgrPassCode = (appSettingPromptMgrPassCode == null) ? "N" : appSettingPromptMgrPassCode;
        
        appSettingVip = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"VIP");
        appSettingVip = (appSettingVip == null) ? "N" : appSettingVip;
        
        appSettingLovOptical = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"LOVOPTICAL");
        appSettingLovOptical = (appSettingLovOptical == null) ? "N" : appSettingLovOptical;

        appSettingParsePayref = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"PARSEPAYREF");
        appSettingParsePayref = (appSettingParsePayref == null) ? "N" : appSettingParsePayref;

        // POSLAYOUT has no default and stays null when unset.
        appSettingPosLayout = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"POSLAYOUT");

        appSettingChooseTable = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"CHOOSETABLE");
        appSettingChooseTable = (appSettingChooseTable == null) ? "N" : appSettingChooseTable;

        appSettingChargeCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHARGECONT");
        appSettingChargeCont = (appSettingChargeCont == null) ? "N" : appSettingChargeCont;
        // The charge line is only active when all three parts are present: CHARGECONT is "Y", the
        // charge stock id exists as a line type 'C' item, and CHARGERATE parses. Commas and
        // percent signs are stripped before parsing, so "1,000" becomes 1000 and "5%" becomes 5. A
        // missing rate throws inside the try and leaves the rate null.
        if("Y".equals(appSettingChargeCont)){
            appSettingChargeId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHARGEID");
            // A null id becomes "", so the blank check that follows only has to deal with empty or
            // space-only ids.
            appSettingChargeId = (appSettingChargeId == null) ? "" : appSettingChargeId;
            if(appSettingChargeId!= null && appSettingChargeId.trim().length() != 0){
                // The charge item must be a STKMAS row with line type 'C'. With any other item,
                // the name, unit and rate are not set here, and on a fresh instance the rate stays
                // null, so the flag is turned off below.
                Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = 'C'",
                    java.util.Arrays.asList(new Object[]{appSettingChargeId}));
                if(stkmas !=null){
                    appSettingChargeName = stkmas.getName();
                    appSettingChargeUomId = stkmas.getUomId();
                    String chargeRateSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHARGERATE");
                    try {
                        // For example, "12.5%" gives 12.5. A value such as "abc" throws
                        // NumberFormatException, which the catch reports on standard output.
                        appSettingChargeRate = new BigDecimal(
                            chargeRateSetting.replaceAll(",", "").replaceAll("%", ""));
                    } catch (Throwable th) {
                        System.out.println("error getting charge rate");
                    }
                }
            }
        }
        // This check forces the flag back to "N" when the id or the rate is missing, including
        // when CHARGECONT was never "Y".
        if(appSettingChargeId == null || appSettingChargeId.trim().length() == 0 || appSettingChargeRate == null){
            appSettingChargeCont = "N";
        }

        appSettingCalcampay = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CALCAMPAY");
        appSettingCalcampay = (appSettingCalcampay == null) ? "N" : appSettingCalcampay;

        // REGINVADV, STKNAME and DEPOSITCHGSTK stay null when unset.
        appSettingReginvadv = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"REGINVADV");
        appSettingStkName = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"STKNAME");
        appSettingDepositchgstk = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEPOSITCHGSTK");
        
        appSettingPosCopyHH = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"POSCOPYHH");
        appSettingPosCopyHH = (appSettingPosCopyHH == null) ? "N" : appSettingPosCopyHH;

        appSettingPosCopyPos = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"POSCOPYPOS");
        // POSCOPYPOS and VIPCUST below it default to "Y".
        appSettingPosCopyPos = (appSettingPosCopyPos == null) ? "Y" : appSettingPosCopyPos;

        appSettingVipcust = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"VIPCUST");
        appSettingVipcust = (appSettingVipcust == null) ? "Y" : appSettingVipcust;		
        // DAYCLOSEHOLD feeds appSettingPaycloseHold. This value and the report and quick settings
        // that follow stay null when unset.
        appSettingPaycloseHold = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DAYCLOSEHOLD");
        appSettingDayendOfflineWork = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DAYENDOFFLINEWROK");
        appSettingOnlyQuick = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"ONLYQUICK");
        appSettingRpt1Cont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RPT1CONT");
        appSettingRpt1Auto = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RPT1AUTO");
        appSettingRpt1Preview = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RPT1PREVIEW");
        appSettingRpt1File = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RPT1FILE");
        // only A, E, G, H and J are accepted as default transaction types
        appSettingDefTransType = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFTRANSTYPE");
        // Any other value, including null, becomes "".
        if (!"A".equals(appSettingDefTransType) && !"E".equals(appSettingDefTransType)
                && !"G".equals(appSettingDefTransType) && !"H".equals(appSettingDefTransType)
                && !"J".equals(appSettingDefTransType)) {
            appSettingDefTransType = "";
        }
        appSettingQuickPick = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"QUICKPICK");
        appSettingBankBinnoCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"BANKBINNOCONT");
        appSettingReturnOnline = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RETURNONLINE");
		
        // This is fixed to "Y" here and is not read from the settings.
        appSettingVipdiscAsGeneralDisc="Y";
        // The RAE_ keys fill the EpbGsx and Rae fields under POSN with no defaults.
        appSettingEpbGsxServiceAccountNo = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_ACCOUNT");
        appSettingEpbGsxUserID = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_USER");
        appSettingEpbGsxPassword = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_PASSWORD");
        appSettingEpbGsxUserTimeZone = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_TIMEZONE");
        appSettingEpbGsxPocLanguageCode = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_POC_LANGUAGE");
        appSettingEpbGsxLanguageCode = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_LANGUAGE");
        appSettingEpbGsxCountry = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_COUNTRY");
        appSettingEpbGsxDateFormat = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RAE_DATEFORMAT");
        appSettingRaeCertFileName = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_CERTRPTNAME");
        appSettingRaeApi = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_API");
        appSettingRaeJsonCertfile = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_JSON_CERTFILE");
        appSettingRaeJsonCertpwd = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_JSON_CERTPWD");
        appSettingRaeJsonVerifyurl = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_JSON_VERIFYURL");
        appSettingRaeJsonCreateurl = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_JSON_CREATEURL");
        appSettingRaeJsonCancelurl = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_JSON_CANCELURL");
        appSettingRaeJsonLookupurl = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_JSON_LOOKUPURL");
        appSettingRaeJsonPocdel = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"RAE_JSON_POCDEL");
        //vip setting
        applicationHomeVariable.setHomeAppCode("POSVIP");
        appSettingEnablePtsFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEENABLE");
        // Here both null and "" become "N", unlike the POSN flags, where only null is replaced.
        if (appSettingEnablePtsFlg == null || appSettingEnablePtsFlg.equals("")) appSettingEnablePtsFlg = "N";
        try{
            // If a numeric VIP setting is missing or not a number, the BigDecimal constructor
            // throws and the fallback is used. RULENEW falls back to a very large threshold, while
            // the coefficient, ratio, birthday and refund-day values fall back to 1.
            appSettingQualifyPrompt = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULENEW"));
        }catch (Exception ex){
            appSettingQualifyPrompt = new BigDecimal("1000000000000000");
        }
        try{
            // For example, "1.5" gives 1.5, while "" throws NumberFormatException and null throws
            // NullPointerException. Both are caught and give ONE.
            appSettingPointsCoefficient = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULECOEF"));
        }catch (Exception ex){
            appSettingPointsCoefficient = BigDecimal.ONE;
        }
        
        appSettingRedeemEnableEVoucher = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMEVOUCHER");
        if (appSettingRedeemEnableEVoucher == null || appSettingRedeemEnableEVoucher.equals("")) appSettingRedeemEnableEVoucher = "N";

        appSettingRedeemEnableFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMENABLE");
        if (appSettingRedeemEnableFlg == null || appSettingRedeemEnableFlg.equals("")) appSettingRedeemEnableFlg = "N";
        
        appSettingRedeemId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMID");
        // REDEEMID and REDEEMNAME become "" only when null, so an empty setting stays empty.
        if (appSettingRedeemId == null) appSettingRedeemId = "";
        
        appSettingRedeemName = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMNAME");
        if (appSettingRedeemName == null) appSettingRedeemName = "";
        
        try{
            // A missing or non-numeric ratio gives ONE, so a redeem calculation never sees null.
            appSettingRedeemRatio = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMRATIO"));
        }catch (Exception ex){
            appSettingRedeemRatio = BigDecimal.ONE;
        }
        appSettingRedeemVoucherCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMEVOUCHERCONT");
        // Null or empty becomes "N".
        appSettingRedeemVoucherCont = (appSettingRedeemVoucherCont == null || appSettingRedeemVoucherCont.equals("")) ? "N" : appSettingRedeemVoucherCont;

        try{
            appSettingRuleBirthday = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEBIRTHDAY"));
        }catch (Exception ex){
            appSettingRuleBirthday = BigDecimal.ONE;
        }

        appSettingRedeemCal = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMCAL");
        // REDEEMCAL becomes "A" when unset.
        appSettingRedeemCal = appSettingRedeemCal == null ? "A" : appSettingRedeemCal;
        
        appSettingRulebrithdaym = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEBIRTHDAYM");
        // RULEBIRTHDAYM becomes "D" when unset, as do the two refund-day companions below.
        appSettingRulebrithdaym = appSettingRulebrithdaym == null ? "D" : appSettingRulebrithdaym;

        try{
            appSettingRulerefday1 = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY1"));

        }catch (Exception ex){
            appSettingRulerefday1 = BigDecimal.ONE;
        }
        appSettingRulerefday1m = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY1M");
        appSettingRulerefday1m = appSettingRulerefday1m == null ? "D" : appSettingRulerefday1m;
        
        try{
            appSettingRulerefday2 = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY2"));
        }catch (Exception ex){
            appSettingRulerefday2 = BigDecimal.ONE;
        }
        appSettingRulerefday2m = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY2M");
        appSettingRulerefday2m = appSettingRulerefday2m == null ? "D" : appSettingRulerefday2m;
        
        // VIPA, VIPF and VIPB each become "N" when unset.
        appSettingVipASetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"VIPA");
        appSettingVipASetId = appSettingVipASetId == null ? "N" : appSettingVipASetId;
        
        appSettingVipFSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"VIPF");
        appSettingVipFSetId = appSettingVipFSetId == null ? "N" : appSettingVipFSetId;
        
        appSettingVipBSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"VIPB");
        appSettingVipBSetId = appSettingVipBSetId == null ? "N" : appSettingVipBSetId;
        
        //stkmas 
        applicationHomeVariable.setHomeAppCode("STKMAS");
        appSettingPluprice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PLUPRICE");
        if (appSettingPluprice == null || appSettingPluprice.equals("")) appSettingPluprice = "N";
        
        // Under POSDAYENDPRNSET, only DISPFLOAT is read.
        applicationHomeVariable.setHomeAppCode("POSDAYENDPRNSET");
        appSettingDispFloat = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DISPFLOAT");
        appSettingDispFloat = appSettingDispFloat == null? "N" : appSettingDispFloat;

        // Under POSMC, SALEPBMC and the two CAM7 flags are read, each defaulting to "N".
        applicationHomeVariable.setHomeAppCode("POSMC");
        appSettingSalepbmc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"SALEPBMC");
        appSettingSalepbmc = appSettingSalepbmc == null? "N" : appSettingSalepbmc;
        
        appSettingCam7InclOther = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"CAM7INCLOTHER");
        appSettingCam7InclOther = appSettingCam7InclOther == null ? "N" : appSettingCam7InclOther;
        
        appSettingCam7InclSelf = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"CAM7INCLSELF");
        appSettingCam7InclSelf = appSettingCam7InclSelf == null ? "N" : appSettingCam7InclSelf;

        // Under POSPRNSET, COMTYPE is read and defaults to "A".
        applicationHomeVariable.setHomeAppCode("POSPRNSET");
        appSettingComtype = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "COMTYPE");
        appSettingComtype = (appSettingComtype == null) ? "A" : appSettingComtype;
        
        // The last app code switch. After this, the function key list is read by its own query.
        applicationHomeVariable.setHomeAppCode("POSIOSET");
        appSettingDispUnitPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DISPUNITPRICE");
        appSettingDispUnitPrice = appSettingDispUnitPrice == null ? "N" : appSettingDispUnitPrice;
        
        // The function key map goes from an input string to a setting id, built from every
        // non-group POSN FUNCTIONKEY row. Rows with an empty set string are skipped. When two rows
        // share a string, the later row overwrites the earlier one.
        List<EpAppSetting> epAppSettingList = EpbApplicationUtility.getEntityBeanResultList(EpAppSetting.class,
                        "SELECT * FROM EP_APP_SETTING WHERE APP_CODE = 'POSN' AND REF_SET_ID = 'FUNCTIONKEY' AND GRP_FLG = 'N'",
                        java.util.Arrays.asList(new Object[]{}));
        // The query uses the fixed POSN app code and no org or location filter, so the map does
        // not follow the home variable.
        for(EpAppSetting epAppSetting : epAppSettingList){
            if(epAppSetting.getSetString()!= null && !"".equals(epAppSetting.getSetString())){
                // Keys are matched by exact string in the HashMap, so case and spaces in the set
                // string matter.
                inputStringToFunctionKey.put(epAppSetting.getSetString(), epAppSetting.getSetId());
            }
        }
    }

    //Parses "baudRate/dataBits/stopBits/parity/flowControl" into COM port parameters
    public COMPortParameters parseCOMPortParametersString(String comPortParametersString) {
        // For example, "9600/8/1/NONE/NONE" gives baud 9600, 8 data bits, stop code 1, parity 0
        // and flow control 0. Null or empty input returns null at once.
        if (
                comPortParametersString == null ||
                comPortParametersString.equals("")
        ) {
            return null;
        }
        // StringTokenizer collapses repeated slashes, so "9600//8/1/NONE/NONE" still yields five
        // tokens and parses as valid.
        StringTokenizer strTokenizer = new StringTokenizer(comPortParametersString, "/");
        // With any count other than five, such as "9600/8/1/NONE", the method returns null.
        if (strTokenizer.countTokens() != COM_PORT_PARAMETER_NUMBER) {
            return null;
        }
        COMPortParameters parameters = new COMPortParameters();
        // The tokenizer is recreated because countTokens does not consume tokens but was called on
        // the first instance. The fresh instance makes it clear that reading starts at the first
        // field.
        strTokenizer = new StringTokenizer(comPortParametersString, "/");
        // A token of spaces alone is counted by the tokenizer but fails the blank check here,
        // which returns null.
        String baudRate = strTokenizer.nextToken();
        if (baudRate != null && !baudRate.trim().equals("")) {
            // Only these eight rates are accepted. Any other rate, such as "300", returns null.
            if (
                    baudRate.trim().equals("1200") ||
                    baudRate.trim().equals("2400") ||
                    baudRate.trim().equals("4800") ||
                    baudRate.trim().equals("9600") ||
                    baudRate.trim().equals("19200") ||
                    baudRate.trim().equals("38400") ||
                    baudRate.trim().equals("57600") ||
                    baudRate.trim().equals("115200")
            ) {
                // The trimmed token is parsed here, so a baud rate with surrounding spaces is
                // accepted the same way as the check above.
                parameters.setBaudRates(Integer.parseInt(baudRate.trim()));
            } else {
                return null;
            }
        } else {
            return null;
        }
        String dataBits = strTokenizer.nextToken();
        // Data bits must be a single character after trimming, so "08" fails even though it is
        // numeric. Only 5 to 8 are accepted.
        if(dataBits != null && !dataBits.trim().equals("") && dataBits.trim().length()==1){
            if(dataBits.trim().equals("5")){
                parameters.setDataBits(5);
            }else if(dataBits.trim().equals("6")){
                parameters.setDataBits(6);
            }else if(dataBits.trim().equals("7")){
                parameters.setDataBits(7);
            }else if(dataBits.trim().equals("8")){
                parameters.setDataBits(8);
            }else{
                return null;
            }
        }else{
            return null;
        }
        String stopBits = strTokenizer.nextToken();
        if (stopBits != null && !stopBits.trim().equals("")) {
            if (stopBits.trim().equals("1")) {
                parameters.setStopBits(1);
            } else if (stopBits.trim().equals("2")) {
                parameters.setStopBits(2);
            } else if (stopBits.trim().equals("15")) {
                parameters.setStopBits(3);
            } else {
                return null;
            }
        } else {
            return null;
        }
        String paritySchema = strTokenizer.nextToken();
        // Parity is compared after upper-casing, so "even" gives code 2 just like "EVEN".
        if (paritySchema != null && !paritySchema.trim().equals("")) {
            // Parity maps NONE, ODD and EVEN to 0, 1 and 2, but MARK maps to 3 and SPACE maps to
            // 4. The codes do not follow the order of the checks.
            if (paritySchema.trim().toUpperCase().equals("NONE")) {
                parameters.setParitySchema(0);
            } else if (paritySchema.trim().toUpperCase().equals("ODD")) {
                parameters.setParitySchema(1);
            } else if (paritySchema.trim().toUpperCase().equals("EVEN")) {
                parameters.setParitySchema(2);
            } else if (paritySchema.trim().toUpperCase().equals("SPACE")) {
                parameters.setParitySchema(4);
            } else if (paritySchema.trim().toUpperCase().equals("MARK")) {
                parameters.setParitySchema(3);
            } else {
                return null;
            }
        } else {
            return null;
        }
        String flowControl = strTokenizer.nextToken();
        if (flowControl != null && !flowControl.trim().equals("")) {
            // Flow control codes are single bits: 1, 2, 4 and 8. Only one mode can be chosen per
            // string.
            if (flowControl.trim().toUpperCase().equals("NONE")) {
                // Flow control names are also compared upper-cased, so "rtscts_in" gives 1.
                parameters.setFlowControl(0);
            } else if (flowControl.trim().toUpperCase().equals("RTSCTS_IN")) {
                parameters.setFlowControl(1);
            } else if (flowControl.trim().toUpperCase().equals("RTSCTS_OUT")) {
                parameters.setFlowControl(2);
            } else if (flowControl.trim().toUpperCase().equals("XONXOFF_IN")) {
                parameters.setFlowControl(4);
            } else if (flowControl.trim().toUpperCase().equals("XONXOFF_OUT")) {
                parameters.setFlowControl(8);
            } else {
                return null;
            }
        } else {
            return null;
        }
        // Reached only when all five fields are valid. Every failure returns null, so a partly
        // filled object is never returned.
        return parameters;
    }

    /**
     * The parameters come from the customer display price command string, not from a separate cash
     * port field.
     */
    public COMPortParameters getCashCOMPortParameters() {
        // Reads model 1's price command. A null field returns null directly, and an empty one
        // returns null through the parser.
        if(custDispPriceCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispPriceCommand);
        }
    }

    /**
     * The parameters come from the customer display total command string.
     */
    public COMPortParameters getCustomerDisplayCOMPortParameters() {
        // Reads model 1's total command. "" from a missing title or command also gives null
        // through the parser.
        if(custDispTotalCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispTotalCommand);
        }
    }

    /**
     * The parameters come from the customer display pay command string.
     */
    public COMPortParameters getBarCodeScannerCOMPortParameters() {
        // Reads model 1's pay command, not barCodeScannerCOMPort, which only supplies the port
        // name.
        if(custDispPayCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispPayCommand);
        }
    }

    /**
     * The parameters come from the customer display change command string.
     */
    public COMPortParameters getMagneticCardScannerCOMPortParameters() {
        // Reads model 1's change command, not magneticCardScannerCOMPort.
        if(custDispChangeCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispChangeCommand);
        }
    }

    /**
     * Returns the trimmed, upper-cased port name only when it starts with COM, so "com3 " gives
     * "COM3". Blank values and other names, such as LPT ports, give null. The three getters below
     * follow the same rule.
     */
    public String getCashCOMPortName() {
        // A space-only port counts as blank and gives null.
        if(cashPort == null || cashPort.trim().equals("")) {
            return null;
        } else {
            // The prefix check runs on the trimmed, upper-cased text, so " com10" gives "COM10"
            // and "lpt1" gives null.
            if(cashPort.trim().toUpperCase().startsWith("COM")) {
                return cashPort.trim().toUpperCase();
            } else {
                return null;
            }
        }
    }

    /**
     * The same rule applied to model 1's custDispPort, which is "" when the model row is missing
     * and so gives null.
     */
    public String getCustomerDisplayCOMPortName() {
        if(custDispPort == null || custDispPort.trim().equals("")) {
            return null;
        } else {
            if(custDispPort.trim().toUpperCase().startsWith("COM")) {
                return custDispPort.trim().toUpperCase();
            } else {
                return null;
            }
        }
    }

    /**
     * barCodeScannerCOMPort can be null because the model value is stored without conversion, and
     * the null check covers that.
     */
    public String getBarCodeScannerCOMPortName() {
        if(barCodeScannerCOMPort == null || barCodeScannerCOMPort.trim().equals("")) {
            return null;
        } else {
            if(barCodeScannerCOMPort.trim().toUpperCase().startsWith("COM")) {
                return barCodeScannerCOMPort.trim().toUpperCase();
            } else {
                return null;
            }
        }
    }

    /**
     * Same rule for the card port, which is also stored as null when the model leaves it unset.
     */
    public String getMagneticCardScannerCOMPortName() {
        if(magneticCardScannerCOMPort == null || magneticCardScannerCOMPort.trim().equals("")) {
            return null;
        } else {
            if(magneticCardScannerCOMPort.trim().toUpperCase().startsWith("COM")) {
                return magneticCardScannerCOMPort.trim().toUpperCase();
            } else {
                return null;
            }
        }
    }
}
