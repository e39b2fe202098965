/*
 * Builds a SQLite table of sixty multiple-choice questions that pair ten English "don't speak"
 * phrases with their French forms in both directions, and tracks a skill value from 0 to 10 on
 * each row. The first time the table is created, onCreate seeds it through addQuestion(), which
 * builds each Question with two wrong options from the random pickers and inserts it through the
 * shared dbase handle. getAllQuestions reads every row back by column position. increaseSkillLevel
 * and decreaseSkillLevel read one row's skill by id, step it, and write the result to rows matched
 * by text. getSkillLevel averages skill over all rows, dividing by getProfilesCount.
 */
package com.valdevik.stepbystepfrench.lessons.Lesson24;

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
 * Android's open helper calls onCreate the first time the database file is opened, and onUpgrade
 * when the stored version is lower than DATABASE_VERSION. It then returns the handle that the
 * query methods below use.
 */
public class Lesson24Gold extends SQLiteOpenHelper {

    private static final String DATABASE_NAME="Lesson24Gold";
    /**
     * Raising this number makes the helper run onUpgrade on existing installs, which drops the
     * table and reseeds it, so every stored skill value returns to the seeded one.
     */
    private static final int DATABASE_VERSION=1;
    /**
     * Column names are shared by the CREATE statement, the inserts and the update filters, while
     * getAllQuestions reads by position, so the CREATE order here decides what index 0 to 8 mean.
     */
    private static final String TABLE_QUEST ="quest";
    private static final String KEY_ID="qid";
    private static final String KEY_QUES="question";
    private static final String KEY_ANSWER="answer";
    private static final String KEY_OPTA="opta";
    private static final String KEY_OPTB="optb";
    private static final String KEY_OPTC="optc";
    private static final String KEY_TTS="tts";
    private static final String KEY_IMAGE="image";
    private static final String KEY_SKILL="skill";
    /**
     * Written by onCreate before seeding and reassigned by each read method; addQuestion(Question)
     * inserts through it and would fail if it were still null.
     */
    private SQLiteDatabase dbase;
    /**
     * Last wrong option returned by either picker, shared by the English and French lists. It
     * starts null, and equals(null) is false, so the first draw excludes only the right answer.
     */
    private String lastIncorrect;

    public Lesson24Gold(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be stored before addQuestion() runs, because the inserts go through dbase rather
        // than through the db parameter.
        dbase=db;
        // Column order is qid, question, answer, opta, optb, optc, image, skill, tts, which is the
        // order getAllQuestions relies on when it reads columns 0 to 8.
        String sqlQuery = "CREATE TABLE IF NOT EXISTS "+TABLE_QUEST+" ( " +
                KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ KEY_QUES+" TEXT, "+
                KEY_ANSWER+" TEXT, "+ KEY_OPTA+" TEXT, "+ KEY_OPTB+" TEXT, "+
                KEY_OPTC+" TEXT, "+ KEY_IMAGE+" INTEGER, "+ KEY_SKILL+" INTEGER, "+ KEY_TTS+" TEXT "+
                " ) ";
        db.execSQL(sqlQuery);
        // Seeding runs only here, so rows are inserted once per table creation and not on every
        // open.
        addQuestion();

    }

