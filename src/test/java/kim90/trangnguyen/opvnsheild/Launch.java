package kim90.trangnguyen.opvnsheild;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric, its host here, and prints what each row shows.
 * mvn test -Dtest=Launch -Dlist.url=http://127.0.0.1:8080/ (plain mvn test does not run it).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        MainActivity activity = Screens.launch(System.getProperty("list.url", "http://127.0.0.1:8080/"));
        System.out.println(activity.listLayout.getChildCount() + " servers");
        for (int i = 0; i < activity.listLayout.getChildCount(); i++) {
            View row = activity.listLayout.getChildAt(i);
            System.out.println(String.join(" | ", Screens.texts(row)).replace("\n", "  "));
        }
    }
}
