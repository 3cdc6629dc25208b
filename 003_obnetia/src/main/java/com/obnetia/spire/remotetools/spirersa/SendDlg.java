/*
 * Turns the scan-box dialog into a send dialog. Its property list shows each panel name as a
 * checkable row, and clicking a row toggles both the row and the panel with the same name. The
 * Send button is enabled only while every panel in arrView reports isSelect, and this is rechecked
 * after each click and after each panel is loaded. Pressing Send collects the dialog's info and
 * hands it to each panel's scanAction.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.remotetools.remoteutils.scan.CheckListRenderer;
import com.obnetia.spire.remotetools.remoteutils.scan.CheckableItem;
import com.obnetia.spire.remotetools.remoteutils.scan.RSAIDsDefs;
import com.obnetia.spire.remotetools.remoteutils.scan.RemoteScanUtils;
import com.obnetia.spire.remotetools.remoteutils.scan.ScanBoxPanel;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

public class SendDlg extends ScanBox
{
	public SendDlg(Frame frame)
	{
		super( frame, RemoteScanUtils.getInstance() );
	}

	/**
	 * Fixed names from RSAIDsDefs for the dialog, its buttons and the property list, so each can
	 * be found by name.
	 */
	protected void setTestabilityIDs()
	{
		setName( RSAIDsDefs.sendDlg.getID() );
		bSave.setName( RSAIDsDefs.saveScanBoxBtn.getID() );
		bCancel.setName( RSAIDsDefs.cancelBtn.getID() );
		m_CntrList.setName( RSAIDsDefs.scanBoxPropertyList.getID() );
	}
	protected void jbInit() throws Exception
	{
		super.jbInit();
		// After the superclass builds the buttons, the save button is relabelled as Send.
		bSave.setText( CommonDef.getDisplayString("_Send") );
	}

	protected void setPanels()
	{
		// The names returned by setPanels("SendPanels") become CheckableItem rows; every existing
		// mouse listener on the list is removed first so only the toggle handler below reacts to
		// clicks.
		Vector panels = setPanels( "SendPanels" );
		m_CntrList.setListData( createData( panels ) );
		MouseListener[] ms = m_CntrList.getMouseListeners();
		for( int i = 0; i < ms.length; i++ )
		{
			m_CntrList.removeMouseListener( ms[i] );
		}
		m_CntrList.addMouseListener( new MouseAdapter() {
			public void mouseClicked(MouseEvent e)
			{
				// locationToIndex returns the nearest row, so a click below the last row toggles
				// that last row.
				int index = m_CntrList.locationToIndex( e.getPoint() );
				CheckableItem item = ( CheckableItem )m_CntrList.getModel().getElementAt( index );
				boolean select = !item.isSelected();
				System.out.println( "CheckableItem SetSelectet = " + select );
				item.setSelected( select );
				for( int i = 0; i < arrView.size(); i++ )
				{
					ScanBoxPanel panel = ( ScanBoxPanel )arrView.get( i );
					if( panel.getName().equals( item.toString() ) )
					{
						panel.setSelect( item.isSelected() );
					}
				}
				// sending is enabled only while every panel is selected
				boolean edit = true;
				for( int i = 0; i < arrView.size(); i++ )
				{
					ScanBoxPanel panel = ( ScanBoxPanel )arrView.get( i );
					if (!panel.isSelect())
					{
						edit=false;
					}
				}
				bSave.setEnabled( edit );
				// Only the clicked cell is repainted so its checkbox shows the new state.
				Rectangle rect = m_CntrList.getCellBounds( index, index );
				m_CntrList.repaint( rect );
			}

		} );
	}

	protected void setListrRenderer()
	{
		SCheckBox ck = new SCheckBox();
		m_CntrList.setCellRenderer( new CheckListRenderer( ck ) );
	}

	/**
	 * Wraps each entry's text in a CheckableItem; rows are later matched to panels by that same
	 * text.
	 */
	private Vector createData(Vector strs)
	{
		Vector data = new Vector();
		for( int i = 0; i < strs.size(); i++ )
			data.add( new CheckableItem( strs.get( i ).toString() ) );
		return data;
	}

	/**
	 * Stores the flag and sets the title, then calls the single-argument setEditMode.
	 */
	public void setEditMode(boolean edit, String title)
	{
		m_editMode = edit;
		setTitle( title );
		setEditMode( edit );
	}

	/**
	 * Each panel in arrView gets the collected info and m_scanJobs; the dialog is hidden only when
	 * the info is non-null.
	 */
	protected void actionScan() throws HeadlessException
	{
		Response res = null;
		m_currentScanBox = getScanBoxInfo();
		for( int i = 0; i < arrView.size(); i++ )
		{
			ScanBoxPanel left_scan_panel = ( ScanBoxPanel )arrView.get( i );
			left_scan_panel.scanAction( m_currentScanBox, m_scanJobs );
		}
		if( m_currentScanBox != null )
			setVisible( false );
	}

	/**
	 * After the superclass loads the panel, the row with the panel's name takes the panel's
	 * selection state, and Send is re-evaluated with the same all-selected rule as the click
	 * handler.
	 */
	protected void setScanBoxInfo(ScanBoxPanel panel, ScanBoxInfo infoBox)
	{
		super.setScanBoxInfo( panel, infoBox );
		int indexItem=0;
		for( ;indexItem<m_CntrList.getModel().getSize(); indexItem++ )
		{
			CheckableItem item = ( CheckableItem )m_CntrList.getModel().getElementAt( indexItem );
			if (item.toString().equals( panel.getName() ))
			{
				item.setSelected( panel.isSelect() );
			}
		}
		boolean edit = true;
		for( int i = 0; i < arrView.size(); i++ )
		{
			ScanBoxPanel panel_ = ( ScanBoxPanel )arrView.get( i );
			if (!panel_.isSelect())
			{
				edit=false;
			}
		}
		bSave.setEnabled( edit );
	}
}
