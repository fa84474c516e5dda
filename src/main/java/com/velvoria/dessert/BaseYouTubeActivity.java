package com.velvoria.dessert;

import android.net.Uri;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Base of the recipe screens: a player activity that is its own player's initialization
 * listener. The listener's callback a(...) is handed on to onInitializationSuccess, so a screen
 * may override either.
 */
public abstract class BaseYouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    protected abstract com.google.android.youtube.player.i getPlayer();

    @Override
    public void a(com.google.android.youtube.player.i provider, com.google.android.youtube.player.g player, boolean wasRestored) {
        onInitializationSuccess((YouTubePlayer.Provider) provider, (YouTubePlayer) player, wasRestored);
    }

    /**
     * The id in a video link: its "v" parameter ("watch?v=ID&t=30"), or else its last path
     * segment ("youtu.be/ID").
     */
    static String videoId(String videoUrl) {
        Uri link = Uri.parse(videoUrl);
        String id = link.getQueryParameter("v");
        return id != null ? id : link.getLastPathSegment();
    }

    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
    }
}
