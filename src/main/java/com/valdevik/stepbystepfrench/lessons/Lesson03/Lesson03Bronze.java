/*
 * Stores a fixed quiz for one lesson in a local SQLite table and keeps a skill score on each row.
 * When the framework first creates the database, onCreate builds the quest table and seeds it with
 * 36 multiple-choice rows. Each row's wrong options are drawn at random from the lesson's six
 * English or six French words, and lastIncorrectAnswer keeps consecutive picks apart. Callers then
 * read the rows with getAllQuestions, raise or lower skill after each answer, and read an average
 * score with getSkillLevel. All methods share the dbase handle, which must be set before the
 * seeding inserts run.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson03;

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

public class Lesson03Bronze extends SQLiteOpenHelper {

    /**
     * Shared database handle. onCreate sets it for the seeding inserts, and each reading or
     * updating method reassigns it from getReadableDatabase before use.
     */
    private SQLiteDatabase dbase;
    /**
     * Wrong option returned by the most recent random pick, in either language. It starts null,
     * and equals(null) is false, so the very first draw excludes only the correct answer.
     */
    private String lastIncorrectAnswer;
    /**
     * Raising this number makes the framework call onUpgrade on existing installs, which drops and
     * reseeds the table.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson03Bronze";
    private static final String TABLE_QUEST = "quest";

    /**
     * Together with the keys below, these column names define the table layout. getAllQuestions
     * reads columns by position 0 to 8 in this same order, so reordering or inserting columns here
     * shifts every index there.
     */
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
     * Only records the name and version. The file is opened, and onCreate or onUpgrade run, on the
     * first getReadableDatabase call.
     */
    public Lesson03Bronze(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // addQuestion(Question) inserts through dbase, not through db. Without this assignment,
        // the first insert on a fresh install would call a method on a null field.
        dbase = db;
        String CREATE_QUEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL
                + " INTEGER, " + KEY_TTS
                + " TEXT  "

                + ") ";
        // The table must exist before seeding. Seeding runs only inside onCreate, on first
        // creation or after onUpgrade, so rows are never added twice to a live table.
        db.execSQL(CREATE_QUEST_TABLE);
        addQuestion();


    }

    private void addQuestion() {
        // Each batch of six works the same way. The first three rows give an English prompt, and
        // the correct French word sits in the second, third and then fourth constructor argument,
        // with the other two slots random. The fifth argument always repeats the correct word. The
        // last three rows reverse the direction. "e" marks English prompts and "f" marks French
        // ones.
        Question q1 = new Question("American (M)", "Américain",
                randomIncorrectAnswerFrench("Américain"), randomIncorrectAnswerFrench("Américain"),
                "Américain", 0, 0, "e");
        // Overload with a Question parameter: the insert into the table, not a recursive call to
        // this seeding method.
        this.addQuestion(q1);

        Question q2 = new Question("American (M)", randomIncorrectAnswerFrench("Américain"),
                "Américain", randomIncorrectAnswerFrench("Américain"),
                "Américain", 0, 0, "e");
        this.addQuestion(q2);

        Question q3 = new Question("American (M)", randomIncorrectAnswerFrench("Américain"),
                randomIncorrectAnswerFrench("Américain"), "Américain",
                "Américain", 0, 0, "e");
        this.addQuestion(q3);

        // The word is now the prompt. The wrong options come from the English list, so they stay
        // in the same language as the correct answer.
        Question q4 = new Question("Américain", "American (M)",
                randomIncorrectAnswerEnglish("American (M)"), randomIncorrectAnswerEnglish("American (M)"),
                "American (M)", 0, 0, "f");
        this.addQuestion(q4);

        Question q5 = new Question("Américain", randomIncorrectAnswerEnglish("American (M)"),
                "American (M)", randomIncorrectAnswerEnglish("American (M)"),
                "American (M)", 0, 0, "f");
        this.addQuestion(q5);

        Question q6 = new Question("Américain", randomIncorrectAnswerEnglish("American (M)"),
                randomIncorrectAnswerEnglish("American (M)"), "American (M)",
                "American (M)", 0, 0, "f");
        this.addQuestion(q6);

        ////// SECOND BATCH //////

        Question q7 = new Question("American (F)", "Américaine",
                randomIncorrectAnswerFrench("Américaine"), randomIncorrectAnswerFrench("Américaine"),
                "Américaine", 0, 0, "e");
        this.addQuestion(q7);

        Question q8 = new Question("American (F)", randomIncorrectAnswerFrench("Américaine"),
                "Américaine", randomIncorrectAnswerFrench("Américaine"),
                "Américaine", 0, 0, "e");
        this.addQuestion(q8);

        Question q9 = new Question("American (F)", randomIncorrectAnswerFrench("Américaine"),
                randomIncorrectAnswerFrench("Américaine"), "Américaine",
                "Américaine", 0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("Américaine", "American (F)",
                randomIncorrectAnswerEnglish("American (F)"), randomIncorrectAnswerEnglish("American (F)"),
                "American (F)", 0, 0, "f");
        this.addQuestion(q10);

        Question q11 = new Question("Américaine", randomIncorrectAnswerEnglish("American (F)"),
                "American (F)", randomIncorrectAnswerEnglish("American (F)"),
                "American (F)", 0, 0, "f");
        this.addQuestion(q11);

        Question q12 = new Question("Américaine", randomIncorrectAnswerEnglish("American (F)"),
                randomIncorrectAnswerEnglish("American (F)"), "American (F)",
                "American (F)", 0, 0, "f");
        this.addQuestion(q12);

        ////// THIRD BATCH //////

        Question q13 = new Question("French (M)", "Français",
                randomIncorrectAnswerFrench("Français"), randomIncorrectAnswerFrench("Français"),
                "Français", 0, 0, "e");
        this.addQuestion(q13);

        Question q14 = new Question("French (M)", randomIncorrectAnswerFrench("Français"),
                "Français", randomIncorrectAnswerFrench("Français"),
                "Français", 0, 0, "e");
        this.addQuestion(q14);

        Question q15 = new Question("French (M)", randomIncorrectAnswerFrench("Français"),
                randomIncorrectAnswerFrench("Français"), "Français",
                "Français", 0, 0, "e");
        this.addQuestion(q15);

        Question q16 = new Question("Français", "French (M)",
                randomIncorrectAnswerEnglish("French (M)"), randomIncorrectAnswerEnglish("French (M)"),
                "French (M)", 0, 0, "f");
        this.addQuestion(q16);

        Question q17 = new Question("Français", randomIncorrectAnswerEnglish("French (M)"),
                "French (M)", randomIncorrectAnswerEnglish("French (M)"),
                "French (M)", 0, 0, "f");
        this.addQuestion(q17);

        Question q18 = new Question("Français", randomIncorrectAnswerEnglish("French (M)"),
                randomIncorrectAnswerEnglish("French (M)"), "French (M)",
                "French (M)", 0, 0, "f");
        this.addQuestion(q18);

        ////// FOURTH BATCH //////

        Question q19 = new Question("French (F)", "Française",
                randomIncorrectAnswerFrench("Française"), randomIncorrectAnswerFrench("Française"),
                "Française", 0, 0, "e");
        this.addQuestion(q19);

        Question q20 = new Question("French (F)", randomIncorrectAnswerFrench("Française"),
                "Française", randomIncorrectAnswerFrench("Française"),
                "Française", 0, 0, "e");
        this.addQuestion(q20);

        Question q21 = new Question("French (F)", randomIncorrectAnswerFrench("Française"),
                randomIncorrectAnswerFrench("Française"), "Française",
                "Française", 0, 0, "e");
        this.addQuestion(q21);

        Question q22 = new Question("Française", "French (F)",
                randomIncorrectAnswerEnglish("French (F)"), randomIncorrectAnswerEnglish("French (F)"),
                "French (F)", 0, 0, "f");
        this.addQuestion(q22);

        Question q23 = new Question("Française", randomIncorrectAnswerEnglish("French (F)"),
                "French (F)", randomIncorrectAnswerEnglish("French (F)"),
                "French (F)", 0, 0, "f");
        this.addQuestion(q23);

        Question q24 = new Question("Française", randomIncorrectAnswerEnglish("French (F)"),
                randomIncorrectAnswerEnglish("French (F)"), "French (F)",
                "French (F)", 0, 0, "f");
        this.addQuestion(q24);

        ////// FIFTH BATCH //////

        Question q25 = new Question("I am", "Je suis",
                randomIncorrectAnswerFrench("Je suis"), randomIncorrectAnswerFrench("Je suis"),
                "Je suis", 0, 0, "e");
        this.addQuestion(q25);

        Question q26 = new Question("I am", randomIncorrectAnswerFrench("Je suis"),
                "Je suis", randomIncorrectAnswerFrench("Je suis"),
                "Je suis", 0, 0, "e");
        this.addQuestion(q26);

        Question q27 = new Question("I am", randomIncorrectAnswerFrench("Je suis"),
                randomIncorrectAnswerFrench("Je suis"), "Je suis",
                "Je suis", 0, 0, "e");
        this.addQuestion(q27);

        Question q28 = new Question("Je suis", "I am",
                randomIncorrectAnswerEnglish("I am"), randomIncorrectAnswerEnglish("I am"),
                "I am", 0, 0, "f");
        this.addQuestion(q28);

        Question q29 = new Question("Je suis", randomIncorrectAnswerEnglish("I am"),
                "I am", randomIncorrectAnswerEnglish("I am"),
                "I am", 0, 0, "f");
        this.addQuestion(q29);

        Question q30 = new Question("Je suis", randomIncorrectAnswerEnglish("I am"),
                randomIncorrectAnswerEnglish("I am"), "I am",
                "I am", 0, 0, "f");
        this.addQuestion(q30);

        ////// SIXTH BATCH //////

        Question q31 = new Question("You are", "Vous êtes",
                randomIncorrectAnswerFrench("Vous êtes"), randomIncorrectAnswerFrench("Vous êtes"),
                "Vous êtes", 0, 0, "e");
        this.addQuestion(q31);

        Question q32 = new Question("You are", randomIncorrectAnswerFrench("Vous êtes"),
                "Vous êtes", randomIncorrectAnswerFrench("Vous êtes"),
                "Vous êtes", 0, 0, "e");
        this.addQuestion(q32);

        Question q33 = new Question("You are", randomIncorrectAnswerFrench("Vous êtes"),
                randomIncorrectAnswerFrench("Vous êtes"), "Vous êtes",
                "Vous êtes", 0, 0, "e");
        this.addQuestion(q33);

        Question q34 = new Question("Vous êtes", "You are",
                randomIncorrectAnswerEnglish("You are"), randomIncorrectAnswerEnglish("You are"),
                "You are", 0, 0, "f");
        this.addQuestion(q34);

        Question q36 = new Question("Vous êtes", randomIncorrectAnswerEnglish("You are"),
                "You are", randomIncorrectAnswerEnglish("You are"),
                "You are", 0, 0, "f");
        this.addQuestion(q36);

        Question q37 = new Question("Vous êtes", randomIncorrectAnswerEnglish("You are"),
                randomIncorrectAnswerEnglish("You are"), "You are",
                "You are", 0, 0, "f");
        this.addQuestion(q37);


    }

    /**
     * Returns one entry from the six English words that is neither correctAnswer nor the previous
     * pick. The pick is stored for the next call.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        String answer = correctAnswer;
        String answers[] = new String[]{"American (M)", "American (F)", "French (M)",
                "French (F)", "I am", "You are"};
        // Draws again until the pick differs from correctAnswer and from the previous wrong
        // option, so the two wrong options of one question never repeat.
        while(answer.equals(correctAnswer) || answer.equals(lastIncorrectAnswer)){
            // A fresh Random is created per draw. At most two of the six entries are excluded, so
            // at least four stay eligible and the loop ends.
            answer = answers[new Random().nextInt(6)];
        }
        lastIncorrectAnswer = answer;
        return answer;
    }

    /**
     * French counterpart of randomIncorrectAnswerEnglish. It shares lastIncorrectAnswer with it,
     * and Java strings compare equal with "Je suis" here only if the accented characters match
     * exactly.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        String answer = correctAnswer;
        String answers[] = new String[]{"Américain", "Américaine", "Français",
                "Française", "Je suis", "Vous êtes"};
        while(answer.equals(correctAnswer) || answer.equals(lastIncorrectAnswer)){
            answer = answers[new Random().nextInt(6)];
        }
        lastIncorrectAnswer = answer;
        return answer;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every stored skill value. onCreate then rebuilds the table
        // with fresh random options and a skill of 0 on each row.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    private void addQuestion(Question quest) {
        // qid is left out, so AUTOINCREMENT assigns it. Getters map one to one onto the columns
        // named above.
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

    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        // Has no ORDER BY clause and no filter. An empty table gives an empty list, because
        // moveToFirst returns false.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase = getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Positions follow the CREATE TABLE order: 0 qid, 1 question, 2 answer, 3 to 5 the
                // options, 6 image, 7 skill, 8 tts.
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
     * Reads the skill of row id, or 0 when no row matches. Every row whose question or answer
     * equals skillLevel is then overwritten with that one value plus one. For example, row skill 4
     * sets every row mentioning the word to 5, whatever those rows held before.
     */
    public void increaseSkillLevel(String skillLevel, int id) {

        dbase = getReadableDatabase();
        int skill = 0;
        int newSkill;

        // The score read here comes from row id alone. If no row has that id, skill stays 0, and
        // the update below writes 1.
        String selectQuery = "SELECT * FROM quest WHERE qid = " + id;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("skill");
            skill = cursor.getInt(columnIndex);
            Log.e("Increase Skill Level:", "" + skill);
        }
        cursor.close();

        // Caps the value this path writes at 10. A skill of 10 is written back unchanged.
        if (skill < 10) {
            newSkill = skill + 1;
        } else {
            newSkill = skill;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, newSkill);

        // Escape single quotes for the SQL literals below
        String temp = skillLevel.replace("'", "''");

        // Each update overwrites matching rows with the single newSkill value. For "Je suis", the
        // rows whose prompt is "Je suis" match here, and the three rows that have it as the
        // correct option match below. Rows where "Je suis" is only a wrong option are excluded by
        // the answer=optX condition.
        dbase.update(TABLE_QUEST, values, "question='" + temp + "'", null);
        dbase.update(TABLE_QUEST, values, "opta='" + temp + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, "optb='" + temp + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, "optc='" + temp + "' AND answer=optc", null);

    }

    public void decreaseSkillLevel(String skillLevel, int id) {

        // Reads the starting score from row id, as increaseSkillLevel does. A missing row leaves
        // skill at 0.
        dbase = getReadableDatabase();
        int skill = 0;
        int newSkill;
        String selectQuery = "SELECT * FROM quest WHERE qid = " + id;

        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("skill");
            skill = cursor.getInt(columnIndex);
            Log.e("Increase Skill Level:", "" + skill);
        }
        cursor.close();

        // A value of 0 fails this check and stays 0. The lowest value this path can
        // write is 0.
        if (skill > 0) {
            newSkill = skill - 1;
        } else {
            newSkill = skill;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, newSkill);

        // Updates only rows whose prompt equals skillLevel, with the value bound as an argument.
        // The three rows that have the word as the correct option keep their score.
        dbase.update(TABLE_QUEST, values, "question=?", new String[]{String.valueOf(skillLevel)});


    }

    public int getSkillLevel() {
        // Sums skill over all rows. With 36 seeded rows and a per-row value between 0 and 10, the
        // total stays between 0 and 360.
        String selectQuery = "SELECT SUM("  + KEY_SKILL + ") as Total FROM quest";
        dbase = getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        int total = 0;
        if (cursor.moveToFirst())
            total = cursor.getInt(cursor.getColumnIndex("Total"));
        cursor.close();
        // Integer division gives the average per row, rounded down. For example, a total of 90
        // over 36 rows gives 2, not 2.5. getProfilesCount never returns less than 1, so an empty
        // table does not divide by zero.
        total /= getProfilesCount();
        return total;
        }

    public int getProfilesCount() {
        // Counts rows by loading the full result set and reading the cursor's row count.
        String countQuery = "SELECT  * FROM quest";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int profileCount = cursor.getCount();
        cursor.close();
        // Reports an empty table as 1, so the division in getSkillLevel always has a positive
        // divisor.
        if (profileCount<=0){
            profileCount=1;
        }
        return profileCount;
    }

}
