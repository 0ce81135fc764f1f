/*
 * Wraps the groups of one regex match and exposes their offsets and text, with element 0 taken as
 * the whole match.
 */
package com.pelritra.dealer.activity.message;

public abstract class TagGroup {
    protected MatcherGroup[] mGroups;

    public TagGroup(MatcherGroup[] groups) {
        this.mGroups = groups;
    }

    public void setGroups(MatcherGroup[] groups) {
        this.mGroups = groups;
    }

    public int start() {
        return start(0);
    }

    public int end() {
        return end(0);
    }

    public int start(int group) {
        return group(group).start;
    }

    public int end(int group) {
        return group(group).end;
    }

    public int nospcStart() {
        int start = start();
        // Content that starts with CRLF has its start moved past those two characters; for
        // example, start 10 becomes 12.
        if (contentGroup().content.indexOf("\r\n") == 0) {
            start += 2;
        }
        return start;
    }

    public int nospcEnd() {
        int end = start() + contentGroup().content.length();
        // Subtracts 2 when lastIndexOf(CRLF) + 2 equals the content length, as for content ending
        // in CRLF: "AB12" followed by CRLF at start 10 ends at 14 instead of 16.
        if (contentGroup().content.lastIndexOf("\r\n") + 2 == contentGroup().content.length()) {
            end -= 2;
        }
        return end;
    }

    public abstract int sortPosition();

    public String content() {
        return contentGroup().content;
    }

    public MatcherGroup contentGroup() {
        return group(0);
    }


    public MatcherGroup group(int index) {
        return mGroups[index];
    }
}
