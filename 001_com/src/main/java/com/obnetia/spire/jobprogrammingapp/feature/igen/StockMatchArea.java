/*
 * Shows, below a separator, how many paper stocks match a set of attributes. It offers two ways to
 * pick one: automatic selection through PaperStockMatchUtils, or a stock library dialog.
 * updateValues stores the attributes that both buttons use and sets the count label.
 * setFeatureAndOwner supplies the feature that receives a chosen stock and the view that owns the
 * dialog. Without the feature, a chosen stock is only returned to the caller; without the view,
 * the select button does nothing.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.resourcesparserutils.PaperStockMatchUtils;
import com.obnetia.spire.jobprogrammingapp.IGuiFeature;
import com.obnetia.spire.jobprogrammingapp.JTGuiViewBase;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JPanel;

/**
 * This class implements GUI to display across IGen/IPL parameters view: Number of matching paper stocks and
 * auto select button.
 *
 */
public class StockMatchArea extends JPanel implements IGuiGuidelines
{
	protected static ResourceBundle m_resourceBundle;

	protected JTGuiViewBase m_view = null;
	protected IGenGuiFeature m_feature = null;
	protected Logger m_logger = null;
	protected String m_matchStocksSTR = "";

	protected Hashtable m_selectedAttributes = null;

    SHorizontalSeparator horizontalSeparator1 = new SHorizontalSeparator();
    SLabel numMatchSLabel = new SLabel();
    SButton autoSelectButton = new SButton();
    SButton selectButton = new SButton();

     //Sizes
   	final protected static Dimension MATCH_DEF_SIZE = new Dimension(290, 60);
	final protected static int BUTTON_W = 90;

	static
	{
		Locale locale = Locale.getDefault();
		m_resourceBundle = ResourceBundle.getBundle(
			"com.obnetia.spire.jobprogrammingapp.feature.lang.JTParamsFeatureRes", locale);
	}

  /**
   * Constructor
   */
  public StockMatchArea()
  {
	  // A failed logger lookup leaves m_logger null, which logInfo checks before logging.
	  try
	  {
		  m_logger = SLogManager.getLogger("JobTicketViewer");
	  }
	  catch (Exception ex)
	  {
		  m_logger = null;
	  }
      try
      {
           jbInit();
          initGui();
      }
      catch(Exception e)
      {
		  e.printStackTrace();
      }
  }

  /**
   * Add GUI Testability name to the GUI object
   */
  protected void setGuiTestablityNames()
  {
  	autoSelectButton.setName(JobProgrammingIDsDefs.autoSelectButton.getID());
	selectButton.setName(JobProgrammingIDsDefs.selectButtonMatchArea.getID());
  }


  private void initGui()
  {
	  setGuiTestablityNames();

	  m_matchStocksSTR = getDisplayString("Matching_paper_stocks") + " ";

      // The width here is the 290 set by jbInit through setSize. So the auto select button starts
      // at 290 - 2*90 - 8 = 102 and the select button at 290 - 90 = 200, each 90 wide.
      horizontalSeparator1.setBounds(new Rectangle(0, 4, this.getWidth(), 2));
      numMatchSLabel.setText(m_matchStocksSTR);
      numMatchSLabel.setForeground(IGuiFeature.GUI_DEF_TITLE_COLOR);
      numMatchSLabel.setBounds(new Rectangle(0, 16, this.getWidth(), 20));
      autoSelectButton.setText(getDisplayString("AutoSelect"));
      autoSelectButton.setBounds(this.getWidth() - 2 * BUTTON_W -8, 40, BUTTON_W, 20);
      selectButton.setText(getDisplayString("SelectStock"));
      selectButton.setBounds(this.getWidth() - BUTTON_W, 40, BUTTON_W, 20);
  }

	public void setFeatureAndOwner(IGenGuiFeature feature, JTGuiViewBase view)
    {
		m_feature = feature;
		m_view = view;
	}

	protected void logInfo(String info)
	{
		if (m_logger != null)
		{
	    	m_logger.info(info);
		}
	}

	protected String getDisplayString(String key)
	{
		// A missing resource key yields "" instead of an exception, so labels can be blank but
		// construction continues.
		String res = "";
		try
		{
			res = m_resourceBundle.getString(key);
		}
		catch (Exception ex)
		{
			res = "";
		}
		return res;
	}


    /**
     * Display the number of paper stocks matching the given attributes
     * @param attributes Hashtable
     * @param isUndefinedStock boolean
     */
    public void updateValues(Hashtable attributes, boolean isUndefinedStock)
    {
		m_selectedAttributes = attributes;

		// For an undefined stock, the label shows the number of matches and enables auto select.
		// Otherwise it shows 1 for the already chosen stock and disables auto select.
		if (isUndefinedStock)
		{
			int numStocks = 0;
			PaperStockMatchUtils paperStockMatchUtils = PaperStockMatchUtils.getInstance();
			Vector matchStocks = paperStockMatchUtils.getMatchStocks(m_selectedAttributes);
			if (matchStocks != null)
			{
				numStocks = matchStocks.size();
			}

			numMatchSLabel.setText(m_matchStocksSTR + String.valueOf(numStocks));
			autoSelectButton.setEnabled(true);
		}
		else
		{
			numMatchSLabel.setText(m_matchStocksSTR + "1"); //one is the selected stock
			autoSelectButton.setEnabled(false);
		}
	}

    private void jbInit() throws Exception
    {
        this.setLayout(null);
        this.setSize(MATCH_DEF_SIZE);
        this.setPreferredSize(MATCH_DEF_SIZE);
         this.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
        this.setRequestFocusEnabled(true);
        autoSelectButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                autoSelectButton_actionPerformed(e);
            }
        });
		selectButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				selectButton_actionPerformed(e);
			}
		});

        this.add(horizontalSeparator1, null);
        this.add(numMatchSLabel, null);
        this.add(autoSelectButton, null);
		this.add(selectButton, null);
     }


	/**
	 * Auto select button action
	 * @param e ActionEvent
	 */
	UPS autoSelectButton_actionPerformed(ActionEvent e)
	{
		// Uses the attributes from the last updateValues call. A found stock is passed to the
		// feature when one is set and is returned in either case.
		PaperStockMatchUtils paperStockMatchUtils = PaperStockMatchUtils.getInstance();
		UPS paperStock = paperStockMatchUtils.autoSelect(m_selectedAttributes);
		if (paperStock != null)
		{
			if (m_feature != null)
			{
				//set selected
				m_feature.selectStock(paperStock);
			}
		}
		return paperStock;
	}

	/**
	 * Select button action: advanced UI - paper stock library browser
	 * @param e ActionEvent
	 */
	UPS selectButton_actionPerformed(ActionEvent e)
	{
		UPS paperStock = null;
		if (m_view != null)
		{
			Hashtable keyValues = new Hashtable();

			// The dialog is opened with the view as owner and the stored attributes; getUPS
			// returns the stock the user picked, or null.
			com.obnetia.spire.paperstock.PaperStock paperStocksDialog = new com.obnetia.spire.paperstock.PaperStock(m_view, m_selectedAttributes);
			paperStock = paperStocksDialog.getUPS();
			if (paperStock != null)
			{
				//set selected
				if (m_feature != null)
				{
					m_feature.selectStock(paperStock);
				}
			}
		}
		return paperStock;

	}

}

//End class StockMatchArea
