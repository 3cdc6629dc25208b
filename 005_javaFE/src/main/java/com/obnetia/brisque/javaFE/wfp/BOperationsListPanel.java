package com.obnetia.brisque.javaFE.wfp;

import com.obnetia.brisque.common.dnd.BDnD;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.common.util.BrisquePreferences;
import com.obnetia.brisque.common.util.FilesValidationAdapter;
import com.obnetia.brisque.javaFE.appclient.Operation;
import com.obnetia.brisque.javaFE.appclient.Operations;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceControl;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

/**
 * This class represents the Operations tab in which the List of operations are
 * Displayed. It provides support for some DND to work.
 */
final class BOperationsListPanel extends BWorkflowPanel {
	private BWorkflowTooltipList list = null;

	/**
	 * After this, list is null until the main component is built again.
	 */
	protected void close() {
		// Release all workflow items.
		defaults_initialized = false;
		fire_event = false;

		if (list != null)
			list.removeAll();

		list = null;
		super.close();
	}

	/**
	 * Creates a new BOperationsListPanel.
	 */
	public BOperationsListPanel(BWorkflowPalette palette)
			throws IllegalArgumentException {
		super(palette);
		init();
	}

	/**
	 * @see BWorkflowPanel#acceptDragAndDrop
	 */
	public int acceptDragAndDrop(Component source, Component target, int x, int y) {
		// While the mouse is pressed without a completed click, lockedForOSXDnDBug is set and
		// every drop is refused.
		palette.getBCenter().setDnDCursors(0, 2);

		if (lockedForOSXDnDBug)
			return DnDConstants.ACTION_NONE;

		BWorkflowItem item = getItemForLocation(x, y);

		if (item != null && item.isOperation() && item.isEnabled()) {
			determineDropSource(source, target);

			if (isExternalDropValid() && isLegalDrop(item))
				return DnDConstants.ACTION_MOVE;
		}

		return DnDConstants.ACTION_NONE;
	}

	/**
	 * Returns the Item at specified x,y location on the canvas, or null if no
	 * item is found.
	 */
	BWorkflowItem getItemForLocation(int x, int y) {
		int index = list.locationToIndex(new Point(x, y));

		if (index == -1)
			return null;

		list.setSelectedIndex(index);

		return (BWorkflowItem) list.getSelectedValue();
	}

	/**
	 * @see #acceptDragAndDrop
	 */
	public void dragAndDrop(Component source, Component target, int x, int y,
			int dropAction) {
		if (target instanceof JList)
			drop(getItemForLocation(x, y), dropAction == DnDConstants.ACTION_COPY);
	}

	/**
	 * Returns the operations resource control.
	 */
	BWorkflowResourceControl getWorkflowResourceControl() {
		if (rc == null)
			rc = BWorkflowResourceManager.getWorkflowRC(getBCenter(),
					"Operations");

		return rc;
	}

	/**
	 * This method is called to see if the Drop is legal, and returns
	 * true if it can be dropped, false otherwise.
	 */
	boolean isLegalDrop(BWorkflowItem item) {
		if (item == null || !item.isEnabled())
			return false;

		if (isExternalDropValid()) {
			Object[] sourceDnDData = palette.getDragSourceDnDData();

			if (sourceDnDData == null)
				return false;

			// Validate the jobs at intervals as the DnD might not be over the
			// item returned as default.
			if (lastCheckedItem != item || lastDndData != sourceDnDData) {
				lastCheckedItem = item;

				// DnDData changed.. force fresh data generation.
				if (lastDndData != sourceDnDData) {
					lastDndData = sourceDnDData;
					// New drag data drops the cached input, so validateDragged rebuilds it.
					lastDndInputData = null;
				}

				performDnDValidation();
			}

			return lastIsLegal;
		}

		return true;
	}

	/**
	 * This method kicks off a timer that performs the validation of the
	 * currently DnD item.
	 */
	void performDnDValidation() {
		restartTimer();
	}

	/**
	 * @see BWorkflowPanel#validateDragged
	 */
	void validateDragged() {
		// A failed validation marks the drop illegal and clears the drag source.
		if (lastCheckedItem != null) {
			// Perform the real validation.
			try {
				if (lastDndInputData == null)
					lastDndInputData = buildExtensionInputData();

				lastIsLegal = FilesValidationAdapter.isLegalForOperation(
						lastCheckedItem.getValue(), lastDndInputData, palette
								.getBCenter());
			}
			catch (Exception ex) {
				lastIsLegal = false;
				palette.setDragSource(null);
			}
		}
	}

