/*
 * Turns one group-added event into a list for the accounting table. Each group named as accounting
 * info becomes an AccountInfo that the subclass's extract hooks fill in. A group named as the
 * all-ready event adds the processing-done marker string and stops the listener's data waiting.
 * The returned list mixes AccountInfo records and that marker in event order, and it is empty when
 * no group matches either name.
 */
package com.obnetia.spire.simpleaccountapp;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.simpleaccountapp.utils.AccountInfo;
import com.obnetia.spire.simpleaccountapp.utils.AccountingConstants;
import com.obnetia.spire.simpleaccountapp.utils.PaperStockInfo;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.threadeddatautils.GroupProcessor;
import com.obnetia.spire.threadeddatautils.ThreadedGroupListener;

import java.util.ArrayList;
import java.util.Vector;

  public abstract class AccountingGroupProcessor implements GroupProcessor
  {

    public ArrayList processAddedGroup(GroupAddedEvent e, 
                                       ThreadedGroupListener group_listener) 
    { 

      Vector groups = e.GetAddedGroups();
      ArrayList accounts = new ArrayList();
      
      for ( int i = 0; i < groups.size(); i++)
      {
        IDataGroup group = (IDataGroup)groups.get(i);
        // Groups with any other name are skipped without affecting the result.
        if ( group.getName().equals( AccountingConstants.ACCOUNTING_INFO_GROUP) )
        {
          AccountInfo acct_info = new AccountInfo();

          // The hooks run in this order on the same group, and each gets the whole accounting-info
          // group. The paper stock hook fills a fresh PaperStockInfo, which is attached to the
          // record only after that hook returns.
          extractJobIdentifyGroup(group,acct_info);
          extractTimeGroup(group,acct_info);

    PaperStockInfo main_stock = new PaperStockInfo();
          extractPaperStockGroup(AccountingConstants.MAIN_PAPER_STOCK_GROUP,group,main_stock);
    acct_info.setMainPaperStock(main_stock);

          extractTotalGroup(group,acct_info);
          extractJobInfoGroup(group,acct_info);

          accounts.add(acct_info);
        }
        else if ( group.getName().equals( AccountingConstants.EVENT_ALL_ACCOUNTING_READY) )
        {
          // The marker sits at this group's position in the list, so records from later groups in
          // the same event still come after it.
          accounts.add(AccountingConstants.ACCOUNTING_PROCESSING_DONE);
      
          group_listener.stopDataWaiting();
        }
      }

      return accounts;
    }

    /**
     * Subclasses read fields out of the group and store them on acct_info; nothing is returned.
     */
    protected abstract void extractTimeGroup(IDataGroup group,AccountInfo acct_info);

    protected abstract void extractJobIdentifyGroup(IDataGroup group,AccountInfo acct_info);
    
    protected abstract void extractPaperStockGroup(String paper_stock_group_name,IDataGroup group,PaperStockInfo main_stock);
  
    protected abstract void extractTotalGroup(IDataGroup group,AccountInfo acct_info);

    protected abstract void extractJobInfoGroup(IDataGroup group,AccountInfo acct_info);


  }
