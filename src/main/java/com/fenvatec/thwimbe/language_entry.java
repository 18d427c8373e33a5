package com.fenvatec.thwimbe;

/**
 * Plain holder for one language row; every field is a String and nothing is checked.
 */
public class language_entry {

    private String id;
    private String name;
    private String abbr;

    public language_entry() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }
}
