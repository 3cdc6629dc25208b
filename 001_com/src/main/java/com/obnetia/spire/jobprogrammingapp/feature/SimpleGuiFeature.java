package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;

/**
 * Base feature panel with a title and a constraint message area
 * 
 */
public class SimpleGuiFeature extends SpireGuiFeature
{
    protected SLabel titleSLabel = new SLabel();
    protected SHorizontalSeparator bHorizontalSeparator1 = new SHorizontalSeparator();
    protected JPanel contraintLabelPanel = new JPanel();
    protected SLabel contraintIconLabel = new SLabel();
    protected JTextArea constraintJTextArea = new JTextArea();
    public static final String IMAGE_CONSTRAINTS = "Images/JTParamsImages/alert_16.gif";

    public SimpleGuiFeature()
    {
	try
	{
	    jbInit();
	    // Size is set after jbInit so that initConstraintLabel, called below, can read the final
	    // width and height. Moving it after that call would place the constraint panel using zero
	    // dimensions.
	    setSize(new Dimension(290,326));
	    this.setPreferredSize(new Dimension(290,326));
	    loadIcon(IMAGE_CONSTRAINTS, contraintIconLabel);
	    initConstraintLabel();

	} catch (Exception e)
	{
	    e.printStackTrace();
	}
    }
    
    /**
     * Create the "DOC" area in the feature panel
     *
     */
    protected void initConstraintLabel ()
    {
	// The constraint panel is pinned to the bottom 40 pixels, e.g. y = 326 - 40 = 286 for the
	// default 290x326 size. It does not follow later resizes.
	contraintLabelPanel.setBounds(new Rectangle(0,getHeight()-40,getWidth(),40));
	// Leaves 26 pixels on the left for the 16-pixel alert icon and 10 on the right, e.g. 290 - 36
	// = 254 wide.
	constraintJTextArea.setBounds(new Rectangle(26,3,getWidth()-36,37));	
	contraintLabelPanel.setVisible(false);
    }

    /**
     * 
     * @param text
     * Set string to be displayed as constraint message
     */
    protected void setConstraintLabelText(String text)
    {
      constraintJTextArea.setText(text);
    } 
    
    /**
     * Hide/show the "DOC" area
     *  
     * @param visable
     */
    protected void showConstraintLabelText(boolean visable)
    {
     contraintLabelPanel.setVisible(visable);
    }

    /**
     * Set string to be diplayed as constraint message
     * Hide/show the "DOC" area
     * 
     * @param visable
     * @param text
     */
    protected void showConstraintLabelText(boolean visable, String text)
    {
	setConstraintLabelText(text);
     contraintLabelPanel.setVisible(visable);
    }
	


    /**
     * Set the feature displayName that will be shown in gui
     * 
     * @param txt
     *                the feature displayName
     */
    protected void setTitleText(String txt)
    {
        // A null title keeps the previous text, but the separator is still realigned.
        if (txt != null)
        {
            titleSLabel.setText(txt);
        }
        initTitle();
    }

    /**
     * Extract feature displayName
     * 
     * @return feature displayName
     */
    protected String getTitleText()
    {
        return titleSLabel.getText();
    }

    /**
     *  Adjust the separator next to the title according to the title text length 
     * 
     */
    protected void initTitle()
    {
    	// Places the separator to the right of the title text. For a 290-wide panel and a 100-wide
    	// title: width = 290 - 100 - 3 = 187 and x = 290 - 187 + 3 = 106.
    	Dimension d = titleSLabel.getPreferredSize();
    	if( d!=null )
    	{
        	int width = (getWidth()-(int)d.getWidth()-3);
        	int x = (getWidth()-width+3);
        	
        	bHorizontalSeparator1.setSize(width, bHorizontalSeparator1.getHeight());
        	bHorizontalSeparator1.setLocation(x, (int)bHorizontalSeparator1.getLocation().getY());
    	}
    }

    private void jbInit() throws Exception
    {
        // Absolute layout. Every child relies on the explicit bounds set here and in
        // initConstraintLabel.
        this.setLayout(null);
        titleSLabel.setText("");
        titleSLabel.setBounds(new Rectangle(0, 0, 250, 20));
        titleSLabel.setForeground(GUI_DEF_TITLE_COLOR);
        bHorizontalSeparator1.setBounds(new Rectangle(170, 10, 100, 2));
        contraintIconLabel.setText("");
        contraintIconLabel.setBounds(new Rectangle(0, 0, 16, 16));
        // Only provisional bounds; initConstraintLabel resizes this once the panel size is known.
        constraintJTextArea.setBounds(new Rectangle(26, 0, 16, 40));
        constraintJTextArea.setForeground(Color.red);
        constraintJTextArea.setOpaque(false);
        constraintJTextArea.setLineWrap(true);
        constraintJTextArea.setWrapStyleWord(true);
        constraintJTextArea.setText("");
        constraintJTextArea.setEditable(false);
        contraintLabelPanel.setLayout(null);
        contraintLabelPanel.setOpaque(false);
        contraintLabelPanel.add(contraintIconLabel, null);
        contraintLabelPanel.add(constraintJTextArea, null);
        this.add(titleSLabel, null);
        this.add(bHorizontalSeparator1, null);
        this.add(contraintLabelPanel, null);
    }
    
    /**
     * Load an icon from the "images" folder into given SLabel 
     * 
     * @param imageName
     * @param iconSLabel
     */
    protected static void loadIcon(String imageName, JLabel iconSLabel)
    {
	// A null name or label is ignored silently.
	if ( (imageName != null) && (iconSLabel != null) )
	{
	    // load the icon
	    ImageIcon icon = BAAUtils.loadImageIcon(imageName);
	    // set the icon, or mark the label when the icon is missing
	    if (icon != null)
		iconSLabel.setIcon(icon);
	    else
	    {
		// A missing image leaves a visible blue square instead of an empty gap, so the absence can
		// be noticed.
		iconSLabel.setBackground(Color.blue);
		iconSLabel.setOpaque(true);
	    }
	}
	
    }
    
    /**
     * Load an icon from the "images" folder into given JButton
     * 
     * @param imageName
     * @param iconButton
     */
    protected static void loadIcon(String imageName, JButton iconButton)
    {
	if ( (imageName != null) && (iconButton != null) )
	{
	    // load the icon
	    ImageIcon icon = BAAUtils.loadImageIcon(imageName);
	    // set the button icon
	    if (icon != null)
		iconButton.setIcon(icon);	
	}
	
    }

    /**
     * Load the selected and normal icons from the "images" folder into given JToggleButton
     * 
     * @param imageInName
     * @param imageOutName
     * @param iconButton
     */
    protected static void loadIcon(String imageInName, String imageOutName, JToggleButton iconButton)
    {
	// Each of the two icons is applied only if it loads, so one missing image does not block the
	// other. Null names are passed straight to the loader.
	if ( iconButton != null )
	{
	    // load "select" icon
	    ImageIcon icon = BAAUtils.loadImageIcon(imageInName);
	    // set the button icon
	    if (icon != null)
		iconButton.setSelectedIcon(icon);
	    // load " no select" icon
	    icon = BAAUtils.loadImageIcon(imageOutName);
	    // set the button icon
	    if (icon != null)
		iconButton.setIcon(icon);	
	}
	
    }
    
}
