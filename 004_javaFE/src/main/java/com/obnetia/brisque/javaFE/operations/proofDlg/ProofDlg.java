/*
 * init stores the job ticket editor utilities and loads the proof resource bundle. It then wraps
 * the job ticket in a data source for the given proof dialog instance and builds the proof panel
 * from both.
 */
package com.obnetia.brisque.javaFE.operations.proofDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import javax.swing.UIManager;

/**
 * <p>Title: Proof</p>
 * <p>Description: Proof Dialog</p>
 */
public class ProofDlg extends AbstractOutputDlg
{
    public ProofDlg()
    {
      super();
    }

    public ProofDlg(String jobTicket)
    {
        this();
        testInit(jobTicket,"dolev8");
    }

     public void init(BJobTicket bJobTicket, JTEUtils jteUtils , int instance)
    {
        super.setJteUtils(jteUtils);
        // The resource manager must exist before the data source and the panel, because both take
        // it.
        initResourceManager(ProofDefines.PROOF_RESOURCE);
        dataSource = new JtDataSource(bJobTicket, resourceMng, ProofDefines.PROOF_APPLICATION_NAME, ProofDefines.PROOF_DIALOG_NAME, instance);
        pnlOutput = new ProofPanel(dataSource, resourceMng, jteUtils);
    }


    public static void main(String args[])
    {
        // The custom combo box and file chooser UI delegates are registered before any dialog
        // component is created.
        UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
        UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");

        ProofDlg proofDialog= new ProofDlg("D:\\Ver5\\DevUser_BClient_dev\\Java_JTE\\OutputDlgs\\ProofDlg\\Proof.xml");

        proofDialog.setTitle("Proof");
    }
}
