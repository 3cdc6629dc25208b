/*
 * A wizard page that shows instructions for measuring the chart off the glass and, once a scan
 * ends, paints a success or failure icon with two lines of message text. The hosting
 * CalibrationWizard drives it: startScan clears the previous result, relabels the wizard's next
 * button and tells the calibration model to wait. stopScan then reads a status from getInfo,
 * stores it and repaints. paintComponent reads the isScanned and m_status pair that those two
 * methods share, and only status 0 enables the wizard's next button.
 */
package com.obnetia.spire.colortool.spirecalibration;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationUtils;
import com.obnetia.spire.colortool.calibrationutils.util.Chart;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class MeasureChartOffTheGlass extends Chart 
{
    protected JTextPane messageTextPane = new JTextPane();
    
    /**
     * Set to true by testPressed and handed to the model; nothing in this class sets it back to
     * false.
     */
    private boolean isReset = false;
	private CalibrationUtils m_model;

    Color CYAN_COLOR = new Color(0x0b, 0x9d, 0xff);

	/**
	 * isScanned and m_status together gate the result area: -1 means no result yet, and startScan
	 * restores both to these cleared values.
	 */
	private boolean isScanned = false;
	private int m_status = -1;

    String currSep = "Cyan";

    public final static String ICONS_PATH = "Images/";
	public final static String CYAN_IMAGE = ICONS_PATH + "calibration.png";
	public final static String RESPONSE_OK_IMAGE = ICONS_PATH + "calib_ok.png";
	public final static String RESPONSE_FAIL_IMAGE = ICONS_PATH + "calib_fail.png";

	ImageIcon response_ok;
	ImageIcon response_fail;
	ImageIcon image;
	JDialog m_parent = null;

	public MeasureChartOffTheGlass(JDialog parent, String name, Integer index)
	{
		try
		{
			// If jbInit throws, the exception is only printed and the page stays partly built,
			// with parent, name and index left unset.
			jbInit();
			
			m_parent = parent;
            m_name = name;
            m_index = index;

            // Fills the text pane with the instructions at once, so the page is not blank before
            // the first scan.
            prepareMessage("Cyan", CYAN_COLOR);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
    
    public MeasureChartOffTheGlass(JDialog parent)
	{
		try
		{
            System.out.println("MeasureChartOffTheGlass");
			jbInit();
			
			m_parent = parent;

            prepareMessage("Cyan", CYAN_COLOR);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
    
	void jbInit() throws Exception 
	{        
        setLayout(null);
        
        messageTextPane.setOpaque(false);
        messageTextPane.setEditable(false);
        messageTextPane.setFocusable(false);
        messageTextPane.setBounds(15, 10, 450, 220);
        add(messageTextPane, null);

		setBackground(CommonDef.BASE_COLOR);  
        response_ok = BAAUtils.loadImageIcon(RESPONSE_OK_IMAGE);
		image = BAAUtils.loadImageIcon(CYAN_IMAGE);
		response_fail = BAAUtils.loadImageIcon(RESPONSE_FAIL_IMAGE);
	}

	public void paintComponent(Graphics g) 
	{
		super.paintComponent(g);

		// The chart image is always drawn; the result icon and its two text lines at y 290 to 330
		// appear only after stopScan has recorded a status.
		g.drawImage(image.getImage(), 20, 130, this);
		
		if (isScanned && m_status != -1)
		{
			// Status 0 is success; 2, 3, 4 and 5 each pick their own pair of display-string keys;
			// any other value, for example 1, falls to the generic ProblemOccurred and StartAgain
			// message.
			switch (m_status)
			{
				case 0:
					g.drawImage(response_ok.getImage(), 10, 290, this);
					g.drawString(CommonDef.getDisplayString("CalibrationSuccessfully"), 100, 315);
					g.drawString(CommonDef.getDisplayString("Completed"), 100, 330);
					break;
					
                case 2:
					g.drawImage(response_fail.getImage(), 10, 290, this);
					g.drawString(CommonDef.getDisplayString("Overlapping"), 100, 315);
					g.drawString(CommonDef.getDisplayString("ChartsOverlapping"), 100, 330);
					break;

                case 3:
					g.drawImage(response_fail.getImage(), 10, 290, this);
					g.drawString(CommonDef.getDisplayString("color_space_error"), 100, 315);
					g.drawString(CommonDef.getDisplayString("color_space_error_2"), 100, 330);
					break;

                case 4:
					g.drawImage(response_fail.getImage(), 10, 290, this);
					g.drawString(CommonDef.getDisplayString("below_minimum_error"), 100, 315);
					g.drawString(CommonDef.getDisplayString("below_minimum_error_2"), 100, 330);
					break;

                case 5:
					g.drawImage(response_fail.getImage(), 10, 290, this);
					g.drawString(CommonDef.getDisplayString("incorrect_calibration_chart"), 100, 315);
					g.drawString(CommonDef.getDisplayString("incorrect_calibration_chart_2"), 100, 330);
					break;

				default:
					g.drawImage(response_fail.getImage(), 10, 290, this);
					g.drawString(CommonDef.getDisplayString("ProblemOccurred"), 100, 315);
					g.drawString(CommonDef.getDisplayString("StartAgain"), 100, 330);
					break;
			}
		}
	}
    
    public void startScan() 
    {
        isScanned = false;
		m_status = -1;
        moveSeparation("Cyan", CYAN_COLOR);
		((CalibrationWizard)m_parent).setNextText("_Finish");
        messageTextPane.setVisible(true);
        m_model.getInstance().waitForCalibration();
    }

	protected int prepareMessage(String sepName, java.awt.Color color)
    {
        // The returned height is always 45.
        int messageHeight = 0;

        messageHeight = 45;

        messageTextPane.setVisible(true);

		// A new document on each call replaces the previous text instead of appending to it; the
		// four instruction strings are joined in order in plain 12-point Dialog.
		DefaultStyledDocument lsd = new DefaultStyledDocument();
        SimpleAttributeSet attr = new SimpleAttributeSet();
		attr=new SimpleAttributeSet();
		StyleConstants.setFontFamily(attr, "Dialog");
		StyleConstants.setFontSize(attr, 12);
        StyleConstants.setBold(attr, false);

        try
        {
			lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("OTG_instr_Shizafon_1"), attr);
			lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("OTG_instr_Shizafon_2"), attr);
			lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("OTG_instr_Shizafon_3"), attr);
			lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("OTG_instr_Shizafon_4"), attr);
        }
        catch(Exception exc) {}
        messageTextPane.setDocument(lsd);   

		return messageHeight;
	}

    void moveSeparation(String sepName, java.awt.Color color)
    {        
        prepareMessage(sepName, color);

        currSep = sepName;
    }
	
    void testPressed(ActionEvent e)
    {
        // Relies on setModel having been called first, since m_model is used directly.
        isReset = true;
        m_model.setReset(isReset);
        m_model.clearError();
    }

    /**
     * Null arguments do nothing; if the image cannot be loaded, the label gets an opaque blue
     * background in place of the icon.
     */
    protected static void loadIcon(String imageName, JLabel iconSLabel)
    {
        if(imageName!=null&&iconSLabel!=null)
        {
            ImageIcon icon = BAAUtils.loadImageIcon(imageName);
            if(icon!=null)
                iconSLabel.setIcon(icon);
            else
            {
                iconSLabel.setBackground(Color.blue);
                iconSLabel.setOpaque(true);
            }
        }
    }

    public void setModel(CalibrationUtils model) 
    {
        m_model = model;
    }

    public CalibrationUtils getModel()
    {
        return m_model;
    }
	
	public void stopScan() 
    {
		System.out.println("stopScan");
        isScanned = true;
		
		Object ob = getInfo();
		// Only an Integer result is taken; any other object, or null, leaves m_status at -1, so
		// paintComponent draws no result even though isScanned is now true.
		if(ob instanceof Integer)
		{
			Integer st = (Integer)getInfo();
			if(st != null)
			{
				int status = st.intValue();
				m_status = status;

				// repaint queues the drawing of the new result, and invalidate followed by
				// validate lays the panel out again.
				repaint();
				invalidate();
				validate();
				if (m_status == 0)
					((CalibrationWizard)m_parent).next.setEnabled(true);
			}
		}
	}

}
