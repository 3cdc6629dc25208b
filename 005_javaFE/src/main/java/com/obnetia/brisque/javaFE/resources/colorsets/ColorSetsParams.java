/*
 * Loads a color set's settings from its job ticket into this object, or writes them back,
 * depending on isLoad. The caller sets isLoad and then runs execute(). execute() parses the
 * ticket, selects the first ColorSpaceConversionParams step, and calls load or save. For each
 * element i and color space j, the ticket holds an operation, a source profile, a rendering intent
 * and a PreserveBlack flag, kept in the four [i][j] grids. The output profile name sits under the
 * params step.
 */
package com.obnetia.brisque.javaFE.resources.colorsets;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class ColorSetsParams implements ExecutionInterface, ColorSetsDefinitions {

	private String m_colorSetName;
	private StringBuffer errString = new StringBuffer();
	/**
	 * Defaults to load, so a new instance reads unless setIsLoad(false) is called.
	 */
	private boolean isLoad =true;

	/**
	 * A reference to the logging object
	 */
	static final BLog serverLog = new BLog(ColorSetsParams.class.getName());	

//	Fields for display
	private String m_outputProfile = "";
	/**
	 * Entries start as null (false in m_preserveK) until load fills them.
	 */
	private String [][]m_operations = new String[ELEMENTS_ARRAY.length][ROWS_NAMES.length];
	private String [][]m_profiles = new String[ELEMENTS_ARRAY.length][ROWS_NAMES.length];
	private String [][]m_rendering = new String[ELEMENTS_ARRAY.length][ROWS_NAMES.length];
	private boolean [][]m_preserveK = new boolean[ELEMENTS_ARRAY.length][ROWS_NAMES.length];

	
	public ColorSetsParams(String colorSetName)
	{
		m_colorSetName = colorSetName;	
	}
	
	public void execute() throws Exception {
		
		BJobTicket bJobTicket = new BJobTicket();
		String fullName = createColorSeName();
		
		// If parsing fails, the error is logged and the method returns without throwing, so the
		// fields keep their current values.
		if (bJobTicket.parse(fullName) == false) {
			/* LOG ERROR */
			errString.append("Failed to open ColorSet jt - ");
			errString.append(fullName);
			serverLog.error(errString.toString());
			
			bJobTicket.closeJT();
			return;
		}
		serverLog.debug("Opened Parser on "+fullName);

		// load and save rely on this position: their first setToChild looks for the output profile
		// under this step.
		bJobTicket.setToStep(OPERATION_NAME_CONVERSION_PARAMS, 0);
		
		serverLog.debug("Font Params Load? "+isLoad);
		if (isLoad)
		{
			load(bJobTicket);	
		}
		else 
		{
			save(bJobTicket);	
			// The changed ticket is written back to the same path it was parsed from.
			bJobTicket.save(fullName);
		}
		
		bJobTicket.closeJT();	
		serverLog.debug(this.toString());   
	}
	
	/**
	 * Loads values of the operations
	 * @param bJobTicket
	 * @throws Exception
	 */
	public void load(BJobTicket bJobTicket) throws Exception
	{
		try {
			JTAttrHandler handler = bJobTicket.getAttrHandler();

			// Read output profile name
			bJobTicket.setToChild("PrmSet", CHILD_STEP_NAME_CONVERSION_PARAMS, false);
			m_outputProfile = handler.getText(OUTPUT_PROFILE_NAME, false);

			for (int i=0; i<ELEMENTS_ARRAY.length; i++)
			{
				// Element i is read from the i-th ColorSpaceConversionOp step, so the steps must
				// appear in ELEMENTS_ARRAY order.
				bJobTicket.setToStep(OPERATION_NAME_CONVERSION_OP, i);

				for (int j=0; j<ROWS_NAMES.length; j++)
				{
					System.out.print(ROWS_NAMES[j]+" ");
					// Each row goes back to the root and re-selects step i first. This way its
					// PrmSet lookup starts from the operation step and not from the previous row's
					// child.
					bJobTicket.setToRoot();
					bJobTicket.setToStep(OPERATION_NAME_CONVERSION_OP, i);
					bJobTicket.setToChild("PrmSet", ROWS_NAMES[j], false);

					m_operations[i][j] = handler.getText(OPERATION, false);
					System.out.print(m_operations[i][j]+" ");

					m_profiles[i][j] = handler.getText(SOURCE_PROFILE, false);
					System.out.print(m_profiles[i][j]+" ");

					m_rendering[i][j]= handler.getText(RENDERING_INTENT, false);
					System.out.print(m_rendering[i][j]+" ");

					boolean tmp = handler.getBoolean(PRESERVE_BLACK, false);
					// On a nonzero status the cell is not updated and keeps its previous value.
					if (handler.status() == 0 )
					{
						m_preserveK[i][j] = tmp;
					}
					System.out.println("");
				} // for j 
			} // for i
		}// try
		catch(Exception e)
		{
			throw e;
		}
	}

	/**
	 * Save values of the operations
	 * @param bJobTicket
	 * @throws Exception
	 */
	public void save(BJobTicket bJobTicket) throws Exception
	{
		try {
			JTAttrHandler handler = bJobTicket.getAttrHandler();
			//save output profile
			bJobTicket.setToChild("PrmSet", CHILD_STEP_NAME_CONVERSION_PARAMS, false);
			handler.setText(OUTPUT_PROFILE_NAME, m_outputProfile, false);

			for (int i=0; i<ELEMENTS_ARRAY.length; i++)
			{
				for (int j=0; j<ROWS_NAMES.length; j++)
				{
					System.out.print(ROWS_NAMES[j]+" ");
					bJobTicket.setToRoot();
					bJobTicket.setToStep(OPERATION_NAME_CONVERSION_OP, i);
					bJobTicket.setToChild("PrmSet", ROWS_NAMES[j], false);
					handler.setText(OPERATION, m_operations[i][j], false);
					System.out.println("Action "+ROWS_NAMES[j]+" "+m_operations[i][j]);

					handler.setText(SOURCE_PROFILE, m_profiles[i][j], false);
					System.out.println("Profile "+ROWS_NAMES[j]+" "+m_profiles[i][j]);

					handler.setText(RENDERING_INTENT, m_rendering[i][j], false);
					System.out.println("Render "+ROWS_NAMES[j]+" "+m_rendering[i][j]);

					// only write the flag if the attribute is present
					handler.getBoolean(PRESERVE_BLACK, false);
					// The read is only a probe. The flag is written only where the attribute
					// already exists, so a ticket without PreserveBlack gets none added.
					if (handler.status() == 0 )
					{
						handler.setBoolean(PRESERVE_BLACK, m_preserveK[i][j], false);
					}
				} // for j 
			} // for i
		}// try
		catch(Exception e)
		{
			throw e;
		}
	}
	
	public final String  createColorSeName()
	{
		return COLOR_SET_PATH+m_colorSetName;
	}

	public void setIsLoad(boolean isLoad) {
		this.isLoad = isLoad;
	}
	
	/**
	 * Returns the stored row array itself, with one entry per ROWS_NAMES index. An index outside 0
	 * to 3 throws.
	 */
	public String[] getOperations(int index) throws IndexOutOfBoundsException
	{
		return m_operations[index];
	}
	
	public String[] getInputProfiles(int index) throws IndexOutOfBoundsException
	{
		return m_profiles[index];
	}
	public String[] getRendering(int index) throws IndexOutOfBoundsException
	{
		return m_rendering[index];
	}
	
	public boolean[] getPreserveK(int index) throws IndexOutOfBoundsException
	{
		return m_preserveK[index];
	}
	
	public String getOutputProfileName()
	{
		return m_outputProfile;
	}
	
	/**
	 * The whole row is replaced. save indexes it up to ROWS_NAMES.length, so a shorter array makes
	 * save throw.
	 */
	public void setOperations(int index ,String [] value)throws IndexOutOfBoundsException {
		m_operations[index] = value;
	}
	public void setInputProfiles(int index, String [] value)throws IndexOutOfBoundsException {
		m_profiles[index] = value;
	}
	public void setRendering(int index, String [] value)throws IndexOutOfBoundsException {
		m_rendering[index] = value;
	}
	public void setPreserveK(int index, boolean [] value)throws IndexOutOfBoundsException {
		m_preserveK[index] = value;
	}
	public void setOutputProfileName(String value){
		m_outputProfile = value;
	}

	/**
	 * Called for the debug log after every execute, including a save.
	 */
	public String toString()
	{
		StringBuffer buff = new StringBuffer();
		
		buff.append("Output profile name - ");
		buff.append(m_outputProfile);
		
		for (int i=0; i<ELEMENTS_ARRAY.length; i++)
		{
			buff.append("source object ");
			buff.append(ELEMENTS_ARRAY[i]);
			buff.append(": ");
			for (int j=0; j<ROWS_NAMES.length; j++)
			{
				buff.append("For ");
				buff.append(ROWS_NAMES[j]);
				buff.append(" operation - ");
				buff.append(m_operations[i][j]);
				buff.append(" profiles - ");
				buff.append(this.m_profiles[i][j]);
				buff.append(" rendering - ");
				buff.append(m_rendering[i][j]);
				buff.append(" preserveK - ");
				buff.append(this.m_preserveK[i][j]);
			}
		}
		
		return buff.toString();
	}
	
}
