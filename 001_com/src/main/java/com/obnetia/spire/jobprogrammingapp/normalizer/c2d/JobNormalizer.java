/*
 * Maps tray choices and image-alignment settings of a job between the form the server holds and
 * the form the GUI edits. In the server-to-GUI direction, while tray 63 is connected, every tray
 * value equal to the "Tray6" widget value becomes the "Tray63" value. This applies to six tray
 * keys and to the paper-set tray of each rule in two rule layers. When TrayAlignmentFlow is on,
 * six image position and shift values are also stashed and zeroed. The GUI-to-server direction
 * turns "Tray63" back into "Tray6" and writes the stashed alignment values back. Both directions
 * share the lazily loaded tray widget values and the alignment stash.
 */
package com.obnetia.spire.jobprogrammingapp.normalizer.c2d;

import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleLayer;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleValue;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.util.Hashtable;

/**
 * An instance carries state from a server-to-GUI call to the next GUI-to-server call, so alignment
 * values come back only when both calls run on the same instance.
 */
public class JobNormalizer implements com.obnetia.spire.jobprogrammingapp.JobNormalizer {

	/**
	 * Tray position widget values, looked up under the names "Tray6" and "Tray63". They are read
	 * from the model on the first normalization in either direction and kept for the life of the
	 * instance.
	 */
	private Hashtable m_trayWidgetsValues = null;
	/**
	 * Holds the alignment values saved while the GUI sees zeros. It is filled by
	 * normalizeTrayAlignmentsToGUI and emptied once normalizeTrayAlignmentsToServer has written
	 * them back.
	 */
	private Hashtable m_trayAlignmentParams = new Hashtable();

	/**
	 * The argument is ignored; nothing in this normalizer uses a tuner.
	 */
	public void setDataTuner(Object dataTuner) {
	}

	/**
	 * Tray mapping and alignment read and write different job keys.
	 */
	public void normalizeJobFromServerToGUIDirection(JobData jobData, JTModel model) {
		normalizeTraysToGUI(jobData, model);
		normalizeTrayAlignmentsToGUI(jobData, model);
	}

	/**
	 * Unlike the GUI direction, tray mapping here does not check whether tray 63 is connected, so
	 * any "Tray63" value is turned back into "Tray6".
	 */
	public void normalizeJobFromGUIToServerDirection(JobData jobData, JTModel model) {
		normalizeTraysToServer(jobData, model);
		normalizeTrayAlignmentsToServer(jobData, model);
	}

	private void normalizeTrayAlignmentsToGUI(JobData jobData, JTModel model) {

		boolean tray_alignment = false;
		Object trayAlignment = jobData.getCurrentValue("TrayAlignmentFlow");
		if (trayAlignment != null) {
			// A missing TrayAlignmentFlow leaves the job untouched; a value that is not a Boolean
			// throws ClassCastException here.
			tray_alignment = ((Boolean)trayAlignment).booleanValue();

			// proveri da li je ukljucen
			if (tray_alignment) {
				// sacuvaj parametre
				m_trayAlignmentParams.put("ImagePosSide1", jobData.getCurrentValue("ImagePosSide1"));
				// Each of the six values must be non-null, because Hashtable.put throws
				// NullPointerException on a null value.
				m_trayAlignmentParams.put("ImagePosSide2", jobData.getCurrentValue("ImagePosSide2"));
				m_trayAlignmentParams.put("ImageShiftX1", jobData.getCurrentValue("ImageShiftX1"));
				m_trayAlignmentParams.put("ImageShiftX2", jobData.getCurrentValue("ImageShiftX2"));
				m_trayAlignmentParams.put("ImageShiftY1", jobData.getCurrentValue("ImageShiftY1"));
				m_trayAlignmentParams.put("ImageShiftY2", jobData.getCurrentValue("ImageShiftY2"));

				// normalizuj vrednosti i pripremi za update
				Hashtable norm_values = new Hashtable();
				// The two positions are reset as Integer 0 and the four shifts as Float 0.0.
				norm_values.put("ImagePosSide1", new Integer(0));
				norm_values.put("ImagePosSide2", new Integer(0));
				norm_values.put("ImageShiftX1", new Float(0.0));
				norm_values.put("ImageShiftX2", new Float(0.0));
				norm_values.put("ImageShiftY1", new Float(0.0));
				norm_values.put("ImageShiftY2", new Float(0.0));

				// upisi nove parametre, tako nula vrednost za parametre
				jobData.updateValues(norm_values);
			}
		}
	}

