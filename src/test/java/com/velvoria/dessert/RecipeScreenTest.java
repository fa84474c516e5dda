/*
 * Drives the two recipe screens and shares the same assertion helpers between them, so both must
 * show, play, share and navigate alike. RecipeDescription is opened from the recipes tab and
 * FavRecipeDescription from the favourites tab. Each screen is reached by tapping a list row in
 * MainActivity and picking up the activity that starts. The favourite screen first needs a recipe
 * saved with the heart. The heart's state is read from the drawable resource it was made from and
 * is checked against RecipeDatabaseHelper.
 */
package com.velvoria.dessert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class RecipeScreenTest {

    /**
     * Position 0 is the lava cake, 1 a recipe without a video and 2 the strawberry cheesecake; the
     * row view is passed as null.
     */
    static RecipeDescription open(MainActivity main, int position) {
        ((ListView) main.findViewById(R.id.lvrecipe)).performItemClick(null, position, position);
        return App.next(main, RecipeDescription.class);
    }

    /** Saves the first recipe as a favourite and opens it from the favourites tab. */
    static FavRecipeDescription openFavourite() {
        MainActivity main = App.start();
        // The heart is pressed before switching to tab 2, so the favourites list already holds the
        // lava cake as its only row.
        App.click(open(main, 0).favouriteButton);
        App.tab(main, 2);
        return tapFavourite(main);
    }

    /**
     * Both tabs show their rows in a list with the id lvrecipe, so row 0 here is the first
     * favourite.
     */
    static FavRecipeDescription tapFavourite(MainActivity main) {
        ((ListView) main.findViewById(R.id.lvrecipe)).performItemClick(null, 0, 0);
        return App.next(main, FavRecipeDescription.class);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    static int heart(Activity screen) {
        // Gives the drawable resource the heart was made from: favourite when the recipe is saved,
        // favourites_blk when it is not.
        return shadowOf(((ImageView) screen.findViewById(R.id.fav_unfav)).getDrawable()).getCreatedFromResId();
    }

    static View titleBar(Activity screen, int id) {
        // The back arrow and the video's cross sit in the action bar's custom view, not in the
        // screen's content, so they are looked up there.
        return screen.getActionBar().getCustomView().findViewById(id);
    }

    /** The recipe's details, its two tabs, the video and its cross, as on both screens. */
    static void assertShowsLavaCake(Activity screen) throws Exception {
        assertEquals("Chocolate Lava Cake", text(screen, R.id.des_tit));
        // Runs of spaces between label and value are squeezed to one, so the check holds whatever
        // spacing the layout's text has.
        assertEquals("Prep Time: 15 min", text(screen, R.id.txtpreptime).replaceAll(" +", " "));
        assertEquals("Cook Time: 12 min", text(screen, R.id.txtcookingtime).replaceAll(" +", " "));
        assertEquals(4.5f, ((android.widget.RatingBar) screen.findViewById(R.id.ratingbar)).getRating(), 0f);
        assertNotNull(App.image((ImageView) screen.findViewById(R.id.imgrecipe)));
        assertTrue(text(screen, R.id.txtingredients).startsWith("100 g dark chocolate"));
        // The ingredients tab is the one shown first; the description stays hidden until its
        // header is tapped.
        assertEquals(View.GONE, visibility(screen, R.id.txtdesc));

        App.click(screen.findViewById(R.id.txtdescheader));
        assertEquals(View.VISIBLE, visibility(screen, R.id.txtdesc));
        assertEquals(View.GONE, visibility(screen, R.id.txtingredients));
        assertTrue(text(screen, R.id.txtdesc).startsWith("Melt the chocolate"));

        // The video overlay makes the image INVISIBLE, not GONE; the player view shows the id of
        // the video it loaded as its text.
        App.click(screen.findViewById(R.id.videoplayer));
        assertEquals(View.VISIBLE, visibility(screen, R.id.youtube_layout));
        assertEquals(View.INVISIBLE, visibility(screen, R.id.imgrecipe));
        assertEquals("lavacake01", text(screen, R.id.youtube_view));
        // Closing the video leaves the description tab as it was.
        App.click(titleBar(screen, R.id.cross));
        assertEquals(View.GONE, visibility(screen, R.id.youtube_layout));
        assertEquals(View.VISIBLE, visibility(screen, R.id.imgrecipe));
        assertEquals(View.VISIBLE, visibility(screen, R.id.txtdesc));
        assertEquals(View.GONE, visibility(screen, R.id.txtingredients));

        App.click(screen.findViewById(R.id.txtingredientsheader));
        assertEquals(View.VISIBLE, visibility(screen, R.id.txtingredients));
        assertEquals(View.GONE, visibility(screen, R.id.txtdesc));
    }

    /** The share button writes the PDF and offers it in a send chooser. */
    static void assertSharesPdf(Activity screen) throws Exception {
        // The file path is the storage folder plus the recipe title; deleting the file first means
        // the read below can only pass on a file this click wrote.
        File pdf = new File(AppConfig.storageDir + "Chocolate Lava Cake.pdf");
        pdf.delete();
        App.click(screen.findViewById(R.id.share));
        // Page 1 must carry the title, both times and text from each tab.
        String text = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
        assertTrue(text, text.contains("Chocolate Lava Cake") && text.contains("15") && text.contains("12")
                && text.contains("dark chocolate") && text.contains("Melt the chocolate"));
        assertEquals("PDF saved on SD Card.", ShadowToast.getTextOfLatestToast());
        // The share opens a chooser around a send intent whose stream is the same file's URI.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(pdf), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void recipeScreenShowsTheRecipeItsTabsAndItsVideo() throws Exception {
        assertShowsLavaCake(open(App.start(), 0));
    }

    @Test
    public void videoLinksWithMoreParametersOrWithoutAnEqualsSignPlayTheirVideo() {
        MainActivity main = App.start();
        ((Recipe) AppConfig.recipes.get(0)).setVideoUrl("https://www.youtube.com/watch?v=lavacake01&t=30s");
        // The URL set above has a second parameter after the id, yet the id shown is still
        // lavacake01, without &t=30s.
        RecipeDescription screen = open(main, 0);
        App.click(screen.videoButton);
        assertEquals("lavacake01", text(screen, R.id.youtube_view));
        App.click(screen.favouriteButton);
        App.tab(main, 2);
        ((Recipe) AppConfig.recipes.get(0)).setVideoUrl("https://youtu.be/lavacake01");
        // The short link set above has no equals sign, and the favourite screen still plays
        // lavacake01 from it.
        FavRecipeDescription favourite = tapFavourite(main);
        App.click(favourite.videoButton);
        assertEquals("lavacake01", text(favourite, R.id.youtube_view));
    }

    @Test
    public void recipeWithoutVideoHidesThePlayButton() {
        assertEquals(View.GONE, visibility(open(App.start(), 1), R.id.videoplayer));
    }

    @Test
    public void heartSavesTheRecipeAndRemovesItAgain() throws Exception {
        List<String> leaks = new CopyOnWriteArrayList<>();
        // Leaked SQLite objects are reported from finalizers, not from the test's own code. The
        // listener therefore runs on the reporting thread and adds to a list that copes with other
        // threads.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .penaltyListener(Runnable::run, leak -> leaks.add(leak.getMessage())).build());
        RecipeDescription screen = open(App.start(), 2);
        RecipeDatabaseHelper favourites = new RecipeDatabaseHelper(screen);
        assertEquals(R.drawable.favourites_blk, heart(screen));
        App.click(screen.favouriteButton);
        assertEquals(R.drawable.favourite, heart(screen));
        // The cheesecake is saved under the id strawberry_cheesecake together with its cuisine,
        // and a second press brings the count back to 0.
        assertEquals(1, favourites.countRecipeById("strawberry_cheesecake"));
        assertEquals("American", ((Recipe) favourites.getRecipes().get(0)).getCuisine());
        App.click(screen.favouriteButton);
        assertEquals(R.drawable.favourites_blk, heart(screen));
        assertEquals(0, favourites.countRecipeById("strawberry_cheesecake"));

        // The look-ups left no cursor open.
        for (int pass = 0; pass < 5; pass++) {
            // One collection may not finalize every dropped cursor, so several rounds with short
            // waits give the leak reports time to arrive.
            System.gc();
            System.runFinalization();
            Thread.sleep(20);
        }
        // The policy is made lax again before asserting, so a failure here does not leave the
        // listener set for later tests.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        assertFalse(leaks.toString(), leaks.toString().contains("Cursor"));
    }

    @Test
    public void shareButtonWritesAndOffersThePdf() throws Exception {
        assertSharesPdf(open(App.start(), 0));
    }

    /**
     * Each back way must start MainActivity with an action naming the tab ("recipe" or "tag"),
     * show that tab's fragment and finish the screen it came from. The new MainActivity is
     * returned so that the next way can open a fresh screen from it.
     */
    static MainActivity assertReopensTab(Activity screen, String action, Class<?> fragment) {
        MainActivity main = App.next(screen, MainActivity.class);
        assertEquals(action, main.getIntent().getAction());
        assertEquals(fragment, main.getFragmentManager().findFragmentById(R.id.frame_container).getClass());
        assertTrue(screen.isFinishing());
        return main;
    }

    @Test
    public void backKeyBackArrowAndHomeReopenTheRecipesTab() {
        RecipeDescription screen = open(App.start(), 0);
        screen.onBackPressed();
        screen = open(assertReopensTab(screen, "recipe", RecipeListFragment.class), 0);
        App.click(titleBar(screen, R.id.backIV));
        screen = open(assertReopensTab(screen, "recipe", RecipeListFragment.class), 0);
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertReopensTab(screen, "recipe", RecipeListFragment.class);
    }

    @Test
    public void favouriteScreenShowsTheFavouriteAndSharesIt() throws Exception {
        FavRecipeDescription screen = openFavourite();
        assertShowsLavaCake(screen);
        assertSharesPdf(screen);
    }

    @Test
    public void favouriteScreenHeartRemovesAndSavesAgain() {
        FavRecipeDescription screen = openFavourite();
        // Opened from the favourites, the screen starts with the filled heart; each press flips
        // both the drawable and the saved count for chocolate_lava_cake.
        assertEquals(R.drawable.favourite, heart(screen));
        App.click(screen.favButton);
        assertEquals(R.drawable.favourites_blk, heart(screen));
        assertEquals(0, new RecipeDatabaseHelper(screen).countRecipeById("chocolate_lava_cake"));
        App.click(screen.favButton);
        assertEquals(R.drawable.favourite, heart(screen));
        assertEquals(1, new RecipeDatabaseHelper(screen).countRecipeById("chocolate_lava_cake"));
    }

    @Test
    public void favouriteScreenBackWaysReopenTheFavouritesTab() {
        FavRecipeDescription screen = openFavourite();
        screen.onBackPressed();
        screen = tapFavourite(assertReopensTab(screen, "tag", FavouriteRecipesFragment.class));
        App.click(titleBar(screen, R.id.backIV));
        screen = tapFavourite(assertReopensTab(screen, "tag", FavouriteRecipesFragment.class));
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertReopensTab(screen, "tag", FavouriteRecipesFragment.class);
    }
}
