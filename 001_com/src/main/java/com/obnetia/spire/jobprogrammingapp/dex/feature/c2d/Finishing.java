package com.obnetia.spire.jobprogrammingapp.dex.feature.c2d;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.feature.SpireGuiFeature;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

public class Finishing extends SpireGuiFeature
{
    // general params
    protected static final int W = 200;
    protected static final int W1 = 140;
    protected static final int W2 = 50;

    // front cover
    protected SLabel frontCoverLabel = new SLabel();
    protected SComboBox frontCoverComboBox = new SComboBox();
    protected SLabel fTrayLabel = new SLabel();
    protected SComboBox fTrayComboBox = new SComboBox();

    // back cover
    protected SLabel backCoverLabel = new SLabel();
    protected SComboBox backCoverComboBox = new SComboBox();
    protected SLabel bTrayLabel = new SLabel();
    protected SComboBox bTrayComboBox = new SComboBox();

    // delivery
    protected SLabel deliveryLabel = new SLabel();
    protected SComboBox deliveryComboBox = new SComboBox();

    // print order
    protected SLabel printOrderLabel = new SLabel();
    protected SComboBox printOrderComboBox = new SComboBox();

    // finisher
    protected SLabel outputTrayLabel = new SLabel();
    protected SComboBox outputTrayComboBox = new SComboBox();

    protected SLabel staplerLabel = new SLabel();
    protected SComboBox staplerComboBox = new SComboBox();

    protected SLabel puncherLabel = new SLabel();
    protected SComboBox puncherComboBox = new SComboBox();

    /**
     * Constructor.
     */
    public Finishing()
    {
        try
        {
            // With a null layout, every component is placed by the fixed locations and sizes set
            // in initGui.
            setLayout(null);
            jbInit();
            // jbInit adds the components before initGui sets their text, locations and sizes.
            initGui();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initGui(){
        // Front cover
        frontCoverLabel.setText(getDisplayString("Front_cover"));
        frontCoverLabel.setLocation(0, 0);
        frontCoverLabel.setSize(W1, 20);
        fTrayLabel.setText(getDisplayString("Tray_"));
        // The tray column starts 10 pixels after the cover column: W1 + 10 = 150.
        fTrayLabel.setLocation(W1 + 10, 0);
        fTrayLabel.setSize(W2, 20);
        
        frontCoverComboBox.setLocation(0, 20);
        frontCoverComboBox.setSize(W1, 20);        
        fTrayComboBox.setLocation(W1 + 10, 20);
        fTrayComboBox.setSize(W2, 20);

        // back cover
        backCoverLabel.setText(getDisplayString("Back_cover"));
        // Each group is 50 pixels below the previous one: a 20-pixel label, a 20-pixel combo box
        // and a 10-pixel gap.
        backCoverLabel.setLocation(0, 50);
        backCoverLabel.setSize(W1, 20);
        bTrayLabel.setText(getDisplayString("Tray_"));
        bTrayLabel.setLocation(W1 + 10, 50);
        bTrayLabel.setSize(W2, 20);
        
        backCoverComboBox.setLocation(0, 70);
        backCoverComboBox.setSize(W1, 20);
        bTrayComboBox.setLocation(W1 + 10, 70);
        bTrayComboBox.setSize(W2, 20);

        // delivery
        deliveryLabel.setText(getDisplayString("Delivery"));
        deliveryLabel.setLocation(0, 100);
        deliveryLabel.setSize(W, 20);
        
        deliveryComboBox.setLocation(0, 120);
        deliveryComboBox.setSize(W, 20);

        // print order
        printOrderLabel.setText(getDisplayString("Print_order"));
        printOrderLabel.setLocation(0, 150);
        printOrderLabel.setSize(W, 20);
        
        printOrderComboBox.setLocation(0, 170);
        printOrderComboBox.setSize(W, 20);

        // output tray
        outputTrayLabel.setText(getDisplayString("Finisher_Tray"));
        outputTrayLabel.setLocation(0, 200);
        outputTrayLabel.setSize(W, 20);
        
        outputTrayComboBox.setLocation(0, 220);
        outputTrayComboBox.setSize(W, 20);

        // stapler
        staplerLabel.setText(getDisplayString("Stapler"));
        staplerLabel.setLocation(0, 250);
        staplerLabel.setSize(W, 20);

        
        staplerComboBox.setLocation(0, 270);
        staplerComboBox.setSize(W, 20);

        // puncher
        puncherLabel.setText(getDisplayString("finisher.Puncher"));
        puncherLabel.setLocation(0, 300);
        puncherLabel.setSize(W, 20);
        
        puncherComboBox.setLocation(0, 320);
        puncherComboBox.setSize(W, 20);
        
    }
    
    /**
     * Initialize the feature; nothing to do here.
     * @param model JTModel - The JTModel.
     */
    public void init(JTModel model)
    {

    }

    /**
     * Get the need objects in order to be able to get the report data.
     * @return Vector
     */
    public Vector getFeatureKeyNames()
    {
        // Create the result vector.
        return new Vector();
    }

    /**
     * Get the report data.
     * @param model JTModel - The JTModel.
     * @param data JobData - The JobData.
     * @return Vector
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
        // Create the result vector object.
        return new Vector();
    }

    /**
     * Get the title of the feature; empty here.
     * @return String
     */
    public String getTitle()
    {
        return "";
    }

    /**
     * Set current job data to the view.
     * @param data JobData - The JobData object.
     * @return String
     */
    public String setView(JobData data)
    {
        return "";
    }

    /**
     * change the context of the feature.
     * It should update the default values when the effective context was changed.
     * @param currentValues Hashtable - new values of the context.
     */
    public String updateView(Hashtable currentValues)
    {
        return "";
    }

    /**
     * Preparation from the GUI for filling up the report for the GUI contents.
     * @param data JobData - The JobData object.
     * @return String
     */
    public String getValue(JobData data)
    {
        return "";
    }

    /**
     * Clear the view.
     */
    public void clearView()
    {
    }

    /**
     * Output tray combo box selection is changed.
     */
    private void trayComboBox_actionPerformed()
    {
    }

    /**
     * Initialize the GUI component.
     * @throws Exception A general exception.
     */
    private void jbInit() throws Exception
    {
        // Selecting an output tray calls trayComboBox_actionPerformed, which does nothing here.
        outputTrayComboBox.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    trayComboBox_actionPerformed();
                }
            });

        add(frontCoverLabel);
        add(frontCoverComboBox);
        add(fTrayLabel);
        add(fTrayComboBox);
        add(backCoverLabel);
        add(backCoverComboBox);
        add(bTrayLabel);
        add(bTrayComboBox);
        add(deliveryLabel);
        add(deliveryComboBox);
        add(printOrderLabel);
        add(printOrderComboBox);
        add(outputTrayLabel);
        add(outputTrayComboBox);
        add(staplerLabel);
        add(staplerComboBox);
        add(puncherLabel);
        add(puncherComboBox);
        
    }

}
