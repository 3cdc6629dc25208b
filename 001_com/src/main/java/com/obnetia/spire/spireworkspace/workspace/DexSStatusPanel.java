/*
 * The workspace's top bar: it draws top_bar.gif behind itself and centers the status panel bean
 * inside it when one is given; with a null bean only the image shows.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;

import javax.swing.ImageIcon;

public class DexSStatusPanel extends BImagePanel {
    
    DexStatusPanelBean statusPanelBean = null;
    
	public DexSStatusPanel(DexStatusPanelBean statusPanelBean) {
        this.statusPanelBean = statusPanelBean;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		ImageIcon imageIcon =
			BAAUtils.loadImageIcon("Images/StatusPanel/top_bar.gif");
		Image image = imageIcon.getImage();
		setImage(image, image, image);

		// Only the 87-pixel height matters in this request; the width asked for is a single pixel.
		setPreferredSize(new Dimension(1, 87));
		// Zero gaps keep the bean flush with the bar's top edge while it stays centered across the
		// bar.
		setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
        if(statusPanelBean != null){
            add(statusPanelBean);
        }
	}
	
	public void setPrinterSimulationMode(boolean simulationMode) {

	}

}
