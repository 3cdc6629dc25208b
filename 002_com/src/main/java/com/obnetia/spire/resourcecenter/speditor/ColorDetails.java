/*
 * Shows one spot color as read-only original CMYK fields beside four spinners holding a corrected
 * CMYK, with a preview and a combo of predefined colors that can seed the correction. Every
 * property change on the shared SpeditorDataBean, and this panel's own selectedColor change, goes
 * through propertyChange to setColor. setColor stores the color as the baseline and loads the
 * fields, spinners and preview. Spinner edits feed the ColorsRenderer, whose corrected values
 * Apply reads and hands to the SpireColorsRepository and the parent dialog, while Reset copies the
 * original fields back. clearData blanks the panel and arms initial_state so the next color
 * enables the spinners.
 */
package com.obnetia.spire.resourcecenter.speditor;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.resourcecenter.speditor.component.ColorCellRenderer;
import com.obnetia.spire.resourcecenter.speditor.component.PredefinedColorComboBoxModel;
import com.obnetia.spire.resourcecenter.speditor.component.SorterListModel;
import com.obnetia.spire.resourcecenter.speditor.component.SourcePanel;
import com.obnetia.spire.resourcecenter.speditor.databean.SpeditorDataBean;
import com.obnetia.spire.resourcecenter.speditor.utils.CommonDefs;
import com.obnetia.spire.resourcecenter.speditor.utils.SpireColorsRepository;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ColorDetails extends JPanel implements SpotEditorFinalInterface,PropertyChangeListener {
    
    private TitledSeparator     title         		  = new TitledSeparator (res.getString("Color_Information"));
    private JLabel      		l_cl_name     		  = new JLabel (res.getString("Color_name_"));
    private JLabel      		l_cl_source   		  = new JLabel (res.getString("Source_Values_"));
    private JLabel      		v_cl_name     		  = new JLabel ();
    private SButton     		reset         		  = new SButton();
    private SButton     		apply         		  = new SButton();
    private ImageIcon           cIcon         		  = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/c.gif");
    private ImageIcon           mIcon         		  = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/m.gif");
    private ImageIcon           yIcon         		  = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/y.gif");
    private ImageIcon           kIcon         		  = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/k.gif");
    private ImageIcon           horizArrow    		  = BAAUtils.loadImageIcon("Images/com/obnetia/spire/resourcecenter/speditor/arrow_horizontal.gif");
    private JLabel      		l_original    		  = new JLabel (res.getString("Original_"));
    private JLabel      		l_corrected   		  = new JLabel (res.getString("Corrected_"));
    private JLabel              l_predefined_spot_list= new JLabel (res.getString("Predefined_spot_list_"));
    /**
     * Its model is installed by setDataFromRepository; selecting an item loads that color's CMYK
     * into the spinners through the item listener, while setSelectedIndex(-1) clears it without
     * touching them.
     */
    private SComboBox   		v_predefined_spot_list= new SComboBox();
    private JLabel      		l_cyan        		  = new JLabel  (cIcon);      
    private JLabel      		l_magenta     		  = new JLabel  (mIcon);
    private JLabel      		l_yellow      		  = new JLabel  (yIcon);
    private JLabel      		l_black       		  = new JLabel  (kIcon);
    /**
     * Original values, disabled in init so they only display; onReset and
     * setCorrectedColorFromTargetColor read them back with Integer.decode, so they must always
     * hold integer text, "0" when cleared.
     */
    private STextField  		t_cyan_o      		  = new STextField ("0");
    private STextField  		t_magenta_o   		  = new STextField ("0");
    private STextField  		t_yellow_o    		  = new STextField ("0");
    private STextField  		t_black_o     		  = new STextField ("0");
    private JLabel      		hor_arrow1    		  = new JLabel  (horizArrow);
    private JLabel      		hor_arrow2    		  = new JLabel  (horizArrow);
    private JLabel      		hor_arrow3    		  = new JLabel  (horizArrow);
    private JLabel      		hor_arrow4    		  = new JLabel  (horizArrow);
    /**
     * Each corrected-value spinner starts at 0 and steps by 1 between 0 and 100.
     */
    private SpinnerNumberModel  c_model       		  = new SpinnerNumberModel (0,0,100,1);
    private SpinnerNumberModel  m_model       		  = new SpinnerNumberModel (0,0,100,1);
    private SpinnerNumberModel  y_model       		  = new SpinnerNumberModel (0,0,100,1);
    private SpinnerNumberModel  k_model       		  = new SpinnerNumberModel (0,0,100,1);
    private SSpinner            s_cyan        		  = new SSpinner (c_model);
    private SSpinner            s_magenta     		  = new SSpinner (m_model);
    private SSpinner            s_yellow              = new SSpinner (y_model);
    private SSpinner            s_black       		  = new SSpinner (k_model);
    private SourcePanel         sourcePanel   		  = new SourcePanel();
    private JPanel      		details       		  = new JPanel();
    private ColorsRenderer      renderer      		  = new ColorsRenderer();
    
    private SpotColorEditorDlg  parent;
	private SpireColorsRepository repository;
	/**
	 * Set by clearData and cleared by the first non-null setColor afterwards, the only place in
	 * this class that enables the spinners.
	 */
	private boolean             initial_state = false;
	/**
	 * Baseline CMYK of the color last passed to setColor; a spinner listener enables Reset and
	 * Apply only when its value differs from the matching baseline.
	 */
	private int                 current_cyan;
    private int                 current_magenta;
    private int                 current_yellow;
    private int                 current_black;
	/**
	 * Compared with "custom" in the Apply handler to choose between editing the color in place and
	 * copying it into the custom dictionary; changed only through setChoosedType.
	 */
	private String              choosed_type  = "";
	/**
	 * The color last given to setColor; Apply reads it and, for custom colors, changes its CMYK,
	 * and reset does nothing while it is null.
	 */
	private PantoneColor		original_color;
	private static Color        TITLE_COLOR = new Color(55,114,164);
	
	private static final String ZERO_EMPTY_VALUE = "0";

	
	/**
	 * init lays out the components and registers with the SpeditorDataBean singleton before the
	 * listeners are attached at the end.
	 */
	public ColorDetails(SpotColorEditorDlg parent) {
		super();
		this.parent = parent;
		init();
        v_predefined_spot_list.setRenderer(new ColorCellRenderer(res.getString("res_Entire_Collection")));
        // Listens for its own selectedColor property as well, so firing that property on this
        // panel sends the color through propertyChange just like a bean change.
        addPropertyChangeListener("selectedColor",this);		
		setListnersAndActions();
	}
	
	/**
	 * Apply relies on the repository stored here; the combo shows the repository's "all" colors
	 * through a SorterListModel wrapped in the predefined-color combo model.
	 */
	public void setDataFromRepository(SpireColorsRepository repository) {
		this.repository = repository;
		SorterListModel sorterListModel = new SorterListModel (repository.getColors ("all"));
		PredefinedColorComboBoxModel model = new PredefinedColorComboBoxModel (sorterListModel);
		v_predefined_spot_list.setModel(model);
	}
	
	/**
	 * Setting the spinners to 0 fires their listeners, which enable Reset and Apply when a
	 * baseline is non-zero, so the buttons are disabled only afterwards. Deselecting the combo
	 * fires just a DESELECTED event, which the item listener ignores, and renderer.setColor(Color)
	 * paints white and zeroes the renderer's corrected CMYK too.
	 */
	public void clearData() {
		initial_state = true;
		t_cyan_o.setText(ZERO_EMPTY_VALUE);
		t_magenta_o.setText(ZERO_EMPTY_VALUE);
		t_yellow_o.setText(ZERO_EMPTY_VALUE);
		t_black_o.setText(ZERO_EMPTY_VALUE);
		
		s_cyan.setValue(new Integer(    0));
		s_magenta.setValue(new Integer( 0));
		s_yellow.setValue(new Integer(  0));
		s_black.setValue(new Integer(   0));

		if (SpeditorDataBean.getInstance().getSelectedColor() == null) {
			t_cyan_o.setText(ZERO_EMPTY_VALUE);
			t_magenta_o.setText(ZERO_EMPTY_VALUE);
			t_yellow_o.setText(ZERO_EMPTY_VALUE);
			t_black_o.setText(ZERO_EMPTY_VALUE);			
		}
		
		s_cyan.setEnabled(false);
		s_magenta.setEnabled(false);
		s_yellow.setEnabled(false);
		s_black.setEnabled(false);		
		reset.setEnabled(false);
		apply.setEnabled(false);
        v_cl_name.setText("");
        v_predefined_spot_list.setSelectedIndex(-1);
        renderer.setColor(Color.white);
	}
	
	private void setListnersAndActions() {
        // Only PantoneColor items are acted on. Deselection events also carry the old item, so
        // they are ignored and only selection events load the spinners.
        v_predefined_spot_list.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                Object object = event.getItem();
                if (event.getStateChange() == ItemEvent.SELECTED && object instanceof PantoneColor) 
                    onPredefinedColorSelected((PantoneColor)object);
            }
        });
		reset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
			    onReset();
			} 
		});
		// Takes the corrected CMYK from the renderer, which the spinner listeners update, rather
		// than from the spinners themselves.
		apply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				int cr_c = renderer.getCorrectedCyan();
				int cr_m = renderer.getCorrectedMagenta();
				int cr_y = renderer.getCorrectedYellow();
				int cr_k = renderer.getCorrectedBlack();
				
				// Custom colors are edited in place: original_color takes the corrected CMYK, the
				// parent refreshes the custom dictionary, and the repository gets the change with
				// the bean's color space and the selected predefined color, or null.
				if (choosed_type.equals("custom")) {										
					original_color.setCyan(cr_c);
					original_color.setMagenta(cr_m);
					original_color.setYellow(cr_y);
					original_color.setBlack(cr_k);
					
					parent.updateCustomDictionary();
					
					// Joins family, name and type with spaces and trims the ends; e.g. family "",
					// name "Red", type "C" gives " Red C", trimmed to "Red C".
					String name = (original_color.getFamily() + " " + 
							original_color.getName() + " " +
							original_color.getType()).trim();
										
					repository.modifyColorRequest(name, 
												  SpeditorDataBean.getInstance().getColorSpace(), 
												  cr_c, 
												  cr_m, 
												  cr_y, 
												  cr_k, 
												  original_color,
												  getPreDefinedColor());					
				} else {
					//check if the new name is already in the custom dictionary
					String name =  (original_color.getFamily() + " " + 
					                original_color.getName() + " " +
					                original_color.getType()).trim();
					
					// Looks up a color of the same name and class in the custom dictionary; the
					// cast expects getColors("custom") to return a
					// SpireColorsRepository.ColorListModel.
					SpireColorsRepository.ColorListModel model =  (SpireColorsRepository.ColorListModel)repository.getColors("custom");
					PantoneColor tmpColor = model.findColor(name, original_color.getClass());
					
					// An existing entry of that name is replaced only after the user answers Yes;
					// on No nothing changes. The replacement carries just the name and corrected
					// CMYK, the request passes 0 as color space together with the bean's selected
					// color, and the parent then switches to the custom dictionary.
					if (tmpColor != null) {
						SOptionPane sOptionPane = new SOptionPane();
						int ret = sOptionPane.showConfirmDialog(parent,
																ASPOT_COLOR_WITH_THIS,
																SpotEditorFinalInterface.SCREEN_TITLE,
																JOptionPane.YES_NO_OPTION);
						if (ret == JOptionPane.YES_OPTION) {
							model.removeColor(tmpColor);
							PantoneColor new_color = new PantoneColor("",name,"",cr_c,cr_m,cr_y,cr_k) ;				
							model.addColor(new_color,true);
							
							repository.modifyColorRequest(name, 
							                              0, 
							                              cr_c, 
							                              cr_m, 
							                              cr_y, 
							                              cr_k, 
							                              SpeditorDataBean.getInstance().getSelectedColor(),
							                              getPreDefinedColor());							
							parent.selectDictionary("custom");
						} 
					} else {
						// No entry of that name exists, so the parent adds a new color built from
						// the name and corrected CMYK.
						PantoneColor new_color = new PantoneColor("",name,"",cr_c,cr_m,cr_y,cr_k) ;
						parent.updateCustomDictionary(new_color);
					}
				}
            } 
		});
		s_cyan.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ev) {
				int c = ((Number)s_cyan.getValue()).intValue();

				// The renderer always follows the spinner, so it never keeps an older corrected
				// value.
				renderer.setCyan(c);
				// Reset and Apply are enabled when the value leaves the baseline but not disabled
				// when it returns, so only onReset, clearData and setColor turn them off.
				if (c != current_cyan) {
					reset.setEnabled(true);
					apply.setEnabled(true);
				}
			} 
		});
		s_magenta.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ev) {
			int m = ((Number)s_magenta.getValue()).intValue();
			
			// Same as the cyan listener, checked against current_magenta.
			renderer.setMagenta(m);
			if (m != current_magenta) {
				reset.setEnabled(true);
				apply.setEnabled(true);
			}
		}});
		s_yellow.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ev) {
			int y = ((Number)s_yellow.getValue()).intValue();

			// Same as the cyan listener, checked against current_yellow.
			renderer.setYellow(y);
			if (y != current_yellow) {
				reset.setEnabled(true);
				apply.setEnabled(true);
			}
		}});
		s_black.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ev) {
			int k = ((Number)s_black.getValue()).intValue();

			// Same as the cyan listener, checked against current_black.
			renderer.setBlack(k);
			if (k != current_black) {
				reset.setEnabled(true);
				apply.setEnabled(true);
			}
		}});		
	}
	
	/**
	 * Hides or shows the source-values label and its panel together; init starts with the label
	 * hidden.
	 */
	public void showSourceValue(boolean show) {
		l_cl_source.setVisible(show);
		sourcePanel.setVisible(show);
	}
	
	/**
	 * Absolute positioning: four rows 25 pixels apart, each with a channel icon at x 0, the
	 * original field at 25, an arrow at 87 and the spinner at 99, under the Original and Corrected
	 * headers; the whole panel sits at (20, 140) in this one.
	 */
	private void constructDetailsPanel() {
		details.setLayout(null);
		details.setBackground(CommonDefs.BASE_BACKGROUND);
		details.setBounds(20, 140, 160, 150);
		
		l_original.setBounds(25, 0, 60, 20);
		l_corrected.setBounds(99, 0, 60, 20);
		
		l_cyan.setBounds(0, 20, 22, 22);
		t_cyan_o.setBounds(25, 21, 60, 20);
		hor_arrow1.setBounds(87, 20, 10, 22);
		s_cyan.setBounds(99, 21, 60, 20);
		
		l_magenta.setBounds(0, 45, 22, 22);
		t_magenta_o.setBounds(25, 46, 60, 20);
		hor_arrow2.setBounds(87, 45, 10, 22);
		s_magenta.setBounds(99, 46, 60, 20);
		
		l_yellow.setBounds(0, 70, 22, 22);
		t_yellow_o.setBounds(25, 71, 60, 20);
		hor_arrow3.setBounds(87, 70, 10, 22);
		s_yellow.setBounds(99, 71, 60, 20);
		
		l_black.setBounds(0, 95, 22, 22);
		t_black_o.setBounds(25, 96, 60, 20);
		hor_arrow4.setBounds(87, 95, 10, 22);
		s_black.setBounds(99, 96, 60, 20);
		
		details.add(l_original);
		details.add(l_corrected);
		details.add(l_cyan);
		details.add(t_cyan_o);
		details.add(hor_arrow1);			 
		details.add(s_cyan);
		details.add(l_magenta);
		details.add(t_magenta_o);
		details.add(hor_arrow2);
		details.add(s_magenta);
		details.add(l_yellow);
		details.add(t_yellow_o);
		details.add(hor_arrow3); 	
		details.add(s_yellow);			 		 
		details.add(l_black);
		details.add(t_black_o);
		details.add(hor_arrow4); 		  	
		details.add(s_black);
	}
	
	/**
	 * Null layout, so every child needs setBounds; the name label and value are placed by a
	 * left-aligned FlowLayout sub-panel at (5, 25), which overrides their own bounds.
	 */
	private void init() {
		setLayout(null);
		setBackground(CommonDefs.BASE_BACKGROUND);
		setBounds(250, 17, 310, 350);
		
		title.setBounds(5, 0, 310, 20);
		l_cl_name.setBounds(5, 25, 80, 20);
		
		v_cl_name.setBounds(90, 25, 250, 20);
		
		l_cl_source.setBounds(5, 50, 250, 20);
		sourcePanel.setBounds(90, 50, 250,20);

		l_predefined_spot_list.setBounds(5, 75, 120, 20);

		v_predefined_spot_list.setBounds(5, 95, 175, 20);
		
		reset.setBounds(100, 315, 80, 20);
		apply.setBounds(190, 315, 80, 20);
		
		renderer.setBounds(190, 160, 80, 100);		
		
		JPanel color_name_panel = new JPanel();
		color_name_panel.setLayout(new FlowLayout(FlowLayout.LEFT,0,2));
		JLabel pad = new JLabel("   ");
		color_name_panel.add(l_cl_name);
		color_name_panel.add(pad);
		color_name_panel.add(v_cl_name);
		color_name_panel.setBounds(5, 25, 250, 24);
		color_name_panel.setBackground(CommonDefs.BASE_BACKGROUND);
		
		title.setForeground(TITLE_COLOR);
		
		constructDetailsPanel();
		
		
		l_cl_source.setVisible(false);
		
		add(title);
		add(color_name_panel);

		add(l_cl_source);
		add(pad);
		add(sourcePanel);
		add(l_predefined_spot_list);
		add(pad);
		add(v_predefined_spot_list);
		add(reset);
		add(apply);
		add(details);
		add(renderer);
		
		reset.setText(res.getString("Reset"));
		apply.setText(res.getString("Apply"));			 
		
		// The original fields only display values that setColor and clearData write.
		t_cyan_o.setEnabled(false);
		t_magenta_o.setEnabled(false);
		t_yellow_o.setEnabled(false);
		t_black_o.setEnabled(false);
		
		// Registers for every bean property, not only selectedColor, so each bean change reaches
		// propertyChange.
		SpeditorDataBean.getInstance().addPropertyChangeListener(this);
	}

	public void setChoosedType(String choosed_type) {
		this.choosed_type = choosed_type;
	}
    
    /**
     * Returns the combo's selected PantoneColor, or null when nothing is selected (index -1), as
     * after clearData and onReset.
     */
    public PantoneColor getPreDefinedColor() {
        if (v_predefined_spot_list.getSelectedIndex() > -1)
    	    return (PantoneColor)v_predefined_spot_list.getSelectedItem();
    	else    
    	    return null;
    }
  
    /**
     * Sets the four spinners in turn; each setValue fires its listener, which updates the renderer
     * and may enable Reset and Apply.
     */
    private void onPredefinedColorSelected(PantoneColor color) {
        s_cyan.setValue(new Integer(color.getCyan()));
        s_magenta.setValue(new Integer(color.getMagenta()));
        s_yellow.setValue(new Integer(color.getYellow()));
        s_black.setValue(new Integer(color.getBlack()));
    }
    
    /**
     * Does nothing until setColor has stored a color; otherwise acts like the Reset button.
     */
    public void reset() {
        if (original_color == null) return;
        onReset();
    }

    /**
     * The spinners are set first, which pushes the original values into the renderer and may
     * enable the buttons; then the combo is deselected, the renderer restores its saved CMYK, and
     * the buttons are disabled last so they end up off.
     */
    private void onReset() {
        setCorrectedColorFromTargetColor();
        v_predefined_spot_list.setSelectedIndex(-1);
        renderer.resetColor();
        reset.setEnabled(false);
        apply.setEnabled(false);    
    }     
    
	/**
	 * Integer.decode parses each field; setColor writes plain decimal through String.valueOf, e.g.
	 * 45 becomes "45" and decodes back to 45, while non-numeric text makes decode throw
	 * NumberFormatException.
	 */
	private void setCorrectedColorFromTargetColor()	{
	    s_cyan.setValue(Integer.decode(t_cyan_o.getText()));
		s_magenta.setValue(Integer.decode(t_magenta_o.getText()));
		s_yellow.setValue(Integer.decode(t_yellow_o.getText()));
		s_black.setValue(Integer.decode(t_black_o.getText()));
	}
	
	/**
	 * A null color only clears the combo selection and leaves everything else as it was. Otherwise
	 * the color becomes the baseline, its CMYK goes to the original fields, and its stored
	 * predefined color, if any, is selected in the combo, whose item listener already loads that
	 * color into the spinners.
	 */
	private void setColor(PantoneColor color) {
		
	    if (color != null) {
	    	original_color  = color;
	    	current_cyan    = color.getCyan();
	        current_magenta = color.getMagenta();
	        current_yellow  = color.getYellow();
	        current_black   = color.getBlack();
	    	
	        t_cyan_o.setText(String.valueOf(color.getCyan()));
	       	t_magenta_o.setText(String.valueOf(color.getMagenta()));
	        t_yellow_o.setText(String.valueOf(color.getYellow()));
	    	t_black_o.setText(String.valueOf(color.getBlack()));
	    	
	        if (color.getPredDefinedcolor() != null)
	    	    v_predefined_spot_list.setSelectedItem(color.getPredDefinedcolor());
	        else 
	            v_predefined_spot_list.setSelectedItem(null);
		    	
		    // With no predefined item selected, the spinners copy the original fields; otherwise
		    // they take the predefined color's CMYK. E.g. original cyan 20 with predefined cyan 35
		    // puts 35 in the cyan spinner and, since 35 differs from the baseline 20, enables the
		    // buttons until the lines below.
		    if (v_predefined_spot_list.getSelectedIndex() == -1) 
		        setCorrectedColorFromTargetColor();          
		    else {
		        s_cyan.setValue(new Integer(color.getPredDefinedcolor().getCyan()));
				s_magenta.setValue(new Integer(color.getPredDefinedcolor().getMagenta()));
				s_yellow.setValue(new Integer(color.getPredDefinedcolor().getYellow()));
				s_black.setValue(new Integer(color.getPredDefinedcolor().getBlack()));        
			}    
		        
		        
		    String color_name =  color.getFullName(); 
		        
	        v_cl_name.setText(color_name);
			sourcePanel.setColor(color);
			// Runs after the spinner updates, so the preview's original and corrected CMYK both
			// end up as this color's values.
			renderer.setColor(color);
	        // Disabled after the spinner updates, which may have enabled them.
	        reset.setEnabled(false);
	        apply.setEnabled(false);
	        
	        // Only the first color after clearData re-enables the spinners that clearData
	        // disabled.
	        if (initial_state) {
	        	s_cyan.setEnabled(true);
	        	s_magenta.setEnabled(true);
	        	s_yellow.setEnabled(true);
	        	s_black.setEnabled(true);	        	
	        	initial_state = false;
	        }
	    } else {
	        v_predefined_spot_list.setSelectedItem(null);
	    }
	}
	
	/**
	 * Receives every bean property change plus this panel's selectedColor; the new value is cast
	 * to PantoneColor, and null goes to setColor's else branch.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		setColor((PantoneColor) evt.getNewValue());
	}
}
