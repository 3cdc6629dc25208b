/*
 * Carries one job ticket request for JDF reporting preferences between client and server: a
 * command code picks the action, and public fields carry the data in both directions. A caller
 * sets the fields a write needs, passes the object to the connector under SERVER_AGENT, and reads
 * results from the object it gets back, as ParametersLogic does. execute parses the JT_LOG_PREF
 * ticket and moves to the PrmSet child of the JT_SYSTEM_CONFIG_DESC step. It then reads or writes
 * either the report parameter lists or the jobs-path settings, records the ticket status and
 * closes the ticket.
 */
package com.obnetia.brisque.javaFE.operations.jdfreportingdlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Java command <--> BAS command.
 * Communication between Java client and server, which will handle parsing/setting of the job ticket.
 * Parse the parameters from the job ticket, send them to the client, and save them back to the job ticket.
 *
 */
public class BCmdJdfParams implements ExecutionInterface {

	/**
	 * Ticket file that every command parses; every command except CMD_GET_JOBS_PATH also saves it
	 * back.
	 */
	public static final String JT_LOG_PREF = "/eltezo/version/config/JTConf/JdfReportPref.ans";
	/**
	 * Agent name given to the connector's execute when this command is sent.
	 */
	public static final String SERVER_AGENT = "BAppServer";

	// jobTicket tags
	public static final String JT_SYSTEM_CONFIG_DESC    = "JobTicketSystemConfigDesc"; //top group
	public static final String JT_LOG_GEN_PARAMS        = "JTLogGenParams";            //general parameters for report
	public static final String JT_STEP_INFO_HEADER      = "JobTicketStepInfoHeader";   //Parameters for specific step
	public static final String JT_LOG_STEPS             = "JobTicketLogSteps";         //names of operations
	public static final String JT_LOG_STEP_PARAMS       = "JTLogStepParams";           //names of operations' parameters
	public static final String JDF_JOBS_PATH            = "JdfJobsPath";               //array of JDF job's path
	public static final String JDF_REPORT_PATH          = "JdfReportPath";             //JdfReports path
	public static final String JT_STATUS_LIST           = "JobTicketStatusList";       //array of job status
	public static final String ENABLE_REPORTING         = "EnableReporting";           //enable \ disable JDF reporting - yes / no
	public static final String USER_NAME                = "UserName";                  //user name

	// command types
	protected static final int CMD_INVALID              = -1;
	/**
	 * Codes chosen in execute's switch; CMD_INVALID or any other value matches no case, so execute
	 * then leaves every field unchanged.
	 */
	public static final int CMD_GET_REP_PARAMS          = 0;
	public static final int CMD_GET_JOBS_PATH           = 1;
	public static final int CMD_SET_REP_PARAMS          = 2;
	public static final int CMD_SET_JOBS_PATH           = 3;

	// command status
	public static final int SUCCESS                     = 1001;
	public static final int FAIL                        = 1002;

	// attributes
	protected int m_command = CMD_INVALID;
	/**
	 * Stays CMD_INVALID (-1) until execute runs a known command, then holds bjt.status() as read
	 * just before the ticket is closed.
	 */
	protected int m_status = CMD_INVALID;

	
	/**
	 * Filled by CMD_GET_REP_PARAMS and written by CMD_SET_REP_PARAMS, in this order, from and to
	 * JT_LOG_GEN_PARAMS, JT_STEP_INFO_HEADER, JT_LOG_STEPS and JT_LOG_STEP_PARAMS.
	 */
	public String[] generalParams;
	public String[] specificParams;
	public String[] operations;
	public String[] operationsParams;
	
	/**
	 * Only written, as USER_NAME, by CMD_SET_REP_PARAMS; no command reads it back.
	 */
	public String userName;

