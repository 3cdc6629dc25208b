/*
 * Builds the modal virtual printer properties dialog that subclasses extend: name field, Based-on
 * combo box, three check boxes, comments, an Edit button and OK and Cancel buttons, all placed
 * with absolute bounds. The constructor stores the parent bean and frame, runs jbInit and
 * setTestabilityIDs, adds the main panel and centers the dialog over its parent. This class adds
 * no button listeners; subclasses attach them through the protected fields, and only the combo box
 * gets a listener here, for its tooltip. main shows a dialog with a null bean for manual testing.
 */
package com.obnetia.spire.resourcecenter.virtualprinters;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextArea;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.resourcecenter.application.ResourceCenterIDsDefs;
import com.obnetia.spire.resourcecenter.util.CommonDefs;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;

/** 
 * This class is used to display a virtual printer's properties. 
 */
public class VirtualPrinterDialog extends JDialog {
 
	/**
	 * Must be set before any instance exists, because the OK and Cancel button initializers read
	 * it; the static block runs at class initialization, before any constructor.
	 */
	private static ResourceBundle res;	
	 
	protected JPanel m_jPanel1 = new JPanel();
	protected STextField m_NameSTextField = new STextField();
	protected SComboBox m_sComboBox = new SComboBox();
	protected SLabel m_SNameLabel = new SLabel();
	protected SLabel m_sBasedOnLabel = new SLabel();
    protected SCheckBox m_CheckBox1 = new SCheckBox();
    protected SCheckBox m_CheckBox2 = new SCheckBox();
    protected SCheckBox m_CheckBox3 = new SCheckBox();
    protected STextArea m_CommentsArea = new STextArea();
    protected SLabel m_Comments_Label = new SLabel();
    protected SButton m_EditButton = new SButton();
    protected BRoundButton m_OK_Button = new BRoundButton(res.getString("OK"));
    protected BRoundButton m_Cancel_Button = new BRoundButton(res.getString("Cancel"));	
    protected JPanel m_jPanel2 = new JPanel();
    protected SHorizontalSeparator m_Separator = new SHorizontalSeparator();
	
    /**
     * Length limit passed to the name field's BTextFieldFilter; the comments limit of 256 is
     * passed to the comments filter the same way.
     */
    protected static final int MAX_NUM_NAME_CHARS     = 77;
    protected static final int MAX_NUM_COMMENTS_CHARS = 256;
    
    /**
     * May be null, as in main; this class only stores it, and subclasses use it.
     */
    protected VirtualPrintersBean m_parentBean = null;
    protected JDialog m_parentFrame = null;
    
    /**
     * The product name is compared to ALLAGASH with exact case and to C2D ignoring case.
     */
    private static final String ALLAGASH = "allagash";
    private static final String C2D = "c2d";
    
