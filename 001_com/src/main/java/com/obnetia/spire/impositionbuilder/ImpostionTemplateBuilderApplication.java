package com.obnetia.spire.impositionbuilder;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.pos.imposition.common.application.ImpositionTemplateBuilderMainApplication;
import com.obnetia.pos.imposition.common.util.ImpositionUIIDsDefs;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.impositionbuilder.panels.TemplateLayoutPanel;
import com.obnetia.spire.impositionbuilder.panels.TemplateSelectionPanel;
import com.obnetia.spire.impositionbuilder.panels.TemplateTabPanel;
import com.obnetia.spire.impositionbuilder.util.CommonDefs;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * This Class is used to simulate the Imposition TemplateBuilder main
 * application frame.
 */

public class ImpostionTemplateBuilderApplication extends JDialog implements ImpositionFinalsInterface,
		WindowListener, PropertyChangeListener, ComponentListener {

	// Main Panels.
	private TemplateSelectionPanel	templateSelectionPanel;

	private TemplateLayoutPanel		templateLayoutPanel;

	private TemplateTabPanel		templateTabPanel;

	private SaveButtonStatusThread	saveButtonStatusThread;

	// To provide a Singleton Instance.
	private static ImpostionTemplateBuilderApplication	impostionTemplateBuilderApplication	= null;

	// contains the main application panel
	private Container								container		= null;

	// Data bean of the screen
	private TBScreenDataBean						tbScreenDataBean;

	// to indicate that there is no action
	public static final int							DO_CLOSE		= 0;

	// to indicate that there is action
	public static final int							CANCEL_CLOSE	= 1;

	// button in the save
	private BRoundButton							saveButton;

	// button to close
	private BRoundButton							cancelButton;

	// screen dimension
	private Dimension								previousSize;

	// panel for the buttons
	private JPanel									buttonsPanel;

	// thread to initialize data
	private Thread									initDataThread;

	// layout characteristics
	Insets											insetsLeft		= new Insets(16, 16, 16, 20);

	Insets											insetsMiddle	= new Insets(16, 0, 16, 20);

	Insets											insetsRight		= new Insets(16, 0, 16, 16);

	/**
	 * Constructs the <code>ImpostionTemplateBuilderApplication</code> instance
	 */
	private ImpostionTemplateBuilderApplication() {
		// the main application is initialized before its frame owner is taken
		super(ImpositionTemplateBuilderMainApplication.getInstance().getFrameOwner());
		try {
			getOwner().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			setName(ImpositionUIIDsDefs.impositionTemplateBuilderDlg.getID());
			tbScreenDataBean = TBScreenDataBean.getInstance();
			previousSize = TemplateBuilderFrameDimension;
			saveButton = new BRoundButton(new SaveAction());
			cancelButton = new BRoundButton(new CloseAction());
			setFocusCycleRoot(true);
			init();
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			// loading the data in another thread
			initDataThread = new Thread(new InitDataRunnable(this));
			initDataThread.start();
			// Save starts disabled and is only enabled later, either by the status thread or by a
			// change to the template bean.
			saveButton.setEnabled(false);
			// Only changes to the "templateDataBean" property reach propertyChange from the screen
			// bean. Any other property of that bean is ignored.
			tbScreenDataBean.addPropertyChangeListener("templateDataBean",this);
		} finally {
			// Runs in finally so that the owner's wait cursor is reset even when building the
			// dialog throws.
			getOwner().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see javax.swing.JDialog#isModal()
	 */
	public boolean isModal() {
		return true;
	}

	/**
	 * Starts the Save Thread
	 */
	protected void startSaveThread() {
		saveButtonStatusThread = new SaveButtonStatusThread();
		saveButtonStatusThread.start();
	}

	/**
	 * This inner class performs initialization of data during runtime
	 */
	class InitDataRunnable implements java.lang.Runnable {
		ImpostionTemplateBuilderApplication	adapter	= null;

		/**
		 * Creates InitData Runnable instance
		 *
		 * @param adapter
		 *            ImpostionTemplateBuilderApplication
		 */
		public InitDataRunnable(ImpostionTemplateBuilderApplication adapter) {
			this.adapter = adapter;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			// The dialog is disabled while the panels load, so the user cannot act on half-loaded
			// data. If initData throws, the dialog stays disabled.
			adapter.setEnabled(false);
			templateSelectionPanel.initData();
			templateLayoutPanel.initData();
			adapter.setEnabled(true);
		}
	}

	/**
	 * Creates ImpostionTemplateBuilderApplication instance
	 *
	 * @return ImpostionTemplateBuilderApplication
	 */
	public static ImpostionTemplateBuilderApplication getInstance() {
		// Lazy singleton with no synchronization. Two threads calling this at the same time for
		// the first time could each build a dialog.
		if (impostionTemplateBuilderApplication == null) {
			impostionTemplateBuilderApplication = new ImpostionTemplateBuilderApplication();
		}
		return impostionTemplateBuilderApplication;
	}

	/**
	 * Sets the Cursor
	 *
	 * @param cursor
	 *            Cursor
	 */
	private void setCursorPrivate(Cursor cursor) {
		if (buttonsPanel != null) {
			buttonsPanel.setCursor(cursor);
		}
		templateSelectionPanel.setCursor(cursor);
		templateLayoutPanel.setCursor(cursor);
		templateTabPanel.setCursor(cursor);
	}

	/**
	 * provides the functionality to set the Cursor
	 *
	 * @param cursor
	 *            Cursor
	 */
	public void setCursor(Cursor cursor) {
		setCursorPrivate(cursor);
	}

	/**
	 * The method that is called for the show
	 */
	public void show() {
		// Each call to show refreshes the template list and starts a new save status thread before
		// the modal dialog opens. super.show blocks until the dialog closes.
		TBScreenDataBean.getInstance().setTemplateList(true);
		templateSelectionPanel.refreshModels();
		startSaveThread();

		super.show();
	}

	/**
	 * Centers the Screen
	 */
	protected void centerScreen() {
		Dimension size = getToolkit().getScreenSize();
		// Centers the dialog on the screen. For example, a 1920 wide screen and an 800 wide dialog
		// give (1920 - 800) / 2 = 560.
		int topX = (int) ((size.getWidth() - getWidth()) / 2);
		int topY = (int) ((size.getHeight() - getHeight()) / 2);
		setLocation(topX, topY);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		TemplateDataBean templateDataBean = null;
		if (evt.getSource() instanceof TBScreenDataBean) {
			Object object = evt.getNewValue();
			// A null template means nothing is selected, so there is nothing to save.
			if (object == null) {
				saveButton.setEnabled(false);
				return;

			}
			if (!(object instanceof TemplateDataBean)) {
				return;
			}
			templateDataBean = (TemplateDataBean) object;
			// The dialog also listens to the selected template bean itself, so edits to that
			// template reach the branch below.
			templateDataBean.addPropertyChangeListener(this);
		} else if (evt.getSource() instanceof TemplateDataBean) {
			templateDataBean = (TemplateDataBean) evt.getSource();
			// A Thread can only be started once, so a status thread that has finished is replaced by
			// a new one; while the dialog is hidden, show starts it.
			if (isShowing() && !(saveButtonStatusThread.isAlive())) {
				startSaveThread();
			}
		}
	}

	/**
	 * Thread that periodically updates the save button availability
	 */
	class SaveButtonStatusThread extends Thread {
		/**
		 * run method override to set the save button avilability
		 */
		public void run() {
			while (!(isInterrupted())) {
				try {
					// Polls every 250 ms. An interrupt during the sleep ends the thread, and
					// doClose relies on this.
					sleep(250);
				} catch (InterruptedException interruptedException) {
					return;
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				// Save availability is only updated once the initial data load has finished.
				if (initDataThread != null && !(initDataThread.isAlive())) {
					TemplateDataBean templateDataBean = tbScreenDataBean.getTemplateDataBean();
					setSaveButtonAvialbility(templateDataBean);
				}
			}
		}
	}

	/**
	 * sets save button availability
	 *
	 * @param templateDataBean
	 *            TemplateDataBean
	 */
	public void setSaveButtonAvialbility(TemplateDataBean templateDataBean) {
		boolean enabled = false;
		if (templateDataBean == null) {
			enabled = false;
		} else {
			// Save is enabled when the template has unsaved changes or when it is new.
			enabled = templateDataBean.getHasChanged() || templateDataBean.getBeanStatus() == TemplateDataBean.STATUS_NEW;
		}
		saveButton.setEnabled(enabled);
	}

	/**
	 * Initializes the JPanel
	 */
	private void init() {
		JPanel mainPanel = new JPanel();
		LayoutManager layoutManager = new GridBagLayout();
		mainPanel.setLayout(layoutManager);
		templateSelectionPanel = new TemplateSelectionPanel(tbScreenDataBean);
		templateLayoutPanel = new TemplateLayoutPanel(tbScreenDataBean);
		templateTabPanel = new TemplateTabPanel(tbScreenDataBean);
		// Three columns in a single row. Only the middle layout panel takes the extra width, while
		// the side panels grow vertically only.
		mainPanel.add(templateSelectionPanel, new GridBagConstraints(0,
				0, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL,
				insetsLeft, 0, 0));
		mainPanel.add(templateLayoutPanel, new GridBagConstraints(1, 0, 1, 1, 1, 1,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insetsMiddle, 0, 0));
		mainPanel.add(templateTabPanel, new GridBagConstraints(2, 0, 1, 1, 0, 1,
				GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, insetsRight, 0, 0));
		container = getContentPane();
		container.setLayout(new BorderLayout());
		container.add(mainPanel, BorderLayout.CENTER);
		buttonsPanel = createApplicationButtonsPanel();
		container.add(buttonsPanel, BorderLayout.SOUTH);
		// The template builder frame dimension is both the starting size and the minimum size that
		// componentResized enforces.
		mainPanel.setMinimumSize(TemplateBuilderFrameDimension);
		setSize(TemplateBuilderFrameDimension);
		setResizable(true);
		setTitle(IMPOSITION_TITLE);
		addComponentListener(this);
		addWindowListener(this);
	}

	/**
	 * Creates the Application button panel
	 *
	 * @return applicationButtonsPanel JPanel
	 */
	protected JPanel createApplicationButtonsPanel() {
		JPanel applicationButtonsPanel = new JPanel();
		JPanel dummyPanel = new JPanel();
		applicationButtonsPanel.setMinimumSize(new Dimension(890, 40));
		applicationButtonsPanel.setPreferredSize(new Dimension(890, 40));
		LayoutManager layoutManager = new GridBagLayout();
		applicationButtonsPanel.setLayout(layoutManager);
		SHorizontalSeparator separator = new SHorizontalSeparator();
		dummyPanel.setBackground(CommonDefs.ADD_BACKGROUND);
		// The separator spans all three columns in row 0. In row 1 the filler panel takes all the
		// extra width, which pushes Save and Close to the right.
		applicationButtonsPanel.add(separator, new GridBagConstraints(0, 0, 3, 1, 1d, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		applicationButtonsPanel.add(dummyPanel, new GridBagConstraints(0, 1, 1, 1, 1d, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		applicationButtonsPanel.add(saveButton, new GridBagConstraints(1, 1, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 10, 8), 0, 0));
		applicationButtonsPanel.add(cancelButton, new GridBagConstraints(2, 1,
				1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 10, 12), 0, 0));
		applicationButtonsPanel.setBackground(CommonDefs.ADD_BACKGROUND);

		return applicationButtonsPanel;
	}

	/*
	 * Provides the actual command for the save event
	 */
	public void doSave() {
		templateSelectionPanel.doSave();
	}

	/*
	 * Provides the actual command for the Close event
	 */
	public synchronized void doClose() {
		// The selection panel decides whether the dialog may close. Anything other than DO_CLOSE
		// keeps the dialog open.
		int status = templateSelectionPanel.doClose();
		if (status == DO_CLOSE) {
			// Clearing the template fires a null property change, which disables Save. The status
			// thread is then interrupted before the dialog is disposed.
			tbScreenDataBean.setTemplateDataBean(null);
			saveButtonStatusThread.interrupt();
			dispose();
		}
	}

	/*
	 * Inner Class that implements the Save Action
	 */
	class SaveAction extends AbstractAction {
		public SaveAction() {
			super(CAPTION_SAVE);
		}

		public void actionPerformed(ActionEvent evt) {
			doSave();
		}
	}

	/*
	 * Inner Class that implements the Close Action
	 */
	class CloseAction extends AbstractAction {
		public CloseAction() {
			super(CAPTION_CLOSE);
		}

		public void actionPerformed(ActionEvent e) {
			doClose();
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	/*
	 * The respective method is called when item state changes is done
	 */
	public void itemStateChanged(ItemEvent itemEvent) {
	}

	/*
	 * The respective method is called when windows activation is done
	 */
	public void windowActivated(WindowEvent windowEvent) {
	}

	/*
	 * The respective method is called when windows closed is done
	 */
	public void windowClosed(WindowEvent windowEvent) {
	}

	/*
	 * The respective method is called when windows closing is done
	 */
	public void windowClosing(WindowEvent windowEvent) {
		// The default close operation is DO_NOTHING_ON_CLOSE, so closing the window goes through
		// the same check as the Close button.
		doClose();
	}

	/*
	 * The respective method is called when window deactivation is done
	 */
	public void windowDeactivated(WindowEvent windowEvent) {
	}

	/*
	 * The respective method is called when windows is deiconifed
	 */
	public void windowDeiconified(WindowEvent windowEvent) {
	}

	/*
	 * The respective method is called when windows is iconified
	 */
	public void windowIconified(WindowEvent windowEvent) {
	}

	/*
	 * The respective method is called when windows is opened
	 */
	public void windowOpened(WindowEvent windowEvent) {
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.awt.event.ComponentListener#componentHidden(java.awt.event.ComponentEvent)
	 */
	/*
	 * The respective method is called when components gets hidden
	 */
	public void componentHidden(ComponentEvent componentEvent) {
	}

	/*
	 * The respective method is called when components moved
	 */
	public void componentMoved(ComponentEvent componentEvent) {
	}

	/*
	 * The respective method is called when components get resized
	 */
	public void componentResized(ComponentEvent componentEvent) {
		Component component = (Component) componentEvent.getSource();
		Dimension dimension = component.getSize();
		int newWidth = component.getWidth();
		int newHeight = component.getHeight();
		try {
			// When only one dimension changes, the change is applied to the other one as well, so
			// width and height grow or shrink by the same amount. For example, with a previous
			// size of 900x600 and a new size of 900x650, the width becomes 900 + 50 = 950. When
			// both dimensions change, the change in height drives the width.
			if (component.getWidth() == previousSize.width) {
				newWidth = component.getWidth() + (newHeight - previousSize.height);
			} else if (component.getHeight() == previousSize.height) {
				newHeight = component.getHeight() + (newWidth - previousSize.width);
			} else {
				newWidth = component.getWidth() + (newHeight - previousSize.height);
			}
			// The size is clamped so it never falls below the template builder frame dimension.
			newHeight = (int) Math.max(newHeight, TemplateBuilderFrameDimension.getHeight());
			newWidth = (int) Math.max(newWidth, TemplateBuilderFrameDimension.getWidth());
		} finally {
			// Runs in finally, so previousSize always records the size that was actually applied,
			// even if the calculation above throws.
			component.setSize(newWidth, newHeight);
			previousSize = component.getSize();
		}
	}

	/*
	 * The respective method is called when a component is shown.
	 */
	public void componentShown(ComponentEvent componentEvent) {
		repaint();
	}

	/**
	 * This is my keyboard focus manager
	 */
	class ImpostionBuilderKeyboardFocusManager extends FocusTraversalPolicy {
		/*
		 * (non-Javadoc)
		 *
		 * @see java.awt.FocusTraversalPolicy#getComponentAfter(java.awt.Container, java.awt.Component)
		 */
		public Component getComponentAfter(Container container, Component component) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.awt.FocusTraversalPolicy#getComponentBefore(java.awt.Container, java.awt.Component)
		 */
		public Component getComponentBefore(Container container, Component component) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.awt.FocusTraversalPolicy#getDefaultComponent(java.awt.Container)
		 */
		public Component getDefaultComponent(Container container) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.awt.FocusTraversalPolicy#getFirstComponent(java.awt.Container)
		 */
		public Component getFirstComponent(Container container) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.awt.FocusTraversalPolicy#getLastComponent(java.awt.Container)
		 */
		public Component getLastComponent(Container container) {
			// This equals check has an empty body, and the method always returns null.
			if (ImpostionTemplateBuilderApplication.this.container.equals(templateSelectionPanel)) {
			}
			return null;
		}
	};
	/**
	 * Main method
	 *
	 * @param agrs
	 */
	public static void main(String agrs[]) {
		try {
			SUI.setUI();
		} catch (Exception e) {
			e.printStackTrace();
		}

		new ApplicationLoader();
		// The standalone launch loads the resource update files before the dialog is first built.
		// If a document bean is missing, its updates are skipped.
		ResourceDocBean docBean = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");
		if (docBean != null) {
			String resource = "XML\\Resources\\Update\\Paper_Sets-Resources.Update.xml";
			docBean.updateFromFile(resource);
			resource = "XML\\Resources\\Update\\Paper_Size-Resources.Update.xml";
			docBean.updateFromFile(resource);
			resource = "XML\\Resources\\Update\\XY_DimensionsList-Resources.Update.xml";
			docBean.updateFromFile(resource);
			resource = "XML\\Resources\\Update\\Trim_Sizes-Resources.Update.xml";
			docBean.updateFromFile(resource);
		}
		ConfigurationDocBean configurationDocBean = (ConfigurationDocBean) DocManager.GetDocBean("CONFIGURATION");
		if (configurationDocBean != null) {
			configurationDocBean.updateFromFile("XML\\Configuration\\Update\\GetConfiguration.xml");
		}
		Preferences.getInstance();
		QueueDocBean queueDocBean = QueueDocBean.getInstance();
		if (queueDocBean != null) {
			String resource = "XML\\Resources\\Update\\Queue.update.xml";
			queueDocBean.updateFromFile(resource);
		}
		// Building the instance here needs the main application's frame owner, because the dialog
		// takes that owner in its constructor.
		getInstance().show();
	}
}
