/*
 * Downloads remote files over FTP into a local folder, opens each one in an external application,
 * and on each timer tick uploads edited copies back. remoteList, localList and timeList are
 * parallel lists sharing one index per opened file. A tick starts a TSave thread unless a save is
 * running, and save removes entries once they are uploaded or stale. The timer starts with the
 * first tracked file and stops when none remain.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.common.util.FSUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JOptionPane;
import javax.swing.Timer;

public class BRemoteFileEditorAdapter extends Thread implements ActionListener {

private static final int DELAY = 5000;

private Timer timer;

private ArrayList remoteList, localList, timeList;

private String host, user, password, dir;

private boolean saving;

public BRemoteFileEditorAdapter(String host, String user, String password,
                                String localDir,
                                int delay) {
    this.host = host;
    this.user = user;
    this.password = password;
    dir = localDir;

    remoteList = new ArrayList();
    localList = new ArrayList();
    timeList = new ArrayList();

    timer = new Timer(delay, this);
}

public BRemoteFileEditorAdapter(String host, String user, String password,
                                String localDir) {
    this(host, user, password, localDir, DELAY);
}

public synchronized boolean isSaving() {
    return saving;
}

public synchronized void setSaving(boolean b) {
    saving = b;
}

/**
 * Blank arguments are ignored. An existing local copy that can't be deleted, or a failed download,
 * shows the warning dialog and launches nothing.
 */
public synchronized void open(String app, String pathname, String message,
                              String title) {
    if (app == null || app.trim().length() == 0 || pathname == null ||
        pathname.trim().length() == 0) {
        return;
    }

    String s = CharConvertor.unix2dosFormat(pathname);

    // Folders are created only for a path with a '/' after its first character.
    int i = s.lastIndexOf('/');
    if (i > 0) {
        FSUtilities.createFolder(dir + s.substring(0, i));
    }

    s = dir + s;

    if (FSUtilities.fileExists(s) && !FSUtilities.delete(s)) {
        BOptionPane.showMessageDialog(null,
                message,
                title,
                JOptionPane.WARNING_MESSAGE);
        return;
}

    boolean b = BFtpClient.receiveFile(host, user, password, pathname, s);
    if (b) {
        remoteList.add(pathname);
        localList.add(s);
        timeList.add(new Long(FSUtilities.lastModified(s)));

        try {
            new File(s).deleteOnExit();
        } catch (Exception e) {
        }
    } else {
        // A failed download is reported like a stale copy, and no editor is launched.
        BOptionPane.showMessageDialog(null,
                message,
                title,
                JOptionPane.WARNING_MESSAGE);
        return;
    }

    // On macOS the file is opened with "open -a", and elsewhere by running the application
    // directly with the file as its argument.
    if (System.getProperty("os.name").startsWith("Mac")) {
        BUtils.exec(new String[] {"open", "-a", app, s});
    } else {
        BUtils.exec(new String[] {app, s});
    }

    // The timer starts only when this is the first tracked file, so later opens reuse the running
    // timer.
    if (remoteList.size() == 1) {
        timer.start();
    }
}

/**
 * Checks each local copy with a non-positive modification time skipped, by renaming it with a
 * trailing '_' and back. It returns false at the first copy that can't be renamed.
 */
public synchronized boolean allowSave() {
    String s;
    long t;

    for (int i = 0; i < localList.size(); i++) {
        s = localList.get(i).toString();
        t = FSUtilities.lastModified(s);

        if (t > 0) {
            if (!FSUtilities.rename(s,
            s + '_')) {
            return false;
            }

            FSUtilities.rename(s + '_',s );
        }
    }

    return true;
}

public synchronized boolean save() {
    String s;
    String d;
    long t, t0;
    HashSet set = new HashSet();
    boolean returnValue = true; //assume ok

    for (int i = 0; i < localList.size(); i++) {
        s = localList.get(i).toString();
        d = remoteList.get(i).toString();
        t0 = ((Long)timeList.get(i)).longValue();
        t = FSUtilities.lastModified(s);

        // Files reporting a non-positive modification time are skipped and stay tracked.
        if (t > 0) {
            // A failed rename probe stops the loop and returns false, but entries already marked
            // for removal are still dropped below.
            if (!FSUtilities.rename(s,
            s + '_')) {
                returnValue = false;
                break;
            }

            FSUtilities.rename(s + '_',s );

            if (t > t0) {
                // A failed upload keeps the local file and its entry, so the next save tries again.
                if (!BFtpClient.sendFile(host, user, password, s, d)) {
                    continue;
                }
            }

            // An entry is removed once its edit is uploaded, or when it is unchanged for over
            // 60000 ms since download. For example, a file left untouched for 61 seconds is
            // deleted locally on the next tick.
            if ((t > t0) || (System.currentTimeMillis() - t0) > 60000) {
                FSUtilities.delete(s);
                set.add(s);
            }
        }
    }

    // Removal runs from the end so earlier removals don't shift the indices still to be visited.
    for (int i = localList.size() - 1; i >= 0; i--) {
        s = localList.get(i).toString();

        if (set.contains(s)) {
            remoteList.remove(i);
            localList.remove(i);
            timeList.remove(i);
        }
    }

    if (remoteList.size() == 0) {
        timer.stop();
    }

    return returnValue;
}

public void actionPerformed(ActionEvent e) {
    if (!isSaving()) {
        // the constructor starts the save thread
        new TSave(this);
    }
}

/**
 * Runs one save on its own thread, with the saving flag set for its duration so timer ticks don't
 * start overlapping saves.
 */
private static class TSave extends Thread {

    private final BRemoteFileEditorAdapter adapter;

    public TSave(final BRemoteFileEditorAdapter adapter) {
        this.adapter = adapter;
        start();
    }

    public void run() {
            adapter.setSaving(true);
            adapter.save();
            adapter.setSaving(false);
    }
}
}
