/*
 * Builds a Swing settings tab for color conversion of jobs saved to disk, and moves its choices to
 * and from a job ticket through IGetSetAttrribute. The constructor reads the list of input job
 * paths to pick between template mode (no jobs), one job or several. It also fills the combo
 * boxes, then calls jbInit to place every control at fixed coordinates and tie the checkboxes to
 * the controls they govern. update copies values in either direction, running the ICC part before
 * the black conversion part. validateTab asks the server, job by job, whether converted output
 * already exists before letting the user go on.
 */
package com.obnetia.brisque.javaFE.operations.colorMatchDlg;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Color2DiskTab extends AbstractOutputTab
{
	private BConnector bConnector;
    private ResourceManager	resourceMng;
    /**
     * Job paths passed in by the caller; their count selects template, single-job or multi-job
     * behaviour, and validateTab checks each one.
     */
    private Vector inputParams;
    /**
     * True when no job paths were given; then no default save path or container name is derived.
     */
    private boolean templateBuilder;
    /**
     * True when more than one job path was given; the container name is then never written.
     */
    private boolean multipleDD;
    /**
     * Folder part of the first job path, used to pre-fill an empty save path on load; stays null
     * when that path has no separator after its first character.
     */
    private String	singleJobPath;
    private boolean defaultOutFileName;
    /**
     * File name of the single job with its extension kept, e.g. "a.pdf" for "/jobs/a.pdf"; stays
     * empty in template or multi-job mode or when no folder part was found.
     */
    private String container = new String("");
    private String singleJobBaseName = null;
    /**
     * Set once the user picks Submit on the overwrite warning; from then on validateTab returns
     * true for this tab without asking the server again.
     */
    private boolean overwriteC2D = false;

	// Create all Control GUI's
	BCheckBox bChB_iccConversion   = new BCheckBox();
	ButtonGroupControl iccConversionChB_groupControl = null;
	BHorizontalSeparator bHorizontalSeparator1  = new BHorizontalSeparator();
	BRadioButton bRB_deviceLink = new BRadioButton();
	ButtonGroupControl deviceLinkRB_groupControl = null;
	BLabel bLabel2 = new BLabel();
	BLabel bLabel3 = new BLabel();
	BLabel bLabel4 = new BLabel();
	BComboBox bCB_deviceLinkProfiles = null;
	BLabel bLabel1 = new BLabel();
	BRadioButton bRB_standardICC = new BRadioButton();
	ButtonGroupControl standardIccRB_groupControl = null;
	BComboBox bCB_sourceProfiles = null;
	BComboBox bCB_destinationProfiles = null;
	BComboBox bCB_rendIntent = null;
	BCheckBox bChB_blackConversion = new BCheckBox();
	ButtonGroupControl blackConversionChB_groupControl = null;
	BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
	BLabel bLabel5 = new BLabel();
	BRadioButton bRB_GCR = new BRadioButton();
	BRadioButton bRB_UCR = new BRadioButton();
	BLabel bLabel6 = new BLabel();
	BUnitTextField bTF_minBlack = new BUnitTextField("%", 0.0, 100.0, 6, 35.0);
	BLabel bLabel7 = new BLabel();
	BUnitTextField bTF_maxBlack = new BUnitTextField("%", 0.0, 100.0, 6, 95.0);
	BLabel bLabel8 = new BLabel();
	BUnitTextField bTF_totalInkCoverage = new BUnitTextField("%", 0.0, 400.0, 6, 350.0);
	BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();
	BCheckBox bChB_applyCtOnly = new BCheckBox();
	BHorizontalSeparator bHorizontalSeparator4 = new BHorizontalSeparator();
	BLabel bLabel9 = new BLabel();
	BTextField bTF_savePath = new BTextField();
	BPathButton bPB_pathBrowse = new BPathButton();
	BLabel bLabel10 = new BLabel();
	/**
	 * Makes the device link and standard ICC radios mutually exclusive; the group below does the
	 * same for GCR and UCR.
	 */
	ButtonGroup mBG_iccConversionMode = new ButtonGroup();
    ButtonGroup mBG_blackConversionType = new ButtonGroup();

	/**
	 * Created on the first browse click and reused afterwards.
	 */
	BFileChooser BFCh_pathChooser = null;


	/**
	 * Derives the job mode and naming from inpParams, builds the combo boxes from the resource
	 * lists and the given profile arrays, then lays out the tab. Any exception, such as fewer
	 * rendering intent definitions than names, is only printed, and the tab is then left without
	 * its layout.
	 */
	public Color2DiskTab(ResourceManager resourceMng, BConnector bConnector,
		Vector inpParams, String[] devLinkProfiles, String[] outputDevProfiles)
	{
		try
		{
            this.resourceMng = resourceMng;
			this.bConnector = bConnector;
			inputParams = inpParams;
            multipleDD = false;
            defaultOutFileName = false;
			templateBuilder = (inputParams.size() == 0);
			if (! templateBuilder)
			{
				multipleDD = (inputParams.size() > 1);
				defaultOutFileName = true;
            }
			if (! templateBuilder)
			{
				// Only the first path is examined, so in multi-job mode singleJobPath is the first
				// job's folder.
				String singleJob = (String)inputParams.elementAt(0);
				int lastPathSep = singleJob.lastIndexOf(
					ColorMatchDefs.GetServerPathSeparator());
				// Requiring an index above 0 means "a.pdf" or "/a.pdf" yields no folder; for
				// "/jobs/a.pdf" the separator is at 5, giving folder "/jobs", container "a.pdf"
				// and base name "a".
				if (lastPathSep > 0)
				{
					singleJobPath = singleJob.substring(0, lastPathSep);
					if (! multipleDD)
					{
						singleJobBaseName = singleJob.substring(lastPathSep +
							ColorMatchDefs.GetServerPathSeparator().length());
						container = singleJobBaseName;
						// A dot at index 0, as in ".cfg", is not treated as an extension.
						int extInd = singleJobBaseName.lastIndexOf('.');
						if (extInd > 0)
						{
							singleJobBaseName = singleJobBaseName.substring(0, extInd);
						}
					}
				}
			}
            // Names and definitions are paired by position, so the definition list must be at
            // least as long as the name list.
            Vector rendIntentNames = resourceMng.getList(
                ColorMatchDefs.REND_INTENT_NAMES);
            Vector rendIntentDefs = resourceMng.getList(
                ColorMatchDefs.REND_INTENT_DEFS);
            int rendIntentNum = rendIntentNames.size();
            nameAndDef[] rendIntents = new nameAndDef[rendIntentNum];
            for (int i = 0; i < rendIntentNum; i++)
            {
                rendIntents[i] = new nameAndDef(
                    (String)rendIntentNames.elementAt(i),
                    (String)rendIntentDefs.elementAt(i));
            }
            bCB_rendIntent = new BComboBox(rendIntents);
			// A null profile array gives an empty combo box instead of failing.
			if (devLinkProfiles == null)
			{
				bCB_deviceLinkProfiles = new BComboBox();
			}
			else
			{
				bCB_deviceLinkProfiles = new BComboBox(devLinkProfiles);
			}
			if (outputDevProfiles == null)
			{
				bCB_sourceProfiles = new BComboBox();
				bCB_destinationProfiles = new BComboBox();
			}
			else
			{
				bCB_sourceProfiles = new BComboBox(outputDevProfiles);
				bCB_destinationProfiles = new BComboBox(outputDevProfiles);
			}
			jbInit();

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	public JPanel getSummeryPanel(){
		return null;
	}

	/**
	 * Uses absolute positioning, so every control needs explicit bounds; moving one control means
	 * adjusting its neighbours by hand.
	 */
	private void jbInit() throws Exception
	{
		this.setLayout(null);
		this.setBackground(OutputDefinitions.DLGCOLOR);

		bHorizontalSeparator1.setBounds(new Rectangle(138, 20, 329, 2));
		bCB_deviceLinkProfiles.setBounds(new Rectangle(170, 38, 150, 20));
		bCB_sourceProfiles.setBounds(new Rectangle(170, 82, 150, 20));
		bCB_destinationProfiles.setBounds(new Rectangle(170, 108, 150, 20));
		bCB_rendIntent.setBounds(new Rectangle(170, 134, 150, 20));
		bRB_deviceLink.setText("Device Link Profile:");
		bRB_deviceLink.setBounds(new Rectangle(36, 42, 114, 12));
		bLabel2.setText("Source:");
		bLabel2.setBounds(new Rectangle(52, 85, 86, 16));
		bLabel3.setText("Destination:");
		bLabel3.setBounds(new Rectangle(52, 111, 86, 16));
		bLabel4.setText("Rendering Intent:");
		bLabel4.setBounds(new Rectangle(52, 137, 86, 16));
		bLabel1.setText("*Conversion not applied");
		bLabel1.setBounds(new Rectangle(336, 39, 115, 16));
		bLabel10.setText("  to spot colors");
		bLabel10.setBounds(new Rectangle(336, 55, 115, 16));
		bRB_standardICC.setText("Standard ICC:");
		bRB_standardICC.setBounds(new Rectangle(36, 64, 114, 12));
		bChB_iccConversion.setText("ICC Conversion");
		bChB_iccConversion.setBounds(new Rectangle(20, 13, 118, 12));
		bHorizontalSeparator2.setBounds(new Rectangle(138, 170, 329, 2));
		bLabel5.setText("Type:");
		bLabel5.setBounds(new Rectangle(36, 190, 41, 16));
		bRB_GCR.setText("GCR");
		bRB_GCR.setBounds(new Rectangle(79, 192, 65, 12));
		bRB_UCR.setText("UCR");
		bRB_UCR.setBounds(new Rectangle(79, 213, 65, 12));
		bLabel6.setText("Starting Black:");
		bLabel6.setBounds(new Rectangle(170, 190, 95, 16));
		bTF_minBlack.setBounds(new Rectangle(270, 188, 50, 20));
		resourceMng.init(ColorMatchDefs.JT_MIN_BLACK_TF, bTF_minBlack);
		bLabel7.setText("Max. Black:");
		bLabel7.setBounds(new Rectangle(170, 214, 95, 16));
		bTF_maxBlack.setBounds(new Rectangle(270, 214, 50, 20));
		resourceMng.init(ColorMatchDefs.JT_MAX_BLACK_TF, bTF_maxBlack);
		bLabel8.setText("Total Ink Coverage:");
		bLabel8.setBounds(new Rectangle(170, 240, 95, 16));
		bTF_totalInkCoverage.setBounds(new Rectangle(270, 240, 50, 20));
		resourceMng.init(ColorMatchDefs.JT_TOTAL_INK_TF, bTF_totalInkCoverage);
		bChB_blackConversion.setText("Black Conversion");
		bChB_blackConversion.setBounds(new Rectangle(20, 164, 118, 12));
		bHorizontalSeparator3.setBounds(new Rectangle(20, 276, 447, 2));
		bChB_applyCtOnly.setText("Apply All Conversions to CT Only");
		bChB_applyCtOnly.setBounds(new Rectangle(20, 294, 200, 12));
		bHorizontalSeparator4.setBounds(new Rectangle(20, 322, 447, 2));
		bLabel9.setText("Save Path:");
		bLabel9.setBounds(new Rectangle(20, 339, 118, 16));
		bTF_savePath.setBounds(new Rectangle(138, 340, 265, 20));
		// The path can only be changed through the browse button, which writes the chosen folder
		// here.
		bTF_savePath.setEditable(false);	// Experts can't write here anything
		bPB_pathBrowse.setBounds(new Rectangle(427, 340, 40, 20));

		bPB_pathBrowse.addActionListener(new ActionListener()
        {
			public void actionPerformed(ActionEvent e)
			{
				bPB_pathBrowse_actionPerformed(e);
        }
        });

			// Add to Button Group
		mBG_iccConversionMode.add(bRB_deviceLink);
		mBG_iccConversionMode.add(bRB_standardICC);
			// InitSelected
		bRB_deviceLink.setSelected(true);
		mBG_blackConversionType.add(bRB_GCR);
		mBG_blackConversionType.add(bRB_UCR);
		bRB_GCR.setSelected(true);

			// setup smart behavior
		deviceLinkRB_groupControl = new ButtonGroupControl(bRB_deviceLink);
		deviceLinkRB_groupControl.addGroupElement(bCB_deviceLinkProfiles);

		standardIccRB_groupControl = new ButtonGroupControl(bRB_standardICC);
		standardIccRB_groupControl.addGroupElement(bCB_sourceProfiles);
		standardIccRB_groupControl.addGroupElement(bCB_destinationProfiles);
		standardIccRB_groupControl.addGroupElement(bCB_rendIntent);

		// iccConversionChB_groupControl should be last - after deivceLink and
		// StandardIcc Group Controls are created. !
		iccConversionChB_groupControl = new ButtonGroupControl(bChB_iccConversion);
		iccConversionChB_groupControl.addGroupElement(bRB_deviceLink);
		iccConversionChB_groupControl.addGroupElement(bRB_standardICC);

			// setup smart behavior
		blackConversionChB_groupControl = new ButtonGroupControl(bChB_blackConversion);
		blackConversionChB_groupControl.addGroupElement(bRB_GCR);
		blackConversionChB_groupControl.addGroupElement(bRB_UCR);
		blackConversionChB_groupControl.addGroupElement(bTF_minBlack);
		blackConversionChB_groupControl.addGroupElement(bTF_maxBlack);
		blackConversionChB_groupControl.addGroupElement(bTF_totalInkCoverage);

		// Adding order only sets the stacking order within the panel; positions come from the
		// bounds set above.
		this.add(bHorizontalSeparator1, null);
		this.add(bCB_deviceLinkProfiles, null);
		this.add(bCB_sourceProfiles, null);
		this.add(bLabel2, null);
		this.add(bLabel3, null);
		this.add(bCB_destinationProfiles, null);
		this.add(bCB_rendIntent, null);
		this.add(bChB_blackConversion, null);
		this.add(bLabel4, null);
		this.add(bHorizontalSeparator2, null);
		this.add(bLabel5, null);
		this.add(bRB_UCR, null);
		this.add(bRB_standardICC, null);
		this.add(bRB_deviceLink, null);
		this.add(bChB_iccConversion, null);
		this.add(bRB_GCR, null);
		this.add(bTF_minBlack, null);
		this.add(bLabel6, null);
		this.add(bLabel7, null);
		this.add(bLabel8, null);
		this.add(bHorizontalSeparator3, null);
		this.add(bTF_maxBlack, null);
		this.add(bTF_totalInkCoverage, null);
		this.add(bChB_applyCtOnly, null);
		this.add(bHorizontalSeparator4, null);
		this.add(bLabel9, null);
		this.add(bTF_savePath, null);
		this.add(bPB_pathBrowse, null);
		this.add(bLabel1, null);
		this.add(bLabel10, null);
    }


	// Moves values between the job ticket and the controls
	public void update(final IGetSetAttrribute iGetSet , final boolean dataToUI ){


		// Initialize ICC Conversion
		iccConversion_update(iGetSet , dataToUI );
		// Initialize BlackConversion
		blackConversion_update(iGetSet , dataToUI );

		// The two calls above must keep this order: on load, ICC modes 1 and 2 uncheck black
		// conversion, and blackConversion_update then sets it from the ticket, so the ticket's
		// black conversion state wins.
		UpdateUtil.update(bChB_applyCtOnly  , iGetSet , ColorMatchDefs.JT_APPLY_CT_ONLY_CHB , dataToUI);

	 // Initialize Container
		 if (!dataToUI && !templateBuilder && !multipleDD)
		  {
			// Written only on save for a single job; holds the job file name with extension, or an
			// empty string if no folder was found in its path.
			iGetSet.setAttribute(ColorMatchDefs.JT_CONTAINER, container);
		  }

	 // Initialize SavePath
		UpdateUtil.update(bTF_savePath  , iGetSet , ColorMatchDefs.JT_SAVE_PATH_TF , dataToUI );
			if (dataToUI)
			{
				// On load, an empty saved path falls back to the first job's folder, e.g. "/jobs";
				// in template mode it stays empty.
				if ((!templateBuilder) && bTF_savePath.getText().equals(""))
				{
					bTF_savePath.setText(singleJobPath);
				}
			}

	 // Specials for Revert parameter from other Tabs
		if (!dataToUI)
		{
			// Every save resets Revert to "false".
			iGetSet.setAttribute(ColorMatchDefs.JT_REVERT, Boolean.FALSE.toString());
		}
	}

	/**
	 * Opens a server-side folder chooser through bConnector; an approved choice replaces the save
	 * path text with the absolute path of the selected folder.
	 */
	void bPB_pathBrowse_actionPerformed(ActionEvent e)
	{
    	if (BFCh_pathChooser == null)
		{
			BFCh_pathChooser = new BFileChooser();
			// If the connector cannot be set, the click ends without showing a dialog, and the
			// chooser object is kept for the next click.
			if (! BFCh_pathChooser.setConnector(bConnector))
			{
				System.out.println("Filechooser.setConnector(" +
					bConnector.getHostName() + ") failed");
				return;
			}
			BFCh_pathChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			BFCh_pathChooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
			BFCh_pathChooser.setHostDisplayMode(BFileChooser.MULTIPLE_SERVER_MODE);
			BFCh_pathChooser.setMultiSelectionEnabled(false);
			BFCh_pathChooser.setDialogTitle("Choose Output File Path");
       	}

        int returnVal;
		try
		{
			// HeadlessException means no display is available; the click is then abandoned.
			returnVal = BFCh_pathChooser.showSelectPathDialog(bPB_pathBrowse);
		}
		catch (HeadlessException exc)
		{
			System.out.println("FileChooser opening error");
			exc.printStackTrace();
			return;
		}
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			System.out.println("You chose file path: " +
				BFCh_pathChooser.getSelectedFile().getAbsoluteFile());
			bTF_savePath.setText(
				BFCh_pathChooser.getSelectedFile().getAbsolutePath());
		}
    }

	/**
	 * Loads or stores the ICC mode in ProfMethod, where "0" means off, "1" means standard ICC with
	 * source, destination and rendering intent, and "2" means device link.
	 */
	private void iccConversion_update(IGetSetAttrribute iGetSet, final boolean dataToUI)
	{
		if (iGetSet == null || ColorMatchDefs.JT_ICC_CONVERSION == null)
		{
			return;
		}

		if (dataToUI)
		{
			// A missing attribute leaves the controls as they are; any value other than "0", "1"
			// or "2" also changes nothing.
			String attr = iGetSet.getAttribute(ColorMatchDefs.JT_ICC_CONVERSION);
			if (attr == null)
			{
				return;
			}
			attr = attr.trim(); // value may carry extra spaces

			if (attr.equals(new String("0")))
			{
				// Disable all ICC Conversion Elements
				iccConversionChB_groupControl.initSelection(false);
			}
			else if (attr.equals(new String("2")))
			{
				// Picking an ICC mode unchecks black conversion here; blackConversion_update runs
				// afterwards and sets it again from the ticket.
				bChB_blackConversion.setSelected(false);

				UpdateUtil.update(bCB_deviceLinkProfiles, iGetSet, ColorMatchDefs.JT_DEVICE_LINK_CB , dataToUI);

				// Enable Device Link Selection
				bRB_deviceLink.setSelected(true);
				bChB_iccConversion.setSelected(true);
			}
			else if (attr.equals(new String("1")))
			{
				bChB_blackConversion.setSelected(false);

				UpdateUtil.update(bCB_sourceProfiles, iGetSet, ColorMatchDefs.JT_SOURCE_PROFILE_CB , dataToUI);
				UpdateUtil.update(bCB_destinationProfiles, iGetSet, ColorMatchDefs.JT_DESTINATION_PROFILE_CB , dataToUI);
				// The rendering intent combo holds nameAndDef pairs and goes through updateDefs,
				// while the profile combos use update.
				UpdateUtil.updateDefs(bCB_rendIntent, iGetSet, ColorMatchDefs.JT_REND_INTENT_CB , dataToUI);

				// Enable Standard ICC Selection
				bRB_standardICC.setSelected(true);
				bChB_iccConversion.setSelected(true);
			}
		}
		else
		{
			// Save Data from Controls to iGetSet
			if (!bChB_iccConversion.isSelected())
			{
				// Turning ICC off blanks all three profile attributes; the rendering intent
				// attribute is left as it was.
				iGetSet.setAttribute(ColorMatchDefs.JT_ICC_CONVERSION, "0");
				iGetSet.setAttribute(ColorMatchDefs.JT_DEVICE_LINK_CB, "");
				iGetSet.setAttribute(ColorMatchDefs.JT_SOURCE_PROFILE_CB, "");
				iGetSet.setAttribute(ColorMatchDefs.JT_DESTINATION_PROFILE_CB, "");
			}
			else if (bRB_deviceLink.isSelected())
			{
				// Each active mode writes its own profiles and blanks the other mode's, so the
				// ticket only names the profiles of the chosen mode.
				iGetSet.setAttribute(ColorMatchDefs.JT_ICC_CONVERSION, "2");
				UpdateUtil.update(bCB_deviceLinkProfiles, iGetSet, ColorMatchDefs.JT_DEVICE_LINK_CB , dataToUI );
				iGetSet.setAttribute(ColorMatchDefs.JT_SOURCE_PROFILE_CB, "");
				iGetSet.setAttribute(ColorMatchDefs.JT_DESTINATION_PROFILE_CB, "");
			}
			else if (bRB_standardICC.isSelected())
			{
				// If the box is checked but neither radio is selected, no attribute is written at
				// all.
				iGetSet.setAttribute(ColorMatchDefs.JT_ICC_CONVERSION, "1");
				UpdateUtil.update(bCB_sourceProfiles, iGetSet, ColorMatchDefs.JT_SOURCE_PROFILE_CB , dataToUI );
				UpdateUtil.update(bCB_destinationProfiles, iGetSet, ColorMatchDefs.JT_DESTINATION_PROFILE_CB , dataToUI);
				UpdateUtil.updateDefs(bCB_rendIntent, iGetSet, ColorMatchDefs.JT_REND_INTENT_CB , dataToUI);
				iGetSet.setAttribute(ColorMatchDefs.JT_DEVICE_LINK_CB, "");
			}
		}

	}

	/**
	 * Loads or stores UcrGcrMethod, where "2" means off and "1" means GCR; on load any other value
	 * means UCR, and on save UCR is written as "0".
	 */
	private void blackConversion_update(IGetSetAttrribute iGetSet, final boolean dataToUI)
	{
		if (iGetSet == null || ColorMatchDefs.JT_ICC_CONVERSION == null)
		{
			return;
		}

		if (dataToUI)
		{
			String attr = iGetSet.getAttribute(ColorMatchDefs.JT_BLACK_CONVERSION);
			if (attr == null)
			{
				// A missing or blank value is read as "2", so black conversion starts unchecked.
				attr = "2";
			}
			attr = attr.trim(); // value may carry extra spaces
			if (attr.equals(""))
			{
				attr = "2";
			}

			// Each percentage field is loaded only when its attribute has text, which keeps the
			// field's existing value otherwise.
			String minBlack = iGetSet.getAttribute(ColorMatchDefs.JT_MIN_BLACK_TF);
			// A missing or empty value keeps the default
			// in the field.
			if (minBlack != null && !minBlack.equals(""))
			{
				UpdateUtil.update(bTF_minBlack, iGetSet, ColorMatchDefs.JT_MIN_BLACK_TF , dataToUI );
			}

			String maxBlack = iGetSet.getAttribute(ColorMatchDefs.JT_MAX_BLACK_TF);
			if (maxBlack != null && !maxBlack.equals(""))
			{
				UpdateUtil.update(bTF_maxBlack, iGetSet, ColorMatchDefs.JT_MAX_BLACK_TF , dataToUI );
			}

			String ink = iGetSet.getAttribute(ColorMatchDefs.JT_TOTAL_INK_TF);
			if (ink != null && !ink.equals(""))
			{
				UpdateUtil.update(bTF_totalInkCoverage, iGetSet, ColorMatchDefs.JT_TOTAL_INK_TF , dataToUI );
			}


			if (attr.equals(new String("2")))
			{
				bRB_GCR.setSelected(true);
				// Disable all Black Conversion Elements
				blackConversionChB_groupControl.initSelection(false);
			}
			else
			{
				bChB_blackConversion.setSelected(true);
				// GCR is selected first so one radio is always chosen; any value other than "1",
				// such as "0", then switches to UCR.
				bRB_GCR.setSelected(true);
				if (attr.equals(new String("1")))
				{
					// select GCR Option
					bRB_GCR.setSelected(true);
				}
				else
				{
					// select UCR Option
					bRB_UCR.setSelected(true);
				}
			}

		}
		else
		{
			// Save Data from Controls to iGetSet
			if (!bChB_blackConversion.isSelected())
			{
				// When off, only the method is written; the three percentage attributes keep
				// whatever the ticket already held.
				iGetSet.setAttribute(ColorMatchDefs.JT_BLACK_CONVERSION, "2");
			}
			else
			{
				if (bRB_GCR.isSelected())
				{
					iGetSet.setAttribute(ColorMatchDefs.JT_BLACK_CONVERSION, "1");
				}
				else
				{
					iGetSet.setAttribute(ColorMatchDefs.JT_BLACK_CONVERSION, "0");
				}

				UpdateUtil.update(bTF_minBlack, iGetSet, ColorMatchDefs.JT_MIN_BLACK_TF , dataToUI );
				UpdateUtil.update(bTF_maxBlack, iGetSet, ColorMatchDefs.JT_MAX_BLACK_TF , dataToUI );
				UpdateUtil.update(bTF_totalInkCoverage, iGetSet, ColorMatchDefs.JT_TOTAL_INK_TF , dataToUI );
			}
		}

	}


    // Request Validations
    public boolean validateTab(
        IGetSetAttrribute	iGetSet,
        JTEUtils			jteUtils,
        PINode				piNode)
    {
		// Returns true when the user may continue: for each input job it asks the server, through
		// the connector's execute call with AGENT, whether a converted copy already exists under
		// the current save path.
		ColoredJobInfo jobInfo = null;

		// With no input jobs, as in template mode, the loop does not run and validation passes.
		for (int i = 0; i < inputParams.size(); i++)
		{
			// Checked inside the loop so that after one Submit no further server queries are made
			// for any job.
			if (overwriteC2D)
			{
				return true;
			}
			jobInfo = new ColoredJobInfo();
			jobInfo.requestIsC2DJobExists((String)inputParams.get(i),
				bTF_savePath.getText());
			try
			{
				jobInfo = (ColoredJobInfo)jteUtils.getConnector().execute(
					jobInfo, ColorMatchDefs.AGENT);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				System.out.println("execute jobInfo.requestIsColored() failed");
				// A failed query skips that job and counts as no existing output.
				continue;
			}
			// Only the first job found to exist raises the dialog, and its answer decides the
			// result for all jobs.
			if (jobInfo.result())
			{
				final String [] options = { "Submit" , "Cancel"};
				int rv = JOptionPane.showOptionDialog(
						this,
						"The job " +
							ColoredJobInfo.nameNoPath(
								(String)inputParams.get(i)) +
							" has been C2D and saved as " + '\n' +
							ColoredJobInfo.coloredC2DJobName(
								(String)inputParams.get(i),
								bTF_savePath.getText()) + '\n' +
							"Submit will overwrite it," + '\n' +
							"or you can define a path for saving it in a "+
							"new location",
						"ColorMatchDlg",
						JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,options ,options[0]);
				// Submit is options[0], so choosing it returns 0, which equals YES_OPTION; Cancel
				// returns 1 and closing the dialog returns -1, and both lead to false.
				if (rv == JOptionPane.YES_OPTION)
				{
					overwriteC2D = true;
					return true;
				}
				else
				{
					return false;
				}
			}
		}
        return true;
    }

}
