/*
 * Drives the app's screens under Robolectric one at a time: each test builds an activity from an
 * intent, acts on its views, then checks either the intent that screen starts next or the results
 * file. That file is test_result.txt in the app's files dir, a string of 24 "#"-ended scores;
 * tests write it before MainActivity reads it and read it back after ResultActivity writes it.
 * Expected texts rely on the app's resources: 24 topics, topic 1 with four family words and topic
 * 5 with the numbers one to four.
 */
package calrodor.ru.adyghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static Path file() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "test_result.txt").toPath();
    }

    static void store(String results) throws Exception {
        Files.write(file(), results.getBytes());
    }

    static String stored() throws Exception {
        return new String(Files.readAllBytes(file()));
    }

    /**
     * Extras come as key, value, key, value. A String value is put as a String and any other value
     * is cast to int, so an odd count or a non-Integer value throws. setup() takes the activity
     * through create, start and resume, so onCreate has run by the time this returns.
     */
    static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof String) {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (int) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next start;
     * when nothing was started it returns null and getComponent throws.
     */
    static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * topicCount is fixed at 24 and the missed-word text at one line; plus and countAnswer set the
     * shown score, and errorWordsCount sets the button label.
     */
    static ResultActivity result(int topicNum, int plus, int countAnswer, int errorWordsCount) {
        return open(ResultActivity.class, "topicNum", topicNum, "topicCount", 24, "plus", plus,
                "countAnswer", countAnswer, "error_words", "ят — отец\n", "error_words_count", errorWordsCount);
    }

    @Test
    public void hostStartsMyAppAndTheLauncherOpensTheMenu() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("calrodor.ru.adyghe");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        // The analytics stub logs each resumed activity's class name under this tag, so this
        // passes only if tracking was switched on before MainActivity resumed.
        assertTrue(ShadowLog.getLogsForTag("YandexMetrica").stream().anyMatch(log -> log.msg.endsWith(".MainActivity")));
    }

    @Test
    public void menuShowsEachTopicWithItsStoredBestAndOpensIt() throws Exception {
        // Scores for topics 0 to 23, where topic 2 has 3, so tapping the third row must pass
        // topicResult 3 along with topicNum 2; child 1 of a row is its title.
        store("1#2#3#" + "0#".repeat(21));
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        LinearLayout rows = menu.findViewById(R.id.topic_button_list);
        assertEquals(24, rows.getChildCount());
        assertEquals("Люди", ((TextView) ((LinearLayout) rows.getChildAt(0)).getChildAt(1)).getText().toString());
        rows.getChildAt(2).performClick();
        Intent intent = started(menu, Speaker.class);
        assertEquals(2, intent.getIntExtra("topicNum", -1));
        assertEquals(3, intent.getIntExtra("topicResult", -1));
    }

    @Test
    public void wrongPieceCountOrNonNumberGivesEveryTopicZero() throws Exception {
        // The first string has 3 pieces instead of 24; the second has 24, but its first piece is
        // not a number. Either way topic 1 must read 0, not the 2 that is stored.
        for (String results : new String[]{"1#2#3#", "x#2#" + "1#".repeat(22)}) {
            store(results);
            assertEquals(0, Robolectric.setupActivity(MainActivity.class).topicResults[1]);
        }
    }

    @Test
    public void tappingThePrivacyPolicyOpensABrowser() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        TextView policy = menu.findViewById(R.id.privacy_policy);
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class);
        links[0].onClick(policy);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(links[0].getURL(), intent.getDataString());
    }

    @Test
    public void topicShowsItsWordsAndBestAndStartsItsTest() {
        Speaker speaker = open(Speaker.class, "topicNum", 1, "topicResult", 3);
        assertEquals("ят — отец\nным — мать\nкъо — сын\nпхъу — дочь", text(speaker, R.id.topic_words));
        assertTrue(text(speaker, R.id.topic_result).endsWith(" 3"));
        speaker.findViewById(R.id.start_test).performClick();
        assertEquals(1, started(speaker, TestingActivity.class).getIntExtra("topicNum", -1));
    }

    @Test
    public void testAsksEachWordThenHandsTheScoreToTheResult() {
        Map<String, String> numbers = Map.of("зы", "один", "тӀу", "два", "щы", "три", "плӀы", "четыре");
        TestingActivity test = open(TestingActivity.class, "topicNum", 5);
        for (int asked = 0; asked < 4; asked++) {
            String word = text(test, R.id.question);
            Set<String> offered = new HashSet<>();
            View choice = null;
            for (int id : new int[]{R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4}) {
                offered.add(text(test, id));
                // "щы" is answered wrongly, every other word rightly.
                if (text(test, id).equals(numbers.get(word)) != word.equals("щы")) {
                    // The two tests differ when this button holds the right translation of a word
                    // other than "щы", or a wrong one for "щы"; choice ends as the last such
                    // button of the four.
                    choice = test.findViewById(id);
                }
            }
            // With four pairs, every question offers all four translations.
            assertEquals(new HashSet<>(numbers.values()), offered);
            choice.performClick();
        }
        Intent intent = started(test, ResultActivity.class);
        assertEquals(5, intent.getIntExtra("topicNum", -1));
        assertEquals(24, intent.getIntExtra("topicCount", -1));
        // 3 right of 4 and one missed line, since only "щы" was answered wrongly; isFinishing
        // holds because answer calls finish after starting the result.
        assertEquals(3, intent.getIntExtra("plus", -1));
        assertEquals(4, intent.getIntExtra("countAnswer", -1));
        assertEquals("щы — три\n", intent.getStringExtra("error_words"));
        assertEquals(1, intent.getIntExtra("error_words_count", -1));
        assertTrue(test.isFinishing());
    }

    @Test
    public void resultShowsTheScoreAndSavesOnlyABetterOne() throws Exception {
        store("1#0#2#" + "0#".repeat(21));
        // 7 of 9 is 77.8%, shown as 78, so the percent is rounded, not cut. 7 beats the stored 2
        // for topic 2 and replaces only that piece.
        assertEquals("Правильных ответов 7 из 9 (78%)", text(result(2, 7, 9, 2), R.id.testResult));
        assertEquals("1#0#7#" + "0#".repeat(21), stored());
        // 7 of 25 is exactly 28%. It only ties the stored 7, and the 5 of 9 below is lower, so the
        // file still holds 7.
        assertEquals("Правильных ответов 7 из 25 (28%)", text(result(2, 7, 25, 18), R.id.testResult));
        result(2, 5, 9, 4);
        assertEquals("1#0#7#" + "0#".repeat(21), stored());
    }

    @Test
    public void resultRebuildsAMissingOrShortFileWithThisScoreOnly() throws Exception {
        // No file exists yet, so a fresh file of zeros gets only this score. Then "1#x#" is short
        // and not all numbers, so it is discarded with its 1, and only topic 1's new 2 is kept.
        result(2, 3, 4, 1);
        assertEquals("0#0#3#" + "0#".repeat(21), stored());
        store("1#x#");
        result(1, 2, 4, 2);
        assertEquals("0#2#" + "0#".repeat(22), stored());
    }

    @Test
    public void eachScoreBandHasItsPictureAndRating() {
        // 1 to 4 right of 4 (25%, 50%, 75%, 100%) must each give its own picture and rating
        // string.
        int[][] bands = {{1, R.drawable.very_bad, R.string.result_very_bad}, {2, R.drawable.bad, R.string.result_bad},
                {3, R.drawable.good, R.string.result_good}, {4, R.drawable.fine, R.string.result_fine}};
        for (int[] band : bands) {
            ResultActivity activity = result(0, band[0], 4, 4 - band[0]);
            assertEquals(band[1], shadowOf(((ImageView) activity.findViewById(R.id.image_result)).getDrawable()).getCreatedFromResId());
            assertEquals(activity.getString(band[2]), text(activity, R.id.result_rating));
        }
    }

    @Test
    public void errorWordsButtonShowsOnlyWithMissesAndOpensTheList() {
        assertEquals(View.GONE, result(0, 4, 4, 0).findViewById(R.id.show_error_words).getVisibility());
        ResultActivity activity = result(0, 3, 4, 1);
        View button = activity.findViewById(R.id.show_error_words);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(activity.getString(R.string.show_error_words) + " (1)", text(activity, R.id.show_error_words));
        button.performClick();
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll_error_words).getVisibility());
        assertEquals("ят — отец\n", text(activity, R.id.error_words));
    }

    @Test
    public void restartOpensTheSameTestAndBackAMenuWithTheNewBest() {
        ResultActivity activity = result(6, 4, 4, 0);
        activity.findViewById(R.id.restart).performClick();
        assertEquals(6, started(activity, TestingActivity.class).getIntExtra("topicNum", -1));
        activity.findViewById(R.id.back).performClick();
        Intent back = started(activity, MainActivity.class);
        // The back intent alone builds a new menu, so its topicResults[6] of 4 must come from the
        // file ResultActivity saved.
        assertEquals(4, Robolectric.buildActivity(MainActivity.class, back).setup().get().topicResults[6]);
    }
}
