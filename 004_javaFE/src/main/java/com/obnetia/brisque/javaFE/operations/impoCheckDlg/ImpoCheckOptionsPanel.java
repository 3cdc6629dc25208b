/*
 * One ImpoCheck options page laid out with absolute bounds. It has check boxes for pages, marks
 * and overlap, a Create Report check box with On Error and Always radio buttons, and a
 * Convert-to-Pack check box. setUIValues copies the shared ImpoCheckParams into the controls and
 * getValuesFromUI copies them back. refreshUiState keeps the dependencies: Create Report is
 * enabled only when at least one check is selected, the radio buttons only while Create Report is
 * selected and enabled, and Convert-to-Pack only while Overlap is selected. If the logic finds the
 * input is already a pack job, Overlap is cleared and disabled.
 */
package com.obnetia.brisque.javaFE.operations.impoCheckDlg;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ImpoCheckOptionsPanel extends JPanel implements BDialogListener   
{
    /**
     * This is the same object the logic saves, so values set here are what saveParams writes.
     */
    private ImpoCheckParams  m_impoCheckParams;
    private ImpoCheckLogic   m_impoCheckLogic;
            
    ImageIcon addUp;
    ImageIcon addDown;
    ImageIcon removeUp;
    ImageIcon removeDown;
    ImageIcon jt16;
    ImageIcon up;
    ImageIcon down;
    ImageIcon top;
    ImageIcon bottom;
    ImageIcon empty_ii;
    ImageIcon empty_colored_ii;
    private ButtonGroup bGroup = new ButtonGroup();         
    private static final Font DIALOG_FONT = new Font("Dialog", Font.PLAIN, 11);

    BCheckBox m_chkbCheckPages = new BCheckBox();
    BCheckBox m_chkbCheckMarks = new BCheckBox();
    LabelSeperatorPanel labelSeperatorPanel1;
    LabelSeperatorPanel labelSeperatorPanel2;
    BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
    BCheckBox m_chkbCheckOverlap = new BCheckBox();
    BCheckBox m_chkbCreateReport = new BCheckBox();
    BRadioButton m_rbOnError = new BRadioButton();
    Border border1;
    BRadioButton m_rbAlways = new BRadioButton();
    BCheckBox m_chkbConvertToPack = new BCheckBox();
    /**
     * Groups the two report radio buttons so that at most one of them is selected.
     */
    ButtonGroup m_groupReport = new ButtonGroup();

    public ImpoCheckOptionsPanel(ImpoCheckLogic impoCheckLogic) 
    {
        // Read straight from the logic's protected field, which is allowed because both classes
        // share a package.
        m_impoCheckParams = impoCheckLogic.m_impoCheckParams;
        m_impoCheckLogic = impoCheckLogic;

        try 
        {   
            // The controls must be built before setUIValues fills them. An exception is only
            // printed, which can leave the panel partly built.
            jbInit();
            setUIValues();
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }

    }        
    
    /**
     * Initializes UI components 
     */
    private void jbInit() throws Exception 
    {  
        // Dereferences the logic's JTEUtils, so the logic needs a non-null one here.
        jt16 = m_impoCheckLogic.m_jteUtils.getFileTypes().getIcon16("jt");
        empty_ii = new ImageIcon(BImageUtils.createEmptyImage(16,16));
 
        border1 = BorderFactory.createEmptyBorder();
        
        this.setBackground(new Color(238, 238, 238));
        this.setMaximumSize(new Dimension(487, 380));
        this.setMinimumSize(new Dimension(487, 380));
        this.setPreferredSize(new Dimension(487, 380));
        // With no layout manager, each setBounds below is an absolute pixel position inside the
        // fixed 487x380 size.
        this.setLayout(null);

        labelSeperatorPanel1 = new LabelSeperatorPanel("Impocheck Settings");
        labelSeperatorPanel1.setBounds(20, 20, 447, 20);
        m_chkbCheckPages.setText("Check Pages");
        m_chkbCheckPages.setBounds(new Rectangle(34, 43, 92, 20));
        m_chkbCheckPages.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_chkbCheckPages_actionPerformed(e);
            }
        });
        m_chkbCheckMarks.setText("Check Marks");
        m_chkbCheckMarks.setBounds(new Rectangle(34, 62, 94, 20));
        m_chkbCheckMarks.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_chkbCheckMarks_actionPerformed(e);
            }
        });
        bHorizontalSeparator2.setBounds(new Rectangle(20, 181, 447, 9));
        m_chkbCheckOverlap.setText("Check for Overlapping Pages");
        m_chkbCheckOverlap.setBounds(new Rectangle(34, 80, 175, 20));
        m_chkbCheckOverlap.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_chkbCheckOverlap_actionPerformed(e);
            }
        });
        labelSeperatorPanel2 = new LabelSeperatorPanel("Report Policy");
        labelSeperatorPanel2.setBounds(20, 103, 447, 20);
        m_chkbCreateReport.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_chkbCreateReport_actionPerformed(e);
            }
        });
        m_chkbCreateReport.setBounds(new Rectangle(34, 128, 100, 20));
        m_chkbCreateReport.setText("Create Report:");
        m_rbOnError.setFont(BUI.getPlainFont());
        m_rbOnError.setBorder(null);
        m_rbOnError.setContentAreaFilled(false);
        m_rbOnError.setText("On Error");
        m_rbOnError.setBounds(new Rectangle(139, 128, 108, 22));
        m_rbAlways.setBounds(new Rectangle(139, 149, 108, 22));
        m_rbAlways.setText("Always");
        m_rbAlways.setContentAreaFilled(false);
        m_rbAlways.setBorder(null);
        m_rbAlways.setFont(BUI.getPlainFont());
        m_chkbConvertToPack.setBounds(new Rectangle(34, 192, 215, 20));
        m_chkbConvertToPack.setText("Convert Overlap Pages to PackJob");
        this.add(labelSeperatorPanel1, null);
        this.add(bHorizontalSeparator2, null);
        this.add(labelSeperatorPanel2, null);
        this.add(m_chkbCheckOverlap, null);
        this.add(m_chkbCheckPages, null);
        this.add(m_chkbCheckMarks, null);
        this.add(m_chkbCreateReport, null);
        this.add(m_rbOnError, null);
        this.add(m_rbAlways, null);
        this.add(m_chkbConvertToPack, null);

        m_groupReport.add(m_rbAlways);
        m_groupReport.add(m_rbOnError);
     }
      
    public void setUIValues() 
    {
        m_chkbCheckPages.setSelected(m_impoCheckParams.isCheckPages());
        m_chkbCheckMarks.setSelected(m_impoCheckParams.isCheckMarks());
        // Asks the logic whether any input file is already of the job pack type.
        boolean bIsPackJob = m_impoCheckLogic.isAlreadyPackJob();    
        // When the input is a pack job, Overlap shows unchecked even if the ticket stored true.
        // The next save then writes false for it.
        m_chkbCheckOverlap.setSelected(m_impoCheckParams.isCheckOverlap() && !bIsPackJob);
        m_chkbCheckOverlap.setEnabled(!bIsPackJob);
        // Uses the check boxes just set above, so these lines must stay in this order.
        m_chkbCreateReport.setEnabled(m_chkbCheckPages.isSelected() || m_chkbCheckMarks.isSelected() || m_chkbCheckOverlap.isSelected());
        // A stored true is kept only if the box is enabled. For example, with Pages, Marks and
        // Overlap all false, Create Report shows unchecked.
        m_chkbCreateReport.setSelected(m_impoCheckParams.isCreateReport() && m_chkbCreateReport.isEnabled());
        m_rbOnError.setSelected(m_impoCheckParams.isShowOnError());
        m_rbAlways.setSelected(m_impoCheckParams.isShowAlways());
        // When neither ShowAlways nor ShowOnError is stored, Always is selected as the fallback.
        m_rbAlways.setSelected(!m_impoCheckParams.isShowAlways() && !m_impoCheckParams.isShowOnError());
        // Convert-to-Pack stays checked only if Overlap ended up checked, so it is always cleared
        // for a pack job.
        m_chkbConvertToPack.setSelected(m_impoCheckParams.isConvertToPack() && m_chkbCheckOverlap.isSelected() && !bIsPackJob);
        // Sets the enabled state of the radio buttons and Convert-to-Pack, which the lines above
        // leave untouched.
        refreshUiState();
    }    

    public void getValuesFromUI()
    {
         // Writes each control's selection as it stands, even from disabled controls; a disabled
         // radio button keeps its selection and is stored.
         m_impoCheckParams.setCheckPages(m_chkbCheckPages.isSelected());
         m_impoCheckParams.setCheckMarks(m_chkbCheckMarks.isSelected());
         m_impoCheckParams.setCheckOverlap(m_chkbCheckOverlap.isSelected());
         m_impoCheckParams.setCreateReport(m_chkbCreateReport.isSelected());
         m_impoCheckParams.setShowAlways(m_rbAlways.isSelected());
         m_impoCheckParams.setShowOnError(m_rbOnError.isSelected());
         m_impoCheckParams.setConvertToPack(m_chkbConvertToPack.isSelected());
    }    

    /**
     * Stub method (from BDialogListener)
     */
    public void dialogClosed(String appID, Object[] args) 
    {
        
    }

    /**
     * Only the four check boxes that refreshUiState reads have listeners. The radio buttons and
     * Convert-to-Pack affect no other control.
     */
    void m_chkbCheckPages_actionPerformed(ActionEvent e) {
        refreshUiState();
    }

    void m_chkbCheckOverlap_actionPerformed(ActionEvent e) {
        refreshUiState();
    }

    void m_chkbCreateReport_actionPerformed(ActionEvent e) {
        refreshUiState();
    }

    void m_chkbCheckMarks_actionPerformed(ActionEvent e) {
        refreshUiState();
    }

    /**
     * Recomputes which controls depend on which. Create Report is only disabled here, not
     * deselected, which is why the radio buttons check both its selection and its enabled state.
     */
    protected void refreshUiState() 
    {
        m_chkbCreateReport.setEnabled(m_chkbCheckPages.isSelected() || m_chkbCheckMarks.isSelected() || m_chkbCheckOverlap.isSelected());
        m_rbAlways.setEnabled(m_chkbCreateReport.isSelected() && m_chkbCreateReport.isEnabled());
        m_rbOnError.setEnabled(m_chkbCreateReport.isSelected() && m_chkbCreateReport.isEnabled());
        // Clearing Overlap also unchecks Convert-to-Pack. Checking Overlap again enables it but
        // does not restore the old tick.
        m_chkbConvertToPack.setSelected(m_chkbConvertToPack.isSelected() && m_chkbCheckOverlap.isSelected());
        m_chkbConvertToPack.setEnabled(m_chkbCheckOverlap.isSelected());
    }
}
