package com.obnetia.brisque.javaFE.operations.sendDlg;

/*====================
  SendJTFieldNames Class
  ====================*/
/**
  This class holds the field names which are used to reference the fields of
  the JobSend Dialog, which are accessed via the JobTicket (JT) Handler
  (JTAttrHandler)
	
	JTSendName should be used to navigate to the JobSend Dialog, so that
	the SendParams class will be able to access the fields.
*/
public class SendJTFieldNames
{
  /**
   * Step name that has to be selected in the ticket before any of the attribute names below can be
   * read.
   */
  public static final String JTSendName = "jobSend";
  public static final String JTSendDialogName = "JobSendDlg";
  public static final String JTDestinationHostName = "JobSendHostName";
  public static final String JTDestinationPath = "JobSendRemotePath";
  public static final String JTDestinationHosts = "JobSendRemoteHosts";
  public static final String JTDestinationPaths = "JobSendRemotePaths";
  public static final String JTDestinationComps = "JobSendRemoteComps";
  public static final String JTSelectedDest = "JobSendSelectedDest";
  /**
   * Some keys differ from the names of their constants; the string value is the one stored in the
   * ticket.
   */
  public static final String JTDeleteOriginals = "MoveFilesPrm";
  public static final String JTOverwriteFiles = "OverwriteDataFiles";
  public static final String JTRemoveJTFromQ = "DelJobAfter";
  public static final String JTDontSendRSRC = "DontSendRSRC";
}
