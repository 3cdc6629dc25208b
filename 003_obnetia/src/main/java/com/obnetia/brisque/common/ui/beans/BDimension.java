package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * Class BDimension is actually two BUnitTextFields used to enter a
 * width and height.
 */
public class BDimension extends JPanel
{

   /** constant to specify vert. orientation of BDimension */
   public static final int ORIENTATION_VERTICAL = 0;
   /** constant to specify horiz. orientation of BDimension */
   public static final int ORIENTATION_HORIZONTAL = 1;

   /** Do not fill the widgets */
   public static final int FILL_NONE = 0;
   /** Fill the widgets */
   public static final int FILL_HORIZONTAL = 1;

   /**
    * Layout is absolute, so these sizes are the actual pixel bounds used in doLayout.
    */
   private static final int DEFAULT_ICON_WIDTH = 13;
   private static final int DEFAULT_FIELD_WIDTH = 55;
   private static final int DEFAULT_HEIGHT = 20;
   private static final int DEFAULT_VGAP = 5;

   private int m_orientation = ORIENTATION_HORIZONTAL;
   private int m_fill = FILL_NONE;

   BUnitTextField txtWidth = new BUnitTextField();
   BUnitTextField txtHeight = new BUnitTextField();

   BLabel lbWidth = new BLabel(BAAUtils.loadImageIcon("images/Horizontal.gif"));
   BLabel lbHeight = new BLabel(BAAUtils.loadImageIcon("images/Vertical.gif"));

/**
 * Constructor with default values.
 */
public BDimension()
{
   try 
   {
      jbInit();
   }
   catch(Exception ex)
   {
      ex.printStackTrace();
   }  
}

public BDimension(int orientation, int fill)
{
   // The orientation and fill are applied after jbInit has added the children, so the doLayout
   // calls have components to place.
   this();
   setOrientation(orientation);
   setFill(fill);
}

/**
 * Constructor
 * @param w  the width UnitTextField to use.
 * @param h  the height UnitTextField to use.
 */
public BDimension(BUnitTextField w, BUnitTextField h)
{
   // The supplied fields replace the default ones before jbInit adds them, so the defaults are
   // never added to the panel.
   txtWidth = w;
   txtHeight = h;
   
   init();
   
}


/**
 * Constructor
 * @param w     the width UnitTextField to use.
 * @param h     the height UnitTextField to use.
 * @param orientation   the orientation of numeric fields
 * @param fill          fill of the widget if possible
 */
public BDimension(BUnitTextField w, BUnitTextField h,
              int orientation, int fill)
{
   this(w, h);
   setOrientation(orientation);
   setFill(fill);
}

/**
 * Initializes the layout and field properties.
 */
private void init()
{
   
   try 
   {
      jbInit();
   }
   catch(Exception ex)
   {
      ex.printStackTrace();
   }  
   
}



private void jbInit() throws Exception
{  
    setOpaque(false);
   // A null layout manager means the positions come only from doLayout.
   setLayout(null);
   this.add(lbWidth   ,null);
   this.add(txtWidth  ,null);
   this.add(lbHeight  ,null);
   this.add(txtHeight ,null);

   lbWidth.setAlignmentX(0.5F);
   lbHeight.setAlignmentX(0.5F);

   lbHeight.setPreferredSize(new Dimension(DEFAULT_ICON_WIDTH,DEFAULT_HEIGHT));
   lbWidth.setPreferredSize(new Dimension(DEFAULT_ICON_WIDTH,DEFAULT_HEIGHT));

   txtWidth.setPreferredSize(new Dimension(DEFAULT_FIELD_WIDTH,DEFAULT_HEIGHT));
   txtHeight.setPreferredSize(new Dimension(DEFAULT_FIELD_WIDTH,DEFAULT_HEIGHT));

}

/**
 * Sets icons to use in the BDimension.
 * @param icnWidth   an image to use for a horizontal dimension.
 * @param icnHeight  an image to use for a vertical dimension.
 */
public void setIcon(Icon icnWidth, Icon icnHeight)
{
   lbWidth.setIcon(icnWidth);
   lbHeight.setIcon(icnHeight);
}

/**
 * Sets the fields unit.
 * @param iUnit  unit to use
 */
public void setUnit(int iUnit)
{
   txtWidth.setUnit(iUnit);
   txtHeight.setUnit(iUnit);
}


/**
 * Sets the fields tooltip text
 * @param text  text to display
 */
public void setToolTipText(String text)
{
   txtWidth.setToolTipText(text);
   txtHeight.setToolTipText(text);
}

/**
 * Sets the unit fields precision
 * @param precision  precision to use.
 */
public void setPrecision(int precision)
{
   txtWidth.setPrecision(precision);
   txtHeight.setPrecision(precision);
}


/**
 * Determines whether the field is editable.
 */
public void setEditable(boolean b)
{
   txtWidth.setEditable(b);
   txtHeight.setEditable(b);
}

public void setFocusable(boolean b){
    txtWidth.setFocusable(b);
   txtHeight.setFocusable(b);
}


/**
 * Returns the width text field.
 * @return  width text field
 */
public BUnitTextField getWidthField()
{
   return txtWidth;
}

/**
 * Returns the height text field.
 * @return  height text field
 */
public BUnitTextField getHeightField()
{
   return txtHeight;
}

/**
 * Sets the display values of this object.
 * @param w    value for width
 * @param h    value for height
 */
public void setValue(double w, double h)
{
   txtWidth.setValue(w);
   txtHeight.setValue(h);
}

/**
 * This methods sets the orientation of fields.
 */
public void setOrientation(int orientation)
{
   // Any value other than ORIENTATION_HORIZONTAL lays the height row under the width row.
   m_orientation = orientation;
   doLayout();
}

public void setFill(int fill)
{
   m_fill = fill;
   doLayout();
}

public static void main(String args[])
{
   BDimension d = new BDimension();

   JDialog dlg = new JDialog();
   dlg.setSize(400,300);
dlg.getContentPane().setLayout(null);
d.setBounds(10,10,200,50);
d.setBorder(new LineBorder(Color.black));
dlg.getContentPane().add(d);
   
   dlg.setVisible(true);
}


/**
 * Lays out the components in soft fashion.
 */
public void doLayout()
{

   // Without fill, each field keeps the 55 pixel default width whatever the panel size.
   int fieldWidth = DEFAULT_FIELD_WIDTH;

   if (m_fill == FILL_HORIZONTAL)
   {
      int compWidth = getSize().width;
      int k = 2;
      if(m_orientation == ORIENTATION_VERTICAL)
         k = 1;
      // Example: a 200 pixel wide horizontal panel gives (200 - 26) / 2 = 87 pixels per field; a
      // vertical one gives 200 - 13 = 187.
      fieldWidth = (compWidth - DEFAULT_ICON_WIDTH*k)/k;
   }

   lbWidth.setBounds(0,0,DEFAULT_ICON_WIDTH, DEFAULT_HEIGHT);
   txtWidth.setBounds(DEFAULT_ICON_WIDTH, 0, fieldWidth, DEFAULT_HEIGHT);
   if(m_orientation == ORIENTATION_HORIZONTAL)
   {
      lbHeight.setBounds(DEFAULT_ICON_WIDTH + fieldWidth,0, DEFAULT_ICON_WIDTH, DEFAULT_HEIGHT);
      // The height field starts after two icons and one field: 26 + fieldWidth.
      txtHeight.setBounds(DEFAULT_ICON_WIDTH*2 + fieldWidth,0, fieldWidth, DEFAULT_HEIGHT);    
   }
   else
   {
      // Vertical rows are 25 pixels apart: a 20 pixel row plus a 5 pixel gap.
      int y = DEFAULT_HEIGHT + DEFAULT_VGAP;
      lbHeight.setBounds(0,y, DEFAULT_ICON_WIDTH, DEFAULT_HEIGHT);
      txtHeight.setBounds(DEFAULT_ICON_WIDTH,y, fieldWidth, DEFAULT_HEIGHT);    
   }

}


/**
 * sets the min max for the fields.
 */
public void setMinMax(double min, double max)
{

   // Both fields share one range; maximum is set before minimum.
   txtHeight.setMaximum(max);
   txtWidth.setMaximum(max);

   txtHeight.setMinimum(min);
   txtWidth.setMinimum(min);

}


/**
 * The icons are disabled too so the whole widget greys out together.
 */
public void setEnabled(boolean enabled)
{
   txtHeight.setEnabled(enabled);
   txtWidth.setEnabled(enabled);
   lbWidth.setEnabled(enabled);
   lbHeight.setEnabled(enabled);
   super.setEnabled(enabled);
}

}
