/*
 * Holds the state behind the tray alignment dialog: the print methods, page orientations and paper
 * trays it offers, plus the stored per-tray TrayAlignmentInfo records, one of which is current.
 * init must run first; it reads the doc beans, filters the trays against a configured subset,
 * loads the stored records and subscribes to added groups and to later "Trays" value changes.
 * Selecting a tray picks or builds a record and fires an event typed by getCurrentState. sendData
 * first has listeners handle the current record, then sends it through the doc bean.
 */
package com.obnetia.spire.trayalignmentapp.utils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayAlignmentInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedListener;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.TrayAlignmentDocBean;
import com.obnetia.spire.trayalignmentapp.TrayAlignmentViewer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

/**
  On init the tray list gets built. A listener is bound to the resources parser,
  so the tray collection is updated whenever the "Trays" values change.

  The listeners are notified by these groups of methods:
       fireGetDataEvent, updateData
		- collect the dialog values before they are sent

	   fireModelEventChangeImages, updateImages
		- update the images

	   fireModelEvent, changeData
		- pass the current TrayAlignmentInfo to the listeners
*/

public class TrayAlignmentModel implements GroupAddedListener {

	/**
	 * The filtered trays offered in the dialog, rebuilt by setTrayCollection; also handed to
	 * getAllTrayAlignmentInfo and parseData.
	 */
	private ArrayList m_paperTrays = new ArrayList();
	/**
	 * Only takes effect if set before init, which then switches the doc bean to test mode.
	 */
	private boolean TEST = false;
	public static final String SAVE_FUNCTION_NAME = "TrayAlignment.SaveTrayAlignmentInfo";
	public static final String PRINT_FUNCTION_NAME = "TrayAlignment.PrintTrayAlignmentInfo";
	private Vector m_printMethod = new Vector();
	/**
	 * The record carried by most events and the one sendData sends.
	 */
	private TrayAlignmentInfo m_currentTray = new TrayAlignmentInfo();
	/**
	 * Stored records, loaded in init and appended by DataGroup; searched by tray in
	 * findTrayAlignment and setImagesTrayAlignment.
	 */
	private ArrayList m_traysAlignmentInfo = new ArrayList();
	private ArrayList m_trayListeners = new ArrayList();
	private ArrayList m_pageOrientation = new ArrayList();
	private TrayAlignmentDocBean m_trayDocBean;
	private String m_productName;
	private TrayAlignmentViewer m_viewer;
	/**
	 * Read from SERVER_INFO; getActiveConfiguration gives an empty string when the group or
	 * parameter is missing. Consulted only by addTrayToCollection.
	 */
	protected String m_ActiveConfiguration;
	/**
	 * The "Trays" resource subset; while it is null, setTrayCollection adds no tray.
	 */
	Vector m_VectorSubsets;
	

  /**
   * Loads the print methods, page orientations, trays and the tray alignment
   * info and registers the listeners.
   */

