package com.solrolin.app.shopsodo.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.shopsodo.internal.StkScanAdapterBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.SimpleExcelClipboardAdapter;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;

import org.jdesktop.beansbinding.BindingGroup;

public class ShopsodoImportDialog extends javax.swing.JDialog 
		implements Translatable {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final StkScanAdapterBeanValidator stkScanAdapterBeanValidator;
	private final List<StkScanAdapterBean> satisfiedStkScanAdapterBeanList;
	private boolean cancelled;
	private SimpleExcelClipboardAdapter simpleExcelClipboardAdapter;
	private final Map<String, BigDecimal> pluIdToUomQtyMappings;
	private List<StkScanAdapterBean> stkScanAdapterBeanBeanList;

	public String getAppCode() {
		return SHOPSODO.class.getSimpleName();
	}

	private void postInit() {
		try {
			EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
			EpbApplicationUtility.setCustomizedColumnControl(stkScanAdapterBeanTable);
			EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
			simpleExcelClipboardAdapter = new SimpleExcelClipboardAdapter(stkScanAdapterBeanTable, stkScanAdapterBeanBeanList, bindingGroup,
					StkScanAdapterBean.class, StkScanAdapterBean.class);
			simpleExcelClipboardAdapter.addValidator(stkScanAdapterBeanValidator);
		} catch (Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
		
	}

	private void doOkButtonActionPerformed() {
		 try {
	            if (!simpleExcelClipboardAdapter.isContentValid()) {
	                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
	                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
	                return;
	            }
	            satisfiedStkScanAdapterBeanList.clear();
	            for (final StkScanAdapterBean adapterBean : stkScanAdapterBeanBeanList) {
	            	satisfiedStkScanAdapterBeanList.add(adapterBean);
	            }
	            cancelled = false;
	            dispose();
	        } catch (Throwable throwable) {
	            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
	            EpbExceptionMessenger.showExceptionMessage(throwable);
	        }
	}

	private void doCancelButtonActionPerformed() {
		try {
			cancelled = true;
			dispose();
		} catch (Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}

	private void doClearButtonActionPerformed() {
		try {
			if (stkScanAdapterBeanBeanList.isEmpty()){
				stkScanAdapterBeanValidator.loadedPluIdToUomQty.clear();
				return;
			}
			EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, "Purge");	
			if (0 == EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), 0)) {
				stkScanAdapterBeanValidator.loadedPluIdToUomQty.clear();
				stkScanAdapterBeanBeanList.clear();
			}
		} catch (Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}

	private void doFormatButtonActionPerformed() {
		try {
			simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(ShopsodoImportDialog.this, 0, "COPY"));	        
		} catch (Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}

	private void doPasteButtonActionPerformed() {
		try {
			simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(ShopsodoImportDialog.this, 0, "PASTE"));	    
		} catch (Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}
	private final class StkScanAdapterBeanValidator implements SimpleExcelClipboardAdapter.Validator {

       
        // running total of pasted quantities per stock key
        private final Map<String, BigDecimal> loadedPluIdToUomQty = new HashMap<String, BigDecimal>();

        @Override
        public String getRejectReason(
                final JTable table, 
                final List modelList, 
                final BindingGroup bindingGroup, 
                final Class entityClass, 
                final String aliasPath, 
                final String entityFieldName, 
                final int modelIndex, 
                final int columnIndex) {
            try {
           	
                final StkScanAdapterBean modelBean = (StkScanAdapterBean) modelList.get(modelIndex);
                final Class fieldType = EpbBeansUtility.getFieldType(StkScanAdapterBean.class, entityFieldName);
                if (fieldType.equals(String.class)) {
                    final String trimmedAliasPathData = aliasPath == null ? null : aliasPath.trim();
                    EpbBeansUtility.inject(modelBean, entityFieldName, trimmedAliasPathData);
                    modelList.set(modelIndex, modelBean);
                }
                if ("pluId".equals(entityFieldName)) {
                	final String orgId = applicationHomeVariable.getHomeOrgId();
                    if (aliasPath == null || aliasPath.length() == 0) {
                        final String stkId = modelBean.getStkId();
                        if (stkId == null || "".equals(stkId) ) {
                            return epMsg5.getMsg() + aliasPath;
                        } else {
                            String stkattr1 = modelBean.getStkattr1() == null ? "" : modelBean.getStkattr1();
                            String stkattr2 = modelBean.getStkattr2() == null ? "" : modelBean.getStkattr2();
                            String stkattr3 = modelBean.getStkattr3() == null ? "" : modelBean.getStkattr3();
                            String stkattr4 = modelBean.getStkattr4() == null ? "" : modelBean.getStkattr4();
                            String stkattr5 = modelBean.getStkattr5() == null ? "" : modelBean.getStkattr5();

                            final String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                            if (pluId == null || "".equals(pluId)) {
                                return epMsg5.getMsg() + aliasPath;
                            }

                            final Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
            						"SELECT * FROM STKMAS WHERE STK_ID = ? " +
            						"AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
            						Arrays.asList(stkId, orgId, orgId));
                            
                            if(stkmas == null) {
                            	return epMsg7.getMsg() + aliasPath;
                            } else {
                                final PluBean pluBean = EpPluallutl.getPluallutl(orgId,
                                		applicationHomeVariable.getHomeLocId(), pluId, "N");
                        		if (pluBean == null) {
                        			return epMsg8.getMsg() + aliasPath;
                            	} else { 
                            		if (pluBean.getStkId() == null || "".equals(stkId) ) {
                            			return epMsg9.getMsg() + aliasPath;
                            		} else {
                            			modelBean.setPluId(pluId);
																
										modelList.set(modelIndex, modelBean);
										
										// key: stkId and the five attributes, blank ones as "*"
										final String delimiter = "\u0008";
										final String stk = stkId
												+ delimiter
												+ ((stkattr1 == null || "".equals(stkattr1)) ? "*"
														: stkattr1)
												+ delimiter
												+ ((stkattr2 == null || "".equals(stkattr2)) ? "*"
														: stkattr2)
												+ delimiter
												+ ((stkattr3 == null || "".equals(stkattr3)) ? "*"
														: stkattr3)
												+ delimiter
												+ ((stkattr4 == null || "".equals(stkattr4)) ? "*"
														: stkattr4)
												+ delimiter
												+ ((stkattr5 == null || "".equals(stkattr5)) ? "*"
														: stkattr5);
										if (!pluIdToUomQtyMappings
												.containsKey(stk)) {
                                    		return epMsg10.getMsg() + pluId;
                                    	}

                                    	return null;
                            		}
                            	}
                            } 
                        }

                    } else {
                    	final PluBean pluBean = EpPluallutl.getPluallutl(orgId,
                				applicationHomeVariable.getHomeLocId(), aliasPath.trim(), "Y");                    	
                        if (pluBean == null) {
                            return epMsg6.getMsg() + aliasPath;
                        } else { 
                        	if (pluBean.getStkId() == null || "".equals(pluBean.getStkId()) ) {
                                return epMsg6.getMsg() + aliasPath;
                            } else {
	                            modelBean.setStkId(pluBean.getStkId());
	                            modelBean.setStkattr1(pluBean.getStkattr1());
	                            modelBean.setStkattr2(pluBean.getStkattr2());
	                            modelBean.setStkattr3(pluBean.getStkattr3());
	                            modelBean.setStkattr4(pluBean.getStkattr4());
	                            modelBean.setStkattr5(pluBean.getStkattr5());
								
								modelList.set(modelIndex, modelBean);
								
								final String delimiter = "\u0008";
								final String stk = pluBean.getStkId()
										+ delimiter
										+ ((pluBean.getStkattr1() == null || "".equals(pluBean.getStkattr1())) ? "*"
												: pluBean.getStkattr1())
										+ delimiter
										+ ((pluBean.getStkattr2() == null || "".equals(pluBean.getStkattr2())) ? "*"
												: pluBean.getStkattr2())
										+ delimiter
										+ ((pluBean.getStkattr3() == null || "".equals(pluBean.getStkattr3())) ? "*"
												: pluBean.getStkattr3())
										+ delimiter
										+ ((pluBean.getStkattr4() == null || "".equals(pluBean.getStkattr4())) ? "*"
												: pluBean.getStkattr4())
										+ delimiter
										+ ((pluBean.getStkattr5() == null || "".equals(pluBean.getStkattr5())) ? "*"
												: pluBean.getStkattr5());
								if (!pluIdToUomQtyMappings
										.containsKey(stk)) {
                            		return epMsg11.getMsg() + aliasPath.trim();
                            	}

                            	return null;
	                        }

                        }                       
                    }
                    
                } else if ("uomQty".equals(entityFieldName)) {
                		
                	if (aliasPath == null || aliasPath.length() == 0) {
                		return epMsg12.getMsg() + aliasPath;
            		} 
                	if(!isValidUomQty(aliasPath)) {
                		return epMsg13.getMsg() + aliasPath;
                	}
                	// the over-quantity check only applies when the setting is "N"
                	String overContPo = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"OVERCONTSO");
                	if(overContPo == null || !overContPo.equals("N")) {
                		return null;
                	}
                	final String delimiter = "\u0008";
            		final String stk = modelBean.getStkId()
            				+ delimiter
            				+ ((modelBean.getStkattr1() == null || "".equals(modelBean.getStkattr1())) ? "*"
            						: modelBean.getStkattr1())
            				+ delimiter
            				+ ((modelBean.getStkattr2() == null || "".equals(modelBean.getStkattr2())) ? "*"
            						: modelBean.getStkattr2())
            				+ delimiter
            				+ ((modelBean.getStkattr3() == null || "".equals(modelBean.getStkattr3())) ? "*"
            						: modelBean.getStkattr3())
            				+ delimiter
            				+ ((modelBean.getStkattr4() == null || "".equals(modelBean.getStkattr4())) ? "*"
            						: modelBean.getStkattr4())
            				+ delimiter
            				+ ((modelBean.getStkattr5() == null || "".equals(modelBean.getStkattr5())) ? "*"
            						: modelBean.getStkattr5());
            		
	                BigDecimal qty = BigDecimal.ZERO;
	                if (loadedPluIdToUomQty.containsKey(stk)) {
	                    qty = loadedPluIdToUomQty.get(stk);
	                }

	                if (stk == null || "".equals(stk))
	                	return null;
	                
	                qty = qty.add(new BigDecimal(aliasPath));
	                loadedPluIdToUomQty.put(stk, qty);
	                
	                final BigDecimal poQty = pluIdToUomQtyMappings.get(stk);
	                if (poQty == null || qty.compareTo(poQty) <= 0) {
	                	return null;
	                } else {
	                	return epMsg14.getMsg() + aliasPath;
	                }
                } else {
                    return null;
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return throwable.getMessage();
            }
        }

        final EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
        final EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
        final EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
        final EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
        final EpMsg epMsg7 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
        final EpMsg epMsg8 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
        final EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
        final EpMsg epMsg10 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
        final EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_11", MSG_ID_11, null);
        final EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
        final EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_13", MSG_ID_13, null);
        final EpMsg epMsg14 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ShopsodoImportDialog.this.getClass().getSimpleName(), "MSG_ID_14", MSG_ID_14, null);
    }
    
    /**
     * Creates new form ShopsodoImportDialog
     */
    public ShopsodoImportDialog(final ApplicationHomeVariable applicationHomeVariable, final Map<String, BigDecimal> pluIdToUomQtyMappings) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.satisfiedStkScanAdapterBeanList = new ArrayList<StkScanAdapterBean>();
        this.cancelled = true;
        this.pluIdToUomQtyMappings = new HashMap<String, BigDecimal>();
        this.applicationHomeVariable = applicationHomeVariable;
        this.stkScanAdapterBeanValidator = new StkScanAdapterBeanValidator();
        this.pluIdToUomQtyMappings.putAll(pluIdToUomQtyMappings);
        initComponents();
        postInit();
    }

    private boolean isValidUomQty(String aliasPath) {
    	try {
    		BigDecimal bigDecimal = new BigDecimal(aliasPath);
            if (bigDecimal.compareTo(BigDecimal.ZERO) > 0)
                return true;
            return false;    		
    	}catch(Throwable e){
    		return false;
    	}    	
	}

	public static final String MSG_ID_1 = "Content is not valid";
	public static final String MSG_ID_2 = "Are you sure to purge the content in this table";
	public static final String MSG_ID_3 = "Duplicate pluId:";
	public static final String MSG_ID_4 = "Duplicate pluId:";
	public static final String MSG_ID_5 = "pluId is null.";
	public static final String MSG_ID_6 = "No vaild pluId:";
	public static final String MSG_ID_7 = "No vaild stkId:";
	public static final String MSG_ID_8 = "No vaild pluId:";
	public static final String MSG_ID_9 = "No vaild pluId:";
	public static final String MSG_ID_10 = "The pluId does not exist in the sales order:";
	public static final String MSG_ID_11 = "The pluId does not exist in the sales order:";
	public static final String MSG_ID_12 = "uomQty is null.";
	public static final String MSG_ID_13 = "No vaild uomQty:";
	public static final String MSG_ID_14 = "Over-receive is not allowed";

	public boolean isCancelled() {
        return cancelled;
    }

    public List<StkScanAdapterBean> getSatisfiedStkScanAdapterBeanList() {
        return satisfiedStkScanAdapterBeanList;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        stkScanAdapterBeanBeanList = org.jdesktop.observablecollections.ObservableCollections.observableList(java.beans.Beans.isDesignTime() ? java.util.Collections.<com.solrolin.app.shopsodo.internal.StkScanAdapterBean>emptyList() : new java.util.ArrayList<com.solrolin.app.shopsodo.internal.StkScanAdapterBean>());
        mainPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        stkScanAdapterBeanTable = new org.jdesktop.swingx.JXTable();
        formatButton = new javax.swing.JButton();
        pasteButton = new javax.swing.JButton();
        clearButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("CART");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        stkScanAdapterBeanTable.setColumnControlVisible(true);
        stkScanAdapterBeanTable.setHorizontalScrollEnabled(true);

        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkScanAdapterBeanBeanList, stkScanAdapterBeanTable);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${pluId}"));
        columnBinding.setColumnName("Plu Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkId}"));
        columnBinding.setColumnName("Stk Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${uomQty}"));
        columnBinding.setColumnName("Uom Qty");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr1}"));
        columnBinding.setColumnName("Stkattr1");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr2}"));
        columnBinding.setColumnName("Stkattr2");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr3}"));
        columnBinding.setColumnName("Stkattr3");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr4}"));
        columnBinding.setColumnName("Stkattr4");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr5}"));
        columnBinding.setColumnName("Stkattr5");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        scrollPane.setViewportView(stkScanAdapterBeanTable);

        formatButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        formatButton.setText("Format");
        formatButton.setMaximumSize(new java.awt.Dimension(80, 23));
        formatButton.setMinimumSize(new java.awt.Dimension(80, 23));
        formatButton.setPreferredSize(new java.awt.Dimension(80, 23));
        formatButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pasteButton.setText("Paste");
        pasteButton.setMaximumSize(new java.awt.Dimension(80, 23));
        pasteButton.setMinimumSize(new java.awt.Dimension(80, 23));
        pasteButton.setPreferredSize(new java.awt.Dimension(80, 23));
        pasteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new java.awt.Dimension(80, 23));
        clearButton.setMinimumSize(new java.awt.Dimension(80, 23));
        clearButton.setPreferredSize(new java.awt.Dimension(80, 23));
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
                okButton.setPreferredSize(new java.awt.Dimension(80, 23));
                okButton.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        okButtonActionPerformed(evt);
                    }
                });

                cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
                cancelButton.setText("Cancel");
                            cancelButton.setPreferredSize(new java.awt.Dimension(80, 23));
                            cancelButton.addActionListener(new java.awt.event.ActionListener() {
                                public void actionPerformed(java.awt.event.ActionEvent evt) {
                                    cancelButtonActionPerformed(evt);
                                }
                            });

                            javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
                            mainPanel.setLayout(mainPanelLayout);
                            mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formatButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pasteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(clearButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 174, Short.MAX_VALUE)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(formatButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(clearButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pasteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        dispose();
    }//GEN-LAST:event_formWindowClosing

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        doClearButtonActionPerformed();
    }//GEN-LAST:event_clearButtonActionPerformed

    private void formatButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_formatButtonActionPerformed
        doFormatButtonActionPerformed();
    }//GEN-LAST:event_formatButtonActionPerformed

    private void pasteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pasteButtonActionPerformed
        doPasteButtonActionPerformed();
    }//GEN-LAST:event_pasteButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    public javax.swing.JButton clearButton;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton formatButton;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JButton pasteButton;
    public javax.swing.JScrollPane scrollPane;
    public org.jdesktop.swingx.JXTable stkScanAdapterBeanTable;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
