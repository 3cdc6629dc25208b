package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * This class wraps the JLabel in a panel, so that the display area is larger
 * than minimum needed for the JLabel.
 */
public final class BDefaultListCellRenderer extends JPanel implements ListCellRenderer {
	
	// Standard height for cell renderer
	private static final int HEIGHT = 19;

	/**
	 * Its visibility is switched per row from getListCellRendererComponent; the no-argument
	 * constructor never adds it to the panel.
	 */
	protected BCheckBox checkbox;
	
	protected JLabel label;

	protected static Border noFocusBorder;

	protected static Border focusBorder;
	
	protected static Color disabledForeground;
		
	/**
	 * Static, so the borders, disabled colour and separator panel are built once and shared by
	 * every renderer instance.
	 */
	protected static boolean defaults_initialized = false;

	/**
	 * A single shared panel is returned for every separator row of every list, so it must hold no
	 * per-row state.
	 */
	private static final JPanel separatorPanel = new JPanel(new GridBagLayout());
	
	/**
	 * Reused to receive the checkbox bounds during event delegation, avoiding a new Rectangle per
	 * mouse event; it stays null until the list constructor runs.
	 */
	private static Rectangle bounds;
	
	/**
	 * Static, so it always holds the item of the most recent render across all instances; it is
	 * cleared after a delegated event and on non-interface values.
	 */
	protected static BListRenderingInterface item;
		
	/**
	 * Row whose checkbox is being pressed; -1 means none. It is set on press inside the checkbox
	 * and cleared on release or on a press outside it.
	 */
	private int armedRow = -1;
	
