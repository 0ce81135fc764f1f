package com.pelritra.dealer.activity.message;

/**
 * One capture group of a match: its bounds in the text and its content. A group that took no
 * part in the match has start and end -1 and content null.
 */
public class MatcherGroup {

    int start;
    int end;
    String content;

    public MatcherGroup(int start, int end, String content) {
        this.start = start;
        this.end = end;
        this.content = content;
    }
}