    /**
     * Each phrase gets six rows: three with the English prompt and three with the French one.
     * Across the three rows the correct phrase moves from the second to the third to the fourth
     * argument, and it is repeated as the fifth. Ten phrases times six rows gives sixty inserts.
     * English-prompt rows pass "e" as the last argument and French-prompt rows pass "f". The two
     * distractors of a row are drawn one after the other, and lastIncorrect makes them differ.
     */
    private void addQuestion(){
        // Example: the first draw excludes "Je ne parle pas l’anglais" and sets lastIncorrect to
        // its pick, say the chinois phrase. The second draw then also excludes that pick, so the
        // row's two wrong options are distinct.
        Question q1=new Question("I don’t speak English", "Je ne parle pas l’anglais", randomIncorrectAnswerFrench("Je ne parle pas l’anglais"), randomIncorrectAnswerFrench("Je ne parle pas l’anglais"), "Je ne parle pas l’anglais",0, 0, "e");
        this.addQuestion(q1);
        Question q2=new Question("I don’t speak English", randomIncorrectAnswerFrench("Je ne parle pas l’anglais"), "Je ne parle pas l’anglais", randomIncorrectAnswerFrench("Je ne parle pas l’anglais"), "Je ne parle pas l’anglais",0, 0, "e");
        this.addQuestion(q2);
        Question q3=new Question("I don’t speak English", randomIncorrectAnswerFrench("Je ne parle pas l’anglais"), randomIncorrectAnswerFrench("Je ne parle pas l’anglais"), "Je ne parle pas l’anglais", "Je ne parle pas l’anglais",0, 0, "e");
        this.addQuestion(q3);
        // From here the prompt is French and the options come from the English list. lastIncorrect
        // still holds a French phrase from the row before, which never matches an English entry,
        // so only the right answer is excluded on this row's first draw.
        Question q4=new Question("Je ne parle pas l’anglais", "I don’t speak English", randomIncorrectAnswerEnglish("I don’t speak English"), randomIncorrectAnswerEnglish("I don’t speak English"), "I don’t speak English",0, 0, "f");
        this.addQuestion(q4);
        Question q5=new Question("Je ne parle pas l’anglais", randomIncorrectAnswerEnglish("I don’t speak English"), "I don’t speak English", randomIncorrectAnswerEnglish("I don’t speak English"), "I don’t speak English",0, 0, "f");
        this.addQuestion(q5);
        Question q6=new Question("Je ne parle pas l’anglais", randomIncorrectAnswerEnglish("I don’t speak English"), randomIncorrectAnswerEnglish("I don’t speak English"), "I don’t speak English", "I don’t speak English",0, 0, "f");
        this.addQuestion(q6);
        Question q7=new Question("I don’t speak French", "Je ne parle pas le français", randomIncorrectAnswerFrench("Je ne parle pas le français"), randomIncorrectAnswerFrench("Je ne parle pas le français"), "Je ne parle pas le français",0, 0, "e");
        this.addQuestion(q7);
        Question q8=new Question("I don’t speak French", randomIncorrectAnswerFrench("Je ne parle pas le français"), "Je ne parle pas le français", randomIncorrectAnswerFrench("Je ne parle pas le français"), "Je ne parle pas le français",0, 0, "e");
        this.addQuestion(q8);
        Question q9=new Question("I don’t speak French", randomIncorrectAnswerFrench("Je ne parle pas le français"), randomIncorrectAnswerFrench("Je ne parle pas le français"), "Je ne parle pas le français", "Je ne parle pas le français",0, 0, "e");
        this.addQuestion(q9);
        Question q10=new Question("Je ne parle pas le français", "I don’t speak French", randomIncorrectAnswerEnglish("I don’t speak French"), randomIncorrectAnswerEnglish("I don’t speak French"), "I don’t speak French",0, 0, "f");
        this.addQuestion(q10);
        Question q11=new Question("Je ne parle pas le français", randomIncorrectAnswerEnglish("I don’t speak French"), "I don’t speak French", randomIncorrectAnswerEnglish("I don’t speak French"), "I don’t speak French",0, 0, "f");
        this.addQuestion(q11);
        Question q12=new Question("Je ne parle pas le français", randomIncorrectAnswerEnglish("I don’t speak French"), randomIncorrectAnswerEnglish("I don’t speak French"), "I don’t speak French", "I don’t speak French",0, 0, "f");
        this.addQuestion(q12);
        Question q13=new Question("I don’t speak Chinese", "Je ne parle pas le chinois", randomIncorrectAnswerFrench("Je ne parle pas le chinois"), randomIncorrectAnswerFrench("Je ne parle pas le chinois"), "Je ne parle pas le chinois",0, 0, "e");
        this.addQuestion(q13);
        Question q14=new Question("I don’t speak Chinese", randomIncorrectAnswerFrench("Je ne parle pas le chinois"), "Je ne parle pas le chinois", randomIncorrectAnswerFrench("Je ne parle pas le chinois"), "Je ne parle pas le chinois",0, 0, "e");
        this.addQuestion(q14);
        Question q15=new Question("I don’t speak Chinese", randomIncorrectAnswerFrench("Je ne parle pas le chinois"), randomIncorrectAnswerFrench("Je ne parle pas le chinois"), "Je ne parle pas le chinois", "Je ne parle pas le chinois",0, 0, "e");
        this.addQuestion(q15);
        Question q16=new Question("Je ne parle pas le chinois", "I don’t speak Chinese", randomIncorrectAnswerEnglish("I don’t speak Chinese"), randomIncorrectAnswerEnglish("I don’t speak Chinese"), "I don’t speak Chinese",0, 0, "f");
        this.addQuestion(q16);
        Question q17=new Question("Je ne parle pas le chinois", randomIncorrectAnswerEnglish("I don’t speak Chinese"), "I don’t speak Chinese", randomIncorrectAnswerEnglish("I don’t speak Chinese"), "I don’t speak Chinese",0, 0, "f");
        this.addQuestion(q17);
        Question q18=new Question("Je ne parle pas le chinois", randomIncorrectAnswerEnglish("I don’t speak Chinese"), randomIncorrectAnswerEnglish("I don’t speak Chinese"), "I don’t speak Chinese", "I don’t speak Chinese",0, 0, "f");
        this.addQuestion(q18);
        Question q19=new Question("I don’t speak Spanish", "Je ne parle pas l’espagnol", randomIncorrectAnswerFrench("Je ne parle pas l’espagnol"), randomIncorrectAnswerFrench("Je ne parle pas l’espagnol"), "Je ne parle pas l’espagnol",0, 0, "e");
        this.addQuestion(q19);
        Question q20=new Question("I don’t speak Spanish", randomIncorrectAnswerFrench("Je ne parle pas l’espagnol"), "Je ne parle pas l’espagnol", randomIncorrectAnswerFrench("Je ne parle pas l’espagnol"), "Je ne parle pas l’espagnol",0, 0, "e");
        this.addQuestion(q20);
        Question q21=new Question("I don’t speak Spanish", randomIncorrectAnswerFrench("Je ne parle pas l’espagnol"), randomIncorrectAnswerFrench("Je ne parle pas l’espagnol"), "Je ne parle pas l’espagnol", "Je ne parle pas l’espagnol",0, 0, "e");
        this.addQuestion(q21);
        Question q22=new Question("Je ne parle pas l’espagnol", "I don’t speak Spanish", randomIncorrectAnswerEnglish("I don’t speak Spanish"), randomIncorrectAnswerEnglish("I don’t speak Spanish"), "I don’t speak Spanish",0, 0, "f");
        this.addQuestion(q22);
        Question q23=new Question("Je ne parle pas l’espagnol", randomIncorrectAnswerEnglish("I don’t speak Spanish"), "I don’t speak Spanish", randomIncorrectAnswerEnglish("I don’t speak Spanish"), "I don’t speak Spanish",0, 0, "f");
        this.addQuestion(q23);
        Question q24=new Question("Je ne parle pas l’espagnol", randomIncorrectAnswerEnglish("I don’t speak Spanish"), randomIncorrectAnswerEnglish("I don’t speak Spanish"), "I don’t speak Spanish", "I don’t speak Spanish",0, 0, "f");
        this.addQuestion(q24);
        // The right answer is passed to the picker exactly as it appears in the French array, so
        // the exclusion matches this phrase.
        Question q25=new Question("I don’t speak Russian", "Je ne parle pas la russe", randomIncorrectAnswerFrench("Je ne parle pas la russe"), randomIncorrectAnswerFrench("Je ne parle pas la russe"), "Je ne parle pas la russe",0, 0, "e");
        this.addQuestion(q25);
        Question q26=new Question("I don’t speak Russian", randomIncorrectAnswerFrench("Je ne parle pas la russe"), "Je ne parle pas la russe", randomIncorrectAnswerFrench("Je ne parle pas la russe"), "Je ne parle pas la russe",0, 0, "e");
        this.addQuestion(q26);
        Question q27=new Question("I don’t speak Russian", randomIncorrectAnswerFrench("Je ne parle pas la russe"), randomIncorrectAnswerFrench("Je ne parle pas la russe"), "Je ne parle pas la russe", "Je ne parle pas la russe",0, 0, "e");
        this.addQuestion(q27);
        Question q28=new Question("Je ne parle pas la russe", "I don’t speak Russian", randomIncorrectAnswerEnglish("I don’t speak Russian"), randomIncorrectAnswerEnglish("I don’t speak Russian"), "I don’t speak Russian",0, 0, "f");
        this.addQuestion(q28);
        Question q29=new Question("Je ne parle pas la russe", randomIncorrectAnswerEnglish("I don’t speak Russian"), "I don’t speak Russian", randomIncorrectAnswerEnglish("I don’t speak Russian"), "I don’t speak Russian",0, 0, "f");
        this.addQuestion(q29);
        Question q30=new Question("Je ne parle pas la russe", randomIncorrectAnswerEnglish("I don’t speak Russian"), randomIncorrectAnswerEnglish("I don’t speak Russian"), "I don’t speak Russian", "I don’t speak Russian",0, 0, "f");
        this.addQuestion(q30);
        Question q31=new Question("You don’t speak English", "Vous ne parlez pas l’anglais", randomIncorrectAnswerFrench("Vous ne parlez pas l’anglais"), randomIncorrectAnswerFrench("Vous ne parlez pas l’anglais"), "Vous ne parlez pas l’anglais",0, 0, "e");
        this.addQuestion(q31);
        Question q32=new Question("You don’t speak English", randomIncorrectAnswerFrench("Vous ne parlez pas l’anglais"), "Vous ne parlez pas l’anglais", randomIncorrectAnswerFrench("Vous ne parlez pas l’anglais"), "Vous ne parlez pas l’anglais",0, 0, "e");
        this.addQuestion(q32);
        Question q33=new Question("You don’t speak English", randomIncorrectAnswerFrench("Vous ne parlez pas l’anglais"), randomIncorrectAnswerFrench("Vous ne parlez pas l’anglais"), "Vous ne parlez pas l’anglais", "Vous ne parlez pas l’anglais",0, 0, "e");
        this.addQuestion(q33);
        Question q34=new Question("Vous ne parlez pas l’anglais", "You don’t speak English", randomIncorrectAnswerEnglish("You don’t speak English"), randomIncorrectAnswerEnglish("You don’t speak English"), "You don’t speak English",0, 0, "f");
        this.addQuestion(q34);
        Question q35=new Question("Vous ne parlez pas l’anglais", randomIncorrectAnswerEnglish("You don’t speak English"), "You don’t speak English", randomIncorrectAnswerEnglish("You don’t speak English"), "You don’t speak English",0, 0, "f");
        this.addQuestion(q35);
        Question q36=new Question("Vous ne parlez pas l’anglais", randomIncorrectAnswerEnglish("You don’t speak English"), randomIncorrectAnswerEnglish("You don’t speak English"), "You don’t speak English", "You don’t speak English",0, 0, "f");
        this.addQuestion(q36);
        Question q37=new Question("You don’t speak French", "Vous ne parlez pas le français", randomIncorrectAnswerFrench("Vous ne parlez pas le français"), randomIncorrectAnswerFrench("Vous ne parlez pas le français"), "Vous ne parlez pas le français",0, 0, "e");
        this.addQuestion(q37);
        Question q38=new Question("You don’t speak French", randomIncorrectAnswerFrench("Vous ne parlez pas le français"), "Vous ne parlez pas le français", randomIncorrectAnswerFrench("Vous ne parlez pas le français"), "Vous ne parlez pas le français",0, 0, "e");
        this.addQuestion(q38);
        Question q39=new Question("You don’t speak French", randomIncorrectAnswerFrench("Vous ne parlez pas le français"), randomIncorrectAnswerFrench("Vous ne parlez pas le français"), "Vous ne parlez pas le français", "Vous ne parlez pas le français",0, 0, "e");
        this.addQuestion(q39);
        Question q40=new Question("Vous ne parlez pas le français", "You don’t speak French", randomIncorrectAnswerEnglish("You don’t speak French"), randomIncorrectAnswerEnglish("You don’t speak French"), "You don’t speak French",0, 0, "f");
        this.addQuestion(q40);
        Question q41=new Question("Vous ne parlez pas le français", randomIncorrectAnswerEnglish("You don’t speak French"), "You don’t speak French", randomIncorrectAnswerEnglish("You don’t speak French"), "You don’t speak French",0, 0, "f");
        this.addQuestion(q41);
        Question q42=new Question("Vous ne parlez pas le français", randomIncorrectAnswerEnglish("You don’t speak French"), randomIncorrectAnswerEnglish("You don’t speak French"), "You don’t speak French", "You don’t speak French",0, 0, "f");
        this.addQuestion(q42);
        Question q43=new Question("You don’t speak Chinese", "Vous ne parlez pas le chinois", randomIncorrectAnswerFrench("Vous ne parlez pas le chinois"), randomIncorrectAnswerFrench("Vous ne parlez pas le chinois"), "Vous ne parlez pas le chinois",0, 0, "e");
        this.addQuestion(q43);
        Question q44=new Question("You don’t speak Chinese", randomIncorrectAnswerFrench("Vous ne parlez pas le chinois"), "Vous ne parlez pas le chinois", randomIncorrectAnswerFrench("Vous ne parlez pas le chinois"), "Vous ne parlez pas le chinois",0, 0, "e");
        this.addQuestion(q44);
        Question q45=new Question("You don’t speak Chinese", randomIncorrectAnswerFrench("Vous ne parlez pas le chinois"), randomIncorrectAnswerFrench("Vous ne parlez pas le chinois"), "Vous ne parlez pas le chinois", "Vous ne parlez pas le chinois",0, 0, "e");
        this.addQuestion(q45);
        Question q46=new Question("Vous ne parlez pas le chinois", "You don’t speak Chinese", randomIncorrectAnswerEnglish("You don’t speak Chinese"), randomIncorrectAnswerEnglish("You don’t speak Chinese"), "You don’t speak Chinese",0, 0, "f");
        this.addQuestion(q46);
        Question q47=new Question("Vous ne parlez pas le chinois", randomIncorrectAnswerEnglish("You don’t speak Chinese"), "You don’t speak Chinese", randomIncorrectAnswerEnglish("You don’t speak Chinese"), "You don’t speak Chinese",0, 0, "f");
        this.addQuestion(q47);
        Question q48=new Question("Vous ne parlez pas le chinois", randomIncorrectAnswerEnglish("You don’t speak Chinese"), randomIncorrectAnswerEnglish("You don’t speak Chinese"), "You don’t speak Chinese", "You don’t speak Chinese",0, 0, "f");
        this.addQuestion(q48);
        Question q49=new Question("You don’t speak Spanish", "Vous ne parlez pas l’espagnol", randomIncorrectAnswerFrench("Vous ne parlez pas l’espagnol"), randomIncorrectAnswerFrench("Vous ne parlez pas l’espagnol"), "Vous ne parlez pas l’espagnol",0, 0, "e");
        this.addQuestion(q49);
        Question q50=new Question("You don’t speak Spanish", randomIncorrectAnswerFrench("Vous ne parlez pas l’espagnol"), "Vous ne parlez pas l’espagnol", randomIncorrectAnswerFrench("Vous ne parlez pas l’espagnol"), "Vous ne parlez pas l’espagnol",0, 0, "e");
        this.addQuestion(q50);
        Question q51=new Question("You don’t speak Spanish", randomIncorrectAnswerFrench("Vous ne parlez pas l’espagnol"), randomIncorrectAnswerFrench("Vous ne parlez pas l’espagnol"), "Vous ne parlez pas l’espagnol", "Vous ne parlez pas l’espagnol",0, 0, "e");
        this.addQuestion(q51);
        Question q52=new Question("Vous ne parlez pas l’espagnol", "You don’t speak Spanish", randomIncorrectAnswerEnglish("You don’t speak Spanish"), randomIncorrectAnswerEnglish("You don’t speak Spanish"), "You don’t speak Spanish",0, 0, "f");
        this.addQuestion(q52);
        Question q53=new Question("Vous ne parlez pas l’espagnol", randomIncorrectAnswerEnglish("You don’t speak Spanish"), "You don’t speak Spanish", randomIncorrectAnswerEnglish("You don’t speak Spanish"), "You don’t speak Spanish",0, 0, "f");
        this.addQuestion(q53);
        Question q54=new Question("Vous ne parlez pas l’espagnol", randomIncorrectAnswerEnglish("You don’t speak Spanish"), randomIncorrectAnswerEnglish("You don’t speak Spanish"), "You don’t speak Spanish", "You don’t speak Spanish",0, 0, "f");
        this.addQuestion(q54);
        Question q55=new Question("You don’t speak Russian", "Vous ne parlez pas la russe", randomIncorrectAnswerFrench("Vous ne parlez pas la russe"), randomIncorrectAnswerFrench("Vous ne parlez pas la russe"), "Vous ne parlez pas la russe",0, 0, "e");
        this.addQuestion(q55);
        Question q56=new Question("You don’t speak Russian", randomIncorrectAnswerFrench("Vous ne parlez pas la russe"), "Vous ne parlez pas la russe", randomIncorrectAnswerFrench("Vous ne parlez pas la russe"), "Vous ne parlez pas la russe",0, 0, "e");
        this.addQuestion(q56);
        Question q57=new Question("You don’t speak Russian", randomIncorrectAnswerFrench("Vous ne parlez pas la russe"), randomIncorrectAnswerFrench("Vous ne parlez pas la russe"), "Vous ne parlez pas la russe", "Vous ne parlez pas la russe",0, 0, "e");
        this.addQuestion(q57);
        Question q58=new Question("Vous ne parlez pas la russe", "You don’t speak Russian", randomIncorrectAnswerEnglish("You don’t speak Russian"), randomIncorrectAnswerEnglish("You don’t speak Russian"), "You don’t speak Russian",0, 0, "f");
        this.addQuestion(q58);
        Question q59=new Question("Vous ne parlez pas la russe", randomIncorrectAnswerEnglish("You don’t speak Russian"), "You don’t speak Russian", randomIncorrectAnswerEnglish("You don’t speak Russian"), "You don’t speak Russian",0, 0, "f");
        this.addQuestion(q59);
        Question q60=new Question("Vous ne parlez pas la russe", randomIncorrectAnswerEnglish("You don’t speak Russian"), randomIncorrectAnswerEnglish("You don’t speak Russian"), "You don’t speak Russian", "You don’t speak Russian",0, 0, "f");
        this.addQuestion(q60);

    }

