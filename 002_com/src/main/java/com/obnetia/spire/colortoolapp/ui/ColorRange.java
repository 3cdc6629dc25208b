/*
 * Shows a caption and a row of six preset colour buttons: red, yellow, green, cyan, blue and
 * magenta. Each button carries its colour; when clicked while selected, it sends that colour to
 * the shared mediator through setInitialColor. All buttons share one listener and the same setup:
 * tooltip from the resource bundle, down/up icons, focus settings and selected state. Child
 * positions are absolute: the caption takes the first 100 px and the button strip the next 120 px,
 * filling the 220 px width that ColoredCirclePanel gives this panel. Eye-dropper icons are loaded
 * alongside the colour icons.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.spire.common.ui.beans.SLabel;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ColorRange extends JPanel {
    /**
     * Shares the tool's resource bundle for tooltip and caption text, so the keys below ("Red",
     * "Predefined_Colors_" and so on) must exist in it.
     */
    static ResourceBundle res = ColorToolsUtils.m_resourceBundle;
    private SLabel label1 = new SLabel();
    private SLabel label2 = new SLabel();
    private ImageIcon all_on, all_off;
    private ImageIcon red_on, red_off;
    private ImageIcon orange_on, orange_off;
    private ImageIcon yellow_on, yellow_off;
    private ImageIcon green_on, green_off;
    private ImageIcon cyan_on, cyan_off;
    private ImageIcon blue_on, blue_off;
    private ImageIcon magenta_on, magenta_off;
    private ImageIcon eye_dropper_on, eye_dropper_off;
    /**
     * Each button is built in a field initialiser, so it exists before the constructor body sets
     * it up and adds it to buttons_panel.
     */
    private ColorButton red_button = new ColorButton(this, Color.red);
    private ColorButton yellow_button = new ColorButton(this, Color.yellow);
    private ColorButton green_button = new ColorButton(this, Color.green);
    private ColorButton cyan_button = new ColorButton(this, Color.cyan);
    private ColorButton blue_button = new ColorButton(this, Color.blue);
    private ColorButton magenta_button = new ColorButton(this, Color.magenta);
    private JPanel buttons_panel = new JPanel();
    private MediatorImpl mediator = MediatorImpl.getInstance();
    private boolean all_selected = true;
    private int selected_count = 7;


    public ColorRange() {
        mediator.register(this);

        setBackground(CommonDefs.BASE_BACKGROUND);

        red_on = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "R_down.gif");
        red_off = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "R_up.gif");
        yellow_on = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "Y_down.gif");
        yellow_off = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "Y_up.gif");
        green_on = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "G_down.gif");
        green_off = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "G_up.gif");
        cyan_on = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "C_down.gif");
        cyan_off = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "C_up.gif");
        blue_on = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "B_down.gif");
        blue_off = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "B_up.gif");
        magenta_on = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "M_down.gif");
        magenta_off = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "M_up.gif");
        eye_dropper_on = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "eyedropper_down.gif");
        eye_dropper_off = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "eyedropper_up.gif");

        // One listener serves all six buttons. The cast relies on it being added only to
        // ColorButton instances.
        ActionListener gen_listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ColorButton btn = (ColorButton) e.getSource();
                // Every button is set selected below, and a plain JButton does not toggle its
                // selection when clicked, so a click forwards the colour as long as nothing else
                // clears the selection.
                boolean selected = btn.isSelected();
                if (selected) {
                    Color clr = btn.getColor();
                    mediator.setInitialColor(clr);
                }
            }
        };

        red_button.setToolTipText(res.getString("Red"));
        // The "_down" image is the normal icon and the "_up" image is the selected icon. Because
        // every button starts selected, the "_up" image is the one first shown.
        red_button.setIcon(red_on);
        red_button.setSelectedIcon(red_off);
        red_button.setFocusable(true);
        // The button can still take focus, but no focus rectangle is painted over the image.
        red_button.setFocusPainted(false);
        red_button.setRequestFocusEnabled(true);
        red_button.setSelected(true);
        red_button.addActionListener(gen_listener);

        yellow_button.setToolTipText(res.getString("Yellow"));
        yellow_button.setIcon(yellow_on);
        yellow_button.setSelectedIcon(yellow_off);
        yellow_button.setFocusable(true);
        yellow_button.setFocusPainted(false);
        yellow_button.setRequestFocusEnabled(true);
        yellow_button.setSelected(true);
        yellow_button.addActionListener(gen_listener);

        green_button.setToolTipText(res.getString("Green"));
        green_button.setIcon(green_on);
        green_button.setSelectedIcon(green_off);
        green_button.setFocusable(true);
        green_button.setFocusPainted(false);
        green_button.setRequestFocusEnabled(true);
        green_button.setSelected(true);
        green_button.addActionListener(gen_listener);

        cyan_button.setToolTipText(res.getString("Cyan"));
        cyan_button.setIcon(cyan_on);
        cyan_button.setSelectedIcon(cyan_off);
        cyan_button.setFocusable(true);
        cyan_button.setFocusPainted(false);
        cyan_button.setRequestFocusEnabled(true);
        cyan_button.setSelected(true);
        cyan_button.addActionListener(gen_listener);

        blue_button.setToolTipText(res.getString("Blue"));
        blue_button.setIcon(blue_on);
        blue_button.setSelectedIcon(blue_off);
        blue_button.setFocusable(true);
        blue_button.setFocusPainted(false);
        blue_button.setRequestFocusEnabled(true);
        blue_button.setSelected(true);
        blue_button.addActionListener(gen_listener);

        magenta_button.setToolTipText(res.getString("Magenta"));
        magenta_button.setIcon(magenta_on);
        magenta_button.setSelectedIcon(magenta_off);
        magenta_button.setFocusable(true);
        magenta_button.setFocusPainted(false);
        magenta_button.setRequestFocusEnabled(true);
        magenta_button.setSelected(true);
        magenta_button.addActionListener(gen_listener);

        label1.setText(res.getString("Predefined_Colors_"));

        // One row of six equal cells with no gaps; inside the 120 px strip set below, each button
        // gets 20 px.
        buttons_panel.setLayout(new GridLayout(1, 6, 0, 0));

        BImageUtils.setImageButtonStyle(cyan_button);
        BImageUtils.setImageButtonStyle(magenta_button);
        BImageUtils.setImageButtonStyle(yellow_button);
        BImageUtils.setImageButtonStyle(red_button);
        BImageUtils.setImageButtonStyle(green_button);
        BImageUtils.setImageButtonStyle(blue_button);

        buttons_panel.add(red_button);
        buttons_panel.add(yellow_button);
        buttons_panel.add(green_button);
        buttons_panel.add(cyan_button);
        buttons_panel.add(blue_button);
        buttons_panel.add(magenta_button);

        // With no layout manager, the bounds set here decide placement. The caption and strip
        // share the 16 px height, within the 22 px height the parent assigns.
        setLayout(null);
        label1.setBounds(0, 0, 100, 16);
        buttons_panel.setBounds(100, 0, 120, 16);

        add(label1);
        add(buttons_panel);
    }

    /**
     * ColoredCirclePanel.colorSelected calls this with false.
     */
    public void setEyeDropperSelected(boolean mode) {
    }

    /**
     * JButton that carries a fixed preset colour, read back by the shared listener through
     * getColor.
     */
    private static class ColorButton extends JButton {
        private Color color;
        private final ColorRange owner;

        public ColorButton(ColorRange range, Color color) {
            owner = range;
            this.color = color;
        }

        public Color getColor() {
            return color;
        }
    }
}
