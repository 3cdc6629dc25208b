package com.obnetia.brisque.javaFE.resourceCenter;

import javax.swing.JComponent;

/**
 * Description: Interface which must be implemented by classes managing a resource type.
 */
public interface ResourceTypeInterface
{

	public void initResourceType(RCUtils rc_utils);

	public JComponent getResourceComponent();

	/**
	 * Called before another resource type is selected and when the Resource Center is done.
	 */
	public boolean save();

}
