/*
 * Swing panel for editing a hot folder's printer publishing options: an AppleTalk printer name,
 * and a TCP/IP port name and port ID, each section editable only while its check box is selected.
 * setPrinterFeaturesData fills the fields from a three-slot features array (0 AppleTalk, 1 TCP/IP,
 * 2 PC), and getPrinterFeaturesData builds that array back from the fields. Three document filters
 * restrict typing, and one shared listener recolours the check boxes and fires
 * PRINTER_CHANGED_PROPERTY on each edit. Uniqueness checks read a validation table that
 * setValidationTable must supply first; until then isPanelValid fails.
 */
package com.obnetia.brisque.javaFE.hfsetup;

import com.obnetia.brisque.common.jni.hotFolders.BAppletalkPrinter;
import com.obnetia.brisque.common.jni.hotFolders.BHFPrinterFeatures;
import com.obnetia.brisque.common.jni.hotFolders.BPCPrinter;
import com.obnetia.brisque.common.jni.hotFolders.BTCPIPPrinter;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

final class BPrinterPanel extends JPanel {

    /**
     * Fired on each check box toggle and on each text insert or removal in the three fields; the
     * document events carry null old and new values.
     */
    public static final String PRINTER_CHANGED_PROPERTY = "PrinterChangedProperty";

///////////////////////////////////////////////////////

    private static char[] s_InvalidChars = "\"\\`~!@#$%^&*()+-=;:',<>?|/ ".toCharArray();
    static {
        // Sorting is required because PrinterNameFilter looks characters up with
        // Arrays.binarySearch, which gives undefined results on an unsorted array.
        Arrays.sort(s_InvalidChars);
    }

    private BCheckBox cbAppleTalk = new BCheckBox();
    private BCheckBox cbTCPIP = new BCheckBox();
    BTextField tfAppleTalk = new BTextField();

    private BLabel atNameLabel = new BLabel();
    private BLabel portLabel = new BLabel();
    BTextField tfPortName = new BTextField();

    private BLabel idLabel = new BLabel();
    BTextField tfPortID = new BTextField();

    private CustomIDFilter idFilter;
    private CustomPortNameFilter portNameFilter;

    private BCenter m_bCenter;

    /**
     * Holds the last failure reason from the validation methods and is never cleared on success,
     * so it is meaningful only after isPanelValid has returned false.
     */
    private String m_ErrorMessageText = "";
    private boolean m_ValidationSet = false;
    /**
     * Lists keyed "HF_PORTS", "PRINTER_NAMES" and "PRINTER_ALIASES" that the filters search for
     * uniqueness; m_ValidationSet turns true only through setValidationTable.
     */
    private Hashtable m_Validation;

    /**
     * Reused result array: every getPrinterFeaturesData call overwrites its slots and returns this
     * same instance.
     */
    private BHFPrinterFeatures[] printerFeatures = new BHFPrinterFeatures[3];
///////////////////////////////////////////////////////

