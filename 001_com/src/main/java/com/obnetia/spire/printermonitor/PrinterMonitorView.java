package com.obnetia.spire.printermonitor;

import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The printer monitor window: the printer status above, and a tab for each of the product's
 * panels (printermonitor.<area>.<product>.<Area>Panel: paper stock, finisher, toner,
 * consumables) that exists.
 */
public class PrinterMonitorView extends PrinterMonitorViewBase
{
	/** The tabs: resource key of the title, area package, panel class. */
	protected static final String[][] TABS = {
		{"PaperStock", "paperStock", "PaperStockPanel"},
		{"Finisher", "finisher", "FinisherPanel"},
		{"Toner", "toner", "TonerPanel"},
		{"Consumables", "consumables", "ConsumablesPanel"}};

	protected PrinterStatusPanel printerStatusPanel = new PrinterStatusPanel();
	protected JTabbedPane tabbedPane = new JTabbedPane();

	public PrinterMonitorView(Frame owner)
	{
		super(owner, PrinterMonitorDoc.getPrinterMonitorDisplay("Device_Monitor"));
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		String product = SpireProduct.getProduct();
		for (int i = 0; i < TABS.length; i++)
		{
			try
			{
				// The class name is built from PACKAGE_NAME, the area package, the product and the
				// panel class. A missing class skips only that tab, so how many tabs there are
				// depends on the product.
				Class c = Class.forName(PrinterMonitorDoc.PACKAGE_NAME + "." + TABS[i][1] + "." + product + "." + TABS[i][2]);
				// Tabs appear in the order of TABS. Any other failure leaves jbInit: the remaining
				// tabs and the layout below are skipped, and the constructor only prints the
				// trace.
				tabbedPane.addTab(PrinterMonitorDoc.getPrinterMonitorDisplay(TABS[i][0]), (JPanel)c.newInstance());
			}
			catch (ClassNotFoundException ex)
			{
				// the product has no such panel
			}
		}
		printerStatusPanel.setPreferredSize(new Dimension(600, 90));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(printerStatusPanel, BorderLayout.NORTH);
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		// The size is set before centring, because setLocationRelativeTo uses the current size.
		setSize(640, 420);
		setLocationRelativeTo(getOwner());
	}
}
