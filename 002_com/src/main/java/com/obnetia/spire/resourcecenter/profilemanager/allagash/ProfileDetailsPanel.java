/*
 * Shows the details of one color profile as four caption and value rows: profile name, original,
 * created and color space. Captions come from a resource bundle loaded once for the default
 * locale. The value labels start empty and are filled through the setters. The dialog and bean
 * passed to the constructor are only stored.
 */
package com.obnetia.spire.resourcecenter.profilemanager.allagash;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.resourcecenter.profilemanager.ProfileManagerBean;
import com.obnetia.spire.resourcecenter.util.CommonDefs;

import java.awt.Rectangle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class ProfileDetailsPanel extends JPanel
{
    /**
     * Shared by every instance and loaded in the static block, so a missing bundle fails class
     * initialization rather than a single panel.
     */
    static private ResourceBundle res;

    private  SLabel m_Label1 = new SLabel();
    private  SLabel m_ProfilenameLabel = new SLabel();
    private  SLabel m_Label3 = new SLabel();
    private  SLabel m_OriginalLabel = new SLabel();
    private  SLabel m_Label5 = new SLabel();
    private  SLabel m_CreatedLabel = new SLabel();
    private  SLabel m_Label7 = new SLabel();
    private  SLabel m_ColorSpcaesLabel = new SLabel();
    private JDialog m_Parent = null ;
    private ProfileManagerBean m_ProfileManagerBean = null ;

    static
    {
        Locale locale  = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes",locale);
    }

    public ProfileDetailsPanel (JDialog jDialog, ProfileManagerBean profileManagerBean)
    {
        m_Parent = jDialog ;
        m_ProfileManagerBean = profileManagerBean ;

        try
        {
            // Any layout failure, such as a missing caption key, is printed and swallowed, leaving
            // a partly built panel instead of a failed constructor.
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Uses absolute positioning: with the null layout each label keeps its bounds. Captions sit at
     * x 20 and values at x 178, in rows at y 1, 21, 49 and 70, each 15 pixels high.
     */
    private void jbInit() throws Exception
    {
        this.setBackground(CommonDefs.BASE_BACKGROUND);
        m_Label1.setText(res.getString("Profile_Name_"));
        m_Label1.setBounds(new Rectangle(20,1,124,15));
        this.setLayout(null);
        m_ProfilenameLabel.setBounds(new Rectangle(178,1,238,15));
        m_Label3.setText(res.getString("Original_"));
        m_Label3.setBounds(new Rectangle(20,21,118,15));
        m_OriginalLabel.setBounds(new Rectangle(178,21,223,15));
        m_Label5.setText(res.getString("Created_"));
        m_Label5.setBounds(new Rectangle(20,49,115,15));
        m_CreatedLabel.setBounds(new Rectangle(178,49,229,15));
        m_Label7.setText(res.getString("Color_Space_"));
        m_Label7.setBounds(new Rectangle(20,70,127,15));
        m_ColorSpcaesLabel.setBounds(new Rectangle(178,70,225,15));
        this.add(m_Label1, null);
        this.add(m_ProfilenameLabel, null);
        this.add(m_Label3, null);
        this.add(m_OriginalLabel, null);
        this.add(m_Label5, null);
        this.add(m_CreatedLabel, null);
        this.add(m_Label7, null);
        this.add(m_ColorSpcaesLabel, null);
    }

    /**
     * Text is shown exactly as given, with no formatting; the same holds for the other three
     * setters.
     */
    public void setProfileName (final String profileName)
    {
        m_ProfilenameLabel.setText(profileName) ;
    }

    public void setOriginal (final String original)
    {
        m_OriginalLabel.setText(original);
    }

    public void setCreated (final String created)
    {
        m_CreatedLabel.setText(created);
    }
    
    public void setColorSpace (final String colorSpace)
    {
        m_ColorSpcaesLabel.setText(colorSpace) ;
    }
}
