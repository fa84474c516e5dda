// Stand-in for Parse's installation record: one per process, saved nowhere.
package com.parse;

public class ParseInstallation {
    private static final ParseInstallation current = new ParseInstallation();

    public static ParseInstallation getCurrentInstallation() {
        return current;
    }

    /**
     * Returns no task, unlike Parse's.
     */
    public void saveInBackground() {
    }
}
