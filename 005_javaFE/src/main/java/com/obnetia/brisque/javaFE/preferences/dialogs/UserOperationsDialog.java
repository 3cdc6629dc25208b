package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BDefaultListCellRenderer;
import com.obnetia.brisque.common.ui.BNavigationBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.Operations;
import com.obnetia.brisque.javaFE.preferences.PreferencesItem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
*    Dialog for the editing user operations preferences.
**/
public final class UserOperationsDialog extends PreferencesBaseDialog
{

  /**
  * Holds an Operations list.
  **/
  private final DefaultListModel m_OperationsListModel = new DefaultListModel();

  /**
  * Holds a user list.
  **/
  private final DefaultListModel m_UserListModel       = new DefaultListModel();

  /**
  * Holds the operations names.
  **/
  private final JList m_OperationsList                 = new JList(m_OperationsListModel);

  /**
   * Holds the user names.
   **/
  private final JList m_UserList                       = new JList(m_UserListModel);

  /**
  * The ListSelectionListener
  **/
  private ListSelectionListener m_ListSelectionListener;
  
  /**
  * The right arrow button (for adding).
  **/
  private BRoundButton m_RightArrowButton;
  
  /**
  * The left arrow button (for removing).
  **/
  private BRoundButton m_LeftArrowButton;

  /**
  *  The key for the operations list.
  **/
  private final static String OPERATIONS_KEY = "operation";
  
  /**
  *  The key for default operations list.
  **/
  private final static String DEFAULT_OPERATIONS_KEY = "default.operation";
  
  /**
   * The user separator.
  **/
  private final static String SEPARATOR = "Separator";

