/*
 * Builds the body of the preflight dialog and holds every value the dialog reads when Run is
 * pressed. A page-selection section uses a Complete Document or Pages radio button to decide
 * whether a filtered page field can be used. A report section has a display checkbox, a report
 * name field, and a read-only folder field that the Browse chooser fills. The Run and Cancel
 * buttons pass control to the owning dialog's run_actionPerformed and cancel_actionPerformed; the
 * dialog then reads the getters and may call lock. setFileName and setPath fill in the fields
 * before the dialog is shown.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.spireworkspace.workspace.SpringUtilities;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.PlainDocument;

/**
 * PDF analyzer content panel.
 * 
 */
public class PDFanalyzerContent extends JPanel
{
    static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.pdfanalyzer.PDFanalyzerRes");
    /**
     * Starts selected, so a new dialog checks the complete document and keeps the pages field
     * disabled.
     */
    private SRadioButton completeButton = new SRadioButton(res.getString("Complete_Document"), true);    
    private SRadioButton pagesButton = new SRadioButton(res.getString("Pages_"));
    private STextField pagesTextField = new STextField();
    /**
     * Selected by default; its state decides whether the dialog opens the finished report.
     */
    private SCheckBox reportCheckBox = new SCheckBox(res.getString("Display_report"), true);
    private STextField textFieldName = new STextField();
    /**
     * Made read-only in addSectionReport, so its text changes only through Browse or setPath.
     */
    private STextField textFieldSave = new STextField();
    /**
     * Index 0 is Run and index 1 is Cancel; lock disables both, so jbInit must create both before
     * lock is called.
     */
    private BRoundButton bRoundButton[] = new BRoundButton[2];
    /**
     * The button listeners check this for null before calling it, but lock calls it without a
     * check, so lock needs a parent.
     */
    PDFanalyzer parent = null;
    
    public PDFanalyzerContent(PDFanalyzer parent)
    {  
        this.parent = parent;
          
        try
        {
            // Layout failures are only printed, which can leave the panel partly built.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception 
    {
        // Buttons
        bRoundButton[0] = new BRoundButton(res.getString("Run"));
        // Passes control to the dialog, which reads this panel's getters, starts generation and
        // then locks the panel.
        bRoundButton[0].addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (parent != null)
                {
                    parent.run_actionPerformed();
                }
            }
        });
        
