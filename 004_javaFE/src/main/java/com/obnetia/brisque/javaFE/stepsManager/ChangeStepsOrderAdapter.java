/*
 * Handles drag-and-drop and right-click actions on a strip of Step toggle buttons. A step is
 * removed when it is dropped on the component named "trash button" or when Delete is chosen from
 * its popup menu. The removal goes to both the steps manager and the job ticket logic, and only
 * after StepsValidation agrees; in job ticket states 3, 4 and 5 the input-file check must also
 * agree. A drop on any other unnamed target reorders steps by swapping display properties between
 * neighbouring buttons, so the button objects never move. Hovering over the scroll buttons starts
 * the steps manager's scroll timers, and dragAndDropEnd stops them.
 */
package com.obnetia.brisque.javaFE.stepsManager;

import com.obnetia.brisque.common.dnd.BDnDAdapter;
import com.obnetia.brisque.common.jni.bjobticket.BJTUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ChangeStepsOrderAdapter extends BDnDAdapter {
	/**
	 * Step buttons in display order. The reordering code swaps the contents of these entries, not
	 * the entries themselves.
	 */
	private Vector steps;
	/**
	 * Holds steps and drop buttons together. The code maps a step at position p to ticket step (p
	 * - 1) / 2, and a drop button at p to slot p / 2. For example, a step at 5 is ticket step 2.
	 */
	private Vector targets;
	private JTEPanel jtePanel;
	private StepsValidation stepsValidation;
	/**
	 * Fetched from jtePanel the first time a method needs it.
	 */
	private StepsManager stepsManager = null;
	protected Step draggedStep = null;
	public ChangeStepsOrderAdapter(Vector steps, Vector targets, JTEPanel jte_panel,
								   StepsValidation steps_validation) {
		this.steps = steps;
		this.targets = targets;
		jtePanel = jte_panel;
		stepsValidation = steps_validation;
	}

	/**
	 * Only drops on the trash button are accepted. A selected step is refused while the panel is
	 * loading; otherwise canBeRemoved decides.
	 */
	public boolean acceptDragAndDrop(Component comp, Component target) {
		if ((target.getName() != null) && (target.getName().equals("trash button"))) {
			if (((Step) comp).isSelected() && jtePanel.isLoading())
				return false;

			return canBeRemoved(comp);
		}
		else
			return false;
	}

	public void dragAndDrop(Component comp, Component target, int x, int y) {
		if (target.getName() != null) {
			if (target.getName().equals("trash button")) {
				draggedStep = (Step) comp;

				// The step's position in targets. For example, 3 gives ticket step (3 - 1) / 2 =
				// 1.
				int index = targets.indexOf(draggedStep);

				if (stepsManager == null)
						stepsManager = jtePanel.getStepsManager();

				stepsManager.removeStepAt(index);

				jtePanel.jteLogic.removeStep((index - 1) / 2);

				if ("jobSend".equals(draggedStep.getLogicName()))
					jtePanel.checkRemovedSend((index - 1) / 2);

				jtePanel.checkIfSelectedIsPreview();
			}

			// Any named target, the scroll buttons included, ends here without reordering.
			return;
		}

		int n = steps.indexOf((Step) comp);
		int nt;

		// A Box target means a drop past the last step. A button at targets position 4 gives slot
		// 4 / 2 = 2.
		if (target instanceof Box)
			nt = steps.size();
		else
			nt = targets.indexOf((JButton) target) / 2;

		// Nothing changes when the source or the target is unknown, or when the step is dropped
		// onto its own slot.
		if ((n == -1) || (nt == -1) || (n == nt))
			return;

		((Step) steps.elementAt(n)).getModel().setArmed(false);

		// Moving right, repeated swaps with the next entry carry step n's contents to nt - 1, and
		// the steps in between shift left. With n = 1 and nt = 4, the swaps (1,2) and (2,3) leave
		// the contents at 3.
		if (n < nt) {
			for (int i = n; i < (nt - 1); i ++) {
				String text = "";
				Icon icon = null;
				Icon selectedIcon = null;
				Icon pressedIcon = null;
				String logicName = "";
				boolean selected = false;

				text = ((Step) steps.elementAt(i)).getDisplayName();
				icon = ((Step) steps.elementAt(i)).getIcon();
				selectedIcon = ((Step) steps.elementAt(i)).getSelectedIcon();
				pressedIcon = ((Step) steps.elementAt(i)).getPressedIcon();
				logicName = ((Step) steps.elementAt(i)).getLogicName();
				selected = ((Step) steps.elementAt(i)).isSelected();

				((Step) steps.elementAt(i)).setDisplayName(((Step) steps.elementAt(i + 1)).getDisplayName());
				((Step) steps.elementAt(i)).setIcon(((Step) steps.elementAt(i + 1)).getIcon());
				((Step) steps.elementAt(i)).setSelectedIcon(((Step) steps.elementAt(i + 1)).getSelectedIcon());
				((Step) steps.elementAt(i)).setPressedIcon(((Step) steps.elementAt(i + 1)).getPressedIcon());
				((Step) steps.elementAt(i)).setLogicName(((Step) steps.elementAt(i + 1)).getLogicName());
				((Step) steps.elementAt(i)).setSelected(((Step) steps.elementAt(i + 1)).isSelected());

				((Step) steps.elementAt(i + 1)).setDisplayName(text);
				((Step) steps.elementAt(i + 1)).setIcon(icon);
				((Step) steps.elementAt(i + 1)).setSelectedIcon(selectedIcon);
				((Step) steps.elementAt(i + 1)).setPressedIcon(pressedIcon);
				((Step) steps.elementAt(i + 1)).setLogicName(logicName);
				((Step) steps.elementAt(i + 1)).setSelected(selected);
			}
		}
		else {
			// Moving left, swaps with the previous entry carry the contents down to nt. With n = 4
			// and nt = 1, the swaps (4,3), (3,2) and (2,1) leave them at 1.
			for (int i = n; i > nt; i --) {
				String text = "";
				Icon icon = null;
				Icon selectedIcon = null;
				Icon pressedIcon = null;
				String logicName = "";
				boolean selected = false;

				text = ((Step) steps.elementAt(i)).getDisplayName();
				icon = ((Step) steps.elementAt(i)).getIcon();
				selectedIcon = ((Step) steps.elementAt(i)).getSelectedIcon();
				pressedIcon = ((Step) steps.elementAt(i)).getPressedIcon();
				logicName = ((Step) steps.elementAt(i)).getLogicName();
				selected = ((Step) steps.elementAt(i)).isSelected();

				((Step) steps.elementAt(i)).setDisplayName(((Step) steps.elementAt(i - 1)).getDisplayName());
				((Step) steps.elementAt(i)).setIcon(((Step) steps.elementAt(i - 1)).getIcon());
				((Step) steps.elementAt(i)).setSelectedIcon(((Step) steps.elementAt(i - 1)).getSelectedIcon());
				((Step) steps.elementAt(i)).setPressedIcon(((Step) steps.elementAt(i - 1)).getPressedIcon());
				((Step) steps.elementAt(i)).setLogicName(((Step) steps.elementAt(i - 1)).getLogicName());
				((Step) steps.elementAt(i)).setSelected(((Step) steps.elementAt(i- 1)).isSelected());

				((Step) steps.elementAt(i - 1)).setDisplayName(text);
				((Step) steps.elementAt(i - 1)).setIcon(icon);
				((Step) steps.elementAt(i - 1)).setSelectedIcon(selectedIcon);
				((Step) steps.elementAt(i - 1)).setPressedIcon(pressedIcon);
				((Step) steps.elementAt(i - 1)).setLogicName(logicName);
				((Step) steps.elementAt(i - 1)).setSelected(selected);
			}
		}
	}

	/**
	 * Any scroll timer still running from a hover is stopped, and the dragged button is left
	 * unpressed.
	 */
	public void dragAndDropEnd(Component source, boolean success) {
		stopAutoScroll();
		((Step) source).getModel().setPressed(false);
	}

	private void buttonsStates() {
		String s = "";

		for (int i = 0; i < steps.size(); i ++) {
			s = "";

			ButtonModel model = ((Step) steps.elementAt(i)).getModel();
			s += (model.isSelected() ? "selected" : "deselected");
			s += (model.isPressed() ? ", pressed" : ", not pressed");

			System.out.println(i + " : " + s);
		}

		s = "";
		ButtonModel model = stepsManager.none.getModel();
		s += (model.isSelected() ? "selected" : "deselected");
		s += (model.isPressed() ? ", pressed" : ", not pressed");

		System.out.println("none : " + s);

		System.out.println("_________________________________");
	}

	public void metaDown(Component comp, MouseEvent e) {
		// No menu is shown in job ticket state 1, for the "JT Properties" step, or for a selected
		// step while the panel is loading.
		if (jtePanel.jteLogic.jte_state == 1)
			return;

		final Step step = (Step) comp;

		if ("JT Properties".equals(step.getDisplayName()))
			return;

		if (step.isSelected() && jtePanel.isLoading())
			return;

		JPopupMenu stepMenu = new JPopupMenu();
		JMenuItem menuItem = new JMenuItem("Delete");
		menuItem.setBackground(new Color(220, 220, 220));
		menuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Deletion waits until the menu item is chosen, and it re-checks canBeRemoved
					// at that moment.
					removeStep(step);
				}
			}
		);

		stepMenu.add(menuItem);
		stepMenu.show(comp, e.getX(), e.getY());
	}

	/**
	 * Removes the step the same way a drop on the trash button does. If the step cannot be
	 * removed, the panel shows a message instead.
	 */
	protected void removeStep(Step step) {
		if (canBeRemoved(step)) {
			if (stepsManager == null)
				stepsManager = jtePanel.getStepsManager();

			int index = targets.indexOf(step);

			stepsManager.removeStepAt(index);

			jtePanel.jteLogic.removeStep((index - 1) / 2);

			if ("jobSend".equals(step.getLogicName()))
				jtePanel.checkRemovedSend((index - 1) / 2);

			jtePanel.checkIfSelectedIsPreview();
		}
		else
			jtePanel.promptCantDeleteOperationMsg(step.getDisplayName());
	}

	/**
	 * Returns true for either scroll button, even when it is disabled. Its timer is started only
	 * when the button is enabled.
	 */
	public boolean doAutoScroll(Component target) {
		if (stepsManager == null)
			stepsManager = jtePanel.getStepsManager();

		String targetName = target.getName();

		if (targetName != null) {
			if (targetName.equals("scroll left")) {
				if (((JButton) target).isEnabled())
					stepsManager.scrollLeftTimer.start();

				return true;
			}
			else
				if (targetName.equals("scroll right")) {
					if (((JButton) target).isEnabled())
						stepsManager.scrollRightTimer.start();

					return true;
				}
		}

		return false;
	}

	public void stopAutoScroll() {
		if (stepsManager == null)
			stepsManager = jtePanel.getStepsManager();

		if (stepsManager.scrollLeftTimer.isRunning())
			stepsManager.scrollLeftTimer.stop();

		if (stepsManager.scrollRightTimer.isRunning())
			stepsManager.scrollRightTimer.stop();
	}

	private boolean canBeRemoved(Component comp) {
		// isRemoveable takes the step's index in steps, while the remove list below uses the
		// ticket step derived from its position in targets.
		if (stepsValidation.isRemoveable(steps, steps.indexOf((Step) comp))) {
			// in these job ticket states the input files must be validated first
			if ((jtePanel.jteLogic.jte_state == 3) ||
				(jtePanel.jteLogic.jte_state == 5) ||
				(jtePanel.jteLogic.jte_state == 4)) {
				int index = targets.indexOf((Step) comp);

				// The step is removed only if validateInputFiles accepts the file list computed
				// for that ticket step.
				String[] sa = BJTUtils.computeRemoveList(jtePanel.jteLogic.bJobTicket,
											   			 (index - 1) / 2);

				return jtePanel.jteLogic.validateInputFiles(sa);
			}
			else
				return true;
		}
		else
			return false;
	}
}
