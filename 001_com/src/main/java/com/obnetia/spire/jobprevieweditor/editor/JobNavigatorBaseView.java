/*
 * Shows a navigation bar for stepping through the booklets and pages of a job: a booklet combo
 * box, a page combo box and first, previous, next and last buttons. setJob fills the combos from
 * the job structure, and pageSelected moves the combo selection when a page is reported from
 * outside. The button and combo handlers never change m_selectedBooklet or m_selectedPage
 * themselves; they only fire a page-selected event through the base class. While the view fills or
 * selects combo items itself, m_loaded is false so the item listeners fire nothing. Booklet and
 * page numbers are one-based, combo indexes zero-based.
 */
package com.obnetia.spire.jobprevieweditor.editor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.JobStructureInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprevieweditor.JobsPreviewlDsDefs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class JobNavigatorBaseView 
							extends JobEditorViewBase {

	protected JPanel buttonPanel 						= new JPanel();

	protected BorderLayout borderLayout1 				= new BorderLayout();

	protected JComboBox bookletsComboBox;

	protected JButton firstPageButton;

	protected JButton nextPageButton;

	protected JButton previousPageButton;
	
	protected JButton lastPageButton;

	protected JComboBox pagesComboBox;

	/**
	 * These labels are read from the shared bundle once per instance; in imposition mode PAGE_STR
	 * is later replaced by the sheet label.
	 */
	protected String BOOKLET_STR 						= m_resourceBundle.getString( "Booklet_" );

	protected String PAGE_STR 							= m_resourceBundle.getString( "Page_" );

	protected String SHEET_STR 							= m_resourceBundle.getString( "Sheet_" );

	protected String FIRST_STR 							= m_resourceBundle.getString( "first_page" );

	protected String NEXT_STR 							= m_resourceBundle.getString( "next_page" );

	protected String PREVIOUS_STR 						= m_resourceBundle.getString( "previous_page" );

	protected String LAST_STR 							= m_resourceBundle.getString( "last_page" );

	/**
	 * False while the view itself changes combo contents or selection; the combo item handlers act
	 * only when it is true.
	 */
	protected boolean m_loaded 							= true;

	protected JobStructureInfo m_jobStructureInfo;

	/**
	 * One-based booklet number; 0 means no booklet is selected, as after setJob on a multi-booklet
	 * or empty job.
	 */
	protected int m_selectedBooklet						= 0;

	protected int m_selectedPage						= 0;

	/**
	 * Constructor
	 */
	public JobNavigatorBaseView() {

		init();
	}
	
	/**
	 * Constructor
	 */
	public JobNavigatorBaseView( int viewMode ) {

		// Set before init so the imposition check there sees this mode.
		m_jobViewMode = viewMode;

		init();
	}
	
    /**
     * Creates GUI components
     */
    protected void constructGUI() {

      	bookletsComboBox = new JComboBox();
		firstPageButton = new JButton();
		nextPageButton = new JButton();
		previousPageButton = new JButton();
		lastPageButton = new JButton();
      	pagesComboBox = new JComboBox();
    }

	/**
	 * Initializes the view
	 */
	protected void init() {

		//Instantiate controls of the job navigator panel
		constructGUI();
		// An exception anywhere in setup is printed and the remaining steps, such as the initial
		// enableGUI and tool tips, are skipped.
		try {
			jbInit();
           	setTestabilityIds();
			loadIcons();
			if (m_jobViewMode == VIEW_JOB_MODE_IMP)
			{
			// Imposition jobs label the page combo items with the sheet text instead of the page
			// text.
			PAGE_STR = SHEET_STR;
			}
			//Initial state
			enableGUI();

			//Tool tips
			firstPageButton.setToolTipText(FIRST_STR);
			nextPageButton.setToolTipText(NEXT_STR);
			previousPageButton.setToolTipText(PREVIOUS_STR);
			lastPageButton.setToolTipText(LAST_STR);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Gives each control a fixed component name from JobsPreviewlDsDefs so it can be found by
	 * name.
	 */
	protected void setTestabilityIds() {
		bookletsComboBox.setName(JobsPreviewlDsDefs.bookletsNavigatorCombo.getID());
		firstPageButton.setName(JobsPreviewlDsDefs.firstPageNavigatorBtn.getID());
		nextPageButton.setName(JobsPreviewlDsDefs.nextPageNavigatorBtn.getID());
		previousPageButton.setName(JobsPreviewlDsDefs.prevPageNavigatorBtn.getID());
		lastPageButton.setName(JobsPreviewlDsDefs.lastPageNavigatorBtn.getID());
		pagesComboBox.setName(JobsPreviewlDsDefs.pagesNavigatorCombo.getID());
	}
	/**
	 * Hook for subclasses to load navigation icons
	 */
	public void loadIcons() {
	}
	
	/**
	 * Returns quietly on a null name or button, and any failure while loading the resource leaves
	 * the button without an icon.
	 */
	protected static void loadIcon(String imageName, final JButton iconButton){
		
		if(imageName == null || iconButton == null){
			return;
		}

		try{
			ImageIcon icon = new ImageIcon(Utils.loadResource(imageName));
			iconButton.setIcon(icon);
		}
		catch(Exception e){
		}
	}

	/**
	 *	Sets job
	 */
	public void setJob( JobStructureInfo jobStructInfo, boolean forceLoad ) {
		// forceLoad has no effect here; both overloads reload the combos the same way.
		setJob( jobStructInfo );
	}

	/**
	 *	Sets job
	 */
	public void setJob( JobStructureInfo jobStructInfo ) {

		// JComboBox fires item events on removeAllItems and addItem, so m_loaded is cleared to
		// keep those from reaching listeners.
		m_loaded = false;

		//Init job variables
		m_jobStructureInfo = jobStructInfo;
		m_selectedBooklet = 0;
		m_selectedPage = 0;

		//Prepare combo boxes
		bookletsComboBox.removeAllItems();
		pagesComboBox.removeAllItems();

		if ( m_jobStructureInfo != null ) {
			int bookletNumber = m_jobStructureInfo.getBookletsNumber();
			// With 3 booklets the booklet combo shows three numbered items and the page combo
			// stays empty until pageSelected fills it for the chosen booklet.
			if ( bookletNumber > 1 ) {
				bookletsComboBox.setVisible( true );
				for ( int i = 0; i < bookletNumber; ++i ) {
					bookletsComboBox.addItem( BOOKLET_STR + (i + 1) );
				}
			} else {
				// With one booklet the booklet combo is hidden, booklet 1 is chosen and its pages
				// fill the page combo at once; with zero booklets both stay empty and the booklet
				// stays 0.
				bookletsComboBox.setVisible( false );
				if ( bookletNumber > 0 ) {
					m_selectedBooklet = 1;
					int pageNumber = m_jobStructureInfo.getBookletInfo( m_selectedBooklet ).getPagesNumber();
					for ( int i = 0; i < pageNumber; ++i ) {
						pagesComboBox.addItem( PAGE_STR + (i + 1) );
					}
				}
			}
		} else {
			// A null job leaves one empty item in each combo; enableGUI then disables every
			// control.
			bookletsComboBox.addItem("");
			pagesComboBox.addItem("");
		}

		m_loaded = true;

		//Enable controls
		enableGUI();
	}

	/**
	 * Revalidate job view
	 */
	public void revalidateJob() {

		// setJob resets the selection to 0, so it is saved here, restored afterwards and reapplied
		// to the rebuilt combos.
		int currSelectedBooklet = m_selectedBooklet;
		int currSelectedPage = m_selectedPage;

		setJob( m_jobStructureInfo );
		
		m_selectedBooklet = currSelectedBooklet;
		m_selectedPage = currSelectedPage;

		pageSelected();

		enableGUI();
	}

	/**
	 * Select page
	 */
	public void pageSelected( PageInfo jobPageInfo ) {

		// A null page is treated as booklet 1, page 1.
		int newSelectedBooklet = 1;
		int newSelectedPage = 1;
		if ( jobPageInfo != null ) {
			newSelectedBooklet = jobPageInfo.getBookletNum();
			newSelectedPage = jobPageInfo.getPageNum();
		}

		// Same booklet, new page: only the page index moves, e.g. booklet 2 page 3 to page 5
		// selects index 4. A new booklet rebuilds the page list; the same page changes nothing but
		// button state.
		if ( newSelectedBooklet == m_selectedBooklet && 
				newSelectedPage != m_selectedPage ) {

			m_selectedPage = newSelectedPage;

			pageSelectedInCurrentBooklet();

		} else if ( newSelectedBooklet != m_selectedBooklet ) {

			m_selectedBooklet = newSelectedBooklet;
			m_selectedPage = newSelectedPage;

			pageSelected();
		}

		enableGUI();
	}

	/**
	 * Select the current booklet and page in the combo boxes
	 */
	protected void pageSelected() {

		m_loaded = false;

		// A visible booklet combo means setJob found more than one booklet and left the page combo
		// empty, so the pages are filled here for the selected booklet.
		if ( m_selectedBooklet > 0 && bookletsComboBox.isVisible() ) {

			if ( bookletsComboBox.getItemCount() >= m_selectedBooklet ) {
				bookletsComboBox.setSelectedIndex( m_selectedBooklet - 1 );
			}

			//Prepare page combo box
			pagesComboBox.removeAllItems();

			int pageNumber = m_jobStructureInfo.getBookletInfo( m_selectedBooklet ).getPagesNumber();
			for ( int i = 0; i < pageNumber; ++i ) {
				pagesComboBox.addItem( PAGE_STR + (i + 1) );
			}

			// A page of 0 passes this check and gives index -1, which clears the combo selection.
			if ( pagesComboBox.getItemCount() >= m_selectedPage ) {
				pagesComboBox.setSelectedIndex( m_selectedPage - 1 );
			}

		} else if ( m_selectedBooklet == 1 && m_selectedPage > 0 && 
				pagesComboBox.getItemCount() >= m_selectedPage ) {

			pagesComboBox.setSelectedIndex( m_selectedPage - 1 );
		}

		m_loaded = true;
	}

	/**
	 * Select the current page in the page combo box
	 */
	protected void pageSelectedInCurrentBooklet() {

		m_loaded = false;

		// The page list is kept as it is; only the selected index moves.
		if ( pagesComboBox.getItemCount() >= m_selectedPage ) {
			pagesComboBox.setSelectedIndex( m_selectedPage - 1 );
		}

		m_loaded = true;
	}

	/**
	 * Calibrate state of components in the frame according to current state.
	 */
	protected void enableGUI() {

		// Buttons follow the position inside the booklet: on page 1 of 4 first and previous are
		// disabled, next and last enabled; on page 4 of 4 the reverse. With booklet 0 the page
		// count stays 0, so next and last are disabled.
		if ( m_jobStructureInfo != null ) {

			int pages = 0;
			if ( m_selectedBooklet > 0 ) {
				pages = m_jobStructureInfo.getBookletInfo
				( m_selectedBooklet ).getPagesNumber();
			}

			bookletsComboBox.setEnabled(true);
			pagesComboBox.setEnabled(true);

			firstPageButton.setEnabled(m_selectedPage > 1);
			nextPageButton.setEnabled(m_selectedPage < pages);
			previousPageButton.setEnabled(m_selectedPage > 1);
			lastPageButton.setEnabled(m_selectedPage < pages);

		} else {

			bookletsComboBox.setVisible(false);
			bookletsComboBox.setEnabled(false);
			pagesComboBox.setEnabled(false);
			firstPageButton.setEnabled(false);
			nextPageButton.setEnabled(false);
			previousPageButton.setEnabled(false);
			lastPageButton.setEnabled(false);
		}
	}
	/**
	 * Fixes the button panel to 32 pixels high, docks it to the west and forwards each control to
	 * its own handler method, which subclasses can override.
	 */
	protected void jbInit() throws Exception {
		buttonPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 32));
		buttonPanel.setMinimumSize(new Dimension(1, 32));
		buttonPanel.setPreferredSize(new Dimension(345, 32));
		buttonPanel.setSize(new Dimension(345, 32));
		this.setLayout(borderLayout1);

		bookletsComboBox.setEditable(false);
		bookletsComboBox.addItemListener(new java.awt.event.ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				bookletsComboBox_itemStateChanged(e);
			}
		});
		firstPageButton.setText("");
		firstPageButton.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					firstPageButton_actionPerformed(e);
				}
			});
		previousPageButton.setText("");
		previousPageButton.addActionListener(new java.awt.event.ActionListener() {
	
				public void actionPerformed(ActionEvent e) {
					previousPageButton_actionPerformed(e);
				}
			});
		pagesComboBox.setEditable(false);
		pagesComboBox.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				pagesComboBox_itemStateChanged(e);
			}
		});
		
		
		nextPageButton.setText("");
		nextPageButton.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					nextPageButton_actionPerformed(e);
				}
			});
			
		lastPageButton.setText("");
		lastPageButton.addActionListener(new java.awt.event.ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					lastPageButton_actionPerformed(e);
				}
			});
		this.add(buttonPanel, BorderLayout.WEST);
		addNavigationControls();
	}
	/**
	 * Uses absolute pixel bounds with no layout manager; the last button ends at x 342, inside the
	 * panel's preferred width of 345.
	 */
	protected void addNavigationControls( ) {
		bookletsComboBox.setBounds(new Rectangle(5, 4, 120, 24));
		firstPageButton.setBounds(new Rectangle(134, 4, 24, 24));
		previousPageButton.setBounds(new Rectangle(161, 4, 24, 24));
		pagesComboBox.setBounds(new Rectangle(188, 4, 100, 24));
		nextPageButton.setBounds(new Rectangle(291, 4, 24, 24));
		lastPageButton.setBounds(new Rectangle(318, 4, 24, 24));
		buttonPanel.setLayout(null);

		buttonPanel.add(bookletsComboBox, null);
		buttonPanel.add(firstPageButton, null);
		buttonPanel.add(previousPageButton, null);
		buttonPanel.add(nextPageButton, null);
		buttonPanel.add(pagesComboBox, null);
		buttonPanel.add(lastPageButton, null);
	}
	/**
	 * Fires page 1 of the current booklet; nothing fires if the job has no such page.
	 */
	protected void firstPageButton_actionPerformed(ActionEvent e) {
		if ( m_jobStructureInfo != null ) {
			PageInfo firstPageInfo = m_jobStructureInfo.getPageInfo( m_selectedBooklet, 1 );
			if ( firstPageInfo != null ) {
				firePageSelected( this, firstPageInfo );
			}
		}
	}

	protected void previousPageButton_actionPerformed(ActionEvent e) {
		if ( m_jobStructureInfo != null ) {
			// The previous and next pages come from the job structure, and a null result fires no
			// event.
			PageInfo prevPageInfo = m_jobStructureInfo.getPrevPageInfo( m_selectedBooklet, m_selectedPage );
			if ( prevPageInfo != null ) {
				firePageSelected( this, prevPageInfo );
			}
		}
	}

	protected void nextPageButton_actionPerformed(ActionEvent e) {
		if ( m_jobStructureInfo != null ) {
			PageInfo nextPageInfo = m_jobStructureInfo.getNextPageInfo( m_selectedBooklet, m_selectedPage );
			if ( nextPageInfo != null ) {
				firePageSelected( this, nextPageInfo );
			}
		}
	}

	protected void lastPageButton_actionPerformed(ActionEvent e) {

		if ( m_jobStructureInfo != null ) {
			// The last page number is the current booklet's page count.
			int pages = m_jobStructureInfo.getBookletInfo( m_selectedBooklet ).getPagesNumber();
			PageInfo lastPageInfo = m_jobStructureInfo.getPageInfo( m_selectedBooklet, pages );
			if ( lastPageInfo != null ) {
				firePageSelected( this, lastPageInfo );
			}
		}
	}

	protected void bookletsComboBox_itemStateChanged(ItemEvent e) {
		// The tool tip repeats the selected item's text, so a long booklet label stays readable.
		if ( e.getStateChange() == ItemEvent.SELECTED) {
		 	bookletsComboBox.setToolTipText ( bookletsComboBox.getSelectedItem().toString() );
		}
		
		// Ignored while the view fills the combos itself; combo index 0 means booklet 1, and
		// choosing another booklet fires its first page.
		if ( m_loaded && m_jobStructureInfo != null ) {

			int bookletNum = bookletsComboBox.getSelectedIndex() + 1;
			
			if ( m_selectedBooklet != bookletNum ) {

				PageInfo firstPageInfo = m_jobStructureInfo.getPageInfo( bookletNum, 1 );
				
				if ( firstPageInfo != null ) {
					firePageSelected( this, firstPageInfo );
				}
			}
		}
	}

	protected void pagesComboBox_itemStateChanged(ItemEvent e) {
		if ( e.getStateChange() == ItemEvent.SELECTED) {
		 	pagesComboBox.setToolTipText ( pagesComboBox.getSelectedItem().toString() );
		}
		if ( m_loaded && m_jobStructureInfo != null ) {

			// Combo index 2 means page 3 of the current booklet; an event fires only when it
			// differs from the current page.
			int pageNum = pagesComboBox.getSelectedIndex() + 1;
			
			if ( m_selectedPage != pageNum ) {

				PageInfo currPageInfo = m_jobStructureInfo.getPageInfo( m_selectedBooklet, pageNum );
				
				if ( currPageInfo != null ) {
					firePageSelected( this, currPageInfo );
				}
			}
		}
	}

}
