package com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.SeparationData;
import com.obnetia.brisque.common.ui.BImageFilter;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryGlobals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 The SepsTabPanel displays the available separations and the CMYK
 equivalent of the selected one. In addition, it lets the user switch
 between color and black-and-white separation display.
 */
public class SepsTabPanel extends JPanel
{

    //The default separation display sort option, the value is false
	public static boolean DEFAULT_SORT_OPTION = false;

	SepsDataPanel list = null;
	private BLabel[] CMYK_labels = new BLabel[4];

	//Background colors of the C, M, Y, K equivalent labels
	private final static Color[] CMYK_colors = { Color.cyan, Color.magenta,
			Color.yellow, Color.black };

	private final static int CMYK_labelWidth = 40;

	private BLabel colorIndexLabel = new BLabel();

	private Vector listeners = new Vector();

	//A vector stores currently selected individual separations. used to 
	//restore the notation after separation display mode changed
	private Vector saveSepValue = null; 
	//save current separation display sort option, it is used to detect 
	//if the sort option changed
	private boolean saveSortOption = DEFAULT_SORT_OPTION;
	
	//Width of the display mode buttons and the CMYK equivalent labels
	private final int IconControlSize = 30;

	BButton MultiSep_Button = new BButton();

	BButton BW_Button = new BButton();
	

