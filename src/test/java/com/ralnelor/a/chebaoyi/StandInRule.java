package com.ralnelor.a.chebaoyi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ralnelor.a.chebaoyi.server.StandInServer;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * For the job tests: the stand-in server in-process, with the setting pointing the app at it, and a
 * wait that lets the app's background calls come back to the main thread. One server serves the whole
 * run, since the app keeps its HTTP clients (and their base URLs) once made; tests use their own
 * phone numbers.
 */
public class StandInRule extends ExternalResource {

    private static StandInServer shared;

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        synchronized (StandInRule.class) {
            if (shared == null) {
                shared = StandInServer.start(0);
            }
        }
        server = shared;
        System.setProperty(ServerUrl.PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        // AndroidUtilCode's SPUtils keeps each preferences file it opened in a static map, which
        // outlives the test's application; each test gets a fresh application, so start it afresh.
        Field cache = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // FileProvider keeps the folders it resolved, which lie in an earlier test's files, the same way.
        Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /**
     * Calls the stand-in as a plain client (its debug paths, or what an outside party does) and returns
     * its answer; fails on a path it does not serve.
     */
    public static String request(String method, String path, RequestBody body) {
        Request request = new Request.Builder().url(System.getProperty(ServerUrl.PROPERTY) + path).method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) throw new AssertionError(method + " " + path + ": HTTP " + response.code());
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the app's calls still on their way come back and run, so that no answer lands on the main
     * looper of the next test (where it would run before that test has its application).
     */
    @Override
    protected void after() {
        Dispatcher calls = RetrofitUtils.genericClient().dispatcher();
        int[] quiet = {0};
        await(() -> (quiet[0] = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet[0] + 1 : 0) >= 3);
    }

    /** Waits for the app to start this screen and returns the intent (the screens it starts before are passed over). */
    public static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the app to start this screen and starts it with the app's intent. */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** Runs the main looper until the condition holds (at most ten seconds). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
