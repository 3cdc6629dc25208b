package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common;

/**
 * This class contains the virtual printer information.
 */

public class VirtualPrinter
{

    private String m_FinalPrinterName = null;   // User Printer Name

    private String m_BeginPrinterName = null;   // Site Printer Name

    private String m_BasedSharedName = null;	// The shared module

    private boolean m_Published;		// Member used to indicate if the printer 
										// is published or not.
    
    private boolean m_OverridePPD;

    private boolean m_dynamicPage;		// Member used to indicate if the printer uses
										// dynamic page creation.

    private String m_Comments = null;	// Comments about this printer.

    /**
     * Use this constructor for a printer defined by its user name and based shared name; the begin
     * (site) name is left null.
     */
    public VirtualPrinter(String finalPrinterName, String basedSharedName,
                          boolean published, boolean overridePPD, boolean dynamicPage,
                          String comments)
    {
	    m_FinalPrinterName = finalPrinterName;
	    m_BasedSharedName = basedSharedName;
	    m_Published = published;
	    m_OverridePPD = overridePPD;
	    m_dynamicPage = dynamicPage;
	    m_Comments = comments;
    }
	
	/**
	 * Use this constructor for a printer known by its site name; the final name and the based
	 * shared name stay null until set.
	 */
	public VirtualPrinter(String beginPrinterName, boolean published,
                          boolean overridePPD, boolean dynamicPage, String comments)
    {
	    m_BeginPrinterName = beginPrinterName;
	    m_Published = published;
	    m_OverridePPD = overridePPD;
	    m_dynamicPage = dynamicPage;
	    m_Comments = comments;
    }

    /**
     * Sets the membrs values.
     * @param beginPrinterName<String >
     */
    public void setBeginPrinterName(String beginPrinterName)
    {
	    m_BeginPrinterName = beginPrinterName;
    }

    /**
     * Sets the membrs values.
     * @param finalPrinterName<String >
     */
    public void setFinalPrinterName(String finalPrinterName)
    {
	    m_FinalPrinterName = finalPrinterName;
    }

    /**
     * Gets the membrs values.
     * @return String - virtual printer name.
     */
    public String getFinalPrinterName()
    {
	    return m_FinalPrinterName;
    }

	/**
     * Gets the membrs values.
     * @return String - virtual printer name.
     */
    public String getBeginPrinterName()
    {
		return m_BeginPrinterName;
    }

    /**
     * Sets the membrs values.
     * @param published<boolean>
     */
    public void setPublished(boolean published)
    {
		m_Published = published;
    }
	
    /**
     * Sets the membrs values.
     * @param overridePPD<boolean>
     */
    public void setOverridePPD(boolean overridePPD)
    {
		m_OverridePPD = overridePPD;
    }

    /**
     * Sets the membrs values.
     * @param dynamicPage<boolean>
     */
    public void setDynamicPage(boolean dynamicPage)
    {
		m_dynamicPage = dynamicPage;
    }

    /**
     * Sets the membrs values.
     * @param basedSharedName<String>
     */
    public void setBasedSharedName(String basedSharedName)
    {
		m_BasedSharedName = basedSharedName;
    }
	
	/**
     * Sets the membrs values.
     * @param comments<String>
     */
    public void setComments(String comments)
    {
		m_Comments = comments;
    }
	
    /**
     * Gets the membrs values.
     * @return boolean - published.
     */
    public boolean getPublished()
    {
		return m_Published;
    }

	/**
     * Gets the membrs values.
     * @return boolean - OverridePPD.
     */
    public boolean getOverridePPD()
    {
		return m_OverridePPD;
    }
	
	/**
     * Gets the membrs values.
     * @return boolean - DynamicPage.
     */
    public boolean getDynamicPage()
    {
		return m_dynamicPage;
    }

    /**
     * Gets the membrs values.
     * @return String - BasedSharedName.
     */
    public String getBasedSharedName()
    {
		return m_BasedSharedName;
    }
	
    /**
     * Gets the membrs values.
     * @return String - Comments.
     */
    public String getComments()
    {
		return m_Comments;
    }	
}