  public void init() {

    m_trayDocBean = (TrayAlignmentDocBean) DocManager.GetDocBean("TRAYALIGNMENT");
    if (TEST) {
      m_trayDocBean.setTestMode();
    }

    ConfigurationDocBean configuration = (ConfigurationDocBean) DocManager.GetDocBean("CONFIGURATION");
    IDataGroup serverInfo = configuration.GetCurrentInfoForGroup("SERVER_INFO");
    // This must run before setTrayCollection, because addTrayToCollection compares against
    // m_ActiveConfiguration.
    setActiveConfiguration(getActiveConfiguration(serverInfo));
    
    WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();

    m_printMethod = widgetsUtils.getWidgetsInfo("Duplex");
    System.out.println("printMethod: " + m_printMethod);
    // The scan stops at the first entry whose m_jtValue is "PB_DupHeadToToe". With three entries
    // and a match at index 1, i is 1. With no match, i ends equal to the size and nothing is
    // removed.
    int i=0;
    /*Workaround to hide the "PB_DupHeadToToe" option*/
    while ((m_printMethod != null) &&(i<m_printMethod.size())
    		 && !( (((WidgetInfo)m_printMethod.get(i)).m_jtValue ).equals("PB_DupHeadToToe"))) {
       i++;
    }
    if ((m_printMethod!=null)&&(i<m_printMethod.size())) {
       // Removes the entry only if the scan stopped inside the list, from the model's own copy
       // (the list itself is WidgetsUtils' "Duplex", which every caller gets).
       m_printMethod = new Vector(m_printMethod);
       m_printMethod.remove(m_printMethod.get(i));
   	}
    
    Vector pageOrientation = widgetsUtils.getWidgetsInfo("ImpositionOrientation");
    // setPageOrientation appends, so running init again without clear would duplicate the
    // orientations.
    setPageOrientation(pageOrientation);
    System.out.println("pageOrientation:" + m_pageOrientation);

    ResourcesParser m_resourcesParser = ResourcesParser.getInstance();

    // These values build the initial tray list; later changes arrive through the listener
    // registered below.
    ValueList ls = m_resourcesParser.getOptionalValues("Trays");
	// The subset has to be stored before the first setTrayCollection, which filters by
	// m_VectorSubsets.
	setTraySubCollection(getTraySubCollectionFromConfiguration());
	  
    m_resourcesParser.addOptionalValuesChangedListener(new OptionalValuesChangedListener() {
      public void optionalValuesChanged(OptionalValuesChangedEvent e) {
        Hashtable dataChanged = e.getChangedData();

        // Change events without a "Trays" entry are ignored. m_VectorSubsets is read when the
        // event arrives, so the current subset is used.
        ValueList ls = (ValueList) dataChanged.get("Trays");
        if (ls != null)
          setTrayCollection(ls,m_VectorSubsets);
      }
    });
	
	setTrayCollection(ls,m_VectorSubsets);    
    // Registered after the tray list is built, so DataGroup parses against the filtered trays.
    m_trayDocBean.addGroupAddedListener(this);
    m_traysAlignmentInfo = m_trayDocBean.getAllTrayAlignmentInfo(m_paperTrays);

    // With no stored records, a fresh record is used so m_currentTray is not null after init.
    if (m_traysAlignmentInfo.size() > 0) {
      m_currentTray = (TrayAlignmentInfo) m_traysAlignmentInfo.get(0);
    } else {
      m_currentTray = new TrayAlignmentInfo();
    }
    try {
        Preferences preferences = Preferences.getInstance();
        IDataGroup group = preferences.GetClientConfig();
        TrayAlignmentDocBean m_trayDocBean = this.m_trayDocBean;

        // If any exception occurs while reading PRODUCT, the product name is empty and sendData
        // still sends with it.
        m_productName = group.GetParamByRelPath("PRODUCT").getStringValue();
      } catch (Exception e) {
        e.printStackTrace();
        m_productName ="";
      }
    
  }
  public Vector getTraySubCollectionFromConfiguration(){
  	Vector vectorSubsets = null;
  	WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
	vectorSubsets = widgetsUtils.getResourceSubset("Trays");
    return vectorSubsets;
  }
  public void setTraySubCollection(Vector v){
  	m_VectorSubsets = v;
  }
  
  
  public void setViewer(TrayAlignmentViewer viewer) {
		m_viewer = viewer;
	}
  
  public Collection getPrintMethods() {
    return m_printMethod;
  }

  public Collection getPaperTrayValues() {
    return m_paperTrays;
  }

  /**
   * Entries are appended rather than replacing the list; a null vector adds nothing.
   */
  public void setPageOrientation(Vector pageOrientation) {

    for (int i = 0; pageOrientation != null && i < pageOrientation.size(); i++)
      m_pageOrientation.add(pageOrientation.get(i));

  }

  public Collection getPageOrientation() {
    return m_pageOrientation;
  }

  public void setTrayAlignment(TrayAlignmentInfo current) {
    m_currentTray = current;
  }

  public TrayAlignmentInfo getTrayAlignment() {
    return m_currentTray;
  }

  /** Add the new listener of the tray dialogue to the listeners list. */
  public void addTrayEventListener(TrayAlignmentEventListener ls) {
    m_trayListeners.add(ls);
  }

  /** Removes listener of the tray dialogue from the listeners list. */
  public void removeTrayEventListener(TrayAlignmentEventListener ls) {
    m_trayListeners.remove(ls);
  }

  public void fireModelEvent() {
    TrayAlignmentEvent e = new TrayAlignmentEvent(m_currentTray);
    fireModelEvent(e);
  }

