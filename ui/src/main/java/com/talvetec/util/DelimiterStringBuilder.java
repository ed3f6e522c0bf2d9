/*
 * Joins appended strings with a delimiter between them and never before the first one. The empty
 * flag counts appends, not characters, so appending an empty string still makes the next append
 * add a delimiter.
 */
package com.talvetec.util;

public class DelimiterStringBuilder {

    private final String delimiter;
    private final StringBuilder builder = new StringBuilder();
    private boolean empty = true;

    public DelimiterStringBuilder(final String delimiter) {
        this.delimiter = delimiter;
    }

    public DelimiterStringBuilder append(final String string) {
        if (!empty) {
            builder.append(delimiter);
        }
        builder.append(string);
        empty = false;
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
