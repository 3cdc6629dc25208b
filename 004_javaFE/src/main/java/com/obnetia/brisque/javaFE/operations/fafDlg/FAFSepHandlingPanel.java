/*
 * Lets the user pick which separations are ignored, moving SepInfo entries from a file-separation
 * list into an ignored list or typing names into an editable combo. jbInit builds the fixed left
 * part (file list and arrow buttons), and initWidgits later loads a FAFParams and appends the
 * right-hand ignored panel, whose form depends on template mode. Button and Enter actions all go
 * through buttons_actionPerformed, which edits the ignoredNames vector and reloads the ignored
 * list from it. getValuesFromUI writes the names back to the params, and propertyChange enables or
 * disables every control when the workflow flag changes.
 */
package com.obnetia.brisque.javaFE.operations.fafDlg;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Panel for choosing which of the file separations are ignored.
 */
public class FAFSepHandlingPanel extends JPanel implements PropertyChangeListener, GUIConstraints, ActionListener {
    /**
     * Backing store for the ignored list; each edit changes this vector and then reloads
     * lIgnoredSeparation from it, and getValuesFromUI reads it. Duplicate checks rely on
     * SepInfo.equals, which compares toString names.
     */
    Vector               ignoredNames          = new Vector();
    Vector               CMYKNames = new Vector();
    BorderLayout         borderLayout1         = new BorderLayout();
    JPanel               sepPanel              = new JPanel();
    JScrollPane          pFileSeparations      = new JScrollPane();
    BLabel               lHeaderFileSepr       = new BLabel();
    BList                lFileSeparation        = new BList();
    /**
     * Number of entries in the file list, set only in non-template mode by initWidgits, and used
     * as the upper bound when advancing the selection after an add.
     */
    int                  separationsCount      = 0;
    JPanel               ignPanel             = new JPanel();
    /**
     * Holds the combo-and-Add row above ignPanel; only used in template mode.
     */
    JPanel               ignTemplatePanel = new JPanel();
    JScrollPane          pIgnoredSeparations   = new JScrollPane();
    BLabel               lHeaderIgnSepr        = new BLabel();
    BList                lIgnoredSeparation     = new BList();
    BButton              bAddCenter            = new BButton();
    BButton              bAddRight            = new BButton();
    BButton              bRemove               = new BButton();
    /**
     * Editable combo offering the CMYK names collected in CMYKNames, with free text also accepted.
     */
    BComboBox            cbAdd = new BComboBox(CMYKNames);
    private final String   iconPath             = "images/actions/";
    private final ImageIcon addIcon             = BAAUtils.loadImageIcon(iconPath +"forward.gif");
    private final ImageIcon addPressedIcon      = BAAUtils.loadImageIcon(iconPath +"forward_pressed.gif");
    private final ImageIcon deleteIcon          = BAAUtils.loadImageIcon(iconPath +"delete.gif");
    private final ImageIcon deletePressedIcon   = BAAUtils.loadImageIcon(iconPath +"delete_pressed.gif");

    private static final String ADD_FOR_TEMPLATE = "1";
    private static final String REMOVE = "2";
    private static final String ADD_FROM_LIST = "3";


    // Constructs the panel.
    public FAFSepHandlingPanel()
    {
        // An exception from jbInit is only printed, so the panel is still created, possibly with a
        // partly built layout.
        try{
            jbInit();
        } catch (Exception e){
            e.printStackTrace();
        }
    } // end constructor

