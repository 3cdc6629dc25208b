package com.obnetia.spire.jobprogrammingapp.dex.translators;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.resourcesparserutils.JTWidgetsValues;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;

import java.util.Hashtable;

/**
 * 
 * The Paper size translator. Translates the paper size from DEX to JDF.
 * 
 */
public class PaperSizeTranslator implements ITranslator
{
	/**
	 * Key names written into the JT fill table by translateFromDexToJT, and also the parameter
	 * names read from each DEX paper group.
	 */
	private static final String PAPER_SIZE_DECL = "Paper_Size";
	private static final String PAPER_WIDTH_DECL = "PaperWidth";
	private static final String PAPER_HEIGHT_DECL = "PaperHeight";
	private static final String LEADING_EDGE_DECL = "LeadingEdge";

	/**
	 * Names of the DEX common values; width and length are divided by ten before matching.
	 */
	private static final String DEX_PAPER_WIDTH_DECL = "dmPaperWidth";
	private static final String DEX_PAPER_HEIGHT_DECL = "dmPaperLength";
	private static final String DEX_LEADING_EDGE_DECL = "dmOrientation";

	protected static final String DEX_PAPER_SIZE_ID_DECL = "PaperSizeID";

	/** the DEX key name */
	private String dexKeyName = "";

	/** the JT key name */
	private String jtKeyName = "";
	private int access = ITranslator.READ_ONLY;
	private int pdType;

	/**
	 * Set from the dmPaperSize widget table but not read by the translation methods, which take
	 * the custom size from PaperSizeUtils instead.
	 */
	private String customPaperSize = "";

	private Hashtable paperSizesCollection = new Hashtable();
	/**
	 * Tolerance for the dimension match in findPaperSize(float, float, ...); replaced by the
	 * constructor argument.
	 */
	private float m_epsilon = 0.5F;

	public PaperSizeTranslator()
	{
	}

	/**
	 * Builds the translator from a DEX group. Throws if the group lacks ACCESS, PDType or Values,
	 * or if the dmPaperSize widgets lack CUSTOM_PAPER_SIZE. An ACCESS value other than RO or RW
	 * keeps READ_ONLY.
	 */
	public PaperSizeTranslator(IDataGroup p_grp, Float fEpsilon)
	{
		JTWidgetsValues m_JTWidgetsValues = new JTWidgetsValues();
		ResourcesParser.loadWidgetsValues(m_JTWidgetsValues);

		Hashtable widgets = m_JTWidgetsValues.getDEXWidgetsValues("dmPaperSize");
		customPaperSize = widgets.get("CUSTOM_PAPER_SIZE").toString();
		dexKeyName = p_grp.getName();
		String access_str = p_grp.getAttribute(ACCESS_DECL);
		if (access_str.equals(ACCESS_READ_ONLY_DECL))
			access = ITranslator.READ_ONLY;
		else if (access_str.equals(ACCESS_READ_WRITE_DECL))
			access = ITranslator.READ_WRITE;
		IDataParam pdtype_param = p_grp.getIDataParamByName(PD_TYPE_DECL);
		pdType = convertTypeValue(pdtype_param.getStringValue());
		IDataGroup valuesGroup = p_grp.getIDataGroupByName(VALUES_DECL);
		// Rewind so the loop below sees every paper group from the start.
		valuesGroup.rewind();
		IDataGroup paperGroup = valuesGroup.nextIDataGroup();
		while (paperGroup != null)
		{
			DexPaperSize p_size = new DexPaperSize(paperGroup);
			// Keyed by the PD_VALUE attribute; a duplicate value replaces the earlier entry.
			paperSizesCollection.put(p_size.getDexPaperSizeValue(), p_size);
			paperGroup = valuesGroup.nextIDataGroup();
		}
		// fEpsilon must not be null, or this throws after all the other fields are set.
		m_epsilon = fEpsilon.floatValue();
	}

	/**
	 * @return the JDF key name
	 */
	public String getJTKeyName()
	{
		return this.jtKeyName;
	}

	/**
	 * retrieve the DEX key name.
	 * 
	 * @returns the DEX key name.
	 * 
	 */
	public String getDEXKeyName()
	{
		return this.dexKeyName;
	}

	public int getAccessMode()
	{
		return this.access;
	}

	/**
	 * retreives the DEX id (e.g INT) based on the declaration in the PDType
	 * field of the DEX file.
	 * 
	 * 
	 * @return the DEX type.
	 */
	public int getDexType()
	{
		return pdType;
	}

	/**
	 * retreives the JT id (e.g INT) based on the declaration in the JT_TYPE
	 * field of the resource file.
	 * 
	 * @return the JT type, always 0 here.
	 */
	public int getJTType()
	{
		// The paper size translator has no single JT type.
		return 0;
	}

