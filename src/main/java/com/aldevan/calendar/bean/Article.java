package com.aldevan.calendar.bean;

/**
 * One row of the day's details: a title and its content.
 */
public class Article {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