    // Initiallizes the GUI.
    private void jbInit() throws Exception
    {
        // Fills CMYKNames from FAFDefinitions.CMYK_STRINGS for the combo's choices.
        for (int i = 0; i < FAFDefinitions.CMYK_STRINGS.length; i++) {
            CMYKNames.add(FAFDefinitions.CMYK_STRINGS[i]);
        }
        // Selecting in either list clears the other list and switches which arrow button is
        // enabled, so only one direction of move is offered at a time.
        lFileSeparation.addListSelectionListener(new ListSelectionListener(){
            public void valueChanged(ListSelectionEvent e){
                listSepSelectionPerformed(e);
            }
        });
        lFileSeparation.setCellRenderer(new IconStringRenderer());
        // Fixed row height for the icon-and-name rows drawn by IconStringRenderer.
        lFileSeparation.setFixedCellHeight(19);
        lFileSeparation.setBorder(new EmptyBorder(4,4,4,4));
        
        lIgnoredSeparation.addListSelectionListener(new ListSelectionListener(){
            public void valueChanged(ListSelectionEvent e){
                listIgnSelectionPerformed(e);
            }
        });
        lIgnoredSeparation.setCellRenderer(new IconStringRenderer());
        lIgnoredSeparation.setFixedCellHeight(19);
        lIgnoredSeparation.setBorder(new EmptyBorder(4,4,4,4));

        int x = 169;

        sepPanel.setPreferredSize(new Dimension(223, 372));
        sepPanel.setLayout(new BorderLayout());
        lHeaderFileSepr.setText(" File Separations:");
        // The bold font is derived from the label's own font and reused for the ignored-list
        // header so both headers match.
        Font fontBold = lHeaderFileSepr.getFont();
        fontBold = new Font(fontBold.getName(),Font.BOLD, fontBold.getSize());
        lHeaderFileSepr.setFont(fontBold);
        lHeaderFileSepr.setHorizontalAlignment(SwingConstants.LEFT);
        sepPanel.add(lHeaderFileSepr, BorderLayout.NORTH);
        sepPanel.setOpaque(false);
        pFileSeparations.setViewportView(lFileSeparation);
        pFileSeparations.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        sepPanel.add(pFileSeparations, BorderLayout.CENTER);
        
        cbAdd.setEditable(true);
        // Pressing Enter in the combo's text editor fires ADD_FOR_TEMPLATE, the same command as
        // the Add button.
        JTextField addText = (JTextField)cbAdd.getEditor().getEditorComponent();
        addText.setActionCommand(ADD_FOR_TEMPLATE);
        addText.addActionListener(this);
        bAddRight.setText("Add");
        bAddRight.setMargin(null);
        
        JPanel templatePanel = new JPanel();
        templatePanel.setLayout(new BoxLayout(templatePanel, BoxLayout.X_AXIS));
        templatePanel.add(cbAdd);
        templatePanel.add(Box.createHorizontalStrut(4));
        templatePanel.add(bAddRight);
        templatePanel.setOpaque(false);
        ignTemplatePanel.setLayout(new BorderLayout());
        ignTemplatePanel.add(templatePanel,BorderLayout.NORTH);
        ignTemplatePanel.add(ignPanel,BorderLayout.CENTER);
        ignTemplatePanel.setOpaque(false);
        
        ignPanel.setPreferredSize(new Dimension(223, 372));
        ignPanel.setLayout(new BorderLayout());
        lHeaderIgnSepr.setText(" Ignored Separations:");
        lHeaderIgnSepr.setHorizontalAlignment(SwingConstants.LEFT);
        lHeaderIgnSepr.setFont(fontBold);
        ignPanel.setOpaque(false);
        ignPanel.add(lHeaderIgnSepr, BorderLayout.NORTH);
        ignPanel.add(pIgnoredSeparations, BorderLayout.CENTER);
        pIgnoredSeparations.setViewportView(lIgnoredSeparation);
        pIgnoredSeparations.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        bAddCenter.setIcon(addIcon);
        bAddCenter.setPressedIcon(addPressedIcon);
        bAddCenter.setContentAreaFilled(false);
        bAddCenter.setBorderPainted(false);
        bAddCenter.setBorder(null);
        bAddCenter.setMargin(new Insets(0,0,0,0));
        bAddCenter.setActionCommand(ADD_FROM_LIST);
        bAddCenter.addActionListener(this);
        
        bRemove.setIcon(deleteIcon);
        bRemove.setPressedIcon(deletePressedIcon);
        bRemove.setContentAreaFilled(false);
        bRemove.setBorderPainted(false);
        bRemove.setBorder(null);
        bRemove.setMargin(new Insets(0,0,0,0));
        bRemove.setActionCommand(REMOVE);
        bRemove.addActionListener(this);
        
        bAddRight.setActionCommand(ADD_FOR_TEMPLATE);
        bAddRight.addActionListener(this);                
        JPanel pButtons = new JPanel();
        pButtons.setOpaque(false);
        pButtons.setLayout(new BoxLayout(pButtons, BoxLayout.PAGE_AXIS));
        pButtons.add(bAddCenter);
        pButtons.add(Box.createVerticalStrut(4));
        pButtons.add(bRemove);
        pButtons.setBorder(new EmptyBorder(0,6,0,6));
        setBackground(PanelBackground);

        // Only the left list, buttons and glue are added here; the ignored panel is appended as
        // the last child by changeDueToTemplateMode when initWidgits runs.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBorder(new EmptyBorder(20,20,20,20));

        add(sepPanel);
        add(Box.createHorizontalGlue());
        add(pButtons);
        add(Box.createHorizontalGlue());        
    }
    
