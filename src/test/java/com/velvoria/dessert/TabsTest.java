/*
 * Covers MainActivity's other tabs and the hexagon row icon. The favourites tab (index 2) either
 * alerts that nothing is saved or lists the saved recipes from the database. The more-apps tab
 * (index 3) fires share, rate and developer-page intents. The hexagon view is drawn into bitmaps
 * whose pixels are read. remakeView detaches and re-attaches the shown fragment, so the same
 * fragment builds its view a second time; that catches a list that adds its rows again.
 */
package com.velvoria.dessert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Test
    public void favouritesTabWithNoneSavedAlertsAndOkClosesTheAlert() {
        // With nothing saved, opening the favourites tab shows an alert, and its positive button
        // closes it.
        App.tab(App.start(), 2);
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("No recipe has been marked as favourite", shadowOf(alert).getMessage().toString());
        App.click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(alert.isShowing());
    }

    @Test
    public void favouritesTabListsTheSavedRecipeAndATapOpensIt() throws Exception {
        MainActivity main = App.start();
        // Position 4 of the recipes tab is the tiramisu, saved here with the heart.
        App.click(RecipeScreenTest.open(main, 4).favouriteButton);
        App.tab(main, 2);
        ListView list = (ListView) main.findViewById(R.id.lvrecipe);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Tiramisu", RecipeListTest.text(row, R.id.fav_title));
        assertEquals("20 min", RecipeListTest.text(row, R.id.fav_time));
        assertTrue(App.image((HexagonImageView) row.findViewById(R.id.fav_icon)) != null);
        list.performItemClick(row, 0, 0);
        assertEquals("Tiramisu", App.next(main, FavRecipeDescription.class).titleView.getText().toString());

        // Its view made again, as on a return from the back stack, lists the favourite once.
        remakeView(main);
        assertEquals(1, ((ListView) main.findViewById(R.id.lvrecipe)).getAdapter().getCount());
        // AppConfig.recipes holds one entry after the rebuild, so building the view again did not
        // add the saved recipe a second time.
        assertEquals(1, AppConfig.recipes.size());
    }

    /** Makes the shown tab's view again for the same fragment, as a return from the back stack does. */
    static void remakeView(MainActivity main) {
        Fragment tab = main.getFragmentManager().findFragmentById(R.id.frame_container);
        // commitNow runs each step at once, so the detach drops the view and the attach builds it
        // again before the next line reads it.
        main.getFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getFragmentManager().beginTransaction().attach(tab).commitNow();
    }

    @Test
    public void favouriteRowKeepsItsLayoutTimeWhenTheTimeIsNotANumber() {
        Recipe recipe = new Recipe();
        recipe.setId("fudge");
        recipe.setTitle("Fudge");
        recipe.setPrepTime("a few min");
        recipe.setCookTime("10 min");
        // The recipe is inserted straight into the database before start-up, so the favourites tab
        // finds it when it loads.
        new RecipeDatabaseHelper(RuntimeEnvironment.getApplication()).insertRecipe(recipe);
        MainActivity main = App.start();
        App.tab(main, 2);
        ListView list = (ListView) main.findViewById(R.id.lvrecipe);
        // A prep time of "a few min" can't be added to "10 min", so the row shows "-- min" in
        // place of a total.
        assertEquals("-- min", RecipeListTest.text(list.getAdapter().getView(0, null, list), R.id.fav_time));
    }

    @Test
    public void moreAppsTabSharesRatesAndOpensTheDeveloperPage() {
        MainActivity main = App.start();
        App.tab(main, 3);
        // Its view made again, as on a return from the back stack, shares the same link.
        remakeView(main);
        App.click(main.findViewById(R.id.btnshareapp));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text ends with the Play details query for the app's own package.
        assertTrue(text, text.endsWith("details?id=com.velvoria.dessert"));

        App.click(main.findViewById(R.id.btnrateapp));
        assertEquals("market://details?id=com.velvoria.dessert", shadowOf(main).getNextStartedActivity().getDataString());
        // With activity checks on, starting an intent that nothing resolves throws instead of
        // being recorded, so the second press reaches the fallback toast; its text keeps its
        // leading space.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        App.click(main.findViewById(R.id.btnrateapp));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        App.click(main.findViewById(R.id.btnmoreapps));
        Intent developer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertTrue(developer.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hexagonViewShowsTheImageInsideABorderedHexagon() {
        View row = LayoutInflater.from(App.start()).inflate(R.layout.fav_recipelist, null);
        HexagonImageView hexagon = (HexagonImageView) row.findViewById(R.id.fav_icon);
        Bitmap image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        hexagon.setImageBitmap(image);
        int size = hexagon.getLayoutParams().width;
        Bitmap shown = draw(hexagon, View.MeasureSpec.EXACTLY, size);

        // With a 5 px border, the pixel 2 px inside the border at the top centre must be border
        // white. The centre must show the red image, and both corner pixels must be fully
        // transparent, outside the hexagon. OR-ing in a full alpha compares only the colour, so a
        // partly transparent edge pixel still counts as white.
        int border = 5, centre = size / 2;
        assertEquals(Color.RED, shown.getPixel(centre, centre));
        assertEquals(Color.WHITE, shown.getPixel(centre, border + 2) | 0xFF000000);
        assertEquals(0, Color.alpha(shown.getPixel(size - 2, size - 2)));
        assertEquals(0, Color.alpha(shown.getPixel(2, 2)));

        // Measured again, without an exact size, it takes its image's size and only its new hexagon.
        hexagon.setImageBitmap(Bitmap.createScaledBitmap(image, size / 2, size / 2, false));
        shown = draw(hexagon, View.MeasureSpec.AT_MOST, size);
        // With a layout width of 80, the new image is 40 px and the view measures 40 wide; pixel
        // 20,20 is its red centre and pixel 38,38 a transparent corner.
        assertEquals(size / 2, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(size / 4, size / 4));
        assertEquals(0, Color.alpha(shown.getPixel(size / 2 - 2, size / 2 - 2)));
    }

    static Bitmap draw(HexagonImageView hexagon, int mode, int size) {
        // The view is measured with the same size and mode on both axes, laid out at the origin
        // and drawn into a bitmap of its measured size.
        hexagon.measure(View.MeasureSpec.makeMeasureSpec(size, mode), View.MeasureSpec.makeMeasureSpec(size, mode));
        hexagon.layout(0, 0, hexagon.getMeasuredWidth(), hexagon.getMeasuredHeight());
        Bitmap shown = Bitmap.createBitmap(hexagon.getMeasuredWidth(), hexagon.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        hexagon.draw(new Canvas(shown));
        return shown;
    }
}
