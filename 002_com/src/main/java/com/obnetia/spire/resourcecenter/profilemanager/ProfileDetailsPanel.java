package com.obnetia.spire.resourcecenter.profilemanager;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextArea;
import com.obnetia.spire.resourcecenter.application.ResourceCenterIDsDefs;
import com.obnetia.spire.resourcecenter.util.CommonDefs;

import java.awt.Font;
import java.awt.Rectangle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Shows the profile's details.
 */
public class ProfileDetailsPanel extends JPanel
{
    /**
     * Shared by all panels and loaded once from the default locale.
     */
    private static ResourceBundle res;
    
    static 
    {
    	Locale loc=Locale.getDefault();
    	res=ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes",loc);
    }    
    private SLabel m_Label1 = new SLabel();
    private SLabel m_ProfilenameLabel = new SLabel();
    private SLabel m_Label3 = new SLabel();
    private SLabel m_OriginalLabel = new SLabel();
    private SLabel m_Label5 = new SLabel();
    private SLabel m_CreatedLabel = new SLabel();
    private SLabel m_Label7 = new SLabel();
    private SLabel m_ColorSpcaesLabel = new SLabel();
    private SButton m_MakeDefaultButton = new SButton();
    private SButton m_ColorMappingButton = new SButton();
    private JDialog m_Parent = null;
    /**
     * The Profile Manager bean.
     */
    private ProfileManagerBean m_ProfileManagerBean = null;
    private SLabel m_DefaultPrfoileNameTitle = new SLabel();
    private SLabel m_DefaultProfileNameText = new SLabel();
 
	/** 
	 * The prefix of the 'PM_Description_' key.
	 */
	private static final String PM_DESCRIPTION="PM_Description_";
	
	/** 
	 * The keys having 'PM_Description_' keys description.
	 * The text must be between two blanks.
	 */
	private static final String PM_DESCRIPTION_KEYS=" GA GA2 COM COM2 ";

    /**   
     * The title of the profile description. 
     */
    private SLabel m_DescriptionLabel=new SLabel(); 
    
    /**  
     * The text area for showing the profile description. 
     */
    private STextArea m_DescriptionTextArea=new STextArea(); 


    /**
	 * Parameterized constructor.
	 * @param parent The parent dialog.
	 * @param profileManagerBean The Profile Manager bean. Can be null.
	 */
	public ProfileDetailsPanel(JDialog parent, ProfileManagerBean profileManagerBean)
    {
        m_Parent = parent;
		m_ProfileManagerBean=profileManagerBean;
        try 
        {
            jbInit();
            setTestabilityIDs();
        }
        catch(Exception e) 
        {
            e.printStackTrace();
        }
    }

    /**
     * jbInit.
     * @throws Exception.
     */
    private void jbInit() throws Exception
    {
        setBackground(CommonDefs.BASE_BACKGROUND);
        m_Label1.setText(res.getString("Profile_Name_"));
        m_Label1.setBounds(new Rectangle(20, 1, 124, 15));        
        // With a null layout, every child is placed only by its setBounds rectangle.
        setLayout(null);
        m_ProfilenameLabel.setBounds(new Rectangle(178, 1, 238, 15));
        m_Label3.setText(res.getString("Original_"));
        m_Label3.setBounds(new Rectangle(20, 21, 118, 15));
        m_OriginalLabel.setBounds(new Rectangle(178, 21, 223, 15));
        m_Label5.setText(res.getString("Created_"));
        m_Label5.setBounds(new Rectangle(20, 49, 115, 15));
        m_CreatedLabel.setBounds(new Rectangle(178, 49, 229, 15));
        m_Label7.setText(res.getString("Color_Space_"));
        m_Label7.setBounds(new Rectangle(20, 70, 127, 15));
        m_ColorSpcaesLabel.setBounds(new Rectangle(178, 70, 225, 15));
        m_MakeDefaultButton.setBounds(new Rectangle(20, 100, 140, 20));
        m_MakeDefaultButton.setHorizontalAlignment(SwingConstants.CENTER);
        m_MakeDefaultButton.setText(res.getString("Make_Default"));
        m_MakeDefaultButton.setVerticalAlignment(SwingConstants.CENTER);
        m_ColorMappingButton.setBounds(new Rectangle(20, 130, 140, 20));
        m_ColorMappingButton.setHorizontalAlignment(SwingConstants.CENTER);
        m_ColorMappingButton.setText(res.getString("Color_Mapping_"));
        m_DefaultPrfoileNameTitle.setText(res.getString("Destination_Profile_"));
        m_DefaultPrfoileNameTitle.setBounds(new Rectangle(20, 174, 114, 20));
        m_DefaultProfileNameText.setBounds(new Rectangle(163, 174, 224, 20));
        m_DefaultPrfoileNameTitle.setFont(new Font("Dialog", Font.BOLD, 11));
        add(m_Label1,null);
        add(m_ProfilenameLabel, null);
        add(m_Label3, null);
        add(m_OriginalLabel, null);
        add(m_Label5, null);
        add(m_CreatedLabel, null);
        add(m_Label7, null);
        add(m_ColorSpcaesLabel, null);
        add(m_MakeDefaultButton, null);
        add(m_ColorMappingButton, null);
        add(m_DefaultPrfoileNameTitle, null);
        add(m_DefaultProfileNameText, null);
        Font f=m_DescriptionLabel.getFont();
        m_DescriptionLabel.setFont(new Font(f.getName(),Font.BOLD,f.getSize()));
        m_DescriptionLabel.setBounds(new Rectangle(20, 195, 114, 20));
        m_DescriptionTextArea.setBounds(new Rectangle(163, 198, 224, 58));
        m_DescriptionTextArea.setBorder(null);
        m_DescriptionTextArea.setFocusedBorder(null);
        m_DescriptionTextArea.setFocusPainted(false);
        m_DescriptionTextArea.setOpaque(false);
        m_DescriptionTextArea.setEditable(false);
        m_DescriptionTextArea.setLineWrap(true);
        m_DescriptionTextArea.setWrapStyleWord(true);
        add(m_DescriptionLabel,null);
        add(m_DescriptionTextArea,null);
    }
    
