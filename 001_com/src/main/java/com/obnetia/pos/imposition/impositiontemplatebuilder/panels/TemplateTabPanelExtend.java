/*
 * Adds a simulation preview to the template tab panels. A lazily created action opens a dialog,
 * built from a configured class name, that previews the current template once it passes
 * validation.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.panels;

import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.pos.imposition.common.util.GeneralUtil;
import com.obnetia.pos.imposition.common.util.ImpositionConfiguration;
import com.obnetia.pos.imposition.impositionpreview.common.panels.SimulateImpositionBase;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionFinalsInterface;
import com.obnetia.pos.imposition.impositiontemplatebuilder.ImpositionTemplateBuilderApplicationBase;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.template.Template;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;

public abstract class TemplateTabPanelExtend extends TemplateTabPanelBase {
	protected Action	simulateAction;

	/**
	 * The parent dialog is taken five container levels up, so the panel must sit at that depth
	 * under a JDialog. The configured class is built through a (Dialog, Template) constructor, and
	 * any result that is not a Dialog gives null.
	 */
	protected JDialog getSimulateImposition(Template template) {
		String className = "";
		JDialog parentDialog = ((JDialog)getParent().getParent().getParent().getParent().getParent());
		className = ImpositionConfiguration.getSimulationWindowClassName();
		Object obj = GeneralUtil.instanitateClass(className,
																							new Class[]{Dialog.class, Template.class} ,
																							new Object[]{parentDialog, template});
		if (obj != null && obj instanceof Dialog) {
			return (JDialog)obj;
		} else {
			return null;
		}
	}
	
	/**
	 * The wait cursor is set before validation and reset in finally, so it is restored whether the
	 * template fails or the preview opens. An invalid template shows its error and opens no
	 * preview.
	 */
	public void openSimulationWindow(){
		Template template =  tbScreenDataBean.getTemplateDataBean().getTemplate();
		getTopMostDialog(this).setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		try{
			TBScreenDataBean.getInstance().isTemplateValid(template);
				SimulateImpositionBase preview= (SimulateImpositionBase)getSimulateImposition(template);
				preview.setTestMode(ImpositionTemplateBuilderApplicationBase.TEST_MODE);
				preview.show();
		} catch (ResponseException rException) {
			showErrorMessage(rException);
		}finally{
			getTopMostDialog(this).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	
	public void setSimulateActionEnabled(boolean enable) {
		getSimulateAction().setEnabled(enable);
	}
	
	/**
	 * Created on first use and then shared, so enabling or disabling it through
	 * setSimulateActionEnabled affects every component bound to it.
	 */
	public  Action	getSimulateAction(){
		if(simulateAction == null){
			simulateAction = new SimulateAction();
		}
		return simulateAction;
	}	
	
	
	public class SimulateAction extends AbstractAction{
	
		public SimulateAction(){
			putValue(Action.NAME,ImpositionFinalsInterface.CAPTION_SIMULATE);
		}
			
		public void actionPerformed(ActionEvent event){
				openSimulationWindow();
		}
	
	}

}
