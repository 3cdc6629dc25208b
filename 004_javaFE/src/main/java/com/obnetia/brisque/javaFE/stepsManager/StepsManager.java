package com.obnetia.brisque.javaFE.stepsManager;

import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.Autoscroll;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
* The class <I>StepsManager</I> is in charge of managing the steps's template of a java template.
* A template consists of a collection of ordered steps; this class provides methods for adding, removing or inserting steps.
* Moreover it deals with user's step selection. It handles a ChangeStepsOrderAdapter for dragging and dropping of Steps's
* and of arrows. The operations performed by this class update the JTEPanel which got instantiated by.
* 
* Regarding to the user steps selection: if the expanded jte panel is shown and the user selects a step which is the same
* as the last one selected, managing is stopped here, otherwise the step's parameters get loaded by JTEPanel in a separate
* Thread. If the collapsed panel is shown, the selection is only registered and the button text updated.
* 
* @see com.obnetia.brisque.javaFE.jobTicketEditor.JTEPanel
* @see ChangeStepsOrderAdapter
* @see StepsValidation
* 
*/

public class StepsManager extends JPanel {
	// Layout Components
	private JViewport viewport;
	private BImagePanel testp;
	private JButton left;
	private JButton right;
	private JPanel leftPanel;
	private JPanel rightPanel;

	// Local Constants
	private int step_width = 67;
	private int arrow_width = 11;

	// Steps Components
	private Box box;
	Vector steps;
	private Vector targets;
	public Timer scrollRightTimer;
	public Timer scrollLeftTimer;
	
	public ChangeStepsOrderAdapter dndAdapter;
	private StepMouseAdapter stepMouseAdapter;
	private StepSelectionListener stepSelectionListener;
	private ButtonGroup stepsGroup;
	public JToggleButton none;
	
	private ImageIcon arrow = BAAUtils.loadImageIcon("images/jte/icons/arrow.gif");
	private ImageIcon arrow_disabled = BImageUtils.createDisabledImageIcon(arrow);
	private ImageIcon arrow_over = BAAUtils.loadImageIcon("images/jte/icons/arrow_over.gif");
	private final ArrowListener arrowListener = new ArrowListener(this);

	public StepsValidation stepsValidation;
	
	// linking to main class parts
	JTEPanel jtePanel;
	private Step lastSelectedStep = null;
	boolean lastSaved = false;
	boolean lastLoaded = false;
	
	private int scrollRightCount = 0;
	private static final String CREATE_MODIFY = "Create/modify template";

	/**
	 * Contructs an empty StepsManager
	 */
	public StepsManager () {
	}
	
	public StepsManager (Vector stepsVec, JTEPanel jte_panel) {
		steps = stepsVec;
		jtePanel = jte_panel;
		stepsValidation = new StepsValidation(jtePanel.jteLogic);
		box = Box.createHorizontalBox();
		targets = new Vector();
		
		int j = 0;
		targets.addElement(createArrow());
		box.add( (JButton) targets.elementAt(j++));
		
		// create new steps buttons and group
		stepsGroup = new ButtonGroup();
		none = new JToggleButton();
		none.setSelected(true);
		// none is never added to the layout. It only lets the group be shown with no step
		// selected.
		stepsGroup.add(none);
		
		// manage properties button
		Step properties = jtePanel.getPropertiesButton();
		// The properties button shares the group, so selecting it deselects any step.
		stepsGroup.add(properties);
		
		dndAdapter = new ChangeStepsOrderAdapter(steps, targets, jtePanel, stepsValidation);
		stepMouseAdapter = new StepMouseAdapter(this);
		stepSelectionListener = new StepSelectionListener();
		properties.addMouseListener(stepMouseAdapter);
		properties.addItemListener(stepSelectionListener);
				
		try {
			for(int i=0; i<steps.size(); i++) {
				Step s = (Step) steps.elementAt (i);
				if (i>0) {
					targets.addElement(createArrow());
					box.add( (JButton) targets.elementAt(j++));
				}
				targets.addElement(s);
				box.add( (Step) targets.elementAt(j++));
				stepsGroup.add(s);
				s.addMouseListener(stepMouseAdapter);
				s.addItemListener(stepSelectionListener);
			}
			box.add(Box.createHorizontalStrut(11));
			
			// create the viewport and add the the box of buttons and arrows to it.
			init ();
			// The scroll buttons, trash and box are appended after all arrows and steps, so the
			// even/odd index scheme holds only for the first 2*steps.size() entries.
			targets.addElement(left);
			targets.addElement(right);
			targets.addElement(jtePanel.getTrashButton());
			targets.addElement(box);
			
		} catch (Exception e) {
			System.out.println("Something's wrong with the Vector");
			e.printStackTrace();
		}
		
	}

