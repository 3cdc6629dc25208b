/*
 * Backs a Swing table with RTPFileInfo job records kept in two lists: data, whose entries are the
 * visible rows, and pq_data, which is held alongside but never shown as rows. Every add and delete
 * on either list fires a full table refresh, so a table on this model repaints even when only
 * pq_data changed. Lookups by job ID scan the lists in order, while getInfo and getValueAt index
 * data directly by row.
 */
package com.obnetia.spire.colortoolapp.util;

import com.obnetia.pos.imposition.common.models.RTPFileInfo;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class RTPFilesModel extends AbstractTableModel
{
    /**
     * Row source for the table: row i is data.get(i), in the order entries were added.
     */
    private ArrayList data = new ArrayList();
    /**
     * Never read by getValueAt or getRowCount, so entries here are reached only through findInfo
     * and findPQInfo.
     */
    private ArrayList pq_data = new ArrayList();

	public synchronized void addJobInfo(RTPFileInfo info){
      data.add(info);
      fireTableDataChanged();
	}

	public synchronized void addPQJobInfo(RTPFileInfo info){
      pq_data.add(info);
      fireTableDataChanged();
	}

    /**
     * Removes only the first entry whose job ID matches; an unknown ID leaves the list unchanged
     * and fires no event.
     */
    public synchronized void deleteJobInfo(int jobID){
        for(int i=0;i < data.size();i++){
            RTPFileInfo info = (RTPFileInfo) data.get(i);
            int id = info.getJobID();
            if(id == jobID){
                data.remove(i);
                fireTableDataChanged();
                break;
            }
        }
    }

	public synchronized void deletePQJobInfo(int jobID){
        for(int i=0;i < pq_data.size();i++){
            RTPFileInfo info = (RTPFileInfo) pq_data.get(i);
            int id = info.getJobID();
            if(id == jobID){
                pq_data.remove(i);
                fireTableDataChanged();
                break;
            }
        }
    }

    /**
     * Searches data before pq_data, so when both lists hold the same job ID the visible entry is
     * returned.
     */
    public synchronized RTPFileInfo findInfo(int jobID){
        RTPFileInfo info = null;
        for(int i=0;i < data.size();i++){
            info = (RTPFileInfo) data.get(i);
            int id = info.getJobID();
            if(id == jobID){
                return info;
            }
         }
         for(int i=0;i < pq_data.size();i++){
            info = (RTPFileInfo) pq_data.get(i);
            int id = info.getJobID();
            if(id == jobID){
                return info;
            }
         }
        return null;
    }

    public synchronized RTPFileInfo findSTInfo(int jobID){
        for(int i=0;i < data.size();i++){
            RTPFileInfo info = (RTPFileInfo) data.get(i);
            int id = info.getJobID();
            if(id == jobID){
                return info;
            }
        }
        return null;
    }

    public synchronized RTPFileInfo findPQInfo(int jobID){
        for(int i=0;i < pq_data.size();i++){
            RTPFileInfo info = (RTPFileInfo) pq_data.get(i);
            int id = info.getJobID();
            if(id == jobID){
                return info;
            }
        }
        return null;
    }


    public RTPFileInfo getInfo(int index){
        return (RTPFileInfo) data.get(index);
    }

    public void update(){
        fireTableDataChanged();
    }

    /**
     * Column 1 is boxed as an Integer and column 2 as a Float; any column past 2 gives an empty
     * string rather than an error.
     */
    public Object getValueAt(int row, int column){
        RTPFileInfo info = (RTPFileInfo) data.get(row);
        switch(column){
            case 0:
                return info.getJobDisplayName();
            case 1:
                return new Integer(info.getPagesCount());
            case 2:
                return new Float(info.getFileSize());
            default:
                return "";
        }
    }

    public int getRowCount(){
        if(data == null){
            return 0;
        }
        return data.size();
    }

    public int getColumnCount(){
        return 3;
    }

    public String getColumnName(int column){
        switch(column){
            case 0:
                return "Name";
            case 1:
                return "Pages";
            case 2:
                return "Size";
            default:
                return "";
        }
    }
}
