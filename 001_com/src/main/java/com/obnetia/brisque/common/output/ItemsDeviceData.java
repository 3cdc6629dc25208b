/*
 * Holds exposure, punch and press values read through configJNI, and is run as an
 * ExecutionInterface by execute. The media and punch-system names must be set before execute runs.
 * execute reads sizes for that media, punch values for that punch system, and the four-press flag.
 * On the first run only, it also scans every media for the largest exposure area; the getters
 * return values from the last run.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class ItemsDeviceData implements ExecutionInterface {
        
        private double expAreaH;
        private double expAreaW;
        private double pivotH;
        private double pivotW;
        private double minFilmFeed; 
        
        private double punchCenterH;
        private double punchCenterW;
        
        private boolean is4Press;
        
        private double largeExpAreaH;
        private double largeExpAreaW;
        
        private String mediaName;
        private String punchSysName;
        
        /**
         * The first scan clears this, so later execute calls keep the first largest-area result.
         */
        boolean isStart = true;
     
        public ItemsDeviceData()
        {
            
        }
        
        public void execute() throws Exception {
            configJNI coJni = new configJNI();
            coJni.Init("expose",coJni.isDeviceAvailable("expose"));
            expAreaH = coJni.getMedExposeSizeH(mediaName);
            expAreaW = coJni.getMedExposeSizeW(mediaName);
            minFilmFeed =  coJni.getPunchMinFilmFeed(punchSysName);            

            punchCenterH = coJni.getPunchCenterH(punchSysName);
            punchCenterW = coJni.getPunchCenterW(punchSysName);
            
            is4Press = coJni.isHadasType();
            
            if(isStart){
                findLargeExpArea(coJni);
            }
        }
        
        /**
         * Keeps the media with the strictly largest height times width, so a tie keeps the earlier
         * one. For 100x50 (5000) then 80x80 (6400), the result is 80x80. An empty list leaves both
         * sizes at 0.
         */
        private void findLargeExpArea(configJNI coJni) throws Exception{
            isStart = false;
            String[] cassetList;
            double largeCasset = 0;
            double curExpAreaH;
            double curExpAreaW;
            cassetList = coJni.getMediaList();
            
            for(int i =0;i<cassetList.length;i++){
                curExpAreaH = coJni.getMedExposeSizeH(cassetList[i]);
                curExpAreaW = coJni.getMedExposeSizeW(cassetList[i]);
                
                if(curExpAreaH*curExpAreaW > largeCasset){
                    largeExpAreaH = curExpAreaH ;
                    largeExpAreaW = curExpAreaW;
                    largeCasset = curExpAreaH*curExpAreaW;
                }
            }
        }
            
        
        public double getExpAreaH(){
            return expAreaH;
        }
        
        public double getExpAreaW(){
            return expAreaW;
        }
        
        /**
         * The pivot getters return the punch center values read in execute.
         */
        public double getPivotH(){
            return punchCenterH;
        }
        
        public double getPivotW(){
            return punchCenterW;
        }
        
        public double getMinFilmFeed(){
            return minFilmFeed;
        }
        
        public boolean is4Press(){
            return is4Press;
        }
        
        public void setMediaName(String mediaName){
            this.mediaName = mediaName;
        }
        
        public void setPunchSysName(String punchSysName){
            this.punchSysName = punchSysName;
        }
        
        public double getLargeExpAreaH(){
            return largeExpAreaH;
        }
        
        public double getLargeExpAreaW(){
            return largeExpAreaW;
        }
        
}
