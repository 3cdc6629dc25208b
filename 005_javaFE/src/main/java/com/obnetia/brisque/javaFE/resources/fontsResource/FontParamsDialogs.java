package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.BConnector;

/**
 * Decides where a dialog's default font and substitution flag come from: the RC or the job ticket.
 */
public class FontParamsDialogs implements FontDefinitions {
	//loaded dialog params
	private String m_defaultFont = "";
	private boolean m_substituteFonts = false;
	
	//flag for checking - Is JTT or operation definition is loaded
	private boolean m_isBasicJTT = false;
	//name of the tb to check if Use RC for search in file systems is selected
	private static final String TB_USE_RC_FOR_SEARCH = "TB_USE_RC_DATA";
	
	/**
	 * 
	 * @param isBasicJTT - used to check if the jt is orig jtt or jt of operation
	 */
	public FontParamsDialogs(boolean isBasicJTT) {
		super();
		m_isBasicJTT = isBasicJTT;
	}
	
	public void loadParams(JTAttrHandler jtHandler, BConnector m_bconnector){
		// When the ticket asks to use RC data, any font values stored in the ticket are ignored.
		boolean useRC = jtHandler.getBoolean(TB_USE_RC_FOR_SEARCH, false);
		if (useRC) {
			//load from old fonts file (default font and substitute fonts)
			System.out.println("Fonts params will be taken from RC");
			loadComonParams(m_bconnector);
		} else {
			//try to load from JT - if not exist load from RC
			jtHandler.getText("LB_Default_Font", false);
			if(jtHandler.status() == 0){
				//fonts params was loaded to the locale jt
				System.out.println("Fonts params will be taken from JT");
				m_defaultFont = jtHandler.getText("LB_Default_Font", false);
				m_substituteFonts = jtHandler.getBoolean("TB_FontSubstitution", false);
			} else {
				// For a basic JTT with no font params, the values come from the RC; for an
				// operation step, fixed defaults are used.
				if(m_isBasicJTT){
					//open basic jtt - just set default params from ans file
					System.out.println("Fonts params will be taken from RC because it is operation step");
					loadComonParams(m_bconnector);					
				}else{
					//operation step without fonts params	
					m_defaultFont = "Times-Roman";	
					m_substituteFonts = false;						
				}
			}
		}
	}

	/**
	 * loads comon params (substitution and default font) from RC
	 * @param connector
	 */
	private void loadComonParams(BConnector connector){
		FontLogic fl = new FontLogic(connector);
		FontParams params = fl.getParams();
		// When the RC load gives null, the fields keep their earlier values.
		if(params != null){
			//loaded successfully
			m_defaultFont = params.getDefaultFontName();
			m_substituteFonts = params.getFontSubstitutions();
		}
	}
	
	/**
	 * method for getting loaded default font name
	 */
	public String getDefaultFont() {
		return m_defaultFont;
	}

	/**
	 * method to get loaded substitution value
	 */
	public boolean isFontSubstituted() {
		return m_substituteFonts;
	}

}
