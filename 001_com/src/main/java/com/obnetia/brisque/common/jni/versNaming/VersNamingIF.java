/*
 * Java side of a native version-naming engine, whose library is loaded when the class is first
 * used. The constructor creates an engine for a convention and keeps its handle as an int, where 0
 * means no engine. analyzeTheName and buildLayerIdFromBaseName pass work to native methods, and
 * closeVersNamingIF releases the engine and zeroes the handle. The Java code here sets the result
 * fields only in reset(), so any other values they return come from outside these Java methods.
 */
package com.obnetia.brisque.common.jni.versNaming;

import java.io.Serializable;

// version naming interface
public class VersNamingIF implements Serializable{

    static {
        // The library name. On UNIX it is converted to lib<name>.so
        // On Windows it is converted to <name>.dll
        System.loadLibrary("VersNamingIF_JNIDLL");
    }
    private String m_convName;
    private int m_firstPage, m_lastPage, m_totalPages;
    private boolean m_isBase, m_isText, m_isPrice;
    private String m_pubIssue, m_layerSection, m_layerId;
    private int m_status;

    // pointer to the version naming engine
    private int m_ptrVersNaming;

    public static final String
		// layer suffixes
    CREO_BASE_LAYER_s = "bs",
		CREO_TEXT_LAYER_s = "tx",
		CREO_PRICE_LAYER_s = "pr";

    public VersNamingIF(String convName) {
		m_convName = convName;
		m_ptrVersNaming = 0;
		reset();
		System.out.println("Entering VersNamingIF ctor: before create()");
		m_ptrVersNaming = createVersNamingEngine(m_convName);
		// The status is read only when creation returned a non-zero handle; otherwise it keeps -1
		// from reset().
		if (m_ptrVersNaming != 0) {
			m_status = getVersNamingEngineStatus();
		}
		System.out.println("Exiting VersNamingIF ctor");
    }

    private void reset() {
		m_pubIssue = "";
		m_isBase = false;
		m_isText = false;
		m_isPrice = false;
		m_layerSection = "";
		m_layerId = "";
		m_totalPages = -1;
		m_lastPage = -1;
		m_firstPage = -1;
		m_status = -1;
    }

    /**
     * The handle is zeroed after closing, so a later analyzeTheName takes the not-found branch.
     */
    public void closeVersNamingIF() {
		System.out.println("Entering VersNamingIF dtor");
		closeVersNamingEngine();
		m_ptrVersNaming = 0;
    }

    /**
     * Without an engine it returns the earlier status unchanged, which is -1 if nothing has set
     * it.
     */
    public int analyzeTheName(String baseName) {
		if (m_ptrVersNaming != 0) {
			System.out.println("Before analyzeTheName");
			m_status = analyzeTheNameByVersNamingEngine(baseName);
		} else {
			System.out.println("analyzeTheName: m_ptrVersNaming not found!");
		}
		return m_status;
    }

    public int getFirstPageNum() {return m_firstPage;}

    public int getLastPageNum() {return m_lastPage;}

    public int getTotalPagesNum() {return m_totalPages;}

    public String getPublicIssue() {return m_pubIssue;}

    public boolean isBase() {return m_isBase;}

    public boolean isText() {return m_isText;}

    public boolean isPrice() {return m_isPrice;}

    public String getLayerSect() {return m_layerSection;}

    public String getLayerId() {return m_layerId;}

    public int getStatus() {return m_status;}

    public String buildLayerIdFromBaseName(String baseName) {
		return buildLayerIdFromBaseNameByVersNamingEngine(baseName);
    }

    /**
     * The instance methods are synchronized, so they lock on this object; the static list method
     * locks on the class.
     */
    private synchronized native int createVersNamingEngine(String convName);
    private synchronized native int getVersNamingEngineStatus();
    private synchronized native int analyzeTheNameByVersNamingEngine(String baseName);
    private synchronized native void closeVersNamingEngine();
    private synchronized native String buildLayerIdFromBaseNameByVersNamingEngine(String baseName);

    public static synchronized native String getDefinedConventionsList();

}
