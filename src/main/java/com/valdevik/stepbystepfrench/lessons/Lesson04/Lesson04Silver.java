/*
 * Builds and scores a SQLite bank of two-way English–French multiple-choice questions for one
 * lesson. When the database is first created, onCreate makes the quest table and addQuestion()
 * inserts six rows per phrase. It fills the wrong options by random draws from fixed phrase lists,
 * so the distractors stay fixed in the stored rows from then on. getAllQuestions() reads every row
 * back into Question objects by column position. increaseSkillLevel and decreaseSkillLevel move a
 * 0–10 per-row skill score after each answer, and getSkillLevel averages those scores with
 * getProfilesCount as divisor. The dbase field is shared: onCreate sets it for the inserts, and
 * each public reader reassigns it.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson04;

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
 * Every instance opens the same named database file, so all instances see the same rows and the
 * same scores.
 */
public class Lesson04Silver extends SQLiteOpenHelper {

    // Variables for DB
    private static final int DATABASE_VERSION = 1;
    /**
     * Changing this name makes the helper open a new file that is created and seeded again, with
     * fresh scores.
     */
    private static final String DATABASE_NAME = "Lesson04Silver";
    private static final String TABLE_QUEST = "quest";
    /**
     * Handle used by addQuestion(Question); it holds nothing until onCreate or a public reader has
     * assigned it, so inserts can only run from inside onCreate.
     */
    private SQLiteDatabase dbase;
    /** Last distractor drawn, so the next draw for the same row picks a different one. */
    private String lastIncorrect;

    // Variables for DB Columns
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    /**
     * Stored as an integer column; every seeded row gets 0 here.
     */
    private static final String KEY_IMAGE = "image";
    /**
     * Per-row score kept between 0 and 10 by increaseSkillLevel and decreaseSkillLevel, starting
     * at 0 for every seeded row.
     */
    private static final String KEY_SKILL = "skill";
    /**
     * "e" on rows whose prompt is English and "f" on rows whose prompt is French, as seeded in
     * addQuestion().
     */
    private static final String KEY_TTS = "tts";

    /**
     * Only records name and version; the file is opened, and onCreate is run if the file is new,
     * at the first getReadableDatabase call.
     */
    public Lesson04Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Create table
    @Override
    public void onCreate(SQLiteDatabase dbase) {
        // Must be assigned before addQuestion() runs, because the insert helper writes through
        // this field and not through the parameter.
        this.dbase = dbase;

        // The column order here fixes the indices 0 to 8 that getAllQuestions() reads;
        // AUTOINCREMENT gives a fresh table qid values 1, 2, 3… in insert order.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT "
                + " ) ";
        dbase.execSQL(CREATE_QUEST_TABLE);
        // Seeding happens only here, so the random distractors are drawn once per database
        // creation and reopening the file reuses the stored ones.
        addQuestion();
    }


    //Start Quiz questions

