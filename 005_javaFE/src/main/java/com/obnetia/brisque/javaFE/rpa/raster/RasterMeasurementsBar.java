/*
 * Shows a fixed-size status bar in one of three layouts chosen by setBarMode: selection mode shows
 * an element name, a width/height pair and a path; measurement mode shows distance, angle, axis
 * and two points; color mode shows tint average, mesh and angle. Sub-panels are built the first
 * time their mode is used, kept in fields and re-added on later switches, so the axis and angle
 * panels are shared between modes. Callers set a mode first and then push values through the
 * setters, which format numbers with double2Str or hand them to the panels' unit fields. All
 * children are placed with absolute bounds, because the bar's layout is null.
 */
package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.math.BigDecimal;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.plaf.ColorUIResource;

/**
 * Bar showing element data or measurement values.
 * <br>
 *	Bar mode:
 *	<br>
 *	0 in "Measurement Mode"
 *       <br>
 *	1 in "Selection Mode"
 *       <br>
 *	2 in "Color Mode"
 * </br>
 */
public class RasterMeasurementsBar extends JPanel {

	/**
	 * Heights, gaps and icon size in pixels, shared by the nested panels when they compute their
	 * absolute bounds.
	 */
	public static final int BAR_COMPONENT_HEIGHT = 17;
	public static final int BAR_COMPONENT_VGAP = 2;
	public static final int BAR_COMPONENT_HGAP = 4;
	public static final int ICON_DIMENSION = 16;

	public static final int ELEM_NAME_WIDTH = 100;
	public static final int ELEM_PATH_WIDTH = 500;
	public static final int ONE_VALUE_WIDTH = 100;
	public static final int TWO_VALUE_WIDTH = 200;
	public static final int BAR_HEIGHT = 21;
	public static final int BAR_WIDTH = 816;

	/**
	 * Mode codes for setBarMode; any other value leaves the bar empty, because setBarMode removes
	 * all children before it matches a mode.
	 */
	public static final int MEASURE_MODE = 0;
	public static final int SELECTION_MODE = 1;
	public static final int COLOR_MODE = 2;

	private static Color PanelBackground = new ColorUIResource(220, 220, 220);
	private static Color LabelTextColor = new ColorUIResource(10, 89, 239);

	private static final String IMAGE_PATH="images/rpa/";

	/**
	 * double2Str keeps this many digits after the decimal point, cutting off the rest without
	 * rounding. The value fields show as many, in plain digits.
	 */
	private static final int precision = 5;
	
	private TextPanel elemName = null;
	private TextPanel elemPath = null;
	private ValuePanel distance = null;
	private ValuePanel angle = null;
	private ValuePanel density = null;
	private ValuePanel mesh = null;
	private TwoValuePanel axis = null;
	private TwoValuePanel point1 = null;
	private TwoValuePanel point2 = null;
	/**
	 * Starts as SELECTION_MODE, so the constructor's first clearData finds no panels yet and
	 * changes nothing.
	 */
	private int mode = 1;

	public RasterMeasurementsBar() {
		this.setPreferredSize(new Dimension(BAR_WIDTH, BAR_HEIGHT));
		this.setMinimumSize(new Dimension(BAR_WIDTH, BAR_HEIGHT));
		this.setMaximumSize(new Dimension(BAR_WIDTH, BAR_HEIGHT));
		// Builds the selection layout with unit code 0, so the bar has children before any caller
		// picks a mode.
		setBarMode(SELECTION_MODE,0);
		this.setBackground(PanelBackground);
	}

