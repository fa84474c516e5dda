// Stand-in for the video player library's base activity (a renderer and a service that can't be
// had here): a plain activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
