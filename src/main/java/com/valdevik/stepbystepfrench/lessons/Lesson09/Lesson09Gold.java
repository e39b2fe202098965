/*
 * Stores the lesson's multiple-choice translation questions in a local SQLite table, fills it with
 * 36 questions when the database is first created, and keeps a skill score per question. The
 * framework calls onCreate on the first open. onCreate builds the table and inserts the rows
 * through the shared dbase handle, drawing wrong options at random from fixed six-phrase pools.
 * getAllQuestions loads every row for the quiz. increaseSkillLevel and decreaseSkillLevel rewrite
 * the skill column of rows matched by their text, and getSkillLevel reports the integer average
 * skill across all rows.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson09;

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
 * Each public method opens the database itself, so callers need nothing beyond the constructor.
 * The first such open is what creates and seeds the table.
 */
public class Lesson09Gold extends SQLiteOpenHelper {
    /**
     * Raising this number makes the helper run onUpgrade on the next open. onUpgrade drops the
     * table and reseeds it, so every stored skill score is lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson09Gold";
    /**
     * Column order in the CREATE statement matters: getAllQuestions reads the SELECT * result by
     * position, from 0 for qid through 8 for tts.
     */
    private static final String TABLE_QUEST = "quest";
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * Handle used by addQuestion(Question) and by the update calls in the skill methods. onCreate
     * sets it before seeding, and each public method except getProfilesCount resets it to the
     * handle it just opened, so writes go through the most recent handle.
     */
    private SQLiteDatabase dbase;
    /**
     * Remembers the last wrong option returned by either random picker, so the next pick can avoid
     * it. Both pickers share it and it carries over from one question to the next. It starts as
     * null, which matches no pool entry.
     */
    private String lastIncorrectAnswer;

