/*
 * Checks Tutorial end to end and checks its assets. One test opens the second advanced entry
 * through the real list, then verifies the title, the loaded page, script support, the text
 * hand-off through INTERFACE and the up arrow. The other test checks that every title in the three
 * arrays has an asset page whose h1 heading is that title.
 */
package com.learning.learnjavascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void aTutorialOpenedFromAListLoadsItsPageAndShowsItsText() {
        Activity advance = ListsTest.openList(R.id.btnAdvance);
        RecyclerView recycler = ListsTest.rows(advance, R.id.rvAdvanceTutorial);
        // Row 1 of the advanced list starts Tutorial with type 2 and uri 1.
        Activity tutorial = MainActivityTest.start(ListsTest.tap(advance, recycler, 1));

        assertEquals("Promises", ((Toolbar) tutorial.findViewById(R.id.tbTutorial)).getTitle());
        WebView web = tutorial.findViewById(R.id.wvTutorial);
        ShadowWebView page = shadowOf(web);
        assertEquals("file:///android_asset/advance_1.html", page.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Under Robolectric no page runs: play its part once it has finished loading.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertTrue(page.getLastEvaluatedJavascript().contains("INTERFACE.processContent("));
        ((MyJavaScriptInterface) page.getJavascriptInterface("INTERFACE")).processContent("Promises text");
        // Runs pending main-thread work so anything processContent queued has run before the view
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Promises text", ((TextView) tutorial.findViewById(R.id.txtContent)).getText().toString());

        shadowOf(tutorial).clickMenuItem(android.R.id.home);
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void everyTitleHasItsPage() throws IOException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int[] arrays = {R.array.basic_tutorial, R.array.advance_tutorial, R.array.more};
        String[] pages = {"basic", "advance", "more"};
        // type here counts from 0, so 0, 1 and 2 match Tutorial's types 1, 2 and 3 and their array
        // and page prefix.
        for (int type = 0; type < arrays.length; type++) {
            String[] titles = resources.getStringArray(arrays[type]);
            for (int index = 0; index < titles.length; index++) {
                // A missing page makes open throw and fails the test; the name follows Tutorial's
                // <prefix>_<index>.html rule.
                try (InputStream in = resources.getAssets().open(pages[type] + "_" + index + ".html")) {
                    String html = new String(in.readAllBytes(), "UTF-8");
                    // The message names the failing page, for example advance_1.
                    assertTrue(pages[type] + "_" + index, html.contains("<h1>" + titles[index] + "</h1>"));
                }
            }
        }
    }
}
