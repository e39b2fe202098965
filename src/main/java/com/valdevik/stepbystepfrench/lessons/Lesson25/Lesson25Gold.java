/*
 * Stores one lesson's English–French phrase quiz in a local SQLite table and keeps a per-row skill
 * score. When the database file is first created, the helper builds the quest table and seeds six
 * rows per phrase: three with an English prompt and French options, and three the other way round,
 * with the wrong options drawn at random from fixed phrase lists. getAllQuestions turns every row
 * back into a Question. increaseSkillLevel and decreaseSkillLevel read one row's score by id and
 * write the stepped value to rows matched by text. getSkillLevel averages all scores, dividing by
 * getProfilesCount. The dbase field is shared state: onCreate sets it before seeding, and every
 * public method except getProfilesCount reassigns it before use.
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
 * Callers can only read rows and step scores through the public methods, because both addQuestion
 * methods are private and are reached only from onCreate.
 */
public class Lesson25Gold extends SQLiteOpenHelper {

    /**
     * addQuestion(Question) inserts through this field, so it must point at the database being
     * created when seeding runs; later methods overwrite it with getReadableDatabase() before each
     * query.
     */
    private SQLiteDatabase dbase;
    // The wrong option returned by the previous draw, so a row's two wrong options differ.
    private String lastIncorrectAnswer;
    /**
     * Raising this number makes the framework call onUpgrade on an existing file, which drops the
     * table and every stored skill score with it.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Name of the database file; a different name would open a separate, freshly seeded database.
     */
    private static final String DATABASE_NAME = "Lesson25Gold";
    /**
     * Single table that holds every seeded row; all queries below name it through this constant.
     */
    private static final String TABLE_QUEST = "quest";
    /**
     * getAllQuestions reads columns by position, so their order in the CREATE statement must stay
     * qid, question, answer, opta, optb, optc, image, skill, tts.
     */
    private static final String KEY_ID = "qid";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    /**
     * increaseSkillLevel compares each of the three option slots with answer to find the slot that
     * holds the correct text.
     */
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_IMAGE = "image";
    /**
     * Score column that the two step methods change and getSkillLevel sums.
     */
    private static final String KEY_SKILL = "skill";
    private static final String KEY_TTS = "tts";

    /**
     * The framework opens the file lazily on the first getReadableDatabase call and runs onCreate
     * only when the file does not exist yet.
     */
    public Lesson25Gold(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        //3rd argument to be passed is CursorFactory instance
    }

