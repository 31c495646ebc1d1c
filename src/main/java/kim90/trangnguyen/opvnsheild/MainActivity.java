/*
 * Builds the launcher screen entirely in code: a top bar with a title and an About button, and a
 * scrolling vertical list below it. onCreate starts a background thread that runs readList to
 * download and parse the CSV at listUrl, then hands the result to showList on the UI thread.
 * showList adds one IPCell row per server, or shows a toast when the result is null. Tapping a row
 * calls openProfile, which writes the decoded profile through FileUtilities and starts an
 * ACTION_VIEW intent on that file. The width field, read once in onCreate, sizes every view.
 */
package kim90.trangnguyen.opvnsheild;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Launcher screen: downloads the VPN Gate server list and shows one IPCell per server, grouped by
 * country. A tap on a row hands that server's OpenVPN profile to OpenVPN Connect. Sizes are in
 * units of a 320-wide design, scaled by width * N / 320 as in InfoVC.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Address of the CSV server list. Tests and the start point it at this machine.
     */
    public static String listUrl = "http://www.vpngate.net/api/iphone/";

    /**
     * Holds the server rows; only showList adds to it, on the UI thread, and tests read its child
     * count.
     */
    LinearLayout listLayout;
    /**
     * Screen width in pixels; every size is width * units / 320 with integer division, e.g. width
     * 720 gives a 720 * 44 / 320 = 99 px top bar.
     */
    int width;

    /**
     * Returns the id of the drawable with that name, or 0 when there is none.
     */
    public static int getImageId(Context context, String name) {
        // getIdentifier returns 0 when no drawable of that name exists; the tests expect 0 for
        // "zz".
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any frame below is built and before showList, which also sizes rows
        // with it.
        width = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout layout = new RelativeLayout(this);
        layout.setBackgroundColor(Color.DKGRAY);
        setContentView(layout);

        ImageView topBar = new ImageView(this);
        RelativeLayout.LayoutParams topBarFrame = new RelativeLayout.LayoutParams(width, width * 44 / 320);
        layout.addView(topBar, topBarFrame);
        topBar.setBackgroundResource(R.drawable.bgrnavi);

        TextView txtTitle = new TextView(this);
        // Half the width starting a quarter in centres the title; 22 units tall at 11 down centres
        // it in the 44-unit bar.
        RelativeLayout.LayoutParams titleFrame = new RelativeLayout.LayoutParams(width / 2, width * 22 / 320);
        titleFrame.setMargins(width / 4, width * 11 / 320, 0, 0);
        layout.addView(txtTitle, titleFrame);
        txtTitle.setText("Open VPN Shield");
        txtTitle.setTypeface(null, Typeface.BOLD);
        // The size is in pixels, so it scales with the screen: width / 20 is 16 units of the 320
        // design.
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 20);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setGravity(Gravity.CENTER);

        ImageButton btnAbout = new ImageButton(this);
        // The About button covers the right 88 by 44 units of the top bar.
        RelativeLayout.LayoutParams btnAboutFrame = new RelativeLayout.LayoutParams(width * 88 / 320, width * 44 / 320);
        // Subtracting the same truncated button width makes the right edge land exactly on the
        // screen edge.
        btnAboutFrame.setMargins(width - width * 88 / 320, 0, 0, 0);
        layout.addView(btnAbout, btnAboutFrame);
        btnAbout.setBackgroundResource(R.drawable.btnabout);
        btnAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, InfoVC.class));
            }
        });

        ScrollView mainScroll = new ScrollView(this);
        RelativeLayout.LayoutParams scrollFrame = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The 44-unit top margin starts the list just below the bar.
        scrollFrame.setMargins(0, width * 44 / 320, 0, 0);
        layout.addView(mainScroll, scrollFrame);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        mainScroll.addView(listLayout);

        // The download runs off the main thread because Android rejects network access there, and
        // views may only be changed on the UI thread, hence runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Null means the list could not be read; an empty list means it was read but had
                // no usable rows.
                final List<VPNItem> items = readList();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showList(items);
                    }
                });
            }
        }).start();
    }

    /**
     * Downloads the list and returns its servers, one country's together in the list's order, or
     * null when the list can't be read.
     */
    List<VPNItem> readList() {
        // LinkedHashMap keeps countries in first-seen order, so rows JP, US, JP, US come out as
        // JP, JP, US, US.
        Map<String, List<VPNItem>> countries = new LinkedHashMap<>();
        // try-with-resources closes the stream on both normal exit and exceptions.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(listUrl).openStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Limit -1 keeps trailing empty fields, so a row with empty last columns still
                // counts toward the 15 needed.
                String[] v = line.split(VPNItem.COMMA_DELIMITER, -1);
                // Skips the *vpn_servers line, the #HostName header, the closing * and short lines.
                if (line.startsWith("*") || line.startsWith("#") || v.length < 15) {
                    continue;
                }
                // Lines with more than 15 fields are accepted; only the indexed fields are used.
                VPNItem item = new VPNItem(v[VPNItem.VPN_HostName], v[VPNItem.VPN_IP], v[VPNItem.VPN_Score],
                        v[VPNItem.VPN_Ping], v[VPNItem.VPN_Speed], v[VPNItem.VPN_CountryLong],
                        v[VPNItem.VPN_CountryShort], v[VPNItem.VPN_NumVpnSessions], v[VPNItem.VPN_Uptime],
                        v[VPNItem.VPN_TotalUsers], v[VPNItem.VPN_TotalTraffic], v[VPNItem.VPN_LogType],
                        v[VPNItem.VPN_Operator], v[VPNItem.VPN_Message], v[VPNItem.VPN_OpenVPN_ConfigData_Base64]);
                List<VPNItem> country = countries.get(item.getCountryShort());
                if (country == null) {
                    country = new ArrayList<>();
                    countries.put(item.getCountryShort(), country);
                }
                country.add(item);
            }
        } catch (IOException e) {
            // Any IOException, including an HTTP error status such as 404, discards the rows read
            // so far and returns null.
            return null;
        }
        List<VPNItem> items = new ArrayList<>();
        for (List<VPNItem> country : countries.values()) {
            items.addAll(country);
        }
        // Returns an empty list when no line qualifies; showList then adds no rows and shows no
        // message.
        return items;
    }

    void showList(List<VPNItem> items) {
        if (items == null) {
            Toast.makeText(this, "Unable to load the server list", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every row is 60 units tall, e.g. 720 * 60 / 320 = 135 px.
        int rowHeight = width * 60 / 320;
        for (VPNItem item : items) {
            IPCell cell = new IPCell(this);
            cell.initWithFrame(width, rowHeight, item);
            listLayout.addView(cell, new LinearLayout.LayoutParams(width, rowHeight));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the server back from the tapped cell's itemVPN instead of
                    // capturing the loop variable; the cast holds because it is only set on
                    // IPCells.
                    openProfile(((IPCell) v).itemVPN);
                }
            });
        }
    }

    /**
     * Writes the server's decoded profile to HostName.ovpn and asks OpenVPN Connect to import it.
     */
    void openProfile(VPNItem item) {
        // Example: host "us1" gives "us1.ovpn".
        String fileName = item.getHostName() + ".ovpn";
        FileUtilities fileUtilities = new FileUtilities(this);
        fileUtilities.write(fileName, Base64.decode(item.getOpenVPN_ConfigData_Base64(), Base64.DEFAULT));
        // On failure no intent is started.
        if (!fileUtilities.isSuccess) {
            Toast.makeText(this, "Unable to write the profile", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent points at that name in the external storage root; the tap test reads the
        // written profile back from this path.
        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName)),
                "application/x-openvpn-profile");
        startActivity(intent);
    }
}
