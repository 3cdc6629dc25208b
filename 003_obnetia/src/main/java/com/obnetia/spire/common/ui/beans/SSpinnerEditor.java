package com.obnetia.spire.common.ui.beans;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;

/**
 * The editable text field of an SSpinner: shows the model's value and hands a typed value to the
 * model, which keeps it only when it is of its kind and within its bounds.
 */
public class SSpinnerEditor extends JSpinner.DefaultEditor
{
	public SSpinnerEditor(JSpinner spinner)
	{
		super(spinner);
		JFormattedTextField ftf = getTextField();
		DefaultFormatter formatter = new DefaultFormatter()
		{
			@Override
			public Object stringToValue(String text) throws ParseException
			{
				// a value of the shown value's class (Integer or Float); out of a number model's
				// bounds it is refused, as the project's own models refuse it
				Object value = super.stringToValue(text.trim());
				// The model is read at each parse, so bounds of a replaced model apply at once.
				SpinnerModel model = getSpinner().getModel();
				if (model instanceof SpinnerNumberModel)
				{
					Comparable min = ((SpinnerNumberModel) model).getMinimum();
					Comparable max = ((SpinnerNumberModel) model).getMaximum();
					// A null bound leaves that side open. With bounds 1 to 10, typing 12 is
					// refused.
					if ((min != null && min.compareTo(value) > 0) || (max != null && max.compareTo(value) < 0))
					{
						throw new ParseException(text, 0);
					}
				}
				return value;
			}
		};
		// Typed text is parsed only on commit, not at every keystroke, so half-typed numbers such
		// as "-" are not refused while typing.
		formatter.setCommitsOnValidEdit(false);
		ftf.setFormatterFactory(new DefaultFormatterFactory(formatter));
		ftf.setEditable(true);
		// On focus loss, valid text is committed and refused text goes back to the last value.
		ftf.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
	}

	/**
	 * Shows the spinner's value again, after its model was replaced or the typed text refused.
	 */
	public void updateValue()
	{
		getTextField().setValue(getSpinner().getValue());
	}

	@Override
	public void commitEdit() throws ParseException
	{
		super.commitEdit();
		// The field is set again from the model, so it shows the value exactly as the model kept
		// it.
		updateValue();
	}
}
