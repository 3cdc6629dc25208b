/*
 * Builds the InkPro output settings tab. The constructor sorts the input jobs into three cases:
 * none means template building, more than one means multiple jobs, and exactly one means a single
 * job. It then fills the resolution combo from resource lists, takes a default folder and base
 * name from the first job path, and lays out the widgets. update copies values between the widgets
 * and the job ticket in either direction and fills blank fields from those defaults. Browse opens
 * a server directory chooser and writes the chosen folder into the path field.
 */
package com.obnetia.brisque.javaFE.operations.inkProDlg;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class InkProTab extends AbstractOutputTab {

  private BConnector bConnector;

  private JTEUtils jteUtils;
  private ResourceManager resourceMng;
  private Vector inputParams;
  private boolean templateBuilder;
  /**
   * This is true when more than one job is given. It disables the output-name field and stops the
   * container from being written.
   */
  private boolean multipleDD;
  private Vector fileTypeExts;
  /**
   * Holds the folder part of the first job path. It stays null when the path has no "/" after
   * index 0.
   */
  private String singleJobPath = null;
  private String singleJobBaseName = null;
  /**
   * This is true only for a single job, and only until the user presses Enter in the output-name
   * field.
   */
  private boolean defaultOutFileName = false;
  /**
   * Holds the full file name of the single job, extension included, which is saved to the ticket
   * as the container. In every other case it stays empty.
   */
  private String container = new String("");
  BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
  BCheckBox bChB_MakeImproof = new BCheckBox();
  BLabel bLabel1 = new BLabel();
  BComboBox bCB_CtResolution;
  BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
  BLabel bLabel3 = new BLabel();
  BLabel bLabel4 = new BLabel();
  BTextField bTF_OutputFileName = new BTextField();
  BLabel bLabel5 = new BLabel();
  BTextField bTF_FilePath = new BTextField();
  BPathButton bPB_Browse =  new BPathButton();
  /**
   * The chooser is created on the first Browse click and reused after that.
   */
  BFileChooser BFCh_pathChooser = null;

// Constructor
  public InkProTab(ResourceManager resourceMng,
                   BConnector connector,
                   Vector inpParams,
                   JTEUtils utils) {
    try {
      this.resourceMng = resourceMng;
      bConnector = connector;
      jteUtils = utils;
      inputParams = inpParams;
      multipleDD = false;
      defaultOutFileName = false;

      // A null vector throws here. The catch below swallows it, so jbInit never runs.
      templateBuilder=inputParams.size() == 0;

      if(!templateBuilder)
      {
       multipleDD=inputParams.size()>1;
       if(!multipleDD)
         defaultOutFileName = true;
      }

      Vector ctResNames =resourceMng.getList(InkProDefs.CT_RES_NAMES);
      Vector ctResDefs = resourceMng.getList(InkProDefs.CT_RES_DEFS);
      // The defs list must be at least as long as the names list. If it is shorter, elementAt
      // below throws, and the catch skips building the GUI.
      int ctResNum = ctResNames.size();
      //Translate CtResolution values to combo box items (use different str for DPM and DPI):
      boolean dpmUnit = AbstractOutputDlg.GetResolutionUnits() == 5;

      for (int i = 0; i < ctResNum; i++) {
        // A name that is not numeric throws NumberFormatException, which is caught below. Worked
        // example: "10" gives "10.0 dpm" in dpm mode, and otherwise 10 × 25.4 gives "254.0 dpi".
        double ctRes = Double.parseDouble((String) ctResNames.elementAt(i));
        String cbItemLabel =
            dpmUnit ? new String(Double.toString(ctRes) + " dpm") :
            new String(Double.toString(ctRes * 25.4) + " dpi");
        ctResNames.setElementAt(cbItemLabel, i);
      }
      //Fill combobox with options
      nameAndDef ctResolutions[] = new nameAndDef[ctResNum];
      for (int i = 0; i < ctResNum; ++i) {
        // Combo item i joins display label i with definition i from the second resource list.
        ctResolutions[i] = new nameAndDef((String)ctResNames.elementAt(i),
          (String)ctResDefs.elementAt(i));

      }
      bCB_CtResolution =  new BComboBox(ctResolutions);

      if(!templateBuilder)
      {
        String firstInputPrm = (String) inputParams.elementAt(0);
        // Only the first job's path is used, even when there are several jobs. For
        // "/jobs/a/page.pdf" the folder is "/jobs/a", the container is "page.pdf" and the base
        // name is "page".
        int lastPathSep = firstInputPrm.lastIndexOf(InkProDefs.GetServerPathSeparator());
        if (lastPathSep > 0) {
          singleJobPath = firstInputPrm.substring(0, lastPathSep);
          if(!multipleDD)
          {
            singleJobBaseName = firstInputPrm.substring(lastPathSep +
                                                        InkProDefs.GetServerPathSeparator().length());
            container = singleJobBaseName;
            int extInd = singleJobBaseName.lastIndexOf('.');
            // The check requires extInd > 0, so a name that starts with a dot, such as ".cfg",
            // keeps its full text.
            if (extInd > 0) {
            singleJobBaseName = singleJobBaseName.substring(0, extInd);
            }
          }
        }
      }
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

   /**
    * When dataToUI is true, ticket values are loaded into the widgets; when false, widget values
    * are stored into the ticket. Each field is loaded first and only then checked for blanks.
    */
   public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {

     UpdateUtil.update(bTF_OutputFileName,iGetSet,InkProDefs.JT_OUTPUT_FILE_NAME,dataToUI);
     // The default name fills the field only for a single job, only while the user has not
     // committed an edit, and only when the ticket left the field empty.
     if (!templateBuilder && !multipleDD && dataToUI && defaultOutFileName && bTF_OutputFileName.getText().equals("")) {
     bTF_OutputFileName.setText(singleJobBaseName);
     }
     if(!dataToUI && !templateBuilder && !multipleDD)
     {
       // The container attribute is written only on save and only for a single job.
       iGetSet.setAttribute(InkProDefs.JT_CONTAINER,container);
     }

     UpdateUtil.update(bTF_FilePath, iGetSet,InkProDefs.JT_FILE_PATH, dataToUI);
     // For multiple jobs too, an empty path takes the first job's folder.
     if (dataToUI && !templateBuilder && bTF_FilePath.getText().equals("")) {
       bTF_FilePath.setText(singleJobPath);
     }

     UpdateUtil.updateDefs(bCB_CtResolution, iGetSet,
                           InkProDefs.JT_CT_RESOLUTION, dataToUI);
     UpdateUtil.update(bChB_MakeImproof, iGetSet,InkProDefs.JT_MAKE_IMPROOF, dataToUI);

   }

   public JPanel getSummeryPanel(){
     return null;
   }

  //Build GUI
  private void jbInit() throws Exception {
    this.setBackground(OutputDefinitions.DLGCOLOR);
    this.setLayout(null);
    bChB_MakeImproof.setText(InkProDefs.MAKE_IMPROOF_CHBOX_LABEL);
    bChB_MakeImproof.setBounds(new Rectangle(36, 36, 105, 12));
    bHorizontalSeparator1.setBounds(new Rectangle(20, 20, 447, 2));
    bLabel1.setText(InkProDefs.CT_RESOLUTION_LABEL);
    bLabel1.setBounds(new Rectangle(36, 62, 105, 12));
    bCB_CtResolution.setBounds(new Rectangle(157, 58, 121, 20));
    bHorizontalSeparator2.setBounds(new Rectangle(125, 94, 342, 2));
    bLabel3.setText(InkProDefs.FILE_DESINATION_LABEL);
    bLabel3.setBounds(new Rectangle(20, 88, 105, 12));
    bLabel4.setText(InkProDefs.OUTPUT_FILE_NAME_LABEL);
    bLabel4.setBounds(new Rectangle(36, 120, 105, 12));
    bTF_OutputFileName.setBounds(new Rectangle(157, 116, 121, 20));
    // In template or multiple-job mode there is no single default name, so the field is disabled
    // and never gets the listener.
    if(templateBuilder || multipleDD)
      bTF_OutputFileName.setEnabled(false);
    else
      bTF_OutputFileName.addActionListener(
        new java.awt.event.ActionListener()
      {
        // A text field fires ActionEvent only on Enter, so typing without pressing Enter keeps the
        // default flag set.
        public void actionPerformed(ActionEvent e)
        {
          //Once the user edits the Output File Name, the default
          //name is no longer filled in by the program.
          defaultOutFileName = false;
        }
      }
      );
    bLabel5.setText(InkProDefs.FILE_PATH_LABEL);

    bLabel5.setBounds(new Rectangle(36, 146, 105, 12));
    bTF_FilePath.setBounds(new Rectangle(157, 142, 185, 20));
    bPB_Browse.addActionListener(
      new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e) {
        bPB_Browse_actionPerformed(e);
      }
    }
    );
    bPB_Browse.setBounds(new Rectangle(358, 142, 40, 20));
    bPB_Browse.setText("bPathButton1");
    this.add(bHorizontalSeparator1, null);
    this.add(bChB_MakeImproof, null);
    this.add(bLabel1, null);
    this.add(bCB_CtResolution, null);
    this.add(bHorizontalSeparator2, null);
    this.add(bLabel3, null);
    this.add(bLabel4, null);
    this.add(bTF_OutputFileName, null);
    this.add(bLabel5, null);
    this.add(bTF_FilePath, null);
    this.add(bPB_Browse, null);
  }

  void bPB_Browse_actionPerformed(ActionEvent e) {
    if(BFCh_pathChooser == null)
    {
      BFCh_pathChooser = new BFileChooser();
      if (!BFCh_pathChooser.setConnector(bConnector)) {
        System.out.println("Filechooser.setConnector(" +
                           bConnector.getHostName() + ") failed");
        return;

      }
      // The chooser allows a single directory only, because the result becomes the output folder.
      BFCh_pathChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      BFCh_pathChooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
      BFCh_pathChooser.setHostDisplayMode(BFileChooser.MULTIPLE_SERVER_MODE);
      BFCh_pathChooser.setMultiSelectionEnabled(false);
      BFCh_pathChooser.setDialogTitle("Choose Output File Path");

    }
    int returnVal = -1;
    try {
      // A HeadlessException leaves the path field untouched and ends the handler.
      returnVal = BFCh_pathChooser.showSelectPathDialog(bPB_Browse);
    }
    catch (HeadlessException exc) {
      System.out.println("FileChooser opening error");
      exc.printStackTrace();
      return;
    }
    // Cancelling or closing the chooser leaves the current path text as it was.
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      System.out.println("You chose file path: " +
                         BFCh_pathChooser.getSelectedFile().getAbsoluteFile());
      // The chosen directory's absolute path replaces the field text, and update saves it to the
      // ticket under the destination key.
      bTF_FilePath.setText(BFCh_pathChooser.getSelectedFile().getAbsolutePath());

    }
  }
}
