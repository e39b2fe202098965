/*
 * Builds and serves a SQLite quiz bank for one lesson level. When the database is first opened,
 * onCreate makes the quest table and inserts 48 rows. These pair eight English sentences with
 * their eight French counterparts, in both directions, with the correct option moved through the
 * three slots. Wrong options are drawn at random from the same eight phrases, and both draw
 * methods share lastIncorrectAnswer. getAllQuestions reads the rows back by column position.
 * increaseSkillLevel and decreaseSkillLevel rewrite the per-row skill counter, and getSkillLevel
 * averages it over all rows.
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

public class Lesson22Silver extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops the table and reseeds it, so
     * every stored skill value is lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Lesson22Silver";
    private static final String TABLE_QUEST = "quest";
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
     * Assigned by onCreate and by each public method. The private addQuestion(Question) inserts
     * through it, so it must already point at the open database when seeding starts.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;

    public Lesson22Silver(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must come before addQuestion(). On first creation this runs inside getReadableDatabase,
        // before any public method has stored its result in dbase, so without this line the
        // inserts would have no database to write to.
        dbase = db;
        // Column order here fixes the positions 0 to 8 that getAllQuestions reads. Moving or
        // inserting a column would shift every field read there.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";
        db.execSQL(sql);
        // Seeding runs inside the creation call, so all 48 rows exist as soon as the database is
        // first opened. They are seeded again after onUpgrade recreates the table.
        addQuestion();
    }

    private void addQuestion() {
        // Each phrase gets three rows. The correct text sits in the first, then second, then third
        // option slot, and the fifth argument repeats it. The two random calls run left to right,
        // so the second sees the first as lastIncorrectAnswer and returns something different.
        Question q11 = new Question("He is tall", "Il est grand", randomIncorrectAnswerFrench("Il est grand"), randomIncorrectAnswerFrench("Il est grand"), "Il est grand", 0, 0, "e");
        this.addQuestion(q11);
        Question q12 = new Question("He is tall", randomIncorrectAnswerFrench("Il est grand"), "Il est grand", randomIncorrectAnswerFrench("Il est grand"), "Il est grand", 0, 0, "e");
        this.addQuestion(q12);
        Question q13 = new Question("He is tall", randomIncorrectAnswerFrench("Il est grand"), randomIncorrectAnswerFrench("Il est grand"), "Il est grand", "Il est grand", 0, 0, "e");
        this.addQuestion(q13);

        // Same phrase in the other direction, with a French prompt and English options. These rows
        // carry "f" where the English-prompt rows above carry "e".
        Question q21 = new Question("Il est grand", "He is tall", randomIncorrectAnswerEnglish("He is tall"), randomIncorrectAnswerEnglish("He is tall"), "He is tall", 0, 0, "f");
        this.addQuestion(q21);
        Question q22 = new Question("Il est grand", randomIncorrectAnswerEnglish("He is tall"), "He is tall", randomIncorrectAnswerEnglish("He is tall"), "He is tall", 0, 0, "f");
        this.addQuestion(q22);
        Question q23 = new Question("Il est grand", randomIncorrectAnswerEnglish("He is tall"), randomIncorrectAnswerEnglish("He is tall"), "He is tall", "He is tall", 0, 0, "f");
        this.addQuestion(q23);

        Question q31 = new Question("She is tall", "Elle est grande", randomIncorrectAnswerFrench("Elle est grande"), randomIncorrectAnswerFrench("Elle est grande"), "Elle est grande", 0, 0, "e");
        this.addQuestion(q31);
        Question q32 = new Question("She is tall", randomIncorrectAnswerFrench("Elle est grande"), "Elle est grande", randomIncorrectAnswerFrench("Elle est grande"), "Elle est grande", 0, 0, "e");
        this.addQuestion(q32);
        Question q33 = new Question("She is tall", randomIncorrectAnswerFrench("Elle est grande"), randomIncorrectAnswerFrench("Elle est grande"), "Elle est grande", "Elle est grande", 0, 0, "e");
        this.addQuestion(q33);

        Question q41 = new Question("Elle est grande", "She is tall", randomIncorrectAnswerEnglish("She is tall"), randomIncorrectAnswerEnglish("She is tall"), "She is tall", 0, 0, "f");
        this.addQuestion(q41);
        Question q42 = new Question("Elle est grande", randomIncorrectAnswerEnglish("She is tall"), "She is tall", randomIncorrectAnswerEnglish("She is tall"), "She is tall", 0, 0, "f");
        this.addQuestion(q42);
        Question q43 = new Question("Elle est grande", randomIncorrectAnswerEnglish("She is tall"), randomIncorrectAnswerEnglish("She is tall"), "She is tall", "She is tall", 0, 0, "f");
        this.addQuestion(q43);

        Question qq11 = new Question("He is short", "Il est petit", randomIncorrectAnswerFrench("Il est petit"), randomIncorrectAnswerFrench("Il est petit"), "Il est petit", 0, 0, "e");
        this.addQuestion(qq11);
        Question qq12 = new Question("He is short", randomIncorrectAnswerFrench("Il est petit"), "Il est petit", randomIncorrectAnswerFrench("Il est petit"), "Il est petit", 0, 0, "e");
        this.addQuestion(qq12);
        Question qq13 = new Question("He is short", randomIncorrectAnswerFrench("Il est petit"), randomIncorrectAnswerFrench("Il est petit"), "Il est petit", "Il est petit", 0, 0, "e");
        this.addQuestion(qq13);

        Question qq21 = new Question("Il est petit", "He is short", randomIncorrectAnswerEnglish("He is short"), randomIncorrectAnswerEnglish("He is short"), "He is short", 0, 0, "f");
        this.addQuestion(qq21);
        Question qq22 = new Question("Il est petit", randomIncorrectAnswerEnglish("He is short"), "He is short", randomIncorrectAnswerEnglish("He is short"), "He is short", 0, 0, "f");
        this.addQuestion(qq22);
        Question qq23 = new Question("Il est petit", randomIncorrectAnswerEnglish("He is short"), randomIncorrectAnswerEnglish("He is short"), "He is short", "He is short", 0, 0, "f");
        this.addQuestion(qq23);

        Question qq31 = new Question("She is short", "Elle est petite", randomIncorrectAnswerFrench("Elle est petite"), randomIncorrectAnswerFrench("Elle est petite"), "Elle est petite", 0, 0, "e");
        this.addQuestion(qq31);
        Question qq32 = new Question("She is short", randomIncorrectAnswerFrench("Elle est petite"), "Elle est petite", randomIncorrectAnswerFrench("Elle est petite"), "Elle est petite", 0, 0, "e");
        this.addQuestion(qq32);
        Question qq33 = new Question("She is short", randomIncorrectAnswerFrench("Elle est petite"), randomIncorrectAnswerFrench("Elle est petite"), "Elle est petite", "Elle est petite", 0, 0, "e");
        this.addQuestion(qq33);

        Question qq41 = new Question("Elle est petite", "She is short", randomIncorrectAnswerEnglish("She is short"), randomIncorrectAnswerEnglish("She is short"), "She is short", 0, 0, "f");
        this.addQuestion(qq41);
        Question qq42 = new Question("Elle est petite", randomIncorrectAnswerEnglish("She is short"), "She is short", randomIncorrectAnswerEnglish("She is short"), "She is short", 0, 0, "f");
        this.addQuestion(qq42);
        Question qq43 = new Question("Elle est petite", randomIncorrectAnswerEnglish("She is short"), randomIncorrectAnswerEnglish("She is short"), "She is short", "She is short", 0, 0, "f");
        this.addQuestion(qq43);

        // These phrases use the typographic apostrophe ’. It must match the possibilities arrays
        // character for character, or the correct text is not excluded from the wrong options.
        Question qqq11 = new Question("He is not tall", "Il n’est pas grand", randomIncorrectAnswerFrench("Il n’est pas grand"), randomIncorrectAnswerFrench("Il n’est pas grand"), "Il n’est pas grand", 0, 0, "e");
        this.addQuestion(qqq11);
        Question qqq12 = new Question("He is not tall", randomIncorrectAnswerFrench("Il n’est pas grand"), "Il n’est pas grand", randomIncorrectAnswerFrench("Il n’est pas grand"), "Il n’est pas grand", 0, 0, "e");
        this.addQuestion(qqq12);
        Question qqq13 = new Question("He is not tall", randomIncorrectAnswerFrench("Il n’est pas grand"), randomIncorrectAnswerFrench("Il n’est pas grand"), "Il n’est pas grand", "Il n’est pas grand", 0, 0, "e");
        this.addQuestion(qqq13);

        Question qqq21 = new Question("Il n’est pas grand", "He is not tall", randomIncorrectAnswerEnglish("He is not tall"), randomIncorrectAnswerEnglish("He is not tall"), "He is not tall", 0, 0, "f");
        this.addQuestion(qqq21);
        Question qqq22 = new Question("Il n’est pas grand", randomIncorrectAnswerEnglish("He is not tall"), "He is not tall", randomIncorrectAnswerEnglish("He is not tall"), "He is not tall", 0, 0, "f");
        this.addQuestion(qqq22);
        Question qqq23 = new Question("Il n’est pas grand", randomIncorrectAnswerEnglish("He is not tall"), randomIncorrectAnswerEnglish("He is not tall"), "He is not tall", "He is not tall", 0, 0, "f");
        this.addQuestion(qqq23);

        Question qqq31 = new Question("She is not tall", "Elle n’est pas grande", randomIncorrectAnswerFrench("Elle n’est pas grande"), randomIncorrectAnswerFrench("Elle n’est pas grande"), "Elle n’est pas grande", 0, 0, "e");
        this.addQuestion(qqq31);
        Question qqq32 = new Question("She is not tall", randomIncorrectAnswerFrench("Elle n’est pas grande"), "Elle n’est pas grande", randomIncorrectAnswerFrench("Elle n’est pas grande"), "Elle n’est pas grande", 0, 0, "e");
        this.addQuestion(qqq32);
        Question qqq33 = new Question("She is not tall", randomIncorrectAnswerFrench("Elle n’est pas grande"), randomIncorrectAnswerFrench("Elle n’est pas grande"), "Elle n’est pas grande", "Elle n’est pas grande", 0, 0, "e");
        this.addQuestion(qqq33);

        Question qqq41 = new Question("Elle n’est pas grande", "She is not tall", randomIncorrectAnswerEnglish("She is not tall"), randomIncorrectAnswerEnglish("She is not tall"), "She is not tall", 0, 0, "f");
        this.addQuestion(qqq41);
        Question qqq42 = new Question("Elle n’est pas grande", randomIncorrectAnswerEnglish("She is not tall"), "She is not tall", randomIncorrectAnswerEnglish("She is not tall"), "She is not tall", 0, 0, "f");
        this.addQuestion(qqq42);
        Question qqq43 = new Question("Elle n’est pas grande", randomIncorrectAnswerEnglish("She is not tall"), randomIncorrectAnswerEnglish("She is not tall"), "She is not tall", "She is not tall", 0, 0, "f");
        this.addQuestion(qqq43);

        Question qqqq11 = new Question("He is not short", "Il n’est pas petit", randomIncorrectAnswerFrench("Il n’est pas petit"), randomIncorrectAnswerFrench("Il n’est pas petit"), "Il n’est pas petit", 0, 0, "e");
        this.addQuestion(qqqq11);
        Question qqqq12 = new Question("He is not short", randomIncorrectAnswerFrench("Il n’est pas petit"), "Il n’est pas petit", randomIncorrectAnswerFrench("Il n’est pas petit"), "Il n’est pas petit", 0, 0, "e");
        this.addQuestion(qqqq12);
        Question qqqq13 = new Question("He is not short", randomIncorrectAnswerFrench("Il n’est pas petit"), randomIncorrectAnswerFrench("Il n’est pas petit"), "Il n’est pas petit", "Il n’est pas petit", 0, 0, "e");
        this.addQuestion(qqqq13);

        Question qqqq21 = new Question("Il n’est pas petit", "He is not short", randomIncorrectAnswerEnglish("He is not short"), randomIncorrectAnswerEnglish("He is not short"), "He is not short", 0, 0, "f");
        this.addQuestion(qqqq21);
        Question qqqq22 = new Question("Il n’est pas petit", randomIncorrectAnswerEnglish("He is not short"), "He is not short", randomIncorrectAnswerEnglish("He is not short"), "He is not short", 0, 0, "f");
        this.addQuestion(qqqq22);
        Question qqqq23 = new Question("Il n’est pas petit", randomIncorrectAnswerEnglish("He is not short"), randomIncorrectAnswerEnglish("He is not short"), "He is not short", "He is not short", 0, 0, "f");
        this.addQuestion(qqqq23);

        Question qqqq31 = new Question("She is not short", "Elle n’est pas petite", randomIncorrectAnswerFrench("Elle n’est pas petite"), randomIncorrectAnswerFrench("Elle n’est pas petite"), "Elle n’est pas petite", 0, 0, "e");
        this.addQuestion(qqqq31);
        Question qqqq32 = new Question("She is not short", randomIncorrectAnswerFrench("Elle n’est pas petite"), "Elle n’est pas petite", randomIncorrectAnswerFrench("Elle n’est pas petite"), "Elle n’est pas petite", 0, 0, "e");
        this.addQuestion(qqqq32);
        Question qqqq33 = new Question("She is not short", randomIncorrectAnswerFrench("Elle n’est pas petite"), randomIncorrectAnswerFrench("Elle n’est pas petite"), "Elle n’est pas petite", "Elle n’est pas petite", 0, 0, "e");
        this.addQuestion(qqqq33);

        Question qqqq41 = new Question("Elle n’est pas petite", "She is not short", randomIncorrectAnswerEnglish("She is not short"), randomIncorrectAnswerEnglish("She is not short"), "She is not short", 0, 0, "f");
        this.addQuestion(qqqq41);
        Question qqqq42 = new Question("Elle n’est pas petite", randomIncorrectAnswerEnglish("She is not short"), "She is not short", randomIncorrectAnswerEnglish("She is not short"), "She is not short", 0, 0, "f");
        this.addQuestion(qqqq42);
        Question qqqq43 = new Question("Elle n’est pas petite", randomIncorrectAnswerEnglish("She is not short"), randomIncorrectAnswerEnglish("She is not short"), "She is not short", "She is not short", 0, 0, "f");
        this.addQuestion(qqqq43);

    }

    /**
     * Returns one of the eight English phrases that differs from correct. correct must match an
     * entry exactly, otherwise nothing is excluded and any phrase may come back. A draw that
     * repeats the previous one is redrawn, so the two wrong options of a row differ.
     */
    private String randomIncorrectAnswerEnglish(String correct) {
        // Must hold the same eight strings used as correct answers in addQuestion(). nextInt(7 +
        // 1) yields 0 to 7, one index per entry, so adding a phrase also needs this bound raised.
        String[] possibilities = {"He is tall", "She is tall", "He is short", "She is short", "He is not tall", "She is not tall", "He is not short", "She is not short"};
        String randAnswer = "";
        boolean isIncorrect = false;
        // Redraws until the pick differs from correct. When correct is in the list, 7 of 8 draws
        // pass, so the loop usually ends at once but has no fixed bound.
        while (!isIncorrect) {
            int rand = new Random().nextInt(7 + 1);
            randAnswer = possibilities[rand];
            isIncorrect = !(randAnswer.equals(correct));
        }
        // Recursing repeats the whole draw, including the exclusion of correct. Because
        // lastIncorrectAnswer is shared with the French method, a row's first wrong option also
        // differs from the last one drawn for the previous row.
        return randAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correct)
                : (lastIncorrectAnswer = randAnswer);
    }

    /**
     * Uses the same scheme as the English version, over the eight French phrases. It reads and
     * writes the same lastIncorrectAnswer field.
     */
    private String randomIncorrectAnswerFrench(String correct) {
        String[] possibilities = {"Il est grand", "Elle est grande", "Il est petit", "Elle est petite", "Il n’est pas grand", "Elle n’est pas grande", "Il n’est pas petit", "Elle n’est pas petite"};
        String randAnswer = "";
        boolean isIncorrect = false;
        while (!isIncorrect) {
            int rand = new Random().nextInt(7 + 1);
            randAnswer = possibilities[rand];
            isIncorrect = !(randAnswer.equals(correct));
        }
        return randAnswer.equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correct)
                : (lastIncorrectAnswer = randAnswer);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every skill value. onCreate then recreates and reseeds it
        // with freshly drawn wrong options.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    /**
     * Copies the eight non-id fields. qid is left out so AUTOINCREMENT assigns it in insertion
     * order.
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
        dbase.insert(TABLE_QUEST, null, values);
    }


    /**
     * No ORDER BY is given, so the list follows whatever order SQLite returns the rows in.
     */
    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<Question>();
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty table, so the method returns an empty list instead of
        // reading a row that is not there.
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                // Positions 0 to 8 follow the column order of the CREATE TABLE statement in
                // onCreate.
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
     * Raises the skill stored in row qid = id by one, to at most 10. That value is then written to
     * every row whose question or answer equals question_. If no row has that id, saved
     * stays 0 and 1 is written. Example: "Il est grand" matches q21–q23 by question, and q11–q13
     * through the option holding the correct text.
     */
    public void increaseSkillLevel(String question_, int id){
        // getReadableDatabase returns a writable database unless it cannot be opened for writing,
        // and the updates below depend on that.
        dbase = getReadableDatabase();
        int saved = 0;

        int max = 10;

        // The value to raise comes from row id alone, not from the rows being updated, so they all
        // receive the same number. Example: row id holds 3 and another matching row holds 7; both
        // end at 4.
        Cursor getSkill = dbase.rawQuery("SELECT * FROM quest WHERE qid = " + id,null);
        if(getSkill != null && getSkill.moveToFirst()){
            saved = getSkill.getInt(getSkill.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + saved);
        }
        getSkill.close();
        // The matching rows are always written, capped at max
        int new_SKILL = saved;
        // Example: saved 9 writes 10, and saved 10 writes 10 again.
        if (saved < max){
            new_SKILL = saved + 1;
        }
        ContentValues cv = new ContentValues();
        cv.put("skill", new_SKILL);
        // Doubling each ' keeps the text inside the quoted SQL literal. The lesson phrases use ’,
        // a different character, which this replace leaves untouched.
        String new_string = question_.replace("'", "''");
        dbase.update("quest", cv, "question='" + new_string + "'", null);
        // answer=opta limits the match to rows where question_ is the correct option. A row that
        // only shows it as a wrong option is left unchanged; for example, "Il est grand" drawn
        // into opta of a "She is tall" row.
        dbase.update("quest", cv, "opta='" + new_string + "' AND answer=opta", null);
        dbase.update("quest", cv, "optb='" + new_string + "' AND answer=optb", null);
        dbase.update("quest", cv, "optc='" + new_string + "' AND answer=optc", null);
    }

    /**
     * Reads the skill from row qid = id and, when it is above 0, writes it back lowered by one.
     * Unlike increaseSkillLevel, only rows whose question column equals question_ are updated;
     * options are not matched.
     */
    public void decreaseSkillLevel(String question_, int id){
        dbase = getReadableDatabase();
        int saved = 0;

        int min = 0;

        // As in increaseSkillLevel, the current value comes from row id only and is then applied
        // to all matching rows.
        Cursor getSkill = dbase.rawQuery("SELECT * FROM quest WHERE qid = " + id,null);
        if(getSkill != null && getSkill.moveToFirst()){
            saved = getSkill.getInt(getSkill.getColumnIndex("skill"));
            Log.e("Increase Skill Level:", "" + saved);
        }
        getSkill.close();
        int new_SKILL = saved;
        // Example: saved 1 writes 0, and saved 0 writes 0. The update still runs in both cases.
        if (saved > min){
            new_SKILL = saved - 1;
        }
        ContentValues cv = new ContentValues();
        cv.put("skill", new_SKILL);
        String new_string = question_.replace("'", "''");
        // Rows that carry question_ only as an option keep their skill. After a decrease, the
        // English-prompt and French-prompt rows of one phrase can therefore hold different values.
        dbase.update("quest", cv, "question='" + new_string + "'", null);
    }

    /**
     * Returns the mean skill per row, rounded down by integer division. While every row holds 0 to
     * 10, the result stays in that range. Example: 48 rows summing to 120 give 2.
     */
    public int getSkillLevel(){
        int skillLevel = 0;
        dbase = this.getReadableDatabase();
        Cursor sl = dbase.rawQuery("SELECT SUM(skill) as Total FROM " + TABLE_QUEST ,null);
        if(sl.moveToFirst()){
            skillLevel = sl.getInt(sl.getColumnIndex("Total"));
        }
        // getProfilesCount runs its full-table query twice, once for this log line and once for
        // the returned value.
        Log.e("SkillLevel:", "" + skillLevel/getProfilesCount());
        sl.close();
        return skillLevel/getProfilesCount();
    }

    /**
     * Counts the rows of quest by loading them all into a cursor. An empty table is reported as 1,
     * so getSkillLevel never divides by zero.
     */
    public int getProfilesCount(){
        String countQuery= "SELECT  * FROM " + TABLE_QUEST;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count= cursor.getCount();
        cursor.close();
        if (count==0){
            count=1;
        }
        return count;
    }
}
