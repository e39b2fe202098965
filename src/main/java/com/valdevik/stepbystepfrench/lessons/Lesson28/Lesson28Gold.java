/*
 * Builds and serves a SQLite table of multiple-choice drills for eight English/French phrase
 * pairs, and tracks a per-row skill counter. On the first open, the framework calls onCreate,
 * which creates the table and inserts 48 rows through the two addQuestion methods. The wrong
 * options in those rows come from two draw helpers that share lastIncorrectAnswer. getAllQuestions
 * reads the rows back as Question objects. The skill methods adjust the counter kept between 0 and
 * 10, and getSkillLevel averages it over all rows. The dbase field is shared, and the inserts
 * depend on onCreate having set it first.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson28;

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
 * Extending SQLiteOpenHelper leaves it to the framework to decide when onCreate and onUpgrade run;
 * none of the public methods below calls them directly.
 */
public class Lesson28Gold extends SQLiteOpenHelper {
    /**
     * Raising this makes the framework call onUpgrade on the next open, which drops the table and
     * refills it, resetting every skill value and redrawing every wrong option.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson28Gold";
    private static final String TABLE_QUEST = "quest";

    /**
     * Filled by SQLite through AUTOINCREMENT; this is the value the skill methods receive as qid.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Kept between 0 and 10 by the increase and decrease methods; both numeric arguments that
     * addQuestion passes to Question are 0.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * Set by onCreate to the database being created so the inserts can reach it, then reassigned
     * by the read and skill methods each time they run.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * No database is opened here; SQLiteOpenHelper defers that to the first getReadableDatabase
     * call, which runs onCreate only if the database does not exist yet.
     */
    public Lesson28Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must come before addQuestion(), because addQuestion(Question) inserts through dbase,
        // which is still null on a first run.
        dbase = db;

        // getAllQuestions reads columns by position 0 to 8, so this column order has to stay in
        // step with those indices.
        String sqlQuery ="CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT "
                + " ) ";

