/*
 * Keeps lesson 24's bronze multiple-choice questions in a SQLite table, with a skill value per row
 * kept between 0 and 10 by the two update methods. On first open, onCreate builds the quest table
 * and seeds 30 rows, six per word, whose wrong options are drawn at random from fixed nine-word
 * pools. The quiz reads rows through getAllQuestions and moves skill up or down per answer. The
 * menu shows getSkillLevel, the integer mean of all skills. The dbase field is shared by every
 * method and reset from getReadableDatabase before each query, except during onCreate.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson24;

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

public class Lesson24Bronze extends SQLiteOpenHelper {

    //database version
    private static final int DATABASE_VERSION = 1;
    //database name
    private static final String DATABASE_NAME = "Lesson24Bronze";
    //table name
    private static final String TABLE_QUEST = "quest";
    //Table columns name
    private static final String KEY_ID = "qid";
    /**
     * Columns are created in the order qid, question, answer, opta, optb, optc, image, skill, tts.
     * getAllQuestions reads them by that position (0 to 8), so a new column belongs at the end
     * unless both places change.
     */
    private static final String KEY_QUES = "question", KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta", KEY_OPTB = "optb", KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image", KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * addQuestion(Question) inserts through this handle, so it must point at an open database
     * before any insert.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson24Bronze(Context context) {
        // Opens the database named Lesson24Bronze at version 1. SQLiteOpenHelper calls onCreate
        // only when that database does not yet exist, so seeding happens once, on the first
        // getReadableDatabase call.
        super(context, DATABASE_NAME, null, 1);
    }

    //Create Table
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Set before seeding because addQuestion(Question) writes through this field, and
        // getReadableDatabase cannot be called recursively from inside onCreate.
        dbase = db;
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";

        db.execSQL(sqlQuery);
        addQuestion();
    }

    /**
     * For each word there are three English-to-French rows, with the correct option rotated
     * through A, B and C, then three French-to-English rows. The fifth argument repeats the
     * correct text, skill starts at 0, and "e"/"f" marks the prompt language. A draw that repeats
     * the previous one is redrawn, so the two wrong options of a row differ.
     */
    private void addQuestion() {
        //add questions to table here
        Question quest = new Question("Chinese", "Le chinois", randomIncorrectAnswerFrench("Le chinois"), randomIncorrectAnswerFrench("Le chinois"), "Le chinois",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Chinese", randomIncorrectAnswerFrench("Le chinois"), "Le chinois", randomIncorrectAnswerFrench("Le chinois"), "Le chinois",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Chinese", randomIncorrectAnswerFrench("Le chinois"), randomIncorrectAnswerFrench("Le chinois"), "Le chinois", "Le chinois",0, 0, "e");
        this.addQuestion(quest);
        // French-prompt rows take English options. lastIncorrectAnswer still holds a French word
        // here, and the two pools share no word, so the first English draw is checked only against
        // the correct answer.
        quest = new Question("Le chinois", "Chinese", randomIncorrectAnswerEnglish("Chinese"), randomIncorrectAnswerEnglish("Chinese"), "Chinese",0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("Le chinois", randomIncorrectAnswerEnglish("Chinese"), "Chinese", randomIncorrectAnswerEnglish("Chinese"), "Chinese",0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("Le chinois", randomIncorrectAnswerEnglish("Chinese"), randomIncorrectAnswerEnglish("Chinese"), "Chinese", "Chinese",0, 0, "f");
        this.addQuestion(quest);

        // Every word repeats this six-row pattern, so a fresh table holds 5 × 6 = 30 rows, the
        // count getProfilesCount then reports.
        quest = new Question("English", "L’anglais", randomIncorrectAnswerFrench("L’anglais"), randomIncorrectAnswerFrench("L’anglais"), "L’anglais",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("English", randomIncorrectAnswerFrench("L’anglais"), "L’anglais", randomIncorrectAnswerFrench("L’anglais"), "L’anglais",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("English", randomIncorrectAnswerFrench("L’anglais"), randomIncorrectAnswerFrench("L’anglais"), "L’anglais", "L’anglais",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("L’anglais", "English", randomIncorrectAnswerEnglish("English"), randomIncorrectAnswerEnglish("English"), "English",0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("L’anglais", randomIncorrectAnswerEnglish("English"), "English", randomIncorrectAnswerEnglish("English"), "English",0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("L’anglais", randomIncorrectAnswerEnglish("English"), randomIncorrectAnswerEnglish("English"), "English", "English",0, 0, "f");
        this.addQuestion(quest);

        quest = new Question("Spanish", "L’espagnol", randomIncorrectAnswerFrench("L’espagnol"), randomIncorrectAnswerFrench("L’espagnol"), "L’espagnol",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Spanish", randomIncorrectAnswerFrench("L’espagnol"), "L’espagnol", randomIncorrectAnswerFrench("L’espagnol"), "L’espagnol",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Spanish", randomIncorrectAnswerFrench("L’espagnol"), randomIncorrectAnswerFrench("L’espagnol"), "L’espagnol", "L’espagnol",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("L’espagnol", "Spanish", randomIncorrectAnswerEnglish("Spanish"), randomIncorrectAnswerEnglish("Spanish"), "Spanish",0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("L’espagnol", randomIncorrectAnswerEnglish("Spanish"), "Spanish", randomIncorrectAnswerEnglish("Spanish"), "Spanish",0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("L’espagnol", randomIncorrectAnswerEnglish("Spanish"), randomIncorrectAnswerEnglish("Spanish"), "Spanish", "Spanish",0, 0, "f");
        this.addQuestion(quest);

        quest = new Question("Russian", "La russe", randomIncorrectAnswerFrench("La russe"), randomIncorrectAnswerFrench("La russe"), "La russe",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Russian", randomIncorrectAnswerFrench("La russe"), "La russe", randomIncorrectAnswerFrench("La russe"), "La russe",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Russian", randomIncorrectAnswerFrench("La russe"), randomIncorrectAnswerFrench("La russe"), "La russe", "La russe",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("La russe", "Russian", randomIncorrectAnswerEnglish("Russian"), randomIncorrectAnswerEnglish("Russian"), "Russian",0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("La russe", randomIncorrectAnswerEnglish("Russian"), "Russian", randomIncorrectAnswerEnglish("Russian"), "Russian",0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("La russe", randomIncorrectAnswerEnglish("Russian"), randomIncorrectAnswerEnglish("Russian"), "Russian", "Russian",0, 0, "f");
        this.addQuestion(quest);

        quest = new Question("French", "Le français", randomIncorrectAnswerFrench("Le français"), randomIncorrectAnswerFrench("Le français"), "Le français",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("French", randomIncorrectAnswerFrench("Le français"), "Le français", randomIncorrectAnswerFrench("Le français"), "Le français",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("French", randomIncorrectAnswerFrench("Le français"), randomIncorrectAnswerFrench("Le français"), "Le français", "Le français",0, 0, "e");
        this.addQuestion(quest);
        quest = new Question("Le français", "French", randomIncorrectAnswerEnglish("French"), randomIncorrectAnswerEnglish("French"), "French",0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("Le français", randomIncorrectAnswerEnglish("French"), "French", randomIncorrectAnswerEnglish("French"), "French",0, 0, "f");
        this.addQuestion(quest);
        quest = new Question("Le français", randomIncorrectAnswerEnglish("French"), randomIncorrectAnswerEnglish("French"), "French", "French",0, 0, "f");
        this.addQuestion(quest);
    }

    /**
     * nextInt(9) picks an index 0 to 8, the loop redraws while the pick equals the correct text,
     * and a pick equal to lastIncorrectAnswer restarts the method. For example, with correct
     * Chinese and last When: drawing Chinese loops, drawing When recurses, and drawing Spanish
     * stores and returns Spanish. At least seven of nine words pass both checks, so the recursion
     * ends quickly.
     */
    private String randomIncorrectAnswerEnglish(String string) {
        String[] correct = {"Speak", "When", "I speak", "You speak", "Chinese", "English", "Spanish", "Russian", "French"};
        String answer = correct[new Random().nextInt(9)];

        while (answer.equals(string))
            answer = correct[new Random().nextInt(9)];

        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(string)
                : (lastIncorrectAnswer = answer);
    }

    /**
     * The French counterpart follows the same redraw rules and shares lastIncorrectAnswer with the
     * English method.
     */
    private String randomIncorrectAnswerFrench(String string) {
        String[] correct = {"Parlez", "Quand", "Je parle", "Vous parlez", "Le chinois", "L’anglais", "L’espagnol", "La russe", "Le français"};
        String answer = correct[new Random().nextInt(9)];

        while (answer.equals(string))
            answer = correct[new Random().nextInt(9)];

        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(string)
                : (lastIncorrectAnswer = answer);
    }

    //Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //Drop table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        //Create table again
        onCreate(db);
    }

    //all CRUD (create, read, update, delete) Operations

    private void addQuestion(Question quest) {
        //Add question
        ContentValues values = new ContentValues();
        // qid is left out, so AUTOINCREMENT assigns it and any id held by the Question is not
        // stored.
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        //Inserting Row
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Returns every row as a Question in query order; an empty table gives an empty list.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        //select all query
        String select = "SELECT * FROM " + TABLE_QUEST;

        // On the first call this opens the database, which triggers onCreate and the seeding.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(select, null);

        //looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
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
     * Takes the skill from the row whose qid equals isWrongAnswer and adds 1, capped at 10 (3
     * becomes 4, 10 stays 10). If no row matches, the value is 0, so 1 is written. The new value
     * is written to every row whose question or answer equals quest.
     */
    public void increaseSkillLevel(String quest, int isWrongAnswer) {
        //increase skill record by passing its id
        int Sgrade = 0;

        // The skill is read from the row with this qid, but the writes below pick rows by text, so
        // that one row's value is copied to every matching row.
        dbase = this.getReadableDatabase();
        String qry = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + isWrongAnswer;
        Cursor cursor = dbase.rawQuery(qry, null);
        if (cursor != null && cursor.moveToFirst()) { //Check that the cursor is not empty
            Sgrade = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + Sgrade);
        }
        cursor.close();

        //incrementing the skill number
        if (Sgrade < 10) {
            Sgrade = Sgrade + 1;
        }

        ContentValues values = new ContentValues();
        //New skill value
        values.put(KEY_SKILL, Sgrade);
        // Single quotes are doubled because quest is spliced into SQL string literals; for example
        // it's becomes 'it''s'.
        quest = quest.replace("'", "''");
        String where = KEY_QUES + "=" + "'" + quest + "'";
        // First the rows whose prompt is quest, then rows where quest is the correct option. The
        // answer=optX test leaves rows where quest is only a wrong option untouched. For quest
        // Chinese this reaches the three English-prompt rows plus the three French-prompt rows
        // whose correct option is Chinese, six rows in all.
        dbase.update(TABLE_QUEST, values, where, null);
        where = KEY_OPTA + "=" + "'" + quest + "' AND answer=opta";
        dbase.update(TABLE_QUEST, values, where, null);
        where = KEY_OPTB + "=" + "'" + quest + "' AND answer=optb";
        dbase.update(TABLE_QUEST, values, where, null);
        where = KEY_OPTC + "=" + "'" + quest + "' AND answer=optc";
        dbase.update(TABLE_QUEST, values, where, null);
    }

    /**
     * Takes the skill from the row whose qid equals isCorrectAnswer and lowers it by 1 while it is
     * above 0. Unlike increase, only rows whose question column equals quest are updated.
     */
    public void decreaseSkillLevel(String quest, int isCorrectAnswer) {
        //decrease skill record by passing its id
        int Sgrade = 0;

        // If no row has this qid, the base skill is 0 and stays 0 after the floor check.
        dbase = this.getReadableDatabase();
        String qry = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + isCorrectAnswer;
        Cursor cursor = dbase.rawQuery(qry, null);
        if (cursor != null && cursor.moveToFirst()) { //Check that the cursor is not empty
            Sgrade = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + Sgrade);
        }
        cursor.close();

        //decrementing the skill number
        if (Sgrade > 0) {
            Sgrade = Sgrade - 1;
        }

        ContentValues values = new ContentValues();
        //New skill value
        values.put(KEY_SKILL, Sgrade);
        // A null quest skips escaping, and the concatenation below then writes the text null into
        // the clause.
        if (quest != null) {
            quest = quest.replace("'", "''");
        }
        String where = KEY_QUES + "=" + "'" + quest + "'";

        // Only rows whose prompt equals quest change. For quest Chinese that is the three
        // English-prompt rows, while the French-prompt rows keep their skill.
        dbase.update(TABLE_QUEST, values, where, null);
    }

    /**
     * Divides the SUM of skill by the row count with integer division. With 30 rows at most 10
     * each, the result lies in 0 to 10; a sum of 45 gives 45 / 30 = 1.
     */
    public int getSkillLevel() {
        //Select sum query to sum all skill levels.
        int sum = 0;

        String select = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();

        Cursor cursor = dbase.rawQuery(select, null);

        if (cursor.moveToFirst()) {
            sum = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount queries the table here and again in the return, so each call counts the
        // rows twice.
        Log.e("SkillLevel:", "" + sum / getProfilesCount());

        cursor.close();

        return sum / getProfilesCount();
    }

    /**
     * Counts rows by fetching them all and reading the cursor's count. An empty table reports 1,
     * so getSkillLevel never divides by zero.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        if (count == 0) {
            count = 1;
        }

        return count;
    }
}
