/*
 * Builds a Swing panel for choosing a finisher module, its output tray and that tray's options
 * (offset, stapling with a position, punching with a type, z-fold, booklet stapling, C or Z
 * tri-fold), and keeps these widgets in step with job values. init(JTModel) loads the widget value
 * tables and fills the option combos. setView(JobData) or updateView(Hashtable) then push job
 * values into the widgets while the inherited m_loaded flag is false, so the listeners stay quiet.
 * User edits reach the listeners registered in jbInit, which collect the changed job keys in a
 * Hashtable and pass it to fireFeaturePropertyChanged. A CardLayout shows one card per tray kind,
 * and StackerIcon draws a preview from the current widget states each time it is painted. The
 * static getReportData builds report rows from a JobData without using any of the widgets.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.FinisherDestination;
import com.obnetia.spire.javabase.datasource.DataDocObjects.FinisherOperation;
import com.obnetia.spire.javabase.datasource.DataDocObjects.LogicalFinisherInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PhysicalFinisher;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * Uses several inherited members that this class does not declare: the m_loaded flag,
 * m_resourceBundle, getDisplayString, setTitleText and fireFeaturePropertyChanged. Listeners treat
 * m_loaded == false as "the view is being filled from data" and send no changes while it holds.
 */
public class Finisher extends SimpleGuiFeature {

    /**
     * Serves as the prefix both for resource keys and for the CardLayout card names, e.g. FIN +
     * SCT gives "finisher.SCT".
     */
    public static final String FIN = "finisher.";

    /**
     * Tray destination names. They are compared with FinisherDestination.getDestinationName(),
     * with the selected tray string and with values read from the FinisherTray widget table.
     */
    public static final String SCT			= "SCT";
    public static final String OCT			= "OCT";
    public static final String TOP_TRAY		= "Top";
    public static final String STACKER		= "Stacker";
    public static final String PRODUCTION	= "Production";
    public static final String BOOKLET_MAKER= "Booklet";
    public static final String TRIFOLD 		= "TriFold";

    //Finisher_name keys and values
    protected static final String[] FINISHER_WIDGET_KEYS =  {
        "FinisherSCT",
        "FinisherOCT",
        "FinisherAdvanced",
        "FinisherProfessional",
        "FinisherLightProduction"
    };
    //Finisher_Tray keys and values
    protected static final String[] TRAY_WIDGET_KEYS =  {
        "FinisherSCTTray",
        "FinisherOCTTray",
        "FinisherTopTray",
        "FinisherStackerTray",
        "FinisherBookletTray",
        "FinisherTriFoldTray"
    };
    /**
     * Parallel to TRAY_WIDGET_KEYS by index. getReportData finds the index i whose widget entry
     * equals the job's tray and builds the resource key "finisher." + TRAY_KEYS[i]; for example,
     * index 4 ("FinisherBookletTray") gives "finisher.Booklet_Maker_Tray".
     */
    protected static final String[] TRAY_KEYS =  {
        "SCT",
        "OCT",
        "Top_Tray",
        "Stacker_Tray",
        "Booklet_Maker_Tray",
        "Tri_Fold"};

    /**
     * Index 0 is the "none" entry and never gets a combo item, so when every entry has a value,
     * combo index = key index - 1. The order must match staplePosValues and StackerIcon.II_SP,
     * which are read by the same index.
     */
    protected static final String[] STAPLE_POSITION_WIDGET_KEYS =  {
        "GenStaplePositionNone",
        "GenStaplePositionFront",
        "GenStaplePositionCenter",
        "GenStaplePositionRear",
        "GenStaplePositionDual"
    };
    /**
     * Resource key suffixes, parallel to STAPLE_POSITION_WIDGET_KEYS by index; they are joined to
     * "finisher." for combo labels and report values.
     */
    protected static final String[] STAPLE_POSITION_KEYS =  {
        "GenStaplePositionNone",
        "GenStaplePositionFront",
        "GenStaplePositionCenter",
        "GenStaplePositionRear",
        "GenStaplePositionDual"
    };

    /**
     * Index 0 means no punching and gets no combo item, so setPunchPosition maps key index i to
     * combo index i - 1. The order must match punchPosValues and StackerIcon.II_PP.
     */
    protected static final String[] PUNCH_POSITION_WIDGET_KEYS =  {
        "GenPunchPositionNone",
        "GenPunchPosition2",
        "GenPunchPosition3",
        "GenPunchPosition4"
    };
    /**
     * Resource key suffixes, parallel to PUNCH_POSITION_WIDGET_KEYS by index.
     */
    protected static final String[] PUNCH_POSITION_KEYS =  {
        "GenPunchPositionNone",
        "GenPunchPosition2",
        "GenPunchPosition3",
        "GenPunchPosition4"
    };

    /**
     * Folder used for every preview image, including the images loaded by the inner StackerIcon.
     */
    protected final String IMG_PATH = "Images/JTParamsImages/Finisher/";
    /**
     * guiDependencies shows this icon on triFoldLabel when the C radio is selected, and the Z icon
     * in every other case.
     */
    protected final ImageIcon triFold_C_imageIcon = BAAUtils.loadImageIcon(IMG_PATH + "letterIn.png");
    protected final ImageIcon triFold_Z_imageIcon = BAAUtils.loadImageIcon(IMG_PATH + "LetterOut.png");

    /**
     * Holds LogicalFinisherInfo items in FINISHER_WIDGET_KEYS order, filled by setFinisherOptions.
     * Its item events reach finisherComboBox_actionPerformed.
     */
    protected SComboBox finisherComboBox = new SComboBox();
    /**
     * Holds the FinisherDestination items of the current finisher's first physical finisher,
     * refilled by setTrayOptionalValues.
     */
    protected SComboBox trayComboBox = new SComboBox();

    protected SLabel trayLabel = new SLabel();
    protected SLabel finisherLabel = new SLabel();

    protected SCheckBox offsetCheckBox = new SCheckBox();
    /**
     * Stacker-card stapler. Its state enables staplePositionComboBox through guiDependencies and
     * gates the staple layer in StackerIcon.
     */
    protected SCheckBox staplerCheckBox = new SCheckBox();
    protected SComboBox staplePositionComboBox = new SComboBox();
    protected SLabel staplePositionLabel = new SLabel();

    protected SCheckBox puncherCheckBox = new SCheckBox();
    protected SComboBox punchPositionComboBox = new SComboBox();
    protected SLabel punchPositionLabel = new SLabel();

    protected SLabel stackerLabel = new SLabel();
    /**
     * Booklet-card staple option. It is separate from staplerCheckBox, but both are driven by the
     * same "Staple" job key.
     */
    protected SCheckBox stapleCheckBox = new SCheckBox();
    protected SLabel foldLabel = new SLabel();
    protected SLabel triFoldLabel = new SLabel();


    /**
     * Wrapped by createCB2Panel. setSelectedTrayValues shows it only for the Stacker tray.
     */
    protected JPanel staplePosPanel = new JPanel();
    /**
     * Wrapped by createCB2Panel. Shown only for the Stacker and Top trays.
     */
    protected JPanel punchPosPanel = new JPanel();
    /**
     * Uses cardLayout, with card names of the form FIN + tray constant, so the cards line up with
     * the branches of setSelectedTrayValues.
     */
    protected JPanel finisherPanel;
    protected JPanel sctPanel;

    protected JPanel stackerPanel;
    protected JPanel bookletMakerPanel;
    protected JPanel stackerPanelLightProduction;
    protected JPanel triFoldPanel;

    protected CardLayout cardLayout;

    /**
     * Job values indexed like STAPLE_POSITION_WIDGET_KEYS and filled in init. Element 0 is the
     * "none" value used as the reset default. StackerIcon matches the selected combo value against
     * this array to pick the overlay at the same index.
     */
    protected Object[] staplePosValues;
    /**
     * Job values indexed like PUNCH_POSITION_WIDGET_KEYS. Element 0 is sent when punching is off.
     */
    protected Object[] punchPosValues;

