/*
 * Swing panel that shows the shared PrinterStatusDoc state: a red, wrapping text area holds the
 * status, and a label below it lists general problems. On construction it builds the layout,
 * subscribes to the doc's state change events and renders the current info. Each later event
 * renders again from getCurrentInfo. When details are present they replace the main status text,
 * joined with ", ".
 */
package com.obnetia.spire.printermonitor.printerStatus;

import com.obnetia.spire.printermonitor.PrinterStateChangedEvent;
import com.obnetia.spire.printermonitor.PrinterStateChangedListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class PrinterStatusPanel extends JPanel{
  protected BorderLayout borderLayout1 = new BorderLayout();
  protected BorderLayout borderLayout2 = new BorderLayout();
  protected JPanel northJPanel = new JPanel();
  protected JPanel southJPanel = new JPanel();
  protected JPanel eastJPanel = new JPanel();
  protected JPanel westJPanel = new JPanel();
  protected JPanel centerJPanel = new JPanel();
  protected JTextArea statusJTextArea = new JTextArea();
  protected JLabel problemSLabel = new JLabel();
  /**
   * Pixel thickness of the empty padding panels around the center panel.
   */
  public static final int NORTH_PANEL_H = 15;
  public static final int SOUTH_PANEL_H = 10;
  public static final int EAST_PANEL_W = 10;
  public static final int WEST_PANEL_W = 10; 

  public static final Color GUI_BODY_BACKGROUND_COLOR=new Color(238, 238, 238);

  protected PrinterStatusDoc m_doc;    
  protected String m_displayDetailsDel=", ";
  public PrinterStatusPanel() {
    try {
      // jbInit runs first so that setCurrentInfo writes into components that are already
      // configured. Any exception is printed, and the panel stays as far as it got.
      jbInit();
      init();
    }catch(Exception e) {
      e.printStackTrace();
    }
  }
  //----------------------------------------
  private void init(){
    try {
        // Failures here are ignored silently, and the text area then keeps its placeholder text.
        m_doc=PrinterStatusDoc.getInstance();
        m_doc.addPrinterStateChangedListener(new PrinterStateChangedListener(){
        	public void printerStateChanged(PrinterStateChangedEvent e){
             stateChanged(e);
           }  
        });
        PrinterStatusInfo info=m_doc.getCurrentInfo();
        setCurrentInfo(info);       
    }catch (Exception e){
         
    }
  }
  //----------------------------------------
  private void stateChanged(PrinterStateChangedEvent e){
     PrinterStatusInfo info=m_doc.getCurrentInfo(); 
     setCurrentInfo(info);        
  }
  //----------------------------------------
  private void setCurrentInfo(PrinterStatusInfo info){    
    String display="";
    if (info!=null){   
      Vector displayDetails = info.getDisplayStatusDetails();
      // Each detail is prefixed with the separator and the leading one is cut off; for example,
      // [A, B] gives ", A, B" and then "A, B". The main status is not shown in this case.
      if ((displayDetails!=null) && (displayDetails.size()>0)){
        for (int i=0;i<displayDetails.size();i++){
           display += m_displayDetailsDel+displayDetails.elementAt(i);
        }       
        if (display.length()>=m_displayDetailsDel.length()){
        	int start=m_displayDetailsDel.length();
          display=display.substring(start,  display.length());
        }
      }else{
         // With no details, the main status is shown, and a null becomes "" below.
         display=info.getDisplayStatus();       
      }
      // The label is updated only when info is non-null.
      setGeneralInfo(info);
    }
    if (display==null){
      display="";
    }
    statusJTextArea.setText(display);    
  }
  //----------------------------------------
  private void setGeneralInfo(PrinterStatusInfo info){
    String display="";
    Vector displayDetails = info.getDisplayGeneralStatus();
    // The same joining is used for general statuses; an empty list clears the label.
    if ((displayDetails!=null) && (displayDetails.size()>0)){
        for (int i=0;i<displayDetails.size();i++){
           display += m_displayDetailsDel+displayDetails.elementAt(i);
        }       
        if (display.length()>=m_displayDetailsDel.length()){
        	int start=m_displayDetailsDel.length();
          display=display.substring(start,  display.length());
        }      
    }
    if (display==null){
      display="";
    }
    problemSLabel.setText(display);    
  }


  //Component initialization
  private void jbInit() throws Exception  {
    this.setLayout(borderLayout1);
    this.setBackground(GUI_BODY_BACKGROUND_COLOR);
    // The panel's width and height are still 0 during construction, so these sizes fix only the
    // padding thickness, and BorderLayout stretches the other side.
    northJPanel.setSize(this.getWidth(), NORTH_PANEL_H);
    northJPanel.setPreferredSize(new Dimension(this.getWidth(), NORTH_PANEL_H));
    northJPanel.setOpaque(false);
    southJPanel.setSize(this.getWidth(), SOUTH_PANEL_H);
    southJPanel.setPreferredSize(new Dimension(this.getWidth(), SOUTH_PANEL_H));
    southJPanel.setOpaque(false);
    eastJPanel.setSize(EAST_PANEL_W, this.getHeight());
    eastJPanel.setPreferredSize(new Dimension(EAST_PANEL_W, this.getHeight()));
    eastJPanel.setOpaque(false);
    westJPanel.setSize(WEST_PANEL_W, this.getHeight());
    westJPanel.setPreferredSize(new Dimension(WEST_PANEL_W, this.getHeight()));
    westJPanel.setOpaque(false);
    centerJPanel.setOpaque(false);
    centerJPanel.setLayout(borderLayout2);
    statusJTextArea.setFont(new Font("Dialog", Font.BOLD, 14));
    statusJTextArea.setForeground(new Color(237, 32, 36));
    statusJTextArea.setOpaque(false);
    statusJTextArea.setLineWrap(true);
    statusJTextArea.setWrapStyleWord(true);
    // Placeholder text shown until init renders the doc's state.
    statusJTextArea.setText("No Communication");
    statusJTextArea.setSize(this.getWidth(), this.getHeight());
    // This is 0 x 0 here; the real size comes from the center slot of borderLayout2.
    statusJTextArea.setPreferredSize(new Dimension(this.getWidth(), this.getHeight() ));
    statusJTextArea.setRequestFocusEnabled(false);
    statusJTextArea.setEditable(false);
    problemSLabel.setSize(this.getWidth(), 20);
    problemSLabel.setPreferredSize(new Dimension(this.getWidth(), 20));
    centerJPanel.add(problemSLabel, BorderLayout.SOUTH);
    centerJPanel.add(statusJTextArea, BorderLayout.CENTER);
    this.add(northJPanel, BorderLayout.NORTH);
    this.add(southJPanel, BorderLayout.SOUTH);
    this.add(eastJPanel, BorderLayout.EAST);
    this.add(westJPanel, BorderLayout.WEST);
    this.add(centerJPanel, BorderLayout.CENTER);
  }
}
