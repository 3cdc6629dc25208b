/*
 * Builds and runs a Swing dialog that drives a printer simulator through a
 * PrinterSimulatorDocBean. The constructor calls jbInit, which lays out the controls at fixed
 * positions and fills two finisher combo boxes and a four-by-four grid of tray combo boxes (paper
 * size, weight, coating, status) from the finisher doc and the resource parsers.
 * showPrinterSimulatorUI must follow: it starts the simulator, fills the printer status combo from
 * the states the simulator reports, copies every selection into the current* baseline arrays, and
 * shows the dialog. Apply Now and OK compare each group of combo boxes with its baseline and send
 * only the changed groups to the doc bean, then refresh that baseline. Cancel and window closing
 * stop the simulator and dispose of the dialog.
 */
package com.obnetia.spire.printersimulator.sfida;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.logger.TraceFileNotFoundException;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.printermonitor.finisher.sfida.FinisherDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusInfo;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusValue;
import com.obnetia.spire.printersimulator.PrinterSimulator;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.PrinterSimulatorDocBean;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Sfida Printer Simulation Manager.
 * Implementation of PrinterSimulator interface.
 * Provides the Printer Simulation Manager UI.
 */
public class PrinterSimulationApplication extends JDialog implements PrinterSimulator{
    
    //Numer Keys
    private static final int NUM_OF_FINISHER                = 2;
    /**
     * Sizes the trays array and every current tray array. The loops in the init methods run over
     * mediaData.size() but index these arrays, so mediaData and mediaComboBoxes must also hold
     * exactly four rows.
     */
    private static final int NUM_OF_TRAYS                   = 4;
    /**
     * Tray indexes are row positions shared by mediaData, mediaComboBoxes, trays and the four
     * current tray arrays. Index 0 pairs with the resource key "Tray1", index 1 with "Tray2", and
     * so on.
     */
    private static final int TRAY_1_INDEX                   = 0;
    private static final int TRAY_2_INDEX                   = 1;
    private static final int TRAY_3_INDEX                   = 2;
    private static final int TRAY_4_INDEX                   = 3;
    /**
     * Finisher indexes are positions in both configurationData and currentConnectedFinisherGroup.
     * These two constants are public, while the tray indexes are private.
     */
    public  static final int FINISHER_1_INDEX               = 0;
    public  static final int FINISHER_2_INDEX               = 1;
    
    /**
     * The static block assigns this field once. If getLogger throws TraceFileNotFoundException,
     * the stack trace is printed and the field stays null.
     */
    private static Logger logger = null;
    static{
        try{
            logger = SLogManager.getLogger( PrinterSimulationApplication.class.getName() );
        }catch ( TraceFileNotFoundException e ) {
            e.printStackTrace();
        }
    }
    //Tray Indexes & Fields
    private static final int PAPER_SIZE_COL                 = 0;
    /**
     * Column positions inside one tray row of mediaData and mediaComboBoxes. The order is paper
     * size, weight, coated, status. It must match the order in which jbInit builds each trayNData
     * list and the order of the trayNMediaComboBoxesGroup arrays.
     */
    private static final int WEIGHT_COL                     = 1;
    private static final int COATED_COL                     = 2;
    private static final int TRAY_STATUS_COL                = 3;
    
    //Groups Names Keys
    private static final String SUPPORTED_GROUP             = "Supported";
    /**
     * Together with RESPONSE and SUPPORTED_GROUP, this gives the nested group path that
     * startPrinterSimulator walks: RESPONSE, then Supported, then PrinterStates.
     */
    private static final String PRINTER_STATES_GROUP        = "PrinterStates";
    private static final String UNAVAILABLE                 = "Unavailable";
    
    //Unavailable Fields Keys
    private static final int UNAVAILABLE_STATUS             = 0;
    /**
     * One shared instance ends every tray status list and both finisher lists. Selections are
     * tested against it with == and !=, so the exact object must be used. Its value, 0, is the
     * status that handleMediaChange sends for a tray marked unavailable.
     */
    private final static WidgetInfo UNAVAILABLE_WIDGET_INFO = new WidgetInfo(UNAVAILABLE,new Integer(0));
    
    //Printer Status
    private final SLabel printerStatusLabel                 = new SLabel();
    /**
     * Holds PrinterStatusValue items taken from the status mapping hash. Its item listener copies
     * the baseline into lastPrinterStatusValue whenever a new item is selected.
     */
    private final SComboBox printerStatusComboBox           = new SComboBox();
    
    //Configuration fields
    private final JPanel configurationPanel                 = new JPanel();
    private TitledBorder configurationTitledBorder;
    /**
     * Each finisher combo holds the finisher display values followed by UNAVAILABLE_WIDGET_INFO,
     * so its items mix Strings with one WidgetInfo.
     */
    private final SComboBox finisher1ComboBox               = new SComboBox();
    private final SComboBox finisher2ComboBox               = new SComboBox();
    
    //Media fields
    private final JPanel    mediaPanel                      = new JPanel();
    private TitledBorder    mediaTitledBorder;
    
    /**
     * Hold the "Weight" WidgetInfo entries. handleTrayN casts the selected value to Integer.
     */
    private final SComboBox tray1WeightComboBox             = new SComboBox();
    private final SComboBox tray2WeightComboBox             = new SComboBox();
    private final SComboBox tray3WeightComboBox             = new SComboBox();
    private final SComboBox tray4WeightComboBox             = new SComboBox();
    
    /**
     * Hold the "COATED" WidgetInfo entries. handleTrayN casts the selected value to Boolean, so
     * these widget values must be Booleans.
     */
    private final SComboBox tray1MediaTypeComboBox          = new SComboBox();
    private final SComboBox tray2MediaTypeComboBox          = new SComboBox();
    private final SComboBox tray3MediaTypeComboBox          = new SComboBox();
    private final SComboBox tray4MediaTypeComboBox          = new SComboBox();
    
    /**
     * Hold the "TrayStatus" entries followed by UNAVAILABLE_WIDGET_INFO. Their listeners enable or
     * disable the other three boxes in the same tray row.
     */
    private final SComboBox tray1StatusComboBox             = new SComboBox();
    private final SComboBox tray2StatusComboBox             = new SComboBox();
    private final SComboBox tray3StatusComboBox             = new SComboBox();
    private final SComboBox tray4StatusComboBox             = new SComboBox();
    
    /**
     * Hold PaperSizeInfo entries from the sorted paper size list, with the Custom entry left out.
     */
    private final SComboBox tray1PaperSizeComboBox          = new SComboBox();
    private final SComboBox tray2PaperSizeComboBox          = new SComboBox();
    private final SComboBox tray3PaperSizeComboBox          = new SComboBox();
    private final SComboBox tray4PaperSizeComboBox          = new SComboBox();
    
    private SLabel tray1Label                               = new SLabel();
    private SLabel tray2Label                               = new SLabel();
    private SLabel tray3Label                               = new SLabel();
    private SLabel tray4Label                               = new SLabel();
    
    // Three bottom buttons ( ApplyNow, OK, Cancel )
    private SButton applyNow_Button                         = new SButton();
    /**
     * Apply Now and OK both run applyNowButton_actionPerformed. Cancel runs
     * closePrinterSimulatorUI.
     */
    private SButton okButton                                = new SButton();
    private SButton cancelButton                            = new SButton();
    
    /**
     * Four ArrayLists, one per tray, each holding that tray's four combo boxes in column order.
     * The same combo objects also appear in mediaComboBoxes. The init methods read through this
     * list, while setEnableConcreteTray and setTraySelectionValues read through the arrays.
     */
    private ArrayList mediaData                             = new ArrayList();
    /**
     * Holds finisher1ComboBox then finisher2ComboBox, in FINISHER index order.
     */
    private ArrayList configurationData                     = new ArrayList();
    