    /**
     * Called by the framework for a new file, and also by onUpgrade right after the table is
     * dropped.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This has to come before addQuestion(), because the inserts there go through dbase and
        // would otherwise reach a different or missing handle.
        dbase = db;
        // qid is left to SQLite because addQuestion(Question) never puts it, so on a new file the
        // seeded rows get 1 through 72 in insertion order.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_QUES
                + " TEXT, " + KEY_ANSWER + " TEXT, " + KEY_OPTA + " TEXT, "
                + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_IMAGE
                + " INTEGER, " + KEY_SKILL + " INTEGER, " + KEY_TTS + " TEXT " + " ) ";

        // The table must exist before seeding, or the inserts have nowhere to go.
        db.execSQL(sql);
        // Seeds 72 rows: 12 phrases times 6 rows each.
        addQuestion();
    }

    /**
     * Each phrase gets two blocks of three rows. In the first block the English phrase is the
     * prompt, and the French phrase is passed as the second, third or fourth constructor argument
     * in turn, repeated as the fifth, with random French texts in the other two of those slots.
     * The second block swaps the languages. Rows are inserted in listing order, so the first
     * English-prompt block is qid 1 to 3.
     */
    private void addQuestion() {

        // A draw that repeats the previous one is redrawn, so the two wrong options of a row
        // differ.
        addQuestion(new Question("I don’t speak fast", "Je ne parle pas vite", randomIncorrectAnswerFrench("Je ne parle pas vite"), randomIncorrectAnswerFrench("Je ne parle pas vite"), "Je ne parle pas vite", 0, 0, "e"));
        // Same prompt with the correct text moved one slot along, so across the three rows it
        // takes each position once.
        addQuestion(new Question("I don’t speak fast", randomIncorrectAnswerFrench("Je ne parle pas vite"), "Je ne parle pas vite", randomIncorrectAnswerFrench("Je ne parle pas vite"), "Je ne parle pas vite", 0, 0, "e"));
        // Third rotation: both random draws come first and the correct text comes last.
        addQuestion(new Question("I don’t speak fast", randomIncorrectAnswerFrench("Je ne parle pas vite"), randomIncorrectAnswerFrench("Je ne parle pas vite"), "Je ne parle pas vite", "Je ne parle pas vite", 0, 0, "e"));

        // Reverse direction: a French prompt with English texts from randomIncorrectAnswerEnglish,
        // passing f as the last argument instead of e.
        addQuestion(new Question("Je ne parle pas vite", "I don’t speak fast", randomIncorrectAnswerEnglish("I don’t speak fast"), randomIncorrectAnswerEnglish("I don’t speak fast"), "I don’t speak fast", 0, 0, "f"));
        addQuestion(new Question("Je ne parle pas vite", randomIncorrectAnswerEnglish("I don’t speak fast"), "I don’t speak fast", randomIncorrectAnswerEnglish("I don’t speak fast"), "I don’t speak fast", 0, 0, "f"));
        addQuestion(new Question("Je ne parle pas vite", randomIncorrectAnswerEnglish("I don’t speak fast"), randomIncorrectAnswerEnglish("I don’t speak fast"), "I don’t speak fast", "I don’t speak fast", 0, 0, "f"));

        // Every later group of six repeats the pattern for the next phrase, in the same order as
        // the phrase arrays in the draw methods.
        addQuestion(new Question("I don’t speak slow", "Je ne parle pas lent", randomIncorrectAnswerFrench("Je ne parle pas lent"), randomIncorrectAnswerFrench("Je ne parle pas lent"), "Je ne parle pas lent", 0, 0, "e"));
        addQuestion(new Question("I don’t speak slow", randomIncorrectAnswerFrench("Je ne parle pas lent"), "Je ne parle pas lent", randomIncorrectAnswerFrench("Je ne parle pas lent"), "Je ne parle pas lent", 0, 0, "e"));
        addQuestion(new Question("I don’t speak slow", randomIncorrectAnswerFrench("Je ne parle pas lent"), randomIncorrectAnswerFrench("Je ne parle pas lent"), "Je ne parle pas lent", "Je ne parle pas lent", 0, 0, "e"));

        addQuestion(new Question("Je ne parle pas lent", "I don’t speak slow", randomIncorrectAnswerEnglish("I don’t speak slow"), randomIncorrectAnswerEnglish("I don’t speak slow"), "I don’t speak slow", 0, 0, "f"));
        addQuestion(new Question("Je ne parle pas lent", randomIncorrectAnswerEnglish("I don’t speak slow"), "I don’t speak slow", randomIncorrectAnswerEnglish("I don’t speak slow"), "I don’t speak slow", 0, 0, "f"));
        addQuestion(new Question("Je ne parle pas lent", randomIncorrectAnswerEnglish("I don’t speak slow"), randomIncorrectAnswerEnglish("I don’t speak slow"), "I don’t speak slow", "I don’t speak slow", 0, 0, "f"));

        addQuestion(new Question("You don’t speak fast", "Vous ne parlez pas vite", randomIncorrectAnswerFrench("Vous ne parlez pas vite"), randomIncorrectAnswerFrench("Vous ne parlez pas vite"), "Vous ne parlez pas vite", 0, 0, "e"));
        addQuestion(new Question("You don’t speak fast", randomIncorrectAnswerFrench("Vous ne parlez pas vite"), "Vous ne parlez pas vite", randomIncorrectAnswerFrench("Vous ne parlez pas vite"), "Vous ne parlez pas vite", 0, 0, "e"));
        addQuestion(new Question("You don’t speak fast", randomIncorrectAnswerFrench("Vous ne parlez pas vite"), randomIncorrectAnswerFrench("Vous ne parlez pas vite"), "Vous ne parlez pas vite", "Vous ne parlez pas vite", 0, 0, "e"));

        addQuestion(new Question("Vous ne parlez pas vite", "You don’t speak fast", randomIncorrectAnswerEnglish("You don’t speak fast"), randomIncorrectAnswerEnglish("You don’t speak fast"), "You don’t speak fast", 0, 0, "f"));
        addQuestion(new Question("Vous ne parlez pas vite", randomIncorrectAnswerEnglish("You don’t speak fast"), "You don’t speak fast", randomIncorrectAnswerEnglish("You don’t speak fast"), "You don’t speak fast", 0, 0, "f"));
        addQuestion(new Question("Vous ne parlez pas vite", randomIncorrectAnswerEnglish("You don’t speak fast"), randomIncorrectAnswerEnglish("You don’t speak fast"), "You don’t speak fast", "You don’t speak fast", 0, 0, "f"));

        addQuestion(new Question("You don’t speak slow", "Vous ne parlez pas lent", randomIncorrectAnswerFrench("Vous ne parlez pas lent"), randomIncorrectAnswerFrench("Vous ne parlez pas lent"), "Vous ne parlez pas lent", 0, 0, "e"));
        addQuestion(new Question("You don’t speak slow", randomIncorrectAnswerFrench("Vous ne parlez pas lent"), "Vous ne parlez pas lent", randomIncorrectAnswerFrench("Vous ne parlez pas lent"), "Vous ne parlez pas lent", 0, 0, "e"));
        addQuestion(new Question("You don’t speak slow", randomIncorrectAnswerFrench("Vous ne parlez pas lent"), randomIncorrectAnswerFrench("Vous ne parlez pas lent"), "Vous ne parlez pas lent", "Vous ne parlez pas lent", 0, 0, "e"));

        addQuestion(new Question("Vous ne parlez pas lent", "You don’t speak slow", randomIncorrectAnswerEnglish("You don’t speak slow"), randomIncorrectAnswerEnglish("You don’t speak slow"), "You don’t speak slow", 0, 0, "f"));
        addQuestion(new Question("Vous ne parlez pas lent", randomIncorrectAnswerEnglish("You don’t speak slow"), "You don’t speak slow", randomIncorrectAnswerEnglish("You don’t speak slow"), "You don’t speak slow", 0, 0, "f"));
        addQuestion(new Question("Vous ne parlez pas lent", randomIncorrectAnswerEnglish("You don’t speak slow"), randomIncorrectAnswerEnglish("You don’t speak slow"), "You don’t speak slow", "You don’t speak slow", 0, 0, "f"));

        addQuestion(new Question("Please speak faster", "Parle plus vite, s’il vous plait", randomIncorrectAnswerFrench("Parle plus vite, s’il vous plait"), randomIncorrectAnswerFrench("Parle plus vite, s’il vous plait"), "Parle plus vite, s’il vous plait", 0, 0, "e"));
        addQuestion(new Question("Please speak faster", randomIncorrectAnswerFrench("Parle plus vite, s’il vous plait"), "Parle plus vite, s’il vous plait", randomIncorrectAnswerFrench("Parle plus vite, s’il vous plait"), "Parle plus vite, s’il vous plait", 0, 0, "e"));
        addQuestion(new Question("Please speak faster", randomIncorrectAnswerFrench("Parle plus vite, s’il vous plait"), randomIncorrectAnswerFrench("Parle plus vite, s’il vous plait"), "Parle plus vite, s’il vous plait", "Parle plus vite, s’il vous plait", 0, 0, "e"));

        addQuestion(new Question("Parle plus vite, s’il vous plait", "Please speak faster", randomIncorrectAnswerEnglish("Please speak faster"), randomIncorrectAnswerEnglish("Please speak faster"), "Please speak faster", 0, 0, "f"));
        addQuestion(new Question("Parle plus vite, s’il vous plait", randomIncorrectAnswerEnglish("Please speak faster"), "Please speak faster", randomIncorrectAnswerEnglish("Please speak faster"), "Please speak faster", 0, 0, "f"));
        addQuestion(new Question("Parle plus vite, s’il vous plait", randomIncorrectAnswerEnglish("Please speak faster"), randomIncorrectAnswerEnglish("Please speak faster"), "Please speak faster", "Please speak faster", 0, 0, "f"));

        addQuestion(new Question("Please speak slower", "Parle plus lent, s’il vous plait", randomIncorrectAnswerFrench("Parle plus lent, s’il vous plait"), randomIncorrectAnswerFrench("Parle plus lent, s’il vous plait"), "Parle plus lent, s’il vous plait", 0, 0, "e"));
        addQuestion(new Question("Please speak slower", randomIncorrectAnswerFrench("Parle plus lent, s’il vous plait"), "Parle plus lent, s’il vous plait", randomIncorrectAnswerFrench("Parle plus lent, s’il vous plait"), "Parle plus lent, s’il vous plait", 0, 0, "e"));
        addQuestion(new Question("Please speak slower", randomIncorrectAnswerFrench("Parle plus lent, s’il vous plait"), randomIncorrectAnswerFrench("Parle plus lent, s’il vous plait"), "Parle plus lent, s’il vous plait", "Parle plus lent, s’il vous plait", 0, 0, "e"));

        addQuestion(new Question("Parle plus lent, s’il vous plait", "Please speak slower", randomIncorrectAnswerEnglish("Please speak slower"), randomIncorrectAnswerEnglish("Please speak slower"), "Please speak slower", 0, 0, "f"));
        addQuestion(new Question("Parle plus lent, s’il vous plait", randomIncorrectAnswerEnglish("Please speak slower"), "Please speak slower", randomIncorrectAnswerEnglish("Please speak slower"), "Please speak slower", 0, 0, "f"));
        addQuestion(new Question("Parle plus lent, s’il vous plait", randomIncorrectAnswerEnglish("Please speak slower"), randomIncorrectAnswerEnglish("Please speak slower"), "Please speak slower", "Please speak slower", 0, 0, "f"));

        addQuestion(new Question("I speak English fluently", "Je parle couramment l’anglais", randomIncorrectAnswerFrench("Je parle couramment l’anglais"), randomIncorrectAnswerFrench("Je parle couramment l’anglais"), "Je parle couramment l’anglais", 0, 0, "e"));
        addQuestion(new Question("I speak English fluently", randomIncorrectAnswerFrench("Je parle couramment l’anglais"), "Je parle couramment l’anglais", randomIncorrectAnswerFrench("Je parle couramment l’anglais"), "Je parle couramment l’anglais", 0, 0, "e"));
        addQuestion(new Question("I speak English fluently", randomIncorrectAnswerFrench("Je parle couramment l’anglais"), randomIncorrectAnswerFrench("Je parle couramment l’anglais"), "Je parle couramment l’anglais", "Je parle couramment l’anglais", 0, 0, "e"));

        addQuestion(new Question("Je parle couramment l’anglais", "I speak English fluently", randomIncorrectAnswerEnglish("I speak English fluently"), randomIncorrectAnswerEnglish("I speak English fluently"), "I speak English fluently", 0, 0, "f"));
        addQuestion(new Question("Je parle couramment l’anglais", randomIncorrectAnswerEnglish("I speak English fluently"), "I speak English fluently", randomIncorrectAnswerEnglish("I speak English fluently"), "I speak English fluently", 0, 0, "f"));
        addQuestion(new Question("Je parle couramment l’anglais", randomIncorrectAnswerEnglish("I speak English fluently"), randomIncorrectAnswerEnglish("I speak English fluently"), "I speak English fluently", "I speak English fluently", 0, 0, "f"));

        addQuestion(new Question("I speak French fluently", "Je parle couramment le français", randomIncorrectAnswerFrench("Je parle couramment le français"), randomIncorrectAnswerFrench("Je parle couramment le français"), "Je parle couramment le français", 0, 0, "e"));
        addQuestion(new Question("I speak French fluently", randomIncorrectAnswerFrench("Je parle couramment le français"), "Je parle couramment le français", randomIncorrectAnswerFrench("Je parle couramment le français"), "Je parle couramment le français", 0, 0, "e"));
        addQuestion(new Question("I speak French fluently", randomIncorrectAnswerFrench("Je parle couramment le français"), randomIncorrectAnswerFrench("Je parle couramment le français"), "Je parle couramment le français", "Je parle couramment le français", 0, 0, "e"));

        addQuestion(new Question("Je parle couramment le français", "I speak French fluently", randomIncorrectAnswerEnglish("I speak French fluently"), randomIncorrectAnswerEnglish("I speak French fluently"), "I speak French fluently", 0, 0, "f"));
        addQuestion(new Question("Je parle couramment le français", randomIncorrectAnswerEnglish("I speak French fluently"), "I speak French fluently", randomIncorrectAnswerEnglish("I speak French fluently"), "I speak French fluently", 0, 0, "f"));
        addQuestion(new Question("Je parle couramment le français", randomIncorrectAnswerEnglish("I speak French fluently"), randomIncorrectAnswerEnglish("I speak French fluently"), "I speak French fluently", "I speak French fluently", 0, 0, "f"));

        addQuestion(new Question("You speak English fluently", "Vous parlez couramment l’anglais", randomIncorrectAnswerFrench("Vous parlez couramment l’anglais"), randomIncorrectAnswerFrench("Vous parlez couramment l’anglais"), "Vous parlez couramment l’anglais", 0, 0, "e"));
        addQuestion(new Question("You speak English fluently", randomIncorrectAnswerFrench("Vous parlez couramment l’anglais"), "Vous parlez couramment l’anglais", randomIncorrectAnswerFrench("Vous parlez couramment l’anglais"), "Vous parlez couramment l’anglais", 0, 0, "e"));
        addQuestion(new Question("You speak English fluently", randomIncorrectAnswerFrench("Vous parlez couramment l’anglais"), randomIncorrectAnswerFrench("Vous parlez couramment l’anglais"), "Vous parlez couramment l’anglais", "Vous parlez couramment l’anglais", 0, 0, "e"));

        addQuestion(new Question("Vous parlez couramment l’anglais", "You speak English fluently", randomIncorrectAnswerEnglish("You speak English fluently"), randomIncorrectAnswerEnglish("You speak English fluently"), "You speak English fluently", 0, 0, "f"));
        addQuestion(new Question("Vous parlez couramment l’anglais", randomIncorrectAnswerEnglish("You speak English fluently"), "You speak English fluently", randomIncorrectAnswerEnglish("You speak English fluently"), "You speak English fluently", 0, 0, "f"));
        addQuestion(new Question("Vous parlez couramment l’anglais", randomIncorrectAnswerEnglish("You speak English fluently"), randomIncorrectAnswerEnglish("You speak English fluently"), "You speak English fluently", "You speak English fluently", 0, 0, "f"));

        addQuestion(new Question("You speak French fluently", "Vous parlez couramment le français", randomIncorrectAnswerFrench("Vous parlez couramment le français"), randomIncorrectAnswerFrench("Vous parlez couramment le français"), "Vous parlez couramment le français", 0, 0, "e"));
        addQuestion(new Question("You speak French fluently", randomIncorrectAnswerFrench("Vous parlez couramment le français"), "Vous parlez couramment le français", randomIncorrectAnswerFrench("Vous parlez couramment le français"), "Vous parlez couramment le français", 0, 0, "e"));
        addQuestion(new Question("You speak French fluently", randomIncorrectAnswerFrench("Vous parlez couramment le français"), randomIncorrectAnswerFrench("Vous parlez couramment le français"), "Vous parlez couramment le français", "Vous parlez couramment le français", 0, 0, "e"));

        addQuestion(new Question("Vous parlez couramment le français", "You speak French fluently", randomIncorrectAnswerEnglish("You speak French fluently"), randomIncorrectAnswerEnglish("You speak French fluently"), "You speak French fluently", 0, 0, "f"));
        addQuestion(new Question("Vous parlez couramment le français", randomIncorrectAnswerEnglish("You speak French fluently"), "You speak French fluently", randomIncorrectAnswerEnglish("You speak French fluently"), "You speak French fluently", 0, 0, "f"));
        addQuestion(new Question("Vous parlez couramment le français", randomIncorrectAnswerEnglish("You speak French fluently"), randomIncorrectAnswerEnglish("You speak French fluently"), "You speak French fluently", "You speak French fluently", 0, 0, "f"));

        // Prompts and answers here must match the array strings character for character, including
        // the curly apostrophe and the space before the question mark; otherwise the equals check
        // in the draw would not exclude the correct text.
        addQuestion(new Question("Do you speak English fluently?", "Est-que vous parlez couramment l’anglais ?", randomIncorrectAnswerFrench("Est-que vous parlez couramment l’anglais ?"), randomIncorrectAnswerFrench("Est-que vous parlez couramment l’anglais ?"), "Est-que vous parlez couramment l’anglais ?", 0, 0, "e"));
        addQuestion(new Question("Do you speak English fluently?", randomIncorrectAnswerFrench("Est-que vous parlez couramment l’anglais ?"), "Est-que vous parlez couramment l’anglais ?", randomIncorrectAnswerFrench("Est-que vous parlez couramment l’anglais ?"), "Est-que vous parlez couramment l’anglais ?", 0, 0, "e"));
        addQuestion(new Question("Do you speak English fluently?", randomIncorrectAnswerFrench("Est-que vous parlez couramment l’anglais ?"), randomIncorrectAnswerFrench("Est-que vous parlez couramment l’anglais ?"), "Est-que vous parlez couramment l’anglais ?", "Est-que vous parlez couramment l’anglais ?", 0, 0, "e"));

        addQuestion(new Question("Est-que vous parlez couramment l’anglais ?", "Do you speak English fluently?", randomIncorrectAnswerEnglish("Do you speak English fluently?"), randomIncorrectAnswerEnglish("Do you speak English fluently?"), "Do you speak English fluently?", 0, 0, "f"));
        addQuestion(new Question("Est-que vous parlez couramment l’anglais ?", randomIncorrectAnswerEnglish("Do you speak English fluently?"), "Do you speak English fluently?", randomIncorrectAnswerEnglish("Do you speak English fluently?"), "Do you speak English fluently?", 0, 0, "f"));
        addQuestion(new Question("Est-que vous parlez couramment l’anglais ?", randomIncorrectAnswerEnglish("Do you speak English fluently?"), randomIncorrectAnswerEnglish("Do you speak English fluently?"), "Do you speak English fluently?", "Do you speak English fluently?", 0, 0, "f"));

        addQuestion(new Question("Do you speak French fluently?", "Est-que vous parlez couramment le français ?", randomIncorrectAnswerFrench("Est-que vous parlez couramment le français ?"), randomIncorrectAnswerFrench("Est-que vous parlez couramment le français ?"), "Est-que vous parlez couramment le français ?", 0, 0, "e"));
        addQuestion(new Question("Do you speak French fluently?", randomIncorrectAnswerFrench("Est-que vous parlez couramment le français ?"), "Est-que vous parlez couramment le français ?", randomIncorrectAnswerFrench("Est-que vous parlez couramment le français ?"), "Est-que vous parlez couramment le français ?", 0, 0, "e"));
        addQuestion(new Question("Do you speak French fluently?", randomIncorrectAnswerFrench("Est-que vous parlez couramment le français ?"), randomIncorrectAnswerFrench("Est-que vous parlez couramment le français ?"), "Est-que vous parlez couramment le français ?", "Est-que vous parlez couramment le français ?", 0, 0, "e"));

        addQuestion(new Question("Est-que vous parlez couramment le français ?", "Do you speak French fluently?", randomIncorrectAnswerEnglish("Do you speak French fluently?"), randomIncorrectAnswerEnglish("Do you speak French fluently?"), "Do you speak French fluently?", 0, 0, "f"));
        addQuestion(new Question("Est-que vous parlez couramment le français ?", randomIncorrectAnswerEnglish("Do you speak French fluently?"), "Do you speak French fluently?", randomIncorrectAnswerEnglish("Do you speak French fluently?"), "Do you speak French fluently?", 0, 0, "f"));
        // Last of the 72 seeded rows, with qid 72 on a new file.
        addQuestion(new Question("Est-que vous parlez couramment le français ?", randomIncorrectAnswerEnglish("Do you speak French fluently?"), randomIncorrectAnswerEnglish("Do you speak French fluently?"), "Do you speak French fluently?", "Do you speak French fluently?", 0, 0, "f"));

    }

