/*
 * Holds one color-set row: for each of four color spaces, in slot order RGB, LAB, CMYK, greyscale
 * (0 to 3), an action index, a profile name and a rendering index, plus preserve-K flags for RGB,
 * LAB and CMYK. The indexes point into the ACTION_VALUES, ACTION_VALUES_GUI and REND_VALUES tables
 * from ColorSetsDefinitions, and the name getters look them back up. Preserve flags can only
 * change when the row type is 1 or 2. equals compares all slots value by value and prints the
 * first difference.
 */
package com.obnetia.brisque.javaFE.resources.colorsets;

class ColorSetElement implements ColorSetsDefinitions
{
	private int m_type = 0;	
	/**
	 * Every slot starts at index 0, so unset or unmatched entries resolve to the first table name.
	 */
	private int[] m_ActionIndexes = {0,0,0,0}; //RGB, LAB, CMYK, GREYSCALE
	private String[] m_ProfileNames = {"","","",""}; //RGB, LAB, CMYK, GREYSCALE
	private int[] m_RenderIndexes = {0,0,0,0}; //RGB, LAB, CMYK, GREYSCALE
	private boolean m_CMYK_PresKIndex = false;
	private boolean m_RGB_PresKIndex = false;
	private boolean m_Lab_PresKIndex = false;
		
	
	public ColorSetElement (int type)
	{		 
		m_type = type;		
	}
	
	/**
	 * Each action is matched case-insensitively against both the internal and the GUI action
	 * table; a name found in neither leaves that slot at 0. Input arrays longer than four entries
	 * overrun the four-slot fields and throw.
	 */
	public ColorSetElement(int type, String[] actions, String[] profiles, String[]  rend, boolean[] presK )
	{
		m_type = type;
		for(int i = 0; i < actions.length; ++i)
		{
			for(int j=0; j< ACTION_VALUES.length; ++j)
			{
				if(ACTION_VALUES[j].equalsIgnoreCase(actions[i]) || ACTION_VALUES_GUI[j].equalsIgnoreCase(actions[i]))
				{
					m_ActionIndexes[i] = j;
					break;
				}
			}
		}

		for(int i = 0; i < profiles.length; ++i)
		{
			m_ProfileNames[i] = profiles[i];
		}
		
		for(int i = 0; i < rend.length; ++i)
		{
			for(int j=0; j < REND_VALUES.length; ++j)
			{
				if(REND_VALUES[j].equalsIgnoreCase(rend[i]))
				{
					m_RenderIndexes[i] = j;
					break;
				}
			}
		}
		// presK is ordered RGB, LAB, CMYK
		if(isPresEditable())
		{
			// Only rows of type 1 or 2 read presK, and then it needs at least three entries.
			m_CMYK_PresKIndex = presK[2];
			m_RGB_PresKIndex = presK[0];
			m_Lab_PresKIndex = presK[1];
		}
	}
	
	/**
	 * Any array whose length is not exactly four is ignored, keeping the defaults for that field.
	 * The int values are stored as given and later used directly as table indexes.
	 */
	public ColorSetElement(int type, int[] action,  String[] profile, int[] rend )
	{
		m_type=type;

		if(action.length==4)
		setActions(action[0],action[1],action[2],action[3]);

		if(profile.length ==4)
		setProfiles(profile[0], profile[1], profile[2], profile[3]);

		if(rend.length==4)
		setRend(rend[0], rend[1], rend[2], rend[3]);
	}


	public void setActions( int rgb, int lab, int cmyk, int grey)
	{
		m_ActionIndexes[0] = rgb;
		m_ActionIndexes[1] = lab;
		m_ActionIndexes[2] = cmyk;
		m_ActionIndexes[3] = grey;
	}
	
	
	public void setProfiles( String rgb,  String lab,  String cmyk,  String grey)
	{
		m_ProfileNames[0] = rgb;
		m_ProfileNames[1] = lab;
		m_ProfileNames[2] = cmyk;
		m_ProfileNames[3] = grey;
	}
	
	public void setRend(int rgb, int lab, int cmyk, int grey)
	{
		m_RenderIndexes[0] = rgb;
		m_RenderIndexes[1] = lab;
		m_RenderIndexes[2] = cmyk;
		m_RenderIndexes[3] = grey;
	}
	