        dbase.execSQL(sqlQuery);
        // Runs only inside onCreate, so rows are inserted when the database is first created or
        // rebuilt by onUpgrade, never on later opens.
        addQuestion();

    }

    /**
     * Each phrase yields six rows. The first three use the English prompt ("e"), with the French
     * phrase as option A, B or C in turn. The next three use the French prompt ("f"), with the
     * English phrase in the same three slots. The fifth argument always repeats whichever option
     * holds the correct phrase. A draw that repeats the previous one is redrawn, so the two wrong
     * options of a row differ. They are fixed once inserted until the table is rebuilt.
     */
    private void addQuestion() {


        // Java evaluates arguments left to right, so the optb draw happens before the optc draw,
        // and the optc draw is checked against it through lastIncorrectAnswer. The field also
        // carries over between rows, so the first wrong option of q2 cannot equal the last wrong
        // option of q1.
        Question q1 = new Question("Where do you live?", "Où habitez-vous ?", randomIncorrectAnswerFrench("Où habitez-vous ?"), randomIncorrectAnswerFrench("Où habitez-vous ?"), "Où habitez-vous ?", 0, 0, "e");
        this.addQuestion(q1);

        Question q2 = new Question("Where do you live?", randomIncorrectAnswerFrench("Où habitez-vous ?"), "Où habitez-vous ?", randomIncorrectAnswerFrench("Où habitez-vous ?"), "Où habitez-vous ?", 0, 0, "e");
        this.addQuestion(q2);

        Question q3 = new Question("Where do you live?", randomIncorrectAnswerFrench("Où habitez-vous ?"), randomIncorrectAnswerFrench("Où habitez-vous ?"), "Où habitez-vous ?","Où habitez-vous ?", 0, 0, "e");
        this.addQuestion(q3);

        Question q4 = new Question("Où habitez-vous ?", "Where do you live?", randomIncorrectAnswerEnglish("Where do you live?"), randomIncorrectAnswerEnglish("Where do you live?"), "Where do you live?", 0, 0, "f");
        this.addQuestion(q4);

        Question q5 = new Question("Où habitez-vous ?", randomIncorrectAnswerEnglish("Where do you live?"), "Where do you live?", randomIncorrectAnswerEnglish("Where do you live?"), "Where do you live?", 0, 0, "f");
        this.addQuestion(q5);

        Question q6 = new Question("Où habitez-vous ?", randomIncorrectAnswerEnglish("Where do you live?"), randomIncorrectAnswerEnglish("Where do you live?"), "Where do you live?", "Where do you live?", 0, 0, "f");
        this.addQuestion(q6);



        Question q7 = new Question("Do you live here?", "Est-que vous habitez ici ?", randomIncorrectAnswerFrench("Est-que vous habitez ici ?"), randomIncorrectAnswerFrench("Est-que vous habitez ici ?"), "Est-que vous habitez ici ?", 0, 0, "e");
        this.addQuestion(q7);

        Question q8 = new Question("Do you live here?", randomIncorrectAnswerFrench("Est-que vous habitez ici ?"), "Est-que vous habitez ici ?", randomIncorrectAnswerFrench("Est-que vous habitez ici ?"), "Est-que vous habitez ici ?", 0, 0, "e");
        this.addQuestion(q8);

        Question q9 = new Question("Do you live here?", randomIncorrectAnswerFrench("Est-que vous habitez ici ?"), randomIncorrectAnswerFrench("Est-que vous habitez ici ?"), "Est-que vous habitez ici ?","Est-que vous habitez ici ?", 0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("Est-que vous habitez ici ?", "Do you live here?", randomIncorrectAnswerEnglish("Do you live here?"), randomIncorrectAnswerEnglish("Do you live here?"), "Do you live here?", 0, 0, "f");
        this.addQuestion(q10);

        Question q11 = new Question("Est-que vous habitez ici ?", randomIncorrectAnswerEnglish("Do you live here?"), "Do you live here?", randomIncorrectAnswerEnglish("Do you live here?"), "Do you live here?", 0, 0, "f");
        this.addQuestion(q11);

        Question q12 = new Question("Est-que vous habitez ici ?", randomIncorrectAnswerEnglish("Do you live here?"), randomIncorrectAnswerEnglish("Do you live here?"), "Do you live here?", "Do you live here?", 0, 0, "f");
        this.addQuestion(q12);



        Question q13 = new Question("I live here", "J’habite ici", randomIncorrectAnswerFrench("J’habite ici"), randomIncorrectAnswerFrench("J’habite ici"), "J’habite ici", 0, 0, "e");
        this.addQuestion(q13);

        Question q14 = new Question("I live here", randomIncorrectAnswerFrench("J’habite ici"), "J’habite ici", randomIncorrectAnswerFrench("J’habite ici"), "J’habite ici", 0, 0, "e");
        this.addQuestion(q14);

        Question q15 = new Question("I live here", randomIncorrectAnswerFrench("J’habite ici"), randomIncorrectAnswerFrench("J’habite ici"), "J’habite ici","J’habite ici", 0, 0, "e");
        this.addQuestion(q15);

        Question q16 = new Question("J’habite ici", "I live here", randomIncorrectAnswerEnglish("I live here"), randomIncorrectAnswerEnglish("I live here"), "I live here", 0, 0, "f");
        this.addQuestion(q16);

        Question q17 = new Question("J’habite ici", randomIncorrectAnswerEnglish("I live here"),  "I live here", randomIncorrectAnswerEnglish("I live here"), "I live here", 0, 0, "f");
        this.addQuestion(q17);

        Question q18 = new Question("J’habite ici", randomIncorrectAnswerEnglish("I live here"), randomIncorrectAnswerEnglish("I live here"), "I live here", "I live here", 0, 0, "f");
        this.addQuestion(q18);



        // Only the insertion order matters here, not the variable names; in a freshly created
        // table this group gets qid values 19 to 24, following q18 at 18.
        Question q31 = new Question("You live here", "Vous habitez ici", randomIncorrectAnswerFrench("Vous habitez ici"), randomIncorrectAnswerFrench("Vous habitez ici"), "Vous habitez ici", 0, 0, "e");
        this.addQuestion(q31);

        Question q32 = new Question("You live here", randomIncorrectAnswerFrench("Vous habitez ici"), "Vous habitez ici", randomIncorrectAnswerFrench("Vous habitez ici"), "Vous habitez ici", 0, 0, "e");
        this.addQuestion(q32);

        Question q33 = new Question("You live here", randomIncorrectAnswerFrench("Vous habitez ici"), randomIncorrectAnswerFrench("Vous habitez ici"), "Vous habitez ici", "Vous habitez ici", 0, 0, "e");
        this.addQuestion(q33);

        Question q34 = new Question("Vous habitez ici", "You live here", randomIncorrectAnswerEnglish("You live here"), randomIncorrectAnswerEnglish("You live here"), "You live here", 0, 0, "f");
        this.addQuestion(q34);

        Question q35 = new Question("Vous habitez ici", randomIncorrectAnswerEnglish("You live here"), "You live here", randomIncorrectAnswerEnglish("You live here"), "You live here", 0, 0, "f");
        this.addQuestion(q35);

        Question q36 = new Question("Vous habitez ici", randomIncorrectAnswerEnglish("You live here"), randomIncorrectAnswerEnglish("You live here"), "You live here", "You live here", 0, 0, "f");
        this.addQuestion(q36);



        Question q37 = new Question("We live here", "Nous habitons ici", randomIncorrectAnswerFrench("Nous habitons ici"), randomIncorrectAnswerFrench("Nous habitons ici"), "Nous habitons ici", 0, 0, "e");
        this.addQuestion(q37);

        Question q38 = new Question("We live here", randomIncorrectAnswerFrench("Nous habitons ici"), "Nous habitons ici", randomIncorrectAnswerFrench("Nous habitons ici"), "Nous habitons ici", 0, 0, "e");
        this.addQuestion(q38);

        Question q39 = new Question("We live here", randomIncorrectAnswerFrench("Nous habitons ici"), randomIncorrectAnswerFrench("Nous habitons ici"), "Nous habitons ici", "Nous habitons ici", 0, 0, "e");
        this.addQuestion(q39);

        Question q40 = new Question("Nous habitons ici", "We live here", randomIncorrectAnswerEnglish("We live here"), randomIncorrectAnswerEnglish("We live here"), "We live here", 0, 0, "f");
        this.addQuestion(q40);

        Question q41 = new Question("Nous habitons ici", randomIncorrectAnswerEnglish("We live here"), "We live here", randomIncorrectAnswerEnglish("We live here"), "We live here", 0, 0, "f");
        this.addQuestion(q41);

        Question q42 = new Question("Nous habitons ici", randomIncorrectAnswerEnglish("We live here"), randomIncorrectAnswerEnglish("We live here"), "We live here", "We live here", 0, 0, "f");
        this.addQuestion(q42);



        // These apostrophes are the typographic ’ rather than ASCII ', so the quote doubling in
        // increaseSkillLevel leaves them unchanged.
        Question q43 = new Question("I don’t live here", "Je n’habite pas ici", randomIncorrectAnswerFrench("Je n’habite pas ici"), randomIncorrectAnswerFrench("Je n’habite pas ici"), "Je n’habite pas ici", 0, 0, "e");
        this.addQuestion(q43);

        Question q44 = new Question("I don’t live here", randomIncorrectAnswerFrench("Je n’habite pas ici"), "Je n’habite pas ici", randomIncorrectAnswerFrench("Je n’habite pas ici"), "Je n’habite pas ici", 0, 0, "e");
        this.addQuestion(q44);

        Question q45 = new Question("I don’t live here", randomIncorrectAnswerFrench("Je n’habite pas ici"), randomIncorrectAnswerFrench("Je n’habite pas ici"), "Je n’habite pas ici", "Je n’habite pas ici", 0, 0, "e");
        this.addQuestion(q45);

        Question q46 = new Question("Je n’habite pas ici", "I don’t live here", randomIncorrectAnswerEnglish("I don’t live here"), randomIncorrectAnswerEnglish("I don’t live here"), "I don’t live here", 0, 0, "f");
        this.addQuestion(q46);

        Question q47 = new Question("Je n’habite pas ici", randomIncorrectAnswerEnglish("I don’t live here"),  "I don’t live here", randomIncorrectAnswerEnglish("I don’t live here"), "I don’t live here", 0, 0, "f");
        this.addQuestion(q47);

        Question q48 = new Question("Je n’habite pas ici", randomIncorrectAnswerEnglish("I don’t live here"), randomIncorrectAnswerEnglish("I don’t live here"), "I don’t live here", "I don’t live here", 0, 0, "f");
        this.addQuestion(q48);



        Question q49 = new Question("You don’t live here", "Vous n’habitez pas ici", randomIncorrectAnswerFrench("Vous n’habitez pas ici"), randomIncorrectAnswerFrench("Vous n’habitez pas ici"), "Vous n’habitez pas ici", 0, 0, "e");
        this.addQuestion(q49);

        Question q50 = new Question("You don’t live here", randomIncorrectAnswerFrench("Vous n’habitez pas ici"), "Vous n’habitez pas ici", randomIncorrectAnswerFrench("Vous n’habitez pas ici"), "Vous n’habitez pas ici", 0, 0, "e");
        this.addQuestion(q50);

        Question q51 = new Question("You don’t live here", randomIncorrectAnswerFrench("Vous n’habitez pas ici"), randomIncorrectAnswerFrench("Vous n’habitez pas ici"), "Vous n’habitez pas ici", "Vous n’habitez pas ici", 0, 0, "e");
        this.addQuestion(q51);

        Question q52 = new Question("Vous n’habitez pas ici", "You don’t live here", randomIncorrectAnswerEnglish("You don’t live here"), randomIncorrectAnswerEnglish("You don’t live here"), "You don’t live here", 0, 0, "f");
        this.addQuestion(q52);

        Question q53 = new Question("Vous n’habitez pas ici", randomIncorrectAnswerEnglish("You don’t live here"), "You don’t live here", randomIncorrectAnswerEnglish("You don’t live here"), "You don’t live here", 0, 0, "f");
        this.addQuestion(q53);

        Question q54 = new Question("Vous n’habitez pas ici", randomIncorrectAnswerEnglish("You don’t live here"), randomIncorrectAnswerEnglish("You don’t live here"), "You don’t live here", "You don’t live here", 0, 0, "f");
        this.addQuestion(q54);



        Question q55 = new Question("We don’t live here", "Nous n’habitons pas ici", randomIncorrectAnswerFrench("Nous n’habitons pas ici"), randomIncorrectAnswerFrench("Nous n’habitons pas ici"), "Nous n’habitons pas ici", 0, 0, "e");
        this.addQuestion(q55);

        Question q56 = new Question("We don’t live here", randomIncorrectAnswerFrench("Nous n’habitons pas ici"), "Nous n’habitons pas ici", randomIncorrectAnswerFrench("Nous n’habitons pas ici"), "Nous n’habitons pas ici", 0, 0, "e");
        this.addQuestion(q56);

        Question q57 = new Question("We don’t live here", randomIncorrectAnswerFrench("Nous n’habitons pas ici"), randomIncorrectAnswerFrench("Nous n’habitons pas ici"), "Nous n’habitons pas ici", "Nous n’habitons pas ici", 0, 0, "e");
        this.addQuestion(q57);

        Question q58 = new Question("Nous n’habitons pas ici", "We don’t live here", randomIncorrectAnswerEnglish("We don’t live here"), randomIncorrectAnswerEnglish("We don’t live here"), "We don’t live here", 0, 0, "f");
        this.addQuestion(q58);

        Question q59 = new Question("Nous n’habitons pas ici", randomIncorrectAnswerEnglish("We don’t live here"), "We don’t live here", randomIncorrectAnswerEnglish("We don’t live here"), "We don’t live here", 0, 0, "f");
        this.addQuestion(q59);

        Question q60 = new Question("Nous n’habitons pas ici", randomIncorrectAnswerEnglish("We don’t live here"), randomIncorrectAnswerEnglish("We don’t live here"), "We don’t live here", "We don’t live here", 0, 0, "f");
        this.addQuestion(q60);

    }


    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        String[] wrongAnswerEnglishArray = {"Where do you live?",
                "Do you live here?",
                "I live here",
                "You live here",
                "We live here",
                "I don’t live here",
                "You don’t live here",
                "We don’t live here"};

        String answer;

        do {
            // The bound 8 matches the array length; a longer array would leave entries never
            // drawn, and a shorter one would throw ArrayIndexOutOfBoundsException.
            int rand = new Random().nextInt(8);
            answer = wrongAnswerEnglishArray[rand];
        } while (answer.equals(correctAnswer));

        // On the very first call, lastIncorrectAnswer is null and equals(null) is false, so the
        // first pick is accepted. The assignment inside the ternary both records the pick and
        // supplies the return value.
        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = answer);
    }



    /**
     * Works the same way as the English version and shares the same lastIncorrectAnswer, so a
     * French draw is also compared against the last English draw. The two lists hold no common
     * string, so that comparison never rejects anything.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String[] wrongAnswerFrenchArray = {"Où habitez-vous ?",
                "Est-que vous habitez ici ?",
                "J’habite ici",
                "Vous habitez ici",
                "Nous habitons ici",
                "Je n’habite pas ici",
                "Vous n’habitez pas ici",
                "Nous n’habitons pas ici"};

        String answer;

        do {
            int rand = new Random().nextInt(8);
            answer = wrongAnswerFrenchArray[rand];
        } while (answer.equals(correctAnswer));

        return answer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = answer);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping before onCreate matters because CREATE TABLE IF NOT EXISTS would otherwise keep
        // the old table and insert a second set of 48 rows on top of it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Copies the Question's getters into columns but leaves qid out, so SQLite assigns it.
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


        // Depends on dbase having been set by onCreate; called at any other time, it writes
        // through whatever handle dbase last held.
        dbase.insert(TABLE_QUEST, null, values);
    }


    /**
     * Returns the rows in the order the query yields them; on an empty table, moveToFirst is false
     * and the list comes back empty. This call also replaces dbase with the readable handle.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indices follow the CREATE TABLE column order, from qid at 0 to tts at 8.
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
     * Reads the skill of row qid and raises it by one, up to 10: 3 becomes 4, and 10 stays 10.
     * That single value is then written to every row whose prompt or answer equals question,
     * so all rows sharing the phrase end at the same level. A missing qid reads as 0 and writes 1.
     */
    public void increaseSkillLevel(String question, int qid){

        // qid is an int, so concatenating it needs no quoting.
        String countQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + "qid = " + qid;
        int skill = 0;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(countQuery, null);

        // qid is the primary key, so at most one row matches and only the first is read; if none
        // matches, skill stays 0.
        if (cursor != null && cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skill + "");
        }
        cursor.close();

        // Caps the stored level at 10.
        if (skill < 10)
            skill++;

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);

        // Escape apostrophe in sql string
        String newString = question.replace("'", "''");

        // Example with "Où habitez-vous ?": this statement matches q4 to q6, whose prompt is that
        // phrase. The next three match q1, q2 and q3, where the phrase is the correct option in
        // opta, optb and optc respectively. Passing "Where do you live?" instead reaches the same
        // six rows the other way round.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + newString + "'",null);
        // The answer=opta test skips rows where the phrase appears in opta only as a wrong option.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + newString + "' AND answer=opta",null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + newString + "' AND answer=optb",null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + newString + "' AND answer=optc",null);
    }

    /**
     * Reads and floors the level the same way increaseSkillLevel raises it, but writes it only
     * through the prompt column. For "Où habitez-vous ?", only q4 to q6 change, while q1 to q3
     * keep their level. A missing qid reads as 0 and writes 0.
     */
    public void decreaseSkillLevel(String question, int qid){

        String countQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + "qid = " + qid;
        int skill = 0;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(countQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", skill + "");
        }
        cursor.close();

        if (skill > 0)
            skill--;

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);

        // Bound as an argument so quotes in the question text cannot break the statement
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{String.valueOf(question)});

    }


    /**
     * Integer division gives the average rounded down. For example, 48 rows summing to 100 return
     * 2. With every skill between 0 and 10, the result stays between 0 and 10.
     */
    public int getSkillLevel() {

        int skillLevel = 0;

        String countQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(countQuery, null);

        if(cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));

        }

        // getProfilesCount is called here and again on the return line, so the table is counted
        // twice per call.
        Log.e("SkillLevel:", (skillLevel / getProfilesCount()) + "");
        cursor.close();
        return skillLevel / getProfilesCount();

    }


    /**
     * Counts rows by fetching every row and reading the cursor size. It uses a local handle and
     * leaves dbase untouched.
     */
    public int getProfilesCount() {
        int profileCount = 0;
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // getCount walks the entire result set, so the cost grows with the number of rows.
        profileCount = cursor.getCount();
        cursor.close();

        // Never 0, so callers can divide by it
        return (profileCount == 0) ? 1 : profileCount;
    }


}
