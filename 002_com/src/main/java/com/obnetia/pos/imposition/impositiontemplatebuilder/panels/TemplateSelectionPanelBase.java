/*
 * An abstract Swing panel that lists imposition templates in a sortable table next to a combo box
 * of imposition methods, and runs the new, import, export, duplicate, rename and delete actions on
 * them. The shared TBScreenDataBean holds the current method and the current template bean; the
 * panel writes to it and also listens to it and to each current template bean through
 * propertyChange. A row selection goes through valueChanged, exitFromBean and ifSaveCurrentBean,
 * which asks whether to keep unsaved edits before a new bean becomes current. Subclasses build the
 * layout in init, supply the table font, the file chooser and the selection-dependent buttons, and
 * must create methodsList, since the shown code reads it without a null check.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.panels;

import com.obnetia.pos.imposition.CollectionType;
import com.obnetia.pos.imposition.common.component.CCellTextEditor;
import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.pos.imposition.common.items.ImpositionMethod;
import com.obnetia.pos.imposition.common.panels.InnerPanel;
import com.obnetia.pos.imposition.common.util.ImpositionUIIDsDefs;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.table.TemplateSorterModel;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.table.TemplateTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;

/**
 * This class is the panel that displays templates in a table together with a
 * "choose imposition method" combo box.
 *
 */
