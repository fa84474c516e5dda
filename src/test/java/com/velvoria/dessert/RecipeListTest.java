/*
 * Checks the recipes tab list and the search flow. The tab lists the six catalogue recipes, and a
 * tapped row opens RecipeDescription. Search switches to tab 1, types a term, presses search and
 * reads the RecipeListActvity it starts. Rows are made with getView and no recycled view, so each
 * check sees a freshly filled row.
 */
package com.velvoria.dessert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecipeListTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recipesTabListsTheCatalogueAndATapOpensTheRecipe() throws Exception {
        MainActivity main = App.start();
        ListView list = (ListView) main.findViewById(R.id.lvrecipe);
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Chocolate Lava Cake", text(row, R.id.fav_title));
        // 27 min is the lava cake's 15 min prep plus its 12 min cook, as its recipe screen shows
        // them.
        assertEquals("27 min", text(row, R.id.fav_time));
        assertNotNull(App.image((ImageView) row.findViewById(R.id.fav_icon)));

        list.performItemClick(row, 3, 3);
        assertEquals("Lemon Tart", App.next(main, RecipeDescription.class).titleText.getText().toString());
    }

    static ListView search(MainActivity main, String term) {
        App.tab(main, 1);
        ((EditText) main.findViewById(R.id.etsearch)).setText(term);
        App.click(main.findViewById(R.id.btnsearch));
        return App.next(main, RecipeListActvity.class).listView;
    }

    @Test
    public void searchShowsTheTitlesThatHoldTheTermAndBackReturnsToTheTab() {
        MainActivity main = App.start();
        // The upper-case term still finds "Chocolate Lava Cake" and "Strawberry Cheesecake", so
        // the match ignores case; the cheesecake is the second result.
        ListView results = search(main, "CAKE");
        RecipeListActvity activity = (RecipeListActvity) results.getContext();
        assertEquals("Searched Recipes", activity.getActionBar().getTitle().toString());
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("Strawberry Cheesecake", text(results.getAdapter().getView(1, null, results), R.id.fav_title));

        // A null view is enough here, since the tap is handled by its position.
        results.performItemClick(null, 1, 1);
        assertEquals("Strawberry Cheesecake", App.next(activity, RecipeDescription.class).titleText.getText().toString());

        // Back from the results starts MainActivity again on the search tab.
        activity.onBackPressed();
        MainActivity back = App.next(activity, MainActivity.class);
        assertEquals(SearchFragment.class, back.getFragmentManager().findFragmentById(R.id.frame_container).getClass());
    }

    @Test
    public void searchWithNoMatchListsNothing() {
        assertEquals(0, search(App.start(), "pavlova").getAdapter().getCount());
    }
}
