/*
 * Subclass of BComplexSpinButton that adds nothing; both constructors pass their arguments
 * straight through.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.beans.BComplexSpinButton;

public class SComplexSpinButton extends BComplexSpinButton
{
	public SComplexSpinButton()
	{
		super();
	}

	public SComplexSpinButton(int depth, int numberOfEdits)
	{
		super(depth, numberOfEdits);
	}
}
