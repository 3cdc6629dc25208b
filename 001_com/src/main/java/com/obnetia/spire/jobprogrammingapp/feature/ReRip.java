/*
 * Shows an icon and a localized re-RIP notice only while JTReRipUtil reports a pending re-RIP.
 * Visibility is refreshed on each setView and updateView, and the passed data is ignored. The
 * feature's key names also come from the JTReRipUtil instance.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.jobprogrammingapp.IJTGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JTReRipUtil;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

public class ReRip extends SpireGuiFeature
{
    SLabel iconSLabel = new SLabel();
    SLabel reRipSLabel = new SLabel();
    //GUI
    public static final String IMAGE = "Images/JTParamsImages/ReRip/re_rip.gif";
    protected JTReRipUtil    m_jtReRipUtil;

    /**
     * Bounds are set before jbInit so getHeight returns 40 for centring. y = (40 - 26) / 2 = 7,
     * which puts the icon at (20, 7) and the text at (52, 17), replacing jbInit's y values of 5
     * and 38. The utility is assigned last, so an earlier exception leaves it null.
     */
    public ReRip()
    {
        try
        {
            this.setBounds(new Rectangle(0, 0, 350, 40));
            this.setBackground(IJTGuiGuidelines.GUI_APPLY_SECTION_BACKGROUND_COLOR);
            jbInit();

            loadIcons();

            //center
            int y = (getHeight() - 26) / 2;
            iconSLabel.setLocation(20, y);
            reRipSLabel.setLocation(52, y + 10);
            m_jtReRipUtil = JTReRipUtil.getInstance();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    protected void loadIcons()
    {
        SimpleGuiFeature.loadIcon(IMAGE, iconSLabel);
    }

    public Vector getFeatureKeyNames()
    {
        return m_jtReRipUtil.getReRipKeyNames();
    }

    /**
     * Does nothing; this feature reads nothing from the model.
     */
    public void init(JTModel model)
    {}

    /**
     * Visibility depends only on the utility's current status; data is not read.
     */
    public String setView(JobData data)
    {
        //check if we are dirty
        boolean rerip = m_jtReRipUtil.getCurrentReRipStatus();
        iconSLabel.setVisible(rerip);
        reRipSLabel.setVisible(rerip);
        return "";
    }

    public String updateView(Hashtable currentValues)
    {
        //check if we are dirty
        boolean rerip = m_jtReRipUtil.getCurrentReRipStatus();
        iconSLabel.setVisible(rerip);
        reRipSLabel.setVisible(rerip);
        return "";
    }

    private void jbInit() throws Exception
    {
        this.setLayout(null);
        iconSLabel.setText("");
        iconSLabel.setBounds(new Rectangle(20, 5, 26, 26));
        reRipSLabel.setText(m_resourceBundle.getString("Changes_require_re"));
        iconSLabel.setVisible(false);
        reRipSLabel.setBounds(new Rectangle(52, 38, 250, 16));
        reRipSLabel.setForeground(Color.black);
        reRipSLabel.setVisible(false);
        this.add(iconSLabel, null);
        this.add(reRipSLabel, null);
    }
}
