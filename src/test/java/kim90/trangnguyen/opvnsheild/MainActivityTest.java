/*
 * Runs the launcher activity against a local HTTP server that serves a fixed server list, and
 * checks the rows, the load-failure toast, profile export, the write-failure toast and the About
 * button. serve runs before each test and stop runs after it, so every test gets a fresh server on
 * a new port. Screens.launch sets MainActivity.listUrl before building the activity and waits for
 * rows or a toast.
 */
package kim90.trangnguyen.opvnsheild;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A comment line with the host makes each profile distinct, so file checks can tell which row
     * was exported.
     */
    static String profile(String host) {
        return "client\nremote 127.0.0.1 1194\n# " + host + "\n";
    }

    /**
     * Builds one 15-field row in header order with an empty Message. Speed 5242880 is 5 × 1048576,
     * which the rows expect as "5.00 Mb/s". Uptime is in milliseconds, and the config field is the
     * Base64 profile. readLine strips the trailing CRLF.
     */
    static String record(String host, String ip, String country, String code, String uptime) {
        return host + "," + ip + ",100,12,5242880," + country + "," + code + ",3," + uptime + ",10,1073741824,2weeks,op,,"
                + Base64.getEncoder().encodeToString(profile(host).getBytes(StandardCharsets.UTF_8)) + "\r\n";
    }

    // Two countries out of order, one malformed line; uptimes of 30 minutes, 2 h, 36 h and 10 days.
    static final String LIST = "*vpn_servers\r\n"
            + "#HostName,IP,Score,Ping,Speed,CountryLong,CountryShort,NumVpnSessions,Uptime,TotalUsers,TotalTraffic,LogType,Operator,Message,OpenVPN_ConfigData_Base64\r\n"
            + record("jp1", "127.0.0.11", "Japan", "JP", "1800000")
            + record("us1", "127.0.0.21", "United States", "US", "7200000")
            + "broken,line\r\n"
            + record("jp2", "127.0.0.12", "Japan", "JP", "129600000")
            + record("us2", "127.0.0.22", "United States", "US", "864000000")
            + "*\r\n";

    /**
     * Recreated for each test by serve.
     */
    HttpServer server;
    String base;

    @Before
    public void serve() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Every request to /list gets the whole LIST with its exact byte length.
                byte[] body = LIST.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        // The chosen port is only known after binding, so base is built here.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // Delay 0 stops the server at once.
        server.stop(0);
    }

    @Test
    public void showsServersGroupedByCountry() throws Exception {
        MainActivity activity = Screens.launch(base + "/list");
        // Four rows: the header, the star lines and "broken,line" are all skipped.
        assertEquals(4, activity.listLayout.getChildCount());
        // Rows come grouped by country in first-seen order. The uptimes 1800000, 129600000,
        // 7200000 and 864000000 ms (30 min, 36 h, 2 h, 10 days) are expected as 30 mins, 2 days, 3
        // hours and 2 weeks.
        String[][] rows = {
                {"JAPAN", "IP   127.0.0.11\nPing   12ms", "Speed  5.00 Mb/s\nUptime 30 mins"},
                {"JAPAN", "IP   127.0.0.12\nPing   12ms", "Speed  5.00 Mb/s\nUptime 2 days"},
                {"UNITED STATES", "IP   127.0.0.21\nPing   12ms", "Speed  5.00 Mb/s\nUptime 3 hours"},
                {"UNITED STATES", "IP   127.0.0.22\nPing   12ms", "Speed  5.00 Mb/s\nUptime 2 weeks"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(Arrays.asList(rows[i]), Screens.texts(activity.listLayout.getChildAt(i)));
        }
        // A row's first child must be an ImageView with a background set.
        assertNotNull(((ImageView) ((IPCell) activity.listLayout.getChildAt(0)).getChildAt(0)).getBackground());
        assertEquals(0, MainActivity.getImageId(activity, "zz"));
    }

    @Test
    public void unreadableListShowsMessage() throws Exception {
        // No context serves /missing, so the server answers 404, readList returns null and no row
        // is added.
        MainActivity activity = Screens.launch(base + "/missing");
        assertEquals(0, activity.listLayout.getChildCount());
        assertEquals("Unable to load the server list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapWritesProfileAndStartsImport() throws Exception {
        MainActivity activity = Screens.launch(base + "/list");
        // Index 2 is us1 because of the grouping, although us1 is the list's second server.
        activity.listLayout.getChildAt(2).performClick();
        File file = new File(Environment.getExternalStorageDirectory(), "us1.ovpn");
        // The file must hold exactly the decoded profile bytes.
        assertEquals(profile("us1"), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/x-openvpn-profile", intent.getType());
        assertEquals(Uri.fromFile(file), intent.getData());
    }

    @Test
    public void tapShowsMessageWhenWriteFails() throws Exception {
        MainActivity activity = Screens.launch(base + "/list");
        // A folder where the profile should go makes the write fail.
        new File(Environment.getExternalStorageDirectory(), "jp1.ovpn").mkdirs();
        // Row 0 is jp1, whose target path is now a folder.
        activity.listLayout.getChildAt(0).performClick();
        assertEquals("Unable to write the profile", ShadowToast.getTextOfLatestToast());
        // A failed write must not start the import.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutButtonOpensInfo() throws Exception {
        MainActivity activity = Screens.launch(base + "/list");
        // The About button is expected to be the first ImageButton in the window's view tree.
        Screens.find(activity.getWindow().getDecorView(), ImageButton.class).performClick();
        assertEquals(InfoVC.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
