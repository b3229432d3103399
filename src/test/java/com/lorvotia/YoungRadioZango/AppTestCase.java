package com.lorvotia.YoungRadioZango;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorvotia.YoungRadioZango.base.App;
import com.lorvotia.YoungRadioZango.util.Config;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Points the app at a MockWebServer and waits for its answers on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected final MockWebServer server = new MockWebServer();
    protected App app;

    @Before
    public void startServer() throws Exception {
        server.start();
        app = (App) RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setString(app, Config.KEY_API_HOST, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void enqueue(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    /** Runs the main looper until the condition holds; answers arrive from OkHttp's threads. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met");
    }

    /**
     * ButterKnife re-enables clicks from a task posted to the view, which runs only once the view
     * is attached: the looper runs before and after each click.
     */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
