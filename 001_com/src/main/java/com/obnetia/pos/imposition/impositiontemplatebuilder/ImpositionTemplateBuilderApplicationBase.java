/*
 * Builds the modal dialog for editing imposition templates and leaves it to subclasses to create
 * the panels and buttons in init(). The constructor runs init(), then loads the selection and
 * layout panel data on a background thread. It also listens to the shared TBScreenDataBean for the
 * current template. Every 250 ms, once that loading has ended, a polling thread enables the save
 * button only if the current template is new or changed. Save and close requests, including the
 * window close box, go to the selection panel, which decides whether the dialog may be disposed.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder;

import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.panels.TemplateLayoutPanelBase;
import com.obnetia.pos.imposition.impositiontemplatebuilder.panels.TemplateSelectionPanelBase;
import com.obnetia.pos.imposition.impositiontemplatebuilder.panels.TemplateTabPanelExtend;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

abstract public class ImpositionTemplateBuilderApplicationBase extends JDialog implements ImpositionFinalsInterface,
		WindowListener, PropertyChangeListener, ComponentListener {

	protected TemplateSelectionPanelBase templateSelectionPanel;

	protected TemplateLayoutPanelBase templateLayoutPanel;

	protected TemplateTabPanelExtend templateTabPanel;

	/**
	 * show() replaces this with a fresh thread each time, while propertyChange starts the instance
	 * held here only if it has not been started yet.
	 */
	private SaveButtonStatusThread saveButtonStatusThread = new SaveButtonStatusThread();

	protected Container container = null;

	protected TBScreenDataBean tbScreenDataBean = TBScreenDataBean.getInstance();

	/**
	 * Compared against the status returned by the selection panel's doClose; only this value lets
	 * the dialog dispose itself.
	 */
	public static final int DO_CLOSE = 0;

	public static final int CANCEL_CLOSE = 1;

	protected JButton saveButton;

	protected JButton cancelButton;

	/**
	 * The last size applied by componentResized, used to tell which dimension the user dragged; it
	 * starts at the builder frame dimension.
	 */
	private Dimension previousSize = TemplateBuilderFrameDimension;

	protected JPanel buttonsPanel;
	/**
	 * This variable stores the reference of the Thread which initializes the
	 * data of the selection and layout panels
	 */
	private Thread initDataThread;

	public static boolean TEST_MODE = false;

	/**
	 * init() must create the three panels and saveButton, because the data thread and the lines
	 * after it use them at once. The finally block restores the owner's cursor even if init
	 * throws.
	 */
	protected ImpositionTemplateBuilderApplicationBase(JFrame owner) {
		super(owner);
		try {

			this.getOwner().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			this.setFocusCycleRoot(true);
			this.init();

			this.addWindowListener(this);
			this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

			// Panel data loads off the calling thread so construction does not wait for it; the
			// save poller stays idle until this thread has ended.
			this.initDataThread = new Thread(new InitDataRunnable());
			this.initDataThread.start();
			// First saveButton enabled should be false
			this.saveButton.setEnabled(false);
			// Only changes to the "templateDataBean" property of the shared bean reach
			// propertyChange through this registration.
			this.tbScreenDataBean.addPropertyChangeListener("templateDataBean", this);
		} finally {
			this.getOwner().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	public boolean isModal() {
		return true;
	}

	protected void startSaveThread() {
		this.saveButtonStatusThread = new SaveButtonStatusThread();
		this.saveButtonStatusThread.start();
	}

	class InitDataRunnable implements Runnable {
		public InitDataRunnable() {
		}

		public void run() {

			ImpositionTemplateBuilderApplicationBase.this.templateSelectionPanel.initData();
			ImpositionTemplateBuilderApplicationBase.this.templateLayoutPanel.initData();
		}

	}

	/**
	 * Passes the cursor to the child panels instead of the dialog itself; buttonsPanel is skipped
	 * while null, but the three template panels must already exist.
	 */
	private void setCursorPrivate(Cursor cursor) {
		if (this.buttonsPanel != null) {
			this.buttonsPanel.setCursor(cursor);
		}
		this.templateSelectionPanel.setCursor(cursor);

		this.templateLayoutPanel.setCursor(cursor);

		this.templateTabPanel.setCursor(cursor);

	}

	public void setCursor(Cursor cursor) {
		this.setCursorPrivate(cursor);

	}

	public void show() {
		TBScreenDataBean tbScreenDataBean = this.tbScreenDataBean;
		// When Template Builder Screen is shown the Template Selection
		// combo-box in Selection Panel has to be re-populated
		TBScreenDataBean.getInstance().setTemplateList(true);
		this.templateSelectionPanel.refreshModels();
		// A new poller is started on each show, so save availability is tracked while the dialog
		// is visible.
		this.startSaveThread();
		super.show();
	}

	/**
	 * Worked example: on a 1920x1080 screen, an 800x600 dialog is placed at (560, 240); the
	 * dialog's size must be set before this call.
	 */
	protected void centerScreen() {
		Dimension size = this.getToolkit().getScreenSize();
		int topX = (int) ((size.getWidth() - (double) this.getWidth()) / 2d);
		int topY = (int) ((size.getHeight() - (double) this.getHeight()) / 2d);
		this.setLocation(topX, topY);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		TemplateDataBean templateDataBean = null;
		// A shared-bean event carries the newly selected template: null disables save, and values
		// that are not a TemplateDataBean are ignored.
		if (evt.getSource() instanceof TBScreenDataBean) {
			Object object = evt.getNewValue();
			if (object == null) {
				this.saveButton.setEnabled(false);
				return;
			}

			if (((object instanceof TemplateDataBean) == false)) {
				return;
			}
			templateDataBean = (TemplateDataBean) object;
			// After this registration, the template's own change events come back here through the
			// second branch.
			templateDataBean.addPropertyChangeListener(this);
		} else if (evt.getSource() instanceof TemplateDataBean) {
			templateDataBean = (TemplateDataBean) evt.getSource();
			// The state check matters because calling start on a thread that has already started
			// throws IllegalThreadStateException.
			if (this.saveButtonStatusThread.getState() == Thread.State.NEW)
				this.saveButtonStatusThread.start();
		}
	}

	class SaveButtonStatusThread extends Thread {
		public void run() {
			// Runs until interrupted; an interrupt during sleep ends it through the return below,
			// which is how doClose stops it.
			while (!isInterrupted()) {
				try {
					sleep(250);
				} catch (InterruptedException e) {
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Save availability is evaluated only after initDataThread has finished loading
				// panel data.
				if ((ImpositionTemplateBuilderApplicationBase.this.initDataThread != null)
						&& (!ImpositionTemplateBuilderApplicationBase.this.initDataThread.isAlive())) {
					TemplateDataBean templateDataBean = ImpositionTemplateBuilderApplicationBase.this.tbScreenDataBean
							.getTemplateDataBean();
					ImpositionTemplateBuilderApplicationBase.this.setSaveButtonAvialbility(templateDataBean);
				}
			}
		}
	}

	/**
	 * Save Button is enabled if the template has changed or is in new mode
	 * 
	 * @param templateDataBean
	 */
	public void setSaveButtonAvialbility(TemplateDataBean templateDataBean) {

		boolean enabled = false;
		// With no current template, for example after the shared property was cleared, save stays
		// disabled.
		if (templateDataBean == null) {
			enabled = false;
		} // end of if (templateDataBean == null)
		else {
			// A new template can always be saved.
			enabled = templateDataBean.getHasChanged() || templateDataBean.getBeanStatus() == TemplateDataBean.STATUS_NEW;
		} // end of else of if (templateDataBean == null)
		this.saveButton.setEnabled(enabled);
	}

	abstract protected void init();

	public void doSave() {
		this.templateSelectionPanel.doSave();
	}

	/**
	 * If the selection panel returns anything other than DO_CLOSE, the dialog stays open and the
	 * poller keeps running.
	 */
	public void doClose() {
		int status = this.templateSelectionPanel.doClose();
		if (status == DO_CLOSE) {
			this.saveButtonStatusThread.interrupt();
			this.dispose();
		}
	}

	protected class SaveAction extends AbstractAction {
		public SaveAction() {
			super(CAPTION_SAVE);
		}

		public void actionPerformed(ActionEvent e) {
			ImpositionTemplateBuilderApplicationBase.this.doSave();
		}

	}

	protected class CloseAction extends AbstractAction {
		public CloseAction() {
			super(CAPTION_CLOSE);
		}

		public void actionPerformed(ActionEvent e) {
			ImpositionTemplateBuilderApplicationBase.this.doClose();
		}

	}

	public void itemStateChanged(ItemEvent e) {
	}

	public static void main(String[] arg) {
	}

	public void windowActivated(WindowEvent e) {

	}

	public void windowClosed(WindowEvent e) {

	}

	/**
	 * The default close operation is DO_NOTHING_ON_CLOSE, so the close box closes the window only
	 * through doClose's check.
	 */
	public void windowClosing(WindowEvent e) {
		this.doClose();
	}

	public void windowDeactivated(WindowEvent e) {

	}

	public void windowDeiconified(WindowEvent e) {

	}

	public void windowIconified(WindowEvent e) {

	}

	public void windowOpened(WindowEvent e) {

	}

	public void componentHidden(ComponentEvent e) {

	}

	public void componentMoved(ComponentEvent e) {

	}

	/**
	 * Mirrors a drag on one side by the same pixel change on the other. For example, with
	 * previousSize 800x600 and a drag to 800x650, the width is unchanged, so newWidth becomes
	 * 800+50=850. When both sides change, only the width is recomputed from the height change.
	 * Both results are then raised to at least TemplateBuilderFrameDimension.
	 */
	public void componentResized(ComponentEvent e) {
		Component comp = (Component) e.getSource();
		comp.getSize();
		int newWidth = comp.getWidth(), newHeight = comp.getHeight();
		try {
			if (comp.getWidth() == this.previousSize.width) { // comp width is
				// not
				// changed
				newWidth = comp.getWidth() + (comp.getHeight() - this.previousSize.height);
			} else if (comp.getHeight() == this.previousSize.height) {
				// comp height is not changed
				newHeight = comp.getHeight() + (comp.getWidth() - this.previousSize.width);
			} else {
				newWidth = comp.getWidth() + (comp.getHeight() - this.previousSize.height);
			}
			newHeight = (int) Math.max(newHeight, ImpositionFinalsInterface.TemplateBuilderFrameDimension.getHeight());
			newWidth = (int) Math.max(newWidth, ImpositionFinalsInterface.TemplateBuilderFrameDimension.getWidth());

		}// end of try
		finally {
			// Runs even if the adjustment throws, so previousSize always holds the size that was
			// actually set.
			comp.setSize(newWidth, newHeight);
			this.previousSize = comp.getSize();
		}
	}

	public void componentShown(ComponentEvent e) {
		this.repaint();
	}

	class ImpostionBuilderKeyboardFocusManager extends FocusTraversalPolicy {
		public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
			return null;
		}

		public Component getDefaultComponent(Container focusCycleRoot) {
			return null;
		}

		public Component getFirstComponent(Container focusCycleRoot) {
			return null;
		}

		public Component getLastComponent(Container focusCycleRoot) {
			if (ImpositionTemplateBuilderApplicationBase.this.container
					.equals(ImpositionTemplateBuilderApplicationBase.this.templateSelectionPanel)) {

			}
			return null;
		}

		public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
			return null;
		}
	}

}