    private void addQuestion() {

        // Each phrase gets three rows in each direction: the correct phrase is placed second, then
        // third, then fourth, and the fifth argument repeats it. Java evaluates arguments left to
        // right, so the second draw in a row sees lastIncorrect from the first and cannot repeat
        // it; if the first draw for "Où est … ?" returns "C’est", the second skips both "Où est …
        // ?" and "C’est".
        addQuestion(new Question("Where is …?", "Où est … ?", randomIncorrectAnswerFrench("Où est … ?"), randomIncorrectAnswerFrench("Où est … ?"),
                "Où est … ?", 0, 0, "e"
        ));
        addQuestion(new Question("Where is …?", randomIncorrectAnswerFrench("Où est … ?"), "Où est … ?", randomIncorrectAnswerFrench("Où est … ?"),
                "Où est … ?", 0, 0, "e"
        ));
        // Both draws come before the correct phrase here, so the second draw is also the one that
        // sets lastIncorrect for the next row.
        addQuestion(new Question("Where is …?", randomIncorrectAnswerFrench("Où est … ?"), randomIncorrectAnswerFrench("Où est … ?"),
                "Où est … ?", "Où est … ?", 0, 0, "e"
        ));

        // Reverse direction: French prompt, English options drawn from the English list, tts "f".
        addQuestion(new Question("Où est … ?", "Where is …?", randomIncorrectAnswerEnglish("Where is …?"), randomIncorrectAnswerEnglish("Where is …?"),
                "Where is …?", 0, 0, "f"
        ));
        addQuestion(new Question("Où est … ?", randomIncorrectAnswerEnglish("Where is …?"), "Where is …?", randomIncorrectAnswerEnglish("Where is …?"),
                "Where is …?", 0, 0, "f"
        ));
        addQuestion(new Question("Où est … ?", randomIncorrectAnswerEnglish("Where is …?"), randomIncorrectAnswerEnglish("Where is …?"),
                "Where is …?", "Where is …?", 0, 0, "f"
        ));

        addQuestion(new Question("It is", "C’est", randomIncorrectAnswerFrench("C’est"), randomIncorrectAnswerFrench("C’est"),
                "C’est", 0, 0, "e"
        ));
        addQuestion(new Question("It is", randomIncorrectAnswerFrench("C’est"), "C’est", randomIncorrectAnswerFrench("C’est"),
                "C’est", 0, 0, "e"
        ));
        addQuestion(new Question("It is", randomIncorrectAnswerFrench("C’est"), randomIncorrectAnswerFrench("C’est"),
                "C’est", "C’est", 0, 0, "e"
        ));

        addQuestion(new Question("C’est", "It is", randomIncorrectAnswerEnglish("It is"), randomIncorrectAnswerEnglish("It is"),
                "It is", 0, 0, "f"
        ));
        addQuestion(new Question("C’est", randomIncorrectAnswerEnglish("It is"), "It is", randomIncorrectAnswerEnglish("It is"),
                "It is", 0, 0, "f"
        ));
        addQuestion(new Question("C’est", randomIncorrectAnswerEnglish("It is"), randomIncorrectAnswerEnglish("It is"),
                "It is", "It is", 0, 0, "f"
        ));

        // This phrase uses a straight apostrophe, the same as its entry in
        // randomIncorrectAnswerFrench; equals compares exact characters, so the two must stay
        // identical for the correct phrase to be excluded from the draws.
        addQuestion(new Question("It is not", "Ce n'est pas", randomIncorrectAnswerFrench("Ce n'est pas"), randomIncorrectAnswerFrench("Ce n'est pas"),
                "Ce n'est pas", 0, 0, "e"
        ));
        addQuestion(new Question("It is not", randomIncorrectAnswerFrench("Ce n'est pas"), "Ce n'est pas", randomIncorrectAnswerFrench("Ce n'est pas"),
                "Ce n'est pas", 0, 0, "e"
        ));
        addQuestion(new Question("It is not", randomIncorrectAnswerFrench("Ce n'est pas"), randomIncorrectAnswerFrench("Ce n'est pas"),
                "Ce n'est pas", "Ce n'est pas", 0, 0, "e"
        ));

        addQuestion(new Question("Ce n'est pas", "It is not", randomIncorrectAnswerEnglish("It is not"), randomIncorrectAnswerEnglish("It is not"),
                "It is not", 0, 0, "f"
        ));
        addQuestion(new Question("Ce n'est pas", randomIncorrectAnswerEnglish("It is not"), "It is not", randomIncorrectAnswerEnglish("It is not"),
                "It is not", 0, 0, "f"
        ));
        addQuestion(new Question("Ce n'est pas", randomIncorrectAnswerEnglish("It is not"), randomIncorrectAnswerEnglish("It is not"),
                "It is not", "It is not", 0, 0, "f"
        ));

        addQuestion(new Question("It is here", "C’est ici", randomIncorrectAnswerFrench("C’est ici"), randomIncorrectAnswerFrench("C’est ici"),
                "C’est ici", 0, 0, "e"
        ));
        addQuestion(new Question("It is here", randomIncorrectAnswerFrench("C’est ici"), "C’est ici", randomIncorrectAnswerFrench("C’est ici"),
                "C’est ici", 0, 0, "e"
        ));
        addQuestion(new Question("It is here", randomIncorrectAnswerFrench("C’est ici"), randomIncorrectAnswerFrench("C’est ici"),
                "C’est ici", "C’est ici", 0, 0, "e"
        ));

        addQuestion(new Question("C’est ici", "It is here", randomIncorrectAnswerEnglish("It is here"), randomIncorrectAnswerEnglish("It is here"),
                "It is here", 0, 0, "f"
        ));
        addQuestion(new Question("C’est ici", randomIncorrectAnswerEnglish("It is here"), "It is here", randomIncorrectAnswerEnglish("It is here"),
                "It is here", 0, 0, "f"
        ));
        addQuestion(new Question("C’est ici", randomIncorrectAnswerEnglish("It is here"), randomIncorrectAnswerEnglish("It is here"),
                "It is here", "It is here", 0, 0, "f"
        ));

        addQuestion(new Question("It is not here", "Ce n’est pas ici", randomIncorrectAnswerFrench("Ce n’est pas ici"), randomIncorrectAnswerFrench("Ce n’est pas ici"),
                "Ce n’est pas ici", 0, 0, "e"
        ));
        addQuestion(new Question("It is not here", randomIncorrectAnswerFrench("Ce n’est pas ici"), "Ce n’est pas ici", randomIncorrectAnswerFrench("Ce n’est pas ici"),
                "Ce n’est pas ici", 0, 0, "e"
        ));
        addQuestion(new Question("It is not here", randomIncorrectAnswerFrench("Ce n’est pas ici"), randomIncorrectAnswerFrench("Ce n’est pas ici"),
                "Ce n’est pas ici", "Ce n’est pas ici", 0, 0, "e"
        ));

        addQuestion(new Question("Ce n’est pas ici", "It is not here", randomIncorrectAnswerEnglish("It is not here"), randomIncorrectAnswerEnglish("It is not here"),
                "It is not here", 0, 0, "f"
        ));
        addQuestion(new Question("Ce n’est pas ici", randomIncorrectAnswerEnglish("It is not here"), "It is not here", randomIncorrectAnswerEnglish("It is not here"),
                "It is not here", 0, 0, "f"
        ));
        addQuestion(new Question("Ce n’est pas ici", randomIncorrectAnswerEnglish("It is not here"), randomIncorrectAnswerEnglish("It is not here"),
                "It is not here", "It is not here", 0, 0, "f"
        ));

        addQuestion(new Question("It is over there", "C’est là‐bas", randomIncorrectAnswerFrench("C’est là‐bas"), randomIncorrectAnswerFrench("C’est là‐bas"),
                "C’est là‐bas", 0, 0, "e"
        ));
        addQuestion(new Question("It is over there", randomIncorrectAnswerFrench("C’est là‐bas"), "C’est là‐bas", randomIncorrectAnswerFrench("C’est là‐bas"),
                "C’est là‐bas", 0, 0, "e"
        ));
        addQuestion(new Question("It is over there", randomIncorrectAnswerFrench("C’est là‐bas"), randomIncorrectAnswerFrench("C’est là‐bas"),
                "C’est là‐bas", "C’est là‐bas", 0, 0, "e"
        ));

        addQuestion(new Question("C’est là‐bas", "It is over there", randomIncorrectAnswerEnglish("It is over there"), randomIncorrectAnswerEnglish("It is over there"),
                "It is over there", 0, 0, "f"
        ));
        addQuestion(new Question("C’est là‐bas", randomIncorrectAnswerEnglish("It is over there"), "It is over there", randomIncorrectAnswerEnglish("It is over there"),
                "It is over there", 0, 0, "f"
        ));
        addQuestion(new Question("C’est là‐bas", randomIncorrectAnswerEnglish("It is over there"), randomIncorrectAnswerEnglish("It is over there"),
                "It is over there", "It is over there", 0, 0, "f"
        ));

        addQuestion(new Question("It is not over there", "Ce n’est pas là‐bas", randomIncorrectAnswerFrench("Ce n’est pas là‐bas"), randomIncorrectAnswerFrench("Ce n’est pas là‐bas"),
                "Ce n’est pas là‐bas", 0, 0, "e"
        ));
        addQuestion(new Question("It is not over there", randomIncorrectAnswerFrench("Ce n’est pas là‐bas"), "Ce n’est pas là‐bas", randomIncorrectAnswerFrench("Ce n’est pas là‐bas"),
                "Ce n’est pas là‐bas", 0, 0, "e"
        ));
        addQuestion(new Question("It is not over there", randomIncorrectAnswerFrench("Ce n’est pas là‐bas"), randomIncorrectAnswerFrench("Ce n’est pas là‐bas"),
                "Ce n’est pas là‐bas", "Ce n’est pas là‐bas", 0, 0, "e"
        ));

        addQuestion(new Question("Ce n’est pas là‐bas", "It is not over there", randomIncorrectAnswerEnglish("It is not over there"), randomIncorrectAnswerEnglish("It is not over there"),
                "It is not over there", 0, 0, "f"
        ));
        addQuestion(new Question("Ce n’est pas là‐bas", randomIncorrectAnswerEnglish("It is not over there"), "It is not over there", randomIncorrectAnswerEnglish("It is not over there"),
                "It is not over there", 0, 0, "f"
        ));
        addQuestion(new Question("Ce n’est pas là‐bas", randomIncorrectAnswerEnglish("It is not over there"), randomIncorrectAnswerEnglish("It is not over there"),
                "It is not over there", "It is not over there", 0, 0, "f"
        ));

        // The final phrase group; rows are inserted in this order, so its six rows get the highest
        // qid values.
        addQuestion(new Question("Main Street", "La rue Principale", randomIncorrectAnswerFrench("La rue Principale"), randomIncorrectAnswerFrench("La rue Principale"),
                "La rue Principale", 0, 0, "e"
        ));
        addQuestion(new Question("Main Street", randomIncorrectAnswerFrench("La rue Principale"), "La rue Principale", randomIncorrectAnswerFrench("La rue Principale"),
                "La rue Principale", 0, 0, "e"
        ));
        addQuestion(new Question("Main Street", randomIncorrectAnswerFrench("La rue Principale"), randomIncorrectAnswerFrench("La rue Principale"),
                "La rue Principale", "La rue Principale", 0, 0, "e"
        ));

        addQuestion(new Question("La rue Principale", "Main Street", randomIncorrectAnswerEnglish("Main Street"), randomIncorrectAnswerEnglish("Main Street"),
                "Main Street", 0, 0, "f"
        ));
        addQuestion(new Question("La rue Principale", randomIncorrectAnswerEnglish("Main Street"), "Main Street", randomIncorrectAnswerEnglish("Main Street"),
                "Main Street", 0, 0, "f"
        ));
        addQuestion(new Question("La rue Principale", randomIncorrectAnswerEnglish("Main Street"), randomIncorrectAnswerEnglish("Main Street"),
                "Main Street", "Main Street", 0, 0, "f"
        ));

    }