  /**
   * Notifies the listeners that the data has changed.
   */
  protected void fireModelEvent(TrayAlignmentEvent e) {
    // The count is taken once, so a listener added during dispatch is not called in this round.
    int count = m_trayListeners.size();
    for (int i = 0; i < count; i++) {
      ((TrayAlignmentEventListener) m_trayListeners.get(i)).changeData(e);
    }
  }

  /**
   * Asks the listeners to collect the values from the dialog.
   */
  public void fireGetDataEvent(TrayAlignmentEvent e) {
    // Listeners are called in registration order and all return before sendData sends the record.
    int count = m_trayListeners.size();
    for (int i = 0; i < count; i++) {
      ((TrayAlignmentEventListener) m_trayListeners.get(i)).updateData(e);
    }
  }

  /**
   * Asks the listeners to update the images.
   */

  public void fireModelEventChangeImages(TrayAlignmentEvent e) {
    int count = m_trayListeners.size();
    for (int i = 0; i < count; i++) {
      ((TrayAlignmentEventListener) m_trayListeners.get(i)).updateImages(e);
    }
  }
	
  /** Adds the tray alignment info of the added group and notifies the listeners. */
  public void DataGroup(GroupAddedEvent groupAddedEvent) {
    Vector groupModifyVector;

    groupModifyVector = groupAddedEvent.GetAddedGroups();

    // Only the first added group is read; an empty vector makes get(0) throw.
    IDataGroup dataGroup = (IDataGroup) groupModifyVector.get(0);
    IDataGroup info = dataGroup.getIDataGroupByName("TrayAlignmentData");
	TrayAlignmentInfo item = null;
    // Walks the children until nextIDataGroup returns null; only children named
    // "TrayAlignmentInfo" become records.
    for (IDataGroup infoGroup = info.nextIDataGroup(); infoGroup != null; infoGroup = info.nextIDataGroup()) {
      if (infoGroup.getName().equals("TrayAlignmentInfo")) {
        item = new TrayAlignmentInfo();
        item.parseData(infoGroup,m_paperTrays);
        m_traysAlignmentInfo.add(item);
      }
    }
    // The current record becomes the first stored one, not the newly added one.
    if (m_traysAlignmentInfo.size() > 0) {
      m_currentTray = (TrayAlignmentInfo) m_traysAlignmentInfo.get(0);
    }
    fireModelEvent(new TrayAlignmentEvent(m_currentTray));
  }


  public void sendData(String funcName,boolean testMode) {
    System.out.println("m_currentTray:   " + m_currentTray);
    // Listeners must handle the record before the test flag is set and it is sent; otherwise the
    // old values would go out.
    fireGetDataEvent(new TrayAlignmentEvent(m_currentTray));
    System.out.println("m_trayDocBean:   " + m_trayDocBean);
    m_currentTray.setTestTrayAlignment(testMode);
    m_trayDocBean.SendTrayAlignmentInfo(funcName,m_productName,m_currentTray);
  }

  /**
   * The return value is always 0; only the changeData event with the current record has an effect.
   */
  public int getIconOrientationId(int delivery) {
    fireModelEvent(new TrayAlignmentEvent(m_currentTray));
    return 0;
  }

  /**
   * Finds the alignment info of the given tray and asks the listeners to
   * update the images. If there is none, a new TrayAlignmentInfo is used.
   */

