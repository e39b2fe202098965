/*
 * Seeds and serves a local SQLite quiz table for one lesson: on first open it creates the quest
 * table and fills it with 66 rows, three per word and direction, whose wrong options are drawn at
 * random from an eleven-word list in the matching language. getAllQuestions loads every row into
 * Question objects in column order. increaseSkillLevel and decreaseSkillLevel read one row's skill
 * by id and write the changed value across the rows tied to a word. getSkillLevel averages skill
 * over all rows, using getProfilesCount as the divisor. The field dbase is shared: onCreate points
 * it at the database being created so the seeding inserts can use it, and each reading method
 * reassigns it.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson01;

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
 * SQLiteOpenHelper subclass whose database holds a single table; the table is created and seeded
 * the first time any method opens the database.
 */
public class Lesson01Bronze extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
     * the table and reseeds it, resetting every skill value to 0.
     */
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Lesson01Bronze";

    // Questions table name
    private static final String TABLE_QUEST = "quest";

    // Questions table column names
    private static final String KEY_ID = "qid";
    /**
     * The order of these columns in the CREATE TABLE statement fixes the cursor indices 0 to 8
     * read in getAllQuestions.
     */
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * Database handle shared by the methods below; it is null on a fresh instance until onCreate
     * or one of the reading methods assigns it.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson01Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be set before addQuestion(), because every seeding insert goes through dbase rather
        // than through the db parameter.
        dbase = db;

        // IF NOT EXISTS lets onUpgrade reuse this method after dropping the table; qid
        // autoincrements, so on a new table the seeded rows get ids 1 to 66 in insertion order.
        String CREATE_QUESTIONS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS
                + " TEXT  ) ";

        db.execSQL(CREATE_QUESTIONS_TABLE);

        // SQLiteOpenHelper runs onCreate once per install inside its own transaction, so the
        // seeding happens on the first getReadableDatabase call and not on later opens.
        addQuestion();
    }

    /**
     * Inserts 22 groups of three rows, 66 in all. In each group the correct word is passed second,
     * then third, then fourth, and always again as the fifth argument, while the two remaining
     * slots get random wrong words. Rows that prompt with an English word end with "e" and draw
     * French options; rows that prompt with a French word end with "f" and draw English options.
     */
    private void addQuestion() {
        //Each word is added three times, with the correct answer in a different position and random wrong options, to avoid remembering patterns
        Question q1 = new Question("No", "Non", randomIncorrectAnswerFrench("Non"), randomIncorrectAnswerFrench("Non"), "Non", 0, 0, "e");
        // A draw that repeats the previous one is redrawn, so the two wrong options of a row
        // differ. The
        // rows also differ between installs.
        this.addQuestion(q1);

        // Java evaluates arguments left to right, so the two draws here run back to back, and
        // lastIncorrectAnswer keeps the second from repeating the first.
        q1 = new Question("No", randomIncorrectAnswerFrench("Non"), "Non", randomIncorrectAnswerFrench("Non"), "Non", 0, 0, "e");
        this.addQuestion(q1);

        q1 = new Question("No", randomIncorrectAnswerFrench("Non"), randomIncorrectAnswerFrench("Non"), "Non", "Non", 0, 0, "e");
        this.addQuestion(q1);

        // Reverse direction: the French word is the prompt, so the wrong options come from the
        // English list.
        Question q2 = new Question("Non", "No", randomIncorrectAnswerEnglish("No"), randomIncorrectAnswerEnglish("No"), "No", 0, 0, "f");
        this.addQuestion(q2);

        q2 = new Question("Non", randomIncorrectAnswerEnglish("No"), "No", randomIncorrectAnswerEnglish("No"), "No", 0, 0, "f");
        this.addQuestion(q2);

        q2 = new Question("Non", randomIncorrectAnswerEnglish("No"), randomIncorrectAnswerEnglish("No"), "No", "No", 0, 0, "f");
        this.addQuestion(q2);


        Question q3 = new Question("Yes", "Oui", randomIncorrectAnswerFrench("Oui"), randomIncorrectAnswerFrench("Oui"), "Oui", 0, 0, "e");
        this.addQuestion(q3);

        q3 = new Question("Yes", randomIncorrectAnswerFrench("Oui"), "Oui", randomIncorrectAnswerFrench("Oui"), "Oui", 0, 0, "e");
        this.addQuestion(q3);

        q3 = new Question("Yes", randomIncorrectAnswerFrench("Oui"), randomIncorrectAnswerFrench("Oui"), "Oui", "Oui", 0, 0, "e");
        this.addQuestion(q3);


        Question q4 = new Question("Oui", "Yes", randomIncorrectAnswerEnglish("Yes"), randomIncorrectAnswerEnglish("Yes"), "Yes", 0, 0, "f");
        this.addQuestion(q4);

        q4 = new Question("Oui", randomIncorrectAnswerEnglish("Yes"), "Yes", randomIncorrectAnswerEnglish("Yes"), "Yes", 0, 0, "f");
        this.addQuestion(q4);

        q4 = new Question("Oui", randomIncorrectAnswerEnglish("Yes"), randomIncorrectAnswerEnglish("Yes"), "Yes", "Yes", 0, 0, "f");
        this.addQuestion(q4);


        Question q5 = new Question("Sir", "Monsieur", randomIncorrectAnswerFrench("Monsieur"), randomIncorrectAnswerFrench("Monsieur"), "Monsieur", 0, 0, "e");
        this.addQuestion(q5);

        q5 = new Question("Sir", randomIncorrectAnswerFrench("Monsieur"), "Monsieur", randomIncorrectAnswerFrench("Monsieur"), "Monsieur", 0, 0, "e");
        this.addQuestion(q5);

        q5 = new Question("Sir", randomIncorrectAnswerFrench("Monsieur"), randomIncorrectAnswerFrench("Monsieur"), "Monsieur", "Monsieur", 0, 0, "e");
        this.addQuestion(q5);



        Question q6 = new Question("Monsieur", "Sir", randomIncorrectAnswerEnglish("Sir"), randomIncorrectAnswerEnglish("Sir"), "Sir", 0, 0, "f");
        this.addQuestion(q6);

        q6 = new Question("Monsieur", randomIncorrectAnswerEnglish("Sir"), "Sir", randomIncorrectAnswerEnglish("Sir"), "Sir", 0, 0, "f");
        this.addQuestion(q6);

        q6 = new Question("Monsieur", randomIncorrectAnswerEnglish("Sir"), randomIncorrectAnswerEnglish("Sir"), "Sir", "Sir", 0, 0, "f");
        this.addQuestion(q6);


        Question q7 = new Question("Miss", "Mademoiselle", randomIncorrectAnswerFrench("Mademoiselle"), randomIncorrectAnswerFrench("Mademoiselle"), "Mademoiselle", 0, 0, "e");
        this.addQuestion(q7);

        q7 = new Question("Miss", randomIncorrectAnswerFrench("Mademoiselle"), "Mademoiselle", randomIncorrectAnswerFrench("Mademoiselle"), "Mademoiselle", 0, 0, "e");
        this.addQuestion(q7);

        q7 = new Question("Miss", randomIncorrectAnswerFrench("Mademoiselle"), randomIncorrectAnswerFrench("Mademoiselle"), "Mademoiselle", "Mademoiselle", 0, 0, "e");
        this.addQuestion(q7);


        Question q8 = new Question("Mademoiselle", "Miss", randomIncorrectAnswerEnglish("Miss"), randomIncorrectAnswerEnglish("Miss"), "Miss", 0, 0, "f");
        this.addQuestion(q8);

        q8 = new Question("Mademoiselle", randomIncorrectAnswerEnglish("Miss"), "Miss", randomIncorrectAnswerEnglish("Miss"), "Miss", 0, 0, "f");
        this.addQuestion(q8);

        q8 = new Question("Mademoiselle", randomIncorrectAnswerEnglish("Miss"), randomIncorrectAnswerEnglish("Miss"), "Miss", "Miss", 0, 0, "f");
        this.addQuestion(q8);


        Question q9 = new Question("Madam", "Madame", randomIncorrectAnswerFrench("Madame"), randomIncorrectAnswerFrench("Madame"), "Madame", 0, 0, "e");
        this.addQuestion(q9);

        q9 = new Question("Madam", randomIncorrectAnswerFrench("Madame"), "Madame", randomIncorrectAnswerFrench("Madame"), "Madame", 0, 0, "e");
        this.addQuestion(q9);

        q9 = new Question("Madam", randomIncorrectAnswerFrench("Madame"), randomIncorrectAnswerFrench("Madame"), "Madame", "Madame", 0, 0, "e");
        this.addQuestion(q9);



        Question q10 = new Question("Madame", "Madam", randomIncorrectAnswerEnglish("Madam"), randomIncorrectAnswerEnglish("Madam"), "Madam", 0, 0, "f");
        this.addQuestion(q10);

        q10 = new Question("Madame", randomIncorrectAnswerEnglish("Madam"), "Madam", randomIncorrectAnswerEnglish("Madam"), "Madam", 0, 0, "f");
        this.addQuestion(q10);

        q10 = new Question("Madame", randomIncorrectAnswerEnglish("Madam"), randomIncorrectAnswerEnglish("Madam"), "Madam", "Madam", 0, 0, "f");
        this.addQuestion(q10);


        Question q11 = new Question("I", "Je", randomIncorrectAnswerFrench("Je"), randomIncorrectAnswerFrench("Je"), "Je", 0, 0, "e");
        this.addQuestion(q11);

        q11 = new Question("I", randomIncorrectAnswerFrench("Je"), "Je", randomIncorrectAnswerFrench("Je"), "Je", 0, 0, "e");
        this.addQuestion(q11);

        q11 = new Question("I", randomIncorrectAnswerFrench("Je"), randomIncorrectAnswerFrench("Je"), "Je", "Je", 0, 0, "e");
        this.addQuestion(q11);

        Question q12 = new Question("Je", "I", randomIncorrectAnswerEnglish("I"), randomIncorrectAnswerEnglish("I"), "I", 0, 0, "f");
        this.addQuestion(q12);

        q12 = new Question("Je", randomIncorrectAnswerEnglish("I"), "I", randomIncorrectAnswerEnglish("I"), "I", 0, 0, "f");
        this.addQuestion(q12);

        q12 = new Question("Je", randomIncorrectAnswerEnglish("I"), randomIncorrectAnswerEnglish("I"), "I", "I", 0, 0, "f");
        this.addQuestion(q12);


        Question q13 = new Question("Understand", "Comprendre", randomIncorrectAnswerFrench("Comprendre"), randomIncorrectAnswerFrench("Comprendre"), "Comprendre", 0, 0, "e");
        this.addQuestion(q13);

        q13 = new Question("Understand", randomIncorrectAnswerFrench("Comprendre"), "Comprendre", randomIncorrectAnswerFrench("Comprendre"), "Comprendre", 0, 0, "e");
        this.addQuestion(q13);

        q13 = new Question("Understand", randomIncorrectAnswerFrench("Comprendre"), randomIncorrectAnswerFrench("Comprendre"), "Comprendre", "Comprendre", 0, 0, "e");
        this.addQuestion(q13);



        Question q14 = new Question("Comprendre", "Understand", randomIncorrectAnswerEnglish("Understand"), randomIncorrectAnswerEnglish("Understand"), "Understand", 0, 0, "f");
        this.addQuestion(q14);

        q14 = new Question("Comprendre", randomIncorrectAnswerEnglish("Understand"), "Understand", randomIncorrectAnswerEnglish("Understand"), "Understand", 0, 0, "f");
        this.addQuestion(q14);

        q14 = new Question("Comprendre", randomIncorrectAnswerEnglish("Understand"), randomIncorrectAnswerEnglish("Understand"), "Understand", "Understand", 0, 0, "f");
        this.addQuestion(q14);


        Question q15 = new Question("A little", "Un peu", randomIncorrectAnswerFrench("Un peu"), randomIncorrectAnswerFrench("Un peu"), "Un peu", 0, 0, "e");
        this.addQuestion(q15);

        q15 = new Question("A little", randomIncorrectAnswerFrench("Un peu"), "Un peu", randomIncorrectAnswerFrench("Un peu"), "Un peu", 0, 0, "e");
        this.addQuestion(q15);

        q15 = new Question("A little", randomIncorrectAnswerFrench("Un peu"), randomIncorrectAnswerFrench("Un peu"), "Un peu", "Un peu", 0, 0, "e");
        this.addQuestion(q15);



        Question q16 = new Question("Un peu", "A little", randomIncorrectAnswerEnglish("A little"), randomIncorrectAnswerEnglish("A little"), "A little", 0, 0, "f");
        this.addQuestion(q16);

        q16 = new Question("Un peu", randomIncorrectAnswerEnglish("A little"), "A little", randomIncorrectAnswerEnglish("A little"), "A little", 0, 0, "f");
        this.addQuestion(q16);

        q16 = new Question("Un peu", randomIncorrectAnswerEnglish("A little"), randomIncorrectAnswerEnglish("A little"), "A little", "A little", 0, 0, "f");
        this.addQuestion(q16);


        Question q17 = new Question("You", "Vous", randomIncorrectAnswerFrench("Vous"), randomIncorrectAnswerFrench("Vous"), "Vous", 0, 0, "e");
        this.addQuestion(q17);

        q17 = new Question("You", randomIncorrectAnswerFrench("Vous"), "Vous", randomIncorrectAnswerFrench("Vous"), "Vous", 0, 0, "e");
        this.addQuestion(q17);

        q17 = new Question("You", randomIncorrectAnswerFrench("Vous"), randomIncorrectAnswerFrench("Vous"), "Vous", "Vous", 0, 0, "e");
        this.addQuestion(q17);



        Question q18 = new Question("Vous", "You", randomIncorrectAnswerEnglish("You"), randomIncorrectAnswerEnglish("You"), "You", 0, 0, "f");
        this.addQuestion(q18);

        q18 = new Question("Vous", randomIncorrectAnswerEnglish("You"), "You", randomIncorrectAnswerEnglish("You"), "You", 0, 0, "f");
        this.addQuestion(q18);

        q18 = new Question("Vous", randomIncorrectAnswerEnglish("You"), randomIncorrectAnswerEnglish("You"), "You", "You", 0, 0, "f");
        this.addQuestion(q18);


        // The curly apostrophe in L’anglais must match the entry in frenchWords exactly, or the
        // exclusion loop would not recognise the correct word and could offer it as a wrong
        // option.
        Question q19 = new Question("The English (language)", "L’anglais", randomIncorrectAnswerFrench("L’anglais"), randomIncorrectAnswerFrench("L’anglais"), "L’anglais", 0, 0, "e");
        this.addQuestion(q19);

        q19 = new Question("The English (language)", randomIncorrectAnswerFrench("L’anglais"), "L’anglais", randomIncorrectAnswerFrench("L’anglais"), "L’anglais", 0, 0, "e");
        this.addQuestion(q19);

        q19 = new Question("The English (language)", randomIncorrectAnswerFrench("L’anglais"), randomIncorrectAnswerFrench("L’anglais"), "L’anglais", "L’anglais", 0, 0, "e");
        this.addQuestion(q19);



        // The correct word must be spelled exactly as in englishWords, parentheses included, for
        // the exclusion loop to skip it.
        Question q20 = new Question("L’anglais", "The English (language)", randomIncorrectAnswerEnglish("The English (language)"), randomIncorrectAnswerEnglish("The English (language)"), "The English (language)", 0, 0, "f");
        this.addQuestion(q20);

        q20 = new Question("L’anglais", randomIncorrectAnswerEnglish("The English (language)"), "The English (language)", randomIncorrectAnswerEnglish("The English (language)"), "The English (language)", 0, 0, "f");
        this.addQuestion(q20);

        q20 = new Question("L’anglais", randomIncorrectAnswerEnglish("The English (language)"), randomIncorrectAnswerEnglish("The English (language)"), "The English (language)", "The English (language)", 0, 0, "f");
        this.addQuestion(q20);

        Question q21 = new Question("The French (language)", "Le français", randomIncorrectAnswerFrench("Le français"), randomIncorrectAnswerFrench("Le français"), "Le français", 0, 0, "e");
        this.addQuestion(q21);

        q21 = new Question("The French (language)", randomIncorrectAnswerFrench("Le français"), "Le français", randomIncorrectAnswerFrench("Le français"), "Le français", 0, 0, "e");
        this.addQuestion(q21);

        q21 = new Question("The French (language)", randomIncorrectAnswerFrench("Le français"), randomIncorrectAnswerFrench("Le français"), "Le français", "Le français", 0, 0, "e");
        this.addQuestion(q21);



        Question q22 = new Question("Le français", "The French (language)", randomIncorrectAnswerEnglish("The French (language)"), randomIncorrectAnswerEnglish("The French (language)"), "The French (language)", 0, 0, "f");
        this.addQuestion(q22);

        q22 = new Question("Le français", randomIncorrectAnswerEnglish("The French (language)"), "The French (language)", randomIncorrectAnswerEnglish("The French (language)"), "The French (language)", 0, 0, "f");
        this.addQuestion(q22);

        q22 = new Question("Le français", randomIncorrectAnswerEnglish("The French (language)"), randomIncorrectAnswerEnglish("The French (language)"), "The French (language)", "The French (language)", 0, 0, "f");
        this.addQuestion(q22);
    }

    /**
     * Draws one English word that differs both from correctAnswer and from the previous draw in
     * either language. The do-while repeats until the index lands on a word not equal to
     * correctAnswer. If that word equals lastIncorrectAnswer, the method calls itself again;
     * otherwise it stores the word and returns it. Example: with correctAnswer "No" and a previous
     * draw of "Sir", drawing "No" loops, drawing "Sir" recurses, and drawing "Yes" is stored and
     * returned.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        int randomNumber;
        String incorrectAnswer;
        String[] englishWords = {"No", "Yes", "Sir", "Miss", "Madam", "I", "Understand", "A little", "You", "The English (language)", "The French (language)"};
        do {
            // The bound 11 must equal the array length: a longer array would leave its extra words
            // never drawn, and a shorter one would throw ArrayIndexOutOfBoundsException.
            randomNumber = new Random().nextInt(11);
            incorrectAnswer = englishWords[randomNumber];
        } while (incorrectAnswer.equals(correctAnswer));
        // Because lastIncorrectAnswer is shared with the French method, the first draw of a row is
        // also kept apart from the last wrong option of the previous row. Of the 10 candidates
        // left after excluding correctAnswer, at most one more is barred, so the recursion ends.
        return englishWords[randomNumber].equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = englishWords[randomNumber]);
    }

    /**
     * Same draw as randomIncorrectAnswerEnglish, over the eleven French words, sharing
     * lastIncorrectAnswer with it.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        int randomNumber;
        String incorrectAnswer;
        String[] frenchWords = {"Non", "Oui", "Monsieur", "Mademoiselle", "Madame", "Je", "Comprendre", "Un peu", "Vous", "L’anglais", "Le français"};
        do {
            randomNumber = new Random().nextInt(11);
            incorrectAnswer = frenchWords[randomNumber];
        } while (incorrectAnswer.equals(correctAnswer));
        return frenchWords[randomNumber].equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = frenchWords[randomNumber]);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create tables again
        onCreate(db);
    }

    // Adding new question
    private void addQuestion(Question quest) {
        // Called only from the seeding in onCreate, where dbase is the writable database being
        // created; qid is left out so SQLite assigns it.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());
        // Inserting Row
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Returns every row in table order as a Question; an empty table gives an empty list.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // On a fresh install, opening the database runs onCreate first, so the seeded rows exist
        // before the query.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // The indices follow the CREATE TABLE order: qid, question, answer, opta, optb,
                // optc, image, skill, tts. Reordering the columns there shifts every field read
                // here.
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
        cursor.close();

        // return quest list
        return quesList;
    }

    /**
     * Reads the skill of row prof_id, adds 1 up to a ceiling of 10 (for example 9 becomes 10, and
     * 10 stays 10), then writes that one value to every row whose question or answer equals
     * _answer. If prof_id matches no row, the level starts from 0, so 1 is written.
     */
    public void increaseSkillLevel(String _answer, int prof_id) {

        int curSkillLevel = 0;
        int newSkillLevel = 0;
        // prof_id is an int, so concatenating it always yields a plain number in the SQL.
        String query3 = "SELECT * FROM quest WHERE qid = " + prof_id;
        dbase = this.getReadableDatabase();

        Cursor c1 = dbase.rawQuery(query3, null);
        if (c1 != null && c1.moveToFirst()) {
            // The skill column is looked up by name, so this read does not depend on column order,
            // unlike getAllQuestions.
            curSkillLevel = c1.getInt(c1.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + curSkillLevel);
        }
        c1.close();
        if (curSkillLevel < 10) {
            newSkillLevel = curSkillLevel + 1;
        } else {
            newSkillLevel = curSkillLevel;
        }

        // Escape quotes for the SQL string literals below
        String query4 = _answer.replace("'", "''");
        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, newSkillLevel);
        // Doubling straight single quotes keeps them inside the literal; the curly apostrophe in
        // L’anglais is a different character and passes through unchanged.
        String where = KEY_QUES + "=" + "'" + query4 + "'";
        // A where clause that matches nothing leaves the table unchanged and raises no error.
        dbase.update(TABLE_QUEST, cv, where, null);
        // These three updates overwrite rows where _answer appears as an option and is also the
        // correct answer of that row.
        dbase.update(TABLE_QUEST, cv, KEY_OPTA + "=" + "'" + query4 + "' AND answer=opta", null);
        // The answer=optb condition limits this update to rows where _answer sits in the correct
        // slot, so a row that shows the word only as a wrong option keeps its skill.
        dbase.update(TABLE_QUEST, cv, KEY_OPTB + "=" + "'" + query4 + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, cv, KEY_OPTC + "=" + "'" + query4 + "' AND answer=optc", null);
    }

    /**
     * Reads the skill of row prof_id and lowers it by 1 while it is above 0. So 1 becomes 0,
     * and 0 stays 0, giving a floor of 0. The new value is written only to rows whose question
     * equals _answer, not to rows where it is an option.
     */
    public void decreaseSkillLevel(String _answer, int prof_id) {

        int curSkillLevel = 0;
        int newSkillLevel = 0;

        // Same lookup as in increaseSkillLevel, built from TABLE_QUEST and KEY_ID instead of
        // literal names.
        String q = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + prof_id;
        dbase = this.getReadableDatabase();
        Cursor c1 = dbase.rawQuery(q, null);

        if (c1 != null && c1.moveToFirst()) {
            curSkillLevel = c1.getInt(c1.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + curSkillLevel);
        }
        c1.close();

        if (curSkillLevel > 0) {
            newSkillLevel = curSkillLevel - 1;
        } else {
            newSkillLevel = curSkillLevel;
        }

        // Escape quotes for the SQL string literal below
        String _question = _answer.replace("'", "''");
        ContentValues cv = new ContentValues();
        cv.put(KEY_SKILL, newSkillLevel);

        // Example: with _answer "Oui", the three rows whose question is "Oui" get the new value,
        // while the rows that prompt "Yes" and hold "Oui" as their correct option keep their old
        // value.
        String where = KEY_QUES + "=" + "'" + _question + "'";
        dbase.update(TABLE_QUEST, cv, where, null);

    }

    /**
     * Average skill per row using integer division. For example, 66 rows summing to 330 give 5,
     * and 329 gives 4. With every row at 10 the result is 10, and with every row at 0 it
     * is 0.
     */
    public int getSkillLevel() {

        // SUM covers all rows; the seeding starts each at 0, increaseSkillLevel caps it at 10 and
        // decreaseSkillLevel floors it at 0, so 66 rows total at most 660.
        String query2 = "SELECT SUM(skill) as Total FROM quest";

        dbase = this.getReadableDatabase();
        Cursor c = dbase.rawQuery(query2, null);

        int curSkillLevel = 0;
        int percentage = 0;
        if (c.moveToFirst()) {
            curSkillLevel = c.getInt(c.getColumnIndex("Total"));
            // getProfilesCount reports 1 for an empty table, so this division never divides by
            // zero.
            percentage = (curSkillLevel) / getProfilesCount();
        }
        Log.e("SkillLevel:", "" + percentage);
        c.close();
        return percentage;
    }

    /**
     * Counts rows by fetching them all and reading the cursor's count; an empty table reports 1 so
     * the result can serve as the divisor in getSkillLevel.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
         Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

         if(count == 0){
            return 1;
        } else {
            return count;
        }
    }

}
