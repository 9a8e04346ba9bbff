/*
 * handleStartCommand reads the two extras and starts one thread per start command to run download.
 * performDestroy sets mStopped, which the read loop checks after each read. Events are posted on
 * that download thread, so EventBus subscribers that use the posting thread run there. Completion
 * is posted only when the stream ended with no stop and no IOException.
 */
package com.prinetro.fire233.download;

import android.content.Intent;

import com.prinetro.dntg.samsung.storage.PathUtil;
import com.prinetro.dntg.samsung.storage.StreamUtil;
import com.prinetro.dntg.samsung.wwrgva.hj.app.BaseService;
import com.prinetro.dntg.samsung.wwrgva.hj.app.Task;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

/**
 * Downloads the file at EXTRA_URL into the folder EXTRA_FOLDER under the URL's file name, on a
 * worker thread, posting a DownloadProgressInfo on EventBus as bytes arrive and a DownloadBaseInfo
 * once the file is complete. Stopping the service stops the download and leaves the file partial.
 */
public class DownloadService extends BaseService {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FOLDER = "folder";

    public static class DownloadProgressInfo {
        public float progressPercent;
        /** The bytes downloaded so far. */
        public long currentSize;
    }

    /**
     * volatile so the download thread sees the flag that performDestroy sets on the main thread.
     * It is never reset, so it ends every download this instance started.
     */
    private volatile boolean mStopped = false;

    @Override
    public int handleStartCommand(Intent intent, int flags, int startId) {
        final String url = intent.getStringExtra(EXTRA_URL);
        final String folder = intent.getStringExtra(EXTRA_FOLDER);
        new Thread(new Task() {
            @Override
            public void execute() {
                download(url, folder);
            }
        }).start();
        // If the process is killed, the system does not recreate the service to carry on the
        // download.
        return START_NOT_STICKY;
    }

    @Override
    public void performDestroy() {
        mStopped = true;
        super.performDestroy();
    }

    private void download(String url, String folder) {
        // Takes everything after the last slash, so .../v/xwalk.apk gives xwalk.apk; a query
        // string would stay part of the name.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        boolean complete = false;
        InputStream input = null;
        OutputStream output = null;
        try {
            URLConnection connection = new URL(url).openConnection();
            input = connection.getInputStream();
            // getContentLength is -1 when the server sends no length, and the percent is then
            // always 0.
            long total = connection.getContentLength();
            // mkdirs returns false when the folder already exists, so its result is not checked; a
            // folder that is still missing makes the FileOutputStream below throw.
            new File(folder).mkdirs();
            output = new FileOutputStream(PathUtil.join(folder, fileName));
            byte[] buffer = new byte[8 * 1024];
            long current = 0;
            int read;
            // The read happens before the flag is checked, so a stop takes effect at the next
            // chunk that arrives, and that chunk is not written.
            while ((read = input.read(buffer)) != -1 && !mStopped) {
                output.write(buffer, 0, read);
                current += read;
                DownloadProgressInfo progressInfo = new DownloadProgressInfo();
                progressInfo.currentSize = current;
                // For example, 4 bytes of 8 gives 4 * 100f / 8 = 50.
                progressInfo.progressPercent = total > 0 ? current * 100f / total : 0;
                EventBus.getDefault().post(progressInfo);
            }
            // False when the loop ended because of a stop rather than at the end of the stream.
            complete = !mStopped;
        } catch (IOException e) {
            // A failed download posts no DownloadBaseInfo.
        } finally {
            StreamUtil.closeQuietly(input);
            StreamUtil.closeQuietly(output);
        }
        if (complete) {
            DownloadBaseInfo baseInfo = new DownloadBaseInfo();
            // Adds the trailing separator that baseFilePath is documented to have.
            baseInfo.baseFilePath = folder + File.separator;
            baseInfo.baseFileName = fileName;
            EventBus.getDefault().post(baseInfo);
        }
    }
}
