package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.separation.Separation2TreeTable;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This Class bind the ScreenTab - place in the upper part of screen, 
 * with SeparationTab - place in bottom part of page,
 * for communication between the two parts.
 * 
 * consist of 3 parts:
 * 1 - to listen to events fered from the tabs
 * 2 - run basic Exp job to get params
 * 3 - update params to tabs
 * 
 * ScreenTab activate it actual when screen change, 
 * when SeparationTab is looking for screen params. 
 */
public class ScreenANDseparationBind implements PropertyChangeListener {
	
	private ScreenTab       screenTab           ;
	private SeparationTab   separationTab       ;
	private BConnector      connector           ;
	private ScreenANDsepData screenANDsepData   ;
	private double[]         angleList          ;
	private String[]         sepList            ;
	private String           screenNameOld = ""; 


	/**
	 * CTOR 
	 */
	public ScreenANDseparationBind(ScreenTab screenTab,SeparationTab separationTab,BConnector connector, IGetSetAttrribute iGetSet ) {
		this.screenTab     = screenTab;
		this.separationTab = separationTab;
		this.connector     = connector;
		screenANDsepData   = new ScreenANDsepData();
		// Only fetch screen parameters from the tab when it has no screen name yet, so a screen
		// name that is already set is never overwritten here.
		if(screenTab.getScreenName() == null){
			screenTab.initScreenParams(iGetSet);		
		}
	}
	
	/**
	 *
	 * 1 - to listen to events fared from the tabs
	 */
	public void propertyChange(PropertyChangeEvent e){
		// Both checks run for every event; "ScreenName" refreshes the separation list and
		// "SepParam" (fired by SeparationTab on activation) refreshes the angles too.
		if (e.getPropertyName().equals("ScreenName")){
			updateNewScreenSepList();
			}
		    if ( e.getPropertyName().equals("SepParam"))			{
		    	updateAngle2SepParam();
			}
			
		}
	/**
	 * update the Angle and SttactoFM to separation Tab & cellEditor
	 */
	public void updateAngle2SepParam(){
		
		String  screenName  = screenTab.getScreenName();		
		Separation2TreeTable sep2table  = separationTab.getSepration2tableObject(); 
		
	    screenANDsepData.setDeviceName (screenTab.getDeviceName());
		screenANDsepData.setTypeName   (screenTab.getScreenType());
		screenANDsepData.setFileName   (screenName);
		 
		// loadParams replaces screenANDsepData with the object returned by the connector, so the
		// sep and angle lists must be read after this call, not before.
		loadParams();
		
		sepList   = screenANDsepData.getSepsList();
		angleList = screenANDsepData.getAngleList();
		boolean isSttacto = isSttacatoORfm(screenANDsepData.getDotShape());
		sep2table.setSttactoFmScreen(isSttacto);
		// Stochastic or FM screens get no angle mapping; only the separation combo list is
		// refreshed for them.
		if (!isSttacto) {
			sep2table.fillSepANDangleHash( sepList, angleList);
		}
		
		sep2table.updateSepParamCOB(sepList);
		screenNameOld = screenName;		
	}

	/**
	 * update the separation list and SttactoFM of the new screen to separation Tab
	 */
	public void updateNewScreenSepList() {
		
		String  screenName  = screenTab.getScreenName();		
		
	    screenANDsepData.setDeviceName (screenTab.getDeviceName());
		screenANDsepData.setTypeName   (screenTab.getScreenType());
		screenANDsepData.setFileName   (screenName);
		 
		loadParams();
		
		sepList   = screenANDsepData.getSepsList();
		separationTab.updateSepsParm(sepList);
		separationTab.setSttactoFmScreen(isSttacatoORfm(screenANDsepData.getDotShape()));
		
	}
	/**
	 * 2 - run basic Exp job to get params
	 */
	private void loadParams(){
		try {
			System.out.println("----------ScreenANDsep connector.execute " + connector.getHostName() + " ------------------");
			// On any failure the old data object is kept, so the lists read next still hold the
			// previous screen's values.
			screenANDsepData = (ScreenANDsepData) connector.execute(screenANDsepData, "Exp");
		}catch(ConnectorException ce){
			ce.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * check if the dot shape includes FM or accato
	 * @param dotsh
	 * @return
	 */
	public boolean isSttacatoORfm(String dotsh){
		 if ( dotsh == null ) return false;
		 // A match at any index, including index 0, returns true, and null returns
		 // false.
		 if ( dotsh.indexOf("FM") >= 0 ||  dotsh.indexOf("accato") >= 0) {
		 	return true;
		 }
		 return false;			
		 	}

    
}
