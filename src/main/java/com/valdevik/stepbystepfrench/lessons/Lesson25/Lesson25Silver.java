/*
 * Stores the question bank for one French lesson in a SQLite table and keeps a skill score for
 * each row. On first open, onCreate creates the quest table and seeds 54 rows. Each of nine
 * phrases is asked three times English-to-French and three times French-to-English. The correct
 * option moves through the three option slots, and the two other slots are filled with random
 * distractors. getAllQuestions reads the rows back for a quiz. increaseSkillLevel and
 * decreaseSkillLevel move the score up or down by one, within 0 to 10, and getSkillLevel averages
 * the scores for a progress bar. Every method works through the shared dbase field, which onCreate
 * must set before seeding.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson25;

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
 * Each instance has its own dbase and lastDistractor, but the rows live in the database file named
 * Lesson25Silver, so they outlast any one instance and are shared by every helper built with that
 * name.
 */
public class Lesson25Silver extends SQLiteOpenHelper {
    /**
     * Raising this makes the helper call onUpgrade, which drops the table with all stored skill
     * scores and reseeds it with newly drawn distractors.
     */
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Lesson25Silver";

    // Question table name
    private static final String TABLE_QUEST = "quest";

    // Question table column names
    private  static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    /**
     * Column names are also written out as literals elsewhere: "answer" in the increaseSkillLevel
     * filters and "skill" in getSkillLevel's SUM. Renaming one of these constants alone leaves
     * those queries using the old name.
     */
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";


    /**
     * Shared connection. onCreate sets it to the database being built, and each public method
     * reassigns it from getReadableDatabase before use. addQuestion(Question) therefore works only
     * during onCreate or after one of those calls.
     */
    private SQLiteDatabase dbase;

    // The distractor returned by the previous draw, so one question never gets it twice in a row.
    private String lastDistractor;

