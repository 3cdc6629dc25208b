/*
 * Builds a panel that shows scatter status for one template: coverage and timeout rows, each with
 * two values, a list of input files, and Refresh, Abort and Submit Now buttons. The constructor
 * lays out all widgets in bInit, which ends by calling initUIValues to fetch a ScatterInfoData
 * through the BCenter connector and fill the labels and list. Abort and Submit Now send a command
 * through execCommand and then refetch with initUIValues, so the display follows each command;
 * Refresh only refetches. The three actions read the panel's list model directly to decide whether
 * they are enabled.
 */
package com.obnetia.brisque.javaFE.fileinfo;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.ui.BDefaultListCellRenderer;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.connector.ConnectorException;
import com.obnetia.brisque.javaFE.fileinfo.shared.ScatterInfoData;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * JTT Scatter panel
 *
 */
public final class JTTScatterPanel extends JPanel
{
	/**
	 * These constants double as indices into the text arrays and the value label matrix, so they
	 * must stay 0-based and contiguous.
	 */
	private static final int COVERAGE = 0;
	private static final int TIMEOUT  = 1;
	
	private static final int DEFINED = 0;
	private static final int ELAPSED = 1;
	
	private static Dimension BUTTON_SIZE = new Dimension( 85, 20 );

	
	private final int []    m_Types = { COVERAGE, TIMEOUT };
	private final int []    m_SubTypes = { DEFINED, ELAPSED };
	private final String [] m_TypesText = { "Coverage:", "Timeout:" };
	private final String [] m_SubTypesText = { "Defined:", "Elapsed:" };
	private final String    m_InputFilesText = "Input Files:";
	
	private BLabel []      m_TypesLabels;
	private BLabel []      m_SubTypesLabels;
	/**
	 * Indexed [type][subType]; each inner array is created per type in bInit.
	 */
	private BLabel [][]    m_SubTypesValues;

	private BCenter        m_BCenter;
	private String         m_TemplateFullPath;
	/**
	 * Holds the input file names; its size decides whether Abort and Submit Now are enabled.
	 */
	private DefaultListModel m_model = new DefaultListModel();
	private JList            m_List = new JList( m_model );
	
	private BButton        m_RefreshButton;
	private BButton        m_AbortButton;
	private BButton        m_SubmitButton;

        /**
         * Constructs scatter information panel.
         *
         * @param bCenter  the BCenter instance.
         * @param fullPath the template fullpath.
         */
	public JTTScatterPanel( BCenter bCenter, String fullPath )
	{
		super( new GridBagLayout() );
		setBorder( WorkflowInfo.INFO_PANEL_BORDER );
		setOpaque( false );
		
		m_BCenter = bCenter;
		m_TemplateFullPath = fullPath;
		
		bInit();
	}