	public boolean isPresEditable()
	{
	
		if(m_type == 1 || m_type == 2)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * The argument order is cmyk, rgb, lab, unlike the slot order. For any other type nothing
	 * changes and false is returned.
	 */
	public boolean setPres ( boolean cmyk, boolean rgb, boolean lab)
	{
		boolean status = false;
		if(isPresEditable())
		{
			m_CMYK_PresKIndex = cmyk;
			m_Lab_PresKIndex = lab;
			m_RGB_PresKIndex = rgb; 
			status = true;
		}
		return status;
		
	}
	
	/**
	 * Slots outside 0 to 3 give -1 instead of throwing.
	 */
	public int getAction( int index)
	{
		if(index <m_ActionIndexes.length && index >= 0 )
		{
			return m_ActionIndexes[index];
		}
		else
		{
			return -1;
		}
	}

	public String getActionName( int index)
	{
		if(index <m_ActionIndexes.length && index >= 0 )
		{
			// Returns the GUI label, while getActionNames returns the internal ACTION_VALUES name.
			return ACTION_VALUES_GUI[m_ActionIndexes[index]];
		}
		else
		{
			return "";
		}
	}

	
	public String getProfileName( int index)
	{
		if(index <m_ProfileNames.length && index >= 0 )
		{
			return m_ProfileNames[index];
		}
		else
		{
			return "";
		}
	}
	
	public int getRend( int index)
	{
		if(index <m_RenderIndexes.length && index >= 0 )
		{
			return m_RenderIndexes[index];
		}
		else
		{
			return -1;
		}
	}

	public String getRendName( int index)
	{
		if(index <m_RenderIndexes.length && index >= 0 )
		{
			return REND_VALUES[m_RenderIndexes[index]];
		}
		else
		{
			return "";
		}
	}
	
	
	/**
	 * Greyscale (slot 3) has no preserve flag, so it gives null. Every index other than 0, 2 and
	 * 3, including negative ones, falls through to the LAB flag; for example, getPresValue(7)
	 * returns the LAB value.
	 */
	public Boolean getPresValue ( int index)
	{
		if(index == 3)
		{
			return null;
		
		}
		else if (index == 2)
		{
			return new Boolean(m_CMYK_PresKIndex);
		}
		else if (index == 0)
		{
			return new Boolean(m_RGB_PresKIndex);		
		}
		else
		{
			return new Boolean(m_Lab_PresKIndex);
		}
		
	}

	public boolean isCMYK_Pres ()
	{
		return m_CMYK_PresKIndex;
	}
	
	public boolean isRGB_Pres ()
	{
		return m_RGB_PresKIndex;
	}
	
	public boolean isLab_Pres ()
	{
		return m_Lab_PresKIndex;
	}
	
	
	
	public String getTypeName()
	{
		// m_type is used directly as the ROWS_NAMES index.
		return ROWS_NAMES[m_type];
	}

	public String[] getActionNames()
	{
		String[] names = new String[m_ActionIndexes.length];
		for(int i = 0; i < m_ActionIndexes.length;++i)
		{
			names[i] = ACTION_VALUES[m_ActionIndexes[i]];
		}
		return names;
	}
	
	public String[] getProfileNames()
	{
		// Returns the field itself, so changes made by the caller alter this element.
		return m_ProfileNames;
	}

	public String[] getRenderingNames()
	{
		String[] names = new String[m_RenderIndexes.length];
		for(int i = 0; i < m_RenderIndexes.length;++i)
		{
			names[i] = REND_VALUES[m_RenderIndexes[i]];
		}
		return names;
	}
	
	public boolean[] getPreserveValues()
	{
		// Slot 3 is always false, which keeps this array the same length as the other per-slot
		// arrays.
		boolean[] values = new boolean[m_RenderIndexes.length];
		values[0] = m_RGB_PresKIndex;
		values[1] = m_Lab_PresKIndex;	
		values[2] = m_CMYK_PresKIndex;
		values[3] = false;
                return values;
	}

	/**
	 * Checks actions, then profiles, then renderings, then preserve flags, stopping at the first
	 * mismatch. m_type is not compared, so rows of different types with equal values are equal.
	 */
	public boolean equals( Object obj)
	{
		ColorSetElement csElement = (ColorSetElement)obj;
		int count = m_ActionIndexes.length;
		for(int i = 0; i < count; ++i)
		{
			if(getAction(i) != csElement.getAction(i))
			{
				System.out.println(getAction(i) + " != " + csElement.getAction(i));
				return false;
			}

		}
		for(int i = 0; i < count; ++i)
		{
			if(!(getProfileName(i).equals(csElement.getProfileName(i))))
			{
				System.out.println(getProfileName(i) + " != " + csElement.getProfileName(i));
				return false;
			}

		}
		for(int i = 0; i < count; ++i)
		{
			if(getRend(i) != csElement.getRend(i))
			{
				System.out.println(getRend(i) + " != " + csElement.getRend(i));
				return false;
			}

		}
		boolean[] my = this.getPreserveValues();
		boolean[] his = csElement.getPreserveValues();

		for(int i = 0; i < count; ++i)
		{
			// Slot 3 is false on both sides, so only the three real flags can differ.
			if(my[i] != his[i])
			{
				System.out.println(my[i] + " != " + his[i]);
				return false;
			}
		}
		
		return true;
		
	}
	
}
