/*
 * Builds the topic screen from the launching intent: the topic index picks an item of topic_words,
 * whose pairs are rewritten for display, and the stored best is formatted into best_result; the
 * start button then opens TestingActivity with the same index.
 */
package calrodor.ru.adyghe;

import a.b.c.h;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Topic screen. It lists the topic's words, one "adyghe — russian" a line, with the best stored
 * score, and starts the test of the topic.
 */
public class Speaker extends h {
    public int topicNumber;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_speaker);
        Intent intent = getIntent();
        // A missing topicNum gives topic 0, and a missing topicResult shows a best of 0; an index
        // outside topic_words throws on the lookup below. For "ят=отец#ным=мать" the words view
        // shows "ят — отец" and "ным — мать" on two lines.
        this.topicNumber = intent.getIntExtra("topicNum", 0);
        // Each item of topic_words holds the topic's pairs as "adyghe=russian#adyghe=russian#...".
        String topicWords = getResources().getStringArray(R.array.topic_words)[this.topicNumber];
        ((TextView) findViewById(R.id.topic_words)).setText(topicWords.replace("=", " — ").replace("#", "\n"));
        ((TextView) findViewById(R.id.topic_result)).setText(getResources().getString(R.string.best_result, intent.getIntExtra("topicResult", 0)));
        ((Button) findViewById(R.id.start_test)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent testIntent = new Intent(Speaker.this, TestingActivity.class);
                testIntent.putExtra("topicNum", Speaker.this.topicNumber);
                Speaker.this.startActivity(testIntent);
            }
        });
    }
}
