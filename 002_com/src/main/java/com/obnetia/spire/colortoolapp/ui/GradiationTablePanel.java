/*
 * Builds the gradation-table toolbar: a combo box of tables with save and remove icon buttons, the
 * undo button supplied by the caller, and a revert button beneath it. The nested MainPanel places
 * these in three rows with absolute bounds. The constructor creates the combo and label first
 * because MainPanel adds them, wires the combo listener and fills the save, delete and revert
 * fields. Combo selection events reach onGradTableSelected only after init has finished loading.
 * Button clicks go to the save, delete and revert handlers inherited from
 * GradiationTableBasePanel.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.colortoolapp.ColorToolIDsDefs;
import com.obnetia.spire.colortoolapp.GradiationCard;
import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.baseui.GradiationTableBasePanel;
import com.obnetia.spire.colortoolapp.baseui.SaveGRDTableDialogBase;
import com.obnetia.spire.colortoolapp.ui.dialogs.SaveGRDTableDialog;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.spireutils.docmanager.DocBean;
import com.obnetia.spire.spireutils.docmanager.IGradationDocBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GradiationTablePanel extends GradiationTableBasePanel
{   


    
    /**
     * Shared bundle for every visible text, including the lookups done inside MainPanel.
     */
    static ResourceBundle res = ColorToolsUtils.m_resourceBundle;

 
    private   Separator sep = new Separator();

    private JPanel main_panel;

    public GradiationTablePanel(GradiationCard parent, JButton undo)
    {
	super(parent, undo);

	mediator = MediatorImpl.getInstance();

	// The fixed 150 pixel width also feeds the spacer calculation in MainPanel.
	tables = new SComboBox()
	{
	    public Dimension getPreferredSize()
	    {
		return new Dimension(150, 20);
	    }
	};

	label = new SLabel();
	label.setText(res.getString("Gradiation_Table_"));

	// Must run after tables and label are assigned, because MainPanel uses both and creates save,
	// delete and revert.
	main_panel = new MainPanel(this);

	setLayout(new BorderLayout());
	add(main_panel, BorderLayout.CENTER);

	add(sep, BorderLayout.SOUTH);
	setTestabilityIds();
    }
  
    protected void initStrings()
    {
	DEFAULT_GRADATION_TABLE_NAME=res.getString("DefaultTable");
        // Unlike the default name, this name is a fixed string and does not come from the bundle.
        NO_GRADATION_TABLE_NAME= "PB_None";

    }

    public void init()
    {
	// While false, the combo listener drops the selection events fired as loadInitialData refills
	// the combo.
	m_loaded = false;

	grd_hash.clear();
	((DocBean)docBean).addGroupAddedListener(m_event_bus);
	loadInitialData();

	m_loaded = true;

    }
    
    private void setTestabilityIds(){
    	tables.setName(ColorToolIDsDefs.tablesCombo.getID());
    }
    
    public String getString(String key){
    	// ResourceBundle.getString throws MissingResourceException for an unknown key.
    	return res.getString(key);
    }

    protected SaveGRDTableDialogBase createSaveDialog(JDialog owner, GradiationTableBasePanel panel, String title, boolean modal, IGradationDocBean bean)
    {
	// Passes every argument unchanged to SaveGRDTableDialog.
	return new SaveGRDTableDialog(owner, panel, title, modal, bean);
    }

    /**
     * Creates the owner's buttons and writes them into the owner's fields, so the owner's save,
     * delete and revert stay null until this constructor runs.
     */
    static class MainPanel extends JPanel
    {
	final GradiationTablePanel owner;

	public MainPanel(GradiationTablePanel panel)
	{
	    owner = panel;
	    JLabel empty_1;
	    JLabel empty_2;
	    int empty_width;
	    JPanel label_panel;
	    JPanel combo_panel;
	    JPanel u_panel;

	    // Icons are loaded before the buttons that display them are created.
	    panel.save_icon = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "save.jpg");
	    panel.remove_icon = BAAUtils.loadImageIcon(ColorToolsUtils.IMAGES_PATH + "remove.jpg");
        
	    setBackground(CommonDefs.BASE_BACKGROUND);
          
	    panel.tables.addItemListener(new ItemListener()
		{


		    public void itemStateChanged(ItemEvent ev)
		    {
			// gets called when the tables output selection changes

                        System.out.println("---------------------------------->>> m_loaded = " + owner.m_loaded);

			if (!owner.m_loaded)
			{
			    return;
			}

			owner.onGradTableSelected(ev);
		    }
		});

	    // Save and delete are square 20 by 20 buttons that show an icon only.
	    panel.save = new SButton()
		{
		    public Dimension getPreferredSize()
		    {
			return new Dimension(20, 20);
		     
		    }
		};

	    panel.save.setIcon(panel.save_icon);
	    panel.save.setToolTipText(res.getString("Save"));

	    panel.save.addActionListener(new ActionListener()
		{
		    public void actionPerformed(ActionEvent ev)
		    {
			owner.onGradTableSave();
		    }

		});

	    panel.delete = new SButton()
		{
		    public Dimension getPreferredSize()
		    {
			return new Dimension(20, 20);
		    }
		};

	    panel.delete.setIcon(panel.remove_icon);
	    panel.delete.setToolTipText(res.getString("Remove"));
	    panel.delete.addActionListener(new ActionListener()
		{
		    public void actionPerformed(ActionEvent ev)
		    {
			owner.onGradTableDelete();
          
		    }
          
		});

	    // The 130 pixel width matches the width given to undo, so the two buttons line up.
	    panel.revert = new SButton()
		{
		    public Dimension getPreferredSize()
		    {
			return new Dimension(130, 20);
		    }
		};

	    // Zero margins let the text fit inside the fixed 130 pixel width.
	    panel.revert.setMargin(new Insets(0, 0, 0, 0));
	    panel.revert.setText(res.getString("Revert"));
	    panel.revert.setToolTipText(res.getString("Revert"));
	    panel.revert.addActionListener(new ActionListener()
		{
		    public void actionPerformed(ActionEvent ev)
		    {
			owner.onRevert();
          
		    }
          
		});

	    // With no layout manager, the children appear only where setBounds places them: rows at y
	    // 0 (height 15), 15 (height 24) and 40 (height 24), each 370 wide.
	    setLayout(null);

	    empty_1 = new JLabel()
		{
		    public Dimension getPreferredSize()
		    {
			return new Dimension(10, 22);
		    }
		};

	    panel.undo.setPreferredSize(new Dimension(130, 20));
	    panel.undo.setToolTipText(res.getString("Undo"));
	    panel.undo.setMargin(new Insets(0, 0, 0, 0));
          
	    label_panel = new JPanel();
	    label_panel.setBackground(CommonDefs.BASE_BACKGROUND);
	    label_panel.setBounds(0, 0, 370, 15);

	    combo_panel = new JPanel();
	    combo_panel.setBackground(CommonDefs.BASE_BACKGROUND);
	    combo_panel.setBounds(0, 15, 370, 24);

	    u_panel = new JPanel();
	    u_panel.setBackground(CommonDefs.BASE_BACKGROUND);
	    u_panel.setBounds(0, 40, 370, 24);

	    add(label_panel);
	    add(combo_panel);
	    add(u_panel);

	    label_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 0));
	    combo_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
	    u_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
          
	    label_panel.add(panel.label);
	    combo_panel.add(panel.tables);
	    combo_panel.add(panel.save);
	    combo_panel.add(panel.delete);
	    combo_panel.add(empty_1);
	    combo_panel.add(panel.undo);

	    // spacer width so that the revert button lines up under the undo button
	    empty_width = panel.tables.getPreferredSize().width + panel.save.getPreferredSize().width + panel.delete.getPreferredSize().width + empty_1.getPreferredSize().width + 15;

	    // Worked example: empty_width is 150+20+20+10+15 = 215. With a leading gap and gaps of 5,
	    // undo starts at x 5+150+5+20+5+20+5+10+5 = 225, and revert starts at 5+215+5 = 225.
	    empty_2 = new JLabel();

	    empty_2.setPreferredSize(new Dimension(empty_width, 22));

	    u_panel.add(empty_2);
	    u_panel.add(panel.revert);
            
	    // Called last, because it reads the owner's save, delete and revert fields assigned above.
	    setTestabilityId();
	}
		
		private void setTestabilityId(){
			owner.save.setName(ColorToolIDsDefs.saveGradTableBtn.getID());
			owner.delete.setName(ColorToolIDsDefs.deleteGradTableBtn.getID());
			owner.revert.setName(ColorToolIDsDefs.revertGradTableBtn.getID());
		}
	
        
	public Dimension getPreferredSize()
	{
	    // The height of 70 covers the lowest row, which ends at y 64. The 13000 width makes this
	    // panel's preferred width, and the width any container sizes from it, far larger than the
	    // contents.
	    return new Dimension(13000, 70);

	}

    }
    

}
