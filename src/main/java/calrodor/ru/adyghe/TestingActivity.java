/*
 * Runs a multiple-choice quiz over one topic. onCreate splits the topic's item of topic_words into
 * two index-aligned arrays, wires the four buttons to answer and shows the first word. showWord
 * and answer then alternate, sharing wordIndex, the two counters and the missed-word text. After
 * the last word, answer sends the totals to ResultActivity and finishes this activity.
 */
package calrodor.ru.adyghe;

import a.b.c.h;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Asks each word of a topic in turn, with the topic's translations as shuffled answer buttons,
 * then hands the score and the missed words to ResultActivity.
 */
public class TestingActivity extends h {
    public String[] adygheWords;
    public String[] russianWords;
    public Button[] answerButtons;
    public int topicNumber;
    public int wordIndex;
    public int correctAnswers;
    public int errorWordsCount;
    /**
     * One "adyghe — russian\n" line is added per miss, in the same format Speaker shows, e.g. "щы
     * — три\n"; errorWordsCount counts the same lines.
     */
    public String errorWords = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_testing);
        this.topicNumber = getIntent().getIntExtra("topicNum", 0);
        // Each item of topic_words holds the topic's pairs as "adyghe=russian#adyghe=russian#...".
        String[] pairs = getResources().getStringArray(R.array.topic_words)[this.topicNumber].split("#");
        this.adygheWords = new String[pairs.length];
        this.russianWords = new String[pairs.length];
        // split drops trailing empty strings, so a final "#" adds no pair; a pair with no "="
        // throws on pair[1], and any text after a second "=" is dropped.
        for (int i = 0; i < pairs.length; i++) {
            String[] pair = pairs[i].split("=");
            this.adygheWords[i] = pair[0];
            this.russianWords[i] = pair[1];
        }
        this.answerButtons = new Button[]{findViewById(R.id.answer1), findViewById(R.id.answer2), findViewById(R.id.answer3), findViewById(R.id.answer4)};
        for (Button answerButton : this.answerButtons) {
            answerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TestingActivity.this.answer(((Button) view).getText().toString());
                }
            });
        }
        showWord();
    }

    public void showWord() {
        ((TextView) findViewById(R.id.question)).setText(this.adygheWords[this.wordIndex]);
        // The buttons get the first four of a shuffle of every translation in the topic, so a
        // topic needs at least four pairs or get(i) throws; with exactly four, each button holds a
        // different one.
        List<String> answers = new ArrayList<>(Arrays.asList(this.russianWords));
        Collections.shuffle(answers);
        for (int i = 0; i < this.answerButtons.length; i++) {
            this.answerButtons[i].setText(answers.get(i));
        }
    }

    public void answer(String translation) {
        // Matching is by button text, so if two words share a translation, any button showing that
        // text counts as right.
        if (translation.equals(this.russianWords[this.wordIndex])) {
            this.correctAnswers++;
        } else {
            this.errorWords += this.adygheWords[this.wordIndex] + " — " + this.russianWords[this.wordIndex] + "\n";
            this.errorWordsCount++;
        }
        this.wordIndex++;
        if (this.wordIndex < this.adygheWords.length) {
            showWord();
            return;
        }
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("topicNum", this.topicNumber);
        intent.putExtra("topicCount", getResources().getStringArray(R.array.slider_items).length);
        intent.putExtra("plus", this.correctAnswers);
        intent.putExtra("countAnswer", this.adygheWords.length);
        intent.putExtra("error_words", this.errorWords);
        intent.putExtra("error_words_count", this.errorWordsCount);
        startActivity(intent);
        finish();
    }
}
