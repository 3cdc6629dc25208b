/*
 * Builds a modal Resource Center dialog whose sheets come from a configuration document and are
 * shown one at a time as cards, picked through a combo box. The constructor runs initAllBeans,
 * which filters the document's groups by feature and creates each sheet by reflection. It then
 * lays out the fixed window and runs installAllBeans, which fills the combo and the card panel.
 * m_BeansShownNames and m_AbstractResourceCenterBeans are parallel arrays joined by index, and
 * each sheet's card name is its shown name. Choosing an entry shows its card and initializes the
 * sheet on first use. Closing hides the dialog and replaces three kinds of sheet with new
 * instances.
 */
package com.obnetia.spire.resourcecenter.application;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.guiutils.resourcecenterutils.AbstractResourceCenterBean;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.utils.javautils.ReflectWrapper;
import com.obnetia.spire.resourcecenter.fonts.FontsBean;
import com.obnetia.spire.resourcecenter.profilemanager.ProfileManagerBean;
import com.obnetia.spire.resourcecenter.util.CommonDefs;
import com.obnetia.spire.resourcecenter.vielements.VIElementsBean;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceCenterDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationLoader;

import java.awt.CardLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * dialog of the resource center
 */
public class ResourceCenterApplication extends JDialog implements
		IResourceCenter {

	/**
	 * Loaded once in the static block for the default locale. It supplies the configuration path,
	 * the label and button texts, and the sheet titles looked up by the keys found in the
	 * configuration.
	 */
	private static ResourceBundle res;
	private ResourceCenterApplicationEngine m_rcEngine = null;

	/** configuration files */
	private final static String RESOURCE_BEANS_PATH;
	private static final String RESOURCE;
	private final static String CLOSE;

	/** names of parameters in configuration file */
	private final static String ShownNameParam = "ShownName";
	/**
	 * Parameter names read from each configuration group: the resource key of the sheet title, the
	 * class of the sheet, and an optional feature name that decides whether the sheet is included.
	 */
	private final static String ClassNameParam = "ClassName";
	private final static String DEFEATURE_NAME_PARAM = "DefeatureName";

	private BRoundButton m_bRoundButton1 = new BRoundButton();
	private JPanel m_baseScreen = new JPanel();
	private JPanel m_jPanel2 = new JPanel();
	private SLabel m_sLabel1 = new SLabel();
	private SComboBox m_sComboBox1 = new SComboBox();
	/**
	 * Layout of m_baseScreen. Cards are registered under their shown names, so show() with a shown
	 * name brings up that sheet.
	 */
	private CardLayout m_card_layout = new CardLayout();

	private SHorizontalSeparator m_sHorizontalSeparator1 = new SHorizontalSeparator();
	private SHorizontalSeparator m_sHorizontalSeparator2 = new SHorizontalSeparator();

	private Logger m_Logger = null;

	private AbstractResourceCenterBean[] m_AbstractResourceCenterBeans = null;

	private String m_BeansShownNames[] = null;

	/**
	 * Looked up by key when the dialog is built and may be null. When it is null, doOnClose only
	 * hides the dialog and skips the listener cleanup and the sheet rebuild.
	 */
	private ResourceCenterDocBean m_resourceCenterDocBean = (ResourceCenterDocBean) DocManager
			.GetDocBean("RESOURCE_CENTER");

	/**
	 * Position of the VIElementsBean in the parallel arrays, or -1 when no such sheet was created.
	 * installAllBeans sets it and doOnClose uses it to rebuild that sheet.
	 */
	private int m_ViElementsIndex = -1;

	/**
	 * Work like m_ViElementsIndex for the profile manager and fonts sheets. If a type appears more
	 * than once, the last index wins.
	 */
	private int m_ProfileManagerBeanIndex = -1;
	private int m_FontsBeanIndex = -1;

	static {
		Locale locale = Locale.getDefault();
		res = ResourceBundle
				.getBundle(
						"com.obnetia.spire.resourcecenter.lang.ResourceCenterRes",
						locale);

		// The class path location of the configuration document is itself read from the bundle,
		// under the _Resources key.
		RESOURCE_BEANS_PATH = res.getString("_Resources");
		RESOURCE = res.getString("Resource_");

		CLOSE = res.getString("Close");

	}

	/**
	 * constructor
	 * 
	 * @param parent
	 *            JFrame for dialog
	 */
	public ResourceCenterApplication(JFrame parent) {
		// The dialog is modal, so setVisible(true) blocks the caller until the dialog is hidden.
		// The logger is fetched before jbInit so that loginfo can write while beans are created.
		// Any exception is only printed and can leave the dialog partly built.
		super(parent, true);
		try {
			m_Logger = SLogManager.getLogger("ResourceCenter");
			jbInit();
			setTestabilityIDs();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/** initialize all beans */
	public void jbInit() {
		// installAllBeans reads the arrays that initAllBeans fills, so the beans must be created
		// first.
		initAllBeans();
		initResourceCenterBaseWindow();
		installAllBeans();
	}

	/**
	 * write information message to log
	 * 
	 * @param message
	 *            message
	 */
	private void loginfo(String message) {
		// Logging is skipped when no logger was obtained.
		if (m_Logger != null)
			m_Logger.info(message);
	}

	/** initialize resource center screen */
	private void initResourceCenterBaseWindow() {
		setBackground(CommonDefs.BASE_BACKGROUND);

		// Combo box
		m_sComboBox1.setBounds(new Rectangle(115, 10, 200, 20));
		m_sComboBox1.setFocusable(true);

		// Separators
		m_sHorizontalSeparator1.setBounds(new Rectangle(0, 40, 615, 2));
		m_sHorizontalSeparator2.setBounds(new Rectangle(0, 362, 615, 2));

		// Close button
		m_bRoundButton1.setBounds(new Rectangle(497, 10, 85, 20));
		m_bRoundButton1.setText(CLOSE);
		m_bRoundButton1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doOnClose();
			}

		});

		/* Resourse center frame */
		getContentPane().setBackground(CommonDefs.BASE_BACKGROUND);
		setResizable(false);
		setSize(CommonDefs.RC_FRAME_SIZE);
		setTitle(CommonDefs.RC_FRAME_TITLE);
		// With a null layout, every child needs explicit bounds. The sheet area, set in
		// installAllBeans at y 55 with height 305 and so ending at 360, sits between the
		// separators at y 40 and y 362. The button strip starts at 365.
		getContentPane().setLayout(null);

		// Buttons panel
		m_jPanel2.setBackground(CommonDefs.ADD_BACKGROUND);
		m_jPanel2.setBounds(new Rectangle(0, 365, 615, 40));
		m_jPanel2.setLayout(null);
		m_jPanel2.add(m_bRoundButton1, null);
		// Resource label
		m_sLabel1.setText(RESOURCE);
		m_sLabel1.setBounds(new Rectangle(15, 10, 61, 20));

		getContentPane().add(m_baseScreen, null);
		getContentPane().add(m_sHorizontalSeparator1, null);
		getContentPane().add(m_sLabel1, null);
		getContentPane().add(m_sComboBox1, null);
		getContentPane().add(m_sHorizontalSeparator2, null);
		getContentPane().add(m_jPanel2, null);
	}

	/**
	 * handle window events.
	 * 
	 * @param e
	 *            event
	 */
	protected void processWindowEvent(WindowEvent e) {
		// Sends the window's close box to doOnClose, so it has the same effect as the Close
		// button. No other window event is acted on here.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			doOnClose();
		}
	}

	/** closing dialog */
	public void doOnClose() {

		// The dialog is hidden first, so it disappears even when there is no doc bean to clean up.
		setVisible(false);

		if (m_resourceCenterDocBean == null) {
			return;
		}
		/** CloseProcess */
		m_resourceCenterDocBean.CloseProcess();

		/** if Vi Modified Listerners */
		if (m_ViElementsIndex != -1) {
			// Removes the VI listener, then replaces the used sheet with a new VIElementsBean
			// under the same card name. The old component is removed first so the panel keeps one
			// child per card. The combo entry stays the same, and the next opening works with the
			// new instance.
			m_resourceCenterDocBean.removeVIModifiedListener();
			AbstractResourceCenterBean viAbstractBean = m_AbstractResourceCenterBeans[m_ViElementsIndex];
			if (viAbstractBean != null) {
				m_baseScreen.remove(viAbstractBean);
				m_AbstractResourceCenterBeans[m_ViElementsIndex] = new VIElementsBean(
						this);
				m_baseScreen.add(m_BeansShownNames[m_ViElementsIndex],
						m_AbstractResourceCenterBeans[m_ViElementsIndex]);

			}

		}
		// Profile Manager Modified Listerners
		if (m_ProfileManagerBeanIndex != -1) {
			// Rebuilds the profile manager sheet the same way, after its update listener is
			// removed.
			m_resourceCenterDocBean.removeProfileManagerUpdateListener();
			AbstractResourceCenterBean viAbstractBean = m_AbstractResourceCenterBeans[m_ProfileManagerBeanIndex];

			if (viAbstractBean != null) {
				m_baseScreen.remove(viAbstractBean);
				m_AbstractResourceCenterBeans[m_ProfileManagerBeanIndex] = new ProfileManagerBean(
						this);
				m_baseScreen.add(m_BeansShownNames[m_ProfileManagerBeanIndex],
						m_AbstractResourceCenterBeans[m_ProfileManagerBeanIndex]);

			}
		}

		// Fonts Modified Listerners
		if (m_FontsBeanIndex != -1) {
			// Rebuilds the fonts sheet the same way, after its update listener is removed.
			m_resourceCenterDocBean.removeFontsUpdateListener();
			AbstractResourceCenterBean viAbstractBean = m_AbstractResourceCenterBeans[m_FontsBeanIndex];

			if (viAbstractBean != null) {
				m_baseScreen.remove(viAbstractBean);
				m_AbstractResourceCenterBeans[m_FontsBeanIndex] = new FontsBean(
						this);
				m_baseScreen.add(m_BeansShownNames[m_FontsBeanIndex],
						m_AbstractResourceCenterBeans[m_FontsBeanIndex]);

			}
		}

	}

	/**
	 * read configuration file with instructions of Resource Center sheets and
	 * initialize beans of sheets
	 */
	public void initAllBeans() {
		// Groups that name a DefeatureName are kept only if that name is a key in this table.
		DefeatureDocBean m_defaultDocBean = DefeatureDocBean.getInstance();
		Hashtable m_featuredBeansShownNames = m_defaultDocBean
				.getDefeatureInfo();
		ArrayList beansShownNames = new ArrayList();
		ArrayList beansClasses = new ArrayList();
		IDataDoc currentDocument = null;
		IDataGroup mainGroup = null;
		try {

			// Only the value false, in any case, of this system property loads the document with
			// the no-decryption loader. When the property is unset or has any other value,
			// loadFromClassPath is used.
			String encription = System.getProperty(
					"test.ResourcesCenterGui.xml.encription", "true");
			if (encription.equalsIgnoreCase("false")) {
				currentDocument = DataDocUtils
						.loadFromClassPathNoEncription(RESOURCE_BEANS_PATH);
			} else {

				currentDocument = DataDocUtils
						.loadFromClassPath(RESOURCE_BEANS_PATH);
			}
			mainGroup = currentDocument.getBody();

		} catch (Exception e) {

			// A load failure is only logged. mainGroup stays null, no sheet is created, and the
			// arrays end up empty.
			loginfo(e.toString());
		}
		if (mainGroup != null) {
			int nGroupsCount = mainGroup.getIDataGroupsCount();
			// With no groups, the method returns before the arrays are assigned, so they keep
			// their earlier value, which is null on the first build.
			if (nGroupsCount <= 0) {

				return;
			}
			for (int nCurrentGroup = 0; nCurrentGroup < nGroupsCount; nCurrentGroup++) {
				// Groups are read in sequence through nextIDataGroup. The loop only counts calls
				// and does not index into the groups.
				IDataGroup currentGroup = mainGroup.nextIDataGroup();
				if (currentGroup != null) {
					// A group with no DefeatureName, or with a null value, is included. Example:
					// given group A with no DefeatureName, group B naming X where X is not in the
					// table, and group C with no DefeatureName, only A and C go on.
					boolean isFeature = true;
					IDataParam currentParam = currentGroup
							.getIDataParamByName(DEFEATURE_NAME_PARAM);
					if (currentParam != null) {
						String defeatureName = currentParam.getStringValue();
						if (defeatureName != null) {
							isFeature = m_featuredBeansShownNames
									.containsKey(defeatureName);
						}
					}
					if (!isFeature)
						continue;

					String shownName = null;
					currentParam = currentGroup
							.getIDataParamByName(ShownNameParam);
					if (currentParam != null) {
						// The ShownName value is a key into res, not the title itself. The combo
						// shows the text looked up for it.
						String sBeanShownName = currentParam.getStringValue();
						if (sBeanShownName != null) {
							// Names and beans are gathered in separate lists and later joined by
							// index, so a name is kept only together with its bean.
							shownName = res.getString(sBeanShownName);
						}
					}

					currentParam = currentGroup
							.getIDataParamByName(ClassNameParam);
					if (currentParam != null) {
						String sClassName = currentParam.getStringValue();
						if (sClassName != null) {
							// Asks for a constructor that takes a JDialog, and passes this dialog
							// as its argument.
							Class paramClasses[] = { JDialog.class };
							Object paramValue[] = { this };

							Object object = ReflectWrapper.getObjectValue(
									sClassName, paramClasses, paramValue);

							// A group is dropped when its title is missing or the created object
							// is not an AbstractResourceCenterBean. A null result also fails the
							// instanceof test.
							if (shownName != null
									&& object instanceof AbstractResourceCenterBean) {
								loginfo(res.getString("Create_Instance")
										+ object);
								beansShownNames.add(shownName);
								beansClasses.add(object);
							}
						}
					}
				}
			}
		}

		int nBeansShownCount = beansShownNames.size();
		// Sized by the number of names, which always matches the number of beans.
		m_AbstractResourceCenterBeans = new AbstractResourceCenterBean[nBeansShownCount];
		m_BeansShownNames = new String[nBeansShownCount];

		// Copies the lists into the arrays in configuration order, which is also the order of the
		// combo entries and the cards.
		for (int nIndex = 0; nIndex < nBeansShownCount; nIndex++) {
			m_BeansShownNames[nIndex] = (beansShownNames.get(nIndex)
					.toString());
			m_AbstractResourceCenterBeans[nIndex] = (AbstractResourceCenterBean) beansClasses
					.get(nIndex);
		}
	}

	/**
	 * fill PopUpMenu Combo Box with information from configuration file about
	 * beans of sheets Resource Center
	 */
	private void installAllBeans() {
		loginfo(res.getString("size_") + m_BeansShownNames.length + " "
				+ m_BeansShownNames.length);
		m_baseScreen.setBackground(CommonDefs.BASE_BACKGROUND);
		m_baseScreen.setBounds(new Rectangle(10, 55, 588, 305));

		m_baseScreen.setLayout(m_card_layout);
		// Sheets are added only when both arrays exist and have equal length. Otherwise the combo
		// stays empty but still gets its listener.
		if (m_AbstractResourceCenterBeans == null
				|| m_BeansShownNames == null
				|| m_AbstractResourceCenterBeans.length != m_BeansShownNames.length)
			;
		else {

			// Records where the three rebuildable sheet types sit, then lists each shown name in
			// the combo and adds the sheet as a card with that name.
			for (int nIndex = 0; nIndex < m_AbstractResourceCenterBeans.length; nIndex++) {
				if (m_AbstractResourceCenterBeans[nIndex] instanceof VIElementsBean) {
					m_ViElementsIndex = nIndex;

				}
				if (m_AbstractResourceCenterBeans[nIndex] instanceof ProfileManagerBean) {
					m_ProfileManagerBeanIndex = nIndex;
				}
				if (m_AbstractResourceCenterBeans[nIndex] instanceof FontsBean) {
					m_FontsBeanIndex = nIndex;
				}
				m_sComboBox1.addItem(m_BeansShownNames[nIndex]);
				m_baseScreen.add(m_BeansShownNames[nIndex],
						m_AbstractResourceCenterBeans[nIndex]);
			}
		}
		// The listener is added after the items, so filling the combo here initializes no sheet.
		m_sComboBox1.addItemListener(new RCItemListener());
	}

	/**
	 * shows the sheet chosen in the combo box
	 * 
	 */

	class RCItemListener implements ItemListener {
		/**
		 * show the selected sheet and initialize it if it is not initialized
		 * yet
		 * 
		 * @param e
		 *            event
		 */
		public void itemStateChanged(ItemEvent e) {
			// Only SELECTED events act. The DESELECTED event of the previous item is ignored.
			if (e.getStateChange() == ItemEvent.SELECTED) {

				String currentName = (String) e.getItem();
				// Card Layouts CURRENT Card
				for (int nCol = 0; nCol < m_BeansShownNames.length; nCol++) {
					// Matches by shown name. With duplicate names, every matching sheet is
					// initialized, but the shared card name shows only one of them.
					if (currentName.equals(m_BeansShownNames[nCol])) {
						m_card_layout.show(m_baseScreen,
								m_BeansShownNames[nCol]);

						// Initializes a sheet on its first selection only; isInit skips init on
						// later selections.
						if (!m_AbstractResourceCenterBeans[nCol].isInit())
							m_AbstractResourceCenterBeans[nCol].init();

					}
				}
			}
		}
	}

	/** show dialog */
	public void showResourceCenter() {
		int iNumOfItemsCombo = m_sComboBox1.getItemCount();

		if (iNumOfItemsCombo > 0) {
			// Resetting to -1 before 0 makes the combo fire a SELECTED event even when item 0 was
			// already selected. The first sheet is then shown and checked for initialization each
			// time the dialog opens.
			m_sComboBox1.setSelectedIndex(-1);
			m_sComboBox1.setSelectedIndex(0);
		}
		// Blocks here until doOnClose hides the modal dialog.
		this.setVisible(true);

	}

	/** hide dialog */
	public void hideResourceCenter() {
		this.setVisible(false);
	}

	/**
	 * main method for testing
	 * 
	 * @param args
	 *            command arguments
	 */
	public static void main(String[] args) {
		// Sets the look and feel, then creates the dialog through ResourceCenterCreator, which
		// reads the class to instantiate from its properties file, and shows it.
		try {
			SUI.setUI();
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception ex) {
			ex.printStackTrace();

		}
		ApplicationLoader applicationLoader = new ApplicationLoader();
		applicationLoader.isShow();

		IResourceCenter m_ResourceCenter = ResourceCenterCreator
				.createInstance(new JFrame());
		m_ResourceCenter.showResourceCenter();

	}

	/**
	 * set testability IDs to components
	 */
	private void setTestabilityIDs() {
		// Gives the dialog, the combo and the Close button names from ResourceCenterIDsDefs, so
		// tests can find these components by name.
		this.setName(ResourceCenterIDsDefs.resourceCenterDialog.getID());
		m_sComboBox1.setName(ResourceCenterIDsDefs.resourceCenterComboBox
				.getID());
		m_bRoundButton1.setName(ResourceCenterIDsDefs.resourceCenterCloseButton
				.getID());
	}

}