  public void setImagesTrayAlignment(TrayInfo tray, Object pageOrientation) {
    int i = 0;
    int count = m_traysAlignmentInfo.size();

    // Linear search for the first record whose tray JTValue equals the given one; i == count means
    // no match. Unlike findTrayAlignment, Tray6 variants are not merged here.
    while ((i < count)&&(!tray.getJTValue().equals(
    		((TrayAlignmentInfo)m_traysAlignmentInfo.get(i)).
    		getCurrentTray().getJTValue()))) {
      i++;
    }
    if (i < count) {
      m_currentTray = (TrayAlignmentInfo) m_traysAlignmentInfo.get(i);

      // The event gets a type only when an orientation and a leading edge are known; otherwise the
      // type stays 0, which equals PORTRAITE_SEF. For an orientation with m_jtValue
      // "OrientLandscape" and edge "LEF", the type is 3.
      if ((pageOrientation != null) && (tray != null)
          && (tray.getLeadingEdge() != null)) {
        m_currentTray.setCurrentOrientation(pageOrientation.toString());
    	fireModelEventChangeImages(new TrayAlignmentEvent( m_currentTray, 
				getCurrentState((String)((WidgetInfo)pageOrientation).m_jtValue,tray.getLeadingEdge())));
      } else
        fireModelEventChangeImages(new TrayAlignmentEvent( m_currentTray ));
    } else if ((pageOrientation != null) && (tray != null)
    	    && (tray.getLeadingEdge() != null)) {
    	  
    	  // With no stored record, a temporary one is built only for the event; it is neither
    	  // stored nor made current.
    	  TrayAlignmentInfo info = new TrayAlignmentInfo();
    	  info.setCurrentOrientation(pageOrientation.toString());
    	  info.setCurrentTray(tray);
          
    	  fireModelEventChangeImages(new TrayAlignmentEvent( info, 
    			  getCurrentState((String)((WidgetInfo)pageOrientation).m_jtValue,tray.getLeadingEdge())));
    	  
    } else
        fireModelEventChangeImages(new TrayAlignmentEvent(new TrayAlignmentInfo()));
  }

  /**
   * Finds the alignment info of the given tray (all Tray6 variants count as
   * one tray) and notifies the listeners. If there is none, a new
   * TrayAlignmentInfo is used.
   */

