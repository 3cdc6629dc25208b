/*
 * Decides which cells of the screen-set parameter table can be edited and what defaults they get,
 * and fills combo boxes, by looking up keys of the form "Vector.<source>.<target>" through the
 * inherited ResourceManager lookups. Handlers such as handleDotShapChanged and handleAngleChanged
 * build a key from the changed value, set editability through SetCellEditable on the parameter
 * model and may write a value back. The key field is shared state: buildKey overwrites it, and
 * several methods then read the field rather than the return value, so each lookup must follow its
 * own buildKey call.
 */
package com.obnetia.brisque.javaFE.operations.screenSetDlg;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.ResourceManager;

import java.util.Vector;

import javax.swing.JComboBox;

////////////////////////////////////////////////////////////////////////////////////
// DESCRIPTION:
//			A class that determints dependant values in UI
//			assumptions
//			- "rows" in ScrSetEditorTableModel are of length 9 
//			  the preserve indexes of properties cannot be altered!
////////////////////////////////////////////////////////////////////////////////////

public class DependencyLogicModel  extends ResourceManager {

	String s_type = "Vector";
	String key = "";
	String delim = ".";
	/**
	 * Multipliers for the Turbo FM spot sizes computed in getTurboSpotSizeList.
	 */
	int [] dotSizeEntry = {2, 4, 6, 8};

	ScrSetEditorTableModel prmsModel ;
	ScrSetNoiseTableModel noiseModel ;


	public DependencyLogicModel(
		ScreenDataSource data, 
		String scrType, 
		ScrSetEditorTableModel pModel, 
		ScrSetNoiseTableModel nModel){

		super(data);
		prmsModel = pModel;
		noiseModel = nModel;
	}

	/**
	 * Stores and returns "Vector." + source + "." + target; for example ("Res", "Expose") gives
	 * "Vector.Res.Expose". Callers that read the key field depend on this side effect.
	 */
	public String buildKey(String source, String targate){
		key="";
		key=key + s_type + delim + source + delim + targate;
		return key;
	}

	public void changeValueTo(String val, int row, int colToChange, String colPropName){
		changeValueTo(val, row, colToChange, colPropName, true);
	}

	public void changeValueTo(String val, int row, int colToChange, String colPropName, boolean bInitDefaultVal){

		buildKey(val, colPropName);
		String resVal= super.initEnable( key);

		boolean bEnable = Boolean.valueOf( resVal).booleanValue();

		// Boolean.valueOf(null) gives false, so a missing entry is reset here and the cell stays
		// editable.
		if(resVal == null)//properties may have no row for requested condition
			bEnable = true;

		prmsModel.SetCellEditable(row,colToChange,bEnable );

		// A disabled cell keeps its current value, and no default is written to it.
		if(!bEnable)
			return;

		if(bInitDefaultVal)
		{
			resVal= super.initDefault(key);
			if(resVal != null)
				prmsModel.updateValueAt( resVal, row, colToChange);
		}
	}

	/**
	 * D-Ratio only has its editability updated, and its value is left as it is.
	 */
	public void handleDotShapChanged( String val, int row){

		changeValueTo( val, row, ScrSetEditorTableModel.G_RATIO,"gRatio");
		changeValueTo( val, row, ScrSetEditorTableModel.D_RATIO,"dRatio", false);

		changeValueTo( val, row, ScrSetEditorTableModel.DUPLI,"dupli");
		changeValueTo( val, row, ScrSetEditorTableModel.ANGLE,"Angle");
		changeValueTo( val, row, ScrSetEditorTableModel.SCREEN_FREQ,"Frequency");

		//SPOT SIZE types
		buildKey( val,"SpotSize");
		// Unlike changeValueTo, there is no null fallback here, so a missing SpotSize entry parses
		// to false and disables that cell.
		boolean bEnable = Boolean.valueOf( super.initEnable( key));

		prmsModel.SetCellEditable(row, ScrSetEditorTableModel.SPOT_SIZE,bEnable );
	}

	public void initResolution(JComboBox resCb, int resType)
	{
		String target = "";
		// The selection is read before init refills the combo and is restored afterwards. A
		// resType outside 0 to 2 leaves the key as "Vector.Res.".
		Object obj = resCb.getSelectedItem();
		switch(resType)
		{
			case 0:
				target = "Expose";
			break;
		
			case 1:
				target = "PltCtp";
			break;
		
			case 2:
				target = "Staccato FM";
			break;

		}
		super.init( buildKey( "Res", target), resCb);
		System.out.println ("Selected res " + obj);
		resCb.setSelectedItem(obj);
	}