    // Picks a random answer that differs from the given one.
    private String randomIncorrectAnswerEnglish(String correctAnswer) {
        //create an array of the possible incorrect answers
        final String[] incorrectAnswers = {"I don’t speak fast", "I don’t speak slow", "You don’t speak fast", "You don’t speak slow", "Please speak faster", "Please speak slower", "I speak English fluently", "I speak French fluently", "You speak English fluently", "You speak French fluently", "Do you speak English fluently?", "Do you speak French fluently?"};
        // The initial 0 is overwritten before use, because the do-while always draws at least
        // once.
        int answer = 0;
        do {
            // A fresh Random on each pass gives an index from 0 to 11. The bound 12 must equal the
            // array length, or entries are never picked or indexing fails. The loop redraws while
            // the index hits the correct text, so each pass succeeds with probability 11/12.
            answer = new Random().nextInt(12);
        }
        while (incorrectAnswers[answer].equals(correctAnswer));

        // If the draw equals the wrong option from the previous call, the whole method runs again;
        // otherwise the assignment stores the draw and returns it. lastIncorrectAnswer is null on
        // the first call, which equals never matches. At most one of the 11 remaining entries can
        // match, so a retry happens on about one call in eleven. The field carries over between
        // rows, so a row's first wrong option also differs from the previous row's second.
        return incorrectAnswers[answer].equals(lastIncorrectAnswer) ? randomIncorrectAnswerEnglish(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswers[answer]);
    }