	void bInit()
	{
		m_TypesLabels = new BLabel[ m_Types.length ];
		m_SubTypesLabels = new BLabel[ m_SubTypes.length ];
		m_SubTypesValues = new BLabel[ m_Types.length ][];
		
		// One constraints object is reused for every add, so any field changed for one cell is
		// reset before the next; the insets leave 6 pixels below and to the right of each cell.
		GridBagConstraints gbc = new GridBagConstraints(
			0, 0, 1, 1, 0, 0, GridBagConstraints.LINE_START, 
			GridBagConstraints.NONE, new Insets(0,0,6,6), 0, 0 );
		
		for( int i = 0; i < m_Types.length; i++ )
		{
			m_TypesLabels[ m_Types[ i ] ] = new BLabel( m_TypesText[ m_Types[ i ] ] );
			add( m_TypesLabels[ m_Types[ i ] ], gbc );
			
			int xStart = gbc.gridx;
			m_SubTypesValues[ m_Types[ i ] ] = new BLabel[ m_SubTypes.length ];
			for( int j = 0; j < m_SubTypes.length; j++ )
			{
				m_SubTypesLabels[ m_SubTypes[ j ] ] = new BLabel( m_SubTypesText[ m_SubTypes[ j ] ] );

				// The sub-type label goes one column right of the type label, and its value goes
				// in the next column, taking the rest of the row and all extra width.
				gbc.gridx++;
				add( m_SubTypesLabels[ j ], gbc );
				
				m_SubTypesValues[ m_Types[ i ] ][ m_SubTypes[ j ] ] = new BLabel( "70" );
				
				gbc.gridx++;
				gbc.gridwidth = GridBagConstraints.REMAINDER;
				gbc.weightx = 1;
				add( m_SubTypesValues[ m_Types[ i ] ][ m_SubTypes[ j ] ], gbc );
				
				gbc.gridwidth = 1;
				// Back to the type label's column and down one row for the next sub-type pair.
				gbc.gridx = xStart;
				gbc.weightx = 0;
				gbc.gridy++;
			}
			gbc.gridwidth = 1;
			gbc.gridx = 0;
			// With gridheight 1 this moves one more row down: after the coverage pair gridy goes
			// from 2 to 3, so timeout uses rows 3 and 4, and GridBagLayout gives the empty row 2
			// no height.
			gbc.gridy += gbc.gridheight;
			gbc.gridheight = 1;
			
			// Runs after each type, so coverage's second label reads Elapsed: while timeout's
			// reads Remain:.
			m_SubTypesText[ 1 ] /* ELAPSED */ = "Remain:";
		}

		gbc.fill = GridBagConstraints.NONE;
                gbc.weightx = 0;
                // Rows continue: the Input Files label is at row 7, the list at 8, Refresh at 9,
                // and Abort and Submit Now at 10.
                gbc.gridy++;
		add( new BLabel( m_InputFilesText ), gbc );

		// The list fills the remaining width and takes all vertical slack.
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.gridy++;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		add( createInputFilesComponent(), gbc );

		// buttons
		m_RefreshButton = new BButton( new RefreshAction(this) );
		m_AbortButton = new BButton( new AbortAction(this) );
		m_SubmitButton = new BButton( new SubmitNowAction(this) );
		
		// All three buttons share one preferred and minimum size so they line up at the same
		// width.
		m_RefreshButton.setPreferredSize( BUTTON_SIZE );
		m_AbortButton.setPreferredSize( BUTTON_SIZE );
		m_SubmitButton.setPreferredSize( BUTTON_SIZE );
		m_RefreshButton.setMinimumSize( BUTTON_SIZE );
		m_AbortButton.setMinimumSize( BUTTON_SIZE );
		m_SubmitButton.setMinimumSize( BUTTON_SIZE );

		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.gridy++;
		gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.LINE_END;
		add( m_RefreshButton, gbc );

		gbc.gridy++;
		// The last row gets no bottom gap; Abort spans columns 0-1, and Submit Now starts at
		// column 2 and takes the rest.
		gbc.insets.bottom = 0;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.gridwidth = 2;
		add( m_AbortButton, gbc );
		
		gbc.gridx += gbc.gridwidth;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.LINE_END;
		add( m_SubmitButton, gbc );

		// Must run last: it sets text on the value labels and enables buttons created above.
		initUIValues();
	}

	private JComponent createInputFilesComponent()
	{
		JScrollPane sp = new JScrollPane( m_List, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );

		m_List.setCellRenderer( new BDefaultListCellRenderer() );
		BUI.setBStyle( sp, m_List );
		
		return sp;
	}