	/**
	 * This method performs the action - launching the JTE app with the job and
	 * operation details.
	 */
	public void drop(BWorkflowItem item, boolean isAutoSubmit) {
		// A null or disabled item shows the error dialog instead of starting the app.
		if (isLegalDrop(item))
			palette.startApp("JTE", palette.buildJTEArguments(null, item, true,
					isAutoSubmit), isAutoSubmit);
		else
			showErrorDialog("Illegal Input Files For Operation!");
	}

	/**
	 * @see BWorkflowPanel#getPrimaryKey
	 */
	protected String getPrimaryKey() {
		return "Operations";
	}

	/**
	 * @see BWorkflowPanel#getSecondaryKey
	 */
	protected String getSecondaryKey() {
		return "Operation";
	}

	/**
	 * @see BWorkflowPanel#getMainComponentTitle
	 */
	protected String getMainComponentTitle() {
		return ""; // no title for this list.
	}

	/**
	 * @see BWorkflowPanel#installMainComponent
	 */
	protected boolean installMainComponent() {
		JComponent mainComponent = buildMainComponent();

		if (mainComponent != null) {
			add(mainComponent, BorderLayout.CENTER);
			return true;
		}

		addErrorMessage(this);

		return false;
	}

	/**
	 * @see BWorkflowPanel#init
	 */
	protected void init() {
		setLayout(new BorderLayout());
		setBorder(null);

		// Normally, the mainComponent is installed into the panel.
		if (!installMainComponent())
			return;

		// The list is used as a DnD source.
		srcs.addElement(list);
		defaults_initialized = true;
	}

	private void createBottomPanel() {
		bottomPanel = new BWorkflowBottomPanel();
	}

	/**
	 * @see BWorkflowPanel#startDragAndDrop
	 */
	public boolean startDragAndDrop(Component source, int x, int y) {
		boolean canStart = false;

		if (!list.isSelectionEmpty()) {
			BWorkflowItem item = (BWorkflowItem) list.getSelectedValue();
			canStart = item != null && item.isDraggable();

			if (canStart) {
				BDnD.setTransferableString(item.getText());
				setDragImage((ImageIcon) item.getIcon());
			}
			else
				BDnD.setTransferableString(null);
		}

		return canStart;
	}

	/**
	 * Builds and returns the Vector of Data (BWorkflowItems) to be used to
	 * create the Main List Component. The caller should return if the vector is
	 * returned as null.
	 */
	protected Vector buildMainComponentData() {
		try {
			Operations items = palette.getBCenter().getOperations();

			if (items == null) {
				appLog.error("Operations List is null!");
				return null;
			}

			BrisquePreferences bp = palette.getBCenter().getBrisquePreferences();
			String arr[] = bp.getUserOperations(true);

			if (arr.length == 0) {
				BServices.setDefaultOperationsList(bp, items);
				arr = bp.getUserOperations(true);
			}

			int length = arr.length;
			final Vector opers = new Vector(length);
			BWorkflowItem item = null;
			Operation oper = null;
			BWorkflowResourceControl wrc = getWorkflowResourceControl();

			for (int i = 0; i < length; i++) {
				if ("Separator".equals(arr[i])
						|| "-".equals(arr[i])) {
					// got a separator..
					item = new BWorkflowItem((short) 4);

					// A leading separator, or one following another separator, is dropped. For
					// example, "-", "A", "-", "-", "B" gives A, separator, B. A trailing separator
					// is kept.
					if (opers.size() < 1
							|| ((BWorkflowItem) opers.lastElement()).isSeparator())
						continue;
				}
				else {
					// We have an operation-
					oper = items.getOperation(arr[i]);

					if (oper != null) {
						item = new BWorkflowItem(oper);
						item.setLocked(wrc.isLocked(item.getValue()));
					}
					else {
						// Couldn't build the operation.
						appLog.error("Couldn't build Operation " + arr[i]);

						item = new BWorkflowItem(arr[i], null,
								(short) 1);

						item.setEnabled(false);
					}

					if (opers.contains(item))
						continue;
				}

				opers.addElement(item);
			}

			return opers;
		}
		catch (Exception ex) {
			appLog.error(ex);
		}
		return null;
	}

