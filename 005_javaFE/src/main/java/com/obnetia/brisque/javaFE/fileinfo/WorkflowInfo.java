package com.obnetia.brisque.javaFE.fileinfo;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BCmdHFData;
import com.obnetia.brisque.common.util.BFileSystemView;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.JTServices;
import com.obnetia.brisque.javaFE.appclient.AbstractBApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.FileInfoPanel;
import com.obnetia.brisque.javaFE.wfp.shared.WfpUpdateProperties;

import java.awt.Color;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * "WFP_INFO" application
 *
 * @see AbstractBApplication
 */
public final class WorkflowInfo extends AbstractBApplication
{
	private static final String APP_ID = "WFP_INFO";
	
	/**
	 * Index into APP_TITLE and TAB_TITLES, and an infoType for getUserData. Any value other than
	 * HF_INFO is treated as template data there.
	 */
	public static final int JTT_INFO = 0;
	public static final int HF_INFO  = 1;
	private static final int ERR_INFO  = 2;
	
	private static final String []APP_TITLE = {
		"Template Information",
		"HF Information",
		"File information" };

	private static final String [][]TAB_TITLES = {
		{ "General",
		  "Scatter Drop" },
		{ "General",
		  "Brisque" },
		{ "General",
		  "Error" } };

	private static final Icon   APP_ICON = BAAUtils.loadImageIcon( 
		"images/applications/info.gif" );

	/**
	 * Shared by the info panels in this package.
	 */
	static final Border INFO_PANEL_BORDER = BorderFactory.createEmptyBorder( 6, 16, 10, 16 );
	
	private   BTabbedPane   m_TabbedPane;
	private   String        m_FullPath;
	private   DirEntry      m_DirEntry;
	private   boolean       m_IsJTT = false;
	private   boolean       m_IsHF = false;
	private   BCmdHFData    m_HFData;
	private   Properties    m_TemplateData;

        /**
         * Workflow information application implementation.
         */
	public WorkflowInfo()
	{
		createAppComponent();
	}

	// creates application component
	private void createAppComponent()
	{
		// Also called from initApp if the pane is missing, so that the application can be
		// re-initialised.
		m_TabbedPane = new BTabbedPane( BTabbedPane.DEFAULT_MODE );
		m_TabbedPane.setBackground( BUI.getColor( "brisque.COLOR_238_238_238" ) );
	}
	
	/**
	 * Returns information about hot folder.
	 *
         * @param bCenter  the BCenter instance.
         * @param hfName the hot folder name.
         *
         * @return information about hot folder.
	 */
	public static BCmdHFData getHotFolderData( BCenter bCenter, String hfName )
	{
		// Any failure yields null. initApp dereferences the result, which lands in its error
		// handler.
		try
		{
			return BServices.getHotFoldersData( bCenter, hfName, false );
		}
		catch( Exception ex )
		{
			return null;
		}
	}
	
	/**
	 * Returns template information.
	 *
         * @param bCenter  the BCenter instance.
         * @param templateName the template name.
         *
         * @return information about template.
	 */
	public static Properties getTemplateData( BCenter bCenter, String templateName )
	{
		return JTServices.retrieveTemplatesData( bCenter.getConnector(), templateName,
		                                         false, true, true, true );
	}
	
	/**
	 * Returns template or hot folder user data.
	 *
         * @param bCenter  the BCenter instance.
         * @param infoType the WorkflowInfo type (JTT_INFO|HF_INFO).
         *
         * @return WfpUpdateProperties instance.
	 */
	public static WfpUpdateProperties getUserData( BCenter bCenter, int infoType )
	{
		try
		{
			WfpUpdateProperties wup = new WfpUpdateProperties();
			wup.setUserName( bCenter.getUserName() );
			String p, s;
			switch( infoType )
			{
			case HF_INFO:
				p = "HF";
				s = "Folder";
				break;
			
			default:
				p = "Templates";
				s = "Template";
			}
			// The -1 values and null are passed as given. The prefix and section pair selects hot
			// folder or template user data.
			wup.setUpdateData( p, s, -1, -1, null );
			
			return ( WfpUpdateProperties ) bCenter.getConnector().loadParams( wup, "WFP" );
		}
		catch( Exception ex )
		{
			return null;
		}
	}
	
        /**
         * Gets the user group string.
         *
         * @param wup the WfpUpdateProperties instance.
         * @param value the allowed user value. 
         *
         * @return a string.
         */
	public static String getUserGroupsString( WfpUpdateProperties wup, String value )
	{
		// Returns null both for a missing reply and for a failed operation, so callers cannot tell
		// the two apart.
		if( wup == null || !wup.isOperationSuccess() ) return null;
		return ( wup.createGroupsString( value ) );
	}
	
