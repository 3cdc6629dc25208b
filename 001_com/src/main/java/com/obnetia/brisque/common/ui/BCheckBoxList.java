package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BList;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Used for obtaining multiple selections with checkboxes
 */
public class BCheckBoxList extends BList
{

	protected transient ChangeEvent changeEvent = null;

	private Vector listeners = new Vector();

	// Option Selected
	int choosenOption = -1;

	// Index of Selected
	int selectedIndex = -1;

	// Width of checkbox
	private final int checkBoxWidth = 12;

	// Determines if the events execute if the user
	// presses on the actual checkbox or on the text
	boolean onCheckBoxOnly;



	// Height for each one of the cells
	private static final int cellHeight = 19;

	/**
	 * Constructor. A list with one checkbox per element.
	 * 
	 * @param textArray
	 *            Elements of the list
	 * @param selectOnPressCheckBoxOnly
	 *            Determines the validation of the events: if you can select items by checking
	 *            on the text or (false) need to press on the actual checkbox (true)
	 */
	public BCheckBoxList(String[] textArray, boolean selectOnPressCheckBoxOnly)
	{
		this.setListData(createData(textArray));
		initAddListener(selectOnPressCheckBoxOnly);
	}

	/**
	 * Constructor. A list with one checkbox per element.
	 * 
	 * @param textVector
	 *            Elements of the list
	 * @param selectOnPressCheckBoxOnly
	 *            Determines the validation of the events: if you can select items by checking
	 *            on the text or (false) need to press on the actual checkbox (true)
	 */
	public BCheckBoxList(Vector textVector, boolean selectOnPressCheckBoxOnly)
	{
		this.setListData(createData(textVector));
		initAddListener(selectOnPressCheckBoxOnly);
	}

	private void setCellHeight(int height)
	{
		this.setFixedCellHeight(height);
	}

