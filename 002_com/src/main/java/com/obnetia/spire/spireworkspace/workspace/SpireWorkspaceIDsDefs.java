/*
 * Defines a fixed catalogue of GUICtrlInfo descriptors for the workspace user interface and
 * returns them together as one array. Each descriptor is a public static final field. It is built
 * once, during class initialisation, from three constructor arguments: a control-kind constant
 * such as FRAME_CTRL, MENU_ITEM_CTRL or BUTTON_CTRL; the component constant CMP_SPIRE_WORKSPACE,
 * which every field passes; and a name string literal. Other code can reach a single descriptor
 * through its field. getIDsCollection, the method GUICtrlInfoDefs requires, builds a fresh array
 * of the fields on every call. No field is ever reassigned, and the class holds no other state.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * Implements GUICtrlInfoDefs, and getIDsCollection is the only method declared here. The fields
 * are static, so every instance and every static reference sees the same descriptor objects. The
 * method is an instance method, however, so a caller needs an object of this class to obtain the
 * array.
 */
public class SpireWorkspaceIDsDefs implements GUICtrlInfoDefs
{
	/**
	 * mainFrame and loginFrame are the only descriptors built with FRAME_CTRL. Every descriptor in
	 * this class passes CMP_SPIRE_WORKSPACE as its component, so within this class only the kind
	 * constant and the name string differ between any two constructor calls. The name literal here
	 * is passed exactly as written and is independent of the field name.
	 */
	public static final GUICtrlInfo mainFrame =
		new GUICtrlInfo(GUICtrlInfo.FRAME_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MaimFrame");

	/**
	 * Opens the first of five blocks with the same layout. The first part is a PANEL_CTRL caption,
	 * a LABEL_CTRL, a POPUP_MENU_CTRL and two MENU_ITEM_CTRL entries (UnDock and CaptionClose).
	 * The second part is an INTERNAL_FRAME_CTRL with its own POPUP_MENU_CTRL and two
	 * MENU_ITEM_CTRL entries (Dock and FrameClose). Paper stock, storage, queue and thumbnail
	 * repeat this shape. A new pane in the same style therefore needs nine descriptors, and each
	 * must also be listed in getIDsCollection.
	 */
	public static final GUICtrlInfo alertsCaption =
		new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsCaption");
	/**
	 * LABEL_CTRL kind; the matching close action in the caption popup is a separate MENU_ITEM_CTRL
	 * descriptor with its own name string, alertsMenuItemCaptionClose.
	 */
	public static final GUICtrlInfo alertsLabelCaptionClose =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsLabelCaptionClose");
	/**
	 * POPUP_MENU_CTRL for the caption; the next two MENU_ITEM_CTRL descriptors follow it directly,
	 * and each pane block keeps that popup-then-items order.
	 */
	public static final GUICtrlInfo alertsPopupMenuCaption =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsPopupMenuCaption");
	public static final GUICtrlInfo alertsMenuItemUnDock =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsMenuItemUnDock");
	public static final GUICtrlInfo alertsMenuItemCaptionClose =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsMenuItemCaptionClose");

	/**
	 * INTERNAL_FRAME_CTRL sets this descriptor apart from mainFrame and loginFrame, which use
	 * FRAME_CTRL. The popup and two menu items after it mirror the caption's popup and items, with
	 * Dock and FrameClose in place of UnDock and CaptionClose.
	 */
	public static final GUICtrlInfo alertsFrame =
		new GUICtrlInfo(GUICtrlInfo.INTERNAL_FRAME_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsFrame");
	/**
	 * The field name and the name literal both read Ppup. Because the string is a separate
	 * literal, renaming the field changes nothing the descriptor carries, and the reverse is also
	 * true. The same spelling recurs in all five pane blocks.
	 */
	public static final GUICtrlInfo alertsPpupMenuFrame =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsPpupMenuFrame");
	public static final GUICtrlInfo alertsMenuItemDock =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsMenuItemDock");
	public static final GUICtrlInfo alertsMenuItemFrameClose =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsMenuItemFrameClose");

	/**
	 * The Dock and Undock variants each get a POPUP_MENU_CTRL and a SCROLL_PANE_CTRL descriptor
	 * with distinct name strings. The two copies of the alerts content therefore carry separate
	 * descriptors rather than sharing one object.
	 */
	public static final GUICtrlInfo alertsBeanDockPopupMenu =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsBeanDockPopupMenu");
	public static final GUICtrlInfo alertsBeanDockScrollPane =
		new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsBeanDockScrollPane");

	public static final GUICtrlInfo alertsBeanUndockPopupMenu =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsBeanUndockPopupMenu");
	public static final GUICtrlInfo alertsBeanUndockScrollPane =
		new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsBeanUndockScrollPane");

	/**
	 * Unlike the storage and thumbnail buttons, these four alerts buttons are declared once, with
	 * no separate Dock and Undock variants. Clear and Close use BUTTON_CTRL.
	 */
	public static final GUICtrlInfo alertsBeanButtonClear =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsBeanButtonClear");
	public static final GUICtrlInfo alertsBeanButtonClose =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsBeanButtonClose");
	/**
	 * Selected and All are built with TOGGLE_BUTTON_CTRL, not BUTTON_CTRL like Clear and Close
	 * just above. The kind constant is the only argument that records this difference.
	 */
	public static final GUICtrlInfo alertsBeanButtonSelected =
		new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsBeanButtonSelected");
	public static final GUICtrlInfo alertsBeanButtonAll =
		new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "AlertsBeanButtonAll");

	/**
	 * The paper stock caption block follows the same nine-descriptor layout as the alerts block.
	 * Only the field names and the PaperStock name prefix change; the kinds and their order are
	 * identical.
	 */
	public static final GUICtrlInfo paperStockCaption =
		new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockCaption");
	public static final GUICtrlInfo paperStockLabelCaptionClose =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockLabelCaptionClose");
	public static final GUICtrlInfo paperStockPopupMenuCaption =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockPopupMenuCaption");
	public static final GUICtrlInfo paperStockMenuItemUnDock =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockMenuItemUnDock");
	public static final GUICtrlInfo paperStockMenuItemCaptionClose =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockMenuItemCaptionClose");

	/**
	 * The INTERNAL_FRAME_CTRL half of the paper stock layout, in the same order as for alerts:
	 * frame, popup, Dock item, FrameClose item.
	 */
	public static final GUICtrlInfo paperStockFrame =
		new GUICtrlInfo(GUICtrlInfo.INTERNAL_FRAME_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockFrame");
	public static final GUICtrlInfo paperStockPpupMenuFrame =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockPpupMenuFrame");
	public static final GUICtrlInfo paperStockMenuItemDock =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockMenuItemDock");
	public static final GUICtrlInfo paperStockMenuItemFrameClose =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockMenuItemFrameClose");

	/**
	 * Dock and Undock popup and scroll pane pairs, as for alerts. Paper stock declares no buttons
	 * of its own; its extra descriptors are the tab panels below.
	 */
	public static final GUICtrlInfo paperStockBeanDockPopupMenu =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockBeanDockPopupMenu");
	public static final GUICtrlInfo paperStockBeanDockScrollPane =
		new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockBeanDockScrollPane");

	public static final GUICtrlInfo paperStockBeanUndockPopupMenu =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockBeanUndockPopupMenu");
	public static final GUICtrlInfo paperStockBeanUndockScrollPane =
		new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockBeanUndockScrollPane");

	/**
	 * Five PANEL_CTRL descriptors: one for the tabs panel and four whose names carry DynamicTab
	 * (Trays, Finishers, Toners, Server). Both the field names and the name literals use the
	 * shorter paperStoc / PaperStoc prefix, so a text search for PaperStock will not find them.
	 */
	public static final GUICtrlInfo paperStocTabsPanel =
		new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStocTabsPanel");
	public static final GUICtrlInfo paperStocDynamicTabTrays =
		new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStocDynamicTabTrays");
	public static final GUICtrlInfo paperStocDynamicTabFinishers =
		new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStocDynamicTabFinishers");
	public static final GUICtrlInfo paperStocDynamicTabToners =
		new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStocDynamicTabToners");
	public static final GUICtrlInfo paperStocDynamicTabServer =
		new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStocDynamicTabServer");

	/**
	 * The storage caption block follows the same shared layout. Storage carries more descriptors
	 * than any other pane here, covering dock menus, status toggles, job menu items and two
	 * buttons.
	 */
	public static final GUICtrlInfo storageCaption =
		new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageCaption");
	public static final GUICtrlInfo storageLabelCaptionClose =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageLabelCaptionClose");
	public static final GUICtrlInfo storagePopupMenuCaption =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StoragePopupMenuCaption");
	public static final GUICtrlInfo storageMenuItemUnDock =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemUnDock");
	public static final GUICtrlInfo storageMenuItemCaptionClose =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemCaptionClose");

	/**
	 * INTERNAL_FRAME_CTRL half of the storage layout. In getIDsCollection,
	 * storageMenuItemFrameClose is not listed next to this frame and Dock item; it appears after
	 * the storage dock menu descriptors.
	 */
	public static final GUICtrlInfo storageFrame =
		new GUICtrlInfo(GUICtrlInfo.INTERNAL_FRAME_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageFrame");
	public static final GUICtrlInfo storagePpupMenuFrame =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StoragePpupMenuFrame");
	public static final GUICtrlInfo storageMenuItemDock =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemDock");
	public static final GUICtrlInfo storageMenuItemFrameClose =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemFrameClose");

	/**
	 * The storage dock popup is followed by three MENU_CTRL descriptors (Add, Delete, Move) and
	 * two MENU_ITEM_CTRL descriptors for MoveLeft and MoveRight. The print and process dock blocks
	 * below repeat exactly this set of kinds.
	 */
	public static final GUICtrlInfo storageBeanDockPopupMenu =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanDockPopupMenu");
	/**
	 * MENU_CTRL, not MENU_ITEM_CTRL, like Delete and Move beside it. Only MoveLeft and MoveRight
	 * among the five dock menu descriptors are items.
	 */
	public static final GUICtrlInfo storageBeanDockMenuAdd =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanDockMenuAdd");
	public static final GUICtrlInfo storageBeanDockMenuDelete =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanDockMenuDelete");
	public static final GUICtrlInfo storageBeanDockMenuMove =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanDockMenuMove");
	public static final GUICtrlInfo storageBeanDockMenuItemMoveLeft =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanDockMenuItemMoveLeft");
	public static final GUICtrlInfo storageBeanDockMenuItemMoveRight =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanDockMenuItemMoveRight");

	/**
	 * Dock scroll pane followed by four TOGGLE_BUTTON_CTRL descriptors for Completed, Held,
	 * Aborted and Failed. The undock block below repeats the same four states with Undock in the
	 * field and name.
	 */
	public static final GUICtrlInfo storageBeanDockScrollPane =
		new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanDockScrollPane");
	public static final GUICtrlInfo storageBeanDockButtonCompleted =
		new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanDockButtonCompleted");
	public static final GUICtrlInfo storageBeanDockButtonHeld =
		new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanDockButtonHeld");
	public static final GUICtrlInfo storageBeanDockButtonAborted =
		new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanDockButtonAborted");
	public static final GUICtrlInfo storageBeanDockButtonFailed =
		new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanDockButtonFailed");

	/**
	 * The storage undock side has a popup and a scroll pane plus the same four toggles as the dock
	 * side, but no Add, Delete or Move menus.
	 */
	public static final GUICtrlInfo storageBeanUndockPopupMenu =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanUndockPopupMenu");
	public static final GUICtrlInfo storageBeanUndockScrollPane =
		new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanUndockScrollPane");
	public static final GUICtrlInfo storageBeanUndockButtonCompleted =
		new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanUndockButtonCompleted");
	public static final GUICtrlInfo storageBeanUndockButtonHeld =
		new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanUndockButtonHeld");
	public static final GUICtrlInfo storageBeanUndockButtonAborted =
		new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanUndockButtonAborted");
	public static final GUICtrlInfo storageBeanUndockButtonFailed =
		new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageBeanUndockButtonFailed");

	/**
	 * Storage job actions. All are MENU_ITEM_CTRL except storageMenuForwardTo, which uses
	 * MENU_CTRL. Several actions share a name with a queue or main-menu descriptor, for example
	 * RunImmediately, JobInfo and JobHistory. Each still has its own field and its own name
	 * string, so the storage and queue descriptors are separate objects.
	 */
	public static final GUICtrlInfo storageMenuItemSubmit =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemSubmit");
	public static final GUICtrlInfo storageMenuItemRunImmediately =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemRunImmediately");
	public static final GUICtrlInfo storageMenuItemJobArchive =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemJobArchive");
	public static final GUICtrlInfo storageMenuItemExportPDF =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemExportPDF");
	public static final GUICtrlInfo storageMenuItemExportInsiteJob =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemExportInsiteJob");
	public static final GUICtrlInfo storageMenuItemJobParameters =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemJobParameters");
	public static final GUICtrlInfo storageMenuItemJobPreview =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemJobPreview");
	public static final GUICtrlInfo storageMenuItemJobInfo =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemJobInfo");
    public static final GUICtrlInfo storageMenuItemJobHistory =
        new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemJobHistory");
	public static final GUICtrlInfo storageMenuItemJobTicketReport =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemJobTicketReport");
	public static final GUICtrlInfo storageMenuItemPreflightReport =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemPreflightReport");
	public static final GUICtrlInfo storageMenuItemDelete =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemDelete");
	public static final GUICtrlInfo storageMenuItemDiscard =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemDiscard");
	public static final GUICtrlInfo storageMenuItemDuplicate =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemDuplicate");
	/**
	 * storageMenuForwardTo is the only MENU_CTRL among the storage job actions.
	 * storageMenuItemForwardToOther, directly after it, is an ordinary MENU_ITEM_CTRL.
	 */
	public static final GUICtrlInfo storageMenuForwardTo =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuForwardTo");
	public static final GUICtrlInfo storageMenuItemForwardToOther =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemForwardToOther");
	public static final GUICtrlInfo storageMenuItemPDFanalyzer =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageMenuItemPDFanalyzer");

	/**
	 * Two BUTTON_CTRL descriptors. They are plain buttons, unlike the storage status descriptors,
	 * which are toggles.
	 */
	public static final GUICtrlInfo storageButtonPreview =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageButtonPreview");
	public static final GUICtrlInfo storageButtonArchive =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StorageButtonArchive");

	/**
	 * The queue caption block follows the same shared layout. Queue-specific menu items are
	 * declared further down, after the print and process bean descriptors.
	 */
	public static final GUICtrlInfo queueCaption =
		new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueCaption");
	public static final GUICtrlInfo queueLabelCaptionClose =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueLabelCaptionClose");
	public static final GUICtrlInfo queuePopupMenuCaption =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueuePopupMenuCaption");
	public static final GUICtrlInfo queueMenuItemUnDock =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemUnDock");
	public static final GUICtrlInfo queueMenuItemCaptionClose =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemCaptionClose");

	public static final GUICtrlInfo queueFrame =
		new GUICtrlInfo(GUICtrlInfo.INTERNAL_FRAME_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueFrame");
	public static final GUICtrlInfo queuePpupMenuFrame =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueuePpupMenuFrame");
	public static final GUICtrlInfo queueMenuItemDock =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemDock");
	public static final GUICtrlInfo queueMenuItemFrameClose =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemFrameClose");

	/**
	 * Ten descriptors for the print dock: a popup, three MENU_CTRL, two move items, a scroll pane,
	 * two BUTTON_CTRL (Suspend and Run) and one LABEL_CTRL switcher. Unlike the storage status
	 * toggles, Suspend and Run use the plain button kind.
	 */
	public static final GUICtrlInfo printBeanDockPopupMenu =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanDockPopupMenu");
	public static final GUICtrlInfo printBeanDockMenuAdd =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanDockMenuAdd");
	public static final GUICtrlInfo printBeanDockMenuDelete =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanDockMenuDelete");
	public static final GUICtrlInfo printBeanDockMenuMove =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanDockMenuMove");
	public static final GUICtrlInfo printBeanDockMenuItemMoveLeft =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanDockMenuItemMoveLeft");
	public static final GUICtrlInfo printBeanDockMenuItemMoveRight =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanDockMenuItemMoveRight");
	public static final GUICtrlInfo printBeanDockScrollPane =
		new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanDockScrollPane");
	public static final GUICtrlInfo printBeanDockButtonSuspend =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanDockButtonSuspend");
	public static final GUICtrlInfo printBeanDockButtonRun =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanDockButtonRun");
	/**
	 * LABEL_CTRL, the only non-menu and non-button descriptor in the print dock set besides the
	 * scroll pane. processBeanDockLabelSwitcher mirrors it for the process dock.
	 */
	public static final GUICtrlInfo printBeanDockLabelSwitcher =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanDockLabelSwitcher");

	/**
	 * The process dock descriptors mirror the print dock set one for one, with Process in place of
	 * Print in both the field names and the name strings.
	 */
	public static final GUICtrlInfo processBeanDockPopupMenu =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanDockPopupMenu");
	public static final GUICtrlInfo processBeanDockMenuAdd =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanDockMenuAdd");
	public static final GUICtrlInfo processBeanDockMenuDelete =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanDockMenuDelete");
	public static final GUICtrlInfo processBeanDockMenuMove =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanDockMenuMove");
	public static final GUICtrlInfo processBeanDockMenuItemMoveLeft =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanDockMenuItemMoveLeft");
	public static final GUICtrlInfo processBeanDockMenuItemMoveRight =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanDockMenuItemMoveRight");
	public static final GUICtrlInfo processBeanDockScrollPane =
		new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanDockScrollPane");
	public static final GUICtrlInfo processBeanDockButtonSuspend =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanDockButtonSuspend");
	public static final GUICtrlInfo processBeanDockButtonRun =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanDockButtonRun");
	public static final GUICtrlInfo processBeanDockLabelSwitcher =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanDockLabelSwitcher");

	/**
	 * The print and process undock descriptors have no menus and no switcher label. Each side has
	 * only a popup, a scroll pane and the Suspend and Run buttons, four descriptors per side.
	 */
	public static final GUICtrlInfo printBeanUndockPopupMenu =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanUndockPopupMenu");
	public static final GUICtrlInfo printBeanUndockScrollPane =
		new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanUndockScrollPane");
	public static final GUICtrlInfo printBeanUndockButtonSuspend =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanUndockButtonSuspend");
	public static final GUICtrlInfo printBeanUndockButtonRun =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PrintBeanUndockButtonRun");
	public static final GUICtrlInfo processBeanUndockPopupMenu =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanUndockPopupMenu");
	public static final GUICtrlInfo processBeanUndockScrollPane =
		new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanUndockScrollPane");
	public static final GUICtrlInfo processBeanUndockButtonSuspend =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanUndockButtonSuspend");
	public static final GUICtrlInfo processBeanUndockButtonRun =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ProcessBeanUndockButtonRun");
	/**
	 * Queue job actions, all MENU_ITEM_CTRL. The Promote, PromoteToTop, Demote and DemoteToBottom
	 * entries are repeated under the main menu with Main-prefixed names. Each set keeps its own
	 * descriptor objects.
	 */
	public static final GUICtrlInfo queueMenuItemJobParameters =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemJobParameters");
    public static final GUICtrlInfo queueMenuItemJobHistory =
       new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemJobHistory");
	public static final GUICtrlInfo queueMenuItemRunImmediately =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemRunImmediately");
	public static final GUICtrlInfo queueMenuItemJobInfo =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemJobInfo");
	public static final GUICtrlInfo queueMenuItemMoveToStorage =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemMoveToStorage");
	public static final GUICtrlInfo queueMenuItemPromote =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemPromote");
	public static final GUICtrlInfo queueMenuItemPromoteToTop =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemPromoteToTop");
	public static final GUICtrlInfo queueMenuItemDemote =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemDemote");
	public static final GUICtrlInfo queueMenuItemDemoteToBottom =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemDemoteToBottom");
	/**
	 * Delete appears separately for the queue, for storage and for the main menu. Each has a
	 * distinct field and name literal, so looking one up by field never returns another's
	 * descriptor.
	 */
	public static final GUICtrlInfo queueMenuItemDelete =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemDelete");
	public static final GUICtrlInfo queueMenuItemReleaseToPrint =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemReleaseToPrint");
	public static final GUICtrlInfo queueMenuItemAbort =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "QueueMenuItemAbort");

	/**
	 * The thumbnail caption block is the fifth and last pane using the shared nine-descriptor
	 * layout.
	 */
	public static final GUICtrlInfo thumbnailCaption =
		new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailCaption");
	public static final GUICtrlInfo thumbnailLabelCaptionClose =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailLabelCaptionClose");
	public static final GUICtrlInfo thumbnailPopupMenuCaption =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailPopupMenuCaption");
	public static final GUICtrlInfo thumbnailMenuItemUnDock =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailMenuItemUnDock");
	public static final GUICtrlInfo thumbnailMenuItemCaptionClose =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailMenuItemCaptionClose");

	public static final GUICtrlInfo thumbnailFrame =
		new GUICtrlInfo(GUICtrlInfo.INTERNAL_FRAME_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailFrame");
	public static final GUICtrlInfo thumbnailPpupMenuFrame =
		new GUICtrlInfo(GUICtrlInfo.POPUP_MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailPpupMenuFrame");
	public static final GUICtrlInfo thumbnailMenuItemDock =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailMenuItemDock");
	public static final GUICtrlInfo thumbnailMenuItemFrameClose =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailMenuItemFrameClose");

	/**
	 * Four BUTTON_CTRL descriptors for First, Previous, Next and Last. The undock block below
	 * repeats them with Undock in the field and name.
	 */
	public static final GUICtrlInfo thumbnailBeanDockButtonFirst =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailBeanDockButtonFirst");
	public static final GUICtrlInfo thumbnailBeanDockButtonPrevious =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailBeanDockButtonPrevious");
	public static final GUICtrlInfo thumbnailBeanDockButtonNext =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailBeanDockButtonNext");
	public static final GUICtrlInfo thumbnailBeanDockButtonLast =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailBeanDockButtonLast");

	public static final GUICtrlInfo thumbnailBeanUndockButtonFirst =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailBeanUndockButtonFirst");
	public static final GUICtrlInfo thumbnailBeanUndockButtonPrevious =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailBeanUndockButtonPrevious");
	public static final GUICtrlInfo thumbnailBeanUndockButtonNext =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailBeanUndockButtonNext");
	public static final GUICtrlInfo thumbnailBeanUndockButtonLast =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "ThumbnailBeanUndockButtonLast");

	/**
	 * Main menu descriptors. Exactly eight main-menu descriptors use MENU_CTRL: File, Job,
	 * Selection, Tools, Info, Control, View and Help. All the other main menu entries below use
	 * MENU_ITEM_CTRL.
	 */
	public static final GUICtrlInfo mainMenuFile =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuFile");
	public static final GUICtrlInfo mainMenuJob =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuJob");
	/**
	 * The job actions from Import through DemoteToBottom overlap in name with the storage and
	 * queue actions above. These descriptors are still separate objects with Main-prefixed name
	 * strings.
	 */
	public static final GUICtrlInfo mainMenuItemImport =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemImport");
	public static final GUICtrlInfo mainMenuItemSubmit =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemSubmit");
	public static final GUICtrlInfo mainMenuItemArchive =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemArchive");
	public static final GUICtrlInfo mainMenuItemRetrieve =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemRetrieve");
	public static final GUICtrlInfo mainMenuItemExportPDF =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemExportPDF");
	public static final GUICtrlInfo mainMenuItemJobParameters =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemJobParameters");
	public static final GUICtrlInfo mainMenuItemJobPreview =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemJobPreview");
	public static final GUICtrlInfo mainMenuItemJobInfo =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemJobInfo");
    public static final GUICtrlInfo mainMenuItemJobHistory =
        new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemJobHistory");
	public static final GUICtrlInfo mainMenuItemJobTicketReport =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemJobTicketReport");
	public static final GUICtrlInfo mainMenuItemMoveToStorage =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemMoveToStorage");
	public static final GUICtrlInfo mainMenuItemAbort =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemAbort");
	/**
	 * Declared with MENU_ITEM_CTRL even though the field name has no Item. By kind it groups with
	 * the entries around it, not with the eight MENU_CTRL descriptors.
	 */
	public static final GUICtrlInfo mainMenuReorder =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuReorder");
	public static final GUICtrlInfo mainMenuItemPromote =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemPromote");
	public static final GUICtrlInfo mainMenuItemPromoteToTop =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemPromoteToTop");
	public static final GUICtrlInfo mainMenuItemDemote =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemDemote");
	public static final GUICtrlInfo mainMenuItemDemoteToBottom =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemDemoteToBottom");
	public static final GUICtrlInfo mainMenuItemRemoveProcessData =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemRemoveProcessData");
	public static final GUICtrlInfo mainMenuItemDelete =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemDelete");
	public static final GUICtrlInfo mainMenuItemDuplicate =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemDuplicate");
	/**
	 * LogonAs, PrinterSimulation, Restart, ExitWorkspace and Exit close the run of MENU_ITEM_CTRL
	 * entries before the next MENU_CTRL, mainMenuSelection.
	 */
	public static final GUICtrlInfo mainMenuItemLogonAs =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemLogonAs");
	public static final GUICtrlInfo mainMenuItemPrinterSimulation =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemPrinterSimulation");
	public static final GUICtrlInfo mainMenuItemRestart =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemRestart");
	public static final GUICtrlInfo mainMenuItemExitWorkspace =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemExitWorkspace");
	public static final GUICtrlInfo mainMenuItemExit =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemExit");
	/**
	 * A MENU_CTRL followed by two items, SelectionAll and SelectionInvert.
	 */
	public static final GUICtrlInfo mainMenuSelection =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuSelection");
	public static final GUICtrlInfo mainMenuItemSelectionAll =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemSelectionAll");
	public static final GUICtrlInfo mainMenuItemSelectionInvert =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemSelectionInvert");

	/**
	 * Tools and Info are both MENU_CTRL. The items from Server through Connections that follow
	 * carry no field or name marker tying them to either menu.
	 */
	public static final GUICtrlInfo mainMenuTools =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuTools");
	public static final GUICtrlInfo mainMenuInfo =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuInfo");
	public static final GUICtrlInfo mainMenuItemServer =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemServer");
	public static final GUICtrlInfo mainMenuItemMessageViewer =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemMessageViewer");
	public static final GUICtrlInfo mainMenuItemAccounting =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemAccounting");
	public static final GUICtrlInfo mainMenuItemPrinterMonitor =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemPrinterMonitor");
	public static final GUICtrlInfo mainMenuItemCalibration =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemCalibration");
    public static final GUICtrlInfo mainMenuItemGradation =
        new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemGradation");
    public static final GUICtrlInfo mainMenuItemTrayAlignment =
        new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemTrayAlignment");
	public static final GUICtrlInfo mainMenuItemSpotColor =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemSpotColor");
	/**
	 * The literal MainMenuItemResourceCenter differs from MainTBButtonResourcesManager further
	 * down. The two descriptors do not share a name even though both relate to resources by name.
	 */
	public static final GUICtrlInfo mainMenuItemResourceCenter =
			new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemResourceCenter");
	public static final GUICtrlInfo mainMenuItemConfiguration =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemConfiguration");
	public static final GUICtrlInfo mainMenuItemImpositionTemplatesBuilder =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemImpositionTemplatesBuilder");
	public static final GUICtrlInfo mainMenuItemAdministration =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemAdministration");
	public static final GUICtrlInfo mainMenuItemPDFanalyzer =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemPDFanalyzer");
	public static final GUICtrlInfo mainMenuItemConnections =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemConnections");

	/**
	 * A MENU_CTRL followed by four MENU_ITEM_CTRL entries, one suspend and one resume each for
	 * print and for process.
	 */
	public static final GUICtrlInfo mainMenuControl =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuControl");
	public static final GUICtrlInfo mainMenuItemSuspendPrint =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemSuspendPrint");
	public static final GUICtrlInfo mainMenuItemResumePrint =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemResumePrint");
	public static final GUICtrlInfo mainMenuItemSuspendProcess =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemSuspendProcess");
	public static final GUICtrlInfo mainMenuItemResumeProcess =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemResumeProcess");

	/**
	 * View is a MENU_CTRL. The five MainCheckBoxMenuItem descriptors after it (Queue, Storage,
	 * Alerts, Thumbnail, PaperStock) use MENU_ITEM_CTRL, the same kind as ordinary items. Only
	 * their field names and name strings mark them as check-box entries.
	 */
	public static final GUICtrlInfo mainMenuView =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuView");
	public static final GUICtrlInfo mainCheckBoxMenuItemQueue =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainCheckBoxMenuItemQueue");
	public static final GUICtrlInfo mainCheckBoxMenuItemStorage =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainCheckBoxMenuItemStorage");
	public static final GUICtrlInfo mainCheckBoxMenuItemAlerts =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainCheckBoxMenuItemAlerts");
	public static final GUICtrlInfo mainCheckBoxMenuItemThumbnail =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainCheckBoxMenuItemThumbnail");
	public static final GUICtrlInfo mainCheckBoxMenuItemPaperStock =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainCheckBoxMenuItemPaperStock");
	/**
	 * Classic, ClassicPlus, Custom and Refresh are plain MENU_ITEM_CTRL entries, declared after
	 * the five check-box items.
	 */
	public static final GUICtrlInfo mainMenuItemClassic =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemClassic");
	public static final GUICtrlInfo mainMenuItemClassicPlus =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemClassicPlus");
	public static final GUICtrlInfo mainMenuItemCustom =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemCustom");
	public static final GUICtrlInfo mainMenuItemRefresh =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemRefresh");

	/**
	 * A MENU_CTRL followed by two items, Topics and About.
	 */
	public static final GUICtrlInfo mainMenuHelp =
		new GUICtrlInfo(GUICtrlInfo.MENU_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuHelp");
	public static final GUICtrlInfo mainMenuItemTopics =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemTopics");
	public static final GUICtrlInfo mainMenuItemAbout =
		new GUICtrlInfo(GUICtrlInfo.MENU_ITEM_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainMenuItemAbout");

	/**
	 * Five BUTTON_CTRL descriptors.
	 */
	public static final GUICtrlInfo mainButtonImport =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainButtonImport");
	public static final GUICtrlInfo mainButtonCalibration =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainButtonCalibration");
	public static final GUICtrlInfo mainButtonMessageViewer =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainButtonMessageViewer");
	public static final GUICtrlInfo mainButtonResourceCenter =
			new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainButtonResourceCenter");
	public static final GUICtrlInfo mainButtonStorage =
			new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainButtonStorage");

	/**
	 * The TB descriptors are built with LABEL_CTRL, not BUTTON_CTRL. Where a name overlaps a main
	 * button, as with Import and Calibration, the two descriptors still differ in kind as well as
	 * in name string.
	 */
	public static final GUICtrlInfo mainTBButtonImport =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainTBButtonImport");
	public static final GUICtrlInfo mainTBButtonCalibration =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainTBButtonCalibration");
	public static final GUICtrlInfo mainTBButtonResourcesManager =
			new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainTBButtonResourcesManager");
	public static final GUICtrlInfo mainTBButtonSpotColor =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainTBButtonSpotColor");
    public static final GUICtrlInfo mainTBButtonGradation =
        new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainTBButtonGradation");
	public static final GUICtrlInfo mainTBButtonAlerts =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "MainTBButtonAlerts");

	/**
	 * labelDFE and the two InOutPane labels use LABEL_CTRL. The two InOutPane dialogs after them
	 * are the first DIALOG_CTRL descriptors in the class; jobForwardingDlg is the only other.
	 */
	public static final GUICtrlInfo labelDFE =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "LabelDFE");
	public static final GUICtrlInfo inOutPaneLabelIn =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "InOutPaneLabelIn");
	public static final GUICtrlInfo inOutPaneLabelOut =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "InOutPaneLabelOut");
	public static final GUICtrlInfo inOutPaneDialogIn =
		new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "InOutPaneDialogIn");
	public static final GUICtrlInfo inOutPaneDialogOut =
		new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "InOutPaneDialogOut");

