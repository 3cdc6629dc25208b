/*
 * Panel type whose subclasses report and perform their own initialization.
 */
package com.obnetia.spire.javabase.guiutils.resourcecenterutils;

import javax.swing.JPanel;

public abstract class AbstractResourceCenterBean extends JPanel {

	public abstract boolean isInit();

	public abstract void init();
}
