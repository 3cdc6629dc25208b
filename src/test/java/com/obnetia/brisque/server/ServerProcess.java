package com.obnetia.brisque.server;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts a server of the build in a process of its own, as its README command does: the test's
 * class path, the native stand-ins of target/native and the servers' security policy. The RMI
 * registry of the agents (port 1199) runs in the test's own process.
 */
public final class ServerProcess
{
    private ServerProcess()
    {
    }

    /**
     * The RMI registry on port 1199 (created once for the test process).
     */
    public static synchronized Registry registry() throws Exception
    {
        try
        {
            // createRegistry fails when a registry already holds port 1199, whether in this
            // process or another; the existing one is then looked up. The method is synchronized
            // so two callers never both try to create it.
            return LocateRegistry.createRegistry(1199);
        }
        catch (Exception ex)
        {
            return LocateRegistry.getRegistry(1199);
        }
    }

    /**
     * Starts the main class in the folder, with the given system properties ("-Dname=value") and
     * arguments; its output goes to the folder's NAME.log.
     */
    public static Process start(File dir, String[] properties, String mainClass, String... args) throws IOException
    {
        dir.mkdirs();
        List command = new ArrayList();
        // The server runs on the same Java installation as the test.
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        // Relative paths are made absolute here because the server's working directory is the
        // folder, not the test's.
        command.add("-Djava.library.path=" + new File("target/native").getAbsolutePath());
        command.add("-Djava.security.policy=" + new File("006_server/src/main/resources/brisque.policy").getAbsolutePath());
        command.add("-Djava.awt.headless=true");
        command.addAll(Arrays.asList(properties));
        command.add(mainClass);
        command.addAll(Arrays.asList(args));
        // "com.x.BAppServer" gives BAppServer.log; a name without dots stays whole, since
        // lastIndexOf gives -1 and the substring starts at 0.
        String name = mainClass.substring(mainClass.lastIndexOf('.') + 1);
        // Error output is merged into the log, and the log is truncated on every start, so it
        // holds only the latest run.
        return new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
            .redirectOutput(new File(dir, name + ".log")).start();
    }

    /**
     * Waits until something listens on the local port.
     */
    public static void waitForPort(int port, long millis) throws Exception
    {
        long end = System.currentTimeMillis() + millis;
        while (true)
        {
            try
            {
                // The connection is closed at once: only the fact that something accepts matters.
                new Socket("localhost", port).close();
                return;
            }
            catch (IOException ex)
            {
                // At least one attempt is always made; the last connect failure is rethrown only
                // once the deadline has passed.
                if (System.currentTimeMillis() > end)
                {
                    throw ex;
                }
                Thread.sleep(200);
            }
        }
    }

    /**
     * Removes the name from the registry (an earlier server may have left it there).
     */
    public static void clearBinding(String name) throws Exception
    {
        try
        {
            // An absent name is the usual case, so NotBoundException is ignored.
            registry().unbind(name);
        }
        catch (java.rmi.NotBoundException ex)
        {
        }
    }

    /**
     * Waits until the registry holds the name.
     */
    public static void waitForBinding(String name, long millis) throws Exception
    {
        long end = System.currentTimeMillis() + millis;
        // The registry's names are fetched anew on every round.
        while (!Arrays.asList(registry().list()).contains(name))
        {
            if (System.currentTimeMillis() > end)
            {
                throw new IllegalStateException(name + " not bound");
            }
            Thread.sleep(200);
        }
    }
}
