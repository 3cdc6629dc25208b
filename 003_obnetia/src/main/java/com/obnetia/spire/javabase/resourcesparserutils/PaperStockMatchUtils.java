package com.obnetia.spire.javabase.resourcesparserutils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The paper stocks of the server (the "PaperSets" optional values, one UPS a stock) and their
 * match against the attributes a job asks for. The attributes are keyed as the
 * "PaperStockAttributes" widget group keys them (0 media name, 1 media type, 2 modulus, 3 drilled,
 * 4 colour, 5 weight, 6 back side coating, 7 front side coating, 8 finish, 9 x and 10 y
 * dimension), each value the job ticket's text of it; an attribute that is absent matches any
 * stock.
 */
public class PaperStockMatchUtils
{
	public static final int MEDIA_NAME = 0;
	public static final int MEDIA_TYPE_NAME = 1;
	public static final int MODULUS = 2;
	public static final int DRILLED = 3;
	public static final int COLOR_TYPE_NAME = 4;
	public static final int WEIGHT = 5;
	public static final int BACK_SIDE_COATING = 6;
	public static final int FRONT_SIDE_COATING = 7;
	public static final int FINISH = 8;
	public static final int X_DIMENSION = 9;
	public static final int Y_DIMENSION = 10;

	/**
	 * A single instance, bound to the default server's parser.
	 */
	private static PaperStockMatchUtils s_instance = null;

	private final ResourcesParser m_resourcesParser;

	private PaperStockMatchUtils(ResourcesParser resourcesParser)
	{
		m_resourcesParser = resourcesParser;
	}

	public static synchronized PaperStockMatchUtils getInstance()
	{
		if (s_instance == null)
		{
			s_instance = new PaperStockMatchUtils(ResourcesParser.getInstance());
		}
		return s_instance;
	}

	/**
	 * Every stock of the server, in the order of its list; empty when there is no list.
	 */
	public Vector getAllStocks()
	{
		Vector stocks = new Vector();
		ValueList list = m_resourcesParser.getOptionalValues(IOptionalValuesNames.OP_PAPER_SETS);
		if (list == null)
		{
			return stocks;
		}
		try
		{
			list.rewind();
			for (Object value = list.nextValue(); value != null; value = list.nextValue())
			{
				// Values that are not a UPS are left out.
				if (value instanceof UPS)
				{
					stocks.addElement(value);
				}
			}
		}
		catch (Exception e)
		{
			// When a read fails, the stocks read so far are returned.
			e.printStackTrace();
		}
		return stocks;
	}

	/**
	 * The stocks whose every given attribute equals the stock's; all stocks when attributes is
	 * null or empty.
	 */
	public Vector getMatchStocks(Hashtable attributes)
	{
		Vector matches = new Vector();
		Enumeration stocks = getAllStocks().elements();
		while (stocks.hasMoreElements())
		{
			UPS stock = (UPS) stocks.nextElement();
			if (isMatch(stock, attributes))
			{
				matches.addElement(stock);
			}
		}
		return matches;
	}

	/**
	 * The first matching stock that is loaded in a tray, else the first matching stock; null when
	 * none matches.
	 */
	public UPS autoSelect(Hashtable attributes)
	{
		Vector matches = getMatchStocks(attributes);
		for (int i = 0; i < matches.size(); i++)
		{
			UPS stock = (UPS) matches.elementAt(i);
			Integer loaded = stock.getLoaded();
			// Only a loaded count above zero counts as in a tray; null or 0 does not.
			if (loaded != null && loaded.intValue() > 0)
			{
				return stock;
			}
		}
		return matches.isEmpty() ? null : (UPS) matches.firstElement();
	}

	public boolean isMatch(UPS stock, Hashtable attributes)
	{
		if (attributes == null)
		{
			return true;
		}
		Enumeration keys = attributes.keys();
		while (keys.hasMoreElements())
		{
			Object key = keys.nextElement();
			int index;
			try
			{
				// Keys are taken by their text, so Integer 5 and "5" both select the weight. A key
				// that is not a number is ignored.
				index = Integer.parseInt(key.toString());
			}
			catch (NumberFormatException e)
			{
				continue;
			}
			// An index outside 0 to 10 gives a null stock value, which fails the match unless the
			// wanted value is null.
			if (!same(getAttribute(stock, index), attributes.get(key)))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * The stock's value of the attribute of this index; null when the stock has none.
	 */
	public Object getAttribute(UPS stock, int index)
	{
		switch (index)
		{
			case MEDIA_NAME: return stock.getMediaName();
			case MEDIA_TYPE_NAME: return stock.getMediaType();
			case MODULUS: return stock.getModulus();
			case DRILLED: return stock.getDrilled();
			case COLOR_TYPE_NAME: return stock.getColor();
			case WEIGHT: return stock.getWeightFrom();
			case BACK_SIDE_COATING: return stock.getBackSideCoating();
			case FRONT_SIDE_COATING: return stock.getFrontSideCoating();
			case FINISH: return stock.getFinish();
			case X_DIMENSION: return stock.getX_dimensions();
			case Y_DIMENSION: return stock.getY_dimensions();
			default: return null;
		}
	}

	/**
	 * Equal as text, or as numbers when both read as numbers ("80" and "80.0").
	 */
	private static boolean same(Object stockValue, Object wanted)
	{
		// A null wanted value matches any stock, even one that lacks the attribute.
		if (wanted == null)
		{
			return true;
		}
		if (stockValue == null)
		{
			return false;
		}
		String a = stockValue.toString().trim();
		String b = wanted.toString().trim();
		if (a.equals(b))
		{
			return true;
		}
		try
		{
			// Numbers within 0.001 count as equal, so "80" matches both "80.0" and "80.0004". Text
			// that doesn't parse as a number matches only when equal.
			return Math.abs(Double.parseDouble(a) - Double.parseDouble(b)) < 0.001;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}
}
