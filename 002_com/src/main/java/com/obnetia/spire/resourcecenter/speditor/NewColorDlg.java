/*
 * Modal dialog for entering a spot color as a name plus four CMYK percentages, with a live color
 * swatch. The constructor builds the layout once through jbInit, and each showing goes through
 * setVisible(Object). That method loads either blank defaults or an existing PantoneColor into the
 * name field and spinners, then centers the dialog on its parent. Spinner change listeners keep
 * the c, m, y and k fields in step with the spinners and push the converted color to the swatch,
 * while listeners on the name field enable Save by comparing its text against the localized
 * prompt.
 */
package com.obnetia.spire.resourcecenter.speditor;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.resourcecenter.speditor.utils.ColorsRepository;
import com.obnetia.spire.resourcecenter.speditor.utils.CommonDefs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NewColorDlg extends JDialog {
  /**
   * Loaded once per class for the default locale; the instance field initializers below read their
   * label texts from it.
   */
  private static ResourceBundle res;
  static {    
      Locale locale = Locale.getDefault();
      res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.speditor.lang.SpotColorEditorRes", locale);
  }
  private JPanel base = new JPanel(); 
  private SpotColorEditorDlg parent;
  private ColorsRepository repository;
  /**
   * Button strip along the bottom, asking for 300 by 40 pixels; it paints a grey line with a white
   * line just under it across its top edge as a separator.
   */
  private JPanel ctrlPane = new JPanel() {
    @Override
    public Dimension getPreferredSize() {
      return new Dimension(300 ,40);
    }
    
    @Override
    public void paintComponent(Graphics g) {
      super.paintComponent(g);
      g.setColor(new Color(180, 180, 180));
      g.drawLine(0, 0, getWidth(), 0);
      g.setColor(Color.white);
      g.drawLine(0, 1, getWidth(), 1);
    }
  };
  
  private JLabel l_name = new JLabel(res.getString("Color_name_"));
  private STextField t_name = new STextField();
  
  private BRoundButton save = new BRoundButton(res.getString("Save"));
  private BRoundButton cancel = new BRoundButton(res.getString("Cancel"));

  private ImageIcon cIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/c.gif");
  private ImageIcon mIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/m.gif");
  private ImageIcon yIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/y.gif");
  private ImageIcon kIcon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/k.gif");
  
  private JLabel l_cyan = new JLabel(cIcon);
  private JLabel l_magenta = new JLabel(mIcon);
  private JLabel l_yellow = new JLabel(yIcon);
  private JLabel l_black = new JLabel(kIcon);
  
  /**
   * Each model holds a whole percentage from 0 to 100 in steps of 1, starting at 0.
   */
  private SpinnerNumberModel c_model = new SpinnerNumberModel(0, 0, 100, 1);
  private SpinnerNumberModel m_model = new SpinnerNumberModel(0, 0, 100, 1);
  private SpinnerNumberModel y_model = new SpinnerNumberModel(0, 0, 100, 1);
  private SpinnerNumberModel k_model = new SpinnerNumberModel(0, 0, 100, 1);
  
  private SSpinner s_cyan = new SSpinner(c_model);
  private SSpinner s_magenta = new SSpinner(m_model);
  private SSpinner s_yellow = new SSpinner(y_model);
  private SSpinner s_black = new SSpinner(k_model);
  
  private ColorsRenderer renderer = new ColorsRenderer();
  
  /**
   * Fixed dialog size that setVisible applies through setBounds, replacing the size pack chose in
   * the constructor.
   */
  private final int WIDTH = 207;
  private final int HEIGHT = 278;
  
  /**
   * Last values seen by the spinner listeners; each listener updates only its own field, then
   * converts all four, so the swatch reflects the whole current spinner set.
   */
  private int c;
  private int m;
  private int y;
  private int k;
  
  /**
   * Builds a modal dialog titled from the bundle; an exception from jbInit is printed and the
   * dialog is still returned.
   */
  public NewColorDlg(SpotColorEditorDlg parent, ColorsRepository repository) {
    super(parent, res.getString("Spot_Color_Editor"), true);
    this.parent = parent;
    this.repository = repository;
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Null prepares a new color with the prompt text, zeroed spinners and Save disabled. Setting a
   * spinner to a different value fires its change listener, which updates the matching field and
   * the swatch.
   */
  public void setVisible(Object colorValue) {
    if( colorValue == null ) {
      t_name.setText( res.getString("_Type_in_name_of_new") );
      s_cyan.setValue( new Integer( 0 ) );
      s_magenta.setValue( new Integer( 0 ) );
      s_yellow.setValue( new Integer( 0 ) );
      s_black.setValue( new Integer( 0 ) );
      save.setEnabled( false );
    } else {
      // Any non-null argument must be a PantoneColor, or this cast throws ClassCastException.
      PantoneColor color = (PantoneColor)colorValue;
      t_name.setText( color.toString() );
      s_cyan.setValue( new Integer(color.getCyan()) );
      s_magenta.setValue( new Integer(color.getMagenta()) );
      s_yellow.setValue( new Integer(color.getYellow()) );
      s_black.setValue( new Integer(color.getBlack()) );
      save.setEnabled( true );
    }
    // Centers on the parent, e.g. a parent at x 100 and 607 wide gives 100 + (607 - 207) / 2 =
    // 300. This local y shadows the yellow field.
    int x = parent.getX() + (parent.getWidth() - WIDTH)/2;
    int y = parent.getY() + (parent.getHeight() - HEIGHT)/2;
    this.setBounds(x, y, WIDTH, HEIGHT);
    // Resolves to setVisible(boolean); because the dialog is modal, this call blocks until the
    // dialog is hidden again.
    this.setVisible(true);
  }
  
  private void jbInit() throws Exception {
    this.setResizable(false);
    this.getContentPane().setLayout(new BorderLayout());
    this.getContentPane().setBackground(CommonDefs.BASE_BACKGROUND);

    ctrlPane.setBackground( CommonDefs.ADD_BACKGROUND );
    ctrlPane.setLayout( new FlowLayout( FlowLayout.RIGHT, 5, 10) );
    
    ctrlPane.add( cancel );
    ctrlPane.add( save );
    
    cancel.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent ev ) {
        setVisible( false );
      }
    } );
    
    save.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent ev ) {
        onSave();
      }
    } );
    
    base.setBackground( CommonDefs.BASE_BACKGROUND );
    // Null layout, so every child added below is placed by its explicit setBounds pixel
    // coordinates.
    base.setLayout(null);
    
    l_name.setBounds( 15, 15, 60, 20 );
    
    t_name.setText( res.getString("_Type_in_name_of_new") );
    t_name.setBounds( 15, 35, 170, 20 );
    
    // On each key release the trimmed text is compared to the prompt; any other text, including an
    // empty field, enables Save.
    t_name.addKeyListener( new KeyAdapter() {
      public void keyReleased( KeyEvent ev ) {
        String txt = t_name.getText().trim();
        if( ! txt.equals(res.getString("_Type_in_name_of_new")) ) {
          save.setEnabled( true );
        } else {
          save.setEnabled( false );
        }
      }
    } );
    
    // Enter in the field calls onSave only when the trimmed text differs from the prompt, the same
    // test the key listener uses.
    t_name.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent ev ) {
        String txt = t_name.getText().trim();
        if( ! txt.equals(res.getString("_Type_in_name_of_new")) ) {
          onSave();
        }
      }
    } );
    
    l_cyan.setBounds( 15, 70, 22, 22 );
    l_magenta.setBounds( 15, 95, 22, 22 );
    l_yellow.setBounds( 15, 120, 22, 22 );
    l_black.setBounds( 15, 145, 22, 22 );
    
    s_cyan.setBounds( 50, 71, 60, 20 );
    s_cyan.addChangeListener( new ChangeListener() {
      public void stateChanged(ChangeEvent ev) {
        c = ((Number)s_cyan.getValue()).intValue();
        // Converts the current four fields with PantoneColor.RGBfromCMYK and hands the result to
        // the swatch; the other three listeners do the same after storing their own value.
        renderer.setColor(PantoneColor.RGBfromCMYK(c, m, y, k));
      } 
    } );
    s_magenta.setBounds( 50, 96, 60, 20 );
    s_magenta.addChangeListener( new ChangeListener() {
      public void stateChanged(ChangeEvent ev) {
        m = ((Number)s_magenta.getValue()).intValue();
        renderer.setColor(PantoneColor.RGBfromCMYK(c, m, y, k));
      } 
    } );       
    s_yellow.setBounds( 50, 121, 60, 20 );
    s_yellow.addChangeListener( new ChangeListener() {
      public void stateChanged(ChangeEvent ev) {
        y = ((Number)s_yellow.getValue()).intValue();
        renderer.setColor(PantoneColor.RGBfromCMYK(c, m, y, k));
      } 
    } );  
    s_black.setBounds( 50, 146, 60, 20 );
    s_black.addChangeListener( new ChangeListener() {
      public void stateChanged(ChangeEvent ev) {
        k = ((Number)s_black.getValue()).intValue();
        renderer.setColor(PantoneColor.RGBfromCMYK(c, m, y, k));
      } 
    } );      
    
    // Swatch sits to the right of the first two spinner rows.
    renderer.setBounds( 125, 70, 60, 48 );
    
    base.add( l_name );
    base.add( t_name );
    base.add( l_cyan );
    base.add( l_magenta );
    base.add( l_yellow );
    base.add( l_black );
    base.add( s_cyan );
    base.add( s_magenta );
    base.add( s_yellow );
    base.add( s_black );
    base.add( renderer );
    
    this.getContentPane().add( ctrlPane, BorderLayout.SOUTH );
    this.getContentPane().add( base, BorderLayout.CENTER );
  }

  private void onSave() {
    
  }
  
  /**
   * Swatch that fills itself with the current color, white until setColor is called, with darker
   * top and left edges and lighter bottom and right edges.
   */
  private class ColorRenderer extends JComponent {
    private Color color = Color.white;
    private Color border1 = new Color(176, 176, 176);
    private Color border2 = new Color(225, 225, 225);
    
    public ColorRenderer() {
      super();
    }
    
    @Override
    public void paintComponent( Graphics g ){
      super.paintComponent( g );
      int w = this.getWidth();
      int h = this.getHeight();
      g.setColor( color );
      g.fillRect( 0, 0, w, h );
      g.setColor( border1 );
      g.drawLine( 0, 0, w, 0 );
      g.drawLine( 0, 0, 0, h );
      g.setColor( border2 );
      // Using h-1 and w-1 keeps the bottom and right lines inside the component, since coordinates
      // h and w fall just outside its painted area.
      g.drawLine( 0, h-1, w, h-1 );
      g.drawLine( w-1, 0, w-1, h );
    }

    /**
     * Stores the color and requests a repaint so the swatch shows the new value right away.
     */
    public void setColor(Color color) {
      this.color = color;
      this.repaint();
    }
  }
  
}
