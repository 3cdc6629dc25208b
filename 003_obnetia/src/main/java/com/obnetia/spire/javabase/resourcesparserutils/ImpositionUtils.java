package com.obnetia.spire.javabase.resourcesparserutils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * <br>
 * Keeps the imposition templates taken from the optional values, looked up
 * either by template file name or by template parameters.
 **/
public class ImpositionUtils
{

	// last class instance
	private static ImpositionUtils m_thisImpositionUtils = null;

	/**
	 * map: key = generated template param key, value = ImpTemplateInfo
	 */
	private Map m_templatesParamMap = null;

	/**
	 * map: key = Template File Name, value = ImpTemplateInfo
	 */
	private Map m_templatesNameMap = null;

	/**
	 * Private so instances come only from getInstance; construction registers a listener and loads
	 * the current templates.
	 */
	private ImpositionUtils()
	{
		init();
	}

	/**
	 * @return a <code>ImpositionUtils</code>
	 **/
	public static ImpositionUtils getInstance()
	{
		// Lazy creation without synchronization; concurrent first calls may each build an instance
		// and register a listener.
		if (m_thisImpositionUtils == null)
		{
			m_thisImpositionUtils = new ImpositionUtils();
		}

		return m_thisImpositionUtils;
	}

	protected void init()
	{
		ResourcesParser resourcesParser = ResourcesParser.getInstance();
		if (resourcesParser != null)
		{
			resourcesParser.addOptionalValuesChangedListener(new OptionalValuesChangedListener()
			{
				public void optionalValuesChanged(OptionalValuesChangedEvent e)
				{
					// Rebuilds both maps whenever the imposition template list changes; other
					// optional value changes are ignored.
					processOpValuesChanged(e);
				}
			});

			ValueList list = resourcesParser
					.getOptionalValues(IOptionalValuesNames.OP_IMP_TEMPLATES);
			if (list != null)
			{
				initValues(list);
			}
		}
	}

	/**
	 * @param e
	 **/
	protected void processOpValuesChanged(OptionalValuesChangedEvent e)
	{
		try
		{
			Hashtable table = e.getChangedData();

			ValueList list = (ValueList) table
					.get(IOptionalValuesNames.OP_IMP_TEMPLATES);
			if (list != null)
			{
				initValues(list);
			}
		}
		catch (Exception ex)
		{
			// ignored
		}
	}

	/**
	 * fills the template maps from the given values
	 * 
	 * @param list
	 **/
	protected void initValues(ValueList list)
	{
		int count = list.getComplexObjCount();

		// An empty list leaves the previous maps in place rather than clearing them.
		if (count > 0)
		{
			m_templatesParamMap = new HashMap(count);
			m_templatesNameMap = new HashMap(count);
			list.rewind();

			try
			{
				// Any failure mid-list, such as an element of another type or a null Boolean
				// field, stops filling and leaves the maps partly built.
				ImpTemplateInfo info = (ImpTemplateInfo) list.nextValue();
				while (info != null)
				{
					m_templatesParamMap.put(getTemplateParamKey(info), info);
					// Templates with the same file name or the same parameter key overwrite each
					// other; the last one read wins.
					m_templatesNameMap.put(info.getTemplateFileName(), info);

					info = (ImpTemplateInfo) list.nextValue();
				}
			}
			catch (Exception e)
			{

			}
		}
	}

	/**
	 * @param info
	 * @return a <code>String</code>
	 **/
	protected String getTemplateParamKey(ImpTemplateInfo info)
	{
		// A template with no binding is keyed as binding 1, matching the default used for lookups.
		int binding = 1;
		Integer bindingValue = info.getBinding();

		if (bindingValue != null)
		{
			binding = bindingValue.intValue();
		}

		return getTemplateParamKey(info.getIsCustomTemplate().booleanValue(), info
				.getCanStepRepeat().booleanValue(), info.getCanZSort().booleanValue(), info
				.getIsNorthSouth().booleanValue(), info.getLayout(), info.getColNum().intValue(), info
				.getRowNum().intValue(), binding);
	}

	/**
	 * @param isCustomTemplate
	 * @param canStepRepeat
	 * @param canZSort
	 * @param isNorthSouth
	 * @param layout
	 * @param colNum
	 * @param rowNum
	 * @param binding
	 * @return a <code>String</code>
	 **/
	protected String getTemplateParamKey(boolean isCustomTemplate, boolean canStepRepeat,
			boolean canZSort, boolean isNorthSouth, int layout, int colNum, int rowNum, int binding)
	{
		// Fields are concatenated with no separator, e.g. false,true,true,false,0,3,4,1 gives
		// "falsetruetruefalse0341"; different column and row pairs such as 3,41 and 34,1 yield the
		// same key.
		String res = "";
		res = res + isCustomTemplate;
		res = res + canStepRepeat;
		res = res + canZSort;
		res = res + isNorthSouth;
		res = res + layout;
		res = res + colNum;
		res = res + rowNum;
		res = res + binding;

		return res;
	}