	/**
	 * Constructor for the BDefaultListCellRenderer
	 */
	public BDefaultListCellRenderer() {
		initDefaults();
		// Grid width 0 means REMAINDER, so the label takes the rest of the row and its weightx of
		// 1.0 takes all extra width.
		add(label, new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0,
        			GridBagConstraints.WEST, GridBagConstraints.NONE,
        			new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Constructor for the BDefaultListCellRenderer
	 */
	public BDefaultListCellRenderer(JList list) {
		initDefaults();
		BDefaultListCellRenderer.bounds = new Rectangle();
		// The list forwards presses and releases here so the painted checkbox, which is not a live
		// child of the list, can react to clicks.
		list.addMouseListener(new MouseEventDelegator());
		add(checkbox, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
        			GridBagConstraints.WEST, GridBagConstraints.NONE,
        			new Insets(0, 0, 0, 0), 0, 0));
		add(label, new GridBagConstraints(1, 0, 0, 1, 1.0, 1.0,
        			GridBagConstraints.WEST, GridBagConstraints.NONE,
        			new Insets(0, 0, 0, 0), 0, 0));
	}
	
	/**
	 * intializes the default settings for the component.
	 *
	 */
	private void initDefaults(){
        // Runs on every instance, because each panel needs its own layout even when the shared
        // defaults already exist.
        setLayout(new GridBagLayout());
        
        if(!defaults_initialized){

            disabledForeground = UIManager.getColor("Label.disabledForeground");
            noFocusBorder = BorderFactory.createEmptyBorder(2, 4, 1, 1);
            Border border = UIManager.getBorder("List.focusCellHighlightBorder");
            // The empty inner border tops the focus border up to the same 2,4,1,1 padding as
            // noFocusBorder, so text does not shift when focus moves. For example, a 1-pixel
            // highlight border gives inner insets 1,3,0,0.
            Insets insets = border.getBorderInsets(this);
            BDefaultListCellRenderer.focusBorder = BorderFactory.createCompoundBorder(border,
                BorderFactory.createEmptyBorder(
                    Math.max(0, 2 - insets.top), Math.max(0, 4 - insets.left),
                    Math.max(0, 1 - insets.bottom), Math.max(0, 1 - insets.right)));

            BSeparator separator = new BSeparator();
			separator.setEnabled(false);
			separatorPanel.setEnabled(false);
			separatorPanel.setOpaque(false);
			separatorPanel.setRequestFocusEnabled(false);
			separatorPanel.add(separator, new GridBagConstraints (0,0,1,1,1.0,.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(1,0,1,0),0,0));
			
			defaults_initialized = true;
        }
		// Label and checkbox are created per instance after the shared block, so each renderer has
		// its own child components.
		label = new JLabel();
		label.setHorizontalAlignment(JLabel.LEFT);
		label.setFont(BUI.getPlainFont());
		label.setOpaque(false);
		
		checkbox = new BCheckBox();
		checkbox.setOpaque(false);
		checkbox.setFont(BUI.getPlainFont());

		setBorder(noFocusBorder);
		setFont(BUI.getPlainFont());
	}

	/**
	 * Return the preferred size for the component.
	 *
	 * @return 	the preferred width of the component with the standard
	 *			cell height.
	 */
	public Dimension getPreferredSize(){
		Dimension retDimension = super.getPreferredSize();
		if(retDimension != null) {
			// Keeps the preferred width but fixes every row at HEIGHT pixels, whatever the font or
			// icon size.
			retDimension = new Dimension(retDimension.width, HEIGHT);
		}
		return retDimension;
	}

	/**
	 * This method checks whether the specified object is an instance of 
	 * BListRenderingInterface or not. If it is, then the icon, text, font and
	 * checkbox state are obtained from the object, else the text is specified
	 * by the toString() method.
	 *
	 * @param 	list the JList we're painting
	 * @param 	value  The value returned by list.getModel().getElementAt(index).
	 * @param 	index  the cells index
	 * @param 	isSelected  True if the specified cell was selected.
	 * @param 	cellHasFocus  True if the specified cell has the focus.
	 */
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
		
		if(isSelected){
			setBackground(list.getSelectionBackground());
			label.setForeground(list.getSelectionForeground());
		}	
		else{
			// Only unselected rows are disarmed here; the armedRow check below then re-arms the
			// pressed row so the checkbox shows as pressed.
			checkbox.getModel().setArmed(false);
			setBackground(list.getBackground());
			label.setForeground(list.getForeground());
		}

		if(armedRow == index){
			(this.checkbox).getModel().setArmed(true);
		}
		
		setBorder((cellHasFocus) ? focusBorder : noFocusBorder);

		// Set after the selection colours so that a disabled list always wins over the selection
		// foreground.
		if (!list.isEnabled()) {
			label.setForeground(disabledForeground);
        }
        setEnabled(list.isEnabled());
		if (value instanceof BListRenderingInterface) {
			item = (BListRenderingInterface) value;
			if (item.isSeparator()) {
				// Separator rows skip all checkbox, font and text setup and show the shared panel
				// instead.
				return separatorPanel;
			}
			checkbox.setVisible(item.isWithCheckBox());
			checkbox.setEnabled(item.isCheckBoxEnabled());
			checkbox.setSelected(item.getCheckBoxValue());
			checkbox.setSemiSelected(item.getCheckBoxSemiSelected());
			this.setFont(item.getFont());
			label.setFont(item.getFont());

			label.setDisabledIcon(item.getDisabledIcon());
			
			if (!item.isEnabled()) {
				setForeground(disabledForeground);
				label.setIcon(item.getDisabledIcon());
			}else{
				label.setIcon(item.getIcon());
			}
			// The panel counts as enabled only when both the list and the item are enabled.
			setEnabled(item.isEnabled() && list.isEnabled());
		
			label.setText(item.getText());
		}else{
			BDefaultListCellRenderer.item = null;
			if (value instanceof Icon) {
				label.setIcon((Icon)value);
				label.setText("");
			}else{
		        label.setIcon(null);
				// A null value shows an empty label rather than the text "null".
				label.setText((value == null) ? "" : value.toString());
			}
			
			label.setFont(BUI.getPlainFont());
			this.setFont(BUI.getPlainFont());
		}
		return this;
	}

	/**
	 * Get the value of textAndImageGap property of the internal JLabel.
	 * 
	 * @return the value of textAndImageGap property of the internal JLabel.
	 */
	public int getIconTextGap(){
		return label.getIconTextGap();
	}
	