    public BPrinterPanel(BCenter bCenter) {
        super(new GridBagLayout());
        m_bCenter = bCenter;
        
        // Exceptions while building the components are printed and swallowed, so construction
        // never fails even if the panel ends up partly built.
        try {
            bInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

///////////////////////////////////////////////////////
    private static final int VERT_SPACE = 6;
    private static final int CB_TF_SPACE = 4;
    private static final int LABEL_SPACE = 4;
    /**
     * Exact length a port name must have, also passed as the second constructor argument of both
     * port filters.
     */
    private static final int PORT_NAME_LENGTH = 4;

///////////////////////////////////////////////////////

    private void bInit() throws Exception {
        
        cbAppleTalk.setText("Publish as Apple Talk Printer");
        cbTCPIP.setText("Publish as TCP/IP Printer");

        tfPortName.setColumns(5);
        tfPortName.setMinimumWidth(40);
        portNameFilter = new CustomPortNameFilter(this, tfPortName);
        // The filter replaces the field's default document and keeps the field, so it can recolour
        // it whenever the value turns invalid.
        tfPortName.setDocument(portNameFilter);
        
        tfPortID.setColumns(5);
        tfPortID.setMinimumWidth(40);        
        idFilter = new CustomIDFilter(this, tfPortID);
        // Four characters cover every ID in the 4000 to 5000 range that CustomIDFilter accepts.
        idFilter.setMaxLength(4);
        tfPortID.setDocument(idFilter);

        PrinterNameFilter pnf = new PrinterNameFilter(this);
        tfAppleTalk.setDocument(pnf);
    
        // All fields start read-only; CheckBoxConnector makes a section editable only while its
        // check box is selected.
        tfAppleTalk.setEditable(false);
        tfPortID.setEditable(false);
        tfPortName.setEditable(false);

        CheckBoxConnector cbc = new CheckBoxConnector();

        cbAppleTalk.addItemListener(cbc);
        cbTCPIP.addItemListener(cbc);

        // The document listeners must be added after setDocument, because only then does
        // getDocument return the filter documents; listeners on the replaced defaults would never
        // fire.
        tfAppleTalk.getDocument().addDocumentListener(cbc);
        tfPortID.getDocument().addDocumentListener(cbc);
        tfPortName.getDocument().addDocumentListener(cbc);

        portLabel.setText("Port Name:");
        idLabel.setText("Port ID:");
        atNameLabel.setText("Name:");
        
        // insets2 indents the field labels 20 pixels under their check box. Both Insets objects
        // are shared and later edited in place (right and bottom set to 0), so each edit carries
        // over to every later add that uses them.
        Insets insets = new Insets(0, 0, VERT_SPACE, CB_TF_SPACE);
        Insets insets2 = new Insets(0, 20, VERT_SPACE, CB_TF_SPACE);

        // One constraints object is reused for every cell; each add copies it, so a field changed
        // for one cell stays set for the next until changed again.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(cbAppleTalk, gbc);

        gbc.gridy++;
        gbc.insets = insets2;
        gbc.gridwidth = 1;
        add(atNameLabel, gbc);

        gbc.gridx++;
        gbc.insets = insets;
        gbc.insets.right = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;        
        gbc.gridwidth = 3;
        // Spanning columns 1 to 3 lines the name field up with the port name field, ID label and
        // ID field in the TCP/IP row below.
        add(tfAppleTalk, gbc);
  
        gbc.gridx = 0;
        gbc.gridy++;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 0.0;
        add(cbTCPIP, gbc);

        gbc.gridy++;

        // The last row needs no bottom gap; this edits the shared Insets objects directly.
        insets2.bottom = 0;
        insets.bottom = 0;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = 1;
        gbc.insets = insets2;
        add(portLabel, gbc);

        gbc.gridx++;
        gbc.insets = insets;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(tfPortName, gbc);

        gbc.gridx++;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = insets2;
        add(idLabel, gbc);

        gbc.gridx++;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = insets;
        gbc.insets.right = 0;
        add(tfPortID, gbc);

        // The empty box in column 4 is the only cell with weight, so it takes all extra width and
        // keeps the other columns at their preferred sizes on the left.
        gbc.weightx = 1;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.gridx++;
        add(Box.createHorizontalBox(), gbc);
    }

///////////////////////////////////////////////////////

    public void setValidationTable(Hashtable table) {
        // The table is stored as given, so later changes to its lists are seen by the filters.
        m_Validation = table;
        m_ValidationSet = true;
    }

    /**
     * Both return null: the panel offers no drag-and-drop sources or targets.
     */
    public final Vector getDnDSources() {
        return null;
    }
    
    public final Vector getDnDTargets() {
        return null;
    }

    /**
     * After close, calls that reach a nulled field, such as reset or getPrinterFeaturesData, throw
     * NullPointerException.
     */
    public synchronized void close() {
        m_bCenter = null;

        cbAppleTalk = null;
        cbTCPIP = null;
        tfAppleTalk = null;
        
        portLabel = null;
        tfPortName = null;

        idLabel = null;
        tfPortID = null;
        idFilter = null;
        
        removeAll();
    }

//////// data validation
////// connection Validation 

    private boolean isAppletalkValid() {
        // An unchecked box always passes; a checked one needs a name that is not just whitespace,
        // so "  " fails.
        boolean rv = true;
        // check if enabled    
        if (cbAppleTalk.isSelected()) {
            // check if name specified
            rv = tfAppleTalk.getText().trim().length() != 0;
            if (!rv) {
                m_ErrorMessageText = "Printer name must contain a value";
            }
        }
        return rv;
    }

    private boolean isTCPIPValid() {
        boolean rv = true;
        // check if enabled
        if (cbTCPIP.isSelected()) {
            // check if port name is unique, of the right length
            rv &= portNameFilter.isValidValue();
            if (!rv) {
                m_ErrorMessageText = "Port name must be unique combination of " + PORT_NAME_LENGTH + " characters";
            }
            // check that a typed port ID is in range, even and unused
            boolean idValid = idFilter.isValidValue();
            if (rv && !idValid) {
                rv = false;
                m_ErrorMessageText = "Port ID must be an unused even number from 4000 to 5000";
            }
            // check if there are available TCPIP ports
            // An empty port ID is not an error as long as getValue can still compute a free port;
            // it only fails when none is left.
            if (rv && (idFilter.getValue() == 0)) {
                // With an empty ID and all 501 even ports from 4000 to 5000 in HF_PORTS, getValue
                // returns 0 and this fails. Before a validation table is set, an empty ID also
                // gives 0, because getValue searches for a free port only when the table exists.
                rv = false;
                m_ErrorMessageText = "Maximum printers reached";
            }
        }
        
        return rv;
    }

    private boolean isPCValid() {
        // no validation at present
        return true;
    }

    public boolean isPanelValid() {
        // Without a table nothing else is checked. Otherwise all three checks run, since &= does
        // not short-circuit a method call, so a later failure overwrites an earlier message: a
        // blank AppleTalk name plus a bad port name reports the port name message.
        boolean rv = m_ValidationSet;
        if (!rv) {
            m_ErrorMessageText = "Dialog Error. Can't validate data!";
        } else {
            rv &= isPCValid();
            rv &= isAppletalkValid();
            rv &= isTCPIPValid();
        }
        
        return rv;
    }

    public String getErrorMessage() {
        return m_ErrorMessageText;
    }

////////   setting and getting visual data

    final void setPrinterFeaturesData(BHFPrinterFeatures[] data) {
        // The casts assume slot order 0 AppleTalk, 1 TCP/IP, 2 PC. A wrong type or a short array
        // throws at that setter and skips the rest; a two-slot array, for example, fails on
        // data[2] before the TCP/IP section is loaded.
        try {
            setAppletalkPrinterData((BAppletalkPrinter)data[0]);
            setPCPrinterData((BPCPrinter)(Object)data[2]);
            setTCPIPPrinterData((BTCPIPPrinter)data[1]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final BHFPrinterFeatures[] getPrinterFeaturesData() {
        // Slots are rebuilt from the fields on each call; slot 0 is null when the name is blank,
        // and slot 2 is always null.
        printerFeatures[0] = createAppletalkPrinter();
        printerFeatures[2] = createPCPrinter();
        printerFeatures[1] = createTCPIPPrinter();
        
        return printerFeatures;
    }

    private void setTCPIPPrinterData(BTCPIPPrinter printer) {
        System.out.println("Setting TCPIPPrinterData " + printer);
        // Clearing first means a null printer leaves the section empty and unchecked.
        cbTCPIP.setSelected(false);
        tfPortID.setText("");
        tfPortName.setText("");

        if (printer == null) {
            return;
        }

        // The defined values must be set before the text, because setText re-runs validation: this
        // lets the printer's own name and port pass, even though they appear in the validation
        // lists.
        portNameFilter.setDefinedValue(printer.getPortID());
        idFilter.setDefinedValue(printer.getPort());
        
        // The box was just cleared, so selecting it fires CheckBoxConnector, which makes the port
        // fields editable.
        cbTCPIP.setSelected(printer.isEnabled());
        tfPortID.setText(Integer.toString(printer.getPort()));
        tfPortName.setText(printer.getPortID());
    }

    private void setAppletalkPrinterData(BAppletalkPrinter printer) {
        System.out.println("Setting AppletalkPrinterData " + printer);
        cbAppleTalk.setSelected(false);
        tfAppleTalk.setText("");
        
        if (printer == null) {
            return;
        }

        cbAppleTalk.setSelected(printer.isEnabled());
        tfAppleTalk.setText(printer.getPrinterName());
    }

    /**
     * Does nothing; the panel has no PC printer fields.
     */
    private void setPCPrinterData(BPCPrinter printer) {
    }
    
    private BHFPrinterFeatures createTCPIPPrinter() {
        // The first argument is always empty, and the printer is built even when its box is
        // unchecked. The port comes from getValue, so an empty ID field stores the lowest free
        // even port; with 4000 and 4002 used, that is 4004.
        return new BTCPIPPrinter("", cbTCPIP.isSelected(), idFilter.getValue(), tfPortName.getText());
    }
    
    private BHFPrinterFeatures createPCPrinter() {
        // no PC printer yet
        return null;
    }

    private BHFPrinterFeatures createAppletalkPrinter() {
        
        // A blank name gives no AppleTalk printer even when the box is checked; isAppletalkValid
        // rejects that case first.
        if (tfAppleTalk.getText().trim().length() == 0) {
            return null;
        }
    
        return new BAppletalkPrinter(tfAppleTalk.getText(), cbAppleTalk.isSelected());
    }

    /**
     * Clearing the texts fires the document listener; unchecking fires the item listener only for
     * boxes that were checked. The filters' defined values are left unchanged.
     */
    final void reset() {
        cbAppleTalk.setSelected(false);
        cbTCPIP.setSelected(false);
        
        tfAppleTalk.setText("");
        tfPortID.setText("");
        tfPortName.setText("");
    }
    
/////////////////////////////////////////////////////    
    private final class CheckBoxConnector implements ItemListener, DocumentListener {
        /**
         * Any source other than cbAppleTalk is treated as the TCP/IP box and toggles both port
         * fields.
         */
        public void itemStateChanged(ItemEvent e) {
            BCheckBox cb = (BCheckBox)e.getSource();
            boolean state = cb.isSelected();

            if (cb == (Object)cbAppleTalk) {
                tfAppleTalk.setEditable(state);
            } else {
                tfPortName.setEditable(state);
                tfPortID.setEditable(state);
            }

            requestFocus();
            updateComponents();

            // The old and new values always differ, so this event is always delivered.
            firePropertyChange(PRINTER_CHANGED_PROPERTY, !state, state);
        }

        public void insertUpdate(DocumentEvent e) {
            updateComponents();
            // Null old and new values are never suppressed as equal, so every edit fires.
            BPrinterPanel.super.firePropertyChange(PRINTER_CHANGED_PROPERTY, null, null);
        }

        public void removeUpdate(DocumentEvent e) {
            updateComponents();
            BPrinterPanel.super.firePropertyChange(PRINTER_CHANGED_PROPERTY, null, null);
        }

        /**
         * Attribute changes are ignored; only text edits matter.
         */
        public void changedUpdate(DocumentEvent e) {}
        
        /**
         * Colours a check box red while its section fails. Running the checks also recolours the
         * port fields and overwrites m_ErrorMessageText.
         */
        private void updateComponents() {
            // Update appletalk check box
            Color color = isAppletalkValid() ? Color.black : Color.red;
            cbAppleTalk.setForeground(color);
            // Update TCP/IP checkbox
            color = isTCPIPValid() ? Color.black : Color.red;
            cbTCPIP.setForeground(color);
        }
    }

//////////////////////////////////////////////////////
  
    private static class PrinterNameFilter extends BTextFieldFilter {
        /**
         * Reused for each inserted string and emptied at the start of every call.
         */
        private StringBuffer sb;
        private final BPrinterPanel panel;

        public PrinterNameFilter(BPrinterPanel panel) {
            super();
            this.panel = panel;
            sb = new StringBuffer();
        }

        public void insertString(int offset, String str, AttributeSet attr) 
            throws BadLocationException 
        {
            // Invalid characters are dropped with a beep instead of rejecting the whole insert;
            // pasting "a b" inserts "ab".
            String validStr = getValidatedStr(str);
            super.insertString(offset, validStr, attr);
        }
    
        private final String getValidatedStr(String str) {
            String rv = null;
        
            if (str != null) {
                int length = str.length();
                sb.setLength(0);

                // A '.' is refused only while the document is empty and nothing from this insert
                // has been kept yet, so ".x" typed into an empty field becomes "x", while "a.b" is
                // kept whole.
                for (int i = 0; i < length; i++) {
                    char c = str.charAt(i);
                    if (isValidChar(c)) {
                        // only don't allow "." initial character
                        if ((c == '.') && (getLength() == 0) && (sb.length() == 0)) {
                            Toolkit.getDefaultToolkit().beep();
                            continue;
                        }
                        sb.append(c);
                    } else {
                        Toolkit.getDefaultToolkit().beep();
                    }
                }

                rv = sb.toString();
            }

            return rv;
        }
	    private boolean isValidChar(char c) {
            // binarySearch returns a negative insertion point when c is absent, so a negative
            // result means the character is allowed.
            return Arrays.binarySearch(s_InvalidChars, c) < 0;
        }
    }

///////////////////////////////////////////////////////

    private static class CustomIDFilter extends BTextFieldFilter {

	/**
	 * Inclusive bounds; only even values between them pass.
	 */
	private static final int MINIMUM_VAL = 4000;
	private static final int MAXIMUM_VAL = 5000;
    
        /**
         * Port loaded from the existing printer, which passes even though HF_PORTS lists it; -1
         * until set, which matches no in-range ID.
         */
        private int m_DefinedID;
        private final BPrinterPanel panel;

        public CustomIDFilter(BPrinterPanel panel, JTextComponent comp) {
            // Only digits are passed as allowed characters.
            super("0123456789", PORT_NAME_LENGTH);
            this.panel = panel;
            m_DefinedID = -1;

            setTextComponent(comp);
            setAllowOutOfRange(true);
        }
    
        public void insertString(int offset, String str, AttributeSet attr) 
            throws BadLocationException 
        {
            // Rechecks after each insert so the colour updates at once; the result is not needed
            // here.
            super.insertString(offset, str, attr);
            isValidValue();
        }

        public void setDefinedValue(int defVal) {
            // Rechecks so the field colour reflects the new defined ID at once.
            m_DefinedID = defVal;
            isValidValue();
        }

        /**
         * Parses the whole document and recolours the field, using the base filter's colours when
         * valid and red otherwise. A blank field is valid so that getValue can pick a port; "4001"
         * fails as odd and "3998" as below range.
         */
        public boolean isValidValue() {
            String text = "";
            boolean valid = true;
        
            try {
                text = getText(0, getLength());
            } catch (BadLocationException blex) {
                // should not happen, text is not null
                valid = false;
            }

            // text is format valid, see if its value is valid
            if (valid) {
                try {
                    int value =Integer.parseInt(text);
                    valid = isValidValue(value);
                } catch (NumberFormatException ex) {
                    // this can only be valid if text length is 0
                    valid = (text.trim().length() == 0);
                }
            }

            if (textComp != null) {  
            
                Color c = valid ? super.color : Color.red;
                Color selectColor = valid ? super.selColor : Color.red;
                textComp.setForeground(c);
                textComp.setSelectedTextColor(selectColor);
            }
        
            return valid;
        }
        // gets a valid value
        public int getValue() {
            // Returns the typed ID when isValidValue(int) accepts it, else 0; an invalid entry
            // such as "4001" is treated like an empty field. When the value is 0 and a table is
            // set, the loop takes the lowest even port from 4000 up that is missing from HF_PORTS;
            // if all 501 are taken, the result stays 0.
            int value = 0;

            try {
                value = Integer.parseInt(getText(0,getLength()));
                if (!isValidValue(value)) {
                    value = 0;
                }
            } catch (Exception ex) {
                // not valid input. Return 0 and exit
                value = 0;
            }

            if ((value == 0) && (panel.m_ValidationSet)) {
                // user has not entered a value so try computing one

                // try all even values within the range starting with
                // MINIMUM_VAL and take the first one not yet in use.
                Vector usedPorts = (Vector)panel.m_Validation.get("HF_PORTS");
                usedPorts.size();

		mainloop:
		for (int i = MINIMUM_VAL; i <= MAXIMUM_VAL; i += 2) {
		    // contains compares with equals, so only Integer elements in HF_PORTS can match.
		    Integer id = new Integer(i);

		    if (!usedPorts.contains(id)) {
			value = i;
			break mainloop;
		    }
		}
	    }
            
	    return value;
        }

        /**
         * For example, 4002 passes when it is the defined ID, when no table is set, or when
         * HF_PORTS does not contain it.
         */
        private boolean isValidValue(int value) {
            // in range and even?
            if ((value >= MINIMUM_VAL) && (value <= MAXIMUM_VAL) && ((value % 2) == 0)) {
                // case 1: no validation values, the ID in the valid range
                //  is accepted.
                // case 2: the ID is the defined one. Otherwise we check
                //  the ID for uniqueness.
                if ((value == m_DefinedID) || (!panel.m_ValidationSet)) {
                    return true;
                }

                Vector usedPorts = (Vector)panel.m_Validation.get("HF_PORTS");                
                // value is in the valid range and its a valid TCPIP port Id  
                // ID is unique 

                return !usedPorts.contains(new Integer(value));
            }

            return false;
        }
    }

///////////////////////////////////////////////////////

    private static class CustomPortNameFilter extends BTextFieldFilter {
	private boolean isUnique;
	/**
	 * Port name loaded from the existing printer, accepted without a uniqueness check; null until
	 * set.
	 */
	private String m_DefinedValue;
	private final BPrinterPanel panel;

	public CustomPortNameFilter(BPrinterPanel panel, JTextComponent comp) {
	    // Only lower-case letters and digits are listed as allowed, which is why insertString
	    // lower-cases input first: typing "AB12" stores "ab12".
	    super("abcdefghijklmnopqrstuvwxyz0123456789", PORT_NAME_LENGTH);
	    this.panel = panel;

	    isUnique = false;
	    setTextComponent(comp);
	    setAllowOutOfRange(true);
	}
    
	public void insertString(int offset, String str, AttributeSet attr)
	    throws BadLocationException
	{
	    // ensure lower case, then validate
	    super.insertString(offset, ((str != null) ? str.toLowerCase() : str), attr);
	    isValidValue();
	}

	public void setDefinedValue(String defValue) {
	    m_DefinedValue = defValue;
	    isValidValue();
	}

	/**
	 * Unlike the ID filter, an empty field is invalid here, because the name must have exactly
	 * PORT_NAME_LENGTH characters.
	 */
	public boolean isValidValue() {
	    String text = "";
	    boolean valid = true;

	    try {
		text = getText(0, getLength());
	    } catch (BadLocationException blex) {
		// should not happen, text is not null
		valid = false;
	    }
        
	    // text is format valid, see if its value is valid
	    if (valid) {
		valid = isValidValue(text);
	    }
        
	    if (textComp != null) {                          
		Color c = valid ? super.color : Color.red;
		Color selectColor = valid ? super.selColor : Color.red;
		textComp.setForeground(c);
		textComp.setSelectedTextColor(selectColor);
	    }
	    return valid;
	}
	// checks if the port name entered is unique
	public boolean isUnique() {
	    try {
		return isUnique(getText(0, getLength()));
	    } catch (BadLocationException blex) {
		return false;
	    }
	}

	public boolean isUnique(String value) {
	    // Without a validation table no name counts as unique. Otherwise the value must be absent
	    // from PRINTER_NAMES and then from PRINTER_ALIASES, which is searched only when the first
	    // check passes.
	    isUnique = panel.m_ValidationSet;
	    if (isUnique) {
		Vector names = (Vector)panel.m_Validation.get("PRINTER_NAMES");
		isUnique = !names.contains(value);

		// the name is not taken by a printer, check the aliases too
		if (isUnique) {
		    names = (Vector)panel.m_Validation.get("PRINTER_ALIASES");
		    isUnique = !names.contains(value);
		}
	    }

	    return isUnique;
	}

	private boolean isValidValue(String value) {
	    // port name must be of the right length
	    boolean rv = (value != null) && (value.length() == PORT_NAME_LENGTH);
            
	    if (rv) {
		// it must be either the defined value or a unique one
		rv = value.equals(m_DefinedValue);
		if (!rv) {
		    rv = isUnique(value);
		}
	    }

	    return rv;
	}
    }
}
