/*
 * Abstract base for dialog panels with the shared background and absolute positioning; subclasses
 * load widgets from ParamsInterface and write values back.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

import javax.swing.JPanel;

public abstract class BStandartDialogPanel extends JPanel implements GUIConstraints
{
    public BStandartDialogPanel()
    {
        setBackground(PanelBackground);
        setLayout(null);
    }
    
    public abstract void initWidgets(ParamsInterface params);
    public abstract void getValuesFromUI(ParamsInterface params);
}
