/*
 * Swing tab that edits the combine settings: output name and path, the pass-to-next-step flag,
 * file type, quality, CT resolution and label marks. The constructor sets the mode from the input
 * job paths: none means template, one means single job, several means multiple. In single-job mode
 * it derives a default directory and base name from that job, then fills both combo boxes from
 * resource lists and lays out the components in jbInit. update copies every component to or from
 * its job-ticket attribute. The file type combo keeps the default output name's extension in step
 * until the user or the ticket supplies a name.
 */
package com.obnetia.brisque.javaFE.operations.combineDlg;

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
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class CombineTab extends AbstractOutputTab {

    // UI Components
    BLabel bLabel1 = new BLabel();
    BTextField bTF_OutputFileName = new BTextField();
    BTextField bTF_FilePath = new BTextField();
    BCheckBox bChB_PassToNextStep = new BCheckBox();
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    BLabel bLabel3 = new BLabel();
    BLabel bLabel4 = new BLabel();
    BLabel bLabel5 = new BLabel();
    BComboBox bCB_FileType;
    BComboBox bCB_Quality;
		int tt = AbstractOutputDlg.GetResolutionUnits();
    /**
     * Range is 1.0 to 60.0 with a default of 6.0, in the units reported by
     * AbstractOutputDlg.GetResolutionUnits.
     */
    BUnitTextField bTF_CtResolution = new BUnitTextField(AbstractOutputDlg.GetResolutionUnits(),
                                                           CombineDefs.MIN_CT_RESOLUTION,
                                                           CombineDefs.MAX_CT_RESOLUTION,
                                                           6,
                                                           CombineDefs.DEF_CT_RESOLUTION, true);
    BLabel bLabel6 = new BLabel();
    BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
    BCheckBox bChB_FileName = new BCheckBox();
    BCheckBox bChB_DateTime = new BCheckBox();
    BCheckBox bChB_Resolution = new BCheckBox();
    BCheckBox bChB_Quality = new BCheckBox();
	BCheckBox bChB_UserLabel = new BCheckBox();
	BTextField bTF_UserLabel = new BTextField();
	BLabel bLabel2 = new BLabel();
	/**
	 * Created lazily on the first Browse click.
	 */
	BFileChooser BFCh_pathChooser = null;
	BPathButton bPB_Browse = new BPathButton();
	private BConnector bConnector;
	private JTEUtils jteUtils;
	private ResourceManager resourceMng;
	private Vector inputParams;
	private boolean templateBuilder;
	/**
	 * True when more than one input job was given. In that case the output name field is disabled
	 * and no default name is derived.
	 */
	private boolean multipleDD;
	/**
	 * File extensions without the dot, matched by index to the entries of the file type combo box.
	 */
	private Vector fileTypeExts;
	/**
	 * Directory part of the first job path. It stays null when the path has no "/" after position
	 * 0.
	 */
	private String singleJobPath = null;
	/**
	 * First job's file name without its extension. It is set only in single-job mode, and only
	 * when the path holds a separator after position 0.
	 */
	private String singleJobBaseName = null;
	/**
	 * While true, the output file name follows the selected file type. It is cleared when the user
	 * presses Enter in the name field or when the ticket already holds a name.
	 */
	private boolean defaultOutFileName = false;
	/**
	 * Full file name of the single job, extension included. It is written to the JT_CONTAINER
	 * attribute when saving.
	 */
	private String container = new String("");
    
  public CombineTab(ResourceManager resourceMng, BConnector bConnector, Vector inpParams,JTEUtils utils) {
        try {
            fileTypeExts = new Vector();

			// store constructor arguments
			this.resourceMng = resourceMng;
			this.bConnector = bConnector;
			this.jteUtils = utils;
			this.inputParams = inpParams;

			// derive mode flags from the input jobs
			multipleDD = false;
			defaultOutFileName = false;
			// One job gives multipleDD false and defaultOutFileName true. Three jobs give
			// multipleDD true and defaultOutFileName false. An empty Vector gives template mode
			// with both flags false.
			templateBuilder = (inputParams.size() == 0);
			if(!templateBuilder) {
			  multipleDD = (inputParams.size() > 1);
			  if (!multipleDD)
				defaultOutFileName = true;
			}
			
			fileTypeExts = resourceMng.getList(CombineDefs.FILE_TYPE_EXTS);
			// Needs at least two extension entries. With fewer, elementAt throws and the catch
			// below skips the rest of the setup, including jbInit.
			System.out.println("fileTypeExts: " + fileTypeExts.elementAt(0) + "  " +fileTypeExts.elementAt(1) + "...");
		

			if (!templateBuilder) {
			  // The first job supplies the directory even when several jobs are given.
			  String singleJob = (String) inputParams.elementAt(0);
			  int lastPathSep = singleJob.lastIndexOf(CombineDefs.GetServerPathSeparator());
			  // For "/jobs/a/page.pdf": singleJobPath becomes "/jobs/a", container becomes
			  // "page.pdf" and singleJobBaseName becomes "page".
			  if (lastPathSep > 0) {
				singleJobPath = singleJob.substring(0,lastPathSep);
			    if (!multipleDD) {
				  singleJobBaseName =
						singleJob.substring(lastPathSep+CombineDefs.GetServerPathSeparator().length());
				  container = singleJobBaseName;
				  int extInd = singleJobBaseName.lastIndexOf('.');
				  // extInd > 0 keeps a name that starts with its only dot, such as ".cfg", whole.
				  if (extInd > 0)
				    singleJobBaseName = singleJobBaseName.substring(0,extInd);
				}
			  }
			}		
			
			// init nameAndDef arrays
			Vector qualityNames = resourceMng.getList(CombineDefs.QUALITY_NAMES);
			// The defs list must have at least as many entries as the names list, since entry i of
			// each forms one combo item.
			Vector qualityDefs = resourceMng.getList(CombineDefs.QUALITY_DEFS);
			int qualityNum = qualityNames.size();
			nameAndDef[] qualities = new nameAndDef[qualityNum];
			for(int i=0; i<qualityNum; i++) {
				qualities[i] =new nameAndDef((String)qualityNames.elementAt(i), (String)qualityDefs.elementAt(i));
			}

			bCB_Quality = new BComboBox(qualities);
			
			Vector fileTypeNames = resourceMng.getList(CombineDefs.FILE_TYPE_NAMES);
			Vector fileTypeDefs = resourceMng.getList(CombineDefs.FILE_TYPE_DEFS);
			// Same pairing for file types. The item order here must match fileTypeExts, because
			// the selected index is used to pick the extension.
			int fileTypesNum = fileTypeNames.size();
			nameAndDef[] fileTypes = new nameAndDef[fileTypesNum];
			for(int i=0; i<fileTypesNum; i++) {
				fileTypes[i] =new nameAndDef((String)fileTypeNames.elementAt(i), (String)fileTypeDefs.elementAt(i));
			}
	    	
			bCB_FileType = new BComboBox(fileTypes);

    	  // Must run after both combo boxes are created, because jbInit sets their bounds and adds
    	  // the file type listener.
    	  jbInit();
		
        } catch(Exception e) {
            // A failure anywhere above is only printed, which leaves the tab partly built.
            e.printStackTrace();
        }
    }
    
    /**
     * When dataToUI is true, ticket values are loaded into the components; when false, component
     * values are written back to the ticket.
     */
    public void update(IGetSetAttrribute iGetSet, boolean dataToUI){
		   UpdateUtil.update(bTF_OutputFileName, iGetSet , CombineDefs.JT_OUTPUT_FILE_NAME , dataToUI);
		   // The else pairs with the inner if. A non-empty loaded name turns off the default, so
		   // later file type changes do not overwrite it. An empty name gets the base name plus
		   // the extension of the file type selected before the ticket's file type is loaded
		   // further down.
		   if (!templateBuilder && !multipleDD && dataToUI && defaultOutFileName) 
			   if (bTF_OutputFileName.getText().equals("")) {
			     int currFileType = bCB_FileType.getSelectedIndex();
			     bTF_OutputFileName_resetExt(currFileType);
		   } else
			     defaultOutFileName = false;
		   
		   // On save in single-job mode, the job's full file name is stored as the container.
		   if (!dataToUI && !templateBuilder && !multipleDD)
			iGetSet.setAttribute(CombineDefs.JT_CONTAINER, container);
		   
		   UpdateUtil.update(bTF_FilePath, iGetSet , CombineDefs.JT_FILE_PATH , dataToUI);
		   // An empty loaded path falls back to the job's directory, which may itself be null.
		   if (dataToUI && !templateBuilder)
			   if (bTF_FilePath.getText().equals(""))
			     bTF_FilePath.setText(singleJobPath);
		   // The remaining components map one-to-one to their attributes. Combo boxes use
		   // updateDefs and the resolution field uses updateOneUnit, so a new field needs the
		   // helper that matches its component type.
		   UpdateUtil.update(bChB_PassToNextStep, iGetSet , CombineDefs.JT_PASS_TO_NEXT_STEP , dataToUI);
		   UpdateUtil.updateDefs(bCB_FileType, iGetSet , CombineDefs.JT_FILE_TYPE , dataToUI);
		   UpdateUtil.updateDefs(bCB_Quality, iGetSet , CombineDefs.JT_QUALITY , dataToUI);
		   UpdateUtil.updateOneUnit(bTF_CtResolution, iGetSet , CombineDefs.JT_CT_RESOLUTION , dataToUI);
		   UpdateUtil.update(bChB_FileName, iGetSet , CombineDefs.JT_FILE_NAME_MARK , dataToUI);
		   UpdateUtil.update(bChB_DateTime, iGetSet , CombineDefs.JT_DATE_TIME_MARK , dataToUI);
		   UpdateUtil.update(bChB_Resolution, iGetSet , CombineDefs.JT_RESOLUTION_MARK , dataToUI);
		   UpdateUtil.update(bChB_Quality, iGetSet , CombineDefs.JT_QUALITY_MARK , dataToUI);
		   UpdateUtil.update(bChB_UserLabel, iGetSet , CombineDefs.JT_USER_LABEL_MARK , dataToUI);
		   UpdateUtil.update(bTF_UserLabel, iGetSet , CombineDefs.JT_USER_LABEL_TEXT , dataToUI);		 
    }

	
    public JPanel getSummeryPanel(){
		// This tab supplies no summary panel.
		return (null);
    }
    /**Component initialization*/
    private void jbInit() throws Exception {
        bLabel1.setText(CombineDefs.OUTPUT_FILE_LABEL);
        bLabel1.setBounds(new Rectangle(36, 36, 104, 16));
        bLabel2.setBounds(new Rectangle(36, 61, 103, 16));
        bLabel2.setText(CombineDefs.FILE_PATH_LABEL);
        bTF_OutputFileName.setBounds(new Rectangle(150, 36, 123, 19));
        // The name field is editable only in single-job mode. There, Enter fires the action event
        // that clears defaultOutFileName, so a typed name survives later file type changes.
        if (templateBuilder || multipleDD) {
			bTF_OutputFileName.setEnabled(false);
		}
		else
		  bTF_OutputFileName.addActionListener(new ActionListener() { 
		     public void actionPerformed(ActionEvent e) {
		     defaultOutFileName = false; }});
        bTF_FilePath.setBounds(new Rectangle(150, 61, 189, 19));
		// The path can change only through Browse or update, not by typing.
		bTF_FilePath.setEditable(false);
        bChB_PassToNextStep.setText(CombineDefs.PASS_TO_NEXT_STEP_LABEL);
        bChB_PassToNextStep.setBounds(new Rectangle(36, 86, 200, 15));
        bHorizontalSeparator1.setBounds(new Rectangle(20, 117, 447, 2));
        bLabel3.setText(CombineDefs.FILE_TYPE_LABEL);
        bLabel3.setBounds(new Rectangle(36, 133, 71, 16));
        bLabel4.setText(CombineDefs.QUALITY_TYPE_LABEL);
        bLabel4.setBounds(new Rectangle(36, 158, 87, 16));
        bLabel5.setText(CombineDefs.CT_RESOLUTION_LABEL);
        bLabel5.setBounds(new Rectangle(36, 183, 87, 16));
        bCB_FileType.setBounds(new Rectangle(150, 133, 123, 19));
        // On each file type change the name is rebuilt with the new extension.
        // bTF_OutputFileName_resetExt ignores the call once the default is off or when no base
        // name exists.
        bCB_FileType.addActionListener(new ActionListener() { 
		     public void actionPerformed(ActionEvent e) {
		     JComboBox cb = (JComboBox)e.getSource();
             int currFileTypeInd = cb.getSelectedIndex();
		     bTF_OutputFileName_resetExt(currFileTypeInd);
		     }});
        bCB_Quality.setBounds(new Rectangle(150, 158, 123, 19));
        bTF_CtResolution.setBounds(new Rectangle(150, 183, 122, 19));
        bLabel6.setText(CombineDefs.LABELS_GROUP_LABEL);
        bLabel6.setBounds(new Rectangle(20, 208, 38, 16));
        bHorizontalSeparator2.setBounds(new Rectangle(64, 216, 403, 2));
        bChB_FileName.setText(CombineDefs.FILE_NAME_CHBOX_LABEL);
        bChB_FileName.setBounds(new Rectangle(36, 234, 95, 15));
        bChB_DateTime.setText(CombineDefs.DATA_TIME_CHBOX_LABEL);
        bChB_DateTime.setBounds(new Rectangle(36, 259, 97, 15));
        bChB_Resolution.setText(CombineDefs.RESOLUTION_CHBOX_LABEL);
        bChB_Resolution.setBounds(new Rectangle(36, 284, 94, 15));
        bChB_Quality.setText(CombineDefs.QUALITY_CHBOX_LABEL);
        bChB_Quality.setBounds(new Rectangle(36, 309, 99, 15));
        bChB_UserLabel.setText(CombineDefs.USER_LABEL_CHBOX_LABEL);
        bChB_UserLabel.setBounds(new Rectangle(36, 334, 102, 15));
        // Ticking User Label enables its text field, and unticking disables it.
        bChB_UserLabel.addItemListener(new ItemListener() {
													public void itemStateChanged(ItemEvent e) {
													bChB_UserLabel_itemStateChanged(e);
													}
												  });
        bTF_UserLabel.setBounds(new Rectangle(150, 332, 189, 19));
		
		// The null layout means the setBounds calls above fully decide the positions.
		this.setLayout(null);
        this.setBackground(OutputDefinitions.DLGCOLOR);
        bPB_Browse.setBounds(new Rectangle(375, 61, 40, 20));
        bPB_Browse.setText("bPathButton1");
        bPB_Browse.addActionListener(new ActionListener()
		    {
                public void actionPerformed(ActionEvent e)
				{bPB_Browse_actionPerformed(e);
				}
		    });
        add(bLabel2, null);
        add(bChB_PassToNextStep, null);
        add(bTF_CtResolution, null);
        add(bCB_Quality, null);
        add(bCB_FileType, null);
        add(bLabel5, null);
        add(bLabel3, null);
        add(bHorizontalSeparator1, null);
        add(bHorizontalSeparator2, null);
		add(bTF_UserLabel,null);
        add(bTF_FilePath, null);
        add(bTF_OutputFileName, null);
        add(bLabel4, null);
        add(bLabel6, null);
        add(bChB_Quality, null);
        add(bChB_Resolution, null);
		add(bChB_UserLabel,null);
        add(bChB_DateTime, null);
        add(bChB_FileName, null);
        add(bLabel1, null);
        add(bPB_Browse, null);
    }
    
    void bPB_Browse_actionPerformed(ActionEvent e)
	{
	  // The chooser is set up once, to pick a single directory on the connected host, and is then
	  // reused.
	  if (BFCh_pathChooser == null)
	    {
		  BFCh_pathChooser = new BFileChooser();
          // If the connector cannot be attached, this click ends without showing a dialog.
          if (!BFCh_pathChooser.setConnector(bConnector))
		  {
			 System.out.println("Filechooser.setConnector(" + bConnector.getHostName() + ") failed");
		  return;  
		  }
		  // directories only, custom dialog, remote host display
		  BFCh_pathChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		  BFCh_pathChooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
		  BFCh_pathChooser.setHostDisplayMode(BFileChooser.MULTIPLE_SERVER_MODE);
		  BFCh_pathChooser.setMultiSelectionEnabled(false);
		  BFCh_pathChooser.setDialogTitle("Choose Output File Path");
		}
	  int returnVal;
	  try
	    {
			// The dialog is parented to the Browse button.
			returnVal = BFCh_pathChooser.showSelectPathDialog(bPB_Browse);
		}

	  catch(HeadlessException exc)
	    {
		  System.out.println("FileChooser opening error");
		  exc.printStackTrace();
		  return;
		}

      // 0 = approved selection
      if(returnVal == JFileChooser.APPROVE_OPTION)
        {
		  System.out.println("You chose file path: " + BFCh_pathChooser.getSelectedFile().getAbsoluteFile());
	      // The path field changes only on an approved selection; cancelling leaves it as it was.
	      bTF_FilePath.setText(BFCh_pathChooser.getSelectedFile().getAbsolutePath());
		}
	}
	
	void bChB_UserLabel_itemStateChanged(ItemEvent e) {
			if(e.getStateChange() == ItemEvent.SELECTED)
			bTF_UserLabel.setEnabled(true);
			else
			bTF_UserLabel.setEnabled(false);
	}
	
	 /**
	  * Only works in default-name mode with a known base name. With base name "page", extensions
	  * ["tif","pdf"] and index 1, the name becomes "page.pdf". The index must lie within
	  * fileTypeExts.
	  */
	 void bTF_OutputFileName_resetExt(int currFileTypeInd) {
	   if (!defaultOutFileName || singleJobBaseName == null)
	 	return;
	 
	   bTF_OutputFileName.setText(singleJobBaseName.concat("." + fileTypeExts.elementAt(currFileTypeInd)));
	   return;
    }	
	
}
