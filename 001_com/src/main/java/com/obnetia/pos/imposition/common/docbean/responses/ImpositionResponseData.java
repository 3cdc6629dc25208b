package com.obnetia.pos.imposition.common.docbean.responses;

/**
 * The Class ImpositionResponseData holds the function name, status code
 * and status description of a server response.
 */
public class ImpositionResponseData 
{


    /**
     * Status code for success. If CODE is absent, m_code stays 0 and so reads as OK.
     */
    public static final int OK_CODE = 0;

    String m_functionName;
    int m_code;
    String m_description;

    public void setFunctionName ( String funcName ){this.m_functionName  = funcName;}
    public void setDescription ( String desc){this.m_description = desc;}
    public void setCode ( int code ){this.m_code  = code;}

    public String getFunctionName (){return m_functionName ;}
    public String getDescription (){return m_description;}
    public int getCode ( ){return m_code;}


}
