/*
 * Builds the preflight profile editor panel: a categories check-box list on the left, a
 * RightManager in the centre, and Cancel and Save buttons below, plus Save As in embedded mode.
 * Each constructor fills a PreflightEditorDataObject, either by calling load() directly or by
 * sending it through BConnector to "BAppServer", then builds a RightManager over it and lays the
 * panel out with init(). Save and Save As run RightManager.save() and then write the same data
 * object back the same way, locally or remotely. In standalone mode (isBrisque5 false) an error,
 * Cancel or a successful Save ends the process; in embedded mode the PreflightResourcesInterface
 * listener is asked to close the editor instead.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PreflightEditor
      extends JPanel implements ChangeListener, GUIConstraints, PFC_Constants
{
   /**
    * Created lazily by getButtonsPanel; init adds this field directly, so buildButtonsPanel must
    * run before that.
    */
   private JPanel buttonsPanel = null;
   private CheckBoxList checkBoxList;
   /**
    * Its save() runs before each write of jni_editor in save_command and saveAs.
    */
   private RightManager rm;
   /**
    * Holds the profile's properties; each remote call replaces this reference with the copy the
    * server returns. It stays null if the licence check in the RCUtils constructor throws.
    */
   private PreflightEditorDataObject jni_editor = null;
   private String profileName;
   private BConnector bConn;
   /**
    * True until a remote constructor runs; it chooses between calling the data object's load or
    * save directly and sending the object through bConn.
    */
   private boolean isLocal = true;
   /**
    * Embedded mode: errors are left for getErrorString and closing goes through the listener; when
    * false, checkError and the buttons end the process with System.exit(0).
    */
   private boolean isBrisque5 = false;
   /**
    * When set, the Save button runs the Save As flow, so Save does not write over the opened
    * profile.
    */
   private boolean isLocked = false;
   /**
    * Set only when the remote write in save_command throws; the Save handler reads it to keep the
    * editor open.
    */
   private boolean saveFailed = false;

   /**
    * Assigned only by the RCUtils constructor; saveAs needs it for the check on whether the name
    * already exists.
    */
   private RCUtils utils = null;
   /**
    * Receives closeEditor; when null, Cancel and Save in embedded mode leave the panel open.
    */
   private PreflightResourcesInterface list = null;

   private boolean saveAs = false;
   private final BHorizontalSeparator hsep = new BHorizontalSeparator();
   int okButtonMnemonic = 'O';
   int cancelButtonMnemonic = 'C';
   String okButtonToolTipText = "Approves all current selections";
   String cancelButtonToolTipText = "Cancels all changes";

   private javax.swing.JLabel jLabel1 = new JLabel();
   private javax.swing.JLabel jLabel2 = new JLabel();
   private GridBagLayout gridBagLayout1 = new GridBagLayout();
   private GridBagLayout gridBagLayout2 = new GridBagLayout();
   private javax.swing.JLabel jLabel3 = new JLabel();
   /**
    * Folder where Save As writes new profiles and checks for name clashes.
    */
   private final String BASE_PATH = "/eltezo/version/SharedItems/CreoPreflight/Profiles/";

   /**
    * Static, so it holds the result of the last successful licence check made by any remote
    * constructor.
    */
   public static boolean isLicense = false;

   /**
    * Builds the panel without a data object: RightManager gets only the list, and jni_editor stays
    * null.
    */
   public PreflightEditor()
   {
      checkBoxList = new CheckBoxList(createLabelsList());
      rm = new RightManager(checkBoxList);
      init();
   }

   /**
    * Local load: the data object reads the profile through JNI in this process.
    */
   public PreflightEditor(String profileName)
   {
      this.profileName = profileName;
      checkBoxList = new CheckBoxList(createLabelsList());
      jni_editor = new PreflightEditorDataObject(this.profileName);
      jni_editor.load();
      // isBrisque5 is still false at this point, so a GLOBAL_ERROR from the load shows a dialog
      // and exits.
      if (!isBrisque5) 
         checkError(jni_editor);
      rm = new RightManager(jni_editor, checkBoxList);
      init();
   } 
   
   public String getDescription()
   {
      return jni_editor.getOPIProperties("DescriptionProfile");
   }
   
   public String getAuthor()
   {
      return jni_editor.getOPIProperties("AuthorProfile");
   }
   
   public String getProfileName()
   {
      return profileName;
   }

   /**
    * Local copy: the saveAs string goes to the data object, which then saves through JNI saveAs
    * instead of save.
    */
   public PreflightEditor(String profileName, String saveAs)
   {
      this.profileName = profileName;
      this.saveAs = true;
      checkBoxList = new CheckBoxList(createLabelsList());
      jni_editor = new PreflightEditorDataObject(this.profileName, saveAs);
      jni_editor.load();
	  if (!isBrisque5)
         checkError(jni_editor);
	  rm = new RightManager(jni_editor, checkBoxList);
      init();
   }

   /**
    * Remote constructor: the data object is sent to BAppServer via execute() and the returned copy
    * replaces the local one. If the call throws, getErrorString reports it and the editor is left
    * empty.
    */
   public PreflightEditor(BConnector bc, String profileName, String saveAs, boolean isBrisque5) // Remote copy
   {
      this.profileName = profileName;
      this.isBrisque5 = isBrisque5;
      this.saveAs = true;
      checkBoxList = new CheckBoxList(createLabelsList());
      isLocal = false;
      bConn = bc;
      // The saveAs string travels inside the data object, and isLoad stays true, so the server
      // still performs a load.
      jni_editor = new PreflightEditorDataObject(this.profileName, saveAs);
      jni_editor.setIsLoad(true);
      
      try {
          // A failed licence check is only logged; construction goes on and isLicense keeps its
          // previous value.
          isLicense = BServices.checkLicensedOption(bc, 44);
      } catch (Exception e) {
          System.err.println("Failed to check Color_Management license");
          e.printStackTrace();
      }

      try
      {
         jni_editor = (PreflightEditorDataObject) bConn.execute(jni_editor, "BAppServer");
      }
      catch(Exception e)
      {
         e.printStackTrace();
         // Reported as a GLOBAL_ERROR, which the callers read through getErrorString.
         jni_editor.setOPIProperties("GLOBAL_ERROR", "Cannot load profile");
         // In standalone mode this exits. In embedded mode the constructor returns before init, so
         // the panel has no components and getErrorString reports the message.
         if (!isBrisque5)
            checkError(jni_editor);
         return;
      }

	  // After a successful round trip, a GLOBAL_ERROR set by the server ends the process in
	  // standalone mode; in embedded mode callers read it through getErrorString.
	  if (!isBrisque5)
         checkError(jni_editor);

	  rm = new RightManager(jni_editor, checkBoxList);
      init();
   }

   /**
    * Remote load: the same round trip as the copy constructor, but the data object has no save-as
    * target, so a later save writes back to profileName.
    */
   public PreflightEditor(BConnector bc, String profileName, boolean isBrisque5) // Remote load
   {
      this.profileName = profileName;
      this.isBrisque5 = isBrisque5;
      checkBoxList = new CheckBoxList(createLabelsList());
      isLocal = false;
      bConn = bc;
      jni_editor = new PreflightEditorDataObject(this.profileName);
      jni_editor.setIsLoad(true);
      
      try {
          isLicense = BServices.checkLicensedOption(bc, 44);
      } catch (Exception e) {
          System.err.println("Failed to check Color_Management license");
          e.printStackTrace();
      }

      try
      {
         jni_editor = (PreflightEditorDataObject) bConn.execute(jni_editor, "BAppServer");
      }
      catch(Exception e)
      {
         e.printStackTrace();
         // Reported as a GLOBAL_ERROR, which the callers read through getErrorString.
         jni_editor.setOPIProperties("GLOBAL_ERROR", "Cannot load profile");
         if (!isBrisque5)
            checkError(jni_editor);
         return;
      }

	  if (!isBrisque5)
         checkError(jni_editor);

	  rm = new RightManager(jni_editor, checkBoxList);
      init();
   }

   /**
    * Remote load with RCUtils, which saveAs needs, and a lock flag. Unlike the other constructors,
    * a failed licence check stops construction here.
    */
   public PreflightEditor(BConnector bc, String profileName, RCUtils utils, boolean isLocked, boolean isBrisque5)
   {
      this.profileName = profileName;
      this.isBrisque5 = isBrisque5;
      this.isLocked = isLocked;
      this.utils = utils;

      try {
          isLicense = BServices.checkLicensedOption(bc, 44);
      } catch (Exception e) {
          BOptionPane.showMessageDialog(null, "Cannot check Lisence",       	                      
         	                      "Error", JOptionPane.ERROR_MESSAGE);
          System.err.println("Failed to check Color_Management license");
          e.printStackTrace();
          // Returning here leaves checkBoxList, jni_editor and rm null and adds nothing to the
          // panel, so getErrorString returns null.
          return;
      }
      checkBoxList = new CheckBoxList(createLabelsList());
      isLocal = false;
      bConn = bc;
      jni_editor = new PreflightEditorDataObject(this.profileName);
      jni_editor.setIsLoad(true);

      try
      {
         jni_editor = (PreflightEditorDataObject) bConn.execute(jni_editor, "BAppServer");
      }
      catch(Exception e)
      {
         e.printStackTrace();
         // Reported as a GLOBAL_ERROR, which the callers read through getErrorString.
         jni_editor.setOPIProperties("GLOBAL_ERROR", "Cannot load profile");
         if (!isBrisque5)
            checkError(jni_editor);
         return;
      }

	  if (!isBrisque5) 
         checkError(jni_editor);

      rm = new RightManager(jni_editor, checkBoxList);
      init();
   }

   /**
    * Shows any non-empty GLOBAL_ERROR and exits the whole process with status 0; a missing or
    * empty entry is ignored.
    */
   public void checkError(PreflightEditorDataObject jni)
   {
      String str = jni.getOPIProperties("GLOBAL_ERROR");
      if (str != null && !str.equals(""))
      {
         JOptionPane.showMessageDialog(null, str, "Error", JOptionPane.ERROR_MESSAGE);
         System.exit(0);
      }
   }

   /**
    * Returns the non-empty GLOBAL_ERROR, or null when there is no data object or no error;
    * embedded-mode callers check it after construction.
    */
   public String getErrorString()
   {
      if (jni_editor != null)
      {
         String str = jni_editor.getOPIProperties("GLOBAL_ERROR");
         if (str != null && !str.equals(""))
         {
            return str;
         }
         return null;         
      }
      return null;  
   }

   public void setListener(PreflightResourcesInterface listener)
   {
      list = listener;
   }

   /**
    * Affects only later behaviour: whether the Save As button appears was settled when
    * buildButtonsPanel ran during construction.
    */
   public void setIsBrisque(boolean flag)
   {
      isBrisque5 = flag;
   }

   /**
    * Three rows in one GridBagLayout: the categories panel and RightManager side by side, then a
    * separator, then the buttons.
    */
   private void init()
   {
      // Must come first because it creates buttonsPanel, which is added below.
      buildButtonsPanel();

      this.setLayout(new GridBagLayout());

      this.add(getCategoriesPanel(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                                               new Insets(10, 10, 0, 0), 0, 0));
      // Weights of 1.0 give all spare space to RightManager, while the categories column keeps its
      // fixed width.
      this.add(rm, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                                               GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                               new Insets(10, 10, 0, 10), 0, 0));
      this.add(hsep, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));

      this.add(buttonsPanel, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
                                                GridBagConstraints.EAST,
                                                GridBagConstraints.NONE,
                                                new Insets(10, 0, 0, 0), 0, 0));
   }

   /**
    * A header label above a scroll pane over checkBoxList, with the whole panel fixed to the
    * list's preferred width plus 30 pixels.
    */
   private JPanel getCategoriesPanel()
   {
     BLabel categories = new BLabel("Categories");
     categories.setFont(new Font(FONT_METRICS.getFont().getFontName(), Font.BOLD,
        FONT_METRICS.getFont().getSize() + 1));
     categories.setBackground(BG_COLOR);

     JScrollPane jsp = new JScrollPane(checkBoxList);
     jsp.setViewportBorder(BorderFactory.createEmptyBorder(10, 10, 6, 0));
     jsp.setBackground(TABLE_BG_COLOR);
     jsp.getViewport().setBackground(TABLE_BG_COLOR);

     categories.setAlignmentX(JComponent.CENTER_ALIGNMENT);
     jsp.setPreferredSize(checkBoxList.getPreferredSize());

     JPanel p = new JPanel(new BorderLayout());
     p.setBackground(BG_COLOR);

     JPanel p1 = new JPanel(new GridBagLayout());
     p1.setBackground(BG_COLOR);
     p1.setPreferredSize(new Dimension(500, 20));
     p1.setBorder(new BBorder(1, new Color(149, 149, 149), new Color(235, 235, 235)));

     p1.add(categories, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                              GridBagConstraints.CENTER,
                                              GridBagConstraints.NONE,
                                              new Insets(0, 10, 0, 0), 0, 0));

     // Minimum, preferred and maximum sizes are equal, so GridBagLayout can neither stretch nor
     // shrink the column; for example, a list 170 px wide gives a panel 200 px wide.
     p.setMinimumSize(new Dimension(jsp.getPreferredSize().width + 30, jsp.getPreferredSize().height));
     p.setPreferredSize(new Dimension(jsp.getPreferredSize().width + 30, jsp.getPreferredSize().height));
     p.setMaximumSize(new Dimension(jsp.getPreferredSize().width + 30, jsp.getPreferredSize().height));

     p.add(p1, BorderLayout.NORTH);
     p.add(jsp, BorderLayout.CENTER);

     return p;
   }

	/**
	 * Returns a flat list in display order: Profile Description, then each root followed by its
	 * children, 28 entries in all. Each root also holds its children through addChild.
	 */
	@SuppressWarnings("unchecked")
	Vector createLabelsList()
   {
      Vector list = new Vector();
      CategoriesNode node;
      CategoriesNode tmp_node;

      // special treatment for profile description panel
      tmp_node = createCategoriesNode("Profile Description", false);
      list.add(tmp_node);

      node = createCategoriesNode("Document", true);
      list.add(node);

         tmp_node = createCategoriesNode("Information", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

         tmp_node = createCategoriesNode("Format", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

         tmp_node = createCategoriesNode("Security", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

      node = createCategoriesNode("Page", true);
      list.add(node);

         tmp_node = createCategoriesNode("Information", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

         tmp_node = createCategoriesNode("Annotation", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

      node = createCategoriesNode("Font", true);
      list.add(node);

         tmp_node = createCategoriesNode("Type", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

         tmp_node = createCategoriesNode("Name", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

         tmp_node = createCategoriesNode("Embedding", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

      node = createCategoriesNode("Color", true);
      list.add(node);

         tmp_node = createCategoriesNode("Process & RGB", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

         tmp_node = createCategoriesNode("Spot Color", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

         tmp_node = createCategoriesNode("Spot Remap", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

         tmp_node = createCategoriesNode("Rendering Parameters", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

         tmp_node = createCategoriesNode("Color Management", false);
         node.addChild(tmp_node);
         list.add(tmp_node);
         

      node = createCategoriesNode("Image", true);
      list.add(node);

         tmp_node = createCategoriesNode("Resolution", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

         tmp_node = createCategoriesNode("Position", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

         tmp_node = createCategoriesNode("Compression", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

      // The OPI and Text and Line-Art roots are appended after their single child is created but
      // still ahead of it, so the order matches the other groups.
      node = createCategoriesNode("OPI", true);

         tmp_node = createCategoriesNode("OPI", false);
         node.addChild(tmp_node);
         list.add(node);
         list.add(tmp_node);

      node = createCategoriesNode("Text and Line-Art", true);

         tmp_node = createCategoriesNode("Text and Line-Art", false);
         node.addChild(tmp_node);
         list.add(node);
         list.add(tmp_node);

      node = createCategoriesNode("PDF/X", true);
      list.add(node);

         tmp_node = createCategoriesNode("PDF/X", false);
         node.addChild(tmp_node);
         list.add(tmp_node);

      return list;
   }

   /**
    * Creates, on the first call only, a transparent panel that right-aligns its buttons with an 8
    * px horizontal and 10 px vertical gap.
    */
   private JPanel getButtonsPanel()
   {
      if (buttonsPanel == null)
      {
         buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 10));
         buttonsPanel.setOpaque(false);
      }
      return buttonsPanel;
   }


   /**
    * Writes the edited profile: RightManager.save first, then a JNI save in local mode or a round
    * trip with isLoad false in remote mode. saveFailed is reset on entry, so it reflects only this
    * call.
    */
   public void save_command()
   {
      saveFailed = false;
      rm.save();
      if (isLocal)
        jni_editor.save();
      else
      {
         // Makes execute() on the server call save() instead of load().
         jni_editor.setIsLoad(false);
         try
         {
            // The returned copy replaces jni_editor, while rm keeps the instance it was built
            // with.
            jni_editor = (PreflightEditorDataObject) bConn.execute(jni_editor, "BAppServer");
         }
         catch(Exception e)
         {
            e.printStackTrace();
            saveFailed = true;
            // Returns before checkError, so a failed remote save does not exit the process.
            BOptionPane.showMessageDialog(null, "Cannot save profile", "Error", JOptionPane.ERROR_MESSAGE);
            return;
         }
      }

      if (!isBrisque5) 
         checkError(jni_editor);
   }

   /**
    * Asks for a new name, checks it for forbidden characters and for clashes under BASE_PATH, then
    * saves a copy there and asks the listener to close with 2. Any error dialog returns with the
    * editor still open.
    */
   private void saveAs()
   {
      // From here on, save_command skips checkError, and Cancel and Save close through the
      // listener instead of exiting.
      isBrisque5 = true;

      // The default name comes from the last path part: /x/Default.prf gives Copy of Default.prf,
      // a path ending in / gives New Profile, and a name with no slash is used whole.
      int i  = profileName.lastIndexOf('/');
      String name = profileName.substring(i + 1, profileName.length());
      if (name == null || name.equals(""))
         name = "New Profile";
      else
         name = "Copy of " + name;
      String str = BOptionPane.showInputDialog(null, "Enter the new profile name", name);
	  
	  // Cancel in the input dialog returns null and leaves the editor open.
	  if (str == null)
         return;

      if (str != null)
      {
         // Only a null result is acted on here; it means the typed name contains a forbidden
         // character.
         String new_str = checkFileName(str);
         if (new_str == null)
         {
            BOptionPane.showMessageDialog(null, "A filename cannot contain any of following characters: \\ / : * ? \" < > |",
               "Error", JOptionPane.ERROR_MESSAGE);
            return;
         }

         // my profile becomes my profile.prf, and a name already ending in .prf is kept as typed.
         // The existence check that follows uses utils, which only the RCUtils constructor sets.
         boolean extension = str.endsWith(".prf");
         // add extension
         if (extension == false)
            str = str + ".prf";

         // check for existing of file
         if (utils.getBCenter().getRemoteFileSystemAdapter().exists(BASE_PATH + str))
         {
            BOptionPane.showMessageDialog(null, "A file with the name you specified already exists.",
               "Error", JOptionPane.ERROR_MESSAGE);
            return;
         }

         // profileName now points at the new file, but the data object keeps its own profileName,
         // so JNI saveAs receives both the old path and the new one.
         profileName = BASE_PATH + str;

         rm.save();
         if (isLocal)
         {
           // Uses the isSaveAs and saveAs values the data object got at construction, not the name
           // typed above.
           jni_editor.save();
         }
         else
         {
            jni_editor.setIsLoad(false);
			// isSaveAs and the target path make save() on the server call JNI saveAs(old profile,
			// new path).
			jni_editor.isSaveAs = true;
			jni_editor.saveAs = BASE_PATH + str;
            try
            {
			   jni_editor = (PreflightEditorDataObject) bConn.execute(jni_editor, "BAppServer");
            }
            catch(Exception ee)
            {
               ee.printStackTrace();
               BOptionPane.showMessageDialog(null, "Cannot save profile", "Error", JOptionPane.ERROR_MESSAGE);
               return;
            }
         }
         if (list != null)
            list.closeEditor(2);
      }
      else                  // user click Cancel
      {
         if (list != null)
            list.closeEditor(2);
      }
   }

   /**
    * Buttons appear as Cancel, then Save As if present, then Save, from left to right; Save As is
    * added only when isBrisque5 is true at this point.
    */
   public void buildButtonsPanel()
   {

      BRoundButton cancelButton = new BRoundButton("Cancel");
      cancelButton.setNature(2);
	  BRoundButton saveButton = new BRoundButton("Save");
      saveButton.setNature(1);
      BRoundButton saveasButton = new BRoundButton("Save As...");
      saveasButton.setNature(2);

      cancelButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // In standalone mode, Cancel discards all changes by ending the process.
            if (!isBrisque5)
               System.exit(0);
            else if (list != null)
               list.closeEditor(0);
         }
      });

      saveButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // A locked profile cannot be written in place, so Save opens the Save As flow instead.
            if (isLocked)
            {
               saveAs();
            }
            else
            {
               save_command();
               // A failed remote save keeps the editor open so the user can try again.
               if (saveFailed)
                  return;
               if (!isBrisque5)
                  System.exit(0);
               else if (list != null)
                  list.closeEditor(1);
            }
         }
      });

      saveasButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            saveAs();
         }
      });

      getButtonsPanel().add(cancelButton);
	  
	  if (isBrisque5)
         getButtonsPanel().add(saveasButton);

	  getButtonsPanel().add(saveButton);
   }

   /**
    * Returns null if the name contains \ / : ? " * | < or >; otherwise returns a copy with a
    * backslash before each space, &, (, ), ', $, # and ;. For example, my file(1) gives my\
    * file\(1\), and an empty name gives an empty string.
    */
   private String checkFileName(String file_name)
   {
      char[] tmp;
      tmp = file_name.toCharArray();
      int flag = 1;
      String checked = "";

      for (int i = 0; i < tmp.length; i++)
      {
         if (tmp[i] == '\\' ||
             tmp[i] == '/'  ||
             tmp[i] == ':'  ||
             tmp[i] == '?'  ||
             tmp[i] == '"'  ||
             tmp[i] == '*'  ||
             tmp[i] == '|'  ||
             tmp[i] == '<'  ||
             tmp[i] == '>')
            return null;
         if (tmp[i] == ' '  ||
             tmp[i] == '&'  ||
             tmp[i] == '('  ||
             tmp[i] == ')'  ||
             tmp[i] == '\'' ||
             tmp[i] == '$'  ||
             tmp[i] == '#'  ||
             tmp[i] == ';')
         {
            checked += '\\';
            checked += tmp[i];
         }
         else
         {
            checked += tmp[i];
         }
      }  // for
      return checked;
   }  // checkFileName(String file_name)

   /**
    * Wraps a BLabel in a CategoriesNode: roots and Profile Description are bold, roots start
    * selected, and other leaves get the folder icon.
    */
   private CategoriesNode createCategoriesNode(String str, boolean isRoot)
   {
      BLabel temp =  new BLabel();
	  
	  if (isRoot || (str.equals("Profile Description")))
	     temp.setFont(new Font(FONT_METRICS.getFont().getFontName(),
                                            Font.BOLD, temp.getFont().getSize()));
      temp.setText(str);

      CategoriesNode node =  new CategoriesNode(temp, isRoot);

      if (isRoot == true)   // if isRoot, SELECT it because all nodes are selected by default
         node.setSelected(true);
      else
         if (!str.equals("Profile Description"))
            node.getLabel().setIcon(II_FOLDER);  // set standart icon for leaf label
      return node;  // return CategoriesNode

   }

   /**
    * Reads the event source but takes no further action.
    */
   public void stateChanged(ChangeEvent e)
   {
      Object source = e.getSource();
   }

}
