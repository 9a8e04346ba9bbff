/*
 * A full-screen launcher screen that drives a MicroClientManager and shows its progress. onCreate
 * builds the views, starts the manager with this activity as its status listener, registers with
 * EventBus and initialises the SDK. Numeric status codes arriving in onMicroClientStatusChange
 * then switch the title, the progress bar and a looping timer animation. EventBus delivers
 * download progress and download completion on the main thread, and completion queues an install
 * task unless the start button was already pressed. mHandle shows the start button after a delay,
 * and onDestroy unregisters, stops the loop and clears pending messages.
 */
package com.prinetro.fire233;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prinetro.dntg.samsung.api.Cfg;
import com.prinetro.dntg.samsung.api.Sdk;
import com.prinetro.fire233.download.DownloadBaseInfo;
import com.prinetro.fire233.download.DownloadService;
import com.prinetro.fire233.sdk.GameBaseActivity;
import com.prinetro.fire233.utils.NetworkUtils;
import com.prinetro.fire233.view.RoundCornerProgressBar;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainActivity extends GameBaseActivity implements MicroClientManager.MicroClientStatusChangeListener {

    private ImageView mImageScreenView;
    private RelativeLayout mProgressInfoView;
    private TextView mProgressInfoTitle;
    private TextView mProgressInfoMessage;
    private RoundCornerProgressBar mProgressInfoProgress;
    private TextView mStartGameButton;

    private MicroClientManager mMicroClientManager;
    private Subscription mSubscription;

    /**
     * Becomes true once the start button is clicked. From then on, finished downloads are no
     * longer passed to an install task.
     */
    private boolean escXwalkDownload = false;
    private String mGameUrl;

    /**
     * The only message code that mHandle acts on. Both the delayed show and the removal in
     * onDestroy use it.
     */
    private static int SHOW_START_GAME = 1;
    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity.
     * The button is therefore shown on that thread's looper.
     */
    protected Handler mHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_START_GAME){
                showStartGameButton();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires requestFeature before any content is added, so the window is configured
        // before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);

        // The views can only be found after setContentView. Here they are hidden and reset before
        // any status arrives.
        initMainScreenViews();

        mMicroClientManager = new MicroClientManager(this);
        // The listener is set before startMicroClient, so any status change raised while the
        // client starts already reaches this activity.
        mMicroClientManager.setMicroClientStatusChangeListener(this);
        mMicroClientManager.startMicroClient();

        // Registration activates both onEventMainThread methods below. onDestroy undoes it.
        EventBus.getDefault().register(this);

        // The SDK is initialised twice: first with a Cfg whose channel ID is "0", then with an ID
        // and key pair.
        Cfg cfg = new Cfg();
        cfg.mChannelID = "0";
        Sdk.init(this, cfg);

        Sdk.init(this, "YOUR_APP_ID", "YOUR_APP_KEY");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the timer stops further view updates. Removing SHOW_START_GAME keeps a
        // pending delayed message from showing the button after destruction.
        stopProgressLoop();
        mHandle.removeMessages(SHOW_START_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the analytics agent sees where each session pauses and resumes.
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void initMainScreenViews() {
        mImageScreenView = findViewById(R.id.welcome_screen_image);
        mProgressInfoView = findViewById(R.id.progress_info_view);
        mProgressInfoTitle = findViewById(R.id.info_text_title);
        mProgressInfoMessage = findViewById(R.id.info_text_message);
        mProgressInfoProgress = findViewById(R.id.info_text_progress_bar);
        mStartGameButton = findViewById(R.id.start_game);

        mProgressInfoView.setVisibility(View.GONE);
        mProgressInfoTitle.setText("");
        mProgressInfoMessage.setText("");
        mProgressInfoProgress.setProgress(0);
        mStartGameButton.setVisibility(View.GONE);

        // setBackground(Drawable) exists only from API 16. Older devices keep the background that
        // the layout defines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mImageScreenView.setBackground(getResources().getDrawable(R.drawable.load_page));
        }
    }

    private void startProgressLoop(){
        mProgressInfoProgress.setVisibility(View.VISIBLE);

        // Emits tick n at about n * 500 ms and maps it to n * 10 wrapped below 100. For example,
        // tick 12 gives 120, then 20, so the bar cycles through 0 to 90. take(100) completes it
        // after ticks 0 to 99, about 50 seconds.
        Observable<Integer> timerObservable = Observable.timer(0,500, TimeUnit.MILLISECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        int ret = (int)(tick * 10);
                        if (ret >= 100) ret = ret % 100;
                        return ret;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).take(100);

        // The subscription is kept so that stopProgressLoop can cancel it. Each start replaces the
        // stored subscription.
        mSubscription = timerObservable.subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer progress) {
                mProgressInfoProgress.setProgress(progress);
            }
        });
    }

    private void stopProgressLoop(){
        // The guard lets this run even when no loop was started, as from onDestroy, or after
        // take(100) has already completed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        mProgressInfoProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the whole progress block and sets the value, then the max. The truncated percent is
     * appended to the message: progress 42.7 with "Done " gives "Done 42  %  ".
     */
    private void onStartDownloadProgress(float progress, float max, String message){
        mProgressInfoView.setVisibility(View.VISIBLE);
        mProgressInfoProgress.setVisibility(View.VISIBLE);
        mProgressInfoMessage.setVisibility(View.VISIBLE);

        mProgressInfoProgress.setProgress(progress);
        mProgressInfoProgress.setMax(max);
        message = message + String.valueOf((int)progress) + "  %  ";
        mProgressInfoMessage.setText(message);
    }

    private void onUpdateDownloadProgressTitle(float progress, long currentSize){
        mProgressInfoMessage.setVisibility(View.VISIBLE);
        // The cast applies before the division. progress 63.9 and currentSize 25,600,000 give "63
        // %  (25M)".
        String message = String.valueOf((int)progress) + " %  " + "(" + String.valueOf((int)currentSize/1000000) +"M)";
        mProgressInfoMessage.setText(message);
    }

    /**
     * Shows only the title. The bar and message stay hidden until a later call makes them visible
     * again.
     */
    private void onChangeTitle(String title){
        mProgressInfoView.setVisibility(View.VISIBLE);
        mProgressInfoProgress.setVisibility(View.INVISIBLE);
        mProgressInfoMessage.setVisibility(View.INVISIBLE);
        mProgressInfoTitle.setText(title);
    }

    /**
     * Called from mHandle. It sets the click listener again on each show, and
     * dismissStartGameButton clears it.
     */
    private void showStartGameButton(){
        mStartGameButton.setVisibility(View.VISIBLE);
        mStartGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the tasks start, so a DownloadBaseInfo event that arrives later does
                // not queue an install.
                escXwalkDownload = true;

                // pause the xwalk download, then launch the game
                MicroClientManager.Task pauseTask =
                        new MicroClientManager.Task(16);
                mMicroClientManager.startTask(pauseTask);

                MicroClientManager.Task task =
                        new MicroClientManager.Task(6);
                mMicroClientManager.startTask(task);
            }
        });
    }

    private void showStartGameButtonWithDelay(long delay){
        mHandle.sendEmptyMessageDelayed(SHOW_START_GAME,delay);
    }

    private void dismissStartGameButton(){
        mStartGameButton.setVisibility(View.GONE);
        mStartGameButton.setOnClickListener(null);
    }

    @Override
    public void onMicroClientStatusChange(int newState) {
        // Each known code sets a title. Codes not listed, such as 6, fall to default and leave the
        // screen unchanged.
        switch (newState){
            case 1:
                onChangeTitle("正在初始化");
                break;
            case 2:
                onChangeTitle("请求版本更新");
                break;
            case 3:
                onChangeTitle("下载最新版本");
                // Runs after onChangeTitle has hidden the bar and message, so it makes them
                // visible again at 0 of 100.
                onStartDownloadProgress(0,100,"");//call start download
                break;

            //安装游戏
            case 4:
                onChangeTitle("开始安装游戏");
                break;

            case 5:
                // Ends the loading loop started at status 8 and hides the start button once the
                // game opens.
                stopProgressLoop();
                onChangeTitle("打开游戏");
                dismissStartGameButton();
                break;
            case 7:
                onChangeTitle("请求游戏");
                break;
            case 8:
                onChangeTitle("游戏加载中");
                // The looping bar runs until status 5 or onDestroy stops it, or until take(100)
                // completes it.
                startProgressLoop();

                // Only when NetworkUtils.isConnectedWithWifi returns true does the button appear,
                // 5000 ms later through mHandle.
                if(NetworkUtils.isConnectedWithWifi(this)) {
                    showStartGameButtonWithDelay(5000);
                }
                break;
            default:
                break;
        }
    }

    //on download information event received
    public void onEventMainThread(final DownloadService.DownloadProgressInfo progressInfo) {

        // Null events are ignored. Otherwise only the message line changes, and the bar is not
        // moved.
        if (progressInfo != null) {
            onUpdateDownloadProgressTitle(progressInfo.progressPercent,progressInfo.currentSize);
        }
    }

    //on download info event received
    public void onEventMainThread(final DownloadBaseInfo baseInfo) {

        if (baseInfo != null) {
            if( !escXwalkDownload ) {
                // The path is plain concatenation, so baseFilePath must already end with its
                // separator.
                String filePath = baseInfo.baseFilePath + baseInfo.baseFileName;
                // Queues task code 5 with the joined file path and the tag "xwalk".
                MicroClientManager.Task installTask = new MicroClientManager.Task(5, filePath, "xwalk");
                mMicroClientManager.startTask(installTask);
            }
        }
    }
}