    /**
     * Each of these tables maps a widget key to a job value. They are loaded from
     * model.getWidgetsValues only while null, so a later init call keeps the first tables.
     */
    protected Hashtable m_finisherWidgets;
    protected Hashtable m_offsetWidgets;
    protected Hashtable m_staplePositionWidgets;
    protected Hashtable m_punchPositionWidgets;
    protected Hashtable m_stapleWidgets;
    protected Hashtable m_foldWidgets;
    protected Hashtable m_printerModeWidgets = null;

    /**
     * Last finisher name taken from job data in setView or updateView.
     */
    protected String m_finisher = "";
    /**
     * The "FinisherStatus" optional values, reloaded by every setFinisherOptions call.
     * getLogicalFinisherInfo and the combo fill both scan it with rewind and nextValue.
     */
    protected ValueList m_finishersList = null;

    /**
     * Shown on the stacker card only while isD2FinisherSelected() is true, and it swaps the
     * preview's base image for the z-fold image.
     */
    protected SCheckBox zFoldCheckBox = new SCheckBox();
    /**
     * The two tri-fold radios share a ButtonGroup created in createTriFoldPanel, so selecting one
     * clears the other.
     */
    protected JRadioButton triFoldCFoldRadioButton = new JRadioButton();
    protected JRadioButton triFoldZFoldRadioButton = new JRadioButton();

