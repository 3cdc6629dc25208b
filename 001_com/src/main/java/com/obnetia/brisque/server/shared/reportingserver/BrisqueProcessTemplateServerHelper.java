/*
 * Static CORBA helper that moves BrisqueProcessTemplateServer references into and out of Any
 * values and CDR streams. type() builds an interface TypeCode under the repository id from id() on
 * first use and caches it; extract and the Holder rely on it. read and narrow return the object
 * directly when it already implements the interface, and otherwise wrap its ORB delegate in a new
 * _BrisqueProcessTemplateServerStub. narrow first asks the object through _is_a whether it
 * supports the id, while read and unchecked_narrow skip that check.
 */
package com.obnetia.brisque.server.shared.reportingserver;

public final class BrisqueProcessTemplateServerHelper
{
		private static org.omg.CORBA.TypeCode typeCode_ = null;

		public static void insert(org.omg.CORBA.Any any, com.obnetia.brisque.server.shared.reportingserver.BrisqueProcessTemplateServer that)
      {
              any.insert_Object(that,type());
      }

		public static com.obnetia.brisque.server.shared.reportingserver.BrisqueProcessTemplateServer extract(org.omg.CORBA.Any that)
      {
				// Rejects an Any that holds a different type with BAD_OPERATION before extracting
				// the object reference.
				if (!that.type().equivalent(type()))
					{
							throw new org.omg.CORBA.BAD_OPERATION();
						}
      		return narrow(that.extract_Object());
      }
     
		public static org.omg.CORBA.TypeCode type()
      {
			if (typeCode_ == null)
				{
					  // ORB.init() with no arguments returns the singleton ORB, which is enough
					  // for creating TypeCodes and needs no full ORB setup.
					  org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
					  typeCode_ = orb.create_interface_tc(id(),"BrisqueProcessTemplateServer");
				  }
				return typeCode_;
      }
     
		public static String id()
      {
      		return "IDL:com/obnetia/brisque/server/shared/reportingserver/BrisqueProcessTemplateServer:1.0";
      }
     
		public static com.obnetia.brisque.server.shared.reportingserver.BrisqueProcessTemplateServer read(org.omg.CORBA.portable.InputStream stream)
      {
      		                                                                  org.omg.CORBA.Object obj = stream.read_Object();
                                                                              try {                                                             
                                                                              	// A local servant or stub that already implements
                                                                              	// the interface is returned as is; only other
                                                                              	// references reach the stub-building path below.
                                                                              	return (BrisqueProcessTemplateServer) obj;                      
                                                                              } catch (java.lang.ClassCastException ex) {                       
                                                                              	org.omg.CORBA.portable.ObjectImpl o = (org.omg.CORBA.portable.ObjectImpl)obj;
                                                                              	// The new stub shares the received object's
                                                                              	// delegate, so its calls go through the same
                                                                              	// delegate as the original reference.
                                                                              	_BrisqueProcessTemplateServerStub s = new _BrisqueProcessTemplateServerStub();                  
                                                                              	s._set_delegate(o._get_delegate());                             
                                                                              	return s;                                                       
                                                                              }                                                                 
				}                                                                           
     
		public static void write(org.omg.CORBA.portable.OutputStream stream, com.obnetia.brisque.server.shared.reportingserver.BrisqueProcessTemplateServer that)
      {
      		stream.write_Object(that);
      }
      
		public static com.obnetia.brisque.server.shared.reportingserver.BrisqueProcessTemplateServer narrow(org.omg.CORBA.Object that)
      {
              try {
                  return (BrisqueProcessTemplateServer)that;
              } catch (ClassCastException e) {
              		                                                            // _is_a may make a remote call. A reference whose
              		                                                            // object does not report this id ends in BAD_PARAM
              		                                                            // instead of a stub.
              		                                                            if (that._is_a(id()))                                         
              		                                                            {                                                             
              		                                                            	_BrisqueProcessTemplateServerStub stub = new _BrisqueProcessTemplateServerStub();
              		                                                            	stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
              		                                                            	return stub;                                                  
              		                                                            }                                                             
	throw new org.omg.CORBA.BAD_PARAM();
              }
      }
     
		public static com.obnetia.brisque.server.shared.reportingserver.BrisqueProcessTemplateServer unchecked_narrow(org.omg.CORBA.Object that)
      {
              try {
                  return (BrisqueProcessTemplateServer)that;
              } catch (ClassCastException e) {
              		// Wraps any reference in a stub without asking the object whether it supports
              		// the id.
              		_BrisqueProcessTemplateServerStub stub = new _BrisqueProcessTemplateServerStub();
              		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
              		return stub;                                                  
              }
      }
}
