/*
 * A sheet information panel with a bold title in a gray strip on top and six bold rows below on a
 * pale yellow area. The rows are sheet size, trim size, template, margins, gutter and spine, each
 * 20 pixels tall, stacked from y 5. The labels, panels and format strings are inherited from
 * SheetInfoBasePanel; this class sets their text, fonts and positions. initStrings fills the
 * inherited format and method-name strings from the shared bundle, and any missing key makes
 * getString throw MissingResourceException. An error while building the panel is printed rather
 * than passed on, so the panel can still appear partly laid out.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.jobprevieweditor.utils.PreviewEditorUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.ResourceBundle;

public class SheetInfoPanel extends SheetInfoBasePanel implements ISheetInfoView
{
    protected static ResourceBundle m_resourceBundle = PreviewEditorUtils.m_resourceBundle;

    /**
     * Constructor
     */
    public SheetInfoPanel()
    {
        try 
        {
            jbInit();
        }
        catch( Exception e ) 
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Create UI representation strings
     */
    protected void initStrings() 
    {
        SHEET_STR = m_resourceBundle.getString("Sheet_size_");
        TRIM_STR  = m_resourceBundle.getString("Trim_size_");
        MARGINS_STR = m_resourceBundle.getString("Margins_");
        GUTTER_STR = m_resourceBundle.getString("Gutters_");
        SPINE_STR = m_resourceBundle.getString("Spine_trim_size_");
        METHOD_SR_STR = m_resourceBundle.getString("Step_Repeat");
        METHOD_SS_STR = m_resourceBundle.getString("Saddle_Stitch");
        METHOD_PB_STR = m_resourceBundle.getString("Perfect_Bound");
        METHOD_ZS_STR = m_resourceBundle.getString("Cut_Stack");
        METHOD_SC_STR = m_resourceBundle.getString("Step_Continue");
    }
    
    /**
     * Creates and configures components.
     * @throws Exception
     */
    private void  jbInit() throws Exception 
    {
        // The BorderLayout.NORTH and CENTER constraints used below depend on this layout being set
        // first.
        setLayout( borderLayout1 );
        
        jPanel1.setBackground( new Color(238,238,238) );
        jPanel1.setPreferredSize( new Dimension( 10, 25 ) );
        // With no layout manager, the title appears only at its bounds of x 10, y 2.
        jPanel1.setLayout( null );
        
        titleLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        titleLabel.setText( m_resourceBundle.getString("Sheet_Info") );
        titleLabel.setBounds( new Rectangle( 10, 2, 250, 20 ) );
        
        jPanel2.setBackground( new Color(255, 255, 235) );
        // jPanel2 has no layout manager, so each row's bounds below are its only placement.
        jPanel2.setLayout( null );
        // A height of 150 fits the 25 pixel title bar plus 125 pixels of rows. The spine row
        // at 105 to 125 is fully shown.
        setPreferredSize( new Dimension(250, 150) );
            sheetSizeLabel.setFont(new Font("Dialog", Font.BOLD, 11));
            sheetSizeLabel.setBounds( new Rectangle( 10, 5, 250, 20 ) );
            
            trimSizeLabel.setFont(new Font("Dialog", Font.BOLD, 11));
            trimSizeLabel.setBounds( new Rectangle( 10, 25, 250, 20 ) );
            
            templateLabel.setFont(new Font("Dialog", Font.BOLD, 11));
            templateLabel.setBounds( new Rectangle( 10, 45, 250, 20 ) );

            marginsLabel.setFont(new Font("Dialog", Font.BOLD, 11));
            marginsLabel.setBounds( new Rectangle( 10, 65, 250, 20 ) );

            gutterLabel.setFont(new Font("Dialog", Font.BOLD, 11));
            gutterLabel.setBounds( new Rectangle( 10, 85, 250, 20 ) );
            
            spineLabel.setFont(new Font("Dialog", Font.BOLD, 11));
            spineLabel.setBounds( new Rectangle( 10, 105, 250, 20 ));
        
        // The title strip takes its 25-pixel preferred height, and jPanel2 fills the rest of the
        // panel.
        add( jPanel1, BorderLayout.NORTH );
        jPanel1.add( titleLabel, null );
        add( jPanel2, BorderLayout.CENTER );
        jPanel2.add( sheetSizeLabel, null );
        jPanel2.add( trimSizeLabel, null );
        jPanel2.add( templateLabel, null );
        jPanel2.add( marginsLabel, null );
        jPanel2.add( gutterLabel, null );
        jPanel2.add( spineLabel, null );
    }

}
