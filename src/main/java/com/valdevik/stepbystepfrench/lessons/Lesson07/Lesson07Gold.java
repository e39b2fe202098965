/*
 * Creates and seeds a local SQLite table of 24 multiple-choice rows that translate four negated
 * phrases between English and French, and keeps a skill level on each row. The helper's first open
 * runs onCreate, which builds the table and inserts all rows through addQuestion, taking two
 * distractors per row from the random helpers. getAllQuestions returns every row as a Question.
 * increaseSkillLevel and decreaseSkillLevel raise or lower by one the level of rows whose text
 * matches, within 0 to 10. getSkillLevel reports the average level, dividing by getProfilesCount.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson07;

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

public class Lesson07Gold extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper run onUpgrade on devices holding the older version,
     * which drops the table and reseeds it, so skill progress is reset.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * This is the database file name as well; keeping it distinct from Lesson07Bronze gives each
     * lesson its own file even though both use the table name quest.
     */
    private static final String DATABASE_NAME = "Lesson07Gold";
    private static final String TABLE_QUEST = "quest";

    /**
     * These names must match the CREATE TABLE order, because getAllQuestions reads the columns by
     * index rather than by name.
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
     * Shared database handle. onCreate sets it to the database under construction, which
     * addQuestion(Question) needs for its inserts, and every public method reassigns it from
     * getReadableDatabase before querying.
     */
    private SQLiteDatabase dbase;
    /**
     * Remembers the previous distractor across calls to both random helpers, so the two
     * distractors drawn for one row never match. The English and French lists share no entry, so
     * the alternating calls do not constrain each other.
     */
    private String lastIncorrectAnswer = "";

    public Lesson07Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Must happen before addQuestion(), since each insert goes through this field and not
        // through db.
        dbase = db;
        // SQLite assigns qid in insertion order, so on a new table the rows are numbered in the
        // order addQuestion adds them.
        String sqldb = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA
                + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";

        db.execSQL(sqldb);
        // Seeding in the same call means any caller that opens the database for the first time
        // already sees all 24 rows.
        addQuestion();
    }

    /**
     * Adds six rows per phrase pair, 24 in all. In the three "e" rows the English phrase is the
     * first argument and the options are French; in the three "f" rows it is the other way round.
     * Across each group of three, the correct text moves through the three option positions of the
     * constructor call and is always repeated as the fifth argument. The distractors are drawn
     * once here, so each row keeps them until the table is rebuilt.
     */
    private void addQuestion() {

        // Both draws for q1 skip "Je ne veux pas" and each other, so q1 could end up with "Je ne
        // voudrais pas" and "Vous ne voulez pas" as distractors.
        Question q1 = new Question("I don’t want", "Je ne veux pas", this.randomIncorrectAnswerFrench("Je ne veux pas"),this.randomIncorrectAnswerFrench("Je ne veux pas"),"Je ne veux pas", 0, 0, "e");
        this.addQuestion(q1);
        Question q2 = new Question("I don’t want", this.randomIncorrectAnswerFrench("Je ne veux pas"), "Je ne veux pas", this.randomIncorrectAnswerFrench("Je ne veux pas"),"Je ne veux pas", 0, 0, "e");
        this.addQuestion(q2);
        Question q3 = new Question("I don’t want", this.randomIncorrectAnswerFrench("Je ne veux pas"),this.randomIncorrectAnswerFrench("Je ne veux pas"),"Je ne veux pas", "Je ne veux pas", 0, 0, "e");
        this.addQuestion(q3);

        Question q4 = new Question("Je ne veux pas", "I don’t want", this.randomIncorrectAnswerEnglish("I don’t want"),this.randomIncorrectAnswerEnglish("I don’t want"),"I don’t want", 0, 0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Je ne veux pas", this.randomIncorrectAnswerEnglish("I don’t want"), "I don’t want", this.randomIncorrectAnswerEnglish("I don’t want"),"I don’t want", 0, 0, "f");
        this.addQuestion(q5);
        Question q6 = new Question("Je ne veux pas", this.randomIncorrectAnswerEnglish("I don’t want"),this.randomIncorrectAnswerEnglish("I don’t want"),"I don’t want", "I don’t want", 0, 0, "f");
        this.addQuestion(q6);

        Question q7 = new Question("You don’t want", "Vous ne voulez pas", this.randomIncorrectAnswerFrench("Vous ne voulez pas"),this.randomIncorrectAnswerFrench("Vous ne voulez pas"),"Vous ne voulez pas", 0, 0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("You don’t want", this.randomIncorrectAnswerFrench("Vous ne voulez pas"), "Vous ne voulez pas", this.randomIncorrectAnswerFrench("Vous ne voulez pas"),"Vous ne voulez pas", 0, 0, "e");
        this.addQuestion(q8);
        Question q9 = new Question("You don’t want", this.randomIncorrectAnswerFrench("Vous ne voulez pas"),this.randomIncorrectAnswerFrench("Vous ne voulez pas"),"Vous ne voulez pas", "Vous ne voulez pas", 0, 0, "e");
        this.addQuestion(q9);

        Question q10 = new Question("Vous ne voulez pas", "You don’t want", this.randomIncorrectAnswerEnglish("You don’t want"),this.randomIncorrectAnswerEnglish("You don’t want"),"You don’t want", 0, 0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Vous ne voulez pas", this.randomIncorrectAnswerEnglish("You don’t want"), "You don’t want", this.randomIncorrectAnswerEnglish("You don’t want"),"You don’t want", 0, 0, "f");
        this.addQuestion(q11);
        Question q12 = new Question("Vous ne voulez pas", this.randomIncorrectAnswerEnglish("You don’t want"),this.randomIncorrectAnswerEnglish("You don’t want"),"You don’t want", "You don’t want", 0, 0, "f");
        this.addQuestion(q12);

        Question q13 = new Question("I would not like", "Je ne voudrais pas", this.randomIncorrectAnswerFrench("Je ne voudrais pas"),this.randomIncorrectAnswerFrench("Je ne voudrais pas"),"Je ne voudrais pas", 0, 0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("I would not like", this.randomIncorrectAnswerFrench("Je ne voudrais pas"), "Je ne voudrais pas", this.randomIncorrectAnswerFrench("Je ne voudrais pas"),"Je ne voudrais pas", 0, 0, "e");
        this.addQuestion(q14);
        Question q15 = new Question("I would not like", this.randomIncorrectAnswerFrench("Je ne voudrais pas"),this.randomIncorrectAnswerFrench("Je ne voudrais pas"),"Je ne voudrais pas", "Je ne voudrais pas", 0, 0, "e");
        this.addQuestion(q15);

        Question q16 = new Question("Je ne voudrais pas", "I would not like", this.randomIncorrectAnswerEnglish("I would not like"),this.randomIncorrectAnswerEnglish("I would not like"),"I would not like", 0, 0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Je ne voudrais pas", this.randomIncorrectAnswerEnglish("I would not like"), "I would not like", this.randomIncorrectAnswerEnglish("I would not like"),"I would not like", 0, 0, "f");
        this.addQuestion(q17);
        Question q18 = new Question("Je ne voudrais pas", this.randomIncorrectAnswerEnglish("I would not like"),this.randomIncorrectAnswerEnglish("I would not like"),"I would not like", "I would not like", 0, 0, "f");
        this.addQuestion(q18);

        Question q19 = new Question("You would not like", "Vous ne voudrais pas", this.randomIncorrectAnswerFrench("Vous ne voudrais pas"),this.randomIncorrectAnswerFrench("Vous ne voudrais pas"),"Vous ne voudrais pas", 0, 0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("You would not like", this.randomIncorrectAnswerFrench("Vous ne voudrais pas"), "Vous ne voudrais pas", this.randomIncorrectAnswerFrench("Vous ne voudrais pas"),"Vous ne voudrais pas", 0, 0, "e");
        this.addQuestion(q20);
        Question q21 = new Question("You would not like", this.randomIncorrectAnswerFrench("Vous ne voudrais pas"),this.randomIncorrectAnswerFrench("Vous ne voudrais pas"),"Vous ne voudrais pas", "Vous ne voudrais pas", 0, 0, "e");
        this.addQuestion(q21);

        Question q22 = new Question("Vous ne voudrais pas","You would not like", this.randomIncorrectAnswerEnglish("You would not like"),this.randomIncorrectAnswerEnglish("You would not like"),"You would not like", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Vous ne voudrais pas", this.randomIncorrectAnswerEnglish("You would not like"), "You would not like", this.randomIncorrectAnswerEnglish("You would not like"),"You would not like", 0, 0, "f");
        this.addQuestion(q23);
        Question q24 = new Question("Vous ne voudrais pas", this.randomIncorrectAnswerEnglish("You would not like"),this.randomIncorrectAnswerEnglish("You would not like"),"You would not like", "You would not like", 0, 0, "f");
        this.addQuestion(q24);

    }

    /**
     * Draws one of the four English phrases until it is neither answer nor the previous draw, so
     * the two distractors of a row differ. At least two of the four choices stay valid.
     */
    private String randomIncorrectAnswerEnglish(String answer) {
        String [] incorrectAnswers = {"I don’t want", "You don’t want", "I would not like", "You would not like"};
        String randomIncorrectAnswer = "";
        boolean flagNotDone = true;
        while(flagNotDone == true){
            randomIncorrectAnswer = incorrectAnswers[new Random().nextInt(4)];
            if(randomIncorrectAnswer.equals(answer) == false && randomIncorrectAnswer.equals(lastIncorrectAnswer) == false){
                flagNotDone = false;
            }
        }
        // Saved only once a pick passes both checks, so the very next draw from either helper
        // rejects it.
        lastIncorrectAnswer = randomIncorrectAnswer;
        return randomIncorrectAnswer;
    }

    /**
     * Draws from the French list the same way the English helper draws from its own. Example: with
     * answer "Vous ne voulez pas" and previous draw "Je ne veux pas", only "Je ne voudrais pas"
     * and "Vous ne voudrais pas" are accepted, so each try succeeds with probability one half.
     */
    private String randomIncorrectAnswerFrench(String answer) {
        String [] incorrectAnswers = {"Je ne veux pas", "Vous ne voulez pas", "Je ne voudrais pas", "Vous ne voudrais pas"};
        String randomIncorrectAnswer = "";
        boolean flagNotDone = true;
        while(flagNotDone == true){
            // Each try builds a new Random and picks index 0 to 3 uniformly; a rejected pick just
            // loops again.
            randomIncorrectAnswer = incorrectAnswers[new Random().nextInt(4)];
            if(randomIncorrectAnswer.equals(answer) == false && randomIncorrectAnswer.equals(lastIncorrectAnswer) == false){
                flagNotDone = false;
            }
        }
        lastIncorrectAnswer = randomIncorrectAnswer;
        return randomIncorrectAnswer;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Removing the table discards every skill level; onCreate then recreates and reseeds it on
        // the same database.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        onCreate(db);
    }

    /**
     * Maps each Question getter onto its column and lets SQLite assign qid. This relies on dbase
     * already pointing at an open database, which onCreate arranges before calling it.
     */
    private void addQuestion(Question quest) {

        ContentValues values = new ContentValues();

        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE()); // image id
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        dbase.insert(TABLE_QUEST, null, values);

    }

    /**
     * Opening the database here triggers creation and seeding if it does not exist. If the table
     * is empty, moveToFirst fails and the loop is skipped, so an empty list is returned.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST, null);
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Indices 0 to 8 correspond to qid, question, answer, opta, optb, optc, image,
                // skill and tts, in the CREATE TABLE order.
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
     * Takes the current level from the row whose qid is id, adds one unless it has reached 10, and
     * then writes that value to every row matched by text. Example: level 4 becomes 5, and level
     * 10 stays at 10. If id matches no row, the level counts as 0 and 1 is written.
     */
    public void increaseSkillLevel(String question, int id) {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM quest WHERE qid = "+ id, null);
        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        if (skillLevel < 10) {
            skillLevel = skillLevel + 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);

        // Escapes single quotes by doubling them so the text stays one SQL literal. The phrases in
        // this lesson use the typographic ’, not ', so they pass through unchanged. There is no
        // null check before this line.
        question = question.replace("'", "''");

        // Every row whose question matches, and every row that lists the same text as option A, B
        // or C where that option is its answer, takes this one level. Rows where it appears only
        // as a distractor are left alone.
        dbase.update(TABLE_QUEST, values, "question='" + question + "'", null);
        dbase.update(TABLE_QUEST, values, "opta='" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, "optb='" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, "optc='" + question + "' AND answer=optc", null);
    }

    /**
     * The counterpart of increaseSkillLevel: it lowers the level read from row id by one, never
     * below 0, so 2 becomes 1 and 0 stays 0. It writes only to rows whose question column equals
     * the text.
     */
    public void decreaseSkillLevel(String question, int id) {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT * FROM quest WHERE qid = "+ id, null);
        if (cursor != null && cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillLevel);
        }
        cursor.close();

        if (skillLevel > 0) {
            skillLevel = skillLevel - 1;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevel);

        // With a null question, the condition below is built from the word null by string
        // concatenation.
        if (question != null) {
            question = question.replace("'", "''");
        }

        dbase.update(TABLE_QUEST, values, "question='" + question + "'", null);
    }

    /**
     * Returns the sum of skill over all rows divided by the row count, using integer division: 24
     * rows summing to 100 give 4, since 100/24 is about 4.17. Because both update methods keep
     * levels in 0 to 10, the result stays in that range.
     */
    public int getSkillLevel() {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery("SELECT SUM(skill) as Total FROM quest", null);
        if (cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        Log.e("SkillLevel:", "" + skillLevel/getProfilesCount());
        cursor.close();
        return (skillLevel/getProfilesCount());
    }

    /**
     * Gets the row count by querying every row and reading the cursor count. An empty table is
     * reported as 1 so that getSkillLevel never divides by zero.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        if(count == 0){
            count = 1;
        }
        return count;
    }

}