  /**
  * Constructor.
  
  * @param bCenter The BCenter of this application.
  **/
  public UserOperationsDialog( BCenter bCenter )
  {
    // Failures in bInit are printed and not rethrown.
    super(bCenter);
    
    try
    {
      bInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
  *  Called when user pressed Cancel.
  *
  *  Doesn't do anything.
  **/
  public void cancelSelection() throws Exception
  {
  }
  
  /**
  *  Called when user pressed OK (Approve).
  *
  *  Updates the preferences.
  **/
  public void approveSelection() throws Exception
  {
    // Save the values...
    setUserList(OPERATIONS_KEY, getUserVals());
  }

  /**
  *  Called when user pressed Reset.
  *
  *  Resets the values for the selections.
  **/
  public void resetSelection()
  {
    // Reloads from the default key; the user's saved list changes only on approve.
    buildListsModels(true);
  }

  /**
  *  Gets the user selected values.
  **/
  private String [] getUserVals()
  {
    int length     = m_UserListModel.size();
    String [] rv = new String[length];
    
    for(int i = 0; i < length; i++)
    {
      PreferencesItem item = (PreferencesItem)m_UserListModel.elementAt(i);
      if(item.isSeparator())
      {
        // Separators are stored as the literal "Separator" and other items by logic name, e.g. [A,
        // separator, B] saves as {"A","Separator","B"}; buildUserList reads this form back.
        rv[i] = SEPARATOR;
      }
      else
      {
        rv[i] = item.getLogicName();
      }
    }
    
    return rv;
  }
  
  /**
  *  Initialize the label of the header of the User / Operations lists.
  *
  **/
  private void initializeTitleLabel(BLabel label)
  {
    label.setPreferredSize(new Dimension(100, 20));
    label.setOpaque(true);
    
    label.setBackground(BUI.getColor("brisque.COLOR_80_80_80"));

    label.setForeground(Color.white);

    label.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
  }
  
  /**
  *  Initializes the scroller pane view of the user lists.
  **/
  private void initializeSPView(JScrollPane sp, String text)
  {
    BLabel label = new BLabel(text);
    initializeTitleLabel(label);
    
    sp.setColumnHeaderView(label);
    sp.setBorder(BBorder.createListBorder());

    JLabel corner = new JLabel();
    // The corner uses the same color as the header, so the title strip runs on over the
    // always-visible vertical scrollbar.
    corner.setOpaque(true);
    corner.setBackground(BUI.getColor("brisque.COLOR_80_80_80"));

    sp.setCorner(JScrollPane.UPPER_RIGHT_CORNER , corner);
  }
  
  /**
  *  Initializes the dialog window.
  **/
  private void bInit() throws Exception
  {
    this.setLayout(new GridBagLayout());
    
    // Makes the arrow buttons...
    m_RightArrowButton = new BRoundButton(new RightArrowAction(this));
    m_RightArrowButton.setNature(1);

    m_LeftArrowButton  = new BRoundButton(new LeftArrowAction(this));
    m_LeftArrowButton.setNature(2);
    
    // Disable the buttons initially...
    m_RightArrowButton.setEnabled(false);
    // Nothing is selected yet; doSelectionChanged enables the buttons later.
    m_LeftArrowButton .setEnabled(false);
    
    // Build the lists...
    buildLists();
    
    // Build the models...
    buildListsModels(false);
    
    // Operations List...
    GridBagConstraints gbc = new GridBagConstraints(0,0,1,2,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0);

    // The two lists sit in columns 0 and 2 and span rows 0-1, leaving column 1 for the arrow
    // buttons.
    JScrollPane sp = new JScrollPane(m_OperationsList, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    initializeSPView(sp,"Operation List");

    this.add(sp,gbc);
        
    // User List...
    gbc.gridx = 2;

    sp = new JScrollPane(m_UserList, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    initializeSPView(sp,"My List");

    this.add(sp,gbc);
    
    // Right arrow button...
    gbc.gridx = 1;
    gbc.gridheight = 1;
    gbc.weighty = 1.0;
    gbc.weightx = 0;
    gbc.fill   = GridBagConstraints.NONE;
    // Right arrow anchored south in row 0 and left arrow north in row 1, so the pair meets at the
    // vertical middle between the lists.
    gbc.anchor = GridBagConstraints.SOUTH;
    gbc.insets = new Insets(0,5,5,5);
    this.add(m_RightArrowButton,gbc);

    // Left arrow button...
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.insets = new Insets(5,5,0,5);
    this.add(m_LeftArrowButton,gbc);

    // BNavigation Toolbar...
    this.add(new BNavigationBar(m_UserList), new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));

    // Reset button (inherited)...
    addResetButton(3,0.0);
  }

  /**
  * Builds the required lists.
  **/
  private void buildLists()
  {
    try
    {
      // Initialize the lists...
      m_OperationsList.setCellRenderer( new BDefaultListCellRenderer() );
      m_UserList      .setCellRenderer( new BDefaultListCellRenderer() );

      m_OperationsList.setFixedCellWidth(100);
      m_UserList      .setFixedCellWidth(100);
      
      // Both lists share one listener, so any selection change refreshes both buttons.
      m_UserList.addListSelectionListener(getListSelectionListener());
      m_OperationsList.addListSelectionListener(getListSelectionListener());

    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
  * Builds the lists models.
  * 
  * @param buildDefaultModel If true, builds the default version of the lists,
  *                     otherwise reads the user version properties.
  **/
  private void buildListsModels(boolean buildDefaultModel)
  {
    // Show all operations...
    buildOperationList();

    // Read the operation list from the user list...
    String s = (buildDefaultModel) ? DEFAULT_OPERATIONS_KEY : OPERATIONS_KEY;
    
    try
    {
      // Read the operation list from the user list...
      String [] l_Opers = getUserList(s);

      // An empty stored list sets up the default operations list on the preferences, then reads it
      // back as the user list.
      if(l_Opers.length > 0)
      {
        // Show the operations...
        buildUserList(l_Opers);
      }
      else
      {
        // Fall back to the default operations list...
        BServices.setDefaultOperationsList(getBCenter().getBrisquePreferences(),getBCenter().getOperations());
        buildUserList(getBCenter().getBrisquePreferences().getUserOperations(true));
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
    
    // Runs even when reading failed, so the list always repaints.
    updateLists();
  }
  
  /**
  *  Disables the dialog if we can't access the preferences properties.
  **/
  private void disableDialog()
  {
    m_OperationsList.setEnabled(false);
    m_UserList.setEnabled(false);
    m_RightArrowButton.setEnabled(false);
    m_LeftArrowButton.setEnabled(false);
    getResetButton().setEnabled(false);
  }
  
  /**
  *  Creates a DefaultListModel from a Vector of objects.
  *  
  *  @param data The dataVector.
  *  
  *  @return A DefaultListModel which contains the vector objects.
  **/
  private DefaultListModel buildModel(Vector data)
  {
    DefaultListModel model = new DefaultListModel();
    int size = data.size();

    for(int i = 0; i < size; i++)
    {
      model.addElement(data.elementAt(i));
    }
    
    return model;
  }
  
  /**
  *  Builds the operations list.
  **/
  private void buildOperationList()
  {
    String[] l_AllLicensedOperations;
    String[] l_AllOpers;
    
    // Get the list of all the operations supported by the application...
    Operations opers = bCenter.getOperations();

    // With no operations, only the special entries appear; the loop below does not run, so opers
    // is never used while null.
    if (opers == null)
    {
      l_AllLicensedOperations =  new String[0];
      l_AllOpers              =  new String[0];
    }
    else
    {
      l_AllLicensedOperations = opers.getNames();
      l_AllOpers              = opers.getNamesAndSep();
    }
    
    int l_Length  = l_AllOpers.length;
    
    // Clear the content of the jlist model...
    m_OperationsListModel.clear();
    
    // Iterate through names and create a list item for each, skipping separators...
    for(int i = 0; i < l_Length; i++ )
    {
      // "-" marks a separator in the application's list; these are left out because the user gets
      // the "Separator" entry instead.
      if(!l_AllOpers[i].equals("-"))
      {
        PreferencesItem item = new PreferencesItem(opers.getOperation(l_AllOpers[i]));

        if(!item.isLicensed())
        {
          // Unlicensed items take their logic name from the list entry.
          item.setLogicName(l_AllOpers[i]);
        }
        item.setKey("");

        // Falls back to the logic name so no entry shows a null label.
        if(item.getText() == null)
        {
          item.setText(item.getLogicName());
        }
        m_OperationsListModel.addElement(item);
      }
    }
    
    String [] special              = getSpecialOperations();

    // Add special operations - separators for now...
    ImageIcon icon = BAAUtils.loadImageIcon("com/obnetia/brisque/common/ui/beans/images/BHorizontalSeparator16.gif");

    // Special entries are appended after all real operations and show the separator icon.
    for(int i = 0; i < special.length; i++)
    {
      PreferencesItem item = new PreferencesItem(special[i],icon);
      item.setLogicName(special[i]);
      item.setKey("");
      
      m_OperationsListModel.addElement(item);
    }
  }

  /**
  *  Gets the user separators.
  *  
  *  @return A String Array which contain the user separators.
  **/
  private static String [] getSpecialOperations()
  {
    return new String [] {SEPARATOR};
  }

  /**
  * Builds the user operations list.
  *
  * @param myOperations The previous user operations.
  **/
  private void buildUserList(String [] myOperations)
  {
    Operations opers = bCenter.getOperations();
    int length     = myOperations.length;
    
    // Returns before clearing, so the user list keeps its previous contents.
    if (opers == null)
    {
      System.err.println("Operations missing!");
      return;
    }

    m_UserListModel.clear();
    
    // User list operations...
    for(int i = 0; i < length; i++)
    {
      PreferencesItem item;
      
      // Only the exact string "Separator" becomes a separator entry.
      if(myOperations[i].equals(SEPARATOR))
      {
        // Separator...
        item = new PreferencesItem(myOperations[i], (Icon) null);
        item.setLogicName(myOperations[i]);
        item.setSeparator(true);
      }
      else
      {
        if(opers != null)
        {
          item = new PreferencesItem(opers.getOperation(myOperations[i]));
        }
        else
        {
          item = new PreferencesItem(myOperations[i], (Icon) null);
        }
      }
      
      if(item.getText() == null)
      {
        item.setText(item.getLogicName());
      }
      
      item.setKey("");
      
      if(!item.isSeparator())
      {
        // Entries not found among all operations are kept but marked unlicensed.
        if(!m_OperationsListModel.contains(item))
        {
          // The operation isn't in the list of all operations...
          System.err.println("Item in user list not found at all list");
          item.setLicensed(false);
        }
      }
      
      m_UserListModel.addElement(item);
    }
  }

  /**
  * Updates the panel based on changed lists models.
  **/
  private void updateLists() 
  {
    m_UserList.revalidate();
    m_UserList.repaint();
  }

  /**
  * Do after a selection in one of the lists is changed.
  */
  private void doSelectionChanged()
  {
    // Left (remove) needs a user-list selection; right (add) needs an operations-list selection.
    m_LeftArrowButton.setEnabled(!m_UserList.isSelectionEmpty());
    m_RightArrowButton.setEnabled(!m_OperationsList.isSelectionEmpty());
  }

  /**
  * @return The ListSelectionListener.
  **/
  private ListSelectionListener getListSelectionListener()
  {
    // Created once, so both lists register the same instance.
    if( m_ListSelectionListener == null )
    {
      // Make this work anytime anything is selected...
      m_ListSelectionListener = new OperationSelectionListener();
    }

    return m_ListSelectionListener;
  }

  /**
  * Listens to the available operations list selections.
  **/
  private class OperationSelectionListener implements ListSelectionListener
  {
    /**
    * Called whenever the value of the selection changes.
    * 
    * @param e The ListSelectionEvent describing the new value.
    */
    public void valueChanged( ListSelectionEvent e )
    {
      // Skips the interim events fired while a selection is still being dragged.
      if( !e.getValueIsAdjusting() )
      {
        doSelectionChanged();
      }
    }
  }

  /**
  * The Arrow Action (for adding operations to the user list).
  **/
  static class RightArrowAction extends AbstractAction
  {
    private final UserOperationsDialog dialog;

    /**
    * Constructs a RightArrowAction.
    * 
    * @param dialog The Owner of the Action.
    */
    public RightArrowAction(UserOperationsDialog dialog)
    {
      this.dialog = dialog;

      putValue(SMALL_ICON, BAAUtils.loadImageIcon("images/buttons/right_arrow.gif"));
      putValue(SHORT_DESCRIPTION, "Adds selected Operations");
    }

    /**
    * Called whenever the arrow is clicked.
    * 
    * @param e The ActionEvent describing the Action.
    */
    @Override
    public void actionPerformed(ActionEvent e)
    {
      Object[] l_Selected = dialog.m_OperationsList.getSelectedValues();
      
      // Add selected values to user's operations...
      for (int i = 0; i < l_Selected.length; i++)
      {
        PreferencesItem item = (PreferencesItem)l_Selected[i];

        // The separator entry in the operations list is replaced by a fresh item flagged as a
        // separator, so each addition is a separate list entry.
        if( item.getText().equals( SEPARATOR ))
        {
          item = new PreferencesItem(SEPARATOR, (Icon) null);
          item.setSeparator(true);
        }

        // Separators may repeat, while other operations are added only once.
        if (item.isSeparator() || !dialog.m_UserListModel.contains(item))
        {
          dialog.m_UserListModel.addElement(item);
        }
      }
      
      dialog.updateLists();
    }
  }

  /**
  * The Arrow Action (for removing operations from the user list).
  **/
  static class LeftArrowAction extends AbstractAction
  {
    private final UserOperationsDialog dialog;

    /**
    * Constructs a LeftArrowAction.
    * 
    * @param dialog The Owner of the Action.
    */
    public LeftArrowAction(UserOperationsDialog dialog)
    {
      this.dialog = dialog;

      putValue(SMALL_ICON, BAAUtils.loadImageIcon("images/buttons/left_arrow.gif"));
      putValue(SHORT_DESCRIPTION, "Removes selected Operations");
    }

    /**
    * Called whenever the arrow is clicked.
    * 
    * @param e The ActionEvent describing the Action.
    */
    @Override
    public void actionPerformed(ActionEvent e)
    {
      // Remove selected values from user's operations...
      int[] selected = dialog.m_UserList.getSelectedIndices();
      int length     = selected.length;
      
      // getSelectedIndices is ascending, so removing from the highest index keeps the lower
      // indices valid. For {1,3}, removing 1 first would shift old 3 to 2.
      for (int i = length - 1; i >= 0; i--)
      {
        dialog.m_UserListModel.removeElementAt( selected[i] );
      }
      
      dialog.updateLists();
    }
  }
}