    /**
     * jbInit registers every listener before initGui builds the layout. An exception in either is
     * only printed, which can leave the panel partly built.
     */
    public Finisher() {
        try {
            jbInit();
            initGui();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out a check box with a row under it holding a label and a combo, indented 30 px on the
     * left and 20 px on the right. It returns a wrapper rather than pan, because pan is the panel
     * that setSelectedTrayValues hides or shows.
     */
    public JPanel createCB2Panel(JCheckBox checkBox, JLabel label, JComboBox cBox, JPanel pan) {
        pan.setOpaque(false);
        pan.setLayout(new BorderLayout());
        // Right alignment lets the labels end flush against their combos once createStackerPanel
        // gives both labels the same width.
        label.setHorizontalAlignment(SwingConstants.RIGHT);

        JPanel pp = new JPanel();
        pp.setLayout(new BoxLayout(pp, BoxLayout.X_AXIS));
        pp.setOpaque(false);
        pp.setBorder(BorderFactory.createEmptyBorder(0,30,0,20));
        pp.add(label);
        pp.add(Box.createHorizontalStrut(7));
        pp.add(cBox);

        pan.add(checkBox, BorderLayout.NORTH);
        pan.add(pp, BorderLayout.SOUTH);

        JPanel ret = new JPanel();
        ret.setLayout(new BorderLayout());
        ret.setOpaque(false);
        // Placing the block at NORTH keeps it at its preferred height instead of stretching it to
        // fill the card.
        ret.add(pan, BorderLayout.NORTH);

        return ret;
    }


    /**
     * Stacks, top to bottom: the offset check box, the stapler block, the punch block with the
     * z-fold box, and the preview label.
     */
    public JPanel createStackerPanel() {
        JPanel pp1 = createCB2Panel(staplerCheckBox, staplePositionLabel, staplePositionComboBox, staplePosPanel);
        JPanel pp2 = createCB2Panel(puncherCheckBox, punchPositionLabel, punchPositionComboBox, punchPosPanel);

        JPanel p3 = new JPanel(new BorderLayout());
        p3.add(pp2, BorderLayout.NORTH);
        p3.add(zFoldCheckBox, BorderLayout.CENTER);

        // Both labels get the wider preferred width; e.g. widths 60 and 45 both become 60, so the
        // two combos start at the same x. initGui sets the label texts before calling this method,
        // which makes these widths meaningful.
        int w = Math.max(staplePositionLabel.getPreferredSize().width, punchPositionLabel.getPreferredSize().width);
        staplePositionLabel.setPreferredSize(new Dimension(w, staplePositionLabel.getPreferredSize().height));
        punchPositionLabel.setPreferredSize(new Dimension(w, punchPositionLabel.getPreferredSize().height));

        // StackerIcon reads the widget states at paint time, so guiDependencies only needs to
        // repaint this label.
        stackerLabel.setIcon(new StackerIcon());
        stackerLabel.setHorizontalAlignment(SwingConstants.CENTER);
        stackerLabel.setBorder(BorderFactory.createEmptyBorder(0, 30, 0, 20));

        JPanel pp = new JPanel();
        pp.setLayout(new BorderLayout());
        pp.setOpaque(false);

        pp.add(pp1, BorderLayout.NORTH);
        pp.add(p3, BorderLayout.CENTER);
        pp.add(stackerLabel, BorderLayout.SOUTH);

        JPanel ret = new JPanel();
        ret.setLayout(new BorderLayout());
        ret.setOpaque(false);
        ret.add(offsetCheckBox, BorderLayout.NORTH);
        ret.add(pp, BorderLayout.CENTER);

        return ret;
    }

    /**
     * Compares the selected LogicalFinisherInfo's logical name with "LightProduction". The cast
     * result is used directly, so the finisher combo needs a selection.
     */
    protected boolean isD2FinisherSelected() {
        String finisherName = ((LogicalFinisherInfo)finisherComboBox.getSelectedItem()).getLogicalFinisherName();
        return finisherName.equals("LightProduction");
    }

    /**
     * Booklet card: the staple check box on top and the preview below it.
     */
    public JPanel createBookletMakerPanel() {
        JPanel pp1 = new JPanel();
        pp1.setLayout(new BorderLayout());
        pp1.setOpaque(false);

        pp1.add(stapleCheckBox, BorderLayout.NORTH);

        // This is a separate StackerIcon instance. While the Booklet tray is selected it draws the
        // booklet image and, if stapled, the staple overlay.
        foldLabel.setIcon(new StackerIcon());
        foldLabel.setHorizontalAlignment(SwingConstants.CENTER);
        foldLabel.setBorder(BorderFactory.createEmptyBorder(20, 30, 0, 20));

        pp1.add(foldLabel, BorderLayout.SOUTH);

        return pp1;
    }

    /**
     * Tri-fold card: the C and Z radios stacked above the fold label, whose icon guiDependencies
     * sets.
     */
    public JPanel createTriFoldPanel(){
        JPanel pp1 = new JPanel();
        JPanel pp2 = new JPanel(new BorderLayout());
        pp1.setLayout(new BorderLayout());
        pp1.setOpaque(false);
        pp2.setOpaque(false);
        pp2.setLayout(new BorderLayout());
        triFoldCFoldRadioButton.setOpaque(false);
        triFoldZFoldRadioButton.setOpaque(false);
        pp2.add(triFoldCFoldRadioButton, BorderLayout.NORTH);
        pp2.add(triFoldZFoldRadioButton, BorderLayout.SOUTH);
        // Placing both radios in the group makes selecting one clear the other.
        ButtonGroup radiosGroup = new ButtonGroup();
        radiosGroup.add(triFoldCFoldRadioButton);
        radiosGroup.add(triFoldZFoldRadioButton);
        pp1.add(pp2, BorderLayout.NORTH);

        triFoldLabel.setHorizontalAlignment(SwingConstants.CENTER);
        triFoldLabel.setBorder(BorderFactory.createEmptyBorder(20, 30, 0, 20));

        pp1.add(triFoldLabel, BorderLayout.SOUTH);

        return pp1;
    }

    /**
     * Builds the static layout while m_loaded is false. The two selector rows are placed by bounds
     * at y 28 and y 60, each 20 px high, and the card area starts at y 92 and takes the rest of
     * the height. All widths use getWidth() at the time of construction.
     */
    private void initGui(){
        m_loaded = false;

        setTitleText(m_resourceBundle.getString("Finisher_options"));

        // Label texts come from resource keys through getDisplayString; setting them here, before
        // createStackerPanel runs, lets that method measure them.
        trayLabel.setText(getDisplayString(FIN + "Output_Tray_"));
        finisherLabel.setText(getDisplayString("Module_"));


        JPanel pan1 = new JPanel();
        pan1.setLayout(new BoxLayout(pan1, BoxLayout.X_AXIS));
        pan1.setOpaque(false);
        pan1.setBorder(BorderFactory.createEmptyBorder(0,0,0,20));
        pan1.add(finisherLabel);
        pan1.add(Box.createHorizontalStrut(7));
        pan1.add(finisherComboBox);
        pan1.setBounds(new Rectangle(0, 28, getWidth(), 20));

        JPanel pan2 = new JPanel();
        pan2.setLayout(new BoxLayout(pan2, BoxLayout.X_AXIS));
        pan2.setOpaque(false);
        pan2.setBorder(BorderFactory.createEmptyBorder(0,0,0,20));
        pan2.add(trayLabel);
        pan2.add(Box.createHorizontalStrut(7));
        pan2.add(trayComboBox);
        pan2.setBounds(new Rectangle(0, 60, getWidth(), 20));

        add(pan1);
        add(pan2);

        offsetCheckBox.setText(getDisplayString("Offset"));

        staplerCheckBox.setText(getDisplayString("finisher.Stapler"));
        zFoldCheckBox.setText(getDisplayString("finisher.zFold"));
        staplePositionLabel.setText(getDisplayString("finisher.Position_"));

        puncherCheckBox.setText(getDisplayString("finisher.Puncher"));
        punchPositionLabel.setText(getDisplayString("finisher.Type_"));

        stapleCheckBox.setText(getDisplayString("Staple"));

        triFoldCFoldRadioButton.setText(getDisplayString("finisher.TriFoldC"));
        triFoldZFoldRadioButton.setText(getDisplayString("finisher.TriFoldZ"));

        // The SCT card is empty, so the SCT tray shows no options.
        sctPanel = new JPanel();
        sctPanel.setOpaque(false);

        stackerPanel = new JPanel(new BorderLayout());
        stackerPanelLightProduction = new JPanel(new BorderLayout());
        stackerPanel.setOpaque(false);
        stackerPanelLightProduction.setOpaque(false);
        // Calling createStackerPanel here also wires staplePosPanel and punchPosPanel into the
        // card. It must run after the stapler and punch label texts are set.
        stackerPanel.add(createStackerPanel(), BorderLayout.NORTH);

        bookletMakerPanel = new JPanel(new BorderLayout());
        bookletMakerPanel.setOpaque(false);
        bookletMakerPanel.add(createBookletMakerPanel(), BorderLayout.NORTH);

        triFoldPanel = new JPanel(new BorderLayout());
        triFoldPanel.setOpaque(false);
        triFoldPanel.add(createTriFoldPanel(), BorderLayout.NORTH);

        cardLayout = new CardLayout();
        finisherPanel = new JPanel();
        finisherPanel.setOpaque(false);
        finisherPanel.setBorder(BorderFactory.createEmptyBorder(0,20,0,20));
        finisherPanel.setLayout(cardLayout);
        // Fills the height below the two selector rows, which end at y 80.
        finisherPanel.setBounds(new Rectangle(0, 92, getWidth(), getHeight() - 92));

        // The card names added here must match the names that setSelectedTrayValues passes to
        // cardLayout.show.
        finisherPanel.add(sctPanel, FIN + SCT);
        finisherPanel.add(stackerPanel, FIN + STACKER);
        finisherPanel.add(bookletMakerPanel, FIN + BOOKLET_MAKER);
        finisherPanel.add(triFoldPanel, FIN + TRIFOLD);
        add(finisherPanel);
    }

    // Methods *****************************************************************************************************************************
    public Vector getFeatureKeyNames() {
        // Job keys this feature reads or writes; the same keys appear in the change sets and in
        // getReportData.
        Vector resVector = new Vector();
        resVector.add("Finisher");
        resVector.add("FinisherOffset");
        resVector.add("GenStaplePosition");
        resVector.add("GenPunchPosition");
        resVector.add("Staple");
        resVector.add("FinisherTray");
        resVector.add("GenFoldType");
        resVector.add("FinisherStatus");
        return resVector;
    }

    /**
     * Adds a report row labelled by "finisher." + keyInResources whose value is "Yes" only when
     * the job value for keyInJT equals the widgetName table entry under ON. A null job value or a
     * missing table gives "No".
     */
    protected static void fillBooleanReportData(Vector resVector, JTModel jtModel, JobData jobData, String keyInResources, String keyInJT, String widgetName, String ON) {
        ReportData rd = new ReportData(getDisplayString("finisher." + keyInResources), 0);
        Object val = jobData.getCurrentValue(keyInJT);
        Hashtable w = jtModel.getWidgetsValues(widgetName);

        rd.setValue(getDisplayString(((val != null) && (w != null) && (val.equals(w.get(ON)))) ? "Yes" : "No"));
        resVector.addElement(rd);
    }


    /**
     * Builds report rows from job data alone: a module row, then a tray row, then tray-specific
     * rows. The tray is found by matching the job value against the FinisherTray table in
     * TRAY_WIDGET_KEYS order, and the first match decides the branch and returns. If nothing
     * matches, only the module row is returned. An exception is printed and the rows gathered so
     * far are returned.
     */
    public static Vector getReportData(JTModel jtModel, JobData jobData) {
        Vector resVector = new Vector();
        String finisherName, value;
        Hashtable w;
        ReportData rd;
        try {
            //FinisherModule
            rd = new ReportData(getDisplayString("Finisher2"), 3);
            // The raw finisher name becomes the resource key "finisher." + name. It is also
            // compared later with the LightProduction table entry.
            finisherName = (String)jobData.getCurrentValue("Finisher");
            rd.setValue(getDisplayString("finisher." + finisherName));
            resVector.addElement(rd);

            //FinisherTray
            rd = new ReportData(getDisplayString("finisher." + "Output_Tray"), 0);
            w = jtModel.getWidgetsValues("FinisherTray");
            value = (String)jobData.getCurrentValue("FinisherTray");
            // Without a tray value or a tray table no tray row is added, and the loop is skipped.
            if( (w != null) && (value != null) ){
                for(int i=0; i<TRAY_WIDGET_KEYS.length; i++) {
                    if( value.equals(w.get(TRAY_WIDGET_KEYS[i])) ) {
                        rd.setValue(getDisplayString("finisher." + TRAY_KEYS[i]));
                        resVector.addElement(rd);

                        // selectedTray is the table entry that matched, so it equals the job value
                        // and is compared with the destination constants.
                        String selectedTray = (String)w.get(TRAY_WIDGET_KEYS[i]);
                        // Booklet tray: only a staple Yes/No row follows, and the method returns
                        // at once.
                        if(selectedTray.equals(BOOKLET_MAKER)){ //get data for booklet maker
                            fillBooleanReportData(resVector, jtModel, jobData, "Staple", "Staple",
                                                  "Staple", "SetStaple");
                            return resVector;
                        }else if(selectedTray.equals(OCT) || selectedTray.equals(STACKER) ||
                                selectedTray.equals(TOP_TRAY)) {
                            //offset
                            fillBooleanReportData(resVector, jtModel, jobData, "Offset", "FinisherOffset",
                                                  "FinisherOffset", "SetOffset");
                            // Top and Stacker get a punch row, and only Stacker also gets a staple
                            // position row.
                            if(selectedTray.equals(TOP_TRAY) || selectedTray.equals(STACKER)){
                                //Staple options for finisher.Stacker only
                                if (selectedTray.equals(STACKER)) {
                                    //StaplePosition
                                    rd = new ReportData(getDisplayString("finisher.Staple"), 0);
                                    w = jtModel.getWidgetsValues("Staple");
                                    Object val = jobData.getCurrentValue("Staple");
                                    // Stapling counts as on only when the Staple job value equals
                                    // the "SetStaple" table entry; otherwise the row reads "No".
                                    boolean isStaple =  ((val != null) && (w != null) && (val.equals(w.get("SetStaple"))));
                                    if (!isStaple) {
                                        value = "No";
                                    }
                            		else {
                                        w = jtModel.getWidgetsValues("GenStaplePosition");
                                        val = jobData.getCurrentValue("GenStaplePosition");
                                        if( (w != null) && (val != null) ){
                    	                    for(int j=0; j<STAPLE_POSITION_WIDGET_KEYS.length; j++) {
                	                            if( val.equals(w.get(STAPLE_POSITION_WIDGET_KEYS[j])) ) {
                	                                // Index 0 ("none") reports "No"; any other index j
                	                                // gives "finisher." + STAPLE_POSITION_KEYS[j], e.g.
                	                                // j = 3 gives "finisher.GenStaplePositionRear".
                	                                value = (j == 0) ? "No" :
                                                                  "finisher." + STAPLE_POSITION_KEYS[j];
            	                                    break;
                    	                        }
                	                        }
        	                            }
        	                            else value = "No";
		                            }
                                    rd.setValue(getDisplayString(value));
                                    resVector.addElement(rd);
                                }

                                //PunchPosition
                                rd = new ReportData(getDisplayString("finisher.Punch"), 0);
                                w = jtModel.getWidgetsValues("GenPunchPosition");
                                Object val = jobData.getCurrentValue("GenPunchPosition");
                                if((w != null) && (val != null))
                                    {
                                     for(int j=0; j<PUNCH_POSITION_WIDGET_KEYS.length; j++)
                                        {
                                         // Same mapping as for staples; e.g. a value equal to the
                                         // "GenPunchPosition3" entry (j = 2) reports
                                         // "finisher.GenPunchPosition3".
                                         if(val.equals(w.get(PUNCH_POSITION_WIDGET_KEYS[j])))
                                            {
                                             value = (j == 0) ? "No" : "finisher." + PUNCH_POSITION_KEYS[j];
                                             break;
                                            }
                                        }
                                    }
                                else
                                        {
                                         value = "No";
                                        }
                                    rd.setValue(getDisplayString(value));
                                    resVector.addElement(rd);
                            }

                            // The fold row appears for Top and Stacker, and for OCT is skipped,
                            // only when the raw finisher name equals the table's
                            // "FinisherLightProduction" entry. Only the Z100Fold value reports a
                            // z-fold; everything else reports "No".
                            w = jtModel.getWidgetsValues("Finisher");
                            if(!selectedTray.equals(OCT) && finisherName.equals(w.get("FinisherLightProduction"))) {
                                //fold type
                                rd = new ReportData(getDisplayString("finisher.Fold_Type"), 0);
                                value = (String)jobData.getCurrentValue("GenFoldType");
                                w = jtModel.getWidgetsValues("GenFoldType");
                                if( (w != null) && (value != null) ){
                                    if( value.equals(w.get("GenFoldTypeZ100Fold")) ) {
                                        rd.setValue(getDisplayString("finisher.zFold"));
                                    } else {
                                        rd.setValue(getDisplayString("No"));
                                    }
                                } else {
                                    rd.setValue(getDisplayString("No"));
                                }
                                resVector.addElement(rd);
                            }
                        } else if (selectedTray.equals(TRIFOLD)) {
                            //fold type
                            rd = new ReportData(getDisplayString("finisher.Fold_Type"), 0);
                            w = jtModel.getWidgetsValues("GenFoldType");
                            value = (String)jobData.getCurrentValue("GenFoldType");

                            if( (w != null) && (value != null) ){
                                // The 3Foldin value reports the C fold and TriZFold reports the Z
                                // fold.
                                if( value.equals(w.get("GenFoldType3Foldin")) ) {
                                    rd.setValue(getDisplayString("finisher.TriFoldC"));
                                } else if( value.equals(w.get("GenFoldTypeTriZFold")) ) {
                                    rd.setValue(getDisplayString("finisher.TriFoldZ"));
                                }
                            } else {
                                rd.setValue(getDisplayString("No"));
                            }
                            resVector.addElement(rd);
                        }

                        // Stops after the first tray key that matches, even if a later key maps to
                        // the same value.
                        return resVector;
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return resVector;
    }

    public String getTitle() {
        return m_resourceBundle.getString("Finisher2");
    }

    /**
     * Takes the last item in the finisher combo and its first physical finisher, and finds the
     * TriFold destination. Both radios are enabled unless that destination's first operation
     * reports it is not available; with no operations they stay enabled. The combo must hold at
     * least one item.
     */
    protected void checkDisableZFoldComponents(JTModel model) {
        LogicalFinisherInfo logicalFinisher = (LogicalFinisherInfo)finisherComboBox.getItemAt(finisherComboBox.getItemCount() - 1);

        Iterator finishersIter = logicalFinisher.getFinishers();
        PhysicalFinisher finisher = (PhysicalFinisher)finishersIter.next();
        Iterator iter = finisher.getDestinations();
        FinisherDestination destination = null;
        while (iter.hasNext()) {
            destination = (FinisherDestination)iter.next();
            if (destination.getDestinationName().equals(TRIFOLD)) {
                boolean isAvailabe = true;
                Iterator operations = destination.getOperations();
                if (operations.hasNext()) {
                    FinisherOperation operation = (FinisherOperation)operations.next();
                    if (!operation.isAvailable()) {
                        isAvailabe = false;
                    }
                }
                triFoldCFoldRadioButton.setEnabled(isAvailabe);
                triFoldZFoldRadioButton.setEnabled(isAvailabe);
            }
        }
    }

    /**
     * Refills the combo in FINISHER_WIDGET_KEYS order, not list order. For each key it adds the
     * first finisher whose logical name equals that key's table value, and skips keys whose value
     * matches no finisher. For example, if only the SCT and LightProduction entries match, the
     * combo holds those two in that order.
     */
    protected void setFinisherOptions(JTModel model, JComboBox finisherCombo) {
        m_finishersList = model.getOptionalValues("FinisherStatus");
        finisherCombo.removeAllItems();
        Object finisher = null;
        Hashtable finisherWidgets = model.getWidgetsValues("Finisher");
        String nextFinisherWidget = null;

        try {
            for(int i = 0; i < FINISHER_WIDGET_KEYS.length; i++) {
                nextFinisherWidget = (String) finisherWidgets.get(FINISHER_WIDGET_KEYS[i]);
                System.out.println("nextFinisherWidget = " + nextFinisherWidget ) ;
                // Rewinding before each scan restarts the list cursor, because the break leaves it
                // part way through the list.
                for (m_finishersList.rewind(); (finisher = m_finishersList.nextValue()) != null;) {
            		if (((LogicalFinisherInfo)finisher).getLogicalFinisherName().equals(nextFinisherWidget)) {
             			finisherCombo.addItem((LogicalFinisherInfo)finisher);
                        break;
					}
			   }
            }
        }
        catch (ComplexObjException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gives the widgets component names from JobProgrammingIDsDefs; the tray combo, z-fold box and
     * radios get none here.
     */
    protected void setGuiTestablityNames() {
        finisherComboBox.setName(JobProgrammingIDsDefs.finisherComboBox.getID());
        offsetCheckBox.setName(JobProgrammingIDsDefs.offsetCheckBox.getID());
        staplerCheckBox.setName(JobProgrammingIDsDefs.staplerCheckBox.getID());
        staplePositionComboBox.setName(JobProgrammingIDsDefs.staplePositionComboBox.getID());
        puncherCheckBox.setName(JobProgrammingIDsDefs.puncherCheckBox.getID());
        punchPositionComboBox.setName(JobProgrammingIDsDefs.punchPositionComboBox.getID());
        stapleCheckBox.setName(JobProgrammingIDsDefs.stapleCheckBox.getID());
    }

    /**
     * Clears m_loaded so that filling the combos emits no changes. The finisher list is refreshed
     * on every call, but the widget tables and the staple and punch combos are filled only while
     * their table is null, so repeated calls add no duplicate items. m_loaded is set to true at
     * the end.
     */
    public void init(JTModel model) {
        m_loaded = false;
        if (m_finisherWidgets == null) m_finisherWidgets = model.getWidgetsValues("Finisher");
        setFinisherOptions(model, finisherComboBox);

        if(m_offsetWidgets == null) {
            m_offsetWidgets = model.getWidgetsValues("FinisherOffset");
        }
        if(m_staplePositionWidgets == null) {
            m_staplePositionWidgets = model.getWidgetsValues("GenStaplePosition");

            // Copies the values in key order. The combo gets items only for i > 0 with a value, so
            // a missing entry shifts later combo indexes, which setSpaplePosition has to allow
            // for.
            staplePosValues = new Object[STAPLE_POSITION_WIDGET_KEYS.length];
            for(int i=0; i<STAPLE_POSITION_WIDGET_KEYS.length; i++) {
                staplePosValues[i] = m_staplePositionWidgets.get(STAPLE_POSITION_WIDGET_KEYS[i]);
                if( (i>0) && (staplePosValues[i] != null) ) {
                    staplePositionComboBox.addItem(new WidgetInfo(getDisplayString("finisher." + STAPLE_POSITION_KEYS[i]),
                                                                  staplePosValues[i]));
                }
            }
        }

        if(m_punchPositionWidgets == null) {
            m_punchPositionWidgets = model.getWidgetsValues("GenPunchPosition");

            // determine whether the printer runs in European or North American mode
            boolean isEuropeanMode = true;
            // The printer mode table is read only while it is null. The mode itself comes from
            // "CONFIG_PrinterMode" on the first JobData the model enumerates.
            if (m_printerModeWidgets == null) {
                m_printerModeWidgets = model.getWidgetsValues("PrinterMode");

                Enumeration e = model.getJobDataEnumeration();
                if (e != null && e.hasMoreElements()) {
                    JobData jobData = (JobData) e.nextElement();
                    String printerMode = (String) jobData.getCurrentValue("CONFIG_PrinterMode");

                    // The flag becomes false only when that job value equals the table's
                    // "PrinterModeNorthAmerica" entry; missing data leaves it true.
                    if (printerMode != null && m_printerModeWidgets != null && printerMode.equals( m_printerModeWidgets.get("PrinterModeNorthAmerica"))) {
                        isEuropeanMode = false;
                    }
                }
            }

            // Same pattern as for staples: index 0 is the "no punch" value and each later non-null
            // value gets a combo item.
            punchPosValues = new Object[PUNCH_POSITION_WIDGET_KEYS.length];
            for(int i=0; i<PUNCH_POSITION_WIDGET_KEYS.length; i++) {
                punchPosValues[i] = m_punchPositionWidgets.get(PUNCH_POSITION_WIDGET_KEYS[i]);

                if( (i>0) && (punchPosValues[i] != null) ) {
                    punchPositionComboBox.addItem(new WidgetInfo(getDisplayString("finisher." + PUNCH_POSITION_KEYS[i]),
                                                                  punchPosValues[i]));
                }
            }
        }

        if(m_stapleWidgets == null) {
            m_stapleWidgets = model.getWidgetsValues("Staple");
        }

        if(m_foldWidgets == null) {
            m_foldWidgets = model.getWidgetsValues("GenFoldType");
        }

        m_loaded = true;
    }

    /**
     * Matches the staple position list to the selected finisher. For LightProduction, if item 1's
     * m_name differs from the center value, the combo is cleared and refilled from the tables; for
     * any other finisher, item 1 is removed when its value is the center value. The combo needs at
     * least two items. Callers run it with m_loaded false, so the selection events it causes send
     * nothing.
     */
    protected void addRemoveCenterStaplePositionOptions() {
        String centerStaple = (String) m_staplePositionWidgets.get("GenStaplePositionCenter");
        if (isD2FinisherSelected()) {
            String widgetName = ((WidgetInfo) staplePositionComboBox.getItemAt(1)).m_name;
            if (!widgetName.equals(centerStaple)) {
                staplePositionComboBox.removeAllItems();
                for(int i=0; i<STAPLE_POSITION_WIDGET_KEYS.length; i++) {
                   // Refilling also rewrites staplePosValues from the table, so the array stays
                   // aligned with the keys.
                   staplePosValues[i] = m_staplePositionWidgets.get(STAPLE_POSITION_WIDGET_KEYS[i]);
                   if( (i>0) && (staplePosValues[i] != null) ) {
                       staplePositionComboBox.addItem(new WidgetInfo(getDisplayString("finisher." + STAPLE_POSITION_KEYS[i]),
                                                                     staplePosValues[i]));
                   }
               }
            }
        }
        else {
            Object value = ((WidgetInfo) staplePositionComboBox.getItemAt(1)).m_jtValue;
            if (value.equals(centerStaple)) {
                // With all values present, [Front, Center, Rear, Dual] becomes [Front, Rear,
                // Dual]; setSpaplePosition detects this shorter list by its item count.
                staplePositionComboBox.removeItemAt(1);
            }
        }
    }

    /**
     * Name of the selected FinisherDestination. Every setter and StackerIcon.paintIcon call this,
     * so the tray combo needs a selection.
     */
    public String getSelecetedTray() {
        return ((FinisherDestination) trayComboBox.getSelectedItem()).getDestinationName();
    }

    /**
     * Selects the combo item whose logical name matches; with no match the selection is left
     * unchanged. Callers hold m_loaded false, so the item listener ignores the change.
     */
    public void setFinisher(String firstPartofValue) {
        if( (m_finisherWidgets != null) && (firstPartofValue != null) ) {
            for(int i=0; i< finisherComboBox.getItemCount(); i++) {
                if (firstPartofValue.equals(((LogicalFinisherInfo)finisherComboBox.getItemAt(i)).getLogicalFinisherName()) ) {
                    finisherComboBox.setSelectedIndex(i);
                    break;
                }
            }
        }
    }

    /**
     * Mirrors the SetOffset value only when the tray equals the Finisher table's OCT, Top or
     * Stacker entry; on any other tray the box is cleared. Nothing changes when a table, the value
     * or the SetOffset entry is missing.
     */
    public void setOffset(Object value) {
        if( (m_finisherWidgets != null) && (m_offsetWidgets != null) && (value != null) ) {
            Object w = m_offsetWidgets.get("SetOffset");
            if(w != null) {
                if( getSelecetedTray().equals(m_finisherWidgets.get("FinisherOCT")) ||
                    getSelecetedTray().equals(m_finisherWidgets.get("FinisherTop"))||
                    getSelecetedTray().equals(m_finisherWidgets.get("FinisherStacker"))
                    ) {
                    offsetCheckBox.setSelected(value.equals(w));
                } else {
                    offsetCheckBox.setSelected(false);
                }
            }
        }
    }

    /**
     * Works for the Stacker tray only, and reads staplerCheckBox, so that box must already reflect
     * the job. setView sets it first, while updateView handles GenStaplePosition before Staple.
     * Key index i maps to combo index 0 for i <= 1, to i - 1 when the combo has more than 3 items,
     * and to i - 2 otherwise. For example, Rear (i = 3) in [Front, Rear, Dual] gives index 1.
     */
    public void setSpaplePosition(Object value) {
        //For Stacker tray only
        String tray = getSelecetedTray();
        Object finisherStackerName = m_finisherWidgets.get("FinisherStacker");

        if( tray.equals(finisherStackerName) ) {
            if(!staplerCheckBox.isSelected()) {
                staplePositionComboBox.setSelectedIndex(0);
            } else if( (m_staplePositionWidgets != null) && (value != null) ) {
                for(int i=0; i<STAPLE_POSITION_WIDGET_KEYS.length; i++) {
                    if( value.equals(m_staplePositionWidgets.get(STAPLE_POSITION_WIDGET_KEYS[i])) ) {
                        if (i == 0) {
                            staplePositionComboBox.setSelectedIndex(0);
                        } else if (staplePositionComboBox.getItemCount() > 3 || i == 1) {
                            staplePositionComboBox.setSelectedIndex(i - 1);
                        } else {
                            staplePositionComboBox.setSelectedIndex(i - 2);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets the stacker stapler from the Staple job value on the Stacker tray only, and clears it
     * on other trays.
     */
    public void setStaplerCheckBox(Object value) {
        if( (m_finisherWidgets != null) && (m_stapleWidgets != null) && (value != null) ) {
            Object w = m_stapleWidgets.get("SetStaple");
            if(w != null) {
                String tray = getSelecetedTray();
                Object finisherStackerName = m_finisherWidgets.get("FinisherStacker");

                if( tray.equals(finisherStackerName) ) {
                    staplerCheckBox.setSelected(value.equals(w));
                } else {
                    staplerCheckBox.setSelected(false);
                }
            }
        }
    }

    /**
     * Sets the z-fold box only while the LightProduction finisher is selected and the value equals
     * the Z100Fold entry; with any other finisher it is cleared.
     */
    public void setZfoldCheckBox(Object value) {
        if( (m_finisherWidgets != null) && (m_foldWidgets != null) && (value != null) ) {
            Object w = m_foldWidgets.get("GenFoldTypeZ100Fold");
            if(w != null) {
                boolean isD2finisherSelected = isD2FinisherSelected();

                if( isD2finisherSelected ) {
                    zFoldCheckBox.setSelected(value.equals(w));
                } else {
                    zFoldCheckBox.setSelected(false);
                }
            }
        }
    }

    /**
     * On the TriFold tray the Z radio is selected for the TriZFold value and the C radio for any
     * other value; on other trays C is selected. Unlike the other setters, this one compares the
     * tray with the TRIFOLD constant directly.
     */
    public void setSelectedRadiobutton(Object value) {
        if( (m_foldWidgets != null) && (value != null) ) {
            Object w = m_foldWidgets.get("GenFoldTypeTriZFold");
            if(w != null) {
                String tray = getSelecetedTray();
                if (tray.equals(TRIFOLD)) {
                    if (value.equals(w)) {
                        triFoldZFoldRadioButton.setSelected(true);
                    } else {
                        triFoldCFoldRadioButton.setSelected(true);
                    }
                } else {
                    triFoldCFoldRadioButton.setSelected(true);
                }
            }
        }
    }

    /**
     * Applies only on the Top or Stacker tray. Key index 0 clears the puncher and selects combo
     * index 0; any other i checks it and selects i - 1, e.g. GenPunchPosition4 (i = 3) selects
     * index 2 when all punch values exist.
     */
    public void setPunchPosition(Object value) {
        if( (m_punchPositionWidgets != null) && (value != null) ) {
            //For Top and Stacker trays only
            String tray = getSelecetedTray();
            Object finisherTopName = m_finisherWidgets.get("FinisherTop");
            Object finisherStackerName = m_finisherWidgets.get("FinisherStacker");

            if( tray.equals(finisherTopName) || tray.equals(finisherStackerName) ) {
                for(int i=0; i<PUNCH_POSITION_WIDGET_KEYS.length; i++) {
                    if( value.equals(m_punchPositionWidgets.get(PUNCH_POSITION_WIDGET_KEYS[i])) ) {
                        if (i == 0) {
                            puncherCheckBox.setSelected(false);
                            punchPositionComboBox.setSelectedIndex(0);
                        } else {
                            puncherCheckBox.setSelected(true);
                            punchPositionComboBox.setSelectedIndex(i - 1); // widget to combox index
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets the booklet staple box on the tray matching the table's "FinisherBooklet" entry; on
     * other trays it is cleared.
     */
    public void setStaple(Object value) {
        if( (m_finisherWidgets != null) && (m_stapleWidgets != null) && (value != null) ) {
            Object w = m_stapleWidgets.get("SetStaple");
            if(w != null) {
                String tray = getSelecetedTray();
                Object finisherBstMkName = m_finisherWidgets.get("FinisherBooklet");

                if( tray.equals(finisherBstMkName) ) {
                    stapleCheckBox.setSelected(value.equals(w));
                } else {
                    stapleCheckBox.setSelected(false);
                }
            }
        }
    }
    /**
     * Fills the whole view from job data with m_loaded false. The order matters: the tray list is
     * rebuilt for the finisher, the finisher is selected and the staple list adjusted, the tray
     * card is shown, and then the check boxes are set before the position combos that read them.
     * Afterwards m_loaded becomes true and guiDependencies syncs the enabled states and previews.
     * It returns the finisher's display name, or "" when none is found.
     */
    public String setView(JobData jtData) {
        String displayStr="";
        m_loaded =false;
        try {
            if (jtData != null) {
                String finisher = (String)jtData.getCurrentValue("Finisher");

                setTrayOptionalValues(finisher);

                if(finisher != null) {
                    m_finisher = finisher;
                    setFinisher(m_finisher);
                    addRemoveCenterStaplePositionOptions();
                    displayStr = setDisplay(m_finisher);
                }

                String tray = (String) jtData.getCurrentValue("FinisherTray");
                setSelectedTray(tray);
                // Passing m_loaded, which is false here, switches the card without sending tray
                // defaults.
                setSelectedTrayValues(tray, new Hashtable(), m_loaded);

                setOffset(jtData.getCurrentValue("FinisherOffset"));

                setStaplerCheckBox(jtData.getCurrentValue("Staple"));
                setZfoldCheckBox(jtData.getCurrentValue("GenFoldType"));

                Object val = jtData.getCurrentValue("GenStaplePosition");
                if(val != null) {
                    setSpaplePosition(val);
                }


                val = jtData.getCurrentValue("GenPunchPosition");
                if(val != null) {
                    setPunchPosition(val);
                }

                setStaple(jtData.getCurrentValue("Staple"));
                setSelectedRadiobutton(jtData.getCurrentValue("GenFoldType"));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        m_loaded = true;
        guiDependencies();

        return displayStr;
    }

    /**
     * Returns toString() of the combo item whose logical name equals finisher, with the last match
     * winning, or "" when none matches or the combo is empty.
     */
    public String setDisplay(String finisher) {
        String finisherDisplayName ="";
        if(finisherComboBox != null) {
            if(finisherComboBox.getItemCount() > 0){
                for(int i =0; i< finisherComboBox.getItemCount(); i++) {
                    if(((LogicalFinisherInfo)finisherComboBox.getItemAt(i)).getLogicalFinisherName().equals(finisher)) {
                        finisherDisplayName =
                        ((LogicalFinisherInfo)finisherComboBox.getItemAt(i)).toString();
                    }
                }
            }
        }
        return finisherDisplayName;
    }

    /**
     * Fills the tray combo with the destinations of the finisher's first physical finisher, in
     * iterator order. The finisher name must match an entry in m_finishersList, because the result
     * of getLogicalFinisherInfo is used directly.
     */
    public void setTrayOptionalValues(String finisher) {
       	trayComboBox.removeAllItems();
        LogicalFinisherInfo lfi = getLogicalFinisherInfo(finisher);
        PhysicalFinisher physicalFinisher = (PhysicalFinisher)lfi.getFinishers().next();
        Iterator destinations = physicalFinisher.getDestinations();

        while (destinations.hasNext()) {
            FinisherDestination destination = (FinisherDestination)destinations.next();
            trayComboBox.addItem(destination);
        }
    }

    /**
     * Selects every matching index, so with duplicates the last one wins. selectedTray must not be
     * null, since equals is called on it.
     */
    public void setSelectedTray(String selectedTray){
        for(int i = 0; i < trayComboBox.getItemCount(); i++) {
      	    FinisherDestination destination = (FinisherDestination)trayComboBox.getItemAt(i);
       	    if(selectedTray.equals(destination.getDestinationName()))
            trayComboBox.setSelectedIndex(i);
        }
    }

    protected boolean isDestinationExists(FinisherDestination destination) {
      	return destination.isExists();
    }

    /**
     * Linear scan from the start of m_finishersList; it returns the first item whose logical name
     * equals key, or null when none matches or the list throws.
     */
    public LogicalFinisherInfo getLogicalFinisherInfo(String key) {
        LogicalFinisherInfo resLFI = null;
        Object tempObj = null;

        m_finishersList.rewind();
        try {
            while ((tempObj = m_finishersList.nextValue()) != null) {
                if (((LogicalFinisherInfo) tempObj).getLogicalFinisherName().equals(key)) {
                    resLFI = (LogicalFinisherInfo) tempObj;
                    return resLFI;
                }
            }
        }
        catch (ComplexObjException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    // Updates the GUI only for the attributes present in currentValues.
    public String updateView(Hashtable currentValues){
        // Unlike setView, this selects the finisher before rebuilding the tray list and calls
        // guiDependencies before setting m_loaded back to true. Each key is applied only when
        // currentValues contains it.
        String finisherDisplayName ="";
        m_loaded =false;
        try {
            if (currentValues != null) {
                 if(currentValues.containsKey("Finisher")) {

                    String finisher = (String)currentValues.get("Finisher");

                        m_finisher = finisher;
                        setFinisher(m_finisher);

                        setTrayOptionalValues(finisher);

                        addRemoveCenterStaplePositionOptions();
                        finisherDisplayName = setDisplay(m_finisher);
                }

                // With m_loaded false at this point, setSelectedTrayValues only switches the card
                // and sends no defaults.
                if(currentValues.containsKey("FinisherTray")) {
                    String tray = (String) currentValues.get("FinisherTray");
                    setSelectedTray(tray);
                    setSelectedTrayValues(tray, new Hashtable(), m_loaded);
                }

                if(currentValues.containsKey("FinisherOffset"))
                    setOffset(currentValues.get("FinisherOffset"));

                Object val = null;

                if(currentValues.containsKey("GenStaplePosition")) {
                    val = currentValues.get("GenStaplePosition");
                    if(val != null) {
                        setSpaplePosition(val);
                    }
                }
                if(currentValues.containsKey("GenPunchPosition")) {
                    val = currentValues.get("GenPunchPosition");
                    if(val != null) {
                        setPunchPosition(val);
                    }
                }
                // One Staple key drives both the stacker stapler and the booklet staple; each
                // setter then applies it only on its own tray.
                if(currentValues.containsKey("Staple")) {
                    setStaplerCheckBox(currentValues.get("Staple"));
                    setStaple(currentValues.get("Staple"));
                }
                // GenFoldType drives both the z-fold box and the tri-fold radios.
                if(currentValues.containsKey("GenFoldType")) {
                    setZfoldCheckBox(currentValues.get("GenFoldType"));
                    setSelectedRadiobutton(currentValues.get("GenFoldType"));
                }
            }
        }

        catch(Exception e) {
            e.printStackTrace();
        }
        guiDependencies();

        m_loaded = true;
        return finisherDisplayName;
    }

    /**
     * Returns the display name of the job's finisher, or "" when the job, the value or a match is
     * missing; any exception is swallowed.
     */
    public String getValue(JobData jt) {
        String firstPartOfValue = "";
        try {
            if(jt != null) {
                String val = (String)jt.getCurrentValue("Finisher");
                if(val != null) {
                    firstPartOfValue = setDisplay(val);
                }
            }
        }
        catch (Exception ex) {
        }
        return firstPartOfValue;
    }

    /**
     * Makes each position combo enabled only while its check box is selected. It repaints both
     * preview labels, whose icons read state at paint time, and shows the C image unless the C
     * radio is selected, in which case every other state shows Z.
     */
    private void guiDependencies() {
        staplePositionComboBox.setEnabled(staplerCheckBox.isSelected());
        punchPositionComboBox.setEnabled(puncherCheckBox.isSelected());
        stackerLabel.repaint();
        foldLabel.repaint();
        triFoldLabel.setIcon(triFoldCFoldRadioButton.isSelected() ? triFold_C_imageIcon : triFold_Z_imageIcon);
    }

    /**
     * Item listeners fire a DESELECTED and then a SELECTED event for each change, and only the
     * second is handled, and only once loading has finished. The first destination of the new
     * finisher's first physical finisher becomes the tray, and setSelectedTrayValues adds that
     * tray's defaults to the same change set before it is sent.
     */
    void finisherComboBox_actionPerformed(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.DESELECTED || !m_loaded) return;
        LogicalFinisherInfo selectedFinisher = (LogicalFinisherInfo) e.getItem();
        PhysicalFinisher finisher = (PhysicalFinisher) selectedFinisher.getFinishers().next();

        FinisherDestination destination = (FinisherDestination) finisher.getDestinations().next();

        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("Finisher", selectedFinisher.getLogicalFinisherName());
        valuesChanged.put("FinisherTray", destination.getDestinationName());

        setSelectedTrayValues(destination.getDestinationName(), valuesChanged, m_loaded);

        fireFeaturePropertyChanged(valuesChanged);
    }

    /**
     * Handles only the SELECTED event after loading. setSelectedTrayValues sends the change set,
     * since isLoaded is true whenever this point is reached.
     */
    void trayComboBox_actionPerformed(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.DESELECTED || !m_loaded) return;

        FinisherDestination destination = (FinisherDestination) e.getItem();
        String destinationName = destination.getDestinationName();
        if( destinationName == null ) return;


        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("FinisherTray", destinationName);
        setSelectedTrayValues(destinationName, valuesChanged, m_loaded);
    }

    /**
     * Shows the card for the tray: SCT, Booklet and TriFold each have their own card, and any
     * other name uses the stacker card with parts hidden. Staple options appear only for Stacker,
     * punch and preview for Stacker or Top, z-fold for LightProduction, and offset is hidden only
     * on Top with LightProduction. For example, Top with LightProduction shows punch, preview and
     * z-fold but neither staple nor offset.
     */
    private void setSelectedTrayValues(String destinationName, Hashtable valuesChanged, boolean isLoaded) {
        if(destinationName.equals(SCT)) {
            cardLayout.show(finisherPanel, FIN + SCT);

        } else if (destinationName.equals(BOOKLET_MAKER)) {
            cardLayout.show(finisherPanel, FIN + BOOKLET_MAKER);

        } else if (destinationName.equals(TRIFOLD)) {
            cardLayout.show(finisherPanel, FIN + TRIFOLD);

        } else {
            staplePosPanel.setVisible(destinationName.equals(STACKER));
            punchPosPanel.setVisible(destinationName.equals(STACKER) || destinationName.equals(TOP_TRAY));
            stackerLabel.setVisible(destinationName.equals(STACKER) || destinationName.equals(TOP_TRAY));

            zFoldCheckBox.setVisible(isD2FinisherSelected());
            offsetCheckBox.setVisible(!destinationName.equals(TOP_TRAY) || !isD2FinisherSelected());

            cardLayout.show(finisherPanel, FIN + STACKER);
        }

        // reset the dependent values to the defaults of the selected tray
        if(isLoaded && destinationName != null) {
            valuesChanged.put("FinisherOffset", m_offsetWidgets.get("NoOffset"));
            valuesChanged.put("Staple", m_stapleWidgets.get("NoStaple"));
            valuesChanged.put("GenStaplePosition", staplePosValues[0]);
            valuesChanged.put("GenPunchPosition", punchPosValues[0]);
            valuesChanged.put("GenFoldType", m_foldWidgets.get("GenFoldTypeNone"));

            if(destinationName.equals(OCT)) {
                valuesChanged.put("FinisherOffset", m_offsetWidgets.get("SetOffset"));
            } else if(destinationName.equals(TOP_TRAY)) {
                valuesChanged.put("FinisherOffset", m_offsetWidgets.get("SetOffset"));
            } else if(destinationName.equals(TRIFOLD)) {
                valuesChanged.put("GenFoldType", m_foldWidgets.get("GenFoldType3Foldin"));
            }
            fireFeaturePropertyChanged(valuesChanged);
        }
    }



    /**
     * Sends Staple as on or off, then resets the position combo to index 0. That selection fires
     * the combo's action listener, which sends GenStaplePosition: the first listed position when
     * the box is checked, or the "none" value when it is unchecked.
     */
    void staplerCheckBox_actionPerformed(ActionEvent e) {
        checkBox_actionPerformed(staplerCheckBox, m_stapleWidgets, "Staple", "SetStaple", "NoStaple");
        staplePositionComboBox.setSelectedIndex(0);
    }

    /**
     * Only runs after loading, so programmatic selections during init, setView or updateView send
     * nothing. With the stapler off it sends staplePosValues[0]; a null value sends nothing.
     */
    void staplePositionComboBox_actionPerformed(ActionEvent e) {
        if(m_loaded) {
            Object value = staplePositionComboBox.getSelectedItem();

            value = (staplerCheckBox.isSelected()) ? ((WidgetInfo)value).getValue() : staplePosValues[0];

            if(value != null) {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("GenStaplePosition", value);
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Sends nothing itself. The index reset fires punchPositionComboBox_actionPerformed, which
     * sends the first punch type or the "no punch" value depending on the box.
     */
    void puncherCheckBox_actionPerformed(ActionEvent e) {
        // reset the punch position to the first entry
        punchPositionComboBox.setSelectedIndex(0);
    }

    /**
     * Same rule as the staple combo: the selected item's value while the puncher is checked,
     * otherwise punchPosValues[0].
     */
    void punchPositionComboBox_actionPerformed(ActionEvent e) {
        if(m_loaded) {
            Object value = punchPositionComboBox.getSelectedItem();

            value = (puncherCheckBox.isSelected()) ? ((WidgetInfo)value).getValue() : punchPosValues[0];

            if(value != null) {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("GenPunchPosition", value);
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Sends featureKey with the table's on or off value, chosen by the check box state. Nothing is
     * sent when the table or that entry is missing. There is no m_loaded check, since setSelected
     * alone fires no ActionEvent on a check box.
     */
    void checkBox_actionPerformed(JCheckBox cb, Hashtable ht, String featureKey, String featureOnValKey, String featureOffValKey) {
        if(ht != null) {
            Object value = ht.get(cb.isSelected()? featureOnValKey : featureOffValKey);
            if(value != null) {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put(featureKey, value);
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * The finisher and tray combos use ItemListeners, which need the DESELECTED filter, while the
     * check boxes and position combos use ActionListeners.
     */
    private void jbInit() throws Exception {
        trayComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                trayComboBox_actionPerformed(e);
            }
        });
        finisherComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                finisherComboBox_actionPerformed(e);
            }
        });
        offsetCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                checkBox_actionPerformed(offsetCheckBox, m_offsetWidgets, "FinisherOffset", "SetOffset", "NoOffset");
            }
        });
        staplerCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                staplerCheckBox_actionPerformed(e);
            }
        });
        staplePositionComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                staplePositionComboBox_actionPerformed(e);
            }
        });
        puncherCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                puncherCheckBox_actionPerformed(e);
            }
        });
        punchPositionComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                punchPositionComboBox_actionPerformed(e);
            }
        });
        // Sends two separate change sets: Staple on or off, then GenStaplePosition set to the
        // "GenStaplePositionSaddleCenter" or "GenStaplePositionNone" table entry.
        stapleCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                checkBox_actionPerformed(stapleCheckBox, m_stapleWidgets, "Staple", "SetStaple", "NoStaple");
                checkBox_actionPerformed(stapleCheckBox, m_staplePositionWidgets, "GenStaplePosition", "GenStaplePositionSaddleCenter", "GenStaplePositionNone");
            }
        });
        // Toggles GenFoldType between the Z100Fold and None entries.
        zFoldCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                checkBox_actionPerformed(zFoldCheckBox, m_foldWidgets, "GenFoldType", "GenFoldTypeZ100Fold", "GenFoldTypeNone");
            }
        });

        // The radio listeners check m_loaded so that a selection made while the view is filling
        // sends nothing.
        triFoldCFoldRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (m_loaded) {
                    Hashtable valueChanged = new Hashtable();
                    valueChanged.put("GenFoldType", m_foldWidgets.get("GenFoldType3Foldin"));
                    fireFeaturePropertyChanged(valueChanged);
                }
            }
        });
        triFoldZFoldRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (m_loaded) {
                    Hashtable valueChanged = new Hashtable();
                    valueChanged.put("GenFoldType", m_foldWidgets.get("GenFoldTypeTriZFold"));
                    fireFeaturePropertyChanged(valueChanged);
                }
            }
        });
    }

    /**
     * Paints the tray preview in layers at one origin. On the Booklet tray it draws the booklet
     * image plus an optional staple image; on other trays it draws a paper or z-fold base, then
     * staple and punch overlays. Each overlay index is the position of the selected value in
     * staplePosValues or punchPosValues, and that index selects the image.
     */
    private class StackerIcon implements Icon {

        private final ImageIcon II_PAPER = BAAUtils.loadImageIcon(IMG_PATH + "page.png");
        /**
         * Indexed like STAPLE_POSITION_WIDGET_KEYS; the null at index 0 means the "none" position
         * draws no overlay.
         */
        private final ImageIcon[] II_SP = {
            null,
            BAAUtils.loadImageIcon(IMG_PATH + "frontStaple.png"),   // front
            BAAUtils.loadImageIcon(IMG_PATH + "singleStaple.png"),  // center
            BAAUtils.loadImageIcon(IMG_PATH + "rearStaple.png"),    // rear
            BAAUtils.loadImageIcon(IMG_PATH + "dualStaple.png")     // dual
        };

        /**
         * Indexed like PUNCH_POSITION_WIDGET_KEYS, with no image for "no punch".
         */
        private final ImageIcon[] II_PP = {
            null,
            BAAUtils.loadImageIcon(IMG_PATH + "2punch.png"),
            BAAUtils.loadImageIcon(IMG_PATH + "3punch.png"),
            BAAUtils.loadImageIcon(IMG_PATH + "4punch.png")
        };

        private final ImageIcon zFOLD = BAAUtils.loadImageIcon(IMG_PATH + "zFold.png");

        private final ImageIcon II_2FOLD = BAAUtils.loadImageIcon(IMG_PATH + "booklet.png");
        private final ImageIcon II_2FOLDS = BAAUtils.loadImageIcon(IMG_PATH + "dualStaple_booklet.png");

        /**
         * The size comes from the page image, and every layer is drawn at the same x and y without
         * scaling.
         */
        public int getIconWidth()  { return II_PAPER.getIconWidth(); }
        public int getIconHeight() { return II_PAPER.getIconHeight(); }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            // The tray is read at paint time, so the same class serves both the stacker label and
            // the booklet label.
            if(getSelecetedTray().equals(BOOKLET_MAKER)) {

                g.drawImage(II_2FOLD.getImage(), x, y, null);

                if(stapleCheckBox.isSelected()) {
                    g.drawImage(II_2FOLDS.getImage(), x, y, null);
                }    // BookletMaker
            } else {

                // The z-fold image replaces the plain page as the base layer.
                if(zFoldCheckBox.isSelected())
                    g.drawImage(zFOLD.getImage(), x, y, null);
                else {
                    g.drawImage(II_PAPER.getImage(), x, y, null);
                }
                 if(staplerCheckBox.isSelected()) {
                    Object val = staplePositionComboBox.getSelectedItem();
                    if(val != null) {
                        val = ((WidgetInfo)val).getValue();
                        if(val != null) {
                            // For example, a selected value equal to staplePosValues[3] draws
                            // II_SP[3], the rear staple image.
                            for(int i=0; i<staplePosValues.length; i++) {
                                if((staplePosValues[i] != null) && (staplePosValues[i].equals(val)) && (II_SP[i] != null)) {
                                    g.drawImage(II_SP[i].getImage(), x, y, null);
                                    break;
                                }
                            }
                        }
                    }
                }    // Stapler


                if(puncherCheckBox.isSelected()) {
                    Object val = punchPositionComboBox.getSelectedItem();
                    if(val != null) {
                        val = ((WidgetInfo)val).getValue();
                        if(val != null) {
                            // For example, a selected value equal to punchPosValues[2] draws
                            // II_PP[2], the three-hole image.
                            for(int i=0; i<punchPosValues.length; i++) {
                                if((punchPosValues[i] != null) && (punchPosValues[i].equals(val)) && (II_PP[i] != null)) {
                                    g.drawImage(II_PP[i].getImage(), x, y, null);
                                    break;
                                }
                            }
                        }
                    }
                }    // Puncher
            }
        }    //paintIcon
    }    // StackerIcon
}    //Finisher
