// Stand-in for Parse's user sign-in: once automatic users are enabled, the current user is an
// anonymous one, as with the service; nothing is saved.
package com.parse;

public class ParseUser {
    private static ParseUser current;

    public static void enableAutomaticUser() {
        if (current == null) {
            current = new ParseUser();
        }
    }

    public static ParseUser getCurrentUser() {
        return current;
    }

    /**
     * Returns no task, unlike Parse's.
     */
    public void saveInBackground() {
    }
}
