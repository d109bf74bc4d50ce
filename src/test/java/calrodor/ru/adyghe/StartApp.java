/*
 * Prints the menu that MainActivity builds under Robolectric, one "index. title (best)" line per
 * row of topic_button_list, taking the title from each row's second child and the best from
 * topicResults at the row's index.
 */
package calrodor.ru.adyghe;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command: opens the launcher activity in the host, as a launcher would, and prints each topic row. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        LinearLayout topicList = activity.findViewById(R.id.topic_button_list);
        for (int i = 0; i < topicList.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) topicList.getChildAt(i);
            System.out.println(i + ". " + ((TextView) row.getChildAt(1)).getText() + " (" + activity.topicResults[i] + ")");
        }
    }
}
