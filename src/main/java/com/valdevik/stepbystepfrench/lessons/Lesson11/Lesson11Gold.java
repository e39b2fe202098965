/*
 * An SQLite helper for one lesson's multiple-choice quiz. It creates a question table and seeds it
 * with 48 rows, then lets callers load every row and move a per-row skill value up or down. Each
 * of eight sentence pairs gets six rows: three English prompts with French options and three
 * French prompts with English options, with the correct sentence moved through three option
 * positions. Wrong options are drawn from fixed eight-sentence lists, and state carried between
 * draws keeps a row's two wrong options apart. The shared dbase field is set by onCreate for
 * seeding and is replaced by each reading method.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson11;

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

public class Lesson11Gold extends SQLiteOpenHelper {
    /**
     * Connection used by the private addQuestion(Question); onCreate sets it before seeding, and
     * later readers overwrite it with the result of getReadableDatabase.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;
    private static final int DATABASE_VERSION = 1;  //Database Version
    private static final String DATABASE_NAME = "Lesson11Gold"; // Database Name
    private static final String TABLE_QUEST = "quest";   // Quest table name
    /**
     * Column order in the CREATE statement below must match the positional indexes 0 to 8 that
     * getAllQuestions reads, so adding or moving a column means updating both.
     */
    private static final String KEY_ID = "qid";    // Column names
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    //Constructing database
    public Lesson11Gold(Context context) {

        // The null argument means the default cursor factory. With version 1, onCreate runs when
        // the database file does not exist yet, and onUpgrade runs only if this number is raised.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //Creating table quest
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Seeding runs while the helper is still opening the database, so the instance passed in
        // is kept for addQuestion instead of asking the helper for a database again.
        this.dbase = db;
        // The type letters "e" and "f" and the skill and image integers are stored as given; qid
        // is filled in by SQLite, so ids follow insertion order in addQuestion.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT  ) ";
        db.execSQL(CREATE_QUEST_TABLE);
        // Seeding happens inside the same creation call, so a new or upgraded database always
        // starts with the full question set.
        addQuestion();
    }

    //Adding questions to the database
    private void addQuestion() {

        //Add each answer option (and skill level) to the database

        Question q1 = new Question("Where would you like to eat?", "Où est que vous voudriez manger ?",
                randomIncorrectAnswerFrench("Où est que vous voudriez manger ?"),(randomIncorrectAnswerFrench("Où est que vous voudriez manger ?")),"Où est que vous voudriez manger ?", 0, 0, "e");
        // Rows are inserted in source order, which fixes the qid that increaseSkillLevel and
        // decreaseSkillLevel later look up by cNumber. Java evaluates constructor arguments left
        // to right, so the first random call runs before the second, and the second rejects the
        // value the first stored in lastIncorrectAnswer.
        this.addQuestion(q1);
        // The same prompt with the correct French sentence moved from the second constructor
        // argument to the third; the fifth argument repeats it in every row.
        Question q2 = new Question("Where would you like to eat?", randomIncorrectAnswerFrench("Où est que vous voudriez manger ?"), "Où est que vous voudriez manger ?", randomIncorrectAnswerFrench("Où est que vous voudriez manger ?"),"Où est que vous voudriez manger ?", 0, 0, "e");
        this.addQuestion(q2);
        // Third variant: the correct sentence is the fourth argument, so over the three rows it
        // fills each option slot once.
        Question q3 = new Question("Where would you like to eat?", randomIncorrectAnswerFrench("Où est que vous voudriez manger ?"), randomIncorrectAnswerFrench("Où est que vous voudriez manger ?"), "Où est que vous voudriez manger ?","Où est que vous voudriez manger ?", 0, 0, "e");
        this.addQuestion(q3);
        // Direction reverses here: a French prompt, English options drawn by
        // randomIncorrectAnswerEnglish, and "f" in place of "e" as the last argument.
        Question q4 = new Question("Où est que vous voudriez manger ?", "Where would you like to eat?", randomIncorrectAnswerEnglish("Where would you like to eat?"), (randomIncorrectAnswerEnglish("Where would you like to eat?")),"Where would you like to eat?", 0,0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Où est que vous voudriez manger ?", randomIncorrectAnswerEnglish("Where would you like to eat?"), "Where would you like to eat?", randomIncorrectAnswerEnglish("Where would you like to eat?"),"Where would you like to eat?", 0,0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("Où est que vous voudriez manger ?", randomIncorrectAnswerEnglish("Where would you like to eat?"), randomIncorrectAnswerEnglish("Where would you like to eat?"), "Where would you like to eat?", "Where would you like to eat?",0,0, "f");
        this.addQuestion(q6);

        // The next sentence repeats the six-row pattern. Since lastIncorrectAnswer persists across
        // rows, the first wrong option here also differs from the last wrong option drawn for q6.
        Question q7 = new Question("Where would you like to drink?", "Où est que vous voudriez boire ?", randomIncorrectAnswerFrench("Où est que vous voudriez boire ?"), (randomIncorrectAnswerFrench("Où est que vous voudriez boire ?")), "Où est que vous voudriez boire ?", 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("Where would you like to drink?", randomIncorrectAnswerFrench("Où est que vous voudriez boire ?"), "Où est que vous voudriez boire ?", randomIncorrectAnswerFrench("Où est que vous voudriez boire ?"),"Où est que vous voudriez boire ?", 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("Where would you like to drink?", randomIncorrectAnswerFrench("Où est que vous voudriez boire ?"), randomIncorrectAnswerFrench("Où est que vous voudriez boire ?"), "Où est que vous voudriez boire ?","Où est que vous voudriez boire ?", 0, 0, "e");
        this.addQuestion(q9);
        Question q10 = new Question("Où est que vous voudriez boire ?", "Where would you like to drink?", randomIncorrectAnswerEnglish("Where would you like to drink?"), (randomIncorrectAnswerEnglish("Where would you like to drink?")),"Where would you like to drink?", 0,0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Où est que vous voudriez boire ?", randomIncorrectAnswerEnglish("Where would you like to drink?"), "Where would you like to drink?", randomIncorrectAnswerEnglish("Where would you like to drink?"),"Where would you like to drink?", 0,0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Où est que vous voudriez boire ?", randomIncorrectAnswerEnglish("Where would you like to drink?"), randomIncorrectAnswerEnglish("Where would you like to drink?"), "Where would you like to drink?", "Where would you like to drink?",0,0, "f");
        this.addQuestion(q12);

        // Third sentence pair, same six-row layout; each argument passed to
        // randomIncorrectAnswerFrench must match an entry of its list exactly, or the correct
        // sentence could be drawn as a wrong option.
        Question q13 = new Question("When would you like to eat?", "Quand est-ce que vous voudriez manger ?", randomIncorrectAnswerFrench("Quand est-ce que vous voudriez manger ?"), (randomIncorrectAnswerFrench("Quand est-ce que vous voudriez manger ?")), "Quand est-ce que vous voudriez manger ?", 0,0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("When would you like to eat?", randomIncorrectAnswerFrench("Quand est-ce que vous voudriez manger ?"), "Quand est-ce que vous voudriez manger ?", randomIncorrectAnswerFrench("Quand est-ce que vous voudriez manger ?"),"Quand est-ce que vous voudriez manger ?", 0,0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("When would you like to eat?", randomIncorrectAnswerFrench("Quand est-ce que vous voudriez manger ?"), randomIncorrectAnswerFrench("Quand est-ce que vous voudriez manger ?"),"Quand est-ce que vous voudriez manger ?","Quand est-ce que vous voudriez manger ?", 0,0, "e");
        this.addQuestion(q15);
        Question q16 = new Question("Quand est-ce que vous voudriez manger ?", "When would you like to eat?", randomIncorrectAnswerEnglish("When would you like to eat?"), (randomIncorrectAnswerEnglish("When would you like to eat?")),"When would you like to eat?", 0,0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Quand est-ce que vous voudriez manger ?", randomIncorrectAnswerEnglish("When would you like to eat?"), "When would you like to eat?", randomIncorrectAnswerEnglish("When would you like to eat?"),"When would you like to eat?", 0,0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Quand est-ce que vous voudriez manger ?", randomIncorrectAnswerEnglish("When would you like to eat?"), randomIncorrectAnswerEnglish("When would you like to eat?"), "When would you like to eat?", "When would you like to eat?",0,0, "f");
        this.addQuestion(q18);

        // Fourth sentence pair; only q22 wraps its argument in extra parentheses, which does not
        // change the value passed.
        Question q19 = new Question("When would you like to drink?", "Quand est-ce que vous voudriez boire ?", randomIncorrectAnswerFrench("Quand est-ce que vous voudriez boire ?"), (randomIncorrectAnswerFrench("Quand est-ce que vous voudriez boire ?")), "Quand est-ce que vous voudriez boire ?", 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("When would you like to drink?", randomIncorrectAnswerFrench("Quand est-ce que vous voudriez boire ?"), "Quand est-ce que vous voudriez boire ?", randomIncorrectAnswerFrench("Quand est-ce que vous voudriez boire ?"),"Quand est-ce que vous voudriez boire ?", 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("When would you like to drink?", randomIncorrectAnswerFrench("Quand est-ce que vous voudriez boire ?"), randomIncorrectAnswerFrench("Quand est-ce que vous voudriez boire ?"), "Quand est-ce que vous voudriez boire ?", "Quand est-ce que vous voudriez boire ?",0,0, "e");
        this.addQuestion(q21);
        Question q22 = new Question("Quand est-ce que vous voudriez boire ?", "When would you like to drink?", randomIncorrectAnswerEnglish(("When would you like to drink?")), (randomIncorrectAnswerEnglish(("When would you like to drink?"))),"When would you like to drink?", 0,0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Quand est-ce que vous voudriez boire ?", randomIncorrectAnswerEnglish("When would you like to drink?"), "When would you like to drink?", randomIncorrectAnswerEnglish("When would you like to drink?"),"When would you like to drink?", 0,0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Quand est-ce que vous voudriez boire ?", randomIncorrectAnswerEnglish("When would you like to drink?"), randomIncorrectAnswerEnglish("When would you like to drink?"), "When would you like to drink?", "When would you like to drink?",0,0, "f");
        this.addQuestion(q24);

        Question q25 = new Question("What would you like to eat?", "Qu\u2019est\u2010ce que vous voudriez manger ?", randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez manger ?"), (randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez manger ?")), "Qu\u2019est\u2010ce que vous voudriez manger ?", 0, 0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("What would you like to eat?", randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez manger ?"), "Qu\u2019est\u2010ce que vous voudriez manger ?", randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez manger ?"),"Qu\u2019est\u2010ce que vous voudriez manger ?", 0, 0, "e");
        this.addQuestion(q26);
        Question q27 = new Question("What would you like to eat?", randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez manger ?"), randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez manger ?"), "Qu\u2019est\u2010ce que vous voudriez manger ?", "Qu\u2019est\u2010ce que vous voudriez manger ?",0,0, "e");
        this.addQuestion(q27);
        Question q28 = new Question("Qu\u2019est\u2010ce que vous voudriez manger ?", "What would you like to eat?", randomIncorrectAnswerEnglish("What would you like to eat?"), (randomIncorrectAnswerEnglish("What would you like to eat?")),"What would you like to eat?", 0,0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("Qu\u2019est\u2010ce que vous voudriez manger ?", randomIncorrectAnswerEnglish("What would you like to eat?"), "What would you like to eat?", randomIncorrectAnswerEnglish("What would you like to eat?"),"What would you like to eat?", 0,0, "f");
        this.addQuestion(q29);
        Question q30 = new Question("Qu\u2019est\u2010ce que vous voudriez manger ?", randomIncorrectAnswerEnglish("What would you like to eat?"), randomIncorrectAnswerEnglish("What would you like to eat?"), "What would you like to eat?", "What would you like to eat?",0,0, "f");
        this.addQuestion(q30);

        // Sixth sentence pair, again three English-prompt rows followed by three French-prompt
        // rows.
        Question q31 = new Question("What would you like to drink?", "Qu\u2019est\u2010ce que vous voudriez boire ?", randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez boire ?"), (randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez boire ?")), "Qu\u2019est\u2010ce que vous voudriez boire ?", 0, 0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("What would you like to drink?", randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez boire ?"), "Qu\u2019est\u2010ce que vous voudriez boire ?", randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez boire ?"),"Qu\u2019est\u2010ce que vous voudriez boire ?", 0, 0, "e");
        this.addQuestion(q32);
        Question q33 = new Question("What would you like to drink?", randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez boire ?"), randomIncorrectAnswerFrench("Qu\u2019est\u2010ce que vous voudriez boire ?"), "Qu\u2019est\u2010ce que vous voudriez boire ?", "Qu\u2019est\u2010ce que vous voudriez boire ?",0,0, "e");
        this.addQuestion(q33);
        Question q34 = new Question("Qu\u2019est\u2010ce que vous voudriez boire ?", "What would you like to drink?", randomIncorrectAnswerEnglish("What would you like to drink?"), (randomIncorrectAnswerEnglish("What would you like to drink?")),"What would you like to drink?", 0,0, "f");
        this.addQuestion(q34);
        Question q35 = new Question("Qu\u2019est\u2010ce que vous voudriez boire ?", randomIncorrectAnswerEnglish("What would you like to drink?"), "What would you like to drink?", randomIncorrectAnswerEnglish("What would you like to drink?"),"What would you like to drink?", 0,0, "f");
        this.addQuestion(q35);
        Question q36 = new Question("Qu\u2019est\u2010ce que vous voudriez boire ?", randomIncorrectAnswerEnglish("What would you like to drink?"), randomIncorrectAnswerEnglish("What would you like to drink?"), "What would you like to drink?", "What would you like to drink?",0,0, "f");
        this.addQuestion(q36);

        // Seventh sentence pair; the prompt texts are the exact strings that increaseSkillLevel
        // and decreaseSkillLevel later match against the question column.
        Question q37 = new Question("Would you like to eat at my place?", "Est-ce que vous voudriez manger chez moi ?", randomIncorrectAnswerFrench("Est-ce que vous voudriez manger chez moi ?"), (randomIncorrectAnswerFrench("Est-ce que vous voudriez manger chez moi ?")), "Est-ce que vous voudriez manger chez moi ?", 0, 0, "e");
        this.addQuestion(q37);
        Question q38 = new Question("Would you like to eat at my place?", randomIncorrectAnswerFrench("Est-ce que vous voudriez manger chez moi ?"), "Est-ce que vous voudriez manger chez moi ?", randomIncorrectAnswerFrench("Est-ce que vous voudriez manger chez moi ?"),"Est-ce que vous voudriez manger chez moi ?", 0, 0, "e");
        this.addQuestion(q38);
        Question q39 = new Question("Would you like to eat at my place?", randomIncorrectAnswerFrench("Est-ce que vous voudriez manger chez moi ?"), randomIncorrectAnswerFrench("Est-ce que vous voudriez manger chez moi ?"), "Est-ce que vous voudriez manger chez moi ?", "Est-ce que vous voudriez manger chez moi ?",0,0, "e");
        this.addQuestion(q39);
        Question q40 = new Question("Est-ce que vous voudriez manger chez moi ?", "Would you like to eat at my place?", randomIncorrectAnswerEnglish("Would you like to eat at my place?"), (randomIncorrectAnswerEnglish("Would you like to eat at my place?")),"Would you like to eat at my place?", 0,0, "f");
        this.addQuestion(q40);
        Question q41 = new Question("Est-ce que vous voudriez manger chez moi ?", randomIncorrectAnswerEnglish("Would you like to eat at my place?"), "Would you like to eat at my place?", randomIncorrectAnswerEnglish("Would you like to eat at my place?"),"Would you like to eat at my place?", 0,0, "f");
        this.addQuestion(q41);
        Question q42 = new Question("Est-ce que vous voudriez manger chez moi ?", randomIncorrectAnswerEnglish("Would you like to eat at my place?"), randomIncorrectAnswerEnglish("Would you like to eat at my place?"), "Would you like to eat at my place?", "Would you like to eat at my place?",0,0, "f");
        this.addQuestion(q42);

        // Last sentence pair; after q48 the table holds 48 rows, which is the count
        // getProfilesCount returns on a fresh database.
        Question q43 = new Question("Would you like to drink at my place?", "Est-ce que vous voudriez boire chez moi ?", randomIncorrectAnswerFrench("Est-ce que vous voudriez boire chez moi ?"), (randomIncorrectAnswerFrench("Est-ce que vous voudriez boire chez moi ?")), "Est-ce que vous voudriez boire chez moi ?", 0, 0, "e");
        this.addQuestion(q43);
        Question q44 = new Question("Would you like to drink at my place?", randomIncorrectAnswerFrench("Est-ce que vous voudriez boire chez moi ?"), "Est-ce que vous voudriez boire chez moi ?", randomIncorrectAnswerFrench("Est-ce que vous voudriez boire chez moi ?"),"Est-ce que vous voudriez boire chez moi ?", 0, 0, "e");
        this.addQuestion(q44);
        Question q45 = new Question("Would you like to drink at my place?", randomIncorrectAnswerFrench("Est-ce que vous voudriez boire chez moi ?"), randomIncorrectAnswerFrench("Est-ce que vous voudriez boire chez moi ?"), "Est-ce que vous voudriez boire chez moi ?", "Est-ce que vous voudriez boire chez moi ?",0,0, "e");
        this.addQuestion(q45);
        Question q46 = new Question("Est-ce que vous voudriez boire chez moi ?", "Would you like to drink at my place?", randomIncorrectAnswerEnglish("Would you like to drink at my place?"), (randomIncorrectAnswerEnglish("Would you like to drink at my place?")),"Would you like to drink at my place?", 0,0, "f");
        this.addQuestion(q46);
        Question q47 = new Question("Est-ce que vous voudriez boire chez moi ?", randomIncorrectAnswerEnglish("Would you like to drink at my place?"), "Would you like to drink at my place?", randomIncorrectAnswerEnglish("Would you like to drink at my place?"),"Would you like to drink at my place?", 0,0, "f");
        this.addQuestion(q47);
        Question q48 = new Question("Est-ce que vous voudriez boire chez moi ?", randomIncorrectAnswerEnglish("Would you like to drink at my place?"), randomIncorrectAnswerEnglish("Would you like to drink at my place?"), "Would you like to drink at my place?", "Would you like to drink at my place?",0,0, "f");
        this.addQuestion(q48);


    }

    //For random English answer
    private String randomIncorrectAnswerEnglish(String answer) {
        // Result is never the given answer and never the value returned by the previous draw of
        // either language.
        String result;
        // Must hold the same eight English sentences used as answers in addQuestion, and its
        // length must stay equal to the bound passed to nextInt below.
        String[] text = {"Where would you like to eat?", "Where would you like to drink?", "When would you like to eat?", "When would you like to drink?", "What would you like to eat?", "What would you like to drink?", "Would you like to eat at my place?","Would you like to drink at my place?"};
        do {
            // nextInt(8) yields 0 to 7, one index per entry; the loop redraws whenever the pick
            // equals the correct answer, so with eight entries at least seven remain eligible.
            result = text[new Random().nextInt(8)];
        } while(result.equals(answer));
        // A pick equal to the previous wrong option starts a fresh draw by recursion; otherwise it
        // is stored for the next call and returned. For example, with answer "Where would you like
        // to eat?" and last value "When would you like to drink?", six sentences can be returned.
        return result.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(answer)
                : (lastIncorrectAnswer = result);
    }

    //For random French answer
    private String randomIncorrectAnswerFrench(String answer) {
        // Same method as the English one, over the French list; both share lastIncorrectAnswer,
        // but a French result can never equal an English last value, so mixing languages only
        // affects the first draw after a switch.
        String result;
        // Must match the French answers used in addQuestion character for character, including the
        // typographic apostrophe and hyphen escapes.
        String[] text = {"Où est que vous voudriez manger ?", "Où est que vous voudriez boire ?", "Quand est-ce que vous voudriez manger ?", "Quand est-ce que vous voudriez boire ?", "Qu\u2019est\u2010ce que vous voudriez manger ?", "Qu\u2019est\u2010ce que vous voudriez boire ?", "Est-ce que vous voudriez manger chez moi ?", "Est-ce que vous voudriez boire chez moi ?"};
        do {
            // Bound 8 equals this list's length; the loop rejects the correct sentence before the
            // repeat check below.
            result = text[new Random().nextInt(8)];
        } while(result.equals(answer));
        // Recursion ends because at least six sentences differ from both the answer and the
        // previous wrong option.
        return result.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(answer)
                : (lastIncorrectAnswer = result);
    }

    //Update the database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if it exists
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create tables again
        onCreate(db);
    }

    //Adding new questions
    private void addQuestion(Question quest) {
        // Copies every Question field except the id into the columns; the insert goes through
        // dbase, which onCreate sets just before seeding.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());
        // Inserting Row; 2nd argument is String containing nullColumnHack
        dbase.insert(TABLE_QUEST, null, values);
    }

    //Get information from Database
    public List<Question> getAllQuestions() {
        // Returns rows in whatever order SQLite yields for an unordered SELECT; an empty table
        // gives an empty list, since moveToFirst then returns false.
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        // Replaces dbase with the helper's readable database; this call is what opens the file and
        // triggers onCreate the first time.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Columns are read by position, matching the order qid, question, answer, opta,
                // optb, optc, image, skill, tts from the CREATE statement.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));
                // Adding question to list
                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        // The cursor is closed after the loop; the database itself stays open for the next call.
        cursor.close();

        //Return quest list
        return quesList;

    }

    //Increase the skill level for correct answer.
    public void increaseSkillLevel(String question, int cNumber) {
        // Stays 0 if no row has qid equal to cNumber, so a missing id writes 1 to the matching
        // rows.
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        // The id is concatenated into the SQL as a number; only the skill column of that one row
        // is used.
        Cursor scursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + cNumber, null);
        // Read the current skill level of the question
        if (scursor != null) {
            // moveToFirst fails when no row matches, leaving skillLevel at its starting value.
            if (scursor.moveToFirst()) {
                skillLevel = scursor.getInt(scursor.getColumnIndex(KEY_SKILL));
                // The read value is logged at error level on every call.
                Log.e("Increase Skill Level:", "" + skillLevel);
            }
        }
        scursor.close();
        // Caps the level at 10: a stored 9 becomes 10, and a stored 10 stays 10.
        if (skillLevel < 10)
            skillLevel = skillLevel + 1;

        ContentValues data = new ContentValues();
        data.put(KEY_SKILL, skillLevel);
        question = question.replace("'", "''");   //escape single quotes for SQL
        // The level is read from the row with id cNumber, but it is written to every row whose
        // question or answer text equals the given string. Each sentence appears in many
        // rows, so one call sets the same value on all of them.
        dbase.update(TABLE_QUEST, data, "question='" + question + "'", null);
        // The AND clause limits each option-column update to rows where that option is also the
        // answer, so rows that show the sentence only as a wrong choice keep their skill value.
        dbase.update(TABLE_QUEST, data, "opta='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, data, "optb='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, data, "optc='" + question + "' AND answer=optc", null);

    }

    //Decrease the skill level for incorrect answer.
    public void decreaseSkillLevel(String question, int cNumber) {
        // Same lookup as increaseSkillLevel: the level comes from the row with id cNumber, or 0 if
        // none exists.
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        Cursor scursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + cNumber, null);
        // Read the current skill level of the question
        if (scursor != null) {
            // When no row matches, skillLevel stays 0 and 0 is written.
            if (scursor.moveToFirst()) {
                skillLevel = scursor.getInt(scursor.getColumnIndex(KEY_SKILL));
                // Logs the level read before it is lowered.
                Log.e("Increase Skill Level:", "" + skillLevel);
            }
        }
        scursor.close();
        // A stored 0 fails this test, so the written value stays 0.
        if (skillLevel > 0)
            skillLevel = skillLevel - 1;

        ContentValues data = new ContentValues();
        data.put(KEY_SKILL, skillLevel);
        // String.valueOf turns a null argument into the text "null" instead of throwing, so a null
        // question only matches rows whose text is that word.
        question = String.valueOf(question).replace("'", "''");   //escape single quotes for SQL
        // Unlike increaseSkillLevel, only rows whose question column equals the text are written;
        // option columns are not checked.
        dbase.update(TABLE_QUEST, data, "question='" + question + "'", null);

    }

    //Average skill level over all questions
    public int getSkillLevel() {
        // The sum over all rows is divided by the row count below to produce an average.
        String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        int skillCount = 0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            // Reads the single aggregate row by its alias Total.
            skillCount = +cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs a full table query each time it is called, and here it is called
        // twice, once for the log and once for the return value.
        Log.e("SkillLevel:", "" + skillCount / getProfilesCount());
        cursor.close();

        //Skill Level Algorithm
        return skillCount / getProfilesCount();


    }

    //Number of questions within database (at least 1)
    public int getProfilesCount() {
        // Counts rows by loading the full table into a cursor and taking its size.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // An empty table reports 1 instead of 0, so the division in getSkillLevel never divides by
        // zero and yields 0 for an empty table.
        if (count == 0) {
            count = 1;
        }

        return count;
    }
}//end class
