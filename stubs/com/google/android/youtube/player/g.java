// Stand-in for the video player library's obfuscated player: a(videoId) loads a video.
package com.google.android.youtube.player;

public interface g {
    void a(String videoId);
}
