package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.SpireProduct;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;

/**
 * The paper stock of the application manager's workspace (DexSpireWorkSpace): the product's
 * printer monitor panel of the paper stock (printermonitor.paperStock.<product>.PaperStockPanel,
 * the trays of the server's resources), which the window shows in its printer tab. The main
 * frame's PaperStock is a docking view of the workspace; this workspace has no views or menus.
 */
public class DexPaperStock {

	private JComponent printerMonitorComponent = null;

	/**
	 * The panel follows the product's paper stock doc, which the workspace's status bean points
	 * at the launch's server; the workspace and the menu item are not used.
	 */
	public DexPaperStock(DexSpireWorkSpace workSpace, JCheckBoxMenuItem associateMenuItem) {
		try {
			// The product is part of the class name, so each product supplies its own panel. Any
			// failure (missing class, no public no-argument constructor, not a JComponent) leaves
			// the component null.
			Class c = Class.forName("com.obnetia.spire.printermonitor.paperStock." + SpireProduct.getProduct() + ".PaperStockPanel");
			printerMonitorComponent = (JComponent) c.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * May be null; DexSpireWorkSpace.init adds it inside a try that catches what a null causes.
	 */
	public JComponent getPrinterMonitorComponent() {
		return printerMonitorComponent;
	}
}