	/**
	 * Tears down the current layout and places the requested mode's panels from left to right,
	 * advancing x by each panel's width. clearData runs before mode changes, so it empties the
	 * panels of the mode being left. In selection mode the three panels fill 4+100+4+200+4+500 =
	 * 812 of the 816 pixels, while measurement mode packs its five panels without gaps and reaches
	 * 4+100+100+200+200+200 = 804.
	 */
	public void setBarMode(int mode,int unit) {
		clearData();
		removeAll();
		this.mode = mode;
		this.setLayout(null);
		int x = BAR_COMPONENT_HGAP;
		
		if (this.mode == SELECTION_MODE)
		{
			// 1 Element Name
			if (elemName == null) {
				elemName = new TextPanel(this,TextPanel.ELEM_NAME, ELEM_NAME_WIDTH);
			}
			elemName.setBounds(x, 0, ELEM_NAME_WIDTH, BAR_HEIGHT);
			this.add(elemName);
			x += elemName.getWidth()+BAR_COMPONENT_HGAP;
			// 2 Axis
			if (axis == null) {
				// The axis panel is reused here as the width/height pair; setType switches only
				// its tooltip wording and unit.
				axis = new TwoValuePanel(this,TwoValuePanel.PAGE_SIZE,unit);
			}else{
				axis.setType(TwoValuePanel.PAGE_SIZE,unit);
			}
			axis.setBounds(x, 0, TWO_VALUE_WIDTH, BAR_HEIGHT);
			this.add(axis);
			x += axis.getWidth()+BAR_COMPONENT_HGAP;
			// 3 Element Path
			if (elemPath == null) {
				elemPath = new TextPanel(this,TextPanel.ELEM_PATH,ELEM_PATH_WIDTH);
			}
			elemPath.setBounds(x, 0, ELEM_PATH_WIDTH, BAR_HEIGHT);
			this.add(elemPath);
		} else if (this.mode == MEASURE_MODE) {
			// 1 Distance
			if (distance == null) {
				distance = new ValuePanel(this,ValuePanel.DISTANCE,ONE_VALUE_WIDTH-30,unit);
			}else{
				distance.setUnit(unit);
			}
			distance.setBounds(x, 0, ONE_VALUE_WIDTH, BAR_HEIGHT);
			this.add(distance);
			x += distance.getWidth();
			// 2 Angle
			if (angle == null) {
				// Angle gets unit -1 because ValuePanel applies a unit only to the distance type.
				angle = new ValuePanel(this,ValuePanel.ANGLE,ONE_VALUE_WIDTH-30,-1);
			}
			angle.setBounds(x, 0, ONE_VALUE_WIDTH, BAR_HEIGHT);
			this.add(angle);
			x += angle.getWidth();
			// 3 Axis
			if (axis == null) {
				axis = new TwoValuePanel(this,TwoValuePanel.AXIS, unit );
			} else{ axis.setType(TwoValuePanel.AXIS, unit );}
			axis.setBounds(x, 0, TWO_VALUE_WIDTH, BAR_HEIGHT);
			this.add(axis);
			x += axis.getWidth();
			// 4 Point1
			if (point1 == null) {
				point1 = new TwoValuePanel(this,TwoValuePanel.POINT1,unit);
			}
			else{
				point1.setType(TwoValuePanel.POINT1,unit);
			}
			point1.setBounds(x, 0, TWO_VALUE_WIDTH, BAR_HEIGHT);
			this.add(point1);
			x += point1.getWidth();
			// 5 Point2
			if (point2 == null) {
				point2 = new TwoValuePanel(this,TwoValuePanel.POINT2,unit);
			}
			else {
				point2.setType(TwoValuePanel.POINT2,unit);
			}
			point2.setBounds(x, 0, TWO_VALUE_WIDTH, BAR_HEIGHT);
			this.add(point2);
		} else if (this.mode == COLOR_MODE) {
			// 1 Density
			if (density == null) {
				density = new ValuePanel(this, ValuePanel.DENSITY, ONE_VALUE_WIDTH-30,-1);
			}
			density.setBounds(x, 0, ONE_VALUE_WIDTH+40, BAR_HEIGHT);
			// Color mode clears each of its panels itself, because the clearData call at the top
			// clears only the previous mode's panels, and these may still hold values set while
			// they were hidden.
			density.clearData();
			this.add(density);
			// The extra 12 pixels give the color panels wider gaps than the other layouts use.
			x += density.getWidth()+12;
			// 2 Mesh
			if (mesh == null) {
				mesh = new ValuePanel(this, ValuePanel.MESH, ONE_VALUE_WIDTH-30,-1);
			}
			mesh.setBounds(x, 0, ONE_VALUE_WIDTH, BAR_HEIGHT);
			mesh.clearData();
			this.add(mesh);
			x += mesh.getWidth()+12;
			// 3 Angle
			if (angle == null) {
				angle = new ValuePanel(this, ValuePanel.ANGLE, ONE_VALUE_WIDTH-30,-1);
			}
			angle.setBounds(x, 0, ONE_VALUE_WIDTH, BAR_HEIGHT);
			angle.clearData();
			this.add(angle);
		}
		this.paintAll(this.getGraphics());
	}
	/**
	 * Empties only the panels that belong to the current mode; the null checks are needed because
	 * a panel exists only after its mode has been laid out once.
	 */
	public void clearData(){
		if (mode == MEASURE_MODE) {
			if (distance != null)
				distance.clearData();
			if (angle != null)
				angle.clearData();
			if (axis != null)
				axis.clearData();
			if (point1 != null)
				point1.clearData();
			if (point2 != null)
				point2.clearData();
		} else if (mode == SELECTION_MODE) {
			if (elemName != null)
				elemName.clearData();
			if (axis != null)
				axis.clearData();
			if (elemPath != null)
				elemPath.clearData();
		} else if (mode == COLOR_MODE) {
			if (density != null)
				density.clearData();
			if (mesh != null)
				mesh.clearData();
			if (angle != null)
				angle.clearData();
		}
	}
	public void setSelectionMode(String name, String path) {
		//TODO Implement
	}

