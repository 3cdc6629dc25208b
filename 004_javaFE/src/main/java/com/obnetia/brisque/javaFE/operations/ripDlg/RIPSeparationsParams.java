package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

public class RIPSeparationsParams implements ParamsInterface,RIPDefinitions{

    // The JobTicket
    private BJobTicket bJobTicket;
    // Application Instance wrapped into job ticket
    private int appInstance; 
    
    /** Group <i>Separations Handling</i> */
    private String separationHandling;
    
    /**  Used to store separation type of composite file. */
    private String fileSepTypeValue = "";

    /** <i>Spot</i> menu information */
    private String spotHandling;
    /** Number of elements in values */
    private int spotNumber;
    /** Specific separation values based on JT */
    private ArrayList spotValuesList = new ArrayList(); // of SeparationElement
    /** Specific separation values based on templating */
    private ArrayList spotTemplateList = new ArrayList(); // of SeparationElement
    
    /** Current color space (general) */
    private int currentColorSpace;

    /** Current precision used for defining separations */
    private int currentPrecision = 3;

    /** Indicates if Parse stage have been completed and obtain spot values resulting in TF arrays. */
    private boolean wasParsedInput = false;
    
    /**  Used to store creator of composite file. */
    private String fileCreator = "";
    
    /** Operation state. */
    private int currentState;
    
    /** Strings for boolean parameters in properties. */
    public final static String defaultStringVal = "";
    public final static String defaultBoolVal = "1";

    /** Indicates if file is the same during repeated open. */
    private boolean isTheSameInput = false;
    
    private boolean isVersionLicense = false;

    
    /**
     * Create RIPSeparationsParams
     *
     * @param bjobTicket JobTicket 
     * @param connector BrisQue connector used to check the Versioning license
     * @param app_Instance RIP Operation application instance 
     * @param state  Current operation state 
     * @param inputFileName Filename of input file 
     */
    public RIPSeparationsParams(BJobTicket bjobTicket, BConnector connector, int app_Instance, int state,  String inputFileName) {
    	
        // Initialize fields
        this.bJobTicket = bjobTicket;
        this.appInstance = app_Instance;
        this.currentState = state;

        // If the license check throws, the error is printed and the licence flag stays false.
        try {
        	// Determine if a license is available
        	this.isVersionLicense = BServices.checkLicensedOperation(connector, "Versioning");
        }
        catch(Exception ex){
			System.err.println("RIPSeparationsParams: Failed to check Versioning license");
			ex.printStackTrace();
        }
    }

    /**
     * @param flag true if the input file is the same during repeated open
     */
    public void ifInputIsTheSame(boolean flag){
      isTheSameInput = flag;
    }
    
    /**
     * Reads a JobTicket parameter values into the RIPSeparationsParams
     */
    public void reload(BJobTicket bjt, int appInst) {
        try {
            // Access dialog choices
            bjt.setToStep(RIPLogic.OPERATION_NAME, appInst);
            // The dialog group must be selected before loadDialogParams, because spotHandling read
            // there is used when the common group builds the spot lists.
            bjt.setToChild("PrmSet", "DLGpsrip", false);
            loadDialogParams(bjt.getAttrHandler());

            // Access common group of choices
            bjt.setToStep("JobTicketCommonAppl", 0);
            bjt.setToChild("PrmSet", "JobTicketCommonDialog", false);
            loadCommonParams(bjt.getAttrHandler());
            
        } catch(Exception e) {
            e.printStackTrace();
            System.err.println("RIPSeparatonParams: Failed to reload separation params");
        }
    }
    

    /** Reads dialog parameters from JT to RIPSeparationsParams */
    private void loadDialogParams(JTAttrHandler attrHandler) {
        spotHandling = attrHandler.getText("SpotMenu",false);
    }