    /**
     * Nothing is opened here. The database is opened lazily on the first getReadableDatabase call,
     * which is when onCreate or onUpgrade runs.
     */
    public Lesson09Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be assigned before addQuestion() runs, because the single-row insert writes through
        // dbase rather than through a parameter. Without this line the first insert would use a
        // null handle.
        dbase = db;
        // IF NOT EXISTS lets the statement run again from onUpgrade, after the drop, without an
        // error. AUTOINCREMENT gives each seeded row its own qid, which the skill methods look up.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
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
        db.execSQL(sqlQuery);
        // Seeding happens only inside onCreate, so it runs once per database creation and again
        // after each onUpgrade. Reopening an existing database adds no rows.
        addQuestion();
    }

    /**
     * Builds six questions for each phrase pair: three with the English phrase as prompt, tagged
     * "e", and three with the French phrase as prompt, tagged "f". Within each group of three, the
     * correct phrase is passed as the first, second and then third option argument, and again as
     * the fifth argument. The two remaining option slots get random wrong phrases.
     */
    private void addQuestion() {
        // The second wrong option is always drawn to differ from the first, and new draws are made
        // every time onCreate runs.
        Question q1 = new Question("I would like to eat some bread", "Je voudrais manger du pain",
                randomIncorrectAnswerFrench("Je voudrais manger du pain"),
                randomIncorrectAnswerFrench("Je voudrais manger du pain"), "Je voudrais manger du pain", 0, 0, "e");
        // Same prompt as q1, with the correct French phrase moved to the second option slot.
        Question q2 = new Question("I would like to eat some bread",
                randomIncorrectAnswerFrench("Je voudrais manger du pain"), "Je voudrais manger du pain",
                randomIncorrectAnswerFrench("Je voudrais manger du pain"), "Je voudrais manger du pain", 0, 0, "e");
        // The correct phrase now sits in the third option slot, and both random draws fill the
        // first two.
        Question q3 = new Question("I would like to eat some bread",
                randomIncorrectAnswerFrench("Je voudrais manger du pain"),
                randomIncorrectAnswerFrench("Je voudrais manger du pain"), "Je voudrais manger du pain",
                "Je voudrais manger du pain", 0, 0, "e");
        // Reverse direction: French prompt with English options. lastIncorrectAnswer still holds a
        // French phrase from q3, which cannot equal any English entry, so this first draw only has
        // to avoid the correct answer.
        Question q4 = new Question("Je voudrais manger du pain", "I would like to eat some bread",
                randomIncorrectAnswerEnglish("I would like to eat some bread"),
                randomIncorrectAnswerEnglish("I would like to eat some bread"), "I would like to eat some bread", 0, 0, "f");
        Question q5 = new Question("Je voudrais manger du pain",
                randomIncorrectAnswerEnglish("I would like to eat some bread"), "I would like to eat some bread",
                randomIncorrectAnswerEnglish("I would like to eat some bread"), "I would like to eat some bread", 0, 0, "f");
        Question q6 = new Question("Je voudrais manger du pain",
                randomIncorrectAnswerEnglish("I would like to eat some bread"),
                randomIncorrectAnswerEnglish("I would like to eat some bread"), "I would like to eat some bread",
                "I would like to eat some bread", 0, 0, "f");

        // The next phrase pair repeats the same six-question layout. lastIncorrectAnswer now holds
        // an English phrase from q6, so q7's first French draw again excludes only the correct
        // answer.
        Question q7 = new Question("I would like to eat some apples", "Je voudrais manger des pommes",
                randomIncorrectAnswerFrench("Je voudrais manger des pommes"),
                randomIncorrectAnswerFrench("Je voudrais manger des pommes"), "Je voudrais manger des pommes", 0, 0, "e");
        Question q8 = new Question("I would like to eat some apples",
                randomIncorrectAnswerFrench("Je voudrais manger des pommes"), "Je voudrais manger des pommes",
                randomIncorrectAnswerFrench("Je voudrais manger des pommes"), "Je voudrais manger des pommes", 0, 0, "e");
        Question q9 = new Question("I would like to eat some apples",
                randomIncorrectAnswerFrench("Je voudrais manger des pommes"),
                randomIncorrectAnswerFrench("Je voudrais manger des pommes"), "Je voudrais manger des pommes",
                "Je voudrais manger des pommes", 0, 0, "e");
        Question q10 = new Question("Je voudrais manger des pommes", "I would like to eat some apples",
                randomIncorrectAnswerEnglish("I would like to eat some apples"),
                randomIncorrectAnswerEnglish("I would like to eat some apples"), "I would like to eat some apples", 0, 0, "f");
        Question q11 = new Question("Je voudrais manger des pommes",
                randomIncorrectAnswerEnglish("I would like to eat some apples"), "I would like to eat some apples",
                randomIncorrectAnswerEnglish("I would like to eat some apples"), "I would like to eat some apples", 0, 0, "f");
        Question q12 = new Question("Je voudrais manger des pommes",
                randomIncorrectAnswerEnglish("I would like to eat some apples"),
                randomIncorrectAnswerEnglish("I would like to eat some apples"), "I would like to eat some apples",
                "I would like to eat some apples", 0, 0, "f");

        Question q13 = new Question("I would like to eat some chocolate", "Je voudrais mange du chocolat",
                randomIncorrectAnswerFrench("Je voudrais mange du chocolat"),
                randomIncorrectAnswerFrench("Je voudrais mange du chocolat"), "Je voudrais mange du chocolat", 0, 0, "e");
        Question q14 = new Question("I would like to eat some chocolate",
                randomIncorrectAnswerFrench("Je voudrais mange du chocolat"), "Je voudrais mange du chocolat",
                randomIncorrectAnswerFrench("Je voudrais mange du chocolat"), "Je voudrais mange du chocolat", 0, 0, "e");
        Question q15 = new Question("I would like to eat some chocolate",
                randomIncorrectAnswerFrench("Je voudrais mange du chocolat"),
                randomIncorrectAnswerFrench("Je voudrais mange du chocolat"), "Je voudrais mange du chocolat",
                "Je voudrais mange du chocolat", 0, 0, "e");
        Question q16 = new Question("Je voudrais mange du chocolat", "I would like to eat some chocolate",
                randomIncorrectAnswerEnglish("I would like to eat some chocolate"),
                randomIncorrectAnswerEnglish("I would like to eat some chocolate"), "I would like to eat some chocolate", 0, 0, "f");
        Question q17 = new Question("Je voudrais mange du chocolat",
                randomIncorrectAnswerEnglish("I would like to eat some chocolate"), "I would like to eat some chocolate",
                randomIncorrectAnswerEnglish("I would like to eat some chocolate"), "I would like to eat some chocolate", 0, 0, "f");
        Question q18 = new Question("Je voudrais mange du chocolat",
                randomIncorrectAnswerEnglish("I would like to eat some chocolate"),
                randomIncorrectAnswerEnglish("I would like to eat some chocolate"), "I would like to eat some chocolate",
                "I would like to eat some chocolate", 0, 0, "f");

        // The last three pairs use the shorter phrases without "manger". They are in the same
        // pools, so each short phrase can appear as a wrong option for the longer ones and the
        // reverse.
        Question q19 = new Question("I would like some bread", "Je voudrais du pain",
                randomIncorrectAnswerFrench("Je voudrais du pain"), randomIncorrectAnswerFrench("Je voudrais du pain"),
                "Je voudrais du pain", 0, 0, "e");
        Question q20 = new Question("I would like some bread", randomIncorrectAnswerFrench("Je voudrais du pain"),
                "Je voudrais du pain", randomIncorrectAnswerFrench("Je voudrais du pain"), "Je voudrais du pain", 0, 0, "e");
        Question q21 = new Question("I would like some bread", randomIncorrectAnswerFrench("Je voudrais du pain"),
                randomIncorrectAnswerFrench("Je voudrais du pain"), "Je voudrais du pain", "Je voudrais du pain", 0, 0, "e");
        Question q22 = new Question("Je voudrais du pain", "I would like some bread",
                randomIncorrectAnswerEnglish("I would like some bread"),
                randomIncorrectAnswerEnglish("I would like some bread"), "I would like some bread", 0, 0, "f");
        Question q23 = new Question("Je voudrais du pain", randomIncorrectAnswerEnglish("I would like some bread"),
                "I would like some bread", randomIncorrectAnswerEnglish("I would like some bread"), "I would like some bread", 0, 0, "f");
        Question q24 = new Question("Je voudrais du pain", randomIncorrectAnswerEnglish("I would like some bread"),
                randomIncorrectAnswerEnglish("I would like some bread"), "I would like some bread", "I would like some bread", 0, 0, "f");

        Question q25 = new Question("I would like some apples", "Je voudrais des pommes",
                randomIncorrectAnswerFrench("Je voudrais des pommes"),
                randomIncorrectAnswerFrench("Je voudrais des pommes"), "Je voudrais des pommes", 0, 0, "e");
        Question q26 = new Question("I would like some apples", randomIncorrectAnswerFrench("Je voudrais des pommes"),
                "Je voudrais des pommes", randomIncorrectAnswerFrench("Je voudrais des pommes"), "Je voudrais des pommes", 0, 0, "e");
        Question q27 = new Question("I would like some apples", randomIncorrectAnswerFrench("Je voudrais des pommes"),
                randomIncorrectAnswerFrench("Je voudrais des pommes"), "Je voudrais des pommes", "Je voudrais des pommes", 0, 0, "e");
        Question q28 = new Question("Je voudrais des pommes", "I would like some apples",
                randomIncorrectAnswerEnglish("I would like some apples"),
                randomIncorrectAnswerEnglish("I would like some apples"), "I would like some apples", 0, 0, "f");
        Question q29 = new Question("Je voudrais des pommes", randomIncorrectAnswerEnglish("I would like some apples"),
                "I would like some apples", randomIncorrectAnswerEnglish("I would like some apples"), "I would like some apples", 0, 0, "f");
        Question q30 = new Question("Je voudrais des pommes", randomIncorrectAnswerEnglish("I would like some apples"),
                randomIncorrectAnswerEnglish("I would like some apples"), "I would like some apples", "I would like some apples", 0, 0, "f");

        Question q31 = new Question("I would like some chocolate", "Je voudrais du chocolat",
                randomIncorrectAnswerFrench("Je voudrais du chocolat"),
                randomIncorrectAnswerFrench("Je voudrais du chocolat"), "Je voudrais du chocolat", 0, 0, "e");
        Question q32 = new Question("I would like some chocolate", randomIncorrectAnswerFrench("Je voudrais du chocolat"),
                "Je voudrais du chocolat", randomIncorrectAnswerFrench("Je voudrais du chocolat"), "Je voudrais du chocolat", 0, 0, "e");
        Question q33 = new Question("I would like some chocolate", randomIncorrectAnswerFrench("Je voudrais du chocolat"),
                randomIncorrectAnswerFrench("Je voudrais du chocolat"), "Je voudrais du chocolat", "Je voudrais du chocolat", 0, 0, "e");
        Question q34 = new Question("Je voudrais du chocolat", "I would like some chocolate",
                randomIncorrectAnswerEnglish("I would like some chocolate"),
                randomIncorrectAnswerEnglish("I would like some chocolate"), "I would like some chocolate", 0, 0, "f");
        Question q35 = new Question("Je voudrais du chocolat", randomIncorrectAnswerEnglish("I would like some chocolate"),
                "I would like some chocolate", randomIncorrectAnswerEnglish("I would like some chocolate"), "I would like some chocolate", 0, 0, "f");
        Question q36 = new Question("Je voudrais du chocolat", randomIncorrectAnswerEnglish("I would like some chocolate"),
                randomIncorrectAnswerEnglish("I would like some chocolate"), "I would like some chocolate", "I would like some chocolate", 0, 0, "f");

        // Rows are inserted in this order, so qid values rise from q1 to q36 and each block of six
        // consecutive ids belongs to one phrase pair.
        this.addQuestion(q1);
        this.addQuestion(q2);
        this.addQuestion(q3);
        this.addQuestion(q4);
        this.addQuestion(q5);
        this.addQuestion(q6);

        this.addQuestion(q7);
        this.addQuestion(q8);
        this.addQuestion(q9);
        this.addQuestion(q10);
        this.addQuestion(q11);
        this.addQuestion(q12);

        this.addQuestion(q13);
        this.addQuestion(q14);
        this.addQuestion(q15);
        this.addQuestion(q16);
        this.addQuestion(q17);
        this.addQuestion(q18);

        this.addQuestion(q19);
        this.addQuestion(q20);
        this.addQuestion(q21);
        this.addQuestion(q22);
        this.addQuestion(q23);
        this.addQuestion(q24);

        this.addQuestion(q25);
        this.addQuestion(q26);
        this.addQuestion(q27);
        this.addQuestion(q28);
        this.addQuestion(q29);
        this.addQuestion(q30);

        this.addQuestion(q31);
        this.addQuestion(q32);
        this.addQuestion(q33);
        this.addQuestion(q34);
        this.addQuestion(q35);
        this.addQuestion(q36);
    }

    /**
     * Returns a random English phrase from the six-entry pool that equals neither the given
     * correct answer nor the previous wrong option, and records it in lastIncorrectAnswer. With
     * six entries and at most two excluded, at least four candidates remain, so the loop ends.
     */
    private String randomIncorrectAnswerEnglish(String answer) {
        String[] incorrectAnswers = new String[]{"I would like to eat some bread",
                "I would like to eat some apples",
                "I would like to eat some chocolate",
                "I would like some bread",
                "I would like some apples",
                "I would like some chocolate"};

        // nextInt((5 - 0) + 1) is nextInt(6), which yields indexes 0 through 5 and so covers every
        // pool entry. A different pool size would need max set to its length minus one.
        int max = 5;
        int min = 0;
        // Draw until the pick differs from the correct answer and from the previous pick
        while (true) {
            int randomPos = new Random().nextInt((max - min) + 1) + min;
            String randomAnswer = incorrectAnswers[randomPos];
            // Exclusion compares exact strings, so the correct answer is left out only when it is
            // spelled exactly as its pool entry.
            if (!randomAnswer.equals(answer) && !randomAnswer.equals(lastIncorrectAnswer)) {
                lastIncorrectAnswer = randomAnswer;
                return randomAnswer;
            }
        }
    }

    /**
     * Same drawing rule as the English picker, applied to the French pool. Both pickers write the
     * same lastIncorrectAnswer, so a French pick made right after an English one has only the
     * correct answer to avoid.
     */
    private String randomIncorrectAnswerFrench(String answer) {
        String[] incorrectAnswers = new String[]{"Je voudrais manger du pain",
                "Je voudrais manger des pommes",
                "Je voudrais mange du chocolat",
                "Je voudrais du pain",
                "Je voudrais des pommes",
                "Je voudrais du chocolat"};

        int max = 5;
        int min = 0;
        // Draw until the pick differs from the correct answer and from the previous pick
        while (true) {
            int randomPos = new Random().nextInt((max - min) + 1) + min;
            String randomAnswer = incorrectAnswers[randomPos];
            if (!randomAnswer.equals(answer) && !randomAnswer.equals(lastIncorrectAnswer)) {
                lastIncorrectAnswer = randomAnswer;
                return randomAnswer;
            }
        }
    }

    /**
     * The version numbers are ignored. Any upgrade discards all rows, including skill scores, and
     * rebuilds the seeded set.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // Calling onCreate also points dbase at this database before reseeding, which addQuestion
        // needs.
        onCreate(sqLiteDatabase);
    }


    /**
     * Copies each Question getter into its column and inserts one row. qid is left out so SQLite
     * assigns it. This depends on dbase already being set, which onCreate does first.
     */
    private void addQuestion(Question q) {
        ContentValues values = new ContentValues();

        values.put(KEY_QUES, q.getQUESTION());
        values.put(KEY_ANSWER, q.getANSWER());
        values.put(KEY_OPTA, q.getOPTA());
        values.put(KEY_OPTB, q.getOPTB());
        values.put(KEY_OPTC, q.getOPTC());
        values.put(KEY_IMAGE, q.getIMAGE());
        values.put(KEY_SKILL, q.getSKILL());
        values.put(KEY_TTS, q.getTTS());

        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Returns every row as a Question, in the order the query yields them. An empty table gives an
     * empty list, because moveToFirst then returns false and the loop is skipped.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String select = "SELECT * FROM " + TABLE_QUEST;

        SQLiteDatabase db = this.getReadableDatabase();
        // Keeps dbase pointing at an open handle for later writes by the skill methods.
        dbase = db;

        Cursor cursor = db.rawQuery(select, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indexes 0 to 8 follow the column order of the CREATE statement, so adding or
                // reordering columns there means shifting these reads.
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
        cursor.close();
        return quesList;
    }

    /**
     * Reads the current score of the row with id questID, adds one up to a ceiling of 10, and
     * writes that value to every row matched by the text lQestion. Example: a score of 4 becomes 5
     * and is written to all matching rows, while a score of 10 stays 10. If no row has questID,
     * counting starts from 0 and 1 is written.
     */
    public void increaseSkillLevel(String lQestion, int questID) {
        SQLiteDatabase db = this.getReadableDatabase();
        dbase = db;

        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + questID;

        Cursor c = db.rawQuery(query, null);
        int iSkill = 0;
        if (c != null && c.moveToFirst()) {
            iSkill = c.getInt(c.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + iSkill);
        }
        c.close();

        // With this ceiling a row stays at 10 however often this method is called for it.
        if (iSkill < 10)
            iSkill += 1;

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, iSkill);
        // Single quotes are doubled because the text goes inside a quoted SQL string literal in
        // the where clauses below. Without this, a phrase containing an apostrophe would end the
        // literal early.
        String tQuest = lQestion.replace("'", "''");
        // These four updates spread the new value to every row where the text appears as the
        // prompt or as answer. They cover the sibling questions that use the same phrase. Each
        // matched row receives the same absolute value, not its own score plus one.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + tQuest + "'", null);
        // The answer=opta condition limits the match to rows whose answer column equals option A,
        // so rows that show this text only as another option keep their score. The next two lines
        // apply the same rule to options B and C.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + tQuest + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + tQuest + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + tQuest + "' AND answer=optc", null);
    }

    /**
     * Counterpart to increaseSkillLevel: reads the score of row questID, lowers it by one, and
     * writes it only to rows whose prompt equals the text, not to rows where the text is an
     * option. Example: a score of 3 becomes 2 on each row with that prompt.
     */
    public void decreaseSkillLevel(String lQestion, int questID) {
        SQLiteDatabase db = this.getReadableDatabase();
        dbase = db;

        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + questID;

        Cursor c = db.rawQuery(query, null);
        int iSkill = 0;
        if (c != null && c.moveToFirst()) {
            iSkill = c.getInt(c.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + iSkill);
        }
        c.close();

        // Any value above 0 is lowered, so 1 becomes 0. A row already at 0 keeps 0, and that
        // is the lowest value this method produces.
        if (iSkill > 0)
            iSkill -= 1;

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, iSkill);
        // String.valueOf turns a null text into "null", which matches no seeded prompt, so no row
        // is updated instead of replace failing on null.
        String tQuest = String.valueOf(lQestion).replace("'", "''");
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + tQuest + "'", null);
    }

    /**
     * Returns the integer average score: the sum of the skill column divided by the row count,
     * truncated toward zero. Example: 36 rows with a total of 100 give 100 / 36 = 2.
     */
    public int getSkillLevel() {
        SQLiteDatabase db = this.getReadableDatabase();
        dbase = db;
        String query = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;

        Cursor c = db.rawQuery(query, null);
        int iSkill = 0;
        if (c.moveToFirst()) {
            // "Total" is the alias given to SUM in the query above, so the column index is looked
            // up by that name.
            iSkill = c.getInt(c.getColumnIndex("Total"));
        }
        // getProfilesCount runs a full-table query each time it is called, so the log line and the
        // return each count the rows again.
        Log.e("SkillLevel:", "" + iSkill / getProfilesCount());
        c.close();
        return iSkill / getProfilesCount();
    }

    /**
     * Counts rows by loading the whole table and reading the cursor's count. An empty table
     * reports 1 rather than 0, so getSkillLevel can divide by the result without a division by
     * zero.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int numberOfQuestions = cursor.getCount();
        cursor.close();

        if (numberOfQuestions == 0)
            numberOfQuestions = 1;

        return numberOfQuestions;
    }
}