    /**
     * Baseline printer status: first the selection made in initPrinterStatusData, then the value
     * most recently applied. isPrinterStatusChanged compares the combo selection against it.
     */
    private PrinterStatusValue currentPrinterStatusValue;
    /**
     * Set by the printer status listener to the baseline as it stood when the selection last
     * changed. handlePrinterStatusChange sends its internal name as the previous state.
     */
    private PrinterStatusValue lastPrinterStatusValue;
    /**
     * After initConfigurationData, each slot holds either an internal finisher key or
     * UNAVAILABLE_WIDGET_INFO. After setFinisherSelectionValues, each slot holds the combo's
     * selected item instead, which is a display value or UNAVAILABLE_WIDGET_INFO.
     */
    private Object[]           currentConnectedFinisherGroup= new Object[NUM_OF_FINISHER];
    /**
     * Baselines per tray and column. A slot stays null until an init method finds a matching
     * entry, or until storeSelections or handleTrayN fills it.
     */
    private PaperSizeInfo[]    currentTrayPaperSizeGroup    = new PaperSizeInfo[NUM_OF_TRAYS];
    private WidgetInfo[]       currentTrayWeightGroup       = new WidgetInfo[NUM_OF_TRAYS];
    private WidgetInfo[]       currentTrayCoatedGroup       = new WidgetInfo[NUM_OF_TRAYS];
    private WidgetInfo[]       currentTrayStatusGroup       = new WidgetInfo[NUM_OF_TRAYS];
    
    /**
     * Per-tray rows in column order, so mediaComboBoxes[tray][col] reaches any box.
     * setEnableConcreteTray relies on status being the last column.
     */
    private final SComboBox[] tray1MediaComboBoxesGroup     = { tray1PaperSizeComboBox,tray1WeightComboBox,tray1MediaTypeComboBox,tray1StatusComboBox};
    private final SComboBox[] tray2MediaComboBoxesGroup     = { tray2PaperSizeComboBox,tray2WeightComboBox,tray2MediaTypeComboBox,tray2StatusComboBox};
    private final SComboBox[] tray3MediaComboBoxesGroup     = { tray3PaperSizeComboBox,tray3WeightComboBox,tray3MediaTypeComboBox,tray3StatusComboBox};
    private final SComboBox[] tray4MediaComboBoxesGroup     = { tray4PaperSizeComboBox,tray4WeightComboBox,tray4MediaTypeComboBox,tray4StatusComboBox};
    private final SComboBox[][] mediaComboBoxes             = { tray1MediaComboBoxesGroup,tray2MediaComboBoxesGroup,tray3MediaComboBoxesGroup,tray4MediaComboBoxesGroup};
    /**
     * One TrayInfo per tray index, built in initMediaData. Gaps are then filled by
     * createUnavailableTrayInfo. The array stays null when the resources give no "Trays" list.
     */
    private TrayInfo [] trays;
    
    /**
     * Every start, stop and state change goes through this bean. main switches it to test mode
     * through this same instance before the simulator is started.
     */
    private PrinterSimulatorDocBean printerSimulatorDocBean = new PrinterSimulatorDocBean();
    
    private static final String RESPONSE             = "RESPONSE";
    /**
     * Sent as the previous state when no earlier printer status selection has been recorded.
     */
    private static final String NO_LAST_PRINTER_STATUS = "N/A";
    
    /**
     * Paper sizes with this display key are not added to the tray paper size boxes.
     */
    public static final String CUSTOM_PAPER_SIZE_DISPLAY_KEY = "Custom";
    
    /**
     * Set by setFinisherDefualtSelection. It makes the next handleConfigurationChange send the
     * finisher state even when isFinisherChanged is false; that call then clears it.
     */
    private boolean defaultFinisherWasSet = false; 
    
    public PrinterSimulationApplication( JFrame owner ){
        // Builds the controls and loads the combo data through jbInit. An exception there is only
        // printed, so construction still returns even if jbInit stopped partway.
        super(owner);
        try {
            jbInit();
        }catch( Exception e ) {
            e.printStackTrace();
        }
    }
    
    /**
     * Use printerSimulatorDocBean to start the printer simulator.
     * Collects the supported printer states from the returned IDataDoc
     * and returns them as a list of internal status names.
     */
    protected List startPrinterSimulator(){
        // Returns an empty list when the bean returns no document. Otherwise the list holds each
        // PrinterStates parameter's string value, in document order.
        List printerStatusValueList = new ArrayList();
        IDataDoc dataDoc = printerSimulatorDocBean.startPrintSimulator();
        if ( dataDoc != null ){
            IDataGroup printerStatusesIDataGroup = dataDoc.getBody().
            getIDataGroupByName(RESPONSE).
            getIDataGroupByName(SUPPORTED_GROUP)
            .getIDataGroupByName(PRINTER_STATES_GROUP);
            // Rewinding makes nextIDataParam start from the first parameter. The loop ends when
            // nextIDataParam returns null.
            printerStatusesIDataGroup.rewind();
            IDataParam dataParam = printerStatusesIDataGroup.nextIDataParam();
            while( dataParam != null ) {
                printerStatusValueList.add(dataParam.getStringValue());
                dataParam = printerStatusesIDataGroup.nextIDataParam();
            }
        }
        return printerStatusValueList;
    }
    
    /**
     * Use printerSimulatorDocBean to shutdown connected application
     *
     */
    protected boolean stopPrinterSimulator( ){
        // Returns the bean's result. closePrinterSimulatorUI ignores it.
        return printerSimulatorDocBean.stopPrintSimulator();
    }
    
    /**
     * call startPrinterSimulator, fill the printer status combo box,
     * call storeSelections to store the current values,
     * then show this window.
     */
    public void showPrinterSimulatorUI() {
        // The order matters. The status list must exist before the printer status combo can be
        // filled. storeSelections runs after the fill, so the baselines match what is shown and
        // the first Apply sends only later edits.
        List printerStatuses    = startPrinterSimulator();
        
        initPrinterStatusData(printerStatuses);
        storeSelections();
        show();
    }
    
    /**
     * Stops the simulator before hiding and disposing. Cancel and the window-closing listener both
     * come here, so both stop the simulator.
     */
    public void closePrinterSimulatorUI(){
        stopPrinterSimulator();
        this.setVisible(false);
        PrinterSimulationApplication.this.dispose();
    }
    
    /**
     * setSize must run before centerScreen, which reads getSize. For example, on a 1280x1024
     * screen the 665x440 dialog is placed at (307, 292).
     */
    protected void jbInit() throws Exception {
        this.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg.getID());
        this.setSize(665, 440);
        Point centerScreen = centerScreen();
        this.setLocation(centerScreen.x, centerScreen.y);
        // Routing window closing through closePrinterSimulatorUI stops the simulator even when the
        // user closes the window instead of pressing Cancel.
        this.addWindowListener( new WindowAdapter(){
            public void windowClosing(WindowEvent evt) {
                PrinterSimulationApplication.this.closePrinterSimulatorUI();
            }
        });
        