        /**
         * Gets the user group string.
         *
         * @param bCenter  the BCenter instance.
         * @param infoType the WorkflowInfo type (JTT_INFO|HF_INFO).
         * @param value the allowed user value. 
         *
         * @return a string.
         */
	public static String getUserGroupsString( BCenter bCenter, int infoType, String value )
	{
		return ( getUserGroupsString( getUserData( bCenter, infoType ), value ) );
	}
	
	/**
	 * Defined in <code>AbstractBApplication</code>
	 * This implementation expects application arguments: 
	 * the args will have at least one element which should be a String object containing 
	 * template/hotfolder fullpath.
	 */
	public void initApp( Object [] args )
	{
		try
		{
			if( m_TabbedPane != null && m_TabbedPane.getTabCount() > 0 )
				m_TabbedPane.removeAll();
			else createAppComponent();
			
			m_FullPath = ( String )args[ 0 ];
			m_IsJTT = false;
			m_IsHF = false;
			// A path is checked as a file first. The folder check runs only when no file exists
			// there.
			boolean isFile = bCenter.getRemoteFileSystemAdapter().fileExists( m_FullPath );
			boolean isDirectory = false;
			if( !isFile )
				isDirectory = bCenter.getRemoteFileSystemAdapter().folderExists( m_FullPath );
			
			// An entry passed by the caller takes precedence. Otherwise, one is looked up only if
			// the path exists, so m_DirEntry may stay null or keep the value from an earlier call.
			if( args.length > 1 )
				m_DirEntry = ( DirEntry )args[ 1 ];
			else if( isFile || isDirectory )
				m_DirEntry = BFileSystemView.getDirEntry( m_FullPath, bCenter.getRemoteFileSystemAdapter() );
			
			if( isFile )
			{
				// The extension is checked first. The entry type, including a shortcut to a
				// template, is the fallback when the name does not end in ".jtt".
				m_IsJTT = m_FullPath.endsWith( ".jtt" );
				if( !m_IsJTT && m_DirEntry  != null )
				{
					String type =  m_DirEntry.getType();
					m_IsJTT = "jtt".equals( type ) || 
					          "jtt_shortcut".equals( type );
				}
				if( m_IsJTT )
					m_TemplateData = getTemplateData( bCenter, m_FullPath );
			}
			else if( isDirectory )
			{
				m_HFData = getHotFolderData( bCenter, m_FullPath );
				m_IsHF = m_HFData.isHotFolder();
			}

			if( m_IsJTT )
			{
				m_TabbedPane.addTab( TAB_TITLES[ JTT_INFO ][ 0 ], 
				                     new JTTGeneralPanel( bCenter, m_FullPath, m_TemplateData ) );
				// The scatter tab is added only for scatter templates. Its panel queries the
				// server as soon as it is constructed.
				if( JTServices.isScatterTemplate( m_TemplateData ) )
					m_TabbedPane.addTab( TAB_TITLES[ JTT_INFO ][ 1 ],
						                   new JTTScatterPanel( bCenter, m_FullPath ) );
			}
			else if( m_IsHF )
			{
				FileInfoPanel p = new FileInfoPanel( bCenter.getFileTypes() );
				p.setData( m_DirEntry );
				m_TabbedPane.addTab( TAB_TITLES[ HF_INFO ][ 0 ], p );
				m_TabbedPane.addTab( TAB_TITLES[ HF_INFO ][ 1 ], 
				                     new HotFolderInfoPanel( bCenter, m_FullPath, m_HFData ) );
			}
			else
			{
				FileInfoPanel p = new FileInfoPanel( bCenter.getFileTypes() );
				p.setData( m_DirEntry );
				m_TabbedPane.addTab( TAB_TITLES[ ERR_INFO ][ 0 ], p );
			}
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
			
			JTextArea error=new JTextArea( "Failed getting information for " +
	                                     m_FullPath, 2, 30 );
	                error.setLineWrap( true );
	                error.setWrapStyleWord( true );
	                error.setOpaque( false );
	                error.setEditable( false );
	                error.setFocusable( false );
	                error.setFont( BUI.getBoldItalicFont() );
	                error.setForeground( Color.RED );
	                
			m_TabbedPane.addTab( TAB_TITLES[ ERR_INFO ][ 1 ], error );
		}
	}

	public String getAppID() { return APP_ID; }

	public JComponent getAppComponent() 
	{
		return m_TabbedPane;
	}

	/**
	 * m_IsJTT and m_IsHF are reset at the start of each initApp call, so the title follows the
	 * latest path.
	 */
	public String getAppTitle()
	{
		if( m_IsJTT ) return APP_TITLE[ JTT_INFO ];
		if( m_IsHF ) return APP_TITLE[ HF_INFO ];
		return APP_TITLE[ ERR_INFO ];
	}
	
	public Icon getAppIcon() { return APP_ICON; }
	
	public boolean isAppClosable() { return true; }

	public boolean isAppIconifiable() { return false; }

	public boolean isAppMaximizable() { return false; }
	
	public boolean isAppResizable() { return false; }
}