	/**
	 * Setters write straight to their panel whether or not it is in the current layout, so the
	 * panel must already exist: elemName, elemPath and axis come from the constructor, distance,
	 * point1 and point2 only after measurement mode, density and mesh only after color mode, and
	 * angle after either of those two.
	 */
	public void setElemName(String name){
		this.elemName.setValue(name);
	}

	public void setElemPath(String path){
		this.elemPath.setValue(path);
	}

	public void setDistance(double distanceValue) {
		this.distance.setValue(distanceValue);
	}

	public void setAngle(double angleValue) {
		this.angle.setValue(angleValue);
	}

	public void setAxis(Point2D.Double axisValue) {
		this.axis.setValue(axisValue);
	}

	public void setPoint1(Point2D.Double point1Value) {
		this.point1.setValue(point1Value);
	}

	public void setPoint2(Point2D.Double point2Value) {
		this.point2.setValue(point2Value);
	}

	public void setDensity(double densityValue) {
		// Density is rounded to a whole number, so 45.5 gives 46, which fits the zero precision
		// and the % unit its field gets in ValuePanel.
		this.density.setIntValue((int)Math.round(densityValue));
	}

	public void setMesh(double meshValue) {
		this.mesh.setValue(meshValue);
	}

	/**
	 * For example, with precision 5, 1000.789123456 becomes "1000.78912", and 1.5 stays "1.5".
	 * Scientific forms such as "1.0E-7" are written out in plain digits first, as the value fields
	 * take no exponent, so 1.0E-7 becomes "0.00000".
	 */
	protected String double2Str(double value) {
		// Values without a '.' come back unchanged: NaN and Infinity contain no 'E', and 1.0E10
		// becomes "10000000000" after the plain-digit conversion. For 123.111 the dot is at 3, so
		// the cut index 9 lies past the length 7 and the whole string is kept.
		String res = new String(Double.toString(value));
		if (res.indexOf('E') > 0)
			res = new BigDecimal(res).toPlainString();
		int index = res.indexOf('.');
		if (index > 0) {
			// Keeps the dot plus the precision digits: for -0.123456789 the dot is at 2, the cut
			// falls at 8, and the result is "-0.12345".
			index += 1 + RasterMeasurementsBar.precision;
			if (index < res.length()) {
				res = res.substring(0, index);
			}
		}
		return res;
	}

	/*
	 * Used for displaying a single value preceded by an icon or a label.
	 */
	public static class ValuePanel extends JPanel {

		private BUnitTextField valueLabel;
		public int type;
		public static final int DISTANCE = 0;
		public static final int ANGLE = 1;
		public static final int DENSITY = 2;
		public static final int MESH = 3;
		private String contsStrToAdd;
		private final RasterMeasurementsBar bar;

