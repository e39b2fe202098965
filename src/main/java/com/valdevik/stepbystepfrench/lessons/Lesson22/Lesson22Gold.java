/*
 * Builds and seeds a local SQLite table of multiple-choice translation drills that pair eight
 * English sentences with their French forms, and keeps a skill score on each row. When the
 * database is first created, onCreate makes the quest table and the no-argument addQuestion loads
 * 48 rows, each with two wrong options drawn at random from the same eight sentences.
 * getAllQuestions reads every row back as Question objects. increaseSkillLevel and
 * decreaseSkillLevel read one row's skill by id and write the adjusted value to rows matched by
 * text, and getSkillLevel averages skill over all rows. The dbase field is shared: onCreate points
 * it at the database being created, and each public method except getProfilesCount resets it with
 * getReadableDatabase before using it.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson22;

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
 * Reaches the database only through SQLiteOpenHelper, so the table and its seed rows appear on the
 * first getReadableDatabase call rather than in the constructor.
 */
public class Lesson22Gold extends SQLiteOpenHelper {

    /**
     * Raising this number makes the helper call onUpgrade on devices that already hold the
     * database, and onUpgrade rebuilds the table from scratch.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "Lesson22Gold";
    private static final String TABLE_QUEST = "quest";

    /**
     * The column names below are declared in this order by onCreate, and getAllQuestions reads
     * columns 0 to 8 by position, so the two must change together.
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
     * Set by onCreate and by the public methods. The private addQuestion(Question) inserts through
     * it, so it must point at an open database before any insert runs.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    /**
     * Only registers name and version with the helper; nothing is opened or created until a
     * database is first requested.
     */
    public Lesson22Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The seeding below inserts through dbase rather than through db. This assignment must
        // come before addQuestion(), or the inserts would go through an unset field.
        dbase = db;

