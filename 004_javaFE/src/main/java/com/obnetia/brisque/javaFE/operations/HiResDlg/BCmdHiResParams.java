/*
 * Holds the HiRes search settings and moves them between a job ticket file and a Properties map.
 * The settings are a list of search paths, each with a use flag and a subfolder flag, plus three
 * global search options. execute parses the ticket at the path given to the constructor and moves
 * to the PrmSet child. It then either reads attributes into the fields or writes the fields back
 * and saves the file, as chosen beforehand with setIsLoad. The Properties overloads use the same
 * keys, with per-path keys suffixed by "_" and the index. hiresNumber and the path list are shared
 * state, and both save methods read hiresNumber entries from the list.
 */
package com.obnetia.brisque.javaFE.operations.HiResDlg;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.ArrayList;
import java.util.Properties;

/**
 * Implements ExecutionInterface so the settings can be run as a command through execute.
 */
class BCmdHiResParams implements ExecutionInterface {


    /**
     * Count of paths, used as the loop bound by both save methods, so it must not exceed the size
     * of HiResPaths. The Properties load sets it to the list size; the ticket load adds to it and
     * then subtracts for duplicates and unreadable entries.
     */
    private int hiresNumber = 0;
    /**
     * Raw list of HiResPath objects; its order becomes the "_0", "_1", … key suffixes on save.
     */
    private ArrayList HiResPaths = new ArrayList();

    private boolean searchInCurrDir;
    /**
     * Holds searchWithSubFolders or searchWithoutSubFolders after a Properties load, or whatever
     * text the ticket holds after a ticket load.
     */
    private String searchInCurrDirOptions;
    private boolean useOrgAPR_OPI_Path;
    /**
     * Defaults to true, so execute reads unless setIsLoad(false) was called first.
     */
    private boolean isLoad = true;
    final static BLog serverLog = new BLog(HiResParams.class.getName());
    /**
     * The same file is both parsed and, in save mode, written back.
     */
    private String hiresAnsFilePath = "";


    public BCmdHiResParams(String ansFilePath) {
        hiresAnsFilePath = ansFilePath;
    }


    /**
     * Resets only the count and the list; the three global options keep their values, and the next
     * ticket load starts its count from zero with no duplicate checking.
     */
    public void reload() {
        hiresNumber =0;
        HiResPaths.clear();
    }


