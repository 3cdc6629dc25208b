/*
 * Builds the curve-editing panel: a square grid inside a titled frame, a row of separation toggle
 * buttons with a reset button, input/output spinners with Add and Remove buttons, and brightness,
 * contrast and contrast-center slider/spinner pairs. The constructor creates the control fields
 * inherited from GraphControlsPanelBase and places most of them with absolute bounds on a null
 * layout. It wires them to inherited listeners and handlers (lst, the slider and spinner
 * listeners, onReset, onUndo, onAddPoint, onDelete). Input and output spinner edits are delayed
 * through one-shot 200 ms timers that both fire spinner_performer. Component names used for
 * testing are set only after every control exists.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.colortoolapp.ColorToolIDsDefs;
import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.baseui.GraphControlsPanelBase;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.spire.colortool.calibrationutils.util.RImage;
import com.obnetia.spire.colortoolapp.util.graphs.Graph;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.common.ui.beans.SToggleButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Graph Controllers panel
 */
public class GraphControlsPanel extends GraphControlsPanelBase
{
	/** Resource bundle */
	static ResourceBundle res = ColorToolsUtils.m_resourceBundle;

	/** Separator above the brightness/contrast controls */
	private Separator sep = new Separator();

	/** Titled panel for grid */
	private TitledPanel titled_panel;

	/** All icon states */
	private ImageIcon all_on;
	private ImageIcon all_off;

	/** Cyan icon states */
	private ImageIcon cyan_on;
	private ImageIcon cyan_off;

	/** Magenta icon states */
	private ImageIcon magenta_on;
	private ImageIcon magenta_off;

	/** Yellow icon states */
	private ImageIcon yellow_on;
	private ImageIcon yellow_off;

	/** Black icon states */
	private ImageIcon black_on;
	private ImageIcon black_off;

	/** Reset icon states */
	private ImageIcon reset_on;
	private ImageIcon reset_off;
	
	/** Whether input/output spinners are shown */
	protected boolean isInOutSpinnersShown() {return true;}

	/**
	 * Constructor
	 */
	public GraphControlsPanel()
	{
		// The mediator is the shared singleton instance, stored in the field inherited from the
		// base class.
		mediator = MediatorImpl.getInstance();
		
		// Every control is created here, before the layout and listener code below uses it; the
		// reset listener, the spinner listeners and setTestabilityIds all dereference these
		// fields.
		all = new SToggleButton();
		cyan = new SToggleButton();
		magenta = new SToggleButton();
		yellow = new SToggleButton();
		black = new SToggleButton();
		reset = new SButton();
		undo = new SButton();
		remove = new SButton();
		add = new SButton();
		input_label = new SLabel();
		output_label = new SLabel();
		brightness_l = new SLabel();
		contrast_l = new SLabel();
		contrast_center_l = new SLabel();
		sep_title = new SLabel();
		input_spinner = new SSpinner();
		output_spinner = new SSpinner();
		// Brightness slider spans -50..50 starting at 0, the same range and start as the
		// brightness spinner model set further down.
		brt_slider = new JSlider(JSlider.HORIZONTAL, -50, 50, 0);
		brt_spinner = new SSpinner();
		// Contrast slider spans -100..100 in whole steps, while the contrast spinner below holds
		// Float values in -1.0..1.0 by 0.1, so the two ranges differ by a factor of 100.
		ctr_slider = new JSlider(JSlider.HORIZONTAL, -100, 100, 0);
		ctr_spinner = new SSpinner();
		// Contrast-center slider spans 0..100 starting at 50, matching the center spinner model
		// set further down.
		ctr_c_slider = new JSlider(JSlider.HORIZONTAL, 0, 100, 50);
		ctr_c_spinner = new SSpinner();

		// Both timers deliver to the same spinner_performer 200 ms after they start, and with
		// repeats off each fires once per start.
		in_timer = new Timer(200, spinner_performer);
		out_timer = new Timer(200, spinner_performer);
		in_timer.setRepeats(false);
		out_timer.setRepeats(false);

		setBackground(CommonDefs.BASE_BACKGROUND);
		// With a null layout, each child added directly to this panel shows only at the bounds
		// given to it, which is why every such child below gets a setBounds call.
		setLayout(null);

		// create graph with "Input" and "Output" labels

		RImage hor_image = new RImage(
				new Font("Dialog", Font.BOLD, 11), new Color(238, 238, 238), Color.black, res.getString("Input_"), 0);

		// The two label images differ only in their text and last argument (0 for the input image,
		// 1 for the output one); both go to TitledPanel, which holds the grid.
		RImage vert_image = new RImage(
				new Font("Dialog", Font.BOLD, 11), new Color(238, 238, 238), Color.black, res.getString("Output_"), 1);

		// The grid receives this panel and hands it on to GridBase.
		grid = new Grid(this);

		// These bounds are relative to titled_panel: the grid sits 20 px in, as a 250x250 area
		// inside the 270x270 frame placed at (30, 35).
		grid.setBounds(20, 0, 250, 250);
		grid.setBackground(new Color(238, 238, 238));

		titled_panel = new TitledPanel(hor_image, vert_image);
		titled_panel.setBounds(30, 35, 270, 270);
		titled_panel.setLayout(null);
		titled_panel.setBackground(new Color(238, 238, 238));
		titled_panel.setOpaque(true);
		titled_panel.add(grid);

		add(titled_panel);

		// load icons

		all_on = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "all_on.jpg");

