package com.obnetia.brisque.javaFE.stepsManager;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.javaFE.appclient.Operation;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/**
 * Step is a specialized version of a <em>JToggleButton</em>. 
 */

public class Step extends JToggleButton {

    /**
     * Layout constants for the step buttons.
     */
    public static final int BUTTON_WIDTH = 67;
    public static final int HEIGHT = 75;
    /**
     * Short status codes that mark a step as completed, failed or on hold.
     */
    public static final String COMPLETED_STEP = "c";
    public static final String FAILED_STEP = "f";
    public static final String HOLD_STEP = "h";

    private String logicName;
    private boolean newStep = false;
    /**
     * -1 means no original instance has been assigned.
     */
    private int original_instance = -1;
    public Step(){
        init();
    }

    public Step(Icon step_icon, String step_name, String logic_name){
        setIcon(step_icon);
        // The cast requires step_icon to be an ImageIcon; any other Icon throws
        // ClassCastException.
        setDisabledIcon(BImageUtils.createDisabledImageIcon((ImageIcon) step_icon));
        setText(step_name);
        // The logic name is the operation's internal name, while the text is its display name.
        logicName = logic_name;
        init();
    }

	public Step(Operation op) {
		// Uses the 32-pixel operation icon.
		this(op.getIcon32(), op.getDisplayName(), op.getName());
	}

    /**
     * Set a logicName on the step
     * @param l String logicName
     */
    public void setLogicName(String l){ logicName = l; }

    /**
     * Get a logicName
     * @return String logicName
     */
    public String getLogicName(){ return logicName; }

    /**
     *  Set a displayName to the step
     * @param display_name String displayName
     */
    public void setDisplayName(String display_name){ setText(display_name); }

    /**
     * Get a displayName for the step component
     * @return String displayName
     */
    public String getDisplayName(){ return getText(); }

    /**
     * Flag indicating whether this step is a new one
     */
    public void setNewStep(boolean new_step){ newStep = new_step; }
    public boolean isNewStep(){ return newStep; }

    public void setOriginalInstance(int org_inst){  original_instance = org_inst; }
    public int getOriginalInstance(){ return original_instance; }

    private void init(){
        // Every constructor ends here so that each step is drawn by StepUI.
        setUI(StepUI.createUI(this));
    }
}