    /** Reads common parameters from JT to RIPSeparationsParams */
    private void loadCommonParams(JTAttrHandler attrHandler) {
        // *********************************************************************
		// LOAD SEPARATION HANDLING
		// *********************************************************************
		separationHandling = SEPARATIONS_HANDLING_VALUES_GUI[0];
        // Only the first JT flag that is set is used. If none is set, the first GUI value is kept.
        for(int i = 0; i < SEPARATIONS_HANDLING_VALUES_JT.length; i++) {
            if(attrHandler.getBoolean(SEPARATIONS_HANDLING_VALUES_JT[i], false)) {
                separationHandling = SEPARATIONS_HANDLING_VALUES_GUI[i];
                break;
            }
        }


        // *********************************************************************
        // LOAD COLOR SEPARATION INFO & SPOT SEPARATIONS
        // *********************************************************************
        if(currentState == 1 && !this.isTheSameInput) {
              // Determine number of spots
              int tmpSpotNumber = attrHandler.getValidInt("User_Spot_nums", -1, false);

              if(attrHandler.status() != 0 || tmpSpotNumber == 0) {
                  this.spotNumber = 0;
              } else {
                  this.spotNumber = tmpSpotNumber;

                  // Load spot values
                  this.spotTemplateList.clear();
                  RIPSeparationsParams.createSpotsListFromJT(attrHandler, true, this.spotHandling, spotTemplateList, spotNumber);
              }
        }
        // State 2, or a repeated open of the same input, falls to the else branch and reads the
        // parsed "Spot_nums" values instead of the template ones.
        if(currentState != 2 && !this.isTheSameInput){
            // State 0 fills spotValuesList from the template attributes. In state 1 this branch
            // does nothing, so spotValuesList is left unchanged.
            if(currentState == 0){ // handle static version by model information
              int tmpSpotNumber = attrHandler.getValidInt("User_Spot_nums", -1, false);

              if(attrHandler.status() != 0 || tmpSpotNumber == 0)
                  this.spotNumber = 0;
              else {
                this.spotNumber = tmpSpotNumber;
              }
              RIPSeparationsParams.createSpotsListFromJT(attrHandler, true, this.spotHandling, spotValuesList, spotNumber);
            }
        }
        else { // JT values taken from parsed input
            int tmpSpotNumber = attrHandler.getValidInt("Spot_nums", -1, false);
            // When the read fails or the count is zero, spotNumber keeps its earlier value and
            // wasParsedInput is not set.
            if(attrHandler.status() == 0 && tmpSpotNumber != 0) {
              spotNumber = tmpSpotNumber;
              this.wasParsedInput = true;
            }
            RIPSeparationsParams.createSpotsListFromJT(attrHandler, false, spotHandling, this.spotValuesList, spotNumber);

            this.fileSepTypeValue = attrHandler.getText("LB_Composite",false);
            // A failed read of the composite label leaves it empty, which save() treats as "do not
            // write".
            if(attrHandler.status() != 0)
              this.fileSepTypeValue = "";
        }
    }

