/*
 * Builds the Template tab of the imposition template builder: a layout panel with column and row
 * counts, simplex/duplex type, orientation and binding, and a Simulate button below it. The
 * constructor builds every component and then listens for "templateDataBean" changes on the screen
 * bean. readDataFromBean ties each field to a TemplateDataBean property through boundToBean, and
 * ties three image labels to bean properties through PropertyBounder and the inner image
 * convertors. setBindingComboBox and setBindings keep the binding combo box consistent with the
 * collection type and the current row and column counts. The Simulate button runs SimulateAction,
 * which validates the template and opens a simulation window.
 */
package com.obnetia.spire.impositionbuilder.panels;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.common.component.BooleanConvertor;
import com.obnetia.pos.imposition.common.component.CComboBox;
import com.obnetia.pos.imposition.common.component.CNumericField;
import com.obnetia.pos.imposition.common.component.CRadioButton;
import com.obnetia.pos.imposition.common.component.ObjectConvertor;
import com.obnetia.pos.imposition.common.component.PropertyBounder;
import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.pos.imposition.common.util.ImpositionUIIDsDefs;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.panels.TemplateTabPanelBase;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.impositionbuilder.ImpostionTemplateBuilderApplication;
import com.obnetia.spire.impositionbuilder.util.CommonDefs;
import com.obnetia.spire.impostionpreview.panels.SimulateImposition;
import com.obnetia.spire.javabase.guiutils.SOptionPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This class executes Template tab of Imposition Template Builder. It contains
 * components related to the Layout and Margins details of the template.
 * 
 */
public class TemplateTabPanel extends TemplateTabPanelBase {

	/**
	 * Fixed minimum and preferred size of the binding combo box, so its width does not follow the
	 * length of the binding captions.
	 */
	private Dimension bindingSelectionSize = new Dimension(50, 20);

	private ButtonGroup typeGroup, orientationGroup;

	private CNumericField rowsText, columnsText;

	private CRadioButton simplexRB, duplexRB, portraitRB, landscapeRB;

	private CComboBox bindingsComboBox;

	private CNumericField topText, bottomText, leftText, rightText,
			horizontalText, verticalText;

	private SButton simulateButton;

	/**
	 * Placeholder for the range labels under the row and column fields until readDataFromBean
	 * writes the real limits.
	 */
	private static String EMPTY_RANGE_STRING = "(__-__)";

	/**
	 * Name of the image-label method that each PropertyBounder is given, so converted icons end up
	 * on the label.
	 */
	private static String METHOD_SET_ICON = "setIcon";

	private JLabel maxRowLabel = new JLabel(EMPTY_RANGE_STRING);

	private JLabel maxColLabel = new JLabel(EMPTY_RANGE_STRING);

	private JLabel orientationImageLabel, typeImageLabel, bindingImageLabel;

	private JLabel marginsLabel, topLabel, bottomLabel, leftLabel, rightLabel,
			gutterLabel, horizontalLabel, verticalLabel, rowsLabel,
			columnsLabel, layoutLabel, xLabel, typeLabel, orientationLabel,
			forDisplayOnlyLabel, colonLabel, bindingLabel;

	private JPanel layoutPanel;

	private JPanel buttonsPanel;

	/**
	 * Focus and key handler for the rows field; it is built with the columns field as its partner,
	 * and colListener is built with the rows field as its partner.
	 */
	HandleRowColumnLostFocus rowListener;

	HandleRowColumnLostFocus colListener;

	/**
	 * Constructor
	 * 
	 * @param tbScreenDataBean
	 *            the screen data bean
	 */
	public TemplateTabPanel(TBScreenDataBean tbScreenDataBean) {
		// Components are built before the screen bean is stored and the listener is registered, so
		// every field exists before any "templateDataBean" change can reach this panel.
		init();
		this.tbScreenDataBean = tbScreenDataBean;
		this.tbScreenDataBean.addPropertyChangeListener("templateDataBean",
				this);
	}

	/**
	 * Initializes components of the template tab
	 */
	private void init() {

		setLayout(new BorderLayout());
		createSpacingPanel();

		layoutPanel = createLayoutPanel();
		buttonsPanel = createButtonPanel();

		add(layoutPanel, BorderLayout.CENTER);
		add(buttonsPanel, BorderLayout.SOUTH);
		setFontForAllControl(CommonDefs.DEFAULT_FONT);

		setTestabilityIDs();
	}