    public void execute() throws Exception{


                                            // Initialize-
//Load of the ticket
            BJobTicket bJobTicket = new BJobTicket();
            StringBuffer errString = new StringBuffer();


            // On a parse failure the error is logged, the ticket is closed and the method returns
            // normally without touching any field.
            if (!bJobTicket.parse(hiresAnsFilePath)) {
                errString.append("Failed to open HiRes jt - ");
                errString.append(hiresAnsFilePath);
                serverLog.error(errString.toString());
                bJobTicket.closeJT();
                return;
            }


            serverLog.debug("Opened Parser on "+hiresAnsFilePath);
            // Moves to step 0 of the common application section and then to its PrmSet child named
            // by CommonDialogName, before the attribute handler is taken for load or save.
            bJobTicket.setToStep(HiResJTNames.CommonApplication, 0);
            bJobTicket.setToChild("PrmSet", HiResJTNames.CommonDialogName, false);

            serverLog.debug("HiRes Params Load? "+isLoad);
            if (isLoad) {
//Направление загрузка
                load(bJobTicket.getAttrHandler());
            }
            else {
                // Fields are written into the ticket's attributes first, and only then is the
                // whole ticket saved back to hiresAnsFilePath.
                save(bJobTicket.getAttrHandler());

//Если надо сохранить - сохраняем и закрываем
                bJobTicket.save(hiresAnsFilePath);
            }

            // Reached in both directions, so the ticket is closed after a load as well as after a
            // save.
            bJobTicket.closeJT();
            serverLog.debug(this.toString());

    }




// Загрузка параметров HiRes из Properties для GUI.
    public void load(java.util.Properties inProp) {

//Загрузка из аанкеты количества путей
        try {
            // A missing count reads as "0". A non-numeric one makes parseInt throw, and the catch
            // below turns that into an UnsupportedOperationException.
            hiresNumber = Integer.parseInt(
                                inProp.getProperty(HiResJTNames.HiResNumber,"0"));
            String tmpPath = "";
            // Clears the list first, so this overload replaces the paths, unlike the ticket
            // overload, which merges them.
            HiResPaths.clear();

            // Empty path values are skipped, and hiresNumber is then set to the number of paths
            // kept.
            if (hiresNumber != 0) {

                for (int i=0;i<hiresNumber;i++) {

//Последовательная загрузка списка путей
                    tmpPath = inProp.getProperty(HiResJTNames.HiResPath +"_"+i,"");

//Для каждого имеющегося пути читаем его флаги
                    if (tmpPath != null && tmpPath.length() != 0){
                        // A missing ifDisable value or "0" means the path is in use, and any other
                        // text disables it; the subfolder flag is set only by exactly "1".
                        boolean tmpUse = (inProp.getProperty(HiResJTNames.ifDisable +"_"+i,"0"
                                                ).equals("0") ? true : false);
                        boolean tmpSub = (inProp.getProperty(HiResJTNames.ifWithSubFolders +"_"+i,"0"
                                                ).equals("1") ? true : false);
                        HiResPaths.add(new HiResPath(
                                                tmpPath,tmpUse,tmpSub,false));
                    }
                }
                hiresNumber = HiResPaths.size();
            }

//Загрузка глобальных параметров поиска
            this.searchInCurrDir = (
                        inProp.getProperty(HiResJTNames.searchFirst,"1"
                                                        ).equals("1")? true : false);

            // The original-path option is on only for "1"; it defaults to off, while
            // searchInCurrDir above defaults to on.
            this.useOrgAPR_OPI_Path = (
                        inProp.getProperty(HiResJTNames.useOrgPath,"0"
                                                        ).equals("1")? true : false);


            // The Properties form stores the menu choice as "1" or "0", which is mapped here to
            // the searchWithSubFolders or searchWithoutSubFolders constant.
            if (inProp.getProperty(HiResJTNames.searchFirstMenu,"0"
                                                        ).equals("1")){
                this.searchInCurrDirOptions = HiResJTNames.searchWithSubFolders;
            }
            else {this.searchInCurrDirOptions = HiResJTNames.searchWithoutSubFolders;}

        }

        catch (Exception e) {
            throw new UnsupportedOperationException("error during loading HiResParams");
        }
    }


