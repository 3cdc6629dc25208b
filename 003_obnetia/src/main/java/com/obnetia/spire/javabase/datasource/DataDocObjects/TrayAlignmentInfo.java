package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.List;

/**
 * The alignment of the image on the paper of one tray: where the image of the front (up) and the
 * back (down) side is moved to (rear and lead, in mm) and how far it is turned (degrees), for the
 * page orientation and print method it was measured with. Read from and written to a
 * TrayAlignmentInfo group (parseData, toIDataGroup).
 */
public class TrayAlignmentInfo
{
	/**
	 * Editing bounds: positions from -10 to 10 mm in 0.1 steps (201 values), rotation from -1 to 1
	 * degree in 0.01 steps (201 values). Nothing in this class clamps to them.
	 */
	public static final float MIN_POSITION_VALUE = -10.0f;
	public static final float MAX_POSITION_VALUE = 10.0f;
	public static final float IMAGE_POSITION_STEP = 0.1f;
	public static final float MIN_ROTATE_VALUE = -1.0f;
	public static final float MAX_ROTATE_VALUE = 1.0f;
	public static final float IMAGE_ROTATE_STEP = 0.01f;

	protected TrayInfo m_currentTray = null;
	protected String m_currentOrientation = null;
	protected String m_currentPrintMethod = null;
	/**
	 * LeadingEdge, PaperSize and Test are only written by toIDataGroup; parseData does not read
	 * them back.
	 */
	protected Integer m_leadingEdge = null;
	protected String m_paperSize = null;
	protected boolean m_testTrayAlignment = false;
	protected ImagePosition m_upPosition = new ImagePosition();
	protected ImagePosition m_downPosition = new ImagePosition();

	/**
	 * The move and turn of the image of one side
	 */
	public static class ImagePosition
	{
		protected float m_rearPosition = 0;
		protected float m_leadPosition = 0;
		protected Float m_rotation = new Float(0);

		public float getRearPosition()
		{
			return m_rearPosition;
		}

		public void setRearPosition(float value)
		{
			m_rearPosition = value;
		}

		public float getLeadPosition()
		{
			return m_leadPosition;
		}

		public void setLeadPosition(float value)
		{
			m_leadPosition = value;
		}

		public Float getRotation()
		{
			return m_rotation;
		}

		public void setRotation(Float value)
		{
			// Null becomes 0, so toIDataGroup can always unbox the rotation.
			m_rotation = (value == null) ? new Float(0) : value;
		}

		void parseData(IDataGroup group)
		{
			// A missing Up or Down group leaves the position as it was; a missing parameter inside
			// one reads as 0.
			if (group == null)
				return;
			m_rearPosition = getFloat(group, "Rear");
			m_leadPosition = getFloat(group, "Lead");
			m_rotation = new Float(getFloat(group, "Rotation"));
		}

		void toIDataGroup(IDataGroup group)
		{
			group.addIDataParam("Rear", m_rearPosition);
			group.addIDataParam("Lead", m_leadPosition);
			group.addIDataParam("Rotation", m_rotation.floatValue());
		}
	}

	public TrayInfo getCurrentTray()
	{
		return m_currentTray;
	}

	public void setCurrentTray(TrayInfo tray)
	{
		m_currentTray = tray;
	}

	public String getCurrentOrientation()
	{
		return m_currentOrientation;
	}

	public void setCurrentOrientation(String orientation)
	{
		m_currentOrientation = orientation;
	}

	public String getCurrentPrintMethod()
	{
		return m_currentPrintMethod;
	}

	public void setCurrentPrintMethod(String printMethod)
	{
		m_currentPrintMethod = printMethod;
	}

	public ImagePosition getUpPosition()
	{
		return m_upPosition;
	}

	public ImagePosition getDownPosition()
	{
		return m_downPosition;
	}

	public void setLeadingEdge(Integer leadingEdge)
	{
		m_leadingEdge = leadingEdge;
	}

	public void setPaperSize(String paperSize)
	{
		m_paperSize = paperSize;
	}

	public void setTestTrayAlignment(boolean test)
	{
		m_testTrayAlignment = test;
	}

	/**
	 * "LEF" or "SEF" as the paper of the current tray is fed, or null without a tray
	 */
	public String getLeadingEdgeName()
	{
		UPS media = getMedia();
		// Null when there is no tray, the tray has no Media group, or the media has no LEF flag;
		// true gives LEF, false SEF.
		if (media == null || media.getLeadingEdgeLEF() == null)
			return null;
		return media.getLeadingEdgeLEF().booleanValue() ? "LEF" : "SEF";
	}

	public Float getPaperHeght()
	{
		UPS media = getMedia();
		return (media == null) ? null : media.getHeight();
	}

	public Float getPaperWidth()
	{
		UPS media = getMedia();
		return (media == null) ? null : media.getWidth();
	}

	protected UPS getMedia()
	{
		return (m_currentTray == null) ? null : m_currentTray.getMedia();
	}

	/**
	 * Reads a TrayAlignmentInfo group; its Tray parameter (a tray's JT value) picks the tray out of
	 * trays (TrayInfo).
	 */
	public void parseData(IDataGroup group, List trays)
	{
		if (group == null)
			return;
		String trayName = getString(group, "Tray");
		// The last tray whose JT value equals Tray wins; with no match, a null list or no Tray
		// parameter, the tray set before is kept.
		for (int i = 0; (trays != null) && (i < trays.size()); i++)
		{
			TrayInfo tray = (TrayInfo) trays.get(i);
			if (tray.getJTValue() != null && tray.getJTValue().equals(trayName))
				m_currentTray = tray;
		}
		// Unlike the tray, Orientation and PrintMethod are overwritten, with null when absent.
		m_currentOrientation = getString(group, "Orientation");
		m_currentPrintMethod = getString(group, "PrintMethod");
		m_upPosition.parseData(group.getIDataGroupByName("Up"));
		m_downPosition.parseData(group.getIDataGroupByName("Down"));
	}

	/**
	 * Writes this alignment into group (a TrayAlignmentInfo group the request holds)
	 */
	public IDataGroup toIDataGroup(IDataGroup group)
	{
		// group must not be null. Null fields are left out; Test, Up and Down are always written,
		// and the same group is returned.
		if (m_currentTray != null && m_currentTray.getJTValue() != null)
			group.addIDataParam("Tray", m_currentTray.getJTValue());
		if (m_currentOrientation != null)
			group.addIDataParam("Orientation", m_currentOrientation);
		if (m_currentPrintMethod != null)
			group.addIDataParam("PrintMethod", m_currentPrintMethod);
		if (m_leadingEdge != null)
			group.addIDataParam("LeadingEdge", m_leadingEdge.intValue());
		if (m_paperSize != null)
			group.addIDataParam("PaperSize", m_paperSize);
		group.addIDataParam("Test", m_testTrayAlignment);
		m_upPosition.toIDataGroup(group.addIDataGroup("Up", ""));
		m_downPosition.toIDataGroup(group.addIDataGroup("Down", ""));
		return group;
	}

	public String toString()
	{
		// An empty string without a tray, otherwise the tray's own text.
		return (m_currentTray == null) ? "" : m_currentTray.toString();
	}

	private static String getString(IDataGroup group, String name)
	{
		IDataParam param = group.getIDataParamByName(name);
		return (param == null) ? null : param.getStringValue();
	}

	private static float getFloat(IDataGroup group, String name)
	{
		IDataParam param = group.getIDataParamByName(name);
		// Missing parameters read as 0, no move and no turn.
		return (param == null) ? 0 : param.getFloatValue();
	}
}
