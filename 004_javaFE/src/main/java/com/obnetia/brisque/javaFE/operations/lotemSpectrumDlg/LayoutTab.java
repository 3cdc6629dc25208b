/*
 * Builds the image layout tab: alignment and fitting combos, an offset pair, landscape and
 * portrait radio buttons with a small preview, and read-only maximum and output size fields. An
 * optional arrange section switches between an auto-arrange card and a step-and-repeat card.
 * update copies each control to or from the attribute store through UpdateUtil and hands the call
 * to both cards. It then calls showArrange, so the arrange controls and the preview mode follow
 * the arrange checkbox. The checkbox and combo listeners run through showArrange and
 * changeArrange, which keep the combo's enabled state, the visible card and the preview mode in
 * step. Sizes are pushed in from outside through setMediaSize and setOutputSize.
 */
package com.obnetia.brisque.javaFE.operations.lotemSpectrumDlg;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.tabs.AutoArrangeCard;
import com.obnetia.brisque.common.output.tabs.StepRepeatCard;
import com.obnetia.brisque.common.output.ui.BAlignmentComboBox;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BDimension;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRPreview;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.CardLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class LayoutTab extends AbstractOutputTab {
    private JLabel jLabel1 = new BLabel();
    private JLabel jLabel2 = new BLabel();
    private BAlignmentComboBox cbAlignment = new BAlignmentComboBox();
    private JComboBox cbFitting = new BComboBox();
    private JLabel jLabel3 = new BLabel();
    private JRadioButton rdLandscape = new BRadioButton();
    private JRadioButton rdPortrait = new BRadioButton();

    /**
     * Preview whose mode and rotation are set by showArrange, changeArrange and the orientation
     * buttons.
     */
    BRPreview rpreview = new BRPreview();

    private BDimension m_Offset = new BDimension();
    private JLabel jLabel5 = new BLabel();
    private StepRepeatCard stepReapetPanel;
    private AutoArrangeCard autoArrangePanel;

    public final static String RES_ALIGN_COMBO = "Image.alignfrom";
    public final static String JT_ALIGNMENT = "OM_Alignment";
    
    /**
     * IMAGE_ARRANGE is the attribute key for the arrange checkbox. STEP_AND_REPEAT and
     * AUTO_ARRANGE serve both as combo items and as CardLayout card names. changeArrange compares
     * the selected text with them, so renaming only one side breaks the card switch.
     */
    public final static String IMAGE_ARRANGE = "arrangeCB";
    public final static String STEP_AND_REPEAT = "Step & Repeat";
    public final static String AUTO_ARRANGE = "Auto Arrange";
    
    /**
     * Attribute keys. JT_ROTATE is tied to the Portrait button, so a set rotate flag means
     * portrait.
     */
    public final static String JT_FITTING = "FittingMode";
    public final static String JT_ROTATE = "Rotate";
    public final static String JT_OFFSET_X = "ImageOffsetW";
    public final static String JT_OFFSET_Y = "ImageOffsetH";

    private JCheckBox chArrange = new BCheckBox();
    private JComboBox cbArrange = new BComboBox();
    private BHorizontalSeparator component1 = new BHorizontalSeparator();
    /**
     * Uses cardLayout1, which is set in jbInit; the constructor adds the two cards later under the
     * arrange names.
     */
    private JPanel pnlCard = new JPanel();
    private CardLayout cardLayout1 = new CardLayout();
    private ButtonGroup buttonGroup1 = new ButtonGroup();
    BLabel lbSize = new BLabel();
    BDimension m_Size = new BDimension();
    BLabel lbOutSize = new BLabel();
    BDimension m_OutSize = new BDimension();


    /**
     * jbInit must run first, so that pnlCard already has its CardLayout when the cards are added
     * under their names.
     */
    public LayoutTab(ResourceManager resourceMng) {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        resourceMng.init(RES_ALIGN_COMBO, cbAlignment);

        cbFitting.addItem("None");
        cbFitting.addItem("Tilling");
        cbFitting.addItem("Clipping");
        cbFitting.setSelectedIndex(0);
        
        cbArrange.addItem(AUTO_ARRANGE);
        cbArrange.addItem(STEP_AND_REPEAT);
        cbArrange.setSelectedIndex(0);

        stepReapetPanel = new StepRepeatCard( resourceMng );
        autoArrangePanel = new AutoArrangeCard( resourceMng );
        pnlCard.add(autoArrangePanel,   AUTO_ARRANGE);
        pnlCard.add(stepReapetPanel,    STEP_AND_REPEAT);

        // setSelected raises no ActionEvent, so the landscape handler does not run and the
        // preview's rotation is not set here.
        rdLandscape.setSelected(true);
        
        // Attached after setSelectedIndex(0), so the initial selection does not call
        // changeArrange.
        cbArrange.addActionListener( new ActionListener() {
           public void actionPerformed( ActionEvent e ) {
               cbArrange_actionPerformed( e );
           }
        } );
        
    }

    private void jbInit() throws Exception {
        jLabel1.setText("Image orientation: ");
        jLabel1.setBounds(new Rectangle(10, 65, 108, 17));
        this.setLayout(null);
        jLabel2.setBounds(new Rectangle(12, 31, 67, 17));
        jLabel2.setText("Fitting:");
        cbAlignment.setBounds(new Rectangle(78, 8, 109, 20));
        cbFitting.setBounds(new Rectangle(78, 33, 109, 20));
        jLabel3.setText("Alignment:");
        jLabel3.setBounds(new Rectangle(9, 8, 67, 17));
        rdLandscape.setText("Landscape");
        rdLandscape.setBounds(new Rectangle(124, 66, 89, 17));
        rdLandscape.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rdLandscape_actionPerformed(e);
            }
        });
        rdPortrait.setBounds(new Rectangle(220, 66, 91, 17));
        rdPortrait.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rdPortrait_actionPerformed(e);
            }
        });
        rdPortrait.setText("Portrait");
        m_Offset.setBounds(new Rectangle(248, 31, 148, 21));
        rpreview.setBounds(new Rectangle(314, 59, 88, 67));
        jLabel5.setText("Offset:");
        jLabel5.setBounds(new Rectangle(199, 34, 39, 17));
        chArrange.setToolTipText("");
        chArrange.setText("Arrange:");
        chArrange.setBounds(new Rectangle(9, 198, 71, 25));
        chArrange.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chArrange_actionPerformed(e);
            }
        });
        cbArrange.setBounds(new Rectangle(85, 200, 94, 21));
        component1.setBounds(new Rectangle(189, 210, 245, 10));
        pnlCard.setOpaque(false);
        pnlCard.setBounds(new Rectangle(9, 230,  430, 118));
        pnlCard.setLayout(cardLayout1);
        lbSize.setRequestFocusEnabled(true);
        lbSize.setText("Max. Imaging Size");
        lbSize.setBounds(new Rectangle(135, 137, 99, 18));
        m_Size.setBounds(new Rectangle(248, 135, 148, 21));
        m_Size.setEditable(false);
        lbOutSize.setBounds(new Rectangle(135, 160, 99, 18));
        lbOutSize.setText("Output Size:");
        lbOutSize.setRequestFocusEnabled(true);
        // The output size row stays hidden until setOutputSize gets a positive width and height.
        lbOutSize.setVisible(false);
        m_OutSize.setBounds(new Rectangle(248, 161, 148, 21));
        m_OutSize.setVisible(false);
        m_OutSize.setEditable(false);
        // The group makes Landscape and Portrait mutually exclusive, which is why only the
        // Portrait state is stored, under JT_ROTATE.
        buttonGroup1.add(rdLandscape);
        buttonGroup1.add(rdPortrait);
        this.add(cbAlignment, null);
        this.add(cbFitting, null);
        this.add(jLabel2, null);
        this.add(jLabel1, null);
        this.add(jLabel3, null);
        this.add(rdLandscape, null);
        this.add(rdPortrait, null);
        this.add(m_Offset, null);
        this.add(jLabel5, null);
        this.add(rpreview, null);
        this.add(lbSize, null);
        this.add(m_Size, null);
        this.add(component1, null);
        this.add(pnlCard, null);
        this.add(chArrange, null);
        this.add(cbArrange, null);
        this.add(m_OutSize, null);
        this.add(lbOutSize, null);

    }

    public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {
        UpdateUtil.updateDefs(cbAlignment, iGetSet, JT_ALIGNMENT, dataToUI);
        UpdateUtil.update(chArrange, iGetSet, IMAGE_ARRANGE, dataToUI);
        UpdateUtil.update(cbFitting, iGetSet, JT_FITTING, dataToUI);
        UpdateUtil.update(rdPortrait, iGetSet, JT_ROTATE, dataToUI);
        UpdateUtil.update(m_Offset.getWidthField(), iGetSet, JT_OFFSET_X, dataToUI);
        UpdateUtil.update(m_Offset.getHeightField(), iGetSet, JT_OFFSET_Y, dataToUI);
        
        // Both cards are always updated, whichever one is showing and whether or not arranging is
        // enabled.
        stepReapetPanel.update( iGetSet, dataToUI );
        autoArrangePanel.update( iGetSet, dataToUI );
        // Brings the arrange combo, the card and the preview mode back in line with the checkbox
        // value just loaded or saved.
        showArrange();
    }
    
    /**
     * Fills the read-only Max. Imaging Size field.
     */
    public void setMediaSize( double w, double h ) {
        m_Size.setValue( w, h );
    }
    
    /**
     * Shows the output size row only for strictly positive dimensions. For example, (210, 297)
     * shows it, while (0, 297) or (-1, 5) hides it and leaves the old value in the field.
     */
    public void setOutputSize( double w, double h ) {
        boolean bVisible = false;
        
        if( w > 0 && h > 0 ) {
            m_OutSize.setValue( w, h );
            bVisible = true;
        }
        
        m_OutSize.setVisible( bVisible );
        lbOutSize.setVisible( bVisible );
    }
    
    void chArrange_actionPerformed( ActionEvent e ) {
        showArrange();
    }
    
    /**
     * If unchecked, the combo is disabled, the cards are hidden and the preview goes to mode 0. If
     * checked, changeArrange picks the card and the preview mode from the combo.
     */
    void showArrange() {
        cbArrange.setEnabled( chArrange.isSelected() );
        pnlCard.setVisible( chArrange.isSelected() );
        
        if( !chArrange.isSelected() ) {
            rpreview.setMode( 0 );
        }
        else {
            changeArrange();
        }
    }
    
    /**
     * Fires on any combo action. The combo is enabled only while the arrange checkbox is checked.
     */
    void cbArrange_actionPerformed( ActionEvent e ) {
        changeArrange();
    }
    
    /**
     * Any item other than AUTO_ARRANGE falls through to the step-and-repeat card with preview mode
     * 4; auto-arrange uses mode 3. A non-null selection is needed, which the constructor ensures
     * by selecting index 0.
     */
    void changeArrange() {
        String arrangeItem = cbArrange.getSelectedItem().toString();
        
        if( arrangeItem.equals( AUTO_ARRANGE ) ) {
            cardLayout1.show( pnlCard, AUTO_ARRANGE );
            rpreview.setMode( 3 );
        }
        else {
            cardLayout1.show( pnlCard, STEP_AND_REPEAT );
            rpreview.setMode( 4 );
        }
    }

    /**
     * Landscape sets the preview rotation to 0, and Portrait below sets it to 90.
     */
    void rdLandscape_actionPerformed(ActionEvent e) {

        rpreview.setRotate(0);

    }

    void rdPortrait_actionPerformed(ActionEvent e) {

        rpreview.setRotate(90);

    }


    }
