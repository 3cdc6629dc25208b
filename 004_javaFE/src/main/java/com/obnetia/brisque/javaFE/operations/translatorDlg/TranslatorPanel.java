/*
 * Builds one tab for each input type whose sub-params the logic's TranslatorParams holds, always
 * in the order CT, LW, Mask, ICF. When none are present, or there is no logic, the panel shows a
 * centred message instead of the tabs. initDialogWidgets fills each sub-panel from the params.
 * getValuesFromUI later writes each one back into the same params object. Both walk subPanels.
 */
package com.obnetia.brisque.javaFE.operations.translatorDlg;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel of the translate step: one tab for each type of the job's input files (CT, LW, Mask,
 * ICF). Without input files of a known type there is nothing to translate, and a message says
 * so.
 */
public class TranslatorPanel extends JPanel
{
    private TranslatorLogic translatorLogic;
    private BTabbedPane tabbedPane = new BTabbedPane();
    /**
     * Holds the same panels as the tabs, in tab order, so both passes visit the shown panels and
     * no others.
     */
    private ArrayList subPanels = new ArrayList();

    public TranslatorPanel(TranslatorLogic logic)
    {
        translatorLogic = logic;
        setLayout(new BorderLayout());
        setBackground(GUIConstraints.PanelBackground);
        initDialogWidgets();
    }

    /**
     * Builds the tabs for the input types the params were loaded for and fills them.
     */
    public void initDialogWidgets()
    {
        // Clearing the panel, the tabs and the list first lets this method be called again after
        // the params are reloaded without keeping old tabs.
        removeAll();
        tabbedPane.removeAll();
        subPanels.clear();
        // A null logic or null params leaves subPanels empty, so the message is shown.
        TranslatorParams params = (translatorLogic == null) ? null : translatorLogic.m_translParams;
        if (params != null)
        {
            if (params.paramsCT != null)
                addSubPanel(" CT ", new TranslatorCTLWMaskPanel(TranslatorDefinitions.TRANS_CT));
            if (params.paramsLW != null)
                addSubPanel(" LW ", new TranslatorCTLWMaskPanel(TranslatorDefinitions.TRANS_LW));
            if (params.paramsMask != null)
                addSubPanel(" Mask ", new TranslatorCTLWMaskPanel(TranslatorDefinitions.TRANS_MASK));
            if (params.paramsICF != null)
                addSubPanel(" ICF ", new TranslatorICFPanel());
        }
        if (subPanels.isEmpty())
        {
            // Shown in place of the tabbed pane, which is not added in this case.
            add(new BLabel("No input files to translate.", SwingConstants.CENTER), BorderLayout.CENTER);
        }
        else
        {
            for (int i = 0; i < subPanels.size(); i++)
            {
                try
                {
                    ((BStandartDialogPanel)subPanels.get(i)).initWidgets(params);
                }
                catch (Exception e)
                {
                    System.out.println("TranslatorPanel: Failed to init widgets");
                    e.printStackTrace();
                }
            }
            // Index 0 exists here because subPanels is not empty, so the first present type's tab
            // opens first.
            tabbedPane.setSelectedIndex(0);
            add(tabbedPane, BorderLayout.CENTER);
        }
        // Needed because children are swapped after the panel may already be on screen.
        revalidate();
        repaint();
    }

    private void addSubPanel(String title, BStandartDialogPanel panel)
    {
        subPanels.add(panel);
        tabbedPane.addTab(title, panel);
    }

    public void getValuesFromUI()
    {
        // Without a logic there are no tabs, and no params to write into.
        if (translatorLogic == null)
            return;
        for (int i = 0; i < subPanels.size(); i++)
        {
            try
            {
                ((BStandartDialogPanel)subPanels.get(i)).getValuesFromUI(translatorLogic.m_translParams);
            }
            catch (Exception e)
            {
                System.out.println("TranslatorPanel: Failed to get values from widgets");
                e.printStackTrace();
            }
        }
    }
}
