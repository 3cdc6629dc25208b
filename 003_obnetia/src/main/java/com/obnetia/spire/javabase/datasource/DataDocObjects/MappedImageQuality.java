package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import java.util.Vector;

/**
 * This class implements access to a MappedImageQuality source group: the image qualities
 * that one media type allows, one ImageQuality parameter each.
 */
public class MappedImageQuality extends ComplexObject
{
	public MappedImageQuality()
	{
		super();
	}

	/**
	 * The image quality values (Strings), in parameter order
	 */
	public Vector getImageQualities()
	{
		Vector values = new Vector();
		if (m_sourceGroup != null)
		{
			m_sourceGroup.rewindParams();
			// Takes every parameter of the group whatever its name, not only ImageQuality ones.
			// Without a group the vector is empty.
			for (IDataParam param = m_sourceGroup.nextIDataParam(); param != null; param = m_sourceGroup.nextIDataParam())
			{
				values.addElement(param.getStringValue());
			}
		}
		return values;
	}
}