	/**
	 * If the tray alignment flow is switched on, the method restores the parameters previously saved in normalizeTrayAlignmentsToGUI.
	 * If the tray alignment flow is switched off, the method does not affect the job data.
	 */
	private void normalizeTrayAlignmentsToServer(JobData jobData, JTModel model) {

		// proveri da li je ukljucen parametar za mogucnost poravnanja headsheeta
		boolean tray_alignment = false;
		// The flag is read again from the job, so restoring happens only if the flow is still on
		// when the GUI sends the job back.
		Object trayAlignment = jobData.getCurrentValue("TrayAlignmentFlow");
		if(trayAlignment != null) {
			tray_alignment = ((Boolean)trayAlignment).booleanValue();

			//proveri da li je ukljucen 
			if (tray_alignment) {
				// pripremi vrednosti za update
				Hashtable norm_values = new Hashtable();
				// Keys with nothing stashed are skipped, so if the GUI direction did not stash
				// them, the job keeps its current values for those keys.
				saveParameter(norm_values, "ImagePosSide1", m_trayAlignmentParams.get("ImagePosSide1"));
				saveParameter(norm_values, "ImagePosSide2", m_trayAlignmentParams.get("ImagePosSide2"));
				saveParameter(norm_values, "ImageShiftX1", m_trayAlignmentParams.get("ImageShiftX1"));
				saveParameter(norm_values, "ImageShiftX2", m_trayAlignmentParams.get("ImageShiftX2"));
				saveParameter(norm_values, "ImageShiftY1", m_trayAlignmentParams.get("ImageShiftY1"));
				saveParameter(norm_values, "ImageShiftY2", m_trayAlignmentParams.get("ImageShiftY2"));

				// upisi parametre
				jobData.updateValues(norm_values);
				// Emptying the stash keeps one round's values from being restored in a later
				// round.
				m_trayAlignmentParams.clear();
			}
		}
	}

	/**
	 * A null means nothing was stashed for that key, and Hashtable would reject it as a value
	 * anyway.
	 */
	private void saveParameter(Hashtable container, String key, Object saved_value) {
		if (saved_value != null) {
			container.put(key, saved_value);
		}
	}

