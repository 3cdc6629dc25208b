/*
 * Shows a non-modal login dialog over a background image panel and collects a host (station) name,
 * a user name and a password, prefilled from a properties file read in the constructor.
 * showLoginDialog builds and lays out the controls, shows the dialog, registers this object as
 * listener through input(), then blocks the calling thread by polling loginIsActive every 200 ms.
 * actionPerformed captures the entered values on OK when the host is not blank, or reacts to any
 * other command as a cancel, then detaches its listeners and forwards the event to the external
 * listener. The caller then calls either resume(), which swaps in the loading image and writes the
 * station history and optional credentials back to the file, or close(), which disposes the
 * dialog. resume(), close() and the built-in window-closed handler each clear loginIsActive, which
 * releases the waiting caller.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BStartWindow;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Listens to its own text fields and to the save checkbox, and passes OK and cancel events to an
 * external listener.
 */
public class BLoginWindow implements ActionListener
{
	//ok button
    private final ImageIcon II_OK = BAAUtils.loadImageIcon("images/login_ok.gif");
    private final ImageIcon II_OK_P = BAAUtils.loadImageIcon("images/login_ok_pressed.gif");
    
    //cancel button
    private final ImageIcon II_CANCEL = BAAUtils.loadImageIcon("images/login_cancel.gif");
    private final ImageIcon II_CANCEL_P = BAAUtils.loadImageIcon("images/login_cancel_pressed.gif");
    
    //animation image
    private final ImageIcon II_A = BAAUtils.loadImageIcon("images/bstart_client_anim.gif");

    /**
     * Read once in the constructor and written again by resume().
     */
    private final String FILE_NAME = "blogin.properties";

    private final String HOST = "host";

    private final String USER = "user";

    /**
     * Key of the remembered station list, read and written through the BUtils list helpers.
     */
    private final String STATION_LIST = "st";

    private final String PASSWORD = "p";

    private final String SAVE = "save";

    private final String AUTO = "auto";

    private final String LOCALHOST = "localhost";

    /**
     * Flags are stored as "1" or "0"; the save and auto checkboxes start selected only when the
     * stored value equals "1".
     */
    private final String TRUE = "1";

    private final String FALSE = "0";

    /**
     * When the remembered list reaches this size, resume() drops its last entry before adding the
     * current station.
     */
    private final int MAX_STATIONS = 15;

    /**
     * Fallback panel size, used when the login image reports a width of zero or less.
     */
    private final int WIDTH = 477;

    private final int HEIGHT = 330;

    private final int LABEL_WIDTH = 61;

    private final int GAP = 6;

    private final int FIELD_WIDTH = 101;

    /**
     * Row height. Rows are H + GAP = 26 pixels apart.
     */
    private final int H = 20;
    
    /**
     * Default origin of the form, used until init() passes a non-negative coordinate.
     */
    private final int X = 281;

    private final int Y = 108;
    
    private final JFrame frame;

    /**
     * Recreated on every showLoginDialog call and set to null by close().
     */
    private JDialog window;

    private BLabel comboBoxLabel;
    
    private BLabel userLabel;

    private BLabel passwordLabel;

    private JComboBox comboBox;

    private JTextField userTextField;

    private JTextField passwordTextField;

    /**
     * Editor component of the host combo box. Enter in it sends "OK" and is handled like the other
     * fields.
     */
    private JTextField tf;

    private JTextArea msgTextArea;

    private BCheckBox saveCheckBox;
    
    private BCheckBox autoCheckBox;

    private JButton okButton;

    private JButton cancelButton;

    /**
     * Holds every control. setMessage and resume() repaint it or change its content after the
     * dialog has been built.
     */
    private BImagePanel p;
    
    /**
     * Receives the OK or cancel event after this object has removed its own listeners. close()
     * sets it to null.
     */
    private ActionListener extListener;

    /**
     * When not null, it takes the place of the built-in close handler, so closing the window then
     * does not clear loginIsActive by itself.
     */
    private WindowListener winListener;

    //activate 'Ok' button
    private boolean isOk;
    
    //station name
    private String station;

    //user name
    private String username;

    //user password
    private String password;

    //default user name upon login, read from the properties file
    private String defUser;

    //default station name upon login, read from the properties file
    private String defHost;

    //dialog title
    private String title;

    //the initial password, read from the properties file
    private String initPassword;

    //login image
    private String loginImage;

    //loaded image to be displayed after clicking 'Ok' button
    private String startImage;

    //save user name and password
    private String saveValue;

    //automatically re-login
    private String autoValue;

