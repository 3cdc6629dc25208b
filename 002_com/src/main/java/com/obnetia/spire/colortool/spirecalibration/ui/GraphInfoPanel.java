/*
 * Plots three graphs for each of cyan, magenta, yellow and black: a measured curve, a thicker
 * target curve and a line set by a y value. The grid runs from input 0 to 100 against output
 * density 0 to 3. setCalibrationInfo fills the curves from the measured and target point sets and
 * takes each line's y value from the calibration's minimum accepted values, then repaints.
 * setSeparationsState shows or hides all three graphs of a colour together. restoreGraph returns
 * every graph to its starting shape.
 */
package com.obnetia.spire.colortool.spirecalibration.ui;

import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.colortool.calibrationutils.util.RImage;
import com.obnetia.spire.colortool.calibrationutils.util.Range;
import com.obnetia.spire.colortool.calibrationutils.util.graphs.CurveGraph;
import com.obnetia.spire.colortool.calibrationutils.util.graphs.LineGraph;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

public class GraphInfoPanel extends GraphPanel
{
  public static final int CYAN_GRAPH = 1,
                          MAGENTA_GRAPH = 2,
                          YELLOW_GRAPH = 3,
                          BLACK_GRAPH = 4,
                          ALL_GRAPHS = 0;

  /**
   * Hides the grid field inherited from GraphPanel, so every use of grid in this class reaches
   * this InfoGridLabel.
   */
  private InfoGridLabel grid;

  /**
   * Names ending in M hold measured points and names ending in T hold target points, as filled in
   * setCalibrationInfo.
   */
  private CurveGraph cyan_graphM;
  private CurveGraph cyan_graphT;

  private CurveGraph magenta_graphM;
  private CurveGraph magenta_graphT;

  private CurveGraph yellow_graphM;
  private CurveGraph yellow_graphT;

  private CurveGraph black_graphM;
  private CurveGraph black_graphT;

  /**
   * Lines positioned by a y value, which setCalibrationInfo takes from the minimum accepted value
   * of each colour.
   */
  private LineGraph cyan_graph;
  private LineGraph magenta_graph;
  private LineGraph yellow_graph;
  private LineGraph black_graph;

  private SeparationsPanel sep_panel;
  private CalibrationData m_data;

  public GraphInfoPanel()
  {
    super();
    this.setBackground(CommonDef.BASE_COLOR);
    this.setLayout(new BorderLayout());

    RImage hor_image = new RImage(new Font("Dialog",Font.BOLD,11),
                                  new Color(238,238,238),
                                  Color.black,
                                  CommonDef.getDisplayString("_Input%"),
                                  0);
    RImage vert_image = new RImage(new Font("Dialog",Font.BOLD,11),
                                  new Color(238,238,238),
                                  Color.black,
                                  CommonDef.getDisplayString("_OutputDensity"),
                                  1);

    // The vertical axis runs 0 to 3 in steps of 0.25, giving 12 steps; the horizontal axis runs 0
    // to 100 in steps of 10.
    grid = new InfoGridLabel(this,320,300,true);
    grid.setBackground(new Color(238,238,238));
    grid.setVerticalRange(new Range(0,3,0.25));
    grid.setHorizontalRange(new Range(0,100,10.0));
    grid.setDrawNumbers(true);

    grid.setHorizontalImage(hor_image);
    grid.setVerticalImage(vert_image);

    // Under BorderLayout the layout manager sets the grid's size and position at layout time,
    // replacing these bounds.
    grid.setBounds(40,45,250,250);
    
    this.add(grid,BorderLayout.CENTER);

    // Every line starts at y 0, the same value restoreGraph sets.
    cyan_graph = new LineGraph(Color.cyan,0f,0f);
    cyan_graph.setY(0f);
    

    magenta_graph = new LineGraph(Color.magenta,0f,0f);
    magenta_graph.setY(0f);
   
    yellow_graph = new LineGraph(Color.yellow,0f,0f);
    yellow_graph.setY(0f);
  
    black_graph = new LineGraph(Color.black,0f,0f);
    black_graph.setY(0f);

     // Measured and target curves start as a straight line from (0,0) to (100,3), corner to corner
     // of the grid. Target curves draw at line width 1.5.
     cyan_graphM = new CurveGraph(Color.cyan);
    cyan_graphM.addPoint(0,0);
    cyan_graphM.addPoint(100,3);

    cyan_graphT = new CurveGraph(Color.cyan);
    cyan_graphT.setLineWidth(1.5f);
    cyan_graphT.addPoint(0,0);
    cyan_graphT.addPoint(100,3);

    magenta_graphM = new CurveGraph(Color.magenta);
    magenta_graphM.addPoint(0,0);
    magenta_graphM.addPoint(100,3);

    magenta_graphT = new CurveGraph(Color.magenta);
    magenta_graphT.setLineWidth(1.5f);
    magenta_graphT.addPoint(0,0);
    magenta_graphT.addPoint(100,3);

    yellow_graphM = new CurveGraph(Color.yellow);
    yellow_graphM.addPoint(0,0);
    yellow_graphM.addPoint(100,3);

    yellow_graphT = new CurveGraph(Color.yellow);
    yellow_graphT.setLineWidth(1.5f);
    yellow_graphT.addPoint(0,0);
    yellow_graphT.addPoint(100,3);

    black_graphM = new CurveGraph(Color.black);
    black_graphM.addPoint(0,0);
    black_graphM.addPoint(100,3);


    black_graphT = new CurveGraph(Color.black);
    black_graphT.setLineWidth(1.5f);
    black_graphT.addPoint(0,0);
    black_graphT.addPoint(100,3);

    // All twelve graphs are registered with the grid at start.
    grid.addGraph(cyan_graph);
    grid.addGraph(magenta_graph);
    grid.addGraph(yellow_graph);
    grid.addGraph(black_graph);
    grid.addGraph(cyan_graphM);
    grid.addGraph(cyan_graphT);
    grid.addGraph(magenta_graphM);
    grid.addGraph(magenta_graphT);
    grid.addGraph(yellow_graphM);
    grid.addGraph(yellow_graphT);
    grid.addGraph(black_graphM);
    grid.addGraph(black_graphT);

    sep_panel = new SeparationsPanel(this);
    sep_panel.setBounds(15,10,280,30);
    this.add(sep_panel,BorderLayout.NORTH);

  }

