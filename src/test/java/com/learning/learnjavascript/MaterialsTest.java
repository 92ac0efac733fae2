/*
 * Opens the materials screen from the start screen and checks that each of its six cards starts a
 * view intent for its own address. It also checks that the up arrow asks to navigate to
 * MainActivity. Because the up request goes to the system's activity controller, the test swaps in
 * a proxy that records the request and restores the default afterwards.
 */
package com.learning.learnjavascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityClient;
import android.app.IActivityClientController;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class MaterialsTest {

    @Test
    public void eachCardOpensItsAddressAndTheUpArrowLeadsToTheStartScreen() {
        Activity materials = MainActivityTest.start(MainActivityTest.clickOnStartScreen(R.id.btnMaterials));
        int[] cards = {R.id.cardview1, R.id.cardview2, R.id.cardview3, R.id.cardview4, R.id.cardview5, R.id.cardview6};
        String[] addresses = {
                "https://eloquentjavascript.net/",
                "https://gitbookio.gitbooks.io/javascript/content/",
                "http://speakingjs.com/es5/index.html",
                "https://addyosmani.com/resources/essentialjsdesignpatterns/book/",
                "https://files.example/wp-content/uploads/2016/08/JavaScript-The-Definitive-Guide-6th-Edition.pdf",
                "http://index-of.es/Varios/OReilly.Programming.JavaScript.Applications.Jul.2014.ISBN.1491950293.pdf"};
        // cards and addresses are paired by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < cards.length; i++) {
            materials.findViewById(cards[i]).performClick();
            Intent opened = shadowOf(materials).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(addresses[i], opened.getDataString());
        }

        // Up asks the system to navigateUpTo the parent, which Robolectric leaves undone: record it.
        // Any other question (shouldUpRecreateTask) is answered no, as in the app's own task.
        final Intent[] upTo = new Intent[1];
        ActivityClient.setActivityClientController((IActivityClientController) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IActivityClientController.class}, (proxy, method, args) -> {
                    boolean up = method.getName().equals("navigateUpTo");
                    // The second argument of navigateUpTo holds the up intent, and answering true
                    // reports the navigation as done.
                    if (up) upTo[0] = (Intent) args[1];
                    return up;
                }));
        try {
            shadowOf(materials).clickMenuItem(android.R.id.home);
        } finally {
            // Doing this in finally restores the controller even when the click throws, so later
            // tests never see the proxy.
            ActivityClient.setActivityClientController(null); // back to the system's own
        }
        // The recorded up intent must name MainActivity as the screen up leads to.
        assertEquals(MainActivity.class.getName(), upTo[0].getComponent().getClassName());
    }
}
