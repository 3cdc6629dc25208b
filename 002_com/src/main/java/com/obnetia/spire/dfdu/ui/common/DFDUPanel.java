package com.obnetia.spire.dfdu.ui.common;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.utils.javautils.ReflectWrapper;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;

/**
 *
 * Provide window with two panels
 * First panel is list with view items and it is WEST border of window.
 * Second panel is CENTER panel and keeps view items panels.
 *
 */
public class DFDUPanel extends JPanel implements DocManagerDefs {

	protected ResourceBundle m_resourceBundle;
	protected BorderLayout borderLayout1 = new BorderLayout();
	protected JPanel viewItemsJPanel = new JPanel();
	protected CardLayout cardLayout1 = new CardLayout();
	protected JPanel emptyJPanel = new JPanel();

	public Dialog m_parent = null;

	private static final String LIST_PANEL_PARAM_NAME = "ListPanelClassName";
	private static final String VIEW_ITEMS_GROUP_NAME = "ViewItems";
	private static final String TITLE_ONLY = "TitleOnly";
	private static final String IS_ADMIN = "IsAdmin";
	private static final String DISPLAY_KEY = "DISPLAY_KEY";
	private static final String FLOW_NAME = "FlowName";

	Vector m_viewItemVector = new Vector();
	AbstractListPanel m_listPanel = null;
	String m_selectedFlow = "";
	/**
	 * m_selectedAdmItem - symbolize current visible view item
	 */
	DFDUItem m_selectedAdmItem = null;


