package com.obnetia.spire.common.ui.beans;

import com.obnetia.spire.common.ui.plaf.SSpinnerUI;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * Spinner that always uses the SSpinnerUI delegate and an SSpinnerEditor.
 */
public class SSpinner extends JSpinner
{
	/**
	 * Construct a Spinner with an integer number model starting at 0.
	 */
	public SSpinner()
	{
		super(new SSpinnerNumberModel(0, Integer.MIN_VALUE, Integer.MAX_VALUE, 1));
		setUI(SSpinnerUI.createUI(this));
		// The editor is created after the UI is set, so it is the one installed rather than a
		// default editor.
		SSpinnerEditor editor = new SSpinnerEditor(this);
		setEditor(editor);
	}

	
	
	/**
	 * Construct a Spinner  for the given SpinnerModel.
	 * 
	 * @param model
	 *          SpinnerModel to use.
	 */
	public SSpinner(SpinnerModel model)
	{
		super(model);
		setUI(SSpinnerUI.createUI(this));
		SSpinnerEditor editor = new SSpinnerEditor(this);
		setEditor(editor);
	}
	
	@Override
  public void setEnabled(boolean mode) {
		super.setEnabled(mode);
  }
	
	@Override
	public void setModel(SpinnerModel model)
  {
		// The cast assumes the current editor is still an SSpinnerEditor; a different editor set
		// later throws ClassCastException.
		super.setModel(model);
		((SSpinnerEditor)getEditor()).updateValue();
  }	
}
