/*
 * Reads or writes the font-management settings held in a job-ticket answer file. execute parses
 * the file with BJobTicket and moves to the first "fmgr" step and a parameter set chosen by the
 * mode. Depending on isLoad, it then either copies attributes into the fields (load) or writes the
 * fields back through the handler and saves the file (save). Latin mode covers only font
 * substitution and the default font. The other mode covers composite-font use plus an indexed list
 * of libraries with per-library RIP usage. Callers set the mode and load/save flag, and the values
 * when saving, before calling execute.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class FontParams implements FontDefinitions, ExecutionInterface {
	
	/**
	 * Kept for the life of the instance and only appended to, so a second failed parse logs both
	 * messages together.
	 */
	private StringBuffer errString = new StringBuffer();
	final private String m_fontAnsFile	= "/eltezo/version/config/ps/FontManagment.ans";

	//fonts params
	private boolean isLoad = true;
	/**
	 * Picks the parameter set, and which fields load, save and toString touch.
	 */
	private boolean isLatinMode = true;
	private String m_defaulFont = ""; 
	private boolean m_fontSubstitutions = true;
	private int m_libsNumber = 0;
	/**
	 * Parallel with m_libsRipUsage: index i holds library i, for i from 0 to m_libsNumber-1.
	 */
	private String[] m_libsNames = null;
	private boolean[] m_libsRipUsage = null;
	private boolean m_useComposite = false;
	
	final static BLog serverLog = new BLog(FontParams.class.getName());
	
	/*
	 *  (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface#execute()
	 */
	public void execute() throws Exception {     
		BJobTicket jt = new BJobTicket();
		// On a parse failure the error is logged and the method returns without throwing, so the
		// fields keep their previous values.
		if (jt.parse(m_fontAnsFile) == false) {
		  errString.append("Failed to open " + "Fonts" + " jt - ");
		  errString.append(m_fontAnsFile);
		  serverLog.error(errString.toString());
		  jt.closeJT();
		  return;
		}
		serverLog.debug("Opened Parser on " + m_fontAnsFile );
		 
		JTAttrHandler jah = jt.getAttrHandler();
		
	    // Both branches go to the first "fmgr" step and differ only in the PrmSet child name.
	    if(isLatinMode){
	    	jt.setToStep("fmgr", 0);
	    	jt.setToChild("PrmSet", "Font Management", false);
	    }
	    else{
	    	jt.setToStep("fmgr", 0);
	    	jt.setToChild("PrmSet", "DLGdup", false);
	    }
	      
	    serverLog.debug("Font Params Load? " + isLoad);
		// A non-zero status here means the navigation above failed; the ticket is closed before
		// the exception so the parser is always released.
		if (jt.status() == 0) {
		    if(isLoad){
			    load(jah);
			}
		    else{
		    	save(jah);
		      // The file is written only after save has pushed every field into the handler.
		      jt.save(m_fontAnsFile);
		    }
			jt.closeJT();
			serverLog.debug(this.toString());
		}
		else{
			jt.closeJT();
		    serverLog.debug(this.toString());
			throw new Exception("Failed to load Font Params! Check Fonts ans file");
		}
	}
	
	public void load(JTAttrHandler jah) throws Exception{
		try{
			if(isLatinMode){
				m_fontSubstitutions = jah.getBoolean("TB_FontSubstitution",false);
			     m_defaulFont = jah.getText("LB_Default_Font",false);
			}
			else{
				m_useComposite = jah.getBoolean("TB_Kanji_Use",false);
				//no value set in the ans file indicates that the using of composite fonts is on in the skinner
				if(jah.status()!=0){
					m_useComposite = true;
				}
				// The arrays are rebuilt only when this read succeeds and the count is positive;
				// otherwise the count is still overwritten but the old arrays stay.
				m_libsNumber = jah.getValidInt("OB_LIB_NUMS", 0,false);
				if(jah.status()==0 && m_libsNumber>0){          
					m_libsNames = new String[m_libsNumber];
					m_libsRipUsage = new boolean[m_libsNumber]; 
					String libName = "";
					// A count of 3 reads PB_LibName_0, _1 and _2. A missing name leaves that slot
					// null and its usage false.
					for(int i=0; i<m_libsNumber ; i++){
						libName = jah.getText("PB_LibName_"+i, false);
							if(jah.status()==0){
								m_libsNames[i] = libName;
								m_libsRipUsage[i] = jah.getBoolean("TB_LibNameUse_"+i, false);
							}
					}
				}
			}
		}
		catch(Exception e){
			throw e;
		}
	}
	
	public void save(JTAttrHandler jah) throws Exception{
		try {
			if(isLatinMode){
				jah.setBoolean("TB_FontSubstitution",m_fontSubstitutions,false);
				jah.setText("LB_Default_Font", m_defaulFont,false);
			}
			else{
				jah.setBoolean("TB_Kanji_Use",m_useComposite,false);
				// The count is not compared with the array lengths, so both arrays must hold at
				// least m_libsNumber entries.
				if(m_libsNumber>0 && m_libsNames!=null && m_libsRipUsage!=null){
					jah.setValidInt("OB_LIB_NUMS", m_libsNumber, 0, false);
					for(int i=0; i<m_libsNumber ; i++){
						jah.setText("PB_LibName_"+i, m_libsNames[i],false);
						jah.setBoolean("TB_LibNameUse_"+i, m_libsRipUsage[i], false);
					}
				}
			}
		} 
		catch (Exception e) {
			throw e;
		}
	}
	
	//empty constructor
	public FontParams(){}

	public void setLoad(boolean load){
		isLoad = load;
	}
	
	public void setModeLatin(boolean _isLatinMode){
		isLatinMode = _isLatinMode;
	}
	
	public String getDefaultFontName(){
		return m_defaulFont;
	}
	
	public void setDefaultFontName(String name){
		m_defaulFont = name;
	}

	public boolean getFontSubstitutions(){
		return m_fontSubstitutions;
	}
	
	public void setFontSubstitutions(boolean b){
		this.m_fontSubstitutions = b;
	}
	
	public String[] getFontLibsNames(){
		return m_libsNames;
	}

	public boolean[] getFontLibsRipUsage(){
		return m_libsRipUsage;
	}

	public void setFontLibsNames(String[] libs) {
		this.m_libsNames = libs;
	}

	public void setFontLibsRipUsage(boolean[] rip) {
		this.m_libsRipUsage = rip;
	}

	/**
	 * Must match the length of the arrays passed to the two setters above, because save and
	 * toString loop by this count.
	 */
	public void setFontLibrariesNumber(int num) {
		this.m_libsNumber = num;
	}
	
	public int getFontLibrariesNumber(){
		return m_libsNumber;
	}
	
	public boolean getUseCompositeFonts(){
		return m_useComposite;
	}
	
	public void setUseCompositeFonts(boolean b){
		m_useComposite = b;
	}
	
	@Override
	public  String toString() {
		StringBuffer str = new StringBuffer();
		if(!isLatinMode){
			str.append("Use Composite fonts - ");
			str.append(m_useComposite);
			str.append(" Libraries number - ");
			str.append(m_libsNumber);
			// Loops by the count, so outside Latin mode the arrays must be set whenever the count
			// is positive. execute calls this after every successful load or save.
			for(int i=0;i<m_libsNumber;i++ ){
				str.append(" Library name - ");
				str.append(m_libsNames[i]);
				str.append(" Use in rip - ");
				str.append(m_libsRipUsage[i]);
			}
		}
		else{
			str.append("Substitute font - ");
			str.append(m_fontSubstitutions);
			str.append(" Default font Name - ");
			str.append(m_defaulFont);
		}
		return str.toString();
	}
}
