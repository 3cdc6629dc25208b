/*
 * Shows a preview dialog of a job's imposition, one signature sheet at a time, with page
 * navigation, front/back face switching and a table comparing the sheet size with the size the
 * print needs. getInstance keeps one shared dialog in a static field: the first call builds it,
 * later calls reload it with new job values, and dispose clears the field. Each load runs
 * createInitialData, which sets the title, asks for a page count when the job gives none, and
 * pushes a copy of the job map into the ImpositionPreviewDataBean. It then fills the labels and
 * spinner from the resulting ImpositionData. The spinner holds the current signature, and
 * setConrtolButtons enables each navigation button from its value and the sheet count.
 */
package com.obnetia.spire.impostionpreview.panels;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.pos.imposition.common.component.CButton;
import com.obnetia.pos.imposition.common.component.CNumericField;
import com.obnetia.pos.imposition.common.element.ui.ImpositionElementUI;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionData;
import com.obnetia.pos.imposition.common.panels.InnerPanel;
import com.obnetia.pos.imposition.common.util.ImpositionUIIDsDefs;
import com.obnetia.pos.imposition.impositionpreview.common.databeans.ImpositionPreviewDataBean;
import com.obnetia.pos.imposition.impositionpreview.common.panels.ILayoutContainer;
import com.obnetia.pos.imposition.impositionpreview.common.panels.IPreviewContainer;
import com.obnetia.pos.imposition.impositionpreview.common.panels.InnerPreviewPanel;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SNumericField;
import com.obnetia.spire.common.ui.beans.SToggleButton;
import com.obnetia.spire.impositionbuilder.util.CommonDefs;
import com.obnetia.spire.impostionpreview.util.ImpositionCommonDefs;
import com.obnetia.spire.impostionpreview.util.ImpositionSheetNumberOptionPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class SimulateJobView extends JDialog implements ComponentListener, WindowListener, IPreviewContainer, ILayoutContainer
{
	/**
	 * Must stay declared above the captions below, because static initializers run in text order
	 * and CAPTION_SHEET and CAPTION_IMPOSITION_CONFLICT read it while the class loads.
	 */
	private static ResourceBundle resourceBundle = getResourceBundle();
	/**
	 * Message carried by LoadCancelException; getInstance prints it when building the dialog is
	 * canceled.
	 */
	private static final String MESSAGE_LOAD_FAIL = "Load Canceled";
	public static final String CAPTION_SHEET      = resourceBundle.getString("Sheet");
	public static final ImageIcon image = ImpositionCommonDefs.CONFLICT_IMAGE_ICON;
	public static final String CAPTION_IMPOSITION_CONFLICT = resourceBundle.getString("Imposition_Conflict");
	public static final int OK = JOptionPane.OK_OPTION;
	public Map marksMap = new HashMap();
	
	private String jobTitle;
	
	/**
	 * Colour for a required print dimension that is larger than the sheet dimension (see
	 * setPreviewPanelData).
	 */
	protected Color conflictExistForeground 	= Color.red;
	/**
	 * Colour for a required print dimension that fits on the sheet; it is applied first on every
	 * load, so a conflict colour from the last job does not linger.
	 */
	protected Color conflictNotExistForeground 	= Color.black;
	private 	JPanel 			buttonsPanel	= null;
	private 	JPanel 			m_jpanel_center = new JPanel();
	private 	InnerPanel 		navigationAndStatePanel = new InnerPanel();
	
	private InnerPreviewPanel innerPreviewPanel = null;
	private InnerPanel errorAndConflictPanel = null;
	private InnerPanel 				conflictPanel = new InnerPanel();
	private SHorizontalSeparator	sHorizSep  	  = new SHorizontalSeparator();
	private SHorizontalSeparator	sHorizSep2    = new SHorizontalSeparator();
	private BRoundButton closeButton = new BRoundButton(new CloseAction());
	private SNumericField  signetureSpinner;
	
	private JToggleButton foregroundButton;
	private JToggleButton backgroundButton;
	
	private JToggleButton m_button_focus;
	private JToggleButton m_button_normalSize;
	private JToggleButton m_button_grid_view;
	private JToggleButton m_button_thumbnail_view;
	
	private JLabel m_label_sheet = new JLabel();
	
	private IMPreviewButton moveToFirstButton;
	private IMPreviewButton moveToLastButton;
	private IMPreviewButton moveNext;
	private IMPreviewButton movePrevious;
	
	private JLabel requestedPrintLabel = new JLabel();
	private JLabel heightLabel = new JLabel();
	private JLabel widthLabel = new JLabel();
	private JLabel sheetHeightLabel = new JLabel();
	private JLabel sheetWidthLabel = new JLabel();
	private JLabel printHeightLabel = new JLabel();
	private JLabel printWidthLabel = new JLabel();
	private JLabel sheetCaptionLabel = new JLabel();
	
	private JLabel errorMessage;
	
	/**
	 * Job values as keyed by strings such as "NumberOfPages", "JobNameForDisplay", "PaperHeight"
	 * and "PaperWidth"; it is replaced on every load and read again by the no-argument
	 * jobDataHasChanged.
	 */
	Map m_currentValues_hash = null;
	
	/**
	 * Cached from the data bean by updateImpositionPreviewDataBean and getInnerPreviewPanel;
	 * setPreviewPanelData and setConrtolButtons read this cache, not the bean.
	 */
	private ImpositionData impositionData = null;
	
	
	private JScrollPane scrollPaneInnerPanel = null;
	private ImpositionPreviewDataBean impositionPreviewDataBean = null;
	
	// window parameters
	private static boolean isEmbeded = false;
    /**
     * Page count used for the preview: taken from "NumberOfPages", or entered by the user when
     * that value is zero. It is written into the copied job map in setScreenData.
     */
    private int m_pageNumber;
    /**
     * The single shared dialog handed out by getInstance; null until the first build, after a
     * canceled build, and after dispose.
     */
    private static SimulateJobView simulateJobView = null; 
	/**
	 * Width and height act both as the starting size and as the smallest size onComonentResized
	 * allows.
	 */
	private int WINDOW_WIDTH = 535;
	private int WINDOW_HEIGHT = 520;
	/**
	 * Gap in pixels kept between the dialog and the right or bottom screen edge when it cannot sit
	 * beside the parent.
	 */
	private int DISTANCE_FROM_EDGE = 40;
	private int PAGE_NUMBER_ZERO = 0;
	private Template template;

	public static SimulateJobView getInstance(Map m_currentValues_hash, JDialog parent) 
    {
		// First call builds the dialog; the constructor shows it and may prompt for a page count,
		// so a cancel there leaves the field null and null is returned.
		if (simulateJobView == null)
		{
			try
			{
				simulateJobView = new SimulateJobView(m_currentValues_hash, parent);
			}
			catch (LoadCancelException e)
			{
				// failed to start SimulateJobView
				System.out.println(e.getMessage());
				simulateJobView = null;
			}
		}
		else
		{
			// An existing dialog is reloaded with the new values; this overload passes a null
			// template, so any template from an earlier load is dropped.
			simulateJobView.jobDataHasChanged(m_currentValues_hash);
		}
		
    	return simulateJobView;
    }
    
    /**
     * @param m_currentValues_hash
     * @param parent
     * @param template - may be null
     * @return the shared view, or null if loading was canceled
     */
    public static SimulateJobView getInstance(Map m_currentValues_hash, JDialog parent ,
    		Template template) 
    {
		// Same singleton rule as the two-argument getInstance, but the template is kept for the
		// build and for every reload.
		if (simulateJobView == null)
		{
			try
			{
				simulateJobView = new SimulateJobView(m_currentValues_hash,template, parent, false);
			}
			catch (LoadCancelException e)
			{
				// failed to start SimulateJobView
				System.out.println(e.getMessage());
				simulateJobView = null;
			}
		}
		else
		{
			// A reload can end in doClose when the page prompt is canceled, and dispose then sets
			// the static field to null, so it is checked again before show().
			simulateJobView.jobDataHasChanged(m_currentValues_hash, template);
			if (simulateJobView != null)
			{
				simulateJobView.show();     // show it to user
			}
		}
		
    	return simulateJobView;
    }
    
    /**
     * get the resource bundle for the default locale
     */
	protected static ResourceBundle getResourceBundle()
	{
		// Bundle holds captions, tool tips and titles such as "Sheet", "Close" and "move_next",
		// looked up under the JVM's default locale.
		Locale locale = Locale.getDefault();

		return ResourceBundle.getBundle("com.obnetia.pos.imposition.common.lang.ImpositionBuilderRes", 
											locale);
	}




    
    public SimulateJobView(Map m_currentValues_hash, JDialog parent) throws LoadCancelException
    {
    	// Delegates with no template and a non-modal dialog.
    	this(m_currentValues_hash,null, parent, false);
    }

    /**
     * @param m_currentValues_hash
     * @param template - can be null
     * @param parent
     * @param modal
     * @throws LoadCancelException if the user cancels the page number selection
     */
	public SimulateJobView(Map m_currentValues_hash , Template template,
			JDialog parent, boolean modal) throws LoadCancelException
    {
    	// Steps run in a fixed order: buttons exist before guiInit lays them out, guiInit creates
    	// the spinner that setPreviewPanelData needs, and createInitialData creates the preview
    	// panel before setSheet is called on it.
    	super(parent, modal);
		ImpositionElementUI.setUI();
		this.m_currentValues_hash = m_currentValues_hash;
		resourceBundle = getResourceBundle();
		this.template = template;
		addComponentListener(this);
		initButtons();
		guiInit(parent);
		setWindowSize();
		setWindowLocation(parent);
		// Can throw LoadCancelException when the user cancels the page count prompt; the dialog is
		// then never made visible.
		createInitialData(m_currentValues_hash, this.template);
		innerPreviewPanel.setSheet();
		// Starts on the front face, matching foregroundButton being selected in initButtons.
		impositionPreviewDataBean.setFlat(0);
		setVisible(true);
		// Scale is computed again once the dialog has been shown.
		innerPreviewPanel.setScale();
		setTestabilityIDs();
    }
    
    /**
     * Sets testability IDs for controls
     */
    private void setTestabilityIDs()
    {
        // Names are set last because they need every control built; any failure is only logged and
        // does not stop the dialog opening.
        try
        {
            // set testability IDs for controls
            setName(ImpositionUIIDsDefs.simulateImpositionViewDlg.getID());
            moveToFirstButton.setName(ImpositionUIIDsDefs.firstPageNavigation.getID());
            moveToLastButton.setName(ImpositionUIIDsDefs.lastPageNavigation.getID());
            moveNext.setName(ImpositionUIIDsDefs.nextPageNavigation.getID());
            movePrevious.setName(ImpositionUIIDsDefs.previousPageNavigation.getID());
            foregroundButton.setName(ImpositionUIIDsDefs.simulateFrontButton.getID());
            backgroundButton.setName(ImpositionUIIDsDefs.simulateBackButton.getID());
            closeButton.setName(ImpositionUIIDsDefs.closeSimulationButton.getID());
        }
        catch (Exception ex)
        {
            System.err.println("!!! TemplateTabPanel: setTestabilityIDs exception caught: ");
            ex.printStackTrace(System.err);
        }
    }
    
	private void setPageNumber(Map m_currentValues_hash) throws LoadCancelException
	{
		// Read on each job change (see setJobName); the map value must be an Integer.
		m_pageNumber = ((Integer)m_currentValues_hash.get("NumberOfPages")).intValue();
		// no page count given: ask the user for it
		if (m_pageNumber == PAGE_NUMBER_ZERO)
		{
			// createOptionPane overwrites m_pageNumber with the user's choice or throws
			// LoadCancelException on cancel.
			createOptionPane();
		}
	}


		

	protected void setColorScheme()
	{
	}
	
	/**
	 * Closes through dispose, so the same static cleanup runs as for the Close button.
	 */
	public class CloseTestAction extends AbstractAction
	{

		public CloseTestAction()
		{
			super("Close");
		}

		public void actionPerformed(ActionEvent e)
		{
			dispose();
		}
	}
	
	/**
	 * Toggle buttons get IMPreviewToggleButton and navigation buttons IMPreviewButton, each fixed
	 * at 22x22 pixels.
	 */
	private void initButtons()
	{
			sheetCaptionLabel.setText(CAPTION_SHEET);
			moveToFirstButton = new IMPreviewButton(new MoveFirstAction());
			moveToLastButton  = new IMPreviewButton(new MoveLastAction ());
			moveNext          = new IMPreviewButton(new MoveNextAction ());
			movePrevious      = new IMPreviewButton(new MovePreviousAction());
			foregroundButton  = new IMPreviewToggleButton(new ForegroundAction());
			backgroundButton  = new IMPreviewToggleButton(new BackgroundAction());
			m_button_focus    = new IMPreviewToggleButton(new ZoomInAction());
			m_button_normalSize = new IMPreviewToggleButton(new ZoomOutAction());
			m_button_grid_view  = new IMPreviewToggleButton(new ShowGridAction());
			m_button_thumbnail_view = new IMPreviewToggleButton(new TumbnailAction()); 
			
			// Groups make front/back and grid/thumbnail mutually exclusive: selecting one button
			// in a group deselects the other.
			ButtonGroup sheetFaceGroup = new ButtonGroup();
			ButtonGroup viewGroup 	   = new ButtonGroup();
			sheetFaceGroup.add(foregroundButton);
			sheetFaceGroup.add(backgroundButton);
			viewGroup.add(m_button_grid_view);
			viewGroup.add(m_button_thumbnail_view);
			
			// Thumbnail, zoom-in and zoom-out buttons are built but hidden; only the grid, front
			// and back toggles show.
			m_button_thumbnail_view.setVisible(false);
			foregroundButton.setEnabled(true);
			backgroundButton.setEnabled(true);
			m_button_focus.setVisible(false);
			m_button_normalSize.setVisible(false);
			m_button_grid_view.setVisible(true);
			foregroundButton.setSelected(true);
	}
	
	public ImpositionPreviewDataBean getImpositionPreviewDataBean()
	{
		// Built lazily so callers such as the preview panel can reach the bean before
		// createInitialData has run.
		if (impositionPreviewDataBean == null)
		{
			impositionPreviewDataBean = new ImpositionPreviewDataBean();
		}
		return impositionPreviewDataBean;
	}
	
	
	/**
	 * @param m_currentValues_hash
	 * @param template - may be null
	 */
	public void updateImpositionPreviewDataBean(Map m_currentValues_hash, Template template)
	{
		// Rebuilds the bean's data from the job values and template, then refreshes the cached
		// impositionData so later label and button updates see the new job.
		getImpositionPreviewDataBean().createInitialData(m_currentValues_hash, template);
		impositionData = getImpositionPreviewDataBean().getImpositionData();
	}
		
	private InnerPreviewPanel getInnerPreviewPanel()
	{
		
		// Built once, on the first load; later loads reuse the same panel and only update its
		// sheet and scale.
		if (innerPreviewPanel == null)
		{
			impositionData = impositionPreviewDataBean.getImpositionData();
			innerPreviewPanel = new InnerPreviewPanel(this);
			innerPreviewPanel.setMargin(20);
			scrollPaneInnerPanel = new JScrollPane(innerPreviewPanel);					
			// Row 1 of the centre grid is left empty by guiInit for this scroll pane, between the
			// navigation row and the conflict row.
			m_jpanel_center.add(scrollPaneInnerPanel,
				      new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				                             GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				                             new Insets(0, 0, 10, 0), 0, 0));
		}
		return innerPreviewPanel;
	}
	
	/**
	 *  Sets the ImpositionData to the imposition horizontal panel
	 */
	protected void setScreenData()
	{
		// Works on a copy so the caller's map keeps its own "NumberOfPages"; the copy carries
		// m_pageNumber, which may be the value the user typed in the prompt.
		Map currentValueshashCloned = (Map)new HashMap(m_currentValues_hash).clone();
		currentValueshashCloned.put("NumberOfPages", new Integer(m_pageNumber));
		updateImpositionPreviewDataBean(currentValueshashCloned, template);
		getInnerPreviewPanel().setSheet();
		innerPreviewPanel.setScale();
	}
	
	/**
	 *  Loads the job data into the preview
	 * @param m_currentValues_hash 
	 * @param template - may be null 
	 *
	 */
	private void createInitialData(Map m_currentValues_hash, Template template) throws LoadCancelException
	{
		try
		{
			// The finally block restores the default cursor even when the load is canceled or
			// fails.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			this.m_currentValues_hash = m_currentValues_hash;
			this.template = template;
			// Must run before setScreenData because it may prompt for the page count that
			// setScreenData writes into the job map.
			setJobName();
			setScreenData();
			// Needs impositionData as refreshed by setScreenData.
			setPreviewPanelData();
			
			m_button_thumbnail_view.setEnabled(m_pageNumber == PAGE_NUMBER_ZERO);

			// Back face is only selectable for duplex jobs.
			backgroundButton.setEnabled(impositionData.isDuplex());
			setConrtolButtons();
		}
		finally
		{
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	private void setJobName() throws LoadCancelException
	{
		String jobName = (String)m_currentValues_hash.get("JobNameForDisplay");
		String newJobTitle = resourceBundle.getString("Job")+jobName;
		String previewCaption = resourceBundle.getString("_title_preview");
		// The page count is read again (and the prompt may appear) only when the job title
		// changes, so reloading the same job keeps the page count chosen before. For example,
		// reloading "Job A" twice asks once; switching to "Job B" asks again.
		if (jobTitle == null || !jobTitle.equals(newJobTitle))
		{
			setPageNumber(m_currentValues_hash);
		}
		
		// Stored after setPageNumber, so a canceled prompt leaves the old title and the next load
		// checks again.
		jobTitle = newJobTitle;
		this.setTitle(jobName+" "+previewCaption);
	}
	
	private void doSignetureChange() 
	{
		// Guards spinner events fired before the bean exists.
		if (impositionPreviewDataBean == null) return;
		// Copies the spinner's value into the bean as the current signature, then refreshes the
		// navigation buttons from it.
		int sigNumber = getControlSignitureNumber();
		impositionPreviewDataBean.setCurrentSigneture(sigNumber);
		setConrtolButtons();
	}
	
	
	
	
	/**
	 * Reloads with the stored job values and template; unlike the two-argument overload, a
	 * canceled prompt is only printed and the dialog stays open.
	 */
	public void jobDataHasChanged()
	{
		try
		{
			createInitialData(m_currentValues_hash, template);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Reloads the preview with the new job data. Closes the view if loading is canceled.
	 * 
	 * @param m_currentValues_hash
	 * @param template - may be null
	 */
	public void jobDataHasChanged(Map m_currentValues_hash, Template template)
	{
		try
		{
			createInitialData(m_currentValues_hash, template);
		}
		catch (LoadCancelException e)
		{
			// A canceled page count prompt closes the dialog, which also clears the shared
			// instance.
			doClose();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Reloads the preview with the new job data.
	 * @param m_currentValues_hash
	 */
	public void jobDataHasChanged(Map m_currentValues_hash)
	{
		// Passes a null template, so createInitialData replaces any stored template with null.
		jobDataHasChanged(m_currentValues_hash, null);
	}
	
	private void setWindowSize()
	{
		setSize(WINDOW_WIDTH, WINDOW_HEIGHT);							
	}
	
	private void setWindowLocation(Container parent)
	{
		Container panel = parent;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Puts the dialog just right of the parent when it fits before the edge gap, else against
		// the right edge. With a 1920-wide screen and a parent at x=100 that is 600 wide,
		// 100+600+535=1235 is less than 1880, so x=700; with x=1300, 2435 does not fit and
		// x=1920-535-40=1345.
		int xLocation = (panel.getLocationOnScreen().x + panel.getWidth()
				+ WINDOW_WIDTH < screenSize.getWidth()-DISTANCE_FROM_EDGE)?panel.getLocationOnScreen().x 
						+ panel.getWidth()
					:(int)screenSize.getWidth()-WINDOW_WIDTH-DISTANCE_FROM_EDGE;
		// Keeps the parent's top edge when the dialog fits vertically, else lifts it. On a
		// 1080-high screen with the parent at y=600, 600+520=1120 is not less than 1040, so
		// y=1080-520-40=520.
		int yLocation = (panel.getLocationOnScreen().y 
						+ WINDOW_HEIGHT < screenSize.getHeight()-DISTANCE_FROM_EDGE)?panel.getLocationOnScreen().y 
																					:(int)screenSize.getHeight()-WINDOW_HEIGHT-DISTANCE_FROM_EDGE;
		setLocation(xLocation,yLocation);		
	}

	private void setSpinner()
	{
		// Starts with range 1 to 1; setPreviewPanelData widens the range to the sheet count on
		// each load.
		signetureSpinner= new CNumericField(1,1);
		signetureSpinner.addPropertyChangeListener(new PropertyChangeListener() 
		{
			public void propertyChange(PropertyChangeEvent evt) 
			{
				// Only changes to the "value" property move the bean to another signature.
				if(evt.getPropertyName().equals("value"))
					doSignetureChange();
			}
		});
		Dimension spinerSize = new Dimension(60, 20);
		signetureSpinner.setPreferredSize(spinerSize);
		signetureSpinner.setMaximumSize(spinerSize);
		signetureSpinner.setMinimumSize(spinerSize);
		navigationAndStatePanel.add(signetureSpinner, 
									new GridBagConstraints(3,0, 1,1, 0,0, GridBagConstraints.CENTER,
															GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0,0));
	}
	
	
	public void doClose()
	{
		dispose();
	}
	
    public void dispose()
    {
    	// Clearing the title and the static instance means the next getInstance builds a fresh
    	// dialog, which asks again for a page count if the job gives none.
    	jobTitle = null;
    	simulateJobView = null;
    	super.dispose();
    }

	/**
	 *  Initialize the GUI
	 */
	private void guiInit(Container parent)
	{
		errorMessage = new JLabel(CAPTION_IMPOSITION_CONFLICT, image, JLabel.LEFT);
		// Closing from the title bar then goes through windowClosing and doClose, so the
		// overridden dispose always runs.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	    addWindowListener(this);
	    // Listening on a parent dialog makes this preview close as well when the parent receives
	    // its windowClosing event.
	    if (parent instanceof JDialog)
	    {
	    	((JDialog)parent).addWindowListener(this);
	    }
		
		// Panels are built before the centre grid below adds them; constructErrorAndConflictPanel
		// needs errorMessage, created above.
		constructConflictPanel();
		constructErrorAndConflictPanel();
		constructButtonsPanel();
		constructNavigationAndStatePanel();
		
		m_jpanel_center.setLayout(new GridBagLayout());
		m_jpanel_center.add(navigationAndStatePanel,
					  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				                             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				                             new Insets(0, 0, 10, 0), 0, 0));
		m_jpanel_center.add(errorAndConflictPanel,
				  new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
			                             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			                             new Insets(0, 0, 0, 0), 0, 0));
		
		JPanel mainPanel = new JPanel(new GridBagLayout());
		
		Insets insets = new Insets(20,20,20,20);
		mainPanel.add(m_jpanel_center,new GridBagConstraints(0,0, 1,1, 1,1, GridBagConstraints.NORTHWEST,
                                                             GridBagConstraints.BOTH,insets, 0,0));
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(mainPanel,"Center");
		getContentPane().add(buttonsPanel, "South");
	}
	
	public void constructButtonsPanel()
	{
		buttonsPanel = new InnerPanel(new Dimension(13000, 42));
	    JPanel fillerPanel = new JPanel();
	    fillerPanel.setOpaque(false);
		sHorizSep2 = new SHorizontalSeparator();
		buttonsPanel.setLayout(new GridBagLayout());
		buttonsPanel.setBackground(CommonDefs.ADD_BACKGROUND);		
		buttonsPanel.add(sHorizSep2,
				   new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0,0));
		buttonsPanel.add(fillerPanel,
				   new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.BOTH, new Insets(10, 0, 10, 0), 0,0));
		// A gridheight of 0 is GridBagConstraints.REMAINDER; the button shares row 1 with the
		// filler and sits right-aligned in column 1.
		buttonsPanel.add(closeButton,
				   new GridBagConstraints(1, 1, 2, 0, 0.0, 0.0, GridBagConstraints.EAST,
                                          GridBagConstraints.NONE, new Insets(10, 0, 10, 8), 0,0));
	}
	
	
	public void constructErrorAndConflictPanel()
	{
		GridBagLayout errrPanelAndInnerPanelLayout = new GridBagLayout();
		// Row 0 (20 pixels) holds the conflict message, row 1 (70 pixels) the size table.
		errrPanelAndInnerPanelLayout.rowHeights = new int[]{20,70};
		errorAndConflictPanel = new InnerPanel(errrPanelAndInnerPanelLayout);
		errorAndConflictPanel.setFixedSize(errorMessage, new Dimension(200, 30));
		errorAndConflictPanel.add(errorMessage,
					  new GridBagConstraints(0, 0, 1, 1, 1, 0,
				                             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				                             new Insets(0, 0, 0, 0), 0, 0));
		errorAndConflictPanel.add(conflictPanel,
				  new GridBagConstraints(0, 1, 1, 1, 0, 0,
			                             GridBagConstraints.CENTER, GridBagConstraints.NONE,
			                             new Insets(0, 0, 0, 0), 0, 0));
		// The bold red font and colour are set after the panel-wide font, so they are not
		// overwritten by it.
		errorAndConflictPanel.setFontForAllControl(CommonDefs.DEFAULT_FONT);
		errorMessage.setForeground(Color.RED);
    	errorMessage.setFont(errorMessage.getFont().deriveFont(Font.BOLD, 11));
		
	}
	
	
	public void constructConflictPanel()
	{
		// Table layout: row 0 holds the height and width headers in columns 1 and 2, row 1 a
		// separator over all three columns, row 2 the sheet sizes and row 3 the required print
		// sizes, each with its caption in column 0.
		GridBagLayout gridBagLayoutConflict = new GridBagLayout();
		conflictPanel.setLayout(gridBagLayoutConflict);
		gridBagLayoutConflict.columnWidths = new int[]{80,80,80};
		// One constraints object is reused for every add; GridBagLayout keeps its own copy at each
		// add, so changing the fields afterwards does not move components already placed.
		GridBagConstraints constrains = new GridBagConstraints();
		constrains.weightx = 0;
		constrains.fill    = GridBagConstraints.NONE;
		constrains.gridx   = 0;
		constrains.gridy   = 2;
		constrains.insets  = new Insets(10, 0, 0, 0);
		constrains.anchor  = GridBagConstraints.EAST;
		conflictPanel.add(m_label_sheet   ,constrains);
		m_label_sheet.setAlignmentX(SwingConstants.RIGHT);
		requestedPrintLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		heightLabel.setHorizontalAlignment(SwingConstants.CENTER);
		widthLabel.setHorizontalAlignment(SwingConstants.CENTER);
		constrains.gridx = 0;
		constrains.gridy = 3;
		constrains.insets  = new Insets(10, 0, 0, 0);
		conflictPanel.add(requestedPrintLabel,constrains);
		
		conflictPanel.add(new SHorizontalSeparator(),
						  new GridBagConstraints(0,1,3,1,0,0,GridBagConstraints.CENTER,
								  				 GridBagConstraints.HORIZONTAL,
								  				 new Insets(10, 0, 0, 0),0,0));
		constrains.insets = new Insets(0, 0, 0, 0);
		constrains.gridx = 1;
		constrains.gridy = 0;
		constrains.anchor = GridBagConstraints.CENTER;
		constrains.gridwidth = 1;
		conflictPanel.add(heightLabel,constrains);
		constrains.insets = new Insets(0, 0, 0, 0);
		constrains.gridx = 2;
		constrains.gridy = 0;
		conflictPanel.add(widthLabel,constrains);
		constrains.insets = new Insets(10, 0, 0, 0);
		constrains.gridx = 1;
		constrains.gridy = 2;
		conflictPanel.add(sheetHeightLabel,constrains);
		constrains.gridx = 1;
		constrains.gridy = 3;
		constrains.insets = new Insets(10, 0, 0, 0);
		conflictPanel.add(printHeightLabel,constrains);
		constrains.insets = new Insets(10, 0, 0, 0);
		constrains.gridx = 2;
		constrains.gridy = 2;
		conflictPanel.add(sheetWidthLabel,constrains);
		constrains.insets = new Insets(10, 0, 0, 0);
		constrains.gridx = 2;
		constrains.gridy = 3;
		conflictPanel.add(printWidthLabel,constrains);
	}	
	
	/**
	 * Columns: 0 a stretching spacer, 1 first, 2 previous, 3 the spinner, 4 next, 5 last, 6 a
	 * stretching filler, 7 front and 8 back; the two stretching cells centre the navigation group
	 * and push the face toggles right.
	 */
	public void constructNavigationAndStatePanel()
	{
		JPanel fillerPanel = new JPanel();
	    fillerPanel.setOpaque(false);
	    Insets insets = new Insets(0, 0, 0, 0);
	    navigationAndStatePanel.setLayout(new GridBagLayout());
		navigationAndStatePanel.add(new JPanel(),
					  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				                             GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				                             insets, 0, 0));
		navigationAndStatePanel.add(moveToFirstButton,
						    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, 
						    					   GridBagConstraints.CENTER, GridBagConstraints.NONE,
						    					   insets,0, 0));
		navigationAndStatePanel.add(movePrevious,
						    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, 
						    					   GridBagConstraints.CENTER, GridBagConstraints.NONE,
						    					   insets,0, 0));
		navigationAndStatePanel.add(moveNext,
						    new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, 
						    					   GridBagConstraints.CENTER, GridBagConstraints.NONE,
						    					   insets,0, 0));
		navigationAndStatePanel.add(moveToLastButton,
				    new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, 
				    					   GridBagConstraints.CENTER, GridBagConstraints.NONE,
				    					   insets,0, 0));
		navigationAndStatePanel.add(fillerPanel,
				  new GridBagConstraints(6, 0, 1, 1, 1.0, 0.0,
			                             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			                             insets, 0, 0));
		navigationAndStatePanel.add(foregroundButton,
				  new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0,
			                             GridBagConstraints.EAST, GridBagConstraints.NONE,
			                             insets, 0, 0));
		navigationAndStatePanel.add(backgroundButton,
				  new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0,
			                             GridBagConstraints.EAST, GridBagConstraints.NONE,
			                             insets, 0, 0));
		// the spinner takes column 3, between the previous and next buttons
		setSpinner();
		// Runs after setSpinner so the spinner gets the default font too.
		navigationAndStatePanel.setFontForAllControl(CommonDefs.DEFAULT_FONT);
	}
	
	/**
	 *  Sets the information of the sheet preview and conflict
	 */
	private void setPreviewPanelData()
	{
			boolean conflict = impositionData.getIsConflict();
			float sheetHeight = (float)impositionData.getSheetHeight();
			float sheetWidth = (float)impositionData.getSheetWidth();
			float requiredSheetHeight = (float)impositionData.getRequiredSheetHeight();
			float requiredSheetWidth = (float)impositionData.getRequiredSheetWidth();			
			int signetureNumber = impositionData.getSheetNumber();

			m_label_sheet.setText(impositionData.getSheetRes());
			requestedPrintLabel.setText(impositionData.getRequestedPrintRes());
			heightLabel.setText(impositionData.getHeightRes());
			widthLabel.setText(impositionData.getWidthRes());
			// When either sheet dimension is zero, both are taken from the job's "PaperHeight" and
			// "PaperWidth" Float values instead.
			if(sheetHeight == 0 || sheetWidth == 0)
			{
				sheetHeight = ((Float)m_currentValues_hash.get("PaperHeight")).floatValue();
				sheetWidth = ((Float)m_currentValues_hash.get("PaperWidth")).floatValue();
			}
			// All four sizes are printed with the job's decimal precision.
			int precision = impositionData.getDecimalPrecision();
			sheetHeightLabel.setText(BUtils.doubleToString((double)sheetHeight, precision));
			sheetWidthLabel.setText(BUtils.doubleToString((double)sheetWidth, precision));
			printHeightLabel.setText(BUtils.doubleToString((double)requiredSheetHeight, precision));
			printWidthLabel.setText(BUtils.doubleToString((double)requiredSheetWidth, precision));
			printHeightLabel.setForeground(conflictNotExistForeground);
			printWidthLabel.setForeground(conflictNotExistForeground);
			// Each required dimension is checked separately; for example, a required height of
			// 20.5 on a sheet 20 high turns only the height label red.
			if(requiredSheetHeight > sheetHeight)
				printHeightLabel.setForeground(conflictExistForeground);
			if(requiredSheetWidth > sheetWidth)
				printWidthLabel.setForeground(conflictExistForeground);
			// With no page count, the spinner is pinned to signature 1.
			if(m_pageNumber == PAGE_NUMBER_ZERO)
			{
				signetureSpinner.setRange(1,1);
			}
			else
			{
				signetureSpinner.setRange(1,signetureNumber);
				Object object = signetureSpinner.getValue();
				if(object instanceof Integer)
				{
					Integer cuVa = (Integer)signetureSpinner.getValue();
					// A value beyond the new sheet count is reset to 1; for example, signature 7
					// shown before a reload to a 5-sheet job becomes 1.
					if(cuVa.intValue() > signetureNumber)
						signetureSpinner.setValue(new Integer(1));
				}
			}
			// The conflict message shows only when ImpositionData reports a conflict, independent
			// of the colouring above.
			if(conflict)
				errorMessage.setVisible(true);
			else
				errorMessage.setVisible(false);
	}
	
	private int createOptionPane() throws LoadCancelException
	{
		// Sets m_pageNumber before checking for cancel; the return value is not used by
		// setPageNumber.
		m_pageNumber   = ImpositionSheetNumberOptionPane.getPageNumber(this);
		if (m_pageNumber == ImpositionSheetNumberOptionPane.CANCEL)
		{
			throw new LoadCancelException();
		}
		return 0;
	}
	
	
	private void setConrtolButtons()
	{
		setConrtolButtons(impositionPreviewDataBean.getCurrentSigneture());
	}
	/**
	 *  Enables or disables the navigation buttons for the given signeture.
	 * @param currentSigneture - the signeture currently shown
	 */
	private void setConrtolButtons(int currentSigneture)
	{
		// Previous and first are enabled above signature 1, next and last below the sheet count.
		// With 5 sheets: at 1 only next and last are enabled, at 5 only previous and first, and
		// with one sheet all four are disabled.
		int sheetCount = impositionData.getSheetNumber();
		movePrevious.setEnabled(currentSigneture>1);
		moveToFirstButton.setEnabled(currentSigneture>1);
		moveNext.setEnabled(currentSigneture < sheetCount);
		moveToLastButton.setEnabled(currentSigneture < sheetCount);
	}
	
	private int getControlSignitureNumber()
	{
		// The spinner value may be an Integer, a Float or a String; a Float or a numeric String is
		// truncated, so "3.0" gives 3. Any other type gives 0.
		Object object = signetureSpinner.getValue();
		if(object instanceof Integer)
		{
			return ((Integer)object).intValue();
		}
		else if(object instanceof Float)
				return ((Float)object).intValue();
			 else if(object instanceof String)
			      	 return (new Float((String)object)).intValue();
		return 0;
	}
	
	private void moveFirst()
	{
		// Buttons are refreshed from the bean's current signature, which doSignetureChange updates
		// from the spinner's value.
		signetureSpinner.setValue(new Integer(1));
		setConrtolButtons();
	}

	private void moveLast()
	{
		// The last signature equals the sheet count, so the buttons are set from that count
		// directly.
		signetureSpinner.setValue(new Integer(impositionData.getSheetNumber()));
		setConrtolButtons(impositionData.getSheetNumber());
	}

	private void moveNext()
	{
		// No bounds check here: the next and previous buttons are disabled at the ends by
		// setConrtolButtons, and the spinner has a range of 1 to the sheet count.
		int nextValue = getControlSignitureNumber() + 1;
		signetureSpinner.setValue(new Integer(nextValue));
		setConrtolButtons(nextValue);
	}

	private void movePrevious()
	{
		int prevValue = getControlSignitureNumber() - 1;
		signetureSpinner.setValue(new Integer(prevValue));
		setConrtolButtons(prevValue);
	}
	
	protected void onComonentResized(ComponentEvent e)
	{
		Component comp = (Component)e.getSource();
		int newWidth  = comp.getWidth();
		int newHeight = comp.getHeight();
		try
		{
			// Clamps the window to at least 535x520; for example, dragging it to 400x600 resizes
			// it to 535x600.
			newHeight = Math.max(newHeight, WINDOW_HEIGHT);
			newWidth  = Math.max(newWidth , WINDOW_WIDTH);
		}
		finally
		{
			comp.setSize(newWidth, newHeight);
			
		}
		
		if(innerPreviewPanel!=null)
		{
			// The preview is rescaled to the new window size once it exists; resize events can
			// arrive before the first load builds it.
			innerPreviewPanel.setScale();
		}
	}
		
	public void componentHidden(ComponentEvent e)
	{
		
	}

	public void componentMoved(ComponentEvent e)
	{
		
	}

	public void componentResized(ComponentEvent e)
	{
		onComonentResized(e);
	}

	public void componentShown(ComponentEvent e)
	{
		
	}

	public void windowActivated(WindowEvent e)
	{
		
	}

	public void windowClosed(WindowEvent e)
	{
		
	}

	public void windowClosing(WindowEvent e)
	{
		doClose();
	}

	public void windowDeactivated(WindowEvent e)
	{
		
	}

	public void windowDeiconified(WindowEvent e)
	{
		
	}

	public void windowIconified(WindowEvent e)
	{
		
	}

	public void windowOpened(WindowEvent e)
	{
		
	}
	
	public ImpositionPreviewDataBean getPreviewDataBean()
	{
		return getImpositionPreviewDataBean();
	}
	
	public ImpositionData getImpostionData()
	{
		// Reads from the bean each time, so it can differ from the impositionData field until
		// updateImpositionPreviewDataBean runs.
		return getImpositionPreviewDataBean().getImpositionData();
	}
	
	class IMPreviewToggleButton extends SToggleButton
	{
		/**
		 * Minimum, preferred and maximum sizes are all set to 22x22 pixels, so GridBagLayout never
		 * stretches or shrinks the button.
		 */
		Dimension size = new Dimension(22,22);
		
		public IMPreviewToggleButton(Action action)
		{
			setAction(action);
			setButtonFixSize();
		}
		
		public IMPreviewToggleButton(Icon icon)
		{
			setIcon(icon);
			setButtonFixSize();
		}
		
		private void setButtonFixSize()
		{
			setMaximumSize(size);
			setPreferredSize(size);
			setMinimumSize(size);
		}
	}
	
	class IMPreviewButton extends CButton
	{
		Dimension size = new Dimension(22,22);
		
		public IMPreviewButton(Action action)
		{
			super();
			setAction(action);
			setButtonFixSize();
		}
		
		private void setButtonFixSize()
		{
			setMaximumSize(size);
			setPreferredSize(size);
			setMinimumSize(size);
		}
	}
	
	class CloseAction extends AbstractAction
	{
		/**
		 * The same "Close" string serves as the button text and its tool tip.
		 */
		private String toolTip = resourceBundle.getString("Close"); 
		public CloseAction()
		{
			super(resourceBundle.getString("Close"));
			putValue(Action.SHORT_DESCRIPTION,toolTip);
		}

		public void actionPerformed(ActionEvent e)
		{
			doClose();
		}
	}

	class ForegroundAction extends AbstractAction
	{
		private ImageIcon icon =  BAAUtils.loadImageIcon(ImpositionCommonDefs.ICONS_PATH+"front.gif");
		private String toolTip = resourceBundle.getString("Foreground"); 
		public ForegroundAction()
		{
			putValue(Action.SHORT_DESCRIPTION,toolTip);
			putValue(Action.SMALL_ICON, icon);
		}

		public void actionPerformed(ActionEvent e)
		{
			// Face 0 is the front; the constructor starts on it too.
			impositionPreviewDataBean.setFlat(0);
		}
	}

	class MoveFirstAction extends AbstractAction
	{
		private ImageIcon icon =  ImpositionCommonDefs.MOVE_FIRST_ICON;
		private String toolTip = resourceBundle.getString("move_first"); 
		public MoveFirstAction()
		{
			putValue(Action.SHORT_DESCRIPTION,toolTip);
			putValue(Action.SMALL_ICON, icon);
		}

		public void actionPerformed(ActionEvent e)
		{
			moveFirst();
		}
	}

	class MoveLastAction extends AbstractAction
	{
		private ImageIcon icon =  ImpositionCommonDefs.MOVE_LAST_ICON;
		private String toolTip = resourceBundle.getString("move_last"); 
		public MoveLastAction()
		{
			putValue(Action.SHORT_DESCRIPTION,toolTip);
			putValue(Action.SMALL_ICON, icon);
		}

		public void actionPerformed(ActionEvent e)
		{
			moveLast();
		}
	}

	class MoveNextAction extends AbstractAction
	{
		private ImageIcon icon =  ImpositionCommonDefs.MOVE_NEXT_ICON;
		private String toolTip = resourceBundle.getString("move_next"); 
		public MoveNextAction()
		{
			putValue(Action.SHORT_DESCRIPTION,toolTip);
			putValue(Action.SMALL_ICON, icon);
		}

		public void actionPerformed(ActionEvent e)
		{
			moveNext();
		}
	}

	class MovePreviousAction extends AbstractAction
	{
		private ImageIcon icon =  ImpositionCommonDefs.MOVE_PREVIOUS;
		private String toolTip = resourceBundle.getString("move_previous"); 
		public MovePreviousAction()
		{
			putValue(Action.SHORT_DESCRIPTION,toolTip);
			putValue(Action.SMALL_ICON, icon);
		}

		public void actionPerformed(ActionEvent e)
		{
			movePrevious();
		}
	}

	
	
	
	class BackgroundAction extends AbstractAction
	{
		private ImageIcon icon =  BAAUtils.loadImageIcon(ImpositionCommonDefs.ICONS_PATH+"back.gif");
		private String toolTip = resourceBundle.getString("Background"); 
		public BackgroundAction()
		{
			putValue(Action.SHORT_DESCRIPTION,toolTip);
			putValue(Action.SMALL_ICON, icon);
		}

		public void actionPerformed(ActionEvent e)
		{
			// Face 1 is the back; its button is enabled only for duplex jobs.
			impositionPreviewDataBean.setFlat(1);
		}
	}
	
	class ZoomInAction extends AbstractAction
	{
		private ImageIcon icon =  BAAUtils.loadImageIcon(ImpositionCommonDefs.ICONS_PATH+"fit.gif");
		public ZoomInAction()
		{
			putValue(Action.SHORT_DESCRIPTION,resourceBundle.getString("Zoom_in"));
			putValue(Action.SMALL_ICON, icon);
		}

		public void actionPerformed(ActionEvent e)
		{
			
		}
	}
	
	class ZoomOutAction extends AbstractAction
	{
		private ImageIcon icon =  BAAUtils.loadImageIcon(ImpositionCommonDefs.ICONS_PATH+"1-1.gif");
		public ZoomOutAction()
		{
			putValue(Action.SHORT_DESCRIPTION,resourceBundle.getString("Zoom_out"));
			putValue(Action.SMALL_ICON, icon);
		}

		public void actionPerformed(ActionEvent e)
		{
			// Multiplies the bean's zoom factor by 1.1 each time, so 1.0 becomes 1.1 and then
			// 1.21; the button for this action is hidden.
			double zoomFactor = impositionPreviewDataBean.getZoomFactor();
			zoomFactor *= 1.1;
			impositionPreviewDataBean.setZoomFactor(zoomFactor);
		}
	}
	
	class TumbnailAction extends AbstractAction
	{
		private ImageIcon icon =  BAAUtils.loadImageIcon(ImpositionCommonDefs.ICONS_PATH+"view_image.gif");
		public TumbnailAction()
		{
			putValue(Action.SHORT_DESCRIPTION,resourceBundle.getString("Thumbnail_view"));
			putValue(Action.SMALL_ICON, icon);
		}

		public void actionPerformed(ActionEvent e)
		{
			
		}
	}
	
	class ShowGridAction extends AbstractAction
	{
		private ImageIcon icon =  BAAUtils.loadImageIcon(ImpositionCommonDefs.ICONS_PATH+"view_frame.gif");
		public ShowGridAction()
		{
			putValue(Action.SHORT_DESCRIPTION,resourceBundle.getString("Layout_view"));
			putValue(Action.SMALL_ICON, icon);
		}

		public void actionPerformed(ActionEvent e)
		{
			
		}
	}




    /**
     * Thrown when the user cancels the page count prompt; each getInstance overload catches it and
     * returns null, and the two-argument jobDataHasChanged closes the dialog.
     */
    class LoadCancelException extends Exception
    {
        public LoadCancelException() {
            super(MESSAGE_LOAD_FAIL);
        }
    }


}
