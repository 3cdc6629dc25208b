/*
 * Extends the general imposition layout panel with a manual duplex check box and a front/back side
 * combo box, placed above the binding and orientation controls. init fills the combo from the
 * model's "ManualDuplex" widget values before running the base init. setView and updateView set
 * the simplex flag from the print method and then set the manual duplex widgets, with m_loaded
 * false so the listeners stay quiet during these programmatic changes. A user change to either
 * widget sends a "ManualDuplex" value through fireFeaturePropertyChanged. guiDependencies enables
 * the check box only for duplex jobs that have a template selected.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class ImpositionLayoutSettings extends com.obnetia.spire.jobprogrammingapp.feature.ImpositionLayoutSettings
{
	
	/**
	 * These indices follow the order init adds the items: front side first at 0, back side second
	 * at 1.
	 */
	protected static final int BACK_SIDE_INDEX=1;
	protected static final int FRONT_SIDE_INDEX=0;

	protected SCheckBox manualDuplexCheckBox;
	protected SComboBox manualDuplexComboBox;

	/**
	 * Read from the model on the first init and reused afterwards; the code looks up the keys
	 * ManualDuplexFrontSide, ManualDuplexBackSide and ManualDuplexNo in it.
	 */
	protected Hashtable m_mapManualDuplexWidgetsValues = null;

	/**
	 * Starts true, so guiDependencies keeps the manual duplex controls disabled until a duplex
	 * print method has been seen.
	 */
	protected boolean simplex=true;
	
	protected boolean m_impositionActive=true;
	
	/**
	 * Set by setView and read by fireNoManualDuplex to compare against the stored ManualDuplex
	 * value.
	 */
	protected JobData currentData=null;
	
	public void init(JTModel model)
	{
		// While m_loaded is false, the item listeners ignore the events raised by clearing and
		// refilling the combo.
		m_loaded=false;
		if(m_mapManualDuplexWidgetsValues==null)
		{
			m_mapManualDuplexWidgetsValues = model.getWidgetsValues("ManualDuplex");
		}
		// The combo is cleared on every call, so a repeated init does not add the two sides twice;
		// if the model has no map, the combo stays empty.
		manualDuplexComboBox.removeAllItems();
		if(m_mapManualDuplexWidgetsValues!=null){
			manualDuplexComboBox.addItem(new WidgetInfo(getDisplayString("Front_Side_"),m_mapManualDuplexWidgetsValues.get("ManualDuplexFrontSide")));
			manualDuplexComboBox.addItem(new WidgetInfo(getDisplayString("Back_Side_"), m_mapManualDuplexWidgetsValues.get("ManualDuplexBackSide")));
		}
		super.init(model);
		m_loaded=true;
	}
	
	
	protected void initGui()
	{
		super.initGui();
		
		manualDuplexCheckBox.setText(getDisplayString("Manual_"));
		
		// Rows are 26 pixels apart: manual duplex at y 124, binding at 150, north/south at 176 and
		// rotate at 202.
		int y = 124;

		
		manualDuplexCheckBox.setBounds(new Rectangle(22, y, 100, 20));
		manualDuplexComboBox.setBounds(new Rectangle(106, y, 160, 20));
		
		y += 26;
		
		bindingLabel.setBounds(new Rectangle(0, y, 100, 20));
		bindingComboBox.setBounds(new Rectangle(106, y, 160, 20));
		
		y += 26;

		northSouthCheckBox.setBounds(new Rectangle(0, y, this.getWidth(), 20));

		y += 26;
		rotate90degCheckBox.setBounds(new Rectangle(0, y, this.getWidth(), 20));
	}

	protected void jbInit() throws Exception
	{
		super.jbInit();

		// move components
		
		this.remove(bindingLabel);
		// The base controls are removed and added back after the two new widgets, so they follow
		// the manual duplex controls in the container's child order.
		this.remove(bindingComboBox);
		this.remove(northSouthCheckBox);
		this.remove(rotate90degCheckBox);

		manualDuplexCheckBox = new SCheckBox();
		manualDuplexComboBox = new SComboBox();

		this.add(manualDuplexCheckBox);
		this.add(manualDuplexComboBox);
		this.add(bindingLabel);
		this.add(bindingComboBox);
		this.add(northSouthCheckBox);
		this.add(rotate90degCheckBox);

		// Both handlers ignore events while m_loaded is false.
		manualDuplexCheckBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				manualDuplexCheckBoxChanged(e);
			}
		});
		manualDuplexComboBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				manualDuplexComboBoxItemSelected(e);
			}
		});
	}

	public String setView(JobData data)
	{
		String res = "";
		currentData = data;
		m_loaded = false;
		if (data != null)
		{
			// The simplex flag is recomputed only here and in updateView.
			simplex=isSimplex(data);
			if(!simplex){
					Object manualDuplexValue=data.getCurrentValue("ManualDuplex");
					// The value 0 clears the check box. setManualDuplexSide then selects the check
					// box and the combo item only when the value matches the front or back entry.
					if( ((Integer)manualDuplexValue).intValue()==0)//none
						manualDuplexCheckBox.setSelected(false);
					setManualDuplexSide(manualDuplexValue);
				
			}
		}
		// m_loaded is set back to true before the base setView runs, so events raised during the
		// base setView reach the handlers.
		m_loaded = true;
		res = super.setView(data);
		
		return res;
	}
	
	private boolean isSimplex(JobData data) {
		Object printMethodValue=data.getCurrentValue("ImpositionPrintMethod");
		// If the job has no print method value, the previous simplex flag is kept.
		boolean simp=simplex;
		if(printMethodValue!=null ){
			// The job counts as simplex only when its print method equals the base class's
			// Duplex_None widget value.
			simp=printMethodValue.equals(m_duplexWidgetsValues.get("Duplex_None"));
		}
		else{
			System.err.println("ImpositionLayoutSettings:: setView: Could not get print method corrent value");
		}
		return simp;
	}

	/**
	 * A value that matches neither side leaves both widgets as they were.
	 */
	private void setManualDuplexSide(Object manualDuplexValue) {
		if (manualDuplexValue.equals(m_mapManualDuplexWidgetsValues.get("ManualDuplexFrontSide")))
		{
			manualDuplexCheckBox.setSelected(true);
			manualDuplexComboBox.setSelectedIndex(FRONT_SIDE_INDEX);
		}
		else
			if (manualDuplexValue.equals(m_mapManualDuplexWidgetsValues.get("ManualDuplexBackSide")))
			{
				manualDuplexCheckBox.setSelected(true);
				manualDuplexComboBox.setSelectedIndex(BACK_SIDE_INDEX);
			}
	}

	public String updateView(Hashtable currentValues)
	{
		String res = "";
		// Only keys present in currentValues are applied, so a change that carries just
		// ManualDuplex keeps the current simplex flag.
		m_loaded=false;
		if(currentValues!=null)
		{
			if(currentValues.containsKey("ImpositionPrintMethod"))
			{
				Object printMethodValue = currentValues.get("ImpositionPrintMethod");
				if (printMethodValue != null)
				{
					simplex = printMethodValue.equals(m_duplexWidgetsValues.get("Duplex_None"));
				}
				else
				{
						System.err.println("ImpositionLayoutSettings:: updateView: Could not get print method corrent value");
				}
			}
			if(currentValues.containsKey("ManualDuplex"))
			{
				Object manualDuplexValue=currentValues.get("ManualDuplex");
				setManualDuplexSide(manualDuplexValue);
			}
		}
		m_loaded=true;
		// This runs after m_loaded is true. For a simplex job it sends the "no manual duplex"
		// value, and only when the stored value of currentData differs from it.
		if (simplex)
    {
			fireNoManualDuplex();
    }
		res = super.updateView(currentValues);
		return res;
	}

	public Vector getFeatureKeyNames()
	{
		Vector resVector = super.getFeatureKeyNames();
		resVector.add("ManualDuplex");
		return resVector;
	}

	protected void setGuiTestablityNames()
	{
		super.setGuiTestablityNames();

		manualDuplexComboBox.setName(JobProgrammingIDsDefs.manualDuplexComboBox.getID());
		manualDuplexCheckBox.setName(JobProgrammingIDsDefs.manualDuplexCheckBox.getID());
	}

	protected void guiDependencies()
	{
		super.guiDependencies();
		// An index of -1 means no template is selected.
		int i=templateSComboBox.getSelectedIndex();
		
		if(!simplex && i!=-1) //Don't enable manual duplex if it is Simplex job or no template was selected.
			manualDuplexCheckBox.setEnabled(true);
		else{
			manualDuplexCheckBox.setEnabled(false);
			manualDuplexCheckBox.setSelected(false);
			manualDuplexComboBox.setEnabled(false);
			}
		
		// The combo is enabled only while the check box is selected; for a simplex job the check
		// box was cleared just above.
		manualDuplexComboBox.setEnabled(manualDuplexCheckBox.isSelected());
	}

	protected void manualDuplexCheckBoxChanged(ItemEvent e)
	{
		if (m_loaded)
		{
			// Unchecking sends the "no manual duplex" value; checking sends the value of the side
			// currently shown in the combo.
			boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
			manualDuplexComboBox.setEnabled(selected);
			if (!selected)
			  {
					fireNoManualDuplex();
			  }
			else
			  {
				  WidgetInfo item = (WidgetInfo) manualDuplexComboBox.getSelectedItem();
					fireManualDuplexSide(item.getValue());
			  }
		}
	}
	
	private void  fireNoManualDuplex()
	{
		System.out.println("fireNoManualDuplex");
		Hashtable valuesChanged = new Hashtable();
		if(m_mapManualDuplexWidgetsValues!=null){
			Object noManualDuplexValue=m_mapManualDuplexWidgetsValues.get("ManualDuplexNo");
			if(noManualDuplexValue!=null){
				Object manualDuplex=currentData.getCurrentValue("ManualDuplex");
				// Because of this comparison, repeated calls for a job that already has the "no
				// manual duplex" value send no change event.
				if(!manualDuplex.equals(noManualDuplexValue)){
					valuesChanged.put("ManualDuplex", noManualDuplexValue);
					fireFeaturePropertyChanged(valuesChanged);
				}
		  }
			else{
				System.err.println("No Manual Duplex value is Null");
			}
		}
		else
		  {
		    System.err.println("m_mapManualDuplexWidgetsValues == Null");
		  }
	}

	protected void manualDuplexComboBoxItemSelected(ItemEvent e)
	{
		if (m_loaded)
		{
			// Only the SELECTED event is acted on, so picking a new side sends one change and the
			// DESELECTED event for the old item is ignored.
			if (e.getStateChange() == ItemEvent.SELECTED)
			{
				WidgetInfo item = (WidgetInfo) e.getItem();
				fireManualDuplexSide(item.getValue());
			}
		}
	}
	
	private void fireManualDuplexSide(Object itemValue)
	{
		System.out.println("fireManualDuplex");
		Hashtable valuesChanged = new Hashtable();
		valuesChanged.put("ManualDuplex", itemValue);
		fireFeaturePropertyChanged(valuesChanged);
	}
}
