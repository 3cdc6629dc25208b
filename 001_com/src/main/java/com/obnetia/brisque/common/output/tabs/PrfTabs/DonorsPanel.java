package com.obnetia.brisque.common.output.tabs.PrfTabs;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.DonorTable;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.ui.BNavigationBar;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Output tab that lists proof donors and checks them against the job's separations. Two lists are
 * kept: loaded donors and defined donors. Which one the table shows depends on the "Show Loaded
 * Donors" checkbox, and the checkbox only counts in the KodakXP dialog.
 */
public class DonorsPanel extends AbstractOutputTab {

    private static final String DONORS_LIST = "DonorsOrder";
	private static final String SHOW_LOADED_DONORS = "ShowLoadedDonors";
    
	JScrollPane donorScrollPane;
    DonorTable donorTable;
    
    // Loaded donors; shown when the "Show Loaded Donors" checkbox is selected.
    String[] donors_names;
    
    // Defined donors; shown when the "Show Loaded Donors" checkbox is not selected.
    String[] definedDonors;
    
    BButton BRefresh = new BButton();
    BCheckBox loadedDonorsCB = new BCheckBox();
    BNavigationBar m_navigBar;

    /**
     * Kept apart from the component's own listener support so that donor refresh events reach the
     * same listeners registered through addPropertyChangeListener.
     */
    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

