/*
 * Loads or saves one screen set, named by device, type and file, through ScrSetDir, running as an
 * ExecutionInterface task whose direction isLoad picks. Load reads the device configuration into a
 * resolution list and per-resolution dot-size lists. It then reads per-separation values and noise
 * arrays into two Hashtables keyed by separation name, and set-wide values into scrValues. Callers
 * edit these through the accessors; Save writes them back, adding and deleting separations to
 * match, writes under file or saveAs, and re-registers the screen in ServerScreenContainer.
 */
package com.obnetia.brisque.javaFE.operations.screenSetDlg;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.common.jni.screenset.ScrSetDir;
import com.obnetia.brisque.common.jni.screenset.ScrSetSepValues;
import com.obnetia.brisque.common.jni.screenset.ScrSetValues;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.screen.ServerScreenContainer;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Enumeration;
import java.util.Hashtable;

public class DataAgent implements ExecutionInterface{

	// dot size lists keyed by resolution
	public Hashtable dotSizes = new Hashtable();
	//contains ScrSetSepValues(sep informaton) by key => sep name
	private Hashtable sepsData;
	//contains noise value array for every sep
	private Hashtable noiseData;
	private ScrSetValues scrValues;
	
	private boolean isLoad = true; // true - load , false - save
	
	private String device;
	private String type;
	private String file;

	//Save as File
	private String saveAs = null;
	
	/**
	 * Resolutions used for dot-size lookup; if setStaccatoRes was not called before loading,
	 * createDotSizeList fills in five defaults.
	 */
	private Double[] res = null; 
	
	/**
	 * Stays null when the configuration step in Load throws before createResList returns.
	 */
	private String[] resList; 
	
	private boolean bDiscret = false; // true - discret , false - range
	
	public boolean bSepIntensityEnabled = false;
	
	/**
	 * Only written when the device reports a resolution range instead of discrete values.
	 */
	public double resMin = 0.0;
	public double resMax = 0.0;
	
	// size of the step in res list.
	public static final int STEP = 20; 
	
	public DataAgent (String _device , String _type , String _file){
		device = _device;
		type = _type;
		file = _file;
		sepsData = new Hashtable();
		noiseData = new Hashtable();
		scrValues = new ScrSetValues();
	}

	
	/**
	 * setSaveAsFile
	 * 
	 * @param file
	 *            -save as file name
	 */
	public void setSaveAsFile(String file)
	{
		saveAs = file;
	}
	
	/**
	 * execute
	 */
	public void  execute() throws Exception{
		 System.out.println("I am here............................................................");
		ScrSetDir scrJNI = new ScrSetDir();	
		synchronized(this){
			scrJNI.setCurrScrSet(device , type , file);
			if (isLoad)
				Load(scrJNI);
			else
				Save(scrJNI);			
		}
	}
	
	/**
	 * If hasResDiscretValues throws, the error is logged and the range path is used. In discrete
	 * mode, the H values are tried first and the plain values only if that throws; if both throw,
	 * the result is null. Range-mode exceptions propagate to Load.
	 */
	private String[] createResList(configJNI cnf) throws Exception{
		String[] res = null;
		bDiscret = false;
		try{
			bDiscret = cnf.hasResDiscretValues();
		}catch(Exception ex){
			BLog log = new BLog(this);
			log.error("Exception: cnf.hasResDiscretValues "+ex.getMessage());			
		}
		if(bDiscret){
			try{
				res = cnf.getResolutionValuesH();
			}catch(Exception ex){
				BLog log = new BLog(this);
				log.error("Exception: getResolutionValuesH() "+ex.getMessage());
				try{
					res = cnf.getResolutionValues();
				}catch(Exception ex1){
					BLog log1 = new BLog(this);
					log1.error("Exception: getResolutionValuesH() "+ex1.getMessage());
				}				
			}
		}else{
			resMin = cnf.getResolutionMinH();
			resMax = cnf.getResolutionMaxH();
			res = createRangeResList(resMin,resMax);
		}
		return res;
	}
	