    // Creates Incorrect Answers for English Questions
    private String randomIncorrectAnswerEnglish(String answer) {
        // Must hold the same English phrases used as answers in addQuestion(). The loop below
        // needs at least two entries that differ from the answer, or it never ends.
        List<String> allQuestions = new ArrayList<>();
        // Order does not matter, because each draw picks uniformly by index over the list size.
        allQuestions.add("Where is …?");
        allQuestions.add("It is");
        allQuestions.add("It is not");
        allQuestions.add("It is here");
        allQuestions.add("It is not here");
        allQuestions.add("It is over there");
        allQuestions.add("It is not over there");
        allQuestions.add("Main Street");

        // Random incorrect answers generated from list
        String question;
        // Draws until the phrase differs from both the answer and lastIncorrect; with eight
        // entries at most two are excluded, so each pass succeeds with probability at least 6/8.
        while (true) {
            // A new generator is built on each pass; every draw still picks an index from 0 to
            // size minus 1.
            Random rand = new Random();
            question = allQuestions.get(rand.nextInt(allQuestions.size()));
            // The empty branch means the loop draws again.
            if (question.equals(answer) || question.equals(lastIncorrect)) {
            } else {
                break;
            }
        }
        // Kept across calls and across both languages, so the next draw, even the first one for
        // the following row, also avoids this phrase.
        lastIncorrect = question;
        return question;
    }

