/*
 * Wraps a job structure event group and builds its JobStructureInfo once, in the constructor, from
 * the JobStructure child group; the other getters read single parameters, and missing ones give
 * null or false.
 */
package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.JobStructureInfo;

/**
 * The structure of a job (or of its imposed job): JobName, JobType, JTName, Mirror, Status,
 * IMPJobName and the JobStructure group.
 */
public class JobStructureEvent extends EditorEvent
{
    private JobStructureInfo info;

    public JobStructureEvent(Object source, IDataGroup group)
    {
        super(source, group);
        // IMPJobName, when present, wins over JobName as the name given to JobStructureInfo;
        // JobType and JTName go as read, possibly null.
        String jobName = getIMPJobName() != null ? getIMPJobName() : getJobName();
        info = new JobStructureInfo(group.getIDataGroupByName("JobStructure"), jobName, getJobType(), getJtName());
    }

    public String getJobName()
    {
        return string("JobName");
    }

    public Integer getJobType()
    {
        return integer("JobType");
    }

    public String getJtName()
    {
        return string("JTName");
    }

    public boolean isMirror()
    {
        return bool("Mirror");
    }

    public Integer getStatus()
    {
        return integer("Status");
    }

    public String getIMPJobName()
    {
        return string("IMPJobName");
    }

    public JobStructureInfo getJobStructureInfo()
    {
        return info;
    }
}
