/*
 * Builds one white list row for a VPN server from a VPNItem and lays out its views by hand with
 * margins. Every size and offset comes from the row width w and height h passed to initWithFrame.
 * The row shows a country flag, the upper-cased country name, an IP and ping column, a speed and
 * uptime column, a trailing icon and a grey bottom divider. The constructor only sets the
 * background. initWithFrame must then be called once to add the children, because a second call
 * would stack another set on top.
 */
package kim90.trangnguyen.opvnsheild;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class IPCell extends RelativeLayout {
    Context mainContext;
    VPNItem itemVPN;

    public IPCell(Context context) {
        super(context);
        mainContext = context;
        this.setBackgroundColor(Color.WHITE);
    }

    public void initWithFrame(int w, int h, VPNItem objVPN) {
        this.setClickable(true);
        this.itemVPN = objVPN;
        ImageView imgFlag = new ImageView(mainContext);
        // The flag is 3/4 h wide and 1/2 h tall, inset h/4 from the top-left; with h = 80 it is
        // 60x40 px at (20, 20).
        LayoutParams imgFrame = new LayoutParams(h * 6 / 8, h * 4 / 8);
        imgFrame.setMargins(h / 4, h / 4, 0, 0);
        this.addView(imgFlag, imgFrame);
        // The short country code, lower-cased, is the name MainActivity.getImageId resolves to a
        // flag drawable.
        String strFlag = objVPN.getCountryShort().toLowerCase();
        int idFlag = MainActivity.getImageId(mainContext, strFlag);
        imgFlag.setBackgroundResource(idFlag);

        // add title pos
        TextView txtTitle = new TextView(mainContext);
        // The title starts at 5/4 h and spans w - 5/2 h, which keeps it clear of the flag and the
        // trailing icon; with w = 640 and h = 80 it is 440 px wide at x = 100.
        LayoutParams titleFrame = new LayoutParams(w - h * 5 / 2, h / 3);
        titleFrame.setMargins(h * 5 / 4, 0, 0, 0);
        this.addView(txtTitle, titleFrame);
        txtTitle.setText(objVPN.getCountryLong().toUpperCase());
        txtTitle.setTypeface(null, Typeface.BOLD);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, h / 4);
        txtTitle.setTextColor(Color.BLACK);

        //ping, speed pos
        TextView txtPingTitle = new TextView(mainContext);
        LayoutParams txtPingFrame = new LayoutParams(w / 2 - h / 2, h * 3 / 5);
        txtPingFrame.setMargins(h * 5 / 4, h / 3, 0, 0);
        this.addView(txtPingTitle, txtPingFrame);

        // Speed is divided by 1024 twice to get the value printed as Mb/s, so "10485760" shows as
        // 10.00. A value that is not numeric throws NumberFormatException here.
        float speed = Float.parseFloat(objVPN.getSpeed()) / 1024 / 1024;
        float totalTrafficGb = Float.parseFloat(objVPN.getTotalTraffic()) / 1024 / 1024 / 1024;
        // Uptime is read as milliseconds. The thresholds below are int products that stay under
        // Integer.MAX_VALUE; nine days is 777,600,000.
        long uptimeValue = Long.parseLong(objVPN.getUptime());
        String uptimeStr;
        long timeValue;
        // weeks are only shown once the uptime exceeds nine days
        if (uptimeValue > 9 * 24 * 60 * 60 * 1000) {
            uptimeStr = "weeks";
            // Weeks round up by adding one after the truncating division: 10 days = 864,000,000
            // ms, / 604,800,000 = 1, + 1 = 2 weeks.
            timeValue = uptimeValue / (7 * 24 * 60 * 60 * 1000) + 1;
        } else if (uptimeValue > 24 * 60 * 60 * 1000) {
            uptimeStr = "days";
            timeValue = uptimeValue / (24 * 60 * 60 * 1000) + 1;
        } else if (uptimeValue > 60 * 60 * 1000) {
            uptimeStr = "hours";
            timeValue = uptimeValue / (60 * 60 * 1000) + 1;
        } else {
            uptimeStr = "mins";
            // Minutes get no + 1, so an uptime below 60,000 ms shows as "0 mins".
            timeValue = uptimeValue / (60 * 1000);
        }
        uptimeStr = "" + timeValue + " " + uptimeStr;
        txtPingTitle.setText("IP   " + objVPN.getIP() + "\nPing   " + objVPN.getPing() + "ms");
        txtPingTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, h / 5);
        txtPingTitle.setTextColor(Color.BLACK);

        // speed
        TextView txtSpeedTitle = new TextView(mainContext);
        LayoutParams txtSpeedFrame = new LayoutParams(w / 2 - h / 2, h * 3 / 5);
        // The speed column starts at w/2 + h/2, so the two info columns split the space to the
        // right of the flag.
        txtSpeedFrame.setMargins(w / 2 + h / 2, h / 3, 0, 0);
        this.addView(txtSpeedTitle, txtSpeedFrame);
        txtSpeedTitle.setText("Speed  " + String.format("%.2f", speed) + " Mb/s\nUptime " + uptimeStr);
        txtSpeedTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, h / 5);
        txtSpeedTitle.setTextColor(Color.BLACK);

        // add next pos
        ImageView imgNext = new ImageView(mainContext);
        LayoutParams imgNextFrame = new LayoutParams(h * 3 / 4, h * 3 / 4);
        // The icon is h * 3/4 square, right-aligned at x = w - 3/4 h and vertically centred with
        // an h/8 top margin.
        imgNextFrame.setMargins(w - h * 3 / 4, h / 8, 0, 0);
        imgNext.setBackgroundResource(R.drawable.booktable);
        this.addView(imgNext, imgNextFrame);

        View blackView = new View(mainContext);
        // The divider is w/320 px thick and sits flush with the row's bottom edge; with w = 640 it
        // is 2 px at y = h - 2.
        LayoutParams blackViewFrame = new LayoutParams(w, w / 320);
        blackViewFrame.setMargins(0, h - w / 320, 0, 0);
        blackView.setBackgroundColor(Color.GRAY);
        this.addView(blackView, blackViewFrame);
    }
}
