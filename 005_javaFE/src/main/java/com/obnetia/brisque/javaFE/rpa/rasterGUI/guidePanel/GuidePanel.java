/*
 * Hosts the guide editor: it copies the job's guides into a working vector, shows them in a
 * GuideTablePanel with add and remove buttons, and writes them back to the JobData only when OK is
 * pressed. Components are placed with absolute bounds and stacked downward through the running y
 * offset, so the order of add calls in the constructor sets the layout. When a raster preview is
 * given, the panel registers itself with it and asks it to redraw after OK, while Cancel closes
 * without touching the job. close works either inside a host internal frame or, when none was set,
 * by disposing the enclosing JFrame.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.guidePanel;

import com.obnetia.brisque.common.preview.previewData.GuideData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.rpa.raster.ImpoRasterPreview;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *<p/>
 *<p>Title: GuidePanel</p>
 *<p/>
 *<p>Description: top container for all the panels (table, buttons)</p>
 *<p/>
 */
public class GuidePanel extends JPanel
{
    protected static final String PREVIEW_GUIDE = "PreviewGuide";
    protected static final String AGENT_KEY = "BAppServer";

    GuideTablePanel guideTablePanel = null;
    /**
     * Working copy of the job's guide list; the table panel sorts this vector in place, and OK
     * replaces it with fresh objects read from the table.
     */
    Vector guides = new Vector ();
    private BInternalFrame bIFrame = null;
    JobData jobData = null;

    /**
     * Running top edge for the next component: 10 for the table, 196 after its 186 pixels for the
     * edit buttons, 216 for the separator, 219 after it, and 225 for the OK/Cancel row, whose
     * 20-pixel buttons end at 245 inside the 250-pixel panel.
     */
    private int y = 0;
    ImpoRasterPreview rasterPreviewObj = null;

    public GuidePanel(JobData jobData, ImpoRasterPreview rasterPreviewObj) {


      this.jobData = jobData;
      setBackground(GuideGlobals.PanelBackground);
      setLayout(null);
      setMinimumSize(new Dimension(GuideGlobals.BasicPanelWidth, GuideGlobals.BasicPanelHeight));
      setMaximumSize(new Dimension(GuideGlobals.BasicPanelWidth, GuideGlobals.BasicPanelHeight));
      setPreferredSize(new Dimension(GuideGlobals.BasicPanelWidth, GuideGlobals.BasicPanelHeight));
      for (int i = 0; i < jobData.getNumGuides(); i++) {
        guides.add(jobData.guideAt(i));
      }
        // A null preview falls back to units 1; otherwise the preview's unit setting decides how
        // the table parses and shows positions.
        guideTablePanel = new GuideTablePanel(guides, rasterPreviewObj == null? 1 : rasterPreviewObj.units);
        y = 10;
        guideTablePanel.setBounds(10, y, 200, 186);
        add(guideTablePanel);
        // getHeight already returns the 186 set by setBounds, so no layout pass is needed here.
        y += guideTablePanel.getHeight(); //adds the height of the table
        addEditButtons();
        y += 20; //height of button

        BHorizontalSeparator sep = new BHorizontalSeparator();
        sep.setBounds(0, y, GuideGlobals.BasicPanelWidth, GuideGlobals.SeparatorHThickness);
        add(sep);
        y += GuideGlobals.SeparatorHThickness;
        addCloseButtons();

        if(rasterPreviewObj != null) {
          // Registered before the field is assigned, so the preview holds a reference to this
          // panel even when construction ends here.
          rasterPreviewObj.setGuidePanel(this);

        }
        this.rasterPreviewObj = rasterPreviewObj;
    }

    /**
     * Re-reads the job's guides into the working vector and rebuilds the table from them,
     * replacing any rows not yet saved with OK.
     */
    public void updateView() {
      guides.clear();
      for (int i = 0; i < jobData.getNumGuides(); i++) {
        guides.add(jobData.guideAt(i));
      }
        guideTablePanel.updateView(guides);
    }

    /**
     * Appends the guide, then rebuilds the table from its own data so the new row moves to its
     * sorted place.
     */
    public void addGuide(GuideData guide) {
      guideTablePanel.addRow(guide);
      guideTablePanel.updateView(guideTablePanel.getData());
    }