  public void findTrayAlignment(TrayInfo tray, Object pageOrientation) {
    int i = 0;
    int count = m_traysAlignmentInfo.size();

	String TRAY_6 = "Tray6";
	
	String sz_tray1 = tray.getJTValue();
	// Any JTValue starting with "Tray6" is compared as "Tray6", so the first stored Tray6 record
	// matches any Tray6 selection.
	if( sz_tray1.startsWith(TRAY_6) )
		sz_tray1 = TRAY_6;
	
    while (i < count) {
		TrayInfo info = ((TrayAlignmentInfo)m_traysAlignmentInfo.get(i)).getCurrentTray();
		String sz_tray2 = "";
		// A record without a current tray is compared as an empty string.
		if( info != null )
		{
			sz_tray2 = info.getJTValue();
			if( sz_tray2.startsWith(TRAY_6) )
				sz_tray2 = TRAY_6;
				
			System.out.println("info --------- "+info.getJTValue());
		}
		// i stops at the match; when nothing matches, i equals count.
		if (sz_tray1.equals(sz_tray2))
			break;
    	++i;
    }
    
    if (i < count) {
      m_currentTray = (TrayAlignmentInfo) m_traysAlignmentInfo.get(i);

      if ((pageOrientation != null) && (tray != null)
          && (tray.getLeadingEdge() != null)) {
        m_currentTray.setCurrentOrientation(pageOrientation.toString());
        fireModelEvent(new TrayAlignmentEvent( m_currentTray, 
    			getCurrentState((String)((WidgetInfo)pageOrientation).m_jtValue,tray.getLeadingEdge())));
      } else
        fireModelEvent(new TrayAlignmentEvent( m_currentTray ));
    } else if ((pageOrientation != null) && (tray != null)
    	    && (tray.getLeadingEdge() != null)) {
    	  
    	  // As in setImagesTrayAlignment, this record is built only for the event, but here
    	  // listeners receive changeData instead of updateImages.
    	  TrayAlignmentInfo info = new TrayAlignmentInfo();
    	  info.setCurrentOrientation(pageOrientation.toString());
    	  info.setCurrentTray(tray);
          
    	  fireModelEvent(new TrayAlignmentEvent( info, 
    			  getCurrentState((String)((WidgetInfo)pageOrientation).m_jtValue,tray.getLeadingEdge())));
    	  
    } else
    fireModelEvent(new TrayAlignmentEvent(new TrayAlignmentInfo()));
  }
  /**
	Fills m_paperTrays with the trays of mainCollection whose JTValue is
	accepted by addTrayToCollection.
  */
	private void setTrayCollection(ValueList mainCollection,Vector subCollection){
		try{
			
			int i =0;
			// The list is cleared first, so a null main list or subset leaves no trays. An
			// exception stops the loop and keeps the trays added so far.
			m_paperTrays.clear();
			if((mainCollection != null)&&(subCollection != null)){
				// rewind starts the ValueList cursor again, because the same list may be walked
				// again on later rebuilds.
				mainCollection.rewind();
				for(Object value = mainCollection.nextValue();value !=null;value = mainCollection.nextValue()){
					TrayInfo item = (TrayInfo) value;
					System.out.println("trays DisplayKey   " + item.getJTValue());
					String mainStr = item.getJTValue();
					if(addTrayToCollection(subCollection, mainStr))			
						m_paperTrays.add(item);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}	
	
	/**** checks whether a tray is in the sub collection;
	 *  Tray5 is left out when the active configuration is "Olympia"
	 *  ****/
	public boolean addTrayToCollection(Vector subCollection, String item){
		// Example: with subset ["Tray1","Tray5"] and configuration "Olympia", "Tray5" gives false
		// and "Tray1" true; under any other configuration both give true. An item not in the
		// subset gives false.
		boolean res = false;
		for (int i=0; i<subCollection.size(); i++){
			String s = (String) subCollection.get(i);
			if(item.equals(s)){
				if(!s.equals("Tray5"))
					res = true;
				else{
					if(!m_ActiveConfiguration.equals("Olympia"))
						res = true;
				}	
			}
		}
		return res;
	}
  
  public void removeGroupAddedListener() {
    // Undoes the registration made in init.
    m_trayDocBean.removeGroupAddedListener(this);
  }
  
  /**
   * Listeners, the viewer and the current record are kept; init can refill the lists afterwards.
   */
  public void clear(){
  	 m_traysAlignmentInfo.clear();
  	 m_paperTrays.clear();
  	 // A new list rather than clear(): m_printMethod may be WidgetsUtils' own.
  	 if (m_printMethod != null)
  	   m_printMethod = new Vector();
  	 m_pageOrientation.clear();
   }
  
  public Object getCurrentPrintMethod(String key) {
  	int i=0;
  	// Matches on getValue(), whereas getCurrentOrientation matches on m_jtValue; returns the
  	// WidgetInfo or null.
  	while ((m_printMethod != null) &&(i<m_printMethod.size())&& !((WidgetInfo)m_printMethod.get(i)).getValue().equals(key)) {
  		i++;
   	}
  	return (m_printMethod != null) && (i < m_printMethod.size()) ? m_printMethod.get(i) : null;
  }
  
  public Object getCurrentOrientation(String key) {
    int i=0;
	while ((m_pageOrientation != null) &&(i<m_pageOrientation.size())&& !((WidgetInfo)m_pageOrientation.get(i)).m_jtValue.equals(key)) {
		i++;
  	}
	// Returns the first orientation whose m_jtValue equals key, or null.
	return	(m_pageOrientation != null) && (i < m_pageOrientation.size()) ? m_pageOrientation.get(i) : null;
  }
  
  public int getCurrentState(String pageOrientation, String leadingEdge ){
  	
	// Case-sensitive: ("OrientPortrait","SEF") gives 0 and ("OrientPortrait","LEF") gives 1. Any
	// other orientation gives 2 with "SEF" and 3 otherwise.
	if(pageOrientation.equals("OrientPortrait")){
	  if(leadingEdge.equals("SEF"))
		return TrayAlignmentEvent.PORTRAITE_SEF;
	  return TrayAlignmentEvent.PORTRAITE_LEF;
	}
	if(leadingEdge.equals("SEF"))
		return TrayAlignmentEvent.LANDSACAPE_SEF;
	return TrayAlignmentEvent.LANDSACAPE_LEF_;
  }
  
  public String getActiveConfiguration(IDataGroup serverInfo)
  {
  	String s = "";
  	
  	if(serverInfo != null){
  		// A missing group or parameter leaves the result as an empty string.
  		IDataParam p = serverInfo.GetParamByRelPath("ActiveConfiguration");
  		if (p != null)
			s = p.getStringValue();
    }
    return s;
  }
  /**** holds the section name, used for example to decide
   *    whether Tray5 is added
   *    ***/
  public void setActiveConfiguration(String s){
  	// Must be set before setTrayCollection runs, since the Tray5 rule reads it.
  	m_ActiveConfiguration = s;
  }
  
  public boolean isTestMode() {
	return TEST;
	}

	public void setTestMode(boolean b) {
		TEST = b;
	}
  
}
