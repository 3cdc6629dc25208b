/*
 * Builds and drives the Arrange section of a layout tab: a checkbox that turns arranging on, a
 * combo that picks Auto Arrange, Step & Repeat or Reader Spread, and a CardLayout panel whose
 * cards hold each mode's settings. update copies the chosen mode's settings between an
 * IGetSetAttrribute store and the controls, in either direction. The listener methods switch
 * cards, set the PITree view number and fire property-change events to registered listeners. Three
 * flags gate all of this: m_pipeLined locks the checkbox once a loaded store carries
 * PIPELINED_FLAG "1", m_pi (set through setPI) makes the card and view handlers return early, and
 * m_arrangePI, set by freeze, lets a stored Step & Repeat load even when an imposition node
 * exists.
 */
package com.obnetia.brisque.common.output.tabs.PrfTabs;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.pi.PITree;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.CardLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class LayoutPrfTabArrangePart extends AbstractOutputTab {
    /**
     * Attribute key read only when loading; the value "1" makes update uncheck and disable the
     * Arrange checkbox and set m_pipeLined, after which turnOn and setPI do nothing.
     */
    public static final String      PIPELINED_FLAG              = "JTafterPipeLine";
    /**
     * Passed, after 0, to the constructor of each of the nine gap fields built in the constructor.
     */
    private static final double     MAX_GAP                     = 4600;
    private static final double     GAP_DFLT_VALUE              = 0;

    ////////////////////// text fields names ////////////////////////////
    public static final String      AUTO_ARRNGE_GAP_H           = "Arrange_GapSizeH";
    public static final String      AUTO_ARRNGE_GAP_W           = "Arrange_GapSizeW";
    public static final String      GUILLOTINE_CB               = "TB_Guillotine";
    public static final String      BEST_FIT_ROTATE_CB          = "TB_Rotate";
    public static final String      IMPOS_AS_ONE_ELEMENT        = "TB_ImpoOneElement";
    public static final String      PRINT_CT_ONLY               = "CTOnlyMode";
    public static final String      NO_OF_REPEATS_H             = "CopiesH";
    public static final String      NO_OF_REPEATS_W             = "CopiesW";
    public static final String      ELEMENT_GAP_H               = "Repeat_GapSizeH";
    public static final String      ELEMENT_GAP_W               = "Repeat_GapSizeW";
    public static final String      MAX_MEDIA_USAGE_CB_SR       = "MaxMediaUsage";
    public static final String      LAYOUT_GAP_H_SR             = "Layouts_GapSizeH";
    public static final String      LAYOUT_GAP_W_SR             = "Layouts_GapSizeW";
    public static final String      MARKS_LABELS_PLACE          = "CB_Placement";
    public static final String      GAP_BETWEEN_SPREADS_H       = "SpreadGapH";
    public static final String      GAP_BETWEEN_SPREADS_W       = "SpreadGapW";
    public static final String      SR_PAGES_GAP                = "SpreadPagesGap";
    public static final String      BINDING_TYPE                = "SpreadBinding";
    public static final String      BLEED_MARKS_CB              = "SpreadShowBleed";
    public static final String      MAX_USAGE_CB                = "SpreadMaxMediaUsage";
    public static final String      RS_ALLOW_ROTATE                = "RS_BestFitRotate";

    /**
     * Turns arranging on or off; its item listener runs ArrangeCheckBoxChanged.
     */
    BCheckBox           ArrangeCheckBox             = new BCheckBox();
    /**
     * Its item strings must equal the card names given to ArrangePanel, because ArrangeCBChanged
     * shows the card named by the selected item.
     */
    BComboBox           ArrangeComboBox             = new BComboBox();
    BHorizontalSeparator bHorizontalSeparator3       = new BHorizontalSeparator();
    JPanel              ArrangePanel                = new JPanel();
    /**
     * Blank card shown whenever arranging is off or setPI has turned PI on.
     */
    JPanel              EpmtyPanel                  = new JPanel();
    JPanel              AutoArrangePanel            = new JPanel();
    BLabel              ElementGapLbl               = new BLabel();
    BLabel              ElemGapHLbl                 = new BLabel();
    BLabel              ElemGapWLbl                 = new BLabel();
    BCheckBox           GuillotinecheckBox          = new BCheckBox();
    BCheckBox           BestFitRotCB                = new BCheckBox();
    BCheckBox           OneElImposCB                = new BCheckBox();
    BCheckBox           CTOnlyCB                    = new BCheckBox();
    BUnitTextField      elemGapHorTF;
    BUnitTextField      elemGapVertTF;
    JPanel              StepAndRepeatPanel          = new JPanel();
    BLabel              RepeatsNoLbl                = new BLabel();
    BLabel              RepeatsNoHlbl               = new BLabel();
    /**
     * Both repeat-count fields are built with 1 and 999 as numeric arguments and are read and
     * written through updateOneUnit, unlike the gap fields.
     */
    BUnitTextField      repeatsNoHTF                = new BUnitTextField(" ", 1, 999, 0, 2, false);
    BLabel              RepeatsNoWLbl               = new BLabel();
    BUnitTextField      RepeatNoWTF                 = new BUnitTextField(" ", 1, 999, 0, 2, false);
    BLabel              ElemGapSRLbl                = new BLabel();
    BLabel              elemGapSRHlbl               = new BLabel();
    BLabel              ElemGapSRWlbl               = new BLabel();
    BLabel              MarkPlaceSR                 = new BLabel();
    BComboBox           MarksPlaceSRComboBox        = new BComboBox(PrfDefines.ARR_SR_MARKS_PLACE);
    BCheckBox           MaxMediaSRCB                = new BCheckBox();
    BLabel              LayGapLbl                   = new BLabel();
    BLabel              LayGapSRHlbl                = new BLabel();
    BLabel              LayGapSRWlbl                = new BLabel();
    BUnitTextField      layGapHTF;
    BUnitTextField      LayGapSRWTF;
    BUnitTextField      elemGapSRWTF;
    BUnitTextField      elemGapSRHTF;
    JPanel              ReaderSpreadPanel           = new JPanel();
    BLabel              GapRSlbl                    = new BLabel();
    BCheckBox           BleedCutCB                  = new BCheckBox();
    BCheckBox           MaxUsageCB                  = new BCheckBox();
    BLabel              GapSpreadsLbl               = new BLabel();
    BLabel              GapSpreadHlbl               = new BLabel();
    BLabel              GapSpreadWlbl               = new BLabel();
    BLabel              BindingLbl                  = new BLabel();
    BComboBox           BindingComboBox             = new BComboBox(PrfDefines.BOUNDS);
    BCheckBox           RSrotateCB                              = new BCheckBox("Allow Element Rotation for Best Fit");
    BUnitTextField      GapSpreadHTF;
    BUnitTextField      GapRSTF;
    BUnitTextField      GapSpreadWTF;



    /**
     * Fires the ArrangeChecked, ArrangeTypeEvent and ParamsCloseEvent events to the listeners
     * added through addPropertyChangeListener.
     */
    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

    PITree              m_piTree;
    /**
     * True when Reader Spread is offered; without a JT tab it is always true.
     */
    boolean             m_ifRS;
    boolean             m_ifJt;
    /**
     * Set once a loaded store is pipelined; nothing in this class clears it.
     */
    boolean             m_pipeLined = false;
    /**
     * While true, ArrangeCBChanged and ArrangeCheckBoxChanged return at once, so card and view
     * changes are suppressed.
     */
    boolean             m_pi = false;
    boolean             m_arrangePI = false; // set when arrange is frozen

    /**
     * Gap fields need the current dimension unit, so they are built here rather than at
     * declaration. The combo items are added before jbInit registers the combo's action listener,
     * so filling the combo cannot call ArrangeCBChanged while the panels are still unbuilt.
     */
    public  LayoutPrfTabArrangePart(boolean ifJT, PITree piTree){

        m_piTree = piTree;
        m_ifJt = ifJT;
        // With a JT tab the tree decides whether Reader Spread is available; otherwise it is
        // always offered.
        m_ifRS = ifJT ? piTree.isReaderSpreadEnable() : true;

        int sizeUnit    = AbstractOutputDlg.GetDimensionUnits();

        elemGapHorTF    = new BUnitTextField(sizeUnit, 0, MAX_GAP, 2, 0, false);
        elemGapVertTF   = new BUnitTextField(sizeUnit, 0, MAX_GAP, 2, 0, false);
        GapSpreadHTF    = new BUnitTextField(sizeUnit, 0, MAX_GAP, 2, 0, false);
        GapRSTF         = new BUnitTextField(sizeUnit, 0, MAX_GAP, 2, 0, false);
        GapSpreadWTF    = new BUnitTextField(sizeUnit, 0, MAX_GAP, 2, 0, false);
        layGapHTF       = new BUnitTextField(sizeUnit, 0, MAX_GAP, 2, 0, false);
        LayGapSRWTF     = new BUnitTextField(sizeUnit, 0, MAX_GAP, 2, 0, false);
        elemGapSRWTF    = new BUnitTextField(sizeUnit, 0, MAX_GAP, 2, 0, false);
        elemGapSRHTF    = new BUnitTextField(sizeUnit, 0, MAX_GAP, 2, 0, false);


        ArrangeComboBox.addItem("Auto Arrange");
        // Step & Repeat is dropped only for a JT tab whose tree already has an imposition node;
        // jbInit uses the same test to decide whether to build its card.
        if (!m_ifJt || !piTree.isImpoNodeExist())
            ArrangeComboBox.addItem("Step & Repeat");

        if (m_ifRS )
            ArrangeComboBox.addItem("Reader Spread");

        try {
            // A failure in jbInit is only printed, so the tab can end up partly built.
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    //Component initialization
    private void jbInit() throws Exception  {


        ArrangeCheckBox.setText("Arrange");
        ArrangeCheckBox.setBounds(new Rectangle(3, 4, 66, 21));
        ArrangeCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                ArrangeCheckBoxChanged();
            }
        });
        ArrangeComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ArrangeCBChanged();
            }
        });

        ArrangeComboBox.setBounds(new Rectangle(68, 4, 107, 21));
        bHorizontalSeparator3.setBounds(new Rectangle(175, 11, 224, 12));
        ArrangePanel.setBounds(new Rectangle(3, 29, 380, 170));
        // CardLayout shows one card at a time; card names are EmptyPanel plus the three mode
        // names.
        ArrangePanel.setLayout(new CardLayout());
        EpmtyPanel.setBounds(new Rectangle(3, 29, 380, 170));
        EpmtyPanel.setBackground(PrfDefines.BACKGROUND_COLOR);
        BestFitRotCB.setText("Allow Element Rotation for Best Fit");
        OneElImposCB.setText("Imposition as One Element");
        CTOnlyCB.setText("Print CT Only");
        BleedCutCB.setText("Show Bleed and Cut Marks");
        MaxUsageCB.setText("Maximize Media Usage");
        ArrangePanel.add(EpmtyPanel, "EmptyPanel");
        AutoArrangePanel.setLayout(null);
        AutoArrangePanel.setBounds(new Rectangle(3, 29, 380, 170));
        AutoArrangePanel.setBackground(PrfDefines.BACKGROUND_COLOR);
        ElementGapLbl.setText("Element Gap:");
        ElementGapLbl.setBounds(new Rectangle(0, 10, 70, 17));
        AutoArrangePanel.add(ElementGapLbl, null);
        ElemGapHLbl.setIcon(PrfDefines.PRF_HORIZONTAL_ICON);
        ElemGapHLbl.setBounds(new Rectangle(73, 13, 13, 16));
        AutoArrangePanel.add(ElemGapHLbl, null);
        elemGapHorTF.setBounds(new Rectangle(90, 10, 50, 20));
        AutoArrangePanel.add(elemGapHorTF, null);
        ElemGapWLbl.setIcon(PrfDefines.PRF_VERTICAL_ICON);
        ElemGapWLbl.setBounds(new Rectangle(144, 13, 13, 16));
        AutoArrangePanel.add(ElemGapWLbl, null);
        elemGapVertTF.setBounds(new Rectangle(159, 10, 50, 20));
        AutoArrangePanel.add(elemGapVertTF, null);
        GuillotinecheckBox.setBounds(new Rectangle(0, 37, 209, 21));
        GuillotinecheckBox.setText("Align for Guillotine Cutter");
        AutoArrangePanel.add(GuillotinecheckBox, null);
        BestFitRotCB.setBounds(new Rectangle(0, 60, 199, 21));
        AutoArrangePanel.add(BestFitRotCB, null);
        OneElImposCB.setBounds(new Rectangle(0, 83, 246, 21));
        CTOnlyCB.setBounds(new Rectangle(0, 106, 246, 21));
        // Toggling "Imposition as One Element" changes the PITree view immediately, not only when
        // the combo changes.
        OneElImposCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                AAuseAsOneElementChanged();
            }
        });
        AutoArrangePanel.add(OneElImposCB, null);
        AutoArrangePanel.add(CTOnlyCB, null);
        ArrangePanel.add(AutoArrangePanel, "Auto Arrange");

             // Same condition as the Step & Repeat combo item; when false, StepAndRepeatPanel
             // never gets a parent, which update checks later.
             if(!m_ifJt || !m_piTree.isImpoNodeExist()){
        StepAndRepeatPanel.setBackground(PrfDefines.BACKGROUND_COLOR);
        StepAndRepeatPanel.setBounds(new Rectangle(15, 185, 429, 170));
        StepAndRepeatPanel.setLayout(null);
        RepeatsNoLbl.setText("No. of Repeats:");
        RepeatsNoLbl.setBounds(new Rectangle(20, 15, 75, 17));
        StepAndRepeatPanel.add(RepeatsNoLbl, null);
        RepeatsNoHlbl.setIcon(PrfDefines.PRF_HORIZONTAL_ICON);
        RepeatsNoHlbl.setBounds(new Rectangle(110, 16, 15, 13));
        StepAndRepeatPanel.add(RepeatsNoHlbl, null);
        // The field named for H sits at x 205 beside the vertical icon, and the one named for W at
        // x 130 beside the horizontal icon.
        repeatsNoHTF.setBounds(new Rectangle(205, 15, 50, 20));
        RepeatNoWTF.setBounds(new Rectangle(130, 15, 50, 20));
        StepAndRepeatPanel.add(repeatsNoHTF, null);
        RepeatsNoWLbl.setBounds(new Rectangle(185, 16, 15, 13));
        RepeatsNoWLbl.setIcon(PrfDefines.PRF_VERTICAL_ICON);
        StepAndRepeatPanel.add(RepeatsNoWLbl, null);
        StepAndRepeatPanel.add(RepeatNoWTF, null);
        ElemGapSRLbl.setText("Element Gap:");
        ElemGapSRLbl.setBounds(new Rectangle(20, 40, 75, 17));
        StepAndRepeatPanel.add(ElemGapSRLbl, null);
        elemGapSRHlbl.setIcon(PrfDefines.PRF_HORIZONTAL_ICON);
        elemGapSRHlbl.setBounds(new Rectangle(110, 41, 15, 13));
        StepAndRepeatPanel.add(elemGapSRHlbl, null);
        elemGapSRHTF.setBounds(new Rectangle(205, 40, 50, 20));
        elemGapSRWTF.setBounds(new Rectangle(130, 40, 50, 20));
        StepAndRepeatPanel.add(elemGapSRHTF, null);
        ElemGapSRWlbl.setBounds(new Rectangle(185, 41, 15, 13));
        ElemGapSRWlbl.setIcon(PrfDefines.PRF_VERTICAL_ICON);
        StepAndRepeatPanel.add(ElemGapSRWlbl, null);
        StepAndRepeatPanel.add(elemGapSRWTF, null);
        ArrangePanel.add(StepAndRepeatPanel, "Step & Repeat");
        MarkPlaceSR.setBounds(new Rectangle(20, 65, 140, 17));
        MarkPlaceSR.setText("Marks & Labels Placement:");
        StepAndRepeatPanel.add(MarkPlaceSR, null);
        MarksPlaceSRComboBox.setBounds(new Rectangle(160, 66, 100, 21));
        StepAndRepeatPanel.add(MarksPlaceSRComboBox, null);
        MaxMediaSRCB.setText("Maximize Media Usage");
        MaxMediaSRCB.setBounds(new Rectangle(20, 90, 168, 21));
        // Keeps the layout gap fields enabled only while Maximize Media Usage is checked.
        MaxMediaSRCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SRmaxUsageChanged();
            }
        });
        StepAndRepeatPanel.add(MaxMediaSRCB, null);
        LayGapLbl.setBounds(new Rectangle(40, 115, 66, 17));
        LayGapLbl.setText("Layouts Gap:");
        StepAndRepeatPanel.add(LayGapLbl, null);
        LayGapSRHlbl.setBounds(new Rectangle(110, 117, 15, 13));
        LayGapSRHlbl.setIcon(PrfDefines.PRF_HORIZONTAL_ICON);
        StepAndRepeatPanel.add(LayGapSRHlbl, null);
       layGapHTF.setBounds(new Rectangle(205, 114, 50, 20));
       LayGapSRWTF.setBounds(new Rectangle(130, 113, 50, 20));
        StepAndRepeatPanel.add(layGapHTF, null);
        LayGapSRWlbl.setIcon(PrfDefines.PRF_VERTICAL_ICON);
        LayGapSRWlbl.setBounds(new Rectangle(185, 118, 15, 13));
        StepAndRepeatPanel.add(LayGapSRWlbl, null);
        StepAndRepeatPanel.add(LayGapSRWTF, null);
             }

             // Same condition as the Reader Spread combo item; when false, ReaderSpreadPanel has
             // no parent.
             if(m_ifRS){
        ReaderSpreadPanel.setLayout(null);
        ReaderSpreadPanel.setBounds(new Rectangle(15, 185, 429, 170));
        ReaderSpreadPanel.setBackground(PrfDefines.BACKGROUND_COLOR);
        GapRSlbl.setText("Gap Between Pages:");
        GapRSlbl.setBounds(new Rectangle(15, 5, 110, 19));
        ReaderSpreadPanel.add(GapRSlbl, null);
       GapRSTF.setBounds(new Rectangle(130, 5, 90, 19));
        ReaderSpreadPanel.add(GapRSTF, null);
        BleedCutCB.setBounds(new Rectangle(15, 30, 181, 21));
        ReaderSpreadPanel.add(BleedCutCB, null);
        MaxUsageCB.setBounds(new Rectangle(15, 52, 155, 21));
        // Keeps the spread gap fields and rotation checkbox tied to Maximize Media Usage.
        MaxUsageCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                RSmaxUsageChanged();
            }
        });
        ReaderSpreadPanel.add(MaxUsageCB, null);
        GapSpreadsLbl.setBounds(new Rectangle(40, 74, 115, 17));
        GapSpreadsLbl.setText("Gap Between Spreads:");
        RSrotateCB.setBounds(new Rectangle(40, 100, 200, 17));
        ReaderSpreadPanel.add(RSrotateCB);

        ReaderSpreadPanel.add(GapSpreadsLbl, null);
        GapSpreadHlbl.setIcon(PrfDefines.PRF_HORIZONTAL_ICON);
        GapSpreadHlbl.setBounds(new Rectangle(160, 75, 15, 13));
        ReaderSpreadPanel.add(GapSpreadHlbl, null);
        GapSpreadHTF.setBounds(new Rectangle(180, 74, 50, 20));
        ReaderSpreadPanel.add(GapSpreadHTF, null);
        GapSpreadWlbl.setBounds(new Rectangle(235, 75, 15, 13));
        GapSpreadWlbl.setIcon(PrfDefines.PRF_VERTICAL_ICON);
        ReaderSpreadPanel.add(GapSpreadWlbl, null);
       GapSpreadWTF.setBounds(new Rectangle(254, 74, 50, 20));
        ReaderSpreadPanel.add(GapSpreadWTF, null);
        BindingLbl.setBounds(new Rectangle(15, 126, 56, 19));
        BindingLbl.setText("Binding:");
        ReaderSpreadPanel.add(BindingLbl, null);
        BindingComboBox.setBounds(new Rectangle(65, 126, 100, 21));
        ReaderSpreadPanel.add(BindingComboBox, null);
        ArrangePanel.add(ReaderSpreadPanel, "Reader Spread");
             }

        setBackground(PrfDefines.BACKGROUND_COLOR);
        add(bHorizontalSeparator3, null);
        add(ArrangeComboBox, null);
        add(ArrangeCheckBox, null);
        add(ArrangePanel, null);
        // With a null layout the bounds set on each child above decide its place in the tab.
        setLayout(null);
    }





    /**
     * Moves settings into the controls when dataToUI is true and back into iGetSet when false.
     * Only the fields of the active mode are copied, so values held by the other cards are neither
     * loaded nor saved. Loading ends by refreshing the enable state of the gap fields that depend
     * on the media-usage checkboxes.
     */
    public void update(IGetSetAttrribute iGetSet, boolean dataToUI)
    {
        // A pipelined store locks the tab before anything else is read; no other attribute is
        // loaded in that case.
        if(dataToUI && iGetSet.getAttribute(PIPELINED_FLAG).equals("1")){
            m_pipeLined = true;
            ArrangeCheckBox.setSelected(false);
            ArrangeCheckBox.setEnabled(false);
            return;
        }

        // The checkbox is copied first because whether any mode settings are copied depends on its
        // state afterwards.
        UpdateUtil.updateDef(ArrangeCheckBox, iGetSet, "ArrangeChoosed", dataToUI);

         if(ArrangeCheckBox.isSelected()){
            String arrMode;
            // When loading, the mode comes from the stored CB_Arrange value; when saving, from
            // what the user picked in the combo.
            if(dataToUI) arrMode = iGetSet.getAttribute("CB_Arrange");
            else arrMode = (String)ArrangeComboBox.getSelectedItem();

            // Rejects a stored mode that this JT tab cannot offer. Example: the tree has an
            // imposition node, freeze has not run and the store says Step & Repeat, so a warning
            // is shown, the checkbox is cleared and loading stops before the combo is set. A
            // stored Reader Spread is rejected in the same way when m_ifRS is false.
            if(m_ifJt && dataToUI && ((arrMode.equals("Step & Repeat") && !m_arrangePI && m_piTree.isImpoNodeExist()) || (arrMode.equals("Reader Spread") && !m_ifRS))){
                BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("Prf_LayTab_WrongArMode", arrMode), getDlgName()+" dialog", JOptionPane.WARNING_MESSAGE);
                ArrangeCheckBox.setSelected(false);
                return;
            }

            if (arrMode.equals("Auto Arrange")){
                // Here the field named for horizontal is paired with the _W key and the vertical
                // one with the _H key.
                UpdateUtil.update(elemGapHorTF, iGetSet, AUTO_ARRNGE_GAP_W, dataToUI);
                UpdateUtil.update(elemGapVertTF, iGetSet, AUTO_ARRNGE_GAP_H, dataToUI);
                UpdateUtil.update(GuillotinecheckBox, iGetSet, GUILLOTINE_CB, dataToUI);
                UpdateUtil.update(BestFitRotCB, iGetSet, BEST_FIT_ROTATE_CB, dataToUI);
                UpdateUtil.update(OneElImposCB, iGetSet, IMPOS_AS_ONE_ELEMENT, dataToUI);
                UpdateUtil.update(CTOnlyCB, iGetSet, PRINT_CT_ONLY, dataToUI);
            }
            else if(arrMode.equals("Step & Repeat")){
               UpdateUtil.update(layGapHTF, iGetSet, LAYOUT_GAP_H_SR, dataToUI);
                UpdateUtil.update(LayGapSRWTF, iGetSet, LAYOUT_GAP_W_SR, dataToUI);
                UpdateUtil.update(MaxMediaSRCB, iGetSet, MAX_MEDIA_USAGE_CB_SR, dataToUI);
                UpdateUtil.update(elemGapSRHTF, iGetSet, ELEMENT_GAP_H, dataToUI);
                UpdateUtil.update(elemGapSRWTF, iGetSet, ELEMENT_GAP_W, dataToUI);
                UpdateUtil.update(MarksPlaceSRComboBox, iGetSet, MARKS_LABELS_PLACE, dataToUI);
                UpdateUtil.updateOneUnit(repeatsNoHTF, iGetSet, NO_OF_REPEATS_H, dataToUI);
                UpdateUtil.updateOneUnit(RepeatNoWTF, iGetSet, NO_OF_REPEATS_W, dataToUI);
                // CT-only printing exists only on the Auto Arrange card, so saving another mode
                // writes it as "false" rather than leaving an older value.
                if(!dataToUI) iGetSet.setAttribute(PRINT_CT_ONLY, "false");
            }
            else if(arrMode.equals("Reader Spread")){
                UpdateUtil.update(GapSpreadHTF,      iGetSet, GAP_BETWEEN_SPREADS_H, dataToUI);
                UpdateUtil.update(GapSpreadWTF,   iGetSet, GAP_BETWEEN_SPREADS_W, dataToUI);
                UpdateUtil.update(GapRSTF,  iGetSet, SR_PAGES_GAP, dataToUI);
                UpdateUtil.update(BindingComboBox,    iGetSet, BINDING_TYPE, dataToUI);
                UpdateUtil.update(BleedCutCB,          iGetSet, BLEED_MARKS_CB, dataToUI);
                UpdateUtil.update(MaxUsageCB,     iGetSet, MAX_USAGE_CB, dataToUI);
                UpdateUtil.update(RSrotateCB,    iGetSet, RS_ALLOW_ROTATE, dataToUI);
                if(!dataToUI) iGetSet.setAttribute(PRINT_CT_ONLY, "false");
            }
        }

        else {
            if(dataToUI) {
            // Loading with arranging off shows the empty card, disables the combo and fires the
            // events ArrangeCheckBoxChanged sends.
            ArrangeCheckBoxChanged();
            ArrangeComboBox.setEditable(false);


            }

        }

        if(dataToUI) {
            // MaxUsageCB is loaded whatever the mode, so the Reader Spread enable state can be
            // refreshed from it.
            UpdateUtil.update(MaxUsageCB, iGetSet, MAX_USAGE_CB, dataToUI);
            // getParent is non-null only for a card jbInit added to ArrangePanel, so the refresh
            // runs only for cards that were built.
            if(StepAndRepeatPanel.getParent() != null)
                SRmaxUsageChanged();
            if(ReaderSpreadPanel.getParent() != null)
                RSmaxUsageChanged();
            }

         // The combo is copied last and only while arranging is on, so a store with arranging off
         // keeps its CB_Arrange value and the combo keeps its item.
         if(ArrangeCheckBox.isSelected())
                UpdateUtil.update(ArrangeComboBox,            iGetSet, "CB_Arrange", dataToUI);

    }

    /**
     * Shows the card for the selected mode and, on a JT tab whose PITree view is not 0, sets the
     * view: 3 for Reader Spread, 1 for Step & Repeat, and for Auto Arrange 2 if "Imposition as One
     * Element" is checked, otherwise 1. Example: Auto Arrange with that box checked and view 1
     * gives view 2. It then fires ArrangeTypeEvent with the card name.
     */
    void ArrangeCBChanged(){

        // PI mode keeps the empty card showing and the view unchanged.
        if(m_pi)
            return;

        String choosenPanel = (String)ArrangeComboBox.getSelectedItem();
        ((CardLayout) ArrangePanel.getLayout()).show(ArrangePanel, choosenPanel);
        boolean closeTab = false;
        if(m_ifJt && m_piTree.getView() != 0){
             if(choosenPanel.equals("Reader Spread"))
                m_piTree.setView(3);
             else if(choosenPanel.equals("Step & Repeat"))
                m_piTree.setView(1);
             else {
                closeTab = true;
                 if(!OneElImposCB.isSelected())
                     m_piTree.setView(1);
                 else
                    m_piTree.setView(2);
             }
        }
        // The old value "None" differs from every card name, so the event always reaches
        // listeners.
        propertyChangeListeners.firePropertyChange("ArrangeTypeEvent", "None", choosenPanel);
     }

     /**
      * Mirrors the Auto Arrange branch of ArrangeCBChanged, so the view follows the checkbox
      * without a combo change: 2 when checked, 1 when not, and nothing when the view is 0 or the
      * tab is not JT.
      */
     public void AAuseAsOneElementChanged(){
        if(m_ifJt && m_piTree.getView() != 0){
             if(OneElImposCB.isSelected())
                m_piTree.setView(2);
             else m_piTree.setView(1);
        }
     }
     public  void turnOn(boolean on){
          // A pipelined tab stays disabled whatever the caller asks.
          if(m_pipeLined) return;
          ArrangeCheckBox.setEnabled(on);
     }

  /**
   * Reacts to the Arrange checkbox. When checked it enables the combo and reuses ArrangeCBChanged
   * to show the card and set the view. When unchecked it disables the combo, shows the empty card,
   * reports EmptyPanel as the arrange type and sets view 2 unless the tree is null or the view is
   * 4 or 0.
   */
  void ArrangeCheckBoxChanged(){
      if(m_pi) return;
      boolean ar = ArrangeCheckBox.isSelected();
      // Old and new values are always opposite, so this event fires on every call.
      propertyChangeListeners.firePropertyChange("ArrangeChecked", !ar, ar); // fire this event before updating the arrange controls
      if(ar){
            ArrangeComboBox.setEnabled(true);

            ArrangeCBChanged();
       }
      else {
        ArrangeComboBox.setEnabled(false);
           ((CardLayout) ArrangePanel.getLayout()).show(ArrangePanel, "EmptyPanel");
           propertyChangeListeners.firePropertyChange("ArrangeTypeEvent", "None", "EmptyPanel");
           if(m_piTree != null && (m_piTree.getView() != 4 && m_piTree.getView() != 0))
                m_piTree.setView(2);
      }
  }

     /**
      * Listeners go to both the superclass and the local support, because the arrange events in
      * this class fire only through the local propertyChangeListeners.
      */
     public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
       super.addPropertyChangeListener(l);
       propertyChangeListeners.addPropertyChangeListener(l);
    }

    /**
     * Switches PI mode on or off; repeated calls with the same value, or any call on a pipelined
     * tab, change nothing. m_pi is set first, so the card and checkbox handlers are already
     * suppressed while the controls are changed below.
     */
    public void setPI(boolean pi, boolean DSchecked) {
      if((m_pi == pi) || m_pipeLined) return;
      m_pi = pi;
      if (pi)
      {
          // ParamsCloseEvent with true is sent only when Auto Arrange was the active mode.
          if(ArrangeCheckBox.isSelected() &&  ((String)ArrangeComboBox.getSelectedItem()).equals("Auto Arrange"))
             propertyChangeListeners.firePropertyChange("ParamsCloseEvent", new Boolean(false), new Boolean(true));
          ArrangeCheckBox.setEnabled(false);
          ArrangeComboBox.setEnabled(false);
          ((CardLayout) ArrangePanel.getLayout()).show(ArrangePanel, "EmptyPanel");
      }

      else {
          // Leaving PI mode always sends ParamsCloseEvent back to false. When DSchecked is true
          // the arrange controls stay disabled. Otherwise the selected card is shown directly,
          // without ArrangeCBChanged, so no view change or ArrangeTypeEvent happens.
          propertyChangeListeners.firePropertyChange("ParamsCloseEvent", new Boolean(true), new Boolean(false));
          if(!DSchecked) {
            ArrangeCheckBox.setEnabled(true);
            if(ArrangeCheckBox.isSelected()) {
                ArrangeComboBox.setEnabled(true);
                ((CardLayout) ArrangePanel.getLayout()).show(ArrangePanel, (String)ArrangeComboBox.getSelectedItem());
                }
            }
            }
     }

     /**
      * Layout gap fields are editable only while Maximize Media Usage is checked on the Step &
      * Repeat card.
      */
     private void SRmaxUsageChanged() {

         boolean choosed = MaxMediaSRCB.isSelected();

        layGapHTF.setEnabled(choosed);
         LayGapSRWTF.setEnabled(choosed);
     }

          /**
           * Spread gap controls and the rotation option follow MaxUsageCB. Rotation is cleared
           * before being disabled, so a disabled rotation box is never left checked.
           */
          private void RSmaxUsageChanged() {

         boolean choosed = MaxUsageCB.isSelected();
         GapSpreadsLbl.setEnabled(choosed);
         GapSpreadHTF.setEnabled(choosed);
         GapSpreadWTF.setEnabled(choosed);
             if(RSrotateCB.isSelected() && !choosed)
                 RSrotateCB.setSelected(false);
         RSrotateCB.setEnabled(choosed);

     }

    public boolean isArChoosen(){
             return ArrangeCheckBox.isSelected();
     }
    /**
     * True only when arranging is on and Reader Spread is selected.
     */
    public boolean ifRSchoosen(){
        if(ArrangeCheckBox.isSelected())
            return ((String)ArrangeComboBox.getSelectedItem()).equals("Reader Spread");
        return false;

    }

    /**
     * Locks the active arrange mode: turns off the checkbox, the combo and that mode's settings
     * fields. Nothing happens when arranging is off or the mode is Reader Spread. Setting
     * m_arrangePI also lets a later update load a stored Step & Repeat even when the tree has an
     * imposition node.
     */
    public void freeze(){
          if(!ArrangeCheckBox.isSelected()) return;
                    String type = (String)ArrangeComboBox.getSelectedItem();
               if(type.equals("Reader Spread")) return; // reader spread is not frozen

            m_arrangePI = true;

            ArrangeCheckBox.setEnabled(false);
            ArrangeComboBox.setEnabled(false);

               if(type.equals("Auto Arrange")){
                        BestFitRotCB.setEnabled(false);
                        OneElImposCB.setEnabled(false);
                        elemGapHorTF.setEnabled(false);
                        elemGapVertTF.setEnabled(false);
                        GuillotinecheckBox.setEnabled(false);
                        CTOnlyCB.setEnabled(false);
                }
            else if(type.equals("Step & Repeat")){

                            layGapHTF.setEnabled(false);
                            LayGapSRWTF.setEnabled(false);
                            RepeatNoWTF.setEnabled(false);
                            MaxMediaSRCB.setEnabled(false);
                            repeatsNoHTF.setEnabled(false);
                            elemGapSRWTF.setEnabled(false);
                            elemGapSRHTF.setEnabled(false);
                            MarksPlaceSRComboBox.setEnabled(false);
                }

    }//freeze

    /**
     * Gives "Off" when arranging is off, or for example "On ( Step & Repeat ) ", with a trailing
     * space, when it is on.
     */
    public String getChoosedArrangeType(){
        if(!ArrangeCheckBox.isSelected()) return "Off";
        return "On ( "+ArrangeComboBox.getSelectedItem()+" ) ";

    }
    
    public boolean IsArrange() {
        return ArrangeCheckBox.isSelected();
    }
}//class
