package com.obnetia.brisque.javaFE.operations.exampleDlg;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Example panel.
 * <P>
 *
 */
public class ExamplePanel extends JPanel
{
  private ExampleLogic exampleLogic;
  private ExampleParams exampleParams;
  private JLabel label1;
  private JLabel descriptionLabel;
  private JTextField text1;

  public BTabbedPane bTabbedPane;

  /**
   * For adding to the options section
   * <P>
   *
   * @param example_Logic the operation logic holding the parameters
   */
  public ExamplePanel(ExampleLogic example_Logic)
  {

    //Set the operation logic
    exampleLogic = example_Logic;

    //Initialize the labels
    descriptionLabel = new JLabel("An <Example>DlgPanel which displays a parameter read from the Job Ticket File",
            JLabel.CENTER);
    // Fixed preferred size reserves room for the description above the field.
    descriptionLabel.setPreferredSize(new Dimension(487, 150));

    label1 = new JLabel(" Frame Thickness = ");
    text1 = new JTextField();

    //Set the panel properties
    JPanel panel1 = new JPanel();
    panel1.setBackground(new Color(238, 238, 238));
    panel1.setPreferredSize(new Dimension(487, 380));
    panel1.setLayout(new BorderLayout());

    //Add components to the panel
    JPanel panel2 = new JPanel();
    panel2.setBackground(new Color(238, 238, 238));
    panel2.add(label1);
    panel2.add(text1);
    panel1.add(descriptionLabel, BorderLayout.NORTH);
    panel1.add(panel2, BorderLayout.CENTER);

    // Shows the value loaded when the logic was built.
    text1.setText(java.lang.Double.toString(exampleLogic.exampleParams.getFrameThickness()));

    //Create a tab and add the panel.
    //Set values that are fetched from JTT
    //The bTabbed pane is a sepcial version of the normal Tabbed pane
    //It takes care of redisplying the add panels on reload/reset
    bTabbedPane = new BTabbedPane();
    bTabbedPane.add("example", panel1);

  }


  protected void setUIValues()
  {
    text1.setText(java.lang.Double.toString(exampleLogic.exampleParams.getFrameThickness()));
  }


  /**
   * Get the values from the UI components and store into the variables
   * <P>
   *
   *
   */
  public void getValuesFromUI()
  {
    try
    {
      // Text that does not parse as a number leaves the stored thickness unchanged and only prints
      // a message, so save still writes the old value.
      exampleLogic.exampleParams.setFrameThickness(Double.valueOf(text1.getText()));
    } catch (Exception e)
    {
      System.out.println("Invalid input");
    }
  }
}
