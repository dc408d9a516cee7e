package com.prinelix.mihmansho;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Engine;
import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.inject.Component.DaggerjadidComponent;
import com.prinelix.mihmansho.server.J;
import com.prinelix.mihmansho.server.StandInServer;
import com.sun.net.httpserver.HttpExchange;

import org.robolectric.RuntimeEnvironment;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Test help: one stand-in server for the test JVM, the app pointed at it, the main looper run until a condition holds. */
public final class Jobs {
    private static StandInServer server;
    /** The call dispatchers of the apps settle() has seen (each test ends with it): a screen an earlier test left open still calls through its own. */
    private static final Set<Dispatcher> dispatchers = new HashSet<>();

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

    /** Runs the main looper (Retrofit answers arrive there) until the condition holds, at most 60 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    /** The dispatcher of the calls of this test's app: its one Retrofit's, which the Dagger component keeps. */
    @SuppressWarnings("unchecked")
    private static Dispatcher dispatcher() throws Exception {
        Field field = DaggerjadidComponent.class.getDeclaredField("provideRetrofitProvider");
        field.setAccessible(true);
        Object component = ((Application) RuntimeEnvironment.getApplication()).getNetComponentjadid(null);
        return ((OkHttpClient) ((Provider<Retrofit>) field.get(component)).get().callFactory()).dispatcher();
    }

    /**
     * Runs the main looper until the answers of the calls in flight have landed (at most 60 s): no worker thread of the
     * app's is alive, no app of this JVM's tests has a call running or queued (an answer is posted before its call
     * ends), Glide has no image load in flight (a load leaves its engine's jobs when its picture reaches the main
     * thread) and the main looper has nothing due.
     */
    public static void settle() throws Exception {
        dispatchers.add(dispatcher());
        Field engine = Glide.class.getDeclaredField("engine"), jobs = Engine.class.getDeclaredField("jobs");
        engine.setAccessible(true);
        jobs.setAccessible(true);
        Map<?, ?> images = (Map<?, ?>) jobs.get(engine.get(Glide.get(RuntimeEnvironment.getApplication())));
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean workers = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getClass().getName().startsWith("com.prinelix.mihmansho."));
            boolean calls = dispatchers.stream().anyMatch(d -> d.runningCallsCount() + d.queuedCallsCount() > 0);
            if (!workers && !calls && images.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle()) return;
        }
        throw new AssertionError("still loading");
    }

    public interface Step {
        void run() throws Exception;
    }

    /**
     * Runs body with each call to the stand-in's endpoint first shown to spy as its raw query string; a spy that throws
     * makes the server answer 500. The endpoint's own handler is put back after.
     */
    public static void spy(String endpoint, Consumer<String> spy, Step body) throws Exception {
        intercept(endpoint, ex -> spy.accept(ex.getRequestURI().getRawQuery()), body);
    }

    /** Runs body with the stand-in answering every call to the endpoint with 500 (no body). */
    public static void down(String endpoint, Step body) throws Exception {
        spy(endpoint, q -> {
            throw new IllegalStateException("down");
        }, body);
    }

    /** Runs body with the stand-in closing every call to the endpoint unanswered, as a lost connection would (the call fails). */
    public static void cut(String endpoint, Step body) throws Exception {
        intercept(endpoint, ex -> {
            ex.close();
            throw new IllegalStateException("cut");
        }, body);
    }

    /** Runs body with each call to the endpoint's exchange first handed to before; its own handler answers after, and is put back. */
    @SuppressWarnings("unchecked")
    private static void intercept(String endpoint, Consumer<HttpExchange> before, Step body) throws Exception {
        Field routesField = StandInServer.class.getDeclaredField("routes"), exchange = StandInServer.Req.class.getDeclaredField("ex");
        routesField.setAccessible(true);
        exchange.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) routesField.get(server());
        Object route = routes.get(endpoint);
        Field model = route.getClass().getDeclaredField("model"), handler = route.getClass().getDeclaredField("handler");
        model.setAccessible(true);
        handler.setAccessible(true);
        StandInServer.Handler own = (StandInServer.Handler) handler.get(route);
        server.on(endpoint, (Class<?>) model.get(route), q -> {
            before.accept((HttpExchange) exchange.get(q));
            return own.handle(q);
        });
        try {
            body.run();
        } finally {
            routes.put(endpoint, route);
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
