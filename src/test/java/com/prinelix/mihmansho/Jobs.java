package com.prinelix.mihmansho;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.server.J;
import com.prinelix.mihmansho.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test help: one stand-in server for the test JVM, the app pointed at it, the main looper run until a condition holds. */
public final class Jobs {
    private static StandInServer server;

    public static StandInServer server() throws Exception {
        if (server == null) server = StandInServer.start(0);
        System.setProperty("base_url", server.baseUrl());
        return server;
    }

    /** Logs a seeded user in as the app's login does: a server session, then token, ucode, username, password and type kept. */
    public static void login(int userId) throws Exception {
        JsonObject u = server().data().user(userId);
        PrefManager p = new PrefManager(RuntimeEnvironment.getApplication());
        synchronized (server.data()) {
            p.setToken(server.data().login(u, J.s(u, "Ucode")));
        }
        p.setUcode(J.s(u, "Ucode"));
        p.setUsername(J.s(u, "Mobile"));
        p.setPassword(J.s(u, "Password"));
        p.setUsertype(J.i(u, "UserType"));
    }

    /** Runs the main looper (Retrofit answers arrive there) until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper until nothing has come to it for 300 ms (at most 5 s): the answers of the calls in flight have landed. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < 300 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) continue;
            shadowOf(Looper.getMainLooper()).idle();
            quiet = System.currentTimeMillis();
        }
    }

    /** The texts of the shown TextViews under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
