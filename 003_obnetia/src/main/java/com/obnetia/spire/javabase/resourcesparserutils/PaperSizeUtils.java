package com.obnetia.spire.javabase.resourcesparserutils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.event.PaperSizeUpdatedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.event.PaperSizeUpdatedListener;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The paper and trim sizes of a server's resources (the "PaperSizes" and "TrimSizes" optional
 * values, each size a PaperSizeInfo per leading edge): sorted lists, look-ups and the texts that
 * show a size. The sizes are in mm; they are shown in mm or in inches as the preferences say.
 * Listeners hear when the server changes either list.
 */
public class PaperSizeUtils
{
	private static final String DEFAULT_EUROPE_PAPER_SIZE = "A4";
	private static final String DEFAULT_USA_PAPER_SIZE = "Letter";
	private static final String CUSTOM_PAPER_SIZE_INFO = "CustomPaperSize";

	/**
	 * One instance per ResourcesParser, so each server's change listener is registered only once.
	 */
	private static final Hashtable s_instances = new Hashtable();

	private final ResourcesParser m_resourcesParser;
	private final Vector m_listeners = new Vector();

	private PaperSizeUtils(ResourcesParser resourcesParser)
	{
		m_resourcesParser = resourcesParser;
		// Lists other than paper and trim sizes are ignored; a change to either of the two
		// notifies the listeners once.
		m_resourcesParser.addOptionalValuesChangedListener(new OptionalValuesChangedListener()
		{
			public void optionalValuesChanged(OptionalValuesChangedEvent e)
			{
				Hashtable changed = e.getChangedData();
				if (changed.containsKey(IOptionalValuesNames.OP_PAPER_SIZE) || changed.containsKey(IOptionalValuesNames.OP_TRIM_SIZE))
				{
					firePaperSizeUpdated();
				}
			}
		});
	}

	/**
	 * The sizes of the default server.
	 */
	public static PaperSizeUtils getInstance()
	{
		return getInstance(ResourcesParser.getInstance());
	}

	public static PaperSizeUtils getInstance(String serverName)
	{
		// A null server name means the default server.
		return getInstance(serverName == null ? ResourcesParser.getInstance() : ResourcesParser.getInstance(serverName));
	}

	/**
	 * Synchronized so that two callers for one parser can't each create an instance and register a
	 * second change listener.
	 */
	private static synchronized PaperSizeUtils getInstance(ResourcesParser parser)
	{
		PaperSizeUtils instance = (PaperSizeUtils) s_instances.get(parser);
		if (instance == null)
		{
			instance = new PaperSizeUtils(parser);
			s_instances.put(parser, instance);
		}
		return instance;
	}

	public void addPaperSizeUpdatedListener(PaperSizeUpdatedListener l)
	{
		m_listeners.addElement(l);
	}

	protected void firePaperSizeUpdated()
	{
		PaperSizeUpdatedEvent e = new PaperSizeUpdatedEvent(this);
		// Loops over a copy, so a listener can add listeners while it is being notified without
		// changing this loop.
		Vector listeners = (Vector) m_listeners.clone();
		for (int i = 0; i < listeners.size(); i++)
		{
			((PaperSizeUpdatedListener) listeners.elementAt(i)).paperSizeInfoUpdated(e);
		}
	}

	/**
	 * The paper sizes: the other sizes by their index, the custom size last.
	 */
	public PaperSizeInfo[] getSortedPaperSizeInfoValues()
	{
		return sort(m_resourcesParser.getOptionalValues(IOptionalValuesNames.OP_PAPER_SIZE));
	}

	public PaperSizeInfo[] getSortedTrimSizeInfoValues()
	{
		return sort(m_resourcesParser.getOptionalValues(IOptionalValuesNames.OP_TRIM_SIZE));
	}

	/**
	 * The name of the custom size, as the paper size list gives it; null when there is no list.
	 */
	public String getCustomPaperSize()
	{
		ValueList list = m_resourcesParser.getOptionalValues(IOptionalValuesNames.OP_PAPER_SIZE);
		return (list == null) ? null : (String) list.getGeneralListInfo(CUSTOM_PAPER_SIZE_INFO);
	}

