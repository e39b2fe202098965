/*
 * Stores the silver-tier quiz on telling the hour in a SQLite table and keeps a skill value from 0
 * to 10 on each row. On first open, onCreate builds the quest table and seeds 42 rows, six per
 * phrase, with wrong options drawn at random from fixed English and French phrase lists. The draws
 * are stored in the rows, so they stay fixed until onUpgrade drops the table and seeds it again.
 * getAllQuestions reads every row back as Question objects, increaseSkillLevel and
 * decreaseSkillLevel move the skill of rows matched by their text, and getSkillLevel reports the
 * average skill over all rows. The shared field dbase must hold an open database before
 * addQuestion(Question) runs, and onCreate sets it.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson12;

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

public class Lesson12Silver extends SQLiteOpenHelper {
    /**
     * Reassigned by each public method to the database it opens; addQuestion(Question) inserts
     * through it, so it must be set before seeding starts.
     */
    private SQLiteDatabase dbase;
    // The previous distractor drawn, so the next draw in the same row can avoid it.
    private String lastDistractor;
    // Database Name
    private static final String DATABASE_NAME = "Lesson12Silver";
    /**
     * Raising this makes the helper call onUpgrade, which drops the table and reseeds it, so every
     * skill value goes back to 0.
     */
    private static final int DATABASE_VERSION = 1;
    // table name
    private static final String TABLE_QUEST = "quest";
    // Questions Table Columns names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Seeded as 0 on every row; the two skill methods keep it between 0 and 10.
     */
    private static final String KEY_SKILL = "skill";
    /**
     * Seeded as e on rows that prompt with the English text and as f on rows that prompt with the
     * French text.
     */
    private static final String KEY_TTS = "tts";

    /**
     * Only records the name and version; the database file is opened, and created and seeded if it
     * is absent, at the first getReadableDatabase call.
     */
    public Lesson12Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs inside that first open, before getReadableDatabase has returned, so the
        // caller has not yet stored the database in dbase; without this line the inserts in
        // addQuestion(Question) would have no database to use.
        dbase = db;
        // create table sql query
        String CREATE_QUIZ_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT "
                + " ) ";
        // create quiz table
        db.execSQL(CREATE_QUIZ_TABLE);
        //Add Questions
        addQuestion();
    }
    // code to add questions
    private void addQuestion() {
        //"question","answer", "optA", "optB", "optC","image","skill","tts"
        Question q1 = new Question("What time is it?", "Quelle heure est-il ?", randomIncorrectAnswerFrench("Quelle heure est-il ?"),randomIncorrectAnswerFrench("Quelle heure est-il ?"),"Quelle heure est-il ?", 0, 0,"e");
        // Every phrase gets six rows: three that prompt in English with French options, then three
        // reversed. In each group of three, the correct phrase is the fifth argument and also
        // fills the second, then the third, then the fourth argument; the other two of those slots
        // get drawn distractors.
        addQuestion(q1);
        Question q2 = new Question("What time is it?", randomIncorrectAnswerFrench("Quelle heure est-il ?"),"Quelle heure est-il ?", randomIncorrectAnswerFrench("Quelle heure est-il ?"),"Quelle heure est-il ?", 0, 0,"e");
        addQuestion(q2);
        Question q3 = new Question("What time is it?", randomIncorrectAnswerFrench("Quelle heure est-il ?"),randomIncorrectAnswerFrench("Quelle heure est-il ?"),"Quelle heure est-il ?","Quelle heure est-il ?", 0, 0,"e");
        addQuestion(q3);
        // From here on the prompt is French and the options are English, so the distractors come
        // from the English list and exclude the English correct phrase.
        Question q4 = new Question("Quelle heure est-il ?", "What time is it?", randomIncorrectAnswerEnglish("What time is it?"),randomIncorrectAnswerEnglish("What time is it?"),"What time is it?", 0, 0,"f");
        addQuestion(q4);
        Question q5 = new Question("Quelle heure est-il ?", randomIncorrectAnswerEnglish("What time is it?"),"What time is it?", randomIncorrectAnswerEnglish("What time is it?"),"What time is it?", 0, 0,"f");
        addQuestion(q5);
        Question q6 = new Question("Quelle heure est-il ?", randomIncorrectAnswerEnglish("What time is it?"),randomIncorrectAnswerEnglish("What time is it?"),"What time is it?","What time is it?", 0, 0,"f");
        addQuestion(q6);
        Question q7 = new Question("One o’clock", "Une heure", randomIncorrectAnswerFrench("Une heure"),randomIncorrectAnswerFrench("Une heure"),"Une heure", 0, 0,"e");
        addQuestion(q7);
        Question q8 = new Question("One o’clock", randomIncorrectAnswerFrench("Une heure"),"Une heure", randomIncorrectAnswerFrench("Une heure"),"Une heure", 0, 0,"e");
        addQuestion(q8);
        Question q9 = new Question("One o’clock", randomIncorrectAnswerFrench("Une heure"),randomIncorrectAnswerFrench("Une heure"),"Une heure","Une heure", 0, 0,"e");
        addQuestion(q9);
        Question q10 = new Question("Une heure", "One o’clock", randomIncorrectAnswerEnglish("One o’clock"),randomIncorrectAnswerEnglish("One o’clock"),"One o’clock", 0, 0,"f");
        addQuestion(q10);
        Question q11 = new Question("Une heure", randomIncorrectAnswerEnglish("One o’clock"),"One o’clock", randomIncorrectAnswerEnglish("One o’clock"),"One o’clock", 0, 0,"f");
        addQuestion(q11);
        Question q12 = new Question("Une heure", randomIncorrectAnswerEnglish("One o’clock"),randomIncorrectAnswerEnglish("One o’clock"),"One o’clock","One o’clock", 0, 0,"f");
        addQuestion(q12);
        Question q13 = new Question("Two o’clock", "Deux heures", randomIncorrectAnswerFrench("Deux heures"),randomIncorrectAnswerFrench("Deux heures"),"Deux heures", 0, 0,"e");
        addQuestion(q13);
        Question q14 = new Question("Two o’clock", randomIncorrectAnswerFrench("Deux heures"),"Deux heures", randomIncorrectAnswerFrench("Deux heures"),"Deux heures", 0, 0,"e");
        addQuestion(q14);
        Question q15 = new Question("Two o’clock", randomIncorrectAnswerFrench("Deux heures"),randomIncorrectAnswerFrench("Deux heures"),"Deux heures","Deux heures", 0, 0,"e");
        addQuestion(q15);
        Question q16 = new Question("Deux heures", "Two o’clock", randomIncorrectAnswerEnglish("Two o’clock"),randomIncorrectAnswerEnglish("Two o’clock"),"Two o’clock", 0, 0,"f");
        addQuestion(q16);
        Question q17 = new Question("Deux heures", randomIncorrectAnswerEnglish("Two o’clock"),"Two o’clock", randomIncorrectAnswerEnglish("Two o’clock"),"Two o’clock", 0, 0,"f");
        addQuestion(q17);
        Question q18 = new Question("Deux heures", randomIncorrectAnswerEnglish("Two o’clock"),randomIncorrectAnswerEnglish("Two o’clock"),"Two o’clock","Two o’clock", 0, 0,"f");
        addQuestion(q18);
        Question q19 = new Question("Three o’clock", "Trois heures", randomIncorrectAnswerFrench("Trois heures"),randomIncorrectAnswerFrench("Trois heures"),"Trois heures", 0, 0,"e");
        addQuestion(q19);
        Question q20 = new Question("Three o’clock", randomIncorrectAnswerFrench("Trois heures"),"Trois heures", randomIncorrectAnswerFrench("Trois heures"),"Trois heures", 0, 0,"e");
        addQuestion(q20);
        Question q21 = new Question("Three o’clock", randomIncorrectAnswerFrench("Trois heures"),randomIncorrectAnswerFrench("Trois heures"),"Trois heures","Trois heures", 0, 0,"e");
        addQuestion(q21);
        Question q22 = new Question("Trois heures", "Three o’clock", randomIncorrectAnswerEnglish("Three o’clock"),randomIncorrectAnswerEnglish("Three o’clock"),"Three o’clock", 0, 0,"f");
        addQuestion(q22);
        Question q23 = new Question("Trois heures", randomIncorrectAnswerEnglish("Three o’clock"),"Three o’clock", randomIncorrectAnswerEnglish("Three o’clock"),"Three o’clock", 0, 0,"f");
        addQuestion(q23);
        Question q24 = new Question("Trois heures", randomIncorrectAnswerEnglish("Three o’clock"),randomIncorrectAnswerEnglish("Three o’clock"),"Three o’clock","Three o’clock", 0, 0,"f");
        addQuestion(q24);
        Question q25 = new Question("Four o’clock", "Quatre heures", randomIncorrectAnswerFrench("Quatre heures"),randomIncorrectAnswerFrench("Quatre heures"),"Quatre heures", 0, 0,"e");
        addQuestion(q25);
        Question q26 = new Question("Four o’clock", randomIncorrectAnswerFrench("Quatre heures"),"Quatre heures", randomIncorrectAnswerFrench("Quatre heures"),"Quatre heures", 0, 0,"e");
        addQuestion(q26);
        Question q27 = new Question("Four o’clock", randomIncorrectAnswerFrench("Quatre heures"),randomIncorrectAnswerFrench("Quatre heures"),"Quatre heures","Quatre heures", 0, 0,"e");
        addQuestion(q27);
        Question q28 = new Question("Quatre heures", "Four o’clock", randomIncorrectAnswerEnglish("Four o’clock"),randomIncorrectAnswerEnglish("Four o’clock"),"Four o’clock", 0, 0,"f");
        addQuestion(q28);
        Question q29 = new Question("Quatre heures", randomIncorrectAnswerEnglish("Four o’clock"),"Four o’clock", randomIncorrectAnswerEnglish("Four o’clock"),"Four o’clock", 0, 0,"f");
        addQuestion(q29);
        Question q30 = new Question("Quatre heures", randomIncorrectAnswerEnglish("Four o’clock"),randomIncorrectAnswerEnglish("Four o’clock"),"Four o’clock","Four o’clock", 0, 0,"f");
        addQuestion(q30);

        Question q31 = new Question("Five o’clock", "Cinq heures", randomIncorrectAnswerFrench("Cinq heures"),randomIncorrectAnswerFrench("Cinq heures"),"Cinq heures", 0, 0,"e");
        addQuestion(q31);
        Question q32 = new Question("Five o’clock", randomIncorrectAnswerFrench("Cinq heures"),"Cinq heures", randomIncorrectAnswerFrench("Cinq heures"),"Cinq heures", 0, 0,"e");
        addQuestion(q32);
        Question q33 = new Question("Five o’clock", randomIncorrectAnswerFrench("Cinq heures"),randomIncorrectAnswerFrench("Cinq heures"),"Cinq heures","Cinq heures", 0, 0,"e");
        addQuestion(q33);
        Question q34 = new Question("Cinq heures", "Five o’clock", randomIncorrectAnswerEnglish("Five o’clock"),randomIncorrectAnswerEnglish("Five o’clock"),"Five o’clock", 0, 0,"f");
        addQuestion(q34);
        Question q35 = new Question("Cinq heures", randomIncorrectAnswerEnglish("Five o’clock"),"Five o’clock", randomIncorrectAnswerEnglish("Five o’clock"),"Five o’clock", 0, 0,"f");
        addQuestion(q35);
        Question q36 = new Question("Cinq heures", randomIncorrectAnswerEnglish("Five o’clock"),randomIncorrectAnswerEnglish("Five o’clock"),"Five o’clock","Five o’clock", 0, 0,"f");
        addQuestion(q36);

        Question q37 = new Question("Six o’clock", "Six heures", randomIncorrectAnswerFrench("Six heures"),randomIncorrectAnswerFrench("Six heures"),"Six heures", 0, 0,"e");
        addQuestion(q37);
        Question q38 = new Question("Six o’clock", randomIncorrectAnswerFrench("Six heures"),"Six heures", randomIncorrectAnswerFrench("Six heures"),"Six heures", 0, 0,"e");
        addQuestion(q38);
        Question q39 = new Question("Six o’clock", randomIncorrectAnswerFrench("Six heures"),randomIncorrectAnswerFrench("Six heures"),"Six heures","Six heures", 0, 0,"e");
        addQuestion(q39);
        Question q40 = new Question("Six heures", "Six o’clock", randomIncorrectAnswerEnglish("Six o’clock"),randomIncorrectAnswerEnglish("Six o’clock"),"Six o’clock", 0, 0,"f");
        addQuestion(q40);
        Question q41 = new Question("Six heures", randomIncorrectAnswerEnglish("Six o’clock"),"Six o’clock", randomIncorrectAnswerEnglish("Six o’clock"),"Six o’clock", 0, 0,"f");
        addQuestion(q41);
        Question q42 = new Question("Six heures", randomIncorrectAnswerEnglish("Six o’clock"),randomIncorrectAnswerEnglish("Six o’clock"),"Six o’clock","Six o’clock", 0, 0,"f");
        addQuestion(q42);
    }

    /**
     * Picks uniformly from the seven English phrases, retrying until the pick differs from the
     * excluded one and from the previous pick, so the two distractors of a row differ. Each draw
     * hits one of these with chance at most 2/7, so retries are few.
     * nextInt(7) must match the array length, or added entries are never picked. The comparison
     * uses equals, so the curly apostrophe in "o’clock" must match the seeding strings exactly.
     */
    private String randomIncorrectAnswerEnglish(String ensureThisAnswerExcluded) {
        String[] answers = {"What time is it?", "One o’clock", "Two o’clock", "Three o’clock",  "Four o’clock", "Five o’clock", "Six o’clock"};
        Random random = new Random();
        String randomAnswer = answers[random.nextInt(7)];
        while (randomAnswer.equals(ensureThisAnswerExcluded) || randomAnswer.equals(lastDistractor)) {
            randomAnswer = answers[random.nextInt(7)];
        }
        // This value is kept across rows, so the first distractor of a row also differs from the
        // last distractor of the row before. Example: if the row before ended on Two o’clock, the
        // next row's first draw retries until it gets neither Two o’clock nor that row's correct
        // phrase.
        lastDistractor = randomAnswer;
        return randomAnswer;
    }
    /**
     * Works like randomIncorrectAnswerEnglish but draws from the French phrases. Both methods
     * share lastDistractor, and the two lists share no string, so after an English draw the French
     * loop only has to avoid the excluded answer.
     */
    private String randomIncorrectAnswerFrench(String ensureThisAnswerExcluded) {
        String[] answers = {"Quelle heure est-il ?", "Une heure", "Deux heures", "Trois heures",  "Quatre heures", "Cinq heures", "Six heures"};
        Random random = new Random();
        String randomAnswer = answers[random.nextInt(7)];
        while (randomAnswer.equals(ensureThisAnswerExcluded) || randomAnswer.equals(lastDistractor)) {
            randomAnswer = answers[random.nextInt(7)];
        }
        lastDistractor = randomAnswer;
        return randomAnswer;
    }



    /**
     * Any version change drops the table with all skill values and rebuilds it through onCreate,
     * which draws a new set of distractors.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        // Create tables again
        onCreate(db);
    }




    // Adding new question
    private void addQuestion(Question quest) {
        //"question","answer", "optA", "optB", "optC","image","skill","tts"
        ContentValues values = new ContentValues();
        // Values come from the Question getters, so which constructor argument lands in which
        // column depends on Question. qid is not set, so AUTOINCREMENT assigns it.
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());
        // Writes through dbase and does not check the row id that insert returns.
        dbase.insert(TABLE_QUEST, null, values);
    }



    /**
     * Builds one Question per row, in the order a plain SELECT returns them; an empty table gives
     * an empty list because moveToFirst returns false.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();

        // On first use this open also runs onCreate, so the table is seeded before the query below
        // reads it.
        dbase=this.getReadableDatabase();
        String Query = "SELECT * FROM " + TABLE_QUEST;
        Cursor c = dbase.rawQuery(Query, null);
        if (c.moveToFirst()) {
            do {
                Question quest = new Question();
                //"qid","question","answer", "optA", "optB", "optC","image","skill","tts"
                quest.setID(c.getInt(0));
                quest.setQUESTION(c.getString(1));
                quest.setANSWER(c.getString(2));
                quest.setOPTA(c.getString(3));
                quest.setOPTB(c.getString(4));
                quest.setOPTC(c.getString(5));
                quest.setIMAGE(c.getInt(6));
                quest.setSKILL(c.getInt(7));
                quest.setTTS(c.getString(8));
                quesList.add(quest);
            } while (c.moveToNext());
        }
        c.close();
        return quesList;
    }

    /**
     * Reads the skill of the row whose qid equals the second argument and adds 1, up to a cap of
     * 10. It then writes that value to every row whose question text equals the first argument and
     * to every row whose correct option holds that text. Example: a stored 9 becomes 10, a stored
     * 10 stays 10, and if no row matches the qid, 0 is read and 1 is written.
     */
    public void increaseSkillLevel(String question, int skillLevel) {
        dbase = this.getReadableDatabase();

        int atts = 0;

        String Query = "SELECT * FROM quest WHERE qid = " + skillLevel;
        Cursor cursor = dbase.rawQuery(Query, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Looked up by name, so this still finds the skill column if the column order changes.
            int columnIndex = cursor.getColumnIndex("skill");
            atts = cursor.getInt(columnIndex);
            Log.e("Increase Skill Level:", "" + atts);
        }
        cursor.close();

        if (atts < 10) {
            atts++;
        }


        ContentValues cv = new ContentValues();
        cv.put("skill", atts);
        // Doubling each single quote keeps the text inside the quoted SQL literal; for example
        // l'heure becomes l''heure.
        question = question.replace("'", "''");
        // In the seeded data, each prompt text appears on three rows, and all three get the same
        // value.
        dbase.update(TABLE_QUEST, cv, "question=" + "'" + question + "'", null);
        // The same value is also written to every row that has this text as its answer, so all rows
        // sharing the phrase end up with one skill value.
        dbase.update(TABLE_QUEST, cv, "opta=" + "'" + question + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, cv, "optb=" + "'" + question + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, cv, "optc=" + "'" + question + "' AND answer=optc", null);
    }
    /**
     * Works like increaseSkillLevel in reverse: it reads the skill of the row whose qid equals the
     * second argument and subtracts 1, down to 0. Unlike increaseSkillLevel, it writes the result
     * only to rows whose question text matches, not to rows that hold the text as their correct
     * option.
     */
    public void decreaseSkillLevel(String question, int skillLevel) {
        dbase = this.getReadableDatabase();

        int atts = 0;

        String Query = "SELECT * FROM quest WHERE qid = " + skillLevel;
        Cursor cursor = dbase.rawQuery(Query, null);

        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("skill");
            atts = cursor.getInt(columnIndex);
            Log.e("Increase Skill Level:", "" + atts);
        }
        cursor.close();

        // Any value above 0 is decremented, so 1 becomes 0. Through the two methods, the
        // stored skill stays between 0 and 10.
        if (atts > 0) {
            atts--;
        }


        ContentValues cv = new ContentValues();
        cv.put("skill", atts);
        // escape quotes so the text can be embedded in the where clause
        if (question != null) {
            question = question.replace("'", "''");
        }
        // Example: a stored 3 becomes 2 on every row that prompts with this text.
        dbase.update(TABLE_QUEST, cv, "question=" + "'" + question + "'", null);
    }

    /**
     * Averages the skill over all rows using integer division. Example: 42 rows totalling 100 give
     * 100 / 42 = 2; all rows at 10 give 10, all rows at 0 give 0.
     */
    public int getSkillLevel() {
        int skillLevel = 0;
        dbase = this.getReadableDatabase();

        // The alias Total lets the sum column be found by name below.
        String Query = "SELECT SUM(skill) as Total FROM quest";
        Cursor cursor = dbase.rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("Total");
            skillLevel = cursor.getInt(columnIndex);
        }

        // Each call to getProfilesCount runs its own full-table query, so this method counts the
        // rows twice: once for the log and once for the result.
        Log.e("SkillLevel:", "" + (skillLevel/getProfilesCount()));
        cursor.close();

        return (skillLevel/getProfilesCount());
    }
    /**
     * Counts rows by fetching all of them and reading the size of the cursor. An empty table is
     * reported as 1 so that the division in getSkillLevel never divides by zero.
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