    /* (non-Javadoc)
     * @see com.obnetia.brisque.javaFE.connector.shared.ParamsInterface#load()
    */
    public void load() throws Exception {
        try {
            // Access dialog choices
            bJobTicket.setToStep(RIPLogic.OPERATION_NAME, appInstance);
            bJobTicket.setToChild("PrmSet", "DLGpsrip" , false);

            loadDialogParams(bJobTicket.getAttrHandler());

            
            // Access common group of choices
            bJobTicket.setToStep("JobTicketCommonAppl", 0);
            bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);
            
	        loadCommonParams(bJobTicket.getAttrHandler());

        } catch(Exception e) {
            // Any failure is rethrown without its cause. By contrast, reload() only prints the
            // error and keeps whatever fields were already set.
            throw new UnsupportedOperationException("RIPSeparationsParams failed to load");
        }
    }

    /**
     * Creates Spot Separation Information
     * 
     * @param attrHandler JobTicket Handler 
     * @param isFromTemplate true to read template JT values, false to read
     * input file parameters
     * @param spotHandlingValue Particular value of spotHandling chosen
     * @param spotInfo Array of SeparationElement objects that should be filled by this method 
     * @param spotNumber2take Number of separations to take
     * */
    public static void createSpotsListFromJT(JTAttrHandler attrHandler, boolean isFromTemplate, String spotHandlingValue, ArrayList spotInfo, int spotNumber2take) {
        // Based on input file (F) Template (T) values
        spotInfo.clear();

        // Template reads use the "User_" attribute names, while parsed-input reads use the bare
        // names. Only the name attribute differs by widget, TF_Name1_ versus PB_Name1_.
        String userPrefix = isFromTemplate ? "User_" : "";

        for(int i = 0; i < spotNumber2take; i++) {
            String sepName = "";
            if(isFromTemplate == false) {
                sepName = attrHandler.getText("PB_Name1_"+i,false);
            } else {
                sepName = attrHandler.getText("TF_Name1_"+i,false);
            }

            // The four process names are stored as bare CMYK elements, so none of the per-index
            // attributes below are read for them.
            if(isCMYK(sepName)) {
                spotInfo.add(new SeparationElement(sepName, true));
            } else {

                // Master
	            boolean master = attrHandler.getBoolean(userPrefix+"Master_"+i,false);

	            // Separation type
	            String sepType = attrHandler.getText(userPrefix+"PB_No1_"+i,false);
                // A failed read of the short type falls back on the spot menu: "PB_All_to_Process"
                // gives Process and any other value gives Spot.
                if(attrHandler.status() != 0) {
                    if(spotHandlingValue.equals("PB_All_to_Process")) {
                        sepType = "Process";
                    } else {
                        sepType = "Spot";
                    }
                } else if(sepType.equals("-")) {
                    sepType = "Process";
                } else if(sepType.startsWith("V")) {
                    String shortName = sepType;
                    sepType = "Varnish";
                    if(shortName.length() > 1) {
                        sepType += ("_" + shortName.substring(1));
                	}
            	} else if(sepType.startsWith("B")) {
            	    sepType = "Base";
                } else {
                    sepType = "Spot";
                }

                // Separation Matching
                String sepMatch = SEP_MATCH_VALUES_GUI[0];
                int sepMatchNumber = attrHandler.getValidInt(userPrefix+"SepMatch_"+i, 0, false);
                // The stored index is used only when the read succeeded and it lies inside
                // SEP_MATCH_VALUES_GUI; otherwise the first GUI value is kept.
                if(attrHandler.status() == 0) {
                    if((sepMatchNumber >= 0) && (sepMatchNumber < SEP_MATCH_VALUES_GUI.length)) {
                        sepMatch = SEP_MATCH_VALUES_GUI[sepMatchNumber];
                	}
                }

                // overprint
                boolean ovrpr = attrHandler.getBoolean(userPrefix+"TB_Overprint1_"+i,false);

                // Opacity value
                double opacity = attrHandler.getValidFloat(userPrefix+"Opaq_val_"+i, 7, false);

                // A failed opacity read stores 0.0, not the default passed to getValidFloat.
                if(attrHandler.status() != 0) {
                    opacity = 0.0;
                }

                // Color group; on failure falls back to a Process separation
                int sepGroup = attrHandler.getValidInt(userPrefix+"Color_Group_"+i, 0, false);

                // A failed group read overrides the type chosen above, so the element always ends
                // up as Process with group 75.
                if(attrHandler.status() != 0) {
                    sepGroup = 75;
                    sepType  = "Process";
                }

                // CMYK equivalent from UI
                String [] colorEquivalenceList = attrHandler.getList(userPrefix+"Color_Equiv_"+i, false);
                double [] cmyk = {0.0,0.0,0.0,0.0};
                // The equivalent is taken only when exactly four entries are present; otherwise
                // all four components stay 0.0. Double.parseDouble throws on a non-numeric entry,
                // and nothing here catches it.
                if((colorEquivalenceList != null) && (colorEquivalenceList.length == 4)) {
                    for(int j = 0; j < 4; j++) {
                        cmyk[j] = Double.parseDouble(colorEquivalenceList[j]);
                    }
                }
                spotInfo.add(
                    new SeparationElement( cmyk[0], cmyk[1], cmyk[2], cmyk[3],
                    sepName, sepType, sepMatch,ovrpr,opacity,master,sepGroup));
            }
        } // for
    }
    
    /** Used to parse input parameters obtained from PS RIP Preferences for CMYK verification */
    private static boolean isCMYK(String spotName) {
        for(int i = 0; i < 4; i++) {
            if(spotName.equals(CMYK_NAMES[i])) {
                return true;
            }
        }
        return false;
    }

    /** Retrieves information about color space (general) and current precision used */
    public void takeOutputSystemRIPPreference(Properties outParams) {
    	// A missing key gives colorspace 5 and precision 3. A non-numeric value throws
    	// NumberFormatException.
    	currentColorSpace = Integer.parseInt(
    							outParams.getProperty("colorspace", Integer.toString(5)));
        currentPrecision = Integer.parseInt(outParams.getProperty("precision", "3"));
    }

    /**
     * Takes parameters from Parse applications and fill
     * SpotInfo fields containing info about spot values
     *
     *  @param outParams Properties obtained from parse command
     * */
    public void takeOutputParseParams(Properties outParams) {
        // Set parsed input flag
        this.wasParsedInput = true;

        // Saves file separation name
        this.fileSepTypeValue = outParams.getProperty("LB_Composite","Composite");
        // Spot nums
        spotNumber = Integer.parseInt(
        							outParams.
        							getProperty(
        									"Spot_nums",
        									Integer.toString(spotNumber)));
               
        // Also save creator of file
        this.fileCreator = outParams.getProperty("LB_Creator_Value", "");
        
        // Create SpotSepInfo array
        RIPSeparationsParams.getSpotsInfoFromProperty(outParams, this.spotValuesList,
        		this.spotHandling," ", this.spotTemplateList);
    }
    
    /** Updates parameters for spots from parse properties 
     *  @param outParams Properties obtained from parse step
     *  @param spotInfo Spot Info array in which info will be inserted
     *  @param spotHandlingType type of spotHandling option
     *  @param CMYKSeparator Separator used in composite key for color equivalent
     *  @param spotTemplateArray Array containing template information from JobTicket attributes
     * */
    public static void getSpotsInfoFromProperty(Properties outParams, ArrayList spotInfo,
    								String spotHandlingType, String CMYKSeparator, ArrayList spotTemplateArray) {
        // The output list is cleared first, so an absent "Spot_nums" yields an empty list.
        spotInfo.clear();

        // obtain spot nums
        int spotNumberLocal = Integer.parseInt(
        								outParams.getProperty(
        										"Spot_nums",
        										"0"));
        System.out.println(outParams);

        for(int i = 0; i < spotNumberLocal; i++) {

        	System.out.println("PB_Name1_"+i);
            String sepName = outParams.getProperty("PB_Name1_"+i, "");

            // Master
            boolean master = outParams.getProperty("Master_"+i, RIPSeparationsParams.defaultBoolVal).equals("1");

             // Unlike the JT path, CMYK elements here keep the parsed Master flag, which defaults
             // to "1" (true).
             if(isCMYK(sepName)) {
                 spotInfo.add(new SeparationElement(sepName, master));
             } else {
				
				 String sepType = "Spot";
 				 // A parsed spot is Spot unless the menu is "PB_All_to_Process"; no short type is
 				 // read from the properties.
 				 if(spotHandlingType.equals("PB_All_to_Process")) {
 				     sepType = "Process";
 				 }

	             // Separation Matching
                 String sepMatch = SEP_MATCH_VALUES_GUI[0];
                 sepMatch = outParams.getProperty("SepMatch_"+i, SEP_MATCH_VALUES_GUI[0]);
                // overprint

                 boolean ovrpr = outParams.getProperty("TB_Overprint1_"+i,"1").equals("1");

                 // Opacity value
                 double opacity = Double.parseDouble(
                 								outParams.getProperty(
                 										"Opaq_val_"+i,
                 										"0"));
                 // Color group
                 int sepGroup = Integer.parseInt(
                 								outParams.getProperty("Color_Group_"+i,
                 										Integer.toString(75)));
                 // CMYK equivalent
		         StringTokenizer cmykParser = new StringTokenizer(
		         								outParams.getProperty(
					         							"Color_Equiv_"+i,
					         							""),
					         					CMYKSeparator);
		        double [] cmyk = {0.0,0.0,0.0,0.0};

                 System.out.println(cmykParser.countTokens());

		        // The equivalent is split on CMYKSeparator and is used only when it has exactly
		        // four tokens; otherwise it stays all zeros.
		        if(cmykParser.countTokens() == 4) {
		            for(int j = 0; j < 4; j++) {
		                cmyk[j] = Double.parseDouble(cmykParser.nextToken());
		            }
		        }

                 System.out.println(sepName + " " + cmyk[0] + " " + cmyk[1] + " " +cmyk[2] + " " +cmyk[3] );

                 // Check if sep name exists in template
                 if((spotTemplateArray != null) && (spotTemplateArray.size() != 0)) {
                 	// The match relies on SeparationElement.equals for a name-only element; the
                 	// Master flag passed here is false.
                 	int index = spotTemplateArray.indexOf(new SeparationElement(sepName, false));
                 	if(index >= 0) {
                 	    SeparationElement el = ((SeparationElement)spotTemplateArray.get(index));
                 	    if(el.getSepType().equals("Spot") && el.isMaster()) {
                 		    el.changeSepGroupNumber(sepGroup);
                 		}
                 	    spotInfo.add(el);
                 	    continue;
                 	}
                 }

                 spotInfo.add(
                 new SeparationElement(
                 cmyk[0], cmyk[1], cmyk[2], cmyk[3],
                 sepName,sepType,sepMatch, ovrpr,opacity,master,sepGroup));
            }
        }
    }

    /* (non-Javadoc)
     * @see com.obnetia.brisque.javaFE.connector.shared.ParamsInterface#save()
     */
    public void save() throws Exception {
        try {
            // Access dialog choices
            bJobTicket.setToStep(RIPLogic.OPERATION_NAME, appInstance);
            bJobTicket.setToChild("PrmSet", "DLGpsrip", false);
            
            // Get current AttrHandler
            JTAttrHandler attrHandler = bJobTicket.getAttrHandler();
            
            // *********************************************************************
            // SAVE Separation Handling
            // *********************************************************************
            for(int i = 0; i < SEPARATIONS_HANDLING_VALUES_GUI.length; i++) {
            	if(separationHandling.equals(SEPARATIONS_HANDLING_VALUES_GUI[i])) {
            		attrHandler.setBoolean(SEPARATIONS_HANDLING_VALUES_JT[i], true, false);
            	} else {
            		attrHandler.setBoolean(SEPARATIONS_HANDLING_VALUES_JT[i], false, false);
            	}
            }
            

            // *********************************************************************
            // SAVE Spot Separations Handling
            // *********************************************************************
            attrHandler.setText("SpotMenu", spotHandling,false);            
            // Access common choices for saving separations if necessary.
            
            bJobTicket.setToStep("JobTicketCommonAppl", 0);
            bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);

            // *********************************************************************
			// SAVE SEPARATION HANDLING
		    // *********************************************************************
            for(int i = 0; i < SEPARATIONS_HANDLING_VALUES_GUI.length; i++) {
            	if(separationHandling.equals(SEPARATIONS_HANDLING_VALUES_GUI[i])) {
            		attrHandler.setBoolean(SEPARATIONS_HANDLING_VALUES_JT[i], true, false);
            	} else {
            		attrHandler.setBoolean(SEPARATIONS_HANDLING_VALUES_JT[i], false, false);
            	}
            }


            // *********************************************************************
			// SAVE SEPARATION NAMES, SPOT RELATED INFO otherwise
		    // *********************************************************************
			// Number of spots
            spotNumber = spotValuesList.size();
            // Template mode writes the "User_" attributes only for the "PB_Specific" menu with a
            // non-empty list. Otherwise, parsed input writes the bare attributes.
            if(currentState == 0 && "PB_Specific".equals(spotHandling) && spotNumber != 0) {   	
                        // Handle static version

		            attrHandler.setValidInt("User_Spot_nums", spotNumber, 0, false);
		            setSpotInfo(attrHandler, "TF_Name1_", "User_");
            } else if(wasParsedInput) {
	             attrHandler.setValidInt("Spot_nums", spotNumber, 0, false);
	             // save info about spots
	             setSpotInfo(attrHandler, "PB_Name1_", "");
            }

        	// After parsed input "PreDef" is reset to 0. Composite and creator labels are written
        	// only for a new input outside state 2, and the composite label only when it is
        	// non-empty.
        	if(this.wasParsedInput){
                attrHandler.setValidInt("PreDef", 0, 0, false);

	            if(this.currentState != 2 && !isTheSameInput) {
	              if(!"".equals(this.fileSepTypeValue))
	                  attrHandler.setText("LB_Composite", fileSepTypeValue, false);
	              attrHandler.setText("LB_Creator_Value", fileCreator, false);
	            }

      	}

        } catch(Exception e) {
            throw new UnsupportedOperationException("RIPSeparationsParams failed to save");
        }
    }
    
    /** Low level for inserting spot info 
     *  <PRE>{@code spotNumber} and {@code spotValuesList} have to be set before</PRE>
     * */
    private void setSpotInfo(JTAttrHandler attrHandler, String spotWidgetName, String userPrefix) {
      for(int i = 0; i < spotNumber; i++) {
          SeparationElement currSpot = (SeparationElement)spotValuesList.get(i);
          
          // The original name is recorded under the same conditions save() uses for the file
          // labels.
          if(this.wasParsedInput && this.currentState != 2 && !isTheSameInput) {
              attrHandler.setText("PB_ORG_NAME_"+i,currSpot.getOriginalSepName(), false);
          }
          	// A "Version" separation is written under the name built by createVersRealName, not
          	// its plain separation name.
          	if(!currSpot.getSepType().equals("Version")){
          		attrHandler.setText(spotWidgetName+i,currSpot.getSeparation(),false);
          	} else {
          	    // In case of Version, special real name has to be created in order to
          	    // name separation in correct way
          	    String versName = currSpot.createVersRealName(currSpot.getSeparation());
          		attrHandler.setText(spotWidgetName+i,versName,false);
          	}
          
          	attrHandler.setBoolean(userPrefix+"TB_Overprint1_"+i,currSpot.getOverprint().equals("Yes"), false);
            attrHandler.setBoolean(userPrefix+"Master_"+i, currSpot.isMaster(), false);
            attrHandler.setValidInt(userPrefix+"Color_Group_"+i,currSpot.getSepGroupNumber(), 0, false);
            
            // The four "0" strings stay in place for any entry that getCMYKStrings does not fill.
            String [] cmykEquiv = {"0","0","0","0"}; 
            
            currSpot.getCMYKStrings(cmykEquiv); 
            
			attrHandler.setList(userPrefix+"Color_Equiv_"+i, cmykEquiv, false); 
          	attrHandler.setValidFloat(userPrefix+"Opaq_val_"+i, currSpot.getOpacity(), 0, false);
          	// The short type written here is what createSpotsListFromJT decodes: "-", a "V" or "B"
          	// prefix, or anything else meaning Spot.
          	attrHandler.setText(userPrefix+"PB_No1_"+i,currSpot.getSepTypeShortName(),false);
            attrHandler.setValidInt(userPrefix+"SepMatch_"+i, currSpot.getSepMatchIndex(), 0, false);
      }
    }

    
    
    public String getSeparationHandling() {
        return separationHandling;
    }

    public void setSeparationHandling(String separationHandling) {
        this.separationHandling = separationHandling;
    }

    public String getSpotHandling() {
        return spotHandling;
    }

    public void setSpotHandling(String spotHandling) {
        this.spotHandling = spotHandling;
    }


    /**
     * @return a copy of the separation values list with cloned elements
     */
    public ArrayList getSepValuesList() {
        // The list and every element are cloned, so edits by the caller do not reach
        // spotValuesList.
        ArrayList newArray = (ArrayList)this.spotValuesList.clone();

        for(int i = 0; i < spotValuesList.size(); i++) {
        	newArray.set(i, ((SeparationElement)newArray.get(i)).clone());
        }

        return newArray;
    }

    public void setSepValuesList(ArrayList sepValuesList) {
        if(!spotValuesList.isEmpty())
            spotValuesList.clear();

        // The stored list is a new ArrayList holding the caller's elements; the elements
        // themselves are shared.
        this.spotValuesList = new ArrayList(sepValuesList);
    }


    public String getFileSepTypeValue() {
        return fileSepTypeValue;
    }

    public int getCurrentColorSpace() {
        return currentColorSpace;
    }

    public boolean ifVersionLicensed(){
        return isVersionLicense;
    }
    
    public boolean isTemplateMode() {
        return currentState == 0;
    }

    /**
     * Detects if sep table should be filled with specific spot values
     *
     * @return false if there are no spots or only the four CMYK separations
     */
    public boolean isSpecificDefined() {
        // False is returned for an empty list and for exactly four elements that are all CMYK. Any
        // other size, or four with a non-CMYK element, returns true.
        boolean isSpecDefined = true;

        if(spotValuesList.size() == 0) {
            isSpecDefined = false;
        } else if((spotValuesList.size() == 4) ) {
            int i = 0;
            for(; i < 4; i++) {
            	if(!((SeparationElement)spotValuesList.get(i)).isCMYK()) {
                    break;
                }
            }

            // The loop reaches 4 only when no element broke out of it.
            if(i >= 4) {
                isSpecDefined = false;
            }
        }

        return isSpecDefined;
    }

}//CLASS RIPSeparations params
