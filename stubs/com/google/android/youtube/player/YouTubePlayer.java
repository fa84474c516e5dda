// Stand-in for the video player library's player, its provider and its initialization listener.
package com.google.android.youtube.player;

public interface YouTubePlayer extends g {
    interface Provider extends i {
    }

    interface OnInitializedListener {
        void a(i provider, g player, boolean wasRestored);
    }
}