	/**
	 * Must run after createLayoutPanel and createButtonPanel, because it names fields those
	 * methods create. Any exception is printed and swallowed, so a missing ID cannot stop the
	 * panel from being built.
	 */
	private void setTestabilityIDs() {
		try {
			rowsText.setName(ImpositionUIIDsDefs.rowsNumsTextFld.getID());
			columnsText.setName(ImpositionUIIDsDefs.columnsNumsTextFld.getID());
			simplexRB.setName(ImpositionUIIDsDefs.templateTypeSimplexButton
					.getID());
			duplexRB.setName(ImpositionUIIDsDefs.templateTypeDuplexButton
					.getID());
			landscapeRB
					.setName(ImpositionUIIDsDefs.templateOrientationLandscapeButton
							.getID());
			portraitRB
					.setName(ImpositionUIIDsDefs.templateOrientationPortraitButton
							.getID());
			bindingsComboBox
					.setName(ImpositionUIIDsDefs.templateBindingTypeCombo
							.getID());
			simulateButton
					.setName(ImpositionUIIDsDefs.simulateTemplateButton.getID());

		} catch (Exception ex) {
			System.err
					.println("!!! TemplateTabPanel: setTestabilityIDs exception caught: ");
			ex.printStackTrace(System.err);
		}
	}