    /**
     * Returns one of the ten English phrases other than rightAnswer and the previous draw. The loop
     * redraws while it hits either, so with ten distinct entries each draw succeeds with a chance
     * of 8 in 10. rightAnswer must match an entry exactly, curly apostrophe included, or it is never
     * excluded. The bound passed to nextInt must equal the array length.
     */
    private String randomIncorrectAnswerEnglish(String rightAnswer){
        // Entries must match the prompts and answers in addQuestion() character for character,
        // including the curly apostrophe, for the exclusion to work.
        String[] srtarray = {"I don’t speak English", "I don’t speak French", "I don’t speak Chinese", "I don’t speak Spanish", "I don’t speak Russian", "You don’t speak English", "You don’t speak French", "You don’t speak Chinese", "You don’t speak Spanish", "You don’t speak Russian"};
        Random r = new Random();
        // nextInt(10) yields 0 to 9, which covers exactly the ten indexes of the array.
        String RandomValue=srtarray[r.nextInt(10)];

        // At most two of the ten entries are excluded, so each pass has at least an 8 in 10 chance
        // of ending the loop, and the loop ends with probability one.
        while(RandomValue.equals(rightAnswer) || RandomValue.equals(lastIncorrect)){
            RandomValue=srtarray[r.nextInt(10)];
        }
        // Recording the pick makes the next call, from either picker, avoid it. This is what keeps
        // the two distractors of one row apart.
        lastIncorrect=RandomValue;
        return RandomValue;
    }