		public ValuePanel(RasterMeasurementsBar bar,int type, int width, int unit) {
			this.type = -1;
			valueLabel = new BUnitTextField();
			valueLabel.setPrecision(precision);
			contsStrToAdd = "";
			this.bar = bar;
			this.type = type;
			try {
				this.setLayout(null);
				this.setBackground(PanelBackground);
				
				System.out.println("ValuePanel units = "+unit);
				int x = 0;
				ClassLoader cl = this.getClass().getClassLoader();
				String imageName = "";
				if (this.type == ValuePanel.DISTANCE) {
					imageName = IMAGE_PATH+"distance.gif";
				} else if (this.type == ValuePanel.ANGLE) {
					imageName = IMAGE_PATH+"angle.gif";
				}
				if (imageName.length() > 0) {
					BLabel image = new BLabel();
					image.setIcon(new ImageIcon(cl.getResource(imageName)));
					image.setBounds(x, BAR_COMPONENT_VGAP, ICON_DIMENSION,
							ICON_DIMENSION);
					x += ICON_DIMENSION + BAR_COMPONENT_HGAP;
					this.add(image);
				} else {
					BLabel measureLabel = null;
					if (this.type == ValuePanel.DENSITY) {
						measureLabel = new BLabel("Tint Average:");
						valueLabel.setUnit("%");
						valueLabel.setPrecision(0);
					} else{
						measureLabel = new BLabel("Mesh:");
					}
					measureLabel.setBounds(x, BAR_COMPONENT_VGAP,
							measureLabel.getText().length() * 5 + 5, BAR_COMPONENT_HEIGHT);
					x += measureLabel.getWidth() + BAR_COMPONENT_HGAP;
					this.add(measureLabel);
				}
				// Only the distance type takes the bar's unit; density already has its % unit from
				// above, and angle and mesh get none.
				if (this.type != ValuePanel.ANGLE && this.type != ValuePanel.DENSITY && this.type != ValuePanel.MESH) {
					valueLabel.setUnit(unit);
				}
				valueLabel.setEditable(false);
				valueLabel.setFocusable(false);
				valueLabel.setBounds(x, BAR_COMPONENT_VGAP, width,
						BAR_COMPONENT_HEIGHT);
				this.add(valueLabel);
				// The placeholder text registers the panel with Swing's tooltip manager, which
				// then calls getToolTipText(MouseEvent) to get the real text built from the
				// current value.
				this.setToolTipText("text");
			} catch (Exception ei) {
				ei.printStackTrace();
			}
		}
		public String getToolTipText(MouseEvent e) {
			String text = "";
			if (type == DISTANCE)
				text = "Distance = ";
			else if (type == ANGLE)
				text = "Angle = ";
			else if (type == DENSITY)
				text = "Tint Average = ";
			else if (type == MESH)
				text = "Mesh = ";
			return text + valueLabel.getText();
		}
		public void clearData() {
			valueLabel.setText(new String(""));
		}
		
		public void setValue(double value) {
			valueLabel.setText(this.bar.double2Str(value));
			// Moving the caret to 0 keeps the start of a long number in view when the text is
			// wider than the field.
			valueLabel.setCaretPosition(0);
		}
		
		public void setValue(String value) {
			valueLabel.setText(contsStrToAdd+value);
			valueLabel.setCaretPosition(0);
		}
		
		public void setIntValue(int value) {
			valueLabel.setText(Integer.toString(value));
			valueLabel.setCaretPosition(0);
		}
		
		/**
		 * Any unit code other than 1 is treated as 0.
		 */
		public void setUnit(int unit) {
			valueLabel.setUnit((unit == 1) ? 1 : 0 );
		}		
	}

	/* 
	 * Used for displaying a read-only text, preceded by "Path:" for ELEM_PATH.
	 */
	public static class TextPanel extends JPanel {

		private BTextField valueLabel;
		public int type;
		public static final int ELEM_NAME = 0;
		public static final int ELEM_PATH = 1;
		private final RasterMeasurementsBar bar;

