/*
 * A plain data holder for one song row: eight strings set together by the full constructor or one
 * at a time through setters, each with a getter. SongDisplay reads the id, title and description
 * to build the text it shows.
 */
package com.fenvatec.thwimbe;

public class song {


    private String title;
    private String id;
    private String description;
    private String lang;
    private String doh,writer,english,verse;

    /**
     * Leaves every field null until its setter runs.
     */
    public song() {
    }

    /**
     * Parameter names differ from the fields: date is stored in doh and read back by getDoh, and
     * linked is stored in english and read back by getEnglish.
     */
    public song(String id, String title, String description, String lang,String date,String writer,String linked,String verse) {
        this.title = title;
        this.id = id;
        this.description = description;
        this.lang = lang;
        this.doh = date;
        this.writer = writer;
        this.english = linked;
        this.verse = verse;

    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getDoh() {
        return doh;
    }

    public void setDoh(String doh) {
        this.doh = doh;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getVerse() {
        return verse;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }
}