	public boolean isCustomSize(String size)
	{
		// A null size is never custom, even when there is no list and the custom name is therefore
		// null.
		return size != null && size.equals(getCustomPaperSize());
	}

	public String getDefaultEuorpePaperSize()
	{
		return DEFAULT_EUROPE_PAPER_SIZE;
	}

	public String getDefaultUSAPaperSize()
	{
		return DEFAULT_USA_PAPER_SIZE;
	}

	/**
	 * The paper size of the name with the leading edge; the name's first size when none has that
	 * edge (best fit) or it is null. Null when there is no size of the name.
	 */
	public PaperSizeInfo getPaperSizeInfo(String size, Integer leading)
	{
		PaperSizeInfo[] infos = getSortedPaperSizeInfoValues();
		PaperSizeInfo first = null;
		// Works in sorted order, so when no size of the name has the edge, the one with the lowest
		// index is returned.
		for (int i = 0; i < infos.length; i++)
		{
			if (infos[i].getPaper_Size().equals(size))
			{
				if (leading == null || leading.equals(infos[i].getLeadingEdge()))
				{
					return infos[i];
				}
				first = (first == null) ? infos[i] : first;
			}
		}
		return first;
	}

	/**
	 * The text of the paper size of the name and leading edge; the name when there is none.
	 */
	public String findSizeDispaly(String size, Integer leading)
	{
		PaperSizeInfo info = getPaperSizeInfo(size, leading);
		return (info == null) ? size : info.toString();
	}

	/**
	 * The text of the paper size of these dimensions; the dimensions when there is none.
	 */
	public String findSizeDispaly(Float height, Float width)
	{
		return findSizeDispaly(height, width, null);
	}

	/**
	 * The text of the paper size of these dimensions and leading edge (any when null); the
	 * dimensions when there is none.
	 */
	public String findSizeDispaly(Float height, Float width, Integer leading)
	{
		PaperSizeInfo[] infos = getSortedPaperSizeInfoValues();
		for (int i = 0; i < infos.length; i++)
		{
			// The custom size never matches by dimensions; when no named size matches, the
			// dimensions themselves are shown.
			if (!isCustomSize(infos[i].getPaper_Size()) && same(infos[i].getPaperHeight(), height)
					&& same(infos[i].getPaperWidth(), width)
					&& (leading == null || leading.equals(infos[i].getLeadingEdge())))
			{
				return infos[i].toString();
			}
		}
		return buildSizeDispaly(height, width);
	}

	/**
	 * The paper size of these dimensions and leading edge (any when null); null when there is
	 * none.
	 */
	public PaperSizeInfo findSizeInfo(Float height, Float width, Integer leading)
	{
		PaperSizeInfo[] infos = getSortedPaperSizeInfoValues();
		for (int i = 0; i < infos.length; i++)
		{
			if (!isCustomSize(infos[i].getPaper_Size()) && same(infos[i].getPaperHeight(), height)
					&& same(infos[i].getPaperWidth(), width)
					&& (leading == null || leading.equals(infos[i].getLeadingEdge())))
			{
				return infos[i];
			}
		}
		return null;
	}

	/**
	 * "height x width" in the preferred units, e.g. "297 x 210 mm" or "11.69 x 8.27 in".
	 */
	public String buildSizeDispaly(Float height, Float width)
	{
		// Either dimension unknown gives empty text.
		if (height == null || width == null)
		{
			return "";
		}
		// Sizes stay in mm; only the shown text is converted to inches (297 mm is about 11.69 in).
		if (getIsMMUnits())
		{
			return Utils.doubleToString(height.doubleValue(), 1) + " x " + Utils.doubleToString(width.doubleValue(), 1) + " mm";
		}
		return Utils.doubleToString(Utils.mmToInches(height.doubleValue()), 2) + " x "
				+ Utils.doubleToString(Utils.mmToInches(width.doubleValue()), 2) + " in";
	}