public abstract class TemplateSelectionPanelBase extends InnerPanel
		implements PropertyChangeListener, ImpositionFinalsInterface,
		ListSelectionListener, ItemListener {

	/**
	 * Shared screen state: the current imposition method and current template bean live here, and
	 * changing them fires the events handled by propertyChange.
	 */
	protected TBScreenDataBean tbScreenDataBean;
	/**
	 * Holds ImpositionMethod items; it is only assigned by setImpostionMethodsList, so it stays
	 * null until a subclass calls that.
	 */
	protected JComboBox methodsList;
	/**
	 * The text component wrapped by cellEditor; its selection colours are set in tableInit to
	 * match the table.
	 */
	protected CCellTextEditor textEditor = new CCellTextEditor();
	/**
	 * The one editor for column 0; getCellEditor and setCellEditor install it, and CatchNewAction
	 * listeners are attached to it.
	 */
	protected TemplateCellEditor cellEditor = new TemplateCellEditor(textEditor);
	/**
	 * The display chain is tableModel over tbScreenDataBean, sorterModel over tableModel, and the
	 * table over sorterModel, so selection indices are sorter rows.
	 */
	protected TemplatesTable templatesTable = null;
	protected TemplateSorterModel sorterModel = null;
	protected TemplateTableModel tableModel = null;
	/**
	 * The scroll pane that holds the table; subclasses get it through getTableContainer.
	 */
	protected JScrollPane sp;
	/**
	 * The last directory used by the import or export chooser, saved in their finally blocks and
	 * reused on the next call.
	 */
	protected File userPath;
	/**
	 * Created lazily by getTemplateFileFilter and then shared by import and export, which only
	 * flip its isImport flag.
	 */
	protected TemplateFileFilter templateFileFilterObj;

	/**
	 * Sets the {@link TBScreenDataBean} and creates table.
	 * {@link TemplateSelectionPanelBase} listens the {@link PropertyChangeEvent}s
	 * raised by {@link TBScreenDataBean}.
	 *
	 * @param tbScreenDataBean The {@link TBScreenDataBean} requested while creating the object.
	 *
	 */
	 public TemplateSelectionPanelBase(TBScreenDataBean tbScreenDataBean) {
	   	 super();

	   	 this.tbScreenDataBean = tbScreenDataBean;
	   	 // The table and scroll pane are built before the subclass's init runs, so init can place
	   	 // them; setTestabilityIDs runs last because methodsList may only exist once init has run.
	   	 tableInit();
	     init();
	     // From here on, every property change on the screen bean reaches propertyChange.
	     this.tbScreenDataBean.addPropertyChangeListener(this);
	     setTestabilityIDs();
	  }


	   /**
	    * Assigns component names used to identify the controls in UI tests.
	    */
	   private void setTestabilityIDs()
	   {
	   	  // A failure while naming components is printed and does not stop construction.
	   	  try
	   	  {
	       	  // Each control is named only if it was created; methodsList is null when the
	       	  // subclass never built it.
	       	  if ( methodsList != null )
	       		 methodsList.setName(ImpositionUIIDsDefs.chooseImpositionMethodCmb.getID() );
	       	  if ( templatesTable != null )
	       		templatesTable.setName(ImpositionUIIDsDefs.impositionTempalteChooseTable.getID());
	       	  if ( sp != null )
		          sp.setName(ImpositionUIIDsDefs.impositionTempalteChooseTableScroll.getID() );
	   	  }
	   	  catch (Exception ex )
	   	  {
	   		  System.err.println("!!! TemplateSelectionPanelBase: setTestabilityIDs exception caught: ");
	   		  ex.printStackTrace(System.err);
	   	  }
	   }

	 /**
	  * Builds the model chain and the table, wires the selection listener and Tab handling, and
	  * wraps the table in the scroll pane; the constructor calls it once.
	  */
	 public void tableInit() {
		 tableModel = new TemplateTableModel(tbScreenDataBean);
		 sorterModel = new TemplateSorterModel(tableModel);
		 templatesTable = new TemplatesTable(sorterModel);
	     templatesTable.setFont(getTableFont());
	     // Each selection change in the table runs valueChanged.
	     templatesTable.getSelectionModel().addListSelectionListener(this);
	     templatesTable.setShowHorizontalLines(false);
	     templatesTable.setBackground(getTableBackgroundColor());
	     templatesTable.setSelectionBackground(getTableSelectionBackgroundColor());
	     templatesTable.setSelectionForeground(getTableSelectionForegroundColor());

	   	// The action key bound to Tab is looked up in the table's ancestor input map and its
	   	// action is replaced, so Tab moves focus out of the table instead of to the next cell.
	   	Action tabAction = new TransferFocusAction();
	   	KeyStroke tab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
	   	InputMap inputMap = templatesTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	   	templatesTable.getActionMap().put(inputMap.get(tab), tabAction);

	     textEditor.setSelectionColor(getTableSelectionBackgroundColor());
	     textEditor.setSelectedTextColor(getTableSelectionForegroundColor());

	     sp = new JScrollPane(templatesTable);
	     sp.getViewport().setBackground(getTableBackgroundColor());
	     sp.setColumnHeader(null);
	 }

   public Container getComponentsContainer() {
     return this;
   }

   /*
    * This action is used to override the default tab behavior of
    * selecting the next column/row within a table. Instead
    * the action will transfer focus to the the next component
    * visible on the screen in the traversal order
    */
   public class TransferFocusAction extends AbstractAction
   {
   	/**
   	 * The event source is the table; the next component comes from the focus traversal policy of
   	 * the table's focus cycle root, and that component is given focus.
   	 */
   	public void actionPerformed(ActionEvent e)
   	{
   		// Get the source (ie, the table) of the selected action

   		Component component = (Component)e.getSource();

   		// Find out what the tab traversal Policy is

   		Container container = component.getFocusCycleRootAncestor();
   		FocusTraversalPolicy policy = container.getFocusTraversalPolicy();

   		// Get the component in the tab order after the table.

   		Component nextComponent = policy.getComponentAfter(container, component);
   		nextComponent.requestFocus();
   	}
   }


   /**
    * Subclasses add this scroll pane to their layout, not the bare table.
    */
   protected Container getTableContainer() {
     return sp;
   }

   /**
    * Called from the constructor after tableInit, so templatesTable, sp and the models already
    * exist.
    */
   protected abstract void init();
   protected abstract Font getTableFont();

   /**
    * A combo change also fires DESELECTED for the old item, so only the SELECTED event is handled.
    * The method is set only when ifSaveCurrentBean allows leaving the current template, and
    * setting it triggers the "impositionMethod" branch of propertyChange, which clears the current
    * template.
    */
   public void itemStateChanged(ItemEvent e) {
     if (e.getStateChange() == ItemEvent.SELECTED) {
       if (ifSaveCurrentBean(null)) {
         tbScreenDataBean.setImpositionMethod((ImpositionMethod)e.getItem());
       }
     }
   }

   /**
    * There are three cases. With no current template, the selected bean becomes current directly,
    * and getTemplate is first called with its name unless its status is -1. The same bean as the
    * current one is ignored. Any other bean goes through exitFromBean, which may prompt about
    * unsaved changes.
    */
   public void valueChanged( ListSelectionEvent e ) {
     TemplateDataBean templateBean = getSelectedTemplate();
     if (templateBean != null) {
       if (tbScreenDataBean.getTemplateDataBean() == null) {
         if (templateBean.getBeanStatus() != -1) {
           templateBean.getTemplate(templateBean.getName());
         }
         tbScreenDataBean.setTemplateDataBean(templateBean);
       } else if (tbScreenDataBean.getTemplateDataBean().equals(templateBean)) {
         return;
       } else {
         exitFromBean(templateBean);
       }
     }
   }

  /**
   * This handles events both from the screen bean and from each current template bean, since the
   * panel registers on both; the three property names are checked independently.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    if (evt.getPropertyName() == "Error Status") {
      // On an error event the current template is reverted and the exception is shown through the
      // resource-bundle lookup in showErrorMessage.
      tbScreenDataBean.getTemplateDataBean().revert();
      showErrorMessage((ResponseException)evt.getNewValue());
      if (templatesTable.getEditorComponent() != null) {
        templatesTable.isCellEditable(templatesTable.getSelectedRow(), 0);
      }
    }
    if (evt.getPropertyName().equals("impositionMethod")) {
      // A new method invalidates the current template, so it is cleared and the column 0 editor is
      // installed again.
      tbScreenDataBean.setTemplateDataBean(null);
      setCellEditor();
    }
    if (evt.getPropertyName().equals("templateDataBean")) {
      // The selection-dependent buttons are enabled exactly when a template is current; the new
      // current bean is then registered so its "Error Status" events arrive here.
      boolean bValue = (tbScreenDataBean.getTemplateDataBean() != null);
      setSelectionDepandantButtons(bValue);
      if (tbScreenDataBean.getTemplateDataBean() != null) {
        tbScreenDataBean.getTemplateDataBean().addPropertyChangeListener(this);
      }
    }
  }

  /**
   * Brings the combo and table in line with a bean. When the bean's collection type differs from
   * the selected method, the matching method is selected first, which can fire itemStateChanged. A
   * bean missing from the sorter (row -1) leaves the table selection unchanged. Null input does
   * nothing.
   */
  protected void setSelectedTemplate(TemplateDataBean templateDataBean) {
    if (templateDataBean == null)
      return;
    CollectionType beanCollectionType = templateDataBean.getCollectionType();
    ImpositionMethod impositionMethod = (ImpositionMethod)methodsList.getSelectedItem();
    if (!(impositionMethod.getId().equals(beanCollectionType))) {
      impositionMethod = getImpositonMethod(beanCollectionType);
      methodsList.setSelectedItem(impositionMethod);
    }
    int row = sorterModel.getRowIndex(templateDataBean);
    if (row != -1) {
      templatesTable.setRowSelectionInterval(row, row);
    }
  }

  /**
   * A linear scan of the combo items; it returns null when no method's id equals the collection
   * type.
   */
  private ImpositionMethod getImpositonMethod(CollectionType collectionType) {
    for (int iCounter = 0; iCounter < methodsList.getItemCount(); iCounter++) {
      ImpositionMethod impositionMethod = (ImpositionMethod)methodsList.getItemAt(iCounter);
      if (impositionMethod.getId().equals(collectionType)) {
        return impositionMethod;
      }
    }
    return null;
  }

  protected abstract void setSelectionDepandantButtons(boolean bValue);

  /**
   * Selects the first combo item whose id is the same object as collectionType; with no match the
   * selection is left unchanged.
   */
  protected void setDefaultMethod(CollectionType collectionType) {
    for (int iCounter = 0; iCounter < methodsList.getItemCount(); iCounter++) {
      ImpositionMethod method = (ImpositionMethod)methodsList.getItemAt(iCounter);
      if (method.getId() == collectionType) {
        methodsList.setSelectedIndex(iCounter);
        break;
      }
    }
  }

  /**
   * Sequence: confirm leaving the current template, create a bean for the current method with the
   * next index, add it to the sorter and select and scroll to its row, make it current, then open
   * the name cell for editing. The current bean is cleared before the row is selected, so
   * valueChanged takes its no-current branch and does not prompt.
   */
  public void performNewAction() {
    if(!ifSaveCurrentBean(null)) {
      return;
    }
    CollectionType collectionType = tbScreenDataBean.getImpositionMethod().getId();
    tbScreenDataBean.setTemplateDataBean(null);
    int index = tbScreenDataBean.getNextTemplateIndex();
    TemplateDataBean templateDataBean = new TemplateDataBean(collectionType, index, -1);
    int row = sorterModel.addTemplate(templateDataBean);
    templatesTable.setRowSelectionInterval(row, row);
    Rectangle rect = templatesTable.getCellRect(row, 0, true);
    templatesTable.scrollRectToVisible(rect);
    tbScreenDataBean.setTemplateDataBean(templateDataBean);
    // Old listeners are dropped so only this bean's CatchNewAction reacts when this edit ends.
    getCellEditor().removeAllCellEditorListener();
    getCellEditor().addCellEditorListener(new CatchNewAction(templateDataBean));
    templatesTable.editCellAt(row, 0);
    templatesTable.getEditorComponent().requestFocus();
  }

  /**
   * JTable.getCellEditor returns the active editor, so cellEditor is installed on column 0 only
   * while no cell is being edited; the result is column 0's editor either way.
   */
  protected TemplateCellEditor getCellEditor() {
    if (null == templatesTable.getCellEditor() ) {
	    templatesTable.getColumnModel().getColumn(0).setCellEditor(cellEditor);
    }
    return (TemplateCellEditor)templatesTable.getColumnModel().getColumn(0).getCellEditor();
  }

  /**
   * Uses the lowest selected row in the sorter model; it returns null when nothing is selected or
   * the row's first cell is null.
   */
  protected TemplateDataBean getSelectedTemplate() {
    TemplateDataBean templateBean = null;
    DefaultListSelectionModel defaultListSelectionModel = (DefaultListSelectionModel)templatesTable.getSelectionModel();
    int nIndex = defaultListSelectionModel.getMinSelectionIndex();
    if (nIndex != -1) {
	    Object oData = sorterModel.getValueAt(nIndex, 0);
		  if (null == oData)
        return null;

		  templateBean = (TemplateDataBean) oData;
    }
    return templateBean;
  }

  /**
   * Returns -1 when no row is selected.
   */
  protected int getSelectedIndex() {
    DefaultListSelectionModel defaultListSelectionModel = (DefaultListSelectionModel)templatesTable.getSelectionModel();
    return defaultListSelectionModel.getMinSelectionIndex();
  }


  protected void setCellEditor() {
    templatesTable.getColumnModel().getColumn(0).setCellEditor(cellEditor);
  }

  /**
   * After a successful save, leftover CatchNewAction listeners are removed, so cancelling a later
   * edit no longer deletes the saved template; a ResponseException is shown and the listeners
   * stay.
   */
  public void doSave() {
    try {
      tbScreenDataBean.save();
      getCellEditor().removeAllCellEditorListener();
    } catch (ResponseException e) {
      showErrorMessage(e);
    }
  }

  protected abstract JFileChooser getFileChooser(boolean isImport);

  /**
   * Watches the name edit of one newly created template: a cancelled edit removes that template, a
   * stopped edit keeps it, and either way the listener detaches itself so it reacts only once.
   */
  protected class CatchNewAction implements CellEditorListener {
    TemplateDataBean templateDataBean;

    public CatchNewAction(TemplateDataBean tdb) {
      templateDataBean = tdb;
    }

    public void editingCanceled(ChangeEvent e) {
      removeTemplate(templateDataBean);
      cellEditor.removeCellEditorListener(this);
    }

    public void editingStopped(ChangeEvent e) {
      cellEditor.removeCellEditorListener(this);
    }
  }

  /**
   * Saves under the bean's current name.
   */
  public boolean doSave(TemplateDataBean templateDataBean, boolean showErrorMessgae) {
    return doSave(templateDataBean, templateDataBean.getName(), showErrorMessgae);
  }

  /**
   * Returns true only when the name check passes and the screen bean saves without a
   * ResponseException. A duplicate name always shows its own dialog, even when showErrorMessgae is
   * false; that flag only controls the save-error message.
   */
  public boolean doSave(TemplateDataBean templateDatBean, String templateName, boolean showErrorMessgae) {
    boolean retVal = false;
    try {
      if (!checkValidTemplateName(templateName)) {
        return false;
      }
      tbScreenDataBean.save(templateDatBean);
      getCellEditor().removeAllCellEditorListener();
      retVal = true;
    } catch (ResponseException e) {
      if (showErrorMessgae) {
        showErrorMessage(e);
      }
    }
    return retVal;
  }

  /**
   * Status 4 marks the bean as removed, so exitFromBean ignores it afterwards; the row is removed
   * through tableModel and no template is current afterwards.
   */
  protected void removeTemplate(TemplateDataBean templateDataBean) {
    templateDataBean.setBeanStatus(4);
    tableModel.removeTemplate(templateDataBean);
    tbScreenDataBean.setTemplateDataBean(null);
  }

  /**
   * Picks STEPREPEAT in the combo when present, then stores whichever method is selected in the
   * screen bean.
   */
  public void initData() {
    setDefaultMethod(CollectionType.STEPREPEAT);
    tbScreenDataBean.setImpositionMethod((ImpositionMethod)methodsList.getSelectedItem());
  }

  /**
   * Directories always pass. A file passes when its lowercased extension equals a filter entry
   * ignoring case, for example "plan.XML" gives "xml" and matches the entry "xml". A file without
   * an extension passes only for export, and only if filters is not empty, because that check sits
   * inside the loop.
   */
  public class TemplateFileFilter extends FileFilter {

    String filters[];
    boolean isImport;

    public TemplateFileFilter(String filters[], boolean isImport) {
      this.filters = filters;
      this.isImport = isImport;
    }

    private boolean checkFileExtension(File file) {
      String extension = getExtension(file);
      for (int iCounter = 0; iCounter < filters.length; iCounter++) {
        if ((extension == null)&&(!isImport)) {
          return true;
        } else if ((extension == null)&&(isImport)) {
          return false;
        }
        if (extension.equalsIgnoreCase(filters[iCounter])) {
          return true;
        }
      }
      return false;
    }

    public boolean accept(File f) {
      boolean showFile = true;

      if(f.isDirectory()) {
        showFile = true;
      } else {
        showFile = checkFileExtension(f);
      }
      return showFile;
    }

    public String getDescription() {
      return getFilterDescription();
    }

    /**
     * Returns the text after the last dot, lowercased. For example "plan.Xml" gives "xml", while
     * ".xml" (dot at index 0) and "plan." (dot last) both give null.
     */
    public String getExtension(File file) {
      String ext = null;
      String s = file.getName();
      int idx = s.lastIndexOf('.');
      if ((idx > 0) &&  (idx < (s.length() - 1))) {
        ext = s.substring(idx + 1).toLowerCase();
      }
      return ext;
    }
  }

  /**
   * Forwards a button or menu action to performNewAction on the given panel.
   */
  public class NewActionPerformed implements ActionListener {

    TemplateSelectionPanelBase adapter;

    public NewActionPerformed( TemplateSelectionPanelBase adapter ) {
      this.adapter = adapter;
    }

    public void actionPerformed( ActionEvent event ) {
      adapter.performNewAction();
    }
  }

  /**
   * The filters array is only used when the filter is first created; later calls ignore their
   * filters argument and only set isImport on the shared instance.
   */
  protected TemplateFileFilter getTemplateFileFilter(String[] filters, boolean isImport) {
    if (templateFileFilterObj == null) {
      templateFileFilterObj = new TemplateFileFilter(filters, isImport);
    } else {
      templateFileFilterObj.isImport = isImport;
    }
    return templateFileFilterObj;
  }

  /**
   * Forwards an action event to performImportAction on the given panel.
   */
  public class ImportActionPerformed implements ActionListener {

    TemplateSelectionPanelBase adapter;

    public ImportActionPerformed( TemplateSelectionPanelBase adapter ) {
      this.adapter = adapter;
    }

    public void actionPerformed( ActionEvent event ) {
      adapter.performImportAction();
    }
  }

  /**
   * Asks about unsaved changes first, then shows the open dialog under a wait cursor on the
   * top-most dialog. An approved file is imported under its name without a trailing ".xml", for
   * example "Cards.XML" becomes "Cards".
   */
  public void performImportAction() {
    JFileChooser sfileChooser = null;
    String templateName = null;

    if(!ifSaveCurrentBean(null)) {
      return;
    }
    try {
      getTopMostDialog(this).setCursor(new Cursor(Cursor.WAIT_CURSOR));
      sfileChooser = getFileChooser(true);
      sfileChooser.setDialogTitle(TITLE_IMPORT_TEMPLATE);
      sfileChooser.setApproveButtonText(CAPTION_FILE_CHOOSER_SELECT);

      if (userPath != null)
        sfileChooser.setCurrentDirectory(userPath);
      File file = new File("");
      // An empty file is preselected so the chooser shows no name carried over from an earlier
      // use.
      sfileChooser.setSelectedFiles(new File[]{file});
      int answer = sfileChooser.showOpenDialog(this);
      getFileChooser(true);

      if (answer == JFileChooser.APPROVE_OPTION) {
        file = sfileChooser.getSelectedFile();
        try {
          String fileName = file.getAbsolutePath();
          templateName = file.getName();

          String extension = "";
          // Names shorter than four characters keep an empty extension and are never trimmed.
          if (templateName.length() >= 4)
            extension = templateName.substring(templateName.length() - 4, templateName.length());
          if (extension.equalsIgnoreCase(".xml")) {
            templateName = templateName.substring(0, templateName.indexOf(extension));
          }
          TemplateDataBean templateDataBean = tbScreenDataBean.importTemplate(templateName, fileName);
          // Only a template of the selected method is added to the visible table and selected; any
          // other is only added to the screen bean's list.
          if (tbScreenDataBean.getImpositionMethod().getId() == templateDataBean.getCollectionType()) {
            int row = sorterModel.addTemplate(templateDataBean);
            templatesTable.getSelectionModel().setSelectionInterval(row, row);
            Rectangle rect = templatesTable.getCellRect(row, 0, true);
	          templatesTable.scrollRectToVisible(rect);
          } else {
            tbScreenDataBean.addTemplate(templateDataBean);
          }
        } catch (ResponseException ex) {
          // The template name becomes the format argument of the localized error text.
          ex.setObjects(new Object[]{templateName});
          showErrorMessage(ex);
        }
      }
    } finally {
      // Runs on approve, cancel and error alike: the cursor is restored and the chooser's
      // directory is remembered.
      getTopMostDialog(this).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      if (sfileChooser != null) {
        userPath = sfileChooser.getCurrentDirectory();
      }
    }
  }

  /**
   * A current template must exist, since its name is preselected in the save dialog. The chosen
   * name, minus a trailing ".xml", becomes the template name, and the path goes through
   * correctFileName before writing. An existing file is only overwritten after a Yes answer.
   */
  public void performExportAction() {
    JFileChooser sfileChooser = null;
    String message = "";

    try {
     getTopMostDialog(this).setCursor(new Cursor(Cursor.WAIT_CURSOR));
     sfileChooser = getFileChooser(false);
     sfileChooser.setDialogTitle(TITLE_EXPORT_TEMPLATE);

     if (userPath != null)
        sfileChooser.setCurrentDirectory(userPath);
     File file = new File(tbScreenDataBean.getTemplateDataBean().getName());
     sfileChooser.setSelectedFiles(new File[]{file});
     sfileChooser.setApproveButtonText(CAPTION_FILE_CHOOSER_SAVE);
     int answer = sfileChooser.showSaveDialog(this);
     getFileChooser(false);

     if (answer == JFileChooser.APPROVE_OPTION) {

       file = sfileChooser.getSelectedFile();
       if (null == file) {
         // A missing selection is reported as error code 1205 through the catch below.
         throw new ResponseException(MESSAGE_NAME_INVALID, new Object[]{""}, 1205);
       }

      String fileName = file.getAbsolutePath();
      String templateName = sfileChooser.getSelectedFile().getName();

      String extension = "";
      int templateNameLen = templateName.length();
      // Unlike import, the name must be longer than four characters, so a name of exactly ".xml"
      // is kept as it is.
      if(templateNameLen > 4)
	     extension = templateName.substring(templateNameLen - 4, templateNameLen);
      if (extension.equalsIgnoreCase(".xml")) {
        templateName = templateName.substring(0, templateName.indexOf(extension));
      }

      // The existence check and the export both use the corrected path, while templateName comes
      // from the uncorrected chooser name.
      fileName = tbScreenDataBean.correctFileName(fileName);
      file = new File(fileName);
       if (file.exists()) {
         message = MessageFormat.format(MESSAGE_ALLOW_OVERIDE, fileName);
         answer = showConfirmDialog(getParent(), message, IMPOSITION_TITLE, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
         if (answer == JOptionPane.YES_OPTION) {
           tbScreenDataBean.exportTemplate(templateName, fileName);
         }
       } else {
         tbScreenDataBean.exportTemplate(templateName, fileName);
       }
     }
    } catch (ResponseException ex) {
      showErrorMessage(ex);
    } finally {
      getTopMostDialog(this).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      if (sfileChooser != null) {
        userPath = sfileChooser.getCurrentDirectory();
      }
    }
  }

  /**
   * Asks about unsaved changes, then duplicates the selected template and selects the copy's row;
   * that selection change goes through valueChanged like a user click. With nothing selected,
   * nothing happens.
   */
  public void performDuplicateAction() {
    if(!ifSaveCurrentBean(null)) {
      return;
    }

    try {
    	if ( getSelectedTemplate() == null )
    		return;

        try {
          TemplateDataBean templateBean = tbScreenDataBean.duplicateTemplate(getSelectedTemplate());
          int row = sorterModel.addTemplate(templateBean);
          templatesTable.getSelectionModel().setSelectionInterval(row, row);
          Rectangle rect = templatesTable.getCellRect(row, 0, true);
          templatesTable.scrollRectToVisible(rect);
        } catch (ResponseException ex) {
          showErrorMessage(ex);
        }
    } catch (NullPointerException e )
    {
    	// A NullPointerException in the duplicate flow is only printed.
    	e.printStackTrace();
    }
  }

  /**
   * Reopens the name cell of the lowest selected row for editing; a row must be selected.
   */
  public void performRenameAction() {
    int row = getSelectedIndex();
    templatesTable.setRowSelectionInterval(row, row);
    templatesTable.editCellAt(row, 0);
    templatesTable.getEditorComponent().requestFocus();
  }

  /**
   * Switches the current template to templateBean. It does nothing when templateBean is null, when
   * no template is current, or when the current one has status 4 (set by removeTemplate).
   */
  protected void exitFromBean(TemplateDataBean templateBean) {
    if (templateBean == null) {
	    return;
    }
    if (tbScreenDataBean.getTemplateDataBean() == null) {
      return;
    }
    if (tbScreenDataBean.getTemplateDataBean().getBeanStatus() == 4) {
      return;
    }

    // When the user cancels inside ifSaveCurrentBean the current bean has already been restored,
    // so the current template is kept and the new selection is not applied.
    if(!ifSaveCurrentBean(templateBean))
      return;
    else {
      if (tbScreenDataBean.getTemplateDataBean() != null) {
        // The old bean is detached before the switch, so its events no longer reach
        // propertyChange; the new bean is registered by the "templateDataBean" branch.
        tbScreenDataBean.getTemplateDataBean().removePropertyChangeListener(this);
      }
      tbScreenDataBean.setTemplateDataBean(templateBean);
    }
  }

  /**
   * Runs the selected template through exitFromBean, so unsaved changes get the same prompt as a
   * selection change; the result is always 0.
   */
  public int doClose() {
    exitFromBean(getSelectedTemplate());
    return 0;
  }

  /**
   * Shows a Yes/No dialog with the template name in the message and returns true only for Yes.
   */
  protected boolean allowDelete(String name) {
    int answer = 0;
    String message = MessageFormat.format(MESSAGE_DO_YOU_WANT_TO_DELETE, name);
    answer = showConfirmDialog(this, message, IMPOSITION_TITLE, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    return (answer == JOptionPane.YES_OPTION) ? true : false;
  }

  /**
   * The confirmation uses the selected template's name, but the row removed is the screen bean's
   * current template; valueChanged normally keeps the two the same.
   */
  public void performDeleteAction() {
    boolean allowDelete = false;
    try {
      TemplateDataBean templateDataBean = getSelectedTemplate();
      templatesTable.getSelectedRow();
      // The row is removed from the table in the finally block only after the user confirmed; a
      // ResponseException from removeTemplateFromList is shown and keeps the row.
      allowDelete = allowDelete(templateDataBean.getName());
      if (allowDelete) {
	      tbScreenDataBean.removeTemplateFromList();
      }
    } catch (ResponseException ex) {
      allowDelete = false;
      showErrorMessage(ex);
      return;
    } finally {
      if (allowDelete) {
        tableModel.removeTemplate(this.tbScreenDataBean.getTemplateDataBean());
        tbScreenDataBean.setTemplateDataBean(null);
      }
    }
  }

  /**
   * The exception's numeric code is the resource key, for example 1205 looks up "1205", and the
   * text is formatted with the exception's objects before the superclass shows it.
   */
  protected void showErrorMessage(ResponseException e) {
    String localeCode = resourceBundle.getString(String.valueOf(e.getCode()));
    String localeMessage = MessageFormat.format(localeCode, e.getObjects());
    super.showErrorMessage(e, localeMessage, IMPOSITION_TITLE);
    if (isDebug) {
      System.out.println(getClass().getName());
      System.out.println(localeMessage);
    }
  }

  /**
   * Returns true when the caller may leave the current template. There is nothing to ask when no
   * template is current or it is unchanged. A Yes answer tries a save without an error dialog; if
   * that fails, OK reverts and allows, and Cancel keeps the template. A No answer drops an unsaved
   * new template (status 0 or -1) or reverts a saved one.
   */
  protected boolean ifSaveCurrentBean(TemplateDataBean nextTemplateDataBean) {
    TemplateDataBean previousTemplateDataBean = tbScreenDataBean.getTemplateDataBean();
    if (previousTemplateDataBean == null) {
      return true;
    }
    int answer = 0;
    String message =
        MessageFormat.format(MESSAGE_DO_YOU_WANT_TO_DISCARD, previousTemplateDataBean.getName());
    if (previousTemplateDataBean != null) {
      if (previousTemplateDataBean.getHasChanged()) {
        answer = showConfirmDialog(this, message, IMPOSITION_TITLE, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        if (answer == JOptionPane.YES_OPTION) {
          if (doSave(previousTemplateDataBean, false)) {
            return true;
          } else {
            message =
                MessageFormat.format(MESSAGE_INVALID_TEMPLATE_SHOULD_SAVE, previousTemplateDataBean.getName());
            answer = showConfirmDialog(this, message, IMPOSITION_TITLE, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
            if (answer == JOptionPane.OK_OPTION) {
              previousTemplateDataBean.revert();
              return true;
            } else if (answer == JOptionPane.CANCEL_OPTION) {
              // Setting null and then the same bean forces change events, so listeners and buttons
              // refresh and the old row is selected again before the caller is told to stop.
              tbScreenDataBean.setTemplateDataBean(null);
              tbScreenDataBean.setTemplateDataBean(previousTemplateDataBean);
              setSelectedTemplate(previousTemplateDataBean);
              return false;
            }
          }
        } else {
          if (previousTemplateDataBean.getBeanStatus() == 0 ||
              previousTemplateDataBean.getBeanStatus() == -1) {
            removeTemplate(previousTemplateDataBean);
          } else {
            previousTemplateDataBean.revert();
            // After a revert the next template, when given, is made current and selected here;
            // exitFromBean then sets it once more.
            if (nextTemplateDataBean != null) {
              tbScreenDataBean.setTemplateDataBean(nextTemplateDataBean);
              setSelectedTemplate(nextTemplateDataBean);
            }
          }
          return true;
        }
      }
    }
    return true;
  }

  /**
   * A name already known to the screen bean is rejected with an error dialog, and false is
   * returned.
   */
  private boolean checkValidTemplateName(String newName) {
    if (tbScreenDataBean.isTemplateNameExists(newName)) {
      String message = MessageFormat.format(MESSAGE_FILE_EXIST, newName);
      showConfirmDialog(getParent(), message, IMPOSITION_TITLE, JOptionPane.CLOSED_OPTION, JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return true;
  }

  /**
   * Forwards an action event to performExportAction on the given panel.
   */
  public class ExportActionPerformed implements ActionListener {

    TemplateSelectionPanelBase adapter;

    public ExportActionPerformed( TemplateSelectionPanelBase adapter ) {
      this.adapter = adapter;
    }

    public void actionPerformed( ActionEvent event ) {
      adapter.performExportAction();
    }
  }

  /**
   * Forwards an action event to performDuplicateAction on the given panel.
   */
  public class DuplicateActionPerformed implements ActionListener {

    TemplateSelectionPanelBase adapter;

    public DuplicateActionPerformed( TemplateSelectionPanelBase adapter ) {
      this.adapter = adapter;
    }

    public void actionPerformed( ActionEvent event ) {
      adapter.performDuplicateAction();
    }
  }

  /**
   * Forwards an action event to performDeleteAction on the given panel.
   */
  public class DeleteActionPerformed implements ActionListener {

    TemplateSelectionPanelBase adapter;

    public DeleteActionPerformed( TemplateSelectionPanelBase adapter ) {
      this.adapter = adapter;
    }

    public void actionPerformed( ActionEvent event ) {
      adapter.performDeleteAction();
    }
  }

  /**
   * Forwards an action event to performRenameAction on the given panel.
   */
  public class RenameActionPerformed implements ActionListener {

    TemplateSelectionPanelBase adapter;

    public RenameActionPerformed( TemplateSelectionPanelBase adapter ) {
      this.adapter = adapter;
    }

    public void actionPerformed( ActionEvent event ) {
      adapter.performRenameAction();
    }
  }

  /**
   * Reloads the table and makes the first sorter row current; setting null first forces a change
   * event even when that bean was already current.
   */
  public void refreshModels() {
    tableModel.fireTableDataChanged();
    TemplateDataBean templateDataBean = (TemplateDataBean)sorterModel.getValueAt(0,0);
    tbScreenDataBean.setTemplateDataBean(null);
    tbScreenDataBean.setTemplateDataBean(templateDataBean);
    setSelectedTemplate(templateDataBean);
  }

  /**
   * Each method gets its display name from the resource bundle, looked up under its name, before
   * the combo is created from the array.
   */
  protected void setImpostionMethodsList() {
    ImpositionMethod[] methods = tbScreenDataBean.getImpositionMethods();
    String translatedName;
    for (int iCounter = 0; iCounter < methods.length; iCounter++) {
      translatedName = methods[iCounter].getName();
      methods[iCounter].setDisplayName(resourceBundle.getString(translatedName));
    }
    methodsList = createMethodList(methods);
  }

  /**
   * Subclasses can override this to supply a different combo for the same method items.
   */
  protected JComboBox createMethodList(Object[] methods) {
    return new JComboBox<Object>(methods);
  }

  /**
   * The description shown in the file chooser comes from the "_templates_files_filter" resource
   * key.
   */
  protected String getFilterDescription() {
    return resourceBundle.getString("_templates_files_filter");
  }

  protected Color getTableBackgroundColor() {
    return Color.white;
  }

  /**
   * Also used for the text selection inside the cell editor, so edited and selected rows share one
   * colour.
   */
  protected Color getTableSelectionBackgroundColor() {
    return new Color(62, 102, 170);
  }

  protected Color getTableSelectionForegroundColor() {
    return Color.white;
  }

}