    public void actionPerformed(ActionEvent e){
        buttons_actionPerformed(e);
    }
    
    /**
     * Dispatches on the action command; each branch reloads the ignored list from ignoredNames
     * after changing it.
     */
    public void buttons_actionPerformed(ActionEvent e)
    {
        // Runs only with a non-empty file-list selection, so a click with nothing selected does
        // nothing.
        if(e.getActionCommand().equals(ADD_FROM_LIST)&& !lFileSeparation.isSelectionEmpty())
        {
            Object[] tmp = lFileSeparation.getSelectedValues();
            
            if(tmp != null){
                for(int j = 0;j<tmp.length;j++){
                    SepInfo sep = (SepInfo)tmp[j];
                    // Entries already present by name are skipped, so adding the same separation
                    // twice keeps one copy.
                    if(!ignoredNames.contains(sep)) // check that was not already added
                        ignoredNames.addElement(sep);
                }
                // Moves the selection one past the last selected row to allow quick repeated adds;
                // with five separations and row 2 selected, row 3 becomes selected, while row 4
                // (the last) stays selected.
                int lastIndex = lFileSeparation.getMaxSelectionIndex();
                if(lastIndex != separationsCount-1) lastIndex++;
                lFileSeparation.setSelectedIndex(lastIndex);
                
                lIgnoredSeparation.setListData(ignoredNames);
                lIgnoredSeparation.repaint();
            }
        }

        if(e.getActionCommand().equals(REMOVE)&& !lIgnoredSeparation.isSelectionEmpty())
        {
            Object[] tmp = lIgnoredSeparation.getSelectedValues();
            // Ends up as the vector index of the last removed item at the moment it was removed,
            // and is used to choose the row selected afterwards.
            int lastDeletedIndex = 0;
            if(tmp != null){
                for(int j = 0;j<tmp.length;j++){
                    lastDeletedIndex = ignoredNames.indexOf(tmp[j]);
                    if(lastDeletedIndex>=0) ignoredNames.removeElementAt(lastDeletedIndex);
                }
                lIgnoredSeparation.setListData(ignoredNames);
                lIgnoredSeparation.clearSelection();
                
                // If the removed item was the last row, the selection steps back one; for [A, B,
                // C], removing C at index 2 leaves size 2, so index 1 (B) is selected, while
                // removing B selects index 1, now C.
                if(lastDeletedIndex >= ignoredNames.size())
                    lastDeletedIndex--;
                // Nothing is selected once the ignored list is empty.
                if(ignoredNames.size() != 0)
                    lIgnoredSeparation.setSelectedIndex(lastDeletedIndex);
                lFileSeparation.repaint();
                lIgnoredSeparation.repaint();
            }
        }
        
        if(e.getActionCommand().equals(ADD_FOR_TEMPLATE))
        {
            // Takes the typed or chosen text from the combo editor; an empty string adds nothing.
            String tmp = (String)cbAdd.getEditor().getItem();
            if(!tmp.equals("")){
                // A CMYK name gets its ink colour for the icon; any other name gets RGB 0,0,0.
                SepInfo  sInfo = new SepInfo(tmp);
                if(!ignoredNames.contains(sInfo)){
                    ignoredNames.addElement(sInfo);
                    lIgnoredSeparation.setListData(ignoredNames);
                    lIgnoredSeparation.repaint();
                }
            }
        }
    }
    