    /**
     * Only records the name and version. No file is opened or created until a method calls
     * getReadableDatabase.
     */
    public Lesson25Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate from inside the first getReadableDatabase or
        // getWritableDatabase, before that call returns. On a new helper dbase is still null at
        // this point, so storing db here is what lets addQuestion(Question) insert into the
        // database being created.
        dbase = db;
        // The column order here sets positions 0 to 8, which getAllQuestions reads by index from
        // SELECT *, so adding or reordering a column shifts every index there. AUTOINCREMENT gives
        // each insert a new qid, and those are the ids that the skill methods look up.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, "
                + KEY_TTS + " TEXT "
                + " ) ";
        db.execSQL(sql);
        // Seeding happens only here, once per creation of the table (first open, or after
        // onUpgrade). The distractors drawn at that moment stay fixed in the stored rows until the
        // table is rebuilt.
        addQuestion();

    }

    /**
     * Seeds 54 rows, six per phrase. The first three use the English phrase as the prompt and put
     * the French phrase as the correct option in the first, second and third option slot in turn;
     * the next three are the same the other way round. In each call the argument after the three
     * options repeats the correct phrase. The last argument is "e" for English-prompt rows and "f"
     * for French-prompt rows. Java evaluates arguments left to right, so the two distractor draws
     * in one call come one after the other, and lastDistractor keeps them different.
     */
    private void addQuestion()
    {


        // Example: in q1 the first draw can be any French phrase except "Trop vite". If it returns
        // "Trop lent", the second draw excludes both, leaving seven candidates. q2 then begins
        // with lastDistractor still holding q1's second pick.
        Question q1 = new Question("Too fast", "Trop vite", randomIncorrectAnswerFrench("Trop vite"), randomIncorrectAnswerFrench("Trop vite"),"Trop vite",0,0, "e");
        this.addQuestion(q1);
        Question q2 = new Question("Too fast", randomIncorrectAnswerFrench("Trop vite"), "Trop vite", randomIncorrectAnswerFrench("Trop vite"),"Trop vite",0,0,"e");
        this.addQuestion(q2);
        Question q3 = new Question("Too fast", randomIncorrectAnswerFrench("Trop vite"), randomIncorrectAnswerFrench("Trop vite"), "Trop vite", "Trop vite",0,0,"e");
        this.addQuestion(q3);
        // Switching to English draws: lastDistractor holds a French phrase here, and it never
        // equals an English entry. So q4's first distractor is limited only by "Too fast".
        Question q4 = new Question("Trop vite", "Too fast", randomIncorrectAnswerEnglish("Too fast"), randomIncorrectAnswerEnglish("Too fast"),"Too fast",0,0, "f");
        this.addQuestion(q4);
        Question q5 = new Question("Trop vite", randomIncorrectAnswerEnglish("Too fast"), "Too fast", randomIncorrectAnswerEnglish("Too fast"),"Too fast",0,0,"f");
        this.addQuestion(q5);
        Question q6 = new Question("Trop vite", randomIncorrectAnswerEnglish("Too fast"), randomIncorrectAnswerEnglish("Too fast"), "Too fast", "Too fast",0,0,"f");
        this.addQuestion(q6);
        Question q7 = new Question("Too slow", "Trop lent", randomIncorrectAnswerFrench("Trop lent"), randomIncorrectAnswerFrench("Trop lent"),"Trop lent",0,0, "e");
        this.addQuestion(q7);
        Question q8 = new Question("Too slow", randomIncorrectAnswerFrench("Trop lent"), "Trop lent", randomIncorrectAnswerFrench("Trop lent"),"Trop lent",0,0,"e");
        this.addQuestion(q8);
        Question q9 = new Question("Too slow", randomIncorrectAnswerFrench("Trop lent"), randomIncorrectAnswerFrench("Trop lent"), "Trop lent", "Trop lent",0,0,"e");
        this.addQuestion(q9);
        Question q10 = new Question("Trop lent", "Too slow", randomIncorrectAnswerEnglish("Too slow"), randomIncorrectAnswerEnglish("Too slow"),"Too slow",0,0, "f");
        this.addQuestion(q10);
        Question q11 = new Question("Trop lent", randomIncorrectAnswerEnglish("Too slow"), "Too slow", randomIncorrectAnswerEnglish("Too slow"),"Too slow",0,0,"f");
        this.addQuestion(q11);
        Question q12 = new Question("Trop lent", randomIncorrectAnswerEnglish("Too slow"), randomIncorrectAnswerEnglish("Too slow"), "Too slow", "Too slow",0,0,"f");
        this.addQuestion(q12);
        Question q13 = new Question("I speak fast", "Je parle vite", randomIncorrectAnswerFrench("Je parle vite"), randomIncorrectAnswerFrench("Je parle vite"),"Je parle vite",0,0, "e");
        this.addQuestion(q13);
        Question q14 = new Question("I speak fast", randomIncorrectAnswerFrench("Je parle vite"), "Je parle vite", randomIncorrectAnswerFrench("Je parle vite"),"Je parle vite",0,0,"e");
        this.addQuestion(q14);
        Question q15 = new Question("I speak fast", randomIncorrectAnswerFrench("Je parle vite"), randomIncorrectAnswerFrench("Je parle vite"), "Je parle vite", "Je parle vite",0,0,"e");
        this.addQuestion(q15);
        Question q16 = new Question("Je parle vite", "I speak fast", randomIncorrectAnswerEnglish("I speak fast"), randomIncorrectAnswerEnglish("I speak fast"),"I speak fast",0,0, "f");
        this.addQuestion(q16);
        Question q17 = new Question("Je parle vite", randomIncorrectAnswerEnglish("I speak fast"), "I speak fast", randomIncorrectAnswerEnglish("I speak fast"),"I speak fast",0,0,"f");
        this.addQuestion(q17);
        Question q18 = new Question("Je parle vite", randomIncorrectAnswerEnglish("I speak fast"), randomIncorrectAnswerEnglish("I speak fast"), "I speak fast", "I speak fast",0,0,"f");
        this.addQuestion(q18);
        Question q19 = new Question("I speak slow", "Je parle lent", randomIncorrectAnswerFrench("Je parle lent"), randomIncorrectAnswerFrench("Je parle lent"),"Je parle lent",0,0, "e");
        this.addQuestion(q19);
        Question q20 = new Question("I speak slow", randomIncorrectAnswerFrench("Je parle lent"), "Je parle lent", randomIncorrectAnswerFrench("Je parle lent"),"Je parle lent",0,0,"e");
        this.addQuestion(q20);
        Question q21 = new Question("I speak slow", randomIncorrectAnswerFrench("Je parle lent"), randomIncorrectAnswerFrench("Je parle lent"), "Je parle lent", "Je parle lent",0,0,"e");
        this.addQuestion(q21);
        Question q22 = new Question("Je parle lent", "I speak slow", randomIncorrectAnswerEnglish("I speak slow"), randomIncorrectAnswerEnglish("I speak slow"),"I speak slow",0,0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Je parle lent", randomIncorrectAnswerEnglish("I speak slow"), "I speak slow", randomIncorrectAnswerEnglish("I speak slow"),"I speak slow",0,0,"f");
        this.addQuestion(q23);
        Question q24 = new Question("Je parle lent", randomIncorrectAnswerEnglish("I speak slow"), randomIncorrectAnswerEnglish("I speak slow"), "I speak slow", "I speak slow",0,0,"f");
        this.addQuestion(q24);
        Question q25 = new Question("You speak fast", "Vous parlez vite", randomIncorrectAnswerFrench("Vous parlez vite"), randomIncorrectAnswerFrench("Vous parlez vite"),"Vous parlez vite",0,0, "e");
        this.addQuestion(q25);
        Question q26 = new Question("You speak fast", randomIncorrectAnswerFrench("Vous parlez vite"), "Vous parlez vite", randomIncorrectAnswerFrench("Vous parlez vite"),"Vous parlez vite",0,0,"e");
        this.addQuestion(q26);
        Question q27 = new Question("You speak fast", randomIncorrectAnswerFrench("Vous parlez vite"), randomIncorrectAnswerFrench("Vous parlez vite"), "Vous parlez vite", "Vous parlez vite",0,0,"e");
        this.addQuestion(q27);
        Question q28 = new Question("Vous parlez vite", "You speak fast", randomIncorrectAnswerEnglish("You speak fast"), randomIncorrectAnswerEnglish("You speak fast"),"You speak fast",0,0, "f");
        this.addQuestion(q28);
        Question q29 = new Question("Vous parlez vite", randomIncorrectAnswerEnglish("You speak fast"), "You speak fast", randomIncorrectAnswerEnglish("You speak fast"),"You speak fast",0,0,"f");
        this.addQuestion(q29);
        Question q30 = new Question("Vous parlez vite", randomIncorrectAnswerEnglish("You speak fast"), randomIncorrectAnswerEnglish("You speak fast"), "You speak fast", "You speak fast",0,0,"f");
        this.addQuestion(q30);
        Question q31 = new Question("You speak slow", "Vous parlez lent", randomIncorrectAnswerFrench("Vous parlez lent"), randomIncorrectAnswerFrench("Vous parlez lent"),"Vous parlez lent",0,0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("You speak slow", randomIncorrectAnswerFrench("Vous parlez lent"), "Vous parlez lent", randomIncorrectAnswerFrench("Vous parlez lent"),"Vous parlez lent",0,0,"e");
        this.addQuestion(q32);
        Question q33 = new Question("You speak slow", randomIncorrectAnswerFrench("Vous parlez lent"), randomIncorrectAnswerFrench("Vous parlez lent"), "Vous parlez lent", "Vous parlez lent",0,0,"e");
        this.addQuestion(q33);
        Question q34 = new Question("Vous parlez lent", "You speak slow", randomIncorrectAnswerEnglish("You speak slow"), randomIncorrectAnswerEnglish("You speak slow"),"You speak slow",0,0, "f");
        this.addQuestion(q34);
        Question q35 = new Question("Vous parlez lent", randomIncorrectAnswerEnglish("You speak slow"), "You speak slow", randomIncorrectAnswerEnglish("You speak slow"),"You speak slow",0,0,"f");
        this.addQuestion(q35);
        Question q36 = new Question("Vous parlez lent", randomIncorrectAnswerEnglish("You speak slow"), randomIncorrectAnswerEnglish("You speak slow"), "You speak slow", "You speak slow",0,0,"f");
        this.addQuestion(q36);
        Question q37 = new Question("I speak fluently", "Je parle couramment", randomIncorrectAnswerFrench("Je parle couramment"), randomIncorrectAnswerFrench("Je parle couramment"),"Je parle couramment",0,0, "e");
        this.addQuestion(q37);
        Question q38 = new Question("I speak fluently", randomIncorrectAnswerFrench("Je parle couramment"), "Je parle couramment", randomIncorrectAnswerFrench("Je parle couramment"),"Je parle couramment",0,0,"e");
        this.addQuestion(q38);
        Question q39 = new Question("I speak fluently", randomIncorrectAnswerFrench("Je parle couramment"), randomIncorrectAnswerFrench("Je parle couramment"), "Je parle couramment", "Je parle couramment",0,0,"e");
        this.addQuestion(q39);
        Question q40 = new Question("Je parle couramment", "I speak fluently", randomIncorrectAnswerEnglish("I speak fluently"), randomIncorrectAnswerEnglish("I speak fluently"),"I speak fluently",0,0, "f");
        this.addQuestion(q40);
        Question q41 = new Question("Je parle couramment", randomIncorrectAnswerEnglish("I speak fluently"), "I speak fluently", randomIncorrectAnswerEnglish("I speak fluently"),"I speak fluently",0,0,"f");
        this.addQuestion(q41);
        Question q42 = new Question("Je parle couramment", randomIncorrectAnswerEnglish("I speak fluently"), randomIncorrectAnswerEnglish("I speak fluently"), "I speak fluently", "I speak fluently",0,0,"f");
        this.addQuestion(q42);
        Question q43 = new Question("You speak fluently", "Vous parlez couramment", randomIncorrectAnswerFrench("Vous parlez couramment"), randomIncorrectAnswerFrench("Vous parlez couramment"),"Vous parlez couramment",0,0, "e");
        this.addQuestion(q43);
        Question q44 = new Question("You speak fluently", randomIncorrectAnswerFrench("Vous parlez couramment"), "Vous parlez couramment", randomIncorrectAnswerFrench("Vous parlez couramment"),"Vous parlez couramment",0,0,"e");
        this.addQuestion(q44);
        Question q45 = new Question("You speak fluently", randomIncorrectAnswerFrench("Vous parlez couramment"), randomIncorrectAnswerFrench("Vous parlez couramment"), "Vous parlez couramment", "Vous parlez couramment",0,0,"e");
        this.addQuestion(q45);
        Question q46 = new Question("Vous parlez couramment", "You speak fluently", randomIncorrectAnswerEnglish("You speak fluently"), randomIncorrectAnswerEnglish("You speak fluently"),"You speak fluently",0,0, "f");
        this.addQuestion(q46);
        Question q47 = new Question("Vous parlez couramment", randomIncorrectAnswerEnglish("You speak fluently"), "You speak fluently", randomIncorrectAnswerEnglish("You speak fluently"),"You speak fluently",0,0,"f");
        this.addQuestion(q47);
        Question q48 = new Question("Vous parlez couramment", randomIncorrectAnswerEnglish("You speak fluently"), randomIncorrectAnswerEnglish("You speak fluently"), "You speak fluently", "You speak fluently",0,0,"f");
        this.addQuestion(q48);
        // This French text must stay identical to the matching entry in
        // randomIncorrectAnswerFrench's array. Otherwise the array's spelling no longer equals
        // correctAnswer and could be drawn as a distractor next to it.
        Question q49 = new Question("Do you speak fluently?", "Est-que vous parlez couramment ?", randomIncorrectAnswerFrench("Est-que vous parlez couramment ?"), randomIncorrectAnswerFrench("Est-que vous parlez couramment ?"),"Est-que vous parlez couramment ?",0,0, "e");
        this.addQuestion(q49);
        Question q50 = new Question("Do you speak fluently?", randomIncorrectAnswerFrench("Est-que vous parlez couramment ?"), "Est-que vous parlez couramment ?", randomIncorrectAnswerFrench("Est-que vous parlez couramment ?"),"Est-que vous parlez couramment ?",0,0,"e");
        this.addQuestion(q50);
        Question q51 = new Question("Do you speak fluently?", randomIncorrectAnswerFrench("Est-que vous parlez couramment ?"), randomIncorrectAnswerFrench("Est-que vous parlez couramment ?"), "Est-que vous parlez couramment ?", "Est-que vous parlez couramment ?",0,0,"e");
        this.addQuestion(q51);
        Question q52 = new Question("Est-que vous parlez couramment ?", "Do you speak fluently?", randomIncorrectAnswerEnglish("Do you speak fluently?"), randomIncorrectAnswerEnglish("Do you speak fluently?"),"Do you speak fluently?",0,0, "f");
        this.addQuestion(q52);
        Question q53 = new Question("Est-que vous parlez couramment ?", randomIncorrectAnswerEnglish("Do you speak fluently?"), "Do you speak fluently?", randomIncorrectAnswerEnglish("Do you speak fluently?"),"Do you speak fluently?",0,0,"f");
        this.addQuestion(q53);
        Question q54 = new Question("Est-que vous parlez couramment ?", randomIncorrectAnswerEnglish("Do you speak fluently?"), randomIncorrectAnswerEnglish("Do you speak fluently?"), "Do you speak fluently?", "Do you speak fluently?",0,0,"f");
        this.addQuestion(q54);
    }

    /**
     * Returns one of the nine English phrases other than correctAnswer and the previous draw. The
     * bound 9 must equal answerArray.length; adding a phrase means changing both. The loop ends
     * only because the array holds entries different from correctAnswer and the previous draw.
     * With nine distinct entries, about 9/7 draws are needed on average. A correctAnswer not in
     * the list can be returned as-is never, but any entry other than the previous draw may come back.
     */
    private String randomIncorrectAnswerEnglish(String correctAnswer)
    {
        String[] answerArray = {"Too fast", "Too slow", "I speak fast", "I speak slow", "You speak fast", "You speak slow", "I speak fluently", "You speak fluently", "Do you speak fluently?"};
        while (true) {
            Random random = new Random();
            int index = random.nextInt(9);
            if (!answerArray[index].equals(correctAnswer) && !answerArray[index].equals(lastDistractor)) {
                // Recording the pick here is what makes the next call, in either language method,
                // skip it.
                lastDistractor = answerArray[index];
                return answerArray[index];
            }
        }
    }

    /**
     * French counterpart of randomIncorrectAnswerEnglish, with the same loop and the same bound of
     * 9 tied to its array length. It shares lastDistractor with the English method, but no French
     * entry equals an English one, so that exclusion only matters between two French draws in a
     * row. Example: with correctAnswer "Je parle vite" and lastDistractor "Trop lent", seven of
     * the nine entries can be returned.
     */
    private String randomIncorrectAnswerFrench(String correctAnswer)
    {
        String[] answerArray = {"Trop vite", "Trop lent", "Je parle vite", "Je parle lent", "Vous parlez vite", "Vous parlez lent", "Je parle couramment", "Vous parlez couramment", "Est-que vous parlez couramment ?"};
        while (true) {
            Random random = new Random();
            int index = random.nextInt(9);
            if (!answerArray[index].equals(correctAnswer) && !answerArray[index].equals(lastDistractor)) {
                lastDistractor = answerArray[index];
                return answerArray[index];
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every stored skill score. onCreate then sets dbase to this
        // db, recreates the table and reseeds it with new random distractors.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);

    }

    /**
     * Maps each Question getter to its column. qid is left out so SQLite assigns it. Writes
     * through dbase, so it depends on onCreate having set that field before seeding.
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
        // Inserting Row
        dbase.insert(TABLE_QUEST, null, values);
    }

    /**
     * Reads every row into a new list. An empty table gives an empty list, because moveToFirst
     * returns false. There is no ORDER BY, so the order is whatever SQLite returns.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // If the database doesn't exist yet, this call runs onCreate first, so the first read also
        // seeds the 54 rows.
        dbase = getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // The indices follow the CREATE TABLE order: 0 qid, 1 question, 2 answer, 3 to 5
                // opta to optc, 6 image, 7 skill, 8 tts.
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
        // Only the cursor is closed. The database stays open in dbase for the other methods.
        cursor.close();
        // return question list
        return quesList;
    }

    /**
     * Reads the skill of row id and raises it by one, capped at 10 (9 becomes 10, 10 stays 10). A
     * missing row counts as 0, so it becomes 1. The new value is then written to every row whose
     * prompt or answer equals question. Those rows take row id's value rather than their
     * own plus one.
     */
    public void increaseSkillLevel(String question, int id)
    {
        dbase = getReadableDatabase();
        int skill = 0;
        // id is an int, so concatenating it can only put a number into the SQL. The skill column
        // is then found by name through getColumnIndex, so this read does not depend on column
        // order.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id, null);
        if (cursor != null && cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill);
        }
        cursor.close();

        if (skill < 10) {
            skill++;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);
        question = question.replace("'", "''");
        // Matches rows that use question as the prompt. With "Trop vite", these are the three
        // French-prompt rows for that phrase.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=" + "'" + question + "'", null);
        // This and the next two updates match rows where question is the correct option, whichever
        // slot it is in. The answer=optX test skips rows where the same text appears only as a
        // distractor. With "Trop vite", they catch the three English-prompt rows, so both
        // directions of the phrase get the same new score.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "=" + "'" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "=" + "'" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "=" + "'" + question + "' AND answer=optc", null);
    }

    /**
     * Reads the skill of row id and lowers it by one while it is above 0. The lowest value
     * written is therefore 0: 1 becomes 0, and 0 stays 0. Unlike increaseSkillLevel, only rows
     * whose prompt equals question are updated.
     */
    public void decreaseSkillLevel(String question, int id)
    {
        dbase = getReadableDatabase();
        int skill = 0;
        // Same lookup as in increaseSkillLevel: the int id is concatenated and skill is read by
        // column name. If there is no row for id, skill stays 0 and 0 is written.
        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id, null);
        if (cursor != null && cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill);
        }
        cursor.close();

        if (skill > 0) {
            skill--;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);
        question = question.replace("'", "''");
        // Example: with "Trop vite" only the three French-prompt rows change. The three
        // English-prompt rows that increaseSkillLevel raised together with them keep their earlier
        // score.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "=" + "'" + question + "'", null);
    }

    /**
     * Returns the mean skill over all rows, using integer division that truncates toward zero.
     * With 54 rows, a sum of 270 gives 5, and a sum of -10 gives 0. The range follows the per-row
     * range, 0 to 10.
     */
    public int getSkillLevel()
    {
        dbase = getReadableDatabase();
        // The alias Total is the name that getColumnIndex looks up below.
        String countQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(countQuery, null);

        int skillTotal = 0;
        if (cursor.moveToFirst()) {
            skillTotal = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // getProfilesCount runs its own query each time it is called, and it returns at least 1,
        // so neither division here can divide by zero. Example: one row at 10 and 53 rows at 0 sum
        // to 10, and 10/54 truncates to 0, so a single mastered row does not move the menu's bar.
        Log.e("SkillLevel:", "" +skillTotal/getProfilesCount());
        int skillLevel = (int) skillTotal/getProfilesCount();
        cursor.close();

        return skillLevel;
    }

    /**
     * Counts the rows by fetching all of them and reading the cursor's row count. An empty table
     * gives 1 rather than 0, so the result is a divisor that is never zero, not an exact row
     * count.
     */
    public int getProfilesCount() {
        int count;

        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        count = cursor.getCount();
        cursor.close();

        // Never return zero, callers divide by this
        if ( count == 0) {
            count = 1;
        }
        return count;
    }
}
