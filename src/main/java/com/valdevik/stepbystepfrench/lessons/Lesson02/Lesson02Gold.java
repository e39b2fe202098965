/*
 * Builds and keeps a small SQLite question bank for a French lesson, and tracks a skill score for
 * each question. The first time the database is opened, onCreate creates one table and inserts
 * sixty multiple-choice rows. These cover ten phrase pairs, each asked three times
 * English-to-French and three times French-to-English, with wrong options drawn at random from the
 * same ten phrases. getAllQuestions reads the rows back. increaseSkillLevel and decreaseSkillLevel
 * move a row's score one step within 0 to 10 and copy it to related rows, and getSkillLevel
 * returns the integer mean score. The private addQuestion writes through the dbase field, which
 * onCreate sets before seeding and the public methods later reset to the readable database.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson02;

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
 * Because the class extends SQLiteOpenHelper, the framework decides when onCreate or onUpgrade
 * runs. The first getReadableDatabase call on a device without this database file triggers
 * onCreate, and a raised DATABASE_VERSION triggers onUpgrade.
 */
public class Lesson02Gold extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Lesson02Gold";
    /**
     * Handle that addQuestion(Question) inserts through. It holds the db passed to onCreate during
     * seeding and is overwritten with the readable database by getAllQuestions and the skill
     * methods.
     */
    private SQLiteDatabase dbase;
    /**
     * Wrong English option returned by the previous draw. It starts null, and String.equals(null)
     * is false, so the very first draw only has to avoid the correct phrase.
     */
    private String lastIncorrectEnglish;
    /**
     * Same role for French draws, kept apart so English and French draws never exclude each
     * other's results.
     */
    private String lastIncorrectFrench;
    /**
     * Raising this number makes the helper call onUpgrade, which drops the table and every stored
     * skill score with it.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_QUEST = "quest";
    /**
     * qid is AUTOINCREMENT, so SQLite assigns ids in insertion order; the id argument of the skill
     * methods is matched against this column.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    /**
     * Per-row score that increaseSkillLevel and decreaseSkillLevel keep between 0 and 10 and that
     * getSkillLevel sums.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";

    public Lesson02Gold(Context context) {

        // A null cursor factory means queries use the default cursor; constructing the helper does
        // not yet open or create the database file.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs while the helper is opening the database, so the seed inserts must use
        // this db argument; storing it in dbase is how addQuestion(Question) reaches it.
        dbase = db;
        String sql;
        // Column order here fixes the positions getAllQuestions reads by index: 0 qid, 1 question,
        // 2 answer, 3 opta, 4 optb, 5 optc, 6 image, 7 skill, 8 tts. Adding or reordering columns
        // means changing those indexes. IF NOT EXISTS makes a repeat call harmless if the table is
        // already there.
        sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT " + " ) ";
        db.execSQL(sql);

        // Seeding runs only at creation and after an upgrade, so the random wrong options are
        // drawn once and then stay fixed in the stored rows for every later read.
        addQuestion();
    }

    /**
     * Inserts the seed rows in a fixed order: for each phrase, three English-prompt rows, then
     * three French-prompt rows. Within each triple, the correct phrase takes the second, third,
     * then fourth constructor argument in turn and is always repeated as the fifth. The other two
     * of those slots get random wrong phrases in the answer's language, and the last argument is
     * "e" for English prompts and "f" for French ones.
     */
    private void addQuestion() {


        Question quest;


            // Each call to randomIncorrectAnswerFrench draws at random, avoiding the previous draw,
            // so the wrong options differ between installs and after every upgrade.
            quest = new Question("I am well",
                "Je vais bien",
                    randomIncorrectAnswerFrench("Je vais bien"),
                    randomIncorrectAnswerFrench("Je vais bien"),
                    "Je vais bien", 0, 0, "e");
            // The two random calls feeding this row never return the same phrase, because the
            // second call excludes the first call's result. For the same reason, the first wrong
            // option of the next English-prompt row can't repeat this row's last one.
            addQuestion(quest);


            // Second variant of the same prompt. Because inserts happen in call order, it gets the
            // next qid after the first variant.
            quest = new Question("I am well",
                randomIncorrectAnswerFrench("Je vais bien"),
                "Je vais bien",
                    randomIncorrectAnswerFrench("Je vais bien"),
                    "Je vais bien", 0, 0, "e");
            addQuestion(quest);

            quest = new Question("I am well",
                randomIncorrectAnswerFrench("Je vais bien"),
                    randomIncorrectAnswerFrench("Je vais bien"),
                "Je vais bien",
                    "Je vais bien", 0, 0, "e");
            addQuestion(quest);
            // French - English



            quest = new Question("Je vais bien",
                "I am well",
                    randomIncorrectAnswerEnglish("I am well"),
                    randomIncorrectAnswerEnglish("I am well"),
                    "I am well", 0, 0, "f");
            // French-prompt rows draw from the English list, so lastIncorrectEnglish chains across
            // these three rows while the French chain picks up again at the next English-prompt
            // group.
            addQuestion(quest);


            quest = new Question("Je vais bien",
                randomIncorrectAnswerEnglish("I am well"),
                "I am well",
                    randomIncorrectAnswerEnglish("I am well"),
                    "I am well", 0, 0, "f");
            addQuestion(quest);

            quest = new Question("Je vais bien",
                randomIncorrectAnswerEnglish("I am well"),
                    randomIncorrectAnswerEnglish("I am well"),
                "I am well",
                    "I am well", 0, 0, "f");
            addQuestion(quest);


        // Negative statement

            quest = new Question("I am not well",
                    "Je ne vais pas bien",
                    randomIncorrectAnswerFrench("Je ne vais pas bien"),
                    randomIncorrectAnswerFrench("Je ne vais pas bien"),
                    "Je ne vais pas bien", 0, 0, "e");
            // "Je ne vais pas bien" is also in the French distractor list, so it can appear as a
            // wrong option in other phrases' rows, including rows inserted before this group.
            addQuestion(quest);


            quest = new Question("I am not well",
                    randomIncorrectAnswerFrench("Je ne vais pas bien"),
                    "Je ne vais pas bien",
                    randomIncorrectAnswerFrench("Je ne vais pas bien"),
                    "Je ne vais pas bien", 0, 0, "e");
            addQuestion(quest);

            quest = new Question("I am not well",
                    randomIncorrectAnswerFrench("Je ne vais pas bien"),
                    randomIncorrectAnswerFrench("Je ne vais pas bien"),
                    "Je ne vais pas bien",
                    "Je ne vais pas bien", 0, 0, "e");
            addQuestion(quest);
            // French - English



            quest = new Question("Je ne vais pas bien",
                    "I am not well",
                    randomIncorrectAnswerEnglish("I am not well"),
                    randomIncorrectAnswerEnglish("I am not well"),
                    "I am not well", 0, 0, "f");
            addQuestion(quest);


            quest = new Question("Je ne vais pas bien",
                    randomIncorrectAnswerEnglish("I am not well"),
                    "I am not well",
                    randomIncorrectAnswerEnglish("I am not well"),
                    "I am not well", 0, 0, "f");
            addQuestion(quest);

            quest = new Question("Je ne vais pas bien",
                    randomIncorrectAnswerEnglish("I am not well"),
                    randomIncorrectAnswerEnglish("I am not well"),
                    "I am not well",
                    "I am not well", 0, 0, "f");
            addQuestion(quest);


            quest = new Question("You are well",
                    "Vous être bien",
                    randomIncorrectAnswerFrench("Vous être bien"),
                    randomIncorrectAnswerFrench("Vous être bien"),
                    "Vous être bien", 0, 0, "e");
        // The correct text must match the entry in randomIncorrectAnswerFrench character for
        // character, accents included, because the exclusion uses String.equals; if the two drift
        // apart, the correct phrase could also be drawn as a wrong option.
        addQuestion(quest);


            quest = new Question("You are well",
                    randomIncorrectAnswerFrench("Vous être bien"),
                    "Vous être bien",
                    randomIncorrectAnswerFrench("Vous être bien"),
                    "Vous être bien", 0, 0, "e");
            addQuestion(quest);

            quest = new Question("You are well",
                    randomIncorrectAnswerFrench("Vous être bien"),
                    randomIncorrectAnswerFrench("Vous être bien"),
                    "Vous être bien",
                    "Vous être bien", 0, 0, "e");
            addQuestion(quest);
            // French - English



            quest = new Question("Vous être bien",
                    "You are well",
                    randomIncorrectAnswerEnglish("You are well"),
                    randomIncorrectAnswerEnglish("You are well"),
                    "You are well", 0, 0, "f");
            addQuestion(quest);


            quest = new Question("Vous être bien",
                    randomIncorrectAnswerEnglish("You are well"),
                    "You are well",
                    randomIncorrectAnswerEnglish("You are well"),
                    "You are well", 0, 0, "f");
            addQuestion(quest);

            quest = new Question("Vous être bien",
                    randomIncorrectAnswerEnglish("You are well"),
                    randomIncorrectAnswerEnglish("You are well"),
                    "You are well",
                    "You are well", 0, 0, "f");
            addQuestion(quest);


            quest = new Question("You are not well",
                    "Vous n’être pas bien",
                    randomIncorrectAnswerFrench("Vous n’être pas bien"),
                    randomIncorrectAnswerFrench("Vous n’être pas bien"),
                    "Vous n’être pas bien", 0, 0, "e");
            // The apostrophe in "n’être" is a typographic one, not ASCII, so the quote escaping in
            // the skill methods leaves it untouched. It must stay identical to the French list
            // entry for the exclusion to work.
            addQuestion(quest);


            quest = new Question("You are not well",
                    randomIncorrectAnswerFrench("Vous n’être pas bien"),
                    "Vous n’être pas bien",
                    randomIncorrectAnswerFrench("Vous n’être pas bien"),
                    "Vous n’être pas bien", 0, 0, "e");
            addQuestion(quest);

            quest = new Question("You are not well",
                    randomIncorrectAnswerFrench("Vous n’être pas bien"),
                    randomIncorrectAnswerFrench("Vous n’être pas bien"),
                    "Vous n’être pas bien",
                    "Vous n’être pas bien", 0, 0, "e");
            addQuestion(quest);
            // French - English



            quest = new Question("Vous n’être pas bien",
                    "You are not well",
                    randomIncorrectAnswerEnglish("You are not well"),
                    randomIncorrectAnswerEnglish("You are not well"),
                    "You are not well", 0, 0, "f");
            addQuestion(quest);


            quest = new Question("Vous n’être pas bien",
                    randomIncorrectAnswerEnglish("You are not well"),
                    "You are not well",
                    randomIncorrectAnswerEnglish("You are not well"),
                    "You are not well", 0, 0, "f");
            addQuestion(quest);

            quest = new Question("Vous n’être pas bien",
                    randomIncorrectAnswerEnglish("You are not well"),
                    randomIncorrectAnswerEnglish("You are not well"),
                    "You are not well",
                    "You are not well", 0, 0, "f");
            addQuestion(quest);



            quest = new Question("Not very well",
                    "Pas très bien",
                    randomIncorrectAnswerFrench("Pas très bien"),
                    randomIncorrectAnswerFrench("Pas très bien"),
                    "Pas très bien", 0, 0, "e");
            addQuestion(quest);


            quest = new Question("Not very well",
                    randomIncorrectAnswerFrench("Pas très bien"),
                    "Pas très bien",
                    randomIncorrectAnswerFrench("Pas très bien"),
                    "Pas très bien", 0, 0, "e");
            addQuestion(quest);

            quest = new Question("Not very well",
                    randomIncorrectAnswerFrench("Pas très bien"),
                    randomIncorrectAnswerFrench("Pas très bien"),
                    "Pas très bien",
                    "Pas très bien", 0, 0, "e");
            addQuestion(quest);
            // French - English



            quest = new Question("Pas très bien",
                    "Not very well",
                    randomIncorrectAnswerEnglish("Not very well"),
                    randomIncorrectAnswerEnglish("Not very well"),
                    "Not very well", 0, 0, "f");
            addQuestion(quest);


            quest = new Question("Pas très bien",
                    randomIncorrectAnswerEnglish("Not very well"),
                    "Not very well",
                    randomIncorrectAnswerEnglish("Not very well"),
                    "Not very well", 0, 0, "f");
            addQuestion(quest);

            quest = new Question("Pas très bien",
                    randomIncorrectAnswerEnglish("Not very well"),
                    randomIncorrectAnswerEnglish("Not very well"),
                    "Not very well",
                    "Not very well", 0, 0, "f");
            addQuestion(quest);


            quest = new Question("Are you well?",
                    "Est‐ce que vous allez bien ?",
                    randomIncorrectAnswerFrench("Est‐ce que vous allez bien ?"),
                    randomIncorrectAnswerFrench("Est‐ce que vous allez bien ?"),
                    "Est‐ce que vous allez bien ?", 0, 0, "e");
            // The hyphen and the space before "?" are part of the exact string compared with the
            // French list entry, so editing one copy without the other breaks the correct-answer
            // exclusion.
            addQuestion(quest);


            quest = new Question("Are you well?",
                    randomIncorrectAnswerFrench("Est‐ce que vous allez bien ?"),
                    "Est‐ce que vous allez bien ?",
                    randomIncorrectAnswerFrench("Est‐ce que vous allez bien ?"),
                    "Est‐ce que vous allez bien ?", 0, 0, "e");
            addQuestion(quest);

            quest = new Question("Are you well?",
                    randomIncorrectAnswerFrench("Est‐ce que vous allez bien ?"),
                    randomIncorrectAnswerFrench("Est‐ce que vous allez bien ?"),
                    "Est‐ce que vous allez bien ?",
                    "Est‐ce que vous allez bien ?", 0, 0, "e");
            addQuestion(quest);
            // French - English



            quest = new Question("Est‐ce que vous allez bien ?",
                    "Are you well?",
                    randomIncorrectAnswerEnglish("Are you well?"),
                    randomIncorrectAnswerEnglish("Are you well?"),
                    "Are you well?", 0, 0, "f");
            addQuestion(quest);


            quest = new Question("Est‐ce que vous allez bien ?",
                    randomIncorrectAnswerEnglish("Are you well?"),
                    "Are you well?",
                    randomIncorrectAnswerEnglish("Are you well?"),
                    "Are you well?", 0, 0, "f");
            addQuestion(quest);

            quest = new Question("Est‐ce que vous allez bien ?",
                    randomIncorrectAnswerEnglish("Are you well?"),
                    randomIncorrectAnswerEnglish("Are you well?"),
                    "Are you well?",
                    "Are you well?", 0, 0, "f");
            addQuestion(quest);

            quest = new Question("Tell me",
                    "Dîtes-moi",
                    randomIncorrectAnswerFrench("Dîtes-moi"),
                    randomIncorrectAnswerFrench("Dîtes-moi"),
                    "Dîtes-moi", 0, 0, "e");
            // Same three-plus-three pattern for "Tell me" / "Dîtes-moi".
            addQuestion(quest);


            quest = new Question("Tell me",
                    randomIncorrectAnswerFrench("Dîtes-moi"),
                    "Dîtes-moi",
                    randomIncorrectAnswerFrench("Dîtes-moi"),
                    "Dîtes-moi", 0, 0, "e");
            addQuestion(quest);

            quest = new Question("Tell me",
                    randomIncorrectAnswerFrench("Dîtes-moi"),
                    randomIncorrectAnswerFrench("Dîtes-moi"),
                    "Dîtes-moi",
                    "Dîtes-moi", 0, 0, "e");
            addQuestion(quest);
            // French - English



            quest = new Question("Dîtes-moi",
                    "Tell me",
                    randomIncorrectAnswerEnglish("Tell me"),
                    randomIncorrectAnswerEnglish("Tell me"),
                    "Tell me", 0, 0, "f");
            addQuestion(quest);


            quest = new Question("Dîtes-moi",
                    randomIncorrectAnswerEnglish("Tell me"),
                    "Tell me",
                    randomIncorrectAnswerEnglish("Tell me"),
                    "Tell me", 0, 0, "f");
            addQuestion(quest);

            quest = new Question("Dîtes-moi",
                    randomIncorrectAnswerEnglish("Tell me"),
                    randomIncorrectAnswerEnglish("Tell me"),
                    "Tell me",
                    "Tell me", 0, 0, "f");
            addQuestion(quest);







        quest = new Question("Good day",
                "Bonjour",
                randomIncorrectAnswerFrench("Bonjour"),
                randomIncorrectAnswerFrench("Bonjour"),
                "Bonjour", 0, 0, "e");
        // From here the indentation changes but the pattern does not: three English-prompt rows,
        // then three French-prompt rows.
        addQuestion(quest);


        quest = new Question("Good day",
                randomIncorrectAnswerFrench("Bonjour"),
                "Bonjour",
                randomIncorrectAnswerFrench("Bonjour"),
                "Bonjour", 0, 0, "e");
        addQuestion(quest);

        quest = new Question("Good day",
                randomIncorrectAnswerFrench("Bonjour"),
                randomIncorrectAnswerFrench("Bonjour"),
                "Bonjour",
                "Bonjour", 0, 0, "e");
        addQuestion(quest);
        // French - English



        quest = new Question("Bonjour",
                "Good day",
                randomIncorrectAnswerEnglish("Good day"),
                randomIncorrectAnswerEnglish("Good day"),
                "Good day", 0, 0, "f");
        addQuestion(quest);


        quest = new Question("Bonjour",
                randomIncorrectAnswerEnglish("Good day"),
                "Good day",
                randomIncorrectAnswerEnglish("Good day"),
                "Good day", 0, 0, "f");
        addQuestion(quest);

        quest = new Question("Bonjour",
                randomIncorrectAnswerEnglish("Good day"),
                randomIncorrectAnswerEnglish("Good day"),
                "Good day",
                "Good day", 0, 0, "f");
        addQuestion(quest);


        quest = new Question("Good evening",
                "Bonne soirée",
                randomIncorrectAnswerFrench("Bonne soirée"),
                randomIncorrectAnswerFrench("Bonne soirée"),
                "Bonne soirée", 0, 0, "e");
        // "Good evening" / "Bonne soirée" group, built the same way.
        addQuestion(quest);


        quest = new Question("Good evening",
                randomIncorrectAnswerFrench("Bonne soirée"),
                "Bonne soirée",
                randomIncorrectAnswerFrench("Bonne soirée"),
                "Bonne soirée", 0, 0, "e");
        addQuestion(quest);

        quest = new Question("Good evening",
                randomIncorrectAnswerFrench("Bonne soirée"),
                randomIncorrectAnswerFrench("Bonne soirée"),
                "Bonne soirée",
                "Bonne soirée", 0, 0, "e");
        addQuestion(quest);
        // French - English



        quest = new Question("Bonne soirée",
                "Good evening",
                randomIncorrectAnswerEnglish("Good evening"),
                randomIncorrectAnswerEnglish("Good evening"),
                "Good evening", 0, 0, "f");
        addQuestion(quest);


        quest = new Question("Bonne soirée",
                randomIncorrectAnswerEnglish("Good evening"),
                "Good evening",
                randomIncorrectAnswerEnglish("Good evening"),
                "Good evening", 0, 0, "f");
        addQuestion(quest);

        quest = new Question("Bonne soirée",
                randomIncorrectAnswerEnglish("Good evening"),
                randomIncorrectAnswerEnglish("Good evening"),
                "Good evening",
                "Good evening", 0, 0, "f");
        addQuestion(quest);



        quest = new Question("Never mind",
                "Ce ne fait rien",
                randomIncorrectAnswerFrench("Ce ne fait rien"),
                randomIncorrectAnswerFrench("Ce ne fait rien"),
                "Ce ne fait rien", 0, 0, "e");
        // Last phrase pair; the French wrong options again come from the shared ten-entry list.
        addQuestion(quest);


        quest = new Question("Never mind",
                randomIncorrectAnswerFrench("Ce ne fait rien"),
                "Ce ne fait rien",
                randomIncorrectAnswerFrench("Ce ne fait rien"),
                "Ce ne fait rien", 0, 0, "e");
        addQuestion(quest);

        quest = new Question("Never mind",
                randomIncorrectAnswerFrench("Ce ne fait rien"),
                randomIncorrectAnswerFrench("Ce ne fait rien"),
                "Ce ne fait rien",
                "Ce ne fait rien", 0, 0, "e");
        addQuestion(quest);
        // French - English



        quest = new Question("Ce ne fait rien",
                "Never mind",
                randomIncorrectAnswerEnglish("Never mind"),
                randomIncorrectAnswerEnglish("Never mind"),
                "Never mind", 0, 0, "f");
        addQuestion(quest);


        quest = new Question("Ce ne fait rien",
                randomIncorrectAnswerEnglish("Never mind"),
                "Never mind",
                randomIncorrectAnswerEnglish("Never mind"),
                "Never mind", 0, 0, "f");
        addQuestion(quest);

        quest = new Question("Ce ne fait rien",
                randomIncorrectAnswerEnglish("Never mind"),
                randomIncorrectAnswerEnglish("Never mind"),
                "Never mind",
                "Never mind", 0, 0, "f");
        // Final insert. The table now holds sixty rows, which is the divisor getProfilesCount
        // gives getSkillLevel unless rows are added or removed.
        addQuestion(quest);




    }


    /**
     * Returns one of the ten English phrases other than correctanswer and the previous draw,
     * picked uniformly from the rest.
     */
    private String randomIncorrectAnswerEnglish(String correctanswer) {

        // A fresh Random per call; the only link between successive calls is the
        // lastIncorrectEnglish exclusion.
        Random rand = new Random();
        int randomNum;
        // Must hold the same ten English phrases used as correct answers in addQuestion.
        // nextInt(10) below depends on this array having exactly ten entries.
        String[] origAnsw = {"I am well", "Not very well", "I am not well",
                "Are you well?", "Tell me", "Good day", "Good evening", "Never mind", "You are well", "You are not well"};


        String answer = "";

        // At most two entries are rejected, the correct one and the previous draw, so each pass
        // succeeds with probability at least 8/10. Example: with correct "Tell me" and previous
        // "Good day", a draw of index 4 or 5 loops again and any other index returns.
        do {
            randomNum = rand.nextInt(10);
            answer = origAnsw[randomNum];

        } while (answer.equals(correctanswer) || answer.equals(lastIncorrectEnglish));
        // Remembering the result makes the next English draw, for the same row or the next one,
        // skip it.
        lastIncorrectEnglish = answer;


        return answer;
    }


    /**
     * Returns one of the ten French phrases other than correctanswer and the previous draw,
     * picked uniformly from the rest.
     */
    private String randomIncorrectAnswerFrench(String correctanswer) {

        // Separate Random instance per call, as in the English version.
        Random rand = new Random();
        int randomNum;
        // Must match the French correct answers in addQuestion exactly, and its length must stay
        // at ten for nextInt(10).
        String[] origAnsw = {"Je vais bien", "Pas très bien", "Je ne vais pas bien",
                "Est‐ce que vous allez bien ?", "Dîtes-moi", "Bonjour", "Bonne soirée", "Ce ne fait rien", "Vous être bien", "Vous n’être pas bien"};


        String answer = "";

        // Same rejection loop: at most two of the ten indexes are refused, so it ends after a few
        // passes.
        do {
            randomNum = rand.nextInt(10);
            answer = origAnsw[randomNum];

        } while (answer.equals(correctanswer) || answer.equals(lastIncorrectFrench));
        // Stored so the paired draw for the same row returns a different French phrase.
        lastIncorrectFrench = answer;


        return answer;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards all skill progress; onCreate then reseeds with newly drawn
        // wrong options. oldVersion and newVersion are not consulted.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }


    private void addQuestion(Question quest) {
        // Maps each getter to its column by name, so unlike getAllQuestions it does not depend on
        // column order; qid is left out so SQLite assigns it.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());
        // dbase must already be an open, writable database; during seeding it is the db handed to
        // onCreate. The row id returned by insert is not used.
        dbase.insert(TABLE_QUEST, null, values);

    }

    /**
     * Returns every row as a Question in the order the query yields them; an empty table gives an
     * empty list because moveToFirst returns false. On a fresh install, getReadableDatabase here
     * is what triggers onCreate and seeding.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Positional reads that rely on the CREATE TABLE column order in onCreate.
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
        // Only the cursor is closed; the database stays open and is still referenced by dbase.
        cursor.close();
        return quesList;
    }




    /**
     * Reads the skill of row id, adds one unless it is already 10, and writes that single value to
     * several rows. Other rows are overwritten rather than each incremented: if row id holds 3 and
     * a matching row holds 5, both end at 4.
     */
    public void increaseSkillLevel(String quest, int id) {

        SQLiteDatabase dbproces = null;

        // id is an int, so concatenating it into the SQL can only produce a number.
        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + id;

        dbproces = dbase = this.getReadableDatabase();
        Cursor cursor = dbproces.rawQuery(query, null);
        int skill = 0;
        // If no row has this id, skill stays 0 and the updates below write 1.
        if (cursor != null && cursor.moveToFirst()) {


            // The column is found by name here, unlike the positional reads in getAllQuestions.
            int skillLevel = cursor.getColumnIndex(KEY_SKILL);
            skill = cursor.getInt(skillLevel);

               // Logs the value read, before the increment.
               Log.e("Increase Skill Level:", "" + skill);

        }

        cursor.close();

        int max_skill = 10;

        // A value already at 10 is written back unchanged, so the score never goes above 10
        // through this method.
        if (skill < max_skill) {
            skill++;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);


        // Doubling single quotes turns quest into a valid SQL string literal: it's becomes
        // 'it''s'.
        String q = quest.replace("'", "''");
        // Updates every row whose prompt text equals quest, such as all three French-prompt rows
        // for "Bonjour".
        dbproces.update(TABLE_QUEST, values, KEY_QUES + "=" + "'" + q + "'", null);

        // These three updates reach rows where quest is the stored answer and sits in the named
        // option column, e.g. an English-prompt row whose optb and answer are both "Bonjour". The
        // answer=optX test leaves rows where quest is only a wrong option untouched.
        dbproces.update(TABLE_QUEST, values, KEY_OPTA + "=" + "'" + q + "' AND answer=opta", null);
        dbproces.update(TABLE_QUEST, values, KEY_OPTB + "=" + "'" + q + "' AND answer=optb", null);
        dbproces.update(TABLE_QUEST, values, KEY_OPTC + "=" + "'" + q + "' AND answer=optc", null);

    }


    /**
     * Mirror of increaseSkillLevel with a floor of 0. It writes only to rows whose prompt text
     * equals quest, not to rows where quest is the correct option.
     */
    public void decreaseSkillLevel(String quest, int id) {

        SQLiteDatabase dbproces = null;

        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE qid = " + id;

        dbproces = dbase = this.getReadableDatabase();
        Cursor cursor = dbproces.rawQuery(query, null);
        int skill = 0;
        // A missing id leaves skill at 0, and the floor below keeps it at 0.
        if (cursor != null && cursor.moveToFirst()) {


            int skillLevel = cursor.getColumnIndex(KEY_SKILL);
            skill = cursor.getInt(skillLevel);

               Log.e("Increase Skill Level:", "" + skill);

        }

        cursor.close();

        int min_skill = 0;

        // At 0 the value is written back unchanged, so scores never go negative here.
        if (skill > min_skill) {
            skill--;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);


        // Same quote escaping as in increaseSkillLevel, so the WHERE literal stays well formed.
        String q = quest.replace("'", "''");
        dbproces.update(TABLE_QUEST, values, KEY_QUES + "=" + "'" + q + "'", null);


    }

    /**
     * Integer mean of all skill scores; the fraction is truncated. Example: with sixty rows and a
     * total of 125, the result is 125 / 60 = 2.
     */
    public int getSkillLevel() {
        int average = 0;
        int sum = 0;
        SQLiteDatabase db = dbase = this.getReadableDatabase();

        // SQLite computes the total in one aggregate row, so no per-row reading is needed.
        String query = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            int col_skill = cursor.getColumnIndex("Total");
            sum = cursor.getInt(col_skill);

        }

        // getProfilesCount opens its own cursor; its result is never 0, so this division cannot
        // fail on an empty table.
        average = sum / getProfilesCount();

          Log.e("SkillLevel:", "" + average);

        // Closed after the division; the sum was already copied out of the cursor.
        cursor.close();


        return average;

    }

    /**
     * Counts rows by loading them all into a cursor and reading getCount, then reports an empty
     * table as 1.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // Never 0, so callers can divide by it
        if (count == 0) count = 1;
        return count;
    }
}
