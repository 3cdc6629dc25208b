/*
 * Declares one shared GUICtrlInfo descriptor for each control of the jobs preview editor and its
 * side dialogs, and hands them all out as an array through getIDsCollection. Each descriptor pairs
 * a control kind (dialog, button, split pane, menu item and so on) with the CMP_JOBS_PREVIEW
 * component tag and a name string. The descriptors are static final, so they are built once when
 * the class loads and shared by every caller. getIDsCollection lists all 65 of them, so a new
 * descriptor must be added both as a field and to that array.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * Holds no instance state, so any instance returns the same shared descriptors from
 * getIDsCollection.
 */
public class JobsPreviewlDsDefs implements GUICtrlInfoDefs {

  /**
   * First DIALOG_CTRL descriptor and index 0 of the collection; three more dialog descriptors
   * follow further down, each with its own controls.
   */
  public static final GUICtrlInfo jobsPreviewDialog = 
         new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
         GUICtrlInfo.CMP_JOBS_PREVIEW,
         "JobsPreviewDialog");
         
  /**
   * Index 1 in the collection; one of three split-pane descriptors here, told apart only by their
   * name strings since kind and component match.
   */
  public static final GUICtrlInfo jobsPreviewMainSplitPane = 
  new GUICtrlInfo(GUICtrlInfo.SPLIT_PANE_CTRL,
  GUICtrlInfo.CMP_JOBS_PREVIEW,
  "JobsPreviewMainSplitPane");
    
  /**
   * The only TABBED_PANE_CTRL descriptor; index 2 in the collection.
   */
  public static final GUICtrlInfo jobsPreviewTabbedPane = 
        new GUICtrlInfo(GUICtrlInfo.TABBED_PANE_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "JobsPreviewTabbedPane");
    
  /**
   * Second of the three split-pane descriptors, index 3; it shares kind and component with the
   * main and sheet ones, so only the name string sets it apart.
   */
  public static final GUICtrlInfo jobsPreviewBookletSplitPane = 
        new GUICtrlInfo(GUICtrlInfo.SPLIT_PANE_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "JobsPreviewBookletSplitPane");
    
  /**
   * Index 4; the last of the three split-pane descriptors.
   */
  public static final GUICtrlInfo jobsPreviewSheetSplitPane = 
        new GUICtrlInfo(GUICtrlInfo.SPLIT_PANE_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "JobsPreviewSheetSplitPane");

  /**
   * One of three scroll-pane descriptors, alongside the job tree and merge candidates ones; index
   * 5.
   */
  public static final GUICtrlInfo jobsPreviewThumbnailsScrollPane = 
        new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "JobsPreviewThumbnailsScrollPane"); 
        
  /**
   * Index 6; distinct from the job chooser and save-job cancel buttons, which carry other names
   * under the same kind and component.
   */
  public static final GUICtrlInfo jobsPreviewCancelBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "JobsPreviewCancelButton");
         
 /**
  * Index 7; its name ends in Button, whereas the save-job dialog's button names end in Btn.
  */
 public static final GUICtrlInfo jobsPreviewSaveBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "JobsPreviewSaveButton");
 
 /**
  * Index 8; a separate descriptor from the merge-candidates merge buttons further down.
  */
 public static final GUICtrlInfo jobsPreviewMergeJobBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "JobsPreviewMergeJobButton");
 /**
  * Index 9; same kind and component as the merge-job button, differing only in its name.
  */
 public static final GUICtrlInfo jobsPreviewRemoveJobBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "JobsPreviewRemoveJobButton");
        
 /**
  * The name text is PagesJobNavigatorCombo, not the field name, so any match by name must use the
  * string; index 10.
  */
 public static final GUICtrlInfo pagesNavigatorCombo = 
        new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "PagesJobNavigatorCombo");
        
 /**
  * Declared before the booklets combo but listed after it in getIDsCollection, so it sits at index
  * 12, not 11.
  */
 public static final GUICtrlInfo firstPageNavigatorBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "FirstPageJobNavigatorButton");
        
 /**
  * Index 13; like the other three page buttons its name carries JobNavigator.
  */
 public static final GUICtrlInfo lastPageNavigatorBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "LastPageJobNavigatorButton");
        
 /**
  * Index 14; each page button has its own descriptor rather than one shared by all four.
  */
 public static final GUICtrlInfo nextPageNavigatorBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "NextPageJobNavigatorButton");
        
 /**
  * Index 15, the last of the four page navigation buttons.
  */
 public static final GUICtrlInfo prevPageNavigatorBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "PrevPageJobNavigatorButton");
        
 /**
  * Declared after the four page buttons yet placed at index 11 in getIDsCollection, straight after
  * the pages combo.
  */
 public static final GUICtrlInfo bookletsNavigatorCombo = 
        new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "BookletsJobNavigatorCombo");
        
 /**
  * The only TREE_CTRL descriptor; its name text JobStructureTreeViewTree differs from the field
  * name. Index 16.
  */
 public static final GUICtrlInfo jobTreeViewTree = 
        new GUICtrlInfo(GUICtrlInfo.TREE_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "JobStructureTreeViewTree");
        
 /**
  * Index 17; its name pairs it with the tree descriptor above, under the scroll-pane kind.
  */
 public static final GUICtrlInfo jobTreeViewScrollPane = 
               new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
               GUICtrlInfo.CMP_JOBS_PREVIEW,
               "JobStructureTreeViewScrollPane");
        
 /**
  * Index 18; a TOGGLE_BUTTON_CTRL, so its kind differs from the plain buttons even though both
  * share the component.
  */
 public static final GUICtrlInfo horizontalSplitToggleBtn = 
         new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL,
         GUICtrlInfo.CMP_JOBS_PREVIEW,
        "HorizontalSplitToiggleButton");
        
 /**
  * Index 19; vertical twin of the horizontal split toggle, with the same kind and component.
  */
 public static final GUICtrlInfo verticalSplitToggleBtn = 
            new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL,
            GUICtrlInfo.CMP_JOBS_PREVIEW,
           "VerticalSplitToiggleButton");
        
 /**
  * A plain button, not a toggle like the split toggles above; index 20.
  */
 public static final GUICtrlInfo switchBeforeAfterViewsBtn = 
            new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
            GUICtrlInfo.CMP_JOBS_PREVIEW,
           "SwitchBeforeAfterViewsButton");
           
 /**
  * Index 21; first of the three merge-candidates buttons.
  */
 public static final GUICtrlInfo mergeCandidatesMergeBtn = 
            new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
            GUICtrlInfo.CMP_JOBS_PREVIEW,
           "MergeCandidatesMergeButton");
                       
 /**
  * Index 22; differs from the single merge button only in its name string.
  */
 public static final GUICtrlInfo mergeCandidatesMergeAllBtn = 
               new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
               GUICtrlInfo.CMP_JOBS_PREVIEW,
               "MergeCandidatesMergeAllButton");
           
 /**
  * Index 23, the last of the three merge-candidates buttons.
  */
 public static final GUICtrlInfo mergeCandidatesCloseBtn = 
               new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
               GUICtrlInfo.CMP_JOBS_PREVIEW,
              "MergeCandidatesCloseButton");
              
 /**
  * Index 24; the third and last scroll-pane descriptor.
  */
 public static final GUICtrlInfo mergeCandidatesScrollPane = 
                      new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
                      GUICtrlInfo.CMP_JOBS_PREVIEW,
                      "MergeCandidatesScrollPane");
           
 /**
  * First of four SCROLL_BAR_CTRL descriptors, one per axis for the original and edited previews;
  * index 25.
  */
 public static final GUICtrlInfo horizontalOriginalPreviewScrollBar = 
            new GUICtrlInfo(GUICtrlInfo.SCROLL_BAR_CTRL,
            GUICtrlInfo.CMP_JOBS_PREVIEW,
           "HorizontalOriginalPreviewScrollBar");
           
 /**
  * Index 26; vertical partner of the original-preview horizontal bar.
  */
 public static final GUICtrlInfo verticalOriginalPreviewScrollBar = 
            new GUICtrlInfo(GUICtrlInfo.SCROLL_BAR_CTRL,
            GUICtrlInfo.CMP_JOBS_PREVIEW,
           "VerticalOriginalPreviewScrollBar");
        
 /**
  * Index 27; edited-preview counterpart of the horizontal original bar.
  */
 public static final GUICtrlInfo horizontalEditedPreviewScrollBar = 
           new GUICtrlInfo(GUICtrlInfo.SCROLL_BAR_CTRL,
           GUICtrlInfo.CMP_JOBS_PREVIEW,
          "HorizontalEditedPreviewScrollBar");
          
 /**
  * Index 28, the last of the four scroll-bar descriptors.
  */
 public static final GUICtrlInfo verticalEditedPreviewScrollBar = 
         new GUICtrlInfo(GUICtrlInfo.SCROLL_BAR_CTRL,
         GUICtrlInfo.CMP_JOBS_PREVIEW,
        "VerticalEditedPreviewScrollBar");
        
 /**
  * One of two POPUP_MENU_CTRL descriptors; index 29.
  */
 public static final GUICtrlInfo rotateImagePopupMenu = 
        new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "RotateImagePopupMenu"); 
        
 /**
  * Index 30; the other popup-menu descriptor.
  */
 public static final GUICtrlInfo separationsPopupMenu = 
      new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL,
      GUICtrlInfo.CMP_JOBS_PREVIEW,
      "SeparationsPopupMenu"); 
        
 /**
  * First of four checkbox menu items for cyan, magenta, yellow and black; index 31.
  */
 public static final GUICtrlInfo cyanMenuItem = 
        new GUICtrlInfo(GUICtrlInfo.CHECKBOX_MENU_ITEM_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "CyanMenuItem");
        
 /**
  * Index 32; same kind and component as the other three ink items.
  */
 public static final GUICtrlInfo magentaMenuItem = 
        new GUICtrlInfo(GUICtrlInfo.CHECKBOX_MENU_ITEM_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "MagentaMenuItem");
        
 /**
  * Index 33 in the collection.
  */
 public static final GUICtrlInfo yellowMenuItem = 
        new GUICtrlInfo(GUICtrlInfo.CHECKBOX_MENU_ITEM_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "YellowMenuItem");
        
 /**
  * Index 34, the last of the four ink items.
  */
 public static final GUICtrlInfo blackMenuItem = 
        new GUICtrlInfo(GUICtrlInfo.CHECKBOX_MENU_ITEM_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "BlackMenuItem");
        
 /**
  * A plain button at index 35; the rotation choices are separate checkbox menu item descriptors
  * further down.
  */
 public static final GUICtrlInfo rotateImageBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "RotateImageButton");
        
 /**
  * Index 36; a plain button whose name matches the separations popup menu's.
  */
 public static final GUICtrlInfo separationsBtn = 
         new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
         GUICtrlInfo.CMP_JOBS_PREVIEW,
         "SeparationsButton");
        
        /**
         * Index 37; the only refresh descriptor.
         */
        public static final GUICtrlInfo refreshViewBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "RefreshViewButton");
        
 /**
  * Index 38; first of four zoom buttons, with fit-to-view, in and out.
  */
 public static final GUICtrlInfo zoomActualSizeBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "ZoomActualSizeButton");
        
 /**
  * Index 39 in the collection.
  */
 public static final GUICtrlInfo zoomFitToViewBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "ZoomFitToViewButton");
        
 /**
  * Index 40 in the collection.
  */
 public static final GUICtrlInfo zoomInBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "ZoomInButton");
        
 /**
  * Index 41; same three arguments as the other buttons, only written on fewer lines.
  */
 public static final GUICtrlInfo zoomOutBtn = 
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, 
        GUICtrlInfo.CMP_JOBS_PREVIEW, "ZoomOutButton");
        
 /**
  * A toggle, not a button like zoomInBtn; index 42.
  */
 public static final GUICtrlInfo zoomInGlassToggleBtn =
        new GUICtrlInfo(
          GUICtrlInfo.TOGGLE_BUTTON_CTRL,
          GUICtrlInfo.CMP_JOBS_PREVIEW,
          "ZoomInGlassToggleButton");

 /**
  * Index 43; toggle partner of the zoom-in glass.
  */
 public static final GUICtrlInfo zoomOutGlassToggleBtn =
        new GUICtrlInfo(
          GUICtrlInfo.TOGGLE_BUTTON_CTRL,
          GUICtrlInfo.CMP_JOBS_PREVIEW,
          "ZoomOutGlassToggleButton");

 /**
  * Index 44; another toggle-button descriptor.
  */
 public static final GUICtrlInfo panToggleBtn =
        new GUICtrlInfo(
          GUICtrlInfo.TOGGLE_BUTTON_CTRL,
          GUICtrlInfo.CMP_JOBS_PREVIEW,
          "PanToggleButton");
          
 /**
  * Index 45, the last of the six toggle-button descriptors.
  */
 public static final GUICtrlInfo colorDensityToggleBtn =
              new GUICtrlInfo(
                GUICtrlInfo.TOGGLE_BUTTON_CTRL,
                GUICtrlInfo.CMP_JOBS_PREVIEW,
                "ColorDensityToggleButton");
                  
 /**
  * Index 46; one of three COMBOBOX_CTRL descriptors, with the pages and booklets combos.
  */
 public static final GUICtrlInfo zoomCombo = 
            new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
            GUICtrlInfo.CMP_JOBS_PREVIEW,
            "ZoomCombo");
            
 /**
  * First of four rotation checkbox items for 0, 90, 180 and 270; index 47.
  */
 public static final GUICtrlInfo rotate0MenuItem = 
        new GUICtrlInfo(GUICtrlInfo.CHECKBOX_MENU_ITEM_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "Rotate0MenuItem");
        
        
 /**
  * Index 48 in the collection.
  */
 public static final GUICtrlInfo rotate90MenuItem = 
        new GUICtrlInfo(GUICtrlInfo.CHECKBOX_MENU_ITEM_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "Rotate90MenuItem");
        
        
 /**
  * Index 49 in the collection.
  */
 public static final GUICtrlInfo rotate180MenuItem = 
        new GUICtrlInfo(GUICtrlInfo.CHECKBOX_MENU_ITEM_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "Rotate180MenuItem");
        
        
 /**
  * Index 50, the last rotation item.
  */
 public static final GUICtrlInfo rotate270MenuItem = 
        new GUICtrlInfo(GUICtrlInfo.CHECKBOX_MENU_ITEM_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "Rotate270MenuItem");
        
 /**
  * One of three PANEL_CTRL descriptors; index 51.
  */
 public static final GUICtrlInfo previewOriginalPanel = 
        new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "PreviewOriginalPanel");
        
 /**
  * Index 52; edited counterpart of the original preview panel.
  */
 public static final GUICtrlInfo previewEditedPanel = 
        new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL,
        GUICtrlInfo.CMP_JOBS_PREVIEW,
        "PreviewEditedPanel");
        
 /**
  * Second DIALOG_CTRL descriptor; index 53, with the JobChooser-named controls following at
  * indexes 54 to 56.
  */
 public static final GUICtrlInfo jobChooserDialog = 
          new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
          GUICtrlInfo.CMP_JOBS_PREVIEW,
          "JobChooserDialog");
          
 /**
  * Index 54 in the collection.
  */
 public static final GUICtrlInfo jobChooserOkBtn = 
                 new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                 GUICtrlInfo.CMP_JOBS_PREVIEW,
                 "JobChooserOkButton");
          
 /**
  * Index 55 in the collection.
  */
 public static final GUICtrlInfo jobChooserCancelBtn = 
          new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
          GUICtrlInfo.CMP_JOBS_PREVIEW,
          "JobChooserCancelButton");
          
 /**
  * The only TABLE_CTRL descriptor; index 56.
  */
 public static final GUICtrlInfo jobChooserJobsTable = 
          new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
          GUICtrlInfo.CMP_JOBS_PREVIEW,
          "JobChooserJobsTable");
 
        
 /**
  * Third dialog descriptor; index 57, followed by the abort button at 58.
  */
 public static final GUICtrlInfo progressDialog = 
          new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
          GUICtrlInfo.CMP_JOBS_PREVIEW,
          "ProgressDialog");
          
 /**
  * Index 58 in the collection.
  */
 public static final GUICtrlInfo progressAbortBtn = 
          new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
          GUICtrlInfo.CMP_JOBS_PREVIEW,
          "ProgressAbortButton");
          
 /**
  * Fourth and last dialog descriptor; index 59, followed by the SaveJob-named buttons and text
  * field.
  */
 public static final GUICtrlInfo saveJobDialog = 
          new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
          GUICtrlInfo.CMP_JOBS_PREVIEW,
          "SaveJobDialog");
 
 /**
  * Index 60; its name ends in Btn, unlike the Button names used elsewhere.
  */
 public static final GUICtrlInfo saveJobOkBtn = 
          new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, 
          GUICtrlInfo.CMP_JOBS_PREVIEW, 
          "SaveJobOkBtn"); 
 /**
  * Index 61 in the collection.
  */
 public static final GUICtrlInfo saveJobCancelBtn = 
          new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, 
          GUICtrlInfo.CMP_JOBS_PREVIEW, 
          "SaveJobCancelBtn"); 
 /**
  * The only TEXT_FIELD_CTRL descriptor; index 62.
  */
 public static final GUICtrlInfo saveJobNameTextField = 
          new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, 
          GUICtrlInfo.CMP_JOBS_PREVIEW, 
          "SaveJobNameTextField"); 
  
 /**
  * Index 63; the third panel descriptor.
  */
 public static final GUICtrlInfo smallPreviewImageNavigatorPanel = 
          new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL,
          GUICtrlInfo.CMP_JOBS_PREVIEW,
          "SmallPreviewImageNavigatorPanel");
 /**
  * The only LIST_CTRL descriptor; index 64, the last entry of the collection.
  */
 public static final GUICtrlInfo thumbnailsList = 
          new GUICtrlInfo(GUICtrlInfo.LIST_CTRL,
          GUICtrlInfo.CMP_JOBS_PREVIEW,
          "ThumbnailsList");        
  
  /**
   * Returns every descriptor declared above in one array, in a fixed order that mostly follows
   * declaration order; the only swap puts bookletsNavigatorCombo at index 11, before the four page
   * buttons. The array has 65 entries and each constant appears exactly once, so a constant left
   * out here is simply absent from the collection. Because the initializer runs on every call,
   * each caller gets its own new array; changing its slots does not touch the static fields or
   * other callers' arrays, though the GUICtrlInfo objects inside are the shared instances.
   */
  public GUICtrlInfo[] getIDsCollection() {
    // Order here sets each descriptor's index: index 0 is the main dialog and index 64 is the
    // thumbnails list.
    GUICtrlInfo[] guiCtrlIds = {
                                  jobsPreviewDialog,
                                  jobsPreviewMainSplitPane,
                                  jobsPreviewTabbedPane,
                                  jobsPreviewBookletSplitPane,
                                  jobsPreviewSheetSplitPane,
                                  jobsPreviewThumbnailsScrollPane,
                                  jobsPreviewCancelBtn,
                                  jobsPreviewSaveBtn,
                                  jobsPreviewMergeJobBtn,
                                  jobsPreviewRemoveJobBtn,
                                  pagesNavigatorCombo,
                                  bookletsNavigatorCombo,
                                  firstPageNavigatorBtn,
                                  lastPageNavigatorBtn,
                                  nextPageNavigatorBtn,
                                  prevPageNavigatorBtn,
                                  jobTreeViewTree,
                                  jobTreeViewScrollPane,
                                  horizontalSplitToggleBtn,
                                  verticalSplitToggleBtn,
                                  switchBeforeAfterViewsBtn,
                                  mergeCandidatesMergeBtn,
                                  mergeCandidatesMergeAllBtn,
                                  mergeCandidatesCloseBtn,
                                  mergeCandidatesScrollPane,
                                  horizontalOriginalPreviewScrollBar,
                                  verticalOriginalPreviewScrollBar,
                                  horizontalEditedPreviewScrollBar,
                                  verticalEditedPreviewScrollBar,
                                  rotateImagePopupMenu,
                                  separationsPopupMenu,
                                  cyanMenuItem,
                                  magentaMenuItem,
                                  yellowMenuItem,
                                  blackMenuItem,
                                  rotateImageBtn,
                                  separationsBtn,
                                  refreshViewBtn,
                                  zoomActualSizeBtn,
                                  zoomFitToViewBtn,
                                  zoomInBtn,
                                  zoomOutBtn,
                                  zoomInGlassToggleBtn,
                                  zoomOutGlassToggleBtn,
                                  panToggleBtn,
                                  colorDensityToggleBtn,
                                  zoomCombo,
                                  rotate0MenuItem,
                                  rotate90MenuItem,
                                  rotate180MenuItem,
                                  rotate270MenuItem,
                                  previewOriginalPanel,
                                  previewEditedPanel,
                                  jobChooserDialog,
                                  jobChooserOkBtn,
                                  jobChooserCancelBtn,
                                  jobChooserJobsTable,
                                  progressDialog,
                                  progressAbortBtn,
                                  saveJobDialog,
                                  saveJobOkBtn, 
                                  saveJobCancelBtn,
                                  saveJobNameTextField,
                                  smallPreviewImageNavigatorPanel,
                                  thumbnailsList
                                };
                                
    // No copy is needed before returning, since the array was built fresh for this call.
    return guiCtrlIds;                                      
  }
  
}
