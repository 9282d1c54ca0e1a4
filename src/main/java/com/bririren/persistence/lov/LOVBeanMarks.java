/*
 * Builds list-of-values descriptors: each public static method constructs and returns a new
 * LOVBean. Each bean gets a key string, a data class whose properties it lists, a class literal
 * from this package (usually named like the method), and an ordered array of property names. A few
 * methods also pass TransformSupport converters from SystemConstantMarks or a trailing
 * key-property string, or call setIgnoreInitialFilterString(true) before returning. No method
 * reads or writes shared state or calls another, so they can be called in any order. Each takes
 * the LOVBeanMarks.class monitor because it is synchronized static, so concurrent callers run one
 * at a time but each gets an independent bean.
 */
package com.bririren.persistence.lov;

import com.bririren.beans.Acccustsupp;
import com.bririren.beans.BiAppCode;
import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
import com.bririren.beans.Dept;
import com.bririren.beans.Dismantle;
import com.bririren.beans.Enqmarking;
import com.bririren.beans.EpRockkey;
import com.bririren.beans.EpUserAll;
import com.bririren.beans.LocRoleView;
import com.bririren.beans.Picktype;
import com.bririren.beans.PosShopMasView;
import com.bririren.beans.PosSubPaySurcharge;
import com.bririren.beans.PosVipMasOrgView;
import com.bririren.beans.PurDlyAddr;
import com.bririren.beans.PurDlyAddrSupp;
import com.bririren.beans.SbookstkView;
import com.bririren.beans.StkaltView;
import com.bririren.beans.Stkattr1AssignView;
import com.bririren.beans.Stkattr1dtlall;
import com.bririren.beans.Stkattr2AssignView;
import com.bririren.beans.Stkattr2dtlall;
import com.bririren.beans.Stkmascust;
import com.bririren.beans.Stkmassupp;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.UomView;
import com.bririren.beans.Vaccmas;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Acccashflowmas;
import com.bririren.pst.entity.Acccat1;
import com.bririren.pst.entity.Acccat2;
import com.bririren.pst.entity.Acccat3;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.ArapSegmas;
import com.bririren.pst.entity.AssetCat;
import com.bririren.pst.entity.AssetCat1;
import com.bririren.pst.entity.AssetCat2;
import com.bririren.pst.entity.AssetCat3;
import com.bririren.pst.entity.AssetEcoCat;
import com.bririren.pst.entity.AssetLocation;
import com.bririren.pst.entity.Assetmas;
import com.bririren.pst.entity.Assortment;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.BankmasSub;
import com.bririren.pst.entity.BankmasSurcharge;
import com.bririren.pst.entity.Bankmasacc;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.Bommat;
import com.bririren.pst.entity.Bulletintype;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.Charge3pl;
import com.bririren.pst.entity.Claimmas;
import com.bririren.pst.entity.Costmas;
import com.bririren.pst.entity.Crewmas;
import com.bririren.pst.entity.Crmactivity;
import com.bririren.pst.entity.Crmcampaign;
import com.bririren.pst.entity.Crmcompetitor;
import com.bririren.pst.entity.Crmindustry;
import com.bririren.pst.entity.Crmlead;
import com.bririren.pst.entity.CrmleadContact;
import com.bririren.pst.entity.Crmleadclose;
import com.bririren.pst.entity.Crmleadrating;
import com.bririren.pst.entity.Crmleadsource;
import com.bririren.pst.entity.Crmleadstage;
import com.bririren.pst.entity.Crmopp;
import com.bririren.pst.entity.Crmoppclose;
import com.bririren.pst.entity.Crmoppstage;
import com.bririren.pst.entity.Crmopptype;
import com.bririren.pst.entity.Crmownership;
import com.bririren.pst.entity.Crmsalesteam;
import com.bririren.pst.entity.Crmsubject;
import com.bririren.pst.entity.Crmtitle;
import com.bririren.pst.entity.CsrContract;
import com.bririren.pst.entity.Csractivity;
import com.bririren.pst.entity.Csrclaim;
import com.bririren.pst.entity.Csrclose;
import com.bririren.pst.entity.Csrcollection;
import com.bririren.pst.entity.Csrrate;
import com.bririren.pst.entity.Csrreturn;
import com.bririren.pst.entity.Csrtype;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Customer3pl;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerContact;
import com.bririren.pst.entity.Customercat;
import com.bririren.pst.entity.Customercat1;
import com.bririren.pst.entity.Customercat2;
import com.bririren.pst.entity.Customercat3;
import com.bririren.pst.entity.Customercat4;
import com.bririren.pst.entity.Customercat5;
import com.bririren.pst.entity.Customercat6;
import com.bririren.pst.entity.Customercat7;
import com.bririren.pst.entity.Customercat8;
import com.bririren.pst.entity.Customergroup;
import com.bririren.pst.entity.Dashboardsubject;
import com.bririren.pst.entity.DeliveryTimeslot;
import com.bririren.pst.entity.Deliveryzone;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.Drivermas;
import com.bririren.pst.entity.EpAddrtype;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpConstructor;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpDivision;
import com.bririren.pst.entity.EpDocType;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpEmpAll;
import com.bririren.pst.entity.EpEmpGroup;
import com.bririren.pst.entity.EpLang;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpPack;
import com.bririren.pst.entity.EpRole;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpSynTable;
import com.bririren.pst.entity.EpSysLov;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpUndopostReason;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpUserGroup;
import com.bririren.pst.entity.EpWeatherCity;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Epappcharset;
import com.bririren.pst.entity.Epbexgtab;
import com.bririren.pst.entity.Epbexgtabcol;
import com.bririren.pst.entity.Epbmas;
import com.bririren.pst.entity.Epbsms;
import com.bririren.pst.entity.Equipmentmas;
import com.bririren.pst.entity.Expdistmas;
import com.bririren.pst.entity.Fgrtype;
import com.bririren.pst.entity.Fiformular;
import com.bririren.pst.entity.Frptformatmas;
import com.bririren.pst.entity.Glaccgroup;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.GoodsDistFormula;
import com.bririren.pst.entity.Haulier;
import com.bririren.pst.entity.InvSegmas;
import com.bririren.pst.entity.Invattrrefmas;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.Invmovegrp;
import com.bririren.pst.entity.Invrefmas;
import com.bririren.pst.entity.Invtrntype;
import com.bririren.pst.entity.Jobtype;
import com.bririren.pst.entity.Kitmas;
import com.bririren.pst.entity.Lcfmas;
import com.bririren.pst.entity.Leavetype;
import com.bririren.pst.entity.Lettertype;
import com.bririren.pst.entity.MallcamGrp;
import com.bririren.pst.entity.Mallexpmas;
import com.bririren.pst.entity.Matintype;
import com.bririren.pst.entity.Matouttype;
import com.bririren.pst.entity.Misctype;
import com.bririren.pst.entity.Mlchg;
import com.bririren.pst.entity.Mlloc;
import com.bririren.pst.entity.Mlowner;
import com.bririren.pst.entity.Mlport;
import com.bririren.pst.entity.Mluom;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Mlvsltype;
import com.bririren.pst.entity.MtMap;
import com.bririren.pst.entity.Notetype;
import com.bririren.pst.entity.Ooptmas;
import com.bririren.pst.entity.Opromas;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Oroutemas;
import com.bririren.pst.entity.Pallettype;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.PlumasOrg;
import com.bririren.pst.entity.Plumasall;
import com.bririren.pst.entity.Plumaspur;
import com.bririren.pst.entity.Plumaspursupp;
import com.bririren.pst.entity.Plumassalecust;
import com.bririren.pst.entity.Podmas;
import com.bririren.pst.entity.Pointadjtype;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosMcGrp;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosPrintVariable;
import com.bririren.pst.entity.PosReturnMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosShopZone;
import com.bririren.pst.entity.PosShoptypeMas;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.Pptype;
import com.bririren.pst.entity.Prodmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Prostoremas;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
import com.bririren.pst.entity.Purtype;
import com.bririren.pst.entity.Qc;
import com.bririren.pst.entity.Qcfault;
import com.bririren.pst.entity.Qcprocess;
import com.bririren.pst.entity.Qtyarea;
import com.bririren.pst.entity.Quotline;
import com.bririren.pst.entity.Replacetype;
import com.bririren.pst.entity.Resourcemas;
import com.bririren.pst.entity.Routemas;
import com.bririren.pst.entity.Routeopt;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Sampletype;
import com.bririren.pst.entity.Sbookmas;
import com.bririren.pst.entity.Segamount;
import com.bririren.pst.entity.Segday;
import com.bririren.pst.entity.Segdisc;
import com.bririren.pst.entity.Seghrs;
import com.bririren.pst.entity.Segprice;
import com.bririren.pst.entity.Shiftmas;
import com.bririren.pst.entity.Shopcat1;
import com.bririren.pst.entity.Shopcat2;
import com.bririren.pst.entity.Shopcat3;
import com.bririren.pst.entity.Shopcat4;
import com.bririren.pst.entity.Shopcat5;
import com.bririren.pst.entity.Shopcat6;
import com.bririren.pst.entity.Shopcat7;
import com.bririren.pst.entity.Shopcat8;
import com.bririren.pst.entity.Shopcuststoremas;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr1Dtl;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr2Dtl;
import com.bririren.pst.entity.Stkattr2mas;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkgl;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.StkhsDescription;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkmaspur;
import com.bririren.pst.entity.Stkmassale;
import com.bririren.pst.entity.Stktakeplan;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storecat1;
import com.bririren.pst.entity.Storecat2;
import com.bririren.pst.entity.Storecat3;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Storetype;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Supplier3pl;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierContact;
import com.bririren.pst.entity.Suppliercat;
import com.bririren.pst.entity.Suppliergroup;
import com.bririren.pst.entity.Svtype;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.bririren.pst.entity.Truckmas;
import com.bririren.pst.entity.Valarea;
import com.bririren.pst.entity.VipEducation;
import com.bririren.pst.entity.VipIncome;
import com.bririren.pst.entity.VipMarriage;
import com.bririren.pst.entity.VipOccupation;
import com.bririren.pst.entity.VipProfession;
import com.bririren.pst.entity.VipSelfmas1;
import com.bririren.pst.entity.VipSelfmas2;
import com.bririren.pst.entity.VipSelfmas3;
import com.bririren.pst.entity.VipSelfmas4;
import com.bririren.pst.entity.VipSelfmas5;
import com.bririren.pst.entity.VipSelfmas6;
import com.bririren.pst.entity.VipSelfmas7;
import com.bririren.pst.entity.VipSelfmas8;
import com.bririren.pst.entity.VipSource;
import com.bririren.pst.entity.Vipcard;
import com.bririren.pst.entity.Voudescmas;
import com.bririren.pst.entity.Voutype;
import com.bririren.pst.entity.Wfevent;
import com.bririren.pst.entity.Wffunc;
import com.bririren.pst.entity.Wfmas;
import com.bririren.pst.entity.Wfnode;
import com.bririren.pst.entity.Wfnodegroup;
import com.bririren.pst.entity.Wftask;
import com.bririren.pst.entity.Wfteam;
import com.bririren.pst.entity.Wftype;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whbintype;
import com.bririren.pst.entity.Whmas;
import com.bririren.pst.entity.Whmove;
import com.bririren.pst.entity.Whowner;
import com.bririren.pst.entity.Whpackage;
import com.bririren.pst.entity.Whpacktype;
import com.bririren.pst.entity.Whzonemas;
import com.bririren.pst.entity.Wofgr;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Woopt;
import com.bririren.pst.entity.Wotype;

public class LOVBeanMarks {

