/*
 * Builds a button strip for the bottom of the wizard: a thin separator across the top and, below
 * it, a one-row grid split into two equal halves. The left half lines buttons up from the left
 * edge and the right half from the right edge, and callers choose the half for each button by
 * passing a Swing alignment constant to addButton.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This class implements UI panel of Remote Scan Wizard.
 * It is a container for buttons aligned to the left or to the right.
 */

public class BottomPanel extends JPanel {
    /**
     * Shared size object: it is the inner grid's preferred size and is also what getPreferredSize
     * returns, so the panel reports 220 by 40 whatever it holds.
     */
    private Dimension m_Dimension = new Dimension(220, 40);
    private JPanel left_panel = new JPanel();
    private JPanel right_panel = new JPanel();

    private void initialize()
    {
        init();//generate UI
    }
    public BottomPanel()
    {
        setLayout(new BorderLayout());
        initialize();
        setBackground(new Color(220,220,220));
    }

    private void init()
    {
        //generate bottom panel
        JPanel base_panel = new JPanel(new GridLayout(1,2,2,2));
        base_panel.setBackground(CommonDef.TOOLBAR_COLOR);
        right_panel.setBackground(CommonDef.TOOLBAR_COLOR);
        right_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 8, 8));
        left_panel.setBackground(new Color(220, 220, 220));
        left_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 8, 8));
        base_panel.setPreferredSize(m_Dimension);
        base_panel.add(left_panel);
        base_panel.add(right_panel);
        add(base_panel, BorderLayout.CENTER);
        BSeparator sep = new BSeparator();
        sep.setPreferredSize(new Dimension(610, 2));
        add(sep, BorderLayout.NORTH);
    }

    public Dimension getPreferredSize(){
        return m_Dimension;
    }
    /**
     * Only the exact values LEFT_ALIGNMENT (0.0f) and RIGHT_ALIGNMENT (1.0f) place the button;
     * CENTER_ALIGNMENT or any other value adds nothing.
     */
    public void addButton(BRoundButton b, float align){
        if(align == JComponent.LEFT_ALIGNMENT)
            left_panel.add(b);
        if(align == JComponent.RIGHT_ALIGNMENT)
            right_panel.add(b);
    }
}