        configurationTitledBorder = new TitledBorder( "Configuration" );
        mediaTitledBorder         = new TitledBorder( "Media" );
        printerStatusLabel.setText("Printer Status");
        printerStatusLabel.setBounds(new Rectangle(20, 19, 96, 20));
        // With a null layout, every control is placed only by its own setBounds rectangle. The two
        // panels below use null layouts too, so their children's bounds are relative to the panel.
        getContentPane().setLayout(null);
        printerStatusComboBox.setBounds(new Rectangle(122, 21, 229, 20));
        printerStatusComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_PrinterSatus_ComboB.getID());
        
        // The listener only records the previous status. Nothing is sent until Apply Now or OK.
        printerStatusComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                printerStatusComboBox_itemStateChanged(e);
            }
        });
        configurationPanel.setBorder(configurationTitledBorder);
        configurationPanel.setBounds(new Rectangle(20, 60, 629, 122));
        configurationPanel.setLayout(null);
        finisher1ComboBox.setBounds(new Rectangle(105, 40, 225, 20));
        finisher1ComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Finisher1_ComboB.getID());
        finisher2ComboBox.setBounds(new Rectangle(105, 70, 225, 20));
        finisher2ComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg.getID());
        mediaPanel.setBorder(mediaTitledBorder);
        mediaPanel.setBounds(new Rectangle(20, 199, 626, 157));
        mediaPanel.setLayout(null);
        tray1Label.setBounds(new Rectangle(26, 30, 34, 20));
        tray1Label.setText("Tray 1");
        tray2Label.setBounds(new Rectangle(26, 60, 34, 20));
        tray2Label.setText("Tray 2");
        tray3Label.setBounds(new Rectangle(26, 90, 34, 20));
        tray3Label.setText("Tray 3");
        tray4Label.setBounds(new Rectangle(26, 120, 34, 20));
        tray4Label.setText("Tray 4");
        tray1PaperSizeComboBox.setBounds(new Rectangle(105, 30, 100, 20));
        tray1PaperSizeComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray1_Size_ComboB.getID());
        tray2PaperSizeComboBox.setBounds(new Rectangle(105, 60, 100, 20));
        tray2PaperSizeComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray2_Size_ComboB.getID());
        tray3PaperSizeComboBox.setBounds(new Rectangle(105, 90, 100, 20));
        tray3PaperSizeComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray3_Size_ComboB.getID());
        tray4PaperSizeComboBox.setBounds(new Rectangle(105, 120, 100, 20));
        tray4PaperSizeComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray4_Size_ComboB.getID());
        tray1WeightComboBox.setBounds(new Rectangle(235, 30, 100, 20));
        tray1WeightComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray1_Weigth_ComboB.getID());
        tray2WeightComboBox.setBounds(new Rectangle(235, 60, 100, 20));
        tray2WeightComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray2_Weigth_ComboB.getID());
        tray3WeightComboBox.setBounds(new Rectangle(235, 90, 100, 20));
        tray3WeightComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray3_Weigth_ComboB.getID());
        tray4WeightComboBox.setBounds(new Rectangle(235, 120, 100, 20));
        tray4WeightComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray4_Weigth_ComboB.getID());
        tray1MediaTypeComboBox.setBounds(new Rectangle(365, 30, 100, 20));
        tray1MediaTypeComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray1_Media_ComboB.getID());
        tray2MediaTypeComboBox.setBounds(new Rectangle(365, 60, 100, 20));
        tray2MediaTypeComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray2_Media_ComboB.getID());
        tray3MediaTypeComboBox.setBounds(new Rectangle(365, 90, 100, 20));
        tray3MediaTypeComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray3_Media_ComboB.getID());
        tray4MediaTypeComboBox.setBounds(new Rectangle(365, 120, 100, 20));
        tray4MediaTypeComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray4_Media_ComboB.getID());
        tray1StatusComboBox.setBounds(new Rectangle(495, 30, 100, 20));
        tray1StatusComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray1_Status_ComboB.getID());
        // The four status listeners are alike and differ only in the tray index they pass to
        // setEnableConcreteTray.
        tray1StatusComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                tray1StatusComboBox_itemStateChanged(e);
            }
        });
        tray2StatusComboBox.setBounds(new Rectangle(495, 60, 100, 20));
        tray2StatusComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray2_Status_ComboB.getID());
        tray2StatusComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                tray2StatusComboBox_itemStateChanged(e);
            }
        });
        tray3StatusComboBox.setBounds(new Rectangle(495, 90, 100, 20));
        tray3StatusComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray3_Status_ComboB.getID());
        tray3StatusComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                tray3StatusComboBox_itemStateChanged(e);
            }
        });
        tray4StatusComboBox.setBounds(new Rectangle(495, 120, 100, 20));
        tray4StatusComboBox.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray4_Status_ComboB.getID());
        tray4StatusComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                tray4StatusComboBox_itemStateChanged(e);
            }
        });
        applyNow_Button.setBounds(new Rectangle(21, 367, 121, 20));
        applyNow_Button.setText("Apply Now");
        applyNow_Button.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_ApplyAll_Btn.getID());
        // Apply Now sends all pending changes and leaves the dialog open.
        applyNow_Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                applyNowButton_actionPerformed(e);
            }
        });
        okButton.setText("OK");
        okButton.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_OK_Btn.getID());
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okButton_actionPerformed(e);
            }
        });
        okButton.setBounds(new Rectangle(449, 368, 83, 20));
        cancelButton.setText("Cancel");
        cancelButton.setName(PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Cancel_Btn.getID());
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelButton_actionPerformed(e);
            }
        });
        cancelButton.setBounds(new Rectangle(539, 368, 107, 20));
        this.setResizable(false);
        this.setTitle("Sfida - Printer Simulation Manager");
        // Adding order does not affect placement here, because every component carries its own
        // bounds.
        configurationPanel.add(finisher1ComboBox, null);
        configurationPanel.add(finisher2ComboBox, null);
        getContentPane().add(printerStatusComboBox, null);
        getContentPane().add(printerStatusLabel, null);
        mediaPanel.add(tray1StatusComboBox, null);
        mediaPanel.add(tray1PaperSizeComboBox, null);
        mediaPanel.add(tray4StatusComboBox, null);
        mediaPanel.add(tray2PaperSizeComboBox, null);
        mediaPanel.add(tray3PaperSizeComboBox, null);
        mediaPanel.add(tray4PaperSizeComboBox, null);
        mediaPanel.add(tray1WeightComboBox, null);
        mediaPanel.add(tray2WeightComboBox, null);
        mediaPanel.add(tray3WeightComboBox, null);
        mediaPanel.add(tray4WeightComboBox, null);
        mediaPanel.add(tray1MediaTypeComboBox, null);
        mediaPanel.add(tray2MediaTypeComboBox, null);
        mediaPanel.add(tray3MediaTypeComboBox, null);
        mediaPanel.add(tray4MediaTypeComboBox, null);
        mediaPanel.add(tray2StatusComboBox, null);
        mediaPanel.add(tray3StatusComboBox, null);
        mediaPanel.add(tray1Label, null);
        mediaPanel.add(tray2Label, null);
        mediaPanel.add(tray3Label, null);
        mediaPanel.add(tray4Label, null);
        getContentPane().add(applyNow_Button, null);
        getContentPane().add(cancelButton, null);
        getContentPane().add(okButton, null);
        getContentPane().add(configurationPanel, null);
        getContentPane().add(mediaPanel, null);
        
        // Each tray list is built in column order: paper size, weight, media type, status. The
        // init methods read a box by index with PAPER_SIZE_COL, WEIGHT_COL, COATED_COL and
        // TRAY_STATUS_COL, so this order must not change.
        ArrayList tray1Data = new ArrayList();
        tray1Data.add(tray1PaperSizeComboBox);
        tray1Data.add(tray1WeightComboBox);
        tray1Data.add(tray1MediaTypeComboBox);
        tray1Data.add(tray1StatusComboBox);
        ArrayList tray2Data = new ArrayList();
        tray2Data.add(tray2PaperSizeComboBox);
        tray2Data.add(tray2WeightComboBox);
        tray2Data.add(tray2MediaTypeComboBox);
        tray2Data.add(tray2StatusComboBox);
        ArrayList tray3Data = new ArrayList();
        tray3Data.add(tray3PaperSizeComboBox);
        tray3Data.add(tray3WeightComboBox);
        tray3Data.add(tray3MediaTypeComboBox);
        tray3Data.add(tray3StatusComboBox);
        ArrayList tray4Data = new ArrayList();
        tray4Data.add(tray4PaperSizeComboBox);
        tray4Data.add(tray4WeightComboBox);
        tray4Data.add(tray4MediaTypeComboBox);
        tray4Data.add(tray4StatusComboBox);
        mediaData.add(tray1Data);
        mediaData.add(tray2Data);
        mediaData.add(tray3Data);
        mediaData.add(tray4Data);
        
        // Insertion order must follow FINISHER_1_INDEX and FINISHER_2_INDEX, because
        // initConfigurationData and setFinisherDefualtSelection index this list by those values.
        configurationData.add(finisher1ComboBox);
        configurationData.add(finisher2ComboBox);
        
        // Runs last because initData fills the combo boxes through mediaData and
        // configurationData, which are only complete at this point.
        initData();
    }
    
    /**
     * fill the connected finishers combo boxes
     * and the trays data boxes
     */
    protected void initData(){
        // Configuration data is filled before media data. If initConfigurationData throws,
        // initMediaData is skipped and the exception is only printed.
        try {
            initConfigurationData();
            initMediaData();
        }catch( Exception e ) {
            e.printStackTrace();
        }
    }
    
    /**
     * Instantiate the TrayInfo array from the tray definitions of the resources
     * and initialize the media combo boxes.
     * @throws ComplexObjException
     */
    private void initMediaData()throws ComplexObjException{
        // Places each TrayInfo by comparing its JT value with the TrayPositionValues entries
        // "Tray1" to "Tray4". For example, an entry whose JT value equals the map's "Tray3" value
        // goes to index 2. An entry matching none of them is dropped, and a later match for the
        // same position overwrites an earlier one.
        ValueList trayList =ResourcesParser.getInstance().getOptionalValues("Trays");
        if( trayList != null ){
            trayList.rewind();
            // trays is only allocated here. When the "Trays" list is missing it stays null: the
            // size, weight and coating boxes then stay empty, every tray is marked unavailable,
            // and createUnavailableTrayInfo does nothing.
            trays = new TrayInfo[NUM_OF_TRAYS];
            TrayInfo ti = (TrayInfo)trayList.nextValue();
            Map traysWidgetValuesMap = ResourcesParser.getInstance().getWidgetsValues("TrayPositionValues");
            while(ti != null){
                String JTValue = ti.getJTValue();
                if(JTValue.equals(traysWidgetValuesMap.get("Tray1"))){
                    trays[TRAY_1_INDEX] = ti;
                }else if(JTValue.equals(traysWidgetValuesMap.get("Tray2"))){
                    trays[TRAY_2_INDEX] = ti;
                }else if(JTValue.equals(traysWidgetValuesMap.get("Tray3"))){
                    trays[TRAY_3_INDEX] = ti;
                }else if(JTValue.equals(traysWidgetValuesMap.get("Tray4"))){
                    trays[TRAY_4_INDEX] = ti;
                }
                ti = (TrayInfo)trayList.nextValue();
            }
        }
        // The status step runs after the other three because makeTrayUnavailable disables those
        // boxes. createUnavailableTrayInfo runs last so the status step still sees null for
        // missing trays and marks them unavailable. handleTrayN can later still read a position
        // from the filled-in TrayInfo.
        initMediaPaperSizeData(trays);
        initMediaWeightData(trays);
        initMediaCoatedData(trays);
        initMediaTrayStatus(trays);
        createUnavailableTrayInfo(trays);
    }
    
    /**
     * Create a TrayInfo holding only the tray position for every undefined tray.
     */
    private void createUnavailableTrayInfo(TrayInfo[]trays){
        // Fills each empty slot with a TrayInfo that carries only its position value. handleTrayN
        // calls getJTValue on every tray, including those marked unavailable.
        if(trays != null){
            Map traysWidgetValuesMap = ResourcesParser.getInstance().getWidgetsValues("TrayPositionValues");
            for(int i=0; i< trays.length; i++){
                if(trays[i] == null){
                    // Maps index 0 to 3 onto the keys "Tray1" to "Tray4". Any index beyond 3 would
                    // be left null.
                    switch(i){
                        case 0:
                            trays[i] = new TrayInfo();
                            trays[i].setJTValue((String)traysWidgetValuesMap.get("Tray1"));
                            break;
                        case 1:
                            trays[i] = new TrayInfo();
                            trays[i].setJTValue((String)traysWidgetValuesMap.get("Tray2"));
                            break;
                        case 2:
                            trays[i] = new TrayInfo();
                            trays[i].setJTValue((String)traysWidgetValuesMap.get("Tray3"));
                            break;
                        case 3:
                            trays[i] = new TrayInfo();
                            trays[i].setJTValue((String)traysWidgetValuesMap.get("Tray4"));
                            break;
                    }
                }
            }
        }
    }
    
    /**
     *
     * @param trays
     */
    private void initMediaCoatedData(TrayInfo[]trays){
        // Adds every "COATED" widget to each tray's media type box and selects the first one. It
        // then selects and records as baseline the widget whose value equals the tray's paper
        // coating. For example, with widgets whose values are FALSE and TRUE and a tray coating of
        // TRUE, index 1 is selected. Without a match the baseline stays null.
        if(trays!=null){
            WidgetInfo wi = null;
            Vector wiv = WidgetsUtils.getInstance().getWidgetsInfo("COATED");
            if(wiv != null){
                for(int i=0; i< mediaData.size(); i++){
                    for(int id=0; id<wiv.size(); id++){
                        wi = (WidgetInfo)wiv.elementAt(id);
                        ((SComboBox)((ArrayList)mediaData.get(i)).get(COATED_COL)).addItem(wi);
                        // Selecting index 0 gives a visible default when no widget matches. A
                        // later match overrides it, because the loop keeps going.
                        if(id == 0){
                            ((SComboBox)((ArrayList)mediaData.get(i)).get(COATED_COL)).setSelectedIndex(id);
                        }
                        // A missing tray still gets the full list, but only the default selection
                        // and no baseline.
                        if(trays[i] != null){
                            Boolean coatedFinish = trays[i].getPaperCoating();
                            if(coatedFinish != null){
                                if(coatedFinish.equals(wi.getValue())){
                                    ((SComboBox)((ArrayList)mediaData.get(i)).get(COATED_COL)).setSelectedIndex(id);
                                    currentTrayCoatedGroup[i] = wi;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * @param trays array of TrayInfo objects
     */
    private void initMediaTrayStatus(TrayInfo[]trays){
        // Each status box gets every "TrayStatus" widget and then the unavailable entry. A
        // matching status is only selected for a tray that exists. When the widget list or trays
        // is null, each box gets only the unavailable entry and every tray is made unavailable.
        WidgetInfo trayStatusWidgetInfo = null;
        Vector trayStatusWidgetInfoValuesVector = WidgetsUtils.getInstance().getWidgetsInfo("TrayStatus");
        int itemNum = 0;
        if((trayStatusWidgetInfoValuesVector != null) && (trays != null)){
            
            for(int trayNum=0; trayNum< mediaData.size(); trayNum++){
                for(itemNum=0; itemNum< trayStatusWidgetInfoValuesVector.size(); itemNum++){// fill for all values and Unavailable option
                    trayStatusWidgetInfo = (WidgetInfo)trayStatusWidgetInfoValuesVector.elementAt(itemNum);
                    ((SComboBox)((ArrayList)mediaData.get(trayNum)).get(TRAY_STATUS_COL)).addItem(trayStatusWidgetInfo);
                    // Tray Exist, check default selection!
                    if( (trays[trayNum] != null) && (trays[trayNum]).getExist() ) {
                        // getStatus is only read for a tray whose getExist is true. The matched
                        // widget becomes both the selection and the baseline.
                        if(trays[trayNum].getStatus().equals(trayStatusWidgetInfo.getValue())){
                            ((SComboBox)((ArrayList)mediaData.get(trayNum)).get(TRAY_STATUS_COL)).setSelectedIndex(itemNum);
                            // setting current status Group to be a defult value
                            currentTrayStatusGroup[trayNum] = trayStatusWidgetInfo;
                        }
                    }
                    
                }
                //add Unavailable Staus to each trayNum
                ((SComboBox)((ArrayList)mediaData.get(trayNum)).get(TRAY_STATUS_COL)).addItem(UNAVAILABLE_WIDGET_INFO);
                // Two cases leave a tray unavailable: it is defined but does not exist, or it was
                // never defined. Both select the entry just appended.
                if((trays[trayNum] != null) && (!trays[trayNum].getExist())){ // DISABLE Tray?
                    makeTrayUnavailable(trayNum);
                }else if(trays[trayNum] == null){
                    makeTrayUnavailable(trayNum);
                }
            }
            
        }else{
            for(int trayNum=0; trayNum< mediaData.size(); trayNum++){
                // Supported List NOT EXIST
                ((SComboBox)((ArrayList)mediaData.get(trayNum)).get(TRAY_STATUS_COL)).addItem(UNAVAILABLE_WIDGET_INFO);
                makeTrayUnavailable(trayNum);
            }
        }
    }
    
    /**
     * Selects the last item, which is the unavailable entry appended just before this call,
     * records it as the baseline, and disables the tray's other three boxes. For example, three
     * status widgets plus the unavailable entry give a count of 4, so index 3 is selected.
     */
    private void makeTrayUnavailable(int trayNum){
        // NOT Exist, or not defined at all
        int currentItemNum = ( (SComboBox)((ArrayList)mediaData.get(trayNum)).get(TRAY_STATUS_COL) ).getItemCount();
        ((SComboBox)((ArrayList)mediaData.get(trayNum)).get(TRAY_STATUS_COL)).setSelectedIndex( currentItemNum - 1);
        // setting current Status Group to be a unavailable
        currentTrayStatusGroup[trayNum] = UNAVAILABLE_WIDGET_INFO;
        setEnableConcreteTray(trayNum, false);
        // trayNum is zero-based, so the first tray is logged as "Tray 0".
        logger.fine("Tray "+trayNum+" is not Available !!!");
    }
    
    /**
     *
     * @param trays
     */
    private void initMediaWeightData(TrayInfo[]trays){
        // Follows the same pattern as initMediaCoatedData, but for the weight column. It selects
        // the first widget, then the widget whose value equals the tray's paper weight, and
        // records that widget as the baseline.
        if(trays!=null){
            WidgetInfo wi = null;
            Vector wiv = WidgetsUtils.getInstance().getWidgetsInfo("Weight");
            if(wiv != null){
                for(int i=0; i< mediaData.size(); i++){
                    for(int id=0; id<wiv.size(); id++){
                        wi = (WidgetInfo)wiv.elementAt(id);
                        ((SComboBox)(((ArrayList)mediaData.get(i)).get(WEIGHT_COL))).addItem(wi);
                        if(id == 0){
                            ((SComboBox)((ArrayList)mediaData.get(i)).get(WEIGHT_COL)).setSelectedIndex(id);
                        }
                        if(trays[i] != null){
                            // The tray's weight is an Integer compared with equals, so a match
                            // needs an Integer widget value of the same number.
                            Integer paperWeight = trays[i].getPaperWeigth();
                            if(paperWeight != null){
                                if(paperWeight.equals(wi.getValue())){
                                    ((SComboBox)((ArrayList)mediaData.get(i)).get(WEIGHT_COL)).setSelectedIndex(id);
                                    currentTrayWeightGroup[i] = wi;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Fills each paper size box from the sorted list, leaving out Custom. It records as baseline
     * the entry equal to the size that PaperSizeUtils finds for the tray's height, width and
     * leading-edge code. Missing trays get the list without a baseline.
     */
    private void initMediaPaperSizeData(TrayInfo[]trays){
        if(trays!=null){
            PaperSizeInfo[] paperSizesArray = PaperSizeUtils.getInstance().getSortedPaperSizeInfoValues();
            if(paperSizesArray != null){
                for(int i=0; i< mediaData.size(); i++){ //set collection of current trays paper sizes
                    Float currentTrayPaperSizeHeight = null;
                    Float currentTrayPaperSizeWidth  = null;
                    // The leading-edge code is 2 when the tray reports "LEF" and 3 otherwise.
                    // handleTrayN reads the code back as LEF unless it is 3.
                    Integer leadingEdge       = new Integer(2);
                    PaperSizeInfo currentPaperSizeInfo = null;
                    if(trays[i] != null){
                        currentTrayPaperSizeHeight = trays[i].getPaperHeigth();
                        currentTrayPaperSizeWidth  = trays[i].getPaperWidth();
                        if(!(trays[i].getLeadingEdge().equals("LEF"))){
                            leadingEdge = new Integer(3);
                        }
                        currentPaperSizeInfo = PaperSizeUtils.getInstance().findSizeInfo(currentTrayPaperSizeHeight,currentTrayPaperSizeWidth,leadingEdge);
                    }
                    
                    for(int j=0; j<paperSizesArray.length; j++){
                        // Custom entries are skipped here, so the box holds fewer items than
                        // paperSizesArray.
                        if(!paperSizesArray[j].getDisplayKey().equals( CUSTOM_PAPER_SIZE_DISPLAY_KEY  )) {
                            ((SComboBox)(((ArrayList)mediaData.get(i)).get(PAPER_SIZE_COL))).addItem(paperSizesArray[j]);
                            if(j == 0){
                                ((SComboBox)((ArrayList)mediaData.get(i)).get(PAPER_SIZE_COL)).setSelectedIndex(j);
                            }
                            if(currentPaperSizeInfo != null){
                                if (currentPaperSizeInfo.equals(paperSizesArray[j])){
                                    ((SComboBox)((ArrayList)mediaData.get(i)).get(PAPER_SIZE_COL)).setSelectedIndex(j);
                                    currentTrayPaperSizeGroup[i] = currentPaperSizeInfo;
                                }
                            }
                        }
                    }
                    
                }
            }
        }
    }
    
    /**
     * Looks up the display value of the internal key "OCT_Status" and selects it in finisher 1,
     * passing -1 if it is not among the items. The internal key is recorded as the baseline, and
     * defaultFinisherWasSet makes the next apply send the finisher state.
     */
    protected void setFinisherDefualtSelection(){
        FinisherDoc finisherDoc = FinisherDoc.getInstance();
        Map finisherInternalValuesToDisplayValue = finisherDoc.getFinishersDisplayValueByInternalValues();
        
        String OCT_DisplayValue = (String)finisherInternalValuesToDisplayValue.get("OCT_Status");
        SComboBox firstFinisherComboBox = (SComboBox)configurationData.get(FINISHER_1_INDEX);
        int defaultFinisherDisplayValueIndex = -1; //Not Available Index
        int optionalFinishersCount = firstFinisherComboBox.getItemCount();
        for(int i=0; i<optionalFinishersCount; i++){
            // The items include UNAVAILABLE_WIDGET_INFO, which is compared with the String display
            // value using the item's own equals.
            if(firstFinisherComboBox.getItemAt(i).equals(OCT_DisplayValue)){
                defaultFinisherDisplayValueIndex = i;
                break;
            }
        }
        ((SComboBox)configurationData.get(FINISHER_1_INDEX)).setSelectedIndex(defaultFinisherDisplayValueIndex);
        currentConnectedFinisherGroup[FINISHER_1_INDEX] = "OCT_Status";
        defaultFinisherWasSet = true;
    }
    
    /**
     * Works in two passes. The first pass fills both finisher boxes and selects "unavailable". The
     * second pass selects the finisher reported as connected in the matching slot. If slot 1 ends
     * up unavailable, the OCT default is applied.
     */
    private void initConfigurationData(){
        FinisherDoc fdoc = FinisherDoc.getInstance();
        Map finishersMap = fdoc.getFinishersDisplayValueByInternalValues();
        Vector connectedFinishers = fdoc.getConnectedFinishers();
        
        //loop over all optional Finishers and init Finishers in current connected finishers combo boxes
        Object[] fDisplayValues = finishersMap.values().toArray();
        // fv ends equal to the number of display values, which is exactly the index of the
        // unavailable entry appended next. For example, three display values occupy 0 to 2, and
        // the unavailable entry is at 3.
        for(int i=0; i< NUM_OF_FINISHER; i++){
            int fv = 0;
            for(fv=0; fv<fDisplayValues.length;fv++){
                try{
                    Object fDisplayValue = fDisplayValues[fv];
                    ((SComboBox)configurationData.get(i)).addItem(fDisplayValue);
                } catch(ArrayIndexOutOfBoundsException e) {
                    logger.log(Level.WARNING, "", e);
                }
            }
            //add options for not connected
            ((SComboBox)configurationData.get(i)).addItem(UNAVAILABLE_WIDGET_INFO);
            ((SComboBox)configurationData.get(i)).setSelectedIndex(fv); // selecting NOT Connected as default option!
            // Until the second pass finds a connected finisher, the baseline is the unavailable
            // marker. The fallback below checks it by identity.
            currentConnectedFinisherGroup[i] = UNAVAILABLE_WIDGET_INFO;//setting internal value
        }
        //selection of actualy connected finishers from combo Boxes
        for(int i=0; i<connectedFinishers.size(); i++){
            // The i-th connected finisher is paired with the i-th combo box. On a match, the combo
            // shows its display value and the baseline holds its internal key.
            for(int Index=0; Index< ((SComboBox)configurationData.get(i)).getItemCount(); Index++){
                try{
                    Object connectedFinishereKey       = connectedFinishers.get(i);
                    String connectedFinishereDiplayKey = (String)finishersMap.get(connectedFinishereKey);
                    
                    if (((SComboBox)configurationData.get(i)).getItemAt(Index).equals(connectedFinishereDiplayKey)){
                        ((SComboBox)configurationData.get(i)).setSelectedIndex(Index);
                        currentConnectedFinisherGroup[i] = connectedFinishereKey;//setting real value
                    }
                } catch(ArrayIndexOutOfBoundsException e) {
                    logger.log(Level.WARNING, "", e);
                }
            }
            
        }
        
        // no first finisher connected: fall back to the OCT default
        if(currentConnectedFinisherGroup[FINISHER_1_INDEX] == UNAVAILABLE_WIDGET_INFO){
            // Runs only when no connected finisher was matched for slot 1.
            setFinisherDefualtSelection();
        }
    }
    
    /**
     * Init printerStatusComboBox with values taken from javabase.
     *
     */
    private void initPrinterStatusData(List printerStatuses){
        // Does nothing for a null list. Otherwise each internal name is mapped to its
        // PrinterStatusValue through the status mapping hash and added in list order. The entry
        // whose name equals the doc's current status is selected and becomes the baseline. index
        // counts every item added, so it tracks the combo position.
        if( printerStatuses != null ) {
            PrinterStatusDoc printerStateDoc = PrinterStatusDoc.getInstance();
            PrinterStatusInfo printerStatusCurrentInfo = printerStateDoc.getCurrentInfo();
            String currentPrinterStatus   = printerStatusCurrentInfo.getInternalValueStatus();
            
            Map statusMappingHash = printerStateDoc.getM_statusMappingHash();
            int index = 0;
            for( Iterator iter = printerStatuses.iterator(); iter.hasNext(); ) {
                String internalStatusName = ( String )iter.next();
                PrinterStatusValue statusValue = ( PrinterStatusValue )statusMappingHash.get(internalStatusName);
                
                printerStatusComboBox.addItem(statusValue);
                if( ( internalStatusName != null ) && ( internalStatusName.equals( currentPrinterStatus ) ) ) {
                    printerStatusComboBox.setSelectedIndex(index);
                    currentPrinterStatusValue = statusValue;
                }
                index++;
            }
        }
    }
    
    /**
     * Printer status is sent first, then finishers, then trays. Each step checks its own change
     * test, so an unchanged group sends nothing.
     */
    private void applyNowButton_actionPerformed(ActionEvent e) {
        handlePrinterStatusChange();
        handleConfigurationChange();
        handleMediaChange();
    }
    
    /**
     * Runs only when at least one of the sixteen tray selections differs from its baseline. It
     * then rebuilds and sends all four trays together. Each tray's status is its widget's Integer
     * value, which is 0 for the unavailable entry. Existence is an identity test against the
     * unavailable entry.
     */
    private void handleMediaChange(){
        UPS tray1UPS = new UPS();
        UPS tray2UPS = new UPS();
        UPS tray3UPS = new UPS();
        UPS tray4UPS = new UPS();
        if( isTrayMediaChanged() ) {
            tray1UPS = handleTray1();
            tray2UPS = handleTray2();
            tray3UPS = handleTray3();
            tray4UPS = handleTray4();
            UPS[]trayUPSGroup       = { tray1UPS, tray2UPS, tray3UPS, tray4UPS };
            // Every selected status must carry an Integer value, so every "TrayStatus" widget
            // value must be an Integer.
            int[] trayStatusGroup   = {
                ( ( Integer )( ( WidgetInfo )tray1StatusComboBox.getSelectedItem() ).getValue() ).intValue(),
                ((Integer)((WidgetInfo)tray2StatusComboBox.getSelectedItem()).getValue()).intValue(),
                ((Integer)((WidgetInfo)tray3StatusComboBox.getSelectedItem()).getValue()).intValue(),
                ((Integer)((WidgetInfo)tray4StatusComboBox.getSelectedItem()).getValue()).intValue()
            };
            boolean[] traysExistanceGroup = {
                (WidgetInfo)tray1StatusComboBox.getSelectedItem() != UNAVAILABLE_WIDGET_INFO,
                ((WidgetInfo)tray2StatusComboBox.getSelectedItem()) != UNAVAILABLE_WIDGET_INFO,
                ((WidgetInfo)tray3StatusComboBox.getSelectedItem()) != UNAVAILABLE_WIDGET_INFO,
                ((WidgetInfo)tray4StatusComboBox.getSelectedItem()) != UNAVAILABLE_WIDGET_INFO
            };
            // A false result is only logged. The baselines were already updated inside
            // handleTrayN, so the same edit will not be detected again.
            if( !printerSimulatorDocBean.setTrayState( trayUPSGroup, traysExistanceGroup, trayStatusGroup ) ) {
                logger.warning(  "Could not handle media change" );
            }
        }
    }
    
    /**
     * Copies tray 4's four selections into the baselines before building the UPS, so the next
     * change check compares against them. The leading-edge code is turned into the LEF flag: code
     * 2 gives TRUE, code 3 gives FALSE. trays must not be null here.
     */
    private UPS handleTray4() {
        currentTrayPaperSizeGroup[TRAY_4_INDEX] = (PaperSizeInfo)tray4PaperSizeComboBox.getSelectedItem();
        currentTrayWeightGroup[TRAY_4_INDEX]    = (WidgetInfo)tray4WeightComboBox.getSelectedItem();
        currentTrayCoatedGroup[TRAY_4_INDEX]    = (WidgetInfo)tray4MediaTypeComboBox.getSelectedItem();
        currentTrayStatusGroup[TRAY_4_INDEX]    = (WidgetInfo)tray4StatusComboBox.getSelectedItem();
        
        UPS tray4UPS = new UPS();
        tray4UPS.setHeight(currentTrayPaperSizeGroup[TRAY_4_INDEX].getPaperHeight());
        tray4UPS.setWidth(currentTrayPaperSizeGroup[TRAY_4_INDEX].getPaperWidth());
        int tray4LeadingEdge = currentTrayPaperSizeGroup[TRAY_4_INDEX].getLeadingEdge();
        tray4UPS.setLeadingEdgeLEF(new Boolean(tray4LeadingEdge != 3));
        tray4UPS.setTray(trays[TRAY_4_INDEX].getJTValue());
        tray4UPS.setSfidaWeight((Integer)currentTrayWeightGroup[TRAY_4_INDEX].getValue());
        tray4UPS.setSfidaCoating((Boolean)currentTrayCoatedGroup[TRAY_4_INDEX].getValue());
        return tray4UPS;
    }
    
    /**
     * Does the same for tray 3: it refreshes the tray's baselines, then fills the UPS with the
     * selected height and width, the LEF flag, the tray position value, the weight as an Integer
     * and the coating as a Boolean.
     */
    private UPS handleTray3() {
        currentTrayPaperSizeGroup[TRAY_3_INDEX] = (PaperSizeInfo)tray3PaperSizeComboBox.getSelectedItem();
        currentTrayWeightGroup[TRAY_3_INDEX]    = (WidgetInfo)tray3WeightComboBox.getSelectedItem();
        currentTrayCoatedGroup[TRAY_3_INDEX]    = (WidgetInfo)tray3MediaTypeComboBox.getSelectedItem();
        currentTrayStatusGroup[TRAY_3_INDEX]    = (WidgetInfo)tray3StatusComboBox.getSelectedItem();
        
        UPS tray3UPS = new UPS();
        tray3UPS.setHeight(currentTrayPaperSizeGroup[TRAY_3_INDEX].getPaperHeight());
        tray3UPS.setWidth(currentTrayPaperSizeGroup[TRAY_3_INDEX].getPaperWidth());
        int tray3LeadingEdge = currentTrayPaperSizeGroup[TRAY_3_INDEX].getLeadingEdge();
        tray3UPS.setLeadingEdgeLEF(new Boolean(tray3LeadingEdge != 3));
        tray3UPS.setTray(trays[TRAY_3_INDEX].getJTValue());
        tray3UPS.setSfidaWeight((Integer)currentTrayWeightGroup[TRAY_3_INDEX].getValue());
        tray3UPS.setSfidaCoating((Boolean)currentTrayCoatedGroup[TRAY_3_INDEX].getValue());
        return tray3UPS;
    }
    
    /**
     * Does the same for tray 2. The paper size selection must be a PaperSizeInfo and the weight
     * and coating selections must be WidgetInfos, or these casts fail.
     */
    private UPS handleTray2() {
        currentTrayPaperSizeGroup[TRAY_2_INDEX] = (PaperSizeInfo)tray2PaperSizeComboBox.getSelectedItem();
        currentTrayWeightGroup[TRAY_2_INDEX]    = (WidgetInfo)tray2WeightComboBox.getSelectedItem();
        currentTrayCoatedGroup[TRAY_2_INDEX]    = (WidgetInfo)tray2MediaTypeComboBox.getSelectedItem();
        currentTrayStatusGroup[TRAY_2_INDEX]    = (WidgetInfo)tray2StatusComboBox.getSelectedItem();
        
        UPS tray2UPS = new UPS();
        tray2UPS.setHeight(currentTrayPaperSizeGroup[TRAY_2_INDEX].getPaperHeight());
        tray2UPS.setWidth(currentTrayPaperSizeGroup[TRAY_2_INDEX].getPaperWidth());
        int tray2LeadingEdge = currentTrayPaperSizeGroup[TRAY_2_INDEX].getLeadingEdge();
        tray2UPS.setLeadingEdgeLEF(new Boolean(tray2LeadingEdge != 3));
        tray2UPS.setTray(trays[TRAY_2_INDEX].getJTValue());
        tray2UPS.setSfidaWeight((Integer)currentTrayWeightGroup[TRAY_2_INDEX].getValue());
        tray2UPS.setSfidaCoating((Boolean)currentTrayCoatedGroup[TRAY_2_INDEX].getValue());
        return tray2UPS;
    }
    
    /**
     * Does the same for tray 1, using the combo boxes and index of the first tray row.
     */
    private UPS handleTray1() {
        currentTrayPaperSizeGroup[TRAY_1_INDEX] = (PaperSizeInfo)tray1PaperSizeComboBox.getSelectedItem();
        currentTrayWeightGroup[TRAY_1_INDEX]    = (WidgetInfo)tray1WeightComboBox.getSelectedItem();
        currentTrayCoatedGroup[TRAY_1_INDEX]    = (WidgetInfo)tray1MediaTypeComboBox.getSelectedItem();
        currentTrayStatusGroup[TRAY_1_INDEX]    = (WidgetInfo)tray1StatusComboBox.getSelectedItem();
        
        UPS tray1UPS = new UPS();
        tray1UPS.setHeight( currentTrayPaperSizeGroup[TRAY_1_INDEX].getPaperHeight() );
        tray1UPS.setWidth(  currentTrayPaperSizeGroup[TRAY_1_INDEX].getPaperWidth() );
        int tray1LeadingEdge = currentTrayPaperSizeGroup[TRAY_1_INDEX].getLeadingEdge();
        tray1UPS.setLeadingEdgeLEF( new Boolean( tray1LeadingEdge != 3 ) );
        tray1UPS.setTray(trays[TRAY_1_INDEX].getJTValue());
        tray1UPS.setSfidaWeight( ( Integer )currentTrayWeightGroup[TRAY_1_INDEX].getValue() );
        tray1UPS.setSfidaCoating((Boolean)currentTrayCoatedGroup[TRAY_1_INDEX].getValue());
        return tray1UPS;
    }
    
    private void handleConfigurationChange(){
        // Also runs when only the OCT default was set, even though the combo then equals its
        // baseline. The flag is cleared first, then the baselines are reloaded from the combo
        // selections.
        if( isFinisherChanged() || defaultFinisherWasSet ) {
            
            defaultFinisherWasSet = false;
            setFinisherSelectionValues();
            // The map pairs a finisher key, looked up from its display value, with "TRUE" or
            // "FALSE". For example, with display values A, B and C, finisher 1 on B and finisher 2
            // unavailable, the map sends B's key as TRUE and the keys of A and C as FALSE.
            Map newFinishersStateMap = new Hashtable();
            FinisherDoc finisherDoc            = FinisherDoc.getInstance();
            Map finisherInternalValues2DisplayValue = finisherDoc.getFinishersDisplayValueByInternalValues();
            Map finisherDisplayValues2InternalValue = finisherDoc.getFinishersInternalValueByDisplayValues();
            
            // These are the same values() that initConfigurationData loaded into the combo boxes,
            // so they compare directly with the baselines just copied from the selections.
            Object[] finisherInternalValuesArray = finisherInternalValues2DisplayValue.values().toArray();
            for ( int i = 0; i < finisherInternalValuesArray.length; i++ ) {
                Object finisherInternalValueElement = finisherInternalValuesArray[i];
                
                //if selected Finisher equals current connected finisher1 like element of elementInternalValueCollection - mark as TRUE
                if ( finisherInternalValueElement.equals( currentConnectedFinisherGroup[FINISHER_1_INDEX] ) ){
                    newFinishersStateMap.put( finisherDisplayValues2InternalValue.get( currentConnectedFinisherGroup[FINISHER_1_INDEX] ),
                            "TRUE" );
                } else if ( finisherInternalValueElement.equals( currentConnectedFinisherGroup[FINISHER_2_INDEX] ) ){//if selected Finisher equals current connected finisher2 like element of elementInternalValueCollection - mark as TRUE
                    newFinishersStateMap.put( finisherDisplayValues2InternalValue.get( currentConnectedFinisherGroup[FINISHER_2_INDEX] ),
                            "TRUE" );
                } else {                   //if selected Finisher NOT EQUAL current connected finisher1 OR finisher2 like element of elementInternalValueCollection - mark as FALSE
                    newFinishersStateMap.put( finisherDisplayValues2InternalValue.get( finisherInternalValueElement ),
                            "FALSE" );
                }
            }
            // A false result is only logged. The baselines already hold the new selections.
            if( !printerSimulatorDocBean.setFinisherState( newFinishersStateMap ) ) {
                logger.warning(  "Could not handle configuration change" );
            }
        }
    }
    
    
    /**
     * Internally handle printer status change in doc
     * using printerSimulatorDocBean member of this application.
     * Logs a warning if the change fails.
     */
    private void handlePrinterStatusChange(){
        // The baseline becomes the new selection before sending. The previous state is taken from
        // lastPrinterStatusValue, or "N/A" when no earlier selection was recorded. For example,
        // with a baseline of S1 and a new pick of S2, the listener sets last to S1, apply sends
        // (S1's name, S2's name), and the baseline becomes S2.
        if( isPrinterStatusChanged() ) {
            boolean returnStatus = true;
            currentPrinterStatusValue = (PrinterStatusValue)printerStatusComboBox.getSelectedItem();
            boolean isLastPrinterStatusValueEmpty = lastPrinterStatusValue == null;
            
            if( isLastPrinterStatusValueEmpty ) {
                returnStatus = printerSimulatorDocBean.setPrinterState( NO_LAST_PRINTER_STATUS
                        , ( (PrinterStatusValue)printerStatusComboBox.getSelectedItem() )
                        .getInternalName() );//current client status name
            } else {
                String previousInternalValue    = lastPrinterStatusValue.getInternalName();
                String currentInternalValue     = ( (PrinterStatusValue)printerStatusComboBox.getSelectedItem() ).getInternalName();
                returnStatus = printerSimulatorDocBean.setPrinterState( previousInternalValue , currentInternalValue );
            }
            if( !returnStatus ) {
                logger.warning( "Could not handle printer-status change" );
            }
        }
    }
    
    private void okButton_actionPerformed(ActionEvent e) {
        // OK applies the pending changes the same way as Apply Now and leaves the dialog open.
        applyNowButton_actionPerformed( e );
    }
    
    private void cancelButton_actionPerformed(ActionEvent e) {
        // Closes without applying pending changes and stops the simulator.
        closePrinterSimulatorUI();
    }
    
    private void printerStatusComboBox_itemStateChanged(ItemEvent e) {
        // Only SELECTED events are handled. The paired DESELECTED event would otherwise record the
        // value a second time.
        if( e.getStateChange() == ItemEvent.SELECTED ) {
            lastPrinterStatusValue = currentPrinterStatusValue;
        }
    }
    
    protected boolean isPrinterStatusChanged() {
        // Returns false for a null selection. Otherwise the result is true whenever the selection
        // differs from the last applied status.
        PrinterStatusValue selectedValue = (PrinterStatusValue)printerStatusComboBox.getSelectedItem();
        if( selectedValue != null ) {
            return !( selectedValue.equals( currentPrinterStatusValue ) );
        } else
            return false;
    }
    
    protected boolean isFinisherChanged(){
        // Compares each finisher selection with its baseline through the selected item's equals.
        // After storeSelections, both sides come from the combo boxes.
        return !(finisher1ComboBox.getSelectedItem().equals(currentConnectedFinisherGroup[FINISHER_1_INDEX])) ||
                !(finisher2ComboBox.getSelectedItem().equals(currentConnectedFinisherGroup[FINISHER_2_INDEX])) ;
    }
    
    protected boolean isTrayMediaChanged(){
        // Returns true if any of the sixteen boxes differs from its baseline. A null baseline
        // counts as a change, because equals(null) is false.
        return !(tray1PaperSizeComboBox.getSelectedItem().equals(currentTrayPaperSizeGroup[TRAY_1_INDEX])) ||
                !(tray2PaperSizeComboBox.getSelectedItem().equals(currentTrayPaperSizeGroup[TRAY_2_INDEX])) ||
                !(tray3PaperSizeComboBox.getSelectedItem().equals(currentTrayPaperSizeGroup[TRAY_3_INDEX])) ||
                !(tray4PaperSizeComboBox.getSelectedItem().equals(currentTrayPaperSizeGroup[TRAY_4_INDEX])) ||
                
                !(tray1WeightComboBox.getSelectedItem().equals(currentTrayWeightGroup[TRAY_1_INDEX])) ||
                !(tray2WeightComboBox.getSelectedItem().equals(currentTrayWeightGroup[TRAY_2_INDEX])) ||
                !(tray3WeightComboBox.getSelectedItem().equals(currentTrayWeightGroup[TRAY_3_INDEX])) ||
                !(tray4WeightComboBox.getSelectedItem().equals(currentTrayWeightGroup[TRAY_4_INDEX])) ||
                
                !(tray1MediaTypeComboBox.getSelectedItem().equals(currentTrayCoatedGroup[TRAY_1_INDEX])) ||
                !(tray2MediaTypeComboBox.getSelectedItem().equals(currentTrayCoatedGroup[TRAY_2_INDEX])) ||
                !(tray3MediaTypeComboBox.getSelectedItem().equals(currentTrayCoatedGroup[TRAY_3_INDEX])) ||
                !(tray4MediaTypeComboBox.getSelectedItem().equals(currentTrayCoatedGroup[TRAY_4_INDEX])) ||
                
                !(tray1StatusComboBox.getSelectedItem().equals(currentTrayStatusGroup[TRAY_1_INDEX])) ||
                !(tray2StatusComboBox.getSelectedItem().equals(currentTrayStatusGroup[TRAY_2_INDEX])) ||
                !(tray3StatusComboBox.getSelectedItem().equals(currentTrayStatusGroup[TRAY_3_INDEX])) ||
                !(tray4StatusComboBox.getSelectedItem().equals(currentTrayStatusGroup[TRAY_4_INDEX]));
    }
    
    private void tray1StatusComboBox_itemStateChanged(ItemEvent e) {
        // The identity test against the shared unavailable entry decides whether the tray's other
        // boxes are disabled or enabled again.
        SComboBox cb = (SComboBox)e.getSource();
        if( e.getStateChange() == ItemEvent.SELECTED ) {
            if( cb.getSelectedItem() == UNAVAILABLE_WIDGET_INFO ) {
                // first tray disabled
                setEnableConcreteTray( TRAY_1_INDEX, false );
            }else{
                setEnableConcreteTray( TRAY_1_INDEX, true );
            }
        }
    }
    
    /**
     * call setEnableConcreteTray to disable tray2 when Unavailable is selected,
     * or enable it otherwise
     * @param e item event.
     */
    private void tray2StatusComboBox_itemStateChanged(ItemEvent e) {
        // Only the SELECTED half of the event pair acts, so each change toggles the row once.
        SComboBox cb = (SComboBox)e.getSource();
        if( e.getStateChange() == ItemEvent.SELECTED ) {
            if( cb.getSelectedItem() == UNAVAILABLE_WIDGET_INFO ) {
                // second tray disabled
                setEnableConcreteTray( TRAY_2_INDEX, false );
            }else{
                setEnableConcreteTray( TRAY_2_INDEX, true );
            }
        }
    }
    
    private void tray3StatusComboBox_itemStateChanged(ItemEvent e) {
        // The tray 3 status box reaches the same logic with TRAY_3_INDEX.
        SComboBox cb = (SComboBox)e.getSource();
        if( e.getStateChange() == ItemEvent.SELECTED ) {
            if( cb.getSelectedItem() == UNAVAILABLE_WIDGET_INFO ) {
                // third tray disabled
                setEnableConcreteTray( TRAY_3_INDEX, false );
            }else{
                setEnableConcreteTray( TRAY_3_INDEX, true );
            }
        }
    }
    
    private void tray4StatusComboBox_itemStateChanged(ItemEvent e) {
        // The tray 4 status box reaches the same logic with TRAY_4_INDEX.
        SComboBox cb = (SComboBox)e.getSource();
        if( e.getStateChange() == ItemEvent.SELECTED ) {
            if( cb.getSelectedItem() == UNAVAILABLE_WIDGET_INFO ) {
                // fourth tray disabled
                setEnableConcreteTray( TRAY_4_INDEX, false );
            }else{
                setEnableConcreteTray( TRAY_4_INDEX, true );
            }
        }
    }
    
    /**
     * Enable or disable the media combo boxes of the given tray.
     * The last (status) combo box is skipped.
     * @param trayNm tray index
     * @param enable enable/disable choosen tray boxes
     */
    private void setEnableConcreteTray(int trayNm, boolean enable){
        // The loop stops one short of the row length, so the status box stays enabled and can
        // re-enable the tray. For example, a row of 4 touches indices 0 to 2.
        SComboBox[] scb = mediaComboBoxes[trayNm];
        for (int i=0; i<scb.length-1; i++){
            scb[i].setEnabled(enable);
        }
    }
    
    /**
     * Return the location that centres this dialog on the screen
     */
    private Point centerScreen(){
        // Halves the space left around the dialog on each axis. A dialog larger than the screen
        // gets a negative coordinate.
        Dimension screenDim = getToolkit().getScreenSize();
        Dimension frameDim = this.getSize();
        return new Point((screenDim.width - frameDim.width)/2, (screenDim.height - frameDim.height ) /2 );
    }
    
    /**
     * Load values from the given file into the resources doc bean.
     */
    private static void loadResources( String file ){
        // Does nothing when DocManager has no "RESOURCES" bean.
        ResourceDocBean beanResource = (ResourceDocBean)DocManager.GetDocBean("RESOURCES");
        if(beanResource != null) {
            beanResource.updateFromFile( file );
        }
    }
    
    /**
     * store the currently selected media values of the given tray
     */
    private void setTraySelectionValues( int i ){
        // Reads the selections through mediaComboBoxes, so the casts assume the column order of
        // the trayNMediaComboBoxesGroup arrays.
        currentTrayPaperSizeGroup[i] = ( PaperSizeInfo )mediaComboBoxes[i][PAPER_SIZE_COL].getSelectedItem();
        currentTrayWeightGroup[i]    = ( WidgetInfo )mediaComboBoxes[i][WEIGHT_COL].getSelectedItem();
        currentTrayCoatedGroup[i]    = ( WidgetInfo )mediaComboBoxes[i][COATED_COL].getSelectedItem();
        currentTrayStatusGroup[i]    = ( WidgetInfo )mediaComboBoxes[i][TRAY_STATUS_COL].getSelectedItem();
    }
    
    /**
     * fill current finishers selection array with current selected values
     */
    private void setFinisherSelectionValues(){
        // Replaces any internal keys stored during init with the selected items, which are display
        // values or the unavailable entry.
        currentConnectedFinisherGroup[FINISHER_1_INDEX] = finisher1ComboBox.getSelectedItem();
        currentConnectedFinisherGroup[FINISHER_2_INDEX] = finisher2ComboBox.getSelectedItem();
    }
    
    /**
     * Refreshes the finisher and tray baselines only. The printer status baseline comes from
     * initPrinterStatusData, and defaultFinisherWasSet is left as it is, so an OCT default is
     * still sent on the first apply.
     */
    protected void storeSelections(){
        setFinisherSelectionValues();
        for(int i=0; i<NUM_OF_TRAYS; i++){
            setTraySelectionValues( i );
        }
    }
    
    /**
     * Returns the same bean instance used for every call in this dialog.
     */
    public PrinterSimulatorDocBean getPrinterSimulatorDocBean() {
        return printerSimulatorDocBean;
    }
    
    /**
     * Test Main section
     */
    static public void main(String[] args) {
        
        try{
            // Sets up the look and feel, then loads the test resource files in order before
            // building the dialog, because the constructor already fills the combo boxes.
            SUI.setUI();
            ResourceDocBean beanResource = (ResourceDocBean)DocManager.GetDocBean("RESOURCES");
            
            loadResources("Test\\GetResources.xml");
            loadResources("Test\\GetResourcesPaperSizesAdd.xml");
            loadResources("Test\\GetResourcesUpdatePrinterStatus.xml");
            loadResources("Test\\GetResourcesUpdateTrays.xml");
            loadResources("Test\\GetResourcesUpdateFinisher.xml");
            
            
            PrinterSimulationApplication ps = new PrinterSimulationApplication(null);
            // Test mode is set after construction but before showPrinterSimulatorUI, which is the
            // first call that starts the simulator.
            ps.printerSimulatorDocBean.setTestMode(true);
            ps.showPrinterSimulatorUI();
        }catch( Exception e ) {
            e.printStackTrace();
        }
    }
}