    /**
     * Works like the English picker but draws from the ten French phrases. It reads and writes the
     * same lastIncorrect field, so a French draw right after another French draw never repeats it.
     */
    private String randomIncorrectAnswerFrench(String rightAnswer){
        String[] srtarray = {"Je ne parle pas l’anglais", "Je ne parle pas le français", "Je ne parle pas le chinois", "Je ne parle pas l’espagnol", "Je ne parle pas la russe", "Vous ne parlez pas l’anglais", "Vous ne parlez pas le français", "Vous ne parlez pas le chinois", "Vous ne parlez pas l’espagnol", "Vous ne parlez pas la russe"};
        Random r = new Random();
        // As above, the bound 10 must stay equal to the array length or entries are skipped or the
        // index goes out of range.
        String RandomValue=srtarray[r.nextInt(10)];

        while(RandomValue.equals(rightAnswer) || RandomValue.equals(lastIncorrect)){
            RandomValue=srtarray[r.nextInt(10)];
        }
        // Saved even when the next call uses the English list; in that case the stored French
        // value simply never matches.
        lastIncorrect=RandomValue;
        return RandomValue;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Dropping and recreating the table discards every skill value. onCreate then
                // reseeds the sixty rows with fresh random distractors.
                db.execSQL("DROP TABLE IF EXISTS "+TABLE_QUEST);
                onCreate(db);

    }

