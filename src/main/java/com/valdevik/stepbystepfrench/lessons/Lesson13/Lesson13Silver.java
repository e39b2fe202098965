/*
 * Stores the Lesson 13 silver-tier quiz as 36 multiple-choice rows in a SQLite table, pairing
 * English and French clock times from seven to twelve, and keeps a skill level for each row. When
 * the table is first created, onCreate builds it and seeds it through addQuestion. The wrong
 * options come from two random pickers that share the lastIncorrectAnswer field. getAllQuestions
 * reads the rows back, increaseSkillLevel and decreaseSkillLevel rewrite the skill column, and
 * getSkillLevel averages that column using getProfilesCount as the divisor.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson13;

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
 * As a SQLiteOpenHelper, this class creates the database file on the first getReadableDatabase
 * call, and that is when onCreate runs and the seed rows go in.
 */
public class Lesson13Silver extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "Lesson13Silver";
    // Table Name
    private static final String TABLE_QUEST = "quest";

    // column names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Every seeded row starts at 0; increaseSkillLevel stops adding at 10 and decreaseSkillLevel
     * stops subtracting at 0.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";


    /**
     * Handle used by the private insert method; during seeding it is the onCreate argument, and
     * every public query method replaces it with getReadableDatabase.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;


    /**
     * Only records the name and version; no database is opened until a method asks for one.
     */
    public Lesson13Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be set before seeding, because addQuestion(Question) inserts through this field
        // rather than through a parameter, and the helper rejects a getReadableDatabase call made
        // from inside onCreate.
        dbase = db;

        // The column order here fixes the indexes getAllQuestions reads: 0 qid, 1 question, 2
        // answer, 3 opta, 4 optb, 5 optc, 6 image, 7 skill, 8 tts.
        String sqlQuery = String.format("CREATE TABLE IF NOT EXISTS %s (" +
                        " %s INTEGER PRIMARY KEY AUTOINCREMENT," +
                        " %s TEXT," +
                        " %s TEXT," +
                        " %s TEXT," +
                        " %s TEXT," +
                        " %s TEXT," +
                        " %s INTEGER," +
                        " %s INTEGER," +
                        " %s TEXT " +
                        " ) ",
                TABLE_QUEST, KEY_ID, KEY_QUES, KEY_ANSWER, KEY_OPTA,
                KEY_OPTB, KEY_OPTC, KEY_IMAGE, KEY_SKILL, KEY_TTS);
        db.execSQL(sqlQuery);
        // Seeding happens only here, so rows are inserted once per table creation; onUpgrade
        // reaches this again after dropping the table.
        addQuestion();

    }

    /**
     * Each clock time gets six rows: three with the English time as the prompt and the French time
     * as the first, second and third option argument in turn, then three with the roles swapped
     * and English options. The other two option slots in each row come from the random pickers, so
     * the wrong options differ from one install to the next. The last argument is "e" on the
     * English-prompt rows and "f" on the French-prompt rows.
     */
    private void addQuestion()
    {
        // all questions created next

        Question q1=new Question("Seven o’clock","Sept heures", randomIncorrectAnswerFrench("Sept heures"),
                randomIncorrectAnswerFrench("Sept heures"),
                "Sept heures", 0, 0, "e");
        this.addQuestion(q1);
        // Java evaluates the arguments left to right. The first picker call stores its result in
        // lastIncorrectAnswer, the second call rejects that value, and so the row's two wrong
        // options always differ.
        Question q2=new Question("Seven o’clock", randomIncorrectAnswerFrench("Sept heures"),
                "Sept heures", randomIncorrectAnswerFrench("Sept heures"),
                "Sept heures", 0, 0, "e");
        this.addQuestion(q2);
        Question q3=new Question("Seven o’clock", randomIncorrectAnswerFrench("Sept heures"),
                randomIncorrectAnswerFrench("Sept heures"), "Sept heures",
                "Sept heures", 0, 0, "e");
        this.addQuestion(q3);
        Question q4=new Question("Sept heures", "Seven o’clock", randomIncorrectAnswerEnglish
                ("Seven o’clock"), randomIncorrectAnswerEnglish("Seven o’clock"),
                "Seven o’clock", 0, 0, "f");
        this.addQuestion(q4);
        Question q5=new Question("Sept heures", randomIncorrectAnswerEnglish("Seven o’clock"),
                "Seven o’clock", randomIncorrectAnswerEnglish("Seven o’clock"),
                "Seven o’clock", 0, 0, "f");
        this.addQuestion(q5);
        Question q6=new Question("Sept heures", randomIncorrectAnswerEnglish("Seven o’clock"),
                randomIncorrectAnswerEnglish("Seven o’clock"), "Seven o’clock",
                "Seven o’clock", 0, 0, "f");
        this.addQuestion(q6);

        Question q7=new Question("Eight o’clock","Huit heures", randomIncorrectAnswerFrench("Huit heures"),
                randomIncorrectAnswerFrench("Huit heures"),
                "Huit heures", 0, 0, "e");
        this.addQuestion(q7);
        Question q8=new Question("Eight o’clock", randomIncorrectAnswerFrench("Huit heures"),
                "Huit heures", randomIncorrectAnswerFrench("Huit heures"),
                "Huit heures", 0, 0, "e");
        this.addQuestion(q8);
        Question q9=new Question("Eight o’clock", randomIncorrectAnswerFrench("Huit heures"),
                randomIncorrectAnswerFrench("Huit heures"), "Huit heures",
                "Huit heures", 0, 0, "e");
        this.addQuestion(q9);
        Question q10=new Question("Huit heures", "Eight o’clock", randomIncorrectAnswerEnglish
                ("Eight o’clock"), randomIncorrectAnswerEnglish("Eight o’clock"),
                "Eight o’clock", 0, 0, "f");
        this.addQuestion(q10);
        Question q11=new Question("Huit heures", randomIncorrectAnswerEnglish("Eight o’clock"),
                "Eight o’clock", randomIncorrectAnswerEnglish("Eight o’clock"),
                "Eight o’clock", 0, 0, "f");
        this.addQuestion(q11);
        Question q12=new Question("Huit heures", randomIncorrectAnswerEnglish("Eight o’clock"),
                randomIncorrectAnswerEnglish("Eight o’clock"), "Eight o’clock",
                "Eight o’clock", 0, 0, "f");
        this.addQuestion(q12);

        Question q13=new Question("Nine o’clock","Neuf heures", randomIncorrectAnswerFrench("Neuf heures"),
                randomIncorrectAnswerFrench("Neuf heures"),
                "Neuf heures", 0, 0, "e");
        this.addQuestion(q13);
        Question q14=new Question("Nine o’clock", randomIncorrectAnswerFrench("Neuf heures"),
                "Neuf heures", randomIncorrectAnswerFrench("Neuf heures"),
                "Neuf heures", 0, 0, "e");
        this.addQuestion(q14);
        Question q15=new Question("Nine o’clock", randomIncorrectAnswerFrench("Neuf heures"),
                randomIncorrectAnswerFrench("Neuf heures"), "Neuf heures",
                "Neuf heures", 0, 0, "e");
        this.addQuestion(q15);
        Question q16=new Question("Neuf heures", "Nine o’clock", randomIncorrectAnswerEnglish
                ("Nine o’clock"), randomIncorrectAnswerEnglish("Nine o’clock"),
                "Nine o’clock", 0, 0, "f");
        this.addQuestion(q16);
        Question q17=new Question("Neuf heures", randomIncorrectAnswerEnglish("Nine o’clock"),
                "Nine o’clock", randomIncorrectAnswerEnglish("Nine o’clock"),
                "Nine o’clock", 0, 0, "f");
        this.addQuestion(q17);
        Question q18=new Question("Neuf heures", randomIncorrectAnswerEnglish("Nine o’clock"),
                randomIncorrectAnswerEnglish("Nine o’clock"), "Nine o’clock",
                "Nine o’clock", 0, 0, "f");
        this.addQuestion(q18);

        Question q19=new Question("Ten o’clock","Dix heures", randomIncorrectAnswerFrench("Dix heures"),
                randomIncorrectAnswerFrench("Dix heures"),
                "Dix heures", 0, 0, "e");
        this.addQuestion(q19);
        Question q20=new Question("Ten o’clock", randomIncorrectAnswerFrench("Dix heures"),
                "Dix heures", randomIncorrectAnswerFrench("Dix heures"),
                "Dix heures", 0, 0, "e");
        this.addQuestion(q20);
        Question q21=new Question("Ten o’clock", randomIncorrectAnswerFrench("Dix heures"),
                randomIncorrectAnswerFrench("Dix heures"), "Dix heures",
                "Dix heures", 0, 0, "e");
        this.addQuestion(q21);
        Question q22=new Question("Dix heures", "Ten o’clock", randomIncorrectAnswerEnglish
                ("Ten o’clock"), randomIncorrectAnswerEnglish("Ten o’clock"),
                "Ten o’clock", 0, 0, "f");
        this.addQuestion(q22);
        Question q23=new Question("Dix heures", randomIncorrectAnswerEnglish("Ten o’clock"),
                "Ten o’clock", randomIncorrectAnswerEnglish("Ten o’clock"),
                "Ten o’clock", 0, 0, "f");
        this.addQuestion(q23);
        Question q24=new Question("Dix heures", randomIncorrectAnswerEnglish("Ten o’clock"),
                randomIncorrectAnswerEnglish("Ten o’clock"), "Ten o’clock",
                "Ten o’clock", 0, 0, "f");
        this.addQuestion(q24);

        Question q25=new Question("Eleven o’clock","Onze heures", randomIncorrectAnswerFrench("Onze heures"),
                randomIncorrectAnswerFrench("Onze heures"),
                "Onze heures", 0, 0, "e");
        this.addQuestion(q25);
        Question q26=new Question("Eleven o’clock", randomIncorrectAnswerFrench("Onze heures"),
                "Onze heures", randomIncorrectAnswerFrench("Onze heures"),
                "Onze heures", 0, 0, "e");
        this.addQuestion(q26);
        Question q27=new Question("Eleven o’clock", randomIncorrectAnswerFrench("Onze heures"),
                randomIncorrectAnswerFrench("Onze heures"), "Onze heures",
                "Onze heures", 0, 0, "e");
        this.addQuestion(q27);
        Question q28=new Question("Onze heures", "Eleven o’clock", randomIncorrectAnswerEnglish
                ("Eleven o’clock"), randomIncorrectAnswerEnglish("Eleven o’clock"),
                "Eleven o’clock", 0, 0, "f");
        this.addQuestion(q28);
        Question q29=new Question("Onze heures", randomIncorrectAnswerEnglish("Eleven o’clock"),
                "Eleven o’clock", randomIncorrectAnswerEnglish("Eleven o’clock"),
                "Eleven o’clock", 0, 0, "f");
        this.addQuestion(q29);
        Question q30=new Question("Onze heures", randomIncorrectAnswerEnglish("Eleven o’clock"),
                randomIncorrectAnswerEnglish("Eleven o’clock"), "Eleven o’clock",
                "Eleven o’clock", 0, 0, "f");
        this.addQuestion(q30);

        Question q31=new Question("Twelve o’clock","Douze heures", randomIncorrectAnswerFrench("Douze heures"),
                randomIncorrectAnswerFrench("Douze heures"),
                "Douze heures", 0, 0, "e");
        this.addQuestion(q31);
        Question q32=new Question("Twelve o’clock", randomIncorrectAnswerFrench("Douze heures"),
                "Douze heures", randomIncorrectAnswerFrench("Douze heures"),
                "Douze heures", 0, 0, "e");
        this.addQuestion(q32);
        Question q33=new Question("Twelve o’clock", randomIncorrectAnswerFrench("Douze heures"),
                randomIncorrectAnswerFrench("Douze heures"), "Douze heures",
                "Douze heures", 0, 0, "e");
        this.addQuestion(q33);
        Question q34=new Question("Douze heures", "Twelve o’clock", randomIncorrectAnswerEnglish
                ("Twelve o’clock"), randomIncorrectAnswerEnglish("Twelve o’clock"),
                "Twelve o’clock", 0, 0, "f");
        this.addQuestion(q34);
        Question q35=new Question("Douze heures", randomIncorrectAnswerEnglish("Twelve o’clock"),
                "Twelve o’clock", randomIncorrectAnswerEnglish("Twelve o’clock"),
                "Twelve o’clock", 0, 0, "f");
        this.addQuestion(q35);
        Question q36=new Question("Douze heures", randomIncorrectAnswerEnglish("Twelve o’clock"),
                randomIncorrectAnswerEnglish("Twelve o’clock"), "Twelve o’clock",
                "Twelve o’clock", 0, 0, "f");
        this.addQuestion(q36);
    }
    /**
     * Returns one of the six English times that equals neither correctAnswer nor the previous
     * draw, so at most four values qualify. A null lastIncorrectAnswer matches nothing.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        String[] incorrectAnswers = new String[]{"Seven o’clock", "Eight o’clock",
                "Nine o’clock", "Ten o’clock", "Eleven o’clock", "Twelve o’clock"};
        String incorrectAnswer;

        do {
            // A new Random is made on each pass; nextInt(6) yields 0 to 5, one value for each
            // entry of the six-element array.
            Random random = new Random();
            int randomNumberUpto6 = random.nextInt(6);

            incorrectAnswer = incorrectAnswers[randomNumberUpto6];
        } while (incorrectAnswer.equals(correctAnswer));

        // Trace: with correct "Seven o’clock" and last "Ten o’clock", index 0 repeats the loop,
        // index 3 matches the last draw and triggers a fresh recursive draw, and index 1 stores
        // and returns "Eight o’clock". The stored value also carries into the next row, so that
        // row's first wrong option differs from it.
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);

    }
    /**
     * Same procedure over the French times. The English and French arrays share no string, so a
     * value left in the shared field by an English draw never causes a French draw to be rejected.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String[] incorrectAnswers = new String[]{"Sept heures", "Huit heures", "Neuf heures",
                "Dix heures", "Onze heures", "Douze heures"};
        String incorrectAnswer;
        do {
            Random random = new Random();
            int randomNumberUpto6 = random.nextInt(6);
            incorrectAnswer = incorrectAnswers[randomNumberUpto6];
        } while (incorrectAnswer.equals(correctAnswer));
        return incorrectAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswer);

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every skill level and every random option; onCreate then
        // rebuilds and reseeds it with fresh draws.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_QUEST);
        onCreate(db);
    }

    // insert row data
    private void addQuestion(Question N)
    {
        // qid is left out so that AUTOINCREMENT assigns it.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, N.getQUESTION());
        values.put(KEY_ANSWER, N.getANSWER());
        values.put(KEY_OPTA, N.getOPTA());
        values.put(KEY_OPTB, N.getOPTB());
        values.put(KEY_OPTC, N.getOPTC());
        values.put(KEY_IMAGE, N.getIMAGE());
        values.put(KEY_SKILL, N.getSKILL());
        values.put(KEY_TTS, N.getTTS());
        dbase.insert(TABLE_QUEST, null, values);
    }

    //get rows data
    public List<Question> getAllQuestions()
    {

        // No ORDER BY is used, so rows come back in the table's scan order; an empty table yields
        // an empty list.
        List<Question> quesList = new ArrayList<Question>();
        String query = "SELECT * FROM " + TABLE_QUEST;
        // Opening the database here creates and seeds it if this is the first use.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest=new Question();
                // These fixed indexes follow the CREATE order, so adding or reordering columns
                // means changing these reads as well.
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
     * Reads the current level from the row with this id and adds one, up to a ceiling of 10. It
     * then writes that value to every row whose question or its answer equals the
     * given text. A missing id reads as 0, so matching rows are set to 1.
     */
    public void increaseSkillLevel(String question, int id) {
        // Stays 0 when no row has this id, so the rows written below end up at 1.
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        Cursor cursor = dbase.rawQuery(query, null);

        // Check to see if we have any results
        if (cursor != null && cursor.moveToFirst()) {
            // Get the skill level
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();
        // A stored 4 becomes 5, while a stored 10 is written back as 10.
        if (skillLevel < 10) {
            skillLevel = skillLevel + 1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        // The text is placed between single quotes in the WHERE clauses below, so each quote is
        // doubled; for example "it's" becomes "it''s".
        question = question.replace("'", "''");
        // Example: for "Sept heures" with the id row at level 2, this clause writes 3 to the three
        // rows asking "Sept heures". The clauses below write 3 to the three English-prompt rows
        // whose answer is "Sept heures".
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + question + "'", null);
        // The added answer=opta test limits each clause to rows where that option column holds the
        // answer, so a row that uses the text only as a wrong option keeps its level.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + question + "' AND answer=optc", null);
    }

    /**
     * Reads the level of the row with this id, lowers it, and writes it only to rows whose
     * question column equals the text; unlike increaseSkillLevel, rows that have the text as their
     * answer are left alone. Example: for "Neuf heures" with the id row at 3, the three rows
     * asking "Neuf heures" are set to 2.
     */
    public void decreaseSkillLevel(String question, int id) {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        Cursor cursor = dbase.rawQuery(query, null);
        // Check to see if we have any results
        if (cursor != null && cursor.moveToFirst()) {
            // Get the skill level
            skillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }

        cursor.close();
        // A stored level above 0 drops by one; a level of 0 or below is written back
        // unchanged.
        if (skillLevel > 0) {
            skillLevel = skillLevel - 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);
        // The text is passed as a bound argument, so no quote doubling is needed here.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{question});
    }

    // Gets the average skill score for this lesson.
    public int getSkillLevel() {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        // The sum covers every row; the average below uses integer division, so 36 rows totalling
        // 100 give 2.
        String query = "SELECT SUM(skill) as Total FROM quest";

        Cursor cursor = dbase.rawQuery(query, null);

        // Check to see if we have any results
        if (cursor.moveToFirst()) {
            // Get the skill level
            skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // This divisor is never below 1, so the division cannot be a division by zero.
        int profiles = getProfilesCount();
        Log.e("SkillLevel:", "" + (skillLevel / profiles));
        cursor.close();
        // return average
        return (skillLevel / profiles);
    }

    /**
     * Counts rows by loading all of them into a cursor and reading its size; returns 1 instead of
     * 0 so the result can serve as getSkillLevel's divisor.
     */
    public int getProfilesCount() {
        String query = "SELECT  * FROM " + TABLE_QUEST;
        Cursor cursor = this.getReadableDatabase().rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        if (count == 0)
            return 1;
        else
            return count;
    }
}