	/**
	 * translate from DEX to JDF. Does nothing for this translator.
	 * 
	 * @param p_dexValue -
	 *                       the DEX value.
	 *                
	 * @param p_fillValues -
	 *            an Hashtable that should contain the current filled values (should
	 *            be changed).
	 * 
	 * @param p_dexCommonValues -
	 *            an Hashtable that contains all the DEX parameters.
	 */
	public void translateFromDexToJT(Object p_dexValue, Hashtable p_fillValues, Hashtable p_dexCommonValues,
			String serverName)
	{
	}

	/**
	 * translate from DEX to JDF : use only if you need to do more than one get
	 * from DEX.
	 * 
	 * @param p_tempTableValues -
	 *            an Hashtable that should contain the current filled values (should
	 *            be changed).
	 * 
	 * @param p_dexCommonValues -
	 *            an Hashtable that contains all the DEX parameters.
	 */
	public void translateFromDexToJT(Hashtable p_tempTableValues, Hashtable p_dexCommonValues, String serverName)
	{
		// Any failure, such as a missing or non-numeric dimension, is printed and leaves the fill
		// table partly or wholly unchanged.
		try
		{
			// DEX dimensions are divided by ten: a dmPaperWidth of 2100 becomes 210.0.
			float dexWidth = ((Number) p_dexCommonValues.get(DEX_PAPER_WIDTH_DECL)).floatValue() / 10.0f;
			float dexHeight = ((Number) p_dexCommonValues.get(DEX_PAPER_HEIGHT_DECL)).floatValue() / 10.0f;
			String paperSizeID = (String) p_dexCommonValues.get(DEX_PAPER_SIZE_ID_DECL);

			JTWidgetsValues m_JTWidgetsValues = new JTWidgetsValues();
			ResourcesParser.loadWidgetsValues(m_JTWidgetsValues);
			Hashtable leadingEdgeWidgets = m_JTWidgetsValues.getWidgetsValues(LEADING_EDGE_DECL);

			// First look for the paper ID with the best-fit leading edge; a second search without
			// a leading edge follows only if that fails.
			PaperSizeInfo paperSizeInfo = findPaperSize(paperSizeID, dexHeight, dexWidth, (Integer) (leadingEdgeWidgets
					.get("LeadingEdgeBestFit")), serverName);
			if (paperSizeInfo != null)
				System.out.println("TRACE -> paper size is not null");
			else
				System.out.println("TRACE -> paper size is null");

			// fall back to any leading edge
			if (paperSizeInfo == null)
				paperSizeInfo = findPaperSize(paperSizeID, dexHeight, dexWidth, null, serverName);

			if (paperSizeInfo != null)
			{
				// A catalogue match supplies all four values from the stored paper size, not from
				// the DEX dimensions.
				p_tempTableValues.put(PaperSizeTranslator.PAPER_SIZE_DECL, paperSizeInfo.getPaper_Size());
				p_tempTableValues.put(PaperSizeTranslator.PAPER_WIDTH_DECL, paperSizeInfo.getPaperWidth());
				p_tempTableValues.put(PaperSizeTranslator.PAPER_HEIGHT_DECL, paperSizeInfo.getPaperHeight());
				p_tempTableValues.put(PaperSizeTranslator.LEADING_EDGE_DECL, paperSizeInfo.getLeadingEdge());
			} else
			{
				// With no match, the paper is reported as the custom size using the DEX dimensions
				// and the best-fit leading edge.
				PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance(serverName);

				p_tempTableValues.put(PaperSizeTranslator.PAPER_SIZE_DECL, paperSizeUtils.getCustomPaperSize());
				p_tempTableValues.put(PaperSizeTranslator.PAPER_WIDTH_DECL, new Float(dexWidth));
				p_tempTableValues.put(PaperSizeTranslator.PAPER_HEIGHT_DECL, new Float(dexHeight));
				p_tempTableValues.put(PaperSizeTranslator.LEADING_EDGE_DECL,
						(Integer) (leadingEdgeWidgets.get("LeadingEdgeBestFit")));
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Matches by paper size name only; returns the first entry in the sorted order whose name
	 * equals paperSize and whose leading edge equals leadingEdge, or any leading edge when
	 * leadingEdge is null. Returns null if none match or paperSize is null.
	 */
	protected PaperSizeInfo findPaperSize(String paperSize, float dexHeight, float dexWidth, Integer leadingEdge,
			String serverName)
	{
		PaperSizeInfo paperSizeInfo = null;
		PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance(serverName);
		PaperSizeInfo[] paperSizeInfoCollection = paperSizeUtils.getSortedPaperSizeInfoValues();

		for (int i = 0; i < paperSizeInfoCollection.length; i++)
		{
			Float paperH = paperSizeInfoCollection[i].getPaperHeight();
			Float paperW = paperSizeInfoCollection[i].getPaperWidth();

			String currentPaperSize = paperSizeInfoCollection[i].getPaper_Size();
			System.out.println("#######trace : current paper size is " + currentPaperSize);
			if (currentPaperSize != null && currentPaperSize.equals(paperSize))
			{
				if (leadingEdge == null)
				{
					paperSizeInfo = paperSizeInfoCollection[i];
					System.out.println("trace :leading edge is null");
					break;
				}
				System.out.println("trace :current indexed leading edge is "
						+ paperSizeInfoCollection[i].getLeadingEdge());
				System.out.println("trace :job leading edge is " + leadingEdge);

				// A null leading edge on the entry never matches a non-null leadingEdge.
				if (leadingEdge.equals(paperSizeInfoCollection[i].getLeadingEdge()))
				{
					paperSizeInfo = paperSizeInfoCollection[i];
					break;
				}
			}
		}
		return paperSizeInfo;
	}

	/**
	 * 
	 * @param dexHeight  -
	 *                        the height of the starting size
	 *                
	 * @param dexWidth -
	 *            the width of the starting size.
	 * @param serverName -
	 * 						server name.
	 */
	protected PaperSizeInfo findPaperSize(float dexHeight, float dexWidth, Integer leadingEdge, String serverName)
	{
		PaperSizeInfo paperSizeInfo = null;
		PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance(serverName);
		PaperSizeInfo[] paperSizeInfoCollection = paperSizeUtils.getSortedPaperSizeInfoValues();

		for (int i = 0; i < paperSizeInfoCollection.length; i++)
		{
			Float paperH = paperSizeInfoCollection[i].getPaperHeight();
			Float paperW = paperSizeInfoCollection[i].getPaperWidth();

			// Entries without both dimensions are skipped, since they cannot be compared.
			if (paperH != null && paperW != null)
			{

				if (Math.abs(paperH.floatValue() - dexHeight) < m_epsilon
						&& Math.abs(paperW.floatValue() - dexWidth) < m_epsilon)
				{
					// The first dimension match in sorted order wins when no leading edge is
					// required.
					if (leadingEdge == null)
					{
						paperSizeInfo = paperSizeInfoCollection[i];
						break;
					}
					if (leadingEdge.equals(paperSizeInfoCollection[i].getLeadingEdge()))
					{
						paperSizeInfo = paperSizeInfoCollection[i];
						break;
					}
				}
			}
		}
		return paperSizeInfo;

	}

	/**
	 * translate from JDF to DEX. Does nothing for this translator.
	 * 
	 * @param p_JTValue -
	 *                       the JT value
	 * @param p_dexCommonValues -
	 *            dex common values
	 *  
	 */
	public void translateFromJTToDex(Object p_JTValue, Hashtable p_dexCommonValues)
	{
	}

	/**
	 * Holds the attributes of a DEX paper size
	 * 
	 */
	class DexPaperSize
	{
		private static final String PD_VALUE_DECL = "PD_VALUE";
		private String m_dexPSValue;
		private String m_JTPSValue;
		private float m_paperHeight;
		private float m_paperWidth;
		private int m_leadingEdge;

		public DexPaperSize(IDataGroup paperGroup)
		{
			// Rewind first so parameter lookups see the whole group.
			paperGroup.rewind();
			// PD_VALUE is the key this size is stored under in paperSizesCollection.
			m_dexPSValue = paperGroup.getAttribute(PD_VALUE_DECL);
			IDataParam param = paperGroup.getIDataParamByName(PAPER_SIZE_DECL);

			m_JTPSValue = param.getStringValue();
			param = paperGroup.getIDataParamByName(PAPER_HEIGHT_DECL);
			m_paperHeight = param.getFloatValue();
			param = paperGroup.getIDataParamByName(PAPER_WIDTH_DECL);
			m_paperWidth = param.getFloatValue();
			param = paperGroup.getIDataParamByName(LEADING_EDGE_DECL);
			// Each named parameter must exist in the group, or the constructor throws.
			m_leadingEdge = param.getIntValue();

		}

		public String getDexPaperSizeValue()
		{
			return this.m_dexPSValue;
		}

		public String getJTPaperSizeValue()
		{
			return this.m_JTPSValue;
		}

		public float getPaperHeight()
		{
			return this.m_paperHeight;
		}

		public float getPaperWidth()
		{
			return this.m_paperWidth;
		}

		public int getLeadingEdge()
		{
			return this.m_leadingEdge;
		}
	}

	/**
	 * translates the DEX type to a JDF type.
	 * 
	 * @param p_typeStr -  DEX type.
	 *                
	 * @return A JDF type.
	 */
	private int convertTypeValue(String p_typeStr)
	{
		// Unknown DEX type strings map to 0; p_typeStr must not be null.
		if (p_typeStr.equals("BLN"))
			return 2;
		if (p_typeStr.equals("I32"))
			return 1;
		if (p_typeStr.equals("DTM"))
			return 4;
		if (p_typeStr.equals("FLT"))
			return 3;
		return 0;
	}
}
