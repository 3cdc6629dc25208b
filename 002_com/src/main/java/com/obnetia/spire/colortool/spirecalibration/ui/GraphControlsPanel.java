/*
 * Shows four curves, cyan, magenta, yellow and black, on a grid running 0 to 100 on both axes,
 * with a separations panel above it. setCalibrationInfo stores the calibration data and loads each
 * curve from its calculated points. Each lookup key is the colour name plus the current screen
 * method, so setSceenMethod must be called first. updateCalibrationData reloads the curves from
 * the stored data. setSeparationsState adds or removes curves from the grid, and restoreGraph
 * returns every curve to its flat starting line.
 */
package com.obnetia.spire.colortool.spirecalibration.ui;

import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.colortool.calibrationutils.util.RImage;
import com.obnetia.spire.colortool.calibrationutils.util.Range;
import com.obnetia.spire.colortool.calibrationutils.util.graphs.CurveGraph;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

public class GraphControlsPanel extends GraphPanel
{
  public static final int CYAN_GRAPH = 1,
                          MAGENTA_GRAPH = 2,
                          YELLOW_GRAPH = 3,
                          BLACK_GRAPH = 4,
                          ALL_GRAPHS = 0;

  /**
   * Suffix appended to each colour name to build the calculated-points keys read in
   * setCalibrationInfo.
   */
  private String screenMethod;

  private CalibrationData m_data;
  private CurveGraph cyan_graph;
  private CurveGraph magenta_graph;
  private CurveGraph yellow_graph;
  private CurveGraph black_graph;
  private SeparationsPanel sep_panel;

  public GraphControlsPanel()
  {
    super();
    this.setBackground(CommonDef.BASE_COLOR);
    this.setLayout(new BorderLayout());

    RImage hor_image = new RImage(new Font("Dialog",Font.BOLD,11),
                                  new Color(238,238,238),
                                  Color.black,
                                  CommonDef.getDisplayString("_FileValue"),
                                  0);
    RImage vert_image = new RImage(new Font("Dialog",Font.BOLD,11),
                                  new Color(238,238,238),
                                  Color.black,
                                  CommonDef.getDisplayString("_PrinterValue"),
                                  1);

     // Assigns the grid inherited from GraphPanel; both axes run 0 to 100 in steps of 10.
     grid = new GridLabel(this,300,300,true);
    grid.setBackground(new Color(238,238,238));
    grid.setVerticalRange(new Range(0,100,10.0));
    grid.setHorizontalRange(new Range(0,100,10.0));
    grid.setDrawNumbers(true);

    grid.setHorizontalImage(hor_image);
    grid.setVerticalImage(vert_image);

    grid.setBounds(40,45,300,300);
    
    this.add(grid,BorderLayout.CENTER);

    // Each curve starts as a flat two-point line from (0,0) to (100,0) until calibration data
    // replaces its points; restoreGraph rebuilds the same line.
    cyan_graph = new CurveGraph(Color.cyan);
    cyan_graph.addPoint(0,0);
    cyan_graph.addPoint(100,0);

    magenta_graph = new CurveGraph(Color.magenta);
    magenta_graph.addPoint(0,0);
    magenta_graph.addPoint(100,0);

    yellow_graph = new CurveGraph(Color.yellow);
    yellow_graph.addPoint(0,0);
    yellow_graph.addPoint(100,0);

    black_graph = new CurveGraph(Color.black);
    black_graph.addPoint(0,0);
    black_graph.addPoint(100,0);

    grid.addGraph(cyan_graph);
    grid.addGraph(magenta_graph);
    grid.addGraph(yellow_graph);
    grid.addGraph(black_graph);

    sep_panel = new SeparationsPanel(this);
    sep_panel.setBounds(15,10,280,30);
    
    this.add(sep_panel,BorderLayout.NORTH);
  }

  public void updateCalibrationData(){
	// Requires an earlier setCalibrationInfo, since m_data is null until then. It rereads the
	// points with the current screen method, for example after setSceenMethod has changed it.
	setCalibrationInfo(m_data);  
  }
  public void setCalibrationInfo(CalibrationData data)
  {
	  m_data = data;
	  // With screenMethod "X" the key is "CyanX". The lookup must find an entry, because
	  // extractPoints calls getPoints on it.
	  CalibrationData.SeparationPoints cyan = (CalibrationData.SeparationPoints)data.getCalculatePoints().get("Cyan"+screenMethod);
	  extractPoints(cyan, cyan_graph);
	  CalibrationData.SeparationPoints magenta = (CalibrationData.SeparationPoints)data.getCalculatePoints().get("Magenta"+screenMethod);
	  extractPoints(magenta, magenta_graph);
	  CalibrationData.SeparationPoints yellow = (CalibrationData.SeparationPoints)data.getCalculatePoints().get("Yellow"+screenMethod);
	  extractPoints(yellow, yellow_graph);
	  CalibrationData.SeparationPoints black = (CalibrationData.SeparationPoints)data.getCalculatePoints().get("Black"+screenMethod);
	  extractPoints(black, black_graph);
	  
    // One repaint after all four curves are loaded redraws the grid once.
    grid.repaint();
  }

  private void extractPoints(CalibrationData.SeparationPoints sep,CurveGraph graph)
  {
    // Old points are cleared first, so the curve holds only this separation's points, in list
    // order.
    graph.removePoints();
    ArrayList list = sep.getPoints();

    CalibrationData.Point p;

    for(int i = 0;i <list.size(); i++)
    {
      p = (CalibrationData.Point)list.get(i);
      float x = p.getInput();
      float y = p.getOutput();

      // The cast truncates toward zero, so an input of 45.7 and an output of 62.9 plot at (45,
      // 62).
      graph.addPoint((int)x,(int)y);
    }
  }

  public CalibrationData getCalibrationData()
  {
    return new CalibrationData();
  }
  
  public void setSeparationsState(boolean c, boolean m, boolean y, boolean k)
  {
    // Each flag decides one curve's membership on its own. This method calls no repaint itself.
    if(c)
      grid.addGraph(cyan_graph);
    else
      grid.removeGraph(cyan_graph);

    if(m)
      grid.addGraph(magenta_graph);
    else
      grid.removeGraph(magenta_graph);

    if(y)
       grid.addGraph(yellow_graph);
    else
       grid.removeGraph(yellow_graph);

    if(k)
      grid.addGraph(black_graph);
    else
      grid.removeGraph(black_graph);
  }

  public void deselectAll()
  {
    grid.deselectAll();
  }

  public void restoreGraph(){
	  // Selection is cleared before the points are reset, then one repaint shows all four flat
	  // lines.
	  grid.deselectAll();
	    cyan_graph.removePoints();
	    cyan_graph.addPoint(0,0);
	    cyan_graph.addPoint(100,0);

	    magenta_graph.removePoints();
	    magenta_graph.addPoint(0,0);
	    magenta_graph.addPoint(100,0);

	    yellow_graph.removePoints();
	    yellow_graph.addPoint(0,0);
	    yellow_graph.addPoint(100,0);

	    black_graph.removePoints();
	    black_graph.addPoint(0,0);
	    black_graph.addPoint(100,0);
	    
	    grid.repaint();
  }
  public void setSceenMethod(String method){
	  screenMethod = method;
  }
  public String getSceenMethod(){
	  return screenMethod;
  }
}
