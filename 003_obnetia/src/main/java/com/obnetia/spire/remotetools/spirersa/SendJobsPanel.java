/*
 * Reuses the Send2Email form for sending scan jobs, with the checkbox held selected and left out
 * of the layout so the header shows only its label. When scanAction runs on a selected panel,
 * RemoteScanUtils is asked to email the jobs in the given derivatives list, using the ScanBoxInfo
 * last loaded into this panel.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.remotetools.remoteutils.scan.RemoteScanUtils;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class SendJobsPanel extends Send2Email
{

	public SendJobsPanel(String name)
	{
		super( name );
	}
	protected void jbInit() throws Exception
	{
		super.jbInit();
	}

	protected void addEmailPropertyComponents()
	{
		// Selected before addComponets and never added to the panel, so isSelect stays true unless
		// setSelect changes it.
		send2Email.setSelected( true );
		JPanel p1=new JPanel(new FlowLayout(FlowLayout.LEFT,8,0));
        
		p1.add( new JLabel(CommonDef.getDisplayString( "Send2Email" ) ) );
		add(p1,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				 ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(20, 8, 0, 0), 0, 0));
		
	   BSeparator  separator=new BSeparator();
	   separator.setPreferredSize( new Dimension(380,2) );
		add(separator,new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(16,16, 0, 16), 0, 0));
		
		addComponets();
	}

	public void setEditMode(boolean edit)
	{
		super.setEditMode( edit );
	}

	public void scanAction(ScanBoxInfo info , Vector derivatives)
	{

		if (isSelect())
		{
			// Sends m_currentScanBox from setScanBoxInfo rather than the info argument.
			RemoteScanUtils.getInstance().sendEmailScanJobs( m_currentScanBox, derivatives);
		}
	}
}