    /**
     * Maps each Question getter to its column and inserts one row; qid is left out, so
     * AUTOINCREMENT assigns it. Insert failures are not checked here.
     */
    private void addQuestion(Question quest){
        //Add quest
            ContentValues values=new ContentValues();
            values.put(KEY_QUES,quest.getQUESTION());
            values.put(KEY_ANSWER,quest.getANSWER());
            values.put(KEY_OPTA,quest.getOPTA());
            values.put(KEY_OPTB,quest.getOPTB());
            values.put(KEY_OPTC,quest.getOPTC());
            values.put(KEY_IMAGE, quest.getIMAGE());
            values.put(KEY_SKILL, quest.getSKILL());
            values.put(KEY_TTS, quest.getTTS());
            //Calling inserting row
            dbase.insert(TABLE_QUEST,null,values);

    }


    /**
     * Returns every row in the order SQLite yields it, as a new list each call. An empty table
     * gives an empty list.
     */
    public List<Question> getAllQuestions(){
        List<Question> quesList=new ArrayList<Question>();
        String selectQuery="SELECT * FROM "+ TABLE_QUEST;
        // Opening the database here is also what triggers onCreate and seeding on first use.
        dbase=this.getReadableDatabase();
        Cursor cursor=dbase.rawQuery(selectQuery,null);
        // moveToFirst is false on an empty result, which skips the loop rather than reading a
        // missing row.
        if(cursor.moveToFirst()){
            do{
                Question quest=new Question();
                // Positions 0 to 8 follow the CREATE TABLE order, because SELECT * returns columns
                // in declaration order. Adding or reordering columns there shifts every index
                // below.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                // image and skill are read as ints, matching their INTEGER columns; the text
                // columns are read as strings.
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));

                quesList.add(quest);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return quesList;
    }