    //station names list from the previous logins
    private String[] stations;

    //label font color
    private Color labelForeground;

    //components coordinates
    private int x, y, h, w;

    //station name field editability
    private boolean stationComboBoxEnabled;

    //'Automatic login' checkbox visibility
    private boolean autoLoginVisible;

    //true while the login dialog waits for input
    private boolean loginIsActive;

    public BLoginWindow(JFrame frame, ActionListener al, WindowListener wl)
    {
        this.frame = frame;
        extListener = al;
        winListener = wl;
        title = "Brisque Login";
        loginImage = "images/splash_login.jpg";
        startImage = "images/splash_loading.jpg";
        
        x = X;
        y = Y;
        
        // Missing keys fall back to empty strings, or to "0" for the save and auto flags, so later
        // calls to defHost.equals and to saveValue/autoValue.equals have non-null receivers.
        Properties p = BAAUtils.loadProperties(FILE_NAME);
        defUser = p.getProperty(USER, "");
        defHost = p.getProperty(HOST, "");
        initPassword = p.getProperty(PASSWORD, "");
        stations = BUtils.getListFromProperties(p, STATION_LIST);
        saveValue = p.getProperty(SAVE, FALSE);
        autoValue = p.getProperty(AUTO, FALSE);
        
        stationComboBoxEnabled = true;
    }

    //activate 'Ok' button
    public boolean isOk()
    {
        return isOk;
    }

    //set dialog title
    public void setTitle(String newTitle)
    {
        title = newTitle;
    }        
    
    //set station name
    public void setStationName(String stationName, String[] stationList)
    {
        // Sets both the returned station and the default that the next showLoginDialog preselects.
        station = stationName;
        defHost = stationName;

        // With no list, the list becomes just this station. Otherwise the entries are copied one
        // by one, so later changes to the caller's array do not reach stations. The given list
        // need not contain stationName; in that case showLoginDialog sets the name as the combo's
        // selected item directly.
        if (stationList == null)
        {
            stations = new String[1];
            stations[0] = stationName;
        }
        else
        {
            stations = new String[stationList.length];

            for (int i = 0; i < stations.length; i++)
            {
                stations[i] = stationList[i];
            }
        }
    }

    public void setStationName(String stationName)
    {
        setStationName(stationName, null);
    }

    //get station name
    public String getStationName()
    {
        return station;
    }

    //get user name
    public String getUserName()
    {
        return username;
    }

    //set user name
    public void setUserName(String userName)
    {
        // Sets both the returned value and the text that the next dialog prefills.
        username = userName;
        defUser = userName;
    }

    //get password
    public String getPassword()
    {
        return password;
    }

    //set password
    public void setPassword(String newPassword)
    {
        // Sets both the returned value and the text that the password field prefills.
        password = newPassword;
        initPassword = newPassword;
    }

    //is user name saved
    public boolean isSaveUserName()
    {
        // Valid only after showLoginDialog has created the checkbox; before that the field is
        // null.
        return saveCheckBox.isSelected();
    }

    //save user name
    public void setSaveUserName(boolean b)
    {
        saveCheckBox.setSelected(b);
    }

    //automatically re-login
    public boolean isAutoLogin()
    {
        return autoCheckBox.isSelected();
    }

    //automatically re-login
    public void setAutoLogin(boolean b)
    {
        autoCheckBox.setSelected(b);
    }

    //set message text
    public void setMessage(String message)
    {
    	// Same precondition as the checkbox accessors: msgTextArea and p exist only after
    	// showLoginDialog.
    	msgTextArea.setText(message);
        p.repaint();
    }

    //set images, components location (negative values keep the defaults) and 'Automatic login' visibility
    public void init(String loginImageName, String startImageName, int x, int y, boolean autoLoginCheckBoxVisible)
    {
        // A null login image becomes "". The start image defaults to the login image name as
        // passed, so resume() skips the image swap when the two names match.
        loginImage = loginImageName != null ? loginImageName : "";
        startImage = startImageName != null ? startImageName : loginImageName;

        // Negative values keep the current origin and zero is accepted. For example, init(a, b,
        // -1, 50, true) keeps x at 281 and sets y to 50.
        if (x >= 0)
        {
            this.x = x;
        }

        if (y >= 0)
        {
            this.y = y;
        }

        autoLoginVisible = autoLoginCheckBoxVisible;
    }

    //set label foreground
    public void setLabelForeground(Color color)
    {
        labelForeground = color;
    }

    //set default cursor
    public void setDefaultCursor()
    {
        // Needs the window built by showLoginDialog.
        window.setCursor(Cursor.getDefaultCursor());
    }