    /**
     * Merges ticket paths into the current list rather than replacing it. Example: the list holds
     * A with hiresNumber 1, and the ticket lists A and B, so the count becomes 3. The match on A
     * takes it to 2, and B is appended, leaving two entries.
     */
    public void load(JTAttrHandler attrHandler) throws Exception {

        try {
//Загрузка из аанкеты количества путей
            int tmp = attrHandler.getValidInt(HiResJTNames.HiResNumber,0,false);

            // A status of 0 after a read is treated as success, and only then is the read count
            // added.
            if (attrHandler.status() == 0) {
                hiresNumber = hiresNumber + tmp;
            }

//если загружено не 0 либо чтение прошло успешно,
//то  достаем список путей (из JT)
            String tmpPath = "";
            // Duplicate checking happens only when the list already had entries before this call.
            boolean need2CheckOldPathes = (HiResPaths.size() == 0? false : true);

            if ((tmp != 0) || (attrHandler.status() == 0)) {

                for (int i=0;i<tmp;i++) {

//Последовательная загрузка списка путей из JT
                    tmpPath = attrHandler.getText(
                                            HiResJTNames.HiResPath +"_"+i,false);


//Для каждого имеющегося пути читаем его флаги
                    if (attrHandler.status() == 0){

                        // ifDisable set in the ticket means the path is not in use, so the value
                        // is inverted.
                        boolean tmpUse =
                            (attrHandler.getBoolean(
                                HiResJTNames.ifDisable +"_"+i,false
                                                    )? false : true);

                        boolean tmpSub =
                            (attrHandler.getBoolean(
                                HiResJTNames.ifWithSubFolders +"_"+i,false
                                                    )? true : false);

//Проверка на дублирующий путь из глобального хранилища
                    if (need2CheckOldPathes) {
                        // Looks up an entry equal to a probe built from the path with all flags
                        // false. On a match, the existing entry takes the ticket's flags and the
                        // count drops by one, since the path was already counted in tmp. tmpPath
                        // is nulled so no second entry is added.
                        int index = HiResPaths.indexOf(new HiResPath(tmpPath,false,false,false));

                        if (index >= 0) {
                            hiresNumber--;
                            HiResPath currPath = (HiResPath)HiResPaths.get(index);
                            currPath.setSub(tmpSub);
                            currPath.setUseFlag(tmpUse);
                            tmpPath = null;
                        }
                    } // end need to check path
                    if (tmpPath != null) { // path is not in the list yet
                        HiResPaths.add(new HiResPath(
                                            tmpPath,tmpUse,tmpSub,false));
                    }
                }
                else {
                    // The path was counted above but could not be read.
                    hiresNumber--;
                }
            }
        }



//Загрузка глобальных параметров поиска
            boolean tmpBool = attrHandler.getBoolean(HiResJTNames.searchFirst,false);

            // Each global option falls back to its HiResJTNames default when its read reports a
            // nonzero status.
            if (attrHandler.status() == 0) {
                this.searchInCurrDir = tmpBool;
            }
            else {
                this.searchInCurrDir = HiResJTNames.DEF_SEARCH_IN_CURR_DIR;
            }

            tmpBool = attrHandler.getBoolean(HiResJTNames.useOrgPath,false);


            if (attrHandler.status() == 0) {
                this.useOrgAPR_OPI_Path = tmpBool;
            }
            else {
                this.useOrgAPR_OPI_Path = HiResJTNames.DEF_USE_ORIG_PATH;
            }

            // The menu option is kept as the ticket's raw text, whereas the Properties form maps
            // it through "0"/"1".
            tmpPath = attrHandler.getText(HiResJTNames.searchFirstMenu,false);

            if (attrHandler.status() == 0) {
                this.searchInCurrDirOptions = tmpPath;
            }
            else {
                this.searchInCurrDirOptions = HiResJTNames.DEF_SEARCH_IN_SUB_FOLD;
            }

        }


        catch (Exception e) {

            throw new UnsupportedOperationException(
                                    "error during loading HiResParams");
        }
    }

    public void save (JTAttrHandler attrHandler) throws Exception{

        try {
            // Writes the count and then, for each index below it, the path name, the inverted use
            // flag as ifDisable, and the subfolder flag.
            if (this.hiresNumber != 0) {
                attrHandler.setValidInt(HiResJTNames.HiResNumber,this.hiresNumber,0,false);

//Путь ко все Hires
                for (int i=0;i< hiresNumber;i++) {

//Последовательная запись пути
                    attrHandler.setText(HiResJTNames.HiResPath +"_"+i,
                                    ((HiResPath)HiResPaths.get(i)).getPathName(),false);

//Запись флага отключения поиска в данной папке с
                    attrHandler.setBoolean(HiResJTNames.ifDisable +"_"+i,
                                    !((HiResPath)HiResPaths.get(i)).getUseFlag(),false);

//Запись поиска в подпапках
                    attrHandler.setBoolean(HiResJTNames.ifWithSubFolders +"_"+i,
                                    ((HiResPath)HiResPaths.get(i)).getSubs(),false);
                }
            } else {
                // A zero count is still written, but no per-path attributes are.
                attrHandler.setValidInt(HiResJTNames.HiResNumber,this.hiresNumber,0,false);
            }

            attrHandler.setBoolean(HiResJTNames.searchFirst,
                                        this.searchInCurrDir,true);

            attrHandler.setBoolean(HiResJTNames.useOrgPath,
                                        this.useOrgAPR_OPI_Path,true);

            attrHandler.setText(HiResJTNames.searchFirstMenu,
                                        this.searchInCurrDirOptions,true);

        }

//Не записали - ошибка. Обработать как Exception?
        catch (Exception e) {
            // Rethrows the failure unchanged, so execute propagates it and skips the ticket save
            // and close.
            throw e;
        }
    }

