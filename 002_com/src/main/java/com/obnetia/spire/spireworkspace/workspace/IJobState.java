/*
 * Integer codes 1 to 12 for job states: success, failed, abort and hold, then run, lock, wait and
 * freeze variants in normal or rush form.
 */
package com.obnetia.spire.spireworkspace.workspace;

public interface IJobState
{
   int JOB_STATE_SUCCESS = 1;
   int JOB_STATE_FAILED = 2;
   int JOB_STATE_ABORT = 3;
   int JOB_STATE_HOLD = 4;
   int JOB_STATE_RUN_NORMAL = 5;
   int JOB_STATE_RUNANDFREEZE = 6;
   int JOB_STATE_RUN_RUSH = 7;
   int JOB_STATE_LOCK_NORMAL = 8;
   int JOB_STATE_WAIT_NORMAL = 9;
   int JOB_STATE_WAITANDFREEZE_NORMAL = 10;
   int JOB_STATE_WAIT_RUSH = 11;
   int JOB_STATE_WAITANDFREEZE_RUSH = 12;
}
