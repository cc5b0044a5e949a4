/*
 * Downloads one file with OkHttp into the app's files directory, as one of several workers that
 * share a progress counter, a latch and a failure flag passed in by the caller. On a successful
 * status it first posts the current percentage to the activity's handler. It then either counts an
 * existing local file whose size already matches Content-Length, or streams the body to disk,
 * counts it, re-measures it after a pause and deletes it with the flag set if the size differs.
 * The success, early-return, HTTP-error and IOException paths each count the latch down, so a
 * thread awaiting it can then read the flag.
 */
package app.core;

import android.os.Message;

import com.welvodor.patternspeakingenglish2.S_SetupDbs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import util.PrefsHelper;

public final class DownloadRunnable implements Runnable {

    public final S_SetupDbs activity;
    public final String url;
    /**
     * Shared with the other workers: progress counts files finished so far, the latch drops by one
     * as each worker finishes handling its file, and failed is only ever set to true here, never
     * cleared.
     */
    public final AtomicInteger progress;
    public final CountDownLatch latch;
    public final AtomicBoolean failed;

    public DownloadRunnable(S_SetupDbs activity, String url, AtomicInteger progress,
                     CountDownLatch latch,
                     AtomicBoolean failed) {
        this.activity = activity;
        this.url = url;
        this.progress = progress;
        this.latch = latch;
        this.failed = failed;
    }

    @Override
    public final void run() {

        String urlFile = url;
        AtomicInteger counterV2 = progress;
        CountDownLatch latchV2 = latch;
        AtomicBoolean failedV2 = failed;

        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(urlFile);
            Request request = requestBuilder.build();
            Response response = client.newCall(request).execute();
            // The server's length decides both whether a local copy is reused and whether a
            // finished download is kept. A response without one (chunked, or an error page) gives -1.
            String contentLength = response.header("Content-Length");
            long nFileLen = contentLength == null ? -1 : Long.parseLong(contentLength);
            if (response.isSuccessful()) {

                // Computed before this file is counted, so it reflects earlier files only: with 3
                // of 12 done it sends "25". downloadedFiles must not be empty, or the integer
                // division throws.
                int percentage = (counterV2.get() * 100) / activity.downloadedFiles.size();
                Message m = activity.handler.obtainMessage(30, String.valueOf(percentage));
                activity.lastMessage = m;
                activity.handler.sendMessage(m);

                InputStream is = response.body().byteStream();
                // Keeps the text after the last slash, e.g. ".../data/main.db" gives "main.db";
                // with no slash lastIndexOf returns -1 and the whole string is used.
                String fileName = urlFile.substring(urlFile.lastIndexOf('/') + 1);
                String savePath = PrefsHelper.getFilesPath(activity) + fileName;
                File file = new File(savePath);

                FileOutputStream fos;
                byte[] buffer;
                // A local copy with the server's size is already complete
                if (file.exists()) {
                    long localFileSize = file.length();
                    if (nFileLen == localFileSize) {

                        is.close();
                        counterV2.addAndGet(1);
                        latchV2.countDown();
                        return;
                    }
                    file.delete();
                }

                fos = new FileOutputStream(savePath);
                buffer = new byte[4096];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                is.close();
                fos.close();
                // The file counts toward progress; the latch is released once its length is
                // checked below.
                counterV2.addAndGet(1);


                try {
                    Thread.sleep(500);
                } catch (InterruptedException e4) {
                    e4.printStackTrace();
                }

                // The length is read from a new File after the pause and compared with the header;
                // with a -1 header no length can match, so the freshly written file is dropped as
                // well.
                String inP = PrefsHelper.getFilesPath(activity) + fileName;
                File inF = new File(inP);
                long localFileSize2 = inF.length();

                // Drop an incomplete download
                if (nFileLen != localFileSize2) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e4) {
                        e4.printStackTrace();
                    }


                    inF.delete();
                    failedV2.set(true);
                }
                latchV2.countDown();

            } else {
                // An unsuccessful status clears the activity's downloading flag and reports
                // failure through the flag alone; no handler message is sent on this path.
                activity.downloading = false;
                latchV2.countDown();
                failedV2.set(true);
            }
        } catch (IOException e) {
            latch.countDown();
            failed.set(true);
            e.printStackTrace();

            // Unlike the HTTP-error path, a network or file error also posts message code 60 with
            // this text.
            String message = "Download Error. Please, Try Again Later.";
            Message mError = activity.handler.obtainMessage(60, message);
            activity.lastMessage = mError;
            activity.handler.sendMessage(mError);
        }
    }

}