    public void listSepSelectionPerformed(ListSelectionEvent e)
    {
        lIgnoredSeparation.clearSelection();
        bRemove.setEnabled(false);
        bAddCenter.setEnabled(true);
    }
    
    public void listIgnSelectionPerformed(ListSelectionEvent e)
    {
        lFileSeparation.clearSelection();
        bRemove.setEnabled(true);
        bAddCenter.setEnabled(false);
    }

    /**
     * Template mode locks the file list and the add-from-list button, and shows the combo row
     * above the ignored list; otherwise the combo and Add button are hidden and the plain ignored
     * panel is added.
     */
    private void changeDueToTemplateMode(boolean isTemplateMode)
    {
        if(isTemplateMode){
            lFileSeparation.setEnabled(false);
            bAddCenter.setEnabled(false);
            
            add(ignTemplatePanel);
        }
        else{
            cbAdd.setVisible(false);
            bAddRight.setVisible(false);
            
            add(ignPanel);
        }
    }
    
    /**
     * Must run after construction to fill the lists and attach the ignored panel. In template mode
     * no file separations are loaded, so separationsCount stays 0.
     */
    public void initWidgits(FAFParams params)
    {
        if(!params.isTemplateMode())
        {
            lFileSeparation.setListData(params.getFileSeparations());
            separationsCount = lFileSeparation.getModel().getSize();
        }
        
        changeDueToTemplateMode(params.isTemplateMode());
        // ignoredNames is rebuilt from the list model so that later edits start from the params'
        // ignored separations.
        lIgnoredSeparation.setListData(params.getIgnoredSeparations());
        ignoredNames = new Vector();
        int count = lIgnoredSeparation.getModel().getSize();
        for(int i = 0; i<count; i++) ignoredNames.add(lIgnoredSeparation.getModel().getElementAt(i));
        lIgnoredSeparation.repaint();
    }
    
    /**
     * Stores the ignored entries as plain names via toString, in list order; an empty list yields
     * an empty array.
     */
    public void getValuesFromUI(FAFParams params)
    {
        int count = ignoredNames.size();
        String[] tmp = new String[count];
        for(int i = 0; i<count;i++) tmp[i] = ignoredNames.elementAt(i).toString();
        params.setIgnoredSeparations(tmp);
        
    }  // end getValuesFromUI
    
    /*
     * This method is invoked whenever a property changes
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Other property names are ignored.
        if ("FafWorkflowChanged".equals(evt.getPropertyName()))
        {
            System.out.println("Separation Handling Panel change property to : " + evt.getNewValue());
            // A new value equal to Boolean true disables the controls; any other value enables
            // them.
            boolean value = evt.getNewValue().equals(new Boolean(true));
            // Covers the direct children of this panel, such as sepPanel, the button column and
            // the ignored panel.
            Component[] compArray = getComponents();
            for (int i=0; i < compArray.length; i++)
            {
                compArray[i].setEnabled(!value);
            }
            
            // The lists, buttons and combo sit inside nested panels and scroll panes, so disabling the top-level
            // children does not reach them; they are disabled here directly.
            lFileSeparation.setEnabled(!value);
            lIgnoredSeparation.setEnabled(!value);
            bAddCenter.setEnabled(!value);
            bRemove.setEnabled(!value);
            cbAdd.setEnabled(!value);
            bAddRight.setEnabled(!value);
            
            return;
        }

    }  // end propertyChange
    
} // end class