	/**
	 * Each of the six tray values read below must be non-null, since equals is called on it. The
	 * job is updated in a single updateValues call holding only the changed keys.
	 */
	private void normalizeTraysToGUI(JobData jobData, JTModel model) {

		if (m_trayWidgetsValues == null) {
			m_trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");
		}

		// Relies on m_trayWidgetsValues having been loaded just above.
		if (this.isTray63Connected(model)) {

			Hashtable norm_values = new Hashtable();
			boolean isTrayChanged = false;

			Object currentTray = jobData.getCurrentValue("TrayH");
			if (currentTray.equals(m_trayWidgetsValues.get("Tray6"))) {
				norm_values.put("TrayH", m_trayWidgetsValues.get("Tray63"));
				isTrayChanged = true;
			}

			currentTray = jobData.getCurrentValue("CoverPageInputTray");
			if (currentTray.equals(m_trayWidgetsValues.get("Tray6"))) {
				norm_values.put("CoverPageInputTray", m_trayWidgetsValues.get("Tray63"));
				isTrayChanged = true;
			}

			currentTray = jobData.getCurrentValue("BCoverTray");
			if (currentTray.equals(m_trayWidgetsValues.get("Tray6"))) {
				norm_values.put("BCoverTray", m_trayWidgetsValues.get("Tray63"));
				isTrayChanged = true;
			}

			currentTray = jobData.getCurrentValue("FCoverTray");
			if (currentTray.equals(m_trayWidgetsValues.get("Tray6"))) {
				norm_values.put("FCoverTray", m_trayWidgetsValues.get("Tray63"));
				isTrayChanged = true;
			}

			currentTray = jobData.getCurrentValue("SlipSheetInputTray");
			if (currentTray.equals(m_trayWidgetsValues.get("Tray6"))) {
				norm_values.put("SlipSheetInputTray", m_trayWidgetsValues.get("Tray63"));
				isTrayChanged = true;
			}

			currentTray = jobData.getCurrentValue("TBlankPageTray");
			if (currentTray.equals(m_trayWidgetsValues.get("Tray6"))) {
				norm_values.put("TBlankPageTray", m_trayWidgetsValues.get("Tray63"));
				isTrayChanged = true;
			}

			Object orgExRuleLayer = jobData.getCurrentValue("LAYER_PAGE_RANGE");
			// Normalization works on a new RuleLayer built from the current one, and only that new
			// layer is put back when a rule changed.
			RuleLayer newExRuleLayer = new RuleLayer((RuleLayer)orgExRuleLayer);
			// Here the old tray is "Tray6" and the new one "Tray63"; the server direction passes
			// them the other way round.
			boolean ruleLayerChanged = getNormalizedRuleLayer(newExRuleLayer, m_trayWidgetsValues.get("Tray6"), m_trayWidgetsValues.get("Tray63"));
			if ( ruleLayerChanged ) {
				norm_values.put("LAYER_PAGE_RANGE", newExRuleLayer);
				isTrayChanged = true;
			}

			Object orgInRuleLayer = jobData.getCurrentValue("LAYER_INSERTS");
			RuleLayer newInRuleLayer = new RuleLayer((RuleLayer)orgInRuleLayer);
			ruleLayerChanged = getNormalizedRuleLayer(newInRuleLayer, m_trayWidgetsValues.get("Tray6"), m_trayWidgetsValues.get("Tray63"));
			if ( ruleLayerChanged ) {
				norm_values.put("LAYER_INSERTS", newInRuleLayer);
				isTrayChanged = true;
			}

			// When no key matched, the job is not written at all.
			if (isTrayChanged) {
				jobData.updateValues(norm_values);
			}
		}
	}

