package com.obnetia.brisque.common.btableheader;

import com.obnetia.brisque.javaFE.exportJobStatus.EditableHeaderTableColumn;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * An editable header column whose header holds a filter: the title stays the header value and
 * the item chosen in the header's combo box or text field is the column's combo box item. A
 * change of the item is told to the change listeners; a disabled header can't be edited.
 */
public class BEditableHeaderTableColumn extends EditableHeaderTableColumn
{
	private Object m_ComboBoxItem;
	private boolean m_HeaderEnable = true;
	private EventListenerList m_Listeners = new EventListenerList();

	public Object getComboBoxItem()
	{
		return m_ComboBoxItem;
	}

	public void setComboBoxItem(Object item)
	{
		// Listeners are told on every set, even when the item is unchanged.
		m_ComboBoxItem = item;
		fireStateChanged();
	}

	public boolean isHeaderEnable()
	{
		return m_HeaderEnable;
	}

	public void setHeaderEnable(boolean enable)
	{
		// Fires no event. It only changes whether isHeaderEditable can be true.
		m_HeaderEnable = enable;
	}

	public boolean isHeaderEditable()
	{
		return m_HeaderEnable && super.isHeaderEditable();
	}

	public void addChangeListener(ChangeListener l)
	{
		m_Listeners.add(ChangeListener.class, l);
	}

	protected void fireStateChanged()
	{
		// getListeners returns a fresh array, so a listener added or removed during this round
		// doesn't change who hears it. All listeners share one event object.
		ChangeListener[] listeners = m_Listeners.getListeners(ChangeListener.class);
		ChangeEvent e = new ChangeEvent(this);
		for (int i = 0; i < listeners.length; i++)
		{
			listeners[i].stateChanged(e);
		}
	}
}
