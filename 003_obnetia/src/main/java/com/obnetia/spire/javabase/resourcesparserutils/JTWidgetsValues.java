package com.obnetia.spire.javabase.resourcesparserutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.Hashtable;

/**
 *<br>
 * Main usage of this class is to get subgroup values from real JTWidgetsValues
 * group by a subgroup name
 * 
 * <br>
 * <br>
 * Any of {@link #getWidgetsValues(String)} and {@link #getDEXWidgetsValues(String)} extracts data
 * from
 * <code>m_valuesGroup</code> or <code>m_dexValuesGroup</code> as a table.
 * 
 **/
public class JTWidgetsValues {

	protected IDataGroup m_valuesGroup;
	protected Hashtable m_widgetsHash = new Hashtable();

	protected IDataGroup m_dexValuesGroup;
	protected Hashtable m_dexWidgetsHash = new Hashtable();

	public void init(IDataGroup values) {
		init(values, null);
	}

	/**
	 * Clears the caches so tables built from earlier groups are not returned after a reinit.
	 */
	public void init(IDataGroup values, IDataGroup dexValues) {
		m_valuesGroup = values;
		m_widgetsHash.clear();

		m_dexValuesGroup = dexValues;
		m_dexWidgetsHash.clear();

	}

	/**
	 * operate over m_valuesGroup
	 * 
	 * @param keyName
	 * @return a <code>Hashtable</code>
	 **/
	public Hashtable getWidgetsValues(String keyName) {
		return getWidgetsValues(keyName, m_valuesGroup, m_widgetsHash);
	}

	/**
	 * operate over m_dexValuesGroup
	 * 
	 * @param keyName
	 * @return a <code>Hashtable</code>
	 **/
	public Hashtable getDEXWidgetsValues(String keyName) {
		return getWidgetsValues(keyName, m_dexValuesGroup, m_dexWidgetsHash);
	}

	/**
	 * @param keyName
	 * @param widgetsGroup
	 * @param widgetsCollectionHash
	 * @return a <code>Hashtable</code>
	 **/
	protected Hashtable getWidgetsValues(String keyName, IDataGroup widgetsGroup,
			Hashtable widgetsCollectionHash) {
		Hashtable resHashtable = new Hashtable();
		// A cached table is returned as the same mutable instance, so callers that change it
		// change the cache.
		if (widgetsCollectionHash.containsKey(keyName)) {
			resHashtable = (Hashtable) widgetsCollectionHash.get(keyName);
		} else {
			// validate data before translation ...
			if (widgetsGroup != null) {
				IDataGroup values = widgetsGroup.getIDataGroupByName(keyName);
				if (values != null) {
					IDataParam param = values.nextIDataParam();
					while (param != null) {
						String key = param.getName();
						Object value = DataDocUtils.getParameterValue(param);

						// Parameters with a null name or value are skipped because Hashtable
						// rejects null keys and values.
						if ((key != null) && (value != null))
						{
							resHashtable.put(key, value);
						}

						param = values.nextIDataParam();
					}
				}

				// Missing subgroups are cached as empty tables; nothing is cached while the group
				// itself is null.
				widgetsCollectionHash.put(keyName, resHashtable);
			}
		}

		return resHashtable;

	}

}