	public static void main(String[] argv){
		DataAgent agnt = new DataAgent(null, null, null);
		String []res = agnt.createRangeResList(60.0,120.0);
		for(int i=0;i<res.length;i++){
			System.out.println(res[i]);
		}
				
	}
	
	
	/**
	 * Generates values from min upward in STEP increments, excluding max, and slots in each extra
	 * value lying strictly between min and max in ascending position. For example, min 60 and max
	 * 120 give 3 steps; 94.488189 is in range, so there are 4 slots. The pass with resVal 100 puts
	 * 94.488189 in slot 2 and 100 in slot 3, giving 60, 80, 94.488189, 100. With zero steps the
	 * result is null.
	 */
	protected String[] createRangeResList(double min,double max){
		String[] res = null;
		int step = STEP; 
		// The cast applies to the difference before the integer division, so fractions drop: a
		// span of 70 gives 3 steps.
		int steps = (int)(max-min)/step;
		double []addRes = {47.24409448818898,94.48818897637796};
		//Check if additional res in range
		for(int j=0;j<addRes.length;j++){
			if(addRes[j]>min && addRes[j] <max){
				addRes[j] = UpdateUtil.round(addRes[j],6);
				steps++;
			}
		}
		
		if(steps > 0)
			res = new String[steps];
		
		//Find the index in addRes;
		int addResInd = 0; 
		// Skips extra values at or below min, since those never entered the count.
		for (; addResInd < addRes.length
					&&  !(addRes[addResInd]> min) ; addResInd++);
		
		for(int i=0;i<steps;i++){
			int resVal = ((int)min)+step*i;
			res[i] = String.valueOf(resVal);
			// An extra value takes slot i and resVal moves to i+1, so the loop fills two slots in
			// that pass when slot i+1 exists.
			if((addResInd<addRes.length) && (addRes[addResInd]<resVal)){
				res[i] = String.valueOf(addRes[addResInd]);
				i++;
				if(i<steps)
					res[i] = String.valueOf(resVal);
				addResInd++;
			}
		}
		
		return res;
	}
	
	/**
	 * isDiscret 
	 * @return - true - discret , false - range 
	 */
	public boolean isDiscret(){
		return bDiscret;
	}

	public void setStaccatoRes(Double[] r){
		res = r;
	}
	
	/**
	 * Each resolution is looked up under the fixed name "stacatoI"; null or empty lists are only
	 * printed and leave no entry.
	 */
	private void createDotSizeList(ScrSetDir scrJNI , String device){
		if(res == null){
			res = new Double[5];
			res[0] = new Double(47.244094);
			res[1] = new Double(62.992126);
			res[2] = new Double(94.488189);
			res[3] = new Double(100);
			res[4] = new Double(125.984252);
			
		}
		for(int i=0;i<res.length;i++){
			String[] lst = null;
			lst = scrJNI.getDotSizeList(device , "stacatoI" , res[i].doubleValue());
			if(lst !=null && lst.length!=0){
				dotSizes.put(res[i],lst);
			}else{
				System.out.println("createDotSizeList for res "+res[i]+" lst==nul");
			}
		}
	}
	
	/**
	 * Configuration failures are logged, with logTxt showing how far the steps got, and loading of
	 * separations continues regardless. The family string is kept in a local that hides the type
	 * field, so the field still selects the separations and fills sType. A family with the
	 * matching prefix enables separation intensity.
	 */
	private void Load(ScrSetDir scrJNI){
		BLog log = new BLog(this);
		String logTxt = " (";
		// Get resolution
		configJNI cnf = new configJNI();
		try{
			logTxt+="InitByLogicalName,";
			cnf.InitByLogicalName(device);
			logTxt+="createResList,";
			String type = cnf.getDevPropFamily();
			if(type.startsWith("Kodak")){
				bSepIntensityEnabled = true;
			}
			
			resList = createResList(cnf);
			
			logTxt+="createDotSizeList";
			// Create dot sizes
			createDotSizeList(scrJNI ,device);
		}catch(Exception ex){
			log.error("Can't get config info "+device+logTxt+")");
		}
		String[] sepList = scrJNI.getScrSetSeps(device ,type ,file );
		sepsData.clear();
		for (int i = 0; i < sepList.length; i++ ){
			ScrSetSepValues sepValue = new ScrSetSepValues();
			sepValue.sName = sepList[i];
			sepValue.dAngle = scrJNI.getAngle(sepList[i]);
			sepValue.dFreq = scrJNI.getFreq(sepList[i]);
			sepValue.iDupli = scrJNI.getDupl(sepList[i]);
			sepValue.iGRatio = scrJNI.getGRatio(sepList[i]);
			sepValue.iDRatio = scrJNI.getDRatio(sepList[i]);
			sepValue.iSpotSize = scrJNI.getSpotSize(sepList[i]);
			sepValue.sDotShape = scrJNI.getDotShap(sepList[i]);
			sepValue.iIntensity = scrJNI.getIntensity(sepList[i]);
			
			sepsData.put(sepList[i] , sepValue);

			noiseData.put(sepList[i] , scrJNI.getPNoise(sepList[i]));
			
			}
	
		scrValues.sDevice = device;
		scrValues.sType = type;
		scrValues.sFile = file;

		scrValues.sAngleType = scrJNI.getAnglesType();
		scrValues.sComment = scrJNI.getComment();
		scrValues.sOwner = scrJNI.getOwner();
		scrValues.dResolutionX = scrJNI.getResX();
		scrValues.dResolutionY = scrJNI.getResY();
		scrValues.iIntensity = scrJNI.getIntensity();
		scrValues.iSpeed = scrJNI.getSpeed();
		scrValues.bContinuous = scrJNI.getContinious();
		scrValues.bYellowScrFrq = scrJNI.getYellowScrFrq();
		// The first element is the minimum spinner speed and the second the maximum; a value that
		// is not a number throws NumberFormatException out of execute.
		String[]arr = scrJNI.getSpinnerRange(device);
		scrValues.dMinSpinnSpeed = Double.parseDouble(arr[0]);
		scrValues.dMaxSpinnSpeed = Double.parseDouble(arr[1]);
		
		scrValues.hightQuality= true;
		 
	}
	