    public void save(Properties outProp) throws Exception{

        try {
            if (this.hiresNumber != 0) {
                    // Mirrors the Properties load encoding, so a map written here reads back to
                    // the same fields.
                    outProp.setProperty(HiResJTNames.HiResNumber,
                                    Integer.toString(this.hiresNumber));

//Путь ко все Hires
                    HiResPath currPath = null;
                    for (int i=0;i< hiresNumber;i++) {
                        currPath = (HiResPath) HiResPaths.get(i);
//Последовательная запись пути
                        outProp.setProperty(HiResJTNames.HiResPath +"_"+i,
                                    currPath.getPathName());

//Запись флага отключения поиска в данной папке с
                        outProp.setProperty(HiResJTNames.ifDisable +"_"+i,
                                    (currPath.getUseFlag().booleanValue())? "0":"1");

//Запись поиска в подпапках
                        outProp.setProperty(HiResJTNames.ifWithSubFolders +"_"+i,
                                    ((currPath).getSubs().booleanValue()) ?"1":"0");
                    }
            } else {
                outProp.setProperty(HiResJTNames.HiResNumber,"0");
            }

// Флаг поиска в текущей папке
            outProp.setProperty(HiResJTNames.searchFirst,
                                        (this.searchInCurrDir) ? "1" : "0");

//Флаг использования путей, записанных в HiLo-файлах
            outProp.setProperty(HiResJTNames.useOrgPath,
                                        (this.useOrgAPR_OPI_Path)? "1" : "0");

//Номер выбора пункта меню
            if (this.searchInCurrDirOptions.equals(HiResJTNames.searchWithSubFolders)) {
                // Any value other than searchWithSubFolders is stored as "0". If the option was
                // never set, the equals call above throws on null, and the catch rethrows it.
                outProp.setProperty(HiResJTNames.searchFirstMenu,"1");
            } else {
                outProp.setProperty(HiResJTNames.searchFirstMenu,"0");
            }

        }

//Не записали - ошибка. Обработать как Exception?
        catch (Exception e) {
            throw e;
        }
    }


    public int getHiResNumber() {return this.hiresNumber;}


    /**
     * Sets the count only; the caller must keep it in step with the list before saving.
     */
    public void setHiResBumber(int value) {this.hiresNumber = value;}

    /**
     * Appends one path to the list without changing hiresNumber.
     */
    public void setHiResPaths(HiResPath paths) {
        this.HiResPaths.add(paths);
    }

    public HiResPath getHiResPaths(int index) {
        // Returns null for a negative index or one greater than hiresNumber; any other index goes
        // straight to the list.
        if (index < 0 || index > this.hiresNumber) {
            return null;
        }
        return (HiResPath)HiResPaths.get(index);
    }

    public boolean getSearchInCurrDir() {
        return searchInCurrDir;
    }

    public void setSearchInCurrDir(boolean p) {
        this.searchInCurrDir = p;
    }

    public boolean getUseOrgAPR_OPI_Path() {
        return useOrgAPR_OPI_Path;
    }

    public void setUseOrgAPR_OPI_Path(boolean p) {
        this.useOrgAPR_OPI_Path = p;
    }

    public void setSearchInCurrDirOptions(String p) {
        this.searchInCurrDirOptions = p;
    }

    public String getSearchInCurrDirOptions() {
        return searchInCurrDirOptions;
    }

    /**
     * Clears the list but leaves hiresNumber as it was, unlike reload.
     */
    public void removePaths() {
        HiResPaths.clear();
    }

    /**
     * Chooses whether the next execute reads the ticket into the fields or writes the fields into
     * it.
     */
    public void setIsLoad(boolean isLoad){
        this.isLoad = isLoad;
    }


}
