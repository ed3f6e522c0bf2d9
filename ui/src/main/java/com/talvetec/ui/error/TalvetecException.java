package com.talvetec.ui.error;

/**
 * An error whose message is taken from the resource bundle by key, formatted with the given parameters.
 */
public class TalvetecException extends RuntimeException {

    private final String key;
    private final Object[] params;

    public TalvetecException(final String key, final Object... params) {
        super(key);
        this.key = key;
        this.params = params;
    }

    public String getKey() {
        return key;
    }

    public Object[] getParams() {
        return params;
    }
}
