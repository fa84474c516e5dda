// Stand-in for the video player library's obfuscated player provider: initializing it hands the
// listener a player.
package com.google.android.youtube.player;

public interface i {
    void a(String developerKey, YouTubePlayer.OnInitializedListener listener);
}
