/*
 * Marshals the PathStringSeq alias, an unbounded sequence of wide strings, as a ulong count
 * followed by each string as a wstring; read and write mirror that layout. insert writes the array
 * into the Any's own output stream and reads it back, so the Any holds the value typed with the
 * cached alias TypeCode. extract checks that TypeCode before reading.
 */
package com.obnetia.brisque.server.shared.reportingserver;

public final class PathStringSeqHelper
{
		private static org.omg.CORBA.TypeCode typeCode_ = null;

		public static void insert(org.omg.CORBA.Any any, String[] that)
      {
              org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
              PathStringSeqHelper.write(out,that);
              any.read_value(out.create_input_stream(),type());
      }

		public static String[] extract(org.omg.CORBA.Any that)
      {
				if (!that.type().equivalent(type()))
					{
							throw new org.omg.CORBA.BAD_OPERATION();
						}
      		return read(that.create_input_stream());
      }
     
		public static org.omg.CORBA.TypeCode type()
      {
			if (typeCode_ == null)
				{
					org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
					typeCode_ = orb.create_alias_tc(com.obnetia.brisque.server.shared.reportingserver.PathStringSeqHelper.id(),"PathStringSeq",orb.create_sequence_tc(0,orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring)));
          }
          return typeCode_;
      }
     
		public static String id()
      {
      		return "IDL:com/obnetia/brisque/server/shared/reportingserver/PathStringSeq:1.0";
      }
     
		public static String[] read(org.omg.CORBA.portable.InputStream in)
      {
      		// Example: a count of 2 followed by two wstrings yields a two-element array, and a
      		// count of 0 yields an empty array.
      		String[] temp = new String[in.read_ulong()];
              for (int i0=0; i0<temp.length;i0++)
              	{
              		temp[i0] = in.read_wstring();
              	}
              return temp;
      }
     
		public static void write(org.omg.CORBA.portable.OutputStream out, String[] that)
      {
      		out.write_ulong(that.length);
              for (int i0=0;i0<that.length;i0++)
              	{
              		out.write_wstring(that[i0]);
              	}
      }
     
}