	/**
	 * Six BUTTON_CTRL descriptors, Skip, Abort and Close for each of the In and Out dialogs. The
	 * In and Out prefixes on both the fields and the literals keep the two sets apart.
	 */
	public static final GUICtrlInfo inDialogButtonSkip =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "InDialogButtonSkip");
	public static final GUICtrlInfo inDialogButtonAbort =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "InDialogButtonAbort");
	public static final GUICtrlInfo inDialogButtonClose =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "InDialogButtonClose");
	public static final GUICtrlInfo outDialogButtonSkip =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "OutDialogButtonSkip");
	public static final GUICtrlInfo outDialogButtonAbort =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "OutDialogButtonAbort");
	public static final GUICtrlInfo outDialogButtonClose =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "OutDialogButtonClose");

	/**
	 * Two more LABEL_CTRL descriptors, with an Abort suffix that separates them from the plain In
	 * and Out labels above.
	 */
	public static final GUICtrlInfo inOutPaneLabelInAbort =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "InOutPaneLabelInAbort");
	public static final GUICtrlInfo inOutPaneLabelOutAbort =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "InOutPaneLabelOutAbort");

	/**
	 * The job forwarding dialog holds the only TEXT_FIELD_CTRL and RADIO_BUTTON_CTRL descriptors
	 * in the class. Its combo box is one of two COMBOBOX_CTRL descriptors; the other belongs to
	 * login. The three buttons are plain BUTTON_CTRL.
	 */
	public static final GUICtrlInfo jobForwardingDlg =
		new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "JobForwardingDlg");
	public static final GUICtrlInfo jobForwardingDlgComboBox =
		new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "JobForwardingDlgComboBox");
	public static final GUICtrlInfo jobForwardingDlgEditor =
		new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "JobForwardingDlgEditor");
	public static final GUICtrlInfo jobForwardingDlgRadioButtonStorage =
		new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "JobForwardingDlgRadioButtonStorage");
	public static final GUICtrlInfo jobForwardingDlgRadioButtonPrint =
		new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "JobForwardingDlgRadioButtonPrint");
	public static final GUICtrlInfo jobForwardingDlgButtonFind =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "JobForwardingDlgButtonFind");
	public static final GUICtrlInfo jobForwardingDlgButtonSend =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "JobForwardingDlgButtonSend");
	public static final GUICtrlInfo jobForwardingDlgButtonCancel =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "JobForwardingDlgButtonCancel");

	/**
	 * loginFrame is the second FRAME_CTRL descriptor, after mainFrame.
	 */
	public static final GUICtrlInfo loginFrame =
		new GUICtrlInfo(GUICtrlInfo.FRAME_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "LoginFrame");
	public static final GUICtrlInfo loginComboBoxAccessLevel =
		new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "LoginComboBoxAccessLevel");
	/**
	 * The only descriptor built with PASSWORD_CTRL.
	 */
	public static final GUICtrlInfo loginPassword =
		new GUICtrlInfo(GUICtrlInfo.PASSWORD_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "LoginPassword");
	public static final GUICtrlInfo loginButtonLogin =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "LoginButtonLogin");
	public static final GUICtrlInfo loginButtonCancel =
		new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "LoginButtonCancel");

	/**
	 * Two LABEL_CTRL descriptors, Basic and NoCalib, for the status panel. They are the last
	 * fields declared and the last entries in getIDsCollection.
	 */
	public static final GUICtrlInfo statusPanelLabelBasic =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StatusPanelLabelBasic");
	public static final GUICtrlInfo statusPanelLabelNoCalib =
		new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "StatusPanelLabelNoCalib");

	/**
	 * Returns a new array on every call, so a caller may reorder or overwrite its slots without
	 * affecting other callers. The elements, though, are the shared static descriptor objects
	 * themselves. No slot can be null: each field is assigned by a constructor expression during
	 * class initialisation, and that finishes before this instance method can run. The order
	 * mostly follows declaration but not fully. storageMenuItemFrameClose comes after the storage
	 * dock menu descriptors, and processBeanDockLabelSwitcher after the print and process undock
	 * entries. Code that depends on positions must therefore follow this listing, not the field
	 * order.
	 */
	@Override
	public GUICtrlInfo[] getIDsCollection()
	{
		// This list is written out by hand, so a field declared above but left out here is still
		// reachable by name yet absent from the result. Adding a descriptor means adding it to
		// this list as well. Nothing here filters duplicates, so listing a field twice would put
		// the same object into two slots.
		return new GUICtrlInfo[]
		{
			mainFrame,
			alertsCaption, alertsLabelCaptionClose, alertsPopupMenuCaption,
			alertsMenuItemUnDock, alertsMenuItemCaptionClose,
			alertsFrame, alertsPpupMenuFrame, alertsMenuItemDock, alertsMenuItemFrameClose,
			alertsBeanDockPopupMenu, alertsBeanDockScrollPane,
			alertsBeanUndockPopupMenu, alertsBeanUndockScrollPane,
			alertsBeanButtonClear, alertsBeanButtonClose, alertsBeanButtonSelected, alertsBeanButtonAll,
			paperStockCaption, paperStockLabelCaptionClose, paperStockPopupMenuCaption,
			paperStockMenuItemUnDock, paperStockMenuItemCaptionClose,
			paperStockFrame, paperStockPpupMenuFrame, paperStockMenuItemDock, paperStockMenuItemFrameClose,
			paperStockBeanDockPopupMenu, paperStockBeanDockScrollPane,
			paperStockBeanUndockPopupMenu, paperStockBeanUndockScrollPane,
			paperStocTabsPanel, paperStocDynamicTabTrays, paperStocDynamicTabFinishers, paperStocDynamicTabToners, paperStocDynamicTabServer,
			storageCaption, storageLabelCaptionClose, storagePopupMenuCaption,
			storageMenuItemUnDock, storageMenuItemCaptionClose,
			storageFrame, storagePpupMenuFrame, storageMenuItemDock,
			storageBeanDockMenuAdd,
			storageBeanDockMenuDelete,
			storageBeanDockMenuMove,
			storageBeanDockMenuItemMoveLeft,
			storageBeanDockMenuItemMoveRight,
			storageMenuItemFrameClose,
			storageBeanDockPopupMenu, storageBeanDockScrollPane, storageBeanDockButtonCompleted,
			storageBeanDockButtonHeld, storageBeanDockButtonAborted, storageBeanDockButtonFailed,
			storageBeanUndockPopupMenu, storageBeanUndockScrollPane, storageBeanUndockButtonCompleted,
			storageBeanUndockButtonHeld, storageBeanUndockButtonAborted, storageBeanUndockButtonFailed,
			storageMenuItemSubmit, storageMenuItemRunImmediately, storageMenuItemJobArchive, storageMenuItemExportPDF, storageMenuItemExportInsiteJob,
			storageMenuItemJobParameters, storageMenuItemJobPreview, storageMenuItemJobInfo, storageMenuItemJobHistory,
			storageMenuItemJobTicketReport, storageMenuItemPreflightReport, storageMenuItemDelete, storageMenuItemDiscard, storageMenuItemDuplicate,
			storageMenuForwardTo, storageMenuItemForwardToOther, storageMenuItemPDFanalyzer,
			storageButtonPreview, storageButtonArchive,
			queueCaption, queueLabelCaptionClose, queuePopupMenuCaption,
			queueMenuItemUnDock, queueMenuItemCaptionClose,
			queueFrame, queuePpupMenuFrame, queueMenuItemDock, queueMenuItemFrameClose,
			printBeanDockPopupMenu, printBeanDockMenuAdd, printBeanDockMenuDelete, printBeanDockMenuMove,
			printBeanDockMenuItemMoveLeft, printBeanDockMenuItemMoveRight,
			printBeanDockScrollPane, printBeanDockButtonSuspend, printBeanDockButtonRun, printBeanDockLabelSwitcher,
			processBeanDockPopupMenu, processBeanDockMenuAdd, processBeanDockMenuDelete, processBeanDockMenuMove,
			processBeanDockMenuItemMoveLeft, processBeanDockMenuItemMoveRight,
			processBeanDockScrollPane, processBeanDockButtonSuspend, processBeanDockButtonRun,
			printBeanUndockPopupMenu, printBeanUndockScrollPane, printBeanUndockButtonSuspend, printBeanUndockButtonRun,
			processBeanUndockPopupMenu, processBeanUndockScrollPane, processBeanUndockButtonSuspend, processBeanUndockButtonRun,
			processBeanDockLabelSwitcher,
			queueMenuItemJobParameters, queueMenuItemJobHistory, queueMenuItemRunImmediately, queueMenuItemJobInfo, queueMenuItemMoveToStorage,
			queueMenuItemPromote, queueMenuItemPromoteToTop, queueMenuItemDemote, queueMenuItemDemoteToBottom,
			queueMenuItemDelete, queueMenuItemReleaseToPrint, queueMenuItemAbort,
			thumbnailCaption, thumbnailLabelCaptionClose, thumbnailPopupMenuCaption,
			thumbnailMenuItemUnDock, thumbnailMenuItemCaptionClose,
			thumbnailFrame, thumbnailPpupMenuFrame, thumbnailMenuItemDock, thumbnailMenuItemFrameClose,
			thumbnailBeanDockButtonFirst, thumbnailBeanDockButtonPrevious, thumbnailBeanDockButtonNext, thumbnailBeanDockButtonLast,
			thumbnailBeanUndockButtonFirst, thumbnailBeanUndockButtonPrevious, thumbnailBeanUndockButtonNext, thumbnailBeanUndockButtonLast,
			mainMenuFile, mainMenuJob, mainMenuItemImport, mainMenuItemSubmit,
			mainMenuItemArchive, mainMenuItemRetrieve, mainMenuItemExportPDF,
			mainMenuItemJobParameters, mainMenuItemJobPreview, mainMenuItemJobInfo, mainMenuItemJobHistory, mainMenuItemJobTicketReport,
			mainMenuItemMoveToStorage, mainMenuItemAbort, mainMenuReorder, mainMenuItemPromote, mainMenuItemPromoteToTop, mainMenuItemDemote, mainMenuItemDemoteToBottom,
			mainMenuItemRemoveProcessData, mainMenuItemDelete, mainMenuItemDuplicate, mainMenuItemLogonAs, mainMenuItemPrinterSimulation, mainMenuItemRestart, mainMenuItemExitWorkspace, mainMenuItemExit,
			mainMenuSelection, mainMenuItemSelectionAll, mainMenuItemSelectionInvert,
			mainMenuTools, mainMenuInfo, mainMenuItemServer, mainMenuItemMessageViewer, mainMenuItemAccounting,
			mainMenuItemPrinterMonitor, mainMenuItemCalibration, mainMenuItemGradation, mainMenuItemTrayAlignment,
            mainMenuItemSpotColor, mainMenuItemResourceCenter,
			mainMenuItemConfiguration, mainMenuItemImpositionTemplatesBuilder, mainMenuItemAdministration,
			mainMenuItemPDFanalyzer, mainMenuItemConnections,
			mainMenuControl, mainMenuItemSuspendPrint, mainMenuItemResumePrint, mainMenuItemSuspendProcess, mainMenuItemResumeProcess,
			mainMenuView,
			mainCheckBoxMenuItemQueue, mainCheckBoxMenuItemStorage, mainCheckBoxMenuItemAlerts,
			mainCheckBoxMenuItemThumbnail, mainCheckBoxMenuItemPaperStock,
			mainMenuItemClassic, mainMenuItemClassicPlus, mainMenuItemCustom, mainMenuItemRefresh,
			mainMenuHelp, mainMenuItemTopics, mainMenuItemAbout,
			mainButtonImport, mainButtonCalibration, mainButtonMessageViewer, mainButtonResourceCenter, mainButtonStorage,
			mainTBButtonImport, mainTBButtonCalibration, mainTBButtonResourcesManager, mainTBButtonSpotColor, mainTBButtonGradation, mainTBButtonAlerts,
			labelDFE, inOutPaneLabelIn, inOutPaneLabelOut, inOutPaneDialogIn, inOutPaneDialogOut,
			inDialogButtonSkip, inDialogButtonAbort, inDialogButtonClose,
			outDialogButtonSkip, outDialogButtonAbort, outDialogButtonClose,
			inOutPaneLabelInAbort, inOutPaneLabelOutAbort,
			jobForwardingDlg, jobForwardingDlgComboBox, jobForwardingDlgEditor,
			jobForwardingDlgRadioButtonStorage, jobForwardingDlgRadioButtonPrint,
			jobForwardingDlgButtonFind, jobForwardingDlgButtonSend, jobForwardingDlgButtonCancel,
			loginFrame, loginComboBoxAccessLevel, loginPassword, loginButtonLogin, loginButtonCancel,
			statusPanelLabelBasic, statusPanelLabelNoCalib
		};
	}
}
