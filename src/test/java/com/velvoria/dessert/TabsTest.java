package com.velvoria.dessert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
        App.tab(App.start(), 2);
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("No recipe has been marked as favourite", shadowOf(alert).getMessage().toString());
        App.click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(alert.isShowing());
    }

    @Test
    public void favouritesTabListsTheSavedRecipeAndATapOpensIt() throws Exception {
        MainActivity main = App.start();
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
    }

    @Test
    public void favouriteRowKeepsItsLayoutTimeWhenTheTimeIsNotANumber() {
        Recipe recipe = new Recipe();
        recipe.setId("fudge");
        recipe.setTitle("Fudge");
        recipe.setPrepTime("a few min");
        recipe.setCookTime("10 min");
        new RecipeDatabaseHelper(RuntimeEnvironment.getApplication()).insertRecipe(recipe);
        MainActivity main = App.start();
        App.tab(main, 2);
        ListView list = (ListView) main.findViewById(R.id.lvrecipe);
        assertEquals("-- min", RecipeListTest.text(list.getAdapter().getView(0, null, list), R.id.fav_time));
    }

    @Test
    public void moreAppsTabSharesRatesAndOpensTheDeveloperPage() {
        MainActivity main = App.start();
        App.tab(main, 3);
        App.click(main.findViewById(R.id.btnshareapp));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith("details?id=com.velvoria.dessert"));

        App.click(main.findViewById(R.id.btnrateapp));
        assertEquals("market://details?id=com.velvoria.dessert", shadowOf(main).getNextStartedActivity().getDataString());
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
        hexagon.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        hexagon.layout(0, 0, size, size);
        Bitmap shown = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        hexagon.draw(new Canvas(shown));

        int border = 5, centre = size / 2 - border;
        assertEquals(Color.RED, shown.getPixel(centre, centre));
        assertEquals(Color.WHITE, shown.getPixel(centre, 2) | 0xFF000000);
        assertEquals(0, Color.alpha(shown.getPixel(size - 2, size - 2)));
        assertEquals(0, Color.alpha(shown.getPixel(2, 2)));
    }
}