	// A viewport is a window (like a picture frame) onto a component, the view.
	// We create a viewport and display our Box inside it.
	private void init () {
		viewport = new JViewport ();
		viewport.setView (box);
		viewport.setMinimumSize(new Dimension(401, 75));
		viewport.setPreferredSize(new Dimension(401, 75));
		viewport.setMaximumSize(new Dimension(401, 75));
		viewport.setOpaque(false);
		viewport.setToolTipText(CREATE_MODIFY);
		viewport.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// if the click is not on a step or an arrow does nothing
				if (e.getY() >= 63) return;
				// here we switch to valid steps mode
				String[] validStepsNames = stepsValidation.getValidStepsNames(steps, steps.size() - 1);
				String[] validStepsNamesFinal = (validStepsNames.length == 0)? validStepsNames:checkWithInputFiles(validStepsNames, steps.size());
				jtePanel.createValidStepsMenu(validStepsNamesFinal, (JViewport) e.getSource(), steps.size()*2, e.getX(), e.getY());
			}
		});
		
		testp = new BImagePanel(BAAUtils.loadImageIcon("images/jte/template_back.gif").getImage());
		testp.setLayout (new BorderLayout (0,0));
		testp.setBackground(new Color(220,220,220));
		testp.add (viewport, BorderLayout.CENTER);
		
		// set the scroll buttons
		left = new ScrollButton(this,
			BAAUtils.loadImageIcon("images/jte/icons/left_scroll_on.gif"),
			BAAUtils.loadImageIcon("images/jte/icons/left_scroll_off.gif"),
			BAAUtils.loadImageIcon("images/jte/icons/left_scroll_down.gif"),
			"scroll left");
		left.setEnabled(false);
		left.addActionListener(new ActionListener(){
			public void actionPerformed (ActionEvent e) {
				scroll("left");
			}
		});
		right = new ScrollButton(this,
			BAAUtils.loadImageIcon("images/jte/icons/right_scroll_on.gif"),
			BAAUtils.loadImageIcon("images/jte/icons/right_scroll_off.gif"),
			BAAUtils.loadImageIcon("images/jte/icons/right_scroll_down.gif"),
			"scroll right");
		if(viewport.getView().getPreferredSize().width <= viewport.getPreferredSize().width) {
			right.setEnabled(false);
		}
		right.addActionListener(new ActionListener(){
			public void actionPerformed (ActionEvent e) {
				scroll("right");
			}
		});

		// While a drag hovers near an edge these timers repeat the scroll every 500 ms. They stop
		// by themselves once the scroll button is disabled.
		scrollRightTimer = new javax.swing.Timer(500, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (right.isEnabled()) { scroll("right"); }
			}
		});
		scrollLeftTimer = new javax.swing.Timer(500, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (left.isEnabled()) { scroll("left"); }
			}
		});
		jtePanel.getTrashButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				System.out.println("Trash was clicked");
				// The properties button and any click while loading never remove a step.
				if (lastSelectedStep != null &&
					!lastSelectedStep.getDisplayName().equals("JT Properties") &&
					!jtePanel.isLoading()) {
					dndAdapter.removeStep(lastSelectedStep);
				}
			}	
		});
		
		// set the main panel layout
		setBackground(new Color(220,220,220));
		setLayout(new BorderLayout(0,0));
		leftPanel = new JPanel(new BorderLayout()); 
		rightPanel = new JPanel(new BorderLayout()); 
		leftPanel.setBackground(new Color(220,220,220));
		rightPanel.setBackground(new Color(220,220,220));
		leftPanel.add (left, BorderLayout.NORTH);
		rightPanel.add (right, BorderLayout.NORTH);
		add (leftPanel, BorderLayout.WEST);
		add (testp, BorderLayout.CENTER);
		add (rightPanel, BorderLayout.EAST);
		
	}
		
	private JButton createArrow() {
		ArrowButton button = new ArrowButton(this, arrow);
		button.setToolTipText(CREATE_MODIFY);
		button.addMouseListener(arrowListener);
		return button;
	}
	
	static class ScrollButton extends JButton implements Autoscroll {
		private final StepsManager manager;
		
		public ScrollButton(StepsManager manager, Icon icon, Icon disabled_icon, Icon pressed_icon, String name) {
			this.manager = manager;
			setIcon(icon);
			setDisabledIcon(disabled_icon);
			setPressedIcon(pressed_icon);
			setAlignmentY(0);
			setPreferredSize(new Dimension(19, 64));
			setContentAreaFilled(false);
			setFocusPainted(false);
			setBorder(null);
			setName(name);
			
		}
		
		/**
		 * Insets of 19 cover the button's whole width of 19, so autoscroll fires anywhere over it.
		 */
		public Insets getAutoscrollInsets() {
			return new Insets(0, 19, 0, 19);
		}
		
		/**
		 * Called repeatedly during a drag over the button. The pause of 300 ms sets the scroll
		 * pace.
		 */
		public void autoscroll(Point cursorLocn) {
			String compName = getName();
			if("scroll left".equals(compName)) {
				if(manager.left.isEnabled()) {manager.scroll("left");}
			} else if ("scroll right".equals(compName)) {
				if(manager.right.isEnabled()) {manager.scroll("right");}
			}
			try{
				Thread.sleep(300);
			}catch(Exception ex) {
				ex.printStackTrace();
			}
		}

	}
	
	// Scrolling utility method
	private void scroll (String actionCmd) {
		Point vp = viewport.getViewPosition ();
		if (actionCmd.equals ("left")) {
			vp.x -= step_width+arrow_width;
		} else if (actionCmd.equals ("right")) {
			vp.x += step_width+arrow_width;
		}
		
		if (vp.x <= 0) {
			left.setEnabled (false);
		} else {
			left.setEnabled (true);
		}
		
		if (vp.x >= viewport.getView ().getPreferredSize ().width - viewport.getPreferredSize ().width) {
			right.setEnabled (false);
		} else {
			right.setEnabled (true);
		}
		viewport.setViewPosition (vp);
		
	}

	/**
	 * Remove a step at the given index, update the template status and handle the related UI
	 * 
	 * @param i - a int as the step selected index
	 */
	public void removeStepAt (int i) {
		// removing step i, box contains (i-1, JButton) components and targets contains (i-1, JButton) components.
		if (steps.size() == 1) {
			box.remove (i);
			targets.removeElementAt(i);
		} else {
			box.remove (i-1);
			box.remove (i-1);
			targets.removeElementAt(i-1);
			targets.removeElementAt(i-1);
		}
		if (left.isEnabled()) {
			scroll("left");
		}
		if (viewport.getView().getPreferredSize().width <= viewport.getPreferredSize().width) {
			right.setEnabled (false);
		}
		
		// handling properly the selection event
		int removedIndex = (i-1)/2;
		Step tmpStep = (Step) steps.elementAt(removedIndex);
		if (tmpStep.isSelected()) {
			lastSaved = true;
			int stepsSize = steps.size();
			if (stepsSize == 1) {
				// The hidden none toggle belongs to the same ButtonGroup. Selecting it clears the
				// visible selection when no step remains.
				none.setSelected(true);
				lastSelectedStep = null;
				jtePanel.expandButton.setText("Parameters: ");
				if(!jtePanel.isCollapsed()) {
					jtePanel.expandButton.doClick();
				}
			} else if (removedIndex < stepsSize-1) {
				((Step) steps.elementAt(removedIndex+1)).setSelected(true);
			} else {
				((Step) steps.elementAt(removedIndex-1)).setSelected(true);
			}
			if (jtePanel.getLastSelStepPanel() != null) {
				jtePanel.removeLastSelStepPanel();
			}
		}
		testp.revalidate ();
		testp.repaint ();

		stepsGroup.remove(tmpStep);
		steps.removeElementAt ((i-1)/2);
		jtePanel.updateRightButtonsPanel();
		jtePanel.updateDnD();
	}
	
	/**
	 * Add a step descriptor at the given index and handle the UI. The selectedStep gets also registered
	 * 
	 * @param s - a Step as the step to be added
	 * @param i - a int as the index where to insert it
	 */
	public void insertStepAt (Step s, int i) {

		doInsertion(s, i);
		insertionEnd();
		
	}
	
	/**
	 * Add a collection of step descriptors at the given index and handle the UI. The selectedStep gets also registered
	 * 
	 * @param addedSteps - a Vector as the collection of step to be added
	 * @param i - a int as the index where to insert them
	 */
	public void insertStepsAt (Vector addedSteps, int i) {

		for (int count=0; count<addedSteps.size(); count++) {
			Step s = (Step) addedSteps.elementAt(count);
			doInsertion(s, i);
			// Each inserted step adds an arrow and a step to targets, so the next step goes 2
			// further to keep the given order.
			i += 2;
		}
		insertionEnd();
		
	}

	/**
	 * i is an arrow's index in targets, and the step goes to steps position i/2. For example, i =
	 * 4 puts the step third. For the first step the leading arrow already exists, so only the step
	 * goes in, at i+1. Otherwise the step is inserted at i and the new arrow in front of it at i,
	 * which gives arrow, step, then the old arrow.
	 */
	private void doInsertion (Step s, int i) {
		JButton arrow = createArrow();
		
		// managing internal data, update steps and targets vectors
		steps.insertElementAt(s, i/2);
		if (steps.size() == 1) {
			targets.insertElementAt(s, i+1);
			box.add(s, i+1);
		} else {
			targets.insertElementAt(s, i);
			targets.insertElementAt(arrow, i);
			box.add(s, i);
			box.add(arrow, i);
		}
		
		stepsGroup.add(s);
		s.addMouseListener(stepMouseAdapter);
		s.addItemListener(stepSelectionListener);

		// case inserting at right; assumes viewport is working at #9 or more visible components
		if (i > 8) {
			scrollRightCount++;
		}
		
	}

	private void insertionEnd () {
		if(viewport.getView().getPreferredSize().width > viewport.getPreferredSize().width) {
			right.setEnabled (true);
		}		
		
		for (int i=0; i < scrollRightCount; i++) {
			scroll("right");
		} 
		scrollRightCount = 0;
		
		// handling properly the selection event
		if (none.isSelected()) {
			((Step) steps.elementAt(0)).setSelected(true);
		}
		testp.revalidate();
		testp.repaint();
		jtePanel.updateRightButtonsPanel();
		jtePanel.updateDnD();
	}
	
	private void printsStatus() {
		System.out.print("steps = ");
		Enumeration e = steps.elements();
		while(e.hasMoreElements()) {
			System.out.print((((Step) e.nextElement()).getDisplayName())+" ");
		}
		System.out.println();
		System.out.print("targets = ");
		Enumeration f = targets.elements();
		while(f.hasMoreElements()) {
			Object temp = f.nextElement();
			if (temp instanceof Step) {
				System.out.print((((Step) temp).getDisplayName())+" ");
			} else {
				System.out.print((((Component) temp).getName())+" ");
			}
		}
		System.out.println();
		System.out.println("************************************************************");
	}
	
	public Vector getSteps () {
		return steps;
	}
	public Vector getTargets() {
		return targets;
	}
	
	final String[] checkWithInputFiles(String[] stepsNames, int index) {
		return jtePanel.jteLogic.checkWithInputFiles(stepsNames, index);
	}
	
	/**
	 * This method calculates the instance of the given step, i.e. how many steps
	 * with the same logic name precede it in the steps Vector.
	 * 
	 * @param s The Step to be cheked for duplicates
	 * @return The number of preceding steps with the same logic name
	 */
	public int calcStepInstance(Step s) {
		int instance = 0;
		int sIndex = steps.indexOf(s);
		
		String sName = s.getLogicName();
		for (int i=0; i<sIndex; i++) {
			Step temps = (Step) steps.elementAt(i);
			if (sName.equals(temps.getLogicName())) {
				instance++;
			}
		}
		System.out.println("step "+sName+" instance = "+instance);
		return instance;
	}
	
	public static void main (String [] args) {
	}
	
	class StepSelectionListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				Step s = (Step) e.getItem();
				// When collapsed, the selection is only registered. Choosing properties also
				// expands the panel, without loading at that point.
				if (jtePanel.isCollapsed()) {
					applyStepSelection(s);
					if ("JT Properties".equals(s.getDisplayName())) {
						jtePanel.expandButton.doClick();
					}
				} else {
					processStepSelection(s);
				}
			}
		}
	}
	
	
	// methods dealing with user's step selection..
	
	protected void processStepSelection(Step selected_step) {
		if(applyStepSelection(selected_step)) { callStepSelected(selected_step);}
	}
	
	private boolean applyStepSelection(Step s) {
		// selection event in brisque is called only when a new step gets selected
		if (s.equals(lastSelectedStep) || s.equals(dndAdapter.draggedStep)) { return false;}
		if (jtePanel.isLoading()) {
			lastSelectedStep.setSelected(true);
			System.out.println(" ---------------------- still loading !---------");
			return false;
		}
		// lastSaved set means the dialog content was already saved or dropped, for example by
		// removeStepAt, so it is not saved a second time.
		if (jtePanel.getDialog() != null && !lastSaved) {
			boolean b = jtePanel.getDialog().save();
			if (!b) {
				lastSelectedStep.setSelected(true);
				System.out.println(" ---------------------- could not save dialog !---------");
				return false;
			} else {
				lastSaved = true;
				if (jtePanel.getLastSelStepPanel() != null) {
					jtePanel.removeLastSelStepPanel();
				}
			}
		}
		lastSelectedStep = s;
		lastLoaded = false;
		String sDisplayName = s.getDisplayName();
		String buttonText = "JT Properties".equals(sDisplayName)? sDisplayName+": ":sDisplayName+" Parameters: ";
		jtePanel.expandButton.setText(buttonText);
		return true;
	}
	
	private void callStepSelected(Step selected_step) {
		final Step s = selected_step;
		// should read and load into the panel its parameter values; the dialog is chosen by the
		// step's logic name.
		final String selected = s.getLogicName();
		// Parameters are loaded on a separate thread. lastLoaded and lastSaved are set only after
		// stepSelected returns, so loadLastSelectedStep can tell a selection that was registered
		// but never loaded.
		Thread t = new Thread(){
			public void run(){
				jtePanel.stepSelected(selected, calcStepInstance(s));
				lastLoaded = true;
				lastSaved = false;
			}
		};
		t.start();
	}
	
	/**
	 * Loads a selection made while the panel was collapsed, where applyStepSelection registered
	 * the step without loading it.
	 */
	public void loadLastSelectedStep() {
		if (!lastLoaded && lastSelectedStep != null) {
			callStepSelected (lastSelectedStep);
		}
	}
	
	public Step getLastSelectedStep() {
		return lastSelectedStep;
	}
	
	public int getLastSelectedStepIndex() {
		return steps.indexOf(lastSelectedStep);
	}
	
	static class StepMouseAdapter extends MouseAdapter {
		private final StepsManager manager;
		
		StepMouseAdapter(StepsManager manager) {
			this.manager = manager;
		}
		
		public void mouseClicked(MouseEvent e) {
			if (SwingUtilities.isRightMouseButton(e)) {
				manager.dndAdapter.metaDown((Component) e.getSource(), e);
			}
			// A double click expands a collapsed panel. If the panel is already expanded, it does
			// nothing.
			if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) {
				Step s = (Step) e.getSource();
				System.out.println("doubleClick on "+s.getDisplayName());
				if (!manager.jtePanel.isCollapsed()) { return; }
				manager.jtePanel.expandButton.doClick();
			}
		}
	}

	static class ArrowButton extends JButton {
		private final StepsManager manager;
		public ArrowButton(StepsManager manager, Icon icon) {
			super(icon);
			this.manager = manager;
			setDisabledIcon(manager.arrow_disabled);
			setRolloverEnabled(false);
			setAlignmentY(0);
			setPreferredSize(new Dimension(11, 75));
			setContentAreaFilled(false);
			setFocusPainted(false);
			setBorder(null);
		}
		/**
		 * Clicks in the lower band from y = 63 down fall through to the viewport. The viewport
		 * ignores that band too.
		 */
		public boolean contains(int x, int y) {
			boolean contain = super.contains(x, y);
			// the lower part of the arrow button is not clickable
			if (contain && y >= 63) {
				contain = false;
			}
			return contain;
		}
		public boolean contains(Point p) {
			return contains(p.x, p.y);
		}
	}
	
	static class ArrowListener extends MouseAdapter {
		private final StepsManager manager;
		
		ArrowListener(StepsManager manager) {
			this.manager = manager;
		}
		
		public void mousePressed(MouseEvent e) {
			// selected is the arrow's targets index. selected/2 is the insertion position, and
			// selected/2-1 is the step before it, which is -1 for the leading arrow.
			int selected = manager.targets.indexOf((JButton) e.getSource());
			String[] validStepsNames = manager.stepsValidation.getValidStepsNames(manager.steps, selected/2-1);
			String[] validStepsNamesFinal = (validStepsNames.length == 0)? validStepsNames:manager.checkWithInputFiles(validStepsNames, selected/2);
			manager.jtePanel.createValidStepsMenu(validStepsNamesFinal, (JButton) e.getSource(), selected, e.getX(), e.getY());
		}

		public void mouseEntered(MouseEvent e) {
			((JButton) e.getSource()).setIcon(manager.arrow_over);
		}
		public void mouseExited(MouseEvent e) {
			((JButton) e.getSource()).setIcon(manager.arrow);
		}

	}

}
