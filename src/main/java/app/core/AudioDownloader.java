/*
 * Runs on a worker thread in one of two modes for the S_SetupDbs setup screen. Mode 0 queues
 * thirteen numbered zip parts into the setup's pendingFiles and downloadedFiles lists, downloads
 * them in parallel on the setup's executor and waits on a latch. When every part file exists and
 * no cancel is flagged, it merges the parts into one archive, extracts it with a password, deletes
 * the pieces and calls finishSetup. Any other mode parses the stored current index, adds one and
 * hands the result to a BackgroundTask. Progress and outcomes reach the UI only as handler
 * messages, each first kept in lastMessage.
 */
package app.core;

import app.tasks.BackgroundTask;

import com.welvodor.patternspeakingenglish2.S_SetupDbs;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import util.PrefsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AudioDownloader implements Runnable {

    /**
     * Selects the branch in run; 0 takes the download-and-extract path and any other value takes
     * the default branch.
     */
    public final int mode;
    public final S_SetupDbs setup;

    public AudioDownloader(S_SetupDbs setup, int mode) {
        this.mode = mode;
        this.setup = setup;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:

                final S_SetupDbs all = this.setup;
                // getClass() here only forces an early NullPointerException when setup is null.
                all.getClass();

                AtomicBoolean  cancel = new AtomicBoolean(false);

                // i is incremented before use, so the names run from pse2audios_1.zip to
                // pse2audios_13.zip. Each full path goes to pendingFiles and each bare name to
                // downloadedFiles, so the two lists line up by index when they start empty.
                int i = 0;
                while (i < 13) {
                    ++i;
                    final String split = "pse2audios_" + i + ".zip";
                    all.pendingFiles.add(new File(PrefsHelper.getFilesPath(all) + split));
                    all.downloadedFiles.add(split);
                }

                AtomicInteger progress = new AtomicInteger();
                // The latch holds one count per entry in downloadedFiles and is passed to every
                // DownloadRunnable; await below returns only once the count reaches zero.
                CountDownLatch latch = new CountDownLatch(all.downloadedFiles.size());

                // Download all parts in parallel and wait until every task has finished
                for (i = 0; i < all.downloadedFiles.size(); ++i) {
                    // The URL is baseUrl, a slash, then the part name, e.g. baseUrl +
                    // "/pse2audios_1.zip".
                    final String url = all.baseUrl + "/" + all.downloadedFiles.get(i);
                    all.executor.execute(new DownloadRunnable(all, url, progress, latch, cancel));
                }

                try {
                    latch.await();
                } catch (InterruptedException e3) {
                    // On interruption the run returns before shutdown, merging or extraction.
                    all.lastMessage = all.handler.obtainMessage(70, "Please, wait for a moment!");
                    all.handler.sendMessage(all.lastMessage);
                    return;
                }

                all.executor.shutdown();

                // Counts the part files present on disk; with 13 parts, all 13 must exist for the
                // merge branch to run.
                int result = 0;
                for (File audioFile : (ArrayList<File>) all.pendingFiles) {
                    if (audioFile.exists()) {
                        ++result;
                    }
                }

                if (!cancel.get() && result == all.pendingFiles.size()) {
                    all.lastMessage = all.handler.obtainMessage(1, "Preparing Audio Files ... ");
                    all.handler.sendMessage(all.lastMessage);

                    // Any leftover merged archive is removed first, so the merge starts from an
                    // empty target.
                    final File merge = new File(PrefsHelper.getFilesPath(all) + "merged_largefile.zip");
                    if (merge.exists()) {
                        merge.delete();
                    }

                    try {
                        S_SetupDbs.mergeFiles(all.pendingFiles, merge);
                    } catch (IOException e2) {
                        all.lastMessage = all.handler.obtainMessage(70, "Please, wait for a moment!");
                        all.handler.sendMessage(all.lastMessage);
                        return;
                    }

                    all.lastMessage = all.handler.obtainMessage(1, "Extracting Audio Files ... ");
                    all.handler.sendMessage(all.lastMessage);

                    try {
                        ZipFile unzipper = new ZipFile(merge);
                        // The password comes from SecureStore under its stored key. Each entry is
                        // extracted into the same files directory the parts were saved in.
                        unzipper.setPassword(new SecureStore(all).decryptString("key_8").toCharArray());
                        List<FileHeader> elements = unzipper.getFileHeaders();
                        int total = elements.size();
                        Iterator<FileHeader> it = elements.iterator();

                        // done counts from 1, so the last entry reports 100; e.g. with 8 entries,
                        // entry 3 sends (int)(3.0/8*100) = 37. An empty archive skips the loop, so
                        // total is never used as a zero divisor.
                        for (int done = 1; it.hasNext(); done++) {
                            FileHeader entry = it.next();
                            unzipper.extractFile(entry, PrefsHelper.getFilesPath(all));
                            all.lastMessage = all.handler.obtainMessage(301,
                                    String.valueOf((int) (((double) done / total) * 100)));
                            all.handler.sendMessage(all.lastMessage);
                        }

                        merge.delete();
                    } catch (ZipException e2) {
                        all.lastMessage = all.handler.obtainMessage(70, "Please, wait for a moment!");
                        all.handler.sendMessage(all.lastMessage);
                        // On a zip error the merged file is removed, but the downloaded parts stay
                        // on disk.
                        merge.delete();
                        return;
                    }

                    // Parts are deleted only after every entry has been extracted.
                    for (File pendingFile : (ArrayList<File>) all.pendingFiles) {
                        pendingFile.delete();
                    }

                    all.finishSetup();

                    all.lastMessage = all.handler.obtainMessage(80, "Download Complete!");
                    all.handler.sendMessage(all.lastMessage);
                } else {
                    // Missing parts or a cancel lead here, with code 90 and empty text; no files
                    // are removed.
                    all.lastMessage = all.handler.obtainMessage(90, "");
                    all.handler.sendMessage(all.lastMessage);
                }
                break;
            default:
                S_SetupDbs fn = this.setup;

                fn.lastMessage = fn.handler.obtainMessage(1, "Starting Download!");
                fn.handler.sendMessage(fn.lastMessage);

                // currentIndex must parse as an int, otherwise a NumberFormatException propagates;
                // e.g. "4" becomes "5" as the BackgroundTask argument.
                int am = Integer.parseInt(PrefsHelper.currentIndex) + 1;

                String amstring = String.valueOf(am);
                fn.executor.execute(new BackgroundTask(fn, 4, amstring));
                // shutdown refuses later submissions but still lets the BackgroundTask just
                // submitted run.
                fn.executor.shutdown();
                break;
        }
    }
}