  /**
   * Replaces every measured and target point set and every line's y value from one
   * CalibrationData.
   */
  public void setCalibrationInfo(CalibrationData data)
  {
    // Extract Cyan measured points 
	m_data = data;
    // These lookups use the CalibrationData colour constants, not a screen-method key. Each of the
    // eight lookups must find an entry, since extractPoints calls getPoints on it.
    CalibrationData.SeparationPoints cyan = (CalibrationData.SeparationPoints)data.getMeasuredPoints().get(CalibrationData.CYAN_CM);
    extractPoints(cyan,cyan_graphM);

    // Extract Magenta measured points 
    CalibrationData.SeparationPoints magenta = (CalibrationData.SeparationPoints)data.getMeasuredPoints().get(CalibrationData.MAGENTA_CM);
    extractPoints(magenta,magenta_graphM);

    // Extract Yellow measured points 
    CalibrationData.SeparationPoints yellow = (CalibrationData.SeparationPoints)data.getMeasuredPoints().get(CalibrationData.YELLOW_CM);
    extractPoints(yellow,yellow_graphM);

    // Extract Black measured points 
    CalibrationData.SeparationPoints black = (CalibrationData.SeparationPoints)data.getMeasuredPoints().get(CalibrationData.BLACK_CM);
    extractPoints(black,black_graphM);

    // Extract Cyan target points
    CalibrationData.SeparationPoints cyanT = (CalibrationData.SeparationPoints)data.getTargetPoints().get(CalibrationData.CYAN_CM);
    // Target points come from getTargetPoints under the same four keys and go to the thicker
    // curves.
    extractPoints(cyanT,cyan_graphT);

    // Extract Magenta target points
    CalibrationData.SeparationPoints magentaT = (CalibrationData.SeparationPoints)data.getTargetPoints().get(CalibrationData.MAGENTA_CM);
    extractPoints(magentaT,magenta_graphT);

    // Extract Yellow target points
    CalibrationData.SeparationPoints yellowT = (CalibrationData.SeparationPoints)data.getTargetPoints().get(CalibrationData.YELLOW_CM);
    extractPoints(yellowT,yellow_graphT);

 // Extract Black target points
    CalibrationData.SeparationPoints blackT = (CalibrationData.SeparationPoints)data.getTargetPoints().get(CalibrationData.BLACK_CM);
    extractPoints(blackT,black_graphT);

	// The minimum accepted values come from data.getCalibration(), which must be non-null, as must
	// its getMinAcceptedVals result.
	cyan_graph.setY(data.getCalibration().getMinAcceptedVals().getCyanMin());
	magenta_graph.setY(data.getCalibration().getMinAcceptedVals().getMagentaMin());
	yellow_graph.setY(data.getCalibration().getMinAcceptedVals().getYellowMin());
	black_graph.setY(data.getCalibration().getMinAcceptedVals().getBlackMin());
	  
    // One repaint after all twelve graphs have changed.
    grid.repaint();
  }

