/*
 * CORBA object type joining the DFEI ProcessTemplateServer operations with the Brisque local-path
 * operations.
 */
package com.obnetia.brisque.server.shared.reportingserver;

public interface BrisqueProcessTemplateServer extends
		BrisqueProcessTemplateServerOperations,
		com.obnetia.synapse.DFEI.ProcessTemplateServer, org.omg.CORBA.portable.IDLEntity
{
} // interface BrisqueProcessTemplateServer
