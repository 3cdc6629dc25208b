package com.obnetia.spire.resourcecenter.speditor.newcolorpanels;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.resourcecenter.speditor.ColorChangeEvent;
import com.obnetia.spire.resourcecenter.speditor.ColorChangeListener;
import com.obnetia.spire.resourcecenter.speditor.SCEditorGUICtrlInfoDefs;
import com.obnetia.spire.resourcecenter.speditor.SpotColorEditorDlg;
import com.obnetia.spire.resourcecenter.speditor.SpotEditorFinalInterface;
import com.obnetia.spire.resourcecenter.speditor.colordefinition.AbstractColorDefinition;
import com.obnetia.spire.resourcecenter.speditor.colordefinition.SpotColorDefinition;
import com.obnetia.spire.resourcecenter.speditor.component.ColorCellRenderer;
import com.obnetia.spire.resourcecenter.speditor.component.PredefinedColorComboBoxModel;
import com.obnetia.spire.resourcecenter.speditor.component.SorterListModel;
import com.obnetia.spire.resourcecenter.speditor.utils.CommonDefs;
import com.obnetia.spire.resourcecenter.speditor.utils.SpireColorsRepository;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Represents an Spot Color editor form for editing a color.
 *
 */
public abstract class AbstractNewColorPanel extends JDialog
		implements SpotEditorFinalInterface, ColorChangeListener, ItemListener {
	private static ResourceBundle res;

	/**
	 * the base panel, used internally.
	 */
	protected JPanel base = new JPanel();
	/**
	 * the state value for a change
	 */
	public static final int STATE_CHANGE = 1;
	/**
	 * the state value for no change
	 */
	public static final int STATE_NOT_CHANGE = 0;
	/**
	 * the value of result dialog
	 */
	private int state = STATE_NOT_CHANGE;

	private SpotColorEditorDlg parent;

	private SpireColorsRepository repository;
	// name of the color.
	private JLabel l_name = new JLabel(CAPTION_COLOR_NAME);
	// the field to edit the color name.
	private STextField t_name = new STextField(MESSAGE_TYPE_IN_NAME_OF_NEW);
	// the preview panel.
	private ColorRenderer renderer = new ColorRenderer();
	// the label display
	private JLabel l_predefined_spot_list = new JLabel(CAPTION_PREDEFINED_SPOT_LIST);
	// the panel to choose predefined spot list
	private SComboBox v_predefined_spot_list = new SComboBox();
	/**
	 * the panel to display the target CMYK. It means to display CMYK value as
	 * protected.
	 * 
	 */
	private SpotColorDefinition targetColorDefinition;

	private ControlPane controlPane = new ControlPane();

	/**
	 * This is the constructor of {@link #AbstractNewColorPanel} class.
	 * @param parent the parent dialog
	 * @param repository the repository.
	 * @param title the title of current dialog.
	 */
	public AbstractNewColorPanel(SpotColorEditorDlg parent, SpireColorsRepository repository, String title) {
		// The constructor runs init and setDataFromRepository, so subclass overrides of init and
		// setScreenConstarints execute before subclass field initializers and constructor bodies
		// run; fields they assign must not have initializers or they are reset afterwards.
		super(parent, SCREEN_TITLE, true);
		this.parent = parent;
		this.repository = repository;

		setResizable(false);

		targetColorDefinition = new SpotColorDefinition(CAPTION_CMYK_TARGET_VALUE);
		targetColorDefinition.addColorChangeListener(this);

		setTitle(title);
		t_name.setName(SCEditorGUICtrlInfoDefs.TXFD_NEW_COLOR_NAME.getID());
		v_predefined_spot_list.setName(SCEditorGUICtrlInfoDefs.CMBX_PREDEFINED_DICTIONARY.getID());
		// Any exception from init, loading or packing is only printed, leaving the dialog partly
		// built rather than failing construction.
		try {
			init();
			setDataFromRepository(repository);
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	protected Class getColorClass() {
		return PantoneColor.class;
	}

	/**
	 * Get the color definition to input target value.
	 * 
	 * @return the color definition.
	 */
	protected abstract AbstractColorDefinition getColorDefinition();

	/**
	 * Set the pantone color based on target.
	 * 
	 * @param color
	 *            the color to set.
	 * @return the new color
	 */
	protected PantoneColor setTargetColor(PantoneColor color) {
		// With no color definition the input color is returned unchanged; otherwise the saved
		// color is the definition's current color, with the predefined link copied over from the
		// input.
		if (getColorDefinition() == null) {
			return color;
		}
		getColorDefinition().setTargetCMYK(color);
		PantoneColor newColor = getColorDefinition().getCurrentColor();
		newColor.setPredDefinedcolor(color.getPredDefinedcolor());
		return newColor;
	}

	/**
	 * Get the base panel.
	 * 
	 * @return the base panel instance.
	 */
	protected JPanel getBasePanel() {
		return base;
	}

	/**
	 * Display the data form with the given color.
	 * 
	 * @param p_color
	 *            the color to edit.
	 */
	public void setVisible(PantoneColor p_color) {
		if (p_color == null) {
			t_name.setText(MESSAGE_TYPE_IN_NAME_OF_NEW);
		} else {
			t_name.setText(p_color.getFullName());
		}

		targetColorDefinition.setColor(p_color);

		controlPane.setSaveEnabled(p_color != null);
		setColor(p_color);

		// Centers the dialog on the parent; if the parent is narrower than PANEL_WIDTH the offset
		// goes negative, e.g. a 300 wide parent and 400 wide panel gives x = parent x - 50.
		int x = parent.getX() + (parent.getWidth() - PANEL_WIDTH) / 2;
		int y = parent.getY() + (parent.getHeight() - PANEL_HEIGHT) / 2;

		setBounds(x, y, PANEL_WIDTH, PANEL_HEIGHT);
		// The dialog is modal, so this call blocks until onClose or onSave hides it.
		show();

	}

	/**
	 * Layout values are instance fields because subclasses overwrite them in setScreenConstarints,
	 * which init calls before any bounds are set.
	 */
	protected int LEFT_MARGIN = 15;
	protected int TOP_MARGIN = 15;
	protected int DEFAULT_ROW_HEIGHT = 20;
	protected int DEFAULT_TOTAL_WIDTH = 170;
	protected int CMYK_LEFT_OFFSET = 0;
	protected int CMYK_WIDTH = 110;
	protected int CMYK_HEIGHT = 150;

	protected int RENDERER_WIDTH = 60;
	protected int RENDERER_HEIGHT = 48;
	protected int RENDERER_HEIGHT_OFFSET = 25;

	protected int PANEL_WIDTH = 207;
	protected int PANEL_HEIGHT = 355;

	/**
	 * Evaluated at field initialization and again in setScreenConstarints; with the defaults it is
	 * 15 + 3 * 20 = 75.
	 */
	protected int COLOR_DEFINTION_TOP = TOP_MARGIN + 3 * DEFAULT_ROW_HEIGHT;

	/**
	 * Resets every layout value, including CMYK_WIDTH to 100 rather than its initial 110; subclass
	 * overrides do not call this, so they keep the field initializers for values they do not set.
	 */
	protected void setScreenConstarints() {
		LEFT_MARGIN = 15;
		TOP_MARGIN = 15;
		DEFAULT_ROW_HEIGHT = 20;
		DEFAULT_TOTAL_WIDTH = 170;
		CMYK_LEFT_OFFSET = 0;
		CMYK_WIDTH = 100;
		CMYK_HEIGHT = 150;

		RENDERER_WIDTH = 60;
		RENDERER_HEIGHT = 48;
		RENDERER_HEIGHT_OFFSET = 25;

		PANEL_WIDTH = 207;
		PANEL_HEIGHT = 355;

		COLOR_DEFINTION_TOP = TOP_MARGIN + 3 * DEFAULT_ROW_HEIGHT;
	}

	/**
	 * Replaces the combo model, so any previous selection is lost.
	 */
	public void setDataFromRepository(SpireColorsRepository repository) {
		this.repository = repository;

		/*
		 * Predefined spot list
		 */
		SorterListModel sorterListModel = new SorterListModel(repository.getColors("all"));
		PredefinedColorComboBoxModel model = new PredefinedColorComboBoxModel(sorterListModel);
		v_predefined_spot_list.setModel(model);
	}

	protected void init() {
		// Must run first because every setBounds below reads these values.
		setScreenConstarints();

		v_predefined_spot_list.setRenderer(new ColorCellRenderer());
		v_predefined_spot_list.addItemListener(this);

		l_name.setBounds(LEFT_MARGIN, TOP_MARGIN, DEFAULT_TOTAL_WIDTH, DEFAULT_ROW_HEIGHT);
		t_name.setBounds(LEFT_MARGIN, TOP_MARGIN + DEFAULT_ROW_HEIGHT, DEFAULT_TOTAL_WIDTH, DEFAULT_ROW_HEIGHT);
		targetColorDefinition.setBounds(LEFT_MARGIN + CMYK_LEFT_OFFSET, COLOR_DEFINTION_TOP, CMYK_WIDTH, CMYK_HEIGHT);
		// Right-aligns the preview inside the total width: with defaults x = 15 + 170 - 60 = 125,
		// y = 15 + 60 + 25 = 100.
		renderer.setBounds(LEFT_MARGIN + DEFAULT_TOTAL_WIDTH - RENDERER_WIDTH,
				TOP_MARGIN + 3 * DEFAULT_ROW_HEIGHT + RENDERER_HEIGHT_OFFSET, RENDERER_WIDTH, RENDERER_HEIGHT);
		l_predefined_spot_list.setBounds(LEFT_MARGIN + CMYK_LEFT_OFFSET, COLOR_DEFINTION_TOP + CMYK_HEIGHT,
				DEFAULT_TOTAL_WIDTH - CMYK_LEFT_OFFSET, DEFAULT_ROW_HEIGHT);
		v_predefined_spot_list.setBounds(LEFT_MARGIN + CMYK_LEFT_OFFSET,
				COLOR_DEFINTION_TOP + CMYK_HEIGHT + DEFAULT_ROW_HEIGHT, DEFAULT_TOTAL_WIDTH - CMYK_LEFT_OFFSET,
				DEFAULT_ROW_HEIGHT);

		base.setBackground(CommonDefs.BASE_BACKGROUND);
		// Null layout means the bounds set above are the only positioning; components added
		// without bounds stay invisible.
		base.setLayout(null);
		base.add(l_name);
		base.add(t_name);
		base.add(targetColorDefinition);
		base.add(renderer);
		base.add(l_predefined_spot_list);
		base.add(v_predefined_spot_list);

		Container container = getContentPane();
		container.setLayout(new BorderLayout());
		container.add(controlPane, BorderLayout.SOUTH);
		container.add(base, BorderLayout.CENTER);

		// Save is disabled only while the trimmed text equals the placeholder; an empty name still
		// enables it and is rejected in onSave.
		t_name.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ev) {
				String txt = t_name.getText().trim();
				if (!txt.equals(MESSAGE_TYPE_IN_NAME_OF_NEW)) {
					controlPane.setSaveEnabled(true);
				} else {
					controlPane.setSaveEnabled(false);
				}
			}
		});

		// Enter in the name field saves unless the text is still the placeholder.
		t_name.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				String txt = t_name.getText().trim();
				if (!txt.equals(MESSAGE_TYPE_IN_NAME_OF_NEW)) {
					onSave();
				}
			}
		});
	}

	/**
	 * Set the pantone color into dialog.
	 * 
	 * @param color the color to edit.
	 */
	protected abstract void setColor(PantoneColor color);

	/**
	 * Color changed, update the background of preview panel.
	 * 
	 * @param event
	 *            the event
	 */
	public void ColorChange(ColorChangeEvent event) {
		// Preview shows the stated CMYK of the target definition converted to RGB.
		PantoneColor pantoneColor = targetColorDefinition.getStatedColor();
		renderer.setColor(PantoneColor.RGBfromCMYK(pantoneColor.getCyan(),
				pantoneColor.getMagenta(), pantoneColor.getYellow(),
				pantoneColor.getBlack()));
	}

	// method to close the current dialog.
	private void onClose() {
		hide();
	}

	/**
	 * Get the state value.
	 * 
	 * @return the state value.
	 */
	public int getState() {
		return state;
	}

	// method to save the colour.
	private void onSave() {
		// ret starts as NO_OPTION so that, with no name clash, the add branch is taken below.
		int ret = JOptionPane.NO_OPTION;

		String colorName = t_name.getText().trim();

		if (colorName.equals("")) {
			ret = new SOptionPane().showConfirmDialog(
					this,
					CAPTION_INVALID_NAME, SCREEN_TITLE, JOptionPane.DEFAULT_OPTION);
			return;
		}
		// Names are checked only against the "custom" list and only for colors of getColorClass().
		SpireColorsRepository.ColorListModel model = (SpireColorsRepository.ColorListModel) repository
				.getColors("custom");

		PantoneColor tmpColor = model.findColor(colorName, getColorClass());

		// Found a color with the same name, ask whether to replace this color.
		if (tmpColor != null) {
			ret = new SOptionPane().showConfirmDialog(
					this,
					ASPOT_COLOR_WITH_THIS, SCREEN_TITLE, JOptionPane.YES_NO_OPTION);
			// Any answer other than YES, including closing the prompt, cancels the save.
			if (ret != JOptionPane.YES_OPTION) {
				return;
			}
		}
		// get current color as protected color
		PantoneColor pantoneColor = targetColorDefinition.getCurrentColor();

		// Get the pre-defined color object.
		if (v_predefined_spot_list.getSelectedIndex() != -1) {
			PantoneColor predefinedPantoneColor = (PantoneColor) v_predefined_spot_list.getSelectedItem();
			// The predefined color is linked only when its CMYK matches the current target
			// exactly; an edited value drops the link.
			if (predefinedPantoneColor.getCyan() == pantoneColor.getCyan()
					&& predefinedPantoneColor.getMagenta() == pantoneColor.getMagenta()
					&& predefinedPantoneColor.getYellow() == pantoneColor.getYellow()
					&& predefinedPantoneColor.getBlack() == pantoneColor.getBlack()) {
				pantoneColor.setPredDefinedcolor(predefinedPantoneColor);
			}
		}

		PantoneColor saveColor = setTargetColor(pantoneColor);

		// perform change
		if (ret == JOptionPane.YES_OPTION) {
			modifyColorRequest(colorName, saveColor);
		}
		// new color
		else {

			Object object = model.findSourceColor(saveColor);
			// When an identical source color already exists nothing is added, yet the dialog still
			// switches to "custom" and closes.
			if (object == null) { // no duplicated color
				addColorRequest(colorName, saveColor);
			} else {
				ret = new SOptionPane().showConfirmDialog(
						this,
						CAPTION_COLOR_TARGET_EXIST,
						SCREEN_TITLE, JOptionPane.DEFAULT_OPTION);
			}
		}

		// Runs after both modify and add paths, so the dialog closes whether or not a color was
		// stored.
		parent.selectDictionary("custom");
		hide();
	}

	/**
	 * The item had been changed.
	 * 
	 * @param event
	 *            the event
	 */
	public void itemStateChanged(ItemEvent event) {
		// Selecting a predefined entry overwrites the target CMYK; non PantoneColor items are
		// ignored.
		Object colorObject = v_predefined_spot_list.getSelectedItem();
		if (colorObject instanceof PantoneColor) {
			targetColorDefinition.setColor((PantoneColor) colorObject);
		}
	}

	/**
	 * Get the repoistory.
	 * 
	 * @return the repositiry.
	 */
	public SpireColorsRepository getRepository() {
		return repository;
	}

	/**
	 * Add color request.
	 * 
	 * @param colorName the name of new color.
	 * @param pantoneColor the new color.
	 */
	protected abstract void addColorRequest(String colorName, PantoneColor pantoneColor);

	/**
	 * Modify a color request.
	 * 
	 * @param colorName the name of new color.
	 * @param pantoneColor the new color.
	 */
	protected abstract void modifyColorRequest(String colorName, PantoneColor pantoneColor);

	protected abstract int getColorSpace();

	/**
	 * the emulation of display panel.
	 */
	private class ColorRenderer extends JComponent {
		private Color color;
		private Color border1;
		private Color border2;

		public ColorRenderer() {
			color = Color.white;
			border1 = new Color(176, 176, 176);
			border2 = new Color(225, 225, 225);
		}

		public void paintComponent(Graphics g) {
			super.paintComponent(g);

			int w = this.getWidth();
			int h = this.getHeight();

			g.setColor(color);
			g.fillRect(0, 0, w, h);

			g.setColor(border1);
			// Darker top and left edges with lighter bottom and right edges give a sunken look.
			g.drawLine(0, 0, w, 0);
			g.drawLine(0, 0, 0, h);

			g.setColor(border2);
			g.drawLine(0, h - 1, w, h - 1);
			g.drawLine(w - 1, 0, w - 1, h);
		}

		public void setColor(Color color) {
			this.color = color;
			repaint();
		}
	}

	private class ControlPane extends JPanel {
		private BRoundButton save = new BRoundButton(CAPTION_SAVE);
		private BRoundButton cancel = new BRoundButton(CAPTION_CANCEL);

		public ControlPane() {
			setBackground(CommonDefs.ADD_BACKGROUND);
			setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 10));

			add(save);
			add(cancel);
			save.setName(SCEditorGUICtrlInfoDefs.BTN_OK_CREATE_NEW_COLOR.getID());
			cancel.setName(SCEditorGUICtrlInfoDefs.BTN_CANCEL_NEW_COLOR.getID());
			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					onClose();
				}
			});

			save.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					onSave();
				}
			});
		}

		public void setSaveEnabled(boolean enabled) {
			save.setEnabled(enabled);
		}

		public Dimension getPreferredSize() {
			// Fixed height reserves 40 pixels for the button row at the bottom of the content
			// pane.
			return new Dimension(300, 40);
		}

		public void paintComponent(Graphics g) {
			super.paintComponent(g);

			g.setColor(new Color(180, 180, 180));

			g.drawLine(0, 0, getWidth(), 0);
			g.setColor(Color.white);
			g.drawLine(0, 1, getWidth(), 1);
		}

	}
}
