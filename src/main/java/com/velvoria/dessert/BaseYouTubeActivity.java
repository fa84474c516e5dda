/*
 * Abstract base for video screens: subclasses supply the player view, and the shared helper turns
 * a stored video link into the id the player loads.
 */
package com.velvoria.dessert;

import android.net.Uri;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Base of the recipe screens: a player activity that is its own player's initialization
 * listener.
 */
public abstract class BaseYouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * The player view that PlacesClickListener initializes, with this activity as the listener.
     */
    protected abstract YouTubePlayer.Provider getPlayer();

    /**
     * The id in a video link: its "v" parameter ("watch?v=ID&t=30"), or else its last path
     * segment ("youtu.be/ID").
     */
    static String videoId(String videoUrl) {
        Uri link = Uri.parse(videoUrl);
        String id = link.getQueryParameter("v");
        // When both are present the "v" parameter wins; a link with neither gives null.
        return id != null ? id : link.getLastPathSegment();
    }
}
