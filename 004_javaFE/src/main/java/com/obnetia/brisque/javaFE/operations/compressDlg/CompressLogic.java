/*
 * Holds the CompressParams for one step instance together with the editor's JTEUtils, and forwards
 * load, reload and save calls to the parameters; the options panel reads both through it.
 */
package com.obnetia.brisque.javaFE.operations.compressDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class CompressLogic
{
    protected CompressParams m_params;
    protected JTEUtils m_jteUtils;


    public CompressLogic(BJobTicket bJobTicket, JTEUtils jte_utils, int instance)
    {
        m_jteUtils = jte_utils;
        m_params = new CompressParams( bJobTicket, instance );
    }

    /**
     * Both arguments are ignored; loading uses the ticket and instance passed to the constructor.
     */
    public void init( BJobTicket jobTicket, int instance )
    {
        m_params.load();
    }

    public void reload( BJobTicket jobTicket, int nInstance)
    {
        m_params.reload( jobTicket, nInstance );
    }

    public void saveParams()
    {
        m_params.save();
    }

    protected CompressParams getParams()
    {
        return m_params;
    }

}
