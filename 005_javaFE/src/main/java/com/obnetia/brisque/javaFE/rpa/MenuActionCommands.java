/*
 * Shared string constants naming the preview application's menu actions, grouped by area: file and
 * JT handling, editing, pages, layouts, marks, preview kinds, imposition and content views,
 * navigation, zoom, overlap display, guides, grid and the window job name. Each value is distinct,
 * so comparing a command string with these constants tells the actions apart.
 */
package com.obnetia.brisque.javaFE.rpa;

/**
 * Interface fields are implicitly public, static and final, so the written modifiers change
 * nothing; every value except MODIFY_PAGES starts with "on".
 */
public interface MenuActionCommands {
    
    /**
     * File commands cover creating, opening, closing, saving and reverting, plus continuing,
     * holding and aborting a JT, creating a JT template, and layout setup.
     */
    public static final String FILE_NEW_IMPO = "onFileNewImpo";
    public static final String FILE_NEW_FILE_BROWSER = "onFileNewBrowser";
    public static final String FILE_OPEN = "onFileOpen";
    public static final String FILE_CLOSE = "onFileClose";
    public static final String CONTINUE_JT = "onFileContinueJT";
    public static final String HOLD_JT = "onFileHoldJT";
    public static final String ABORT_JT = "onFileAbortJT";
    public static final String FILE_CREATE_JT_TEMPLATE = "onFileCreateJTTemplate";
    public static final String FILE_SAVE = "onFileSave";
    public static final String FILE_SAVE_AS = "onFileSaveAs";
    public static final String FILE_REVERT = "onFileRevert";
    public static final String FILE_REVERT_TO_UNTRAPPED = "onFileRevertToUntrapped";
    public static final String FILE_INFO = "onFileInfo";
    public static final String FILE_LAYOUT_SETUP = "onFileLayoutSetup";

    /**
     * Edit commands cover undo and redo, the clipboard actions, the selection variants and
     * preferences.
     */
    public static final String EDIT_UNDO = "onEditUndo";
    public static final String EDIT_REDO = "onEditRedo";
    public static final String EDIT_CUT = "onEditCut";
    public static final String EDIT_COPY = "onEditCopy";
    public static final String EDIT_PASTE = "onEditPaste";
    public static final String EDIT_CLEAR = "onEditClear";
    public static final String EDIT_SELECT = "onEditSelect";
    public static final String EDIT_SELECT_ALL = "onEditSelectAll";
    public static final String EDIT_SELECT_NONE = "onEditSelectNone";
    public static final String EDIT_SELECT_INVERSE = "onEditSelectInverse";
    public static final String EDIT_PREFERENCES = "onEditPreferences";

    /**
     * MODIFY_PAGES is the only value equal to its own constant name rather than an "on"-prefixed
     * string; the page commands follow it.
     */
    public static final String MODIFY_PAGES = "MODIFY_PAGES";
    public static final String ADD_PAGE = "onAddPage";
    public static final String REPLACE_PAGE = "onReplacePage";
    public static final String ADD_BLANK_PAGE = "onAddBlankPage";
    public static final String REMOVE_PAGE = "onRemovePage";
    public static final String DELETE_ALOC_PAGE = "onDeleteAlocPage";

    /**
     * Layout commands cover adding, merging and deleting.
     */
    public static final String ADD_LAYOUT = "onAddLayout";
    public static final String MERGE_LAYOUT = "onMergeLayout";
    public static final String DELETE_LAYOUT = "onDeleteLayout";

    /**
     * Mark commands; the global-mark pair below offers replace and remove but no add.
     */
    public static final String ADD_MARK = "onAddMark";
    public static final String REPLACE_MARK = "onReplaceMark";
    public static final String REMOVE_MARK = "onRemoveMark";

    public static final String REPLACE_GLOBAL_MARK = "onReplaceGlobalMark";
    public static final String REMOVE_GLOBAL_MARK = "onRemoveGlobalMark";

    public static final String ADD_ASSIGN_PATH = "onAddAssignPath";
    public static final String GROUP = "onGroup";
    public static final String UNGROUP = "onUngroup";
    public static final String RECREATE_MASK = "onRecreateMask";
    public static final String SWITCH_TO_LAYOUT = "onSwitchToLayout";

    /**
     * Preview kinds: hi-res, edit and JPEG.
     */
    public static final String HI_RES_PREVIEW = "onHiResPreview";
    public static final String EDIT_PREVIEW = "onEditPreview";
    public static final String JPEG_PREVIEW = "onJpegPreview";
    
    public static final String VIEW_OUTLINE = "onViewOutline";
    public static final String HIDE_BLEED = "onHideBleed";
    
    /**
     * Imposition display alternatives; the RS constant's value is spelled out as reader spreads.
     */
    public static final String IMPOS_AS_PAGES = "onImposAsPages";
    public static final String IMPOS_AS_RS = "onImposAsReaderSpreads";
    public static final String IMPOS_AS_LAYOUTS = "onImposAsLayouts";
    
    /**
     * Content filters: CT with LW, CT only, or LW only.
     */
    public static final String VIEW_CT_LW = "onViewCtLw";
    public static final String VIEW_CT_ONLY = "onViewCtOnly";
    public static final String VIEW_LW_ONLY = "onViewLwOnly";
    
    /**
     * Navigation commands: a go-to command plus first, previous, next and last.
     */
    public static final String VIEW_GO_TO = "onViewGoTo";
    public static final String GO_TO_FIRST = "onViewFirst";
    public static final String GO_TO_PREVIOUS = "onViewPrevious";
    public static final String GO_TO_NEXT = "onViewNext";
    public static final String GO_TO_LAST = "onViewLast";

    /**
     * Zoom commands step in and out, fit the selection or everything, or jump to a fixed level;
     * each fixed level named from 6 to 400 is roughly double the one before.
     */
    public static final String VIEW_ZOOM_IN = "onViewZoomIn";
    public static final String VIEW_ZOOM_OUT = "onViewZoomOut";
    public static final String VIEW_FIT_SELECTION = "onViewFitSelection";
    public static final String VIEW_FIT_ALL = "onViewFitAll";
    public static final String VIEW_ZOOM_TO_6 = "onViewZoomTo6";
    public static final String VIEW_ZOOM_TO_12 = "onViewZoomTo12";
    public static final String VIEW_ZOOM_TO_25 = "onViewZoomTo25";
    public static final String VIEW_ZOOM_TO_50 = "onViewZoomTo50";
    public static final String VIEW_ZOOM_TO_100 = "onViewZoomTo100";
    public static final String VIEW_ZOOM_TO_200 = "onViewZoomTo200";
    public static final String VIEW_ZOOM_TO_400 = "onViewZoomTo400";
    
    public static final String SHOW_PAGE_OVERLAP = "onShowPageOverlap";
    public static final String SHOW_FRONT_BACK = "onShowFrontBack";

    /**
     * Guides can be shown, locked, snapped to and edited; the grid group below has no lock
     * command.
     */
    public static final String GUIDES_SHOW = "onGuidesShow";
    public static final String GUIDES_LOCK = "onGuidesLock";
    public static final String SNAP_TO_GUIDES = "onSnapToGuides";
    public static final String GUIDES_EDIT = "onGuidesEdit";

    public static final String GRID_SHOW = "onGridShow";
    public static final String SNAP_TO_GRID = "onSnapToGrid";
    public static final String GRID_EDIT = "onGridEdit";

    /**
     * The only window entry, and the only value beginning with "onMenu".
     */
    public static final String WINDOW_JOB_NAME = "onMenuJobName";
    
}
