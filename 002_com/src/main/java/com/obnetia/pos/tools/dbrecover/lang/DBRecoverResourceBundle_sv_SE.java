/*
 * Holds the Swedish texts for the recovery and disk-wipe dialogs, loaded by
 * ResourceBundle.getBundle for the sv_SE locale under the same keys as the other language bundles.
 * A key missing here is looked up along the parent chain, and MissingResourceException is thrown
 * only if no bundle on that chain has it.
 */
package com.obnetia.pos.tools.dbrecover.lang;

import java.util.ListResourceBundle;

public class DBRecoverResourceBundle_sv_SE extends ListResourceBundle {
    
    /**
     * Keys are compared exactly and by case, so "Disk_Wiping_was" and "Disk_Wiping_was1" are
     * separate entries. A key repeated in this array would leave only its last value in the lookup
     * table.
     */
    private static final Object[][] contents = new String[][] {
        {"DATABASE_RECOVERY","Databasåterställning"},
        {"RECOVER","Återställ"},
        {"CANCEL","Avbryt"},
        {"START","Starta"},
        {"OK","OK"},
        {"Recover_Text","Färgservern har upptäckt interna fel i jobbdatabasen. \nDu kan försöka återställa databasen. Jobb kommer dock att flyttas till lagringsmappen, och vissa jobb kan ändra status."}, 
        {"Recover_SUCCESSFULLY","jobb återställdes. Du kan nu starta Spire-programmet."},
        {"Recover_UNSUCCESSFULLY","Databasen kunde inte återställas. Det rekommenderas att du formaterar bilddisken omedelbart."},
        {"Disk_Wipe_will_be","Rensa disken tar oåterkalleligt bort data från oanvänt diskutrymme.\nÅtgärden garanterar att borttagna filer inte går att återskapa."},
        {"The_progress_may_take","\n\nÅtgärden kan ta ca 20 minuter."},
        {"To_successfully_and","\n\nOm du vill ta bort filerna permanent, bör du inte utföra några\nåtgärder under processen."},
        {"Disk_Wiping_was","Disken har rensats."},
        {"Disk_Wiping_","Rensa disken..."},
        {"Disk_Wiping_was1","Diskrensningen avbröts."},
        {"Wiping_was_aborted","Rensningen avbröts"},
        {"Disk_wipe_operation","Diskrensningen misslyckades"}        
    };

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