	/**
	 * Returns the main component for this list. It knows how to create the
	 * content for the Panel, and Installs a MouseListener for the Component to
	 * be able to listen to double-clicks, and launch the operation with doble
	 * click capability.
	 */
	public JComponent buildMainComponent() {
		// Get the main component data- if it is not filled, return.
		final Vector opers = buildMainComponentData();

		if (opers == null)
			return null;

		list = BWorkflowUtils.createEmptyList();

		list.setListData(opers);

		list.putClientProperty("BAPP", palette);

		list.addMouseListener(new BOperationsListener(this));

		JScrollPane sp = new JScrollPane(list,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		sp.setBorder(null);
		sp.getVerticalScrollBar().setPreferredSize(new Dimension(12, 1));

		return sp;
	}

	private static class BOperationsListener extends MouseAdapter {
		private final BOperationsListPanel panel;

		private BOperationsListener(BOperationsListPanel panel) {
			this.panel = panel;
		}

		public void mousePressed(MouseEvent e) {
			// Reset the flag at each mousePressed also:
			panel.lockedForOSXDnDBug = true;
		}

		public void mouseReleased(MouseEvent e) {
			panel.lockedForOSXDnDBug = false;
		}

		/**
		 * mouseClicked fires only after a press and release without a drag; it and mouseReleased
		 * clear the drop lock.
		 */
		public void mouseClicked(MouseEvent e) {
			// Reset the DnD Data - perform this as soon as possible.
			panel.lockedForOSXDnDBug = false;

			// in preparation for a new one.
			// If it isn't a double click, just return.
			if (isDoubleClick(e)) {
				panel.palette.setDragSource(null);
				panel.setActiveItem(null);
				BWorkflowItem clickItem = panel.getItemForLocation(e.getX(), e
						.getY());

				if (clickItem != null && clickItem.isEnabled()
						&& !clickItem.isSeparator()) {
					// setBusy(false) is still reached if startApp throws, because the exception is
					// caught here.
					panel.setBusy(true);

					try {
						panel.palette.startApp("JTE", panel.palette
								.buildJTEArguments(null, clickItem, true, false), false);
					}
					catch (Exception ex) {
						ex.printStackTrace();
					}

					panel.setBusy(false);
				}
			}
		}

		private boolean isDoubleClick(MouseEvent e) {
			boolean isDoubleClick = SwingUtilities.isLeftMouseButton(e);
			isDoubleClick &= (panel.list != null && panel.list.isEnabled());
			isDoubleClick &= e.getClickCount() == 2;
			return isDoubleClick;
		}
	}

	/**
	 * @see BWorkflowPanel#getMainComponent
	 */
	public JComponent getMainComponent() {
		return list;
	}

	/**
	 * @see BWorkflowPanel#getComponentAt
	 */
	public JComponent getComponentAt(int index) {
		if (index != 0)
			return null;

		return list;
	}

	/**
	 * @see BWorkflowPanel#getSelectedComponent
	 */
	public JComponent getSelectedComponent() {
		return list;
	}

	/**
	 * @see BWorkflowPanel
	 */
	void validateSelected() {
		if (activeItem == null && list != null)
			activeItem = (BWorkflowItem) list.getSelectedValue();
	}

	void handleResourceEvent(Properties p) {
		String operationName = getBCenter().getResourceControl()
				.getResourceName(p);

		// Locate the operation and update its lock status.
		ListModel model = list.getModel();
		int size = model.getSize();
		BWorkflowItem item;

		for (int i = 0; i < size; i++) {
			item = (BWorkflowItem) model.getElementAt(i);
			// Only the first item with this operation name is updated.
			if (item != null && operationName.equals(item.getValue())) {
				item.setLocked(getWorkflowResourceControl().isLocked(
						item.getValue()));
				list.repaint(list.getCellBounds(i, i + 1));
				break;
			}
		}
	}

	/**
	 * @see BWorkflowPanel
	 */
	protected void handleEvent(PropertyChangeEvent e) {
		// Rebuilding replaces the list data and clears the active item. If the data cannot be
		// built, the old list stays.
		final Vector opers = buildMainComponentData();

		if (opers == null || list == null)
			return;

		list.setListData(opers);
		setActiveItem(null);
		list.revalidate();
		list.repaint();
	}

	public Action[] getPanelActions() {
		Action actions[] = new Action[1];
		actions[0] = new EditDefaultJobTicketAction(this);
		return actions;
	}

	private boolean isOperationActionEnabled() {
		validateSelected();
		return activeItem != null && activeItem.isOperation()
				&& activeItem.isEnabled();
	}

	ActionListener getDnDActionListener() {
		return new TimerActionListener();
	}

	class TimerActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			validateDragged();
		}
	}

	static class EditDefaultJobTicketAction extends AbstractAction {
		private final BOperationsListPanel panel;

		EditDefaultJobTicketAction(BOperationsListPanel panel) {
			super("Edit Default Job Ticket");
			this.panel = panel;
		}

		public void actionPerformed(ActionEvent e) {
			// This is like a double click in the operations tab-
			panel.palette.setBusy(true);
			// The drop is not auto-submitted. With no selection, drop shows the error dialog.
			panel.drop((BWorkflowItem) panel.list.getSelectedValue(), false);
			panel.palette.setBusy(false);
		}

		/**
		 * Each query recomputes the enabled state from the current selection.
		 * BWorkflowBottomPanel.updateDisplay relies on this.
		 */
		public boolean isEnabled() {
			setEnabled(panel.isOperationActionEnabled());
			return enabled;
		}
	}
}