	static {
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);		
	}
	
	/**
	 * This constructor creates a VirtualPrinterDialog with given frame and title
	 * 
	 * @param frame the father frame.
	 * @param title 
	 * @param virtualPrintersBean 
	 */
	public VirtualPrinterDialog(JDialog frame, VirtualPrintersBean virtualPrintersBean, String title) {
		super(frame, title, true);
		
		m_parentBean = virtualPrintersBean;
		m_parentFrame = frame;
		
		// A null layout means every component shows only where its setBounds places it.
		getContentPane().setLayout(null);
		
		// Adjust the dialog's size.
		setSize(320, 355);
		
		getContentPane().setLayout(null);
		// An exception from either call is printed and construction goes on, so the dialog may
		// appear partly built.
		try {
			jbInit();
			setTestabilityIDs();
			
		} catch(Exception e) {
			e.printStackTrace();			
		}
		getContentPane().add(m_jPanel1, null);
		
		// Set the dialog to be in the center of the parent frame.
	    Point p = frame.getLocation();
	    Dimension d = frame.getSize();
	    Dimension s = getSize();
	    // With main's values, a 100x100 parent at (200,200) and this 320x355 dialog give offsets
	    // (-110, -127) by integer division, so the dialog is placed at (90, 73).
	    p.translate((d.width - s.width)/2, (d.height - s.height)/2);
	    setLocation(p);
	    
	    // Make the Edit button focusable.
	    m_EditButton.setFocusable(true);
	}
	
	/**
	 * Returns this current VirtualPrinterDialog instance.
	 * 
	 * @return the current VirtualPrinterDialog instance. 
	 */
	protected VirtualPrinterDialog getInstance() {
		// Lets anonymous listeners in subclasses pass the dialog itself, for example as the job
		// ticket viewer's owner.
		return this;
	}

	/**
	 * Initializes the Virtual printer dialog's components.
	 * 
	 * @throws Exception
	 */
	private void jbInit() throws Exception{
		m_jPanel1.setLayout(null);
		m_jPanel1.setBounds(new Rectangle(0, 0, 320, 360));
		m_jPanel1.setBackground(CommonDefs.BASE_BACKGROUND);
		
		m_SNameLabel.setFont(CommonDefs.DEFAULT_FONT);
		m_SNameLabel.setText(res.getString("Name_"));
		m_SNameLabel.setBounds(new Rectangle(18, 20, 81, 20));
		
		m_NameSTextField.setBounds(new Rectangle(134, 20, 160, 20));
		BTextFieldFilter filter = new BTextFieldFilter(MAX_NUM_NAME_CHARS);
		// Each character in this string is given to the filter as illegal for the name field.
		filter.setIllegalCharacters("/\\:*?<>\"|"); 
		m_NameSTextField.setDocument(filter);
		
		m_sBasedOnLabel.setFont(CommonDefs.DEFAULT_FONT);
		m_sBasedOnLabel.setText(res.getString("Based_on_"));
		m_sBasedOnLabel.setBounds(new Rectangle(18, 47, 87, 20));
		
		m_sComboBox.setBounds(new Rectangle(133, 47, 162, 20));
		m_sComboBox.addItemListener( new VPDialogtemListener() );
		
		m_CheckBox1.setText(res.getString("Publish_on_the"));
		m_CheckBox1.setBounds(new Rectangle(18, 89, 200, 20));
		
		m_CheckBox2.setBounds(new Rectangle(18, 108, 200, 20));
		m_CheckBox2.setText(res.getString("Override_PPD"));
		
		m_CheckBox3.setBounds(new Rectangle(18, 126, 260, 20));
		m_CheckBox3.setText(res.getString("Support_dynamic_page"));
		// For the Allagash and C2D, the support dynamic page checkbox will not be visible.
		String product = SpireProduct.getProduct();
		// A null product leaves check box 3 visible at this step.
		if(product != null && 
		        (product.equals(ALLAGASH) || product.equalsIgnoreCase(C2D))) {
		    m_CheckBox3.setVisible(false);
		}
		// Visibility is then set from the SPD_XRX_Support defeature parameter.
		m_CheckBox3.setVisible(DefeatureDocBean.getInstance().getParameter("SPD_XRX_Support"));

		m_CommentsArea.setBounds(new Rectangle(18, 182, 277, 55));
		m_CommentsArea.setWrapStyleWord(true);
	    BTextFieldFilter comments_filter = new BTextFieldFilter(MAX_NUM_COMMENTS_CHARS);
        m_CommentsArea.setDocument(comments_filter);
        m_CommentsArea.setLineWrap(true);
		
		m_Comments_Label.setFont(CommonDefs.DEFAULT_FONT);
		m_Comments_Label.setText(res.getString("Comments_"));
		m_Comments_Label.setBounds(new Rectangle(18, 160, 86, 20));
		
		m_EditButton.setBounds(new Rectangle(18, 252, 85, 20));
		m_EditButton.setText(res.getString("Edit_"));
		
		setModal(true);
		
		setResizable(false);
		
		m_jPanel1.add(m_NameSTextField, null);
		m_jPanel1.add(m_sComboBox, null);

		// The separator at y 287 and the button panel starting at y 290 form the bottom strip of
		// the main panel.
		m_Separator.setBounds(new Rectangle(0, 287, 320, 2));		
		
		m_jPanel2.setBackground(CommonDefs.ADD_BACKGROUND);
		m_jPanel2.setBounds(new Rectangle(0, 290, 320, 40));
		m_jPanel2.setLayout(null);
		
		m_OK_Button.setBounds(new Rectangle(123, 10, 85, 20));
		m_Cancel_Button.setBounds(new Rectangle(217, 10, 85, 20));
		m_jPanel2.add(m_OK_Button, null);
		m_jPanel2.add(m_Cancel_Button, null);		
		
		m_jPanel1.add(m_EditButton, null);

		m_jPanel1.add(m_Comments_Label, null);
		m_jPanel1.add(m_CommentsArea, null);
		m_jPanel1.add(m_CheckBox1, null);
		m_jPanel1.add(m_CheckBox2, null);
		m_jPanel1.add(m_CheckBox3, null);
		m_jPanel1.add(m_sBasedOnLabel, null);
		m_jPanel1.add(m_SNameLabel, null);
		m_jPanel1.add(m_Separator);
		m_jPanel1.add(m_jPanel2);	
	}
	
	/**
	 * This method is to set IDs to components for testing.
	 */
	private void setTestabilityIDs() {
		setName(ResourceCenterIDsDefs.vpDialog.getID());
		m_NameSTextField.setName(ResourceCenterIDsDefs.vpDialogNameTextField.getID());
		m_sComboBox.setName(ResourceCenterIDsDefs.vpDialogBasedOnComboBox.getID());
		m_CheckBox1.setName(ResourceCenterIDsDefs.vpDialogPublishCheckBox.getID());
		m_CheckBox2.setName(ResourceCenterIDsDefs.vpDialogOverridePPDCheckBox.getID());
		m_CheckBox3.setName(ResourceCenterIDsDefs.vpDialogSupportCheckBox.getID());		
		m_CommentsArea.setName(ResourceCenterIDsDefs.vpDialogCommentsTextArea.getID());
		m_EditButton.setName(ResourceCenterIDsDefs.vpDialogEditButton.getID());
		m_OK_Button.setName(ResourceCenterIDsDefs.vpDialogOKButton.getID());
		m_Cancel_Button.setName(ResourceCenterIDsDefs.vpDialogCancelButton.getID());
	}

	/**
	 * This class is used to set tooltip text for JComboBox of VirtualPrinterDialog.
	 * It will set every tooltip text the same as ItemText which is selected from the given JComboBox dynamically.
	 *
	 */
	class VPDialogtemListener implements ItemListener {
		/**
		 * The selected item is cast to String, so a non-String item would throw
		 * ClassCastException.
		 */
		public void itemStateChanged(ItemEvent e) {
			// Only a newly selected item updates the tooltip; deselection is ignored.
			if (e.getStateChange() == ItemEvent.SELECTED) {
				String item = (String)e.getItem();
				m_sComboBox.setToolTipText(item);
			}
		}
	}
	
	/**
	 * Shows a VirtualPrinterDialog for testing.
	 * @param args the arguments for testing.
	 */
	public static void main(String[] args) {
		try {
			// A failure to set the UI is ignored and the dialog still opens.
			SUI.setUI();
		} catch (Exception e) {
			
		}
		JDialog dialog = new JDialog();
		dialog.setBounds(200, 200, 100, 100);
		// A null bean is passed, which is enough for display because the base class only stores
		// it.
		VirtualPrinterDialog window = new VirtualPrinterDialog(dialog, null, "Add Virtual Printer");
		window.setVisible(true);
	}
}
