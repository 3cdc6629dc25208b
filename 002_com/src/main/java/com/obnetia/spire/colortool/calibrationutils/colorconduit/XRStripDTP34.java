/*
 * Models one strip definition: a name, an id, a patch count, a patch gap and a list of XRPass
 * passes, each of which carries per-patch values. initStrip parses a fixed-width strip-definition
 * reply into passes and builds the strip from them. toString writes the name, gap and passes back
 * out in that same layout. setData then merges the passes' values into one XRDensityData per
 * patch, placing each value by its pass's output type.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit;

import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.IXRStrip;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRDensityData;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRPass;
import com.obnetia.spire.javabase.utils.javautils.stringFormatting.Printf;

import java.util.ArrayList;

class XRStripDTP34 implements IXRStrip
	{
		private String m_name;
		private int m_id;
		private int m_passesCount;
		private int m_numPatches;
		private int m_measType;
		private double m_patchWidth;
		private double m_patchGap;
		private ArrayList m_passesArr = new ArrayList(); // XRPass object
		private ArrayList m_DataArr = new ArrayList();
		
		/**
		 * When a pass list is given, the passes are renumbered from 1, and each one is made to
		 * share this strip's measurement type and patch count. A null list falls back to the
		 * default passes.
		 */
		public XRStripDTP34(int id, String name, int numPatches, double patchWidth, double patchGap, int measType, ArrayList passes){
			m_id = id;
			m_name = name;
			m_numPatches = numPatches;
			m_measType = measType;	
			m_patchWidth = patchWidth;
			m_patchGap = patchGap;
			
			if(passes==null)
				createDefPasses();
			else {
				m_passesArr = passes;
				for (int i=0; i<passes.size();i++){
					XRPass pass = (XRPass)passes.get(i);
					pass.setId(i+1);
					pass.setMeasType(m_measType);
					pass.setNumPatches(m_numPatches);
				}
			}
			m_passesCount = m_passesArr.size();
		}
		
		public XRStripDTP34(int id, String name, int numPatches,int measType){
			// The pass count is fixed at 4 here rather than taken from the list that
			// createDefPasses builds.
			m_passesCount = 4;
			m_id = id;
			m_name = name;
			m_numPatches = numPatches;
			m_measType = measType;
			m_patchGap = 1.0;
			createDefPasses();
		}
		
		public XRStripDTP34(int id, String name, int numPatches, double patchWidth, double patchGap,int measType)
				{
			m_id = id;
			m_name = name;
			m_numPatches = numPatches;
			m_measType = measType;
			m_patchGap = patchGap;
			createDefPasses();
			m_passesCount = m_passesArr.size();
			}
		
		public void setMeasType(int stripMode){
			m_measType = stripMode;
		}
		
		public int getMeasType(){
			return m_measType;
		}
		
		public int getPassesCount(){
			return m_passesCount;
		}
		
		public int getNumPatches(){
			return m_numPatches;
		}
		
		public int getId(){
			return m_id;
		}
		
		public String getName(){
			return m_name;
		}
		
		/**
		 * Builds the cyan, magenta, yellow and black passes only when the measurement type is 0.
		 * Any other type leaves the pass list empty.
		 */
		private void createDefPasses(){
			// create default 4 passes for density measurement
			if (m_measType==0) { // density
				XRPass p = new XRPass("cyn", 1, m_measType, 1, m_numPatches, 3, 15 );
				m_passesArr.add(p);
				p = new XRPass("mag", 2, m_measType, 2,  m_numPatches, 4, 30);
				m_passesArr.add(p);	
				p = new XRPass("yel", 3, m_measType, 3, m_numPatches, 5, 30);
				m_passesArr.add(p);
				p = new XRPass("blk", 4, m_measType, 0, m_numPatches, 2, 15);
				m_passesArr.add(p);	
		}
		};
		public ArrayList getPasses(){
			return m_passesArr;
		}
		
		/**
		 * The response argument is not read; values come from each pass's own data list. For patch
		 * i, the i-th Double of every pass is stored in the field that matches the pass's output
		 * type, so every pass must hold at least m_numPatches values.
		 */
		public void setData(String response){	
			m_DataArr.clear();
			for (int i=0;i<m_numPatches;i++ ){
				// create XRDensityData object each time and store at ArrayList for all strip
				XRDensityData data = new XRDensityData();
				for (int j=0; j<m_passesArr.size();j++){
					//get passType
					XRPass pass = (XRPass) m_passesArr.get(j);
					int outputType = pass.getOutputType();
						// If two passes share an output type, the later one overwrites the
						// earlier. Output types other than 2 to 5 leave the patch's fields unset.
						switch (outputType){
							case 2: {		// this is the visual data
								data.visualD = ((Double)pass.getData().get(i)).doubleValue();
								break;
							}
							case 3: {   	// this is the CYAN data
								data.cyanD = ((Double)pass.getData().get(i)).doubleValue();
								break;
							}
							case 4: { 		// this is the MAGENTA data		
								data.magentaD = ((Double)pass.getData().get(i)).doubleValue();
								break;
							}
							case 5: {		// this is the YELLOW data
								data.yellowD = ((Double)pass.getData().get(i)).doubleValue();
								break;
							}
					}	
				}
				m_DataArr.add(data);
			}
		}
		
		public ArrayList getData(){
			return m_DataArr;
		}
		
		/**
		 * Reply layout: characters 0 to 6 are the name, and 7 to 10 are the gap in thousandths
		 * ("0150" gives 0.15). Pass blocks of 12 characters start at 19 and continue until a CRLF
		 * or the end of the reply.
		 */
		public static IXRStrip initStrip (String response, int id) throws StatusException{
			//parsing defStrip response 
			int length= response.length();
			String name = response.substring(0, 7);
			
			double patchGap= (Double.parseDouble(response.substring(7,11))/1000);
			int idx = 19; // pass definitions start after the 19-char header
			ArrayList passArr = new ArrayList();
			XRPass pass=null;
			int i =1;
			while(idx<length ){
				if (!response.substring(idx, idx+"\r\n".length()).equals("\r\n")){
					// we did not finished retrieving all passes parameters
					pass = XRPass.initPass(response.substring(idx,idx+12),i);
					passArr.add(pass);
					idx=idx+12;
					i=i+1;
				}
				else
					break;
			}
			IXRStrip strip=null;						
			// The strip's patch count and measurement type come from the last parsed pass, and the
			// patch width is set to 0.0.
			strip = new XRStripDTP34(id, name, pass.getNumPatches(), 0.0D, patchGap,pass.getMeasType(), passArr);
			return strip;					
		}
		
		@Override
		public String toString() {
			String str="";
			// Writes the gap in thousandths followed by the fixed fields R, 1, 0 and a five-digit
			// zero. With a 7-character name and a 4-digit gap, this gives the 19-character header
			// that initStrip skips.
			str = m_name + Printf.format( "%4d%s%d%d%05d",  new Object[] { new Integer((int)(m_patchGap * 1000)) , "R", new Integer(1), new Integer(0), new Integer(0) });
			String tmp = "";
			for (int i=0; i<m_passesArr.size();i++ ){
				tmp = tmp + m_passesArr.get(i).toString();
			}
			str = str + tmp;
			return str;
		}
	}
