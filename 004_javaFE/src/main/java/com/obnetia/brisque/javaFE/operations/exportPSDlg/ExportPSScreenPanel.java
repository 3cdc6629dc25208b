/*
 * Screen settings tab with a checkbox for RIP default screens, a scrolling ScreenParamsTable of
 * per-separation angle, frequency and dot shape, and a Reset button. initWidgits copies an
 * ExportPSParams into the widgets and remembers the arrays and checkbox state it started from;
 * Reset restores those, and getValuesFromUI copies the checkbox and the table model's arrays back.
 * The table is disabled whenever the checkbox is selected.
 */
package com.obnetia.brisque.javaFE.operations.exportPSDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ExportPSScreenPanel extends JPanel implements ExportPSDefinitions, GUIConstraints {
    private BCheckBox cbUseRIPDef = new BCheckBox();
    private JScrollPane separationsPanel = new JScrollPane();
    private ScreenParamsTable tSeparations;
    private BRoundButton bReset = new BRoundButton();
    /**
     * Arrays from the last initWidgits call, held by reference to the params' own arrays; Reset
     * does nothing while any of them is null.
     */
    double[] initAngleValues = null;
    double[] initFreqValues = null;
    int[] initDotShapeValues = null;
    /**
     * Checkbox state that Reset restores.
     */
    boolean cbInitValue = true;

    /**
     * An empty constructor.
     */
    public ExportPSScreenPanel() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and lays out the panel's widgets.
     * @throws Exception
     */
    void jbInit() throws Exception {
        int x = 20; // x position of the items
        int y = 20; // y position of the first item

        cbUseRIPDef.setText("Use RIP Default Screens");
        cbUseRIPDef.setBounds(x, y, cbUseRIPDef.getPreferredSize().width, 20);
        // tSeparations is created further down in jbInit; this listener only runs on a click,
        // after it exists.
        cbUseRIPDef.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             tSeparations.setEnabled(!cbUseRIPDef.isSelected());
         }
       });
        

        y += 14 + 10;
        // Height gives 20 pixels to each separation row plus one extra row, e.g. 120 pixels for
        // five names.
        separationsPanel.setBounds(x, y, 447, 20*(ScreenParamsTableModel.CMYK_SPOT_GUI_NAMES.length + 1));

        // Places the Reset button 14 pixels below the bottom of the scroll pane.
        y += 14 + separationsPanel.getBounds().height;
        bReset.setText("Reset");
        bReset.setBounds(x, y, bReset.getPreferredSize().width, 20);
        bReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                actionPerformed_resetValues();
            }
        });
        
        tSeparations = new ScreenParamsTable(447);
        separationsPanel.setViewportView(tSeparations);

        setBackground(PanelBackground);
        setLayout(null);

        this.add(cbUseRIPDef);
        this.add(separationsPanel);
        this.add(bReset);
    }

    private void initSepsTable(int angleAll, double[] angle, double[] freq, int[] dotShape, int curUnit){
        ScreenParamsTableModel m = new ScreenParamsTableModel(angleAll, angle, freq, dotShape);
        tSeparations.init(m, curUnit);
    }

    private void actionPerformed_resetValues() {
        if (initAngleValues != null && initDotShapeValues != null && initFreqValues != null) {
            int selCol = tSeparations.getSelectedColumn();
            int selRow = tSeparations.getSelectedRow();
            // Ends an edit in progress first, so the open editor does not keep an old value over
            // the data reloaded by initData.
            if (selCol >= 0 && selRow >= 0){
                if (tSeparations.getModel().isCellEditable(selRow, selCol))
                    tSeparations.getCellEditor(selRow, selCol).stopCellEditing();
            }

            ((ScreenParamsTableModel) tSeparations.getModel()).initData(0, initAngleValues, initFreqValues, initDotShapeValues);
            // Checkbox and table enabled state are restored together so the table stays disabled
            // whenever the checkbox is on.
            cbUseRIPDef.setSelected(cbInitValue);
            tSeparations.setEnabled(!cbUseRIPDef.isSelected());
        }
    }

    /**
     * Must run before getValuesFromUI or Reset, since it builds the ScreenParamsTableModel that
     * both cast the table model to.
     */
    public void initWidgits(ExportPSParams params) {
        cbUseRIPDef.setSelected(params.ifUseRipDefaultScreen());

        cbInitValue = cbUseRIPDef.isSelected();
        initAngleValues = params.getAngleValues();
        initFreqValues = params.getFreqValues();
        initDotShapeValues = params.getDotShapeValues();
        initSepsTable(0, initAngleValues, initFreqValues, initDotShapeValues, params.getCurrUnit());
        tSeparations.setEnabled(!cbUseRIPDef.isSelected());
    }

    /**
     * Replaces the params' screen arrays with the arrays the table model returns.
     */
    public void getValuesFromUI(ExportPSParams params){
        params.ifUseRipDefaultScreen(cbUseRIPDef.isSelected());
    	params.setAngleValues(((ScreenParamsTableModel) tSeparations.getModel()).getAngleValues());
    	params.setDotShapeValues(((ScreenParamsTableModel) tSeparations.getModel()).getDotShapeValues());
    	params.setFreqValues(((ScreenParamsTableModel) tSeparations.getModel()).getFreqValues());
    }


    private void initConstantValue(){
    	double valuesA[] = new double[5];
        double valuesF[] = new double[5];
        int valuesD[] = new int[5];
        
        valuesA[0] = 55565.0;
        valuesA[1] = -15.0;
        valuesA[2] = 90.0;
        valuesA[3] = 45.0;
        valuesA[4] = 45.0;

        valuesF[0] = 133.0;
        valuesF[1] = 133.0;
        valuesF[2] = 133.0;
        valuesF[3] = 133.0;
        valuesF[4] = 133.0;

        valuesD[0] = 1;
        valuesD[1] = 3;
        valuesD[2] = 5;
        valuesD[3] = 0;
        valuesD[4] = 4;

        initSepsTable(2, valuesA, valuesF, valuesD, 1);

    }
}
