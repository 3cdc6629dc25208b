/*
 * Holder for out and inout BrisqueProcessTemplateServer parameters. value carries the reference,
 * and _read, _write and _type delegate to BrisqueProcessTemplateServerHelper, so the stream format
 * and TypeCode match the helper's.
 */
package com.obnetia.brisque.server.shared.reportingserver;

public final class BrisqueProcessTemplateServerHolder implements org.omg.CORBA.portable.Streamable
{
		public com.obnetia.brisque.server.shared.reportingserver.BrisqueProcessTemplateServer value;
     
		/**
		 * Leaves value null until it is assigned or read from a stream.
		 */
		public BrisqueProcessTemplateServerHolder()
      {
      }
     
		public BrisqueProcessTemplateServerHolder (final com.obnetia.brisque.server.shared.reportingserver.BrisqueProcessTemplateServer initial)
      {
      		value = initial;
      }
     
		public void _read(final org.omg.CORBA.portable.InputStream stream)
      {
      		value = BrisqueProcessTemplateServerHelper.read(stream);
      }
      
		public void _write(final org.omg.CORBA.portable.OutputStream stream)
      {
      		BrisqueProcessTemplateServerHelper.write(stream,value);
      }
      
		public org.omg.CORBA.TypeCode _type()
      {
      		return BrisqueProcessTemplateServerHelper.type();
      }
} // class BrisqueProcessTemplateServerHolder