	/**
	 * Fires only changes of the "text" property.
	 */
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue){
		// Reference comparison with ==; only "text" is forwarded and every other change is dropped
		// to keep rendering cheap.
		if (propertyName == "text") {
			super.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	/**
	 * Fires nothing.
	 */
	public void firePropertyChange(String propertyName, byte oldValue, byte newValue){
	}

	/**
	 * Fires nothing.
	 */
	public void firePropertyChange(String propertyName, char oldValue, char newValue){
	}

	/**
	 * Fires nothing.
	 */
	public void firePropertyChange(String propertyName, short oldValue, short newValue){
	}

	/**
	 * Fires nothing.
	 */
	public void firePropertyChange(String propertyName, int oldValue, int newValue){
	}

	/**
	 * Fires nothing.
	 */
	public void firePropertyChange(String propertyName, long oldValue, long newValue){
	}

	/**
	 * Fires nothing.
	 */
	public void firePropertyChange(String propertyName, float oldValue, float newValue){
	}

	/**
	 * Fires nothing.
	 */
	public void firePropertyChange(String propertyName, double oldValue, double newValue){
	}

	/**
	 * Fires nothing.
	 */
	public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue){
	}
	
	private class MouseEventDelegator extends MouseAdapter {
		JList list;
		int row;
		int x;
		int y;
		int lastRow = -1;
		private boolean rowChanged = false;
		private Rectangle rowBounds;

		private BDefaultListCellRenderer getRendererComponentForEvent(MouseEvent e) {
			list = (JList) e.getSource();
			if (list.isEnabled()) {
				this.row = list.locationToIndex(e.getPoint());
				if (this.row != -1) {
					// A release over a different row than the press is moved back to the pressed
					// row and disarmed, so a drag can never toggle another row's checkbox.
					if(this.lastRow !=-1 && this.lastRow!=this.row && e.getID()==MouseEvent.MOUSE_RELEASED){
						this.row =this.lastRow; 							
						checkbox.getModel().setArmed(false);
					}
					this.rowChanged = (this.lastRow != this.row) ? true:false;
					this.lastRow = this.row;
					Object value = list.getModel().getElementAt(this.row);
					if (value instanceof BListRenderingInterface) {
						ListCellRenderer render = list.getCellRenderer();
						if (render instanceof BDefaultListCellRenderer) {
							BDefaultListCellRenderer brender = (BDefaultListCellRenderer) render;
							// Re-renders the row so that the checkbox has that row's state and
							// layout bounds before the event is forwarded to it.
							Component comp = brender.getListCellRendererComponent(list, value, this.row, list.isSelectedIndex(this.row), false);
							if (comp instanceof BDefaultListCellRenderer) {
								return (BDefaultListCellRenderer) comp;
							}
						}
					}
				}
			}
			// Null means disabled list, click outside any row, a separator row, or a value or
			// renderer of another type; such events are ignored.
			return null;
		}

		private void delegateEvent(BDefaultListCellRenderer rndr, MouseEvent e) {
			BDefaultListCellRenderer.this.checkbox.getBounds(BDefaultListCellRenderer.bounds);
			this.rowBounds = list.getCellBounds(this.row, this.row);
			// Converts list coordinates to row coordinates to match the checkbox bounds. For
			// example, y=50 in a row starting at 38 gives y=12.
			this.x = e.getX() - this.rowBounds.x;
			this.y = e.getY() - this.rowBounds.y;
	
			MouseEvent me = new MouseEvent(BDefaultListCellRenderer.this.checkbox, e.getID(), e.getWhen(), e.getModifiers(), this.x, this.y, e.getClickCount(), e.isPopupTrigger());
			BDefaultListCellRenderer.this.checkbox.dispatchEvent(me);
			if (BDefaultListCellRenderer.bounds.contains(this.x, this.y)) {
				if(me.getID() == MouseEvent.MOUSE_PRESSED) {
					BDefaultListCellRenderer.this.armedRow = this.row;
				}else if(me.getID() == MouseEvent.MOUSE_RELEASED) {
					BDefaultListCellRenderer.this.armedRow = -1;
					BListRenderingInterface item = null;
					// The item is looked up again from the release point, not from this.row, so
					// the toggle follows the row under the pointer.
					Object userObj = list.getModel().getElementAt(list.locationToIndex(e.getPoint()));
					if (userObj instanceof BListRenderingInterface) {
						item = (BListRenderingInterface) userObj;
					}
					if(item !=null){
						// A semi-selected or unchecked box becomes checked, and only a fully
						// checked box becomes unchecked.
						boolean toSelect = (!item.getCheckBoxValue() || item.getCheckBoxSemiSelected()) ? true : false;
						item.setCheckBoxValue(toSelect);
					}
				}
			}else{
				BDefaultListCellRenderer.this.armedRow = -1;
			}
			list.repaint(this.rowBounds);
			BDefaultListCellRenderer.item = null;
			rowBounds = null;
		}

		private void handleMouseEvent(MouseEvent e){
			BDefaultListCellRenderer render = getRendererComponentForEvent(e);
			if (render != null) {
				delegateEvent(render, e);
			}
			// The reference is dropped after each event so the delegator keeps no list between
			// events.
			list = null;
		}

		public void mouseClicked(MouseEvent e){
			handleMouseEvent(e);
		}
	
		public void mousePressed(MouseEvent e){
			handleMouseEvent(e);
		}

		public void mouseReleased(MouseEvent e){
			handleMouseEvent(e);
		}
	}
}