        bRoundButton[1] = new BRoundButton(res.getString("Cancel"));
        bRoundButton[1].addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (parent != null)
                {
                    parent.cancel_actionPerformed();
                }
            }
        });
        
        // Only the button panel is opaque, with the apply-section color; the other inner panels
        // are transparent over the body color set below.
        JPanel buttonPanel = BComponents.createButtonPanel(bRoundButton);
        buttonPanel.setOpaque(true);
        buttonPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
          
        // PDF pre-flight sections
        JPanel settings = new JPanel(new BorderLayout());
        settings.setOpaque(false);
        addSectionTitle(settings, res.getString("PDF_PreFlight"));
        addSectionSettings(settings);
        
        JPanel report = new JPanel(new BorderLayout());
        report.setOpaque(false);
        addSectionTitle(report, res.getString("PDF_Reports"));
        addSectionReport(report);
        
        JPanel pdfPreflight = new JPanel(new BorderLayout());
        pdfPreflight.setOpaque(false);
        
        // Add action listeners
        pagesButton.addActionListener(new PDFanalyzerContent_pagesButton_actionAdapter(this));
        // Radio changes go through the adapter classes: Pages enables the page field, and Complete
        // Document clears and disables it.
        completeButton.addActionListener(new PDFanalyzerContent_completeButton_actionAdapter(this)); 
         
        // Add sections 
        pdfPreflight.add(settings, BorderLayout.NORTH);
        pdfPreflight.add(report, BorderLayout.CENTER);
          
        // Four empty transparent panels around the content act as margins, each about 10 pixels
        // from the default FlowLayout gaps of an empty JPanel.
        JPanel panelE = new JPanel();
        panelE.setOpaque(false);
        JPanel panelW = new JPanel();
        panelW.setOpaque(false);
        JPanel panelN = new JPanel();
        panelN.setOpaque(false);
        JPanel panelS = new JPanel();
        panelS.setOpaque(false);
        
        JPanel panelBase = new JPanel(new BorderLayout());
        panelBase.setOpaque(false);
        panelBase.add(pdfPreflight, BorderLayout.CENTER);
        
        panelBase.add(panelE, BorderLayout.EAST);
        panelBase.add(panelW, BorderLayout.WEST);
        panelBase.add(panelN, BorderLayout.NORTH);
        panelBase.add(panelS, BorderLayout.SOUTH);
        
        setLayout(new BorderLayout());
        setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
         
        add(panelBase, BorderLayout.CENTER);  
        add(buttonPanel, BorderLayout.SOUTH);
        
        // Give focus to the run button.
        bRoundButton[0].requestFocus();    
    }    
    
    private void addSectionTitle(JPanel section, String title)
    {
        // Create the title
        JLabel label = new JLabel(title);
        // A 4-pixel right gap keeps the title apart from the separator line.
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
        
        // Centering separator vertically
        JPanel sepPanel = new JPanel();
        sepPanel.setLayout(new BoxLayout(sepPanel, BoxLayout.Y_AXIS));
        sepPanel.setOpaque(false);
        // Moves the separator down by half the label height minus one: for a 16-pixel label the
        // strut is 7, which puts the line near the middle of the text.
        sepPanel.add(Box.createVerticalStrut(label.getPreferredSize().height / 2 - 1));
        sepPanel.add(new SHorizontalSeparator());
        
        JPanel p = new JPanel(new BorderLayout());
        p.setOpaque(false);
        p.add(label, BorderLayout.WEST);
        p.add(sepPanel, BorderLayout.CENTER);
        
        section.add(p, BorderLayout.NORTH);
    }
    
    private void addSectionSettings(JPanel section)
    { 
        // Create the settings panels and labels 
        JLabel labelCheck = new JLabel(res.getString("Check"));
        JLabel labelEmpty = new JLabel(); 
        
        // Create radio button group
        ButtonGroup buttonGroup = new ButtonGroup();
        // Grouping makes the two options exclusive; completeButton starts selected.
        buttonGroup.add(completeButton);
        buttonGroup.add(pagesButton);
        
        //Format text Field      
        pagesTextField.setPreferredSize(new Dimension(200, 1));
        // Installed before any text is set, so every later insertion, typed or pasted, passes the
        // character filter.
        PagesTextFieldDocument doc = new PagesTextFieldDocument();
        pagesTextField.setDocument(doc);
        pagesTextField.setText("");
        // Stays disabled until the Pages option is chosen.
        pagesTextField.setEnabled(false);
        
        JPanel pagesPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        pagesPanel.setOpaque(false);
        pagesPanel.add(pagesButton);
        pagesPanel.add(Box.createHorizontalStrut(10));
        pagesPanel.add(pagesTextField);
        
        // Create the panel for the check complete panel
        JPanel pCenter = new JPanel(new SpringLayout());
        pCenter.setOpaque(false);
        
        pCenter.add(labelCheck);
        pCenter.add(completeButton);
        pCenter.add(labelEmpty);
        pCenter.add(pagesPanel);
        
        // Arranges the label, Complete Document button, blank cell and pages row in two rows of
        // two.
        SpringUtilities.makeCompactGrid(pCenter, 2, 2, 10, 10, 20, 10);      
        section.add(pCenter, BorderLayout.CENTER);
        
        
        DefaultStyledDocument textPaneDocument = new DefaultStyledDocument();
        try
        { 
            // If the help text cannot be inserted, the exception is ignored and the pane stays
            // empty.
            textPaneDocument.insertString(0, res.getString("_Separate_pages_by"), null);
        }
        catch (Exception e){}
        //text pane with infotext
        JTextPane textPane = new JTextPane();
        textPane.setSize(220,10);
        textPane.setDocument(textPaneDocument);
        textPane.setEditable(false);
        
        textPane.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
        // Keeps the height the pane computes for its text but fixes the preferred width at 200.
        textPane.setPreferredSize(new Dimension(200, textPane.getPreferredSize().height));
        
        JPanel pSouth = new JPanel(new FlowLayout(FlowLayout.RIGHT, 20, 0));
        pSouth.setOpaque(false);
        pSouth.add(textPane);
        
        section.add(pSouth, BorderLayout.SOUTH);
    }
    
    // Accepts only digits, '-' and ',' in the pages field
    class PagesTextFieldDocument extends PlainDocument
    {
        public void insertString(int offset, String str, AttributeSet set)
        {   
            try
            { 
                // The whole inserted chunk must be digits, hyphens and commas, so typing or
                // pasting 1-3,5 is accepted, while pasting 1-3, 5 is rejected entirely because of
                // the space. Only the characters are checked, not the range syntax, and an empty
                // string never matches.
                if(str.matches("[0-9-,]+")) 
                    super.insertString(offset,str,set);
            } 
            catch(Exception e)
            {
                // Insert failures such as a bad offset are printed, and the text is left
                // unchanged.
                e.printStackTrace();
            }
        }
    }
    
    private void addSectionReport(JPanel section)
    {
        JPanel pCenter = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
        pCenter.setOpaque(false);
        pCenter.add(reportCheckBox);
        
        section.add(pCenter, BorderLayout.CENTER);
        
        // Create panel of settings and labels
        JLabel labelName = new JLabel(res.getString("Report_File_Name_"));
        JLabel labelSave = new JLabel(res.getString("Save_Report_"));
          
        // Save as button
        textFieldSave.setEditable(false);
        SButton browse = new SButton(res.getString("Browse_"));
        browse.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Show dialog 
                SNFileChooser fileChooser = new SNFileChooser(textFieldSave.getText());
                // The chooser opens at the current folder text and returns only a directory.
                fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                fileChooser.setMultiSelectionEnabled(false);
                
                // Disabled editing. 
                JTextField textField = (JTextField)((Container)((Container)((Container)fileChooser.getComponent(0)).getComponent(0)).getComponent(2)).getComponent(1);
                // The field above is reached by fixed child indices 0, 0, 2, 1 in the chooser's
                // component tree, so the cast depends on SNFileChooser keeping that nesting;
                // making it read-only means the folder is picked, not typed.
                textField.setEditable(false);
                
                //showSaveDialog
                int res = fileChooser.showSaveDialog(parent);
                
                // Only an approved selection replaces the folder; cancelling keeps the previous
                // text. The local res here hides the static resource bundle.
                if (res == JFileChooser.APPROVE_OPTION)
                {
                    // Set directory   
                    String path = fileChooser.getSelectedFile().getPath();
                    textFieldSave.setText(path);
                }
            }
        });
          
        JPanel browsePanel = new JPanel(new BorderLayout());
        browsePanel.setOpaque(false);
        browsePanel.add(Box.createHorizontalStrut(4), BorderLayout.WEST);
        browsePanel.add(browse, BorderLayout.CENTER);
          
        JPanel savePanel = new JPanel(new BorderLayout());
        savePanel.setOpaque(false);
        savePanel.add(textFieldSave, BorderLayout.CENTER);
        savePanel.add(browsePanel, BorderLayout.EAST);
          
        //create SouthPanel
        JPanel pSouth = new JPanel(new SpringLayout());
        pSouth.setOpaque(false);
        
        pSouth.add(labelName);
        pSouth.add(textFieldName);
        pSouth.add(labelSave);
        pSouth.add(savePanel);
          
        // Lays out the report name and save-folder rows as two rows of label and field.
        SpringUtilities.makeCompactGrid(pSouth, 2, 2, 10, 10, 20, 10);
        section.add(pSouth, BorderLayout.SOUTH);
    }  
    
    /**
     * Called by the dialog with the last used folder before the dialog is shown; an empty value
     * makes Run fall back to the bean's default folder.
     */
    public void setPath(String path)
    {
        textFieldSave.setText(path);
    }
    
    public String getPath()
    {
        return textFieldSave.getText();
    } 
    
    public void setFileName(String fileName)
    {
        textFieldName.setText(fileName);
    }
    
    /**
     * Returned as typed, with no checks; the dialog uses it as the report file name on Run.
     */
    public String getFileName()
    {
        return textFieldName.getText();
    }
    
    public boolean isCheckComplete()
    {
        return completeButton.isSelected();
    }
    
    /**
     * Holds only digits, hyphens and commas; it is empty if the field was never used or was
     * cleared by Complete Document.
     */
    public String getPages()
    {
        return pagesTextField.getText();
    }
    
    public boolean isReportAutomatically()
    {
        return reportCheckBox.isSelected();
    }
    
    /**
     * Called by the dialog after it starts generation; with both buttons disabled and window
     * closing ignored, the dialog can close only when onUpdateStatus receives a final status.
     */
    public void lock()
    {
        bRoundButton[0].setEnabled(false);
        bRoundButton[1].setEnabled(false);
        parent.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
      
    /**
     * Choosing the whole document discards any page list already typed.
     */
    void completeButton_actionPerformed(ActionEvent e)
    {
        pagesTextField.setText("");
        pagesTextField.setEnabled(false);
    }
    
    /**
     * The field keeps its current text, which is empty after Complete Document cleared it.
     */
    void pagesButton_actionPerformed(ActionEvent e)
    {
        pagesTextField.setEnabled(true);
    }    
}