		public TextPanel(RasterMeasurementsBar bar,int type,int width) {
			valueLabel = new BTextField();
			this.type = -1;
			this.bar = bar;
			this.type = type;
			try {
				this.setLayout(null);
				this.setBackground(PanelBackground);
				// A 26-pixel "Path:" label takes the left edge, leaving 474 of the 500 pixels for
				// the path field.
				if (this.type == ELEM_PATH){
					BLabel nameLabel = new BLabel("Path:");
					nameLabel.setBounds(0,BAR_COMPONENT_VGAP, 26, BAR_COMPONENT_HEIGHT);
					this.add(nameLabel);
					valueLabel.setBounds(nameLabel.getWidth(), 
							BAR_COMPONENT_VGAP, width - nameLabel.getWidth(), BAR_COMPONENT_HEIGHT);
				}else if (this.type == ELEM_NAME)
					{valueLabel.setBounds(0, BAR_COMPONENT_VGAP, width, BAR_COMPONENT_HEIGHT);
				}
				valueLabel.setEditable(false);
				valueLabel.setFocusable(false);
				this.add(valueLabel);
			} catch (Exception ei) {
				ei.printStackTrace();
			}
		}

		public void clearData() {
			valueLabel.setText("");
		}

		public void setValue(String value) {
			valueLabel.setText(value);
		}

	}

	/*
	 * Used for displaying coordinate points. 
	 */
	public static class TwoValuePanel extends JPanel {

		private BUnitTextField value1;
		private BUnitTextField value2;
		public int type;
		public static final int AXIS = 0;
		public static final int PAGE_SIZE = 1;
		public static final int POINT1 = 2;
		public static final int POINT2 = 3;
		private final RasterMeasurementsBar bar;

		/**
		 * Places an icon, then an inner panel holding label, field, label, field. With the
		 * 67-pixel width, the first field spans 20 to 87 inside the inner panel, the second label
		 * starts at 91 and the second field spans 111 to 176. All of this fits the inner panel's
		 * 178 pixels, which is 200 minus the 20 used by the icon and 2 more. Any type other than
		 * AXIS, PAGE_SIZE or POINT1 gets the point2 icon.
		 */
		public TwoValuePanel(RasterMeasurementsBar bar,int type, int unit) {
			this.bar = bar;
			this.type = -1;
			value1 = new BUnitTextField();
			value2 = new BUnitTextField();
			
			try {
				this.type = type;
				this.setLayout(null);
				this.setBackground(PanelBackground);
				ClassLoader cl = this.getClass().getClassLoader();
				String imageName = "";

				BLabel textLabel1 = null;
				BLabel textLabel2 = null;

				System.out.println("TwoValuePanel units = "+unit);
				if (this.type == TwoValuePanel.AXIS ||
						this.type == TwoValuePanel.PAGE_SIZE){
					imageName = IMAGE_PATH+"axis.gif";
					textLabel1 = new BLabel(new ImageIcon(cl.getResource("images/Horizontal.gif")));
					textLabel2 = new BLabel(new ImageIcon(cl.getResource("images/Vertical.gif")));
					
				} else if (this.type == TwoValuePanel.POINT1) {
					imageName = IMAGE_PATH+"point1.gif";
					textLabel1 = new BLabel("x: ");
					textLabel1.setForeground(LabelTextColor);
					textLabel2 = new BLabel("y: ");
					textLabel2.setForeground(LabelTextColor);
				} else {
					imageName = IMAGE_PATH+"point2.gif";
					textLabel1 = new BLabel("x: ");
					textLabel1.setForeground(LabelTextColor);
					textLabel2 = new BLabel("y: ");
					textLabel2.setForeground(LabelTextColor);
				}
				
				BLabel image = new BLabel(new ImageIcon(cl.getResource(imageName)));
				int x=0;
				int width=67;

				image.setBounds(x, BAR_COMPONENT_VGAP, ICON_DIMENSION,
						ICON_DIMENSION);
				this.add(image);
				x += ICON_DIMENSION + BAR_COMPONENT_HGAP;
				JPanel temp = new JPanel();
				temp.setLayout(null);

				int temp_x = 0;
				textLabel1.setBounds(temp_x, BAR_COMPONENT_VGAP-1,
						ICON_DIMENSION, ICON_DIMENSION);
				temp.add(textLabel1);
				temp_x += ICON_DIMENSION + BAR_COMPONENT_HGAP;

				value1.setBounds(temp_x, BAR_COMPONENT_VGAP-1, width, BAR_COMPONENT_HEIGHT-3);
				temp.add(value1);
				temp_x += value1.getWidth()+4;

				textLabel2.setBounds(temp_x, BAR_COMPONENT_VGAP-1,
						ICON_DIMENSION, ICON_DIMENSION);
				temp.add(textLabel2);
				temp_x += ICON_DIMENSION + BAR_COMPONENT_HGAP;

				value2.setBounds(temp_x, BAR_COMPONENT_VGAP-1,
						width-2, BAR_COMPONENT_HEIGHT-3);
				temp.add(value2);
				// The inner panel borrows the first field's border before the fields drop their
				// own borders below, so both values sit in one bordered box; swapping these steps
				// would copy a null border.
				temp.setBorder(value1.getBorder());
				temp.setBounds(x, BAR_COMPONENT_VGAP, TWO_VALUE_WIDTH-x-2, BAR_COMPONENT_HEIGHT);
				this.add(temp);

				value1.setEditable(false);
				value1.setFocusable(false);
				value1.setBorder(null);

				value2.setEditable(false);
				value2.setFocusable(false);
				value2.setBorder(null);
				
				// Both fields get unit code 1 or 0 with the same remaining arguments; any unit
				// other than 1 maps to 0, as it does in setType.
				if(unit == 1){	value1.init(1, -5000, 5000,5);
				}else{					value1.init(0, -5000, 5000,5);}
				value1.setToolTipText("");
				value1.setHorizontalAlignment(JTextField.RIGHT);

				if(unit == 1){	value2.init(1, -5000, 5000,5);
				}else{					value2.init(0, -5000, 5000,5);}
				value2.setToolTipText("");
				value2.setHorizontalAlignment(JTextField.RIGHT);

			} catch (Exception ei) {
				ei.printStackTrace();
			}
		}
		/**
		 * Changes only the tooltip type and the units; the icons and labels chosen in the
		 * constructor stay, so the shared axis panel shows the same images whether it is set to
		 * AXIS or PAGE_SIZE.
		 */
		public void setType(int type,int unit){
			this.type = type;
			if(unit == 1){
				value1.setUnit(1);
				value2.setUnit(1);
			}else{
				value1.setUnit(0);
				value2.setUnit(0);
			}
		}
		public String getToolTipText(MouseEvent e) {
			String text = "";
			if (type == AXIS)
				text = "Axis: x = "+value1.getText()+" y = "+value2.getText();
			else if (type == PAGE_SIZE)
				text = "Width: "+value1.getText()+" Height: "+value2.getText();
			else if (type == POINT1)
				text = "Point1: x = "+value1.getText()+" y = "+value2.getText();
			else if (type == POINT2)
				text = "Point2: x = "+value1.getText()+" y = "+value2.getText();
			
			return text;
		}
		public void clearData() {
			value1.setText("");
			value2.setText("");
		}
		
