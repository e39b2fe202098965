/*
 * Stores a Lesson 15 vocabulary quiz in a local SQLite table and keeps a skill score per row,
 * which the update methods hold between 0 and 10. When the database is first created, onCreate
 * builds the quest table and seeds it with 24 multiple-choice rows, drawing two distinct wrong
 * options for each row from the lesson's own four-word lists. Callers then read every row with
 * getAllQuestions, move scores up or down with increaseSkillLevel and decreaseSkillLevel, and read
 * the average score with getSkillLevel. The dbase field is shared: onCreate sets it before
 * seeding, and each public method reassigns it before use.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson15;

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

public class Lesson15Bronze extends SQLiteOpenHelper {

    /**
     * Raising this number makes the helper call onUpgrade on an existing database, which drops and
     * reseeds the table.
     */
    private static final int DATABASE_VERSION=1;
    private static final String DATABASE_NAME="Lesson15Bronze";
    private static final String TABLE_QUEST="quest";
    private static final String KEY_ID="qid";
    private static final String KEY_QUES="question";
    private static final String KEY_ANSWER="answer";
    private static final String KEY_OPTA="opta";
    private static final String KEY_OPTB="optb";
    private static final String KEY_OPTC="optc";
    private static final String KEY_IMAGE="image";
    private static final String KEY_SKILL="skill";
    private static final String KEY_TTS="tts";
    /**
     * Handle that the private addQuestion writes through; it is only valid once onCreate or a
     * public method has assigned it.
     */
    private SQLiteDatabase dbase;
    // The first distractor of the current row, or null before a row's first draw.
    private String previousDistractor;

    public Lesson15Bronze(Context context)
    {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        // Must come before addQuestion() below, because each insert goes through dbase and would
        // otherwise have no handle during creation.
        dbase=db;
        // The column order matters: getAllQuestions reads columns by position 0 to 8, so qid,
        // question, answer, opta, optb, optc, image, skill and tts must stay in this order.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "+ KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA+ " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE + " INTEGER, "+ KEY_SKILL + " INTEGER, "+ KEY_TTS + " TEXT " + " ) ";
        db.execSQL(sql);
        // Seeding runs only when the database is created, or recreated by onUpgrade; opening an
        // existing database does not add rows again.
        addQuestion();
    }

    /**
     * Seeds 24 rows: for each of four word pairs, three rows give an English prompt with French
     * options (tts "e") and three give a French prompt with English options (tts "f"). The correct
     * word moves across the three option arguments so that its position differs from row to row.
     */
    private void addQuestion()
    {
        // Java evaluates arguments left to right, so in each row the first random call records its
        // pick in previousDistractor and the second call cannot repeat it, e.g. Donner then
        // Acheter, never Donner twice.
        Question lesson15EnglisB1 = new Question("Here you go", "Voila", randomIncorrectAnswerFrench("Voila"), randomIncorrectAnswerFrench("Voila"), "Voila", 0, 0, "e");
        this.addQuestion(lesson15EnglisB1);

        Question lesson15EnglisB2 = new Question("Here you go", randomIncorrectAnswerFrench("Voila"), "Voila", randomIncorrectAnswerFrench("Voila"), "Voila", 0, 0, "e");
        this.addQuestion(lesson15EnglisB2);

        Question lesson15EnglisB3 = new Question("Here you go", randomIncorrectAnswerFrench("Voila"), randomIncorrectAnswerFrench("Voila"), "Voila", "Voila", 0, 0, "e");
        this.addQuestion(lesson15EnglisB3);

        Question lesson15FrenchB1 = new Question("Voila", "Here you go", randomIncorrectAnswerEnglish("Here you go"), randomIncorrectAnswerEnglish("Here you go"), "Here you go", 0, 0, "f");
        this.addQuestion(lesson15FrenchB1);

        Question lesson15FrenchB2 = new Question("Voila", randomIncorrectAnswerEnglish("Here you go"), "Here you go", randomIncorrectAnswerEnglish("Here you go"), "Here you go", 0, 0, "f");
        this.addQuestion(lesson15FrenchB2);

        Question lesson15FrenchB3 = new Question("Voila", randomIncorrectAnswerEnglish("Here you go"), randomIncorrectAnswerEnglish("Here you go"), "Here you go", "Here you go", 0, 0, "f");
        this.addQuestion(lesson15FrenchB3);


        Question lesson15EnglisB4 = new Question("To give", "Donner", randomIncorrectAnswerFrench("Donner"), randomIncorrectAnswerFrench("Donner"), "Donner", 0, 0, "e");
        this.addQuestion(lesson15EnglisB4);

        Question lesson15EnglisB5 = new Question("To give", randomIncorrectAnswerFrench("Donner"), "Donner", randomIncorrectAnswerFrench("Donner"), "Donner", 0, 0, "e");
        this.addQuestion(lesson15EnglisB5);

        Question lesson15EnglisB6 = new Question("To give", randomIncorrectAnswerFrench("Donner"), randomIncorrectAnswerFrench("Donner"), "Donner", "Donner", 0, 0, "e");
        this.addQuestion(lesson15EnglisB6);

        Question lesson15FrenchB4 = new Question("Donner", "To give", randomIncorrectAnswerEnglish("To give"), randomIncorrectAnswerEnglish("To give"), "To give", 0, 0, "f");
        this.addQuestion(lesson15FrenchB4);

        Question lesson15FrenchB5 = new Question("Donner", randomIncorrectAnswerEnglish("To give"), "To give", randomIncorrectAnswerEnglish("To give"), "To give", 0, 0, "f");
        this.addQuestion(lesson15FrenchB5);

        Question lesson15FrenchB6 = new Question("Donner", randomIncorrectAnswerEnglish("To give"), randomIncorrectAnswerEnglish("To give"), "To give", "To give", 0, 0, "f");
        this.addQuestion(lesson15FrenchB6);


        Question lesson15EnglisB7 = new Question("Give me", "Donner moi", randomIncorrectAnswerFrench("Donner moi"), randomIncorrectAnswerFrench("Donner moi"), "Donner moi", 0, 0, "e");
        this.addQuestion(lesson15EnglisB7);

        Question lesson15EnglisB8 = new Question("Give me", randomIncorrectAnswerFrench("Donner moi"), "Donner moi", randomIncorrectAnswerFrench("Donner moi"), "Donner moi", 0, 0, "e");
        this.addQuestion(lesson15EnglisB8);

        Question lesson15EnglisB9 = new Question("Give me", randomIncorrectAnswerFrench("Donner moi"), randomIncorrectAnswerFrench("Donner moi"), "Donner moi", "Donner moi", 0, 0, "e");
        this.addQuestion(lesson15EnglisB9);

        Question lesson15FrenchB7 = new Question("Donner moi", "Give me", randomIncorrectAnswerEnglish("Give me"), randomIncorrectAnswerEnglish("Give me"), "Give me", 0, 0, "f");
        this.addQuestion(lesson15FrenchB7);

        Question lesson15FrenchB8 = new Question("Donner moi", randomIncorrectAnswerEnglish("Give me"), "Give me", randomIncorrectAnswerEnglish("Give me"), "Give me", 0, 0, "f");
        this.addQuestion(lesson15FrenchB8);

        Question lesson15FrenchB9 = new Question("Donner moi", randomIncorrectAnswerEnglish("Give me"), randomIncorrectAnswerEnglish("Give me"), "Give me", "Give me", 0, 0, "f");
        this.addQuestion(lesson15FrenchB9);


        Question lesson15EnglisB10 = new Question("To buy", "Acheter", randomIncorrectAnswerFrench("Acheter"), randomIncorrectAnswerFrench("Acheter"), "Acheter", 0, 0, "e");
        this.addQuestion(lesson15EnglisB10);

        Question lesson15EnglisB11 = new Question("To buy", randomIncorrectAnswerFrench("Acheter"), "Acheter", randomIncorrectAnswerFrench("Acheter"), "Acheter", 0, 0, "e");
        this.addQuestion(lesson15EnglisB11);

        Question lesson15EnglisB12 = new Question("To buy", randomIncorrectAnswerFrench("Acheter"), randomIncorrectAnswerFrench("Acheter"), "Acheter", "Acheter", 0, 0, "e");
        this.addQuestion(lesson15EnglisB12);

        Question lesson15FrenchB10 = new Question("Acheter", "To buy", randomIncorrectAnswerEnglish("To buy"), randomIncorrectAnswerEnglish("To buy"), "To buy", 0, 0, "f");
        this.addQuestion(lesson15FrenchB10);

        Question lesson15FrenchB11 = new Question("Acheter", randomIncorrectAnswerEnglish("To buy"), "To buy", randomIncorrectAnswerEnglish("To buy"), "To buy", 0, 0, "f");
        this.addQuestion(lesson15FrenchB11);

        Question lesson15FrenchB12 = new Question("Acheter", randomIncorrectAnswerEnglish("To buy"), randomIncorrectAnswerEnglish("To buy"), "To buy", "To buy", 0, 0, "f");
        this.addQuestion(lesson15FrenchB12);

    }

    // Picks a random word from the lesson that differs from the given one
    private String randomIncorrectAnswerEnglish(String currentWord)
    {
        // Only the lesson's four English words serve as distractors; the chance figures below hold
        // only when currentWord is one of them.
        String[] commands = new String[] { "Here you go","To give","Give me","To buy"};

        // This ends only if the list holds a word other than currentWord and the row's first
        // distractor. With four distinct words, each draw succeeds with chance 3/4 for a row's
        // first distractor and 1/2 for its second.
        while (true) {
            int random = new Random().nextInt(commands.length);

            if (!commands[random].equals(currentWord) && !commands[random].equals(previousDistractor)) {
                // Toggles the shared state: a row's first pick is remembered and its second pick
                // clears it. Calls must therefore come in pairs per row; the 24 rows make 48
                // calls, so the field is null again when seeding ends.
                previousDistractor = previousDistractor == null ? commands[random] : null;
                return commands[random];
            }
        }
    }

    // Picks a random word from the lesson that differs from the given one
    private String randomIncorrectAnswerFrench(String currentWord)
    {
        // Shares previousDistractor with the English picker, so a row's two wrong options must
        // both come from the same picker, one right after the other.
        String[] commands = new String[] { "Voila","Donner","Donner moi","Acheter"};

        while (true) {
            int random = new Random().nextInt(commands.length);

            if (!commands[random].equals(currentWord) && !commands[random].equals(previousDistractor)) {
                previousDistractor = previousDistractor == null ? commands[random] : null;
                return commands[random];
            }
        }
    }

    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

        // Dropping the table discards every stored skill score; onCreate then rebuilds it and
        // inserts fresh rows.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_QUEST);
        onCreate(db);
    }
    /**
     * Copies each Question field into its column and inserts one row; qid is left out so that
     * SQLite assigns it.
     */
    private void addQuestion(Question quest)
    {
        ContentValues values=new ContentValues();
        values.put(KEY_QUES,quest.getQUESTION());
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
     * Builds one Question per row, reading columns by position in table-creation order; an empty
     * table gives an empty list.
     */
    public List<Question> getAllQuestions()
    {
        List<Question> quesList=new ArrayList<Question>();
        String select="SELECT * FROM " + TABLE_QUEST;
        dbase=this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(select, null);
        if(cursor.moveToFirst())
        {
            do {
                Question quest=new Question();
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

    public void increaseSkillLevel(String q, int id) {
        // Reads the current score from the row with this id; if no row matches, skill stays 0 and
        // the matching rows below get 1.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        dbase = this.getReadableDatabase();
        int skill = 0;
        Cursor c = dbase.rawQuery(selectQuery, null);
        if (c != null && c.moveToFirst()) {
            skill = c.getInt(c.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", ""+skill);
        }
        c.close();

        // The score is capped at 10: 9 becomes 10, and 10 stays 10.
        if (skill < 10)
            skill++;
        ContentValues data = new ContentValues();
        data.put(KEY_SKILL, skill);

        // Doubling single quotes keeps q inside the SQL string literals below, e.g. l'eau becomes
        // l''eau. Here q must not be null, since replace is called on it directly.
        q = q.replace("'", "''");
        // The score is read from the row with this id, but it is written to every row whose prompt
        // equals q or whose answer, in any option slot, equals q.
        dbase.update(TABLE_QUEST, data, KEY_QUES + "='" + q + "'", null);
        // The answer=opta test limits this to rows where q is the correct option in that slot, not
        // a distractor; for q "Donner", rows with Donner as prompt or as correct option all take
        // the new score.
        dbase.update(TABLE_QUEST, data, KEY_OPTA + "='" + q + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, data, KEY_OPTB + "='" + q + "' AND answer=optb", null);
        dbase.update(TABLE_QUEST, data, KEY_OPTC + "='" + q + "' AND answer=optc", null);
    }

    public void decreaseSkillLevel(String q, int id) {
        // Reads the score from the row with this id, as increaseSkillLevel does, but writes it
        // back only to rows whose prompt equals q, not to rows where q is a correct option.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + id;
        dbase = this.getReadableDatabase();
        // If no row has this id, the count starts from 0 and the row gets 0.
        int skill = 0;
        Cursor c = dbase.rawQuery(selectQuery, null);
        if (c != null && c.moveToFirst()) {
            skill = c.getInt(c.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", ""+skill);
        }
        c.close();
        // The lowest stored value is 0, so 1 becomes 0 and 0 stays 0.
        if (skill > 0)
            skill--;
        ContentValues data = new ContentValues();
        data.put(KEY_SKILL, skill);

        // Unlike increaseSkillLevel, a null q is accepted here and skips the quote escaping.
        if (q != null)
            q = q.replace("'", "''");
        dbase.update(TABLE_QUEST, data, KEY_QUES + "='" + q + "'", null);
    }

    /**
     * Returns the average score per row using integer division, e.g. a total of 50 over 24 rows
     * gives 2, and 23 over 24 gives 0.
     */
    public int getSkillLevel()
    {
        dbase = this.getReadableDatabase();
        int skill = 0;
        String sql = "SELECT SUM("+ KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        Cursor c = dbase.rawQuery(sql, null);
        if (c.moveToFirst()) {
            skill = c.getInt(c.getColumnIndex("Total"));
        }

        Log.e("SkillLevel:", ""+skill/getProfilesCount());
        c.close();
        // getProfilesCount never returns 0, so this division cannot fail on an empty table.
        return skill/getProfilesCount();

    }

    /**
     * Counts rows by loading every row into a cursor; an empty table reports 1 so that callers can
     * divide by the result.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        if(count == 0)
            count = 1;
        return count;
    }
}
