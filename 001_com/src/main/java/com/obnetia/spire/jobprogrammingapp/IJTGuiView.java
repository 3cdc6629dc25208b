package com.obnetia.spire.jobprogrammingapp;

import java.util.Hashtable;

/**
 * The view of the job ticket dialog as JTGuiDoc drives it: tabs of features, a table row per
 * feature with a column per job, and the Save and Submit buttons.
 */
public interface IJTGuiView
{
    /** Tab types of addTab. */
    public static final int REGULAR_TAB = 0;
    /**
     * Tab types come from the tab's Type value in the GUI structure, 0 when it has none.
     */
    public static final int EXCEPTIONS_TAB = 1;
    public static final int SIGNLE_FEATURE_TAB = 2;

    public void addTab(String tabDisplayName, int tabType, String tabIcon);

    /**
     * rowIndex counts the features already added to that tab, so rows have no gaps.
     */
    public void addFeature(GuiFeature feature, boolean isSpd, int tabIndex, int rowIndex);

    public void addTopFeature(GuiFeature feature);

    public void addBottomFeature(GuiFeature feature);

    /**
     * tabsFeaturesMap maps the tab index as text ("0", "1") to that tab's features in row order.
     */
    public int init(String[] jobNames, Hashtable tabsFeaturesMap, boolean isSpd);

    /**
     * JTGuiDoc enables OK in every mode but read only, and Submit only in edit-and-submit.
     */
    public void updateButtons(boolean enableOK, boolean enableSubmit);

    /**
     * A columnIndex of 0 or less selects the whole row. Job i is column i + 1.
     */
    public void setActiveFeature(int tabIndex, int rowIndex, int columnIndex, GuiFeature feature);

    public void setItemValues(int tabIndex, int rowIndex, String[] values);

    public boolean isEntireRowSelected();

    public void showDialog();
}
