/*
 * Server-side skeleton for the process template server. A servant subclass implements the
 * Operations methods, and the ORB calls _invoke with each request's operation name. _invoke finds
 * that name by binary search in a sorted table and hands the stream to the matching _OB_op_
 * method. That method unmarshals the arguments in order, calls the servant, and then writes either
 * a normal reply with the results or an exception reply carrying an idlFailure. Names outside the
 * table raise BAD_OPERATION.
 */
package com.obnetia.brisque.server.shared.reportingserver;

public abstract class BrisqueProcessTemplateServerPOA extends org.omg.PortableServer.Servant
		implements org.omg.CORBA.portable.InvokeHandler, com.obnetia.brisque.server.shared.reportingserver.BrisqueProcessTemplateServerOperations
{
		/**
		 * Repository ids this servant reports, most derived first. The second is the inherited
		 * DFEI interface, so _is_a queries for either interface succeed.
		 */
		static final String _ob_ids_[] = {
                  "IDL:com/obnetia/brisque/server/shared/reportingserver/BrisqueProcessTemplateServer:1.0"
                , "IDL:DFEI/ProcessTemplateServer:1.0"
               };
		/**
		 * Asks the default POA for this servant's reference and narrows it to this interface.
		 */
		public BrisqueProcessTemplateServer _this()
      {
      		// The served ORB answers _this_object() inside another servant's request with that
      		// request's target; the POA gives this servant's own reference.
      		try
      		{
      			return BrisqueProcessTemplateServerHelper.narrow(_default_POA().servant_to_reference(this));
      		}
      		catch (org.omg.PortableServer.POAPackage.ServantNotActive ex)
      		{
      			// ServantNotActive and WrongPolicy both fall back to the inherited _this_object
      			// lookup.
      			return BrisqueProcessTemplateServerHelper.narrow(super._this_object());
      		}
      		catch (org.omg.PortableServer.POAPackage.WrongPolicy ex)
      		{
      			return BrisqueProcessTemplateServerHelper.narrow(super._this_object());
      		}
      }
     
		/**
		 * Obtains the reference through the inherited _this_object(orb) for the given ORB, then
		 * narrows it.
		 */
		public BrisqueProcessTemplateServer _this(org.omg.CORBA.ORB orb)
      {
      		return BrisqueProcessTemplateServerHelper.narrow(super._this_object(orb));
      }
     
		/**
		 * Ignores both arguments: every object this servant incarnates reports the same two ids.
		 */
		public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
      {
     	 		return _ob_ids_;
			}
                
		public org.omg.CORBA.portable.OutputStream _invoke(final String method, final org.omg.CORBA.portable.InputStream input, final org.omg.CORBA.portable.ResponseHandler handler)
      {
      		// Must stay sorted in String.compareTo order because the search below relies on it.
      		// Uppercase letters sort before lowercase, which is why the four Get names come first.
      		// Each name's index is its case number in the switch.
      		final String[] ids = {
                        "GetAvailableOperations"
                      , "GetProcessTemplateGroupChildren"
                      , "GetProcessTemplateGroups"
                      , "GetProcessTemplates"
                      , "convert2BrisqueLocalPath"
                      , "convert2BrisqueLocalPaths"
                      , "getJobTicketLocalPath"
                      , "getTemplateLocalPath"
                   };

      		// Stays -1 when the name is absent, which leads to the default BAD_OPERATION case.
      		int i = -1;
      		{
              int left = 0;
              int right = ids.length;

              // Binary search over the half-open range [left, right). Example for
              // convert2BrisqueLocalPaths: m=4 holds its shorter prefix, which compares lower, so
              // left=5. Next m=6, getJobTicketLocalPath, compares higher, so right=6. Then m=5
              // matches and i=5.
              while (left < right)
              	{
              		int m = (left+right)/2;

              		int res = ids[m].compareTo(method);
              		if (res == 0)
              			{
              				 i = m;
              				 break;
              			 }
              		else if (res > 0)
              			{
              				right = m;
              			}
              		else
              			{
              				left = m + 1;
              			}
              	}
          }

      		// Case numbers follow the table positions. Adding an operation means inserting its
      		// name in sorted order and renumbering every case after it.
      		switch (i)
      			{
      				case 0:
              {
              		return _OB_op_GetAvailableOperations(input,handler);
              }
      				case 1:
              {
              		return _OB_op_GetProcessTemplateGroupChildren(input,handler);
              }
      				case 2:
              {
              		return _OB_op_GetProcessTemplateGroups(input,handler);
              }
      				case 3:
              {
              		return _OB_op_GetProcessTemplates(input,handler);
              }
      				case 4:
              {
              		return _OB_op_convert2BrisqueLocalPath(input,handler);
              }
      				case 5:
              {
              		return _OB_op_convert2BrisqueLocalPaths(input,handler);
              }
      				case 6:
              {
              		return _OB_op_getJobTicketLocalPath(input,handler);
              }
      				case 7:
              {
              		return _OB_op_getTemplateLocalPath(input,handler);
              }
      				default:
              {
              		// Reached only for an operation name missing from the table.
              		throw new org.omg.CORBA.BAD_OPERATION();
              }
           }
      }
     
		/**
		 * Takes no arguments, so the input stream is not read; the operation list is written with
		 * the DFEI sequence helper.
		 */
		private org.omg.CORBA.portable.OutputStream _OB_op_GetAvailableOperations(final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler handler)
      {
      	org.omg.CORBA.portable.OutputStream out = null;
              try {
                  com.obnetia.synapse.DFEI.idlOperation[] ResultGetAvailableOpera;
                  ResultGetAvailableOpera = GetAvailableOperations();
            			// The reply stream is created only after the servant call returns, so a
            			// thrown failure never leaves a half-written normal reply.
            			out = handler.createReply();
            			com.obnetia.synapse.DFEI.idlOperationSeqHelper.write(out,ResultGetAvailableOpera);
              } catch (final com.obnetia.synapse.DFEI.idlFailure ex) {
              	// Only idlFailure becomes an exception reply here. Other exceptions from the
              	// servant leave this method for the ORB to handle.
              	out = handler.createExceptionReply();
              	com.obnetia.synapse.DFEI.idlFailureHelper.write(out,ex);
              }
      		return out;
               
      }
     
		/**
		 * Reads the group id, then passes two fresh holders as out parameters and marshals their
		 * values as the servant leaves them.
		 */
		private org.omg.CORBA.portable.OutputStream _OB_op_GetProcessTemplateGroupChildren(final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler handler)
      {
      	org.omg.CORBA.portable.OutputStream out = null;
              try {
            			byte[] OsProcessTemplateGroupId = com.obnetia.synapse.DFEI.idlProcessTemplateGroupIDHelper.read(in);
            			final com.obnetia.synapse.DFEI.idlProcessTemplateGroupSeqHolder DcProcessTemplateGroupColl = new com.obnetia.synapse.DFEI.idlProcessTemplateGroupSeqHolder();
            			final com.obnetia.synapse.DFEI.idlProcessTemplateSeqHolder DcProcessTemplateColl = new com.obnetia.synapse.DFEI.idlProcessTemplateSeqHolder();
            			GetProcessTemplateGroupChildren(OsProcessTemplateGroupId,DcProcessTemplateGroupColl,DcProcessTemplateColl);
            			out = handler.createReply();
            			com.obnetia.synapse.DFEI.idlProcessTemplateGroupSeqHelper.write(out,DcProcessTemplateGroupColl.value);
            			// The two writes must follow the out-parameter order that the client side
            			// reads back.
            			com.obnetia.synapse.DFEI.idlProcessTemplateSeqHelper.write(out,DcProcessTemplateColl.value);
              } catch (final com.obnetia.synapse.DFEI.idlFailure ex) {
              	out = handler.createExceptionReply();
              	com.obnetia.synapse.DFEI.idlFailureHelper.write(out,ex);
              }
      		return out;
               
      }
     
		/**
		 * Takes a list of group ids. Per-item errors travel in the second out sequence, apart from
		 * the idlFailure path that replaces the whole reply.
		 */
		private org.omg.CORBA.portable.OutputStream _OB_op_GetProcessTemplateGroups(final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler handler)
      {
      	org.omg.CORBA.portable.OutputStream out = null;
              try {
            			byte[][] OsProcessTemplateGroupIdList = com.obnetia.synapse.DFEI.idlProcessTemplateGroupIDSeqHelper.read(in);
            			final com.obnetia.synapse.DFEI.idlProcessTemplateGroupSeqHolder DcProcessTemplateGroupColl = new com.obnetia.synapse.DFEI.idlProcessTemplateGroupSeqHolder();
            			final com.obnetia.synapse.DFEI.idlItemErrorSeqHolder DcListOfErrors = new com.obnetia.synapse.DFEI.idlItemErrorSeqHolder();
            			GetProcessTemplateGroups(OsProcessTemplateGroupIdList,DcProcessTemplateGroupColl,DcListOfErrors);
            			out = handler.createReply();
            			com.obnetia.synapse.DFEI.idlProcessTemplateGroupSeqHelper.write(out,DcProcessTemplateGroupColl.value);
            			com.obnetia.synapse.DFEI.idlItemErrorSeqHelper.write(out,DcListOfErrors.value);
              } catch (final com.obnetia.synapse.DFEI.idlFailure ex) {
              	out = handler.createExceptionReply();
              	com.obnetia.synapse.DFEI.idlFailureHelper.write(out,ex);
              }
      		return out;
               
      }
     
		/**
		 * Same shape as the group lookup: template ids in, then templates and item errors out.
		 */
		private org.omg.CORBA.portable.OutputStream _OB_op_GetProcessTemplates(final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler handler)
      {
      	org.omg.CORBA.portable.OutputStream out = null;
              try {
            			byte[][] OsProcessTemplateIdList = com.obnetia.synapse.DFEI.idlProcessTemplateIDSeqHelper.read(in);
            			final com.obnetia.synapse.DFEI.idlProcessTemplateSeqHolder DcProcessTemplateColl = new com.obnetia.synapse.DFEI.idlProcessTemplateSeqHolder();
            			final com.obnetia.synapse.DFEI.idlItemErrorSeqHolder DcListOfErrors = new com.obnetia.synapse.DFEI.idlItemErrorSeqHolder();
            			GetProcessTemplates(OsProcessTemplateIdList,DcProcessTemplateColl,DcListOfErrors);
            			out = handler.createReply();
            			com.obnetia.synapse.DFEI.idlProcessTemplateSeqHelper.write(out,DcProcessTemplateColl.value);
            			com.obnetia.synapse.DFEI.idlItemErrorSeqHelper.write(out,DcListOfErrors.value);
              } catch (final com.obnetia.synapse.DFEI.idlFailure ex) {
              	out = handler.createExceptionReply();
              	com.obnetia.synapse.DFEI.idlFailureHelper.write(out,ex);
              }
      		return out;
               
      }
     
		/**
		 * The path travels as a CORBA wstring in both directions, matching the element type of
		 * PathStringSeq.
		 */
		private org.omg.CORBA.portable.OutputStream _OB_op_convert2BrisqueLocalPath(final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler handler)
      {
      	org.omg.CORBA.portable.OutputStream out = null;
              try {
            			String OsPath = in.read_wstring();
            			java.lang.String Resultconvert2Brisqu;
            			Resultconvert2Brisqu = convert2BrisqueLocalPath(OsPath);
            			out = handler.createReply();
            			out.write_wstring(Resultconvert2Brisqu);
              } catch (final com.obnetia.synapse.DFEI.idlFailure ex) {
              	out = handler.createExceptionReply();
              	com.obnetia.synapse.DFEI.idlFailureHelper.write(out,ex);
              }
      		return out;
               
      }
     
		/**
		 * Reads the whole sequence with PathStringSeqHelper before calling the servant, and writes
		 * the result with the same helper, so it is prefixed by its length.
		 */
		private org.omg.CORBA.portable.OutputStream _OB_op_convert2BrisqueLocalPaths(final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler handler)
      {
      	org.omg.CORBA.portable.OutputStream out = null;
              try {
            			String[] OsPaths = com.obnetia.brisque.server.shared.reportingserver.PathStringSeqHelper.read(in);
            			java.lang.String[] ResultconvertToLocalPath;
            			ResultconvertToLocalPath = convert2BrisqueLocalPaths(OsPaths);
            			out = handler.createReply();
            			PathStringSeqHelper.write(out,ResultconvertToLocalPath);
              } catch (final com.obnetia.synapse.DFEI.idlFailure ex) {
              	out = handler.createExceptionReply();
              	com.obnetia.synapse.DFEI.idlFailureHelper.write(out,ex);
              }
      		return out;
               
      }
     
		/**
		 * The job ticket id arrives as a DFEI guid byte sequence, and the path goes back as a
		 * wstring.
		 */
		private org.omg.CORBA.portable.OutputStream _OB_op_getJobTicketLocalPath(final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler handler)
      {
      	org.omg.CORBA.portable.OutputStream out = null;
              try {
            			byte[] OsJobTicketId = com.obnetia.synapse.DFEI.idlGuidHelper.read(in);
            			java.lang.String ResultgetJobTicketLocalPath;
            			ResultgetJobTicketLocalPath = getJobTicketLocalPath(OsJobTicketId);
            			out = handler.createReply();
            			out.write_wstring(ResultgetJobTicketLocalPath);
              } catch (final com.obnetia.synapse.DFEI.idlFailure ex) {
              	out = handler.createExceptionReply();
              	com.obnetia.synapse.DFEI.idlFailureHelper.write(out,ex);
              }
      		return out;
               
      }
     
		/**
		 * Same shape as the job ticket case, keyed by the template id.
		 */
		private org.omg.CORBA.portable.OutputStream _OB_op_getTemplateLocalPath(final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler handler)
      {
      	org.omg.CORBA.portable.OutputStream out = null;
              try {
            			byte[] OsTemplateId = com.obnetia.synapse.DFEI.idlGuidHelper.read(in);
            			java.lang.String ResultgetTemplateLocalPath;
            			ResultgetTemplateLocalPath = getTemplateLocalPath(OsTemplateId);
            			out = handler.createReply();
            			out.write_wstring(ResultgetTemplateLocalPath);
              } catch (final com.obnetia.synapse.DFEI.idlFailure ex) {
              	out = handler.createExceptionReply();
              	com.obnetia.synapse.DFEI.idlFailureHelper.write(out,ex);
              }
      		return out;
               
      }
} // class BrisqueProcessTemplateServerPOA
