package com.obnetia.pos.imposition.common.component.sspiner;

import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;

import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class SPSpinner extends SSpinner
{

    /**
     * Bounds shared by the default model and the default editor, so typed and stepped values agree
     * on 0..100.
     */
    private static final int MIN_VAL= 0 ;
    private static final int MAX_VAL= 100 ;
    /**
    * Constructs a SPSpinner with a SSpinnerNumberModel with
    * initial value=0, minimum=0, maximum=100
    * and stepSize=1. The editor for the spinner is an instance
    * of SPSpinnerEditor.
    */
    public SPSpinner()
    {
        super(new SSpinnerNumberModel(MIN_VAL,MIN_VAL,MAX_VAL,1));
        // The UI is installed before the editor is set, so the editor is attached to the spinner's
        // own UI.
        setUI(SPSpinnerUI.createUI(this));
        SPSpinnerEditor editor = new SPSpinnerEditor(this,MIN_VAL,MAX_VAL);
		setEditor(editor);
    }

    /**
    * Constructs a Spinner using the provided SpinnerModel.
    * The editor for the spinner is an instance of SPSpinnerEditor, bounded by
    * the model's minimum and maximum for number models, or by 0..100 otherwise.
    */
    public SPSpinner(SpinnerModel model)
    {
        super(model);
		SPSpinnerEditor editor = null;
		 setUI(SPSpinnerUI.createUI(this));
		if(model instanceof SpinnerNumberModel){
		 Comparable compMin = ((SpinnerNumberModel) model).getMinimum() ;
		 Comparable compMax = ((SpinnerNumberModel) model).getMaximum() ;
		 // A null minimum or maximum leaves that side unbounded; non-integer bounds are rounded
		 // inwards to the nearest integer.
		 int min = compMin instanceof Number ? (int) Math.ceil(((Number) compMin).doubleValue()) : Integer.MIN_VALUE ;
		 int max = compMax instanceof Number ? (int) Math.floor(((Number) compMax).doubleValue()) : Integer.MAX_VALUE ;
		 editor = new SPSpinnerEditor(this,min,max);
		}
		else {
			// Models that are not number models have no bounds to read, so the editor falls back
			// to 0..100.
			editor = new  SPSpinnerEditor(this,MIN_VAL,MAX_VAL);
		}
		setEditor(editor);
    }

}