	/**
	 * Separations are written in this order: each table entry is added if the stored set lacks it
	 * and its values are written, then stored separations missing from the table are deleted, and
	 * finally the set-wide values are written. The DRM write uses saveAs when it is set and file
	 * otherwise.
	 */
	private void Save(ScrSetDir scrJNI){	
		System.out.println("sepsDataAgent   : SAVE");
		//check if sep exist, if not need to add;
		String[] oldSepList= scrJNI.getScrSetSeps(device ,type ,file );
		String[] newSepList = getSepList();
		String sep;
		ScrSetSepValues data;
		Enumeration e = sepsData.keys();
		while (e.hasMoreElements() ){
			sep = e.nextElement().toString();
			if (!(isFound(oldSepList,sep))) {
				// Sep not found in the currently loaded screen fileName, so we
				// need to add before save parameters
				scrJNI.addSep(sep);
			}
			data = (ScrSetSepValues)sepsData.get(sep);
			scrJNI.setName(sep);
			scrJNI.setDotShap(sep, data.sDotShape);
			scrJNI.setAngle(sep, data.dAngle);
			scrJNI.setFreq(sep, data.dFreq);
			scrJNI.setDupl(sep, data.iDupli);
			scrJNI.setGRatio(sep, data.iGRatio);
			scrJNI.setDRatio(sep, data.iDRatio);
			scrJNI.setSpotSize(sep, data.iSpotSize);
			scrJNI.setIntensity(sep, data.iIntensity);
			String [] noiseArr = new String[8];
			noiseArr = (String[])noiseData.get(sep);
			
			scrJNI.setPNoiseArr(sep,noiseArr);
		}
		
		System.out.println("oldSepList.length = "+oldSepList.length);

		//Delete seps that are no longer in newSepList
		for (int i = 0; i < oldSepList.length; i++) {
			sep = oldSepList[i];
			if (!(isFound(newSepList, sep))) {
				scrJNI.deleteSep(sep);
			}
		}
		
		 scrJNI.setComment(scrValues.sComment);
		 scrJNI.setOwner(scrValues.sOwner);
		 scrJNI.setResX(scrValues.dResolutionX);
		 scrJNI.setResY(scrValues.dResolutionY);
		 scrJNI.setIntensity(scrValues.iIntensity);
		 scrJNI.setSpeed(scrValues.iSpeed);
		 scrJNI.setContinious(scrValues.bContinuous);
		 scrJNI.setYellowScrFrq(scrValues.bYellowScrFrq);
		 String name = file; 
		 if(saveAs!=null)
		 		name = saveAs;
		 scrJNI.writeToDrm(name);
		 update(name);		
	}
	
	/**
	 * Removing before adding makes the container hold one fresh entry for the name just written.
	 */
	private synchronized void update(String scrName){
		ServerScreenContainer scrContainer = 
					new ServerScreenContainer(device);
		scrContainer.removeScreen(device , scrName);
		scrContainer.addNewScreen(device , type , scrName);
	}
	
	public void clearSepsCantainer(){
		sepsData.clear();
		noiseData.clear();
	}
	
	public void setScrSetSepValues(String sepName, ScrSetSepValues data) throws RuntimeException{
		sepsData.put(sepName, data);
	}
	
	public ScrSetSepValues getScrSetSepValues(String sepName) throws RuntimeException{
		return (ScrSetSepValues)sepsData.get(sepName);
	}
	
	public void setScrSetValues(ScrSetValues data){
		scrValues = data;
	}
	
	public ScrSetValues getScrSetValues(){
		return scrValues;
	}
	

	/**
	 * The order follows Hashtable enumeration, not load order.
	 */
	public String[] getSepList(){
		String[] seps = new String[sepsData.size()];
		Enumeration e = sepsData.keys();
		int i =0;
		while ( e.hasMoreElements() ){
			seps[i] = new String(e.nextElement().toString());
			i++;
		}
		return seps;
	}
	
	public String[] getResList(){
		return resList;
	}
	
	public String[] getNoise(String sepName){
		return (String[])noiseData.get(sepName);
	}
	
	public void setNoise(String sepName,String[] noiseArr){
		noiseData.put(sepName, noiseArr);
	}
	
	public boolean isIsLoad() {
		return isLoad;
	}

	public void setIsLoad(boolean isLoad) {
		this.isLoad = isLoad;
	}

	/**
	 * Uses exact, case-sensitive equals on each element.
	 */
	private boolean isFound(String[] list, String a) {
		for (int i = 0; i < list.length; i++) {
			if (list[i].equals(a)) {
				return true;
			}
		}
		return false;
	}	
}