	// init UI values
	private void initUIValues()
	{
		ScatterInfoData data = new ScatterInfoData( m_TemplateFullPath );
		try
		{
			// If the call fails, the error is only logged and the locally built request object is
			// read below.
			data = ( ScatterInfoData ) m_BCenter.getConnector().execute( data, "Exp" );
		}
		catch( ConnectorException ex )
		{
			BLog log = new BLog( this );
			log.error( "fill ScatterInfoData: " + "ConnectorException " + ex.getMessage() );
		}

		// Cleared first so a refresh replaces the old list instead of appending to it.
		m_model.removeAllElements();
		String []inputFiles = data.getScatterInfo().getInputFiles();
		// With no input files, all four values are blanked with a single space and the method
		// returns before the button updates.
		if( inputFiles == null || inputFiles.length == 0 )
		{
			m_SubTypesValues[ m_Types[ COVERAGE ] ][ m_SubTypes[ DEFINED ] ].setText( " " );
			m_SubTypesValues[ m_Types[ COVERAGE ] ][ m_SubTypes[ ELAPSED ] ].setText( " " );
			m_SubTypesValues[ m_Types[ TIMEOUT ] ][ m_SubTypes[ DEFINED ] ].setText( " " );
			m_SubTypesValues[ m_Types[ TIMEOUT ] ][ m_SubTypes[ ELAPSED ] ].setText( " " );

			return;
		}

		for( int i = 0; i < inputFiles.length; i++ )
			m_model.addElement( inputFiles[ i ] );

		// Coverage values are shown as percentages, and timeouts are formatted through getTimeVal.
		m_SubTypesValues[ m_Types[ COVERAGE ] ][ m_SubTypes[ DEFINED ] ].setText(
			data.getScatterInfo().getCoverageDefined() + " %" );
		m_SubTypesValues[ m_Types[ COVERAGE ] ][ m_SubTypes[ ELAPSED ] ].setText(
			data.getScatterInfo().getCoverageElapsed() + " %" );
		m_SubTypesValues[ m_Types[ TIMEOUT ] ][ m_SubTypes[ DEFINED ] ].setText(
			getTimeVal( data.getScatterInfo().getTimeoutDefined() ) );
		m_SubTypesValues[ m_Types[ TIMEOUT ] ][ m_SubTypes[ ELAPSED ] ].setText(
			getTimeVal( data.getScatterInfo().getTimeoutElapsed() ) );
		// Reached only with at least one file, so both buttons become enabled here.
		m_AbortButton.setEnabled( m_model.getSize() > 0 );
		m_SubmitButton.setEnabled( m_model.getSize() > 0 );
	}
	
	private String getTimeVal( int timeMillisec )
	{
		// Integer division: 150000 ms gives 2 minutes and (150000 % 60000) / 1000 = 30 seconds,
		// shown as "2 min. 30 sec."; leftover milliseconds are dropped.
		int minute = timeMillisec / (60*1000);
		int second = (timeMillisec % (60*1000)) / 1000;
		String ret = minute + " min. ";
		// Zero seconds are left out, so 120000 ms gives "2 min. " with its trailing space.
		if( second > 0 )
			ret = ret + second + " sec.";
		
		return ret;
	}

	// sends a scatter command (1 = abort, 2 = submit now) for the template
	protected void execCommand( int command )
	{
		// The request carries the template path and command code; the reply is not read.
		ScatterInfoData data = new ScatterInfoData( m_TemplateFullPath, command );
		try
		{
			data = ( ScatterInfoData ) m_BCenter.getConnector().execute( data, "Exp" );
		}
		catch( ConnectorException ex )
		{
			BLog log = new BLog( this );
			log.error( "coomand ScatterInfoData: " + "ConnectorException " + ex.getMessage() );
		}
	}

	// button actions
	private static final class RefreshAction extends AbstractAction
	{
		private final JTTScatterPanel panel;
		
		public RefreshAction( JTTScatterPanel panel )
		{
			super( "Refresh" );
			this.panel = panel;
		}

		public void actionPerformed( ActionEvent e )
		{
			panel.initUIValues();
		}
		
		/**
		 * Refresh stays available even when the list is empty.
		 */
		public boolean isEnabled()
		{
			return true;
		}
	}
	
	private static final class AbortAction extends AbstractAction
	{
		private final JTTScatterPanel panel;
		
		public AbortAction( JTTScatterPanel panel )
		{
			super( "Abort" );
			this.panel = panel;
		}

		public void actionPerformed( ActionEvent e )
		{
			// The command is sent first, then the panel refetches so the labels and list show the
			// state after the command.
			panel.execCommand( 1 );
			panel.initUIValues();
		}
		
		/**
		 * Checked against the panel's model each time it is asked, not against a stored flag.
		 */
		public boolean isEnabled()
		{
			return ( panel.m_model.getSize() > 0 );
		}
	}

	private static final class SubmitNowAction extends AbstractAction
	{
		private final JTTScatterPanel panel;
		
		public SubmitNowAction( JTTScatterPanel panel )
		{
			super( "Submit Now" );
			this.panel = panel;
		}

		public void actionPerformed( ActionEvent e )
		{
			// Sends command code 2, then does the same refetch as Abort.
			panel.execCommand( 2 );
			panel.initUIValues();
		}
		
		public boolean isEnabled()
		{
			return ( panel.m_model.getSize() > 0 );
		}
	}
}