	/**
	 * Method for add the listener to the list
	 * 
	 * @param selectOnPressCheckBoxOnly
	 *            Determines the validation of the events: if you can select items by checking
	 *            on the text or (false) need to press on the actual checkbox (true)
	 */
	private void initAddListener(boolean selectOnPressCheckBoxOnly)
	{
		onCheckBoxOnly = selectOnPressCheckBoxOnly;

		setCellRenderer(new CheckListRenderer(this));
		// Single selection only drives the row highlight; checked state lives in each
		// CheckableItem and can cover many rows.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// Fixed height lets the list size rows without asking the renderer for each one.
		this.setFixedCellHeight(cellHeight);

		this.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				int index = locationToIndex(e.getPoint());

				// locationToIndex returns -1 for an empty list, and presses outside every cell
				// are dropped as well.
				if (index > -1 && getCellBounds(index, index).contains(e.getPoint()))
				{
					CheckableItem item = (CheckableItem) getModel().getElementAt(index);
					// Disabled items ignore presses entirely: no toggle, no repaint and no change
					// event.
					if (!item.isEnabled())
						return;

					// With onCheckBoxOnly set, a press toggles the item only when it lands within
					// the first checkBoxWidth (12) pixels of the cell; otherwise any press in the
					// row toggles it.
					if (!onCheckBoxOnly || ((e.getX() < checkBoxWidth) && onCheckBoxOnly))
					{
						item.setSelected(!item.isSelected());
					}

					Rectangle rect = getCellBounds(index, index);
					repaint(rect);

					// Listeners are notified even when the press fell on the text and nothing
					// toggled; choosenOption is the pressed index only while that item is checked,
					// else -1.
					choosenOption = item.isSelected() ? index : -1;
					selectedIndex = index;
					fireStateChanged();
				}
			}
		});
	}



	/**
	 * Adds a change listener, that is notified after the whenever an
	 * checkbox changes an option
	 */
	public void addChangeListener(ChangeListener l)
	{
		listeners.addElement(l);
	}

	/**
	 * Removes a change listener
	 */
	public void removeChangeListener(ChangeListener l)
	{
		listeners.removeElement(l);
	}

	/**
	 * Fires a <code>ChangeEvent</code> after an option in the component has been changed
	 */
	protected void fireStateChanged()
	{

		if (listeners.size() > 0)
		{

			// One event instance is created lazily and reused for every notification, since its
			// only state is the source.
			if (changeEvent == null)
				changeEvent = new ChangeEvent(this);

			for (int i = 0; i < listeners.size(); i++)
			{
				((ChangeListener) listeners.elementAt(i)).stateChanged(changeEvent);
			}
		}
		else
			return;
	}

	/**
	 * Gets the option choosen whenever an option is selected
	 * 
	 * @return int The number of the option choosen (only when a option
	 *         has been selected is returned, -1 otherwize)
	 */
	public int getChoosenOption()
	{
		return choosenOption;
	}

	/**
	 * Returns the index of the option selected
	 */
	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	/**
	 * Returns the name of the selected option
	 */
	public Object getSelectedValue()
	{
		// Before any press selectedIndex is -1, so there is no element and null is returned.
		if (selectedIndex < 0)
			return null;
		return ((CheckableItem) getModel().getElementAt(selectedIndex)).toString();
	}

	/**
	 * Creates a list of options with checkbox
	 */
	private CheckableItem[] createData(String[] textArray)
	{
		CheckableItem[] items = new CheckableItem[textArray.length];
		for (int i = 0; i < textArray.length; i++)
			items[i] = new CheckableItem(textArray[i]);
		return items;
	}

	/**
	 * Creates a list of options with checkbox
	 */
	private CheckableItem[] createData(Vector textVector)
	{
		CheckableItem[] items = new CheckableItem[textVector.size()];
		for (int i = 0; i < items.length; i++)
			items[i] = new CheckableItem((String) textVector.get(i));
		return items;
	}

	public int[] getSelectedIndices()
	{
		int numSelectedIndices = 0;
		// Sized for the worst case where every item is checked, then trimmed to the real count
		// below; e.g. 5 items with 2 checked gives a 2-element result.
		int[] tmpRetVal = new int[getModel().getSize()];
		for (int i = 0; i < getModel().getSize(); i++)
		{
			CheckableItem item = (CheckableItem) getModel().getElementAt(i);
			if (item.isSelected())
			{
				tmpRetVal[numSelectedIndices] = i;
				numSelectedIndices++;
			}
		}

		int[] retVal = new int[numSelectedIndices];
		for (int i = 0; i < numSelectedIndices; i++)
		{
			retVal[i] = tmpRetVal[i];
		}

		return retVal;
	}

	public Object[] getSelectedValues()
	{
		int[] selectedIndices = getSelectedIndices();
		// The array is typed String[], so only String values may be stored into it.
		Object[] retVal = new String[selectedIndices.length];
		for (int i = 0; i < selectedIndices.length; i++)
		{
			CheckableItem item = (CheckableItem) getModel().getElementAt(selectedIndices[i]);
			retVal[i] = item.name;
		}

		return retVal;
	}

	public Vector getOptionSelection()
	{
		Vector option = new Vector();
		for (int i = 0; i < getModel().getSize(); i++)
		{
			CheckableItem item = (CheckableItem) getModel().getElementAt(i);
			option.addElement(new Boolean(item.isSelected()));
		}
		return option;
	}

	public void invertSelection(int index)
	{
		CheckableItem item = (CheckableItem) getModel().getElementAt(index);
		item.setSelected(!item.isSelected());
		Rectangle rect = getCellBounds(index, index);
		repaint(rect);
	}

	/*
	 * Sets the selection state of the option at the given index
	 */
	public void setSelection(int index, boolean value)
	{
		// Only the upper bound is checked; a negative index still reaches the model.
		if (index < getModel().getSize())
		{
			CheckableItem item = (CheckableItem) getModel().getElementAt(index);
			item.setSelected(value);
			Rectangle rect = getCellBounds(index, index);
			repaint(rect);
		}
	}

	public void setOptionSelection(Vector option)
	{
		// A Vector whose size differs from the item count changes nothing and only prints a
		// message; each element must be a Boolean.
		if (getModel().getSize() == option.size())
		{
			for (int i = 0; i < getModel().getSize(); i++)
			{
				CheckableItem item = (CheckableItem) getModel().getElementAt(i);
				item.setSelected(((Boolean) option.get(i)).booleanValue());
			}
		}
		else
			System.out.println("Error with parameters in BCheckBoxList::setOptionSelection");
	}

	public void setOptionSelection(boolean[] option)
	{
		if (getModel().getSize() == option.length)
		{
			for (int i = 0; i < getModel().getSize(); i++)
			{
				CheckableItem item = (CheckableItem) getModel().getElementAt(i);
				item.setSelected(option[i]);
			}
		}
		else
			System.out.println("Error with parameters in BCheckBoxList::setOptionSelection");
	}

	/**
	 * Unlike the other overloads there is no size check: bits past the last item are ignored and
	 * missing bits read as false, so unchecked.
	 */
	public void setOptionSelection(BitSet option)
	{
		for (int i = 0; i < getModel().getSize(); i++)
		{
			CheckableItem item = (CheckableItem) getModel().getElementAt(i);
			item.setSelected(option.get(i));
		}
		repaint();
	}

	/**
	 * Enables or disables the whole list
	 * 
	 * @param enable
	 *            Determines enabled or disabled state
	 */
	public void setEnabled(boolean enable)
	{
		super.setEnabled(enable);

		// Each item's own enabled flag is overwritten, so per-item states set earlier are lost.
		for (int i = 0; i < getModel().getSize(); i++)
		{
			CheckableItem item = (CheckableItem) getModel().getElementAt(i);
			item.setEnabled(enable);
		}
		repaint();
	}

	/**
	 * Enables or disables an especific option of the list
	 * 
	 * @param enable
	 *            Determines enabled or disabled state
	 */
	public void setEnabled(int index, boolean enable)
	{
		if (index < getModel().getSize())
		{
			CheckableItem item = (CheckableItem) getModel().getElementAt(index);
			item.setEnabled(enable);
			Rectangle rect = getCellBounds(index, index);
			repaint(rect);
		}
	}


	/**
	 * Class that represents a checkable item for the list
	 */
	class CheckableItem
	{

		private String name;

		private boolean isSelected;

		private boolean isEnable = true;

		/**
		 * Constructor
		 * 
		 * @param inpName
		 *            Name of the option
		 */
		public CheckableItem(String inpName)
		{
			name = inpName;
			isSelected = false;
		}


		/**
		 * Sets the selection of the option
		 * 
		 * @param b
		 *            Selected
		 */
		public void setSelected(boolean b)
		{
			isSelected = b;
		}

		/**
		 * Gets the selection of the option
		 * 
		 * @return boolean isSelected
		 */
		public boolean isSelected()
		{
			return isSelected;
		}

		/**
		 * Sets the availability (representated with the color) of the option
		 * 
		 * @param b
		 *            Enabled
		 */
		public void setEnabled(boolean b)
		{
			isEnable = b;
		}

		/**
		 * Gets if is enabled the option
		 * 
		 * @return boolean isEnable
		 */
		public boolean isEnabled()
		{
			return isEnable;
		}

		/**
		 * Writes the option in a class form
		 * 
		 * @return String: the name of the option
		 */
		public String toString()
		{
			return name;
		}
	}

	/**
	 * Creates a new panel used as renderer
	 */
	static class CheckListRenderer extends JPanel implements ListCellRenderer
	{

		private BCheckBox checkButton;
		
		private final BCheckBoxList owner;

		public CheckListRenderer(BCheckBoxList owner)
		{
			this.owner = owner;

			checkButton = new BCheckBox();

			setLayout(new GridBagLayout());

			java.awt.Insets defaultInsets = new Insets(0, 0, 0, 0);
			GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, defaultInsets, 0, 0);
			// A 5-pixel left inset places the checkbox inside the cell.
			gbc.insets = new Insets(0, 5, 0, 0);
			gbc.weightx = 1.0;
			add(checkButton, gbc);
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean hasFocus)
		{
			// The same panel is reused for every row, so selected, enabled and text must all be
			// reset on each call.
			CheckableItem item = (CheckableItem) value;
			checkButton.setSelected(item.isSelected());
			checkButton.setEnabled(item.isEnabled());
			if (isSelected)
			{
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			}
			else
			{
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			checkButton.setText(item.toString());
			return this;
		}
	}
}