		all_off = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "all_off.jpg");

		cyan_on = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "cyan_on.jpg");

		cyan_off = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "cyan_off.jpg");

		magenta_on = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "magenta_on.jpg");

		magenta_off = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "magenta_off.jpg");

		yellow_on = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "yellow_on.jpg");

		yellow_off = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "yellow_off.jpg");

		black_on = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "black_on.jpg");

		black_off = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "black_off.jpg");

		reset_on = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "graph_on.jpg");

		reset_off = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "graph_off.jpg");

		// "Separations" title

		sep_title.setText(res.getString("Separations_"));
		sep_title.setBackground(CommonDefs.BASE_BACKGROUND);
		sep_title.setBounds(15, 10, 80, 21);

		add(sep_title);

		// separation buttons

		all.setToolTipText(res.getString("All_Colors"));
		// Each separation toggle shows its off icon normally and its on icon when selected; all
		// starts selected and the four colour toggles start unselected.
		all.setIcon(all_off);
		all.setSelectedIcon(all_on);
		all.setFocusable(true);
		all.setFocusPainted(false);
		all.setRequestFocusEnabled(true);
		all.setSelected(true);

		all.setBounds(110, 10, 21, 21);

		cyan.setToolTipText(res.getString("Cyan"));
		cyan.setIcon(cyan_off);
		cyan.setSelectedIcon(cyan_on);
		cyan.setFocusable(true);
		cyan.setFocusPainted(false);
		cyan.setRequestFocusEnabled(true);

		// The colour toggles sit 21 px apart, exactly their width, so cyan, magenta, yellow and
		// black form a touching strip from x=140 to x=224, with all and reset set apart by gaps.
		cyan.setBounds(140, 10, 21, 21);

		magenta.setToolTipText(res.getString("Magenta"));
		magenta.setIcon(magenta_off);
		magenta.setSelectedIcon(magenta_on);
		magenta.setFocusable(true);
		magenta.setFocusPainted(false);
		magenta.setRequestFocusEnabled(true);

		magenta.setBounds(161, 10, 21, 21);

		yellow.setToolTipText(res.getString("Yellow"));
		yellow.setIcon(yellow_off);
		yellow.setSelectedIcon(yellow_on);
		yellow.setFocusable(true);
		yellow.setFocusPainted(false);
		yellow.setRequestFocusEnabled(true);

		yellow.setBounds(182, 10, 21, 21);

		black.setToolTipText(res.getString("Black"));
		black.setIcon(black_off);
		black.setSelectedIcon(black_on);
		black.setFocusable(true);
		black.setFocusPainted(false);
		black.setRequestFocusEnabled(true);

		black.setBounds(203, 10, 21, 21);

		reset.setToolTipText(res.getString("Reset"));
		reset.setIcon(reset_off);
		reset.setSelectedIcon(reset_on);
		reset.setFocusable(true);
		reset.setFocusPainted(false);
		reset.setRequestFocusEnabled(true);
		// Reset starts disabled; its listener below also disables it again whenever it is pressed
		// with no graph selected.
		reset.setEnabled(false);
		reset.setBounds(235, 10, 21, 21);

		reset.addActionListener(
				new ActionListener()
		{
			public void actionPerformed(ActionEvent ev) 
			{
				// Reset acts on the grid's currently selected graph; with none selected it only
				// disables itself, so onReset is never called with null.
				Graph gr = grid.getSelectedGraph();
				if (gr == null)
				{
					reset.setEnabled(false);
				}
				else
				{
					onReset(gr);
				}
			}
		}
		);

		// listeners to separation buttons

		all.addActionListener(lst);
		// All five toggles share the one listener lst; each ActionEvent carries the pressed button
		// as its source.
		cyan.addActionListener(lst);
		magenta.addActionListener(lst);
		yellow.addActionListener(lst);
		black.addActionListener(lst);

		// add buttons

		add(all);
		add(cyan);
		add(magenta);
		add(yellow);
		add(black);
		add(reset);

		// undo button

		undo.setText(res.getString("Undo"));
		undo.addActionListener(
				new ActionListener()
		{
			public void actionPerformed(ActionEvent ev) 
			{
				onUndo();
			}
		}
		);

		// icons for brightness, contrast and contrast center

		ImageIcon brightness = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "brightness.jpg");

		ImageIcon contrast = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "contrast.jpg");

		ImageIcon contrast_center = BAAUtils.loadImageIcon(
				ColorToolsUtils.IMAGES_PATH + "contrast_center.jpg");

		// create spinners and labels

		input_label.setText(res.getString("Input_1"));
		input_label.setBackground(CommonDefs.BASE_BACKGROUND);
		
		((JSpinner)input_spinner).setModel(new SSpinnerNumberModel(50, 0, 100, 1));
		((JSpinner)input_spinner).addChangeListener(
				new ChangeListener()
		{
			public void stateChanged(ChangeEvent ev)
			{
				// Each change starts the timer, or restarts it if it is still counting down, which
				// drops the pending firing and waits a fresh 200 ms; a burst of clicks thus
				// reaches spinner_performer once, 200 ms after the last change.
				if (!in_timer.isRunning())
				{
					in_timer.start();
				}
				else
				{
					in_timer.restart();
				}
			}
		});

		output_label.setText(res.getString("Output_1"));
		output_label.setBackground(CommonDefs.BASE_BACKGROUND);

		((JSpinner)output_spinner).setModel(new SSpinnerNumberModel(50, 0, 100, 1));
		((JSpinner)output_spinner).addChangeListener(
				new ChangeListener()
		{
			public void stateChanged(ChangeEvent ev)
			{
				// Same delay as the input spinner, using out_timer.
				if (!out_timer.isRunning())
				{
					out_timer.start();
				}
				else
				{
					out_timer.restart();
				}
			}
		});

		// add button

		add.setText(res.getString("Add"));
		add.addActionListener(
				new ActionListener()
		{
			public void actionPerformed(ActionEvent ev) 
			{
				onAddPoint();
			}
		}
		);

		// Add starts disabled and nothing in this constructor enables it.
		add.setEnabled(false);

		// remove button

		remove.setText(res.getString("Remove"));
		remove.setEnabled(false);
		remove.addActionListener(
				new ActionListener()
		{
			public void actionPerformed(ActionEvent ev) 
			{
				onDelete();
				// After onDelete returns, Remove disables itself; only other code paths can enable
				// it again.
				remove.setEnabled(false);
			}
		}
		);

		JPanel panel_1 = new JPanel();
		panel_1.setBackground(CommonDefs.BASE_BACKGROUND);
		// panel_1 and panel_2 use FlowLayout inside the null-layout parent, so their children take
		// their preferred sizes and are centred in the 370 px width; the setPreferredSize calls
		// below set those sizes.
		panel_1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

		JPanel panel_2 = new JPanel();
		panel_2.setBackground(CommonDefs.BASE_BACKGROUND);
		panel_2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

		panel_1.setBounds(0, 315, 370, 24);
		panel_2.setBounds(0, 340, 370, 30);

		add(panel_1);
		add(panel_2);

		// spacer between input and output controls
		JLabel empty = new JLabel()
		{
			// The fixed 20x15 preferred size makes FlowLayout leave a gap between the input pair
			// and the output pair.
			public Dimension getPreferredSize()
			{
				return new Dimension(20, 15);
			}
		};

		// add components to panels

		input_spinner.setPreferredSize(new Dimension(50, 20));
		output_spinner.setPreferredSize(new Dimension(50, 20));

		add.setPreferredSize(new Dimension(80, 20));
		remove.setPreferredSize(new Dimension(80, 20));

		panel_1.add(input_label);
		panel_1.add(input_spinner);
		panel_1.add(empty);
		panel_1.add(output_label);
		panel_1.add(output_spinner);

		panel_2.add(add);
		panel_2.add(remove);

		// separator

		sep.setBounds(0, 380, 320, 2);
		add(sep);

		// brightness controllers

		brt_slider.setBounds(120, 390, 190, 22);
		brt_slider.setBackground(CommonDefs.BASE_BACKGROUND);
		brt_slider.addChangeListener(brt_slider_listener);
		add(brt_slider);

		brt_spinner.setModel(new SSpinnerNumberModel(0, -50, 50, 1));

		brt_spinner.setBounds(310, 390, 40, 22);
		brt_spinner.addChangeListener(brt_spinner_listener);
		add(brt_spinner);

		brightness_l.setIcon(brightness);
		brightness_l.setText(res.getString("Brightness"));
		brightness_l.setHorizontalTextPosition(SwingConstants.RIGHT);
		brightness_l.setBounds(15, 390, 100, 22);

		add(brightness_l);

		// contrast controllers

		ctr_slider.setBounds(120, 420, 190, 22);
		ctr_slider.setBackground(CommonDefs.BASE_BACKGROUND);
		ctr_slider.addChangeListener(ctr_slider_listener);

		add(ctr_slider);

		// This spinner's values are Float objects, starting at 0.0, between -1.0 and 1.0 in steps
		// of 0.1.
		ctr_spinner.setModel(
			new SSpinnerNumberModel(
					new Float(0.0), 
					new Float(-1.0), 
					new Float(1.0), 
					new Float(0.1))
			);

		ctr_spinner.setBounds(310, 420, 40, 22);
		ctr_spinner.addChangeListener(ctr_spinner_listener);
		add(ctr_spinner);

		contrast_l.setIcon(contrast);
		contrast_l.setText(res.getString("Contrast"));
		contrast_l.setHorizontalTextPosition(SwingConstants.RIGHT);
		contrast_l.setBounds(15, 420, 100, 22);

		add(contrast_l);

		// contrast center controllers

		ctr_c_slider.setBounds(120, 450, 190, 22);
		ctr_c_slider.setBackground(CommonDefs.BASE_BACKGROUND);
		ctr_c_slider.addChangeListener(ctr_cntr_slider_listener);
		add(ctr_c_slider);

		ctr_c_spinner.setModel(new SSpinnerNumberModel(50, 0, 100, 1));

		ctr_c_spinner.setBounds(310, 450, 40, 22);
		ctr_c_spinner.addChangeListener(ctr_cntr_spinner_listener);
		add(ctr_c_spinner);

		contrast_center_l.setIcon(contrast_center);
		contrast_center_l.setText(res.getString("Contrast_Center"));
		contrast_center_l.setHorizontalTextPosition(SwingConstants.RIGHT);
		contrast_center_l.setBounds(13, 450, 100, 22);

		add(contrast_center_l);
		
		// Runs after the creation block at the top, because each setName call dereferences a
		// control field.
		setTestabilityIds();
	}
	
	/**
	 * Names each control with an ID from ColorToolIDsDefs; the grid names itself in its own
	 * constructor.
	 */
	private void setTestabilityIds()
	{
		all.setName(ColorToolIDsDefs.allColorsBtn.getID());
		cyan.setName(ColorToolIDsDefs.cyanBtn.getID());
		magenta.setName(ColorToolIDsDefs.magentaBtn.getID());
		yellow.setName(ColorToolIDsDefs.yellowBtn.getID());
		black.setName(ColorToolIDsDefs.blackBtn.getID());
		reset.setName(ColorToolIDsDefs.resetGraphBtn.getID());
		undo.setName(ColorToolIDsDefs.undoGraphBtn.getID());
		remove.setName(ColorToolIDsDefs.removePointBtn.getID());
		add.setName(ColorToolIDsDefs.addPointBtn.getID());
		input_spinner.setName(ColorToolIDsDefs.inputSpinner.getID());
		output_spinner.setName(ColorToolIDsDefs.outputSpinner.getID());
		brt_slider.setName(ColorToolIDsDefs.brightnessSlider.getID());
		brt_spinner.setName(ColorToolIDsDefs.brightnessSpinner.getID());
		ctr_slider.setName(ColorToolIDsDefs.contrastSlider.getID());
		ctr_spinner.setName(ColorToolIDsDefs.contrastSpinner.getID());
		ctr_c_slider.setName(ColorToolIDsDefs.contrastCenterSlider.getID());
		ctr_c_spinner.setName(ColorToolIDsDefs.contrastCenterSpinner.getID());
	}
	
}