	public SepsTabPanel(LayoutData layoutData, BCenter bcenter)
	{
		try
		{
			layoutData.buildSepDataList();
			SeparationData[] plates = layoutData.getSepDataList(DEFAULT_SORT_OPTION);
			int colorModeValues = bcenter.getBrisquePreferences()
					.getColorValues();
			// Any exception while building is only printed, so a failed build leaves a partly
			// built panel with list possibly null.
			bcenter.getBrisquePreferences();
			// A color preference value of 0 selects the black-and-white display at startup; any
			// other value selects color.
			boolean usingBW = (colorModeValues == 0);
			list = new SepsDataPanel(plates,usingBW );
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public SepsTabPanel(ElementData elementData, BCenter bcenter)
	{
		try
		{
			SeparationData[] plates = elementData.getSepDataList(DEFAULT_SORT_OPTION);
			int colorModeValues = bcenter.getBrisquePreferences()
					.getColorValues();
			bcenter.getBrisquePreferences();
			boolean usingBW = (colorModeValues == 0);
			list = new SepsDataPanel(plates, usingBW);
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 *Highlights the given separations on the separation list and displays
	 *the pixel color and its color index on the color index label.
	 *
	 *@param vecRPSepName Vector a Vector containing selected separations
	 *@param sysValue int the color index shown on the label
	 */
	public void setPixelValue(Vector vecRPSepName,int sysValue)
	{
		//the display separation list highlights the given separations and
		//returns a color equivalent
		short [] info = list.setPixelValue(vecRPSepName);
		
		// Kept so showChangedList can restore this highlight after the list data is replaced;
		// resetPixelValue sets it back to null.
		saveSepValue = vecRPSepName;
		String mpv = Integer.toString(sysValue);
		String labeltext = "Color Index: " + mpv;
		colorIndexLabel.setText(labeltext);
		//for the time being our sepColorEquiv is 4 bytes array. 
		new SepImageIcon(info);

		// The 16x16 swatch shows the color equivalent returned by the separation list for the
		// given separations.
		colorIndexLabel.setIcon(new SepImageIcon(info, 16, 16));

	}

	/**
	 * Clear the Process Colors pixel value and process list.
	 */
	public void resetPixelValue()
	{
		list.resetPixelValue();
		saveSepValue = null;
		String labeltext = "Color Index: 0";
		colorIndexLabel.setText(labeltext);
		// All four equivalent components at 255 mean no ink in any channel, matching the "Color
		// Index: 0" reset state.
		short[] info = { 255, 255, 255, 255 };
		colorIndexLabel.setIcon(new SepImageIcon(info, 16, 16));
	}

	/**
	 *Sets new LayoutData into the SepsTabPanel: rebuilds its separation
	 *list and shows it with the given sort option.
	 */
	public void changeViewData(LayoutData newData, boolean viewMode)
	{
		newData.buildSepDataList();
		SeparationData[] plates = newData.getSepDataList(viewMode);
		showChangedList(plates,viewMode);
	}

	/**
	 *Sets new ElementData into the SepsTabPanel and shows its separation
	 *list with the given sort option.
	 */
	public void changeViewData(ElementData newData, boolean viewMode)
	{
		SeparationData[] plates = newData.getSepDataList(viewMode);
		showChangedList(plates, viewMode);
	}

	public void addChangeSeparationsListener(SepsChangeEventListener l)
	{
		listeners.addElement(l);
	}

	public void removeChangeSeparationsListener(SepsChangeEventListener l)
	{
		listeners.removeElement(l);
	}

	/**
	 * Removes this panel's listeners, the list's listeners and every mouse listener on both mode
	 * buttons.
	 */
	public void removeListeners()
	{
		listeners.removeAllElements();
		list.removeListeners();
		MouseListener ml[] = MultiSep_Button.getMouseListeners();
		for (int i = 0; i < ml.length; i++)
			MultiSep_Button.removeMouseListener(ml[i]);
		ml = BW_Button.getMouseListeners();
		for (int i = 0; i < ml.length; i++)
			BW_Button.removeMouseListener(ml[i]);
	}

	public void setEnable(final boolean isEnable)
	{
		list.setEnable(isEnable);
		MultiSep_Button.setEnabled(isEnable);
		BW_Button.setEnabled(isEnable);
		colorIndexLabel.setEnabled(isEnable);
        //when disabled, set the Process Color values to gray
		for (int i = 0; i < 4; i++)
		{
			// Disabled labels turn gray and enabling restores the fixed C, M, Y, K colors by
			// index.
			if (!isEnable)
				CMYK_labels[i].setBackground(Color.gray);
			else
				CMYK_labels[i].setBackground(CMYK_colors[i]);
		}
	}

	/**Puts the given separations into the SepsDataPanel, restores the
	 * saved highlight and clears the CMYK equivalent labels.
	 */
	private void showChangedList(SeparationData[] plates, boolean currSortOption)
	{
		//same sort option: switch back to the multi separation color display
		if (saveSortOption == currSortOption)
		{
			// The renderer is forced back to type 0 only when the sort option is unchanged; a
			// changed sort option keeps the current color or black-and-white mode.
			list.changeRendererType(0);
		}
		list.putListData(plates);
		        //restore highlight
		if (saveSepValue != null)
			list.setPixelValue(saveSepValue);
		cleanEquiv();
		// The sort option is stored last so the comparison above sees the previous call's value.
		saveSortOption = currSortOption;
	}

	private void jbInit() throws Exception
	{
		this.setLayout(null);
		this.setBackground(InventoryGlobals.PanelBackground);
		this.setMinimumSize(new Dimension(242, 345));
		this.setMaximumSize(new Dimension(242, 345));
		this.setPreferredSize(new Dimension(242, 345));
		addMultiSep_BW();
		// Layout is built bottom-up from y 325: index label, separator 7 above it, CMYK row 20
		// above that; the list fills from y 4 down to 4 pixels above the CMYK row.
		int currY = 332 - 7;
		colorIndexLabel.setBounds(0, currY, 242, 16);
		add(colorIndexLabel);
		currY = currY - 7;
		
		BHorizontalSeparator separator = new BHorizontalSeparator();
		separator.setBounds(0,currY, 242,3);
		add(separator);

		int currX = 0;
		currY = currY - 20;
		for (int i = 0; i < 4; i++)
		{
			currX = addCmykLabel(i, currX, currY);
		}

		// With the values above the CMYK row sits at y 298, so the list height is 298-8 = 290.
		list.setBounds(0, 4, 242, (currY-4-4));
		list.setBackground(InventoryGlobals.PanelBackground);
		addCmykChangeListener();
		add(list);
	}

	private int addCmykLabel(int labelIndex, int currX, int currY)
	{
		CMYK_labels[labelIndex] = new BLabel();
		CMYK_labels[labelIndex].setBackground(CMYK_colors[labelIndex]);
		// Cyan and yellow (even indexes) take black text; magenta and black take white text for
		// contrast.
		if (labelIndex % 2 == 0)
			CMYK_labels[labelIndex].setForeground(Color.black);
		else
			CMYK_labels[labelIndex].setForeground(Color.white);

		CMYK_labels[labelIndex].setBounds(currX, currY, IconControlSize, 16);
		CMYK_labels[labelIndex].setOpaque(true);
		
		CMYK_labels[labelIndex]
				.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		add(CMYK_labels[labelIndex]);
		// Each label is 30 wide with a 6 pixel gap, so the four labels start at x 0, 36, 72 and
		// 108.
		return currX + IconControlSize + 6;
	}

	/**
	 *Adds the two buttons in the upper right corner of the panel that
	 *switch between color and black-and-white display of the separations.
	 *Pressing a button changes the list renderer, swaps the button icons
	 *and notifies the separation change listeners.
	 */
	private void addMultiSep_BW()
	{
		ClassLoader classLoader = getClass().getClassLoader();
		final ImageIcon sepColorOn = new ImageIcon(classLoader.getResource("images/rpa/sep_color_on.gif"));
		final ImageIcon sepColorOff = new ImageIcon(classLoader.getResource("images/rpa/sep_color_off.gif"));
		final ImageIcon sepGrayOn = new ImageIcon(classLoader.getResource("images/rpa/sep_gray_on.gif"));
		final ImageIcon sepGrayOff = new ImageIcon(classLoader.getResource("images/rpa/sep_gray_off.gif"));

		// The buttons sit at the upper right: the first at x 179, the second 2 pixels left of the
		// first one's right edge, so they overlap by 2.
		int currX = 173 + 6;
		int currY = 4;

		ImageIcon lightBlue = new ImageIcon(BImageFilter.createGrayScaleImage(
				sepColorOn.getImage(), 60));

		MultiSep_Button.setBounds(currX, currY, IconControlSize, 17);
		sepsUtils.initButton(MultiSep_Button, sepColorOn, lightBlue);

		add(MultiSep_Button);
		MultiSep_Button.addMouseListener(new MouseAdapter()
		{
	       
			public void mousePressed(MouseEvent e)
			{
				//switch to the multi separation color display
				if (list.getRendererType() != 0
						&& MultiSep_Button.isEnabled() == true)
				{
					list.changeRendererType(0);
					cleanEquiv();
					MultiSep_Button.setIcon(sepColorOn);
					BW_Button.setIcon(sepGrayOff);
					fireChangeSeparations();
				}
			}
		});

		currX = MultiSep_Button.getX() + MultiSep_Button.getWidth() - 2;

		BW_Button.setBounds(currX, currY, IconControlSize, 17);
		lightBlue = new ImageIcon(BImageFilter.createGrayScaleImage(
				sepGrayOn.getImage(), 60));
		sepsUtils.initButton(BW_Button, sepGrayOff, lightBlue);
		add(BW_Button);
		BW_Button.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				isEnabled();
				//switch to the black-and-white separation display
				if (list.getRendererType() != 1
						&& BW_Button.isEnabled() == true)
				{
					list.changeRendererType(1);
					cleanEquiv();
					MultiSep_Button.setIcon(sepColorOff);
					BW_Button.setIcon(sepGrayOn);
					fireChangeSeparations();
				}
			}
		});
	}
    
	/**
	 * Listens to changes of the separation list: shows the CMYK equivalent
	 * of a selected non-process separation (or clears it for a process
	 * color) and notifies the separation change listeners when needed.
	 */
	private void addCmykChangeListener()
	{
		list.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent event)
			{

				// sepButtonPressed set means the change came from a separation button, so
				// listeners are notified without touching the CMYK labels.
				if (!list.sepButtonPressed)
				{
					SeparationData ii = list.getSelectedItem();
					String name = ii.getName();
					// The four process colors have no separate equivalent to show, so their labels
					// are cleared; any other name shows its CMYK equivalent.
					if ((name.equalsIgnoreCase("Cyan")
							|| name.equalsIgnoreCase("Magenta")
							|| name.equalsIgnoreCase("Yellow") || name
							.equalsIgnoreCase("Black")) == true)
					{
						cleanEquiv();
					} else
						showEquiv(ii.getCmykEquiv());
					list.changeSepCheckBoxIcon();
					// Listeners are notified only when the list reports a change, and the flag is
					// cleared afterwards so the same change is not fired twice.
					if (list.isChanged())
					{
						fireChangeSeparations();
						list.setChanged(false);
					}
				} else
				{
					fireChangeSeparations();
				}
			}
		});
	}

	final void fireChangeSeparations()
	{
		// No event is built when nobody listens. Any renderer type other than 0 is reported as 1.
		if (listeners.size() > 0)
		{
			int rendererType = list.getRendererType();
			int newRendererType = -1;
			if (rendererType == 0)
				newRendererType = 0;
			else
				newRendererType = 1;

			SepsChangeEvent sce = new SepsChangeEvent(this, newRendererType,
					list.getSelectedItems());
			for (int i = 0; i < listeners.size(); i++)
				((SepsChangeEventListener) listeners.elementAt(i))
						.actionPerformed(sce);
		}
	}

	private void showEquiv(short[] equiv)
	{
		for (int i = 0; i < 4; i++)
		{
			// Equivalent values run 0..255 with 255 meaning no ink, so the shown percent is the
			// inverted share, rounded half up by adding 0.5 before truncation. Example: 90 gives
			// (255-90)*100/255+0.5 = 65.2, shown as "65%"; 255 gives "0%", 0 gives "100%".
			double num = (CMYK_values - equiv[i]) * 100.0 / CMYK_values + 0.5;
			int Equiv_Text = (int) num;
			String temp = Integer.toString(Equiv_Text);
			temp += "%";
			CMYK_labels[i].setText(temp);
		}
	}

	final void cleanEquiv()
	{
		for (int i = 0; i < 4; i++)
		{
			CMYK_labels[i].setText("");
		}
	}

	final private static int CMYK_values = 0xff;

	public static void main(String args[])
	{

		String[][] nameStrs = {
				{ "Cyan", "Magenta", "Yellow", "Black", "Sp1", "Sp2", "Sp3",
						"Sp4" },
				{ "Cyan", "Magenta", "Yellow", "Black", "www", "sss", "kkk",
						"aaa" },
				{ "Cyan", "ffffffffffffffffffffffffffffffffffffffff00",
						"Yellow", "tttt", "bbbb", "rrrr", "hhhh", "llll" },

		};
		short[][] testEquiv = {
				{ (short) 90, (short) 70, (short) 80, (short) 0 },
				{ (short) 99, (short) 88, (short) 77, (short) 0 },
				{ (short) 25, (short) 250, (short) 255, (short) 0 },
				{ (short) (205), (short) (205), (short) (255), (short) 0 }, };
		try
		{
			LayoutData layout = new LayoutData();
			layout.setName("Layout_");
			for (int p = 0; p < 3; p++)
			{
				PageData pg = new PageData();
				pg.setName("File _" + Integer.toString(p));
				pg.setRunListNumber(p);
				for (int k = 0; k < 8; k++)
				{
					SeparationData seps = new SeparationData();
					seps.setName(nameStrs[p][k]);
					seps.setRipIndex(p);
					seps.setMask(false);
					seps.setDislayed(true);
					// Spreads the three test equivalents across separations: index (p + 7k) mod 3.
					seps.setCmykEquiv(testEquiv[(p + k * (8 - 1)) % 0x3]);
					pg.addSepData(seps);
				}
				layout.addElement(pg);
			}
			// A null BCenter makes the constructor throw; the exception is caught and printed
			// there.
			SepsTabPanel sepsPa = new SepsTabPanel(layout, null);
			SepValue sep1 = new SepValue();
			sep1.sepName = "Black";
			sep1.sysValue = 0x22;
			SepValue sep2 = new SepValue();
			sep2.sepName = "rrrr";
			sep2.sysValue = 0x43;
			Vector vecSeps = new Vector();
			 vecSeps.add(sep1);
			 vecSeps.add(sep2);
			 sepsPa.setPixelValue(vecSeps, 0xD9);

			sepsPa.addChangeSeparationsListener(new SepsChangeEventListener()
			{
				public void actionPerformed(SepsChangeEvent sce)
				{
					Vector v = sce.getSelectionList();
					for (int index = 0; index < v.size(); index++)
					{
						String s = (String) v.get(index);
						System.out.println(s);
					}
					System.out
							.println("*******************************************");
				}
			});
			JFrame frm = new JFrame("Test Frame");
			frm.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.exit(0);
				}
			});
			frm.getContentPane().add(sepsPa);
			sepsPa.setEnable(false);
			sepsPa.setEnable(true);
			frm.setVisible(true);
			frm.pack();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
