package com.valdevik.stepbystepfrench;

/**
 * One row of a quiz bank: the prompt, its answer, three options (one of them the answer), an image
 * id, the learner's skill on it and the language tag ("e" or "f") of the prompt.
 */
public class Question {

    private int ID;
    private String QUESTION;
    private String OPTA;
    private String OPTB;
    private String OPTC;
    private String ANSWER;
    private int IMAGE;
    private int SKILL;
    private String TTS;

    public Question() {
    }

    public Question(String question, String opta, String optb, String optc, String answer,
                    int image, int skill, String tts) {
        QUESTION = question;
        OPTA = opta;
        OPTB = optb;
        OPTC = optc;
        ANSWER = answer;
        IMAGE = image;
        SKILL = skill;
        TTS = tts;
    }

    public int getID() { return ID; }
    public void setID(int id) { ID = id; }
    public String getQUESTION() { return QUESTION; }
    public void setQUESTION(String question) { QUESTION = question; }
    public String getOPTA() { return OPTA; }
    public void setOPTA(String opta) { OPTA = opta; }
    public String getOPTB() { return OPTB; }
    public void setOPTB(String optb) { OPTB = optb; }
    public String getOPTC() { return OPTC; }
    public void setOPTC(String optc) { OPTC = optc; }
    public String getANSWER() { return ANSWER; }
    public void setANSWER(String answer) { ANSWER = answer; }
    public int getIMAGE() { return IMAGE; }
    public void setIMAGE(int image) { IMAGE = image; }
    public int getSKILL() { return SKILL; }
    public void setSKILL(int skill) { SKILL = skill; }
    public String getTTS() { return TTS; }
    public void setTTS(String tts) { TTS = tts; }
}
