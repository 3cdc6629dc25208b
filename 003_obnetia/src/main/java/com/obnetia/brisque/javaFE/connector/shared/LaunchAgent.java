/*
 * Serializable request that relaunches an agent service through BServiceLog and records whether
 * the launch succeeded. It implements both shared contracts, and load(), save() and execute() all
 * run the same launch. The key, class name and stack trace set at construction are passed to
 * BServiceLog.launchService, and only the success flag is kept afterwards.
 */
package com.obnetia.brisque.javaFE.connector.shared;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.blog.BServiceLog;

/**
 * Asks the remote side to relaunch a crashed agent, optionally reporting
 * the class and stack trace that caused the crash.
 */
public final class LaunchAgent implements ParamsInterface, ExecutionInterface {
    private static final long serialVersionUID = 6221571267459874840L;
    private String m_AgentKey;
    private String m_ClassName;
    private String m_StackTrace;
    private boolean m_Success = false;


    public LaunchAgent(String key) {
        this(key, null, null);
    }

    public LaunchAgent(String key, String stackTrace) {
        this(key, null, stackTrace);
    }

    /**
     * The key is required, but the class name and stack trace may be null; a null class name skips
     * the fatal log entry and the "caused by" part of the debug message.
     */
    public LaunchAgent(String key, String className, String stackTrace) {
        m_AgentKey = key;
        m_ClassName = className;
        m_StackTrace = stackTrace;

        if (m_AgentKey == null) {
            throw new IllegalArgumentException("agent key can't be null");
        }
    }

    public void load() throws Exception {
        execute();
    }

    public void save() throws Exception {
        execute();
    }

    public void execute() throws Exception {
        String msg;
        BLog log = new BLog(getClass().getName());

        msg = "trying to recover crash of Agent " + m_AgentKey;
        if (m_ClassName != null) {
            msg += ", caused by " + m_ClassName;
            log.fatal("Class " + m_ClassName + " caused a crash in Agent " + m_AgentKey);
        }
        log.debug(msg);

        m_Success = BServiceLog.launchService(m_AgentKey, m_ClassName, m_StackTrace);

        // The inputs are cleared once the launch returns, so only m_Success is left; a second call
        // would pass null values to launchService.
        m_StackTrace = null;
        m_AgentKey = null;
        m_ClassName = null;
    }

    public boolean success() {
        return m_Success;
    }
}