	private void normalizeTraysToServer(JobData jobData, JTModel model) {

		if (m_trayWidgetsValues == null) {
			m_trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");
		}

		Hashtable norm_values = new Hashtable();
		boolean isTrayChanged = false;

		Object currentTray = jobData.getCurrentValue("TrayH");
		if (currentTray.equals(m_trayWidgetsValues.get("Tray63"))) {
			norm_values.put("TrayH", m_trayWidgetsValues.get("Tray6"));
			isTrayChanged = true;
		}

		currentTray = jobData.getCurrentValue("CoverPageInputTray");
		if (currentTray.equals(m_trayWidgetsValues.get("Tray63"))) {
			norm_values.put("CoverPageInputTray", m_trayWidgetsValues.get("Tray6"));
			isTrayChanged = true;
		}

		currentTray = jobData.getCurrentValue("BCoverTray");
		if (currentTray.equals(m_trayWidgetsValues.get("Tray63"))) {
			norm_values.put("BCoverTray", m_trayWidgetsValues.get("Tray6"));
			isTrayChanged = true;
		}

		currentTray = jobData.getCurrentValue("FCoverTray");
		if (currentTray.equals(m_trayWidgetsValues.get("Tray63"))) {
			norm_values.put("FCoverTray", m_trayWidgetsValues.get("Tray6"));
			isTrayChanged = true;
		}

		currentTray = jobData.getCurrentValue("SlipSheetInputTray");
		if (currentTray.equals(m_trayWidgetsValues.get("Tray63"))) {
			norm_values.put("SlipSheetInputTray", m_trayWidgetsValues.get("Tray6"));
			isTrayChanged = true;
		}

		currentTray = jobData.getCurrentValue("TBlankPageTray");
		if (currentTray.equals(m_trayWidgetsValues.get("Tray63"))) {
			norm_values.put("TBlankPageTray", m_trayWidgetsValues.get("Tray6"));
			isTrayChanged = true;
		}

		Object orgExRuleLayer = jobData.getCurrentValue("LAYER_PAGE_RANGE");
		RuleLayer newExRuleLayer = new RuleLayer((RuleLayer)orgExRuleLayer);
		// The arguments are swapped relative to the GUI direction, so rules on "Tray63" move back
		// to "Tray6".
		boolean ruleLayerChanged = getNormalizedRuleLayer(newExRuleLayer, m_trayWidgetsValues.get("Tray63"), m_trayWidgetsValues.get("Tray6"));
		if ( ruleLayerChanged ) {
			norm_values.put("LAYER_PAGE_RANGE", newExRuleLayer);
			isTrayChanged = true;
		}

		Object orgInRuleLayer = jobData.getCurrentValue("LAYER_INSERTS");
		RuleLayer newInRuleLayer = new RuleLayer((RuleLayer)orgInRuleLayer);
		ruleLayerChanged = getNormalizedRuleLayer(newInRuleLayer, m_trayWidgetsValues.get("Tray63"), m_trayWidgetsValues.get("Tray6"));
		if ( ruleLayerChanged ) {
			norm_values.put("LAYER_INSERTS", newInRuleLayer);
			isTrayChanged = true;
		}

		if (isTrayChanged) {
			jobData.updateValues(norm_values);
		}
	}

	/**
	 * Walks the optional "Trays" list in order, and whichever of the Tray6 or Tray63 values
	 * appears first decides the result. For example, [Tray1, Tray63, Tray6] gives true and [Tray6,
	 * Tray63] gives false. A null list, a list with neither value, or any exception in the walk
	 * gives false.
	 */
	private boolean isTray63Connected(JTModel model) {

		boolean isTray63 = false;

		ValueList valueList = model.getOptionalValues("Trays");
		try {
			if (valueList != null) {
				// Rewinding makes the walk start from the first value, whatever an earlier
				// iteration of the same list left behind.
				valueList.rewind();
				for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue()) {

					String jtValue = ((TrayInfo)value).getJTValue();

					if (jtValue.equals(m_trayWidgetsValues.get("Tray6"))) {
						return isTray63;
					} else {
						if (jtValue.equals(m_trayWidgetsValues.get("Tray63"))) {
							isTray63 = true;
							return isTray63;
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return isTray63;
	}

	/**
	 * Edits ruleLayer in place and returns true if any rule had its tray changed. Rules without a
	 * paper set are skipped, and a null layer returns false. In the server direction, oldTray6
	 * carries the "Tray63" value.
	 */
	private boolean getNormalizedRuleLayer(RuleLayer ruleLayer, Object oldTray6, Object newTray6) {

		boolean ruleLayerChanged = false;

		if(ruleLayer != null) {
			ruleLayer.rewind();
			for (RuleProperties ruleProperties = ruleLayer.nextRule(); ruleProperties != null; ruleProperties = ruleLayer.nextRule()) {
				RuleValue ruleValue = ruleProperties.getRuleValue();
				UPS currentPaperSet = ruleValue.getUPS();
				if (currentPaperSet != null) {
					// A new UPS is built from the current one, changed, and set back into the
					// RuleValue.
					UPS paperSet = new UPS(currentPaperSet);
					if (paperSet != null) {
						// promeni tray paper seta
						if ( paperSet.getTray().equals(oldTray6) ) {
							paperSet.setTray((String)newTray6);
							ruleValue.setUPS(paperSet);
							ruleLayerChanged = true;
						}
					}
				}
			}
		}
		return ruleLayerChanged;
	}
}
