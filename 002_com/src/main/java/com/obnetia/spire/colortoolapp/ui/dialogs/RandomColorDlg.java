/*
 * Shows a small non-modal dialog with one button at fixed pixel positions. Each click runs
 * generateColor.
 */
package com.obnetia.spire.colortoolapp.ui.dialogs;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

public class RandomColorDlg extends JDialog {

    private JButton color = new JButton("Choose random color");

    private JDialog parent;

    public RandomColorDlg(JDialog parent) {
        super(parent , "Random Color Chooser" , false);
        this.parent = parent;
        setBounds(600, 100, 200, 150);
        getContentPane().setLayout(null);
        color.setBounds(25, 50, 150, 22);
        getContentPane().add(color);
        color.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    generateColor();
                }
            });
    }

    /**
     * Scales Math.random(), which is in [0,1), by 255 and rounds it, so each channel is in 0..255.
     * For example, 0.5 gives 127.5, which rounds to 128.
     */
    private Color generateColor() {
        int red = (int)Math.round(Math.random()*255);
        int green = (int)Math.round(Math.random()*255);
        int blue = (int)Math.round(Math.random()*255);
        return new Color(red,green,blue);
    }
    
}