	/**
	 * Returns a fresh LOVBean keyed "ACCMAS" over Accmas with three properties in the order accId,
	 * accName, glaccgroupId. The array is handed to LOVBean as written, so swapping two names
	 * changes which property sits in each position. Because the method is synchronized static, a
	 * caller holds the LOVBeanMarks.class lock only while the constructor runs.
	 */
	public synchronized static LOVBean ACCMAS() {
        return new LOVBean("ACCMAS",
                Accmas.class,
                ACCMAS.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

	/**
	 * Same entity and three-property array as ACCMAS; only the key string and the class literal
	 * differ, so those two arguments are what set this bean apart.
	 */
	public synchronized static LOVBean ACCMASEDIT() {
        return new LOVBean("ACCMASEDIT",
                Accmas.class,
                ACCMASEDIT.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

	/**
	 * Another Accmas descriptor with the identical accId, accName, glaccgroupId array. None of
	 * these copies shares a constant, so renaming an Accmas property means editing every one of
	 * them.
	 */
	public synchronized static LOVBean ACCMASOPEN() {
        return new LOVBean("ACCMASOPEN",
                Accmas.class,
                ACCMASOPEN.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

	/**
	 * Tab-indented copy of the Accmas pattern; the spaces inside the array braces do not affect
	 * the three-element array passed to LOVBean.
	 */
	public synchronized static LOVBean ACCMASALL() {
		return new LOVBean("ACCMASALL",
				Accmas.class,
				ACCMASALL.class,
				new String[] { "accId", "accName", "glaccgroupId" });
	}

	/**
	 * Accmas descriptor with the same three properties as ACCMAS; the class literal ACCMASCONT is
	 * the only type-level argument that differs.
	 */
	public synchronized static LOVBean ACCMASCONT() {
        return new LOVBean("ACCMASCONT",
                Accmas.class,
                ACCMASCONT.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

	/**
	 * Same Accmas entity and properties; kept as a separate method so the "ACCMASFORDOC" key and
	 * its class literal travel together in one call.
	 */
	public synchronized static LOVBean ACCMASFORDOC() {
        return new LOVBean("ACCMASFORDOC",
                Accmas.class,
                ACCMASFORDOC.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

	/**
	 * Accmas descriptor whose array matches ACCMAS exactly; glaccgroupId here is the same property
	 * name that GLACCGROUP lists first.
	 */
	public synchronized static LOVBean ACCMASORG() {
        return new LOVBean("ACCMASORG",
                Accmas.class,
                ACCMASORG.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Accmas descriptor paired with ACCMASTOORG below; both pass the same three-property array and
     * differ only in key and class literal.
     */
    public synchronized static LOVBean ACCMASFROMORG() {
        return new LOVBean("ACCMASFROMORG",
                Accmas.class,
                ACCMASFROMORG.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Counterpart of ACCMASFROMORG with identical entity and properties; a new bean is built on
     * each call, so callers never share one instance.
     */
    public synchronized static LOVBean ACCMASTOORG() {
        return new LOVBean("ACCMASTOORG",
                Accmas.class,
                ACCMASTOORG.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Two-property descriptor, segId then name, over ArapSegmas; INVSEGMAS uses the same two names
     * on InvSegmas.
     */
    public synchronized static LOVBean ARAPSEGMAS() {
        return new LOVBean("ARAPSEGMAS",
                ArapSegmas.class,
                ARAPSEGMAS.class,
                new String[]{"segId", "name"});
    }

    /**
     * Single-property descriptor over PosPrintVariable listing only "variable"; POSPRNVAR builds
     * the same one-element array on the same entity under its own key.
     */
    public synchronized static LOVBean BARCODEPRNVAR() {
        return new LOVBean("BARCODEPRNVAR",
                PosPrintVariable.class,
                BARCODEPRNVAR.class,
                new String[]{"variable"});
    }

    /**
     * Four properties on EpDept: deptId, then both name and deptName, then orgId as the last
     * element; DEPTCROSSORG drops orgId and keeps the first three in the same order.
     */
    public synchronized static LOVBean DEPT() {
        return new LOVBean("DEPT",
                EpDept.class,
                DEPT.class,
                new String[]{"deptId", "name", "deptName", "orgId"});
    }

    /**
     * Three-element array deptId, name, deptName with no orgId; DEPTORG, DEPTFROMORG and DEPTTOORG
     * pass the same three names.
     */
    public synchronized static LOVBean DEPTCROSSORG() {
        return new LOVBean("DEPTCROSSORG",
                EpDept.class,
                DEPTCROSSORG.class,
                new String[]{"deptId", "name", "deptName"});
    }

    /**
     * This uses Dept from com.bririren.beans, not EpDept, because the extra refDeptId, refName and
     * refDeptName columns are read from that class.
     */
    public synchronized static LOVBean DEPTANDREFDEPT() {
        // The first four properties match DEPT's array, so positions 0 to 3 line up with DEPT and
        // the three ref properties take positions 4 to 6 of the seven.
        return new LOVBean("DEPTANDREFDEPT",
                Dept.class,
                DEPTANDREFDEPT.class,
                new String[]{"deptId", "name", "deptName", "orgId", "refDeptId", "refName", "refDeptName"});
    }

    /**
     * EpDivision descriptor following the DEPT pattern of an id, a general name and a
     * type-specific name, here divId, name, divName.
     */
    public synchronized static LOVBean DIVISION() {
        return new LOVBean("DIVISION",
                EpDivision.class,
                DIVISION.class,
                new String[]{"divId", "name", "divName"});
    }

    /**
     * Five properties on EpEmp ending with deptId and orgId; EMPEDIT passes exactly the same
     * array.
     */
    public synchronized static LOVBean EMP() {
        return new LOVBean("EMP",
                EpEmp.class,
                EMP.class,
                new String[]{"empId", "name", "nameLang", "deptId", "orgId"});
    }

    /**
     * Drops orgId from EMP's array, leaving empId, name, nameLang, deptId; EMPORG uses the same
     * four.
     */
    public synchronized static LOVBean EMPCROSSORG() {
        return new LOVBean("EMPCROSSORG",
                EpEmp.class,
                EMPCROSSORG.class,
                new String[]{"empId", "name", "nameLang", "deptId"});
    }

    /**
     * Same four EpEmp properties as EMPCROSSORG; only the key and class literal make the two beans
     * differ.
     */
    public synchronized static LOVBean EMPORG() {
        return new LOVBean("EMPORG",
                EpEmp.class,
                EMPORG.class,
                new String[]{"empId", "name", "nameLang", "deptId"});
    }

    /**
     * The array literal "ref", "type", ends with a trailing comma, which Java allows, so it still
     * has two elements. The fifth argument is a one-element TransformSupport array built from
     * SystemConstantMarks.Invrefmas_Type(), which is called anew each time this method runs.
     */
    public synchronized static LOVBean INVREFMAS() {
        return new LOVBean("INVREFMAS",
                Invrefmas.class,
                INVREFMAS.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }
    
    /**
     * First of the numbered Invrefmas variants, identical in entity, properties and converter to
     * INVREFMAS; the number appears only in the key and the class literal.
     */
    public synchronized static LOVBean INVREFMAS1() {
        return new LOVBean("INVREFMAS1",
                Invrefmas.class,
                INVREFMAS1.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }
    
    /**
     * Numbered Invrefmas variant 2; it builds its own TransformSupport array on each call rather
     * than sharing one with the other variants.
     */
    public synchronized static LOVBean INVREFMAS2() {
        return new LOVBean("INVREFMAS2",
                Invrefmas.class,
                INVREFMAS2.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 3; the deeper indentation of the class arguments from here on has no effect
     * on the call.
     */
    public synchronized static LOVBean INVREFMAS3() {
        return new LOVBean("INVREFMAS3",
        		Invrefmas.class,
        				INVREFMAS3.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }
    
    /**
     * Numbered variant 4 with the same ref, type pair and the single Invrefmas_Type() converter.
     */
    public synchronized static LOVBean INVREFMAS4() {
        return new LOVBean("INVREFMAS4",
        		Invrefmas.class,
        				INVREFMAS4.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 5; any change to the Invrefmas property names must be repeated here and in
     * every sibling from INVREFMAS to INVREFMAS32.
     */
    public synchronized static LOVBean INVREFMAS5() {
        return new LOVBean("INVREFMAS5",
        		Invrefmas.class,
        				INVREFMAS5.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 6, passing the five-argument constructor form so the converter array can be
     * supplied.
     */
    public synchronized static LOVBean INVREFMAS6() {
        return new LOVBean("INVREFMAS6",
        		Invrefmas.class,
        				INVREFMAS6.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 7; apart from the key and class literal it is indistinguishable from
     * INVREFMAS.
     */
    public synchronized static LOVBean INVREFMAS7() {
        return new LOVBean("INVREFMAS7",
        		Invrefmas.class,
        				INVREFMAS7.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 8, keeping the trailing-comma array that still yields exactly two property
     * names.
     */
    public synchronized static LOVBean INVREFMAS8() {
        return new LOVBean("INVREFMAS8",
        		Invrefmas.class,
        				INVREFMAS8.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 9; the converter comes from SystemConstantMarks, so its behaviour is set
     * there and not here.
     */
    public synchronized static LOVBean INVREFMAS9() {
        return new LOVBean("INVREFMAS9",
        		Invrefmas.class,
        				INVREFMAS9.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 10, with the same two properties and one converter as the rest of the
     * series.
     */
    public synchronized static LOVBean INVREFMAS10() {
        return new LOVBean("INVREFMAS10",
        		Invrefmas.class,
        				INVREFMAS10.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }
    
    /**
     * Numbered variant 11; the key string "INVREFMAS11" and the class literal INVREFMAS11 are kept
     * in step.
     */
    public synchronized static LOVBean INVREFMAS11() {
        return new LOVBean("INVREFMAS11",
        		Invrefmas.class,
        				INVREFMAS11.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 12 over Invrefmas, unchanged from the base pattern.
     */
    public synchronized static LOVBean INVREFMAS12() {
        return new LOVBean("INVREFMAS12",
        		Invrefmas.class,
        				INVREFMAS12.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 13; each call returns a new bean, so callers may change it without
     * affecting other callers.
     */
    public synchronized static LOVBean INVREFMAS13() {
        return new LOVBean("INVREFMAS13",
        		Invrefmas.class,
        				INVREFMAS13.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 14 of the Invrefmas descriptor with ref, type and the Invrefmas_Type()
     * converter.
     */
    public synchronized static LOVBean INVREFMAS14() {
        return new LOVBean("INVREFMAS14",
        		Invrefmas.class,
        				INVREFMAS14.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 15; only the digits in the key and class literal separate it from its
     * neighbours.
     */
    public synchronized static LOVBean INVREFMAS15() {
        return new LOVBean("INVREFMAS15",
        		Invrefmas.class,
        				INVREFMAS15.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 16, built the same way as INVREFMAS.
     */
    public synchronized static LOVBean INVREFMAS16() {
        return new LOVBean("INVREFMAS16",
        		Invrefmas.class,
        				INVREFMAS16.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 17; the TransformSupport array here always has one element.
     */
    public synchronized static LOVBean INVREFMAS17() {
        return new LOVBean("INVREFMAS17",
        		Invrefmas.class,
        				INVREFMAS17.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 18 over Invrefmas with the standard two-property array.
     */
    public synchronized static LOVBean INVREFMAS18() {
        return new LOVBean("INVREFMAS18",
        		Invrefmas.class,
        				INVREFMAS18.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 19, following the same five-argument constructor call.
     */
    public synchronized static LOVBean INVREFMAS19() {
        return new LOVBean("INVREFMAS19",
        		Invrefmas.class,
        				INVREFMAS19.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 20; the key and class literal are the only variant-specific arguments.
     */
    public synchronized static LOVBean INVREFMAS20() {
        return new LOVBean("INVREFMAS20",
        		Invrefmas.class,
        				INVREFMAS20.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 21 of the Invrefmas series, unchanged in properties and converter.
     */
    public synchronized static LOVBean INVREFMAS21() {
        return new LOVBean("INVREFMAS21",
        		Invrefmas.class,
        				INVREFMAS21.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 22; Invrefmas_Type() is called again here rather than reused from another
     * variant.
     */
    public synchronized static LOVBean INVREFMAS22() {
        return new LOVBean("INVREFMAS22",
        		Invrefmas.class,
        				INVREFMAS22.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 23 with ref, type and one converter.
     */
    public synchronized static LOVBean INVREFMAS23() {
        return new LOVBean("INVREFMAS23",
        		Invrefmas.class,
        				INVREFMAS23.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 24; the synchronized modifier serialises it with every other factory in
     * this class.
     */
    public synchronized static LOVBean INVREFMAS24() {
        return new LOVBean("INVREFMAS24",
        		Invrefmas.class,
        				INVREFMAS24.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 25 over Invrefmas, same as its neighbours.
     */
    public synchronized static LOVBean INVREFMAS25() {
        return new LOVBean("INVREFMAS25",
        		Invrefmas.class,
        				INVREFMAS25.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 26; the trailing comma in the property array does not add an empty element.
     */
    public synchronized static LOVBean INVREFMAS26() {
        return new LOVBean("INVREFMAS26",
        		Invrefmas.class,
        				INVREFMAS26.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 27 following the base INVREFMAS pattern.
     */
    public synchronized static LOVBean INVREFMAS27() {
        return new LOVBean("INVREFMAS27",
        		Invrefmas.class,
        				INVREFMAS27.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 28 with the same entity, properties and converter.
     */
    public synchronized static LOVBean INVREFMAS28() {
        return new LOVBean("INVREFMAS28",
        		Invrefmas.class,
        				INVREFMAS28.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 29; the key string must match the class literal's name for the series to
     * stay consistent.
     */
    public synchronized static LOVBean INVREFMAS29() {
        return new LOVBean("INVREFMAS29",
        		Invrefmas.class,
        				INVREFMAS29.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 30 of the Invrefmas descriptor.
     */
    public synchronized static LOVBean INVREFMAS30() {
        return new LOVBean("INVREFMAS30",
        		Invrefmas.class,
        				INVREFMAS30.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered variant 31, built the same way as the rest.
     */
    public synchronized static LOVBean INVREFMAS31() {
        return new LOVBean("INVREFMAS31",
        		Invrefmas.class,
        				INVREFMAS31.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Last numbered variant, 32; the series runs without gaps from 1 to 32, giving 33 Invrefmas
     * beans counting INVREFMAS itself.
     */
    public synchronized static LOVBean INVREFMAS32() {
        return new LOVBean("INVREFMAS32",
        		Invrefmas.class,
        				INVREFMAS32.class,
                new String[]{"ref", "type",},
                new TransformSupport[]{
                	SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Six Stkmas properties, with lineType in the fourth position, plus one converter from
     * SystemConstantMarks.Stkmas_LineType(). STKMAS lists the same entity without lineType and
     * passes no converter.
     */
    public synchronized static LOVBean ITEMMAS() {
        return new LOVBean(
        		"ITEMMAS",
        		Stkmas.class,
        		ITEMMAS.class,
        		new String[]{
                	"stkId", "name", "model", "lineType", "uomId", "nameLang"},
        		new TransformSupport[]{
                	SystemConstantMarks.Stkmas_LineType()});
    }

    /**
     * Same Stkmas properties and Stkmas_LineType() converter as ITEMMAS; only the key and class
     * literal differ.
     */
    public synchronized static LOVBean ITEMMASADDC() {
        return new LOVBean(
        		"ITEMMASADDC",
        		Stkmas.class,
        		ITEMMASADDC.class,
        		new String[]{
                	"stkId", "name", "model", "lineType", "uomId", "nameLang"},
        		new TransformSupport[]{
                	SystemConstantMarks.Stkmas_LineType()});
    }

    /**
     * Third Stkmas descriptor with the lineType converter; the converter array is rebuilt on each
     * call.
     */
    public synchronized static LOVBean ITEMMASCROSSORG() {
        return new LOVBean(
        		"ITEMMASCROSSORG",
        		Stkmas.class,
        		ITEMMASCROSSORG.class,
        		new String[]{
                	"stkId", "name", "model", "lineType", "uomId", "nameLang"},
        		new TransformSupport[]{
                	SystemConstantMarks.Stkmas_LineType()});
    }

    /**
     * EpLoc descriptor with locId, name, locName and orgId, mirroring DEPT's id, name,
     * type-specific name, orgId layout.
     */
    public synchronized static LOVBean LOC() {
        return new LOVBean("LOC",
                EpLoc.class,
                LOC.class,
                new String[]{"locId", "name", "locName", "orgId"});
    }

    /**
     * Twelve EpLoc properties starting at recKey rather than locId, the same list PURDLYADDR1
     * passes. Unlike PURDLYADDR1, this bean does not call setIgnoreInitialFilterString.
     */
    public synchronized static LOVBean LOCFORORG() {
        return new LOVBean("LOCFORORG",
        		EpLoc.class,
        		LOCFORORG.class,
                new String[]{"recKey", "name", 
                	"address1", "address2", "address3", "address4", 
                	"cityId", "stateId", "countryId", "postalcode", "phone", "fax"});
    }

    /**
     * EpOrg descriptor with orgId, name, orgName; ORGVIEW and ORGSELF pass the same three names.
     */
    public synchronized static LOVBean ORG() {
        return new LOVBean("ORG",
                EpOrg.class,
                ORG.class,
                new String[]{"orgId", "name", "orgName"});
    }

    /**
     * Same EpOrg properties as ORG under the "ORGVIEW" key and class literal.
     */
    public synchronized static LOVBean ORGVIEW() {
        return new LOVBean("ORGVIEW",
                EpOrg.class,
                ORGVIEW.class,
                new String[]{"orgId", "name", "orgName"});
    }
    
    /**
     * Third EpOrg descriptor with the identical three-property array.
     */
    public synchronized static LOVBean ORGSELF() {
        return new LOVBean("ORGSELF",
                EpOrg.class,
                ORGSELF.class,
                new String[]{"orgId", "name", "orgName"});
    }

    /**
     * Stkattr1 descriptor listing stkattr1Id and name; the detail beans below use the property
     * name stkattr1 instead.
     */
    public synchronized static LOVBean STKATTR1() {
        return new LOVBean("STKATTR1",
                Stkattr1.class,
                STKATTR1.class,
                new String[]{"stkattr1Id", "name"});
    }

    /**
     * Same Stkattr1 entity and two properties as STKATTR1 under a different key.
     */
    public synchronized static LOVBean STKATTR1CROSSORG() {
        return new LOVBean("STKATTR1CROSSORG",
                Stkattr1.class,
                STKATTR1CROSSORG.class,
                new String[]{"stkattr1Id", "name"});
    }

    /**
     * Stkattr1Dtl descriptor with stkattr1, name and sortNum; the stkattr3 to stkattr5 detail
     * beans carry no sortNum.
     */
    public synchronized static LOVBean STKATTR1DTL() {
        return new LOVBean("STKATTR1DTL",
                Stkattr1Dtl.class,
                STKATTR1DTL.class,
                new String[]{"stkattr1", "name", "sortNum"});
    }
    
    /**
     * Nineteen properties on Stkattr1AssignView. The four RefFlg names sit between Ref4 and Ref5,
     * so Ref5 is at index 11 and Ref6 to Ref12 follow it; the array is not in plain numeric order.
     */
    public synchronized static LOVBean STKATTR1ASSIGN() {
        return new LOVBean("STKATTR1ASSIGN",
        		Stkattr1AssignView.class,
                STKATTR1ASSIGN.class,
                new String[]{
                	"stkattr1", "name", "sortNum",
                	"stkattr1Ref1", "stkattr1Ref2", "stkattr1Ref3", "stkattr1Ref4",
                	"stkattr1RefFlg1", "stkattr1RefFlg2", "stkattr1RefFlg3", "stkattr1RefFlg4",
                	"stkattr1Ref5", 
                	"stkattr1Ref6", "stkattr1Ref7", "stkattr1Ref8", "stkattr1Ref9",
                	"stkattr1Ref10", "stkattr1Ref11", "stkattr1Ref12"});
    }

    /**
     * Two properties on Stkattr1dtlall, dropping the sortNum that STKATTR1DTL carries.
     */
    public synchronized static LOVBean STKATTR1DTLALL() {
        return new LOVBean("STKATTR1DTLALL",
        		Stkattr1dtlall.class,
        		STKATTR1DTLALL.class,
                new String[]{"stkattr1", "name"});
    }

    /**
     * Stkattr2 counterpart of STKATTR1 with stkattr2Id and name.
     */
    public synchronized static LOVBean STKATTR2() {
        return new LOVBean("STKATTR2",
                Stkattr2.class,
                STKATTR2.class,
                new String[]{"stkattr2Id", "name"});
    }

    /**
     * Same Stkattr2 entity and properties as STKATTR2 under a separate key.
     */
    public synchronized static LOVBean STKATTR2CROSSORG() {
        return new LOVBean("STKATTR2CROSSORG",
                Stkattr2.class,
                STKATTR2CROSSORG.class,
                new String[]{"stkattr2Id", "name"});
    }

    /**
     * Stkattr2Dtl descriptor with stkattr2, name, sortNum, the same shape as STKATTR1DTL.
     */
    public synchronized static LOVBean STKATTR2DTL() {
        return new LOVBean("STKATTR2DTL",
                Stkattr2Dtl.class,
                STKATTR2DTL.class,
                new String[]{"stkattr2", "name", "sortNum"});
    }
    
    /**
     * Nineteen properties on Stkattr2AssignView with the same ordering as STKATTR1ASSIGN: flags
     * after Ref4, then Ref5 to Ref12.
     */
    public synchronized static LOVBean STKATTR2ASSIGN() {
        return new LOVBean("STKATTR2ASSIGN",
        		Stkattr2AssignView.class,
                STKATTR2ASSIGN.class,
                new String[]{
                	"stkattr2", "name", "sortNum",
                	"stkattr2Ref1", "stkattr2Ref2", "stkattr2Ref3", "stkattr2Ref4",
                	"stkattr2RefFlg1", "stkattr2RefFlg2", "stkattr2RefFlg3", "stkattr2RefFlg4",
                	"stkattr2Ref5", 
                	"stkattr2Ref6", "stkattr2Ref7", "stkattr2Ref8", "stkattr2Ref9",
                	"stkattr2Ref10", "stkattr2Ref11", "stkattr2Ref12"});
    }

    /**
     * Stkattr2dtlall descriptor with two properties, matching STKATTR1DTLALL.
     */
    public synchronized static LOVBean STKATTR2DTLALL() {
        return new LOVBean("STKATTR2DTLALL",
        		Stkattr2dtlall.class,
                STKATTR2DTLALL.class,
                new String[]{"stkattr2", "name"});
    }

    /**
     * Stkattr3 descriptor with stkattr3Id and name.
     */
    public synchronized static LOVBean STKATTR3() {
        return new LOVBean("STKATTR3",
                Stkattr3.class,
                STKATTR3.class,
                new String[]{"stkattr3Id", "name"});
    }

    /**
     * Same Stkattr3 entity and two properties as STKATTR3.
     */
    public synchronized static LOVBean STKATTR3CROSSORG() {
        return new LOVBean("STKATTR3CROSSORG",
                Stkattr3.class,
                STKATTR3CROSSORG.class,
                new String[]{"stkattr3Id", "name"});
    }

    /**
     * Key and method put DTL before the digit, unlike STKATTR1DTL; the bean lists stkattr3 and
     * name on Stkattr3Dtl with no sortNum.
     */
    public synchronized static LOVBean STKATTRDTL3() {
        return new LOVBean("STKATTRDTL3",
                Stkattr3Dtl.class,
                STKATTRDTL3.class,
                new String[]{"stkattr3", "name"});
    }

    /**
     * Reuses Stkattr3Dtl rather than a separate "dtlall" class, with the same two properties as
     * STKATTRDTL3.
     */
    public synchronized static LOVBean STKATTR3DTLALL() {
        return new LOVBean("STKATTR3DTLALL",
                Stkattr3Dtl.class,
                STKATTR3DTLALL.class,
                new String[]{"stkattr3", "name"});
    }

    /**
     * Stkattr4 descriptor with stkattr4Id and name.
     */
    public synchronized static LOVBean STKATTR4() {
        return new LOVBean("STKATTR4",
                Stkattr4.class,
                STKATTR4.class,
                new String[]{"stkattr4Id", "name"});
    }

    /**
     * Same Stkattr4 entity and properties under a second key.
     */
    public synchronized static LOVBean STKATTR4CROSSORG() {
        return new LOVBean("STKATTR4CROSSORG",
                Stkattr4.class,
                STKATTR4CROSSORG.class,
                new String[]{"stkattr4Id", "name"});
    }

    /**
     * Stkattr4Dtl descriptor with stkattr4 and name, following the STKATTRDTL3 layout.
     */
    public synchronized static LOVBean STKATTRDTL4() {
        return new LOVBean("STKATTRDTL4",
                Stkattr4Dtl.class,
                STKATTRDTL4.class,
                new String[]{"stkattr4", "name"});
    }

    /**
     * Reuses Stkattr4Dtl, so STKATTRDTL4 and this bean differ only in key and class literal.
     */
    public synchronized static LOVBean STKATTR4DTLALL() {
        return new LOVBean("STKATTR4DTLALL",
                Stkattr4Dtl.class,
                STKATTR4DTLALL.class,
                new String[]{"stkattr4", "name"});
    }

    /**
     * Stkattr5 descriptor with stkattr5Id and name.
     */
    public synchronized static LOVBean STKATTR5() {
        return new LOVBean("STKATTR5",
                Stkattr5.class,
                STKATTR5.class,
                new String[]{"stkattr5Id", "name"});
    }

    /**
     * Same Stkattr5 entity and properties under a second key.
     */
    public synchronized static LOVBean STKATTR5CROSSORG() {
        return new LOVBean("STKATTR5CROSSORG",
                Stkattr5.class,
                STKATTR5CROSSORG.class,
                new String[]{"stkattr5Id", "name"});
    }

    /**
     * Stkattr5Dtl descriptor with stkattr5 and name, the last of the STKATTRDTL series.
     */
    public synchronized static LOVBean STKATTRDTL5() {
        return new LOVBean("STKATTRDTL5",
                Stkattr5Dtl.class,
                STKATTRDTL5.class,
                new String[]{"stkattr5", "name"});
    }

    /**
     * Reuses Stkattr5Dtl with the same two properties as STKATTRDTL5.
     */
    public synchronized static LOVBean STKATTR5DTLALL() {
        return new LOVBean("STKATTR5DTLALL",
                Stkattr5Dtl.class,
                STKATTR5DTLALL.class,
                new String[]{"stkattr5", "name"});
    }

    /**
     * Stkbrand descriptor with brandId and name; STKSTKBRAND and NONSTKSTKBRAND pass the same
     * array.
     */
    public synchronized static LOVBean STKBRAND() {
        return new LOVBean("STKBRAND",
                Stkbrand.class,
                STKBRAND.class,
                new String[]{"brandId", "name"});
    }

    /**
     * Same Stkbrand entity and two properties as STKBRAND.
     */
    public synchronized static LOVBean STKBRANDCROSSORG() {
        return new LOVBean("STKBRANDCROSSORG",
                Stkbrand.class,
                STKBRANDCROSSORG.class,
                new String[]{"brandId", "name"});
    }

    /**
     * Top of the Stkcat chain: cat1Id and name only, since level 1 has no parent id in its array.
     */
    public synchronized static LOVBean STKCAT1() {
        return new LOVBean("STKCAT1",
                Stkcat1.class,
                STKCAT1.class,
                new String[]{"cat1Id", "name"});
    }

    /**
     * Same Stkcat1 properties as STKCAT1 under a second key.
     */
    public synchronized static LOVBean STKCAT1CROSSORG() {
        return new LOVBean("STKCAT1CROSSORG",
                Stkcat1.class,
                STKCAT1CROSSORG.class,
                new String[]{"cat1Id", "name"});
    }

    /**
     * Each level from 2 to 8 appends the previous level's id, so Stkcat2 lists cat1Id third; for
     * example STKCAT5 lists cat4Id.
     */
    public synchronized static LOVBean STKCAT2() {
        return new LOVBean("STKCAT2",
                Stkcat2.class,
                STKCAT2.class,
                new String[]{"cat2Id", "name", "cat1Id"});
    }

    /**
     * Same three Stkcat2 properties, including the parent cat1Id, as STKCAT2.
     */
    public synchronized static LOVBean STKCAT2CROSSORG() {
        return new LOVBean("STKCAT2CROSSORG",
                Stkcat2.class,
                STKCAT2CROSSORG.class,
                new String[]{"cat2Id", "name", "cat1Id"});
    }

    /**
     * Stkcat3 with cat3Id, name and parent cat2Id.
     */
    public synchronized static LOVBean STKCAT3() {
        return new LOVBean("STKCAT3",
                Stkcat3.class,
                STKCAT3.class,
                new String[]{"cat3Id", "name", "cat2Id"});
    }

    /**
     * Same Stkcat3 array as STKCAT3, parent cat2Id included.
     */
    public synchronized static LOVBean STKCAT3CROSSORG() {
        return new LOVBean("STKCAT3CROSSORG",
                Stkcat3.class,
                STKCAT3CROSSORG.class,
                new String[]{"cat3Id", "name", "cat2Id"});
    }

    /**
     * Stkcat4 with cat4Id, name and parent cat3Id.
     */
    public synchronized static LOVBean STKCAT4() {
        return new LOVBean("STKCAT4",
                Stkcat4.class,
                STKCAT4.class,
                new String[]{"cat4Id", "name", "cat3Id"});
    }

    /**
     * Same Stkcat4 array as STKCAT4.
     */
    public synchronized static LOVBean STKCAT4CROSSORG() {
        return new LOVBean("STKCAT4CROSSORG",
                Stkcat4.class,
                STKCAT4CROSSORG.class,
                new String[]{"cat4Id", "name", "cat3Id"});
    }

    /**
     * Stkcat5 with cat5Id, name and parent cat4Id.
     */
    public synchronized static LOVBean STKCAT5() {
        return new LOVBean("STKCAT5",
                Stkcat5.class,
                STKCAT5.class,
                new String[]{"cat5Id", "name", "cat4Id"});
    }

    /**
     * Same Stkcat5 array as STKCAT5.
     */
    public synchronized static LOVBean STKCAT5CROSSORG() {
        return new LOVBean("STKCAT5CROSSORG",
                Stkcat5.class,
                STKCAT5CROSSORG.class,
                new String[]{"cat5Id", "name", "cat4Id"});
    }

    /**
     * Stkcat6 with cat6Id, name and parent cat5Id.
     */
    public synchronized static LOVBean STKCAT6() {
        return new LOVBean("STKCAT6",
                Stkcat6.class,
                STKCAT6.class,
                new String[]{"cat6Id", "name", "cat5Id"});
    }

    /**
     * Same Stkcat6 array as STKCAT6.
     */
    public synchronized static LOVBean STKCAT6CROSSORG() {
        return new LOVBean("STKCAT6CROSSORG",
                Stkcat6.class,
                STKCAT6CROSSORG.class,
                new String[]{"cat6Id", "name", "cat5Id"});
    }

    /**
     * Stkcat7 with cat7Id, name and parent cat6Id.
     */
    public synchronized static LOVBean STKCAT7() {
        return new LOVBean("STKCAT7",
                Stkcat7.class,
                STKCAT7.class,
                new String[]{"cat7Id", "name", "cat6Id"});
    }

    /**
     * Same Stkcat7 array as STKCAT7.
     */
    public synchronized static LOVBean STKCAT7CROSSORG() {
        return new LOVBean("STKCAT7CROSSORG",
                Stkcat7.class,
                STKCAT7CROSSORG.class,
                new String[]{"cat7Id", "name", "cat6Id"});
    }

    /**
     * Bottom of the chain: Stkcat8 with cat8Id, name and parent cat7Id.
     */
    public synchronized static LOVBean STKCAT8() {
        return new LOVBean("STKCAT8",
                Stkcat8.class,
                STKCAT8.class,
                new String[]{"cat8Id", "name", "cat7Id"});
    }

    /**
     * Same Stkcat8 array as STKCAT8, ending the chain at level 8.
     */
    public synchronized static LOVBean STKCAT8CROSSORG() {
        return new LOVBean("STKCAT8CROSSORG",
                Stkcat8.class,
                STKCAT8CROSSORG.class,
                new String[]{"cat8Id", "name", "cat7Id"});
    }

    /**
     * Stkbrand descriptor with the same brandId, name pair as STKBRAND under the "STKSTKBRAND"
     * key.
     */
    public synchronized static LOVBean STKSTKBRAND() {
        return new LOVBean("STKSTKBRAND",
                Stkbrand.class,
                STKSTKBRAND.class,
                new String[]{"brandId", "name"});
    }

    /**
     * Stkcat1 with cat1Id and name, the same as STKCAT1.
     */
    public synchronized static LOVBean STKSTKCAT1() {
        return new LOVBean("STKSTKCAT1",
                Stkcat1.class,
                STKSTKCAT1.class,
                new String[]{"cat1Id", "name"});
    }

    /**
     * Stkcat2 with two properties only; unlike STKCAT2 this array omits the parent cat1Id.
     */
    public synchronized static LOVBean STKSTKCAT2() {
        return new LOVBean("STKSTKCAT2",
                Stkcat2.class,
                STKSTKCAT2.class,
                new String[]{"cat2Id", "name"});
    }

    /**
     * Stkcat3 without the parent cat2Id that STKCAT3 carries.
     */
    public synchronized static LOVBean STKSTKCAT3() {
        return new LOVBean("STKSTKCAT3",
                Stkcat3.class,
                STKSTKCAT3.class,
                new String[]{"cat3Id", "name"});
    }

    /**
     * Stkcat4 without a parent id, two properties.
     */
    public synchronized static LOVBean STKSTKCAT4() {
        return new LOVBean("STKSTKCAT4",
                Stkcat4.class,
                STKSTKCAT4.class,
                new String[]{"cat4Id", "name"});
    }

    /**
     * Stkcat5 without a parent id, two properties.
     */
    public synchronized static LOVBean STKSTKCAT5() {
        return new LOVBean("STKSTKCAT5",
                Stkcat5.class,
                STKSTKCAT5.class,
                new String[]{"cat5Id", "name"});
    }

    /**
     * Stkcat6 without a parent id, two properties.
     */
    public synchronized static LOVBean STKSTKCAT6() {
        return new LOVBean("STKSTKCAT6",
                Stkcat6.class,
                STKSTKCAT6.class,
                new String[]{"cat6Id", "name"});
    }

    /**
     * Stkcat7 without a parent id, two properties.
     */
    public synchronized static LOVBean STKSTKCAT7() {
        return new LOVBean("STKSTKCAT7",
                Stkcat7.class,
                STKSTKCAT7.class,
                new String[]{"cat7Id", "name"});
    }

    /**
     * Stkcat8 without a parent id, last of the STKSTKCAT series.
     */
    public synchronized static LOVBean STKSTKCAT8() {
        return new LOVBean("STKSTKCAT8",
                Stkcat8.class,
                STKSTKCAT8.class,
                new String[]{"cat8Id", "name"});
    }

    /**
     * Svtype descriptor with svtypeId and name.
     */
    public synchronized static LOVBean SVTYPE() {
        return new LOVBean("SVTYPE",
                Svtype.class,
                SVTYPE.class,
                new String[]{"svtypeId", "name"});
    }

    /**
     * Same Stkbrand array as STKSTKBRAND; the NONSTKSTK prefix appears only in the key and class
     * literal.
     */
    public synchronized static LOVBean NONSTKSTKBRAND() {
        return new LOVBean("NONSTKSTKBRAND",
                Stkbrand.class,
                NONSTKSTKBRAND.class,
                new String[]{"brandId", "name"});
    }

    /**
     * Stkcat1 with cat1Id and name, matching STKSTKCAT1.
     */
    public synchronized static LOVBean NONSTKSTKCAT1() {
        return new LOVBean("NONSTKSTKCAT1",
                Stkcat1.class,
                NONSTKSTKCAT1.class,
                new String[]{"cat1Id", "name"});
    }

    /**
     * Stkcat2 with two properties and no parent id, matching STKSTKCAT2.
     */
    public synchronized static LOVBean NONSTKSTKCAT2() {
        return new LOVBean("NONSTKSTKCAT2",
                Stkcat2.class,
                NONSTKSTKCAT2.class,
                new String[]{"cat2Id", "name"});
    }

    /**
     * Stkcat3 without a parent id, matching STKSTKCAT3.
     */
    public synchronized static LOVBean NONSTKSTKCAT3() {
        return new LOVBean("NONSTKSTKCAT3",
                Stkcat3.class,
                NONSTKSTKCAT3.class,
                new String[]{"cat3Id", "name"});
    }

    /**
     * Stkcat4 without a parent id, matching STKSTKCAT4.
     */
    public synchronized static LOVBean NONSTKSTKCAT4() {
        return new LOVBean("NONSTKSTKCAT4",
                Stkcat4.class,
                NONSTKSTKCAT4.class,
                new String[]{"cat4Id", "name"});
    }

    /**
     * Stkcat5 without a parent id, matching STKSTKCAT5.
     */
    public synchronized static LOVBean NONSTKSTKCAT5() {
        return new LOVBean("NONSTKSTKCAT5",
                Stkcat5.class,
                NONSTKSTKCAT5.class,
                new String[]{"cat5Id", "name"});
    }

    /**
     * Stkcat6 without a parent id, matching STKSTKCAT6.
     */
    public synchronized static LOVBean NONSTKSTKCAT6() {
        return new LOVBean("NONSTKSTKCAT6",
                Stkcat6.class,
                NONSTKSTKCAT6.class,
                new String[]{"cat6Id", "name"});
    }

    /**
     * Stkcat7 without a parent id, matching STKSTKCAT7.
     */
    public synchronized static LOVBean NONSTKSTKCAT7() {
        return new LOVBean("NONSTKSTKCAT7",
                Stkcat7.class,
                NONSTKSTKCAT7.class,
                new String[]{"cat7Id", "name"});
    }

    /**
     * Stkcat8 without a parent id, last of the NONSTKSTKCAT series.
     */
    public synchronized static LOVBean NONSTKSTKCAT8() {
        return new LOVBean("NONSTKSTKCAT8",
                Stkcat8.class,
                NONSTKSTKCAT8.class,
                new String[]{"cat8Id", "name"});
    }

    /**
     * StkaltView descriptor led by stkIdAlt, with stkId and stkIdMat after it and type last; it
     * has no name property.
     */
    public synchronized static LOVBean STKALTVIEW() {
        return new LOVBean(
        		"STKALTVIEW",
        		StkaltView.class,
        		STKALTVIEW.class,
        		new String[]{
        			"stkIdAlt", "stkId", "stkIdMat", "type"});
    }

    /**
     * StkmasAttr1 descriptor using stkattr1 and name, the same names as STKATTR1DTLALL but on a
     * different class.
     */
    public synchronized static LOVBean STKMASATTR1() {
        return new LOVBean("STKMASATTR1",
                StkmasAttr1.class,
                STKMASATTR1.class,
                new String[]{"stkattr1", "name"});
    }

    /**
     * StkmasAttr2 descriptor with stkattr2 and name.
     */
    public synchronized static LOVBean STKMASATTR2() {
        return new LOVBean("STKMASATTR2",
                StkmasAttr2.class,
                STKMASATTR2.class,
                new String[]{"stkattr2", "name"});
    }

    /**
     * Stkuom descriptor with uomId and name.
     */
    public synchronized static LOVBean STKUOM() {
        return new LOVBean("STKUOM",
                Stkuom.class,
                STKUOM.class,
                new String[]{"uomId", "name"});
    }

    /**
     * Same Stkuom array as STKUOM under a second key.
     */
    public synchronized static LOVBean STKUOMCROSSORG() {
        return new LOVBean("STKUOMCROSSORG",
                Stkuom.class,
                STKUOMCROSSORG.class,
                new String[]{"uomId", "name"});
    }

    /**
     * Storemas descriptor with storeId and name; most Storemas beans here use this same
     * two-element array.
     */
    public synchronized static LOVBean STOREMAS() {
        return new LOVBean("STOREMAS",
                Storemas.class,
                STOREMAS.class,
                new String[]{"storeId", "name"});
    }
    
    /**
     * Same Storemas storeId, name array; only the key and class literal separate it from STOREMAS.
     */
    public synchronized static LOVBean STORECONSIGNMENTCUST() {
        return new LOVBean("STORECONSIGNMENTCUST",
                Storemas.class,
                STORECONSIGNMENTCUST.class,
                new String[]{"storeId", "name"});
    }

    /**
     * Storemas descriptor paired with STORECONSIGNMENTCUST, identical in entity and properties.
     */
    public synchronized static LOVBean STORECONSIGNMENTSUPP() {
    	return new LOVBean("STORECONSIGNMENTSUPP",
    			Storemas.class,
    			STORECONSIGNMENTSUPP.class,
    			new String[]{"storeId", "name"});
    }

    /**
     * Storemas with storeId and name under the "STOREMASALL" key.
     */
    public synchronized static LOVBean STOREMASALL() {
        return new LOVBean("STOREMASALL",
                Storemas.class,
                STOREMASALL.class,
                new String[]{"storeId", "name"});
    }

    /**
     * Storemas with the standard two properties; it lists no orgId, unlike SALETYPECROSSORG.
     */
    public synchronized static LOVBean STOREMASCROSSORG() {
        return new LOVBean("STOREMASCROSSORG",
                Storemas.class,
                STOREMASCROSSORG.class,
                new String[]{"storeId", "name"});
    }

    /**
     * Second Storemas bean with CROSSORG in its key, using the same two properties.
     */
    public synchronized static LOVBean STOREMASCROSSORG1() {
        return new LOVBean("STOREMASCROSSORG1",
                Storemas.class,
                STOREMASCROSSORG1.class,
                new String[]{"storeId", "name"});
    }

    /**
     * Storemas with storeId and name under the "STOREMASCROSSORGALL" key.
     */
    public synchronized static LOVBean STOREMASCROSSORGALL() {
        return new LOVBean("STOREMASCROSSORGALL",
                Storemas.class,
                STOREMASCROSSORGALL.class,
                new String[]{"storeId", "name"});
    }

    /**
     * Storemas two-property descriptor under the "STOREMASWIP" key.
     */
    public synchronized static LOVBean STOREMASWIP() {
        return new LOVBean("STOREMASWIP",
                Storemas.class,
                STOREMASWIP.class,
                new String[]{"storeId", "name"});
    }

    /**
     * Storemas two-property descriptor under the "STOREMASINTRANSIT" key.
     */
    public synchronized static LOVBean STOREMASINTRANSIT() {
        return new LOVBean("STOREMASINTRANSIT",
                Storemas.class,
                STOREMASINTRANSIT.class,
                new String[]{"storeId", "name"});
    }

    /**
     * Six Storemas properties: storeId, name, zoneId and the three storecat ids. The storecat ids
     * match the first properties of STORECAT1 to STORECAT3.
     */
    public synchronized static LOVBean STOREMASVIEW() {
        return new LOVBean("STOREMASVIEW",
                Storemas.class,
                STOREMASVIEW.class,
                new String[]{"storeId", "name", "zoneId", "storecat1Id", "storecat2Id", "storecat3Id"});
    }

    /**
     * Same six Storemas properties as STOREMASVIEW under a second key.
     */
    public synchronized static LOVBean STOREMASVIEWCROSSORG() {
        return new LOVBean("STOREMASVIEWCROSSORG",
                Storemas.class,
                STOREMASVIEWCROSSORG.class,
                new String[]{"storeId", "name", "zoneId", "storecat1Id", "storecat2Id", "storecat3Id"});
    }

    /**
     * Storemas with storeId and name under the "STOREVIEWDOC" key.
     */
    public synchronized static LOVBean STOREVIEWDOC() {
        return new LOVBean("STOREVIEWDOC",
                Storemas.class,
                STOREVIEWDOC.class,
                new String[]{"storeId", "name"});
    }

    /**
     * Storemas with the same two properties, with the constructor arguments split over separate
     * lines.
     */
    public synchronized static LOVBean STOREVIEWDOCCROSSORG() {
        return new LOVBean(
        		"STOREVIEWDOCCROSSORG",
        		Storemas.class,
        		STOREVIEWDOCCROSSORG.class,
        		new String[]{"storeId", "name"});
    }

    /**
     * Storecat1 descriptor; storecat1Id here is the same name STOREMASVIEW lists fourth.
     */
    public synchronized static LOVBean STORECAT1() {
        return new LOVBean("STORECAT1",
                Storecat1.class,
                STORECAT1.class,
                new String[]{"storecat1Id", "name"});
    }

    /**
     * Storecat2 descriptor with storecat2Id and name.
     */
    public synchronized static LOVBean STORECAT2() {
        return new LOVBean("STORECAT2",
                Storecat2.class,
                STORECAT2.class,
                new String[]{"storecat2Id", "name"});
    }

    /**
     * Storecat3 descriptor with storecat3Id and name.
     */
    public synchronized static LOVBean STORECAT3() {
        return new LOVBean("STORECAT3",
                Storecat3.class,
                STORECAT3.class,
                new String[]{"storecat3Id", "name"});
    }

    /**
     * Storemas with storeId and name, paired with STOREVIEWOUTPUT.
     */
    public synchronized static LOVBean STOREVIEWINPUT() {
        return new LOVBean("STOREVIEWINPUT",
                Storemas.class,
                STOREVIEWINPUT.class,
                new String[]{"storeId", "name"});
    }

    /**
     * Storemas with the same two properties as STOREVIEWINPUT.
     */
    public synchronized static LOVBean STOREVIEWOUTPUT() {
        return new LOVBean("STOREVIEWOUTPUT",
                Storemas.class,
                STOREVIEWOUTPUT.class,
                new String[]{"storeId", "name"});
    }

    /**
     * Trade descriptor with tradeId and name.
     */
    public synchronized static LOVBean TRADE() {
        return new LOVBean("TRADE",
                Trade.class,
                TRADE.class,
                new String[]{"tradeId", "name"});
    }

    /**
     * Same Trade array as TRADE under a second key.
     */
    public synchronized static LOVBean TRADECROSSORG() {
        return new LOVBean("TRADECROSSORG",
                Trade.class,
                TRADECROSSORG.class,
                new String[]{"tradeId", "name"});
    }

    /**
     * EpUser descriptor with userId, name, nameLang; EPUSER passes the same array.
     */
    public synchronized static LOVBean USER() {
        return new LOVBean("USER",
                EpUser.class,
                USER.class,
                new String[]{"userId", "name", "nameLang"});
    }
    
    /**
     * Same EpUser properties as USER under the "EPUSER" key.
     */
    public synchronized static LOVBean EPUSER() {
        return new LOVBean("EPUSER",
                EpUser.class,
                EPUSER.class,
                new String[]{"userId", "name", "nameLang"});
    }

    /**
     * EpLoc with locId and name only, dropping the locName and orgId that LOC carries.
     */
    public synchronized static LOVBean LOCASSIGN() {
        return new LOVBean("LOCASSIGN",
                EpLoc.class,
                LOCASSIGN.class,
                new String[]{"locId", "name"});
    }

    /**
     * EpLoc two-property descriptor under the "LOCFORPBASSIGN" key.
     */
    public synchronized static LOVBean LOCFORPBASSIGN() {
        return new LOVBean("LOCFORPBASSIGN",
                EpLoc.class,
                LOCFORPBASSIGN.class,
                new String[]{"locId", "name"});
    }

    /**
     * EpLoc with locId and name, separate from LOCFORORG, which lists twelve address properties.
     */
    public synchronized static LOVBean LOCOFORG() {
        return new LOVBean("LOCOFORG",
                EpLoc.class,
                LOCOFORG.class,
                new String[]{"locId", "name"});
    }

    /**
     * EpLoc with the same two properties as LOCASSIGN.
     */
    public synchronized static LOVBean LOCASSIGNCROSSORG() {
        return new LOVBean("LOCASSIGNCROSSORG",
                EpLoc.class,
                LOCASSIGNCROSSORG.class,
                new String[]{"locId", "name"});
    }

    /**
     * Projmas descriptor with projId and name.
     */
    public synchronized static LOVBean PROJMAS() {
        return new LOVBean("PROJMAS",
                Projmas.class,
                PROJMAS.class,
                new String[]{"projId", "name"});
    }

    /**
     * Same Projmas array under a second key.
     */
    public synchronized static LOVBean PROJMASCROSSORG() {
        return new LOVBean("PROJMASCROSSORG",
                Projmas.class,
                PROJMASCROSSORG.class,
                new String[]{"projId", "name"});
    }

    /**
     * Projmas with projId and name under the "PROJMASALL" key.
     */
    public synchronized static LOVBean PROJMASALL() {
        return new LOVBean("PROJMASALL",
                Projmas.class,
                PROJMASALL.class,
                new String[]{"projId", "name"});
    }

    /**
     * Fourth Projmas descriptor with the same two properties.
     */
    public synchronized static LOVBean PROJMASCROSSORGALL() {
        return new LOVBean("PROJMASCROSSORGALL",
                Projmas.class,
                PROJMASCROSSORGALL.class,
                new String[]{"projId", "name"});
    }

    /**
     * Customercat descriptor with customercatId and name; CUSTOMER lists customercatId as its
     * fourth property.
     */
    public synchronized static LOVBean CUSTOMERCAT() {
        return new LOVBean("CUSTOMERCAT",
                Customercat.class,
                CUSTOMERCAT.class,
                new String[]{"customercatId", "name"});
    }

    /**
     * Customercat1 with cat1Id and name. Unlike the Stkcat chain, the Customercat levels carry no
     * parent id.
     */
    public synchronized static LOVBean CUSTOMERCAT1() {
        return new LOVBean("CUSTOMERCAT1",
                Customercat1.class,
                CUSTOMERCAT1.class,
                new String[]{"cat1Id", "name"});
    }

    /**
     * Customercat2 with cat2Id and name and no parent cat1Id.
     */
    public synchronized static LOVBean CUSTOMERCAT2() {
        return new LOVBean("CUSTOMERCAT2",
                Customercat2.class,
                CUSTOMERCAT2.class,
                new String[]{"cat2Id", "name"});
    }

    /**
     * Customercat3 with cat3Id and name.
     */
    public synchronized static LOVBean CUSTOMERCAT3() {
        return new LOVBean("CUSTOMERCAT3",
                Customercat3.class,
                CUSTOMERCAT3.class,
                new String[]{"cat3Id", "name"});
    }

    /**
     * Customercat4 with cat4Id and name.
     */
    public synchronized static LOVBean CUSTOMERCAT4() {
        return new LOVBean("CUSTOMERCAT4",
                Customercat4.class,
                CUSTOMERCAT4.class,
                new String[]{"cat4Id", "name"});
    }

    /**
     * Customercat5 with cat5Id and name.
     */
    public synchronized static LOVBean CUSTOMERCAT5() {
        return new LOVBean("CUSTOMERCAT5",
                Customercat5.class,
                CUSTOMERCAT5.class,
                new String[]{"cat5Id", "name"});
    }

    /**
     * Customercat6 with cat6Id and name.
     */
    public synchronized static LOVBean CUSTOMERCAT6() {
        return new LOVBean("CUSTOMERCAT6",
                Customercat6.class,
                CUSTOMERCAT6.class,
                new String[]{"cat6Id", "name"});
    }

    /**
     * Customercat7 with cat7Id and name.
     */
    public synchronized static LOVBean CUSTOMERCAT7() {
        return new LOVBean("CUSTOMERCAT7",
                Customercat7.class,
                CUSTOMERCAT7.class,
                new String[]{"cat7Id", "name"});
    }

    /**
     * Customercat8 with cat8Id and name, last of the series.
     */
    public synchronized static LOVBean CUSTOMERCAT8() {
        return new LOVBean("CUSTOMERCAT8",
                Customercat8.class,
                CUSTOMERCAT8.class,
                new String[]{"cat8Id", "name"});
    }

    /**
     * Same Customercat array as CUSTOMERCAT, with no orgId added.
     */
    public synchronized static LOVBean CUSTOMERCATCROSSORG() {
        return new LOVBean("CUSTOMERCATCROSSORG",
                Customercat.class,
                CUSTOMERCATCROSSORG.class,
                new String[]{"customercatId", "name"});
    }

    /**
     * Customergroup with customergroupId, name, nameLang; SUPPLIERGROUP follows the same
     * three-part layout.
     */
    public synchronized static LOVBean CUSTOMERGROUP() {
        return new LOVBean("CUSTOMERGROUP",
                Customergroup.class,
                CUSTOMERGROUP.class,
                new String[]{"customergroupId", "name", "nameLang"});
    }

    /**
     * Same Customergroup properties as CUSTOMERGROUP under a second key.
     */
    public synchronized static LOVBean CUSTOMERGROUPORG() {
        return new LOVBean("CUSTOMERGROUPORG",
                Customergroup.class,
                CUSTOMERGROUPORG.class,
                new String[]{"customergroupId", "name", "nameLang"});
    }

    /**
     * EpTax with taxId and name; every EpTax bean here passes this same pair.
     */
    public synchronized static LOVBean INPUTTAX() {
        return new LOVBean("INPUTTAX",
                EpTax.class,
                INPUTTAX.class,
                new String[]{"taxId", "name"});
    }

    /**
     * EpTax two-property descriptor under the "INPUTTAXCROSSORG" key.
     */
    public synchronized static LOVBean INPUTTAXCROSSORG() {
        return new LOVBean("INPUTTAXCROSSORG",
                EpTax.class,
                INPUTTAXCROSSORG.class,
                new String[]{"taxId", "name"});
    }

    /**
     * EpTax with taxId and name under the "OUTPUTTAX" key.
     */
    public synchronized static LOVBean OUTPUTTAX() {
        return new LOVBean("OUTPUTTAX",
                EpTax.class,
                OUTPUTTAX.class,
                new String[]{"taxId", "name"});
    }

    /**
     * EpTax with the same two properties as OUTPUTTAX.
     */
    public synchronized static LOVBean OUTPUTTAXCROSSORG() {
        return new LOVBean("OUTPUTTAXCROSSORG",
                EpTax.class,
                OUTPUTTAXCROSSORG.class,
                new String[]{"taxId", "name"});
    }

    /**
     * EpTax descriptor under the plain "TAX" key; TAXALL repeats it.
     */
    public synchronized static LOVBean TAX() {
        return new LOVBean("TAX",
                EpTax.class,
                TAX.class,
                new String[]{"taxId", "name"});
    }

    /**
     * EpCurr with currId and name.
     */
    public synchronized static LOVBean CURR() {
        return new LOVBean("CURR",
                EpCurr.class,
                CURR.class,
                new String[]{"currId", "name"});
    }

    /**
     * Same EpCurr array as CURR under a second key.
     */
    public synchronized static LOVBean CURRCROSSORG() {
        return new LOVBean("CURRCROSSORG",
                EpCurr.class,
                CURRCROSSORG.class,
                new String[]{"currId", "name"});
    }

    /**
     * EpTerm with termId and name.
     */
    public synchronized static LOVBean TERM() {
        return new LOVBean("TERM",
                EpTerm.class,
                TERM.class,
                new String[]{"termId", "name"});
    }

    /**
     * Same EpTerm array as TERM under a second key.
     */
    public synchronized static LOVBean TERMCROSSORG() {
        return new LOVBean("TERMCROSSORG",
                EpTerm.class,
                TERMCROSSORG.class,
                new String[]{"termId", "name"});
    }

    /**
     * Crmcampaign with campaignId, name and the fromDate, toDate pair as the last two properties.
     */
    public synchronized static LOVBean CRMCAMPAIGN() {
        return new LOVBean("CRMCAMPAIGN",
                Crmcampaign.class,
                CRMCAMPAIGN.class,
                new String[]{"campaignId", "name", "fromDate", "toDate"});
    }

    /**
     * Same four Crmcampaign properties as CRMCAMPAIGN.
     */
    public synchronized static LOVBean CRMCAMPAIGNCROSSORG() {
        return new LOVBean("CRMCAMPAIGNCROSSORG",
                Crmcampaign.class,
                CRMCAMPAIGNCROSSORG.class,
                new String[]{"campaignId", "name", "fromDate", "toDate"});
    }

    /**
     * Transport with transportId, name and sortNum as the third property.
     */
    public synchronized static LOVBean TRANSPORT() {
        return new LOVBean("TRANSPORT",
                Transport.class,
                TRANSPORT.class,
                new String[]{"transportId", "name", "sortNum"});
    }

    /**
     * Same Transport array as TRANSPORT, sortNum included.
     */
    public synchronized static LOVBean TRANSPORTCROSSORG() {
        return new LOVBean("TRANSPORTCROSSORG",
                Transport.class,
                TRANSPORTCROSSORG.class,
                new String[]{"transportId", "name", "sortNum"});
    }

    /**
     * Enqmarking with six properties: marking, name, vslId, vslName, startDate, endDate; vslId is
     * the same name MLVESSEL lists first.
     */
    public synchronized static LOVBean MARKING() {
        return new LOVBean("MARKING",
                Enqmarking.class,
                MARKING.class,
                new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate"});
    }

    /**
     * Appends orgId as a seventh property to MARKING's six; MARKINGCROSSORGFORENQ does the same.
     */
    public synchronized static LOVBean MARKINGCROSSORG() {
        return new LOVBean("MARKINGCROSSORG",
                Enqmarking.class,
                MARKINGCROSSORG.class,
                new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "orgId"});
    }

    /**
     * Enqmarking with the same six properties as MARKING.
     */
    public synchronized static LOVBean MARKINGFORVSL() {
        return new LOVBean("MARKINGFORVSL",
                Enqmarking.class,
                MARKINGFORVSL.class,
                new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate"});
    }

    /**
     * Same Enqmarking entity and six-property array as MARKINGFORVSL.
     */
    public synchronized static LOVBean MARKINGFORVSL2() {
        return new LOVBean("MARKINGFORVSL2",
        		Enqmarking.class,
                MARKINGFORVSL.class,
                new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate"});
    }

    /**
     * Mlvessel with vslId, name and mlownerId; mlownerId matches the first property of the MLOWNER
     * beans.
     */
    public synchronized static LOVBean MLVESSEL() {
        return new LOVBean("MLVESSEL",
                Mlvessel.class,
                MLVESSEL.class,
                new String[]{"vslId", "name", "mlownerId"});
    }

    /**
     * Same three Mlvessel properties as MLVESSEL.
     */
    public synchronized static LOVBean MLVESSELALL() {
        return new LOVBean("MLVESSELALL",
                Mlvessel.class,
                MLVESSELALL.class,
                new String[]{"vslId", "name", "mlownerId"});
    }

    /**
     * Saletype with four properties: saletypeId, name, remark, sortNum.
     */
    public synchronized static LOVBean SALETYPE() {
        return new LOVBean("SALETYPE",
                Saletype.class,
                SALETYPE.class,
                new String[]{"saletypeId", "name", "remark", "sortNum"});
    }

    /**
     * Adds orgId as the fifth element after SALETYPE's four, so the earlier positions keep their
     * meaning.
     */
    public synchronized static LOVBean SALETYPECROSSORG() {
        return new LOVBean("SALETYPECROSSORG",
                Saletype.class,
                SALETYPECROSSORG.class,
                new String[]{"saletypeId", "name", "remark", "sortNum", "orgId"});
    }

    /**
     * Picktype descriptor whose first property is named saletypeId, the same name SALETYPE uses,
     * followed by name.
     */
    public synchronized static LOVBean PICKTYPE() {
        return new LOVBean("PICKTYPE",
                Picktype.class,
                PICKTYPE.class,
                new String[]{"saletypeId", "name"});
    }

    /**
     * Sampletype with sampletypeId, name, remark, sortNum, the same layout as SALETYPE.
     */
    public synchronized static LOVBean SAMPLETYPE() {
        return new LOVBean("SAMPLETYPE",
                Sampletype.class,
                SAMPLETYPE.class,
                new String[]{"sampletypeId", "name", "remark", "sortNum"});
    }

    /**
     * Appends orgId to SAMPLETYPE's four properties.
     */
    public synchronized static LOVBean SAMPLETYPECROSSORG() {
        return new LOVBean("SAMPLETYPECROSSORG",
                Sampletype.class,
                SAMPLETYPECROSSORG.class,
                new String[]{"sampletypeId", "name", "remark", "sortNum", "orgId"});
    }

    /**
     * Salescat1 with salescat1Id and name.
     */
    public synchronized static LOVBean SALESCAT1() {
        return new LOVBean("SALESCAT1",
                Salescat1.class,
                SALESCAT1.class,
                new String[]{"salescat1Id", "name"});
    }

    /**
     * Appends orgId to the Salescat1 pair, giving three properties.
     */
    public synchronized static LOVBean SALESCAT1CROSSORG() {
        return new LOVBean("SALESCAT1CROSSORG",
                Salescat1.class,
                SALESCAT1CROSSORG.class,
                new String[]{"salescat1Id", "name", "orgId"});
    }

    /**
     * Salescat2 with salescat2Id and name.
     */
    public synchronized static LOVBean SALESCAT2() {
        return new LOVBean("SALESCAT2",
                Salescat2.class,
                SALESCAT2.class,
                new String[]{"salescat2Id", "name"});
    }

    /**
     * Appends orgId to the Salescat2 pair.
     */
    public synchronized static LOVBean SALESCAT2CROSSORG() {
        return new LOVBean("SALESCAT2CROSSORG",
                Salescat2.class,
                SALESCAT2CROSSORG.class,
                new String[]{"salescat2Id", "name", "orgId"});
    }

    /**
     * Salescat3 with salescat3Id and name.
     */
    public synchronized static LOVBean SALESCAT3() {
        return new LOVBean("SALESCAT3",
                Salescat3.class,
                SALESCAT3.class,
                new String[]{"salescat3Id", "name"});
    }

    /**
     * Appends orgId to the Salescat3 pair.
     */
    public synchronized static LOVBean SALESCAT3CROSSORG() {
        return new LOVBean("SALESCAT3CROSSORG",
                Salescat3.class,
                SALESCAT3CROSSORG.class,
                new String[]{"salescat3Id", "name", "orgId"});
    }

    /**
     * Purtype with purtypeId, name, sortNum and no remark, unlike SALETYPE.
     */
    public synchronized static LOVBean PURTYPE() {
        return new LOVBean("PURTYPE",
                Purtype.class,
                PURTYPE.class,
                new String[]{"purtypeId", "name", "sortNum"});
    }

    /**
     * Same three Purtype properties; unlike SALETYPECROSSORG it adds no orgId.
     */
    public synchronized static LOVBean PURTYPECROSSORG() {
        return new LOVBean("PURTYPECROSSORG",
                Purtype.class,
                PURTYPECROSSORG.class,
                new String[]{"purtypeId", "name", "sortNum"});
    }

    /**
     * Purcat1 with purcat1Id and name.
     */
    public synchronized static LOVBean PURCAT1() {
        return new LOVBean("PURCAT1",
                Purcat1.class,
                PURCAT1.class,
                new String[]{"purcat1Id", "name"});
    }

    /**
     * Same Purcat1 pair; this CROSSORG variant adds no orgId, unlike SALESCAT1CROSSORG.
     */
    public synchronized static LOVBean PURCAT1CROSSORG() {
        return new LOVBean("PURCAT1CROSSORG",
                Purcat1.class,
                PURCAT1CROSSORG.class,
                new String[]{"purcat1Id", "name"});
    }

    /**
     * Purcat2 with purcat2Id and name.
     */
    public synchronized static LOVBean PURCAT2() {
        return new LOVBean("PURCAT2",
                Purcat2.class,
                PURCAT2.class,
                new String[]{"purcat2Id", "name"});
    }

    /**
     * Same Purcat2 pair under a second key.
     */
    public synchronized static LOVBean PURCAT2CROSSORG() {
        return new LOVBean("PURCAT2CROSSORG",
                Purcat2.class,
                PURCAT2CROSSORG.class,
                new String[]{"purcat2Id", "name"});
    }

    /**
     * Purcat3 with purcat3Id and name.
     */
    public synchronized static LOVBean PURCAT3() {
        return new LOVBean("PURCAT3",
                Purcat3.class,
                PURCAT3.class,
                new String[]{"purcat3Id", "name"});
    }

    /**
     * Same Purcat3 pair under a second key.
     */
    public synchronized static LOVBean PURCAT3CROSSORG() {
        return new LOVBean("PURCAT3CROSSORG",
                Purcat3.class,
                PURCAT3CROSSORG.class,
                new String[]{"purcat3Id", "name"});
    }

    /**
     * Twelve PurDlyAddr properties from recKey to fax. setIgnoreInitialFilterString(true) is
     * chained onto the new bean and its result is returned, so that setter must return LOVBean for
     * this to compile.
     */
    public synchronized static LOVBean PURDLYADDR1() {
        return new LOVBean("PURDLYADDR1",
                PurDlyAddr.class,
                PURDLYADDR1.class,
                new String[]{"recKey", "name",
                	"address1", "address2", "address3", "address4", 
                	"cityId", "stateId", "countryId", "postalcode", "phone", "fax"}).
                setIgnoreInitialFilterString(true);
    }

    /**
     * Sbookmas with bookId and name; STKMASBOOK lists bookId last.
     */
    public synchronized static LOVBean SBOOKMAS() {
        return new LOVBean("SBOOKMAS",
                Sbookmas.class,
                SBOOKMAS.class,
                new String[]{"bookId", "name"});
    }

    /**
     * Same Sbookmas pair under a second key.
     */
    public synchronized static LOVBean SBOOKMASCROSSORG() {
        return new LOVBean("SBOOKMASCROSSORG",
                Sbookmas.class,
                SBOOKMASCROSSORG.class,
                new String[]{"bookId", "name"});
    }

    /**
     * EpUndopostReason with undoId and name.
     */
    public synchronized static LOVBean UNDOPOSTREASON() {
        return new LOVBean("UNDOPOSTREASON",
                EpUndopostReason.class,
                UNDOPOSTREASON.class,
                new String[]{"undoId", "name"});
    }

    /**
     * Dlycode with dlycodeId and name.
     */
    public synchronized static LOVBean DLYCODE() {
        return new LOVBean("DLYCODE",
                Dlycode.class,
                DLYCODE.class,
                new String[]{"dlycodeId", "name"});
    }

    /**
     * Same Dlycode pair under a second key.
     */
    public synchronized static LOVBean DLYCODECROSSORG() {
        return new LOVBean("DLYCODECROSSORG",
                Dlycode.class,
                DLYCODECROSSORG.class,
                new String[]{"dlycodeId", "name"});
    }

    /**
     * Dlytype with dlytypeId and name.
     */
    public synchronized static LOVBean DLYTYPE() {
        return new LOVBean("DLYTYPE",
                Dlytype.class,
                DLYTYPE.class,
                new String[]{"dlytypeId", "name"});
    }

    /**
     * Same Dlytype pair under a second key.
     */
    public synchronized static LOVBean DLYTYPECROSSORG() {
        return new LOVBean("DLYTYPECROSSORG",
                Dlytype.class,
                DLYTYPECROSSORG.class,
                new String[]{"dlytypeId", "name"});
    }

    /**
     * EpZone with zoneId and name; zoneId is the same name STOREMASVIEW and SUPPLIERADDR list.
     */
    public synchronized static LOVBean ZONE() {
        return new LOVBean("ZONE",
                EpZone.class,
                ZONE.class,
                new String[]{"zoneId", "name"});
    }

    /**
     * Same EpZone pair under a second key.
     */
    public synchronized static LOVBean ZONECROSSORG() {
        return new LOVBean("ZONECROSSORG",
                EpZone.class,
                ZONECROSSORG.class,
                new String[]{"zoneId", "name"});
    }

    /**
     * Stkhs with hsId first and name second.
     */
    public synchronized static LOVBean STKHS() {
        return new LOVBean("STKHS",
                Stkhs.class,
                STKHS.class,
                new String[]{"hsId", "name"});
    }

    /**
     * StkhsDescription with the order reversed from STKHS: hsName first, hsId second.
     */
    public synchronized static LOVBean STKHSNAME() {
        return new LOVBean(
        		"STKHSNAME",
        		StkhsDescription.class,
        		STKHSNAME.class,
        		new String[]{"hsName", "hsId"});
    }

    /**
     * Plumassalecust with six properties; custId sits fifth, where PLUMASPURSUPP has suppId.
     */
    public synchronized static LOVBean PLUMASSALECUST() {
        return new LOVBean("PLUMASSALECUST",
                Plumassalecust.class,
                PLUMASSALECUST.class,
                new String[]{"pluId", "name", "model", "stkId", "custId", "uomId"});
    }

    /**
     * Same six Plumassalecust properties as PLUMASSALECUST.
     */
    public synchronized static LOVBean PLUMASSALECUSTCROSSORG() {
        return new LOVBean("PLUMASSALECUSTCROSSORG",
                Plumassalecust.class,
                PLUMASSALECUSTCROSSORG.class,
                new String[]{"pluId", "name", "model", "stkId", "custId", "uomId"});
    }

    /**
     * Plumaspursupp with suppId fifth and uomId last, mirroring PLUMASSALECUST.
     */
    public synchronized static LOVBean PLUMASPURSUPP() {
        return new LOVBean("PLUMASPURSUPP",
                Plumaspursupp.class,
                PLUMASPURSUPP.class,
                new String[]{"pluId", "name", "model", "stkId", "suppId", "uomId"});
    }

    /**
     * Same six Plumaspursupp properties as PLUMASPURSUPP.
     */
    public synchronized static LOVBean PLUMASPURSUPPCROSSORG() {
        return new LOVBean("PLUMASPURSUPPCROSSORG",
                Plumaspursupp.class,
                PLUMASPURSUPPCROSSORG.class,
                new String[]{"pluId", "name", "model", "stkId", "suppId", "uomId"});
    }

    /**
     * Plumasall with five properties ending in uomId.
     */
    public synchronized static LOVBean PLUMASINV() {
        return new LOVBean("PLUMASINV",
                Plumasall.class,
                PLUMASINV.class,
                new String[]{"pluId", "name", "model", "stkId", "uomId"});
    }

    /**
     * Same Plumasall entity as PLUMASINV but nameLang takes the last position in place of uomId.
     */
    public synchronized static LOVBean PLUMASINVLANG() {
        return new LOVBean("PLUMASINVLANG",
                Plumasall.class,
                PLUMASINVLANG.class,
                new String[]{"pluId", "name", "model", "stkId", "nameLang"});
    }

    /**
     * Plumaspur with the same five property names as PLUMASINV.
     */
    public synchronized static LOVBean PLUMASPUR() {
        return new LOVBean("PLUMASPUR",
                Plumaspur.class,
                PLUMASPUR.class,
                new String[]{"pluId", "name", "model", "stkId", "uomId"});
    }

    /**
     * Plumasall with pluId, name, model, stkId, uomId, identical to PLUMASINV.
     */
    public synchronized static LOVBean PLUMASALLFROMSTK() {
        return new LOVBean("PLUMASALLFROMSTK",
                Plumasall.class,
                PLUMASALLFROMSTK.class,
                new String[]{"pluId", "name", "model", "stkId", "uomId"});
    }

    /**
     * Third Plumasall bean with the PLUMASINV property list.
     */
    public synchronized static LOVBean PLUMASINVCROSSORG() {
        return new LOVBean("PLUMASINVCROSSORG",
                Plumasall.class,
                PLUMASINVCROSSORG.class,
                new String[]{"pluId", "name", "model", "stkId", "uomId"});
    }

    /**
     * Plumas with pluId, stkId, lineType; lineType is listed but, unlike ITEMMAS, no converter is
     * passed.
     */
    public synchronized static LOVBean PLUMAS() {
        return new LOVBean("PLUMAS",
                Plumas.class,
                PLUMAS.class,
                new String[]{"pluId", "stkId", "lineType"});
    }

    /**
     * PlumasOrg with pluId, orgId and effectiveDate.
     */
    public synchronized static LOVBean PLUMASORG() {
        return new LOVBean("PLUMASORG",
                PlumasOrg.class,
                PLUMASORG.class,
                new String[]{"pluId", "orgId", "effectiveDate"});
    }

    /**
     * Supplier with suppId, name, nameLang; SUPPLIEREDIT, SUPPLIERCROSSORG, SUPPLIERORG and
     * SUPPLIERINORG reuse this array.
     */
    public synchronized static LOVBean SUPPLIER() {
        return new LOVBean(
        		"SUPPLIER",
        		Supplier.class,
        		SUPPLIER.class,
        		new String[]{"suppId", "name", "nameLang"});
    }

    /**
     * Thirteen SupplierAddr properties; zoneId sits between countryId and postalcode, which
     * PURDLYADDR1 lacks. It also turns on setIgnoreInitialFilterString.
     */
    public synchronized static LOVBean SUPPLIERADDR() {
        return new LOVBean(
        		"SUPPLIERADDR",
        		SupplierAddr.class,
        		SUPPLIERADDR.class,
                new String[]{"recKey", "name",
                	"address1", "address2", "address3", "address4", 
                	"cityId", "stateId", "countryId", "zoneId", "postalcode", "phone", "fax"}).
                setIgnoreInitialFilterString(true);
    }

    /**
     * Twelve PurDlyAddrSupp properties with no zoneId, the same list as PURDLYADDR1, and the same
     * setIgnoreInitialFilterString(true) call.
     */
    public synchronized static LOVBean PURDLYADDRSUPP() {
        return new LOVBean(
        		"PURDLYADDRSUPP",
        		PurDlyAddrSupp.class,
        		PURDLYADDRSUPP.class,
                new String[]{"recKey", "name",
                	"address1", "address2", "address3", "address4", 
                	"cityId", "stateId", "countryId", "postalcode", "phone", "fax"}).
                setIgnoreInitialFilterString(true);
    }

    /**
     * SupplierContact with firstName and lastName only and no id property.
     */
    public synchronized static LOVBean SUPPLIERCONTACT() {
        return new LOVBean(
        		"SUPPLIERCONTACT",
        		SupplierContact.class,
        		SUPPLIERCONTACT.class,
                new String[]{"firstName", "lastName"});
    }

    /**
     * Same Supplier array as SUPPLIER under the "SUPPLIEREDIT" key.
     */
    public synchronized static LOVBean SUPPLIEREDIT() {
        return new LOVBean(
        		"SUPPLIEREDIT",
        		Supplier.class,
        		SUPPLIEREDIT.class,
                new String[]{"suppId", "name", "nameLang"});
    }

    /**
     * Supplier with suppId, name, nameLang and no orgId.
     */
    public synchronized static LOVBean SUPPLIERCROSSORG() {
        return new LOVBean(
        		"SUPPLIERCROSSORG",
        		Supplier.class,
        		SUPPLIERCROSSORG.class,
                new String[]{"suppId", "name", "nameLang"});
    }

    /**
     * GlanaDtl with code and name; GLANAID01 to GLANAID10 all pass this pair, as does CASHFLOW on
     * CashflowCode.
     */
    public synchronized static LOVBean GLANAID01() {
        return new LOVBean("GLANAID01",
                GlanaDtl.class,
                GLANAID01.class,
                new String[]{"code", "name"});
    }

    /**
     * GlanaDtl descriptor number 02 with the same code, name pair.
     */
    public synchronized static LOVBean GLANAID02() {
        return new LOVBean("GLANAID02",
                GlanaDtl.class,
                GLANAID02.class,
                new String[]{"code", "name"});
    }

    /**
     * GlanaDtl descriptor number 03.
     */
    public synchronized static LOVBean GLANAID03() {
        return new LOVBean("GLANAID03",
                GlanaDtl.class,
                GLANAID03.class,
                new String[]{"code", "name"});
    }

    /**
     * GlanaDtl descriptor number 04.
     */
    public synchronized static LOVBean GLANAID04() {
        return new LOVBean("GLANAID04",
                GlanaDtl.class,
                GLANAID04.class,
                new String[]{"code", "name"});
    }

    /**
     * GlanaDtl descriptor number 05.
     */
    public synchronized static LOVBean GLANAID05() {
        return new LOVBean("GLANAID05",
                GlanaDtl.class,
                GLANAID05.class,
                new String[]{"code", "name"});
    }

    /**
     * GlanaDtl descriptor number 06.
     */
    public synchronized static LOVBean GLANAID06() {
        return new LOVBean("GLANAID06",
                GlanaDtl.class,
                GLANAID06.class,
                new String[]{"code", "name"});
    }

    /**
     * GlanaDtl descriptor number 07.
     */
    public synchronized static LOVBean GLANAID07() {
        return new LOVBean("GLANAID07",
                GlanaDtl.class,
                GLANAID07.class,
                new String[]{"code", "name"});
    }

    /**
     * GlanaDtl descriptor number 08.
     */
    public synchronized static LOVBean GLANAID08() {
        return new LOVBean("GLANAID08",
                GlanaDtl.class,
                GLANAID08.class,
                new String[]{"code", "name"});
    }

    /**
     * GlanaDtl descriptor number 09; the two-digit numbering keeps 09 before 10 in string order.
     */
    public synchronized static LOVBean GLANAID09() {
        return new LOVBean("GLANAID09",
                GlanaDtl.class,
                GLANAID09.class,
                new String[]{"code", "name"});
    }

    /**
     * GlanaDtl descriptor number 10, last of the series.
     */
    public synchronized static LOVBean GLANAID10() {
        return new LOVBean("GLANAID10",
                GlanaDtl.class,
                GLANAID10.class,
                new String[]{"code", "name"});
    }

    /**
     * Paytype with payId and name.
     */
    public synchronized static LOVBean PAYTYPE() {
        return new LOVBean("PAYTYPE",
                Paytype.class,
                PAYTYPE.class,
                new String[]{"payId", "name"});
    }

    /**
     * Invmove with invmoveId, name and moveFlg; INVMOVEALL adds sysFlg.
     */
    public synchronized static LOVBean INVMOVE() {
        return new LOVBean("INVMOVE",
                Invmove.class,
                INVMOVE.class,
                new String[]{"invmoveId", "name", "moveFlg"});
    }

    /**
     * Appends sysFlg as a fourth property to INVMOVE's three; it is the only Invmove bean here
     * that lists it.
     */
    public synchronized static LOVBean INVMOVEALL() {
        return new LOVBean("INVMOVEALL",
                Invmove.class,
                INVMOVEALL.class,
                new String[]{"invmoveId", "name", "moveFlg", "sysFlg"});
    }

    /**
     * Invmove with the three-property INVMOVE array.
     */
    public synchronized static LOVBean INVMOVECROSSORG() {
        return new LOVBean("INVMOVECROSSORG",
                Invmove.class,
                INVMOVECROSSORG.class,
                new String[]{"invmoveId", "name", "moveFlg"});
    }

    /**
     * Invmove with invmoveId, name, moveFlg under the "INVMOVECROSSORGIN" key.
     */
    public synchronized static LOVBean INVMOVECROSSORGIN() {
        return new LOVBean("INVMOVECROSSORGIN",
                Invmove.class,
                INVMOVECROSSORGIN.class,
                new String[]{"invmoveId", "name", "moveFlg"});
    }

    /**
     * Invmove with the same three properties under the "INVMOVECROSSORGOUT" key.
     */
    public synchronized static LOVBean INVMOVECROSSORGOUT() {
        return new LOVBean("INVMOVECROSSORGOUT",
                Invmove.class,
                INVMOVECROSSORGOUT.class,
                new String[]{"invmoveId", "name", "moveFlg"});
    }

    /**
     * Invmove with the INVMOVE array under the "INVMOVEIN" key.
     */
    public synchronized static LOVBean INVMOVEIN() {
        return new LOVBean("INVMOVEIN",
                Invmove.class,
                INVMOVEIN.class,
                new String[]{"invmoveId", "name", "moveFlg"});
    }

    /**
     * Invmove with the INVMOVE array under the "INVMOVEOUT" key.
     */
    public synchronized static LOVBean INVMOVEOUT() {
        return new LOVBean("INVMOVEOUT",
                Invmove.class,
                INVMOVEOUT.class,
                new String[]{"invmoveId", "name", "moveFlg"});
    }

    /**
     * Invtrntype with invtrntypeId and name.
     */
    public synchronized static LOVBean INVTRNTYPE() {
        return new LOVBean(
        		"INVTRNTYPE",
        		Invtrntype.class,
        		INVTRNTYPE.class,
                new String[]{"invtrntypeId", "name"});
    }

    /**
     * Same Invtrntype pair under a second key.
     */
    public synchronized static LOVBean INVTRNTYPECROSSORG() {
        return new LOVBean("INVTRNTYPECROSSORG",
        		Invtrntype.class,
        		INVTRNTYPECROSSORG.class,
                new String[]{"invtrntypeId", "name"});
    }

    /**
     * Suppliercat with suppliercatId and name.
     */
    public synchronized static LOVBean SUPPLIERCAT() {
        return new LOVBean("SUPPLIERCAT",
                Suppliercat.class,
                SUPPLIERCAT.class,
                new String[]{"suppliercatId", "name"});
    }

    /**
     * Same Suppliercat pair under a second key.
     */
    public synchronized static LOVBean SUPPLIERCATCROSSORG() {
        return new LOVBean("SUPPLIERCATCROSSORG",
                Suppliercat.class,
                SUPPLIERCATCROSSORG.class,
                new String[]{"suppliercatId", "name"});
    }

    /**
     * Suppliergroup with suppliergroupId, name, nameLang, like CUSTOMERGROUP.
     */
    public synchronized static LOVBean SUPPLIERGROUP() {
        return new LOVBean("SUPPLIERGROUP",
                Suppliergroup.class,
                SUPPLIERGROUP.class,
                new String[]{"suppliergroupId", "name", "nameLang"});
    }

    /**
     * Same Suppliergroup properties under a second key.
     */
    public synchronized static LOVBean SUPPLIERGROUPORG() {
        return new LOVBean("SUPPLIERGROUPORG",
                Suppliergroup.class,
                SUPPLIERGROUPORG.class,
                new String[]{"suppliergroupId", "name", "nameLang"});
    }

    /**
     * Haulier with haulierId and name.
     */
    public synchronized static LOVBean HAULIER() {
        return new LOVBean("HAULIER",
                Haulier.class,
                HAULIER.class,
                new String[]{"haulierId", "name"});
    }

    /**
     * DeliveryTimeslot with timeslotId, timeframe and dlyZoneId; dlyZoneId is the first property
     * of DLYTIMESLOT's Deliveryzone bean.
     */
    public synchronized static LOVBean TIMESLOT() {
        return new LOVBean("TIMESLOT",
                DeliveryTimeslot.class,
                TIMESLOT.class,
                new String[]{"timeslotId", "timeframe", "dlyZoneId"});
    }

    /**
     * Same DeliveryTimeslot properties as TIMESLOT.
     */
    public synchronized static LOVBean TIMESLOTCROSSORG() {
        return new LOVBean("TIMESLOTCROSSORG",
                DeliveryTimeslot.class,
                TIMESLOTCROSSORG.class,
                new String[]{"timeslotId", "timeframe", "dlyZoneId"});
    }

    /**
     * Replacetype with four properties, the same layout as SALETYPE.
     */
    public synchronized static LOVBean REPLACETYPE() {
        return new LOVBean("REPLACETYPE",
                Replacetype.class,
                REPLACETYPE.class,
                new String[]{"replacetypeId", "name", "remark", "sortNum"});
    }

    /**
     * Appends orgId to REPLACETYPE's four properties.
     */
    public synchronized static LOVBean REPLACETYPECROSSORG() {
        return new LOVBean("REPLACETYPECROSSORG",
                Replacetype.class,
                REPLACETYPECROSSORG.class,
                new String[]{"replacetypeId", "name", "remark", "sortNum", "orgId"});
    }

    /**
     * EpApp with appCode, appName and appId; several beans below use the same three names on
     * Epappcharset.
     */
    public synchronized static LOVBean EPAPP() {
        return new LOVBean("EPAPP",
                EpApp.class,
                EPAPP.class,
                new String[]{"appCode", "appName", "appId"});
    }

    /**
     * Same EpApp properties as EPAPP under the "EPAPPALL" key.
     */
    public synchronized static LOVBean EPAPPALL() {
        return new LOVBean("EPAPPALL",
                EpApp.class,
                EPAPPALL.class,
                new String[]{"appCode", "appName", "appId"});
    }

    /**
     * Appends appType to the EpApp triple; it is the only EpApp bean here that lists it.
     */
    public synchronized static LOVBean EPAPPALLGROUP() {
        return new LOVBean("EPAPPALLGROUP",
                EpApp.class,
                EPAPPALLGROUP.class,
                new String[]{"appCode", "appName", "appId", "appType"});
    }

    /**
     * Epappcharset with the same three property names as EPAPP.
     */
    public synchronized static LOVBean EPAPPCHARSET() {
        return new LOVBean("EPAPPCHARSET",
        		Epappcharset.class,
        		EPAPPCHARSET.class,
                new String[]{"appCode", "appName", "appId"});
    }

    /**
     * Same Epappcharset properties as EPAPPCHARSET.
     */
    public synchronized static LOVBean EPAPPALLCHARSET() {
        return new LOVBean("EPAPPALLCHARSET",
        		Epappcharset.class,
        		EPAPPALLCHARSET.class,
                new String[]{"appCode", "appName", "appId"});
    }

    /**
     * EpApp, not Epappcharset, with appCode, appName, appId.
     */
    public synchronized static LOVBean EPAPPPICK() {
        return new LOVBean("EPAPPPICK",
                EpApp.class,
                EPAPPPICK.class,
                new String[]{"appCode", "appName", "appId"});
    }

    /**
     * Epappcharset with the EPAPP property names under the "EPAPPBIDIST" key.
     */
    public synchronized static LOVBean EPAPPBIDIST() {
        return new LOVBean("EPAPPBIDIST",
        		Epappcharset.class,
        		EPAPPBIDIST.class,
                new String[]{"appCode", "appName", "appId"});
    }

    /**
     * Epappcharset with the same three properties under the "EPAPPASSET" key.
     */
    public synchronized static LOVBean EPAPPASSET() {
        return new LOVBean("EPAPPASSET",
        		Epappcharset.class,
        		EPAPPASSET.class,
                new String[]{"appCode", "appName", "appId"});
    }

    /**
     * Epappcharset with the same three properties under the "EPAPPENQSALES" key.
     */
    public synchronized static LOVBean EPAPPENQSALES() {
        return new LOVBean("EPAPPENQSALES",
        		Epappcharset.class,
        		EPAPPENQSALES.class,
                new String[]{"appCode", "appName", "appId"});
    }

    /**
     * EpApp with appCode, appName, appId; EPRPT lists appCode as its third property.
     */
    public synchronized static LOVBean EPAPPRPT() {
        return new LOVBean("EPAPPRPT",
                EpApp.class,
                EPAPPRPT.class,
                new String[]{"appCode", "appName", "appId"});
    }

    /**
     * EpRole with roleId and name.
     */
    public synchronized static LOVBean ROLE() {
        return new LOVBean("ROLE",
                EpRole.class,
                ROLE.class,
                new String[]{"roleId", "name"});
    }

    /**
     * Truckmas with truckId and name.
     */
    public synchronized static LOVBean TRUCKMAS() {
        return new LOVBean("TRUCKMAS",
                Truckmas.class,
                TRUCKMAS.class,
                new String[]{"truckId", "name"});
    }

    /**
     * Drivermas with driverId and name.
     */
    public synchronized static LOVBean DRIVERMAS() {
        return new LOVBean("DRIVERMAS",
                Drivermas.class,
                DRIVERMAS.class,
                new String[]{"driverId", "name"});
    }

    /**
     * EpCity with cityId, name, then stateId and countryId, the ids that STATE and COUNTRY list
     * first.
     */
    public synchronized static LOVBean CITY() {
        return new LOVBean("CITY",
                EpCity.class,
                CITY.class,
                new String[]{"cityId", "name", "stateId", "countryId"});
    }

    /**
     * PosShopMas with shopId, shopName and shoptypeId; SHOPTYPE lists shoptypeId first.
     */
    public synchronized static LOVBean POSSHOP() {
        return new LOVBean("POSSHOP",
                PosShopMas.class,
                POSSHOP.class,
                new String[]{"shopId", "shopName", "shoptypeId"});
    }

    /**
     * Twenty PosShopMasView properties: shopId and shopName, the shoptype id and name pair, then
     * id and name pairs for cat1 to cat8. Each id is directly followed by its name.
     */
    public synchronized static LOVBean POSSHOPVIEW() {
        return new LOVBean("POSSHOPVIEW",
        		PosShopMasView.class,
        		POSSHOPVIEW.class,
                new String[]{
                	"shopId", "shopName",
                	"shoptypeId", "shoptypeName",
                	"cat1Id", "cat1Name",
                	"cat2Id", "cat2Name",
                	"cat3Id", "cat3Name",
                	"cat4Id", "cat4Name",
                	"cat5Id", "cat5Name",
                	"cat6Id", "cat6Name",
                	"cat7Id", "cat7Name",
                	"cat8Id", "cat8Name"});
    }

    /**
     * Same PosShopMasView entity as POSSHOPVIEW but the pairs stop at cat3, giving ten properties.
     */
    public synchronized static LOVBean POSSHOPVIEWFORCAT3() {
        return new LOVBean("POSSHOPVIEWFORCAT3",
        		PosShopMasView.class,
        		POSSHOPVIEWFORCAT3.class,
                new String[]{
                	"shopId", "shopName",
                	"shoptypeId", "shoptypeName",
                	"cat1Id", "cat1Name",
                	"cat2Id", "cat2Name",
                	"cat3Id", "cat3Name"});
    }

    /**
     * PosShopMas with shopId and shopName only, dropping the shoptypeId that POSSHOP carries.
     */
    public synchronized static LOVBean POSSHOP2() {
        return new LOVBean("POSSHOP2",
                PosShopMas.class,
                POSSHOP2.class,
                new String[]{"shopId", "shopName"});
    }

    /**
     * Same PosShopMas pair as POSSHOP2 under a second key.
     */
    public synchronized static LOVBean POSSHOP2ORG() {
        return new LOVBean("POSSHOP2ORG",
                PosShopMas.class,
                POSSHOP2ORG.class,
                new String[]{"shopId", "shopName"});
    }

    /**
     * PosShopMas with shopId and shopName under the "POSSHOP3" key.
     */
    public synchronized static LOVBean POSSHOP3() {
        return new LOVBean("POSSHOP3",
                PosShopMas.class,
                POSSHOP3.class,
                new String[]{"shopId", "shopName"});
    }

    /**
     * PosShopMas with the same two properties and no orgId.
     */
    public synchronized static LOVBean POSSHOPCROSSORG() {
        return new LOVBean("POSSHOPCROSSORG",
                PosShopMas.class,
                POSSHOPCROSSORG.class,
                new String[]{"shopId", "shopName"});
    }

    /**
     * Customer with six properties ending in phone and smsPhone; CUSTOMEREDIT, CUSTOMEREDITB and
     * CUSTOMERORG reuse the array.
     */
    public synchronized static LOVBean CUSTOMER() {
        return new LOVBean("CUSTOMER",
                Customer.class,
                CUSTOMER.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone"});
    }

    /**
     * Same six Customer properties as CUSTOMER.
     */
    public synchronized static LOVBean CUSTOMEREDIT() {
        return new LOVBean("CUSTOMEREDIT",
                Customer.class,
                CUSTOMEREDIT.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone"});
    }

    /**
     * Customer with the CUSTOMER array under the "CUSTOMEREDITB" key.
     */
    public synchronized static LOVBean CUSTOMEREDITB() {
        return new LOVBean("CUSTOMEREDITB",
                Customer.class,
                CUSTOMEREDITB.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone"});
    }

    /**
     * Inserts orgId at index 4, between customercatId and phone, which moves phone and smsPhone
     * one place later. CUSTOMERINORG instead puts orgId last.
     */
    public synchronized static LOVBean CUSTOMERCROSSORG() {
        return new LOVBean("CUSTOMERCROSSORG",
                Customer.class,
                CUSTOMERCROSSORG.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "orgId", "phone", "smsPhone"});
    }

    /**
     * Customer with the six-property CUSTOMER array and no orgId.
     */
    public synchronized static LOVBean CUSTOMERORG() {
        return new LOVBean("CUSTOMERORG",
                Customer.class,
                CUSTOMERORG.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone"});
    }

    /**
     * PosMcCode with mcId and mcName.
     */
    public synchronized static LOVBean POSMCCODE() {
        return new LOVBean("POSMCCODE",
                PosMcCode.class,
                POSMCCODE.class,
                new String[]{"mcId", "mcName"});
    }

    /**
     * Ten PosVipMasOrgView properties: id, name, card and reference fields, two phones, and the
     * birth date split into year, month and day.
     */
    public synchronized static LOVBean POSVIPMAS() {
        return new LOVBean("POSVIPMAS",
                PosVipMasOrgView.class,
                POSVIPMAS.class,
                new String[]{"vipId", "name", "cardNo", "refVipId", "christainName",
                		"vipPhone1", "vipPhone2", "dobYear", "dobMonth", "dobDay"});
    }

    /**
     * Same PosVipMasOrgView entity, keeping only the first five properties of POSVIPMAS.
     */
    public synchronized static LOVBean LIMITPOSVIPMAS() {
        return new LOVBean("LIMITPOSVIPMAS",
        		PosVipMasOrgView.class,
                LIMITPOSVIPMAS.class,
                new String[]{"vipId", "name", "cardNo", "refVipId", "christainName"});
    }
    
    /**
     * Eleven properties: the ten from POSVIPMAS plus birthDate appended after the split dobYear,
     * dobMonth, dobDay fields.
     */
    public synchronized static LOVBean POSVALIDLIMITVIPS() {
    	return new LOVBean("POSVALIDLIMITVIPS",
    			PosVipMasOrgView.class,
    			POSVALIDLIMITVIPS.class,
    			new String[] {
    					"vipId", "name", "cardNo", "refVipId", "christainName",
    					"vipPhone1", "vipPhone2", "dobYear", "dobMonth", "dobDay", "birthDate"
    			});
    }
    
    /**
     * Five PosVipMasOrgView properties with name first and vipId second, the reverse of
     * LIMITPOSVIPMAS's opening pair.
     */
    public synchronized static LOVBean POSVIPNAME() {    	
    	return new LOVBean("POSVIPNAME",
    			PosVipMasOrgView.class,
    			POSVIPNAME.class,
    			new String[] { 
    					"name", "vipId", "cardNo", "refVipId", "christainName"
    	});		
    }
    
    /**
     * Same ten properties in the same order as POSVIPMAS.
     */
    public synchronized static LOVBean POSVIPFROMNAME() {
    	return new LOVBean("POSVIPFROMNAME",
    			PosVipMasOrgView.class,
    			POSVIPFROMNAME.class,
    			new String[] {
    					"vipId", "name", "cardNo", "refVipId", "christainName",
    					"vipPhone1", "vipPhone2", "dobYear", "dobMonth", "dobDay"
    			});
    }

    /**
     * PosVipClass with classId and className.
     */
    public synchronized static LOVBean POSCLASS() {
        return new LOVBean("POSCLASS",
                PosVipClass.class,
                POSCLASS.class,
                new String[]{"classId", "className"});
    }

    /**
     * PosPrintModel with printmodelId and name.
     */
    public synchronized static LOVBean POSPRINTMODEL() {
        return new LOVBean("POSPRINTMODEL",
                PosPrintModel.class,
                POSPRINTMODEL.class,
                new String[]{"printmodelId", "name"});
    }

    /**
     * PosDiscMas with discId, discName and orgId.
     */
    public synchronized static LOVBean POSDISCMAS() {
        return new LOVBean("POSDISCMAS",
        		PosDiscMas.class,
        		POSDISCMAS.class,
                new String[]{"discId", "discName", "orgId"});
    }

    /**
     * Six-argument form: the empty TransformSupport array supplies no converters but is needed to
     * reach the trailing "recKey" argument. LOCROLE does the same with "combinedKey".
     */
    public synchronized static LOVBean POSDISCMASASSIGN() {
        return new LOVBean("POSDISCMASASSIGN",
        		PosDiscMas.class,
        		POSDISCMASASSIGN.class,
                new String[]{"discId", "discName", "orgId"},
                new TransformSupport[]{
                },
                "recKey");
    }

    /**
     * PosReturnMas with returnId and name.
     */
    public synchronized static LOVBean POSRETURNMAS() {
        return new LOVBean("POSRETURNMAS",
                PosReturnMas.class,
                POSRETURNMAS.class,
                new String[]{"returnId", "name"});
    }

    /**
     * Routemas with routeId and description; ROUTEORG repeats it and OROUTEMAS uses the same names
     * on Oroutemas.
     */
    public synchronized static LOVBean ROUTE() {
        return new LOVBean("ROUTE",
                Routemas.class,
                ROUTE.class,
                new String[]{"routeId", "description"});
    }

    /**
     * Fgrtype with fgrtypeId and description.
     */
    public synchronized static LOVBean FGRTYPE() {
        return new LOVBean("FGRTYPE",
                Fgrtype.class,
                FGRTYPE.class,
                new String[]{"fgrtypeId", "description"});
    }

    /**
     * PosPayMethod with pmId, name and currId.
     */
    public synchronized static LOVBean POSPM() {
        return new LOVBean("POSPM",
                PosPayMethod.class,
                POSPM.class,
                new String[]{"pmId", "name", "currId"});
    }


    /**
     * PosPayMethod with pmId and name only; it omits the currId that POSPM lists.
     */
    public synchronized static LOVBean POSPM2() {
        return new LOVBean("POSPM2",
                PosPayMethod.class,
                POSPM.class,
                new String[]{"pmId", "name"});
    }

    /**
     * PosSubPayMethod with subPmId and name; POSSUBPAYSURCHARGE uses the same pair on
     * PosSubPaySurcharge.
     */
    public synchronized static LOVBean POSSUBPAY() {
        return new LOVBean("POSSUBPAY",
                PosSubPayMethod.class,
                POSSUBPAY.class,
                new String[]{"subPmId", "name"});
    }

    /**
     * EpState with stateId, name and countryId.
     */
    public synchronized static LOVBean STATE() {
        return new LOVBean("STATE",
                EpState.class,
                STATE.class,
                new String[]{"stateId", "name", "countryId"});
    }

    /**
     * EpCountry with countryId and name.
     */
    public synchronized static LOVBean COUNTRY() {
        return new LOVBean("COUNTRY",
        		EpCountry.class,
        		COUNTRY.class,
                new String[]{"countryId", "name"});
    }

    /**
     * VipEducation with educationId and name.
     */
    public synchronized static LOVBean EDUCATION() {
        return new LOVBean("EDUCATION",
        		VipEducation.class,
        		EDUCATION.class,
                new String[]{"educationId", "name"});
    }

    /**
     * VipIncome with incomeId and name.
     */
    public synchronized static LOVBean INCOME() {
        return new LOVBean("INCOME",
        		VipIncome.class,
        		INCOME.class,
                new String[]{"incomeId", "name"});
    }

    /**
     * VipMarriage with marriageId and name.
     */
    public synchronized static LOVBean MARRIAGE() {
        return new LOVBean("MARRIAGE",
        		VipMarriage.class,
        		MARRIAGE.class,
                new String[]{"marriageId", "name"});
    }

    /**
     * VipProfession with professionId and name.
     */
    public synchronized static LOVBean PROFESSION() {
        return new LOVBean("PROFESSION",
        		VipProfession.class,
        		PROFESSION.class,
                new String[]{"professionId", "name"});
    }

    /**
     * VipOccupation with occupationId and name.
     */
    public synchronized static LOVBean OCCUPATION() {
        return new LOVBean("OCCUPATION",
        		VipOccupation.class,
        		OCCUPATION.class,
                new String[]{"occupationId", "name"});
    }

    /**
     * VipSource with sourceId and name.
     */
    public synchronized static LOVBean SOURCE() {
        return new LOVBean("SOURCE",
        		VipSource.class,
        		SOURCE.class,
                new String[]{"sourceId", "name"});
    }

    /**
     * VipSelfmas1 with self1Id and name; VIPSELF1 to VIPSELF8 each pair selfNId with name on
     * VipSelfmasN.
     */
    public synchronized static LOVBean VIPSELF1() {
        return new LOVBean("VIPSELF1",
        		VipSelfmas1.class,
        		VIPSELF1.class,
                new String[]{"self1Id", "name"});
    }

    /**
     * VipSelfmas2 with self2Id and name.
     */
    public synchronized static LOVBean VIPSELF2() {
        return new LOVBean("VIPSELF2",
        		VipSelfmas2.class,
        		VIPSELF2.class,
                new String[]{"self2Id", "name"});
    }

    /**
     * VipSelfmas3 with self3Id and name.
     */
    public synchronized static LOVBean VIPSELF3() {
        return new LOVBean("VIPSELF3",
        		VipSelfmas3.class,
        		VIPSELF3.class,
                new String[]{"self3Id", "name"});
    }

    /**
     * VipSelfmas4 with self4Id and name.
     */
    public synchronized static LOVBean VIPSELF4() {
        return new LOVBean("VIPSELF4",
        		VipSelfmas4.class,
        		VIPSELF4.class,
                new String[]{"self4Id", "name"});
    }

    /**
     * VipSelfmas5 with self5Id and name.
     */
    public synchronized static LOVBean VIPSELF5() {
        return new LOVBean("VIPSELF5",
        		VipSelfmas5.class,
        		VIPSELF5.class,
                new String[]{"self5Id", "name"});
    }

    /**
     * VipSelfmas6 with self6Id and name.
     */
    public synchronized static LOVBean VIPSELF6() {
        return new LOVBean("VIPSELF6",
        		VipSelfmas6.class,
        		VIPSELF6.class,
                new String[]{"self6Id", "name"});
    }

    /**
     * VipSelfmas7 with self7Id and name.
     */
    public synchronized static LOVBean VIPSELF7() {
        return new LOVBean("VIPSELF7",
        		VipSelfmas7.class,
        		VIPSELF7.class,
                new String[]{"self7Id", "name"});
    }

    /**
     * VipSelfmas8 with self8Id and name, last of the series.
     */
    public synchronized static LOVBean VIPSELF8() {
        return new LOVBean("VIPSELF8",
        		VipSelfmas8.class,
        		VIPSELF8.class,
                new String[]{"self8Id", "name"});
    }

    /**
     * Voudescmas with name first and vouType second and no id property; VOUTYPE lists vouType
     * first.
     */
    public synchronized static LOVBean VOUDESCMAS() {
        return new LOVBean("VOUDESCMAS",
                Voudescmas.class,
                VOUDESCMAS.class,
                new String[]{"name", "vouType"});
    }

    /**
     * Wfmas with wfId, name and typeId; typeId is the first property of WFTYPE.
     */
    public synchronized static LOVBean WFMAS() {
        return new LOVBean("WFMAS",
                Wfmas.class,
                WFMAS.class,
                new String[]{"wfId", "name", "typeId"});
    }

    /**
     * Crmtitle with titleId and name; the contact beans list titleId third.
     */
    public synchronized static LOVBean CRMTITLE() {
        return new LOVBean("CRMTITLE",
                Crmtitle.class,
                CRMTITLE.class,
                new String[]{"titleId", "name"});
    }

    /**
     * Crmindustry with industryId and name.
     */
    public synchronized static LOVBean CRMINDUSTRY() {
        return new LOVBean("CRMINDUSTRY",
                Crmindustry.class,
                CRMINDUSTRY.class,
                new String[]{"industryId", "name"});
    }

    /**
     * Crmownership with ownershipId and name.
     */
    public synchronized static LOVBean CRMOWNERSHIP() {
        return new LOVBean("CRMOWNERSHIP",
                Crmownership.class,
                CRMOWNERSHIP.class,
                new String[]{"ownershipId", "name"});
    }

    /**
     * Crmleadrating with leadratingId and name.
     */
    public synchronized static LOVBean CRMLEADRATING() {
        return new LOVBean("CRMLEADRATING",
                Crmleadrating.class,
                CRMLEADRATING.class,
                new String[]{"leadratingId", "name"});
    }

    /**
     * Crmleadclose with leadcloseId and name.
     */
    public synchronized static LOVBean CRMLEADCLOSE() {
        return new LOVBean("CRMLEADCLOSE",
                Crmleadclose.class,
                CRMLEADCLOSE.class,
                new String[]{"leadcloseId", "name"});
    }

    /**
     * Crmleadstage with leadstageId and name.
     */
    public synchronized static LOVBean CRMLEADSTAGE() {
        return new LOVBean("CRMLEADSTAGE",
                Crmleadstage.class,
                CRMLEADSTAGE.class,
                new String[]{"leadstageId", "name"});
    }

    /**
     * Crmleadsource with leadsourceId and name.
     */
    public synchronized static LOVBean CRMLEADSOURCE() {
        return new LOVBean("CRMLEADSOURCE",
                Crmleadsource.class,
                CRMLEADSOURCE.class,
                new String[]{"leadsourceId", "name"});
    }

    /**
     * Six Crmopp properties: docId and subject, the custId, custName pair, then prodId and name.
     */
    public synchronized static LOVBean CRMOPP_OL() {
        return new LOVBean("CRMOPP_OL",
                Crmopp.class,
                CRMOPP_OL.class,
                new String[]{"docId", "subject", "custId", "custName", "prodId", "name"});
    }

    /**
     * Crmopptype with opptypeId, name and wfId, the id WFMAS lists first.
     */
    public synchronized static LOVBean CRMOPPTYPE() {
        return new LOVBean("CRMOPPTYPE",
                Crmopptype.class,
                CRMOPPTYPE.class,
                new String[]{"opptypeId", "name", "wfId"});
    }

    /**
     * Crmoppstage with oppstageId and name.
     */
    public synchronized static LOVBean CRMOPPSTAGE() {
        return new LOVBean("CRMOPPSTAGE",
                Crmoppstage.class,
                CRMOPPSTAGE.class,
                new String[]{"oppstageId", "name"});
    }

    /**
     * Crmoppclose with oppcloseId and name.
     */
    public synchronized static LOVBean CRMOPPCLOSE() {
        return new LOVBean("CRMOPPCLOSE",
                Crmoppclose.class,
                CRMOPPCLOSE.class,
                new String[]{"oppcloseId", "name"});
    }

    /**
     * Crmcompetitor with competitorId and name.
     */
    public synchronized static LOVBean CRMCOMPETITOR() {
        return new LOVBean("CRMCOMPETITOR",
                Crmcompetitor.class,
                CRMCOMPETITOR.class,
                new String[]{"competitorId", "name"});
    }

    /**
     * Crmsalesteam with salesteamId and name.
     */
    public synchronized static LOVBean CRMSALESTEAM() {
        return new LOVBean("CRMSALESTEAM",
                Crmsalesteam.class,
                CRMSALESTEAM.class,
                new String[]{"salesteamId", "name"});
    }

    /**
     * Mallexpmas with mallexpId and name.
     */
    public synchronized static LOVBean MALLEXPMAS() {
        return new LOVBean("MALLEXPMAS",
        		Mallexpmas.class,
        		MALLEXPMAS.class,
                new String[]{"mallexpId", "name"});
    }

    /**
     * MallcamGrp with mallgrpId and name.
     */
    public synchronized static LOVBean MALLCAMSTK() {
        return new LOVBean("MALLCAMSTK",
                MallcamGrp.class,
                MALLCAMSTK.class,
                new String[]{"mallgrpId", "name"});
    }

    /**
     * Stktakeplan with six properties: takeId, name, remark, takeType, lockDate, lockUserId.
     */
    public synchronized static LOVBean STKTAKEPLAN() {
        return new LOVBean("STKTAKEPLAN",
                Stktakeplan.class,
                STKTAKEPLAN.class,
                new String[]{"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"});
    }

    /**
     * Same six Stktakeplan properties as STKTAKEPLAN.
     */
    public synchronized static LOVBean STKTAKEPLANALL() {
        return new LOVBean("STKTAKEPLANALL",
                Stktakeplan.class,
                STKTAKEPLANALL.class,
                new String[]{"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"});
    }

    /**
     * Stktakeplan with the STKTAKEPLAN array under the "STKTAKEPLANSTATUS" key.
     */
    public synchronized static LOVBean STKTAKEPLANSTATUS() {
        return new LOVBean("STKTAKEPLANSTATUS",
                Stktakeplan.class,
                STKTAKEPLANSTATUS.class,
                new String[]{"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"});
    }

    /**
     * Fourth Stktakeplan bean with the same six properties.
     */
    public synchronized static LOVBean STKTAKEPLANOFONE() {
        return new LOVBean("STKTAKEPLANOFONE",
                Stktakeplan.class,
                STKTAKEPLANOFONE.class,
                new String[]{"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"});
    }

    /**
     * Assortment with assortmentId and name.
     */
    public synchronized static LOVBean ASSORTMENT() {
        return new LOVBean("ASSORTMENT",
                Assortment.class,
                ASSORTMENT.class,
                new String[]{"assortmentId", "name"});
    }

    /**
     * Leavetype with leavetypeId and name.
     */
    public synchronized static LOVBean LEAVETYPE() {
        return new LOVBean("LEAVETYPE",
                Leavetype.class,
                LEAVETYPE.class,
                new String[]{"leavetypeId", "name"});
    }

    /**
     * Assetmas with assetId and name.
     */
    public synchronized static LOVBean ASSETMAS() {
        return new LOVBean("ASSETMAS",
                Assetmas.class,
                ASSETMAS.class,
                new String[]{"assetId", "name"});
    }

    /**
     * AssetCat with catId and name; the numbered asset categories use cat1Id to cat3Id.
     */
    public synchronized static LOVBean ASSETCAT() {
        return new LOVBean("ASSETCAT",
                AssetCat.class,
                ASSETCAT.class,
                new String[]{"catId", "name"});
    }

    /**
     * AssetCat1 with cat1Id and name.
     */
    public synchronized static LOVBean ASSETCAT1() {
        return new LOVBean("ASSETCAT1",
                AssetCat1.class,
                ASSETCAT1.class,
                new String[]{"cat1Id", "name"});
    }

    /**
     * AssetCat2 with cat2Id and name.
     */
    public synchronized static LOVBean ASSETCAT2() {
        return new LOVBean("ASSETCAT2",
                AssetCat2.class,
                ASSETCAT2.class,
                new String[]{"cat2Id", "name"});
    }

    /**
     * AssetCat3 with cat3Id and name.
     */
    public synchronized static LOVBean ASSETCAT3() {
        return new LOVBean("ASSETCAT3",
                AssetCat3.class,
                ASSETCAT3.class,
                new String[]{"cat3Id", "name"});
    }

    /**
     * AssetEcoCat with ecoId and name.
     */
    public synchronized static LOVBean ASSETECO() {
        return new LOVBean("ASSETECO",
                AssetEcoCat.class,
                ASSETECO.class,
                new String[]{"ecoId", "name"});
    }

    /**
     * AssetLocation with assetLocId and name.
     */
    public synchronized static LOVBean ASSETLOC() {
        return new LOVBean("ASSETLOC",
                AssetLocation.class,
                ASSETLOC.class,
                new String[]{"assetLocId", "name"});
    }

    /**
     * Epbsms with smsId and message, the only bean here listing a message property.
     */
    public synchronized static LOVBean EPBSMS() {
        return new LOVBean("EPBSMS",
                Epbsms.class,
                EPBSMS.class,
                new String[]{"smsId", "message"});
    }

    /**
     * Costmas with costId and description.
     */
    public synchronized static LOVBean COSTMAS() {
        return new LOVBean("COSTMAS",
                Costmas.class,
                COSTMAS.class,
                new String[]{"costId", "description"});
    }

    /**
     * Voutype with vouType first and name second, the reverse of VOUDESCMAS.
     */
    public synchronized static LOVBean VOUTYPE() {
        return new LOVBean("VOUTYPE",
                Voutype.class,
                VOUTYPE.class,
                new String[]{"vouType", "name"});
    }

    /**
     * Mlvsltype with vsltypeId and name.
     */
    public synchronized static LOVBean VSLTYPE() {
        return new LOVBean("VSLTYPE",
                Mlvsltype.class,
                VSLTYPE.class,
                new String[]{"vsltypeId", "name"});
    }

    /**
     * Whowner with whownerId and name; the 3PL view beans list whownerId third.
     */
    public synchronized static LOVBean WHOWNER() {
        return new LOVBean("WHOWNER",
                Whowner.class,
                WHOWNER.class,
                new String[]{"whownerId", "name"});
    }

    /**
     * Whzonemas with whzoneId and name.
     */
    public synchronized static LOVBean WHZONE() {
        return new LOVBean("WHZONE",
                Whzonemas.class,
                WHZONE.class,
                new String[]{"whzoneId", "name"});
    }

    /**
     * Whmas with whId and name.
     */
    public synchronized static LOVBean WHMAS() {
        return new LOVBean("WHMAS",
                Whmas.class,
                WHMAS.class,
                new String[]{"whId", "name"});
    }

    /**
     * Customer3pl with cust3plId and name.
     */
    public synchronized static LOVBean CUSTOMER3PL() {
        return new LOVBean("CUSTOMER3PL",
                Customer3pl.class,
                CUSTOMER3PL.class,
                new String[]{"cust3plId", "name"});
    }

    /**
     * Supplier3pl with supp3plId and name.
     */
    public synchronized static LOVBean SUPPLIER3PL() {
        return new LOVBean("SUPPLIER3PL",
                Supplier3pl.class,
                SUPPLIER3PL.class,
                new String[]{"supp3plId", "name"});
    }

    /**
     * Appends whownerId to CUSTOMER3PL's pair on the same Customer3pl class.
     */
    public synchronized static LOVBean CUSTOMER3PLVIEW() {
        return new LOVBean("CUSTOMER3PLVIEW",
        		Customer3pl.class,
                CUSTOMER3PLVIEW.class,
                new String[]{"cust3plId", "name", "whownerId"});
    }

    /**
     * Appends whownerId to SUPPLIER3PL's pair on the same Supplier3pl class.
     */
    public synchronized static LOVBean SUPPLIER3PLVIEW() {
        return new LOVBean("SUPPLIER3PLVIEW",
        		Supplier3pl.class,
                SUPPLIER3PLVIEW.class,
                new String[]{"supp3plId", "name", "whownerId"});
    }

    /**
     * Whmove with whmoveId and name.
     */
    public synchronized static LOVBean WHMOVE() {
        return new LOVBean("WHMOVE",
        		Whmove.class,
        		WHMOVE.class,
                new String[]{"whmoveId", "name"});
    }

    /**
     * Charge3pl with chargeId and name.
     */
    public synchronized static LOVBean CHARGE3PL() {
        return new LOVBean("CHARGE3PL",
        		Charge3pl.class,
        		CHARGE3PL.class,
                new String[]{"chargeId", "name"});
    }

    /**
     * Whbinmas with whbinId, whzoneId, whId and the brow, bcolumn, blevel triple, and no name
     * property.
     */
    public synchronized static LOVBean WHBINMAS() {
        return new LOVBean("WHBINMAS",
                Whbinmas.class,
                WHBINMAS.class,
                new String[]{"whbinId", "whzoneId", "whId", "brow", "bcolumn", "blevel"});
    }

    /**
     * Whbintype with bintypeId and name.
     */
    public synchronized static LOVBean WHBINTYPE() {
        return new LOVBean("WHBINTYPE",
                Whbintype.class,
                WHBINTYPE.class,
                new String[]{"bintypeId", "name"});
    }

    /**
     * Mlchg with chgId and name.
     */
    public synchronized static LOVBean MLCHG() {
        return new LOVBean("MLCHG",
                Mlchg.class,
                MLCHG.class,
                new String[]{"chgId", "name"});
    }

    /**
     * Csmas with csId, name, csFlg, nameLang; csFlg sits between name and nameLang.
     */
    public synchronized static LOVBean CSMAS() {
        return new LOVBean("CSMAS",
                Csmas.class,
                CSMAS.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Same four Csmas properties as CSMAS, with its own class literal CSMAS2.
     */
    public synchronized static LOVBean CSMAS2() {
        return new LOVBean("CSMAS",
                Csmas.class,
                CSMAS2.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Csaccmas with the same four property names as CSMAS.
     */
    public synchronized static LOVBean CSACCMAS() {
        return new LOVBean("CSACCMAS",
                Csaccmas.class,
                CSACCMAS.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Same Csaccmas properties as CSACCMAS under a second key.
     */
    public synchronized static LOVBean CSACCMAS2() {
        return new LOVBean("CSACCMAS2",
                Csaccmas.class,
                CSACCMAS2.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Csaccmas four-property descriptor under the "CSACCMASNOCONT" key.
     */
    public synchronized static LOVBean CSACCMASNOCONT() {
        return new LOVBean("CSACCMASNOCONT",
                Csaccmas.class,
                CSACCMASNOCONT.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Csaccmas with the standard four properties under the "CSACCMASDRCRTYPE" key.
     */
    public synchronized static LOVBean CSACCMASDRCRTYPE() {
        return new LOVBean("CSACCMASDRCRTYPE",
                Csaccmas.class,
                CSACCMASDRCRTYPE.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Csaccmas with the same four properties under the "CSACCMASCRTYPE" key.
     */
    public synchronized static LOVBean CSACCMASCRTYPE() {
        return new LOVBean("CSACCMASCRTYPE",
                Csaccmas.class,
                CSACCMASCRTYPE.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Second numbered CRTYPE variant, identical in entity and properties.
     */
    public synchronized static LOVBean CSACCMASCRTYPE2() {
        return new LOVBean("CSACCMASCRTYPE2",
                Csaccmas.class,
                CSACCMASCRTYPE2.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Third numbered CRTYPE variant over Csaccmas.
     */
    public synchronized static LOVBean CSACCMASCRTYPE3() {
        return new LOVBean("CSACCMASCRTYPE3",
                Csaccmas.class,
                CSACCMASCRTYPE3.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Csaccmas under the "CSACCMASDRTYPE" key with the same four properties.
     */
    public synchronized static LOVBean CSACCMASDRTYPE() {
        return new LOVBean("CSACCMASDRTYPE",
                Csaccmas.class,
                CSACCMASDRTYPE.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Second numbered DRTYPE variant.
     */
    public synchronized static LOVBean CSACCMASDRTYPE2() {
        return new LOVBean("CSACCMASDRTYPE2",
                Csaccmas.class,
                CSACCMASDRTYPE2.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Third numbered DRTYPE variant over Csaccmas.
     */
    public synchronized static LOVBean CSACCMASDRTYPE3() {
        return new LOVBean("CSACCMASDRTYPE3",
                Csaccmas.class,
                CSACCMASDRTYPE3.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Uses Csaccmas, not Csmas, despite the key, with the same four properties.
     */
    public synchronized static LOVBean CSVIPMAS() {
        return new LOVBean("CSVIPMAS",
        		Csaccmas.class,
        		CSVIPMAS.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Csmas with csId, name, csFlg, nameLang.
     */
    public synchronized static LOVBean CSMASSTORETYPE() {
        return new LOVBean("CSMASSTORETYPE",
        		Csmas.class,
        		CSMASSTORETYPE.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * Shiftmas with shiftId and description.
     */
    public synchronized static LOVBean SHIFTMAS() {
        return new LOVBean("SHIFTMAS",
                Shiftmas.class,
                SHIFTMAS.class,
                new String[]{"shiftId", "description"});
    }

    /**
     * Claimmas with claimId, name and remark.
     */
    public synchronized static LOVBean CLAIMMAS() {
        return new LOVBean("CLAIMMAS",
                Claimmas.class,
                CLAIMMAS.class,
                new String[]{"claimId", "name", "remark"});
    }

    /**
     * Crewmas with crewId and description.
     */
    public synchronized static LOVBean CREWMAS() {
        return new LOVBean("CREWMAS",
                Crewmas.class,
                CREWMAS.class,
                new String[]{"crewId", "description"});
    }

    /**
     * Equipmentmas with equipmentId and description.
     */
    public synchronized static LOVBean EQUIPMENT() {
        return new LOVBean("EQUIPMENT",
                Equipmentmas.class,
                EQUIPMENT.class,
                new String[]{"equipmentId", "description"});
    }

    /**
     * Resourcemas with resourceId and description.
     */
    public synchronized static LOVBean RESOURCE() {
        return new LOVBean("RESOURCE",
                Resourcemas.class,
                RESOURCE.class,
                new String[]{"resourceId", "description"});
    }

    /**
     * Optmas with optId, description and remark; WOOPT_OL uses the same class without remark.
     */
    public synchronized static LOVBean OPTMAS() {
        return new LOVBean("OPTMAS",
                Optmas.class,
                OPTMAS.class,
                new String[]{"optId", "description", "remark"});
    }

    /**
     * Ooptmas with optId and description.
     */
    public synchronized static LOVBean OOPTMAS() {
        return new LOVBean("OOPTMAS",
                Ooptmas.class,
                OOPTMAS.class,
                new String[]{"optId", "description"});
    }

    /**
     * Opromas with processId and description; QCPROCESS lists processId with name instead.
     */
    public synchronized static LOVBean OPROMAS() {
        return new LOVBean("OPROMAS",
                Opromas.class,
                OPROMAS.class,
                new String[]{"processId", "description"});
    }

    /**
     * Oroutemas with routeId and description, the same names ROUTE uses on Routemas.
     */
    public synchronized static LOVBean OROUTEMAS() {
        return new LOVBean("OROUTEMAS",
                Oroutemas.class,
                OROUTEMAS.class,
                new String[]{"routeId", "description"});
    }

    /**
     * Woopt with optId and description.
     */
    public synchronized static LOVBean WOOPT() {
        return new LOVBean("WOOPT",
                Woopt.class,
                WOOPT.class,
                new String[]{"optId", "description"});
    }

    /**
     * Same Woopt pair as WOOPT under a second key.
     */
    public synchronized static LOVBean WOOPT2() {
        return new LOVBean("WOOPT2",
                Woopt.class,
                WOOPT2.class,
                new String[]{"optId", "description"});
    }

    /**
     * Uses Optmas rather than Woopt and lists only optId and description, leaving out OPTMAS's
     * remark.
     */
    public synchronized static LOVBean WOOPT_OL() {
        return new LOVBean("WOOPT_OL",
                Optmas.class,
                WOOPT_OL.class,
                new String[]{"optId", "description"});
    }

    /**
     * Woopt with the WOOPT pair under the "WOOPT2_OL" key.
     */
    public synchronized static LOVBean WOOPT2_OL() {
        return new LOVBean("WOOPT2_OL",
                Woopt.class,
                WOOPT2_OL.class,
                new String[]{"optId", "description"});
    }

    /**
     * Matouttype with matouttypeId and description.
     */
    public synchronized static LOVBean MATOUTTYPE() {
        return new LOVBean("MATOUTTYPE",
                Matouttype.class,
                MATOUTTYPE.class,
                new String[]{"matouttypeId", "description"});
    }

    /**
     * Matintype with matintypeId and description.
     */
    public synchronized static LOVBean MATINTYPE() {
        return new LOVBean("MATINTYPE",
                Matintype.class,
                MATINTYPE.class,
                new String[]{"matintypeId", "description"});
    }

    /**
     * Valarea with valareaId and name.
     */
    public synchronized static LOVBean VALAREA() {
        return new LOVBean("VALAREA",
        		Valarea.class,
        		VALAREA.class,
                new String[]{"valareaId", "name"});
    }

    /**
     * Crmlead with docId, subject, description and companyName.
     */
    public synchronized static LOVBean CRMLEAD() {
        return new LOVBean("CRMLEAD",
                Crmlead.class,
                CRMLEAD.class,
                new String[]{"docId", "subject", "description", "companyName"});
    }

	/**
	 * Epbmas with epbId and name.
	 */
	public synchronized static LOVBean EPB() {
        return new LOVBean("EPB",
                Epbmas.class,
                EPB.class,
                new String[]{"epbId", "name"});
    }

    /**
     * Bankmas with bankId and name; BANKMASACC and BANKMASSURCHARGE list bankId later in their
     * arrays.
     */
    public synchronized static LOVBean BANKMAS() {
        return new LOVBean(
        		"BANKMAS",
        		Bankmas.class,
        		BANKMAS.class,
        		new String[]{"bankId", "name"});
    }

    /**
     * EpAddrtype with addrId and name.
     */
    public synchronized static LOVBean ADDRTYPE() {
        return new LOVBean("ADDRTYPE",
        		EpAddrtype.class,
        		ADDRTYPE.class,
                new String[]{"addrId", "name"});
    }

    /**
     * BankmasSub with subBankId and name.
     */
    public synchronized static LOVBean BANKMASSUB() {
        return new LOVBean("BANKMASSUB",
        		BankmasSub.class,
        		BANKMASSUB.class,
                new String[]{"subBankId", "name"});
    }

    /**
     * Same BankmasSub pair as BANKMASSUB under a second key.
     */
    public synchronized static LOVBean BANKMASSUBCHK() {
        return new LOVBean("BANKMASSUBCHK",
        		BankmasSub.class,
        		BANKMASSUBCHK.class,
                new String[]{"subBankId", "name"});
    }

    /**
     * Builds the "QC" bean over Qc with qcId and name.
     */
    public synchronized static LOVBean QC() {
        return new LOVBean("QC",
                Qc.class,
                QC.class,
                new String[]{"qcId", "name"});
    }

    /**
     * Same Qc pair as QC under the "QCORG" key.
     */
    public synchronized static LOVBean QCORG() {
        return new LOVBean("QCORG",
                Qc.class,
                QCORG.class,
                new String[]{"qcId", "name"});
    }

    /**
     * Qcfault with faultId and name.
     */
    public synchronized static LOVBean QCFAULT() {
        return new LOVBean("QCFAULT",
                Qcfault.class,
                QCFAULT.class,
                new String[]{"faultId", "name"});
    }

    /**
     * Qcprocess with processId and name.
     */
    public synchronized static LOVBean QCPROCESS() {
        return new LOVBean("QCPROCESS",
                Qcprocess.class,
                QCPROCESS.class,
                new String[]{"processId", "name"});
    }

    /**
     * Stkmassale with stkmassaleId and name.
     */
    public synchronized static LOVBean STKMASSALE() {
        return new LOVBean("STKMASSALE",
                Stkmassale.class,
                STKMASSALE.class,
                new String[]{"stkmassaleId", "name"});
    }

    /**
     * Stkmaspur with stkmaspurId and name.
     */
    public synchronized static LOVBean STKMASPUR() {
        return new LOVBean("STKMASPUR",
                Stkmaspur.class,
                STKMASPUR.class,
                new String[]{"stkmaspurId", "name"});
    }

    /**
     * Whpackage with whpackageId and name.
     */
    public synchronized static LOVBean WHPACKAGE() {
        return new LOVBean("WHPACKAGE",
                Whpackage.class,
                WHPACKAGE.class,
                new String[]{"whpackageId", "name"});
    }

    /**
     * Whpacktype with whpacktypeId and name.
     */
    public synchronized static LOVBean WHPACKTYPE() {
        return new LOVBean("WHPACKTYPE",
                Whpacktype.class,
                WHPACKTYPE.class,
                new String[]{"whpacktypeId", "name"});
    }

    /**
     * Invattrrefmas with the same ref, type names as INVREFMAS but without a converter and without
     * the trailing comma.
     */
    public synchronized static LOVBean INVATTRREFMAS() {
        return new LOVBean("INVATTRREFMAS",
                Invattrrefmas.class,
                INVATTRREFMAS.class,
                new String[]{"ref", "type"});
    }

    /**
     * InvSegmas with segId and name, matching ARAPSEGMAS's pair.
     */
    public synchronized static LOVBean INVSEGMAS() {
        return new LOVBean("INVSEGMAS",
                InvSegmas.class,
                INVSEGMAS.class,
                new String[]{"segId", "name"});
    }

    /**
     * Stkgl with stkglId and name; STKGLORG repeats it.
     */
    public synchronized static LOVBean STKGL() {
        return new LOVBean(
        		"STKGL",
        		Stkgl.class,
        		STKGL.class,
        		new String[]{"stkglId", "name"});
    }

    /**
     * Pptype with pptypeId and name.
     */
    public synchronized static LOVBean PPTYPE() {
        return new LOVBean(
        		"PPTYPE",
        		Pptype.class,
        		PPTYPE.class,
        		new String[]{"pptypeId", "name"});
    }

    /**
     * Vipcard with cardNo first, then usedShopId, vipId and name.
     */
    public synchronized static LOVBean PPNEWCARD_OL() {
        return new LOVBean(
        		"PPNEWCARD_OL",
        		Vipcard.class,
        		PPNEWCARD_OL.class,
        		new String[]{"cardNo", "usedShopId", "vipId", "name"});
    }

    /**
     * Prodmas with prodId, name, model, uomId; CRMOPP_OL lists prodId fifth.
     */
    public synchronized static LOVBean PRODMAS() {
        return new LOVBean("PRODMAS",
                Prodmas.class,
                PRODMAS.class,
                new String[]{"prodId", "name", "model", "uomId"});
    }

	/** MARINE ***/
    public synchronized static LOVBean MLOWNER() {
        // Mlowner with mlownerId and name; the six Mlowner beans all share this two-property
        // array.
        return new LOVBean("MLOWNER",
        		Mlowner.class,
        		MLOWNER.class,
        		new String[]{"mlownerId", "name"});
    }

	/**
	 * Same Mlowner pair as MLOWNER under the "MLOWNER2" key.
	 */
	public synchronized static LOVBean MLOWNER2() {
        return new LOVBean("MLOWNER2",
        		Mlowner.class,
        		MLOWNER2.class,
        		new String[]{"mlownerId", "name"});
    }

	/**
	 * Mlowner with mlownerId and name under the "MLOWNERCUST" key.
	 */
	public synchronized static LOVBean MLOWNERCUST() {
        return new LOVBean("MLOWNERCUST",
        		Mlowner.class,
        		MLOWNERCUST.class,
        		new String[]{"mlownerId", "name"});
    }

	/**
	 * Mlowner with the same pair under the "MLOWNERSUPP" key.
	 */
	public synchronized static LOVBean MLOWNERSUPP() {
        return new LOVBean("MLOWNERSUPP",
        		Mlowner.class,
        		MLOWNERSUPP.class,
        		new String[]{"mlownerId", "name"});
    }

	/**
	 * Mlowner with the same pair under the "MLOWNERAGENT" key.
	 */
	public synchronized static LOVBean MLOWNERAGENT() {
        return new LOVBean("MLOWNERAGENT",
        		Mlowner.class,
        		MLOWNERAGENT.class,
        		new String[]{"mlownerId", "name"});
    }

	/**
	 * Mlowner with the same pair; MLVESSEL lists mlownerId third.
	 */
	public synchronized static LOVBean MLOWNERFORVSL() {
        return new LOVBean("MLOWNERFORVSL",
        		Mlowner.class,
        		MLOWNERFORVSL.class,
        		new String[]{"mlownerId", "name"});
    }

    /**
     * Mlloc with mllocId and name.
     */
    public synchronized static LOVBean MLLOC() {
        return new LOVBean("MLLOC",
                Mlloc.class,
                MLLOC.class,
                new String[]{"mllocId", "name"});
    }

	/** ACCOUNT ***/
    public synchronized static LOVBean INVMOVEGRP() {
        // Invmovegrp with invmovegrpId and name.
        return new LOVBean("INVMOVEGRP",
                Invmovegrp.class,
                INVMOVEGRP.class,
                new String[]{"invmovegrpId", "name"});
    }

    /**
     * Glaccgroup with glaccgroupId, name and accType; the Accmas beans list glaccgroupId third.
     */
    public synchronized static LOVBean GLACCGROUP() {
        return new LOVBean("GLACCGROUP",
                Glaccgroup.class,
                GLACCGROUP.class,
                new String[]{"glaccgroupId", "name", "accType"});
    }

    /**
     * Accmas with the ACCMAS array under the "ACCMASBANK" key.
     */
    public synchronized static LOVBean ACCMASBANK() {
        return new LOVBean(
        		"ACCMASBANK",
        		Accmas.class,
        		ACCMASBANK.class,
        		new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Same Accmas properties as ACCMASBANK.
     */
    public synchronized static LOVBean ACCMASBANKALL() {
        return new LOVBean("ACCMASBANKALL",
        		Accmas.class,
        		ACCMASBANKALL.class,
        		new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Accmas with accId, accName, glaccgroupId under the "ACCMASBANKSUB" key.
     */
    public synchronized static LOVBean ACCMASBANKSUB() {
        return new LOVBean("ACCMASBANKSUB",
        		Accmas.class,
        		ACCMASBANKSUB.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Accmas with the same three properties under the "ACCMASBANKFORDOC" key.
     */
    public synchronized static LOVBean ACCMASBANKFORDOC() {
        return new LOVBean("ACCMASBANKFORDOC",
        		Accmas.class,
        		ACCMASBANKFORDOC.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Accmas with the same three properties under the "ACCMASSUM" key.
     */
    public synchronized static LOVBean ACCMASSUM() {
        return new LOVBean("ACCMASSUM",
        		Accmas.class,
        		ACCMASSUM.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Acccat1 with cat1Id and name.
     */
    public synchronized static LOVBean ACCCAT1() {
        return new LOVBean("ACCCAT1",
                Acccat1.class,
                ACCCAT1.class,
                new String[]{"cat1Id", "name"});
    }

    /**
     * Acccat2 with cat2Id and name and no parent id.
     */
    public synchronized static LOVBean ACCCAT2() {
        return new LOVBean("ACCCAT2",
                Acccat2.class,
                ACCCAT2.class,
                new String[]{"cat2Id", "name"});
    }

    /**
     * Acccat3 with cat3Id and name.
     */
    public synchronized static LOVBean ACCCAT3() {
        return new LOVBean("ACCCAT3",
                Acccat3.class,
                ACCCAT3.class,
                new String[]{"cat3Id", "name"});
    }

    /**** POS ****/
    public synchronized static LOVBean SHOPTYPE() {
        // PosShoptypeMas with shoptypeId and name; POSSHOP lists shoptypeId third.
        return new LOVBean("SHOPTYPE",
                PosShoptypeMas.class,
                SHOPTYPE.class,
                new String[]{"shoptypeId", "name"});
    }

    /**
     * PosShopZone with zoneId and name.
     */
    public synchronized static LOVBean SHOPZONE() {
        return new LOVBean("SHOPZONE",
                PosShopZone.class,
                SHOPZONE.class,
                new String[]{"zoneId", "name"});
    }

    /** Workflow ***/
    public synchronized static LOVBean WFEVENT() {
        // Wfevent with eventId and name.
        return new LOVBean("WFEVENT",
                Wfevent.class,
                WFEVENT.class,
                new String[]{"eventId", "name"});
    }

    /**
     * Wffunc with funcId and name; WFNODE and WFTASK list funcId third.
     */
    public synchronized static LOVBean WFFUNC() {
        return new LOVBean("WFFUNC",
                Wffunc.class,
                WFFUNC.class,
                new String[]{"funcId", "name"});
    }

    /**
     * Wfnode with five properties ending in the leadTime, leadTimeUom pair.
     */
    public synchronized static LOVBean WFNODE() {
        return new LOVBean("WFNODE",
                Wfnode.class,
                WFNODE.class,
                new String[]{"nodeId", "name", "funcId", "leadTime", "leadTimeUom"});
    }

    /**
     * Wftask with the same tail as WFNODE: funcId, leadTime, leadTimeUom.
     */
    public synchronized static LOVBean WFTASK() {
        return new LOVBean("WFTASK",
                Wftask.class,
                WFTASK.class,
                new String[]{"taskId", "name", "funcId", "leadTime", "leadTimeUom"});
    }
    
    /**
     * Wfteam with teamId, name and termUserId.
     */
    public synchronized static LOVBean WFTEAM() {
        return new LOVBean("WFTEAM",
                Wfteam.class,
                WFTEAM.class,
                new String[]{"teamId", "name", "termUserId"});
    }

    /**
     * Wftype with typeId and name.
     */
    public synchronized static LOVBean WFTYPE() {
        return new LOVBean("WFTYPE",
                Wftype.class,
                WFTYPE.class,
                new String[]{"typeId", "name"});
    }

    /**
     * Single-property EpSynTable descriptor listing only tableName.
     */
    public synchronized static LOVBean EPTABLE() {
        return new LOVBean("EPTABLE",
                EpSynTable.class,
                EPTABLE.class,
                new String[]{"tableName"});
    }

    /**
     * Epbexgtab with only tableName, despite the COL in the key.
     */
    public synchronized static LOVBean EPBEXGTABCOL() {
        return new LOVBean("EPBEXGTABCOL",
                Epbexgtab.class,
                EPBEXGTABCOL.class,
                new String[]{"tableName"});
    }

    /**
     * Epbexgtabcol with colName first and tableName second.
     */
    public synchronized static LOVBean EPBEXGTABCOLNAME() {
        return new LOVBean("EPBEXGTABCOLNAME",
        		Epbexgtabcol.class,
        		EPBEXGTABCOLNAME.class,
        		new String[]{"colName", "tableName"});
    }

    /**
     * Crmactivity with activityId and name.
     */
    public synchronized static LOVBean CRMACTIVITY() {
        return new LOVBean("CRMACTIVITY",
                Crmactivity.class,
                CRMACTIVITY.class,
                new String[]{"activityId", "name"});
    }

    /**
     * Crmsubject with subjectId and name.
     */
    public synchronized static LOVBean CRMSUBJECT() {
        return new LOVBean("CRMSUBJECT",
                Crmsubject.class,
                CRMSUBJECT.class,
                new String[]{"subjectId", "name"});
    }

    /**
     * Dashboardsubject with subjectId, name and sortNum.
     */
    public synchronized static LOVBean DASHBOARDSUBJECT() {
        return new LOVBean("DASHBOARDSUBJECT",
                Dashboardsubject.class,
                DASHBOARDSUBJECT.class,
                new String[]{"subjectId", "name", "sortNum"});
    }

    /**
     * Csrtype with csrtypeId and name.
     */
    public synchronized static LOVBean CSRTYPE() {
        return new LOVBean("CSRTYPE",
                Csrtype.class,
                CSRTYPE.class,
                new String[]{"csrtypeId", "name"});
    }

    /**
     * Csrclaim with csrclaimId and name.
     */
    public synchronized static LOVBean CSRCLAIM() {
        return new LOVBean("CSRCLAIM",
                Csrclaim.class,
                CSRCLAIM.class,
                new String[]{"csrclaimId", "name"});
    }

    /**
     * Csrclose with csrcloseId and name.
     */
    public synchronized static LOVBean CSRCLOSE() {
        return new LOVBean("CSRCLOSE",
                Csrclose.class,
                CSRCLOSE.class,
                new String[]{"csrcloseId", "name"});
    }

    /**
     * Csrrate with csrrateId and name.
     */
    public synchronized static LOVBean CSRRATE() {
        return new LOVBean("CSRRATE",
                Csrrate.class,
                CSRRATE.class,
                new String[]{"csrrateId", "name"});
    }

    /**
     * Csractivity with csractivityId and name.
     */
    public synchronized static LOVBean CSRACTIVITY() {
        return new LOVBean("CSRACTIVITY",
                Csractivity.class,
                CSRACTIVITY.class,
                new String[]{"csractivityId", "name"});
    }

    /**
     * Shopcat1 with cat1Id and name; SHOPCAT1 to SHOPCAT8 carry no parent id, unlike STKCAT2 to
     * STKCAT8.
     */
    public synchronized static LOVBean SHOPCAT1() {
        return new LOVBean("SHOPCAT1",
                Shopcat1.class,
                SHOPCAT1.class,
                new String[]{"cat1Id", "name"});
    }

    /**
     * Shopcat2 with cat2Id and name.
     */
    public synchronized static LOVBean SHOPCAT2() {
        return new LOVBean("SHOPCAT2",
                Shopcat2.class,
                SHOPCAT2.class,
                new String[]{"cat2Id", "name"});
    }

    /**
     * Shopcat3 with cat3Id and name.
     */
    public synchronized static LOVBean SHOPCAT3() {
        return new LOVBean("SHOPCAT3",
                Shopcat3.class,
                SHOPCAT3.class,
                new String[]{"cat3Id", "name"});
    }

    /**
     * Shopcat4 with cat4Id and name.
     */
    public synchronized static LOVBean SHOPCAT4() {
        return new LOVBean("SHOPCAT4",
                Shopcat4.class,
                SHOPCAT4.class,
                new String[]{"cat4Id", "name"});
    }

    /**
     * Shopcat5 with cat5Id and name.
     */
    public synchronized static LOVBean SHOPCAT5() {
        return new LOVBean("SHOPCAT5",
                Shopcat5.class,
                SHOPCAT5.class,
                new String[]{"cat5Id", "name"});
    }

    /**
     * Shopcat6 with cat6Id and name.
     */
    public synchronized static LOVBean SHOPCAT6() {
        return new LOVBean("SHOPCAT6",
                Shopcat6.class,
                SHOPCAT6.class,
                new String[]{"cat6Id", "name"});
    }

    /**
     * Shopcat7 with cat7Id and name.
     */
    public synchronized static LOVBean SHOPCAT7() {
        return new LOVBean("SHOPCAT7",
                Shopcat7.class,
                SHOPCAT7.class,
                new String[]{"cat7Id", "name"});
    }

    /**
     * Shopcat8 with cat8Id and name.
     */
    public synchronized static LOVBean SHOPCAT8() {
        return new LOVBean("SHOPCAT8",
                Shopcat8.class,
                SHOPCAT8.class,
                new String[]{"cat8Id", "name"});
    }

    /**
     * Same Shopcat1 pair as SHOPCAT1 under a second key.
     */
    public synchronized static LOVBean SHOPCAT1CROSSORG() {
        return new LOVBean("SHOPCAT1CROSSORG",
                Shopcat1.class,
                SHOPCAT1CROSSORG.class,
                new String[]{"cat1Id", "name"});
    }

    /**
     * Same Shopcat2 pair under a second key.
     */
    public synchronized static LOVBean SHOPCAT2CROSSORG() {
        return new LOVBean("SHOPCAT2CROSSORG",
                Shopcat2.class,
                SHOPCAT2CROSSORG.class,
                new String[]{"cat2Id", "name"});
    }

    /**
     * Same Shopcat3 pair under a second key.
     */
    public synchronized static LOVBean SHOPCAT3CROSSORG() {
        return new LOVBean("SHOPCAT3CROSSORG",
                Shopcat3.class,
                SHOPCAT3CROSSORG.class,
                new String[]{"cat3Id", "name"});
    }

    /**
     * Same Shopcat4 pair under a second key.
     */
    public synchronized static LOVBean SHOPCAT4CROSSORG() {
        return new LOVBean("SHOPCAT4CROSSORG",
                Shopcat4.class,
                SHOPCAT4CROSSORG.class,
                new String[]{"cat4Id", "name"});
    }

    /**
     * Same Shopcat5 pair under a second key.
     */
    public synchronized static LOVBean SHOPCAT5CROSSORG() {
        return new LOVBean("SHOPCAT5CROSSORG",
                Shopcat5.class,
                SHOPCAT5CROSSORG.class,
                new String[]{"cat5Id", "name"});
    }

    /**
     * Same Shopcat6 pair under a second key.
     */
    public synchronized static LOVBean SHOPCAT6CROSSORG() {
        return new LOVBean("SHOPCAT6CROSSORG",
                Shopcat6.class,
                SHOPCAT6CROSSORG.class,
                new String[]{"cat6Id", "name"});
    }

    /**
     * Same Shopcat7 pair under a second key.
     */
    public synchronized static LOVBean SHOPCAT7CROSSORG() {
        return new LOVBean("SHOPCAT7CROSSORG",
                Shopcat7.class,
                SHOPCAT7CROSSORG.class,
                new String[]{"cat7Id", "name"});
    }

    /**
     * Same Shopcat8 pair, last of the CROSSORG series.
     */
    public synchronized static LOVBean SHOPCAT8CROSSORG() {
        return new LOVBean("SHOPCAT8CROSSORG",
                Shopcat8.class,
                SHOPCAT8CROSSORG.class,
                new String[]{"cat8Id", "name"});
    }

    /**
     * Jobtype with jobtypeId and name.
     */
    public synchronized static LOVBean JOBTYPE() {
        return new LOVBean("JOBTYPE",
        		Jobtype.class,
        		JOBTYPE.class,
                new String[]{"jobtypeId", "name"});
    }

    /* delivery start */
    
    public synchronized static LOVBean MTMAS() {
    	// MtMap with mapId and mapName.
    	return new LOVBean("MTMAS",
    			MtMap.class,
    			MTMAS.class,
    			new String[] {"mapId", "mapName"});    		
    }
    
    /**
     * Deliveryzone with dlyZoneId and name, despite the TIMESLOT in the key; TIMESLOT lists
     * dlyZoneId third.
     */
    public synchronized static LOVBean DLYTIMESLOT() {    	
    	return new LOVBean("DLYTIMESLOT",
    			Deliveryzone.class,
    			DLYTIMESLOT.class,
    			new String[] {"dlyZoneId", "name"});
    }
    
    
    /**
     * EpConstructor with constructorId and name; the method name CONSTRUCTOR is an ordinary
     * identifier, not a Java constructor.
     */
    public synchronized static LOVBean CONSTRUCTOR(){    	
    	return new LOVBean("CONSTRUCTOR",
        		EpConstructor.class,
        		CONSTRUCTOR.class,
        		new String[] {"constructorId", "name"});    	
    } 

    /**
     * EpUserGroup with userGroupId and name.
     */
    public synchronized static LOVBean USERGRP(){
    	return new LOVBean("USERGRP",
        		EpUserGroup.class,
        		USERGRP.class,
        		new String[] {"userGroupId", "name"});
    
    }

    /* delivery end */    
    
    public synchronized static LOVBean CONSTRUCTORORG() {    	
    	// Same EpConstructor pair as CONSTRUCTOR under the "CONSTRUCTORORG" key.
    	return new LOVBean("CONSTRUCTORORG",
    			EpConstructor.class,
    			CONSTRUCTORORG.class,
    			new String[] {"constructorId", "name"});
    	
    }

    /**
     * Bommas with stkId, name, model, uomId; KITMAS lists the same four on Kitmas.
     */
    public synchronized static LOVBean BOMMAS() {
    	return new LOVBean("BOMMAS",
    			Bommas.class,
    			BOMMAS.class,
    			new String[] {"stkId", "name", "model", "uomId"});
    }

    /**
     * Bommat with matNo first, then stkId and stkIdMat.
     */
    public synchronized static LOVBean BOMMATNO() {
    	return new LOVBean("BOMMATNO",
    			Bommat.class,
    			BOMMATNO.class,
    			new String[] {"matNo", "stkId", "stkIdMat"});
    }

    /**
     * Wotype with wotypeId and description.
     */
    public synchronized static LOVBean WOTYPE() {
    	return new LOVBean("WOTYPE",
    			Wotype.class,
    			WOTYPE.class,
    			new String[] {"wotypeId", "description"});
    }
    
    /**
     * Accmas with the ACCMAS array under the "ACCMASALLORG" key.
     */
    public synchronized static LOVBean ACCMASALLORG(){
    	return new LOVBean("ACCMASALLORG",
    			Accmas.class,
    			ACCMASALLORG.class,
    			new String[] {"accId", "accName", "glaccgroupId"});
    }
    
    /**
     * EpDept with deptId, name, deptName and no orgId.
     */
    public synchronized static LOVBean DEPTORG() {
    	return new LOVBean("DEPTORG",
    			EpDept.class,
    			DEPTORG.class,
    			new String[] {"deptId", "name", "deptName"});
    }
    
    /**
     * Same three EpDept properties under the "DEPTFROMORG" key.
     */
    public synchronized static LOVBean DEPTFROMORG() {
    	return new LOVBean("DEPTFROMORG",
    			EpDept.class,
    			DEPTFROMORG.class,
    			new String[] {"deptId", "name", "deptName"});
    }
    
    /**
     * Same three EpDept properties under the "DEPTTOORG" key.
     */
    public synchronized static LOVBean DEPTTOORG() {
    	return new LOVBean("DEPTTOORG",
    			EpDept.class,
    			DEPTTOORG.class,
    			new String[] {"deptId", "name", "deptName"});
    }
    
    /**
     * Same Stkgl pair as STKGL under a second key.
     */
    public synchronized static LOVBean STKGLORG() {
    	return new LOVBean(
    			"STKGLORG",
    			Stkgl.class,
    			STKGLORG.class,
    			new String[] {"stkglId", "name"});
    }
    
    /**
     * Storetype with storetypeId and name.
     */
    public synchronized static LOVBean STORETYPE() {
    	return new LOVBean(
    			"STORETYPE",
    			Storetype.class,
    			STORETYPE.class,
    			new String[] {"storetypeId", "name"});
    }
    
    /**
     * Supplier with suppId, name, nameLang.
     */
    public synchronized static LOVBean SUPPLIERORG() {
    	return new LOVBean(
    			"SUPPLIERORG",
    			Supplier.class,
    			SUPPLIERORG.class,
    			new String[] {"suppId", "name", "nameLang"});    	
    }
    
    /**
     * EpTax with taxId and name under the "INPUTTAXORG" key.
     */
    public synchronized static LOVBean INPUTTAXORG() {
    	return new LOVBean(
    			"INPUTTAXORG",
    			EpTax.class,
    			INPUTTAXORG.class,
    			new String[] {"taxId", "name"});
    }
    
    /**
     * EpTax with the same pair under the "OUTPUTTAXORG" key.
     */
    public synchronized static LOVBean OUTPUTTAXORG() {
    	return new LOVBean(
    			"OUTPUTTAXORG",
    			EpTax.class,
    			OUTPUTTAXORG.class,
    			new String[] {"taxId", "name"});
    }

    /**
     * EpCurr with currId and name.
     */
    public synchronized static LOVBean CURRORG() {
    	return new LOVBean("CURRORG",
    			EpCurr.class,
    			CURRORG.class,
    			new String[] {"currId", "name"});
    }
    
    /**
     * EpTerm with termId and name.
     */
    public synchronized static LOVBean TERMORG() {
    	return new LOVBean("TERMORG",
    			EpTerm.class,
    			TERMORG.class,
    			new String[] {"termId", "name"});
    }

    /**
     * Routemas with routeId and description, matching ROUTE.
     */
    public synchronized static LOVBean ROUTEORG() {
    	return new LOVBean("ROUTEORG",
    			Routemas.class,
    			ROUTEORG.class,
    			new String[] {"routeId", "description"});
    }
    
    /**
     * Storemas with storeId and name.
     */
    public synchronized static LOVBean STOREMASORG() {
    	return new LOVBean("STOREMASORG",
    			Storemas.class,
    			STOREMASORG.class,
    			new String[] {"storeId", "name"});
    }
    
    /**
     * Storemas with the same pair under the "STOREMASORGALLSTATUS" key.
     */
    public synchronized static LOVBean STOREMASORGALLSTATUS() {
    	return new LOVBean("STOREMASORGALLSTATUS",
    			Storemas.class,
    			STOREMASORGALLSTATUS.class,
    			new String[] {"storeId", "name"});
    }
    
    /**
     * Csmas with csId, name, nameLang; it drops the csFlg that CSMAS lists third.
     */
    public synchronized static LOVBean ACCORG(){
    	return new LOVBean("ACCORG",
    			Csmas.class,
    			ACCORG.class,
    			new String[] {"csId", "name", "nameLang"});
    }
    
    /**
     * EpUserAll with userId, name, nameLang and smsPhone appended.
     */
    public synchronized static LOVBean USERGRPVIEW(){
    	return new LOVBean("USERGRPVIEW",
    			EpUserAll.class,
    			USERGRPVIEW.class,
    			new String[] {"userId", "name", "nameLang", "smsPhone"});
    }
    
    /**
     * EpEmpAll with empId and name only.
     */
    public synchronized static LOVBean EPEMPALL(){
    	return new LOVBean("EPEMPALL",
    			EpEmpAll.class,
    			EPEMPALL.class,
    			new String[] {"empId", "name"});
    }

    /**
     * Same EpEmpAll pair as EPEMPALL.
     */
    public synchronized static LOVBean EPEMPALLCROSSORG(){
    	return new LOVBean("EPEMPALLCROSSORG",
    			EpEmpAll.class,
    			EPEMPALLCROSSORG.class,
    			new String[] {"empId", "name"});
    }

    /**
     * GoodsDistFormula with formulaId and name.
     */
    public synchronized static LOVBean DISTFORMULA() {
        return new LOVBean("DISTFORMULA",
        		GoodsDistFormula.class,
                DISTFORMULA.class,
                new String[]{"formulaId", "name"});
    }

    /**
     * PosMcGrp with mcgrpId and name.
     */
    public synchronized static LOVBean POSMCGRP() {
        return new LOVBean("POSMCGRP",
        		PosMcGrp.class,
                POSMCGRP.class,
                new String[]{"mcgrpId", "name"});
    }
    
    /**
     * Wfnodegroup with wfnodegroupId and name.
     */
    public synchronized static LOVBean WFNODEGROUP() {
    	return new LOVBean("WFNODEGROUP",
    			Wfnodegroup.class,
    			WFNODEGROUP.class,
    			new String[]{"wfnodegroupId", "name"});
    }
    
    /**
     * Notetype with notetypeId and name.
     */
    public synchronized static LOVBean NOTETYPE() {
        return new LOVBean("NOTETYPE",
                Notetype.class,
                NOTETYPE.class,
                new String[]{"notetypeId", "name"});
    }
    
    /**
     * Bankmasacc with accId and bankId and no name.
     */
    public synchronized static LOVBean BANKMASACC() {
        return new LOVBean("BANKMASACC",
        		Bankmasacc.class,
        		BANKMASACC.class,
                new String[]{"accId", "bankId"});
    }
    
    /**
     * BankmasSurcharge with surchargeId, name, remark, bankId; SURCHARGE uses the same class with
     * only the first two.
     */
    public synchronized static LOVBean BANKMASSURCHARGE() {
        return new LOVBean(
        		"BANKMASSURCHARGE",
        		BankmasSurcharge.class,
        		BANKMASSURCHARGE.class,
                new String[]{"surchargeId", "name", "remark", "bankId"});
    }
    
    /**
     * Pointadjtype with adjtypeId and name.
     */
    public synchronized static LOVBean POINTADJTYPE() {
        return new LOVBean("POINTADJTYPE",
        		Pointadjtype.class,
                POINTADJTYPE.class,
                new String[]{"adjtypeId", "name"});    	
    }
    
    /**
     * PosPrintVariable with the single "variable" property, the same as BARCODEPRNVAR.
     */
    public synchronized static LOVBean POSPRNVAR()	{
    	return new LOVBean("POSPRNVAR",
    						PosPrintVariable.class,
    						POSPRNVAR.class,
    						new String[] {"variable"});    	    	
    }

    /**
     * Routeopt with optNo, routeId and description.
     */
    public synchronized static LOVBean ROUTEOPT() {
        return new LOVBean("ROUTEOPT",
                Routeopt.class,
                ROUTEOPT.class,
                new String[]{"optNo", "routeId", "description"});
    }
    
    /**
     * EpWeatherCity with cityCode and name.
     */
    public synchronized static LOVBean WEATHERCITY() {
    	return new LOVBean("WEATHERCITY",
    			EpWeatherCity.class,
    			WEATHERCITY.class,
    			new String[] {"cityCode", "name"});
    }
    
    /**
     * EpPack with packId and packName.
     */
    public synchronized static LOVBean PACK() {
    	return new LOVBean("PACK",
    			EpPack.class,
    			PACK.class,
    			new String[] {"packId", "packName"});
    }

    /**
     * StoremasLocView with storeId and name.
     */
    public synchronized static LOVBean STOREMASLOC() {
        return new LOVBean("STOREMASLOC",
                StoremasLocView.class,
                STOREMASLOC.class,
                new String[]{"storeId", "name"});
    }
    
    /**
     * Same StoremasLocView pair as STOREMASLOC.
     */
    public synchronized static LOVBean STOREMASLOC3() {
        return new LOVBean("STOREMASLOC3",
                StoremasLocView.class,
                STOREMASLOC3.class,
                new String[]{"storeId", "name"});
    }

    /**
     * EpRockkey with the property rockey and statusFlg.
     */
    public synchronized static LOVBean ROCKKEY() {
        return new LOVBean("ROCKKEY",
                EpRockkey.class,
                ROCKKEY.class,
                new String[]{"rockey", "statusFlg"});
    }
    
    /**
     * EpSysLov with lovId and lovName.
     */
    public synchronized static LOVBean LOVMAS() {
        return new LOVBean(
        		"LOVMAS",
        		EpSysLov.class,
        		LOVMAS.class,
                new String[]{"lovId", "lovName"});
    }
    
    /**
     * EpLang with charset and description.
     */
    public synchronized static LOVBean LANG() {
        return new LOVBean(
        		"LANG",
        		EpLang.class,
        		LANG.class,
                new String[]{"charset", "description"});
    }
    
    /**
     * Four LocRoleView properties, then an empty converter array so the six-argument form can pass
     * "combinedKey", the same shape as POSDISCMASASSIGN.
     */
    public synchronized static LOVBean LOCROLE() {
        return new LOVBean("LOCROLE",
                LocRoleView.class,
                LOCROLE.class,
                new String[] {"locId", "locName", "roleId", "roleName"},
                new TransformSupport[] { },
                "combinedKey");
    }
    
    /**
     * Customer with the CUSTOMER array plus orgId appended at index 6, unlike CUSTOMERCROSSORG,
     * which inserts it at index 4.
     */
    public synchronized static LOVBean CUSTOMERINORG() {
    	return new LOVBean("CUSTOMERINORG",
                Customer.class,
                CUSTOMERINORG.class,                
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "orgId"});    	
    }
    
    /**
     * Supplier with suppId, name, nameLang and no orgId, unlike CUSTOMERINORG.
     */
    public synchronized static LOVBean SUPPLIERINORG() {
    	return new LOVBean("SUPPLIERINORG",    			
    			Supplier.class,
    			SUPPLIERINORG.class,
    			new String[] {"suppId", "name", "nameLang"});
    }
    
    /**
     * EpEmpGroup with empGroupId and name.
     */
    public synchronized static LOVBean EMPGROUP() {
    	return new LOVBean(
    			"EMPGROUP",
    			EpEmpGroup.class,
    			EMPGROUP.class,
    			new String[] {"empGroupId", "name"});
    }
    
    /**
     * Same EpEmpGroup pair as EMPGROUP.
     */
    public synchronized static LOVBean EMPGROUPORG() {
    	return new LOVBean(
    			"EMPGROUPORG",
    			EpEmpGroup.class,
    			EMPGROUPORG.class,
    			new String[] {"empGroupId", "name"});
    }
    
    /**
     * Lcfmas with lcfId and name.
     */
    public synchronized static LOVBean LCFMAS() {
    	return new LOVBean("LCFMAS",
    			Lcfmas.class,
    			LCFMAS.class,
    			new String[] {"lcfId", "name"});
    }
    
    /**
     * Prostoremas with procureId and name.
     */
    public synchronized static LOVBean PROSTOREMAS() {
    	return new LOVBean("PROSTOREMAS",
    			Prostoremas.class,
    			PROSTOREMAS.class,
    			new String[] {"procureId", "name"});
    }
    
    /**
     * Shopcuststoremas with csId, name and accType.
     */
    public synchronized static LOVBean SHOPCUSTSTOREMAS() {
    	return new LOVBean(
    			"SHOPCUSTSTOREMAS",
    			Shopcuststoremas.class,
    			SHOPCUSTSTOREMAS.class,
    			new String[] {"csId", "name", "accType"});    	
    }
    
    /**
     * Acccashflowmas with csId, name, accType; ACCCASHFLOWMASR is identical apart from key and
     * class literal.
     */
    public synchronized static LOVBean ACCCASHFLOWMASL() {
    	return new LOVBean("ACCCASHFLOWMASL",
    			Acccashflowmas.class,
    			ACCCASHFLOWMASL.class,
    			new String[] {"csId", "name", "accType"}
    			);    	
    }
    
    /**
     * Same Acccashflowmas properties as ACCCASHFLOWMASL.
     */
    public synchronized static LOVBean ACCCASHFLOWMASR(){
    	return new LOVBean("ACCCASHFLOWMASR",
    			Acccashflowmas.class,
    			ACCCASHFLOWMASR.class,
    			new String[] {"csId", "name", "accType"}
    			);
    }
    
    /**
     * Fiformular with forId and name.
     */
    public synchronized static LOVBean FIFORMULAR(){
    	return new LOVBean("FIFORMULAR",
    			Fiformular.class,
    			FIFORMULAR.class,
    			new String[] {"forId","name"}
    			);
    }
    
    /**
     * SbookstkView with the Stkmas-style stkId, name, model, uomId followed by bookId.
     */
    public synchronized static LOVBean STKMASBOOK() {
    	return new LOVBean("STKMASBOOK",
    			SbookstkView.class,
    			STKMASBOOK.class,
    			new String[] { 
    					"stkId", "name", "model", "uomId", "bookId"
    			});    			
    }
    
    /**
     * Stkmas with five properties and no lineType or converter, unlike ITEMMAS; several STKMAS
     * variants below reuse this array.
     */
    public synchronized static LOVBean STKMAS() {
    	return new LOVBean("STKMAS",
    			Stkmas.class,
    			STKMAS.class,
    			new String[] {
    				"stkId", "name", "model", "uomId", "nameLang"
    			});
    }
    
    /**
     * Same five Stkmas properties as STKMAS.
     */
    public synchronized static LOVBean STKMASINV() {
    	return new LOVBean("STKMASINV",
    			Stkmas.class,
    			STKMASINV.class,
    			new String[] {
    				"stkId", "name", "model", "uomId", "nameLang"
    			});
    }
    
    /**
     * Stkmas with the STKMAS array under the "STKMASCHARGE" key.
     */
    public synchronized static LOVBean STKMASCHARGE() {
    	return new LOVBean("STKMASCHARGE",
    			Stkmas.class,
    			STKMASCHARGE.class,
    			new String[] {
    				"stkId", "name", "model", "uomId", "nameLang"
    			});
    }
    
    /**
     * Stkmas with the same five properties and no orgId.
     */
    public synchronized static LOVBean STKMASCROSSORG() {
    	return new LOVBean("STKMASCROSSORG",
    			Stkmas.class,
    			STKMASCROSSORG.class,
    			new String[] {
    				"stkId", "name", "model", "uomId", "nameLang"
    			});
    }
    
    /**
     * Stkmascust with stkIdCust first, name, then stkId.
     */
    public synchronized static LOVBean STKMASCUST() {
    	return new LOVBean("STKMASCUST",
    			Stkmascust.class,
    			STKMASCUST.class,
    			new String[] {
    				"stkIdCust", "name", "stkId"
    			});
    }
    
    /**
     * Stkmas with the STKMAS array written on one line.
     */
    public synchronized static LOVBean STKMASINVINPUT() {
    	return new LOVBean("STKMASINVINPUT",
    			Stkmas.class,
    			STKMASINVINPUT.class,
    			new String[] {"stkId", "name", "model", "uomId", "nameLang"});
    }
    
    /**
     * Stkmas with the same five properties under the "STKMASPURINPUT" key.
     */
    public synchronized static LOVBean STKMASPURINPUT() {
    	return new LOVBean("STKMASPURINPUT",
    			Stkmas.class,
    			STKMASPURINPUT.class,
    			new String[] {
    				"stkId", "name", "model", "uomId", "nameLang"
    			});
    }
    
    /**
     * Stkmas with the same five properties under the "STKMASSALESINPUT" key.
     */
    public synchronized static LOVBean STKMASSALESINPUT() {
    	return new LOVBean("STKMASSALESINPUT",
    			Stkmas.class,
    			STKMASSALESINPUT.class,
    			new String[] {
    				"stkId", "name", "model", "uomId", "nameLang"
    			});
    }
    
    /**
     * Stkmassupp with stkIdSupp, name, stkId, mirroring STKMASCUST.
     */
    public synchronized static LOVBean STKMASSUPP() {
    	return new LOVBean("STKMASSUPP",
    			Stkmassupp.class,
    			STKMASSUPP.class,
    			new String[] {"stkIdSupp", "name", "stkId"});
    	
    }
    
    /**
     * Womas with docId, description, stkId and docDate.
     */
    public synchronized static LOVBean WOMAS() {
		return new LOVBean(
				"WOMAS",
				Womas.class,
				WOMAS.class,
				new String[] {
    				"docId", "description", 
    				"stkId", "docDate"});
    }
    
    /**
     * Same Womas properties as WOMAS.
     */
    public synchronized static LOVBean WOMAS_OL() {
		return new LOVBean(
				"WOMAS_OL",
				Womas.class,
				WOMAS_OL.class,
				new String[] {
    				"docId", "description", 
    				"stkId", "docDate"});
    }

    /**
     * Womas with the WOMAS array under the "WOMASFORWOCLR_OL" key.
     */
    public synchronized static LOVBean WOMASFORWOCLR_OL() {
		return new LOVBean(
				"WOMASFORWOCLR_OL",
				Womas.class,
				WOMASFORWOCLR_OL.class,
				new String[] {
    				"docId", "description", 
    				"stkId", "docDate"});
    }

    /**
     * Segamount with asegId and asegName.
     */
    public synchronized static LOVBean SEGAMOUNT() {
    	return new LOVBean(
    			"SEGAMOUNT",
    			Segamount.class,
    			SEGAMOUNT.class,
    			new String[] {"asegId", "asegName"});
    }
    
    /**
     * Segdisc with dsegId and dsegName.
     */
    public synchronized static LOVBean SEGDISC() {
    	return new LOVBean(
    			"SEGDISC", 
    			Segdisc.class,
    			SEGDISC.class,
    			new String[] {"dsegId", "dsegName"});
    }
    
    /**
     * Segprice with psegId and psegName.
     */
    public synchronized static LOVBean SEGPRICE() {
    	return new LOVBean("SEGPRICE",
    			Segprice.class,
    			SEGPRICE.class,
    			new String[] {"psegId", "psegName"});
    }
    
    /**
     * Seghrs with hsegId and hsegName.
     */
    public synchronized static LOVBean SEGHRS() {
    	return new LOVBean(
    			"SEGHRS",
    			Seghrs.class,
    			SEGHRS.class,
    			new String[] {"hsegId", "hsegName"});
    }
    
    /**
     * Segday with daysegId and daysegName.
     */
    public synchronized static LOVBean SEGDAY() {
    	return new LOVBean(
    			"SEGDAY",
    			Segday.class,
    			SEGDAY.class,
    			new String[] {"daysegId", "daysegName"});
    }
    
    /**
     * Frptformatmas with frptformatId and name.
     */
    public synchronized static LOVBean FRPTFORMATMAS() {
    	return new LOVBean(
    			"FRPTFORMATMAS",
    			Frptformatmas.class,
    			FRPTFORMATMAS.class,
    			new String[] {"frptformatId", "name"} );
    }
    
    /**
     * Bulletintype with bulletintypeId and name.
     */
    public synchronized static LOVBean BULLETINTYPE() {
    	return new LOVBean(
    			"BULLETINTYPE",
    			Bulletintype.class,
    			BULLETINTYPE.class,
    			new String[] { "bulletintypeId", "name"});    			    			
    }
    
    /**
     * EpDocType with doctypeId and name.
     */
    public synchronized static LOVBean EPDOCTYPE() {
    	return new LOVBean(
    			"EPDOCTYPE",
    			EpDocType.class,
    			EPDOCTYPE.class,
    			new String[] { "doctypeId", "name"});
    }
    
    /**
     * Misctype with misctypeId and name.
     */
    public synchronized static LOVBean MISCTYPE() {
		return new LOVBean(
				"MISCTYPE",
				Misctype.class,
				MISCTYPE.class,
				new String[] { "misctypeId", "name"});
    }
    
    /**
     * Podmas with podId and name.
     */
    public synchronized static LOVBean PODMAS() {
		return new LOVBean(
				"PODMAS",
				Podmas.class,
				PODMAS.class,
				new String[] { "podId", "name"});
    }	

    /**
     * Stkattr2mas with stkattr2 and name.
     */
    public synchronized static LOVBean STKATTR2MAS() {
		return new LOVBean(
				"STKATTR2MAS",
				Stkattr2mas.class,
				STKATTR2MAS.class,
				new String[] { "stkattr2", "name"});
    }
    
    /**
     * Fourteen CustomerAddr properties: attnTo follows name, and zoneId follows countryId. It sets
     * setIgnoreInitialFilterString(true) like the other address beans.
     */
    public synchronized static LOVBean CUSTOMERADDR() {
        return new LOVBean("CUSTOMERADDR",
                CustomerAddr.class,
                CUSTOMERADDR.class,
                new String[]{
                	"recKey", "name",
                	"attnTo",
                	"address1", "address2", "address3", "address4", 
                	"cityId", "stateId", "countryId", "zoneId",
                	"postalcode", "phone", "fax"}).
                	setIgnoreInitialFilterString(true);
    }
    
    /**
     * UomView with uom, uomRatio and uomId.
     */
    public synchronized static LOVBean UOMREFSTK() {
    	return new LOVBean("UOMREFSTK",
    			UomView.class,
    			UOMREFSTK.class,
    			new String[] { "uom", "uomRatio", "uomId"});
    }

    /**
     * Acccustsupp with accId, accName, currId, contAcc and accType.
     */
    public synchronized static LOVBean ACCCUSTSUPP() {
		return new LOVBean(
				"ACCCUSTSUPP",
				Acccustsupp.class,
				ACCCUSTSUPP.class,
				new String[] { "accId", "accName" , "currId", "contAcc", "accType"});
    }
    
    /**
     * Same five Acccustsupp properties as ACCCUSTSUPP.
     */
    public synchronized static LOVBean ACCCUSTSUPPJV() {
		return new LOVBean(
				"ACCCUSTSUPPJV",
				Acccustsupp.class,
				ACCCUSTSUPPJV.class,
				new String[] { "accId", "accName" , "currId", "contAcc", "accType"});
    }
    
    /**
     * Expdistmas with refId, description and itemRef.
     */
    public synchronized static LOVBean EXPDISTMAS() {
    	return new LOVBean(
    			"EXPDISTMAS",
    			Expdistmas.class,
    			EXPDISTMAS.class,
    			new String[] { "refId", "description", "itemRef"});
    }
    
    /**
     * Mluom with mluomId and remark; the extra spaces in the array do not affect it.
     */
    public synchronized static LOVBean MLUOM() {
		return new LOVBean("MLUOM",
				Mluom.class,
				MLUOM.class,
				new String[] { "mluomId",   "remark"});
    }
    
    /**
     * Lettertype with letterId and subject.
     */
    public synchronized static LOVBean LETTERTYPE() {
		return new LOVBean("LETTERTYPE",
				Lettertype.class,
				LETTERTYPE.class,
				new String[] { "letterId",   "subject"});
    }
    
    /**
     * Qtyarea with qtyareaId and name.
     */
    public synchronized static LOVBean QTYAREA() {
    	return new LOVBean("QTYAREA",
    			Qtyarea.class,
    			QTYAREA.class,
    			new String[] { "qtyareaId",   "name"});    	
    }
    
    /**
     * CustomerContact with firstName, lastName, titleId, position; CUSTSHOPCONTACT repeats it.
     */
    public synchronized static LOVBean CUSTCONTACT() {
    	return new LOVBean("CUSTCONTACT",    			
    			CustomerContact.class,
    			CUSTCONTACT.class,
    			new String[] {
    					"firstName", "lastName", 
    					"titleId", "position"});
    }
    
    /**
     * CrmleadContact with lastName before firstName, the reverse of CUSTCONTACT.
     */
    public synchronized static LOVBean CRMLEADCONTACT() {
    	return new LOVBean("CRMLEADCONTACT",
    			CrmleadContact.class,
    			CRMLEADCONTACT.class,
    			new String[] {
    					"lastName", "firstName",
    					"titleId", "position"    					
    			});
    }
    
    /**
     * Same CrmleadContact properties in the same order as CRMLEADCONTACT.
     */
    public synchronized static LOVBean CRMLEADCONTACT_OL() {
    	return new LOVBean(
    			"CRMLEADCONTACT_OL",
    			CrmleadContact.class,
    			CRMLEADCONTACT_OL.class,
    			new String[] {
    					"lastName", "firstName",
    					"titleId", "position"    					
    			});
    	
    }
    
    /**
     * EpRpt with rptCode, name and appCode.
     */
    public synchronized static LOVBean EPRPT() {
    	return new LOVBean("EPRPT",
    			EpRpt.class,
    			EPRPT.class,
    			new String[] {
    					"rptCode", "name", "appCode"
    			}
    			);
    }    

    /**
     * CustomerContact with the same four properties as CUSTCONTACT.
     */
    public synchronized static LOVBean CUSTSHOPCONTACT() {
    	return new LOVBean("CUSTSHOPCONTACT",    			
    			CustomerContact.class,
    			CUSTSHOPCONTACT.class,
    			new String[] {
    					"firstName", "lastName", 
    					"titleId", "position"});
    }    
 
    /**
     * BiAppCode with appCode and appName and no appId, unlike EPAPP.
     */
    public synchronized static LOVBean BIAPPCODE() {
    	return new LOVBean("BIAPPCODE",
    			BiAppCode.class,
    			BIAPPCODE.class,
    			new String[] {"appCode", "appName"} );
    }
    
    /**
     * Csrcollection with csrcollectionId and name.
     */
    public synchronized static LOVBean CSRCOLLECTION() {
    	return new LOVBean("CSRCOLLECTION",
    			Csrcollection.class,
    			CSRCOLLECTION.class,
    			new String[] { "csrcollectionId", "name"});
    }
    
    /**
     * Csrreturn with csrreturnId and name.
     */
    public synchronized static LOVBean CSRRETURN() {
    	return new LOVBean("CSRRETURN",
    			Csrreturn.class,
    			CSRRETURN.class,
    			new String[] { "csrreturnId", "name"});
    }
    
    /**
     * Vaccmas with accId and accName and no glaccgroupId, unlike ACCMAS.
     */
    public synchronized static LOVBean VACCMAS(){
    	return new LOVBean("VACCMAS",
    			Vaccmas.class,
    			VACCMAS.class,
    			new String[] {"accId", "accName"}
    			);
    }
    
    /**
     * Mlport with portId and name.
     */
    public synchronized static LOVBean MLPORT() {
    	return new LOVBean(
    			"MLPORT",
    			Mlport.class,
    			MLPORT.class,
    			new String[] {"portId", "name"});
    }
    
    /**
     * CashflowCode with code and name, the same pair the GLANAID beans use.
     */
    public synchronized static LOVBean CASHFLOW() {
    	return new LOVBean("CASHFLOW",
    			CashflowCode.class,
    			CASHFLOW.class,
    			new String[] {"code", "name"});
    }
    
    /**
     * Wofgr with stkId and name; the trailing comma after "name" leaves the array at two elements.
     */
    public synchronized static LOVBean WOFGR_OL() {
		return new LOVBean("WOFGR_OL",
				Wofgr.class,
				WOFGR_OL.class,
				new String[] { "stkId",   "name", });
    }
    
    /**
     * EpTax with taxId and name, matching TAX.
     */
    public synchronized static LOVBean TAXALL() {
		return new LOVBean("TAXALL",
				EpTax.class,
				TAXALL.class,
				new String[] { "taxId", "name"});
    }
    
    /**
     * BankmasSurcharge with only surchargeId and name, the first two of BANKMASSURCHARGE's four.
     */
    public synchronized static LOVBean SURCHARGE() {
    	return new LOVBean("SURCHARGE",
    			BankmasSurcharge.class,
    			SURCHARGE.class,
    			new String[] {"surchargeId", "name"});
    }

    /**
     * CsrContract with mfgId and mfgRemark; CSRCONTRACT puts contractId before these two.
     */
    public synchronized static LOVBean MFG() {
    	return new LOVBean("MFG",
    			CsrContract.class,
    			MFG.class,
    			new String[] {"mfgId", "mfgRemark"});
    }
    
    /**
     * CsrContract with contractId, mfgId and mfgRemark.
     */
    public synchronized static LOVBean CSRCONTRACT() {
		return new LOVBean(
				"CSRCONTRACT",
				CsrContract.class,
				CSRCONTRACT.class,
				new String[] { 
					"contractId", "mfgId", "mfgRemark" });
    }
    
    /**
     * Quotline with eleven properties: line and item ids, name, storeId, list price, the discChr
     * and discNum pair, net price, and stkattr1 and stkattr2 last.
     */
    public synchronized static LOVBean QUOTLINE(){
    	return new LOVBean("QUOTLINE",
    			Quotline.class,
    			QUOTLINE.class,
    			new String[] {
    					"lineNo", "pluId", "stkId", "name", "storeId", 
    					"listPrice", "discChr", "discNum", "netPrice", "stkattr1", "stkattr2"}
    			);
    }
    
    /**
     * Soline with the same eleven property names in the same order as QUOTLINE.
     */
    public synchronized static LOVBean SOLINE(){
    	return new LOVBean("SOLINE",
    			Soline.class,
    			SOLINE.class,
    			new String[] {"lineNo", "pluId", "stkId", "name", "storeId", 
    					"listPrice", "discChr", "discNum", "netPrice", "stkattr1", "stkattr2"}
    			);
    }
    
    /**
     * Pallettype with palletType and name.
     */
    public synchronized static LOVBean PALLETTYPE() {
    	return new LOVBean(
    			"PALLETTYPE",
    			Pallettype.class,
    			PALLETTYPE.class,
    			new String[]{"palletType", "name"} );
    }
    
    /**
     * Enqmarking with the six MARKING properties.
     */
    public synchronized static LOVBean MARKINGFORENQ(){
    	return new LOVBean("MARKINGFORENQ",
    			Enqmarking.class,
    			MARKINGFORENQ.class,
    			new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate"}
    			);
    }
    
    /**
     * Enqmarking with orgId appended as a seventh property, matching MARKINGCROSSORG.
     */
    public synchronized static LOVBean MARKINGCROSSORGFORENQ(){
    	return new LOVBean("MARKINGCROSSORGFORENQ",
    			Enqmarking.class,
    			MARKINGCROSSORGFORENQ.class,
    			new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate","orgId"}
    			);
    }
    
    
    /**
     * PosSubPaySurcharge with subPmId and name, the same pair POSSUBPAY uses.
     */
    public synchronized static LOVBean POSSUBPAYSURCHARGE() {
        return new LOVBean("POSSUBPAYSURCHARGE",
        		PosSubPaySurcharge.class,
        		POSSUBPAYSURCHARGE.class,
                new String[]{"subPmId", "name"});
    }

    /**
     * Accmas with the ACCMAS array under the "ACCMASNOS" key.
     */
    public synchronized static LOVBean ACCMASNOS() {
        return new LOVBean("ACCMASNOS",
                Accmas.class,
                ACCMASNOS.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }
    
    /**
     * EpEmp with the five EMP properties, orgId included.
     */
    public synchronized static LOVBean EMPEDIT() {
        return new LOVBean("EMPEDIT",
                EpEmp.class,
                EMPEDIT.class,
                new String[]{"empId", "name", "nameLang", "deptId", "orgId"});
    }
    
    /**
     * Kitmas with stkId, name, model, uomId, the same four names as BOMMAS.
     */
    public synchronized static LOVBean KITMAS() {
    	return new LOVBean("KITMAS",
    			Kitmas.class,
    			KITMAS.class,
    			new String[]{ "stkId", "name", "model", "uomId"});
    }
    
    /**
     * Acccustsupp with accId, accName, accType and statusFlg; it drops currId and contAcc from
     * ACCCUSTSUPP.
     */
    public synchronized static LOVBean CUSTSUPPEMPEDIT() {
        return new LOVBean("CUSTSUPPEMPEDIT",
                Acccustsupp.class,
                CUSTSUPPEMPEDIT.class,
                new String[]{"accId", "accName", "accType", "statusFlg"});
    }
    
    /**
     * Dismantle with dismantleKey first, then stkId, name, orgId and uomId.
     */
    public synchronized static LOVBean DISMANTLE_OL() {
        return new LOVBean("DISMANTLE_OL",
                Dismantle.class,
                DISMANTLE_OL.class,
                new String[]{"dismantleKey", "stkId", "name", "orgId", "uomId"});
    }

}
