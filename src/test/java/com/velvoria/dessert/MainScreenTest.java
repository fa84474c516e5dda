/*
 * Robolectric tests of MainActivity's shell. The menu icon opens and closes the drawer, each
 * drawer item puts its fragment, title and AppConfig.selectedTab in place, and the banner starts
 * loading.
 */
package com.velvoria.dessert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void menuIconTogglesTheDrawerAndEachItemSwapsItsFragment() {
        MainActivity main = App.start();
        ListView drawerList = (ListView) main.findViewById(R.id.list_slidermenu);
        // Indexed by drawer position, so fragments[2] and titles[2] belong to the third item.
        Class<?>[] fragments = {RecipeListFragment.class, SearchFragment.class,
                FavouriteRecipesFragment.class, MoreAppsFragment.class};
        String[] titles = {"Recipes", "Search", "Favourites", "More Apps"};
        // Going from 3 down to 0 makes every choice differ from the screen before it, starting
        // from the Recipes list shown at launch and ending back on it.
        for (int position = 3; position >= 0; position--) {
            App.click(main.getActionBar().getCustomView().findViewById(R.id.menuIV));
            // Settling lets the slide finish, so isDrawerOpen reports the end state.
            App.settle(main.drawerLayout);
            assertTrue(main.drawerLayout.isDrawerOpen(Gravity.LEFT));
            drawerList.performItemClick(null, position, position);
            App.settle(main.drawerLayout);
            assertFalse(main.drawerLayout.isDrawerOpen(Gravity.LEFT));
            assertEquals(fragments[position],
                    main.getFragmentManager().findFragmentById(R.id.frame_container).getClass());
            assertEquals(titles[position], main.titleView.getText().toString());
            // The tab index the app shares through AppConfig follows the chosen position.
            assertEquals(position, AppConfig.selectedTab);
        }
        // Two taps in a row: the first opens the drawer and the second closes it, so the icon
        // toggles.
        App.click(main.getActionBar().getCustomView().findViewById(R.id.menuIV));
        App.settle(main.drawerLayout);
        App.click(main.getActionBar().getCustomView().findViewById(R.id.menuIV));
        App.settle(main.drawerLayout);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void bannerIsAskedToLoadAnAd() {
        assertTrue(((AdView) App.start().findViewById(R.id.adView)).isLoading());
    }
}