	/**
	 * Creates button panel which containes the simulate button
	 * 
	 * @return the <code>JPanel</code>
	 */
	private JPanel createButtonPanel() {

		GridBagLayout gbl = new GridBagLayout();
		// Three columns of 40, 120 and 40 pixels; the button sits in the middle column, stretching
		// horizontally because it has weightx 1.0 and HORIZONTAL fill.
		gbl.columnWidths = new int[] { 40, 120, 40 };
		JPanel panel = new JPanel(gbl);
		simulateButton = new SButton(new SimulateAction());
		simulateButton.setFocusPainted(false);
		panel.add(simulateButton, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 5), 0, 0));
		return panel;
	}

	/**
	 * Creates the panel for Spacing details of the template (e.g. Margins and
	 * Gutter)
	 * 
	 * @return the <code>JPanel</code>
	 */
	private JPanel createSpacingPanel() {

		// Lays out the margin fields (top, bottom, left, right) and the gutter fields (horizontal,
		// vertical) in a grid. A section caption sits in column 0, with a separator spanning
		// columns 1 to 3; each label and its field sit in columns 1 and 2 of the rows beneath.
		JPanel panel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();

		panel.setLayout(gbl);
		gbl.columnWidths = new int[] { 5, 70, 70, 5 };

		int y = 30;
		// Ten rows of 30 pixels each; the components below fill rows 0 through 7.
		gbl.rowHeights = new int[] { y, y, y, y, y, y, y, y, y, y };
		panel.setLayout(gbl);

		marginsLabel = new JLabel(CAPTION_MARGINS);
		topLabel = new JLabel(CAPTION_TOP);
		bottomLabel = new JLabel(CAPTION_BOTTOM);
		leftLabel = new JLabel(CAPTION_LEFT);
		rightLabel = new JLabel(CAPTION_RIGHT);
		gutterLabel = new JLabel(CAPTION_GUTTER);
		horizontalLabel = new JLabel(CAPTION_HORIZONTAL);
		verticalLabel = new JLabel(CAPTION_VERTICAL);

		topText = new CNumericField();
		bottomText = new CNumericField();
		leftText = new CNumericField();
		rightText = new CNumericField();
		horizontalText = new CNumericField();
		verticalText = new CNumericField();

		add(panel, marginsLabel, 0, 0, 1, 1);
		add(panel, new SHorizontalSeparator(), 1, 0, 3, 1);

		add(panel, topLabel, 1, 1, 1, 1);
		add(panel, topText, 2, 1, 1, 1);

		add(panel, bottomLabel, 1, 2, 1, 1);
		add(panel, bottomText, 2, 2, 1, 1);

		add(panel, leftLabel, 1, 3, 1, 1);
		add(panel, leftText, 2, 3, 1, 1);

		add(panel, rightLabel, 1, 4, 1, 1);
		add(panel, rightText, 2, 4, 1, 1);

		add(panel, gutterLabel, 0, 5, 1, 1);
		add(panel, new SHorizontalSeparator(), 1, 5, 3, 1);

		// The gutter label and field each span two columns, unlike the single-column margin rows
		// above.
		add(panel, horizontalLabel, 1, 6, 2, 1);
		add(panel, horizontalText, 2, 6, 2, 1);

		add(panel, verticalLabel, 1, 7, 2, 1);
		add(panel, verticalText, 2, 7, 2, 1);

		return panel;
	}

	/**
	 * Creates the panel for Layout details of the template (e.g. Rows,
	 * Columns,Types, Orientation, Bindings, etc)
	 * 
	 * @return the <code>JPanel</code>
	 */
	protected JPanel createLayoutPanel() {

		JPanel panel = new JPanel();
		JPanel dummyPanel = new JPanel();

		GridBagLayout gbl = new GridBagLayout();
		panel.setLayout(gbl);

		rowsLabel = new JLabel(CAPTION_ROWS);
		columnsLabel = new JLabel(CAPTION_COLUMNS);
		layoutLabel = new JLabel(CAPTION_LAYOUT);
		xLabel = new JLabel(CAPTION_X);
		typeLabel = new JLabel(CAPTION_TYPE);
		orientationLabel = new JLabel(CAPTION_ORIENTATION);
		forDisplayOnlyLabel = new JLabel(CAPTION_FOR_DISPLAY_ONLY);
		colonLabel = new JLabel(CAPTION_COLON);
		bindingLabel = new JLabel(CAPTION_BINDING);

		typeImageLabel = new JLabel();
		orientationImageLabel = new JLabel();
		bindingImageLabel = new JLabel();

		Dimension d = new Dimension(30, 30);
		setFixedSize(typeImageLabel, d);
		setFixedSize(orientationImageLabel, d);
		setFixedSize(bindingImageLabel, d);

		// Both count fields start at 50x20 and show "0" until a bean is bound; readDataFromBean
		// later narrows their range to 1 through the screen's maximum.
		rowsText = new CNumericField(1, 25);
		columnsText = new CNumericField(1, 25);
		// The row and column handlers are built crosswise: each receives the other field, together
		// with ROW_FIELD or COL_FIELD to say which field it serves.
		this.rowListener = new HandleRowColumnLostFocus(ROW_FIELD,
				columnsText);
		this.colListener = new HandleRowColumnLostFocus(COL_FIELD, rowsText);

		rowsText.addFocusListener(rowListener);
		columnsText.addFocusListener(colListener);
		rowsText.addKeyListener(rowListener);
		columnsText.addKeyListener(colListener);

		d = new Dimension(50, 20);
		setFixedSize(rowsText, d);
		setFixedSize(columnsText, d);

		rowsText.setText("0");
		columnsText.setText("0");

		simplexRB = new CRadioButton(CAPTION_SIMPLEX);
		duplexRB = new CRadioButton(CAPTION_DUPLEX);
		portraitRB = new CRadioButton(CAPTION_PROTRAIT);
		landscapeRB = new CRadioButton(CAPTION_LANDSCAPE);
		bindingsComboBox = new CComboBox(bindingsItems);

		// The groups are formed before the default selection, so that selecting simplex and
		// portrait makes them the only selected button in each pair.
		setTypeGroup();
		this.setOrientationGroup();

		simplexRB.setSelected(true);
		portraitRB.setSelected(true);

		// Row 0 holds the captions and row 1 the fields, with the x label in column 3 between
		// them, so the layout reads "columns x rows". Row 2 puts each range label under its field.
		add(panel, columnsLabel, 2, 0, 1, 1);
		add(panel, rowsLabel, 4, 0, 1, 1);

		add(panel, layoutLabel, 0, 1, 2, 1, new Insets(6, 0, 0, 0), 0);
		add(panel, columnsText, 2, 1, 1, 1, new Insets(6, 0, 0, 0), 0);
		panel.add(xLabel,
				new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL,
						new Insets(6, 0, 0, 0), 0, 0));
		add(panel, rowsText, 4, 1, 1, 1, new Insets(6, 0, 0, 0), 0);

		maxRowLabel.setHorizontalAlignment(SwingConstants.CENTER);
		maxColLabel.setHorizontalAlignment(SwingConstants.CENTER);

		panel.add(maxColLabel,
				new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL,
						new Insets(6, 0, 0, 0), 0, 0));
		panel.add(maxRowLabel,
				new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL,
						new Insets(6, 0, 0, 0), 0, 0));

		add(panel, new SHorizontalSeparator(), 0, 3, 5, 1, new Insets(20, 0, 0,
				0));

		add(panel, typeLabel, 0, 4, 5, 1, new Insets(16, 0, 0, 0));
		add(panel, simplexRB, 0, 5, 3, 1, new Insets(8, 16, 0, 0));
		add(panel, duplexRB, 0, 6, 3, 1, new Insets(8, 16, 0, 0));
		// Each image label spans two columns and two rows beside its pair of radio buttons, so one
		// icon stands next to both choices.
		add(panel, typeImageLabel, 3, 5, 2, 2, new Insets(8, 0, 0, 0),
				GridBagConstraints.BOTH);
		add(panel, new SHorizontalSeparator(), 0, 7, 5, 1, new Insets(20, 0, 0,
				0));

		add(panel, orientationLabel, 0, 8, 2, 1, new Insets(16, 0, 0, 0));
		add(panel, forDisplayOnlyLabel, 2, 8, 2, 1, new Insets(16, 0, 0, 0));
		add(panel, colonLabel, 4, 8, 1, 1, new Insets(16, 0, 0, 0));
		forDisplayOnlyLabel.setForeground(CommonDefs.REMARK_COLOR);

		add(panel, portraitRB, 0, 9, 3, 1, new Insets(8, 16, 0, 0));
		add(panel, landscapeRB, 0, 10, 3, 1, new Insets(8, 16, 0, 0));
		add(panel, orientationImageLabel, 3, 9, 2, 2, new Insets(8, 0, 0, 0),
				GridBagConstraints.BOTH);
		add(panel, new SHorizontalSeparator(), 0, 11, 5, 1, new Insets(20, 0,
				0, 0));

		add(panel, bindingLabel, 0, 12, 3, 1, new Insets(16, 0, 0, 0));
		bindingsComboBox.setMinimumSize(bindingSelectionSize);
		bindingsComboBox.setPreferredSize(bindingSelectionSize);
		add(panel, bindingsComboBox, 0, 13, 3, 1, new Insets(8, 0, 0, 0));
		// Enlarges the binding image label to 50x50, replacing the 30x30 size it was given with
		// the other image labels.
		setFixedSize(bindingImageLabel, new Dimension(50, 50));
		panel.add(bindingImageLabel,
				new GridBagConstraints(3, 13, 2, 1, 0.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(2, 5, 0, 0), 0, 0));

		// Empty filler with weight 1.0 in both directions; it takes all surplus space, so the
		// controls stay packed at the top-left.
		panel.add(dummyPanel,
				new GridBagConstraints(0, 14, 6, 1, 1.0, 1.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
						insets_none, 0, 0));

		return panel;
	}

	/**
	 * Creates a ButtonGroup for Simplex and Duplex which are mutually
	 * exclusive.
	 */
	private void setTypeGroup() {
		if (typeGroup == null) {
			typeGroup = new ButtonGroup();
		}
		typeGroup.add(simplexRB);
		typeGroup.add(duplexRB);
	}

	/**
	 * Creates a ButtonGroup for Portrait and Landscape which are mutually
	 * exclusive.
	 */
	private void setOrientationGroup() {
		if (orientationGroup == null) {
			orientationGroup = new ButtonGroup();
		}
		orientationGroup.add(portraitRB);
		orientationGroup.add(landscapeRB);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obnetia.pos.imposition.impositiontemplatebuilder.panels.TemplateTabPanelBase#readDataFromBean(com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean)
	 */
	@Override
	protected void readDataFromBean(TemplateDataBean templateDataBean) {

		// The debug trace runs only when isDebug is set and a bean is present.
		if (isDebug && templateDataBean != null) {
			System.out.println("========================================="
					+ templateDataBean.getName());
			System.out.println("Simplex : " + templateDataBean.getSimplex());
			System.out.println("Duplex : " + templateDataBean.getDuplex());
			System.out.println("Type : " + templateDataBean.getType());
		}

		// With no template, only the binding selection is cleared; the other fields keep whatever
		// they last showed.
		if (templateDataBean == null) {
			bindingsComboBox.setSelectedItem(null);
			return;
		}

		CollectionType collationtype = templateDataBean.getCollectionType();

		// The labels show the limits read from TBScreenDataBean; for example, a maximum of 8 rows
		// gives "( 1-8 )".
		maxRowLabel.setText("( 1-" + TBScreenDataBean.getMaxRow() + " )");
		maxColLabel.setText("( 1-" + TBScreenDataBean.getMaxCol() + " )");

		// If constrains change rows/columns, recompute.
		templateDataBean.addPropertyChangeListener("rows", this);
		templateDataBean.addPropertyChangeListener("columns", this);

		// Rows and columns are limited to 1 through the maximum the screen bean allows, matching
		// the range labels above.
		rowsText.setRange(1, TBScreenDataBean.getMaxRow(), true);
		columnsText.setRange(1, TBScreenDataBean.getMaxCol(), true);

		rowsText.boundToBean(templateDataBean, "rows");
		columnsText.boundToBean(templateDataBean, "columns");

		topText.boundToBean(templateDataBean, "top");
		bottomText.boundToBean(templateDataBean, "bottom");
		leftText.boundToBean(templateDataBean, "left");
		rightText.boundToBean(templateDataBean, "right");
		horizontalText.boundToBean(templateDataBean, "horizontal");
		verticalText.boundToBean(templateDataBean, "vertical");

		// The type buttons leave their group while they are bound to "simplex" and "duplex", and
		// setTypeGroup then puts them back, so the group's mutual exclusion is not active during
		// binding.
		typeGroup.remove(simplexRB);
		typeGroup.remove(duplexRB);

		simplexRB.boundToBean(templateDataBean, "simplex");
		duplexRB.boundToBean(templateDataBean, "duplex");

		setTypeGroup();

		orientationGroup.remove(portraitRB);
		orientationGroup.remove(landscapeRB);

		// Both orientation buttons bind to the same float property, with the convertor's arguments
		// swapped. The explicit selection that follows maps orientation 0 to portrait and 1 to
		// landscape; any other value leaves both buttons unselected before the group is formed
		// again.
		portraitRB.boundToBean(templateDataBean, "orientation",
				new BooleanConvertor(0.0F, 1.0F));
		landscapeRB.boundToBean(templateDataBean, "orientation",
				new BooleanConvertor(1.0F, 0.0F));
		portraitRB.setSelected(templateDataBean.getOrientation() == 0);
		landscapeRB.setSelected(templateDataBean.getOrientation() == 1);
		setOrientationGroup();

		setBindingComboBox(templateDataBean);

		// Each PropertyBounder follows one bean property and pushes the icon its convertor
		// produces to the label: "simplex" to the type image, "orientation" to the orientation
		// image and "bindings" to the binding image.
		new PropertyBounder(typeImageLabel, templateDataBean,
				METHOD_SET_ICON, null, "simplex", new TypeImageConvertor(),
				true);
		new PropertyBounder(orientationImageLabel, templateDataBean,
				METHOD_SET_ICON, null, "orientation",
				new OrientationImageConvertor(), true);
		new PropertyBounder(bindingImageLabel, templateDataBean,
				METHOD_SET_ICON, null, "bindings",
				new BindingImageConvertor(), true);

		// The collection type decides which print methods are allowed; the argument false asks
		// about simplex and true asks about duplex.
		simplexRB.setEnabled(collationtype.isEnablePrintMethod(false));
		duplexRB.setEnabled(collationtype.isEnablePrintMethod(true));

		// Runs after the combo box has been refilled, so the selection and the bean's binding
		// agree even when binding is disabled and the selection is cleared.
		setBindings(templateDataBean);
	}

	/**
	 * Enables the binding controls only for saddle and perfect collections,
	 * refills the binding combo box for the current rows and columns and then
	 * selects the binding.
	 * 
	 * @param templateDataBean
	 *            template data bean
	 */
	@Override
	public void setBindingComboBox(TemplateDataBean templateDataBean) {
		CollectionType collationtype = templateDataBean.getCollectionType();
		boolean isBindingEnabled = (collationtype == CollectionType.SADDLE || collationtype == CollectionType.PERFECT);
		bindingsComboBox.setEnabled(isBindingEnabled);
		bindingLabel.setEnabled(isBindingEnabled);
		bindingImageLabel.setEnabled(isBindingEnabled);

		if (isBindingEnabled) {
			// The available bindings depend on the current row and column counts; a null result
			// empties the combo box instead of leaving stale items.
			BindingTypeWrapper[] bindingTypeWrappers = getBindingTypeWrappers(
					templateDataBean.getRows(), templateDataBean.getColumns());

			if (bindingTypeWrappers != null) {
				bindingsComboBox.setItems(bindingTypeWrappers);
				// Rebinding after setItems ties the new items to the bean's "bindings" property
				// through a convertor over bindingsItems.
				bindingsComboBox.boundToBean(templateDataBean, "bindings",
						new BindingTypeConvertor(bindingsItems));
			} else {
				bindingsComboBox.removeAllItems();
			}
			setBindings(templateDataBean);
		} else {
			// Index -1 clears the selection while the combo box is disabled for collection types
			// other than saddle and perfect.
			bindingsComboBox.setSelectedIndex(-1);
		}

	}

	/**
	 * Refreshes the Item in combo box of bindings depending upon the
	 * selected Collection Type
	 * 
	 * @param templateDataBean
	 *            the <code>TemplateDataBean</code> selected.
	 */
	@Override
	protected void setBindings(TemplateDataBean templateDataBean) {
		// Chooses the selection in this order: none when binding is disabled or the combo box is
		// empty; otherwise the bean's own binding if the list holds it; otherwise the first item.
		// For example, if the bean holds LEFT but the refilled list lacks it, the first item is
		// selected and then written back to the bean.
		CollectionType collationtype = templateDataBean.getCollectionType();
		boolean isBindingEnabled = (collationtype == CollectionType.SADDLE || collationtype == CollectionType.PERFECT);
		BindingTypeWrapper bindingToAttach = getBindingTypeWrapper(templateDataBean
				.getBindings());

		if (!isBindingEnabled) {
			bindingsComboBox.setSelectedItem(null);
		} else {
			if (bindingsComboBox.getItemCount() == 0) {
				bindingsComboBox.setSelectedItem(null);
			} else if (bindingToAttach == null) {
				bindingsComboBox.setSelectedIndex(0);
			} else {
				if (bindingsComboBox.isItemExist(bindingToAttach)) {
					bindingsComboBox.setSelectedItem(bindingToAttach);
				} else {
					bindingsComboBox.setSelectedIndex(0);
				}
			}
		}

		// The bean is updated only when an item is selected, so a cleared combo box leaves the
		// bean's binding unchanged.
		Object object = bindingsComboBox.getSelectedItem();
		if (object != null) {
			BindingTypeWrapper selectedBindingTypeWrapper = (BindingTypeWrapper) object;
			templateDataBean.setBindings(selectedBindingTypeWrapper
					.getBindingType());
		}
	}

	/**
	 * The exception code is the resource-bundle key of a MessageFormat pattern, and the
	 * exception's objects fill its placeholders; {0} takes the first object. The formatted text is
	 * shown under the imposition title and is echoed to the console in debug mode.
	 */
	@Override
	protected void showErrorMessage(ResponseException e) {
		String localeCode = resourceBundle
				.getString(String.valueOf(e.getCode()));
		String localeMessage = MessageFormat.format(localeCode, e.getObjects());
		super.showErrorMessage(e, localeMessage, IMPOSITION_TITLE);
		if (isDebug) {
			System.out.println(this.getClass().getName());
			System.out.println(localeMessage);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obnetia.pos.imposition.impositiontemplatebuilder.panels.TemplateTabPanelBase#getOptionPane()
	 */
	@Override
	public JOptionPane getOptionPane() {
		// A new SOptionPane is returned on every call.
		return new SOptionPane();
	}

	/**
	 * Takes the template from the current template bean and validates it through the
	 * TBScreenDataBean singleton before opening the simulation window. A failed validation throws
	 * ResponseException, which is reported through showErrorMessage. The finally block restores
	 * the default cursor on the top-most dialog whether the window opened or an error was shown.
	 */
	public void openSimulationWindow() {

		Template template = tbScreenDataBean.getTemplateDataBean()
				.getTemplate();

		this.getTopMostDialog(this).setCursor(WAIT_CURSOR);
		try {
			// Validate Template.
			// Exception will be thrown if validation fails.
			TBScreenDataBean.getInstance().isTemplateValid(template);

			SimulateImposition simulateImposition = new SimulateImposition(
					ImpostionTemplateBuilderApplication.getInstance(), template);
			simulateImposition.show();

		} catch (ResponseException responseException) {
			showErrorMessage(responseException);
			return;
		} finally {
			this.getTopMostDialog(this).setCursor(DEFAULT_CURSOR);
		}
	}

	/**
	 * Action behind the Simulate button; its NAME value supplies the button caption, and each
	 * activation calls openSimulationWindow.
	 */
	class SimulateAction extends AbstractAction {

		/**
		 * Constructor
		 * 
		 */
		public SimulateAction() {
			putValue(Action.NAME, ImpositionFinalsInterface.CAPTION_SIMULATE);
		}

		public void actionPerformed(ActionEvent e) {
			openSimulationWindow();
		}
	}

	/**
	 * A <code>ObjectConvertor</code> that converts a <code>BindingType</code>
	 * to its corresponding images of the binding.
	 */
	class BindingImageConvertor extends ObjectConvertor {

		/**
		 * Maps the four binding directions to their images; anything else, including a
		 * non-BindingType value, gives null, so the label gets no image.
		 */
		@Override
		public Object convertGet(Object value) {
			if (value instanceof BindingType) {
				if (value == BindingType.LEFT) {
					return ImpositionFinalsInterface.BINDING_LEFT_IMAGE;
				} else if (value == BindingType.UP) {
					return ImpositionFinalsInterface.BINDING_TOP_IMAGE;
				} else if (value == BindingType.DOWN) {
					return ImpositionFinalsInterface.BINDING_BOTTOM_IMAGE;
				} else if (value == BindingType.RIGHT) {
					return ImpositionFinalsInterface.BINDING_RIGHT_IMAGE;
				}
			}
			return null;
		}

		/**
		 * The conversion runs one way only, from bean value to icon, so the set direction always
		 * yields null.
		 */
		@Override
		public Object convertSet(Object value) {
			return null;
		}

		/**
		 * Declares Icon as the converted type, matching what the label's setIcon expects.
		 */
		@Override
		public Class getSetClass() {
			return Icon.class;
		}
	}

	/**
	 * A <code>ObjectConvertor</code> that converts a <code>Boolean</code> to
	 * its corresponding images of simplex and duplex
	 * 
	 */
	class TypeImageConvertor extends ObjectConvertor {

		@Override
		public Object convertGet(Object value) {

			// The simplex flag picks the image: true gives the simplex picture and false gives the
			// duplex one.
			boolean isSimplex = (Boolean) value;
			if (!isSimplex) {
				return ImpositionFinalsInterface.DUPLEX_IMAGE;
			} else
				return ImpositionFinalsInterface.SIMPLEX_IMAGE;
		}

		@Override
		public Object convertSet(Object value) {
			return null;
		}

		@Override
		public Class getSetClass() {
			return Icon.class;
		}
	}

	/**
	 * A <code>ObjectConvertor</code> that converts a <code>float</code> to
	 * its corresponding images of Portait and Landscape
	 * 
	 */

	class OrientationImageConvertor extends ObjectConvertor {

		@Override
		public Object convertGet(Object value) {
			// Only the exact values 0.0 and 1.0 have images, matching the portrait and landscape
			// values used in readDataFromBean; a value such as 0.5, or a non-Float value, gives
			// null.
			if (value instanceof Float) {
				float aValue = ((Float) value).floatValue();
				if (aValue == (float) 0.0)
					return ImpositionFinalsInterface.IMAGE_PORTRAIT;
				else if (aValue == (float) 1.0)
					return ImpositionFinalsInterface.IMAGE_LANDSCAPE;
			}

			return null;

		}

		@Override
		public Object convertSet(Object value) {
			return null;
		}

		@Override
		public Class getSetClass() {
			return Icon.class;
		}
	}

}