    // Picks a random answer that differs from the given one.
    private String randomIncorrectAnswerFrench(String correctAnswer) {
        //create an array of the possible incorrect answers
        final String[] incorrectAnswers = {"Je ne parle pas vite", "Je ne parle pas lent", "Vous ne parlez pas vite", "Vous ne parlez pas lent", "Parle plus vite, s’il vous plait", "Parle plus lent, s’il vous plait", "Je parle couramment l’anglais", "Je parle couramment le français", "Vous parlez couramment l’anglais", "Vous parlez couramment le français", "Est-que vous parlez couramment l’anglais ?", "Est-que vous parlez couramment le français ?"};
        // Same draw as the English version, but over the French phrase list.
        int answer = 0;
        do {
            // A uniform index from 0 to 11; 12 must stay equal to the array length.
            answer = new Random().nextInt(12);
        }
        while (incorrectAnswers[answer].equals(correctAnswer));

        // Both languages share lastIncorrectAnswer, but the two lists have no string in common, so
        // an English pick can never force a French retry, and the reverse holds too.
        return incorrectAnswers[answer].equals(lastIncorrectAnswer) ? randomIncorrectAnswerFrench(correctAnswer)
                : (lastIncorrectAnswer = incorrectAnswers[answer]);
    }

    /**
     * Dropping the table discards every skill score. onCreate then rebuilds and reseeds it, and
     * because onCreate points dbase at this db, the new rows go into the database being upgraded.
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
        // qid is not put, so SQLite assigns it; the keys come from the same constants as the
        // CREATE statement, so they match its columns.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        // image and skill are put as integers, matching their INTEGER columns.
        values.put(KEY_IMAGE, quest.getIMAGE());
        values.put(KEY_SKILL, quest.getSKILL());
        values.put(KEY_TTS, quest.getTTS());

        // Inserting Row
        dbase.insert(TABLE_QUEST, null, values);
    }

    // Getting All Questions
    public List<Question> getAllQuestions() {
        // Holds one Question per row, in the order the query returns them.
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;

        // Reassigns the shared field; repeated calls return the helper's already open database.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // Loop through all rows and add to list
        if (cursor.moveToFirst()) {
            // Reached only when moveToFirst found a row, so an empty table yields an empty list.
            do {
                Question quest = new Question();
                // Columns are read by position 0 to 8, which works because SELECT * returns them
                // in CREATE TABLE order; adding or reordering columns would shift every index
                // below.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                // Columns 6 and 7 are read as integers, like the INTEGER columns they came from.
                quest.setIMAGE(cursor.getInt(6));
                quest.setSKILL(cursor.getInt(7));
                quest.setTTS(cursor.getString(8));
                // Adding question to list
                quesList.add(quest);
            } while (cursor.moveToNext());
        }

        // After closing, the list no longer depends on the cursor.
        cursor.close();
        // return question list
        return quesList;
    }

    // Increase SKILL level
    public void increaseSkillLevel(String questionID, int rowID) {

        // The score is read from the row whose qid is rowID, but the new value is written to rows
        // chosen by the text questionID, so the two arguments select rows independently.
        dbase = this.getReadableDatabase();

        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + rowID, null);
        // Stays 0 when no row has this qid, so the writes below then store 1.
        int current = 0;

        // moveToFirst is false when no row has this qid, which leaves current at 0.
        if ((cursor != null) && cursor.moveToFirst()) {
            current = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            String output = "Increase Skill Level:";

            // Logs the score as read, before the step.
            Log.e(output, current + "");
        }

        // Closed before the writes, since only the read value is needed from it.
        cursor.close();

        // Caps at 10: 9 becomes 10, while 10 stays 10 and is written back unchanged.
        if (current < 10) {
            current = current + 1;
        }

        // Only the skill column is set, so every other column of the matched rows is left as it
        // was.
        ContentValues values = new ContentValues();
        // The same value is used by all four updates below.
        values.put(KEY_SKILL, current);

        //Safety net in case the questions contain ' we let SQLite know we really want to work with that character by escaping it a second time (ie. doubling up)
        String safeString = questionID.replace("'", "''");

        //Update every row where the text appears as the question or as the answer
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + safeString + "'", null);
        // Each update writes the same new value. A rise from 3 to 4 read from one row lands on
        // every row where the text appears as prompt or as answer, whatever that row held
        // before. Doubling turns It's into It''s, while the curly ’ used in the seeded strings is
        // left as it is.
        dbase.update(TABLE_QUEST, values, KEY_OPTA + "='" + safeString + "' AND answer=opta", null);
        dbase.update(TABLE_QUEST, values, KEY_OPTB + "='" + safeString + "' AND answer=optb", null);
        // Third slot: rows whose answer sits in optc.
        dbase.update(TABLE_QUEST, values, KEY_OPTC + "='" + safeString + "' AND answer=optc", null);
    }

    // Decrease SKILL level
    public void decreaseSkillLevel(String question, int ID) {

        // Reads the score by qid like increaseSkillLevel, but writes only to rows whose prompt
        // equals question, so rows where the text is the answer keep their scores.
        dbase = this.getReadableDatabase();

        Cursor cursor = dbase.rawQuery("SELECT * FROM " + TABLE_QUEST + " WHERE " + KEY_ID + " = " + ID, null);
        // Stays 0 when no row has this qid, and 0 is then written back.
        int current = 0;

        if ((cursor != null) && cursor.moveToFirst()) {
            current = cursor.getInt(cursor.getColumnIndex(KEY_SKILL));
            String output = "Increase Skill Level:";

            Log.e(output, current + "");
        }

        // Closed before the write, since only the read value is needed from it.
        cursor.close();

        // Any value above 0 drops by one, so 1 becomes 0 while 0 stays 0. Together with the
        // cap in increaseSkillLevel, stored values that start in 0 to 10 stay in that range.
        if (current > 0) {
            current = current - 1;
        }

        // Only the skill column is set on the matched rows.
        ContentValues values = new ContentValues();
        values.put(KEY_SKILL, current);

        //Escape ' by doubling it so the text stays inside the SQL literal
        String safeString = question == null ? null : question.replace("'", "''");

        // Each seeded prompt appears in three rows, one per answer position, so all three get the
        // same value: reading 4 from one of them writes 3 to all three.
        dbase.update(TABLE_QUEST, values, KEY_QUES + "='" + safeString + "'", null);

    }

    // Average skill level over all questions
    public int getSkillLevel() {
        // The result is the integer mean of all scores, truncated toward zero.
        int skillLevel = 0;
        // Select All Query
        String selectQuery = "SELECT SUM(" + KEY_SKILL + ") as Total FROM " + TABLE_QUEST;
        // Stays 0 if the query returns no row.
        int sum = 0;

        dbase = this.getReadableDatabase();
        // SUM over the table is an aggregate without GROUP BY, so the result always has exactly
        // one row.
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            // The total is read through its alias, Total.
            sum = cursor.getInt(cursor.getColumnIndex("Total"));
        }

        // Integer division truncates: with 72 rows and a total of 150, the result is 150 / 72 = 2.
        // Since getProfilesCount returns at least 1, this never divides by zero.
        skillLevel = sum / getProfilesCount();
        // Logs the computed average.
        Log.e("SkillLevel:", skillLevel + "");

        cursor.close();

        return skillLevel;
    }

    // Getting question Count
    public int getProfilesCount() {
        // Counts rows by loading every row into a cursor and reading getCount.
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        // Uses a local handle and leaves dbase as it was.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // Never return 0, the result is used as a divisor
        if (count == 0) {
            count = 1;
        }

        // Returns the row count, which is 72 after seeding, or 1 for an empty table.
        return count;
    }
}
