/*
 * Base Swing frame for output job-ticket dialogs. An init overload receives the parsed BJobTicket
 * and a JTEUtils and reads unit settings from it; another overload also loads resource files into
 * a ResourceManager and builds a JtDataSource around the ticket. A subclass supplies pnlOutput,
 * and save() and reload() delegate to it. The string constructor instead runs a standalone mode
 * that parses a ticket file, adds Save and Cancel buttons and shows the frame.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.jobTicketEditor.DlgInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtilsSA;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public abstract class AbstractOutputDlg  extends JFrame implements DlgInterface
{
  public static final String BDEBUG    = "BDEBUG";
  public static final String BCLUSTER  = "CLUSTER_MODE";  

  protected JtDataSource dataSource = null;
  protected ResourceManager resourceMng = null;
  
  
 



  protected BJobTicket bJobTicket = null;
  protected AbstarctOutputPnl pnlOutput = null;
  protected String  testJT = "test.jt";
  private String[] resFile = null;
  private JTEUtils m_jteUtils = null;
  /**
   * Both unit fields are static, so the dialog initialised last sets them for every caller of
   * GetDimensionUnits and GetResolutionUnits. Their starting values equal the fallbacks in
   * setJteUtils.
   */
  private static int m_dimensionUnits = 0;
	 private static int m_ResolutionUnits = 5;
  
	public AbstractOutputDlg()
	{
	}
	public AbstractOutputDlg(String jobTicket, String host)
  {
    testInit( jobTicket, host);

  }
  public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance)
  {
	  setJteUtils(jteUtils);

	  this.bJobTicket = bJobTicket;
  }
  /**
   * A dimension value other than 0 or 1 falls back to 0, and a resolution value other than 4 or 5
   * falls back to 5. For example, a resolution of 3 is stored as 5.
   */
  protected void setJteUtils(JTEUtils jteUtils) {
	  m_jteUtils = jteUtils;
	  m_dimensionUnits = m_jteUtils.getDimension();
	  if ((m_dimensionUnits != 0) &&
	  (m_dimensionUnits != 1))
	  {
		  m_dimensionUnits = 0;
	  }
	  m_ResolutionUnits = m_jteUtils.getResolution();
	  if ((m_ResolutionUnits != 5) &&
			  (m_ResolutionUnits != 4))
	  {
		  m_ResolutionUnits = 5;
	  }
  }
  /**
   * Binds the data source to the given ticket only while the panel updates its tabs and reloads,
   * then binds the earlier ticket again. Nothing happens until both dataSource and pnlOutput
   * exist. If no earlier ticket is found, the failure is logged and the new ticket stays bound.
   */
  public void reload(BJobTicket jobTicket, int instance)
  {
	  if(dataSource != null && pnlOutput != null)
	  {
		  BJobTicket oldJobTicket = dataSource.GetBJobTicket();
		  if(oldJobTicket == null)
		  {
			    BLog log = new BLog(this);
			    log.fatal("Can't get job ticket");  
		  }
		  dataSource.setJobTicket(jobTicket, instance);
		  pnlOutput.updateTabs(true);
          pnlOutput.reload();
          if(oldJobTicket != null)
        	  dataSource.setJobTicket(oldJobTicket, instance);
	  }
  }     
  /**
   * The resource manager is built before JtDataSource because the data source receives
   * resourceMng. With null resources, resourceMng keeps any value given through
   * SetResourceManager.
   */
  public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance, String[] resources, String appName, String dlgName)
  {
	  setJteUtils(jteUtils);
	  initResourceManager(resources);
	  
	  this.bJobTicket = bJobTicket;

	  dataSource = new JtDataSource(bJobTicket, resourceMng, appName, dlgName, instance);
  } 
  public void init(BJobTicket bJobTicket, JTEUtils jteUtils,  int instance, String resource, String appName, String dlgName)
  {
	String resources[] = new String[1];
	resources[0] = resource;
    init(bJobTicket, jteUtils, instance, resources, appName, dlgName);
  }

  /**
   * Runs the dialog standalone: sets the debug property, parses the ticket from the file bytes,
   * builds the buttons, and calls init with a JTEUtilsSA for the given host. pnlOutput is added
   * only if it is already set at this point, and Save later writes back to the same file path.
   */
  protected void testInit(String jobTicket, String host)
  {
    System.setProperty(BDEBUG, "true");
    UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
    UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");
    bJobTicket  = new BJobTicket();
    byte[] buffer =  BUtils.getBytesFromFile(jobTicket);
    bJobTicket.parse(buffer, buffer.length);
    setJT(jobTicket);
    uiInit();
     BCenter center = new BCenter(host);
    init(bJobTicket,new JTEUtilsSA(center),0);
    if(pnlOutput != null)
    {
      getContentPane().add(pnlOutput);
    }
    setVisible(true);
  }

  public JPanel getDlgPanel()
  {
    return pnlOutput;
  }
  
  public void setJT(String jt)
  {
    testJT = jt;
  }

	
  public void SetResourceManager(ResourceManager res)
	{
		resourceMng = res;
	}

	protected void initResourceManager(String resource)
	{
		String[] res = new String[1];
		res[0] = resource;
		initResourceManager(res);
	}

	protected void initResourceManager(String[] resource)
	{
		resFile = resource;
        initResourceManager();
    }
  
  
  /**
   * If the property files cannot be opened, the message is printed and propFile stays null, which
   * is then passed to ResourceManager. A failing ResourceManager constructor leaves resourceMng
   * unchanged.
   */
  private void initResourceManager()
  {
    if(resFile == null) return;
    PropertyDataSource propFile = null;
    try
    {
        propFile = new PropertyDataSource(resFile);
    }catch(Exception e)
    {
      System.out.println("can't open PropertyDataSource  :"+ e.getMessage());
    }

    try
    {
      resourceMng = new ResourceManager(propFile);
    }catch(Exception e)
    {
      System.out.println("can't open DependencyLogicModel  :"+ e.getMessage());
    }
  }

  /**
   * If save throws, the failure is logged and false is returned.
   */
  public boolean save()
  {
    boolean valid = true;
    try
    {
      valid = pnlOutput.save( m_jteUtils );
    }
    catch(Exception ex)
    {
       BLog log = new BLog(this);
       log.fatal("Exception in save job ticket");  
       valid = false;
    }
    return valid;
  }

  public static int GetDimensionUnits()
  {
    return m_dimensionUnits;
  }  
  public static int GetResolutionUnits()
  {
    return m_ResolutionUnits;
  }


  protected void uiInit()
  {
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        bJobTicket.closeJT();
        System.exit(0);
      }
    });

    JButton saveButton = new JButton(" Save ");
    saveButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
        // When the panel returns false the frame stays open and nothing is written. Otherwise the
        // ticket is saved to testJT and the process ends.
        if(!pnlOutput.save( m_jteUtils ))
                {
                    return;
                }
		
				bJobTicket.save(testJT);
                bJobTicket.closeJT();
				System.exit(0);
			}

		});
       
    JButton cancelButton = new JButton(" Cancel ");
    cancelButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
				// Exits without saving or closing the job ticket.
				System.exit(0);
			}
		});
       
    JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));       
    buttonsPanel.add(saveButton);
    buttonsPanel.add(cancelButton);
    getContentPane().add(buttonsPanel, java.awt.BorderLayout.SOUTH);
    setSize(500,500);
    }


/**
 * The match ignores case, so "TRUE" also counts, and a property that is not set returns false.
 */
public static boolean isPropertyTrue(String key)
{

  String val = System.getProperty(key);
  if(val != null && val.compareToIgnoreCase("true") ==0)
  {
    return true;
  }
  return false;

}

}
