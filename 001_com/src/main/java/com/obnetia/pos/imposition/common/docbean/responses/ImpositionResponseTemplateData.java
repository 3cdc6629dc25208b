package com.obnetia.pos.imposition.common.docbean.responses;

/**
 * The Class respons is used when creating an imposition template
 * based on a GET response
 */

public class ImpositionResponseTemplateData  extends ImpositionResponseData
{
    /**
     * Holds the bytes as given; the array is shared with the caller, not copied.
     */
    byte[] m_attachmentData ;
    String m_TemplateName;
    public void setAttachment (byte [] attachment){m_attachmentData = attachment;}
    public void setTemplateName (String template){m_TemplateName = template;}
    public String getTemplateName (){return  m_TemplateName ;}
    public byte[] getAttachment ( ) {return  this.m_attachmentData;}
}
