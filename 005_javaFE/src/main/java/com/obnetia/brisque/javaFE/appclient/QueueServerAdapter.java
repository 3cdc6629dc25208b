/*
 * Talks to a queue server over plain TCP and translates its numeric codes. exec() turns a type
 * string and Properties into key=value text and sends it as a frame: an int length, an int zero,
 * then the text. It can then read replies with readData(), which getQServerData() parses back into
 * Properties. The public exec and executeQuery overloads differ only in whether they wait for a
 * reply and whether streamed replies go to a listener. The lookup methods map update types and job
 * states to numbers by table index, returning -1 outside each table.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.BUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.Properties;

public class QueueServerAdapter implements BClientConstants {
    /**
     * Indexed by update type and read only through getCommand.
     */
    private static final int[] UPDATE_TYPE = new int[] {
        3,
        4,
        3,
        3,
        -1,
        -1,
        1,
        2,
        3,
        0,
        7
    };

    //{cmd, queueType} per state
    private static final int[][] STATE_TRANSLATOR = new int[][] {
        new int[] {-1, -1},
        new int[] {5, 4},
        new int[] {5, 3},
        new int[] {5, 1},
        new int[] {5, 2},
        new int[] {5, 0},
        new int[] {5, 1},
        new int[] {5, 0},
        new int[] {-1, -1},
        new int[] {5, 2},
        new int[] {6, -1},
        new int[] {5, 3},
        new int[] {6, -1},
        new int[] {5, 4},
        new int[] {5, 1},
        new int[] {5, 2},
        new int[] {5, 1},
        new int[] {3, -1}
    };

    private static final String MT = "mt";

    private QueueServerAdapter() {}

    /**
     * Returns the table entry for an in-range index, otherwise -1. For example, getCommand(9)
     * gives 0, while getCommand(11) or any negative value gives -1.
     */
    public static int getCommand(int updateType) {
        return (updateType >= 0 && updateType < UPDATE_TYPE.length) ?
            UPDATE_TYPE[updateType] : -1;
    }

    /**
     * Reads column 0 of STATE_TRANSLATOR; for example, state 10 gives 6 and state 18 gives -1.
     */
    public static int getJobCommand(int state) { //{cmd, queueType}
        return (state >= 0 && state < STATE_TRANSLATOR.length) ?
            STATE_TRANSLATOR[state][0] : -1;
    }

    /**
     * Reads column 1 of STATE_TRANSLATOR, so state 10 gives -1 even though it lies inside the
     * table.
     */
    public static int getQueueType(int state) {//{cmd, queueType}
        return (state >= 0 && state < STATE_TRANSLATOR.length) ? 
            STATE_TRANSLATOR[state][1] : -1;
    }

    public static String getJobFailedType(int state) {
        return (state == 2) ? "Failed" :
            ((state == 11) ? "Aborted" : "");
    }

    /**
     * Reads one frame: an int length, then that many bytes. A negative length counts as zero and
     * gives an empty array. With bFormat true the raw bytes are returned; otherwise they go
     * through BUtils.readObjectFromByteArray. Any exception yields null.
     */
    public static Object readData(DataInputStream in, boolean bFormat) {
        Object data = null;

        try {
            int n = in.readInt();
            if (n < 0) n = 0;

            byte[] b = new byte[n];
            if (n > 0) in.readFully(b);

            data = bFormat ? (Object) b : BUtils.readObjectFromByteArray(b);
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }

        return data;
    }

    /**
     * Skips the first four bytes before loading. For example, a frame written by exec with 20
     * bytes of text has length 24; readData returns the zero int plus the 20 bytes, and only those
     * 20 bytes are loaded.
     */
    public static Properties getQServerData(Object obj) {
        Properties p = new Properties();

        if (obj != null) {
            byte[] b = (byte[]) obj;
            ByteArrayInputStream in = new ByteArrayInputStream(b, 4, b.length - 4);

            try {
                p.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return p;
    }

    /**
     * Builds the request from properties plus an "mt" entry for type, and that entry is added to
     * the caller's own Properties object. If both are null, nothing is sent and empty Properties
     * are returned.
     */
    private static Properties exec(String host, int port,
        String type, Properties properties, boolean wait,
        BAppClientListener listener, String key) {
        byte[] b = null;
        Properties p = properties;

        if (p != null || type != null) {
            if (p == null) p = new Properties();
            if (type != null) p.setProperty(MT, type);
            b = BUtils.propertiesToString(p, "\n").getBytes();
        }

        if (b != null) {
            Socket socket = null;
            DataOutputStream out = null;

            try {
                socket = new Socket(host, port);
                out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream(), 4096));

                // The length also counts the zero int, so 20 bytes of text are framed as 24, then
                // 0, then the text.
                int n = b.length + 4;

                out.writeInt(n);
                out.writeInt(0);
                out.write(b);
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                b = null;
            }

            DataInputStream in = null;

            if (b != null && wait) {
                // Cleared first, so a failed or missing reply leaves empty Properties as the
                // result.
                b = null;

                try {
                    in = new DataInputStream(new BufferedInputStream(socket.getInputStream(), 4096));
                    b = (byte[]) readData(in, true);

                	// Streaming mode: each reply whose properties contain key is passed to
                	// listener.next. The first reply without that key ends the loop and becomes
                	// the result.
                	if (listener != null && key != null) {
                        Properties w = getQServerData(b);
                    	while (w.getProperty(key) != null) {
                            listener.next(null, w);
                            b = (byte[]) readData(in, true);
                            w = getQServerData(b);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    b = null;
                }
            }

            // The streams and socket are closed in reverse order of creation, and each failure is
            // ignored so the next close still runs.
            try {
            	if (in != null) in.close();
            } catch (Exception e) {}

            try {
            	if (out != null) out.close();
            } catch (Exception e) {}

            try {
            	if (socket != null) socket.close();
            } catch (Exception e) {}
        }

        return getQServerData(b);
    } //end exec


    /**
     * Always waits for a reply; streaming happens only when listener and key are both non-null.
     */
    public static Properties exec(String host, int port, String type, Properties p,
        BAppClientListener listener, String key) {
    	return exec(host, port, type, p, true, listener, key);
    }

    public static Properties exec(String host, int port,
        String type, Properties p, boolean wait) {
        return exec(host, port, type, p, wait, null, null);
    }

    public static void exec(String host, int port, String type, Properties p) {
        exec(host, port, type, p, false, null, null);
    }

    public static void exec(String host, int port, String type) {
        exec(host, port, type, null, false, null, null);
    }

    public static void exec(String host, int port, Properties p) {
        exec(host, port, null, p, false, null, null);
    }

    /**
     * The executeQuery overloads always wait for one reply and never stream.
     */
    public static Properties executeQuery(String host, int port, String type, Properties p) {
        return exec(host, port, type, p, true, null, null);
    }

    public static Properties executeQuery(String host, int port, String type) {
        return exec(host, port, type, null, true, null, null);
    }

    public static Properties executeQuery(String host, int port, Properties p) {
        return exec(host, port, null, p, true, null, null);
    }
}