        // The id column autoincrements, so seeded rows get ids 1 to 48 in insertion order on a
        // fresh table. Image and skill are integers and the rest are text.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES + " TEXT, "
                + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " +
                KEY_TTS + " TEXT  ) ";
        db.execSQL(sqlQuery);
        // Runs only when the table has just been made, here or from onUpgrade, so the seed rows
        // are not added twice to an existing table.
        addQuestion();

    }

    /**
     * Eight phrases, each seeded as six rows. Three use an English prompt with tts "e" and French
     * options, and three use a French prompt with tts "f" and English options. Within each group
     * of three, the correct text moves through the first, second and third option argument in turn
     * and is repeated as the fifth argument, so the three rows differ only in where the right
     * answer sits.
     */
    private void addQuestion() {

        // Java evaluates arguments left to right, so the two wrong-option draws in a row are
        // consecutive calls. The shared lastIncorrectAnswer check then makes the second differ
        // from the first.
        Question q1 = new Question("Is he tall?", "Est qu’il est grand ?",
                randomIncorrectAnswerFrench("Est qu’il est grand ?"),
                randomIncorrectAnswerFrench("Est qu’il est grand ?"),
                "Est qu’il est grand ?", 0, 0, "e");
        this.addQuestion(q1);
        // With the correct text in the middle argument, the wrong options come from the first and
        // third arguments. They are still two consecutive draws, so they differ just as in the row
        // above.
        q1 = new Question("Is he tall?",
                randomIncorrectAnswerFrench("Est qu’il est grand ?"),
                "Est qu’il est grand ?",
                randomIncorrectAnswerFrench("Est qu’il est grand ?"),
                "Est qu’il est grand ?", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Is he tall?",
                randomIncorrectAnswerFrench("Est qu’il est grand ?"),
                randomIncorrectAnswerFrench("Est qu’il est grand ?"),
                "Est qu’il est grand ?",
                "Est qu’il est grand ?", 0, 0, "e");
        this.addQuestion(q1);
        // The first French-prompt row follows a French draw, so lastIncorrectAnswer holds a French
        // sentence that can never equal an English draw. The first wrong English option of this
        // row is therefore limited only by the correct answer.
        q1 = new Question("Est qu’il est grand ?",
                "Is he tall?",
                randomIncorrectAnswerEnglish("Is he tall?"),
                randomIncorrectAnswerEnglish("Is he tall?"),
                "Is he tall?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Est qu’il est grand ?",
                randomIncorrectAnswerEnglish("Is he tall?"),
                "Is he tall?",
                randomIncorrectAnswerEnglish("Is he tall?"),
                "Is he tall?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Est qu’il est grand ?",
                randomIncorrectAnswerEnglish("Is he tall?"),
                randomIncorrectAnswerEnglish("Is he tall?"),
                "Is he tall?",
                "Is he tall?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Is he short?", "Est qu’il est petit ?",
                randomIncorrectAnswerFrench("Est qu’il est petit ?"),
                randomIncorrectAnswerFrench("Est qu’il est petit ?"),
                "Est qu’il est petit ?", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Is he short?",
                randomIncorrectAnswerFrench("Est qu’il est petit ?"),
                "Est qu’il est petit ?",
                randomIncorrectAnswerFrench("Est qu’il est petit ?"),
                "Est qu’il est petit ?", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Is he short?",
                randomIncorrectAnswerFrench("Est qu’il est petit ?"),
                randomIncorrectAnswerFrench("Est qu’il est petit ?"),
                "Est qu’il est petit ?",
                "Est qu’il est petit ?", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Est qu’il est petit ?",
                "Is he short?",
                randomIncorrectAnswerEnglish("Is he short?"),
                randomIncorrectAnswerEnglish("Is he short?"),
                "Is he short?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Est qu’il est petit ?",
                randomIncorrectAnswerEnglish("Is he short?"),
                "Is he short?",
                randomIncorrectAnswerEnglish("Is he short?"),
                "Is he short?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Est qu’il est petit ?",
                randomIncorrectAnswerEnglish("Is he short?"),
                randomIncorrectAnswerEnglish("Is he short?"),
                "Is he short?",
                "Is he short?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Is she tall?", "Est qu’elle est grande ?",
                randomIncorrectAnswerFrench("Est qu’elle est grande ?"),
                randomIncorrectAnswerFrench("Est qu’elle est grande ?"),
                "Est qu’elle est grande ?", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Is she tall?",
                randomIncorrectAnswerFrench("Est qu’elle est grande ?"),
                "Est qu’elle est grande ?",
                randomIncorrectAnswerFrench("Est qu’elle est grande ?"),
                "Est qu’elle est grande ?", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Is she tall?",
                randomIncorrectAnswerFrench("Est qu’elle est grande ?"),
                randomIncorrectAnswerFrench("Est qu’elle est grande ?"),
                "Est qu’elle est grande ?",
                "Est qu’elle est grande ?", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Est qu’elle est grande ?",
                "Is she tall?",
                randomIncorrectAnswerEnglish("Is she tall?"),
                randomIncorrectAnswerEnglish("Is she tall?"),
                "Is she tall?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Est qu’elle est grande ?",
                randomIncorrectAnswerEnglish("Is she tall?"),
                "Is she tall?",
                randomIncorrectAnswerEnglish("Is she tall?"),
                "Is she tall?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Est qu’elle est grande ?",
                randomIncorrectAnswerEnglish("Is she tall?"),
                randomIncorrectAnswerEnglish("Is she tall?"),
                "Is she tall?",
                "Is she tall?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Is she short?", "Est qu’elle est petite ?",
                randomIncorrectAnswerFrench("Est qu’elle est petite ?"),
                randomIncorrectAnswerFrench("Est qu’elle est petite ?"),
                "Est qu’elle est petite ?", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Is she short?",
                randomIncorrectAnswerFrench("Est qu’elle est petite ?"),
                "Est qu’elle est petite ?",
                randomIncorrectAnswerFrench("Est qu’elle est petite ?"),
                "Est qu’elle est petite ?", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Is she short?",
                randomIncorrectAnswerFrench("Est qu’elle est petite ?"),
                randomIncorrectAnswerFrench("Est qu’elle est petite ?"),
                "Est qu’elle est petite ?",
                "Est qu’elle est petite ?", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Est qu’elle est petite ?",
                "Is she short?",
                randomIncorrectAnswerEnglish("Is she short?"),
                randomIncorrectAnswerEnglish("Is she short?"),
                "Is she short?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Est qu’elle est petite ?",
                randomIncorrectAnswerEnglish("Is she short?"),
                "Is she short?",
                randomIncorrectAnswerEnglish("Is she short?"),
                "Is she short?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Est qu’elle est petite ?",
                randomIncorrectAnswerEnglish("Is she short?"),
                randomIncorrectAnswerEnglish("Is she short?"),
                "Is she short?",
                "Is she short?", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("They are tall", "Ils sont grands",
                randomIncorrectAnswerFrench("Ils sont grands"),
                randomIncorrectAnswerFrench("Ils sont grands"),
                "Ils sont grands", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("They are tall",
                randomIncorrectAnswerFrench("Ils sont grands"),
                "Ils sont grands",
                randomIncorrectAnswerFrench("Ils sont grands"),
                "Ils sont grands", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("They are tall",
                randomIncorrectAnswerFrench("Ils sont grands"),
                randomIncorrectAnswerFrench("Ils sont grands"),
                "Ils sont grands",
                "Ils sont grands", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Ils sont grands",
                "They are tall",
                randomIncorrectAnswerEnglish("They are tall"),
                randomIncorrectAnswerEnglish("They are tall"),
                "They are tall", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Ils sont grands",
                randomIncorrectAnswerEnglish("They are tall"),
                "They are tall",
                randomIncorrectAnswerEnglish("They are tall"),
                "They are tall", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Ils sont grands",
                randomIncorrectAnswerEnglish("They are tall"),
                randomIncorrectAnswerEnglish("They are tall"),
                "They are tall",
                "They are tall", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("They are short", "Ils sont petits",
                randomIncorrectAnswerFrench("Ils sont petits"),
                randomIncorrectAnswerFrench("Ils sont petits"),
                "Ils sont petits", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("They are short",
                randomIncorrectAnswerFrench("Ils sont petits"),
                "Ils sont petits",
                randomIncorrectAnswerFrench("Ils sont petits"),
                "Ils sont petits", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("They are short",
                randomIncorrectAnswerFrench("Ils sont petits"),
                randomIncorrectAnswerFrench("Ils sont petits"),
                "Ils sont petits",
                "Ils sont petits", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Ils sont petits",
                "They are short",
                randomIncorrectAnswerEnglish("They are short"),
                randomIncorrectAnswerEnglish("They are short"),
                "They are short", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Ils sont petits",
                randomIncorrectAnswerEnglish("They are short"),
                "They are short",
                randomIncorrectAnswerEnglish("They are short"),
                "They are short", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Ils sont petits",
                randomIncorrectAnswerEnglish("They are short"),
                randomIncorrectAnswerEnglish("They are short"),
                "They are short",
                "They are short", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("They are not tall", "Ils ne sont pas grands",
                randomIncorrectAnswerFrench("Ils ne sont pas grands"),
                randomIncorrectAnswerFrench("Ils ne sont pas grands"),
                "Ils ne sont pas grands", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("They are not tall",
                randomIncorrectAnswerFrench("Ils ne sont pas grands"),
                "Ils ne sont pas grands",
                randomIncorrectAnswerFrench("Ils ne sont pas grands"),
                "Ils ne sont pas grands", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("They are not tall",
                randomIncorrectAnswerFrench("Ils ne sont pas grands"),
                randomIncorrectAnswerFrench("Ils ne sont pas grands"),
                "Ils ne sont pas grands",
                "Ils ne sont pas grands", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Ils ne sont pas grands",
                "They are not tall",
                randomIncorrectAnswerEnglish("They are not tall"),
                randomIncorrectAnswerEnglish("They are not tall"),
                "They are not tall", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Ils ne sont pas grands",
                randomIncorrectAnswerEnglish("They are not tall"),
                "They are not tall",
                randomIncorrectAnswerEnglish("They are not tall"),
                "They are not tall", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Ils ne sont pas grands",
                randomIncorrectAnswerEnglish("They are not tall"),
                randomIncorrectAnswerEnglish("They are not tall"),
                "They are not tall",
                "They are not tall", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("They are not short", "Ils ne sont pas petits",
                randomIncorrectAnswerFrench("Ils ne sont pas petits"),
                randomIncorrectAnswerFrench("Ils ne sont pas petits"),
                "Ils ne sont pas petits", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("They are not short",
                randomIncorrectAnswerFrench("Ils ne sont pas petits"),
                "Ils ne sont pas petits",
                randomIncorrectAnswerFrench("Ils ne sont pas petits"),
                "Ils ne sont pas petits", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("They are not short",
                randomIncorrectAnswerFrench("Ils ne sont pas petits"),
                randomIncorrectAnswerFrench("Ils ne sont pas petits"),
                "Ils ne sont pas petits",
                "Ils ne sont pas petits", 0, 0, "e");
        this.addQuestion(q1);
        q1 = new Question("Ils ne sont pas petits",
                "They are not short",
                randomIncorrectAnswerEnglish("They are not short"),
                randomIncorrectAnswerEnglish("They are not short"),
                "They are not short", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Ils ne sont pas petits",
                randomIncorrectAnswerEnglish("They are not short"),
                "They are not short",
                randomIncorrectAnswerEnglish("They are not short"),
                "They are not short", 0, 0, "f");
        this.addQuestion(q1);
        q1 = new Question("Ils ne sont pas petits",
                randomIncorrectAnswerEnglish("They are not short"),
                randomIncorrectAnswerEnglish("They are not short"),
                "They are not short",
                "They are not short", 0, 0, "f");
        this.addQuestion(q1);
    }

    /**
     * Returns one of the eight English sentences that differs from the given correct answer and
     * from the previous wrong option, whichever language that was. It records the result in
     * lastIncorrectAnswer. Example: answer "Is he tall?" with last "Is he short?" leaves six
     * possible results.
     */
    private String randomIncorrectAnswerEnglish(String answer) {
        String[] randomAnswers = {"Is he tall?", "Is he short?", "Is she tall?", "Is she short?",
                "They are tall", "They are short", "They are not tall", "They are not short"};
        String randomAnswer;
        // Redraws until the pick is not the correct answer. A fresh Random is made on each pass.
        // With eight entries, each pass matches the answer with chance one in eight.
        do {
            randomAnswer = randomAnswers[new Random().nextInt(8)];
        } while (randomAnswer.equals(answer));
        // A pick equal to the previous wrong option restarts the whole method by recursion, so
        // both the answer check and this check run again. Otherwise the assignment stores the pick
        // and returns it in one expression. At least six of the eight entries pass both checks, so
        // the recursion ends quickly.
        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(answer)
                : (lastIncorrectAnswer = randomAnswer);
    }


    /**
     * Same procedure as the English method, over the eight French sentences. It shares the same
     * lastIncorrectAnswer, so a French draw is only ever blocked by a French previous draw.
     */
    private String randomIncorrectAnswerFrench(String answer) {
        String[] randomAnswers = {"Est qu’il est grand ?", "Est qu’il est petit ?",
                "Est qu’elle est grande ?", "Est qu’elle est petite ?",
                "Ils sont grands", "Ils sont petits", "Ils ne sont pas grands",
                "Ils ne sont pas petits"};
        String randomAnswer;
        do {
            randomAnswer = randomAnswers[new Random().nextInt(8)];
        } while (randomAnswer.equals(answer));
        // As in the English method, a repeat of the last wrong option restarts the draw by
        // recursion, and an accepted pick is stored and returned together.
        return randomAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(answer)
                : (lastIncorrectAnswer = randomAnswer);
    }

    /**
     * Keeps nothing across versions: the table is dropped and rebuilt, so every stored skill value
     * returns to the seeded 0.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // onCreate also re-points dbase at this db and reloads all 48 seed rows.
        onCreate(db);

    }

    /**
     * Copies each Question field into the column of the same meaning. The id is not set, so SQLite
     * assigns the next autoincrement value.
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

        // The return value of insert is not checked, so a row that fails to insert is skipped
        // silently.
        dbase.insert(TABLE_QUEST, null, values);

    }

    /**
     * Returns every row in table order as a new list. An empty table gives an empty list, because
     * moveToFirst returns false and the loop never runs.
     */
    public List<Question> getAllQuestions() {

        List<Question> quesList = new ArrayList<>();

        // This also replaces the shared dbase handle, which the skill methods then use for their
        // writes.
        dbase = getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        Cursor cursor = dbase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();

                // Positions 0 to 8 follow the column order declared in onCreate, because SELECT *
                // returns columns in table order.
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
        // The cursor is closed on both the empty and the non-empty path before the list is
        // returned.
        cursor.close();
        return quesList;
    }

    /**
     * Reads the current skill of row questionid, adds one up to a cap of 10, and then writes that
     * value to every row matched by text. The id only chooses which row's old value is used.
     */
    public void increaseSkillLevel(String question, int questionid) {

        dbase = getReadableDatabase();

        // The id is an int concatenated into the SQL, so the query stays numeric. Since qid is the
        // primary key, at most one row matches and the loop reads a single value.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + questionid;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        int skill = 0;
        // If no row has this id, skill stays 0 and the rows matched by text are set to 1.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", String.valueOf(skill));
            } while (cursor.moveToNext());
        }

        cursor.close();
        // Example: 9 becomes 10, while 10 stays 10, so stored values never pass 10 through this
        // method.
        if (skill < 10) {
            skill = skill + 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);
        // Doubling ASCII apostrophes keeps the text valid inside the single-quoted SQL literals
        // below. For example, it's becomes it''s. The seeded French sentences use the typographic
        // ’, which this replace leaves unchanged.
        String name = question.replace("'", "''");
        // The same new value is written to every row whose question equals the text, or whose
        // correct option equals it, not only to row questionid. Rows of the same phrase in both
        // directions therefore end up sharing one skill value.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + name + "'", null);
        // The extra condition limits each update to rows whose correct answer sits in that option
        // column, so a row that only shows the text as a wrong option keeps its skill.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + name + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + name + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + name + "' AND answer=optc", null);
    }

    /**
     * Reads row questionid's skill and lowers it by one, down to a floor of 0. Unlike the
     * increase, it writes only to rows whose question text equals the argument, not to rows where
     * the text is the correct option.
     */
    public void decreaseSkillLevel(String question, int questionid) {

        dbase = getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + questionid;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        int skill = 0;
        // At most one row can match the primary-key id. A missing id leaves skill at 0, and the
        // matched rows are then written 0.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
                Log.e("Increase Skill Level:", String.valueOf(skill));
            } while (cursor.moveToNext());
        }

        cursor.close();

        // Any value above 0 is lowered, so 1 becomes 0, and 0 is the floor, since it is
        // left alone.
        if (skill > 0) {
            skill = skill - 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);
        // String.valueOf turns a null question into the text "null", which no seeded question
        // equals, so no row is updated in that case.
        String name = String.valueOf(question).replace("'", "''");
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + name + "'", null);

    }

    /**
     * Returns the integer average skill over all rows: the summed skill divided by the row count.
     * Example: a total of 100 over 48 rows gives 2, because integer division drops the remainder.
     * With the increase cap of 10, the result stays between 0 and 10.
     */
    public int getSkillLevel() {

        dbase = getReadableDatabase();
        int total = 0;
        // The sum is aliased Total so it can be read by column name below.
        String selectQuery = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            total = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // getProfilesCount runs its own query here and again on the return line, so the row count
        // is read twice per call.
        Log.e("SkillLevel:", String.valueOf(total / getProfilesCount()));
        cursor.close();
        // Because getProfilesCount returns at least 1, an empty table gives total divided by 1
        // instead of a division by zero.
        return total / getProfilesCount();

    }

    /**
     * Counts rows by loading every row of the table and reading the cursor size. It also serves
     * getSkillLevel as the divisor for the average.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        // Uses a local handle and leaves the shared dbase field as it was.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // never return 0, callers divide by this value
        if (count==0){
            count =1;
            return count;
        }else{
            return count;
        }

    }
}