	/**
	 * Get the string for the specified key.
	 * @param key The key. 
	 * @return The localize string for the specified key or an empty string if it does not exist.
	 */
	private String getString(String key)
	{
		String s="";
		if ((res==null)||(key==null)) return s;
		try
		{
			s=res.getString(key);
		}
		catch(Exception e)
		{	
		}
		return s;
	}
    
    /**
     * Set the profile name.
     * @param profileName The profile name.
     */
    public void setProfileName(String profileName)
    {
        m_ProfilenameLabel.setText(profileName);
        boolean b=false;
        if (profileName!=null)
        {
			// The suffix is the text after the last underscore. It is used only when the
			// underscore is neither the first nor the last character. For "X_GA" the suffix is
			// "GA", which is looked up under the key "PM_Description_GA".
			int i=profileName.lastIndexOf('_');
			if ((i>0)&&(i<(profileName.length()-1)))
			{
	        	String s=profileName.substring(i+1);
				if (PM_DESCRIPTION_KEYS.indexOf(' '+s+' ')>=0)
				{
					// The last part is a known ending of description
					s=getString(PM_DESCRIPTION+s);
					// A known suffix whose bundle text is empty is handled as if it had no
					// description.
					b=(s.length()>0);
					if (b)
					{
						// There is a description for this profile
						m_DescriptionTextArea.setBorder(null);
						m_DescriptionLabel.setText(getString(PM_DESCRIPTION));
						m_DescriptionTextArea.setText(s);
					}
				}
			}
        }
		// The labels are cleared when there is no description, so text from a previously shown
		// profile does not remain.
		if (!b)
		{			
			// There is no description for this profile
			m_DescriptionTextArea.setBorder(null);
			m_DescriptionLabel.setText("");
			m_DescriptionTextArea.setText("");
		}
    }
    
    /**
     * Set the original.
     * @param original The original.
     */
    public void setOriginal(String original)
    {
        m_OriginalLabel.setText(original);
    }
    
    /**
     * Set the created.
     * @param created The created.
     */
    public void setCreated(String created)
    {
        m_CreatedLabel.setText(created);
    }
    
    /**
     * Set the color space.
     * @param colorSpace The color space.
     */
    public void setColorSpace(String colorSpace)
    {
        m_ColorSpcaesLabel.setText(colorSpace);
    }
	/**
	 * Set the default profile name.
	 * @param profileName The defult profile name.
	 */
	public void setDefaultProfileName(String profileName)
	{
		m_DefaultProfileNameText.setText(profileName);
	}
    
    /**
     * Get the 'Make default' button.
     * @return The 'Make default' button.
     */
    public SButton getMakeDefaultButton()
    {
        return m_MakeDefaultButton;
    }
    
    /**
     * Get the 'Color mapping' button.
     * @return The 'Color mapping' button.
     */
    public SButton getColorMappingButton()
    {
        return m_ColorMappingButton;
    }
    /**
     * Set the buttons panel visible option.
     * @param isVisible The must be input parameter which mentions the visible option. 
     */
    
    public void setButtonsVisible(boolean isVisible)
    {
    	m_MakeDefaultButton.setVisible(isVisible);
    	m_ColorMappingButton.setVisible(isVisible);
    	m_DefaultPrfoileNameTitle.setVisible(isVisible);
    	m_DefaultProfileNameText.setVisible(isVisible);
    	m_DescriptionLabel.setVisible(isVisible);
    	m_DescriptionTextArea.setVisible(isVisible);
    }
    /**
     * Set the testability IDs.
     */
    private void setTestabilityIDs()
    {
        m_MakeDefaultButton.setName(ResourceCenterIDsDefs.pmMakeDefaultButton.getID());        
        m_ColorMappingButton.setName(ResourceCenterIDsDefs.pmColorMappingButton.getID());        
    }
    
    /**
     * The main.
     * @param args The arguments.
     */
    public static void main(String[] args)
    {
        try
        {
            SUI.setUI();
        }
        catch(Exception e)
        {
        }
        JDialog dialog=new JDialog();
        dialog.setBounds(50, 50, 400, 400);
        ProfileDetailsPanel bean=new ProfileDetailsPanel(dialog,null);
        dialog.getContentPane().add(bean);
        dialog.setVisible(true);
    }
}