    /**
     * The new value comes from the row with the given id, but it is written to rows matched by the
     * question text. The id and the text therefore need to belong together for the step to follow
     * that row's own value.
     */
    public void increaseSkillLevel(String question, int id) {

        int skill = 0;
        // The chained assignment also refreshes the dbase field with this handle.
        SQLiteDatabase db = dbase = this.getReadableDatabase();

        // id is an int, so concatenating it cannot break the SQL. A missing id leaves skill at 0,
        // and the new value becomes 1.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE "+ KEY_ID +" = "+ id;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if(cursor != null && cursor.moveToFirst()) {
            // Looking the column up by name keeps this read correct even though SELECT * is used.
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill);
        }

        cursor.close();

        // Caps the value at 10. Example: 9 becomes 10, and 10 stays 10, so repeated calls never go
        // above the cap.
        if (skill < 10) {
            skill ++;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);
        // updating every row where the text appears as question or answer
        String question2 = question.replace("'", "''");
        // Every row whose prompt or answer equals the text gets the same new value, which is
        // read from the single row id. Example: if row id holds 3, every matching row is set to 4,
        // whatever it held before. Single quotes are doubled so the text stays one SQL string
        // literal. The curly ’ in the phrases is a different character and passes through
        // unchanged.
        db.update(TABLE_QUEST, values, KEY_QUES + "='" + question2 + "'", null);
        db.update(TABLE_QUEST, values, KEY_OPTA + "='" + question2 + "' AND answer=opta", null);
        db.update(TABLE_QUEST, values, KEY_OPTB + "='" + question2 + "' AND answer=optb", null);
        db.update(TABLE_QUEST, values, KEY_OPTC + "='" + question2 + "' AND answer=optc", null);

    }

    /**
     * Like increaseSkillLevel, this reads the value from row id and steps it down. The new value
     * is written only to rows whose prompt equals the given text, through a bound argument.
     */
    public void decreaseSkillLevel(String question, int id) {

        int skill = 0;
        SQLiteDatabase db = dbase = this.getReadableDatabase();

        // A missing id leaves skill at 0, and the floor below keeps it there.
        String selectQuery = "SELECT * FROM " + TABLE_QUEST + " WHERE "+ KEY_ID +" = "+ id;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if(cursor != null && cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            Log.e("Increase Skill Level:", "" + skill);
        }

        cursor.close();

        // Floors the value at 0. Example: 1 becomes 0, and 0 stays 0.
        if (skill > 0) {
            skill --;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, skill);
        // updating row
        db.update(TABLE_QUEST, values, KEY_QUES + "=?", new String[]{question});

    }


    /**
     * Returns the whole-number average skill per row: the sum of skill divided by the row count,
     * with the remainder dropped. Example: 60 rows with a total of 45 give 0, and 60 rows each at
     * 10 give 10.
     */
    public int getSkillLevel() {

        int skill = 0;
        SQLiteDatabase db = dbase = this.getReadableDatabase();

        // SUM adds up the skill column across every row in one query, and the alias lets the
        // result be fetched by name.
        String selectQuery = "SELECT SUM(skill) as Total FROM " + TABLE_QUEST;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if(cursor.moveToFirst()) {
            skill = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        // The logged value is computed the same way as the returned one, so getProfilesCount runs
        // its count query here and again at the return.
        Log.e("SkillLevel:", "" + skill/(getProfilesCount()));

        cursor.close();


        // getProfilesCount returns at least 1, so this division cannot throw on an empty table.
        return skill / (getProfilesCount());

    }


    /**
     * Counts the table's rows by running a full SELECT * and asking the cursor for its size.
     */
    public int getProfilesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // never 0, callers divide by it
        if (count == 0) {
            // Setting the count to 1 turns an empty table into an average over one row, which
            // keeps both divisions in getSkillLevel defined.
            count = 1;
        }
        return count;
    }



}
