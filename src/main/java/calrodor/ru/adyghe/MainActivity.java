/*
 * Builds the start screen: a banner ad, then one tappable row per topic name from the slider_items
 * array, each with an icon and the best score read from the private file test_result.txt. Scores
 * are stored as '#'-separated integers, one per topic in array order. They are loaded into
 * topicResults before the rows are built, so the shared click listener can read them. Tapping a
 * row opens Speaker with the row's index as topicNum and its stored score as topicResult. dpToPx
 * converts the fixed dp margins and paddings to pixels.
 */
package calrodor.ru.adyghe;

import a.b.c.h;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

import java.io.FileInputStream;

public class MainActivity extends h {
    /**
     * Best score per topic, indexed the same as slider_items and the row view ids; every entry is
     * 0 when the file is missing or unreadable, holds a non-number or has a different entry count.
     */
    public int[] topicResults;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The completion callback is empty and nothing waits for it, so the banner load below is
        // requested right away.
        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
            }
        });
        BannerAdView bannerAdView = findViewById(R.id.banner_ad_view);
        bannerAdView.setBlockId("R-M-XXXXXX-1");
        bannerAdView.setAdSize(AdSize.stickySize(-1));
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }
        });
        bannerAdView.loadAd(adRequest);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // Width of the default display in pixels, compared with 1600 below to choose the
        // large-screen text style.
        int screenWidth = point.x;
        String[] topicNames = getResources().getStringArray(R.array.slider_items);
        int length = topicNames.length;
        LinearLayout[] topicLayouts = new LinearLayout[length];
        this.topicResults = new int[length];
        try {
            FileInputStream inputStream = openFileInput("test_result.txt");
            // The buffer is sized by available() and filled by a single read call.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
            // String.split drops trailing empty strings, so "12#0#5#" gives three entries and
            // matches three topics; any other count sets every score to 0 rather than guessing
            // which entry belongs where.
            String[] scores = new String(bytes).split("#");
            for (int i = 0; i < length; i++) {
                if (scores.length != length) {
                    this.topicResults[i] = 0;
                } else {
                    // A non-number entry makes parseInt throw, which jumps to the catch and resets
                    // every score, including ones already parsed.
                    this.topicResults[i] = Integer.parseInt(scores[i]);
                }
            }
        } catch (Exception e) {
            // Also covers the first launch, when the file does not exist yet: every topic starts
            // at 0.
            for (int i = 0; i < length; i++) {
                this.topicResults[i] = 0;
            }
            e.printStackTrace();
        }
        View.OnClickListener topicClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Speaker.class);
                // The row's view id is its topic index, set in the loop below, so one value serves
                // as the topicNum extra and as the index into topicResults.
                intent.putExtra("topicNum", view.getId());
                intent.putExtra("topicResult", MainActivity.this.topicResults[view.getId()]);
                MainActivity.this.startActivity(intent);
            }
        };
        int[] topicIcons = new int[length];
        // Icons are matched to topics by position, so this order must follow the order of names in
        // slider_items; the array has length slots and indices 0 to 23 are filled.
        topicIcons[0] = R.drawable.people;
        topicIcons[1] = R.drawable.family;
        topicIcons[2] = R.drawable.communication;
        topicIcons[3] = R.drawable.school;
        topicIcons[4] = R.drawable.language;
        topicIcons[5] = R.drawable.numbers;
        topicIcons[6] = R.drawable.day;
        topicIcons[7] = R.drawable.months;
        topicIcons[8] = R.drawable.colors;
        topicIcons[9] = R.drawable.city;
        topicIcons[10] = R.drawable.nature;
        topicIcons[11] = R.drawable.hotel;
        topicIcons[12] = R.drawable.restaurant;
        topicIcons[13] = R.drawable.station;
        topicIcons[14] = R.drawable.train;
        topicIcons[15] = R.drawable.plane;
        topicIcons[16] = R.drawable.transport;
        topicIcons[17] = R.drawable.car;
        topicIcons[18] = R.drawable.taxi;
        topicIcons[19] = R.drawable.camera;
        topicIcons[20] = R.drawable.shop;
        topicIcons[21] = R.drawable.healthcare;
        topicIcons[22] = R.drawable.post;
        topicIcons[23] = R.drawable.bank;
        for (int i = 0; i < length; i++) {
            topicLayouts[i] = new LinearLayout(new ContextThemeWrapper(this, R.style.scroll_words_block), null, R.style.scroll_words_block);
            topicLayouts[i].setOnClickListener(topicClickListener);
            // Ids run from 0 to length-1 in the same order as topicNames and topicResults.
            topicLayouts[i].setId(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Leaves a 5 dp gap below each row.
            layoutParams.setMargins(0, 0, 0, dpToPx(5));
            topicLayouts[i].setLayoutParams(layoutParams);
            LinearLayout topicList = findViewById(R.id.topic_button_list);
            ImageView imageView = new ImageView(this);
            imageView.setImageDrawable(getResources().getDrawable(topicIcons[i]));
            TextView textView = new TextView(new ContextThemeWrapper(this, R.style.topic_block_style), null, R.style.topic_block_style);
            textView.setText(topicNames[i]);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.setMargins(dpToPx(20), 0, dpToPx(20), 0);
            textParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(textParams);
            // On displays at least 1600 px wide the text gets extra padding, a 40 sp size and a 50
            // dp left margin; textParams is the same object already set on textView, so its
            // margins are changed in place.
            if (screenWidth >= 1600) {
                textView.setPadding(0, dpToPx(5), 0, dpToPx(50));
                textView.setTextSize(40.0f);
                textParams.setMargins(dpToPx(50), 0, dpToPx(20), 0);
            }
            topicLayouts[i].addView(imageView);
            topicLayouts[i].addView(textView);
            // Rows are appended in topic order, so the on-screen order matches the ids.
            topicList.addView(topicLayouts[i]);
        }
        ((TextView) findViewById(R.id.privacy_policy)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 2.75 is 13.75 + 0.5 = 14.25, which the cast
     * truncates to 14.
     */
    public int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
