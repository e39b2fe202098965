/*
 * Stores a bank of multiple-choice translation questions between English and French clock phrases
 * in one SQLite table, with a skill score for each row. The first time the helper opens the
 * database, onCreate creates the table and seeds it. Each question's wrong options come from
 * random draws that share one remembered value, so a question's two distractors differ. Callers
 * then read the whole bank with getAllQuestions, move skill scores up or down one step within 0 to
 * 10, and read the average skill over all rows. getAllQuestions and the skill methods refresh the
 * shared dbase field from getReadableDatabase, while the seeding inserts use the handle onCreate
 * stored.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson12;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valdevik.stepbystepfrench.Question;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Extends SQLiteOpenHelper, which opens the file lazily and chooses between onCreate and onUpgrade
 * by comparing DATABASE_VERSION with the version stored in the file.
 */
public class Lesson12Gold extends SQLiteOpenHelper {
    /**
     * Shared handle used by every insert and update here. onCreate sets it to the database being
     * created so seeding can run before opening finishes, and the public query methods other than
     * getProfilesCount overwrite it on each call.
     */
    private SQLiteDatabase dbase;
    // Most recent wrong option drawn, so the next draw for the same question differs from it.
    private String lastWrongAnswer;
    private static final String DATABASE_NAME = "Lesson12Gold";
    /**
     * Raising this makes the helper call onUpgrade on existing installs, which drops and reseeds
     * the table and resets every skill score.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_QUEST = "quest";
    /**
     * The order these columns take in the CREATE statement fixes the positions 0 to 8 that
     * getAllQuestions reads by index.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";

    /**
     * image and skill are declared INTEGER and the rest TEXT, matching the getInt and getString
     * calls used to read them back.
     */
    private static final String KEY_IMAGE = "image";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * Only the name and version are recorded here; the file is created and seeded on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public Lesson12Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The helper does not allow getWritableDatabase to be called from inside onCreate, so the
        // handle passed in is kept for the addQuestion inserts that run before this method
        // returns.
        dbase = db;
        // qid is AUTOINCREMENT, so on a freshly created database the seeded rows get ids 1 to 72
        // in insertion order, which is what the skill methods look up.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT  ) ";
        db.execSQL(CREATE_QUEST_TABLE);
        // The helper wraps onCreate in a transaction, so an exception during seeding leaves no
        // half-filled table and all 72 rows exist before any query can run.
        addQuestion();
    }

    /**
     * Seeds six rows for each of the 12 phrases: three ask the English phrase with French options
     * and carry "e", and three ask the French phrase with English options and carry "f". Within
     * each triple the correct phrase sits in the second, third and then fourth constructor
     * argument and is repeated as the fifth, so the right option moves to a different slot each
     * time. Java evaluates arguments left to right, so a question's second draw always sees the
     * first in lastWrongAnswer and differs from it.
     */
    private void addQuestion() {

        // Both draws come from the French pool without "À une heure"; if the first returns "À
        // trois heures", the second also excludes that and picks from the remaining 10 entries.
        Question q1 = new Question("At one o’clock", "À une heure", randomIncorrectAnswerFrench("À une heure"), randomIncorrectAnswerFrench("À une heure"), "À une heure", 0, 0, "e");
        addQuestion(q1);
        // The first draw here must also differ from q1's second distractor, because
        // lastWrongAnswer carries over between consecutive draws of the same language.
        Question q2 = new Question("At one o’clock", randomIncorrectAnswerFrench("À une heure"), "À une heure", randomIncorrectAnswerFrench("À une heure"), "À une heure", 0, 0, "e");
        addQuestion(q2);
        Question q3 = new Question("At one o’clock", randomIncorrectAnswerFrench("À une heure"), randomIncorrectAnswerFrench("À une heure"), "À une heure", "À une heure", 0, 0, "e");
        addQuestion(q3);


        // The English pool shares no entry with the French one, so the French value left in
        // lastWrongAnswer cannot block this first English draw; only the correct phrase is
        // excluded, leaving 11 candidates.
        Question q4 = new Question( "À une heure", "At one o’clock", randomIncorrectAnswerEnglish("At one o’clock"), randomIncorrectAnswerEnglish( "At one o’clock"),  "At one o’clock", 0, 0,"f");
        addQuestion(q4);
        Question q5 = new Question( "À une heure", randomIncorrectAnswerEnglish("At one o’clock"), "At one o’clock", randomIncorrectAnswerEnglish( "At one o’clock"),  "At one o’clock", 0, 0,"f");
        addQuestion(q5);
        Question q6 = new Question( "À une heure", randomIncorrectAnswerEnglish("At one o’clock"), randomIncorrectAnswerEnglish( "At one o’clock"),  "At one o’clock", "At one o’clock", 0, 0,"f");
        addQuestion(q6);

        Question q7 = new Question("At two o’clock", "À deux heures", randomIncorrectAnswerFrench("À deux heures"), randomIncorrectAnswerFrench("À deux heures"), "À deux heures", 0, 0, "e");
        addQuestion(q7);
        Question q8 = new Question("At two o’clock", randomIncorrectAnswerFrench("À deux heures"), "À deux heures", randomIncorrectAnswerFrench("À deux heures"), "À deux heures", 0, 0, "e");
        addQuestion(q8);
        Question q9 = new Question("At two o’clock", randomIncorrectAnswerFrench("À deux heures"), randomIncorrectAnswerFrench("À deux heures"), "À deux heures", "À deux heures", 0, 0, "e");
        addQuestion(q9);


        Question q10 = new Question( "À deux heures", "At two o’clock", randomIncorrectAnswerEnglish("At two o’clock"), randomIncorrectAnswerEnglish( "At two o’clock"),  "At two o’clock", 0, 0,"f");
        addQuestion(q10);
        Question q11 = new Question( "À deux heures", randomIncorrectAnswerEnglish("At two o’clock"), "At two o’clock", randomIncorrectAnswerEnglish( "At two o’clock"),  "At two o’clock", 0, 0,"f");
        addQuestion(q11);
        Question q12 = new Question( "À deux heures", randomIncorrectAnswerEnglish("At two o’clock"), randomIncorrectAnswerEnglish( "At two o’clock"),  "At two o’clock", "At two o’clock", 0, 0,"f");
        addQuestion(q12);

        Question q13 = new Question("At three o’clock", "À trois heures", randomIncorrectAnswerFrench("À trois heures"), randomIncorrectAnswerFrench("À trois heures"), "À trois heures", 0, 0, "e");
        addQuestion(q13);
        Question q14 = new Question("At three o’clock", randomIncorrectAnswerFrench("À trois heures"), "À trois heures", randomIncorrectAnswerFrench("À trois heures"), "À trois heures", 0, 0, "e");
        addQuestion(q14);
        Question q15 = new Question("At three o’clock", randomIncorrectAnswerFrench("À trois heures"), randomIncorrectAnswerFrench("À trois heures"), "À trois heures", "À trois heures", 0, 0, "e");
        addQuestion(q15);


        Question q16 = new Question( "À trois heures", "At three o’clock", randomIncorrectAnswerEnglish("At three o’clock"), randomIncorrectAnswerEnglish( "At three o’clock"),  "At three o’clock", 0, 0,"f");
        addQuestion(q16);
        Question q17 = new Question( "À trois heures", randomIncorrectAnswerEnglish("At three o’clock"), "At three o’clock", randomIncorrectAnswerEnglish( "At three o’clock"),  "At three o’clock", 0, 0,"f");
        addQuestion(q17);
        Question q18 = new Question( "À trois heures", randomIncorrectAnswerEnglish("At three o’clock"), randomIncorrectAnswerEnglish( "At three o’clock"),  "At three o’clock", "At three o’clock", 0, 0,"f");
        addQuestion(q18);



        Question q19 = new Question("At four o’clock", "À quatre heures", randomIncorrectAnswerFrench("À quatre heures"), randomIncorrectAnswerFrench("À quatre heures"), "À quatre heures", 0, 0, "e");
        addQuestion(q19);
        Question q20 = new Question("At four o’clock", randomIncorrectAnswerFrench("À quatre heures"), "À quatre heures", randomIncorrectAnswerFrench("À quatre heures"), "À quatre heures", 0, 0, "e");
        addQuestion(q20);
        Question q21 = new Question("At four o’clock", randomIncorrectAnswerFrench("À quatre heures"), randomIncorrectAnswerFrench("À quatre heures"), "À quatre heures", "À quatre heures", 0, 0, "e");
        addQuestion(q21);


        Question q22 = new Question( "À quatre heures", "At four o’clock", randomIncorrectAnswerEnglish("At four o’clock"), randomIncorrectAnswerEnglish( "At four o’clock"),  "At four o’clock", 0, 0,"f");
        addQuestion(q22);
        Question q23 = new Question( "À quatre heures", randomIncorrectAnswerEnglish("At four o’clock"), "At four o’clock", randomIncorrectAnswerEnglish( "At four o’clock"),  "At four o’clock", 0, 0,"f");
        addQuestion(q23);
        Question q24 = new Question( "À quatre heures", randomIncorrectAnswerEnglish("At four o’clock"), randomIncorrectAnswerEnglish( "At four o’clock"),  "At four o’clock", "At four o’clock", 0, 0,"f");
        addQuestion(q24);

        Question q25 = new Question("At five o’clock", "À cinq heures", randomIncorrectAnswerFrench("À cinq heures"), randomIncorrectAnswerFrench("À cinq heures"), "À cinq heures", 0, 0, "e");
        addQuestion(q25);
        Question q26 = new Question("At five o’clock", randomIncorrectAnswerFrench("À cinq heures"), "À cinq heures", randomIncorrectAnswerFrench("À cinq heures"), "À cinq heures", 0, 0, "e");
        addQuestion(q26);
        Question q27 = new Question("At five o’clock", randomIncorrectAnswerFrench("À cinq heures"), randomIncorrectAnswerFrench("À cinq heures"), "À cinq heures", "À cinq heures", 0, 0, "e");
        addQuestion(q27);


        Question q28 = new Question( "À cinq heures", "At five o’clock", randomIncorrectAnswerEnglish("At five o’clock"), randomIncorrectAnswerEnglish( "At five o’clock"),  "At five o’clock", 0, 0,"f");
        addQuestion(q28);
        Question q29 = new Question( "À cinq heures", randomIncorrectAnswerEnglish("At five o’clock"), "At five o’clock", randomIncorrectAnswerEnglish( "At five o’clock"),  "At five o’clock", 0, 0,"f");
        addQuestion(q29);
        Question q30 = new Question( "À cinq heures", randomIncorrectAnswerEnglish("At five o’clock"), randomIncorrectAnswerEnglish( "At five o’clock"),  "At five o’clock", "At five o’clock", 0, 0,"f");
        addQuestion(q30);

        Question q31 = new Question("At six o’clock", "À six heures", randomIncorrectAnswerFrench("À six heures"), randomIncorrectAnswerFrench("À six heures"), "À six heures", 0, 0, "e");
        addQuestion(q31);
        Question q32 = new Question("At six o’clock", randomIncorrectAnswerFrench("À six heures"), "À six heures", randomIncorrectAnswerFrench("À six heures"), "À six heures", 0, 0, "e");
        addQuestion(q32);
        Question q33 = new Question("At six o’clock", randomIncorrectAnswerFrench("À six heures"), randomIncorrectAnswerFrench("À six heures"), "À six heures", "À six heures", 0, 0, "e");
        addQuestion(q33);


        Question q34 = new Question( "À six heures", "At six o’clock", randomIncorrectAnswerEnglish("At six o’clock"), randomIncorrectAnswerEnglish( "At six o’clock"),  "At six o’clock", 0, 0,"f");
        addQuestion(q34);
        Question q35 = new Question( "À six heures", randomIncorrectAnswerEnglish("At six o’clock"), "At six o’clock", randomIncorrectAnswerEnglish( "At six o’clock"),  "At six o’clock", 0, 0,"f");
        addQuestion(q35);
        Question q36 = new Question( "À six heures", randomIncorrectAnswerEnglish("At six o’clock"), randomIncorrectAnswerEnglish( "At six o’clock"),  "At six o’clock", "At six o’clock", 0, 0,"f");
        addQuestion(q36);


        // The "It is" phrases follow the same six-row pattern, and their distractors still come
        // from the whole 12-entry pool, so an "At ..." phrase can appear as a wrong option.
        Question q37 = new Question("It is one o’clock", "Il est une heure", randomIncorrectAnswerFrench("Il est une heure"), randomIncorrectAnswerFrench("Il est une heure"), "Il est une heure", 0, 0, "e");
        addQuestion(q37);
        Question q38 = new Question("It is one o’clock", randomIncorrectAnswerFrench("Il est une heure"), "Il est une heure", randomIncorrectAnswerFrench("Il est une heure"), "Il est une heure", 0, 0, "e");
        addQuestion(q38);
        Question q39 = new Question("It is one o’clock", randomIncorrectAnswerFrench("Il est une heure"), randomIncorrectAnswerFrench("Il est une heure"), "Il est une heure", "Il est une heure", 0, 0, "e");
        addQuestion(q39);


        Question q40 = new Question( "Il est une heure", "It is one o’clock", randomIncorrectAnswerEnglish("It is one o’clock"), randomIncorrectAnswerEnglish( "It is one o’clock"),  "It is one o’clock", 0, 0,"f");
        addQuestion(q40);
        Question q41 = new Question( "Il est une heure", randomIncorrectAnswerEnglish("It is one o’clock"), "It is one o’clock", randomIncorrectAnswerEnglish( "It is one o’clock"),  "It is one o’clock", 0, 0,"f");
        addQuestion(q41);
        Question q42 = new Question( "Il est une heure", randomIncorrectAnswerEnglish("It is one o’clock"), randomIncorrectAnswerEnglish( "It is one o’clock"),  "It is one o’clock", "It is one o’clock", 0, 0,"f");
        addQuestion(q42);



        // The correct phrase is excluded by exact string equality, so it must match its pool entry
        // character for character, as "Il est deux heure" does here; a mismatch would let it be
        // drawn again as a distractor.
        Question q43 = new Question("It is two o’clock", "Il est deux heure", randomIncorrectAnswerFrench("Il est deux heure"), randomIncorrectAnswerFrench("Il est deux heure"), "Il est deux heure", 0, 0, "e");
        addQuestion(q43);
        Question q44 = new Question("It is two o’clock", randomIncorrectAnswerFrench("Il est deux heure"), "Il est deux heure", randomIncorrectAnswerFrench("Il est deux heure"), "Il est deux heure", 0, 0, "e");
        addQuestion(q44);
        Question q45 = new Question("It is two o’clock", randomIncorrectAnswerFrench("Il est deux heure"), randomIncorrectAnswerFrench("Il est deux heure"), "Il est deux heure", "Il est deux heure", 0, 0, "e");
        addQuestion(q45);


        Question q46 = new Question( "Il est deux heure", "It is two o’clock", randomIncorrectAnswerEnglish("It is two o’clock"), randomIncorrectAnswerEnglish( "It is two o’clock"),  "It is two o’clock", 0, 0,"f");
        addQuestion(q46);
        Question q47 = new Question( "Il est deux heure", randomIncorrectAnswerEnglish("It is two o’clock"), "It is two o’clock", randomIncorrectAnswerEnglish( "It is two o’clock"),  "It is two o’clock", 0, 0,"f");
        addQuestion(q47);
        Question q48 = new Question( "Il est deux heure", randomIncorrectAnswerEnglish("It is two o’clock"), randomIncorrectAnswerEnglish( "It is two o’clock"),  "It is two o’clock", "It is two o’clock", 0, 0,"f");
        addQuestion(q48);

        Question q49 = new Question("It is three o’clock", "Il est trois heure", randomIncorrectAnswerFrench("Il est trois heure"), randomIncorrectAnswerFrench("Il est trois heure"), "Il est trois heure", 0, 0, "e");
        addQuestion(q49);
        Question q50 = new Question("It is three o’clock", randomIncorrectAnswerFrench("Il est trois heure"), "Il est trois heure", randomIncorrectAnswerFrench("Il est trois heure"), "Il est trois heure", 0, 0, "e");
        addQuestion(q50);
        Question q51 = new Question("It is three o’clock", randomIncorrectAnswerFrench("Il est trois heure"), randomIncorrectAnswerFrench("Il est trois heure"), "Il est trois heure", "Il est trois heure", 0, 0, "e");
        addQuestion(q51);


        Question q52 = new Question( "Il est trois heure", "It is three o’clock", randomIncorrectAnswerEnglish("It is three o’clock"), randomIncorrectAnswerEnglish( "It is three o’clock"),  "It is three o’clock", 0, 0,"f");
        addQuestion(q52);
        Question q53 = new Question( "Il est trois heure", randomIncorrectAnswerEnglish("It is three o’clock"), "It is three o’clock", randomIncorrectAnswerEnglish( "It is three o’clock"),  "It is three o’clock", 0, 0,"f");
        addQuestion(q53);
        Question q54 = new Question( "Il est trois heure", randomIncorrectAnswerEnglish("It is three o’clock"), randomIncorrectAnswerEnglish( "It is three o’clock"),  "It is three o’clock", "It is three o’clock", 0, 0,"f");
        addQuestion(q54);

        Question q55 = new Question("It is four o’clock", "Il est quatre heure", randomIncorrectAnswerFrench("Il est quatre heure"), randomIncorrectAnswerFrench("Il est quatre heure"), "Il est quatre heure", 0, 0, "e");
        addQuestion(q55);
        Question q56 = new Question("It is four o’clock", randomIncorrectAnswerFrench("Il est quatre heure"), "Il est quatre heure", randomIncorrectAnswerFrench("Il est quatre heure"), "Il est quatre heure", 0, 0, "e");
        addQuestion(q56);
        Question q57 = new Question("It is four o’clock", randomIncorrectAnswerFrench("Il est quatre heure"), randomIncorrectAnswerFrench("Il est quatre heure"), "Il est quatre heure", "Il est quatre heure", 0, 0, "e");
        addQuestion(q57);


        Question q58= new Question( "Il est quatre heure", "It is four o’clock", randomIncorrectAnswerEnglish("It is four o’clock"), randomIncorrectAnswerEnglish( "It is four o’clock"),  "It is four o’clock", 0, 0,"f");
        addQuestion(q58);
        Question q59= new Question( "Il est quatre heure", randomIncorrectAnswerEnglish("It is four o’clock"), "It is four o’clock", randomIncorrectAnswerEnglish( "It is four o’clock"),  "It is four o’clock", 0, 0,"f");
        addQuestion(q59);
        Question q60= new Question( "Il est quatre heure", randomIncorrectAnswerEnglish("It is four o’clock"), randomIncorrectAnswerEnglish( "It is four o’clock"),  "It is four o’clock", "It is four o’clock", 0, 0,"f");
        addQuestion(q60);

        Question q61= new Question("It is five o’clock", "Il est cinq heure", randomIncorrectAnswerFrench("Il est cinq heure"), randomIncorrectAnswerFrench("Il est cinq heure"), "Il est cinq heure", 0, 0, "e");
        addQuestion(q61);
        Question q62= new Question("It is five o’clock", randomIncorrectAnswerFrench("Il est cinq heure"), "Il est cinq heure", randomIncorrectAnswerFrench("Il est cinq heure"), "Il est cinq heure", 0, 0, "e");
        addQuestion(q62);
        Question q63= new Question("It is five o’clock", randomIncorrectAnswerFrench("Il est cinq heure"), randomIncorrectAnswerFrench("Il est cinq heure"), "Il est cinq heure", "Il est cinq heure", 0, 0, "e");
        addQuestion(q63);


        Question q64= new Question( "Il est cinq heure", "It is five o’clock", randomIncorrectAnswerEnglish("It is five o’clock"), randomIncorrectAnswerEnglish( "It is five o’clock"),  "It is five o’clock", 0, 0,"f");
        addQuestion(q64);
        Question q65= new Question( "Il est cinq heure", randomIncorrectAnswerEnglish("It is five o’clock"), "It is five o’clock", randomIncorrectAnswerEnglish( "It is five o’clock"),  "It is five o’clock", 0, 0,"f");
        addQuestion(q65);
        Question q66= new Question( "Il est cinq heure", randomIncorrectAnswerEnglish("It is five o’clock"), randomIncorrectAnswerEnglish( "It is five o’clock"),  "It is five o’clock", "It is five o’clock", 0, 0,"f");
        addQuestion(q66);



        Question q67= new Question("It is six o’clock", "Il est six heure", randomIncorrectAnswerFrench("Il est six heure"), randomIncorrectAnswerFrench("Il est six heure"), "Il est six heure", 0, 0, "e");
        addQuestion(q67);
        Question q68= new Question("It is six o’clock", randomIncorrectAnswerFrench("Il est six heure"), "Il est six heure", randomIncorrectAnswerFrench("Il est six heure"), "Il est six heure", 0, 0, "e");
        addQuestion(q68);
        Question q69= new Question("It is six o’clock", randomIncorrectAnswerFrench("Il est six heure"), randomIncorrectAnswerFrench("Il est six heure"), "Il est six heure", "Il est six heure", 0, 0, "e");
        addQuestion(q69);


        Question q70= new Question( "Il est six heure", "It is six o’clock", randomIncorrectAnswerEnglish("It is six o’clock"), randomIncorrectAnswerEnglish( "It is six o’clock"),  "It is six o’clock", 0, 0,"f");
        addQuestion(q70);
        Question q71= new Question( "Il est six heure", randomIncorrectAnswerEnglish("It is six o’clock"), "It is six o’clock", randomIncorrectAnswerEnglish( "It is six o’clock"),  "It is six o’clock", 0, 0,"f");
        addQuestion(q71);
        Question q72= new Question( "Il est six heure", randomIncorrectAnswerEnglish("It is six o’clock"), randomIncorrectAnswerEnglish( "It is six o’clock"),  "It is six o’clock", "It is six o’clock", 0, 0,"f");
        addQuestion(q72);

    }



    /**
     * Returns one of the 12 English phrases that is not equal to correctAnswer or to the previous
     * draw. If correctAnswer is not in the pool, any other entry may come back. If the pool held only correctAnswer, the
     * loop would never end.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        // The pool is rebuilt on every call and holds the same 12 English phrases that the seeding
        // uses as correct answers.
        String[] wrongAnswers = {"At one o’clock", "At two o’clock", "At three o’clock",
                "At four o’clock", "At five o’clock", "At six o’clock",  "It is one o’clock", "It is two o’clock", "It is three o’clock",
                "It is four o’clock", "It is five o’clock", "It is six o’clock"};

        String wrongAnswer;
        do{
                // Draws repeat until a different entry comes up. With 10 or 11 of 12 entries
                // acceptable, the expected number of draws is at most 12/10, about 1.2.
                int rnd = new Random().nextInt(wrongAnswers.length);
                wrongAnswer = wrongAnswers[rnd];
        }while(wrongAnswer.equals(correctAnswer) || wrongAnswer.equals(lastWrongAnswer));
        // Stored after the loop so the next call in either language excludes it. On the very first
        // call the field is null and equals(null) is false, so only correctAnswer is excluded
        // then.
        lastWrongAnswer = wrongAnswer;

        return wrongAnswer;
    }

    /**
     * Same rejection loop as the English picker, over the 12 French phrases and sharing
     * lastWrongAnswer with it. An English value left in that field never equals a French entry, so
     * the first French draw after English ones excludes only correctAnswer.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String[] wrongAnswers = {"À une heure", "À deux heures", "À trois heures",
                "À quatre heures", "À cinq heures", "À six heures",  "Il est une heure", "Il est deux heure", "Il est trois heure", "Il est quatre heure", "Il est cinq heure", "Il est six heure"};

        String wrongAnswer;
        do{
            // Each draw is uniform over all 12 slots; a rejected pick just draws again rather than
            // being shifted to a neighbour.
            int rnd = new Random().nextInt(wrongAnswers.length);
            wrongAnswer = wrongAnswers[rnd];
        }while(wrongAnswer.equals(correctAnswer) || wrongAnswer.equals(lastWrongAnswer));
        lastWrongAnswer = wrongAnswer;

        return wrongAnswer;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every row, skill scores included, and onCreate then
        // recreates it and reseeds it with fresh random distractors; oldVersion and newVersion are
        // not consulted.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Copies the Question's fields into one new row. qid is not written, so AUTOINCREMENT assigns
     * it and the Question's own id plays no part. It writes through dbase, so it needs that field
     * to hold an open writable handle, which onCreate provides during seeding.
     */
    private void addQuestion(Question quest) {
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Returns every row as a Question, in the order the query yields them; an empty table gives an
     * empty list. On a new install this first call opens the database, so onCreate seeds the rows
     * before the SELECT runs.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        // Also replaces the shared dbase field, so later updates in this class write through this
        // handle.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Columns are read by position, so indexes 0 to 8 must follow the CREATE TABLE
                // order qid, question, answer, opta, optb, optc, image, skill, tts; adding or
                // reordering columns there shifts every read below.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));

                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));

                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        // return quest list
        cursor.close();
        return quesList;
    }


    // Increase level of question
    public void increaseSkillLevel(String question, int qid) {
        // The skill value is read from the row with this qid, but the new value goes to every row
        // whose question or answer columns equal the given text. For example, if the qid row holds
        // 3, all matching rows become 4, whatever they held before.
        int i = 0;
        int skillLevel = 0;
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + "qid" + " = " + qid;
        // getReadableDatabase normally returns the same writable handle as getWritableDatabase,
        // and the updates at the end of this method go through it.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // If no row has this qid the read is skipped and i stays 0, so the matching rows are set
        // to 1.
        if (cursor != null && cursor.moveToFirst()) {
            // The skill column is found by name, so this read does not depend on the column order
            // that getAllQuestions relies on.
            i = cursor.getInt(cursor.getColumnIndex("skill"));
            skillLevel = i;
            Log.e("Increase Skill Level:", "" + skillLevel);
        }

        cursor.close();

        // Capped at 10: 9 becomes 10, and a value of 10 or more is written back unchanged.
        if (i < 10) {
            i = (i + 1);
        }
        ContentValues updatedValues = new ContentValues();
        updatedValues.put("skill", i);
        // Single quotes are doubled because the text is pasted into the WHERE clauses below; the
        // typographic apostrophe in "o’clock" is a different character and is left as it is.
        question = question.replace("'", "''");

        // Raises rows that ask this text as their question.
        dbase.update(TABLE_QUEST, updatedValues, "question='" + question + "'", null);
        // These three updates raise rows whose correct answer is this text: each requires the
        // matching option column to equal answer as well, so a row where the text is only a
        // distractor keeps its score. With "At one o’clock", rows asking it and rows answered by
        // it both change.
        dbase.update(TABLE_QUEST, updatedValues, "opta='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, updatedValues, "optb='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, updatedValues, "optc='" + question + "' AND answer=optc", null);
    }

    // Decrease level of question
    public void decreaseSkillLevel(String question, int qid) {
        // Reads the current skill from the qid row the same way increaseSkillLevel does; a qid
        // with no row leaves i at 0, and the floor below keeps it there.
        int i = 0;
        int skillLevel = 0;
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + "qid" + " = " + qid;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            i = cursor.getInt(cursor.getColumnIndex("skill"));
            skillLevel = i;
            Log.e("Increase Skill Level:", "" + skillLevel);
        }

        cursor.close();

        // The floor is 0: 1 becomes 0, and a value already at 0 stays there.
        if (i > 0) {
            i = (i - 1);
        }
        ContentValues updatedValues = new ContentValues();
        updatedValues.put("skill", i);
        // Only rows whose question column equals the text are changed, and the text is bound as a
        // selection argument, so no quote doubling is needed. The new value still comes from the
        // qid row alone: a qid row at 5 sets every matching row to 4.
        dbase.update(TABLE_QUEST, updatedValues, "question=?", new String[]{String.valueOf(question)});
    }

    // Get skill level of all questions
    public int getSkillLevel() {
        // Returns the mean skill over all rows, truncated by integer division: a sum of 100 over
        // 72 rows gives 1, and a sum of 720 gives 10.
        int totalSkillLevel = 0;
        dbase = this.getReadableDatabase();
        // SUM yields one row even on an empty table, so moveToFirst succeeds; its value is NULL in
        // that case.
        String query = "SELECT SUM(skill) as Total FROM quest";

        Cursor cursor = dbase.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            totalSkillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // getProfilesCount runs here and again for the return value, each time fetching every row;
        // it never returns 0, so both divisions are defined.
        Log.e("SkillLevel:", "" + totalSkillLevel / getProfilesCount());
        cursor.close();

        return totalSkillLevel / getProfilesCount();

    }

    // Get skill level count of questions
    public int getProfilesCount() {
        // Counts rows by fetching all of them and taking the cursor's count, rather than running
        // COUNT in SQL.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        // Uses its own local handle and leaves the shared dbase field unchanged.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // An empty table is reported as 1 so getSkillLevel never divides by zero; a result of 1
        // therefore does not show whether the table holds one row or none.
        if (count == 0) {
            count = 1;
        }
        return count;
    }
}
