/*
 * Hosts the product's own status panel: the class named by StatusPanelBean in
 * /Resources/ProductSpecificClasses.xml is created, given the workspace, and placed in the center.
 * If any of these steps fails, the wrapper stays empty, getInOutPane returns null, and
 * udateBeanResource does nothing.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class DexStatusPanelBean extends JPanel {
    private IDexStatusPanelBean statusPanelBean = null;
    
    private static final String STATUS_PANEL_KEY_NAME = "StatusPanelBean";
    BorderLayout borderLayout1 = new BorderLayout();
    
    public DexStatusPanelBean(DexSpireWorkSpace workSpace) {
        // borrow class path to the status panel bean from ProductSpecificClasses.xml
        // call the status panel init method
        init(workSpace);
    }


    private void init(DexSpireWorkSpace workSpace) {
        try {
            IDataDoc prodClassSchema = DataDocUtils.loadFromClassPath("/Resources/ProductSpecificClasses.xml");
            // A missing StatusPanelBean parameter throws here and ends in the catch below.
            String s = prodClassSchema.getBody().getIDataParamByName(STATUS_PANEL_KEY_NAME).getStringValue();
            Class c = Class.forName(s);
            // The class needs a public no-argument constructor and must both implement
            // IDexStatusPanelBean and extend JPanel.
            statusPanelBean = (IDexStatusPanelBean)c.newInstance();
            statusPanelBean.init(workSpace);
            setLayout(borderLayout1);
            setOpaque(false);
            // A class that is not a JPanel fails this cast only after its init has run; the catch
            // then drops the bean.
            add((JPanel)statusPanelBean, BorderLayout.CENTER);
        }
        catch (Exception e) {
            // Failures are swallowed without being printed; clearing the field keeps the
            // delegating methods from reaching a half-built bean.
            statusPanelBean = null;            
        }
    }

    
    public DexInOutPane getInOutPane() {
        if (statusPanelBean != null){
            return statusPanelBean.getInOutPane();
        }else{
            return null;
        }
    }
    
    public void udateBeanResource(){
        if (statusPanelBean != null){
            statusPanelBean.udateBeanResource();
        }
    }

}
