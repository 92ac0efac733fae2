/*
 * Drives the three tutorial lists through the real start screen and checks both what a user sees
 * and what is stored. It covers row text and read marks, the extras of the intent a tap starts,
 * and the flags and totals kept under keys shaped <list>_isread_<index> and <list>_totalread. The
 * static helpers open a list, wait for its layout, read a row and tap it, and TutorialTest reuses
 * them. Storage is read directly from the preferences file named by data_storage_file.
 */
package com.learning.learnjavascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens a list from the start screen, as a person would. */
    static Activity openList(int buttonId) {
        return MainActivityTest.start(MainActivityTest.clickOnStartScreen(buttonId));
    }

    /** The list's rows, once pending layout has run. */
    static RecyclerView rows(Activity list, int recyclerId) {
        // findViewHolderForAdapterPosition gives null for rows not laid out yet, so pending
        // main-thread work runs first.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewById(recyclerId);
    }

    /** A row as it shows: its number, its title, and " *" where the read mark is visible. */
    static String row(RecyclerView recycler, int position) {
        View item = recycler.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.txtNum)).getText() + " "
                + ((TextView) item.findViewById(R.id.txtTitle)).getText()
                + (item.findViewById(R.id.image_done).getVisibility() == View.VISIBLE ? " *" : "");
    }

    /** Taps a row and gives the intent that it started. */
    static Intent tap(Activity list, RecyclerView recycler, int position) {
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap's intent is seen once.
        return shadowOf(list).getNextStartedActivity();
    }

    private SharedPreferences storage() {
        return context.getSharedPreferences(context.getString(R.string.data_storage_file), Context.MODE_PRIVATE);
    }

    @Test
    public void basicShowsStoredMarksAndATapMarksStoresAndOpensTheTutorial() {
        // Index 1 is marked read before the list opens, so the list must take its marks from
        // storage and not start clear.
        storage().edit().putBoolean("basic_tutorial_isread_1", true).commit();

        Activity basic = openList(R.id.btnBasic);
        RecyclerView recycler = rows(basic, R.id.rvBasicTutorial);
        assertEquals(4, recycler.getAdapter().getItemCount());
        assertEquals("1 Introduction", row(recycler, 0));
        assertEquals("2 Variables *", row(recycler, 1));

        Intent opened = tap(basic, recycler, 2);
        assertEquals(Tutorial.class.getName(), opened.getComponent().getClassName());
        // The tap on row 2 carries its index as uri and 1 as type, which Tutorial reads as the
        // basic list.
        assertEquals(2, opened.getIntExtra("uri", -1));
        assertEquals(1, opened.getIntExtra("type", -1));
        assertEquals("3 Functions *", row(recycler, 2));
        assertTrue(storage().getBoolean("basic_tutorial_isread_2", false));
        // Two reads: the pre-stored index 1 plus the tapped index 2.
        assertEquals(2, storage().getInt("basic_tutorial_totalread", 0));

        // A row already read opens its tutorial again without counting twice.
        tap(basic, recycler, 1);
        assertEquals(2, storage().getInt("basic_tutorial_totalread", 0));

        // A new list instance must show the same marks, so they come from storage and not from the
        // earlier activity.
        RecyclerView again = rows(openList(R.id.btnBasic), R.id.rvBasicTutorial);
        assertEquals("2 Variables *", row(again, 1));
        assertEquals("3 Functions *", row(again, 2));
        assertEquals("4 Arrays", row(again, 3));
    }

    @Test
    public void searchFiltersAsTypedAndAFilteredRowOpensItsOwnTutorial() {
        Activity advance = openList(R.id.btnAdvance);
        Toolbar toolbar = advance.findViewById(R.id.tbAdvanceTutorial);
        toolbar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();

        // Matching ignores case, so "CLA" finds Classes. The filtered row is numbered 1 by its
        // place in the shown list, yet the intent carries uri 2, its index in the full array.
        search.setQuery("CLA", false);
        RecyclerView recycler = rows(advance, R.id.rvAdvanceTutorial);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("1 Classes", row(recycler, 0));
        Intent opened = tap(advance, recycler, 0);
        assertEquals(2, opened.getIntExtra("uri", -1));
        assertEquals(2, opened.getIntExtra("type", -1));

        search.setQuery("nothing like it", false);
        assertEquals(0, rows(advance, R.id.rvAdvanceTutorial).getAdapter().getItemCount());

        // An empty query brings back all three rows, and Classes keeps the mark set by the tap
        // above.
        search.setQuery("", false);
        recycler = rows(advance, R.id.rvAdvanceTutorial);
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals("3 Classes *", row(recycler, 2));
    }

    @Test
    public void expressOpensItsEntriesAsTypeThreeAndTheUpArrowClosesIt() {
        Activity express = openList(R.id.btnExpress);
        RecyclerView recycler = rows(express, R.id.rvExpressTutorial);
        assertEquals("1 Express Setup", row(recycler, 0));
        Intent opened = tap(express, recycler, 1);
        assertEquals(1, opened.getIntExtra("uri", -1));
        assertEquals(3, opened.getIntExtra("type", -1));
        // Express stores under the more_ prefix, the same one Tutorial uses for type 3's array and
        // page.
        assertTrue(storage().getBoolean("more_isread_1", false));
        assertEquals(1, storage().getInt("more_totalread", 0));

        assertFalse(express.isFinishing());
        shadowOf(express).clickMenuItem(android.R.id.home);
        assertTrue(express.isFinishing());
    }
}
