package com.obnetia.spire.resourcecenter.application;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.guiutils.resourcecenterutils.AbstractResourceCenterBean;
import com.obnetia.spire.javabase.utils.javautils.ReflectWrapper;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JDialog;

/**
 * The <b>ResourceCenterApplicationEngine</b> is class for reading all data
 * about sheets in Resource Center
 */

public class ResourceCenterApplicationEngine {

	private String RESOURCE_BEANS_PATH = "";

	private static ResourceBundle res = null;

	/** names of parameters in configuration file */
	private final static String ShownNameParam = "ShownName";
	private final static String ClassNameParam = "ClassName";

	private String m_BeansShownNames[] = null;

	/** title of parameter contains name of feature in configuration file */
	private final static String DEFEATURE_NAME_PARAM = "DefeatureName";

	/**
	 * constructor
	 * 
	 * @param path
	 *            path to configuration file with all sheets
	 * @param res
	 *            resource bundle where keys for titles are
	 */
	public ResourceCenterApplicationEngine(String path, ResourceBundle res) {
		RESOURCE_BEANS_PATH = path;

		// Writes the static field, so the latest engine's bundle replaces the bundle for every
		// instance.
		this.res = res;

	}

	/**
	 * returns shown names of sheets
	 * 
	 * @return shown names
	 */
	public String[] getShownNames() {
		return m_BeansShownNames;
	}

	/**
	 * read configuration file with instructions of Resource Center sheets and
	 * initialize beans of sheets
	 * 
	 * @param dialog
	 *            dialog of Resource Center
	 * @return beans of sheets
	 */
	public AbstractResourceCenterBean[] initAllBeans(JDialog dialog) {
		AbstractResourceCenterBean m_AbstractResourceCenterBeans[] = null;
		DefeatureDocBean m_defaultDocBean = DefeatureDocBean.getInstance();
		Hashtable m_featuredBeansShownNames = m_defaultDocBean
				.getDefeatureInfo();
		ArrayList beansShownNames = new ArrayList();
		ArrayList beansClasses = new ArrayList();
		IDataDoc currentDocument = null;
		IDataGroup mainGroup = null;
		try {
			currentDocument = DataDocUtils
					.loadFromClassPath(RESOURCE_BEANS_PATH);
			mainGroup = currentDocument.getBody();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mainGroup != null) {
			int nGroupsCount = mainGroup.getIDataGroupsCount();
			if (nGroupsCount <= 0) {
				// With no groups this returns null and leaves the shown names from any earlier
				// call.
				return null;
			}
			// These first arrays are always replaced below once the groups have been read.
			m_AbstractResourceCenterBeans = new AbstractResourceCenterBean[nGroupsCount];
			m_BeansShownNames = new String[nGroupsCount];

			for (int nCurrentGroup = 0; nCurrentGroup < nGroupsCount; nCurrentGroup++) {
				IDataGroup currentGroup = mainGroup.nextIDataGroup();
				if (currentGroup != null) {
					boolean isFeature = true;
					IDataParam currentParam = currentGroup
							.getIDataParamByName(DEFEATURE_NAME_PARAM);
					if (currentParam != null) {
						String defeatureName = currentParam.getStringValue();
						if (defeatureName != null) {
							isFeature = m_featuredBeansShownNames
									.containsKey(defeatureName);
						}
					}
					if (!isFeature)
						continue;

					currentParam = currentGroup
							.getIDataParamByName(ShownNameParam);
					String sBeanShownName = null;
					if (currentParam != null) {
						sBeanShownName = currentParam.getStringValue();
					}

					currentParam = currentGroup
							.getIDataParamByName(ClassNameParam);

					if (currentParam != null) {
						String sClassName = currentParam.getStringValue();
						if (sClassName != null) {
							Class paramClasses[] = { JDialog.class };
							// Sheet classes are built through a constructor that takes a JDialog,
							// receiving the given dialog.
							Object paramValue[] = { dialog };

							Object object = ReflectWrapper.getObjectValue(
									sClassName, paramClasses, paramValue);

							if (object instanceof AbstractResourceCenterBean && sBeanShownName != null) {
								// As in the dialog, names and beans are paired by index, so
								// both are added together.
								beansShownNames.add(res.getString(sBeanShownName));
								beansClasses.add(object);
							}
						}
					}
				}
			}
		}

		int nBeansShownCount = beansShownNames.size();
		m_AbstractResourceCenterBeans = new AbstractResourceCenterBean[nBeansShownCount];
		m_BeansShownNames = new String[nBeansShownCount];

		for (int nIndex = 0; nIndex < nBeansShownCount; nIndex++) {
			m_BeansShownNames[nIndex] = (beansShownNames.get(nIndex)
					.toString());
			m_AbstractResourceCenterBeans[nIndex] = (AbstractResourceCenterBean) beansClasses
					.get(nIndex);
		}
		// Empty array, not null, when the file fails to load.
		return m_AbstractResourceCenterBeans;
	}

}