		/**
		 * value must not be null; its x goes to the first field and its y to the second, each with
		 * the caret reset to the start.
		 */
		public void setValue(Point2D.Double value) {
			value1.setValue(value.getX());
			value2.setValue(value.getY());
			value1.setCaretPosition(0);
			value2.setCaretPosition(0);
		}
	}

	/**
	 * Shows the bar in a frame in measurement mode with unit 1. The name and path calls write to
	 * selection panels that exist from the constructor but are no longer in the layout, so they
	 * show nothing.
	 */
	public static void main(String[] args) {
		try {
			RasterMeasurementsBar b = new RasterMeasurementsBar();
			b.setBarMode(MEASURE_MODE,1);

			b.setAngle(123.111);
			b.setDistance(1000.789);
			b.setPoint1(new Point2D.Double(13.870,56.9438756));
			b.setPoint2(new Point2D.Double(13.870,56.9438756));
   
			b.setElemName("stam");
			b.setElemPath("slkjehf/slkjehf/skfgjsd/lsidhfg"+
					"slkjslkjehf/skfgjsd/lsidhfg"+
					"slkjehf/skfgjsd/lsidhfg"+
					"ehf/skfgjsd/lsidhfg"+
					"slkjehf/skfgjsd/lsidhfg"+
					"skfgjsd/lsidhfg");
			b.setAxis(new Point2D.Double(200, 100));

			JFrame f = new JFrame("Test Frame");
			f.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			f.getContentPane().add(b);
			f.setVisible(true);
			f.pack();
		} catch (Exception ei) {
			ei.printStackTrace();
		}

	}

}
