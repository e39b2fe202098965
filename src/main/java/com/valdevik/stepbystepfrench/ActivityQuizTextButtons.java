package com.valdevik.stepbystepfrench;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valdevik.stepbystepfrench.lessons.QuizManager;
import com.valdevik.stepbystepfrench.splash_screens.splash_0_answer_correct;
import com.valdevik.stepbystepfrench.splash_screens.splash_0_answer_incorrect;

import java.util.Collections;
import java.util.List;

/**
 * The quiz for the tier named by the "lesson" extra: ten of its questions in random order, each
 * with its three options as buttons. Every pick opens the correct or the wrong answer splash, and
 * the round ends on the result screen.
 */
public class ActivityQuizTextButtons extends Activity {

    /** Questions in a round; the result screen shows the score out of 10. */
    private static final int ROUND = 10;

    private String lesson;
    private List<Question> questions;
    private int current = 0;
    private int score = 0;
    private boolean answered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_text_buttons);

        lesson = getIntent().getStringExtra("lesson");
        QuizManager quizManager = new QuizManager(this, lesson);
        setTitle(quizManager.getQuizName(this, lesson));
        questions = quizManager.getAllQuestions(lesson);
        Collections.shuffle(questions);

        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(((Button) v).getText().toString());
            }
        };
        findViewById(R.id.optionA).setOnClickListener(pick);
        findViewById(R.id.optionB).setOnClickListener(pick);
        findViewById(R.id.optionC).setOnClickListener(pick);
    }

    /**
     * Runs at the start and each time an answer splash closes, so the splash has stored the skill
     * change before the next question, or the result screen, comes up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        answered = false;
        if (current == ROUND) {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("score", score);
            intent.putExtra("lesson", lesson);
            startActivity(intent);
            finish();
            return;
        }
        Question question = questions.get(current);
        ((TextView) findViewById(R.id.question)).setText(question.getQUESTION());
        ((Button) findViewById(R.id.optionA)).setText(question.getOPTA());
        ((Button) findViewById(R.id.optionB)).setText(question.getOPTB());
        ((Button) findViewById(R.id.optionC)).setText(question.getOPTC());
    }

    private void answer(String pick) {
        if (answered) {
            return;
        }
        answered = true;
        Question question = questions.get(current);
        boolean correct = pick.equals(question.getANSWER());
        if (correct) {
            score++;
        }
        Intent intent = new Intent(this,
                correct ? splash_0_answer_correct.class : splash_0_answer_incorrect.class);
        intent.putExtra("lesson", lesson);
        intent.putExtra("question", question.getQUESTION());
        intent.putExtra("id", question.getID());
        current++;
        startActivity(intent);
    }
}