    // Creates Incorrect Answers for French Questions
    private String randomIncorrectAnswerFrench(String answer) {
        // Mirror of the English list; entries must match the French answers character for
        // character, apostrophes included, or a correct phrase could be drawn as its own
        // distractor.
        List<String> allQuestions1 = new ArrayList<>();
        allQuestions1.add("Où est … ?");
        allQuestions1.add("C’est");
        allQuestions1.add("Ce n'est pas");
        allQuestions1.add("C’est ici");
        allQuestions1.add("Ce n’est pas ici");
        allQuestions1.add("C’est là‐bas");
        allQuestions1.add("Ce n’est pas là‐bas");
        allQuestions1.add("La rue Principale");

        // Random incorrect answers generated from list
        String question1;
        while (true) {
            Random rand = new Random();
            question1 = allQuestions1.get(rand.nextInt(allQuestions1.size()));
            if (question1.equals(answer) || question1.equals(lastIncorrect)) {
            } else {
                break;
            }
        }
        // Shares lastIncorrect with the English draws; an English phrase left here never equals a
        // French candidate, so after a switch of language it excludes nothing on the first draw.
        lastIncorrect = question1;
        return question1;
    }

    //- End  Quiz questions

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // Create tables again
        onCreate(db);
    }

    // Insert Quiz data
    private void addQuestion(Question question) {
        // qid is left out so SQLite assigns the next id; the image and skill values go into
        // integer columns.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, question.getQUESTION());
        values.put(KEY_ANSWER, question.getANSWER());
        values.put(KEY_OPTA, question.getOPTA());
        values.put(KEY_OPTB, question.getOPTB());
        values.put(KEY_OPTC, question.getOPTC());
        values.put(KEY_IMAGE, question.getIMAGE());
        values.put(KEY_SKILL, question.getSKILL());
        values.put(KEY_TTS, question.getTTS());
        // Inserting Row
        dbase.insert(TABLE_QUEST, null, values);
    }

    // Select Quiz Data
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // Opening the readable database here runs onCreate and the seeding if the file does not
        // exist yet, so the first call also fills the table.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // An empty table makes moveToFirst false, and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indices follow the CREATE TABLE column order, which SELECT * keeps: 0 is qid and
                // 8 is tts.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));
                // Adding to list
                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return quest list
        return quesList;
    }

    //get skill level and increase it with correct answer
    public void increaseSkillLevel(String question, int qID) {
        // levelCurrent stays 0 when no row has this qID, so the matching phrase rows are then set
        // to 1.
        int levelCurrent = 0, levelNew;
        dbase = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qID;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Reads skill by column name rather than by position, unlike getAllQuestions().
            levelCurrent = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + levelCurrent);
        }
        cursor.close();

        levelNew = levelCurrent;
        // Caps the score at 10: 9 becomes 10, and 10 stays 10.
        if (levelCurrent < 10) {
            levelNew += 1;
        }

        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, levelNew);

        // Doubles single quotes so the phrase stays inside the quoted SQL literal; Ce n'est pas
        // becomes Ce n''est pas.
        question = question.replace("'", "''");

        // The new score goes to every row whose prompt or answer equals the phrase. All rows
        // sharing that phrase therefore end up with the score copied from the qID row plus one.
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "='" + question + "'", null);
        // Option columns count only where that option is the row's answer, so rows that hold the
        // phrase merely as a distractor keep their score.
        dbase.update(TABLE_QUEST, cv, KEY_OPTA + "='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTB + "='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTC + "='" + question + "' AND answer=optc", null);
    }

    //get Skill level and decrease with incorrect answer
    public void decreaseSkillLevel(String question, int qID) {
        // A missing qID row leaves levelCurrent at 0, so the floor holds and 0 is written.
        int levelCurrent = 0, levelNew;
        dbase = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + qID;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            levelCurrent = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + levelCurrent);
        }
        cursor.close();

        levelNew = levelCurrent;
        // The floor is 0: 1 becomes 0, and 0 stays 0.
        if (levelCurrent > 0) {
            levelNew -= 1;
        }

        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, levelNew);

        // Same quote doubling as in increaseSkillLevel, done only when the phrase is not null.
        if (question != null) {
            question = question.replace("'", "''");
        }

        // Only rows whose prompt equals the phrase are lowered; rows that hold it as an answer
        // option keep their score.
        dbase.update(TABLE_QUEST, cv, KEY_QUES + "='" + question + "'", null);
    }

    //get player's average skill level
    public int getSkillLevel() {

        // Average skill across all rows, truncated by integer division, so 48 rows summing to 250
        // give 5. Per-row scores stay between 0 and 10, so the result does too.
        int c = 0;
        int level = 0;
        dbase = this.getReadableDatabase();
        // The sum is read back through its alias Total, by column name.
        String mPrefCountPref = "SELECT SUM(skill) as Total FROM quest";
        Cursor cursor = dbase.rawQuery(mPrefCountPref, null);
        if (cursor.moveToFirst()) {
            c = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount never returns 0, so an empty table gives a divisor of 1 and the
        // division stays defined.
        int count = getProfilesCount();
        level = c / count;

        Log.e("SkillLevel:", "" + level);

        cursor.close();
        return level;
    }

    /**
     * Counts rows by running SELECT * and taking the cursor's row count; an empty table reports 1
     * so callers can divide by the result.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        if (count == 0)
            count = 1;
        return count;
    }

}
