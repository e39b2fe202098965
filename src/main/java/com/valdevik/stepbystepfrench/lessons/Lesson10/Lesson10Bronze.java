/*
 * Stores a fixed bank of French vocabulary quiz questions in a local SQLite table and tracks a
 * skill score per row that stays between 0 and 10. The first time the database is opened, onCreate
 * builds the table and seeds 42 rows, six for each of seven phrases. The wrong options in those
 * rows are drawn at random once and then kept. Callers read the rows back with getAllQuestions,
 * move skill up or down after each answer with increaseSkillLevel and decreaseSkillLevel, and read
 * an overall level from getSkillLevel. The dbase field is shared: onCreate sets it for seeding,
 * and each public method replaces it before querying.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson10;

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

public class Lesson10Bronze extends SQLiteOpenHelper {

    //db version

    private static final int DATABASE_VERSION = 1;

    //DB Name
    private static final String DATABASE_NAME = "Lesson10Bronze";

    //Table Name
    private static final String TABLE_QUEST ="quest";

    // column names
    private static final String KEY_ID ="qid";
    /**
     * The CREATE statement lists the columns in this order, and getAllQuestions reads them by
     * position 0 to 8, so the two must stay in step.
     */
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * The literals "skill" and "answer" in the queries below name these same columns, so renaming
     * a column here means changing those strings too.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * The insert helper and the queries use this handle. onCreate assigns the database it
     * receives, and each public method reassigns it from getReadableDatabase, which
     * SQLiteOpenHelper normally opens writable, so the updates can go through it.
     */
    private SQLiteDatabase dbase;

    // The distractor returned by the previous draw, so that the next draw can differ from it.
    private String lastIncorrectAnswer;

    /**
     * The database file takes the class name. onCreate runs only when that file does not exist
     * yet, and onUpgrade runs only when DATABASE_VERSION is raised.
     */
    public Lesson10Bronze(Context context){
        super(context,DATABASE_NAME , null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This must be set before seeding, because addQuestion(Question) inserts through dbase
        // rather than through a parameter.
        dbase =db;

        // create a quest table
        String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, "+ KEY_ANSWER + " TEXT, "+ KEY_OPTA+ " TEXT, " +KEY_OPTB +
                " TEXT, "+ KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL +" INTEGER, " + KEY_TTS + " TEXT "+ " ) ";
        db.execSQL(SQL_CREATE_TABLE);

        // Seeding happens only here, so the wrong options are drawn once when the file is created
        // and stay fixed; later launches read the same rows.
        addQuestion();
    }

    /**
     * Each phrase gets six rows: three with the English prompt, French options and tts "e", then
     * three with the French prompt, English options and tts "f". The correct text moves through
     * the second, third and fourth constructor arguments in turn and is repeated as the fifth, and
     * the image and skill arguments start at 0. For example, q2 passes a distractor, "Le
     * restaurant", another distractor, then "Le restaurant" again.
     */
    private void addQuestion() {

        // Java evaluates arguments left to right, so the first distractor is drawn and stored in
        // lastIncorrectAnswer before the second draw, and that order keeps the two apart.
        Question q1 = new Question("Restaurant", "Le restaurant", randomIncorrectAnswerFrench("Le restaurant"),randomIncorrectAnswerFrench("Le restaurant"), "Le restaurant", 0,0,"e" );
        this.addQuestion(q1);
        Question q2 = new Question("Restaurant", randomIncorrectAnswerFrench("Le restaurant"), "Le restaurant",randomIncorrectAnswerFrench("Le restaurant"),"Le restaurant" , 0,0,"e"  );
        this.addQuestion(q2);
        Question q3 = new Question("Restaurant", randomIncorrectAnswerFrench("Le restaurant"), randomIncorrectAnswerFrench("Le restaurant"),"Le restaurant","Le restaurant" , 0,0,"e"  );
        this.addQuestion(q3);
        Question q4 = new Question("Le restaurant", "Restaurant", randomIncorrectAnswerEnglish("Restaurant"),randomIncorrectAnswerEnglish("Restaurant"), "Restaurant", 0,0,"f" );
        this.addQuestion(q4);
        Question q5 = new Question("Le restaurant", randomIncorrectAnswerEnglish("Restaurant"), "Restaurant",randomIncorrectAnswerEnglish("Restaurant"),"Restaurant" , 0,0,"f"  );
        this.addQuestion(q5);
        Question q6 = new Question("Le restaurant", randomIncorrectAnswerEnglish("Restaurant"), randomIncorrectAnswerEnglish("Restaurant"),"Restaurant","Restaurant" , 0,0,"f"  );
        this.addQuestion(q6);

        // Phrases are added in list order, and seven phrases of six rows each leave the table with
        // 42 rows.
        Question q7 = new Question("Hotel", "L’hôtel", randomIncorrectAnswerFrench("L’hôtel"),randomIncorrectAnswerFrench("L’hôtel"), "L’hôtel", 0,0,"e" );
        this.addQuestion(q7);
        Question q8 = new Question("Hotel", randomIncorrectAnswerFrench("L’hôtel"), "L’hôtel",randomIncorrectAnswerFrench("L’hôtel"),"L’hôtel" , 0,0,"e"  );
        this.addQuestion(q8);
        Question q9 = new Question("Hotel", randomIncorrectAnswerFrench("L’hôtel"), randomIncorrectAnswerFrench("L’hôtel"),"L’hôtel","L’hôtel" , 0,0,"e"  );
        this.addQuestion(q9);
        Question q10 = new Question("L’hôtel", "Hotel", randomIncorrectAnswerEnglish("Hotel"),randomIncorrectAnswerEnglish("Hotel"), "Hotel", 0,0,"f" );
        this.addQuestion(q10);
        Question q11 = new Question("L’hôtel", randomIncorrectAnswerEnglish("Hotel"), "Hotel",randomIncorrectAnswerEnglish("Hotel"),"Hotel" , 0,0,"f"  );
        this.addQuestion(q11);
        Question q12 = new Question("L’hôtel", randomIncorrectAnswerEnglish("Hotel"), randomIncorrectAnswerEnglish("Hotel"),"Hotel","Hotel" , 0,0,"f"  );
        this.addQuestion(q12);

        Question q13 = new Question("With", "Avec", randomIncorrectAnswerFrench("Avec"),randomIncorrectAnswerFrench("Avec"), "Avec", 0,0,"e" );
        this.addQuestion(q13);
        Question q14 = new Question("With", randomIncorrectAnswerFrench("Avec"), "Avec",randomIncorrectAnswerFrench("Avec"),"Avec" , 0,0,"e"  );
        this.addQuestion(q14);
        Question q15 = new Question("With", randomIncorrectAnswerFrench("Avec"), randomIncorrectAnswerFrench("Avec"),"Avec","Avec" , 0,0,"e"  );
        this.addQuestion(q15);
        Question q16 = new Question("Avec", "With", randomIncorrectAnswerEnglish("With"),randomIncorrectAnswerEnglish("With"), "With", 0,0,"f" );
        this.addQuestion(q16);
        Question q17 = new Question("Avec", randomIncorrectAnswerEnglish("With"), "With",randomIncorrectAnswerEnglish("With"),"With" , 0,0,"f"  );
        this.addQuestion(q17);
        Question q18 = new Question("Avec", randomIncorrectAnswerEnglish("With"), randomIncorrectAnswerEnglish("With"),"With","With" , 0,0,"f"  );
        this.addQuestion(q18);

        Question q19 = new Question("For you", "Pour vous", randomIncorrectAnswerFrench("Pour vous"),randomIncorrectAnswerFrench("Pour vous"), "Pour vous", 0,0,"e" );
        this.addQuestion(q19);
        Question q20 = new Question("For you", randomIncorrectAnswerFrench("Pour vous"), "Pour vous",randomIncorrectAnswerFrench("Pour vous"),"Pour vous" , 0,0,"e"  );
        this.addQuestion(q20);
        Question q21 = new Question("For you", randomIncorrectAnswerFrench("Pour vous"), randomIncorrectAnswerFrench("Pour vous"),"Pour vous","Pour vous" , 0,0,"e"  );
        this.addQuestion(q21);
        Question q22 = new Question("Pour vous", "For you", randomIncorrectAnswerEnglish("For you"),randomIncorrectAnswerEnglish("For you"), "For you", 0,0,"f" );
        this.addQuestion(q22);
        Question q23 = new Question("Pour vous", randomIncorrectAnswerEnglish("For you"), "For you",randomIncorrectAnswerEnglish("For you"),"For you" , 0,0,"f"  );
        this.addQuestion(q23);
        Question q24 = new Question("Pour vous", randomIncorrectAnswerEnglish("For you"), randomIncorrectAnswerEnglish("For you"),"For you","For you" , 0,0,"f"  );
        this.addQuestion(q24);

        Question q25 = new Question("For me", "Pour moi", randomIncorrectAnswerFrench("Pour moi"),randomIncorrectAnswerFrench("Pour moi"), "Pour moi", 0,0,"e" );
        this.addQuestion(q25);
        Question q26 = new Question("For me", randomIncorrectAnswerFrench("Pour moi"), "Pour moi",randomIncorrectAnswerFrench("Pour moi"),"Pour moi" , 0,0,"e"  );
        this.addQuestion(q26);
        Question q27 = new Question("For me", randomIncorrectAnswerFrench("Pour moi"), randomIncorrectAnswerFrench("Pour moi"),"Pour moi","Pour moi" , 0,0,"e"  );
        this.addQuestion(q27);
        Question q28 = new Question("Pour moi", "For me", randomIncorrectAnswerEnglish("For me"),randomIncorrectAnswerEnglish("For me"), "For me", 0,0,"f" );
        this.addQuestion(q28);
        Question q29 = new Question("Pour moi", randomIncorrectAnswerEnglish("For me"), "For me",randomIncorrectAnswerEnglish("For me"),"For me" , 0,0,"f"  );
        this.addQuestion(q29);
        Question q30 = new Question("Pour moi", randomIncorrectAnswerEnglish("For me"), randomIncorrectAnswerEnglish("For me"),"For me","For me" , 0,0,"f"  );
        this.addQuestion(q30);

        Question q31 = new Question("With you", "Avec vous", randomIncorrectAnswerFrench("Avec vous"),randomIncorrectAnswerFrench("Avec vous"), "Avec vous", 0,0,"e" );
        this.addQuestion(q31);
        Question q32 = new Question("With you", randomIncorrectAnswerFrench("Avec vous"), "Avec vous",randomIncorrectAnswerFrench("Avec vous"),"Avec vous" , 0,0,"e"  );
        this.addQuestion(q32);
        Question q33 = new Question("With you", randomIncorrectAnswerFrench("Avec vous"), randomIncorrectAnswerFrench("Avec vous"),"Avec vous","Avec vous" , 0,0,"e"  );
        this.addQuestion(q33);
        Question q34 = new Question("Avec vous", "With you", randomIncorrectAnswerEnglish("With you"),randomIncorrectAnswerEnglish("With you"), "With you", 0,0,"f" );
        this.addQuestion(q34);
        Question q35 = new Question("Avec vous", randomIncorrectAnswerEnglish("With you"), "With you",randomIncorrectAnswerEnglish("With you"),"With you" , 0,0,"f"  );
        this.addQuestion(q35);
        Question q36 = new Question("Avec vous", randomIncorrectAnswerEnglish("With you"), randomIncorrectAnswerEnglish("With you"),"With you","With you" , 0,0,"f"  );
        this.addQuestion(q36);

        Question q37 = new Question("With me", "Avec moi", randomIncorrectAnswerFrench("Avec moi"),randomIncorrectAnswerFrench("Avec moi"), "Avec moi", 0,0,"e" );
        this.addQuestion(q37);
        Question q38 = new Question("With me", randomIncorrectAnswerFrench("Avec moi"), "Avec moi",randomIncorrectAnswerFrench("Avec moi"),"Avec moi" , 0,0,"e"  );
        this.addQuestion(q38);
        Question q39 = new Question("With me", randomIncorrectAnswerFrench("Avec moi"), randomIncorrectAnswerFrench("Avec moi"),"Avec moi","Avec moi" , 0,0,"e"  );
        this.addQuestion(q39);
        Question q40 = new Question("Avec moi", "With me", randomIncorrectAnswerEnglish("With me"),randomIncorrectAnswerEnglish("With me"), "With me", 0,0,"f" );
        this.addQuestion(q40);
        Question q41 = new Question("Avec moi", randomIncorrectAnswerEnglish("With me"), "With me",randomIncorrectAnswerEnglish("With me"),"With me" , 0,0,"f"  );
        this.addQuestion(q41);
        Question q42 = new Question("Avec moi", randomIncorrectAnswerEnglish("With me"), randomIncorrectAnswerEnglish("With me"),"With me","With me" , 0,0,"f"  );
        this.addQuestion(q42);

    }

    /**
     * Draws a random English phrase other than arg to serve as a wrong option. The bound 7 in
     * nextInt must equal the length of potentialList; an entry added without raising the bound
     * would never be drawn.
     */
    private String randomIncorrectAnswerEnglish(String arg) {

        String[] potentialList = {"Restaurant", "Hotel", "With", "For you", "For me", "With you", "With me"};
        String return_val ="";
        Random rand = new Random();
        int rint;

        // This redraws until the pick differs from arg and from the previous pick, so the two
        // distractors of one question never match. It ends only because the list holds other
        // entries. If arg is not in the list, the first draw that differs from the previous pick
        // is returned.
        do {
            // For example, with arg "Hotel" and lastIncorrectAnswer "With", a draw of "Hotel" or
            // "With" loops again, and any of the other five ends the loop.
            rint = rand.nextInt(7);
            return_val = potentialList[rint];
        }while(return_val.equals(arg) || return_val.equals(lastIncorrectAnswer));

        // The next call compares against this value, including the first distractor of the next
        // question, because the field is only ever overwritten and never cleared.
        lastIncorrectAnswer = return_val;
        return return_val;
    }

    /**
     * Performs the same draw over the French phrases. It shares lastIncorrectAnswer with the
     * English version, but no French entry equals an English one, so a previous English pick never
     * rules out a French one. When arg is in the list, at least five of the seven entries stay
     * eligible.
     */
    private String randomIncorrectAnswerFrench(String arg) {


        // These strings must match the seeded French texts character for character, including the
        // typographic apostrophe in "L’hôtel", or equals would not reject arg.
        String[] potentialList = {"Le restaurant", "L’hôtel", "Avec", "Pour vous", "Pour moi", "Avec vous", "Avec moi"};
        String return_val ="";
        Random rand = new Random();
        int rint;

        do {
            rint = rand.nextInt(7);
            return_val = potentialList[rint];
        }while(return_val.equals(arg) || return_val.equals(lastIncorrectAnswer));

        lastIncorrectAnswer = return_val;
        return return_val;
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every stored skill value. onCreate then rebuilds the table
        // and seeds fresh rows with newly drawn distractors.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    // add new questions
    private void addQuestion(Question quest){
        // The keys are the shared column constants, so each Question getter lands in its matching
        // column. The qid is left to AUTOINCREMENT.
        ContentValues values= new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        // dbase must already be open here. This helper is private and runs only from the seeding
        // inside onCreate.
        dbase.insert(TABLE_QUEST, null, values);


    }

    //get all questions
    public List<Question> getAllQuestions() {
        List<Question> questionList = new ArrayList<Question>();
        // Opening through getReadableDatabase runs onCreate on first use, so the table exists and
        // is seeded before the query below.
        dbase = this.getReadableDatabase();

        String SELECT_QUERY = "SELECT * FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(SELECT_QUERY, null);

        // moveToFirst is false on an empty table, so an empty list is returned without reading any
        // row.
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // SELECT * returns the columns in table order, which is what makes indexes 0 to 8
                // line up with the CREATE statement.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));


                questionList.add(quest);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return questionList;
    }

    //Increment skill level
    public void increaseSkillLevel(String question, int id) {
        // The new value comes from the row with this id, not from the rows being updated. If no
        // row has that id, the value starts from 0 and is written as 1.
        int skillLevelCurrent = 0;
        dbase=this.getReadableDatabase();
        String SELECT_QUERY = "SELECT * FROM "+ TABLE_QUEST+ " WHERE "+ KEY_ID  +" = "+ id;
        Cursor cursor = dbase.rawQuery(SELECT_QUERY, null);

        if (cursor != null && cursor.moveToFirst()) {
            skillLevelCurrent = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", ""+ skillLevelCurrent );
        }
        cursor.close();

        // The value is capped at 10: 9 becomes 10, and 10 stays 10.
        if (skillLevelCurrent<10) {
            skillLevelCurrent += 1;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevelCurrent);

        // Doubled quotes keep the text inside the quoted literals below. The typographic
        // apostrophe in "L’hôtel" is a different character and passes through unchanged.
        question = question.replace("'", "''");

        // Every row whose question text or answer equals this text gets the same new skill
        // value. The answer column is not matched.
        dbase.update(TABLE_QUEST, values, KEY_QUES +"='"+question+"'" , null);
        // Each option update also requires that option to equal the answer column, so a row where
        // the text appears only as a wrong option keeps its skill.
        dbase.update(TABLE_QUEST, values, KEY_OPTA +"='"+question+"' AND answer=opta" , null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB +"='"+question+"' AND answer=optb" , null);
        dbase.update(TABLE_QUEST, values, KEY_OPTC +"='"+question+"' AND answer=optc" , null);
    }

    //Decrement skill level
    public void decreaseSkillLevel(String question, int id) {
        // Unlike increaseSkillLevel, only rows whose question text matches are updated; rows that
        // hold the text in an option column keep their value.
        int skillLevelCurrent = 0;
        dbase = this.getReadableDatabase();

        String SELECT_QUERY = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        Cursor cursor = dbase.rawQuery(SELECT_QUERY, null);

        if (cursor != null && cursor.moveToFirst()) {
            skillLevelCurrent = cursor.getInt(cursor.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + skillLevelCurrent);
        }
        cursor.close();


        // For example, 3 becomes 2 and 0 stays 0.
        if (skillLevelCurrent > 0){
            skillLevelCurrent -=1;

        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skillLevelCurrent);

        // escape single quotes so the text cannot break out of the SQL literal
        if (question != null) {
            question = question.replace("'", "''");
        }

        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + question +"'", null);

    }


    /**
     * Sums skill over all rows and divides by the row count using integer division, so 42 rows
     * totalling 100 give 2 and the fraction is dropped. The two update methods keep every row
     * between 0 and 10, so the result stays in that range too.
     */
    public int getSkillLevel() {
        int skillLevel =  0;
        dbase=this.getReadableDatabase();
        String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // An aggregate query yields a row even on an empty table, so this branch runs, and for an
        // empty table getProfilesCount returns 1 as the divisor.
        if (cursor.moveToFirst()) {
            skillLevel = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // The count query runs here and again in the return, so one call scans the table twice.
        Log.e("SkillLevel:", ""+(skillLevel/getProfilesCount()));

        cursor.close();
        // average skill per stored question
        return (skillLevel/getProfilesCount());
    }


    public int getProfilesCount() {
        // Rows are counted by loading every row through SELECT * and asking the cursor for its
        // size.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();
        // never return zero so callers can divide by it
        if (count == 0){
            count = 1;
        }
        return count;

    }
}
