package com.talsarex.bigdoctor;

import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.talsarex.bigdoctor.module.UserData;
import com.talsarex.bigdoctor.network.ApiWrapper;
import com.talsarex.bigdoctor.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import stubserver.BackendServer;

/**
 * What the job tests share: the backend stand-in, waiting on the main looper, and a signed-in user.
 */
public final class TestSupport {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc12345";

    private TestSupport() {
    }

    /** The backend stand-in, with no accounts and no user state; no sticky events are left over. */
    public static BackendServer backend() {
        BackendServer server = BackendServer.start();
        server.reset();
        // EventBus hands sticky events to each new subscriber, so events left from an earlier test
        // would reach this test's screens.
        EventBus.getDefault().removeAllStickyEvents();
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        // Wall-clock limit. Background threads keep running while the loop sleeps.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Results posted to the main thread only run when the looper is idled, so the
                // condition could never change without this call.
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail() throws an AssertionError, which is not an Exception, so it passes
                    // through the catch below unwrapped.
                    fail("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception thrown by the condition itself fails the test here.
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a view. ButterKnife's click listeners ignore every click until the main looper runs
     * once after the last one, so the looper is run here.
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The single value of a request made through ApiWrapper; its error is thrown. */
    public static <T> T await(Observable<T> request) {
        // Slot 0 holds the value and slot 1 the error. A request whose only value is null never
        // ends the wait.
        final Object[] result = new Object[2];
        request.subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
            }

            @Override
            public void onNext(T t) {
                result[0] = t;
            }
        });
        // Delivery can be posted to the main thread, so the wait also runs the looper.
        waitFor(() -> result[0] != null || result[1] != null);
        if (result[1] != null) {
            throw new AssertionError((Throwable) result[1]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /** Registers PHONE on the backend and stores its login as LoginActivity does. */
    public static UserData signIn(BackendServer server) {
        ApiWrapper api = ApiWrapper.getInstance();
        await(api.sendSms(PHONE, "3"));
        // The verification code is the one the backend last issued for PHONE.
        await(api.register(PHONE, PASSWORD, server.lastCode(PHONE)));
        UserData user = await(api.loginauth(PHONE, PASSWORD));
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtil.putString(context, "token", user.token);
        PreferencesUtil.putBoolean(context, "is_login", true);
        PreferencesUtil.putString(context, "uuid", user.uuid);
        PreferencesUtil.putString(context, "userid", user.userId);
        PreferencesUtil.putString(context, "phone", user.mobile);
        PreferencesUtil.putString(context, "username", user.loginName);
        return user;
    }
}
