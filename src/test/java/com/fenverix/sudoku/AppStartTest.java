/*
 * Drives the launch path under Robolectric. It checks that the application is SudokuApp, then runs
 * SplashActivity and advances the main looper 10 seconds. It checks that the Intent the splash
 * started targets MainActivity and builds MainActivity from that same Intent. The test passes when
 * any visible TextView under the menu's decor view has text. It also prints those texts to the
 * test output.
 */
package com.fenverix.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenverix.sudoku.activity.MainActivity;
import com.fenverix.sudoku.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The start: SudokuApp from the manifest, the launcher SplashActivity, then the screen it hands on to. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashEndsOnMainMenu() {
        // The manifest's application object exists before any activity is built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SudokuApp);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the paused main looper's clock 10 seconds ahead, running every task that falls
        // due; the test relies on the splash countdown finishing in that time.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        // Robolectric records started Intents instead of launching them; null here means the
        // splash started nothing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash hands on to another screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from next keeps whatever extras the splash put into the Intent.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One more second lets the menu's posted and delayed work run before its views are read.
        ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        List<String> texts = new ArrayList<>();
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("On screen: " + main.getClass().getSimpleName());
        for (String t : texts) System.out.println("  " + t);
        assertTrue(texts.size() > 0);
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE is skipped with all its
     * children, so hidden text never counts. A TextView adds its text only when that text is
     * non-empty. The second check descends only into containers, since a TextView is not a
     * ViewGroup.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
