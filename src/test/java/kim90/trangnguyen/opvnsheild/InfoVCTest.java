/*
 * Starts the About activity in Robolectric and checks that its root layout, found by the
 * mainLayout id, has a background on its first child and shows seven fixed texts. It then checks
 * that clicking the first ImageButton in that layout finishes the activity.
 */
package kim90.trangnguyen.opvnsheild;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoVCTest {
    @Test
    public void showsAboutAndBackCloses() {
        InfoVC activity = Robolectric.buildActivity(InfoVC.class).setup().get();
        RelativeLayout layout = activity.findViewById(R.id.mainLayout);
        assertNotNull(((ImageView) layout.getChildAt(0)).getBackground());
        List<String> texts = Screens.texts(layout);
        for (String text : new String[]{"ABOUT", "Open VPN Shield", "Version 2.8", "Features", "Description", "User Guide", "Special thanks"}) {
            assertTrue(text, texts.contains(text));
        }
        // Screens.find returns the first ImageButton in drawing order.
        Screens.find(layout, ImageButton.class).performClick();
        assertTrue(activity.isFinishing());
    }
}
