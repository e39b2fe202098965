/*
 * Keeps one lesson's quiz as a SQLite table of English–French phrase rows, each with a skill value
 * that the update methods keep between 0 and 10. On first open, SQLiteOpenHelper calls onCreate,
 * which builds the table and seeds it through the private addQuestion methods. Their random wrong
 * options come from the two pick methods, which share lastIncorrectAnswer. getAllQuestions reads
 * every row back into Question objects. increaseSkillLevel and decreaseSkillLevel read one row's
 * skill by qid and write the adjusted value to rows matched by text, while getSkillLevel averages
 * skill over the row count from getProfilesCount. The dbase field is shared: onCreate sets it
 * before seeding, and each reading method replaces it with the readable database.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson14;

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

public class Lesson14Bronze extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database, which drops the
     * table and reseeds it.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Name of the database file that the helper creates and opens.
     */
    private static final String DATABASE_NAME = "Lesson14Bronze";

    private static final String TABLE_QUEST = "quest";

    /**
     * Column names. Their order in the CREATE statement fixes positions 0 to 8, which
     * getAllQuestions reads by index.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * Set by onCreate so the seeding inserts have a database, then replaced by each reading
     * method. addQuestion(Question) writes through it without opening a database itself.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Nothing is opened here. The database is created or opened on the first getReadableDatabase
     * call.
     */
    public Lesson14Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Runs only when the database file does not exist yet. dbase must be assigned before
     * addQuestion runs, because every insert goes through that field.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        dbase = db;

        // qid increases in insert order, so q1 gets the smallest id and q30 the largest.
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

        // Seeding uses the same db that the helper passed in, within its creation step.
        addQuestion();
    }

    /**
     * Seeds 30 rows: 5 phrases, each asked in both directions, with the correct answer placed once
     * in each of the three option slots. It is also repeated as the fifth argument. Rows with "e"
     * show an English prompt with French options, and rows with "f" the reverse. A draw that
     * repeats the previous one is redrawn, so the two wrong options of a row differ.
     */
    private void addQuestion()
    {
        Question q1 = new Question("How much?", "Combien ?", randomIncorrectAnswerFrench("Combien ?"), randomIncorrectAnswerFrench("Combien ?"), "Combien ?", 0, 0, "e");
        addQuestion(q1);
        Question q2 = new Question("How much?", randomIncorrectAnswerFrench("Combien ?"), "Combien ?", randomIncorrectAnswerFrench("Combien ?"), "Combien ?", 0, 0, "e");
        addQuestion(q2);
        Question q3 = new Question("How much?", randomIncorrectAnswerFrench("Combien ?"), randomIncorrectAnswerFrench("Combien ?"), "Combien ?", "Combien ?", 0, 0, "e");
        addQuestion(q3);


        Question q4 = new Question("Combien ?", "How much?", randomIncorrectAnswerEnglish("How much?"), randomIncorrectAnswerEnglish("How much?"), "How much?", 0, 0, "f");
        addQuestion(q4);
        Question q5 = new Question("Combien ?", randomIncorrectAnswerEnglish("How much?"), "How much?", randomIncorrectAnswerEnglish("How much?"), "How much?", 0, 0, "f");
        addQuestion(q5);
        Question q6 = new Question("Combien ?", randomIncorrectAnswerEnglish("How much?"), randomIncorrectAnswerEnglish("How much?"), "How much?", "How much?", 0, 0, "f");
        addQuestion(q6);


        Question q7 = new Question("I owe", "Je dois", randomIncorrectAnswerFrench("Je dois"), randomIncorrectAnswerFrench("Je dois"), "Je dois", 0, 0, "e");
        addQuestion(q7);
        Question q8 = new Question("I owe", randomIncorrectAnswerFrench("Je dois"), "Je dois", randomIncorrectAnswerFrench("Je dois"), "Je dois", 0, 0, "e");
        addQuestion(q8);
        Question q9 = new Question("I owe", randomIncorrectAnswerFrench("Je dois"), randomIncorrectAnswerFrench("Je dois"), "Je dois", "Je dois", 0, 0, "e");
        addQuestion(q9);


        Question q10 = new Question("Je dois", "I owe", randomIncorrectAnswerEnglish("I owe"), randomIncorrectAnswerEnglish("I owe"), "I owe", 0, 0, "f");
        addQuestion(q10);
        Question q11 = new Question("Je dois", randomIncorrectAnswerEnglish("I owe"), "I owe", randomIncorrectAnswerEnglish("I owe"), "I owe", 0, 0, "f");
        addQuestion(q11);
        Question q12 = new Question("Je dois", randomIncorrectAnswerEnglish("I owe"), randomIncorrectAnswerEnglish("I owe"), "I owe", "I owe", 0, 0, "f");
        addQuestion(q12);


        Question q13 = new Question("You owe", "Vous devez", randomIncorrectAnswerFrench("Vous devez"), randomIncorrectAnswerFrench("Vous devez"), "Vous devez", 0, 0, "e");
        addQuestion(q13);
        Question q14 = new Question("You owe", randomIncorrectAnswerFrench("Vous devez"), "Vous devez", randomIncorrectAnswerFrench("Vous devez"), "Vous devez", 0, 0, "e");
        addQuestion(q14);
        Question q15 = new Question("You owe", randomIncorrectAnswerFrench("Vous devez"), randomIncorrectAnswerFrench("Vous devez"), "Vous devez", "Vous devez", 0, 0, "e");
        addQuestion(q15);


        Question q16 = new Question("Vous devez", "You owe", randomIncorrectAnswerEnglish("You owe"), randomIncorrectAnswerEnglish("You owe"), "You owe", 0, 0, "f");
        addQuestion(q16);
        Question q17 = new Question("Vous devez", randomIncorrectAnswerEnglish("You owe"), "You owe", randomIncorrectAnswerEnglish("You owe"), "You owe", 0, 0, "f");
        addQuestion(q17);
        Question q18 = new Question("Vous devez", randomIncorrectAnswerEnglish("You owe"), randomIncorrectAnswerEnglish("You owe"), "You owe", "You owe", 0, 0, "f");
        addQuestion(q18);


        Question q19 = new Question("Dollars", "Les dollars", randomIncorrectAnswerFrench("Les dollars"), randomIncorrectAnswerFrench("Les dollars"), "Les dollars", 0, 0, "e");
        addQuestion(q19);
        Question q20 = new Question("Dollars", randomIncorrectAnswerFrench("Les dollars"), "Les dollars", randomIncorrectAnswerFrench("Les dollars"), "Les dollars", 0, 0, "e");
        addQuestion(q20);
        Question q21 = new Question("Dollars", randomIncorrectAnswerFrench("Les dollars"), randomIncorrectAnswerFrench("Les dollars"), "Les dollars", "Les dollars", 0, 0, "e");
        addQuestion(q21);


        Question q22 = new Question("Les dollars", "Dollars", randomIncorrectAnswerEnglish("Dollars"), randomIncorrectAnswerEnglish("Dollars"), "Dollars", 0, 0, "f");
        addQuestion(q22);
        Question q23 = new Question("Les dollars", randomIncorrectAnswerEnglish("Dollars"), "Dollars", randomIncorrectAnswerEnglish("Dollars"), "Dollars", 0, 0, "f");
        addQuestion(q23);
        Question q24 = new Question("Les dollars", randomIncorrectAnswerEnglish("Dollars"), randomIncorrectAnswerEnglish("Dollars"), "Dollars", "Dollars", 0, 0, "f");
        addQuestion(q24);


        Question q25 = new Question("Euros", "Les euros", randomIncorrectAnswerFrench("Les euros"), randomIncorrectAnswerFrench("Les euros"), "Les euros", 0, 0, "e");
        addQuestion(q25);
        Question q26 = new Question("Euros", randomIncorrectAnswerFrench("Les euros"), "Les euros", randomIncorrectAnswerFrench("Les euros"), "Les euros", 0, 0, "e");
        addQuestion(q26);
        Question q27 = new Question("Euros", randomIncorrectAnswerFrench("Les euros"), randomIncorrectAnswerFrench("Les euros"), "Les euros", "Les euros", 0, 0, "e");
        addQuestion(q27);


        Question q28 = new Question("Les euros", "Euros", randomIncorrectAnswerEnglish("Euros"), randomIncorrectAnswerEnglish("Euros"), "Euros", 0, 0, "f");
        addQuestion(q28);
        Question q29 = new Question("Les euros", randomIncorrectAnswerEnglish("Euros"), "Euros", randomIncorrectAnswerEnglish("Euros"), "Euros", 0, 0, "f");
        addQuestion(q29);
        Question q30 = new Question("Les euros", randomIncorrectAnswerEnglish("Euros"), randomIncorrectAnswerEnglish("Euros"), "Euros", "Euros", 0, 0, "f");
        addQuestion(q30);
    }

    private String randomIncorrectAnswerEnglish(String correctAnswer)
    {

        String[] possibleAnswers = new String[]{"How much?", "I owe", "You owe", "Dollars", "Euros"};

        String newAnswer;

        do {
            // A new Random is built for every draw. nextInt(5) yields 0 to 4, one index per array
            // entry, so the array and the bound must change together.
            newAnswer = possibleAnswers[ new Random().nextInt(5)];
        }while (newAnswer.equals(correctAnswer));

        // The assignment inside the conditional records the accepted pick, so it is the one
        // excluded next time. Because the field persists across calls, a row's first wrong option
        // is also kept apart from the previous row's last one.
        return newAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = newAnswer);
    }

    /**
     * French counterpart with the same loop and redraw rules. It writes the same
     * lastIncorrectAnswer as the English method.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer)
    {

        String[] possibleAnswers = new String[]{"Combien ?", "Je dois", "Vous devez", "Les dollars", "Les euros"};

        String newAnswer;

        do {
            newAnswer = possibleAnswers[ new Random().nextInt(5)];
        }while (newAnswer.equals(correctAnswer));

        return newAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = newAnswer);
    }

    /**
     * Discards every stored skill value along with the table. onCreate then rebuilds it and
     * reseeds with freshly drawn wrong options.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Maps each Question getter to its column. qid is left out so SQLite assigns it.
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
     * Loads every row into a new Question. Values are read by fixed position, so indexes 0 to 8
     * must follow the CREATE order. An empty table gives an empty list, since moveToFirst returns
     * false.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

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
     * The second argument is matched against qid to read the current skill, which is 0 when no row
     * matches. The result is then written to every row whose question or answer text
     * equals the first argument.
     */
    public void increaseSkillLevel(String question, int skillLevel)
    {
        // The int argument is the qid looked up. Because it is an int, it is joined into the SQL
        // text directly.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + skillLevel;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        int currentSkillLevel = 0;

        // When no row has that qid, currentSkillLevel stays 0, and the updates below write 1.
        if(cursor != null && cursor.moveToFirst()) {

            currentSkillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));

            Log.e("Increase Skill Level:", currentSkillLevel + "");
        }

        cursor.close();

        // Caps the value at 10: a stored 3 becomes 4, and a stored 10 stays 10.
        if(currentSkillLevel < 10)
        {
            currentSkillLevel = currentSkillLevel + 1;
        }


        ContentValues newValues = new ContentValues();
        newValues.put(KEY_SKILL, currentSkillLevel);
        // Doubling each quote keeps a quote inside the text a valid SQL literal, so l'euro becomes
        // 'l''euro'.
        String args1 = question.replace("'", "''");

        // The first update matches rows whose prompt is the text. The next three match rows where
        // the text is the option that also equals answer. All four write the same value, so a row
        // matched more than once ends with that same value.
        dbase.update(TABLE_QUEST, newValues, KEY_QUES + "='" + args1 + "'", null);
        dbase.update(TABLE_QUEST, newValues, KEY_OPTA + "='" + args1 + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, newValues, KEY_OPTB + "='" + args1 + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, newValues, KEY_OPTC + "='" + args1 + "' AND answer=optc", null);
    }


    public void decreaseSkillLevel(String question, int skillLevel)
    {
        // Reads the skill the same way as increaseSkillLevel: by the qid taken from the int
        // argument, with 0 when nothing matches.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + skillLevel;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        int currentSkillLevel = 0;

        if(cursor != null && cursor.moveToFirst()) {
            currentSkillLevel = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", currentSkillLevel + "");
        }

        cursor.close();

        // A stored 1 becomes 0, and a value at 0 or below is left unchanged.
        if(currentSkillLevel > 0) {
            currentSkillLevel = currentSkillLevel - 1;
        }

        ContentValues newValues = new ContentValues();
        newValues.put(KEY_SKILL, currentSkillLevel);

        // Only rows whose question equals the text change. The text is bound as a parameter, so no
        // quote doubling is needed.
        dbase.update(TABLE_QUEST, newValues, KEY_QUES + "=?", new String[]{String.valueOf(question)});
    }

    public int getSkillLevel()
    {
        // Adds up the skill column over all rows into one value named Total.
        String selectQuery = "SELECT SUM(" + KEY_SKILL  +") as Total FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery,null);
        int total = 0;

        if(cursor.moveToFirst()) {
            total = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // getProfilesCount runs its own query on each call, here and again in the return.
        Log.e("SkillLevel:", (total/getProfilesCount()) + "");

        cursor.close();
        // Integer division truncates: a total of 45 over 30 rows returns 1.
        return total/getProfilesCount();
    }

    /**
     * Counts rows by fetching all of them and reading the cursor's size.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // An empty table reports 1, so getSkillLevel can divide without an ArithmeticException.
        if(count == 0)
        {
            count = 1;
        }

        return count;
    }
}
