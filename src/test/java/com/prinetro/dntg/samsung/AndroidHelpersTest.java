/*
 * Checks that the guarded base classes and handlers contain a failure thrown in an override
 * instead of passing it to the caller. An activity that fails in performCreate ends up finishing,
 * and a failing service start returns START_NOT_STICKY. A failing receiver returns normally, both
 * handlers drop a failing message and then handle the next one, and Task.run absorbs what execute
 * throws. LooperThread is checked to have a running looper that can be reached through its
 * handler.
 */
package com.prinetro.dntg.samsung;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.prinetro.dntg.samsung.wwrgva.hj.app.BaseActivity;
import com.prinetro.dntg.samsung.wwrgva.hj.app.BaseReceiver;
import com.prinetro.dntg.samsung.wwrgva.hj.app.BaseService;
import com.prinetro.dntg.samsung.wwrgva.hj.app.LooperThread;
import com.prinetro.dntg.samsung.wwrgva.hj.app.SafeDispatcher;
import com.prinetro.dntg.samsung.wwrgva.hj.app.SafeHandler;
import com.prinetro.dntg.samsung.wwrgva.hj.app.Task;
import com.prinetro.dntg.samsung.wwrgva.hj.support.Listener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {

    public static class FailingActivity extends BaseActivity {
        @Override
        public void performCreate(Bundle savedInstanceState) {
            super.performCreate(savedInstanceState);
            throw new IllegalStateException("create failed");
        }
    }

    public static class FailingService extends BaseService {
        @Override
        public int handleStartCommand(Intent intent, int flags, int startId) {
            throw new IllegalStateException("start failed");
        }
    }

    @Test
    public void guardedBasesContainTheirFailures() {
        // isFinishing shows that the activity finished itself after performCreate threw.
        assertTrue(Robolectric.buildActivity(FailingActivity.class).create().get().isFinishing());
        Service service = Robolectric.buildService(FailingService.class).create().get();
        // onStartCommand is called directly, because create alone does not start the service.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));
        // The test passes as long as onReceive returns without throwing.
        new BaseReceiver() {
            @Override
            public void handleReceive(Context context, Intent intent) {
                throw new IllegalStateException("receive failed");
            }
        }.onReceive(RuntimeEnvironment.getApplication(), new Intent());
    }

    @Test
    public void safeHandlersDropAFailingMessageAndHandleTheNext() {
        Handler[] handlers = { new SafeHandler(), new SafeDispatcher(new Listener() { }) };
        for (Handler handler : handlers) {
            final List<String> handled = new ArrayList<>();
            handler.post(() -> {
                throw new IllegalStateException("handling failed");
            });
            handler.post(() -> handled.add("next"));
            // Both posts wait in the paused main looper, and idle runs them in order, so the
            // second one running shows that the handler survived the first.
            shadowOf(getMainLooper()).idle();
            // The class name labels which handler failed the check.
            assertEquals(handler.getClass().getSimpleName(), 1, handled.size());
        }
    }

    @Test
    public void looperThreadStartsItsLooperAndTaskDropsFailures() throws Exception {
        LooperThread thread = new LooperThread("looper") { };
        thread.start();
        Looper looper = thread.getHandler().getLooper();
        final CountDownLatch ran = new CountDownLatch(1);
        new Handler(looper).post(ran::countDown);
        // The wait is in real time because this looper runs on its own thread rather than on the
        // paused main looper.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Quitting lets the thread end once the test is over.
        looper.quit();

        // run is called rather than execute, so the exception passes through Task's guard, and the
        // test fails if it escapes.
        new Task() {
            @Override
            public void execute() {
                throw new IllegalStateException("task failed");
            }
        }.run();
    }
}