    public void setAppInternalFrame(BInternalFrame bIFrame){
        this.bIFrame = bIFrame;
    }

    private void addEditButtons() {
      BitSet buttonsMask = new BitSet();
      // add and delete record buttons
      buttonsMask.set(BActionButtonsBar.ADD);
      buttonsMask.set(BActionButtonsBar.REMOVE);
      BActionButtonsBar buttonsPanel = new BActionButtonsBar(buttonsMask);
      buttonsPanel.enableButtons(0, 1);
      buttonsPanel.addButtonActionListener(BActionButtonsBar.ADD, new java.awt.event.ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            // A null guide makes the model append a row at position 0 with the type of the last
            // row.
            guideTablePanel.addRow(null);
          }
      });
      buttonsPanel.addButtonActionListener(BActionButtonsBar.REMOVE, new java.awt.event.ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            guideTablePanel.removeSelectedRows();
          }
      });
      buttonsPanel.setBounds(10, y, 40, GuideGlobals.ButtonHeight);
      add(buttonsPanel);
    }

    private void addCloseButtons(){
        // OK sits at x 148 and Cancel 68 pixels to its left at x 80, both 60 wide, so OK ends at
        // 208.
        int BX = 148;
        y += GuideGlobals.CmBxCmBxInterval;
        //OK and Cancel Buttons
        BRoundButton okButton = new BRoundButton("OK");
        okButton.setBounds(BX, y, GuideGlobals.ButtonWidth, GuideGlobals.ButtonHeight);
        okButton.setMnemonic('O');
        okButton.addActionListener(new java.awt.event.ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e){
              // Clears the job's guides from the last index down, so each removal leaves the
              // indices still to be visited unchanged.
              for (int i = jobData.getNumGuides() - 1; i > -1; i--) {
                jobData.removeGuide(i);
              }
              // Commits a position still being typed, so it is part of the data read next.
              guideTablePanel.stopEditing();
              // getData builds new GuideData objects from the table's strings, so the job receives
              // fresh objects in table row order.
              guides = guideTablePanel.getData();
                for (int i = 0; i < guides.size(); i++) {
                  jobData.addGuide((GuideData) guides.get(i));
                }
              if (rasterPreviewObj != null)
                rasterPreviewObj.redrawLayout();
              close();
            }
        });
        add(okButton);
        BRoundButton cancelButton = new BRoundButton("Cancel");
        BX -= GuideGlobals.ButtonWidth + 8;
        cancelButton.setBounds(BX, y, GuideGlobals.ButtonWidth, GuideGlobals.ButtonHeight);
        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(ActionEvent e){
                close();
            }
        });
        add(cancelButton);
    }

    public void close(){
        // Dropped first so a closed panel keeps no link to the preview.
        rasterPreviewObj = null;
        // With no host frame, as in main, the panel sits directly in a JFrame, which is disposed
        // instead.
        if(bIFrame==null){
            ((JFrame)getRootPane().getParent()).dispose();
        }
        else if(!bIFrame.isClosed()){
            bIFrame.closeBInternalFrame();
        }
    }

    /**
     * Needs setAppInternalFrame to have been called; toFront uses the same frame.
     */
    public boolean isClosed(){
        return bIFrame.isClosed();
    }

    public void toFront(){
        bIFrame.toFront();
    }


    //For testing GuidePanel itself only
    public static void main (String[] args) {
        // Builds the panel with an empty job and no preview, then adds one guide to the job and
        // calls updateView to show it.
        try {
          javax.swing.JFrame frame = new javax.swing.JFrame("Guides");
          Vector guides = new Vector ();
          JobData jobData = new JobData();

          GuidePanel panel = new GuidePanel(jobData, null);
          frame.addWindowListener(new java.awt.event.WindowAdapter() {
              @Override
              public void windowClosed(java.awt.event.WindowEvent e) {
              }
          });
          frame.getContentPane().add(panel);
          frame.setVisible(true);
          jobData.addGuide(new GuideData (1, false));
          panel.updateView();
          frame.pack();


        } catch ( Exception e ) {
          e.printStackTrace();
        }


    }
}