	/**
	 *
	 * @param resourceBundle ResourceBundle - source of display strings
	 */
	public DFDUPanel(ResourceBundle resourceBundle) {
		m_resourceBundle = resourceBundle;
		// A failure while building the layout is only printed, so the panel may exist without its
		// card container wired in.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * sets general background for left list and central panel
	 * @param color Color
	 */
	public void setDefBackground(Color color) {
		if (color != null) {
			viewItemsJPanel.setBackground(color);
			emptyJPanel.setBackground(color);
		}
	}

	/**
	 * Reads the list panel class and the ordered view items from the descriptor; any failure
	 * before the loop leaves the panel partly built and is only printed.
	 */
	public void initView(String guiXMPFile, Dialog parent) {
		try {
			m_parent = parent;
			IDataDoc guiDataDoc = DataDocUtils.loadFromClassPath(guiXMPFile);

			IDataGroup body = guiDataDoc.getBody();

			// read class list box
			IDataParam listPanelParam = body.getIDataParamByName
				(LIST_PANEL_PARAM_NAME);
			String className = listPanelParam.getStringValue();
			// The list panel is created by class name with no arguments, so the named class must
			// be an AbstractListPanel with a default constructor.
			m_listPanel = (AbstractListPanel)
				ReflectWrapper.getObjectValue(className, null, null);
			// Passes the flow set before this call; setCurrentFlow must therefore be called before
			// initView to take effect here.
			m_listPanel.setCurrentFlow(m_selectedFlow);
			add(m_listPanel, BorderLayout.WEST);

			// add selection listener
			m_listPanel.addviewItemSelectedListener(new ViewItemSelectedListener() {
				public void viewItemSelected(ViewItemSelectedEvent e) {
					changeItemPanel(e);
				}
			});

			// create itemPanel
			Class[] classes = new Class[1];
			classes[0] = Dialog.class;

			Object[] objects = new Object[1];
			objects[0] = parent;

			boolean isAdminEnabled = isAdminItemsEnable();

			IDataGroup itemsGroup = body.getIDataGroupByName(VIEW_ITEMS_GROUP_NAME);
			itemsGroup.rewind();
			IDataParam param = itemsGroup.nextIDataParam();
			// Admin items are only disabled when isAdminItemsEnable returns false; in this class
			// it always returns true, so no panel is disabled here.
			boolean isAdminItem = true;
			String titleStr;
			while (param != null) {
				// A failure on one entry, such as a missing display key, silently skips only that
				// entry and the loop continues with the next.
				try {
					String keyName = param.getName();
					String itemClassName = param.getStringValue();
					String displayKey = param.getAttribute(DISPLAY_KEY);
					titleStr = param.getAttribute(TITLE_ONLY);
					// A missing attribute gives false, so entries without TitleOnly get a real
					// panel.
					boolean titleOnly = new Boolean(titleStr).booleanValue();
					String flowName = param.getAttribute(FLOW_NAME);
					// Items without a flow name are shown in every flow by setNextItem and
					// setPrevItem.
					if (flowName == null)
						flowName = "";

					// get display name
					String displayStr = m_resourceBundle.getString(displayKey);

					// create item panel
					AbstractItemPanel itemPanel = null;
					// Title-only items get no panel and no card, so their DFDUItem carries a null
					// panel and showing their key leaves the current card in place.
					if (!titleOnly) {
						itemPanel = (AbstractItemPanel) ReflectWrapper.getObjectValue
							(itemClassName, classes, objects);
						// The parameter name is the card key; cardLayout1.show and getItem both
						// rely on it matching the DFDUItem key.
						viewItemsJPanel.add(keyName, itemPanel);

						// check if admin items is enable
						isAdminItem = true;
						if (!isAdminEnabled) {
							try {
								String isAdminStr = param.getAttribute(IS_ADMIN);
								isAdminItem = new Boolean(isAdminStr).booleanValue();
								if (isAdminItem) {
									itemPanel.disableItems();
								}
							} catch (Exception ex) {
							}
						}
					}

					// create item
					DFDUItem item = new DFDUItem(itemPanel, flowName, keyName, displayStr, titleOnly);
					m_listPanel.addViewItem(item);
					m_viewItemVector.addElement(item);
				} catch (Exception ex) {
				}

				param = itemsGroup.nextIDataParam();
			}

			// With no flow chosen the list picks its first entry; otherwise setNextItem, with
			// nothing selected yet, opens the first item in vector order.
			if (m_selectedFlow.length() == 0)
				m_listPanel.selectFirstItem();
			else
				setNextItem();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * @return true if admin items is enable and can't be disabled.
	 */
	protected boolean isAdminItemsEnable() {
		return true;
	}

	/**
	 * @return true if We can leave current panel
	 */
	public boolean canClose() {
		// Leaving with a true flag on the item panel is never requested here; leave is called only
		// after canLeave agreed, and an exception from canLeave keeps the answer true.
		boolean canClose = true;

		if (m_selectedAdmItem != null && m_selectedAdmItem.m_itemPanel!= null) {
			try {
				canClose = m_selectedAdmItem.m_itemPanel.canLeave(false);
			} catch (Exception ex) {
			}

			if (canClose) {
				m_selectedAdmItem.m_itemPanel.leave(false);
			}
		}

		return canClose;
	}

	/**
	 * @return true if We can leave current panel
	 */
	public boolean canCloseByCancel() {
		boolean canClose = true;

		// Unlike canClose, an exception from canLeaveByCancel is not caught and reaches the
		// caller.
		if (m_selectedAdmItem != null && m_selectedAdmItem.m_itemPanel!= null) {
			canClose = m_selectedAdmItem.m_itemPanel.canLeaveByCancel();
			if (canClose) {
				m_selectedAdmItem.m_itemPanel.leave(false);
			}
		}

		return canClose;
	}

	/**
	 * Clear information on all view item.
	 */
	public void clearInfo() {
		for (int i = 0; i < m_viewItemVector.size(); i++) {
			DFDUItem item = (DFDUItem) m_viewItemVector.elementAt(i);
			if (!item.m_titleOnly && item.m_itemPanel != null)
				item.m_itemPanel.clearInfo();
		}
	}

	public void open() {
		if (m_selectedFlow.length() == 0)
			m_listPanel.selectFirstItem();
	}

	/**
	 * set flow name - one of commom flow in admin module
	 *
	 * @param flowName String
	 */
	public void setCurrentFlow(String flowName) {
		m_selectedFlow = flowName;
	}

	public void setListPanelCurrentFlow(String flowName) {
		// The argument is ignored; the list receives the flow last stored by setCurrentFlow.
		m_listPanel.setCurrentFlow(m_selectedFlow);
	}

	/**
	 * Returns the first item with the key, or null when none matches.
	 */
	public DFDUItem getItem(String keyName) {
		DFDUItem resItem = null;
		for (int i = 0; i < m_viewItemVector.size(); i++) {
			DFDUItem item = (DFDUItem) m_viewItemVector.elementAt(i);
			if (item.m_keyName.equals(keyName)) {
				resItem = item;
				break;
			}
		}
		return resItem;
	}

	public void setNextItem() {
		// if item selected 
		// if there is next item from current flow
		// select this item
		// else do nothing
		if (m_selectedAdmItem != null) {
			// An unknown key gives index 0, so the search then starts at the second item.
			int index = getItemIndex(m_selectedAdmItem.m_keyName);

			for (int i = index + 1; i < m_viewItemVector.size(); i++) {
				DFDUItem item = (DFDUItem) m_viewItemVector.elementAt(i);

				// An item belongs to the current flow when its flow name is empty or equals the
				// selected flow; items of other flows are skipped.
				if (item.m_flowName.length() == 0 ||
				    m_selectedFlow.equals(item.m_flowName)) {

					changeSelection(true, item.m_keyName);
					break;
				}
			}
		}
		else {
			if (m_viewItemVector.size() > 0) {
				DFDUItem item = (DFDUItem)m_viewItemVector.elementAt(0);
				changeSelection(true, item.m_keyName);
			}
		}
	}

	/**
	 * Returns 0 both for the first item and for a key not found.
	 */
	protected int getItemIndex(String keyName) {
		int value = 0;
		for (int i = 0; i < m_viewItemVector.size(); i++) {
			DFDUItem item = (DFDUItem) m_viewItemVector.elementAt(i);
			if (item.m_keyName.equals(keyName)) {
				value = i;
				break;
			}
		}
		return value;
	}

	public void setPrevItem() {
		// if item selected
		// if there is prev item from current flow
		// select this item
		if (m_selectedAdmItem != null) {
			int index = getItemIndex(m_selectedAdmItem.m_keyName);

			// Walks backwards over the same flow rule as setNextItem; when no earlier match exists
			// the selection stays.
			for (int i = index - 1; i >= 0; i--) {
				DFDUItem item = (DFDUItem) m_viewItemVector.elementAt(i);

				if (item.m_flowName.length() == 0 ||
				    m_selectedFlow.equals(item.m_flowName)) {
					changeSelection(false, item.m_keyName);
					break;
				}
			}
		}
	}

	protected void changeSelection(boolean isNextStep, String keyName) {
		// Change selection in panel
		keyName = changeItemPanel(((isNextStep) ? 1 : 0), keyName);
		// Select item in list
		m_listPanel.selectItem(keyName);
	}

	protected void changeItemPanel(ViewItemSelectedEvent e) {
		changeItemPanel(0, e.getKeyName());
	}

	/**
	 * Returns the key actually shown: the old key if the current panel refuses to leave, or an
	 * empty string if asking it threw.
	 */
	protected String changeItemPanel(int isNext, String keyName) {
		String resKeyName = keyName;
		// get item panel for check if we can leave current view item
		if (m_selectedAdmItem != null && m_selectedAdmItem.m_itemPanel!= null) {
			try {
				boolean canLeave = m_selectedAdmItem.m_itemPanel.
					canLeave((isNext == 1) ? true : false);
				if (!canLeave) {
					// select item in list
					m_listPanel.selectItem(m_selectedAdmItem.m_keyName);
					resKeyName = m_selectedAdmItem.m_keyName;
					return resKeyName;
				}
				else {
					// invoke leave operation if we can leave this view item
					m_selectedAdmItem.m_itemPanel.leave((isNext == 1) ? true : false);
				}
			}
			catch (Exception ex) {
				// On an exception no panel is changed, and the empty string then goes to the
				// list's selectItem in changeSelection.
				return "";
			}
		}

		// Show new panel
		cardLayout1.show(viewItemsJPanel, keyName);
		// getItem returns null for an unknown key, which makes the next line throw.
		m_selectedAdmItem = getItem(keyName);
		// if next panel is visible
		if (m_selectedAdmItem.m_itemPanel != null) {
			m_selectedAdmItem.m_itemPanel.initData(this);
		}

		return resKeyName;
	}

	/**
	 * Switches without asking the current panel whether it can leave; the boolean argument is not
	 * used.
	 */
	public String changeItemPanel(boolean isCanLeave, String keyName) {
		String resKeyName = keyName;
		// Show new panel
		cardLayout1.show(viewItemsJPanel, keyName);
		m_selectedAdmItem = getItem(keyName);

		// Select item in list
		m_listPanel.selectItem(m_selectedAdmItem.m_keyName);

		// if next panel is visible
		if (m_selectedAdmItem.m_itemPanel != null) {
			m_selectedAdmItem.m_itemPanel.initData(this);
		}

		return resKeyName;
	}


	/**
	 * The "None" card is added first so the card area shows an empty panel until an item is
	 * selected.
	 */
	private void jbInit() throws Exception {
		setLayout(borderLayout1);
		viewItemsJPanel.setLayout(cardLayout1);
		viewItemsJPanel.add("None", emptyJPanel);
		add(viewItemsJPanel, BorderLayout.CENTER);
	}
}
