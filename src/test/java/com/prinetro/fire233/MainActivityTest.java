/*
 * Drives MainActivity through Robolectric against GameServerStub, which serves a folder on
 * update_url's port. TextWatchers on the title and message views record every text the screen
 * shows. The status sequence runs on its own thread, so the tests pump the paused main looper
 * until an expected entry appears. A started service is only recorded, never run, so the flow test
 * builds DownloadService by hand from the recorded intent. Each test ends by taking the activity
 * down and stopping the server, so neither the EventBus registration nor the port carries over
 * into the next test.
 */
package com.prinetro.fire233;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinetro.dntg.samsung.api.Sdk;
import com.prinetro.fire233.download.DownloadBaseInfo;
import com.prinetro.fire233.download.DownloadService;
import com.prinetro.fire233.stub.GameServerStub;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * MainActivity as its host runs it, against the stand-in game's server in stubs/. Run alone, the
 * flow test is the app's start: it prints what the screen shows as the statuses pass.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> screen = new ArrayList<>();
    private GameServerStub server;
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            // Taking the activity down unregisters it from the process-wide EventBus, so later
            // tests do not reach it.
            controller.pause().stop().destroy();
        }
        // Frees the port that update_url names, ready for the next test.
        server.stop();
    }

    @Test
    public void launchShowsWelcomeFullScreenAndStartsClientAndSdk() throws Exception {
        MainActivity activity = create(GameServerStub.DEFAULT_FOLDER);

        // The window shows that the activity requested no title bar and full screen.
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View welcome = activity.findViewById(R.id.welcome_screen_image);
        assertEquals(R.drawable.load_page, shadowOf(welcome.getBackground()).getCreatedFromResId());
        // The progress view and the start button both begin hidden; the progress view is shown
        // once the first status arrives.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_info_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.start_game).getVisibility());
        assertTrue(EventBus.getDefault().isRegistered(activity));
        // Values in both groups of Sdk's static fields show that both init overloads were called.
        assertEquals("0", Sdk.cfg.mChannelID);
        assertEquals("YOUR_APP_ID", Sdk.appId);
        assertEquals("YOUR_APP_KEY", Sdk.appKey);

        // Only create has run, yet the first status still arrives once waitFor pumps the main
        // looper.
        waitFor("title: 正在初始化");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_info_view).getVisibility());
    }

    @Test
    public void statusesDownloadAndInstallOpenTheGame() throws Exception {
        MainActivity activity = launch(GameServerStub.DEFAULT_FOLDER);
        waitFor("title: 游戏加载中");
        // Without Wi-Fi no start button comes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, activity.findViewById(R.id.start_game).getVisibility());

        // Android would create the started service; here the test does, and its thread fetches
        // xwalk.apk from the server.
        ServiceController<DownloadService> download = runStartedService();
        // The open-game title comes last, so waiting for it also covers the install.
        waitFor("title: 打开游戏");
        // Destroys the service that the test created.
        download.destroy();

        // The titles follow the order in which MicroClientManager sends statuses 1, 2, 3, 7 and 8,
        // then 4 and 5 once the download is done, with the two progress messages at the points
        // where the screen showed them.
        assertEquals(Arrays.asList("title: 正在初始化", "title: 请求版本更新", "title: 下载最新版本", "message: 0  %  ",
                "title: 请求游戏", "title: 游戏加载中", "message: 100 %  (0M)", "title: 开始安装游戏", "title: 打开游戏"), screen);
        // Robolectric gives the started activities back newest first.
        assertEquals(gameUrl(), shadowOf(app).getNextStartedActivity().getDataString());
        // The earlier activity start is the installer, and it points at the file that
        // DownloadService wrote.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is saved in getExternalFilesDir(null) under the URL's file name.
        assertEquals(new File(app.getExternalFilesDir(null), "xwalk.apk").getPath(), install.getData().getPath());
        // It must match the served file byte for byte, which shows the download was complete.
        assertArrayEquals(Files.readAllBytes(new File(GameServerStub.DEFAULT_FOLDER, "xwalk.apk").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void versionFileThatCannotBeHadStopsAtStatus2() throws Exception {
        // An empty folder serves no version file, so reading update_url fails at status 2.
        launch(tmp.newFolder());
        // Waits the full second to show that nothing follows status 2.
        assertFalse(pumpUntil(() -> screen.size() > 2, 1000));
        assertEquals(Arrays.asList("title: 正在初始化", "title: 请求版本更新"), screen);
        // No download was started.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void startButtonOnWifiPausesDownloadAndLaunchesGame() throws Exception {
        // An active Wi-Fi connection is what lets the start button be offered during loading.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        MainActivity activity = launch(GameServerStub.DEFAULT_FOLDER);
        waitFor("title: 游戏加载中");
        View button = activity.findViewById(R.id.start_game);
        // After 4.9 seconds of looper time the button is still hidden, and 0.1 second more shows
        // it, so it appears 5 seconds into loading.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.GONE, button.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, button.getVisibility());

        // The click must stop DownloadService and open the game page without installing anything.
        button.performClick();
        waitFor("title: 打开游戏");
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(gameUrl(), shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, button.getVisibility());

        // A download that finishes after the click is not installed.
        DownloadBaseInfo late = new DownloadBaseInfo();
        // A finished-download event for a file in the temporary folder.
        late.baseFilePath = tmp.getRoot().getPath() + File.separator;
        late.baseFileName = "xwalk.apk";
        EventBus.getDefault().post(late);
        // Pumps for the full 300 ms so that any handling of the event would have run.
        pumpUntil(() -> false, 300);
        // The game page was already taken from the list above, so null means nothing else was
        // started.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(screen.contains("title: 开始安装游戏"));
    }

    @Test
    public void resumeAndPauseReachUmengAndDestroyUnregisters() throws Exception {
        MainActivity activity = launch(GameServerStub.DEFAULT_FOLDER);
        controller.pause();
        SharedPreferences umeng = activity.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        // Pausing is expected to record the activity's name in the umeng_general_config
        // preferences, possibly some time later, so the test polls for up to 10 seconds.
        assertTrue(pumpUntil(() -> umeng.getString("activities", "").contains(MainActivity.class.getName()), 10000));

        controller.stop().destroy();
        // Cleared so that tearDown does not take the activity down a second time.
        controller = null;
        assertFalse(EventBus.getDefault().isRegistered(activity));
        TextView message = activity.findViewById(R.id.info_text_message);
        String before = message.getText().toString();
        // A progress event posted after destroy must leave the message text unchanged, which shows
        // the activity no longer receives events.
        DownloadService.DownloadProgressInfo progressInfo = new DownloadService.DownloadProgressInfo();
        progressInfo.progressPercent = 50;
        EventBus.getDefault().post(progressInfo);
        pumpUntil(() -> false, 100);
        assertEquals(before, message.getText().toString());
    }

    /** Starts the stand-in server on update_url's port, then creates MainActivity, recording its screen. */
    private MainActivity create(File serverFolder) throws IOException {
        // The port is taken from update_url so that the app's requests reach this server.
        server = new GameServerStub(serverFolder, new URL(app.getString(R.string.update_url)).getPort());
        // Only onCreate runs here; launch adds the remaining lifecycle steps.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        // Texts set during onCreate come before the watchers exist and are not recorded; status
        // texts come later, when the main looper is pumped.
        record(activity, R.id.info_text_title, "title");
        record(activity, R.id.info_text_message, "message");
        return activity;
    }

    private MainActivity launch(File serverFolder) throws IOException {
        MainActivity activity = create(serverFolder);
        // The rest of a launch, in the order Android runs it.
        controller.start().postCreate(null).resume().visible();
        return activity;
    }

    private void record(MainActivity activity, int textId, final String name) {
        final View button = activity.findViewById(R.id.start_game);
        ((TextView) activity.findViewById(textId)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change of text adds one entry, so the list keeps both the order and any
                // repeats.
                screen.add(name + ": " + s);
                // Printing the button state alongside lets a lone run of the flow test show the
                // screen as it changes.
                System.out.println(name + ": " + s + " | start button "
                        + (button.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            }
        });
    }

    /** Does for the started DownloadService what Android does: creates and starts it. */
    private ServiceController<DownloadService> runStartedService() {
        // Takes the startService intent that the app sent and creates and starts the service from
        // it.
        Intent intent = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    private String gameUrl() throws IOException {
        // Resolves the game page the same way MicroClientManager does, which matches when the
        // served version file maps game to game.html.
        return new URL(new URL(app.getString(R.string.update_url)), "game.html").toString();
    }

    private void waitFor(String entry) throws InterruptedException {
        // The failure message includes the screen so far, to show where the flow stopped.
        assertTrue(entry + " in " + screen, pumpUntil(() -> screen.contains(entry), 10000));
    }

    /** Runs the main looper, as the app's main thread would, until done or the time is up. */
    private boolean pumpUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // The bound is in real time because the background threads run in real time.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The sleep gives the background threads time to post, and idle then runs what they
            // posted, as the main thread would.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Checked once more so that a condition met during the last pass still counts.
        return done.getAsBoolean();
    }
}
