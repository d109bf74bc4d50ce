/*
 * Shows the outcome of a finished test and records the topic's best score. The score, topic index,
 * topic count and missed words arrive as intent extras, and the percentage selects one of four
 * rating images and texts. test_result.txt holds '#'-separated best scores, one per topic. It is
 * rewritten only when the new score beats the stored one, or when the file cannot be read or
 * parsed. An interstitial ad is shown as soon as it loads, next to a banner. Buttons restart the
 * same topic in TestingActivity, return to MainActivity, or swap the summary for the missed-word
 * list.
 */
package calrodor.ru.adyghe;

import a.b.c.h;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class ResultActivity extends h {
    public ScrollView errorWordsScroll;
    public InterstitialAd interstitialAd;
    public ImageView resultImage;
    public TextView ratingText;
    public Button showErrorWordsButton;
    /**
     * Holds the file contents as read, then the rebuilt string that is written back.
     */
    public String storedResults;
    /**
     * Number of topics from the topicCount extra; each rebuilt file has exactly this many entries.
     */
    public int topicCount;
    /**
     * Topic index from the topicNum extra; it locates this test's score in the file and is passed
     * on when restarting.
     */
    public int topicNumber;
    public TextView testResultText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_result);
        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
            }
        });
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setBlockId("R-M-XXXXXX-5");
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
            }

            @Override
            public void onAdLoaded() {
                // The interstitial is shown the moment it finishes loading; the other callbacks do
                // nothing.
                ResultActivity.this.interstitialAd.show();
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }
        });
        this.interstitialAd.loadAd(adRequest);
        BannerAdView bannerAdView = findViewById(R.id.banner_ad_view);
        bannerAdView.setBlockId("R-M-XXXXXX-3");
        bannerAdView.setAdSize(AdSize.stickySize(-1));
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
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
        bannerAdView.loadAd(bannerAdRequest);
        Intent intent = getIntent();
        this.topicNumber = intent.getIntExtra("topicNum", 0);
        this.topicCount = intent.getIntExtra("topicCount", 0);
        String errorWords = intent.getStringExtra("error_words");
        int errorWordsCount = intent.getIntExtra("error_words_count", 0);
        int correctAnswers = intent.getIntExtra("plus", 0);
        int answerCount = intent.getIntExtra("countAnswer", 0);
        // Rounded up to a whole percent: 2 of 3 gives 66.67, which becomes 67.
        double percent = Math.ceil(correctAnswers * 100.0d / answerCount);
        // The "##" pattern prints the whole-number percent without decimals, so 67.0 appears as
        // "67".
        String resultText = "Правильных ответов " + correctAnswers + " из " + answerCount + " (" + new DecimalFormat("##").format(percent) + "%)";
        this.testResultText = findViewById(R.id.testResult);
        this.testResultText.setText(resultText);
        ((TextView) findViewById(R.id.error_words)).setText(errorWords);
        try {
            FileInputStream inputStream = openFileInput("test_result.txt");
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
            this.storedResults = new String(bytes);
            String[] scores = new String(bytes).split("#");
            // If the stored count differs from topicCount, this topic's entry is treated as 0. If
            // the stored array is too short to hold topicNumber, the assignment throws and the
            // catch below rebuilds the file.
            if (scores.length != this.topicCount) {
                scores[this.topicNumber] = "0";
            }
            // Only a better score than the stored one is saved
            if (correctAnswers > Integer.parseInt(scores[this.topicNumber])) {
                // Every topic is rewritten, keeping the other scores and placing the new one at
                // topicNumber. MODE_PRIVATE replaces the whole file.
                this.storedResults = "";
                // Example: stored "3#8#0#", topicCount 3, topicNumber 2 and 5 correct give
                // "3#8#5#". If the stored list has fewer than topicCount entries, scores[i] throws
                // for a missing slot and the outer catch rebuilds the file instead.
                for (int i = 0; i < this.topicCount; i++) {
                    if (i == this.topicNumber) {
                        this.storedResults += correctAnswers + "#";
                    } else {
                        this.storedResults += scores[i] + "#";
                    }
                }
                try {
                    FileOutputStream outputStream = openFileOutput("test_result.txt", MODE_PRIVATE);
                    outputStream.write(this.storedResults.getBytes());
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Reached on a missing or unreadable file, a non-number entry or a short score list. A
            // fresh file is written with this test's score at topicNumber and 0 for every other
            // topic, so any other stored scores are lost.
            try {
                this.storedResults = "";
                for (int i = 0; i < this.topicCount; i++) {
                    if (i == this.topicNumber) {
                        this.storedResults += correctAnswers + "#";
                    } else {
                        this.storedResults += "0#";
                    }
                }
                FileOutputStream outputStream = openFileOutput("test_result.txt", MODE_PRIVATE);
                outputStream.write(this.storedResults.getBytes());
                outputStream.close();
            } catch (IOException writeError) {
                writeError.printStackTrace();
            }
            e.printStackTrace();
        }
        this.resultImage = findViewById(R.id.image_result);
        this.ratingText = findViewById(R.id.result_rating);
        // percent is a whole number after the ceiling, so the bands are below 50, 50 to 69, 70 to
        // 99, and 100 or more. For example, 7 of 10 gives 70, which is "good".
        if (percent < 50.0d) {
            this.resultImage.setImageResource(R.drawable.very_bad);
            this.ratingText.setText(getResources().getString(R.string.result_very_bad));
        } else if (percent > 49.0d && percent < 70.0d) {
            this.resultImage.setImageResource(R.drawable.bad);
            this.ratingText.setText(getResources().getString(R.string.result_bad));
        } else if (percent > 69.0d && percent < 100.0d) {
            this.resultImage.setImageResource(R.drawable.good);
            this.ratingText.setText(getResources().getString(R.string.result_good));
        } else {
            this.resultImage.setImageResource(R.drawable.fine);
            this.ratingText.setText(getResources().getString(R.string.result_fine));
        }
        ((Button) findViewById(R.id.restart)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the topic index is passed; the restarted test starts from that alone.
                Intent intent = new Intent(ResultActivity.this, TestingActivity.class);
                intent.putExtra("topicNum", ResultActivity.this.topicNumber);
                ResultActivity.this.startActivity(intent);
            }
        });
        ((Button) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new MainActivity rereads test_result.txt in onCreate, so the score saved above
                // is shown on its rows.
                Intent intent = new Intent(ResultActivity.this, MainActivity.class);
                ResultActivity.this.startActivity(intent);
            }
        });
        this.errorWordsScroll = findViewById(R.id.scroll_error_words);
        this.showErrorWordsButton = findViewById(R.id.show_error_words);
        // The button is set visible only when at least one word was missed; otherwise it keeps the
        // visibility given by the layout.
        if (errorWordsCount > 0) {
            this.showErrorWordsButton.setText(getResources().getString(R.string.show_error_words) + " (" + errorWordsCount + ")");
            this.showErrorWordsButton.setVisibility(View.VISIBLE);
        }
        this.showErrorWordsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the score summary with the missed-word list.
                ResultActivity.this.showErrorWordsButton.setVisibility(View.GONE);
                ResultActivity.this.ratingText.setVisibility(View.GONE);
                ResultActivity.this.testResultText.setVisibility(View.GONE);
                ResultActivity.this.errorWordsScroll.setVisibility(View.VISIBLE);
            }
        });
    }
}
