/*
 * Stores the lesson's Silver-tier multiple-choice questions in a SQLite table and keeps a skill
 * score from 0 to 10 on every row. The first time the database is opened, onCreate builds the
 * table and seeds it with six phrases, each asked six ways. Three rows prompt in English with
 * French options, and three prompt in French with English options. Distractors are drawn from the
 * other phrases of the same language. getAllQuestions returns the rows, increaseSkillLevel and
 * decreaseSkillLevel adjust scores by one, and getSkillLevel turns all scores into a whole-number
 * average.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson06;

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

public class Lesson06Silver extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "Lesson06Silver";
    // Quest table name
    private static final String TABLE_QUEST = "quest";
    // Quest Table Columns names
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts" ;
    /**
     * Holds whichever database handle was obtained last. addQuestion(Question) inserts through it,
     * so it must point at the database being created before seeding starts.
     */
    private SQLiteDatabase dbase;



    public Lesson06Silver(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {

        dbase = db;
        // getAllQuestions reads columns by position 0 to 8, so this column order must not change.
        // qid is assigned from 1 upward in insertion order.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER+ " TEXT, "+ KEY_OPTA + " TEXT, "+ KEY_OPTB + " TEXT, "
                + KEY_OPTC + " TEXT, " +KEY_IMAGE +" INTEGER, "+KEY_SKILL + " INTEGER, "+ KEY_TTS + " TEXT " +") ";
        db.execSQL(CREATE_CONTACTS_TABLE);

        // Seeding runs inside the helper's create step, so it happens once per install or upgrade,
        // not on every open. dbase was set just above so these inserts reach this db.
        addQuestion();

    }

    /**
     * Inserts 36 rows, six per phrase. The correct phrase sits in the first, second and third
     * option position in turn and is repeated as the last string argument. Rows with English
     * prompts are tagged "e" and rows with French prompts "f", and every row starts with image and
     * skill 0.
     */
    private void addQuestion() {

        Question q9 = new Question("Station Boulevard", "Le boulevard de la Gare", randomIncorrectAnswerFrench("Le boulevard de la Gare"), randomIncorrectAnswerFrench("Le boulevard de la Gare"), "Le boulevard de la Gare",0,0,"e");
        // The distractors are drawn when the table is created, so they differ between installs and
        // after each upgrade. The two in one row are drawn independently, and addQuestion(Question)
        // redraws one if they are the same phrase.
        addQuestion(q9);
        Question q10 = new Question("Station Boulevard", randomIncorrectAnswerFrench("Le boulevard de la Gare"), "Le boulevard de la Gare", randomIncorrectAnswerFrench("Le boulevard de la Gare"), "Le boulevard de la Gare",0,0,"e");
        addQuestion(q10);
        Question q11 = new Question("Station Boulevard", randomIncorrectAnswerFrench("Le boulevard de la Gare"), randomIncorrectAnswerFrench("Le boulevard de la Gare"), "Le boulevard de la Gare", "Le boulevard de la Gare",0,0,"e");
        addQuestion(q11);
        Question q12 = new Question("Le boulevard de la Gare", "Station Boulevard", randomIncorrectAnswerEnglish("Station Boulevard"), randomIncorrectAnswerEnglish("Station Boulevard"), "Station Boulevard",0,0,"f");
        addQuestion(q12);
        Question q13 = new Question("Le boulevard de la Gare", randomIncorrectAnswerEnglish("Station Boulevard"), "Station Boulevard", randomIncorrectAnswerEnglish("Station Boulevard"), "Station Boulevard",0,0,"f");
        addQuestion(q13);
        Question q14 = new Question("Le boulevard de la Gare", randomIncorrectAnswerEnglish("Station Boulevard"), randomIncorrectAnswerEnglish("Station Boulevard"), "Station Boulevard", "Station Boulevard",0,0,"f");
        addQuestion(q14);

        Question q15 = new Question("Stadium Road", "La route de Stage", randomIncorrectAnswerFrench("La route de Stage"), randomIncorrectAnswerFrench("La route de Stage"), "La route de Stage",0,0,"e");
        addQuestion(q15);
        Question q16 = new Question("Stadium Road", randomIncorrectAnswerFrench("La route de Stage"), "La route de Stage", randomIncorrectAnswerFrench("La route de Stage"), "La route de Stage",0,0,"e");
        addQuestion(q16);
        Question q17 = new Question("Stadium Road", randomIncorrectAnswerFrench("La route de Stage"), randomIncorrectAnswerFrench("La route de Stage"), "La route de Stage", "La route de Stage",0,0,"e");
        addQuestion(q17);
        Question q18 = new Question("La route de Stage", "Stadium Road", randomIncorrectAnswerEnglish("Stadium Road"), randomIncorrectAnswerEnglish("Stadium Road"), "Stadium Road",0,0,"f");
        addQuestion(q18);
        Question q19 = new Question("La route de Stage", randomIncorrectAnswerEnglish("Stadium Road"), "Stadium Road", randomIncorrectAnswerEnglish("Stadium Road"), "Stadium Road",0,0,"f");
        addQuestion(q19);
        Question q20 = new Question("La route de Stage", randomIncorrectAnswerEnglish("Stadium Road"), randomIncorrectAnswerEnglish("Stadium Road"), "Stadium Road", "Stadium Road",0,0,"f");
        addQuestion(q20);

        Question q21 = new Question("At the streetlight", "Au réverbère", randomIncorrectAnswerFrench("Au réverbère"), randomIncorrectAnswerFrench("Au réverbère"), "Au réverbère",0,0,"e");
        addQuestion(q21);
        Question q22 = new Question("At the streetlight", randomIncorrectAnswerFrench("Au réverbère"), "Au réverbère", randomIncorrectAnswerFrench("Au réverbère"), "Au réverbère",0,0,"e");
        addQuestion(q22);
        Question q23 = new Question("At the streetlight", randomIncorrectAnswerFrench("Au réverbère"), randomIncorrectAnswerFrench("Au réverbère"), "Au réverbère", "Au réverbère",0,0,"e");
        addQuestion(q23);
        Question q24 = new Question("Au réverbère", "At the streetlight", randomIncorrectAnswerEnglish("At the streetlight"), randomIncorrectAnswerEnglish("At the streetlight"), "At the streetlight",0,0,"f");
        addQuestion(q24);
        Question q25 = new Question("Au réverbère", randomIncorrectAnswerEnglish("At the streetlight"), "At the streetlight", randomIncorrectAnswerEnglish("At the streetlight"), "At the streetlight",0,0,"f");
        addQuestion(q25);
        Question q26 = new Question("Au réverbère", randomIncorrectAnswerEnglish("At the streetlight"), randomIncorrectAnswerEnglish("At the streetlight"), "At the streetlight", "At the streetlight",0,0,"f");
        addQuestion(q26);

        Question q27 = new Question("At the traffic light", "Au feu de signalisation", randomIncorrectAnswerFrench("Au feu de signalisation"), randomIncorrectAnswerFrench("Au feu de signalisation"), "Au feu de signalisation",0,0,"e");
        addQuestion(q27);
        Question q28 = new Question("At the traffic light", randomIncorrectAnswerFrench("Au feu de signalisation"), "Au feu de signalisation", randomIncorrectAnswerFrench("Au feu de signalisation"), "Au feu de signalisation",0,0,"e");
        addQuestion(q28);
        Question q29 = new Question("At the traffic light", randomIncorrectAnswerFrench("Au feu de signalisation"), randomIncorrectAnswerFrench("Au feu de signalisation"), "Au feu de signalisation", "Au feu de signalisation",0,0,"e");
        addQuestion(q29);
        Question q30 = new Question("Au feu de signalisation", "At the traffic light", randomIncorrectAnswerEnglish("At the traffic light"), randomIncorrectAnswerEnglish("At the traffic light"), "At the traffic light",0,0,"f");
        addQuestion(q30);
        Question q31 = new Question("Au feu de signalisation", randomIncorrectAnswerEnglish("At the traffic light"), "At the traffic light", randomIncorrectAnswerEnglish("At the traffic light"), "At the traffic light",0,0,"f");
        addQuestion(q31);
        Question q32 = new Question("Au feu de signalisation", randomIncorrectAnswerEnglish("At the traffic light"), randomIncorrectAnswerEnglish("At the traffic light"), "At the traffic light", "At the traffic light",0,0,"f");
        addQuestion(q32);

        Question q33 = new Question("At the crosswalk", "Au passage pour piétons", randomIncorrectAnswerFrench("Au passage pour piétons"), randomIncorrectAnswerFrench("Au passage pour piétons"), "Au passage pour piétons",0,0,"e");
        addQuestion(q33);
        Question q34 = new Question("At the crosswalk", randomIncorrectAnswerFrench("Au passage pour piétons"), "Au passage pour piétons", randomIncorrectAnswerFrench("Au passage pour piétons"), "Au passage pour piétons",0,0,"e");
        addQuestion(q34);
        Question q35 = new Question("At the crosswalk", randomIncorrectAnswerFrench("Au passage pour piétons"), randomIncorrectAnswerFrench("Au passage pour piétons"), "Au passage pour piétons", "Au passage pour piétons",0,0,"e");
        addQuestion(q35);
        Question q36 = new Question("Au passage pour piétons", "At the crosswalk", randomIncorrectAnswerEnglish("At the crosswalk"), randomIncorrectAnswerEnglish("At the crosswalk"), "At the crosswalk",0,0,"f");
        addQuestion(q36);
        Question q37 = new Question("Au passage pour piétons", randomIncorrectAnswerEnglish("At the crosswalk"), "At the crosswalk", randomIncorrectAnswerEnglish("At the crosswalk"), "At the crosswalk",0,0,"f");
        addQuestion(q37);
        Question q38 = new Question("Au passage pour piétons", randomIncorrectAnswerEnglish("At the crosswalk"), randomIncorrectAnswerEnglish("At the crosswalk"), "At the crosswalk", "At the crosswalk",0,0,"f");
        addQuestion(q38);

        Question q39 = new Question("At the sidewalk", "Au trottoir", randomIncorrectAnswerFrench("Au trottoir"), randomIncorrectAnswerFrench("Au trottoir"), "Au trottoir",0,0,"e");
        addQuestion(q39);
        Question q40 = new Question("At the sidewalk", randomIncorrectAnswerFrench("Au trottoir"), "Au trottoir", randomIncorrectAnswerFrench("Au trottoir"), "Au trottoir",0,0,"e");
        addQuestion(q40);
        Question q41 = new Question("At the sidewalk", randomIncorrectAnswerFrench("Au trottoir"), randomIncorrectAnswerFrench("Au trottoir"), "Au trottoir", "Au trottoir",0,0,"e");
        addQuestion(q41);
        Question q42 = new Question("Au trottoir", "At the sidewalk", randomIncorrectAnswerEnglish("At the sidewalk"), randomIncorrectAnswerEnglish("At the sidewalk"), "At the sidewalk",0,0,"f");
        addQuestion(q42);
        Question q43 = new Question("Au trottoir", randomIncorrectAnswerEnglish("At the sidewalk"), "At the sidewalk", randomIncorrectAnswerEnglish("At the sidewalk"), "At the sidewalk",0,0,"f");
        addQuestion(q43);
        Question q44 = new Question("Au trottoir", randomIncorrectAnswerEnglish("At the sidewalk"), randomIncorrectAnswerEnglish("At the sidewalk"), "At the sidewalk", "At the sidewalk",0,0,"f");
        addQuestion(q44);

    }

    /**
     * Picks a random English phrase other than CorrectAnswer by rejection. nextInt(6) covers
     * indices 0 to 5, so the bound must match the array's six entries, and a draw equal to the
     * correct answer is retried. For "Stadium Road" index 1 is rejected, so each draw succeeds
     * with chance 5/6. If CorrectAnswer is not in the array, the first draw is returned.
     */
    private String randomIncorrectAnswerEnglish(String CorrectAnswer) {
        String[] wrongAnswers = {"Station Boulevard", "Stadium Road", "At the streetlight", "At the traffic light", "At the crosswalk", "At the sidewalk" };
        Random rand = new Random();
        String incorrectAnswer;

        // Pick random answers until one differs from the correct answer
        do{
            int randomNum = rand.nextInt(6);

            incorrectAnswer = wrongAnswers[randomNum];
        }while (incorrectAnswer.equals(CorrectAnswer));
        return incorrectAnswer;
    }

    /**
     * Uses the same rejection draw over the six French phrases. These strings must match the
     * seeded correct answers exactly, accents included, or the rejection would not exclude them.
     */
    private String randomIncorrectAnswerFrench(String CorrectAnswer){
        String[] wrongAnswers = {"Le boulevard de la Gare", "La route de Stage", "Au réverbère", "Au feu de signalisation", "Au passage pour piétons", "Au trottoir"};
        Random rand = new Random();
        String incorrectAnswer;

        // Pick random answers until one differs from the correct answer
        do{
            int randomNum = rand.nextInt(6);

            incorrectAnswer = wrongAnswers[randomNum];
        }while (incorrectAnswer.equals(CorrectAnswer));
        return incorrectAnswer;
    }

    /**
     * The table is dropped and reseeded through onCreate, so every score returns to 0 and all
     * distractors are drawn again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);



        // Create tables again
        onCreate(db);
    }

    // Adding new question
    private void addQuestion(Question quest)
    {

        // Rows tagged "e" prompt in English and carry French options, so any redraw for them must
        // come from the French pool.
        boolean french = "e".equals(quest.getTTS());
        String ans = quest.getANSWER();
        // In every seeded row exactly one option is the correct phrase, so at most one pair of
        // distractors can collide and a single branch is enough. The ans check skips a pair whose
        // shared value is the correct answer. For example, if both distractors of a "Au réverbère"
        // row drew "Au trottoir", one is replaced by a phrase that is neither of those.
        if (quest.getOPTA().equals(quest.getOPTB()) && !ans.equals(quest.getOPTA())) {
            quest.setOPTB(redrawIncorrectAnswer(ans, quest.getOPTA(), french));
        } else if (quest.getOPTA().equals(quest.getOPTC()) && !ans.equals(quest.getOPTA())) {
            quest.setOPTC(redrawIncorrectAnswer(ans, quest.getOPTA(), french));
        } else if (quest.getOPTB().equals(quest.getOPTC()) && !ans.equals(quest.getOPTB())) {
            quest.setOPTC(redrawIncorrectAnswer(ans, quest.getOPTB(), french));
        }

        // Only the eight data columns are put. qid is left for AUTOINCREMENT, so any id set on the
        // Question is not stored.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL,quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());


        // Inserting Row
        dbase.insert(TABLE_QUEST, null, values);

    }

    // Draws a wrong answer that differs from both the correct answer and the other distractor
    private String redrawIncorrectAnswer(String correct, String other, boolean french) {
        // Repeats the language's rejection draw until the result also differs from other. Each
        // draw is uniform over the five phrases other than correct, so with other among them, each
        // try succeeds with chance 4/5.
        String s;
        do {
            s = french ? randomIncorrectAnswerFrench(correct) : randomIncorrectAnswerEnglish(correct);
        } while (s.equals(other));
        return s;
    }

    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // Opening through getReadableDatabase creates and seeds the table on first use, so a fresh
        // install returns 36 questions. An empty table gives an empty list because moveToFirst
        // fails.
        SQLiteDatabase db = this.getReadableDatabase();
        dbase = db;
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Positions follow the CREATE TABLE order: 0 qid, 1 question, 2 answer, 3 to 5 the
                // three options, 6 image, 7 skill, 8 tts.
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
     * Reads the skill of row id, adds one up to a ceiling of 10, then writes that value to every
     * row whose question or answer equals s. If no row has this id, the value written is
     * 1.
     */
    public void increaseSkillLevel(String s, int id) {
        int skill = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        dbase = db;

        String selectQuery = "SELECT * FROM "+ TABLE_QUEST +" WHERE "+ KEY_ID +" = "+ id;

        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor != null && cursor.moveToFirst())
        {
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill);
        }
        cursor.close();

        // The cap keeps every score within 0 to 10, the range getSkillLevel averages over. For
        // example, a read of 3 writes 4, and a read of 10 writes 10.
        if (skill < 10) {
            skill += 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);

        String[] whereArgs = new String[]{s};

        // Together the four updates reach every row of the phrase s. For s "Au trottoir",
        // question=? hits the three French-prompt rows, and each option clause hits the
        // English-prompt row that stores s both as its answer and in that option column. All six
        // rows get the one value computed from row id; they are not each raised from their own
        // score.
        db.update(TABLE_QUEST, values,
                "question=?", whereArgs);

        db.update(TABLE_QUEST, values,
                "opta=? AND answer=opta", whereArgs);

        db.update(TABLE_QUEST, values,
                "optb=? AND answer=optb", whereArgs);

        db.update(TABLE_QUEST, values,
                "optc=? AND answer=optc", whereArgs);

    }

    public void decreaseSkillLevel(String s, int id) {
        int skill = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        dbase = db;

        String selectQuery = "SELECT * FROM "+ TABLE_QUEST +" WHERE "+ KEY_ID +" = "+ id;

        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor != null && cursor.moveToFirst())
        {
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill);
        }
        cursor.close();

        // The floor is 0, so a read of 0 writes 0 and a read of 5 writes 4. Only rows whose
        // question equals s are written. Rows where s is only the answer keep their score, unlike
        // in increaseSkillLevel.
        if (skill > 0){
            skill -= 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);

        db.update(TABLE_QUEST, values,
                "question=?", new String[]{s});
    }

    public int getSkillLevel() {
        int skill = 0;
        int skillAverage = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        dbase = db;

        // The score sum is divided by the row count with integer division, so the result is
        // truncated. For example, 36 rows summing 200 give 5. While every score stays within 0 to
        // 10, the average does too.
        String selectQuery = "SELECT SUM(skill) as Total FROM "+ TABLE_QUEST;

        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst())
        {
            skill = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        Log.e("SkillLevel:", "" + skill/getProfilesCount());
        cursor.close();
        skillAverage = skill/getProfilesCount();

        return skillAverage;
    }

    public int getProfilesCount()
    {
        // Counts rows by fetching all of them and reading the cursor's count, so a freshly seeded
        // table reports 36. An empty table reports 1 rather than 0.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // Avoid division by zero in getSkillLevel
        if (count == 0){
            count = 1;
        }
        return count;
    }
}