	/**
	 * The text of the trim size of the name; the name when there is none.
	 */
	public String getTrimDisplay(String trimSize)
	{
		PaperSizeInfo[] infos = getSortedTrimSizeInfoValues();
		for (int i = 0; i < infos.length; i++)
		{
			if (infos[i].getPaper_Size().equals(trimSize))
			{
				return infos[i].toString();
			}
		}
		return trimSize;
	}

	/**
	 * The text of the trim size of these dimensions; the dimensions when there is none.
	 */
	public String findTrimDisplay(Float height, Float width)
	{
		PaperSizeInfo[] infos = getSortedTrimSizeInfoValues();
		for (int i = 0; i < infos.length; i++)
		{
			// Trim sizes match on dimensions alone: no custom size is skipped, the edge is
			// ignored, and the first in sorted order wins.
			if (same(infos[i].getPaperHeight(), height) && same(infos[i].getPaperWidth(), width))
			{
				return infos[i].toString();
			}
		}
		return buildSizeDispaly(height, width);
	}

	/**
	 * The paper sizes of the two default sizes (A4 and Letter, each leading edge), in the order
	 * of the sorted list: the sizes a transparency can be.
	 */
	public PaperSizeInfo[] getDefaultPaperSizeInfoValues()
	{
		PaperSizeInfo[] infos = getSortedPaperSizeInfoValues();
		Vector defaults = new Vector();
		for (int i = 0; i < infos.length; i++)
		{
			String size = infos[i].getPaper_Size();
			if (DEFAULT_EUROPE_PAPER_SIZE.equals(size) || DEFAULT_USA_PAPER_SIZE.equals(size))
			{
				defaults.addElement(infos[i]);
			}
		}
		return (PaperSizeInfo[]) defaults.toArray(new PaperSizeInfo[defaults.size()]);
	}

	/**
	 * mm unless the preferences say inches.
	 */
	public boolean getIsMMUnits()
	{
		// When no preference is set, mm is used.
		Boolean mm = Preferences.getInstance().getIsMMUnits();
		return mm == null || mm.booleanValue();
	}

	private static boolean same(Float a, Float b)
	{
		// Dimensions match within 100 times Utils.EPSILON_UNITS, so float rounding of one size
		// still matches. A null on either side never matches.
		return a != null && b != null && Math.abs(a.floatValue() - b.floatValue()) < Utils.EPSILON_UNITS * 100;
	}

	/**
	 * The sizes of the list, the other sizes by their index, the custom size last.
	 */
	private static PaperSizeInfo[] sort(ValueList list)
	{
		// No list gives an empty array, so callers can loop without checking for null.
		if (list == null)
		{
			return new PaperSizeInfo[0];
		}
		String custom = (String) list.getGeneralListInfo(CUSTOM_PAPER_SIZE_INFO);
		Vector sizes = new Vector();
		Vector customs = new Vector();
		try
		{
			// Rewound first, so every value is read from the start whatever position an earlier
			// read left.
			list.rewind();
			for (Object value = list.nextValue(); value != null; value = list.nextValue())
			{
				PaperSizeInfo info = (PaperSizeInfo) value;
				if (info.getPaper_Size().equals(custom))
				{
					customs.addElement(info);
				}
				else
				{
					// Insertion from the end passes only sizes with a strictly greater index, so
					// equal indexes keep the list's order. For example, indexes read as 2, 1, 2
					// come out as 1, 2, 2, with the two 2s in the order they were read.
					int i = sizes.size();
					while (i > 0 && index((PaperSizeInfo) sizes.elementAt(i - 1)) > index(info))
					{
						i--;
					}
					sizes.insertElementAt(info, i);
				}
			}
		}
		catch (Exception e)
		{
			// When a read fails, the sizes read so far are still returned.
			e.printStackTrace();
		}
		// Custom sizes go after all other sizes, in the order they were read.
		sizes.addAll(customs);
		return (PaperSizeInfo[]) sizes.toArray(new PaperSizeInfo[sizes.size()]);
	}

	private static int index(PaperSizeInfo info)
	{
		Integer index = info.getIndex();
		// A size without an index sorts after every indexed one.
		return (index == null) ? Integer.MAX_VALUE : index.intValue();
	}
}