	public void handleStacatoSelected(JComboBox spotSizeCb, String resValue, String dotTypeValue)
	{
		if ("Staccato FM".equals(dotTypeValue))
		{
			// The resolution is appended with no separator; for example "2400" gives the key
			// "Vector.SpotSize.Staccato FM2400". Index 0 is selected afterwards, so the refilled
			// combo must not be empty.
			String str = dotTypeValue + resValue;
			buildKey( "SpotSize", str);
			
			System.out.println ("********111111spotSizeCb items = " + spotSizeCb.getSelectedItem());
			super.init( key, spotSizeCb);

			System.out.println ("********222222spotSizeCb items = " + spotSizeCb.getItemCount());

			spotSizeCb.setSelectedIndex(0);

			System.out.println ("********222222spotSizeCb items = " + spotSizeCb.getSelectedItem());
		}
		else if ("Turbo_FM".equals(dotTypeValue)) {
			Vector dataVec = getTurboSpotSizeList(resValue);
			
			spotSizeCb.removeAllItems();
			for(int i=0; i < dataVec.size(); i++) {
				spotSizeCb.addItem(dataVec.elementAt(i));
			}

			// After the refill, the combo holds its first added item as the selection, and that
			// size is written to the Dupli column of row 0 without notifying listeners.
			Object x = spotSizeCb.getSelectedItem();
			System.out.println ("handleStacatoSelected = " + x.toString());
			prmsModel.updateValueAt(x, 0, ScrSetEditorTableModel.DUPLI);

			spotSizeCb.setSelectedItem(x);
			spotSizeCb.repaint();
				
		}
	}


	public Vector getTurboSpotSizeList(String resValue){


		Vector spotSizeList = new Vector();
		// A non-numeric resValue throws NumberFormatException. Each entry is 1000 * multiplier /
		// res + 0.5, left unrounded; for res 2000 the list is 1.5, 2.5, 3.5, 4.5.
		float res = Float.parseFloat(resValue);

		for(int i=0; i < dotSizeEntry.length; i++)
		{
			String result = Double.toString(((1000*dotSizeEntry[i])/res)+ 0.5);
			spotSizeList.addElement(result);
		}
		return spotSizeList;
	}
		

	public void initDotShap(  JComboBox dotShapCOB){
		
		super.init( s_type + "." + "DotShap", dotShapCOB);
	}



	public void initAnglesType ( JComboBox angleTypeCOB){
		super.init( s_type + "." + "Angle", angleTypeCOB);
	}




	public String[] initSpotSize(){
		 return super.getStringArray (s_type + "." + "SpotSize");
	}


	public void initYMoire( JComboBox angleCOB){
		
		super.init( buildKey( "Angle", "YMoireFree"), angleCOB );
	}



	private static int MAX_ANGLE_ROW = 4;

	public void handleAngleChanged(String val, int row)
	{
		key = buildKey( val,"Frequency");
		String boolVal = super.initEnable(key);
		prmsModel.SetCellEditable(row, ScrSetEditorTableModel.SCREEN_FREQ,Boolean.valueOf(boolVal) );

		// The same Frequency key supplies both the editability and the list of values placed in
		// the Angle column. Here setValueAt fires a table event, unlike updateValueAt.
		Vector vec =super.getList( key );
		if(!(vec != null && vec.size() != 0))
		{
			BLog log = new BLog(this);
			log.error("Can't get resource for key " + key);
			return;
		}
		
		int ind = row; // rows past MAX_ANGLE_ROW share the last listed value
		if(ind > MAX_ANGLE_ROW)
		{
			ind = MAX_ANGLE_ROW;
		}
		
		// For example, row 6 reads index 4; if the list is shorter than that index, the Angle cell
		// is left unchanged.
		if( vec.size() > ind)
		{
			prmsModel.setValueAt(vec.elementAt(ind), row, ScrSetEditorTableModel.ANGLE );
			System.out.println("vec " + vec.size() +" " + vec.elementAt(ind));
		}
	}
}
