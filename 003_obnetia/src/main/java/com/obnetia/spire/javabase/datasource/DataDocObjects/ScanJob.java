package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.Calendar;
import java.util.Vector;

/**
 * A job in a scan box: its names, scan date, page count, paper, and one ScanJobData for each
 * form (data type) the job is kept in.
 */
public class ScanJob extends ComplexObject
{
    /**
     * Wraps group as it stands; no group of its own is made, so every getter reads what group
     * holds.
     */
    public ScanJob(IDataGroup group)
    {
        m_sourceGroup = group;
    }

    public String getJobName()
    {
        return getStringParam("ScanJobName");
    }

    public String getJobDisplayName()
    {
        return getStringParam("JobDisplayName");
    }

    public Calendar getScanDate()
    {
        return getCalendarParam("ScanDate");
    }

    public Integer getPages()
    {
        return getIntParam("Pages");
    }

    public String getPaperDescription()
    {
        return getStringParam("PaperDescription");
    }

    /**
     * The ScanJobData of each JobData subgroup.
     */
    public Vector getJobDataList()
    {
        Vector list = new Vector();
        if (m_sourceGroup != null)
        {
            // m_sourceGroup must be a SunDataDoc DataGroup; any other IDataGroup fails this cast
            // with a ClassCastException.
            IDataGroup reader = ((com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup)m_sourceGroup).GetDataGroupReader();
            for (IDataGroup group = reader.nextIDataGroup(); group != null; group = reader.nextIDataGroup())
            {
                // Only subgroups named JobData become entries; a job without any, or without a
                // source group, gives an empty Vector.
                if ("JobData".equals(group.getName()))
                {
                    list.add(new ScanJobData(group));
                }
            }
        }
        return list;
    }

    /**
     * One stored form of a scan job: data type code, number of files and size.
     */
    public static class ScanJobData extends ComplexObject
    {
        public ScanJobData(IDataGroup group)
        {
            m_sourceGroup = group;
        }

        public Integer getDataType()
        {
            return getIntParam("DataType");
        }

        public Integer getFileNum()
        {
            return getIntParam("FileNum");
        }

        public Float getDataSize_KB()
        {
            return getFloatParam("DataSize_KB");
        }
    }
}
