package com.obnetia.brisque.javaFE.operations.impoCheckDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class ImpoCheckLogic
{
    protected ImpoCheckParams   m_impoCheckParams;    // References to ImpoCheckParams object
    protected JTEUtils          m_jteUtils;
    final String    IMPO_DIR    = "imposition_directory";

    public ImpoCheckLogic(BJobTicket bJobTicket, 
                          JTEUtils   jte_utils, 
                          int        instance)
    {
        m_jteUtils = jte_utils;        
        m_impoCheckParams = new ImpoCheckParams(bJobTicket, instance); 
        // Values are loaded as soon as the logic exists, so panels built from it can read them
        // immediately.
        m_impoCheckParams.load();
    }
        
    
    /** Save impocheck panel state to JT via its object.
     * 
     */
    public void saveParams() 
    {
        m_impoCheckParams.save();
    }
    
    
    /** Change impocheck state according to parameters of new JT. Call reload 
     * method of m_impoCheckParams object. 
     */
    public void reload(BJobTicket JobTicket, int nInstance) 
    {
        m_impoCheckParams.reload(JobTicket, nInstance);
    }

    /** Returns true if any input file is of the job pack type. */
    public boolean isAlreadyPackJob() {
        boolean bResult = false;
        
        // Requires m_jteUtils to be non-null; a null type array yields false.
        String[] sTypesArr = m_jteUtils.getInputFilesSpecificTypes();
        if (sTypesArr != null)
        {
            // The loop stops at the first match.
            for (int i = 0; (i < sTypesArr.length) && !bResult; i++) 
            {
                // The pack type is looked up again on each pass; a null entry in the array would
                // throw here.
                bResult = sTypesArr[i].equals(m_jteUtils.getFileTypes().getSpecificType("job_pack"));
            }
        }
        
        return bResult;
    }
}