    ActionListener m_refreshListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          
          refreshDonorList();
      }
    };

    ActionListener m_donorsListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            
        	setNewDonorList();
        	
        }
      };
    BLabel bLDonorList = new BLabel();
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    
  /**
   * Leaves definedDonors null. In the KodakXP dialog with the checkbox cleared, the table would
   * then be handed null.
   */
  public DonorsPanel(String[] donors) {

      donors_names = donors;
      try {
          jbInit();
      }
      catch(Exception ex) {
          ex.printStackTrace();
      }
  }

  public DonorsPanel(String[] donors, String[] definedDonors) {

      donors_names = donors;
      this.definedDonors = definedDonors;
      try {
          jbInit();
      }
      catch(Exception ex) {
          ex.printStackTrace();
      }
  }
  
  /**
   * Absolute layout; every child is placed by setBounds. The checkbox text and bounds are set
   * twice, and the second pair (135 wide at y 195) is the one that takes effect.
   */
  private void jbInit() throws Exception {

      this.setBackground(new Color(238, 238, 238));
      this.setLayout(null);
      donorTable = new DonorTable(donors_names);
      m_navigBar = new BNavigationBar(donorTable);
      m_navigBar.setBounds(new Rectangle(147, 175, 84, 21));
      donorScrollPane = new JScrollPane(donorTable);
      donorScrollPane.setBounds(new Rectangle(30, 40, 200, 130));
      donorScrollPane.getViewport().setBackground(Color.white);
      BRefresh.setBounds(new Rectangle(14, 226, 63, 21));
      BRefresh.setText("Refresh");
      bLDonorList.setText("Donor List:");
      bLDonorList.setBounds(new Rectangle(30, 22, 77, 16));
      loadedDonorsCB.setText("Show Loaded Donors");
      loadedDonorsCB.setBounds(new Rectangle(30, 190, 77, 21));
      bHorizontalSeparator1.setBounds(new Rectangle(14, 220, 409, 10));
      loadedDonorsCB.setText("Show Loaded Donors");
      loadedDonorsCB.setBounds(new Rectangle(30, 195, 135, 21));
      this.add(donorScrollPane, null);
      this.add(BRefresh, null);
      this.add(bLDonorList, null);
      this.add(bHorizontalSeparator1, null);
      this.add(m_navigBar);
      this.add(loadedDonorsCB);
      loadedDonorsCB.addActionListener(m_donorsListener);
      BRefresh.addActionListener(m_refreshListener);
  }
  /**
   * In the KodakXP dialog the checkbox is moved first, so the table already shows the list
   * matching the loaded flag before donorTable.update runs. In other dialogs the checkbox is
   * forced off and hidden.
   */
  public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {
	  
	  // The show loaded donors flag only applies for Kodak xp plates,  
	  // so don't even bother if it isn't a kodak xp.
	  if (getDlgName().equals("KodakXP")) {
		  UpdateUtil.update(loadedDonorsCB, iGetSet, SHOW_LOADED_DONORS, dataToUI);
		  
		  // If we're loading the data into the UI,  we have to be sure to show the correct list,
		  // so force the issue here.
		  if(dataToUI) {
			  // Show the list that matches the checkbox state, loaded or defined donors.
			  setNewDonorList();
		  }
	  }
	  else {
		  // The checkbox should be unchecked, and hidden.
		  loadedDonorsCB.setSelected(false);
		  loadedDonorsCB.setVisible(false);
	  }
	  
      donorTable.update(iGetSet, dataToUI);
      
  }
  
  /**
   * Returns the defined donors only in KodakXP with the checkbox cleared; every other case returns
   * the loaded donors. This may be null if the one-argument constructor was used.
   */
  public String[] getDonorsList() {
	  
	  // If the data is not flagged to show the loaded donors and we are in the proper
	  // dialog,  we can show the defined donors instead.
	  if(!loadedDonorsCB.isSelected() && getDlgName().equals("KodakXP"))
		  return definedDonors;
	  
	  return donors_names;
  }
  
  /**
   * Replaces only the loaded list and always shows it, whatever the checkbox state is.
   */
  public void updateDonorsList(String[] list) {
	  
		donors_names = list;
	  donorTable.updateDonorsList(list);
  }
  
  /**
   * Stores both lists but shows only the one matching the checkbox.
   */
  public void updateDonorsList(String[] loaded_donors, String[] defined_donors) {
	  
	  donors_names = loaded_donors;
	  definedDonors = defined_donors;
	  
	  if(loadedDonorsCB.isSelected())
		  // Load the newly passed in loaded donors.
		  donorTable.updateDonorsList(loaded_donors);
	  else
		  // Load the newly passed in defined donors.
		  donorTable.updateDonorsList(defined_donors);
	  
  }

  /**
   * This method is called when the refresh button is clicked on by the user
   */
  public void refreshDonorList(){
      // Old and new values are both null, and PropertyChangeSupport still fires in that case, so
      // each click reaches listeners.
      propertyChangeListeners.firePropertyChange("donorRefreshEvent", null, null);
  }
  
  public void activate(IGetSetAttrribute iGetSet, PINode node, boolean bActivate) {

      if (!bActivate)
        update(iGetSet, false);
  }
  
  public void setCursor(boolean bool) {
      
      if (bool){
          BRefresh.setCursor(java.awt.Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      }
      else {
          BRefresh.setCursor(java.awt.Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
  
  }
    
  public JPanel getSummeryPanel() {
      return null;
  }
  
  public synchronized void removePropertyChangeListener(
          PropertyChangeListener l) {
      
      super.removePropertyChangeListener(l);
      propertyChangeListeners.removePropertyChangeListener(l);
  }
  
  public synchronized void addPropertyChangeListener(
          PropertyChangeListener l) {
      
      super.addPropertyChangeListener(l);
      propertyChangeListeners.addPropertyChangeListener(l);
  }
  
  public void setRefreshText(String newText){
      BRefresh.setText(newText);
      
      Font font = BRefresh.getFont();
      FontMetrics fm = BRefresh.getFontMetrics(font);
      int width = SwingUtilities.computeStringWidth(fm,newText);
      
      BRefresh.setBounds(new Rectangle(14, 226, width+20, 21));
  }
  
  public void switchToPlatePanel() { 
      BRefresh.setVisible(false);
      m_navigBar.setVisible(false);
      bHorizontalSeparator1.setVisible(false);		
  }
  
  /**
   * Only the four process colours, each in exactly these two spellings, count as process. "CYAN"
   * or "Cyan " do not.
   */
  public boolean ProcessDonor(String donor_name) {
      
  	if (donor_name.equals("Cyan") || donor_name.equals("cyan")
  	   || donor_name.equals("Magenta") || donor_name.equals("magenta")
  	   || donor_name.equals("Yellow") || donor_name.equals("yellow")
  	   || donor_name.equals("Black") || donor_name.equals("black")) {
  		return true;
  	}
  	else {
  		return false;
  	}
     
  }
  
  /**
   * Used when separations have changed. Parallel lists are indexed together: proofDonor follows
   * DonorsOrder, and proofSep, SepMethod and ChangeCol follow sepName. A shorter parallel list
   * throws ArrayIndexOutOfBoundsException. A donor that is not "0" is reported unused unless some
   * active separation ("1") uses it. Method "0" on an active spot makes all four process donors
   * needed. Method "5" uses only the donor named in ChangeCol. For example, active seps Cyan and a
   * PMS spot with method "0" need C, M, Y and K, so an unchecked Black donor is reported missing.
   */
  public void ValidateDonors(IGetSetAttrribute iGetSet, Vector donors_not_in_use, Vector missing_donors) {

  	// Compare Spots and Separations to see that we only pick active Donors.
  	Vector needed_donors = new Vector();		// process/spot and active separations
  	String donor_order[] = iGetSet.getList(DONORS_LIST);
  	String proofDonors[] = iGetSet.getList("proofDonor");
  	String sepsList[] = iGetSet.getList("sepName");
  	String proofSep[] = iGetSet.getList("proofSep");
  	String assinedDonor[] = iGetSet.getList("ChangeCol");
  	String method[] = iGetSet.getList("SepMethod");
  	boolean donor_in_use = false;
  	String proof_flag = "0";
  	for (int i = 0; i < donor_order.length; i++) {

  		donor_in_use = false;
  		String donor_name = donor_order[i];
  		// The inner scan is repeated for each sepName entry that differs from the donor. The
  		// results are the same each time because needed_donors drops duplicates.
  		if (!proofDonors[i].equals("0")) {			// if donor is in use
  			for (int j = 0; j < sepsList.length; j++) {
  				String sep_name = sepsList[j];
  				proof_flag = proofSep[j];
  				if (sep_name.equals(donor_name)) {
  					if (proof_flag.equals("1")) {
  						donor_in_use = true;
  					}
  				}
  				else {
  					// check process or spot
  					if (ProcessDonor(donor_name)) {
  						for (int k = 0; k < sepsList.length; k++) {
  							if (!ProcessDonor(sepsList[k])) {
  								proof_flag = proofSep[k];
  								if (proof_flag.equals("1")) {		// active spot separation
  									if (method[k].equals("0")) {		// process to spot remap in use
  										donor_in_use = true;
  										AddNeededDonor(needed_donors, "Cyan");
  										AddNeededDonor(needed_donors, "Magenta");
  										AddNeededDonor(needed_donors, "Yellow");
  										AddNeededDonor(needed_donors, "Black");
  									}
  									else {		// otherwise we accept the convert if it is assigned to us
  										if (method[k].equals("5")) {
  											if (assinedDonor[k].equals(donor_name)) { 
  												donor_in_use = true; 
  												AddNeededDonor(needed_donors, donor_name);
  											}
  										}
  									}
  								}
  							}
  							else {
  								proof_flag = proofSep[k];
  								if (proof_flag.equals("1")) {
  									AddNeededDonor(needed_donors, sepsList[k]);
  								}
  							}
  						}
  					}
  					else {		// a spot color
  						for (int k = 0; k < sepsList.length; k++) {
  							proof_flag = proofSep[k];
  							if (proof_flag.equals("1")) {
  								if (method[k].equals("5")) { 		// proxy color
  									if (assinedDonor[k].equals(donor_name)) 
  										donor_in_use = true;
  								}
  							}
  						}
  					}
  				}
  			}
  			// report it if not in active separations list
  			if (!donor_in_use) {
  				donors_not_in_use.addElement(donor_name);
  			}
  		}
  	}
  	// Now run through active seps to see if all in use.
  	// Active process separations need a matching donor.
  	for (int k = 0; k < sepsList.length; k++) {
  		if (ProcessDonor(sepsList[k])) {
  			proof_flag = proofSep[k];
  			if (proof_flag.equals("1")) {
  				AddNeededDonor(needed_donors, sepsList[k]);
  			}
  		}
  	}
  	// see which active seps are not included in active donors list
  	boolean found = false;
  	// A donor counts as present only when proofDonor is exactly "1". A donor that is neither "0"
  	// nor "1" is checked for use above but never satisfies a need here.
  	for (int i = 0; i < needed_donors.size(); i++) {
  		found = false;
  		for (int j = 0; j < donor_order.length; j++) {
  			if (needed_donors.elementAt(i).equals(donor_order[j])) {
  				if (proofDonors[j].equals("1")) {
  					found = true; 
  					break;
  				}
  			}
  		}
  		if (!found) {
  			missing_donors.addElement(needed_donors.elementAt(i));
  		}
  	}
  }
  
  /**
   * Used when separations have not changed. There are no per-sep flags, so every separation is
   * treated as active. Remapping process to spot depends only on SpotLibrary being "File
   * Equivalence". A spot donor is in use only when a separation has the same name.
   */
  public void ValidateDonorsWithNoSepHandling(IGetSetAttrribute iGetSet, Vector donors_not_in_use, Vector missing_donors) {
  	// Compare Spots and Separations to see that we only pick active Donors.
  	Vector needed_donors = new Vector();		// process/spot and active separations
  	String donor_order[] = iGetSet.getList(DONORS_LIST);
  	String proofDonors[] = iGetSet.getList("proofDonor");
  	String sepsList[] = iGetSet.getList("sepName");
  	String assinedDonor = "";
  	String method = iGetSet.getAttribute("SpotLibrary");
  	boolean donor_in_use = false;
  	for (int i = 0; i < donor_order.length; i++) {

  		donor_in_use = false;
  		String donor_name = donor_order[i];
  		if (!proofDonors[i].equals("0")) {			// if donor is in use
  			for (int j = 0; j < sepsList.length; j++) {
  				String sep_name = sepsList[j];
  				if (sep_name.equals(donor_name)) {
  					donor_in_use = true;
  				}
  				else {
  					// check process or spot
  					if (ProcessDonor(donor_name)) {			// process color is checked
  						for (int k = 0; k < sepsList.length; k++) {
  							if (!ProcessDonor(sepsList[k])) {
                                if (method.equals("File Equivalence")) {		// process to spot remap in use
                                    donor_in_use = true;
                                    AddNeededDonor(needed_donors, "Cyan");
                                    AddNeededDonor(needed_donors, "Magenta");
                                    AddNeededDonor(needed_donors, "Yellow");
                                    AddNeededDonor(needed_donors, "Black");
                                }
  							}
  							else {
  								AddNeededDonor(needed_donors, sepsList[k]);
  							}
  						}
  					}
  				}
  			}
  			// report it if not in active separations list
  			if (!donor_in_use) {
  				donors_not_in_use.addElement(donor_name);
  			}
  		}
  	}
  	// Now run through seps to see if all in use.
  	// Process separations need a matching donor.
  	for (int k = 0; k < sepsList.length; k++) {
  		if (ProcessDonor(sepsList[k])) {
  			AddNeededDonor(needed_donors, sepsList[k]);
  		}
  	}
  	// see which seps are not included in active donors list
  	boolean found = false;
  	for (int i = 0; i < needed_donors.size(); i++) {
  		found = false;
  		for (int j = 0; j < donor_order.length; j++) {
  			if (needed_donors.elementAt(i).equals(donor_order[j])) {
  				if (proofDonors[j].equals("1")) {
  					found = true; 
  					break;
  				}
  			}
  		}
  		if (!found) {
  			missing_donors.addElement(needed_donors.elementAt(i));
  		}
  	}
  }
  /**
   * Keeps needed_donors free of duplicates so each missing donor is reported once.
   */
  private void AddNeededDonor(Vector needed_donors, String donor) {

  	if (!needed_donors.contains(donor))							// add seps/donors to comparison list
  		needed_donors.addElement(donor);
  }
  
  /**
   * Missing donors always block, with no way past them. Unused donors are raised only in the
   * Spectrum dialog, where the user may submit anyway. In other dialogs unused donors alone pass,
   * and the method returns true.
   */
  public boolean validateTab(IGetSetAttrribute iGetSet, JTEUtils jteUtils, PINode nd) {

	  Vector donors_not_in_use =  new Vector();
	  Vector missing_donors =  new Vector();
	  
	  // Check the seps changed flag.
	  String spotChanged =  iGetSet.getAttribute("SpotsChanged");
  	// Throws NullPointerException if getAttribute returns null for SpotsChanged.
  	if (spotChanged.equals("true")) 
  		ValidateDonors(iGetSet, donors_not_in_use, missing_donors);
  	else
  		ValidateDonorsWithNoSepHandling(iGetSet, donors_not_in_use, missing_donors);
	  	

	  if (donors_not_in_use.size() > 0 || missing_donors.size() > 0 ) {
		  
		  String message = "donor_not_in_use";
		  String donors = "";
		  if(missing_donors.size() == 1) {
			  message = "missing_donor";
			  donors = (String) missing_donors.elementAt(0);
			  
			  // No options for this error.
			  BOptionPane.showMessageDialog(null,
					  ProofMessages.formatMessage(message, donors), getDlgName() + " dialog", JOptionPane.ERROR_MESSAGE);
			  return false;
		  }
		  else if(missing_donors.size() > 1) {
			  message = "missing_donors";
			  donors += (String) missing_donors.elementAt(0);

			  for(int i = 1; i < missing_donors.size(); i++){
				  donors += ",";
				  donors += (String) missing_donors.elementAt(i);
			  }

			  // No options for this error.
			  BOptionPane.showMessageDialog(null,
					  ProofMessages.formatMessage(message, donors), getDlgName() + " dialog", JOptionPane.ERROR_MESSAGE);
			  return false;
		  }
		  else if(getDlgName().equals("Spectrum")){
				  if(donors_not_in_use.size() == 1) {
					
					message = "donor_not_in_use";
		  			donors = (String) donors_not_in_use.elementAt(0);
		  		}
				  else if(donors_not_in_use.size() > 1) {
					  	message = "donors_not_in_use";
					  	donors += (String) donors_not_in_use.elementAt(0);

		  			for(int i = 1; i < donors_not_in_use.size(); i++){
		  				donors += ",";
		  				donors += (String) donors_not_in_use.elementAt(i);
		  			}
		  	}
				  
			  // Let the user submit anyway or cancel.
			  int indexOfButton = BOptionPane.showOptionDialog(null,
					  ProofMessages.formatMessage(message, donors), getDlgName() + " dialog",
					  JOptionPane.WARNING_MESSAGE, 
					  new String[] { "Submit", "Cancel" }, null);
			  // Index 0 is "Submit"; Cancel or closing the dialog returns false.
			  if (indexOfButton == 0)
				  return true;
			  
			  return false;
		  }
	  }
	  
	  return true;
  }
  
  public Vector getSelectedDonors() {
	  
	  return donorTable.getSelectedDonors();
  }
  
  private void setNewDonorList() {
      if(loadedDonorsCB.isSelected())
    	  // Load the loaded donors.
    	  donorTable.updateDonorsList(donors_names);
      else
    	  // Load the defined donors.
    	  donorTable.updateDonorsList(definedDonors);
  }

}
