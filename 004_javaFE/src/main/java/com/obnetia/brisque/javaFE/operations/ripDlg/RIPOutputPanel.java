/*
 * A fixed-layout Swing panel for choosing the RIP output type and the CT and LW resolutions and
 * types, with an option to derive CT resolution from LW resolution by a chosen ratio. init()
 * builds and places the widgets once, initWidgets copies a RIPGeneralParams into them, and
 * getValuesFromUI writes them back. Changes to the output type combo, the ratio checkbox and the
 * ratio combo arrive through actionPerformed, keyed by action command, and LW focus loss goes
 * through LWValueListener. checkOutputType enables the CT, LW and ratio groups for the current
 * output type and announces it as an "OutputTypeChanged" property change. An "InputTypeChanged"
 * event from outside can lock the output type combo.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.BEqualTextFields;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * Listens to its own combos and checkbox as ActionListener and to other panels as
 * PropertyChangeListener, so both user actions and input-type changes end in checkOutputType or
 * the ratio logic.
 */
public class RIPOutputPanel extends JPanel implements RIPDefinitions,
                                           GUIConstraints,
                                           PropertyChangeListener,
                                           ActionListener
{
	BCheckBox     cbJobPerPage = new BCheckBox();
	BLabel        lOutpuType = new BLabel();
	BComboBox     cmbOutputType = new BComboBox(OUTPUT_TYPE_VALUES_GUI);
    BHorizontalSeparator hsep1 = new BHorizontalSeparator();

    BCheckBox cbUseRatioRes = new BCheckBox();
    BComboBox cmbUseRatioRes = new BComboBox(RATIO_RES_VALUE_GUI);
	BLabel       lCTRres = new BLabel();
	BLabel    lCTTtype = new BLabel();
	BEqualTextFields           tfeCTRes = new BEqualTextFields();
	BComboBox     cmbCTType = new BComboBox();
	BLabel       lLWRres = new BLabel();
	BEqualTextFields           tfeLWRes = new BEqualTextFields();
	BLabel     lLWTtype = new BLabel();
	BComboBox      cmbLWType = new BComboBox();
	BCheckBox cbLWHalfRes = new BCheckBox();
    /**
     * Set after the first widget build, even if that build threw; getValuesFromUI does nothing
     * while it is false.
     */
    boolean wasInited = false;
    /**
     * Ratio at the ratio combo's last index; in ratio mode it becomes the LW lower bound, so LW
     * divided by that ratio stays at least 1.
     */
    int maxRatio = 1;
    LWValueListener lwValueListener = new LWValueListener();

    /**
     * Action commands that let actionPerformed tell the three widget sources apart.
     */
    private static final String ACTION_CHANGE_OUTPUT_TYPE = "outputType";
    private static final String ACTION_CHANGE_USE_RES = "useRes";
    private static final String ACTION_CHANGE_RATIO_RES = "ratio";



	public RIPOutputPanel(){
    }

    /**
     * Returns false on the call that builds the widgets and true on every later call. Build errors
     * are only printed, so the panel still counts as initialised afterwards.
     */
    public boolean init(){
        if (!wasInited){
            try{
                jbInit();
            }catch (Exception e){
                System.err.println("Failed to init Output panel widgets");
                e.printStackTrace();
            }
            wasInited = true;
            return false;
        }//if
        return wasInited;
    }

	/**
	 * Places every widget with absolute bounds in rows 20 px high. The left column starts at x =
	 * 36 and the right column starts at x2.
	 */
	private void jbInit()
	{
        final int x= 36;
        int y = 20;
        final int tfWidth = 80;

        lOutpuType.setText("Output Type:");
        lCTRres.setText("CT Resolution:");
        lLWRres.setText("LW Resolution:");

		lOutpuType.setForeground(cBlue);
        lOutpuType.setBounds(20,y,lOutpuType.getPreferredSize().width,20);

        // x2 is the widest of the three labels plus 40; for example, a widest label of 90 px gives
        // x2 = 130.
        int x2 = Math.max(lOutpuType.getPreferredSize().width ,lCTRres.getPreferredSize().width);
        x2 = Math.max(x2,lLWRres.getPreferredSize().width);
        x2 += x+4;

        cmbOutputType.setBounds(x2, y , tfWidth*2+16,20);
        cmbOutputType.addActionListener(this);
        cmbOutputType.setActionCommand(ACTION_CHANGE_OUTPUT_TYPE);

        // The separator starts 6 px right of the output combo and its width is chosen so that its
        // right edge always lands at x = 467, whatever the combo's position or width.
        hsep1.setBounds(cmbOutputType.getBounds().x + cmbOutputType.getBounds().width + 6,
                        y + (cmbOutputType.getBounds().height / 2),
                        447 - cmbOutputType.getBounds().width - cmbOutputType.getBounds().x + 20 -6,3);
        y += 20 + 14;

        cbUseRatioRes.setText("Use Resolution Ratio of:");
        cbUseRatioRes.setBounds(x,y, cbUseRatioRes.getPreferredSize().width,20);
        cbUseRatioRes.setActionCommand(ACTION_CHANGE_USE_RES);
        cbUseRatioRes.addActionListener(this);

        cmbUseRatioRes.setBounds(x + cbUseRatioRes.getBounds().width + 6,y,
            cmbUseRatioRes.getPreferredSize().width, 20);
        cmbUseRatioRes.addActionListener(this);
        cmbUseRatioRes.setActionCommand(ACTION_CHANGE_RATIO_RES);

        y += 20+14;

        lCTRres.setBounds(x,y ,lCTRres.getPreferredSize().width,20);
        int widthEqual = 12;

        tfeCTRes.setBounds(x2,y, tfeCTRes.getPreferredSize().width,
			                            tfeCTRes.getPreferredSize().height);
        y += 14+10;

  		lCTTtype.setText("CT Type:");
        lCTTtype.setBounds(x, y,lCTTtype.getPreferredSize().width,20);
        cmbCTType.setBounds(x2, y ,tfWidth*2+16,20);
        // The item order must match CT_TYPE_MENU_VALUES_JT, because initWidgets and
        // getValuesFromUI convert between combo index and stored string by position.
        cmbCTType.addItem("New CT");
        cmbCTType.addItem("CT Native");
        cmbCTType.addItem("CTHS");
		y += 14+10;

        lLWRres.setBounds(x, y ,lLWRres.getPreferredSize().width,20);

		tfeLWRes.setBounds(x2, y , tfeLWRes.getPreferredSize().width,
			                            tfeLWRes.getPreferredSize().height);
        y += 14+10;

		lLWTtype.setText("LW Type:");
        lLWTtype.setBounds(x, y ,lLWTtype.getPreferredSize().width,20);
		cmbLWType.setBounds(x2, y ,tfWidth*2+16,20);
        // The item order must likewise match LW_TYPE_MENU_VALUES_JT.
        cmbLWType.addItem("New LW");
        cmbLWType.addItem("LW Native");
        cmbLWType.addItem("LWHS");

		y+= 14+20 ;

        cbLWHalfRes.setText("LW Half Resolution");
        cbLWHalfRes.setBounds(x,y, cbLWHalfRes.getPreferredSize().width, 20);


		this.setBackground(GUIConstraints.PanelBackground);
        // With a null layout, the setBounds calls above are the only thing that positions the
        // children.
        this.setLayout(null);

            add(lOutpuType);
            add(cmbCTType);
            add(hsep1);

            add(cbUseRatioRes);
            add(cmbUseRatioRes);

            add(lCTRres);
            add(tfeCTRes);
            add(lCTTtype);
            add(cmbCTType);
            add(cmbOutputType);



            add(lLWRres);
            add(tfeLWRes);
    		add(lLWTtype);
        	add(cmbLWType);
            add(cbLWHalfRes);

            maxRatio = RATIO_RES_VALUES[cmbUseRatioRes.getItemCount() - 1];

            // Attached to both LW fields so that leaving either one can recompute CT while ratio
            // mode is on.
            tfeLWRes.addFieldsFocusListener(lwValueListener);

	}

    public void actionPerformed(ActionEvent ev){
        String actCommand = ev.getActionCommand();
        if (actCommand.equals(ACTION_CHANGE_OUTPUT_TYPE)){
            checkOutputType();
        }else if (actCommand.equals(ACTION_CHANGE_RATIO_RES)){
            recalculateCTValue();
        }else if (actCommand.equals(ACTION_CHANGE_USE_RES)){
            changedUseRatioResOption(cbUseRatioRes.isSelected());
        }
    }

    /**
     * Sets CT = LW / ratio for each side. For example, LW 800x800 with ratio 4 gives CT 200 with
     * the sides linked as equal, and LW 800x600 gives CT 200x150 with the link off. Returns
     * without change when the ratio combo has no selection.
     */
    private void recalculateCTValue(){

        int index = cmbUseRatioRes.getSelectedIndex();
        if (index < 0) return;
        int ratio = RATIO_RES_VALUES[index];
        if (tfeLWRes.getLeftValue() == tfeLWRes.getRightValue()){
            tfeCTRes.setLeftValue(tfeLWRes.getLeftValue() / ratio);
            tfeCTRes.changeEqual(true);
        }else{
            tfeCTRes.changeEqual(false);
            tfeCTRes.setLeftValue(tfeLWRes.getLeftValue()/ ratio);
            tfeCTRes.setRightValue(tfeLWRes.getRightValue() / ratio);
        }
    }//recalculateCTValue

    /**
     * Turning ratio mode on hands CT resolution to the ratio: the CT field is disabled, the LW
     * minimum rises to maxRatio, CT is recomputed at once and the focus recalculation is armed.
     * Turning it off restores the LW range 1–999 and disarms the recalculation.
     */
    private void changedUseRatioResOption(boolean state){

        cmbUseRatioRes.setEnabled(state);
        tfeCTRes.setEnabled(!state);
        if (state){
            tfeLWRes.setRange(maxRatio, 999);
            recalculateCTValue();
        }else{
            tfeLWRes.setRange(1, 999);
        }
        lwValueListener.setFireEvent(state);
    }

    /**
     * When enabled, it reapplies the dependent widget states from the checkbox's current value.
     * When disabled, it only greys out the checkbox and the ratio combo.
     */
    private void RatioGroupState(boolean state){
        cbUseRatioRes.setEnabled(state);
        if (state){
            changedUseRatioResOption(cbUseRatioRes.isSelected());
        }else{
            cmbUseRatioRes.setEnabled(false);
        }

    }

    /**
     * Locks only the CT resolution row and leaves CT type alone; output type 3 uses this.
     */
    public void CTResState(boolean state){
    	lCTRres.setEnabled(state);
        tfeCTRes.setEnabled(state);
    }

    public void CTGroupState(boolean state){
		lCTRres.setEnabled(state);
        tfeCTRes.setEnabled(state);
        lCTTtype.setEnabled(state);
        cmbCTType.setEnabled(state);
    }

	public void LWGroupState(boolean state){
		lLWRres.setEnabled(state);
        tfeLWRes.setEnabled(state);
        lLWTtype.setEnabled(state);
        cmbLWType.setEnabled(state);
        cbLWHalfRes.setEnabled(state);
	}


    /**
     * Loads the params into the widgets and finishes with checkOutputType, so group enabling and
     * the property events match the loaded output type.
     */
    public void initWidgets(RIPGeneralParams params){
        cbJobPerPage.setSelected(params.getJobPerPage());
        cbUseRatioRes.setSelected(params.getUseRatioRes());
        cmbUseRatioRes.setSelectedIndex(params.getRatioResValue());
	    cbJobPerPage.setEnabled(false);

        // map the params unit to the unit used by the text fields
        int currentUnit = params.getCurrentUnit();
        if (currentUnit == 1){
            // Params unit 1 maps to text-field unit 4, and every other unit maps to 5.
            currentUnit = 4;
        }else{
            currentUnit = 5;
        }
        int currMaxCT = params.getCurrentMaxCT();
        int currMaxLW = params.getCurrentMaxLW();
        int currentPrecision = params.getCurrentPrecision();

        // Whatever maxima the params report, both resolution ranges end up 1–999.
        currMaxLW = 999;
        currMaxCT = 999;
        tfeCTRes.initLeftRightValues(currentUnit,1,currMaxCT,currentPrecision,12.5);
        tfeCTRes.setLeftValue(params.getCTResW());
        tfeCTRes.setRightValue(params.getCTResH());
        tfeLWRes.initLeftRightValues(currentUnit,1,currMaxLW,currentPrecision,100);
        tfeLWRes.setLeftValue(params.getLWResW());
        tfeLWRes.setRightValue(params.getLWResH());
        // The equal link on each pair follows whether the stored width and height are identical.
        if (params.getCTResW() == params.getCTResH()){
            tfeCTRes.setEqual(true);
        }else{
            tfeCTRes.setEqual(false);
        }
        if (params.getLWResW() == params.getLWResH()){
            tfeLWRes.setEqual(true);
        }else{
            tfeLWRes.setEqual(false);
        }

        cbLWHalfRes.setSelected(params.getHalfResLW());

        String tmp = params.getCTType();
        // A stored type string not in the table leaves the combo's selection as it was.
        for (int i= 0; i< CT_TYPE_MENU_VALUES_JT.length; i++){
            if (tmp.equals(CT_TYPE_MENU_VALUES_JT[i])){
                cmbCTType.setSelectedIndex(i);
                break;
            }
        }

        tmp = params.getLWType();
        for (int i= 0; i< LW_TYPE_MENU_VALUES_JT.length; i++){
            if (tmp.equals(LW_TYPE_MENU_VALUES_JT[i])){
                cmbLWType.setSelectedIndex(i);
                break;
            }
        }
        tmp = params.getOutputType();

        // Japan stations get an extra output type item. getValuesFromUI maps index 3 back to
        // "CTTypeReg", so this item is expected to land at index 3.
        if (params.isJapanStation()){
            cmbOutputType.addItem("Non Composite CT");
        }

        for (int i= 0; i< OUTPUT_TYPE_VALUES_JT.length; i++){
            if (tmp.equals(OUTPUT_TYPE_VALUES_JT[i])){
                cmbOutputType.setSelectedIndex(i);
                break;
            }
        }
        if (params.isJapanStation()){
            if (tmp.equals("CTTypeReg")){
                cmbOutputType.setSelectedItem("Non Composite CT");
            }
        }
        checkOutputType();

        // The half-resolution option is hidden entirely when there is no expose step.
        if (!params.isExposeStepExists()){
            cbLWHalfRes.setVisible(false);
        }


    }

    /**
     * Sets group enabling by output type: 0 enables CT, LW and ratio; 1 enables CT only; 2 enables
     * LW only; 3 enables CT and LW but with CT resolution locked. Indices above 3 change nothing.
     * Each event's old and new values differ, which firePropertyChange requires before it notifies
     * listeners.
     */
    public void checkOutputType(){

        // A locked output type disables every group and fires two events, moving the value 2→1 and
        // then 1→2, so listeners see both values.
        if (!cmbOutputType.isEnabled()){
        	CTGroupState(false);
    		LWGroupState(false);
            RatioGroupState(false);
            firePropertyChange("OutputTypeChanged", new Integer(2),new Integer(1));
            firePropertyChange("OutputTypeChanged", new Integer(1),new Integer(2));
        }else{
            switch (cmbOutputType.getSelectedIndex()){
                case 0:
                    {
                    	CTGroupState(true);
                        LWGroupState(true);
                        RatioGroupState(true);
                        firePropertyChange("OutputTypeChanged", new Integer(2),new Integer(0));
                        break;
                    }
                case 1:
                    {
                    	CTGroupState(true);
                        LWGroupState(false);
                        RatioGroupState(false);
                        firePropertyChange("OutputTypeChanged", new Integer(2),new Integer(1));
                        break;
                    }
                case 2:
                    {
                    	CTGroupState(false);
                        LWGroupState(true);
                        RatioGroupState(false);
                        firePropertyChange("OutputTypeChanged", new Integer(1),new Integer(2));
                        break;
                    }
                case 3:
                    {
                    	CTGroupState(true);
                        LWGroupState(true);
                    	CTResState(false);
                        RatioGroupState(false);
                        firePropertyChange("OutputTypeChanged", new Integer(1),new Integer(3));
                        break;
                    }
           }
       }
    }//checkOutputType

    /**
     * Writes every widget back into params, turning combo indices into stored strings through the
     * same tables initWidgets used.
     */
    public void getValuesFromUI(RIPGeneralParams params){

        if (!wasInited) return;

        params.setJobPerPage(cbJobPerPage.isSelected());

        int index = cmbOutputType.getSelectedIndex();
        // On Japan stations, index 3 is the extra item and is stored as "CTTypeReg" instead of a
        // table entry.
        if (params.isJapanStation() && index == 3){
            params.setOutputType("CTTypeReg");
        }else{
            params.setOutputType(OUTPUT_TYPE_VALUES_JT[index]);
        }
        params.setCTResW(tfeCTRes.getLeftValue());
        params.setCTResH(tfeCTRes.getRightValue());

        index = cmbCTType.getSelectedIndex();
        params.setCTType(CT_TYPE_MENU_VALUES_JT[index]);

        params.setLWResW(tfeLWRes.getLeftValue());
        params.setLWResH(tfeLWRes.getRightValue());

        index = cmbLWType.getSelectedIndex();
        params.setLWType(LW_TYPE_MENU_VALUES_JT[index]);

        params.setHalfResLW(cbLWHalfRes.isSelected());

        params.setUseRatioRes(cbUseRatioRes.isSelected());

        params.setRatioResValue(cmbUseRatioRes.getSelectedIndex());


    }

    // Enables or disables the output type selection when the input type
    // changes, and updates the widgets accordingly.
    public void propertyChange(PropertyChangeEvent ev){

        System.out.println("property Input type changed");
        if ("InputTypeChanged".equals(ev.getPropertyName())){
            boolean state = ev.getNewValue().equals(new Boolean(true));
            cmbOutputType.setEnabled(state);

            checkOutputType();
        }

    }

    /**
     * Recomputes CT when an LW field loses focus, but only while ratio mode has armed it through
     * setFireEvent.
     */
    class LWValueListener implements FocusListener{
        boolean fireEvent = false;

        public void setFireEvent(boolean state){
            fireEvent = state;
        }

        public void focusGained(FocusEvent ev){

        }
        public void focusLost(FocusEvent ev){
			BUnitTextField textField = (BUnitTextField)ev.getSource();
            if (fireEvent){
                recalculateCTValue();
            }

        }
    }


}
