/*
 * Fetches device exposure and punch data by running an ItemsDeviceData through a BConnector, and
 * returns the results as strings. The constructor passes the media and punch names into the data
 * object, then loads once through the given connector. setItemsDeviceData can switch to another
 * host and reload. When the media is "Auto Size", the exposure getters return the largest media
 * area instead of the chosen media's.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

public class ItemsDeviceDataLogi {
    private BConnector connector;
    private ItemsDeviceData itemsData;
    private String hostName="";
    private String mediaName;
    
    public ItemsDeviceDataLogi(BConnector connector,String mediaName,String punchSysName){
        itemsData  = new ItemsDeviceData();
        setMediaName(mediaName);
        setPunchSysName(punchSysName);
        this.connector = connector;
        hostName = connector.getHostName();
        setItemsDeviceData(hostName);
        
    }
    
    public void setItemsDeviceData(String hostName){
        try{
            // The constructor passes the connector's own host name, so only a different host
            // creates a new BConnector. Failures are printed, and the old data stays.
            if(!hostName.equals(this.hostName)){
                connector = new BConnector(hostName);
                this.hostName = hostName;
            }
            loadParams();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    
    public void loadParams(){
        try{
            System.out.println("--------------- Device Item connector.execute ------------------");
            // The returned object replaces itemsData, so the getters read the executed copy; on an
            // exception the previous object is kept.
            itemsData = (ItemsDeviceData)connector.execute(itemsData,"Exp");
             
        }catch(ConnectorException ce){
            ce.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public String getExpAreaH(){
        if(mediaName.equals("Auto Size"))
        return String.valueOf(itemsData.getLargeExpAreaH());
        else return String.valueOf(itemsData.getExpAreaH());
    }
       
    public String getExpAreaW(){
        if(mediaName.equals("Auto Size"))
            return String.valueOf(itemsData.getLargeExpAreaW());
            else return String.valueOf(itemsData.getExpAreaW());
    }
       
    public String getPivotH(){
        return String.valueOf(itemsData.getPivotH());
    }
       
    public String getPivotW(){
        return String.valueOf(itemsData.getPivotW());
    }
    
    public String getMinFilmFeed(){
        return String.valueOf(itemsData.getMinFilmFeed());
    }
       
    public boolean is4Press(){
        return itemsData.is4Press();
    }
    
    /**
     * Changes the name here and in itemsData, but the sizes are only refreshed by the next
     * loadParams.
     */
    public void setMediaName(String mediaName){
        this.mediaName = mediaName;
        itemsData.setMediaName(mediaName);
    }
    
    public void setPunchSysName(String punchSysName){
        itemsData.setPunchSysName(punchSysName);
    }
}
