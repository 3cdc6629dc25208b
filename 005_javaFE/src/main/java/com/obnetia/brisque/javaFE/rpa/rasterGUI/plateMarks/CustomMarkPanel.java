/*
 * Sub-panel for choosing a custom mark and where to place it. Mark names come from the RMI client,
 * or a single "test" entry when there is none. Choosing a name fetches a MarkParam through
 * showMark, which feeds the preview image and the size labels, and resets the position to 0,0. The
 * X and Y position fields, bounded by the layout size, drive MarkPositionCanvas, a 60x60 miniature
 * of the layout, on Enter or focus loss. getSelectedMarkInfo loads the mark file named by the
 * current MarkParam through the shared jobDataLogic and places it in millimetres.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkParam;
import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.utils.JobDataLogic;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.geom.Point2D;
import java.util.Vector;

import javax.swing.JPanel;

class CustomMarkPanel extends BasicMarkPanel
{
    private BComboBox markCB;
    private BUnitTextField TF_posX = new BUnitTextField();
    private BUnitTextField TF_posY = new BUnitTextField();

    private MarkPositionCanvas positionCanvas = new MarkPositionCanvas(this);
    private MarkPreviewCanvas previewCanvas = new MarkPreviewCanvas(this);
    private BLabel sizeX = new BLabel();
    private BLabel sizeY = new BLabel();

    private Point2D.Double markPosition = new Point2D.Double();

    private String hostName = null;

	/**
	 * The last parameters fetched by showMark; they stay null when there is no client or no fetch
	 * has returned any.
	 */
	private MarkParam markParam = null;
	/**
	 * Layout width and height; they set the position field maxima and the canvas scale. This must
	 * be non-null when the constructor runs, because showPosition reads it.
	 */
	private Point2D.Double layoutSize;
    
    public CustomMarkPanel(String hostName, Point2D.Double layoutSize, PlateMarksRMIClient rmiClient)
    {   
        super(rmiClient);
		this.hostName = hostName;
		this.layoutSize = layoutSize;

		// create the shared job data logic
		if (hostName != null) {
			if (jobDataLogic == null) 
				jobDataLogic = new JobDataLogic(hostName);
		}
		
        int iCurPos = 10;

        BLabel text1 = new BLabel("Mark:");
        text1.setBounds(10, iCurPos, 30, 20);
        add(text1);
        int curPos = text1.getX() + text1.getWidth();
            
        // mark combo box
        
        String [] commands;
        if (rmiClient != null) {
		    commands = rmiClient.getCustomMarks();
        }
        else {
        	commands = new String[1];
        	commands[0] = new String("test");
        }
        markCB   = new BComboBox(commands);
        int width = 192;
        markCB.setBounds(curPos, iCurPos, width, 20);            
        add(markCB);            
        markCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                markCB.getSelectedIndex();
                showMark((String)markCB.getSelectedItem());
                // A newly chosen mark always starts at position 0,0, both in the fields and on the
                // canvas.
                TF_posX.setValue(0);
                TF_posY.setValue(0);
                positionCanvas.update(0,0);
            }
        });
                        
        // create preview canvas
        curPos += width + 12;
        int previewCanvasWidth  = 60;
        int previewCanvasHeight = 60;            
        previewCanvas.setBounds(curPos, iCurPos, previewCanvasWidth, previewCanvasHeight);
        add(previewCanvas);
            
        // Dimensions
        showDimension();
            
        // position
        showPosition();            

        // An empty mark list leaves markParam null, so getSelectedMarkInfo gives no mark.
        if (commands.length > 0) {
        	showMark(commands[0]);
        }
    }
    
    /**
     * Call when the layout changes. It updates the position limits and rescales the canvas so that
     * positions map to the new size.
     */
    public void updateLayoutSize(Point2D.Double layoutSize)
    {
        this.layoutSize = layoutSize;
        TF_posX.setMaximum(layoutSize.getX());
        TF_posY.setMaximum(layoutSize.getY());
        positionCanvas.setLayoutSize(layoutSize.getX(), layoutSize.getY());
        positionCanvas.repaint();
    }
    
    public void showMark(String commandName)
    {
		// With no client markParam is not replaced, so the previous mark, if there is one, is
		// shown again.
		if (plateMarksRMIClient != null)
          markParam = plateMarksRMIClient.customMarkParam(commandName, 60, 60);
        if (markParam != null)
        {
            previewCanvas.update(markParam.getImage());
            
            // Mark size; units == 1 means inches, 0 means mm
            double m_sizeVal = markParam.getWidth();
            if (PlateMarksPanel.units == 1)
                m_sizeVal /= 25.4 ;
            String m_dbl = Double.toString(m_sizeVal);
            String m_units = PlateMarksPanel.units==0?" mm":" in";
            // Cuts the text to five characters without rounding. A width of 210 mm in inches is
            // 8.2677..., shown as "8.267 in"; in millimetres it is "210.0 mm". Math.min keeps a
            // short string such as "1.0" from breaking the substring.
            sizeX.setText(m_dbl.substring(0, Math.min(m_dbl.length(),5)) + m_units);            
            
            m_sizeVal = markParam.getHeight();
            if (PlateMarksPanel.units == 1)
                m_sizeVal /= 25.4 ;
            m_dbl = Double.toString(m_sizeVal);
            sizeY.setText(m_dbl.substring(0, Math.min(m_dbl.length(),5)) + m_units);            

            // previewCanvas.update only stores the image, so this repaint is what makes it
            // visible.
            previewCanvas.repaint();
        }        
    }

    private void showDimension()
    {
        // A fixed row at y 30: the X label sits at x 100 (10 + 70 + 14 + 6), the vertical icon at
        // 150 and the Y label at 170.
        int iCurPos = 30;
        int curPos = 10;
        BLabel text2 = new BLabel("Dimensions:");
        text2.setBounds(10, iCurPos, 70, 20);
        add(text2);
        curPos = text2.getX() + text2.getWidth();
            
        // add ImageIcon horizontal 
        BLabel hImLabel = new BLabel(horImageIcon);
        int hImWidth = 14;
        hImLabel.setBounds(curPos, iCurPos, hImWidth, 20);
        add(hImLabel);
        curPos += hImWidth + 6;
            
        // Dimensions : X
        sizeX.setBounds(curPos, iCurPos, 50, 20);
        add(sizeX);
        curPos += sizeX.getWidth();
            
        // add ImageIcon vertical 
        BLabel vImLabel = new BLabel(verImageIcon);
        int vImWidth = 14;
        vImLabel.setBounds(curPos, iCurPos, vImWidth, 20);
        add(vImLabel);
        curPos += vImWidth + 6;

        // Dimensions : Y
        sizeY.setBounds(curPos, iCurPos, 50, 20);
        add(sizeY);
    }
    
    public void showPosition()
    {
        // A fixed row at y 90: label 10..60, icon 60..74, X field 74..146, icon 146..160, Y field
        // 160..232, then a 12-pixel gap puts the canvas at 244.
        int iCurPos = 90;

        int curPos = 10;
        BLabel text3 = new BLabel("Position:");
        text3.setBounds(curPos, iCurPos, 50, 20);
        add(text3);
        curPos = text3.getX() + text3.getWidth();

        // add ImageIcon horizontal 
        BLabel hImLabel = new BLabel(horImageIcon);
        int hImWidth = 14;
        hImLabel.setBounds(curPos, iCurPos, hImWidth, 20);
        add(hImLabel);
        curPos += hImWidth ;

        // Position X
        int width = 72;
        TF_posX.setBounds(curPos, iCurPos, width, 20);
        initField(TF_posX);
        // Positions are limited to 0 through the layout width; the Y field below uses the layout
        // height in the same way.
        TF_posX.setMinimum(0);
        TF_posX.setMaximum(layoutSize.getX());
        add(TF_posX);
        curPos += TF_posX.getWidth() ;
        TF_posX.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Pressing Enter redraws the canvas; the focus listener below does the same for
                // values left without pressing Enter.
                positionCanvas.update(TF_posX.getMm(), TF_posY.getMm());
            }
        });
        TF_posX.addFocusListener(new FocusListener() {
            public void focusLost(FocusEvent e) {
                positionCanvas.update(TF_posX.getMm(), TF_posY.getMm());
            }
            public void focusGained(FocusEvent e) { }
        });
        
        // add ImageIcon vertical 
        BLabel vImLabel = new BLabel(verImageIcon);
        int vImWidth = 14;
        vImLabel.setBounds(curPos, iCurPos, vImWidth, 20);
        add(vImLabel);
        curPos += vImWidth;

        // Position  Y
        TF_posY.setBounds(curPos, iCurPos, width, 20);
        initField(TF_posY);
        TF_posY.setMinimum(0);
        TF_posY.setMaximum(layoutSize.getY());
        add(TF_posY);
        curPos += TF_posY.getWidth() + 12;
        TF_posY.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               positionCanvas.update(TF_posX.getMm(), TF_posY.getMm());
           }
        });
        TF_posY.addFocusListener(new FocusListener() {
           public void focusLost(FocusEvent e) {
               positionCanvas.update(TF_posX.getMm(), TF_posY.getMm());
           }
           public void focusGained(FocusEvent e) { }
        });
        
        // position canvas
        positionCanvas.setBounds(curPos, iCurPos, 60, 60);
        // Must come after setBounds, because the canvas scale is its pixel size divided by the
        // layout size.
        positionCanvas.setLayoutSize(layoutSize.getX(), layoutSize.getY());
        add(positionCanvas);
    }

	public Vector getSelectedMarkInfo() {
		Vector vPosition = new Vector();
		
		// Gives an empty result when no MarkParam has been fetched or the file fails to load;
		// otherwise one mark at the entered position in millimetres.
		MarkData mark = markParam == null ? null : (MarkData)jobDataLogic.loadMark(markParam.getFileName());
		if (mark != null) {
			mark.setLocation(TF_posX.getMm(), TF_posY.getMm());
			mark.setUnassigned(false);
			vPosition.add(mark);
		}
		return vPosition;
	}

    public Point2D.Double getSelectedMarkPosition() {
        return markPosition;
    }

    /**
     * Miniature of the layout that scales a position in layout units to canvas pixels and draws a
     * fixed-size mark outline there, with the origin in the top-left corner.
     */
    static class MarkPositionCanvas extends JPanel
    {
        int markStartX;
        int markStartY;
        /**
         * Pixels per layout unit; both are 0.5 until setLayoutSize runs.
         */
        double coefX;
        double coefY;        
        private final CustomMarkPanel owner;
        
        public MarkPositionCanvas(CustomMarkPanel owner)
        {
        	this.owner = owner;
        	markStartX = 0;
        	markStartY = 0;
        	coefX = 0.5;
        	coefY = 0.5;
        }
        
        /**
         * Uses the current pixel size, so calling this before the bounds are set gives a zero
         * scale. For example, 60 pixels over a 600 mm layout gives 0.1, so a 250 mm position is
         * drawn at pixel 25.
         */
        public void setLayoutSize(double layoutWidth, double layoutHeight)
        {
      		coefX = getWidth()/layoutWidth;
        	coefY = getHeight()/layoutHeight;
        }

        public void paint(Graphics g)
		{
        	if (g != null)
        	{
        		g.setClip( 0, 0, getWidth()+1, getHeight()+1);

        		// Fill by white
		        g.setColor(Color.white);
        		g.fillRect( 0, 0, getWidth(), getHeight() );

        		// Draw layout border
		        g.setColor(Color.gray);
        		g.drawRect( 0, 0, getWidth()-1, getHeight()-1 );

        		// Draw axis point
		        g.setColor(Color.blue);
        		g.fillRect(0, 0, 6, 6);

        		// Draw mark outline at its start point
        		g.setColor(Color.black);
        		// The outline is always half the canvas wide and a fifth of it high; it does not
        		// follow the real mark size.
        		g.drawRect(markStartX, markStartY, getWidth()/2, getHeight()/5);
		        g.setColor(Color.blue);
		        g.fillRect(markStartX, markStartY, 6, 6);
        	}
		}
        public void update(double x, double y)
        {
        	// Truncates to whole pixels.
        	markStartX = (int)(x*coefX);
        	markStartY = (int)(y*coefY);
        	// Paints at once through getGraphics instead of waiting for a repaint. getGraphics
        	// returns null while the panel is not displayable, and the null check in paint handles
        	// that case.
        	paint(getGraphics());
        }
    }


    /**
     * Shows the mark image inside a one-pixel gray border, on the sub-panel background color.
     */
    static class MarkPreviewCanvas extends JPanel
    {
        Image markImage;
        private final CustomMarkPanel owner;
        
        public MarkPreviewCanvas(CustomMarkPanel owner)
        {
        	this.owner = owner;
        	markImage = null;
        }

        public void update(Image image)
        {
        	// Only stores the image; the caller has to repaint.
        	markImage = image;
        }
        
        public void paint(Graphics g)
        {
          g.setClip(0, 0, getWidth()+1, getHeight()+1);
        
            // Draw rect
            g.setColor(Color.gray);
            g.drawRect(0, 0, getWidth(), getHeight());
        
            // Clips to the inside of the border so that the background fill and the image cannot
            // cover it.
            g.setClip(1, 1, getWidth()-1, getHeight()-1);
        
            // Fill background
            g.setColor(PlateMarksGlobals.SubPanelBackground);
            g.fillRect(1, 1, getWidth()-1, getWidth()-1);
        
            if (markImage != null)
            {
                g.translate(1, 1);
                // After the translation the image is drawn at 1,1, with no image observer.
                g.drawImage(markImage, 0, 0, null);
                g.translate(0, 0);
            }
        }
    }
}