    //set wait cursor
    public void setWaitCursor()
    {
        window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    //add action listeners
    public void input()
    {
        // Registers on the host editor, both text fields and the save checkbox; the buttons are
        // not touched here. actionPerformed removes these four registrations, so calling input()
        // again arms them again.
        isOk = false;

        tf.addActionListener(this);
        userTextField.addActionListener(this);
        passwordTextField.addActionListener(this);
        saveCheckBox.addActionListener(this);
        setDefaultCursor();
    }

    //show Login dialog and wait until it is resumed or closed
    public void showLoginDialog(String newTitle, boolean stationEnabled)
    {
        // Read later by actionPerformed to choose between the typed editor text and the selected
        // item.
        stationComboBoxEnabled = stationEnabled;

        if (newTitle != null)
        {
            title = newTitle;
        }

        // Cleared so that after a cancel or a blank host the getters return null rather than
        // values from an earlier login.
        station = null;
        username = null;
        password = null;


        //set default host name
        int index = -1;

        // Linear search for the default host. When the name appears more than once, the last match
        // wins.
        for (int i = 0; i < stations.length; i++)
        {
            if (defHost.equals(stations[i]))
            {
                index = i;
            }
        }

        // The dialog is non-modal (false), so the wait below is done by polling instead of by
        // Swing.
        window = new JDialog(frame, title, false);
        // DISPOSE_ON_CLOSE makes closing the window fire windowClosed, which the built-in adapter
        // uses to end the wait.
        window.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        window.setResizable(false);

        if (winListener != null)
        {
            window.addWindowListener(winListener);
        }
        else
        {
            window.addWindowListener(new WindowAdapter()
            {
                public void windowClosed(WindowEvent e)
                {
                    loginIsActive = false;
                }
            });
        }

        //load background image
        ImageIcon ii = BAAUtils.loadImageIcon(loginImage);
        // A width greater than zero is taken as proof that the image loaded. Otherwise the panel
        // uses the fixed 477 x 330 size.
        w = ii.getIconWidth();

        if (w > 0)
        {
            h = ii.getIconHeight();
            p = new BImagePanel(ii.getImage());
        }
        else
        {
            h = HEIGHT;
            w = WIDTH;
            p = new BImagePanel();
        }

        p.setPreferredSize(new Dimension(w, h));

        comboBox = new BComboBox(stations);
        comboBox.setEnabled(stationEnabled);
        comboBox.setEditable(stationEnabled);

        // A host missing from the list is set as the combo's item directly, so the last host used
        // still appears even if it was dropped from the history.
        if (index >= 0)
        {
            comboBox.setSelectedIndex(index);
        }
        else
        {
            comboBox.setSelectedItem(defHost);
        }

        userTextField = new JTextField(defUser);
        passwordTextField = new JPasswordField(initPassword);
        
        userTextField.setBorder(BBorder.createTextFieldBorder());
        passwordTextField.setBorder(BBorder.createTextFieldBorder());

        comboBoxLabel = new BLabel("Host Name:");
        userLabel = new BLabel("User Name:");
        passwordLabel = new BLabel("Password:");

        if (labelForeground != null)
        {
            comboBoxLabel.setForeground(labelForeground);
            userLabel.setForeground(labelForeground);
            passwordLabel.setForeground(labelForeground);
        }

        //store editable combobox text field
        tf = (JTextField) (comboBox.getEditor().getEditorComponent());

        //activate 'Ok' button
        tf.setActionCommand("OK");
        userTextField.setActionCommand("OK");
        passwordTextField.setActionCommand("OK");

        //create 'OK' and 'Cancel' buttons
        okButton = BImageUtils.createImageButton(II_OK, II_OK_P, null, "OK", this);
        cancelButton = BImageUtils.createImageButton(II_CANCEL, II_CANCEL_P, null, "CANCEL", this);

        //create message area
        msgTextArea = new JTextArea("");
        msgTextArea.setForeground(Color.red);
        msgTextArea.setEditable(false);
        msgTextArea.setOpaque(false);
        
        msgTextArea.setLineWrap(true);
        msgTextArea.setWrapStyleWord(true);
        // Fixed position, independent of x and y.
        msgTextArea.setBounds(300, 21, 160, 60);
        
        //set components bounds
        comboBoxLabel.setBounds(x, y, LABEL_WIDTH, H);
        userLabel.setBounds(x, y + H + GAP, LABEL_WIDTH, H);
        passwordLabel.setBounds(x, y + H + GAP + H + GAP, LABEL_WIDTH, H);
        comboBox.setBounds(x + LABEL_WIDTH + GAP, y, FIELD_WIDTH, H);
        userTextField.setBounds(x + LABEL_WIDTH + GAP, y + H + GAP, FIELD_WIDTH, H);
        passwordTextField.setBounds(x + LABEL_WIDTH + GAP, y + H + GAP + H + GAP, FIELD_WIDTH, H);
        
        //save username, password
        saveCheckBox = new BCheckBox("Save user name and password", saveValue.equals(TRUE));
        saveCheckBox.setForeground(labelForeground);
        Dimension d = saveCheckBox.getPreferredSize();
        // The checkboxes go at y+78 and y+104, which is 186 and 212 by default.
        saveCheckBox.setBounds(x, y + 78, d.width, d.height);

        //automatic login
        autoCheckBox = new BCheckBox("Automatic login", autoValue.equals(TRUE));
        d = autoCheckBox.getPreferredSize();
        autoCheckBox.setBounds(x, y + 104, d.width, d.height);
                        
        // By default the cancel button sits at x 281+61+101-40 = 403 and the OK button at
        // 281+61+6+101-20 = 429, each 20 x 20 and level with the auto-login checkbox.
        cancelButton.setBounds(x + LABEL_WIDTH + FIELD_WIDTH - 20 - 20, y + 104, 20, 20);
        okButton.setBounds(x + LABEL_WIDTH + GAP + FIELD_WIDTH - 20, y + 104, 20, 20);

        //add components to the panel
        //create version label
        JLabel versionLabel = BStartWindow.getVersionLabel();
        if (versionLabel != null)
        	p.add(versionLabel);

        p.add(msgTextArea);
        p.add(comboBoxLabel);
        p.add(userLabel);
        p.add(passwordLabel);
        p.add(comboBox);
        p.add(userTextField);
        p.add(passwordTextField);
        p.add(saveCheckBox);
        
        // The auto-login box is shown only when init() asked for it, and is enabled only while the
        // save box is ticked.
        if (autoLoginVisible)
        {
            p.add(autoCheckBox);
            autoCheckBox.setEnabled(saveCheckBox.isSelected());
        }
        p.add(okButton);
        p.add(cancelButton);

        //add panel to window
        window.getContentPane().add(p);
        window.pack();
        d = window.getPreferredSize();

        // Centers the packed dialog on the screen.
        Dimension ds = Toolkit.getDefaultToolkit().getScreenSize();
        window.setLocation((ds.width - d.width) / 2, (ds.height - d.height) / 2);

        window.show();

        // Puts focus in the host editor when it is editable, otherwise in the user name field.
        if (stationComboBoxEnabled)
        {
            tf.requestFocus();
            tf.selectAll();
        }
        else
        {
            userTextField.requestFocus();
            userTextField.selectAll();
        }

        // Listeners are attached only after the dialog is shown and focused.
        input();

        // The calling thread sleeps in 200 ms steps until resume(), close() or the window-closed
        // handler clears the flag. An exception such as an interrupt leaves the loop and the
        // method returns normally.
        loginIsActive = true;
        try
        {
            while (loginIsActive)
            {
                Thread.currentThread().sleep(200);
            }
        }
        catch (Exception e)
        {
        }        
    }

    public void showLoginDialog()
    {
        // Keeps the current title and leaves the host editable.
        showLoginDialog(null, true);
    }

    //modify components, change window background image, load station names, save user name,
    //password, host and close dialog
    public void resume()
    {
        //remove components from the panel
        p.remove(msgTextArea);
        p.remove(comboBoxLabel);
        p.remove(userLabel);
        p.remove(passwordLabel);
        p.remove(comboBox);
        p.remove(userTextField);
        p.remove(passwordTextField);
        p.remove(saveCheckBox);
        if (autoLoginVisible)
            p.remove(autoCheckBox);
        p.remove(okButton);
        p.remove(cancelButton);

        //draw 'loading' background image
        if (!loginImage.equals(startImage))
        {
            ImageIcon ii = BAAUtils.loadImageIcon(startImage);
            
            if (ii.getIconWidth() > 0)
            {
                p.setImage(ii.getImage());
            }
        }

        //add animation to the panel
        if (II_A.getIconWidth() > 0)
        {
            JLabel animLabel = new JLabel(II_A);

            int aw = II_A.getIconWidth();
            int ah = II_A.getIconHeight();

            // Centers the animation in a 145 x 83 area at the bottom-left of the panel. For a 40 x
            // 40 image on a 330-high panel: x = (145-40)/2 = 52 and y = 247 + 21 = 268.
            animLabel.setBounds((145 - aw) / 2 , h - 83 + (83 - ah) / 2, aw, ah);
            p.add(animLabel);
        }
                
        p.repaint();

        //assemble station list
        ArrayList list = new ArrayList();


        //add previous station names on the list
        for (int i = 0; i < stations.length; i++)
        {
            // Requires station to be set by a successful OK; it is null after a cancel. The
            // current station and localhost are filtered out here, ignoring case, and added back
            // in fixed places below.
            if (!stations[i].equalsIgnoreCase(station) && !stations[i].equalsIgnoreCase(LOCALHOST))
            {
                list.add(stations[i]);
            }
        }

        // Removes only one entry. For example, 15 remembered hosts become 14, then the current
        // station goes in front and localhost at the end, giving 16.
        if (list.size() >= MAX_STATIONS)
        {
            list.remove(list.size() - 1);
        }

        // The current station goes first unless it is exactly "localhost", which is appended last
        // in every case.
        if (!station.equals(LOCALHOST))
        {
            list.add(0, station);
        }
        
        list.add(LOCALHOST);

        String[] stationArray = new String[list.size()];

        for (int i = 0; i < stationArray.length; i++)
        {
            stationArray[i] = list.get(i).toString();
        }

        //save user name, password and host name
        Properties prop = new Properties();
        
        // The station name and localhost are also stored as keys of their own with the value "1".
        prop.put(station, TRUE);
        prop.put(LOCALHOST, TRUE);
        BUtils.putListToProperties(prop, STATION_LIST, stationArray);
        prop.put(HOST, station);
        
        if (saveCheckBox.isSelected())
        {
            prop.put(SAVE, TRUE);
            
            // Automatic login is stored only when its box is shown and ticked, and only together
            // with save.
            if (autoLoginVisible && autoCheckBox.isSelected())
                prop.put(AUTO, TRUE);
                
            prop.put(USER, username);
            
            // An empty password is not written.
            if (password != null && password.length() > 0)
                prop.put(PASSWORD, password);
        }

        BUtils.propertiesToFile(prop, FILE_NAME);
        loginIsActive = false; //signals to advance from the modal login state
    }     

    //close dialog
    public void close()
    {
        // Clears the wait first, so a blocked showLoginDialog returns even when no window exists.
        loginIsActive = false; //signals to advance from the modal login state
        
        if (window != null)
        {
            setDefaultCursor();
            
            // Removes the caller's listener before disposing, so it does not get the close events
            // caused here.
            window.removeWindowListener(winListener);
            window.hide();
            window.dispose();
            window = null;
        }
        
        // After this, actionPerformed no longer forwards events.
        winListener = null;
        extListener = null;
    }

    //button listeners
    public void actionPerformed(ActionEvent evt)
    {
        //enable/disable 'automatic login' check box
        if (evt.getSource() instanceof JCheckBox)
        {
            if (autoLoginVisible)
            {
                if (!saveCheckBox.isSelected())
                {
                    autoCheckBox.setSelected(false);
                }
                autoCheckBox.setEnabled(saveCheckBox.isSelected()); 
            }
            return;
        }
        
        // Any command other than "OK", such as "CANCEL", counts as a cancel.
        String command = evt.getActionCommand();
        isOk = false;
        boolean isCancel = !(command.equals("OK"));

        if (!isCancel)
        {
            defUser = userTextField.getText().trim();
            
            // When editable, the editor text is read, so typed text counts even if it was never
            // committed to the combo.
            defHost = stationComboBoxEnabled ? comboBox.getEditor().getItem().toString() : comboBox.getSelectedItem().toString();
            
            // A blank host, such as "  ", leaves isOk false without cancelling. Nothing is
            // forwarded and the listeners stay attached, so the user can correct the input.
            if (defHost != null && defHost.trim().length() > 0)
            {
                // The host and the user name are trimmed; the password is kept exactly as typed.
                station = defHost.trim();
                username = defUser;
                password = passwordTextField.getText();
                isOk = true;
            }
        }

        // Listeners are removed before forwarding, so further Enter presses or checkbox clicks are
        // ignored until input() runs again.
        if (isOk || isCancel)
        {
            tf.removeActionListener(this);
            userTextField.removeActionListener(this);
            passwordTextField.removeActionListener(this);
            saveCheckBox.removeActionListener(this);
            
            if (extListener != null)
            {
                setWaitCursor();
                extListener.actionPerformed(evt);
            }
        }
    }    
}
