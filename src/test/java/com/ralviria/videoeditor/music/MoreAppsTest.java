/*
 * Robolectric tests of the More Apps screen that Back on the splash screen opens. serve starts a
 * local HTTP server at the port and path named by the videoeditor.base_url system property,
 * answers each request with a file from stubs/moreapps and records each name asked for in a shared
 * list. The tests poll the main looper until the grid gets its adapter, lay the grid out at 480 by
 * 800, and check its rows, links, fetched logos and CC.liveMoreAppDatas, which setUp clears so
 * that each test starts without a cached list.
 */
package com.ralviria.videoeditor.music;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralviria.videoeditr.music.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Back on the splash screen opens More Apps, which lists the stand-in server's apps. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private HttpServer server;
    /**
     * The handler runs on the server's threads while the test reads this list on its own thread,
     * so a copy-on-write list lets both use it without locking.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // The screen keeps its loaded list in this static field across activities, so the field is
        // reset before each test.
        CC.liveMoreAppDatas = null;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves stubs/moreapps at the address that videoeditor.base_url names. */
    private void serve() throws IOException {
        final URI base = URI.create(System.getProperty("videoeditor.base_url"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext(base.getPath(), new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The name is the request path with the base path cut off; for example,
                // /base/moreapps.json becomes moreapps.json.
                String name = exchange.getRequestURI().getPath().substring(base.getPath().length());
                asked.add(name);
                byte[] body = Files.readAllBytes(new File("stubs/moreapps", name).toPath());
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    /** Starts the app at the splash screen and presses Back. */
    private static MoreApps openMoreApps() {
        TestSupport.grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Setup may already have started activities; clearing them makes the next started activity
        // the one that Back opens.
        shadowOf(splash).clearNextStartedActivities();
        splash.onBackPressed();
        return TestSupport.next(splash, MoreApps.class);
    }

    /** Runs the main looper for up to the given time, until the grid has its adapter; lays the grid out. */
    private static RecyclerView grid(MoreApps moreApps, long millis) throws InterruptedException {
        RecyclerView grid = (RecyclerView) moreApps.findViewById(R.id.moreAppsGrid);
        long end = System.currentTimeMillis() + millis;
        // The loop idles and sleeps until the adapter appears or the time runs out; with 0 ms it
        // only lays the grid out.
        while (grid.getAdapter() == null && System.currentTimeMillis() < end) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        // Without an explicit measure and layout the RecyclerView has no children to count.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    @Test
    public void backOnSplashShowsTheCategorysAppsAndTapOpensTheLink() throws Exception {
        serve();
        MoreApps moreApps = openMoreApps();
        RecyclerView grid = grid(moreApps, 10000);
        // The list holds three apps; the one of "Other Team" is left out.
        assertEquals(2, grid.getChildCount());
        String[] links = {"http://apps.example/app1", "http://apps.example/app2"};
        for (int i = 0; i < links.length; i++) {
            grid.getChildAt(i).findViewById(R.id.more_app_thumbnail).performClick();
            Intent intent = shadowOf(moreApps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
        // The logos are fetched from the server, relative to its base url.
        long end = System.currentTimeMillis() + 10000;
        while (!asked.containsAll(Arrays.asList("logo1.png", "logo2.png")) && System.currentTimeMillis() < end) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList("logo1.png", "logo2.png")));

        // The list is loaded once per process: a second open shows it without asking again.
        grid = grid(openMoreApps(), 0);
        assertEquals(2, grid.getChildCount());
        // moreapps.json was asked for only once across both opens.
        assertEquals(1, Collections.frequency(asked, "moreapps.json"));
    }

    @Test
    public void withoutAnswerTheGridStaysEmptyAndTheNextOpenTriesAgain() throws Exception {
        // With no server running the request fails, the grid stays empty and nothing is cached, so
        // the open after serve starts loads the list.
        RecyclerView grid = grid(openMoreApps(), 2000);
        assertEquals(0, grid.getChildCount());
        assertNull(CC.liveMoreAppDatas);

        serve();
        grid = grid(openMoreApps(), 10000);
        assertEquals(2, grid.getChildCount());
    }
}
