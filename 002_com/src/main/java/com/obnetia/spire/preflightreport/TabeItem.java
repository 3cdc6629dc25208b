package com.obnetia.spire.preflightreport;

/**
 * One entry of the TabbedListPanel's list: the tab's name and its status
 * (-1 cleared, 0 undefined, 1 missing, 2 found).
 */
public class TabeItem {
    private String name;
    private int status;

    public TabeItem(String name, int status){
          this.name = name;
          this.status = status;
    }

    public int getStatus(){
          return status;
    }

    public void setStatus(int status){
          this.status = status;
    }

    /**
     * A list shows an item through toString, so only the name appears, never the status.
     */
    public String toString(){
          return name;
    }
}
