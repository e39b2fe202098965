/*
 * Builds and serves a SQLite question bank for one lesson. On first open it creates one table and
 * fills it with 42 multiple-choice rows: seven phrases, each asked English-to-French and
 * French-to-English three times. Each copy puts the correct text in a different argument position,
 * and the wrong options are drawn at random from the same seven phrases. Rows are read back as
 * Question objects, and per-row skill levels are raised or lowered after answers, then averaged
 * into one lesson score. The dbase field is shared: onCreate sets it before seeding, and each
 * public method fetches it again from the helper before use.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson30;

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

public class Lesson30Gold extends SQLiteOpenHelper {

    /**
     * Database handle used by every insert, query and update; it is assigned inside onCreate and
     * reassigned from getReadableDatabase in the public methods, so addQuestion(Question) only
     * works after one of those assignments.
     */
    private SQLiteDatabase dbase;
    /**
     * Last distractor returned by either random helper. Both helpers share it, so two consecutive
     * draws never give the same phrase; it starts as null, which equals no entry.
     */
    private String lastIncorrect;
    private static final String DATABASE_NAME = "Lesson30Gold";
    /**
     * Raising this number makes the helper call onUpgrade on existing installs, which drops the
     * table and with it all stored skill levels.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_QUEST = "quest";
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_TTS = "tts";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    /**
     * The constructor opens nothing; the file is created, and onCreate runs, only on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public Lesson30Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the positions 0 to 8 that getAllQuestions reads by index:
        // qid, question, answer, opta, optb, optc, image, skill, tts. Reordering columns means
        // changing those indexes too.
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, "
                + KEY_IMAGE + " INTEGER, "
                + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT  ) ";
        // Must be assigned before seeding, because addQuestion(Question) inserts through dbase
        // rather than through the db parameter.
        dbase = db;
        dbase.execSQL(CREATE_QUEST_TABLE);
        // Seeding runs inside onCreate, so it happens once per fresh database; later opens keep
        // the stored rows and their skill levels.
        addQuestion();
    }

    /**
     * Inserts 7 groups of 6 rows in a fixed order, so on a fresh table the qid values run 1 to 42
     * in call order. Distractors are random, so the option texts differ between installs.
     */
    private void addQuestion() {

        // The two random distractors in a row are drawn one after the other, and the second never
        // repeats the first.
        addQuestion(new Question("Is the petrol in the car?", "Est qu’il est de l’essence dans la voiture ?", randomIncorrectAnswerFrench("Est qu’il est de l’essence dans la voiture ?"), randomIncorrectAnswerFrench("Est qu’il est de l’essence dans la voiture ?"), "Est qu’il est de l’essence dans la voiture ?", 0, 0, "e"));
        // Java evaluates arguments left to right, so the distractor in the second position is
        // drawn before the one in the fourth, and they differ because of lastIncorrect.
        addQuestion(new Question("Is the petrol in the car?", randomIncorrectAnswerFrench("Est qu’il est de l’essence dans la voiture ?"), "Est qu’il est de l’essence dans la voiture ?", randomIncorrectAnswerFrench("Est qu’il est de l’essence dans la voiture ?"), "Est qu’il est de l’essence dans la voiture ?", 0, 0, "e"));
        addQuestion(new Question("Is the petrol in the car?", randomIncorrectAnswerFrench("Est qu’il est de l’essence dans la voiture ?"), randomIncorrectAnswerFrench("Est qu’il est de l’essence dans la voiture ?"), "Est qu’il est de l’essence dans la voiture ?", "Est qu’il est de l’essence dans la voiture ?", 0, 0, "e"));

        // The first English draw here follows a French draw, but lastIncorrect then holds a French
        // phrase that matches no English entry, so only q is excluded on that draw.
        addQuestion(new Question("Est qu’il est de l’essence dans la voiture ?", "Is the petrol in the car?", randomIncorrectAnswerEnglish("Is the petrol in the car?"), randomIncorrectAnswerEnglish("Is the petrol in the car?"), "Is the petrol in the car?", 0, 0, "f"));
        addQuestion(new Question("Est qu’il est de l’essence dans la voiture ?", randomIncorrectAnswerEnglish("Is the petrol in the car?"), "Is the petrol in the car?", randomIncorrectAnswerEnglish("Is the petrol in the car?"), "Is the petrol in the car?", 0, 0, "f"));
        addQuestion(new Question("Est qu’il est de l’essence dans la voiture ?", randomIncorrectAnswerEnglish("Is the petrol in the car?"), randomIncorrectAnswerEnglish("Is the petrol in the car?"), "Is the petrol in the car?", "Is the petrol in the car?", 0, 0, "f"));

        // ---------------------------------------------------------------------------------------------------------- //

        addQuestion(new Question("How many kilometres?", "Combien de kilomètres ?", randomIncorrectAnswerFrench("Combien de kilomètres ?"), randomIncorrectAnswerFrench("Combien de kilomètres ?"), "Combien de kilomètres ?", 0, 0, "e"));
        addQuestion(new Question("How many kilometres?", randomIncorrectAnswerFrench("Combien de kilomètres ?"), "Combien de kilomètres ?", randomIncorrectAnswerFrench("Combien de kilomètres ?"), "Combien de kilomètres ?", 0, 0, "e"));
        addQuestion(new Question("How many kilometres?", randomIncorrectAnswerFrench("Combien de kilomètres ?"), randomIncorrectAnswerFrench("Combien de kilomètres ?"), "Combien de kilomètres ?", "Combien de kilomètres ?", 0, 0, "e"));

        addQuestion(new Question("Combien de kilomètres ?", "How many kilometres?", randomIncorrectAnswerEnglish("How many kilometres?"), randomIncorrectAnswerEnglish("How many kilometres?"), "How many kilometres?", 0, 0, "f"));
        addQuestion(new Question("Combien de kilomètres ?", randomIncorrectAnswerEnglish("How many kilometres?"), "How many kilometres?", randomIncorrectAnswerEnglish("How many kilometres?"), "How many kilometres?", 0, 0, "f"));
        addQuestion(new Question("Combien de kilomètres ?", randomIncorrectAnswerEnglish("How many kilometres?"), randomIncorrectAnswerEnglish("How many kilometres?"), "How many kilometres?", "How many kilometres?", 0, 0, "f"));

        // ---------------------------------------------------------------------------------------------------------- //

        addQuestion(new Question("My car is too big", "Ma voiture est trop grande", randomIncorrectAnswerFrench("Ma voiture est trop grande"), randomIncorrectAnswerFrench("Ma voiture est trop grande"), "Ma voiture est trop grande", 0, 0, "e"));
        addQuestion(new Question("My car is too big", randomIncorrectAnswerFrench("Ma voiture est trop grande"), "Ma voiture est trop grande", randomIncorrectAnswerFrench("Ma voiture est trop grande"), "Ma voiture est trop grande", 0, 0, "e"));
        addQuestion(new Question("My car is too big", randomIncorrectAnswerFrench("Ma voiture est trop grande"), randomIncorrectAnswerFrench("Ma voiture est trop grande"), "Ma voiture est trop grande", "Ma voiture est trop grande", 0, 0, "e"));

        addQuestion(new Question("Ma voiture est trop grande", "My car is too big", randomIncorrectAnswerEnglish("My car is too big"), randomIncorrectAnswerEnglish("My car is too big"), "My car is too big", 0, 0, "f"));
        addQuestion(new Question("Ma voiture est trop grande", randomIncorrectAnswerEnglish("My car is too big"), "My car is too big", randomIncorrectAnswerEnglish("My car is too big"), "My car is too big", 0, 0, "f"));
        addQuestion(new Question("Ma voiture est trop grande", randomIncorrectAnswerEnglish("My car is too big"), randomIncorrectAnswerEnglish("My car is too big"), "My car is too big", "My car is too big", 0, 0, "f"));

        // ---------------------------------------------------------------------------------------------------------- //

        addQuestion(new Question("My car is too small", "Ma voiture est trop petite", randomIncorrectAnswerFrench("Ma voiture est trop petite"), randomIncorrectAnswerFrench("Ma voiture est trop petite"), "Ma voiture est trop petite", 0, 0, "e"));
        addQuestion(new Question("My car is too small", randomIncorrectAnswerFrench("Ma voiture est trop petite"), "Ma voiture est trop petite", randomIncorrectAnswerFrench("Ma voiture est trop petite"), "Ma voiture est trop petite", 0, 0, "e"));
        addQuestion(new Question("My car is too small", randomIncorrectAnswerFrench("Ma voiture est trop petite"), randomIncorrectAnswerFrench("Ma voiture est trop petite"), "Ma voiture est trop petite", "Ma voiture est trop petite", 0, 0, "e"));

        addQuestion(new Question("Ma voiture est trop petite", "My car is too small", randomIncorrectAnswerEnglish("My car is too small"), randomIncorrectAnswerEnglish("My car is too small"), "My car is too small", 0, 0, "f"));
        addQuestion(new Question("Ma voiture est trop petite", randomIncorrectAnswerEnglish("My car is too small"), "My car is too small", randomIncorrectAnswerEnglish("My car is too small"), "My car is too small", 0, 0, "f"));
        addQuestion(new Question("Ma voiture est trop petite", randomIncorrectAnswerEnglish("My car is too small"), randomIncorrectAnswerEnglish("My car is too small"), "My car is too small", "My car is too small", 0, 0, "f"));

        // ---------------------------------------------------------------------------------------------------------- //

        addQuestion(new Question("Your car is too big", "Votre voiture est trop grande", randomIncorrectAnswerFrench("Votre voiture est trop grande"), randomIncorrectAnswerFrench("Votre voiture est trop grande"), "Votre voiture est trop grande", 0, 0, "e"));
        addQuestion(new Question("Your car is too big", randomIncorrectAnswerFrench("Votre voiture est trop grande"), "Votre voiture est trop grande", randomIncorrectAnswerFrench("Votre voiture est trop grande"), "Votre voiture est trop grande", 0, 0, "e"));
        addQuestion(new Question("Your car is too big", randomIncorrectAnswerFrench("Votre voiture est trop grande"), randomIncorrectAnswerFrench("Votre voiture est trop grande"), "Votre voiture est trop grande", "Votre voiture est trop grande", 0, 0, "e"));

        addQuestion(new Question("Votre voiture est trop grande", "Your car is too big", randomIncorrectAnswerEnglish("Your car is too big"), randomIncorrectAnswerEnglish("Your car is too big"), "Your car is too big", 0, 0, "f"));
        addQuestion(new Question("Votre voiture est trop grande", randomIncorrectAnswerEnglish("Your car is too big"), "Your car is too big", randomIncorrectAnswerEnglish("Your car is too big"), "Your car is too big", 0, 0, "f"));
        addQuestion(new Question("Votre voiture est trop grande", randomIncorrectAnswerEnglish("Your car is too big"), randomIncorrectAnswerEnglish("Your car is too big"), "Your car is too big", "Your car is too big", 0, 0, "f"));
        // ---------------------------------------------------------------------------------------------------------- //

        addQuestion(new Question("Your car is too small", "Votre voiture est trop petite", randomIncorrectAnswerFrench("Votre voiture est trop petite"), randomIncorrectAnswerFrench("Votre voiture est trop petite"), "Votre voiture est trop petite", 0, 0, "e"));
        addQuestion(new Question("Your car is too small", randomIncorrectAnswerFrench("Votre voiture est trop petite"), "Votre voiture est trop petite", randomIncorrectAnswerFrench("Votre voiture est trop petite"), "Votre voiture est trop petite", 0, 0, "e"));
        addQuestion(new Question("Your car is too small", randomIncorrectAnswerFrench("Votre voiture est trop petite"), randomIncorrectAnswerFrench("Votre voiture est trop petite"), "Votre voiture est trop petite", "Votre voiture est trop petite", 0, 0, "e"));

        addQuestion(new Question("Votre voiture est trop petite", "Your car is too small", randomIncorrectAnswerEnglish("Your car is too small"), randomIncorrectAnswerEnglish("Your car is too small"), "Your car is too small", 0, 0, "f"));
        addQuestion(new Question("Votre voiture est trop petite", randomIncorrectAnswerEnglish("Your car is too small"), "Your car is too small", randomIncorrectAnswerEnglish("Your car is too small"), "Your car is too small", 0, 0, "f"));
        addQuestion(new Question("Votre voiture est trop petite", randomIncorrectAnswerEnglish("Your car is too small"), randomIncorrectAnswerEnglish("Your car is too small"), "Your car is too small", "Your car is too small", 0, 0, "f"));

        // ---------------------------------------------------------------------------------------------------------- //

        addQuestion(new Question("It’s big enough", "C’est aussi grand", randomIncorrectAnswerFrench("C’est aussi grand"), randomIncorrectAnswerFrench("C’est aussi grand"), "C’est aussi grand", 0, 0, "e"));
        addQuestion(new Question("It’s big enough", randomIncorrectAnswerFrench("C’est aussi grand"), "C’est aussi grand", randomIncorrectAnswerFrench("C’est aussi grand"), "C’est aussi grand", 0, 0, "e"));
        addQuestion(new Question("It’s big enough", randomIncorrectAnswerFrench("C’est aussi grand"), randomIncorrectAnswerFrench("C’est aussi grand"), "C’est aussi grand", "C’est aussi grand", 0, 0, "e"));

        addQuestion(new Question("C’est aussi grand", "It’s big enough", randomIncorrectAnswerEnglish("It’s big enough"), randomIncorrectAnswerEnglish("It’s big enough"), "It’s big enough", 0, 0, "f"));
        addQuestion(new Question("C’est aussi grand", randomIncorrectAnswerEnglish("It’s big enough"), "It’s big enough", randomIncorrectAnswerEnglish("It’s big enough"), "It’s big enough", 0, 0, "f"));
        addQuestion(new Question("C’est aussi grand", randomIncorrectAnswerEnglish("It’s big enough"), randomIncorrectAnswerEnglish("It’s big enough"), "It’s big enough", "It’s big enough", 0, 0, "f"));

    }

    /**
     * Picks a phrase different from q and from the previous pick. This ends only because the list
     * holds more than two distinct phrases. If q is not in the list, any other entry may be returned.
     */
    private String randomIncorrectAnswerEnglish(String q) {
        String randQues;

        do {
            // The array is rebuilt on every try; its seven entries must stay in step with the
            // nextInt bound below.
            String[] badQuestions = new String[]{"Is the petrol in the car?",
                    "How many kilometres?",
                    "My car is too big",
                    "My car is too small",
                    "Your car is too big",
                    "Your car is too small",
                    "It’s big enough"};
            // nextInt(7) yields 0 to 6, one index per entry. Example: with q = "How many
            // kilometres?" and lastIncorrect = "My car is too big", 5 of the 7 picks are accepted,
            // so each try succeeds with chance 5/7.
            randQues = badQuestions[new Random().nextInt(7)];
        } while (randQues.equals(q) || randQues.equals(lastIncorrect));

        // Stored so the next call, in either language, will not return this phrase again.
        lastIncorrect = randQues;
        return randQues;
    }

    /**
     * French counterpart of the English helper, with the same loop and the same shared
     * lastIncorrect. It ends because at most two of its seven entries are rejected on any try.
     */
    private String randomIncorrectAnswerFrench(String q) {
        String randQues;

        do {
            String[] badQuestions = new String[]{"Est qu’il est de l’essence dans la voiture ?",
                    "Combien de kilomètres ?",
                    "Ma voiture est trop grande",
                    "Ma voiture est trop petite",
                    "Votre voiture est trop grande",
                    "Votre voiture est trop petite",
                    "C’est aussi grand"};
            // Same bound of 7 as the array length. A new Random is created on each try, rather
            // than one reused generator.
            randQues = badQuestions[new Random().nextInt(7)];
        } while (randQues.equals(q) || randQues.equals(lastIncorrect));

        lastIncorrect = randQues;
        return randQues;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table and calling onCreate rebuilds and reseeds it, so every skill level
        // returns to the seeded 0.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }


    /**
     * Maps each Question getter to its column; qid is left out so AUTOINCREMENT assigns it.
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
        // The row id returned by insert is not used; increaseSkillLevel and decreaseSkillLevel
        // later address rows by that qid through their position argument.
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Returns every row in table order, or an empty list when the table has no rows; each call
     * reopens the database through the helper.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // moveToFirst is false on an empty result, which skips the loop and leaves the list empty.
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
        // The cursor is closed after reading, but dbase stays open for the other methods.
        cursor.close();
        return quesList;
    }


    //Increase
    public void increaseSkillLevel(String question, int position) {
        // Starts at 0, so a position with no matching qid is treated as level 0 and written back
        // as 1.
        int newSL = 0;
        dbase = this.getReadableDatabase();
        // position is compared directly with qid, so callers must pass the stored row id, not a
        // list index that starts at 0.
        String selectQuestion = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + position;
        Cursor cursor11 = dbase.rawQuery(selectQuestion, null);
        // moveToFirst is false when no row has that qid, which leaves newSL at 0.
        if (cursor11 != null) {
            if (cursor11.moveToFirst()) {
                int CurrentSkillLevel_ = cursor11.getInt(cursor11.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", "" + CurrentSkillLevel_);
                newSL = CurrentSkillLevel_;

            }
        }
        cursor11.close();

        // Skill maximum is 10
        if (newSL < 10) {
            newSL++;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, newSL);
        // Doubling single quotes keeps the text a valid SQL string literal. The lesson's own
        // phrases use the curly ’, which this replace leaves unchanged.
        String escQuestion = question.replace("'", "''");
        // The level taken from one row is written to every row where the text is the prompt, or an
        // option that is also the answer. Rows for the same phrase therefore end up sharing one level. The updates use the
        // database returned by getReadableDatabase, which is normally the writable one.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + escQuestion + "'", null);
        // Example: "How many kilometres?" in opta of a French-to-English row is updated only if
        // that row's answer is also "How many kilometres?"; rows where it is only a distractor
        // keep their level.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + escQuestion + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + escQuestion + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + escQuestion + "' AND answer=optc", null);
    }

    //Decrease
    public void decreaseSkillLevel(String question, int position) {
        // As in increaseSkillLevel, a missing row leaves this at 0, and the floor below keeps it
        // there.
        int newSL = 0;
        dbase = this.getReadableDatabase();
        // position is again matched against qid, so both methods must receive the same stored id.
        String selectQuestion = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + position;
        Cursor cursor11 = dbase.rawQuery(selectQuestion, null);
        if (cursor11 != null) {
            if (cursor11.moveToFirst()) {
                int CurrentSkillLevel_ = cursor11.getInt(cursor11.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", "" + CurrentSkillLevel_);
                newSL = CurrentSkillLevel_;

            }
        }
        cursor11.close();

        // The lower limit is 0: 1 becomes 0, and 0 is left as is.
        if (newSL > 0) {
            newSL--;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, newSL);
        String escQuestion = question.replace("'", "''");
        // Only rows whose prompt equals the text are lowered. Rows where the text is the correct
        // option are left alone, unlike in increaseSkillLevel, so those rows can keep a higher
        // level.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + escQuestion + "'", null);
    }

    /**
     * Gives the average skill level per row, from 0 to 10 when every row stays within the 0 to 10
     * limits kept by the increase and decrease methods.
     */
    public int getSkillLevel() {

        int totalSkillLevel = 0;
        dbase = this.getReadableDatabase();

        // SUM over the whole table gives one row whose Total column is read below.
        String selectQuery = " SELECT SUM(" + KEY_SKILL + ") as Total" + " FROM " + TABLE_QUEST;

        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            totalSkillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // The log line repeats the division, so getProfilesCount runs its query twice per call.
        Log.e("SkillLevel:", "" + totalSkillLevel / getProfilesCount());
        cursor.close();
        // Integer division rounds down. Example: 42 rows with total 100 gives 100 / 42 = 2.
        return totalSkillLevel / getProfilesCount();
    }

    /**
     * Returns the number of rows in the table, but never less than 1, so getSkillLevel can always
     * divide by it.
     */
    public int getProfilesCount() {

        // The initial 1 is overwritten by getCount; the floor is applied only by the check below.
        int counter = 1;
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // Counts rows by running a full SELECT and reading the cursor's row count.
        counter = cursor.getCount();
        cursor.close();
        // An empty table returns 1 instead of 0, so getSkillLevel divides by 1 rather than failing
        // on division by zero.
        if (counter == 0) {
            counter = 1;
        }
        return counter;
    }
}
