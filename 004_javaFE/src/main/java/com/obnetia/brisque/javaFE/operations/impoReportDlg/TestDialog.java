package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import java.awt.BorderLayout;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JFrame;

//<aa cd='TestDialog' type='BF'>
//Description: Used for testing 
//Reference: 
//</aa>
public class TestDialog extends JDialog
{
        ImpoReportDlg          pDialog;

        //<aa cd='TestDialog' type='C'>
        //Description:  Constructor
        //Parameters:   JFrame frame
        //Returns:
        //Modifies:
        //Reference:
        //Exceptions:
        //</aa>
        public TestDialog(JFrame frame)
        {
          // Modal dialog owned by the test frame.
          super(frame, "Test", true);
          setResizable(true);

          setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

          pDialog = new ImpoReportDlg();
          // Initialised with an empty Properties set, so the report dialog runs with no settings
          // given.
          pDialog.init(new Properties());

          // pack follows adding the content so the size fits the report component.
          getContentPane().add(pDialog.getAppComponent(), BorderLayout.CENTER);

          pack();
        }
}
