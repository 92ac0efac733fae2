/*
 * Checks the start screen's buttons and provides two helpers that other tests share. One clicks a
 * button on a newly set-up start screen and returns the intent it started. The other launches the
 * screen that intent names, with that intent, so later screens receive the same extras the app
 * would pass.
 */
package com.learning.learnjavascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Clicks a start-screen button and gives the intent that it started. */
    static Intent clickOnStartScreen(int buttonId) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(buttonId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Creates, starts and shows the activity that an intent names, with that intent. */
    static Activity start(Intent intent) {
        try {
            // The intent names its target only by class name, so the class is loaded by name and
            // must be an Activity; a missing class fails the test as an AssertionError.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachButtonOpensItsScreen() {
        int[] buttons = {R.id.btnBasic, R.id.btnAdvance, R.id.btnExpress, R.id.btnMaterials};
        Class<?>[] screens = {Basic.class, Advance.class, Express.class, Materials.class};
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        StringBuilder shown = new StringBuilder("Start screen:");
        for (int i = 0; i < buttons.length; i++) {
            Button button = main.findViewById(buttons[i]);
            shown.append(" [").append(button.getText()).append(']');
            button.performClick();
            // Each intent is taken off the queue here, so each pass sees only the intent from its
            // own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The printed line records the button labels in order.
        System.out.println(shown);
    }
}