	/**
	 * @param canStepRepeat
	 * @param canZSort
	 * @return a <code>Collection</code>
	 **/
	public Collection getCustomTemplates(boolean canStepRepeat, boolean canZSort)
	{
		ArrayList list = null;

		if (m_templatesNameMap != null)
		{
			list = new ArrayList();
			Collection templatesColl = m_templatesNameMap.values();

			Iterator iterator = templatesColl.iterator();
			while (iterator.hasNext())
			{
				ImpTemplateInfo info = (ImpTemplateInfo) iterator.next();
				// if custom and canStepRepeat
				// [if ((canStepAndRepeat and canSortZ) or (canStep and !canSorZ))
				// then add]
				if (info.getIsCustomTemplate())
				{
					// With step and repeat, templates that cannot Z sort are excluded only when Z
					// sort is requested; without step and repeat all matching templates are kept.
					if (canStepRepeat == info.getCanStepRepeat().booleanValue())
					{
						if (!canStepRepeat || (canStepRepeat && canZSort && info.getCanZSort())
								|| (canStepRepeat && !canZSort))
						{
							list.add(info);
						}
					}
				}
			}
		}

		// Null when no templates have been loaded, otherwise a possibly empty list.
		return list;
	}

	/**
	 * @param canStepRepeat
	 * @param canZSort
	 * @param impositionMethod
	 * @return a <code>Collection</code>
	 **/
	public Collection getCustomTemplates(boolean canStepRepeat, boolean canZSort,
			Integer impositionMethod)
	{
		Collection collection = null;
		// canStepRepeat is false (strip imposition) only for this type
		if (canStepRepeat)
		{
			collection = getCustomTemplates(canStepRepeat, canZSort);
		}
		else
		{
			// Without step and repeat, the imposition method alone selects templates and canZSort
			// is ignored.
			collection = getCustomTemplates(impositionMethod);
		}

		return collection;
	}

	/**
	 * @param impositionMethod
	 * @return a <code>Collection</code>
	 **/
	public Collection getCustomTemplates(Integer impositionMethod)
	{
		ArrayList list = null;

		if (m_templatesNameMap != null)
		{
			list = new ArrayList();
			Collection templatesColl = m_templatesNameMap.values();

			Iterator iterator = templatesColl.iterator();
			while (iterator.hasNext())
			{
				ImpTemplateInfo info = (ImpTemplateInfo) iterator.next();
				// impositionMethod must be non-null, and each custom template must have an
				// imposition method, or this throws.
				if (info.getIsCustomTemplate()
						&& info.getImpositionMethod().intValue() == impositionMethod.intValue())
				{
					list.add(info);
				}
			}
		}

		return list;
	}

	/**
	 * @param templateFileName
	 * @return a <code>ImpTemplateInfo</code>
	 **/
	public ImpTemplateInfo getTemplateInfoByFileName(String templateFileName)
	{
		ImpTemplateInfo info = null;

		if (m_templatesNameMap != null)
		{
			info = (ImpTemplateInfo) m_templatesNameMap.get(templateFileName);
		}

		return info;
	}

	/**
	 * @param isCustomTemplate
	 * @param canStepRepeat
	 * @param canZSort
	 * @param isNorthSouth
	 * @param layout
	 * @param colNum
	 * @param rowNum
	 * @return a <code>ImpTemplateInfo</code>
	 **/
	public ImpTemplateInfo getTemplateInfo(boolean isCustomTemplate, boolean canStepRepeat,
			boolean canZSort, boolean isNorthSouth, int layout, int colNum, int rowNum)
	{
		ImpTemplateInfo info = null;

		// Exact lookup always uses binding 1; other bindings are tried only in the strip fallback
		// below.
		int binding = 1;

		if (m_templatesParamMap != null)
		{
			info = (ImpTemplateInfo) m_templatesParamMap.get(getTemplateParamKey(isCustomTemplate,
					canStepRepeat, canZSort, isNorthSouth, layout, colNum, rowNum, binding));
		}

		// specific algo (CanSortZ) for non-stripImposition
		if (info == null && m_templatesParamMap != null)
		{
			// When Z sort is not requested, a template that supports Z sort is accepted as a
			// substitute.
			if (canStepRepeat && !canZSort)
			{
				info = (ImpTemplateInfo) m_templatesParamMap.get(getTemplateParamKey(
						isCustomTemplate, canStepRepeat, true, isNorthSouth, layout, colNum, rowNum,
						binding));
			}
		}

		// specific algo (IsRepeat, Binding) for stripImposition
		if (info == null && m_templatesParamMap != null)
		{
			if (!canStepRepeat)
			{
				// Bindings 2 to 4 are tried in order and the first found is returned.
				int maxBinding = 4;

				binding = 2;
				// iterate over possible binding values [2,3,4]
				while (binding <= maxBinding)
				{
					info = (ImpTemplateInfo) m_templatesParamMap.get(getTemplateParamKey(
							isCustomTemplate, canStepRepeat, canZSort, isNorthSouth, layout, colNum,
							rowNum, binding));

					if (info != null)
					{
						break;
					}
					else
					{
						binding++;
					}
				}
			}
		}

		return info;
	}
	
	public static void main(String[] args)
	{

		ResourceDocBean beanResource = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");

		if (beanResource != null)
		{
			beanResource.updateFromFile("Test\\ImpTemplatesResources.xml");
		}

		ImpositionUtils utils = getInstance();

		utils.getCustomTemplates(true, true);
		utils.getCustomTemplates(false, false);

		utils.getTemplateInfoByFileName("Custom 1X1 DUP");
		utils.getTemplateInfoByFileName("3X4_DUP");

		utils.getTemplateInfo(false, true, true, false, 0, 3, 4);
		utils.getTemplateInfo(false, false, false, false, 2, 1, 2);

		int i = 0;

	}

}