	/**
	 * Jobs-path settings, read by CMD_GET_JOBS_PATH and written by CMD_SET_JOBS_PATH under
	 * ENABLE_REPORTING, JDF_JOBS_PATH, JDF_REPORT_PATH and JT_STATUS_LIST.
	 */
	public boolean  m_bEnableReport;
	public String[] m_sJobsPathArr;
	public String   m_sReportPath;
	public String[] m_sStatusArr;

	public BCmdJdfParams(int command){
		m_command = command;
	}

	public void execute(){

		// A new ticket is made on each call, and each case closes it before leaving the switch.
		BJobTicket bjt = new BJobTicket();
		boolean parsed;

		switch (m_command) {
			case CMD_GET_REP_PARAMS:
				parsed = bjt.parse(JT_LOG_PREF);
				bjt.setToStep(JT_SYSTEM_CONFIG_DESC, 0);
				// The read branches pass false to setToChild, while the two write branches pass
				// true.
				bjt.setToChild("PrmSet", JT_SYSTEM_CONFIG_DESC, false);
				generalParams = bjt.getAttrHandler().getList(JT_LOG_GEN_PARAMS, false);
				specificParams = bjt.getAttrHandler().getList(JT_STEP_INFO_HEADER, false);
				operations = bjt.getAttrHandler().getList(JT_LOG_STEPS, false);
				operationsParams = bjt.getAttrHandler().getList(JT_LOG_STEP_PARAMS, false);
				bjt.save(JT_LOG_PREF);

				m_status = bjt.status();
				bjt.closeJT();

				break;

			case CMD_GET_JOBS_PATH:
				parsed = bjt.parse(JT_LOG_PREF);
				bjt.setToStep(JT_SYSTEM_CONFIG_DESC, 0);
				bjt.setToChild("PrmSet", JT_SYSTEM_CONFIG_DESC, false);

				m_sJobsPathArr = bjt.getAttrHandler().getList(JDF_JOBS_PATH, false);
				m_sStatusArr = bjt.getAttrHandler().getList(JT_STATUS_LIST, false);

				m_sReportPath = bjt.getAttrHandler().getText(JDF_REPORT_PATH, false);
				m_bEnableReport = bjt.getAttrHandler().getBoolean(ENABLE_REPORTING, false);

				m_status = bjt.status();
				bjt.closeJT();
				break;

			case CMD_SET_REP_PARAMS:
				parsed = bjt.parse(JT_LOG_PREF);
				bjt.setToStep(JT_SYSTEM_CONFIG_DESC, 0);
				bjt.setToChild("PrmSet", JT_SYSTEM_CONFIG_DESC, true);
				bjt.getAttrHandler().setList(JT_LOG_GEN_PARAMS, generalParams, false);
				bjt.getAttrHandler().setList(JT_STEP_INFO_HEADER, specificParams, false);
				bjt.getAttrHandler().setList(JT_LOG_STEPS, operations, false);
				bjt.getAttrHandler().setList(JT_LOG_STEP_PARAMS, operationsParams, false);
				bjt.getAttrHandler().setText(USER_NAME, userName, false);
				bjt.save(JT_LOG_PREF);

				m_status = bjt.status();
				bjt.closeJT();
				break;

			case CMD_SET_JOBS_PATH:
				parsed = bjt.parse(JT_LOG_PREF);
				bjt.setToStep(JT_SYSTEM_CONFIG_DESC, 0);
				bjt.setToChild("PrmSet", JT_SYSTEM_CONFIG_DESC, true);

				bjt.getAttrHandler().setList(JDF_JOBS_PATH, m_sJobsPathArr, false);
				bjt.getAttrHandler().setList(JT_STATUS_LIST, m_sStatusArr, false);
				bjt.getAttrHandler().setText(JDF_REPORT_PATH, m_sReportPath, false);
				bjt.getAttrHandler().setBoolean(ENABLE_REPORTING, m_bEnableReport, false);
				bjt.save(JT_LOG_PREF);

				m_status = bjt.status();
				bjt.closeJT();
				m_status = bjt.status();
				break;
		}
	}
}
