/*
 * A modal about dialog that shows a product version and a driver version over a background
 * picture. The constructor places labels at fixed pixel positions on a background panel with no
 * layout manager. The first setVisible call reads configuration data, fills the labels and may
 * switch the background image. Later calls do nothing, because values_evaluated stays true.
 * runTest fills in fixed strings instead of reading configuration.
 */
package com.obnetia.spire.javabase.aboutbox;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.aboutbox.test.Testable;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Dialog box displaying software properties */

public class DexAboutBoxDlg extends JDialog implements AboutBoxEx, Testable {

    static ResourceBundle res=java.util.ResourceBundle.getBundle("com.obnetia.spire.javabase.aboutbox.lang.AboutBoxRes");
    private static int WIDTH = 477;
    private static int HEIGHT = 492;
    private Background back=new Background();
    private JLabel l_version = new JLabel();
    private JLabel version = new JLabel();
    private JLabel l_DriverVersion = new JLabel();
    private JLabel driverVersion = new JLabel();
    /**
     * Both values start as the localized n_a text and keep it if evaluation fails before they are
     * set.
     */
    private String version_val = res.getString("n_a");
    private String driverVersion_val = res.getString("n_a");
    private boolean TEST = false;
    private boolean values_evaluated = false;
    private boolean show_licenses = false;
        
    public DexAboutBoxDlg(JFrame parent)
    {
        // The true argument makes the dialog modal. For the product "c2d" the height becomes 492 +
        // 46 = 538.
        super(parent,res.getString("About"), true);
        String product = SpireProduct.getProduct();
        int height = HEIGHT;
        if(product != null && product.equals("c2d")) {
            height += 46;
            show_licenses = true;
        }
        setSize(WIDTH, height);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(back,BorderLayout.CENTER);
        setResizable(false);
        // With no layout manager, each setBounds call places its label directly: captions at x
        // 145, values at x 255, rows at y 250 and 270.
        back.setLayout(null);
        l_version.setBounds(145,250,90,20);
        l_version.setText(res.getString("Version_"));
        version.setBounds(255,250,200,20);
        l_DriverVersion.setBounds(145,270,90,20);
        l_DriverVersion.setText(res.getString("DriverVersion_"));
        driverVersion.setBounds(255,270,200,20);
        back.add(l_version);
        back.add(version);
        back.add(l_DriverVersion);
        back.add(driverVersion);
        setTestabilityIDs();
        
        
    }

    /**
    Sets the GUI testability IDs
    */
    private void setTestabilityIDs() {
        // Any exception while setting the name is printed and ignored, so construction goes on
        // without the ID.
        try {
            setName(com.obnetia.spire.javabase.aboutbox.AboutBoxIDsDefs.aboutBoxDlg.getID());
        }
        catch (Exception ex) {
            System.err.println("!!! DexAboutBoxDlg: setTestabilityIDs exception caught: ");
            System.err.println(ex.getMessage());
        }
    }

    public void setVisible(){
        setVisible(null);
    }

    /**
     * Values are read only on the first call, so a later call with another bean keeps the first
     * result.
     */
    public void setVisible(ConfigurationDocBean docBean) {
        if (!values_evaluated)
            evaluateValues(docBean);
    }

    public void runTest() {
        TEST = true;
        setVisible();
    }

    /**
     * values_evaluated is set even when the lookup throws, so a failed read is not retried and the
     * labels show whatever was set before the failure.
     */
    private void evaluateValues(ConfigurationDocBean docBean) {
        if (TEST) {
            version_val = "Product Version d35";
            driverVersion_val = "CX8P303";
        }
        else {
            try {
                System.out.println("AboutBox evaluateValues() called");
                ConfigurationDocBean bean = null;
                // A null bean, as passed by setVisible(), falls back to the CONFIGURATION bean
                // from DocManager.
                if(docBean == null){
                    bean = (ConfigurationDocBean) DocManager.GetDocBean("CONFIGURATION");
                } else {
                    bean = docBean;
                }
                IDataGroup group = bean.GetCurrentInfoForGroup("SERVER_INFO");
                String ver_date = group.getIDataParamByName("CreoVersion").getStringValue();
                System.out.println("AboutBox: ver_date " + ver_date);
                // Only the text before the first '@' is kept, then trimmed: "5.1 @ x" gives "5.1".
                // A value with no tokens throws, and the outer catch ends the lookup.
                StringTokenizer token = new StringTokenizer(ver_date,"@");
                version_val = token.nextToken();
                if (version_val != null)
                    version_val = version_val.trim();
                String dfe_platform = null;
                // A missing DFEPlatform parameter is reported and left null, unlike a missing
                // CreoVersion, which stops the whole lookup.
                try {
                    dfe_platform = group.getIDataParamByName("DFEPlatform").getStringValue();
                }
                catch (Exception ex) {
                    System.out.println("No DFEPlatform received.");
                }
                System.out.println("AboutBox: DFEPlatform is: " + dfe_platform);

                ApplicationInfo appInfo = ApplicationInfo.getInstance();
                driverVersion_val = appInfo.getAppVersion();
                if (driverVersion_val == null)
                   driverVersion_val = res.getString("n_a");
                // SuperMicro selects the alternate image and a null platform resets the regular
                // one. Any other platform leaves the current image unchanged.
                if (dfe_platform != null) {
                    if (dfe_platform.equalsIgnoreCase("SuperMicro")) {
                        back.setEImage();
                    }
                }
                else
                    back.setRegularImage();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        version.setText(version_val);
        driverVersion.setText(driverVersion_val);
        values_evaluated = true;
    }

    /**
     * Paints one of two images, both loaded when the panel is built, at the panel's top-left
     * corner. setRegularImage and setEImage switch which image is painted and repaint.
     */
    private class Background extends JPanel{

        private Image image_r=BAAUtils.loadImageIcon("Images/spire_about.jpg").getImage();
        private Image image_e=BAAUtils.loadImageIcon("Images/spire_about_e.jpg").getImage();
        private Image image=image_r;

        public Background(){
        }

        public void setRegularImage(){
            image=image_r;
            System.out.println("AboutBox: setting regular image " + image);
            repaint();
        }

        public void setEImage(){
            image=image_e;
            System.out.println("AboutBox: setting e image " + image);
            repaint();
        }

        protected void paintComponent(Graphics g){
            System.out.println("AboutBox: paintComponent image " + image);
            if(image!=null){
                g.drawImage(image,0,0,this);
            }
        }
    }
}