  private void extractPoints(CalibrationData.SeparationPoints sep,CurveGraph graphM)
  {
    // Unwraps the point list and hands it to the ArrayList overload, which does the clearing and
    // scaling.
    ArrayList listM = sep.getPoints();
    extractPoints(listM,graphM);

 
  }

  private void extractPoints(ArrayList points,CurveGraph graph)
  {
    // Clearing first leaves only the new points, in list order. An empty list leaves the curve
    // with no points.
    graph.removePoints();

    CalibrationData.Point p;

    for(int i = 0;i <points.size(); i++)
    {
      p = (CalibrationData.Point)points.get(i);
      float x = p.getInput();
      float y = p.getOutput();

      // Both values are multiplied by 1000 before the cast truncates them, so an input of 0.5 and
      // an output of 1.2345 become (500, 1234).
      x *= 1000f;
      y *= 1000f;

      graph.addPoint((int)x,(int)y);
    }
  }

  public CalibrationData getCalibrationInfo()
  {
    return new CalibrationData();
  }

  public void setSeparationsState(boolean c, boolean m, boolean y, boolean k)
  {
    System.out.println("c->"+c+"  m->"+m+"  y->"+y+"  k->"+k);
    // Each flag adds or removes a colour's line, measured curve and target curve together. This
    // method calls no repaint itself.
    if(c)
    {
      grid.addGraph(cyan_graph);
      grid.addGraph(cyan_graphM);
      grid.addGraph(cyan_graphT);
    }
    else
    {
      grid.removeGraph(cyan_graph);
      grid.removeGraph(cyan_graphM);
      grid.removeGraph(cyan_graphT);
    }

    if(m)
    {
      grid.addGraph(magenta_graph);
      grid.addGraph(magenta_graphM);
      grid.addGraph(magenta_graphT);
    }
    else
    {
      grid.removeGraph(magenta_graph);
      grid.removeGraph(magenta_graphM);
      grid.removeGraph(magenta_graphT);
    }

    if(y)
    {
      grid.addGraph(yellow_graph);
      grid.addGraph(yellow_graphM);
      grid.addGraph(yellow_graphT);
    }
    else
    {
      grid.removeGraph(yellow_graph);
      grid.removeGraph(yellow_graphM);
      grid.removeGraph(yellow_graphT);
    }

    if(k)
    {
      grid.addGraph(black_graph);
      grid.addGraph(black_graphM);
      grid.addGraph(black_graphT);
    }
    else
    {
      grid.removeGraph(black_graph);
      grid.removeGraph(black_graphM);
      grid.removeGraph(black_graphT);
    }
  }

  public void restoreGraph(){
	  // Clears the selection, resets each line to y 0 and each curve to the (0,0) to (100,3) start
	  // line, then repaints once.
	  grid.deselectAll();
	    cyan_graphM.removePoints();
	    cyan_graphM.addPoint(0,0);
	    cyan_graphM.addPoint(100,3);
		cyan_graph.setY(0f);
		magenta_graph.setY(0f);
		yellow_graph.setY(0f);
		black_graph.setY(0f);

	    cyan_graphT.removePoints();
	    cyan_graphT.addPoint(0,0);
	    cyan_graphT.addPoint(100,3);

	    magenta_graphM.removePoints();
	    magenta_graphM.addPoint(0,0);
	    magenta_graphM.addPoint(100,3);

	    magenta_graphT.removePoints();
	    magenta_graphT.addPoint(0,0);
	    magenta_graphT.addPoint(100,3);

	    yellow_graphM.removePoints();
	    yellow_graphM.addPoint(0,0);
	    yellow_graphM.addPoint(100,3);

	    yellow_graphT.removePoints();
	    yellow_graphT.addPoint(0,0);
	    yellow_graphT.addPoint(100,3);

	    black_graphM.removePoints();
	    black_graphM.addPoint(0,0);
	    black_graphM.addPoint(100,3);

	    black_graphT.removePoints();
	    black_graphT.addPoint(0,0);
	    black_graphT.addPoint(100,3);
	    grid.repaint();
  }
  public void deselectAll()
  {
    // Delegates to the InfoGridLabel field, not the inherited grid.
    grid.deselectAll();
  }
}
