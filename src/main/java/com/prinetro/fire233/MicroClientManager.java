/*
 * Runs the start-up sequence on a worker thread. It reads a properties file from update_url,
 * resolves the game page and package URLs against that file, hands the package URL to
 * DownloadService and touches the game page, posting each status through the main-thread Handler.
 * The caller's Tasks then install the downloaded package, open the game page or stop the download.
 * mGameUrl is written by the worker and read by openGame, so tasks 5 and 6 depend on the sequence
 * having passed status 2.
 */
package com.prinetro.fire233;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.prinetro.dntg.samsung.storage.StreamUtil;
import com.prinetro.fire233.download.DownloadService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * Brings the game's package and page from the game's server, reporting each step to its listener
 * on the main thread: 1 initialising, 2 requesting the version update, 3 downloading the latest
 * version, 7 requesting the game, 8 game loading; 4 installing and 5 opening the game come from
 * the tasks.
 */
public class MicroClientManager {

    public interface MicroClientStatusChangeListener {
        void onMicroClientStatusChange(int newState);
    }

    public static class Task {
        /** 5 installs the package at filePath, 6 launches the game, 16 pauses the download. */
        final int type;
        final String filePath;
        final String name;

        public Task(int type) {
            this(type, null, null);
        }

        public Task(int type, String filePath, String name) {
            this.type = type;
            this.filePath = filePath;
            this.name = name;
        }
    }

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private MicroClientStatusChangeListener mListener;
    /**
     * volatile because the worker thread writes it and startTask reads it from whatever thread
     * calls it.
     */
    private volatile String mGameUrl;

    public MicroClientManager(Context context) {
        mContext = context;
    }

    public void setMicroClientStatusChangeListener(MicroClientStatusChangeListener listener) {
        mListener = listener;
    }

    public void startMicroClient() {
        // Every step blocks on network reads, so the whole sequence runs on its own thread.
        new Thread(new com.prinetro.dntg.samsung.wwrgva.hj.app.Task() {
            @Override
            public void execute() {
                try {
                    runMicroClient();
                } catch (IOException e) {
                    // A request that fails ends the sequence where it stands.
                }
            }
        }).start();
    }

    private void runMicroClient() throws IOException {
        changeStatus(1);
        // The package is written to this app-owned folder on external storage, which is passed to
        // DownloadService at step 3.
        File downloadFolder = mContext.getExternalFilesDir(null);

        changeStatus(2);
        URL updateUrl = new URL(mContext.getString(R.string.update_url));
        Properties version = new Properties();
        InputStream input = updateUrl.openStream();
        try {
            // The file is read as Java properties; its keys game and xwalk hold paths relative to
            // update_url.
            version.load(input);
        } finally {
            StreamUtil.closeQuietly(input);
        }
        mGameUrl = new URL(updateUrl, version.getProperty("game")).toString();

        changeStatus(3);
        Intent download = new Intent(mContext, DownloadService.class);
        download.putExtra(DownloadService.EXTRA_URL, new URL(updateUrl, version.getProperty("xwalk")).toString());
        download.putExtra(DownloadService.EXTRA_FOLDER, downloadFolder.getPath());
        // startService returns at once and the download runs in the service, so the sequence moves
        // on to status 7 while the package is still arriving.
        mContext.startService(download);

        changeStatus(7);
        // The page is opened and closed only to prove it can be reached; if it cannot, the
        // IOException ends the sequence before status 8.
        StreamUtil.closeQuietly(new URL(mGameUrl).openStream());

        changeStatus(8);
    }

    /**
     * Runs on the caller's thread, and unknown task types are ignored. Case 5 opens the game
     * straight after handing the package to the installer, without waiting for the install.
     */
    public void startTask(Task task) {
        switch (task.type) {
            case 5:
                changeStatus(4);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(new File(task.filePath)), "application/vnd.android.package-archive");
                startActivity(install);
                openGame();
                break;
            case 6:
                openGame();
                break;
            case 16:
                // Stopping the service sets DownloadService's stop flag, so its read loop ends and
                // leaves the file partial.
                mContext.stopService(new Intent(mContext, DownloadService.class));
                break;
            default:
                break;
        }
    }

    private void openGame() {
        changeStatus(5);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mGameUrl)));
    }

    private void startActivity(Intent intent) {
        // NEW_TASK is required when mContext is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void changeStatus(final int newState) {
        // The status is posted rather than called, so the listener always runs on the main thread.
        // Statuses sent from one thread arrive in the order they were sent.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onMicroClientStatusChange(newState);
            }
        });
    }
}
