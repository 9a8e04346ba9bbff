/*
 * Tests the download service, the Wi-Fi check and the progress bar each on their own. The download
 * test serves eight bytes from a local HTTP server in two halves and holds back the second half
 * until the service is destroyed, so the stop lands mid-download. The network test switches the
 * shadow ConnectivityManager's active network between Wi-Fi, mobile and none. The bar test draws
 * into bitmaps and compares pixels.
 */
package com.prinetro.fire233;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prinetro.fire233.download.DownloadBaseInfo;
import com.prinetro.fire233.download.DownloadService;
import com.prinetro.fire233.utils.NetworkUtils;
import com.prinetro.fire233.view.RoundCornerProgressBar;
import com.sun.net.httpserver.HttpServer;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Keeps what DownloadService posts, on the posting thread. */
    public static class Events {
        /**
         * A copy-on-write list because the download thread adds to it while the test thread reads
         * it.
         */
        public final List<Object> posted = new CopyOnWriteArrayList<>();

        /**
         * EventBus finds these methods by the onEvent name and the argument type.
         */
        public void onEvent(DownloadService.DownloadProgressInfo progressInfo) {
            posted.add(progressInfo);
        }

        public void onEvent(DownloadBaseInfo baseInfo) {
            posted.add(baseInfo);
        }
    }

    @Test
    public void stoppedDownloadPostsNoBaseInfoAndStaysPartial() throws Exception {
        final CountDownLatch rest = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which the URL below reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Declaring a length of 8 makes the first 4 bytes count as 50 percent.
            exchange.sendResponseHeaders(200, 8);
            OutputStream body = exchange.getResponseBody();
            body.write(new byte[4]);
            // Flushed so the first half reaches the client while the handler waits.
            body.flush();
            try {
                // The second half waits until the test releases it after destroying the service;
                // the 5-second bound keeps a failed test from leaving the server stuck.
                rest.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // the rest is sent now
            }
            body.write(new byte[4]);
            exchange.close();
        });
        server.start();
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            File folder = tmp.newFolder();
            Intent intent = new Intent(app, DownloadService.class)
                    .putExtra(DownloadService.EXTRA_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/xwalk.apk")
                    .putExtra(DownloadService.EXTRA_FOLDER, folder.getPath());
            ServiceController<DownloadService> service =
                    Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
            long end = System.currentTimeMillis() + 5000;
            // Polls in real time for the first progress event, for up to 5 seconds.
            while (events.posted.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            DownloadService.DownloadProgressInfo first = (DownloadService.DownloadProgressInfo) events.posted.get(0);
            assertEquals(4, first.currentSize);
            assertEquals(50f, first.progressPercent, 0f);

            // destroy sets the stop flag while the download thread is blocked waiting for the
            // second half.
            service.destroy();
            rest.countDown();
            // Gives the thread time to read the second half, see the flag and finish; that chunk
            // is read but not written.
            Thread.sleep(300);
            // Only the first progress event was posted: no second progress event and no
            // DownloadBaseInfo.
            assertEquals(1, events.posted.size());
            // The file holds only the first 4 bytes.
            assertEquals(4, new File(folder, "xwalk.apk").length());
        } finally {
            // The default bus is process-wide, so the subscriber is removed to keep it out of
            // later tests.
            EventBus.getDefault().unregister(events);
            server.stop(0);
        }
    }

    @Test
    public void wifiOnlyWhenTheActiveNetworkIsConnectedWifi() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected Wi-Fi gives true.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtils.isConnectedWithWifi(app));
        // Connected mobile data gives false, which exercises the type check.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(NetworkUtils.isConnectedWithWifi(app));
        // No active network gives false.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isConnectedWithWifi(app));
    }

    /**
     * Native graphics mode makes drawing produce real pixels that can be compared.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressBarFillFollowsProgressOverMax() {
        RoundCornerProgressBar bar = new RoundCornerProgressBar(app, null);
        // layout gives the view its 200 by 20 size without needing a parent.
        bar.layout(0, 0, 200, 20);
        bar.setMax(200);
        // The fill's right edge is 200 * 50 / 200 = 50, so x 25 lies in the fill and x 100 lies in
        // the track.
        bar.setProgress(50);
        Bitmap quarter = draw(bar);
        assertNotEquals(quarter.getPixel(25, 10), quarter.getPixel(100, 10));
        bar.setProgress(200);
        // At 200 of 200 the fill reaches x 100, which then matches the fill colour sampled at x 25
        // before.
        assertEquals(quarter.getPixel(25, 10), draw(bar).getPixel(100, 10));
    }

    private static Bitmap draw(RoundCornerProgressBar bar) {
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        return bitmap;
    }
}
