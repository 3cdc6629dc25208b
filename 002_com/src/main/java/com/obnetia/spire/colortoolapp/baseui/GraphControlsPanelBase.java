/*
 * Base Swing panel for editing gradation curves on a grid of graphs, one per ink separation plus a
 * combined ALL graph. Toggle buttons pick which graphs are painted and edited. Point edits and
 * brightness, contrast or contrast-center changes go to the grid, and mediator.setTableChanged is
 * then called to report the change. Point edits rebuild the selected graph's user point list and
 * interpolate 256 samples over 0..100. Each slider is mirrored by a spinner, and a 200 ms one-shot
 * timer makes only the value left after a pause reach the grid. The widget and grid fields are
 * never assigned here, so a subclass must set them and choose, via isInOutSpinnersShown, whether
 * the input/output fields are JSpinners or JTextFields.
 */
package com.obnetia.spire.colortoolapp.baseui;

import com.obnetia.spire.colortoolapp.util.InterpolatorNew;
import com.obnetia.spire.colortoolapp.util.graphs.Graph;
import com.obnetia.spire.colortoolapp.util.graphs.undo.GraphAction;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationData;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;
import com.obnetia.spire.jobprevieweditor.IExternalMediator;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class GraphControlsPanelBase extends JPanel
{
	/**
	 * Separation indices passed to grid.setSavedUserPoints to say which graph receives loaded
	 * points; ALL_SEPARATION is the combined graph.
	 */
	public static final int ALL_SEPARATION		= 0;
	public static final int CYAN_SEPARATION		= 1;
	public static final int MAGENTA_SEPARATION	= 2;
	public static final int YELLOW_SEPARATION	= 3;
	public static final int BLACK_SEPARATION	= 4;

	protected JToggleButton all;
	protected JToggleButton cyan;
	protected JToggleButton magenta;
	protected JToggleButton yellow;
	protected JToggleButton black;

	protected JButton reset;
	protected JButton undo;
	
	protected JButton remove;
	protected JButton add;

	/**
	 * Holds the ALL, cyan, magenta, yellow and black graphs and the current selection; every edit
	 * in this panel goes through it.
	 */
	protected GridBase grid;

	protected JSpinner brt_spinner;
	protected JSpinner ctr_spinner; 
	protected JSpinner ctr_c_spinner;

	//the next two field will be set to either JTextfield or JSpinner
	protected JComponent input_spinner;
	protected JComponent output_spinner;

	protected JSlider brt_slider;
	protected JSlider ctr_slider; 
	protected JSlider ctr_c_slider;

	protected JLabel input_label;
	protected JLabel output_label;
	
	protected JLabel brightness_l;
	protected JLabel contrast_l;
	protected JLabel contrast_center_l;
	protected JLabel sep_title;

	/**
	 * Last brightness, contrast and contrast center applied to the grid; the on...Changed methods
	 * pass only the difference from these to the grid, so they must match what the grid has
	 * applied.
	 */
	protected int current_brightness = 0;
	protected double current_contrast = 1.0;
	protected int current_contrast_center = 50;
	
	protected IExternalMediator mediator;

	/**
	 * The contrast listeners are fields because the other control's listener and
	 * onContrastCenterChanged detach and reattach them by identity.
	 */
	protected ContrastSliderChangeListener ctr_slider_listener = new ContrastSliderChangeListener();
	protected ContrastSpinnerChangeListener ctr_spinner_listener = new ContrastSpinnerChangeListener();

	private ContrastSpinnerPerformer ctr_spinner_performer = new ContrastSpinnerPerformer();
	private ContrastSliderPerformer ctr_slider_performer = new ContrastSliderPerformer();
	
	protected BrightnessSliderChangeListener brt_slider_listener = new BrightnessSliderChangeListener();
	protected BrightnessSpinnerChangeListener brt_spinner_listener = new BrightnessSpinnerChangeListener();

	private BrightnessSpinnerPerformer brt_spinner_performer = new BrightnessSpinnerPerformer();
	private BrightnessSliderPerformer brt_slider_performer = new BrightnessSliderPerformer();

	private ContrastCenterSpinnerPerformer ctr_c_spinner_performer = new ContrastCenterSpinnerPerformer();
	private ContrastCenterSliderPerformer ctr_c_slider_performer = new ContrastCenterSliderPerformer();

	protected ContrastCenterSpinnerChangeListener ctr_cntr_spinner_listener = new ContrastCenterSpinnerChangeListener();
	protected ContrastCenterSliderChangeListener ctr_cntr_slider_listener = new ContrastCenterSliderChangeListener();

	/**
	 * Each 200 ms timer debounces one control: its change listener restarts it on every tick, and
	 * only when input pauses does the performer read the control and apply it. setRepeats(false)
	 * in the constructor makes each run fire once.
	 */
	private Timer ctr_slider_timer = new Timer(200, ctr_slider_performer);
	private Timer ctr_spinner_timer = new Timer(200, ctr_spinner_performer);

	private Timer brt_spinner_timer = new Timer(200, brt_spinner_performer);
	private Timer brt_slider_timer = new Timer(200, brt_slider_performer);

	private Timer ctr_c_spinner_timer = new Timer(200, ctr_c_spinner_performer);
	private Timer ctr_c_slider_timer = new Timer(200, ctr_c_slider_performer);

	protected Timer in_timer;
	protected Timer out_timer;

	private int current_mode;

	private boolean image_loaded = false;
	/**
	 * Orders points for the interpolator; user points are always sorted with it before their
	 * coordinates are copied into arrays.
	 */
	protected Comparator comparator = new Graph.PointsComparator();

	/**
	 * Shared ActionListener for the five separation toggle buttons; a subclass registers it.
	 */
	protected SeparationListener lst = new SeparationListener();

	/**
	 * Re-checks whether the Add button may be enabled; a subclass attaches it to whatever edits
	 * the input/output values.
	 */
	protected SpinnerPerformer spinner_performer = new SpinnerPerformer();


	/**
	 * True when input_spinner and output_spinner are JSpinners, false when they are JTextFields;
	 * every cast of those two fields depends on this answer.
	 */
	protected abstract boolean isInOutSpinnersShown();

	public void imageLoaded()
	{
		image_loaded = true;
	}
	
	/**
	 * Makes the six debounce timers one-shot, so each burst of control changes gives one grid
	 * update, not one every 200 ms.
	 */
	public GraphControlsPanelBase()
	{
		super();
		ctr_slider_timer.setRepeats(false);
		ctr_spinner_timer.setRepeats(false);
		brt_slider_timer.setRepeats(false);
		brt_spinner_timer.setRepeats(false);
		ctr_c_slider_timer.setRepeats(false);
		ctr_c_spinner_timer.setRepeats(false);
	}
	
	/**
	 * Enables Reset, and enables Undo only if the selected graph has stored undo actions. With
	 * spinners it also enables Add when the current input/output pair would interpolate.
	 * Deselecting disables all point-editing controls.
	 */
	public void graphSelected(boolean selected) 
	{
		if (selected)
		{
			reset.setEnabled(true);
			int undo_size = grid.getSelectedGraph().getUndoActionsCount();
			if (undo_size > 0)
				undo.setEnabled(true);
			else
				undo.setEnabled(false);

			if ( isInOutSpinnersShown() )
			{
				input_spinner.setEnabled(true);
				output_spinner.setEnabled(true);
				int x = ((Number)((JSpinner)input_spinner).getValue()).intValue();
				int y = ((Number)((JSpinner)output_spinner).getValue()).intValue();
				if ( isLegal( x, y ) )
					add.setEnabled(true);
				else
					add.setEnabled(false);
			}
		}
		else
		{
			if ( isInOutSpinnersShown() )
			{
				input_spinner.setEnabled(false);
				output_spinner.setEnabled(false);
				add.setEnabled(false);
			}
			remove.setEnabled(false);
			reset.setEnabled(false);
			undo.setEnabled(false);
		}
	}

	/**
	 * Removes the point typed in the input/output fields from the selected graph. With text
	 * fields, an empty or blank field disables Remove and stops here. Otherwise the user points
	 * are copied, the matching Point is dropped, and the rest are sorted. The curve is then
	 * interpolated at 256 x values, calc_x[i] = i*100/255, so calc_x[0] = 0 and calc_x[255] = 100.
	 * The grid gets the point and the new curve only when interp returns non-null.
	 */
	protected void onDelete()
	{
		int x = 0;
		int y = 0;
		if ( isInOutSpinnersShown() )
		{
			x = (((Number)((JSpinner)input_spinner).getValue()).intValue());
			y = (((Number)((JSpinner)output_spinner).getValue()).intValue());
		}
		else
		{
			if (((JTextField)input_spinner).getText() == null || ((JTextField)input_spinner).getText().trim().length() == 0 || ((JTextField)output_spinner).getText() == null || ((JTextField)output_spinner).getText().trim().length() == 0)
			{
				remove.setEnabled(false);
				return;
			}
			x = new Integer( ((JTextField)input_spinner).getText() ).intValue();
			y = new Integer( ((JTextField)output_spinner).getText() ).intValue();
		}		

		Point p = new Point(x,y);

		Graph sel_graph = grid.getSelectedGraph();
		if (sel_graph == null)
		{
			return;
		}

		int user_size;
		ArrayList user_points = sel_graph.getUserPoints();

		// A copy is edited so that the graph's own list stays unchanged if interpolation fails.
		ArrayList tmp_list = new ArrayList(user_points);

		// Point.equals compares coordinates, so the first user point at (x, y) is removed; if none
		// matches, the list and curve are unchanged.
		tmp_list.remove(p);
		Collections.sort(tmp_list, comparator);
		user_size = tmp_list.size();
		double[] user_x  = new double[user_size];
		double[] user_y = new double[user_size];
		Point tmp_p;
		for (int j=0; j<tmp_list.size(); j++)
		{
			tmp_p = (Point)tmp_list.get(j);
			user_x[j]=tmp_p.x;
			user_y[j]=tmp_p.y;
		}
		
		double[] calc_x = new double[256];
		// Step of about 0.392 so 256 samples span exactly 0 to 100.
		double delta = 100/255.0;
		for (int i=0; i<256; i++)
		{
			calc_x[i]=i*delta;
		}

		double[] calc_y = InterpolatorNew.interp(user_x, user_y, calc_x);

		if (calc_y != null)
		{
			//getting the calculated points to be displayed on the graph
			ArrayList clc_list = new ArrayList();
			for (int j=0; j<calc_x.length; j++)
				clc_list.add( new Point2D.Double( calc_x[j], calc_y[j] ) );

			grid.removePoint(p, clc_list, true);
			mediator.setTableChanged();
			// Undo is enabled because the grid was asked to record the removal.
			undo.setEnabled(true);
			clearInOutFields();
		}
		else 
			System.out.println("Illegal point while try to add...");


		// Removing a point may make the four separations equal or unequal, which decides whether
		// ALL can be enabled.
		updateAllColorsStatus();
	}

	/**
	 * Mode 10 also clears image_loaded before setting up; both modes end in initializeJTMode. Any
	 * other value is only stored.
	 */
	public void setMode(int mode)
	{
		current_mode = mode;
	
		switch ( current_mode ) 
		{
			case 10:	
				image_loaded = false;
				initializeWSMode();
				break;
		
			case 20:
				initializeJTMode();
				break;
		}
	}

	public JButton getUndoButton()
	{
		return undo;	
	}

	/**
	 * Called by the grid when a graph stored an undo step.
	 */
	public void enableUndo()
	{
		undo.setEnabled(true);
	}

	/**
	 * The same setup as initializeJTMode; the separate entry point lets mode 10 be handled on its
	 * own.
	 */
	public void initializeWSMode()
	{
		initializeJTMode();
	}

	/**
	 * Enables the four separation buttons, Reset and the grid, then clears the input fields and
	 * re-evaluates whether ALL may be enabled.
	 */
	public void initializeJTMode()
	{
		cyan.setEnabled(true);
		magenta.setEnabled(true);
		yellow.setEnabled(true);
		black.setEnabled(true);
		reset.setEnabled(true);

		grid.setEnabled(true);

		clearInOutFields();
		updateAllColorsStatus();
	}

	public void clearUndoList()
	{
		grid.clearUndoList();
	}

	/**
	 * Loads default gradation data into the ALL graph and returns the controls to the ALL view.
	 * The separation read is stored as ALL_SEPARATION. Brightness, contrast and center are reset
	 * to 0, 0 and 50 before the widgets are set. As a result, the timers those setValue calls
	 * start later find no difference and change nothing.
	 */
	public void setDefaultGradationInfo(GradationInfo info)
	{
	//first, the grid points should be cleared
		grid.clear();

	//now, set gradation info as default in grid's graph
		GradationData data = info.getData();
		GradationData.SeparationPoints all_sep = data.getCyanSeparation();
		grid.setSavedUserPoints(ALL_SEPARATION, all_sep);
		grid.repaint();

	// make the "ALL" default
		all.setEnabled(true);
		cyan.setEnabled(true);
		magenta.setEnabled(true);
		yellow.setEnabled(true);
		black.setEnabled(true);
		reset.setEnabled(true);

		all.setSelected(true);
		cyan.setSelected(false);
		magenta.setSelected(false);
		yellow.setSelected(false);
		black.setSelected(false);

		// Called after the toggle states change above, because it enables the brightness and
		// contrast controls from the selection.
		checkBrightnessControls();
		
		
		grid.setAllPainted(true);
		grid.setCyanPainted(false);
		grid.setMagentaPainted(false);
		grid.setYellowPainted(false);
		grid.setBlackPainted(false);

		// These must be assigned before the widgets are set; otherwise the debounced performers
		// would see a difference and shift the freshly loaded curves.
		current_brightness = 0;
		current_contrast = 0;		
		current_contrast_center = 50;

		brt_slider.setValue(0);
		brt_spinner.setValue(new Integer(0));

		ctr_slider.setValue(0);
		ctr_spinner.setValue(new Float(0));

		ctr_c_slider.setValue(50);
		ctr_c_spinner.setValue(new Integer(50));

		// Tells the grid its brightness, contrast and center baseline is the neutral state that
		// matches the zeroed controls.
		grid.setInitialBCC();
		clearInOutFields();
	}
	
	/**
	 * Loads saved points for each of the four separations and shows all four at once with ALL
	 * deselected. The ALL graph is reset, the current selection cleared, and the BCC controls
	 * zeroed in the same order as setDefaultGradationInfo.
	 */
	public void setGradationInfo(GradationInfo info)
	{
	//first, the grid points should be cleared
		grid.clear();

		cyan.setEnabled(true);
		magenta.setEnabled(true);
		yellow.setEnabled(true);
		black.setEnabled(true);
		reset.setEnabled(true);

	// selecting all separation buttons
		all.setSelected(false);
		cyan.setSelected(true);
		magenta.setSelected(true);
		yellow.setSelected(true);
		black.setSelected(true);
		checkBrightnessControls();

		grid.setCyanPainted(true);
		grid.setMagentaPainted(true);
		grid.setYellowPainted(true);
		grid.setBlackPainted(true);
		grid.setAllPainted(false);
	
		grid.clearSelection();
	
		GradationData data = info.getData();

	//clearing all graph first
		grid.getAllGraph().reset();

	//setting separation data
		GradationData.SeparationPoints cyan_sep = data.getCyanSeparation();
		grid.setSavedUserPoints(CYAN_SEPARATION, cyan_sep);

		GradationData.SeparationPoints magenta_sep = data.getMagentaSeparation();
		grid.setSavedUserPoints(MAGENTA_SEPARATION, magenta_sep);

		GradationData.SeparationPoints yellow_sep = data.getYellowSeparation();
		grid.setSavedUserPoints(YELLOW_SEPARATION, yellow_sep);

		GradationData.SeparationPoints black_sep = data.getBlackSeparation();
		grid.setSavedUserPoints(BLACK_SEPARATION, black_sep);

		grid.repaint();
		// With ALL deselected, this enables the ALL button only if the four loaded curves are
		// identical.
		updateAllColorsStatus();

		current_brightness = 0;
		current_contrast = 0;		
		current_contrast_center = 50;

		brt_slider.setValue(0);
		brt_spinner.setValue(new Integer(0));

		ctr_slider.setValue(0);
		ctr_spinner.setValue(new Float(0));

		ctr_c_slider.setValue(50);
		ctr_c_spinner.setValue(new Integer(50));

		grid.setInitialBCC();
		clearInOutFields();

	}
	
	/**
	 * Does nothing while ALL is selected. Otherwise the ALL button may be chosen only when the
	 * four separations have identical points.
	 */
	public void updateAllColorsStatus()
	{
		if (all.isSelected())
		{
			return;
		}

	//first, checking if we have equal "ALL" graph from each separation
		all.setEnabled( isAllGraphsEqual() );
	}

	/**
	 * Returns false if any separation graph is null or the point counts differ. Otherwise it
	 * compares points index by index: for example, cyan (0,0),(50,60) and magenta (0,0),(50,61)
	 * differ at index 1.
	 */
	private boolean isAllGraphsEqual()
	{
		Graph c_graph = grid.getCyanGraph();
		Graph m_graph = grid.getMagentaGraph();
		Graph y_graph = grid.getYellowGraph();
		Graph k_graph = grid.getBlackGraph();

		if (c_graph == null || m_graph == null || y_graph == null || k_graph == null) 
			return false;

		int c_count = c_graph.getPointsCount();
		int m_count = m_graph.getPointsCount();
		int y_count = y_graph.getPointsCount();
		int k_count = k_graph.getPointsCount();

		if (c_count != m_count || c_count != y_count || c_count != k_count)
			return false;

		Point c_p, m_p, y_p, k_p;
		for (int i=0; i<c_count; i++)
		{
			c_p = c_graph.getPoint(i);
			m_p = m_graph.getPoint(i);
			y_p = y_graph.getPoint(i);
			k_p = k_graph.getPoint(i);
			
			if ( !c_p.equals(m_p) || !c_p.equals(y_p) || !c_p.equals(k_p) )
				return false;
		}
		return true;
	}

	/**
	 * Brightness, contrast and center act on every curve, so they are enabled only with ALL
	 * selected or all four separations selected.
	 */
	public void checkBrightnessControls()
	{
		if (all.isSelected() || (cyan.isSelected() && magenta.isSelected() && yellow.isSelected() && black.isSelected()))
		{
			brt_spinner.setEnabled(true);
			brt_slider.setEnabled(true);

			ctr_spinner.setEnabled(true);
			ctr_slider.setEnabled(true);

			ctr_c_spinner.setEnabled(true);
			ctr_c_slider.setEnabled(true);
		}
		else
		{
			brt_spinner.setEnabled(false);
			brt_slider.setEnabled(false);

			ctr_spinner.setEnabled(false);
			ctr_slider.setEnabled(false);
			
			ctr_c_spinner.setEnabled(false);
			ctr_c_slider.setEnabled(false);
		}
	}

	/**
	 * Called with the point the user picked on the grid; its coordinates are copied into the
	 * input/output fields so Remove can act on it. A null point leaves the fields and Remove
	 * unchanged.
	 */
	public void pointSelected(Point p) {
		if ( p == null )
			return;
		
		if ( isInOutSpinnersShown() )
		{
			((JSpinner)input_spinner).setValue( new Integer(p.x) );
			((JSpinner)output_spinner).setValue( new Integer(p.y) );
		}
		else
		{
			((JTextField)input_spinner).setText( new Integer(p.x).toString() );
			((JTextField)output_spinner).setText( new Integer(p.y).toString() );
		}

		remove.setEnabled(true);
	}

	/**
	 * Adds the point from the input/output fields to the selected graph. It copies and sorts the
	 * user points with the new one, interpolates 256 samples over 0..100, and commits point and
	 * curve to the grid only if interpolation succeeds. Text fields are parsed with new Integer,
	 * so they must hold a plain integer.
	 */
	protected void onAddPoint()
	{
		int x = 0;
		int y = 0;

		if ( isInOutSpinnersShown() )
		{
			x = (((Number)((JSpinner)input_spinner).getValue()).intValue());
			y = (((Number)((JSpinner)output_spinner).getValue()).intValue());
		}
		else
		{
			x = new Integer( ((JTextField)input_spinner).getText() ).intValue();
			y = new Integer( ((JTextField)output_spinner).getText() ).intValue();
		}		

		Point p = new Point(x,y);

		Graph sel_graph = grid.getSelectedGraph();

		int user_size;
		ArrayList user_points = sel_graph.getUserPoints();

		ArrayList tmp_list = new ArrayList(user_points);

		tmp_list.add(p);
		Collections.sort(tmp_list, comparator);
		user_size = tmp_list.size();
		double[] user_x  = new double[user_size];
		double[] user_y = new double[user_size];
		Point tmp_p;
		for (int j=0; j<tmp_list.size(); j++)
		{
			tmp_p = (Point)tmp_list.get(j);
			user_x[j]=tmp_p.x;
			user_y[j]=tmp_p.y;
		}
		
		double[] calc_x = new double[256];
		double delta = 100/255.0;
		for (int i=0; i<256; i++)
		{
			calc_x[i]=i*delta;
		}

		double[] calc_y = InterpolatorNew.interp(user_x, user_y, calc_x);

		if (calc_y != null)
		{
			//getting calculated points to display on the graph
			ArrayList clc_list = new ArrayList();
			for (int j=0; j<calc_x.length; j++)
				clc_list.add( new Point2D.Double( calc_x[j], calc_y[j] ) );

			grid.addPoint(p, clc_list, true);
			mediator.setTableChanged();
			undo.setEnabled(true);
			// Add stays disabled after a success until SpinnerPerformer re-checks the fields.
			this.add.setEnabled(false);
		}
		else 
		{
			System.out.println("Illegal point while try to add...");
		}
	}

	/**
	 * Applies a brightness change to the grid as a difference from the last applied value. For
	 * example, moving from 0 to 10 passes +10, and then to 5 passes -5. The grid's undo history is
	 * cleared and Undo disabled. A repeated value, such as the second timer firing after slider
	 * and spinner echo each other, does nothing.
	 */
	protected void onBrightnessChanged( int brightness )
	{
		if (current_brightness != brightness)
		{
			int delta = brightness - current_brightness;
			System.out.println("old brightness: "+current_brightness);
			System.out.println("new brightness: "+brightness);
			System.out.println("delta brightness: "+delta);
			current_brightness = brightness;
			
			grid.changeBrightness(delta);
			grid.clearUndoList();
			undo.setEnabled(false);
			System.out.println("setTableChanged() from onBrightnessChanged()");
			mediator.setTableChanged();
			System.out.println("new brightness: "+current_brightness);
		}
	}

	/**
	 * Same difference scheme as brightness: with current_contrast 0 and a new value 1.5, the grid
	 * receives +1.5. Undo history is cleared afterwards.
	 */
	protected void onContrastChanged( double contrast )
	{
		if (current_contrast != contrast)
		{
			double delta = contrast - current_contrast;
			current_contrast = contrast;
			grid.changeContrast(delta);
			grid.clearUndoList();
			undo.setEnabled(false);
			mediator.setTableChanged();
		}
	}

	/**
	 * A new center resets contrast to 0. Both contrast listeners are detached while the widgets
	 * are zeroed, so the reset starts no contrast timer. current_contrast is zeroed directly
	 * instead of going through onContrastChanged. The new center is then applied, and undo history
	 * is cleared.
	 */
	protected void onContrastCenterChanged( int contrast_center )
	{
		if (current_contrast_center != contrast_center)
		{
			ctr_slider.removeChangeListener( ctr_slider_listener );
			ctr_spinner.removeChangeListener( ctr_spinner_listener );

		//reset all previous data related to contrast
			ctr_slider.setValue(0);
			ctr_spinner.setValue(new Float(0));
			current_contrast = 0;

			ctr_spinner.addChangeListener( ctr_spinner_listener );
			ctr_slider.addChangeListener( ctr_slider_listener );

			current_contrast_center = contrast_center;
			grid.changeContrastCenter(contrast_center);
			grid.clearUndoList();
			undo.setEnabled(false);
			mediator.setTableChanged();
		}
	}

	/**
	 * Pops the selected graph's last action and reverses it. isLast is read before undoing so Undo
	 * can be disabled when this is the final step. When the undone graph is named ALL, the grid is
	 * also asked to equalize to it.
	 */
	protected void onUndo()
	{
		Graph sel_graph = grid.getSelectedGraph();

		if (sel_graph == null)
		{
			undo.setEnabled(false);
			return;
		}
	
		GraphAction action = sel_graph.getUndoAction();
		System.out.println("is last?: "+action.isLast());

		if (action.isLast())
		{
			undo.setEnabled(false);
		}

		action.undo(sel_graph, grid);

		if ( "ALL".equals(sel_graph.getName()) )
			grid.equalizeToAll();

		System.out.println("setTableChanged() from onUndo()");
		clearInOutFields();
		mediator.setTableChanged();
		updateAllColorsStatus();
	}

	/**
	 * Resets one graph and its undo list. For the graph named ALL it also equalizes the grid,
	 * clears all undo history and returns brightness, contrast and center to 0, 0 and 50. The
	 * stored values are set before the widgets, so the debounced performers see no difference.
	 */
	protected void onReset( Graph graph )
	{
	System.out.println("onReset() called");
		graph.reset();		
		graph.clearUndoList();

		if ( graph.getName().equals("ALL") )
		{
			grid.equalizeToAll();
			grid.clearUndoList();
			
			current_brightness = 0;
			current_contrast = 0;		
			current_contrast_center = 50;

			brt_slider.setValue(0);
			brt_spinner.setValue(new Integer(0));

			ctr_slider.setValue(0);
			ctr_spinner.setValue(new Float(0));

			ctr_c_slider.setValue(50);
			ctr_c_spinner.setValue(new Integer(50));

			grid.setInitialBCC();
		}
		grid.repaint();
		System.out.println("setTableChanged() from onReset()");
		mediator.setTableChanged();
		undo.setEnabled(false);
		updateAllColorsStatus();
		clearInOutFields();
	}

	/**
	 * Builds a GradationInfo from the grid's four separation graphs, each holding saved user
	 * points and calculated curve points.
	 */
	public GradationInfo getGradationInfo()
	{
		GradationInfo info = new GradationInfo();
		GradationData data = new GradationData();

		setCyanPoints (data);
		setMagentaPoints (data);
		setYellowPoints (data);
		setBlackPoints (data);

		info.setData(data);
		return info;
	}

	/**
	 * Wraps each saved user Point in PointUsr and each calculated Point2D.Double in PointClc. The
	 * three methods below do the same for the other separations, differing only in graph, label
	 * and setter.
	 */
	private void setCyanPoints (GradationData data)
	{
		GradationData.SeparationPoints sep = new GradationData.SeparationPoints ("Cyan");

		Graph graph = grid.getCyanGraph();

		ArrayList original_points = new ArrayList();
		ArrayList user_points = graph.getSavedUserPoints();
		for (int i=0; i<user_points.size(); i++) {
			GradationData.PointUsr p = new GradationData.PointUsr ((Point)user_points.get(i) );
			original_points.add(p);
		}

		ArrayList calculated_points = new ArrayList();
		ArrayList clc_points = graph.getCalculatedPoints();
		for (int i=0; i<clc_points.size(); i++) 
		{
			GradationData.PointClc p = new GradationData.PointClc( (Point2D.Double)clc_points.get(i) );
			calculated_points.add(p);
		}

		sep.setOriginalPoints( original_points );
		sep.setCalculatedPoints( calculated_points );

		data.setCyanSeparation (sep);
	}

	private void setMagentaPoints (GradationData data)
	{
		GradationData.SeparationPoints sep = new GradationData.SeparationPoints ("Magenta");

		Graph graph = grid.getMagentaGraph();

		ArrayList original_points = new ArrayList();
		ArrayList user_points = graph.getSavedUserPoints();
		for (int i=0; i<user_points.size(); i++) {
			GradationData.PointUsr p = new GradationData.PointUsr ( (Point)user_points.get(i) );
			original_points.add(p);
		}

		ArrayList calculated_points = new ArrayList();
		ArrayList clc_points = graph.getCalculatedPoints();
		for (int i=0; i<clc_points.size(); i++) {
			GradationData.PointClc p = new GradationData.PointClc ( (Point2D.Double)clc_points.get(i) );
			calculated_points.add(p);
		}

		sep.setOriginalPoints( original_points );
		sep.setCalculatedPoints( calculated_points );

		data.setMagentaSeparation (sep);
	}

	private void setYellowPoints (GradationData data) 
	{
		GradationData.SeparationPoints sep = new GradationData.SeparationPoints ("Yellow");

		Graph graph = grid.getYellowGraph();

		ArrayList original_points = new ArrayList();
		ArrayList user_points = graph.getSavedUserPoints();
		for (int i=0; i<user_points.size(); i++) {
			GradationData.PointUsr p = new GradationData.PointUsr ( (Point)user_points.get(i) );
			original_points.add(p);
		}

		ArrayList calculated_points = new ArrayList();
		ArrayList clc_points = graph.getCalculatedPoints();
		for (int i=0; i<clc_points.size(); i++) 
		{
			GradationData.PointClc p = new GradationData.PointClc ( (Point2D.Double)clc_points.get(i) );
			calculated_points.add(p);
		}

		sep.setOriginalPoints( original_points );
		sep.setCalculatedPoints( calculated_points );

		data.setYellowSeparation (sep);
	}

	private void setBlackPoints (GradationData data) 
	{
		GradationData.SeparationPoints sep = new GradationData.SeparationPoints ("Black");

		Graph graph = grid.getBlackGraph();

		ArrayList original_points = new ArrayList();
		ArrayList user_points = graph.getSavedUserPoints();
		for (int i=0; i<user_points.size(); i++) 
		{
			GradationData.PointUsr p = new GradationData.PointUsr ( (Point)user_points.get(i) );
			original_points.add(p);
		}

		ArrayList calculated_points = new ArrayList();
		ArrayList clc_points = graph.getCalculatedPoints();
		for (int i=0; i<clc_points.size(); i++) 
		{
			GradationData.PointClc p = new GradationData.PointClc ( (Point2D.Double)clc_points.get(i) );
			calculated_points.add(p);
		}

		sep.setOriginalPoints( original_points );
		sep.setCalculatedPoints( calculated_points );

		data.setBlackSeparation (sep);
	}

	/**
	 * Mirrors the contrast slider into the spinner as value/100, so slider 150 shows 1.5. The
	 * spinner's listener is detached during the update so it does not echo back or start the
	 * spinner timer. The slider timer is then started or restarted so only the value left after
	 * 200 ms is applied.
	 */
	public class ContrastSliderChangeListener implements ChangeListener
	{
		ContrastSliderChangeListener(){}

		public void stateChanged(ChangeEvent ev)
		{
			int ctr = ctr_slider.getValue();
			double user_value = ctr/100.0;
			ctr_spinner.removeChangeListener(ctr_spinner_listener);
			ctr_spinner.setValue( new Float(user_value) );
			ctr_spinner.addChangeListener( ctr_spinner_listener );
			if ( !ctr_slider_timer.isRunning() ) 
			{
				ctr_slider_timer.start();
			}
			else 
			{
				ctr_slider_timer.restart();
			}
		}
	}

	/**
	 * Reverse of the slider listener: a spinner value of 1.5 sets the slider to 150, with the
	 * slider listener detached. (int) truncates, so 1.237 becomes 123.
	 */
	public class ContrastSpinnerChangeListener implements ChangeListener
	{
		ContrastSpinnerChangeListener(){}

		public void stateChanged(ChangeEvent ev)
		{
			double system_value = ((Number)ctr_spinner.getValue()).doubleValue();
			ctr_slider.removeChangeListener(ctr_slider_listener);
			ctr_slider.setValue( (int)(system_value*100) );
			ctr_slider.addChangeListener(ctr_slider_listener);

			if ( !ctr_spinner_timer.isRunning() ) 
			{
				ctr_spinner_timer.start();
			}
			else 
			{
				ctr_spinner_timer.restart();
			}
		}
	}

	/**
	 * Runs when the spinner timer expires and applies the spinner's current contrast.
	 */
	class ContrastSpinnerPerformer implements ActionListener
	{
		public void actionPerformed(ActionEvent ev)
		{
			double contrast = ((Number)ctr_spinner.getValue()).doubleValue();
			onContrastChanged(contrast);
		}
	}

	/**
	 * Runs when the slider timer expires and converts the slider value to contrast the same way,
	 * 150 becoming 1.5.
	 */
	class ContrastSliderPerformer implements ActionListener
	{
		public void actionPerformed(ActionEvent ev)
		{
			int contrast_int = ctr_slider.getValue();
			double user_contrast = contrast_int/100.0;
			onContrastChanged(user_contrast);
		}
	}

	/**
	 * Copies the slider value to the spinner without detaching its listener. The spinner listener
	 * then sets the slider back to the same value, and an unchanged slider value fires no further
	 * event. Both timers may run, but onBrightnessChanged ignores the repeated value.
	 */
	public class BrightnessSliderChangeListener implements ChangeListener
	{
		BrightnessSliderChangeListener(){}

		public void stateChanged(ChangeEvent ev)
		{
			int brt = brt_slider.getValue();
			brt_spinner.setValue(new Integer(brt));
			if ( !brt_slider_timer.isRunning() ) 
			{
				brt_slider_timer.start();
			}
			else 
			{
				brt_slider_timer.restart();
			}	
		}
	}

	/**
	 * Copies the spinner value to the slider and restarts the spinner's debounce timer.
	 */
	public class BrightnessSpinnerChangeListener implements ChangeListener
	{
		BrightnessSpinnerChangeListener(){}

		public void stateChanged(ChangeEvent ev)
		{
			int brt = ((Number)brt_spinner.getValue()).intValue();
			brt_slider.setValue(brt);
			if ( !brt_spinner_timer.isRunning() ) 
			{
				brt_spinner_timer.start();
			}
			else 
			{
				brt_spinner_timer.restart();
			}
		}
	}

	/**
	 * Applies the spinner's brightness once its timer expires.
	 */
	class BrightnessSpinnerPerformer implements ActionListener
	{
		public void actionPerformed(ActionEvent ev)
		{
			int brt = ((Number)brt_spinner.getValue()).intValue();
			onBrightnessChanged(brt);
		}
	}

	/**
	 * Applies the slider's brightness once its timer expires.
	 */
	class BrightnessSliderPerformer implements ActionListener
	{
		public void actionPerformed(ActionEvent ev)
		{
			int brt = brt_slider.getValue();
			onBrightnessChanged(brt);
		}
	}

	/**
	 * Mirrors the center spinner into the slider and debounces, as the brightness pair does.
	 */
	public class ContrastCenterSpinnerChangeListener implements ChangeListener
	{
		ContrastCenterSpinnerChangeListener(){}

		public void stateChanged(ChangeEvent ev)
		{
			int ctr_center = ((Number)ctr_c_spinner.getValue()).intValue();
			ctr_c_slider.setValue(ctr_center);
			if ( !ctr_c_spinner_timer.isRunning() ) 
			{
				ctr_c_spinner_timer.start();
			}
			else 
			{
				ctr_c_spinner_timer.restart();
			}	
		}
	}

	/**
	 * Mirrors the center slider into the spinner and restarts the slider's debounce timer.
	 */
	public class ContrastCenterSliderChangeListener implements ChangeListener
	{
		ContrastCenterSliderChangeListener(){}

		public void stateChanged(ChangeEvent ev)
		{
			int ctr_center = ctr_c_slider.getValue();
			ctr_c_spinner.setValue(new Integer(ctr_center));
			if ( !ctr_c_slider_timer.isRunning() ) 
			{
				ctr_c_slider_timer.start();
			}
			else 
			{
				ctr_c_slider_timer.restart();
			}
		}
	}

	/**
	 * Applies the center from the spinner when its timer fires; onContrastCenterChanged ignores an
	 * unchanged value.
	 */
	class ContrastCenterSpinnerPerformer implements ActionListener
	{
		public void actionPerformed(ActionEvent ev)
		{
			int contrast_center = ((Number)ctr_c_spinner.getValue()).intValue();
			onContrastCenterChanged(contrast_center);
		}
	}

	/**
	 * Applies the center from the slider when its timer fires.
	 */
	class ContrastCenterSliderPerformer implements ActionListener
	{
		public void actionPerformed(ActionEvent ev)
		{
			int contrast_center = ctr_c_slider.getValue();
			onContrastCenterChanged(contrast_center);
		}
	}


	/**
	 * Spinners return to 50 and are enabled, while text fields are emptied. Remove is always
	 * disabled, since the fields no longer name a selected point.
	 */
	protected void clearInOutFields()
	{
		if ( isInOutSpinnersShown() )
		{
			((JSpinner)input_spinner).setValue(new Integer(50));
			((JSpinner)input_spinner).setEnabled(true);
			((JSpinner)output_spinner).setValue(new Integer(50));
			((JSpinner)output_spinner).setEnabled(true);
		}
		else
		{
			((JTextField)input_spinner).setText("");
			((JTextField)output_spinner).setText("");
		}
		remove.setEnabled(false);
	}


	/**
	 * Tests a candidate point by adding it to a sorted copy of the selected graph's user points
	 * and interpolating the 256-sample curve. A null result from interp means the point is
	 * rejected. With no selected graph it returns false.
	 */
	protected boolean isLegal(int x, int y)
	{
		Point p = new Point(x,y);

		Graph sel_graph = grid.getSelectedGraph();

		if (sel_graph == null)
		{
			return false;
		}

		int user_size;
		ArrayList user_points = sel_graph.getUserPoints();

		ArrayList tmp_list = new ArrayList(user_points);

		tmp_list.add(p);
		Collections.sort(tmp_list, comparator);
		user_size = tmp_list.size();
		double[] user_x  = new double[user_size];
		double[] user_y = new double[user_size];
		Point tmp_p;
		for (int j=0; j<tmp_list.size(); j++)
		{
			tmp_p = (Point)tmp_list.get(j);
			user_x[j]=tmp_p.x;
			user_y[j]=tmp_p.y;
		}
		
		double[] calc_x = new double[256];
		double delta = 100/255.0;
		for (int i=0; i<256; i++)
		{
			calc_x[i]=i*delta;
		}

		System.out.println("Calling interp() - 4");
		double[] calc_y = InterpolatorNew.interp(user_x,user_y, calc_x);
		if (calc_y != null)
		{
			System.out.println("interp() - 4 return NOT null");
			return true;
		}
		else
		{
			System.out.println("interp() - 4 return null");
			return false;		
		}
	}

	/**
	 * Only applies with spinners; text-field layouts leave Add as it is.
	 */
	private void checkAddPointPossibility()
	{
		if ( !isInOutSpinnersShown() )
			return;

		int x = (((Number)((JSpinner)input_spinner).getValue()).intValue());
		int y = (((Number)((JSpinner)output_spinner).getValue()).intValue());

		if ( isLegal( x, y ) )
			add.setEnabled(true);
		else
			add.setEnabled(false);
	
	}
	public class SpinnerPerformer implements ActionListener
	{
		SpinnerPerformer(){}
		
		public void actionPerformed(ActionEvent ev)
		{
			checkAddPointPossibility();
		}
	}
	
	/**
	 * Handles all five separation toggles. Selecting ALL deselects the four separations, shows the
	 * ALL graph and refills it from the cyan graph's points and calculated curve. Selecting a
	 * separation deselects ALL and paints that separation, while deselecting one only stops
	 * painting it. The controls are then re-enabled from the final selection.
	 */
	public class SeparationListener implements ActionListener
	{
		SeparationListener()
		{
		}
		
	/*

	When "ALL" button is pressed,
 1. if any other separation button was pressed, then 
		"ALL" button should be selected and -"true" is set to "ALL" point graph
			 -"false" is set to other separations painted property
 2. if "ALL" button is already pressed, then toggling occures
	"ALL" button should be rised

	When separation other than  "ALL" is pressed,
 1. if separation button was pressed, then 
		 -"false" should be set to "ALL" point graph's painted
 2. if separation was rised, "false" is set to the current separation (the one which has just
					 come up)



	*/	
		public void actionPerformed(ActionEvent ev)
		{
			grid.clearSelection();
			// This runs before the setSelected calls below change the other toggles, so the
			// enablement is recomputed at the end.
			checkBrightnessControls();


			Object source = ev.getSource();

			if ( ev.getSource() == all )
				if ( all.isSelected() )
				{			
					cyan.setSelected(false);
					magenta.setSelected(false);
					yellow.setSelected(false);
					black.setSelected(false);
			
					grid.showAllGraph();
					grid.setCyanPainted(false);
					grid.setMagentaPainted(false);
					grid.setYellowPainted(false);
					grid.setBlackPainted(false);

				//getting all graph, cleaning it and filling it from the cyan graph

					Graph all_graph = grid.getAllGraph();
					// The ALL graph is rebuilt from cyan alone; with ALL enabled,
					// updateAllColorsStatus has found the four separations identical.
					all_graph.removeAllPoints();

					Graph cyan_graph = grid.getCyanGraph();
					for (int i=0; i<cyan_graph.getPointsCount(); i++) 
					{
						Point p = cyan_graph.getPoint(i);
						int x = p.x;
						int y = p.y;
						all_graph.addPoint(x,y);
					}

					ArrayList calc_list = cyan_graph.getCalculatedPoints();
					all_graph.setCalculatedPoints(calc_list);
				}
				else
					grid.setAllPainted(false);
		
			else
				if ( ev.getSource() == cyan )
					if (cyan.isSelected())
					{			
						all.setSelected(false);

						grid.setCyanPainted(true);
						grid.setAllPainted(false);
						grid.clearSelection();
						updateAllColorsStatus();
					}
					else	
					{
						grid.setCyanPainted(false);
					}
				else 
					if ( ev.getSource() == magenta )
						if (magenta.isSelected())
						{	
							all.setSelected(false);

							grid.setMagentaPainted(true);
							grid.setAllPainted(false);
							grid.clearSelection();
							updateAllColorsStatus();

						}
						else	
						{
							grid.setMagentaPainted(false);
						}
					else
						if ( ev.getSource() == yellow )
							if (yellow.isSelected())
							{
								all.setSelected(false);

								grid.setYellowPainted(true);
								grid.setAllPainted(false);
								grid.clearSelection();
								updateAllColorsStatus();

							}
							else	
							{
								grid.setYellowPainted(false);
							}
						else	// black can be only source of ActionEvent
						{
							if (black.isSelected())
							{										
								all.setSelected(false);
								grid.setBlackPainted(true);
								grid.setAllPainted(false);
								grid.clearSelection();
								updateAllColorsStatus();
							}
							else	
							{
								grid.setBlackPainted(false);
							}
						}

			// Same rule as checkBrightnessControls, applied after this handler has changed the
			// toggle states: BCC controls work only with ALL or all four separations selected.
			if (!all.isSelected() && (!cyan.isSelected() || !magenta.isSelected() || !yellow.isSelected() || !black.isSelected()) )
			{				
				brt_spinner.setEnabled(false);
				brt_slider.setEnabled(false);
				ctr_spinner.setEnabled(false);
				ctr_slider.setEnabled(false);
				ctr_c_spinner.setEnabled(false);
				ctr_c_slider.setEnabled(false);
			}
			else
			{
				brt_spinner.setEnabled(true);
				brt_slider.setEnabled(true);
				ctr_spinner.setEnabled(true);
				ctr_slider.setEnabled(true);
				ctr_c_spinner.setEnabled(true);
				ctr_c_slider.setEnabled(true);
			}


			// Point-editing controls need at least one visible graph and a selected graph;
			// otherwise Add, Remove, Reset and the input fields are disabled.
			if ( all.isSelected() || cyan.isSelected() || magenta.isSelected() || yellow.isSelected() || black.isSelected() )
			{
				if ( grid.getSelectedGraph() != null )
				{
					reset.setEnabled(true);
					if ( isInOutSpinnersShown() )
					{	
						add.setEnabled(true);
						input_spinner.setEnabled(true);
						output_spinner.setEnabled(true);					
					}
				}
				else
				{
					remove.setEnabled(false);
					reset.setEnabled(false);

					if ( isInOutSpinnersShown() )
					{
						add.setEnabled(false);
						input_spinner.setEnabled(false);
						output_spinner.setEnabled(false);
					}
				}
			}			
			else
			{
				remove.setEnabled(false);
				reset.setEnabled(false);

				if ( isInOutSpinnersShown() )
				{
					add.setEnabled(false);
					input_spinner.setEnabled(false);
					output_spinner.setEnabled(false);
				}
			}

			grid.repaint();

		}	
	}

	/**
	 * Spinner model that keeps an int percentage and returns it as text such as "45%". setValue
	 * accepts Long, Integer or String, and a string may end in "%", so "45%" and "45" both give
	 * 45. An unparsable string keeps the old value but still fires a change.
	 */
	private static class InOutSpinnerModel extends SpinnerNumberModel
	{
		private int val;  
		private int min;
		private int max;   

		private final GraphControlsPanelBase  owner;
	
		private InOutSpinnerModel( GraphControlsPanelBase base )
		{
			owner = base;
			val = 0;
			min = 0;
			max = 100;
		}
		
		public void setValue( Object value)
		{
			if ( value instanceof Long )
			{
				val = ((Long)value).intValue();
			}
			else if ( value instanceof Integer )
			{
				val = ((Integer)value).intValue();
			}
			else if ( value instanceof String)
			{
				String str_val = ((String)value).trim();
				if (str_val.endsWith("%")) 
				{
					StringBuffer buf = new StringBuffer( str_val );
					buf.setLength(buf.length()-1);
					
					String str = buf.toString();
					try
					{
						val = Integer.parseInt( str );
					}
					catch (Exception ex)
					{
					}

				}
				else
				{
					try
					{
						val = Integer.parseInt( str_val );
					}
					catch ( Exception ex) 
					{
					}
				}
			}

			fireStateChanged();
		}

		public Object getValue()
		{
			return ""+val+"%";
		}

	    /**
	     * Changes val directly and returns the new text. JSpinner's arrow handling passes that
	     * text back to setValue, which parses it and fires the change.
	     */
	    public Object getPreviousValue()  
	    {
			if ( val > min )	
				val--;

			return "" + val + "%";  
	    }  
  
	    public Object getNextValue()   
	    {  
			if ( val < max )
				val++;
			return "" + val + "%";  
	    }   

		/**
		 * Stores bounds one step inside those given, so setRange(0, 100) lets the arrows move only
		 * between 1 and 99. setValue does not check these bounds.
		 */
		public void setRange( int min, int max )
		{
			this.min = min+1;
			this.max = max-1;
		}

	}

	/**
	 * Keeps one slider and one spinner equal. Each side is written only when its value differs, so
	 * the event from that write finds the values equal and stops the echo.
	 */
	private class CmpSynchronizer implements ChangeListener
	{
		private JSlider slider;
		private JSpinner spinner;
		private int val;
	
		public CmpSynchronizer(JSlider slider, JSpinner spinner)
		{
			this.spinner = spinner;
			this.slider = slider;
		}
	
		public void stateChanged(ChangeEvent ev)
		{
			Object src = ev.getSource();
			if ( src == spinner )
			{
				val = ((Number)(spinner).getValue()).intValue();
				int tmp = slider.getValue();
				if (tmp != val)
				{
					slider.setValue(val);
				}
			}
			else //comes from slider
			{
				// Any source other than the spinner is treated as the slider.
				val = ((JSlider)src).getValue();
				int tmp = ((Number)spinner.getValue()).intValue();
				if ( tmp != val )
					spinner.setValue(new Integer(val));
			}
		}
	}
}
