/*
 * Builds a Swing form for emailing scan output: an enable checkbox, editable From and To combo
 * boxes, a subject field, a body text area and a link-or-attachment radio pair. setScanBoxInfo
 * loads a ScanBoxInfo into the controls. It fills the combos from the sorted address lists held by
 * RemoteScanUtils and shows a placeholder entry when no address is stored. getScanBoxInfo
 * validates the controls and writes them back into that same info object. The checkbox drives
 * setEditMode, which enables or locks the other controls, and subclasses can replace the header
 * row by overriding addEmailPropertyComponents while reusing addComponets for the form body.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextArea;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.remotetools.remoteutils.EmailInfo;
import com.obnetia.spire.remotetools.remoteutils.scan.RSAIDsDefs;
import com.obnetia.spire.remotetools.remoteutils.scan.RemoteScanUtils;
import com.obnetia.spire.remotetools.remoteutils.scan.ScanBoxPanel;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.GregorianCalendar;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Send2Email extends ScanBoxPanel
{
	protected BorderLayout borderLayout1 = new BorderLayout();
	protected SCheckBox send2Email = new SCheckBox();
	protected BComboBox cbTo = new BComboBox();
	protected BComboBox cbFrom = new BComboBox();
	protected STextField tfSubject = new STextField();
	protected SRadioButton rbSendLink;
	protected SRadioButton rbSendAttachment;
	protected STextArea textarea = new STextArea();
	protected Component thisComponent;
	/**
	 * Placeholder texts shown as a combo entry when no address is stored; the focus listeners and
	 * setScanBoxInfo compare entries against these strings to find and remove them.
	 */
	protected static String DEF_EMAIL_TO_VAL = CommonDef.getDisplayString( "EnterEmailAddress" );
	protected static String DEF_EMAIL_FROM_VAL = CommonDef.getDisplayString( "EnterFromEmailAddress" );

	public Send2Email(String name)
	{
		super();
		this.setName( CommonDef.getDisplayString( name ) );
		// jbInit must run before setTestabilityIDs, because the radio buttons are only created
		// inside jbInit and would otherwise still be null; any exception is printed and
		// construction continues with whatever controls were built.
		try {
			jbInit();
			setTestabilityIDs();

		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		thisComponent = this;
	}

	/**
	 * Gives each control a fixed name from RSAIDsDefs so it can be looked up by name.
	 */
	private void setTestabilityIDs()
	{
		cbTo.setName( RSAIDsDefs.sendToCb.getID() );
		cbFrom.setName( RSAIDsDefs.sendFromCb.getID() );
		send2Email.setName( RSAIDsDefs.send2EmailChb.getID() );
		tfSubject.setName( RSAIDsDefs.subjectTf.getID() );
		rbSendLink.setName( RSAIDsDefs.sendAsLinkRb.getID() );
		rbSendAttachment.setName( RSAIDsDefs.sendAsAttachmentRb.getID() );
		textarea.setName( RSAIDsDefs.textContent.getID() );
	}

	protected void jbInit() throws Exception
	{
		this.setLayout( new GridBagLayout() );
		send2Email.addItemListener( new ItemListener() {
			public void itemStateChanged(ItemEvent evt)
			{
				// The new state is passed along, but setEditMode reads the checkbox itself, so
				// both agree.
				boolean select = evt.getStateChange() == ItemEvent.SELECTED;
				setEditMode( select );
			}
		} );
		// These actions do nothing on click; they only supply the localized labels, while the
		// ButtonGroup below keeps the two choices exclusive.
		Action sendLinkAction = new AbstractAction( CommonDef.getDisplayString( "SendAsLink" ) ) {
			public void actionPerformed(ActionEvent evt)
			{
			}
		};
		Action sendAttacmentAction = new AbstractAction( CommonDef.getDisplayString( "SendAsAttachment" ) ) {
			public void actionPerformed(ActionEvent evt)
			{
			}
		};
		// The radio buttons are created here, before addEmailPropertyComponents, because
		// addComponets places them in the layout.
		rbSendLink = new SRadioButton( sendLinkAction );
		rbSendAttachment = new SRadioButton( sendAttacmentAction );
		ButtonGroup rbgr = new ButtonGroup();
		rbgr.add( rbSendLink );
		rbgr.add( rbSendAttachment );
		addEmailPropertyComponents();
		// The To list starts with the sorted addresses from RemoteScanUtils and no selection;
		// setScanBoxInfo reloads it later.
		setComboBoxValues( RemoteScanUtils.getInstance().getSortedEmail2List(), cbTo );
		rbSendLink.setSelected( true );
	}

	protected void addEmailPropertyComponents()
	{
		// Header of the outer grid: checkbox and label at row 0, a separator at row 1, and the
		// form from addComponets at row 2.
		JPanel p1 = new JPanel( new FlowLayout( FlowLayout.LEFT, 8, 0 ) );
		p1.add( send2Email );
		p1.add( new JLabel( CommonDef.getDisplayString( "Send2Email" ) ) );
		add( p1, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 20, 8, 0, 0 ), 0, 0 ) );
		BSeparator separator = new BSeparator();
		separator.setPreferredSize( new Dimension( 380, 2 ) );
		add( separator, new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 16, 16, 0, 16 ), 0, 0 ) );
		// Starts unchecked; setScanBoxInfo later sets it from the stored flag.
		send2Email.setSelected( false );

		addComponets();

	}

	/**
	 * Lays out the inner grid by reusing one GridBagConstraints and advancing gridy per row: From
	 * (row 0), To (1), the multiple-address hint under the To box (2), Subject (3), Text (4),
	 * send-as-link (5) and send-as-attachment (6). Labels sit in column 0 and inputs span columns
	 * 1 to 3, and any changed insets, fill or anchor carries over to later rows until reset.
	 */
	protected void addComponets()
	{
		JPanel b = new JPanel();
		b.setLayout( new GridBagLayout() );
		GridBagConstraints gb = new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 16, 2, 0, 0 ), 0, 0 );
		gb.gridx = 0;
		gb.gridy = 0;
		gb.gridwidth = 1;
		b.add( new JLabel( CommonDef.getDisplayString( "From" ) ), gb );
		gb.gridx = 1;
		gb.gridwidth = 3;
		cbFrom.setPreferredSize( new Dimension( 250, 20 ) );
		b.add( cbFrom, gb );
		gb.insets = new Insets( 4, 0, 0, 0 );
		gb.gridx = 0;
		gb.gridy++;
		gb.gridwidth = 1;
		JLabel to = new JLabel( CommonDef.getDisplayString( "To" ) );
		b.add( to, gb );
		gb.gridx = 1;
		gb.gridwidth = 3;
		cbTo.setPreferredSize( new Dimension( 250, 20 ) );
		b.add( cbTo, gb );
		
		gb.insets = new Insets( 0,0,8,0 );
		gb.gridx = 1;
		gb.gridy++;
		gb.gridwidth = 3;
		gb.fill=GridBagConstraints.HORIZONTAL;
		gb.anchor = GridBagConstraints.NORTH;
		JLabel l=new JLabel( CommonDef.getDisplayString( "MultipleAddressesSeparated" ));
		b.add( l, gb );
		
		
		gb.insets = new Insets( 4, 4, 8, 0 );
		gb.anchor = GridBagConstraints.WEST;
		gb.fill=GridBagConstraints.HORIZONTAL;
		gb.gridx = 0;
		gb.gridy++;
		gb.gridwidth = 1;
		b.add( new JLabel( CommonDef.getDisplayString( "Subject" ) ), gb );
		gb.gridx = 1;
		gb.gridwidth = 3;
		tfSubject.setPreferredSize( new Dimension( 250, 22 ) );
		b.add( tfSubject, gb );
		gb.gridx = 0;
		gb.gridy++;
		gb.gridwidth = 1;
		gb.fill=GridBagConstraints.NONE;
		gb.anchor = GridBagConstraints.NORTHWEST;
		b.add( new JLabel( CommonDef.getDisplayString( "Text" ) ), gb );
		gb.gridx = 1;
		gb.gridwidth = 3;
		gb.anchor = GridBagConstraints.WEST;
		gb.fill=GridBagConstraints.HORIZONTAL;
		textarea.setPreferredSize( new Dimension( 250, 80 ) );
		b.add( textarea, gb );
		gb.gridx = 1;
		gb.gridy++;
		gb.gridwidth = 1;
		gb.insets = new Insets( 10, 2, 0, 0 );
		gb.anchor = GridBagConstraints.WEST;
		b.add( rbSendLink, gb );
		gb.gridx = 1;
		gb.gridy++;
		gb.gridwidth = 1;
		gb.insets = new Insets( 0, 2, 0, 0 );
		b.add( rbSendAttachment, gb );
		add( b, new GridBagConstraints( 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 0,0,0,0 ), 0, 0 ) );

		// Editable combos let the user type an address that is not in the list.
		cbTo.setEditable( true );
		cbFrom.setEditable( true );
		// drop the placeholder text as soon as the user starts editing
		cbTo.getEditor().getEditorComponent().addFocusListener( new FocusListener() {
			public void focusGained(FocusEvent e)
			{
				// Only the placeholder is removed; a real selected address stays, and selecting
				// index -1 leaves the editor empty for typing.
				Object defItem = cbTo.getSelectedItem();
				if( defItem != null && defItem.toString().equals( DEF_EMAIL_TO_VAL ))
				{
					cbTo.removeItem( defItem );
					cbTo.setSelectedIndex( -1 );
				}
			}
			public void focusLost(FocusEvent e)
			{ }
		} );
		cbFrom.getEditor().getEditorComponent().addFocusListener( new FocusListener() {
			public void focusGained(FocusEvent e)
			{
				Object defItem = cbFrom.getSelectedItem();
				if( defItem != null && defItem.toString().equals( DEF_EMAIL_FROM_VAL ))
				{
					cbFrom.removeItem( defItem );
					cbFrom.setSelectedIndex( -1 );
				}
			}
			public void focusLost(FocusEvent e)
			{ }
		} );
	}

	/**
	 * The argument is not consulted: the checkbox state alone decides, so checked makes every
	 * control usable and unchecked locks them all.
	 */
	public void setEditMode(boolean editMode)
	{
		if( send2Email.isSelected() )
		{
			setComponentsEditable( true );
		}
		else
		{
			setComponentsEditable( false );
		}
	}

	protected void setComponentsEditable(boolean editable)
	{
		cbTo.setEnabled( editable );
		textarea.setEditable( editable );
		tfSubject.setEditable( editable );
		cbFrom.setEnabled( editable );
		rbSendLink.setEnabled( editable );
		rbSendAttachment.setEnabled( editable );
	}

	/**
	 * This method sets data to components of send2e-mail panel
	 * @param info com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo
	 */
	public void setScanBoxInfo(ScanBoxInfo info)
	{
		// Reloads the To list on every call so the stored address is looked up against the current
		// list.
		setComboBoxValues( RemoteScanUtils.getInstance().getSortedEmail2List(), cbTo );
		m_currentScanBox = info;
		String valueTo = info.getEmail2Address();
		if( valueTo != null && valueTo.length() > 0 )
		{
			// j stops at the first entry whose text equals the stored address; reaching the item
			// count means the address is not in the list.
			int j = 0;
			for(; j < cbTo.getItemCount(); ++j )
			{
				if( cbTo.getItemAt( j ).toString().equals( valueTo ) )
					break;
			}
			if( j >= cbTo.getItemCount() )
			{
				Object defItem = cbTo.getSelectedItem();
				if( defItem != null && ( defItem.toString().equals( DEF_EMAIL_TO_VAL ) || defItem.toString().length() == 0 ) )
					cbTo.removeItem( defItem );
				// create and add the new address to the combo box
				EmailInfo email2Info = new EmailInfo( valueTo, new GregorianCalendar() );
				cbTo.addItem( email2Info );
				cbTo.setSelectedItem( email2Info );
			}
			System.out.println( "############  cbTo.getItemAt(j) = " + cbTo.getItemAt( j ) );
			cbTo.setSelectedIndex( j );
			System.out.println( "############  cbTo.getSelectedItem()" + cbTo.getSelectedItem() );

		}
		else
		{
			// With no stored address, the placeholder is put at index 0 unless it is already
			// there, and is then selected so the field shows the prompt.
			Object defItem = cbTo.getItemAt( 0 );
			if( defItem == null || ( defItem != null && !defItem.toString().equals( DEF_EMAIL_TO_VAL ) ) )
			{
				cbTo.insertItemAt( DEF_EMAIL_TO_VAL, 0 );
			}
			cbTo.setSelectedIndex( 0 );
		}
		//from
		setComboBoxValues( RemoteScanUtils.getInstance().getSortedEmailFromList(), cbFrom );
		String valueFrom = info.getEmailFromAddress();
		if( valueFrom != null && valueFrom.length() > 0 )
		{
			int j = 0;
			for(; j < cbFrom.getItemCount(); ++j )
			{
				if( cbFrom.getItemAt( j ).toString().equals( valueFrom ) )
					break;
			}
			if( j >= cbFrom.getItemCount() )
			{
				Object defItem = cbFrom.getSelectedItem();
				if( defItem != null && defItem.toString().equals( DEF_EMAIL_FROM_VAL ) )
					cbFrom.removeItem( defItem );
				// create and add the new address to the combo box
				EmailInfo email2Info = new EmailInfo( valueFrom, new GregorianCalendar() );
				cbFrom.addItem( email2Info );
				cbFrom.setSelectedItem( email2Info );

			}
			cbFrom.setSelectedItem( cbFrom.getItemAt( j ) );
		}
		else
		{
			Object defItem = cbFrom.getItemAt( 0 );
			if( defItem == null || ( defItem != null && !defItem.toString().equals( DEF_EMAIL_FROM_VAL ) ) )
			{
				cbFrom.insertItemAt( DEF_EMAIL_FROM_VAL, 0 );
			}
			cbFrom.setSelectedIndex( 0 );
		}
		//subject
		String s = info.getEmailSubject();
		if( s != null && s.length() > 0 )
		{
			tfSubject.setText( s );
		}
		else
		{
			tfSubject.setText( RemoteScanUtils.getInstance().getDefSubject() );

		}
		//send2mail flag
		Boolean flag = info.getSend2Mail();
		// A missing flag counts as unchecked; if the state changes, the item listener updates the
		// edit mode.
		send2Email.setSelected( flag != null ? flag.booleanValue() : false );
		//text
		valueTo = info.getEmailText();
		textarea.setText( valueTo );
		//method
		Integer s2mMethod = info.getEmailMethod();
		//sendAsLink as default
		rbSendLink.setSelected( s2mMethod != null ? s2mMethod.intValue() == 0 : true );
		// Method 1 selects the attachment button; a null method leaves send-as-link as set above.
		s2mMethod = info.getEmailMethod();
		rbSendAttachment.setSelected( s2mMethod != null ? s2mMethod.intValue() == 1 : false );
	}

	/**
	 * When the checkbox is set, both addresses must be non-empty and pass checkEmail. On the first
	 * failure an error dialog names the field or value, and null is returned instead of the info.
	 * Values written before the failure, such as the send flag or the To address, remain in
	 * m_currentScanBox. When the checkbox is unchecked, only the flag is cleared and the other
	 * stored values are left as they were.
	 */
	public ScanBoxInfo getScanBoxInfo()
	{
		if( send2Email.isSelected() )
		{
			m_currentScanBox.setSend2Mail( Boolean.TRUE );
			// Works on the text of the selected item, whether it came from the list or was typed.
			String value = cbTo.getSelectedItem().toString();
			if( value.length() == 0 )
			{
				SOptionPane.showMessageDialog( this, CommonDef.getDisplayString( "_EmtyEmail", "\"To\"" ), "", JOptionPane.ERROR_MESSAGE );
				return null;
			}
			if( !checkEmail( value ) )
			{
				SOptionPane.showMessageDialog( this, CommonDef.getDisplayString( "_NotValidEmail", value ), "", JOptionPane.ERROR_MESSAGE );
				return null;
			}
			m_currentScanBox.setEmail2Address( value );
			value = cbFrom.getSelectedItem().toString();
			if( value.length() == 0 )
			{
				SOptionPane.showMessageDialog( this, CommonDef.getDisplayString( "_EmtyEmail", "\"From\"" ), "", JOptionPane.ERROR_MESSAGE );
				return null;
			}
			if( !checkEmail( value ) )
			{
				SOptionPane.showMessageDialog( this, CommonDef.getDisplayString( "_NotValidEmail", value ), "", JOptionPane.ERROR_MESSAGE );
				return null;
			}
			m_currentScanBox.setEmailFromAddress( value );
			m_currentScanBox.setEmailSubject( tfSubject.getText() );
			m_currentScanBox.setEmailText( textarea.getText() );
			// 0 = send as link, 1 = send as attachment
			m_currentScanBox.setEmailMethod( rbSendLink.isSelected() ? new Integer( 0 ) : new Integer( 1 ) );
		}
		else
		{
			m_currentScanBox.setSend2Mail( Boolean.FALSE );

		}
		return m_currentScanBox;
	}

	private boolean checkEmail(String strEmail)
	{
		boolean isEmailOK = false;
		String checkTXT = "";
		String caracters = "@";
		String goodCaracters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" + caracters + ".;-_";
		char singelcharcheck;
		for( int i = 0; i < strEmail.length(); i++ )
		{
			singelcharcheck = strEmail.charAt( i );
			if( goodCaracters.indexOf( singelcharcheck ) == -1 )
				checkTXT += strEmail.charAt( i );
		}
		if( strEmail.indexOf( caracters ) == -1 )
		{
			checkTXT += caracters;
		}
		if( checkTXT.length() == 0 )
			isEmailOK = true;
		return isEmailOK;
	}


	/**
	 * Resets only the radio choice to send-as-link and moves focus to the subject; the other
	 * fields keep their content.
	 */
	public void clear()
	{
		tfSubject.requestFocus();
		rbSendLink.setSelected( true );
	}
	/**
	 * Replaces the combo's items with aVal in order and clears the selection so nothing is
	 * preselected; a null or empty array leaves the combo empty, and an exception while adding is
	 * printed with the items added so far kept.
	 */
	private void setComboBoxValues(Object[] aVal, JComboBox comb)
	{
		comb.removeAllItems();
		if( aVal != null )
		{
			try {
				if( aVal.length > 0 && aVal != null )
				{
					for( int i = 0; i < aVal.length; i++ )
						comb.addItem( aVal[i] );
					comb.setSelectedIndex( -1 );
				}
			}
			catch( Exception e ) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Exposes the enable checkbox; setSelect also fires the item listener when the state changes.
	 */
	public boolean isSelect()
	{
		return send2Email.isSelected();
	}


	public void setSelect(boolean b)
	{
		send2Email.setSelected( b );
	}
}
