/*
 * Shows a scrolling "About" screen built entirely in code on top of the mainLayout from
 * activity_info_vc. onCreate measures the window's visible frame, subtracts the status bar height
 * and sizes every view in units of a 320-wide design. Any value is therefore scaled by width /
 * 320. A fixed header holds the nav bar, the title, the back button, the app icon, the app name
 * and the version. Below it, a ScrollView holds a RelativeLayout with the Features, Description,
 * User Guide and Special thanks sections, each marked by a two-line divider.
 */
package kim90.trangnguyen.opvnsheild;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class InfoVC extends AppCompatActivity {
    RelativeLayout myLayout;

    /**
     * Looks up the platform's "status_bar_height" dimen by name and returns its pixel size, or 0
     * if the identifier is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_vc);
        Rect rectangle = new Rect();
        Window window = getWindow();
        // The visible display frame is used instead of the screen size, so width and height
        // reflect the area the window can actually draw in.
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        // Subtracting the status bar leaves the usable height; the scroll area below takes
        // whatever remains after the header.
        int height = rectangle.bottom - getStatusBarHeight();
        int width = rectangle.right;
        RelativeLayout layout = findViewById(R.id.mainLayout);
        layout.setBackgroundColor(Color.DKGRAY);

        ImageView topBar = new ImageView(this);
        // Every size is design units * width / 320; on a 1080 px wide window the 44-unit bar is
        // 1080 * 44 / 320 = 148 px tall.
        RelativeLayout.LayoutParams topBarFrame = new RelativeLayout.LayoutParams(width, width * 44 / 320);
        layout.addView(topBar, topBarFrame);
        topBar.setBackgroundResource(R.drawable.bgrnavi);

        TextView txtTitle = new TextView(this);
        RelativeLayout.LayoutParams titleFrame = new RelativeLayout.LayoutParams(width / 2, width * 22 / 320);
        // The title is centred by giving it half the width and a left margin of a quarter, with
        // its 22-unit height starting 11 units down inside the 44-unit bar.
        titleFrame.setMargins(width / 4, width * 11 / 320, 0, 0);
        layout.addView(txtTitle, titleFrame);
        txtTitle.setText("ABOUT");
        txtTitle.setTypeface(null, Typeface.BOLD);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 20);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setGravity(Gravity.CENTER);

        ImageButton btnBack = new ImageButton(this);
        // The back button covers the left 88 x 44 units of the bar, the same height as the bar
        // itself.
        RelativeLayout.LayoutParams btnBackFrame = new RelativeLayout.LayoutParams(width * 88 / 320, width * 44 / 320);
        layout.addView(btnBack, btnBackFrame);
        btnBack.setBackgroundResource(R.drawable.btnback);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the default back handling, which finishes this activity and returns
                // to the previous screen.
                onBackPressed();
            }
        });
        ImageView imgLogo = new ImageView(this);
        RelativeLayout.LayoutParams imgLogoFrame = new RelativeLayout.LayoutParams(width * 33 / 320, width * 37 / 320);
        // The icon sits at (10, 57) units, just below the 44-unit bar; the app name at x = 50
        // starts to its right.
        imgLogoFrame.setMargins(width * 10 / 320, width * 57 / 320, 0, 0);
        layout.addView(imgLogo, imgLogoFrame);
        imgLogo.setBackgroundResource(R.mipmap.ic_launcher);

        TextView txtAppName = new TextView(this);
        RelativeLayout.LayoutParams txtAppNameFrame = new RelativeLayout.LayoutParams(width, width * 24 / 320);
        txtAppNameFrame.setMargins(width * 50 / 320, width * 60 / 320, 0, 0);
        layout.addView(txtAppName, txtAppNameFrame);
        txtAppName.setText("Open VPN Shield");
        txtAppName.setGravity(Gravity.LEFT);
        txtAppName.setTypeface(null, Typeface.BOLD);
        txtAppName.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 20);
        txtAppName.setTextColor(Color.WHITE);

        TextView txtVersion = new TextView(this);
        RelativeLayout.LayoutParams txtVersionFrame = new RelativeLayout.LayoutParams(width, width * 24 / 320);
        txtVersionFrame.setMargins(width * 10 / 320, width * 100 / 320, 0, 0);
        layout.addView(txtVersion, txtVersionFrame);
        txtVersion.setText("Version 2.8");
        txtVersion.setGravity(Gravity.LEFT);
        txtVersion.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 22);
        txtVersion.setTextColor(Color.WHITE);

        ScrollView mainScroll = new ScrollView(this);
        // The scroll area starts at 130 units, below the version line that ends at 124, and fills
        // the rest of the usable height.
        RelativeLayout.LayoutParams scrollFrame = new RelativeLayout.LayoutParams(width, height - width * 130 / 320);
        scrollFrame.setMargins(0, width * 130 / 320, 0, 0);
        layout.addView(mainScroll, scrollFrame);

        myLayout = new RelativeLayout(this);

        // The inner layout is given the same fixed height as the scroll view, and all section
        // content is placed with top margins inside it.
        RelativeLayout.LayoutParams myLayoutFrame = new RelativeLayout.LayoutParams(width, height - width * 130 / 320);
        mainScroll.addView(myLayout, myLayoutFrame);
        myLayout.setBackgroundColor(Color.TRANSPARENT);
        // cY is a running vertical position in design units; the first divider is drawn at cY =
        // 20.
        int cY = 20;
        View blackView = new View(this);
        RelativeLayout.LayoutParams blackFrame = new RelativeLayout.LayoutParams(width - width * 20 / 320, 1);

        // Each divider is a 1 px black line followed by a 1 px white line one pixel lower, inset
        // 10 units on both sides (width - 20 units).
        blackFrame.setMargins(width * 10 / 320, cY * width / 320, 0, 0);
        blackView.setBackgroundColor(Color.BLACK);
        myLayout.addView(blackView, blackFrame);

        View lightView = new View(this);
        RelativeLayout.LayoutParams lightFrame = new RelativeLayout.LayoutParams(width - width * 20 / 320, 1);
        lightFrame.setMargins(width * 10 / 320, cY * width / 320 + 1, 0, 0);
        lightView.setBackgroundColor(Color.WHITE);
        myLayout.addView(lightView, lightFrame);


        TextView txtFeature = new TextView(this);
        RelativeLayout.LayoutParams txtFeatureFrame = new RelativeLayout.LayoutParams(width, width * 24 / 320);
        // The heading occupies units 0 to 24, so the divider at 20 runs under its text.
        txtFeatureFrame.setMargins(width * 10 / 320, width * 0 / 320, 0, 0);
        myLayout.addView(txtFeature, txtFeatureFrame);
        txtFeature.setText("Features");
        txtFeature.setGravity(Gravity.LEFT);
        txtFeature.setTypeface(null, Typeface.BOLD);
        txtFeature.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 26);
        txtFeature.setTextColor(Color.WHITE);

        TextView txtFeature2 = new TextView(this);
        RelativeLayout.LayoutParams txtFeature2Frame = new RelativeLayout.LayoutParams(width, width * 90 / 320);
        txtFeature2Frame.setMargins(width * 10 / 320, width * 25 / 320, 0, 0);
        myLayout.addView(txtFeature2, txtFeature2Frame);
        txtFeature2.setText("- Free\n- Servers grouped by countries, So you can select the country you want to connect easily.\n- High strength encryption\n- Unlimited vpn bandwidth\n- Update everyday");
        txtFeature2.setGravity(Gravity.LEFT);
        txtFeature2.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 26);
        txtFeature2.setTextColor(Color.WHITE);

        // cY becomes 140, matching the literal 140 units used for this divider's margins.
        cY += 120;
        View blackView0 = new View(this);
        RelativeLayout.LayoutParams blackFrame0 = new RelativeLayout.LayoutParams(width - width * 20 / 320, 1);

        blackFrame0.setMargins(width * 10 / 320, width * 140 / 320, 0, 0);
        blackView0.setBackgroundColor(Color.BLACK);
        myLayout.addView(blackView0, blackFrame0);

        View lightView0 = new View(this);
        RelativeLayout.LayoutParams lightFrame0 = new RelativeLayout.LayoutParams(width - width * 20 / 320, 1);
        lightFrame0.setMargins(width * 10 / 320, width * 140 / 320 + 1, 0, 0);
        lightView0.setBackgroundColor(Color.WHITE);
        myLayout.addView(lightView0, lightFrame0);

        TextView txtDesc = new TextView(this);
        RelativeLayout.LayoutParams txtDescFrame = new RelativeLayout.LayoutParams(width, width * 24 / 320);
        // The heading sits at 120 units and the body text begins at 145, five units below the
        // divider at 140.
        txtDescFrame.setMargins(width * 10 / 320, width * 120 / 320, 0, 0);
        myLayout.addView(txtDesc, txtDescFrame);
        txtDesc.setText("Description");
        txtDesc.setGravity(Gravity.LEFT);
        txtDesc.setTypeface(null, Typeface.BOLD);
        txtDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 26);
        txtDesc.setTextColor(Color.WHITE);

        TextView txtDesc2 = new TextView(this);
        RelativeLayout.LayoutParams txtDesc2Frame = new RelativeLayout.LayoutParams(width, width * 60 / 320);
        txtDesc2Frame.setMargins(width * 10 / 320, width * 145 / 320, 0, 0);
        myLayout.addView(txtDesc2, txtDesc2Frame);
        txtDesc2.setText("Plugin for OpenVPN Connect.\nAllowing you to use FREE open VPN servers from internet.\nUnblock blocked sites like Twitter, Facebook, Youtobe, etc.\nHide your public ip, nobody know where are you from.");
        txtDesc2.setGravity(Gravity.LEFT);
        txtDesc2.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 26);
        txtDesc2.setTextColor(Color.WHITE);

        // cY becomes 230, the same value written as a literal for the next divider.
        cY += 90;
        View blackView1 = new View(this);
        RelativeLayout.LayoutParams blackFrame1 = new RelativeLayout.LayoutParams(width - width * 20 / 320, 1);

        blackFrame1.setMargins(width * 10 / 320, width * 230 / 320, 0, 0);
        blackView1.setBackgroundColor(Color.BLACK);
        myLayout.addView(blackView1, blackFrame1);

        View lightView1 = new View(this);
        RelativeLayout.LayoutParams lightFrame1 = new RelativeLayout.LayoutParams(width - width * 20 / 320, 1);
        lightFrame1.setMargins(width * 10 / 320, width * 230 / 320 + 1, 0, 0);
        lightView1.setBackgroundColor(Color.WHITE);
        myLayout.addView(lightView1, lightFrame1);

        TextView txtGuide = new TextView(this);
        RelativeLayout.LayoutParams txtGuideFrame = new RelativeLayout.LayoutParams(width, width * 24 / 320);
        txtGuideFrame.setMargins(width * 10 / 320, width * 210 / 320, 0, 0);
        myLayout.addView(txtGuide, txtGuideFrame);
        txtGuide.setText("User Guide");
        txtGuide.setGravity(Gravity.LEFT);
        txtGuide.setTypeface(null, Typeface.BOLD);
        txtGuide.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 26);
        txtGuide.setTextColor(Color.WHITE);

        TextView txtGuide2 = new TextView(this);
        // The guide body is given 170 units, from 235 to 405, ahead of the next divider at 430.
        RelativeLayout.LayoutParams txtGuide2Frame = new RelativeLayout.LayoutParams(width, width * 170 / 320);
        txtGuide2Frame.setMargins(width * 10 / 320, width * 235 / 320, 0, 0);
        myLayout.addView(txtGuide2, txtGuide2Frame);
        txtGuide2.setText("1. Install this application, while install \"OpenVPN Connect\"\n2. Open the application will display a list of servers\n3. Click on one item, will enter ovpn profile import interface, click on \"Accept\" button\n4. In the \"OpenVPN Connect\" main screen, click on the \"Connect\" button\n5. After the vpn connection is established successfully, indicate that any of your internet access will be encrypted\n6. If the selected server is unable to connect successfully, repeat steps 3-4 until success");
        txtGuide2.setGravity(Gravity.LEFT);
        txtGuide2.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 26);
        txtGuide2.setTextColor(Color.WHITE);

        // cY becomes 430, again equal to the literal used for the last divider.
        cY += 200;
        View blackView2 = new View(this);
        RelativeLayout.LayoutParams blackFrame2 = new RelativeLayout.LayoutParams(width - width * 20 / 320, 1);

        blackFrame2.setMargins(width * 10 / 320, width * 430 / 320, 0, 0);
        blackView2.setBackgroundColor(Color.BLACK);
        myLayout.addView(blackView2, blackFrame2);

        View lightView2 = new View(this);
        RelativeLayout.LayoutParams lightFrame2 = new RelativeLayout.LayoutParams(width - width * 20 / 320, 1);
        lightFrame2.setMargins(width * 10 / 320, width * 430 / 320 + 1, 0, 0);
        lightView2.setBackgroundColor(Color.WHITE);
        myLayout.addView(lightView2, lightFrame2);

        TextView txtThanks = new TextView(this);
        RelativeLayout.LayoutParams txtThanksFrame = new RelativeLayout.LayoutParams(width, width * 24 / 320);
        txtThanksFrame.setMargins(width * 10 / 320, width * 410 / 320, 0, 0);
        myLayout.addView(txtThanks, txtThanksFrame);
        txtThanks.setText("Special thanks");
        txtThanks.setGravity(Gravity.LEFT);
        txtThanks.setTypeface(null, Typeface.BOLD);
        txtThanks.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 26);
        txtThanks.setTextColor(Color.WHITE);

        TextView txtThanks2 = new TextView(this);
        RelativeLayout.LayoutParams txtThanks2Frame = new RelativeLayout.LayoutParams(width, width * 60 / 320);
        // The last block runs from 435 to 495 units, which is the lowest point of the scrolled
        // content.
        txtThanks2Frame.setMargins(width * 10 / 320, width * 435 / 320, 0, 0);
        myLayout.addView(txtThanks2, txtThanks2Frame);
        txtThanks2.setText("To \"OpenVPN Connect\" app, https://play.google.com/store/apps/details?id=net.openvpn.openvpn\nTo VPNGate project, http://www.vpngate.net");
        txtThanks2.setGravity(Gravity.LEFT);
        txtThanks2.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 26);
        txtThanks2.setTextColor(Color.WHITE);
    }
}
