/*
 * Robolectric test of the game screen's banner fallback. With MobileAds.fill off, the AdMob banner
 * gets no fill. The test then expects banner_container to be shown holding one com.facebook.ads
 * AdView. That AdView must carry the game screen's placement id from remote config. The remote
 * values are put in place and delivered before GameActivity is created, because the activity reads
 * them when it builds the banner.
 */
package com.fenverix.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.fenverix.sudoku.activity.GameActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class AdFallbackTest {

    @Test
    public void noFillAdMobBannerFallsBackToFacebookBannerOnGameScreen() {
        // The switch is static: another test may have left the stand-ins filling.
        MobileAds.fill = false;
        // Remote config names each screen's banner; SudokuApp's listener stores them.
        FirebaseRemoteConfig.getInstance().handler.activatedValues.put("banner_game_fan", "game banner");
        // A distinct main menu value makes the final check fail if the game screen read the wrong
        // key.
        FirebaseRemoteConfig.getInstance().handler.activatedValues.put("banner_main_fan", "main banner");
        // Idling runs the queued remote config work, so the activated values are in the prefs
        // before the activity exists.
        shadowOf(Looper.getMainLooper()).idle();
        // The extras LevelActivity gives the game for the first beginner level.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("gameType", "Default_9x9")
                .putExtra("gameDifficulty", "Easy")
                .putExtra("difficulty", 1)
                .putExtra("levelArg", 0);
        // create() only: onCreate has set up the AdMob banner, but its failure callback is still
        // queued on the looper.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).create().get();
        LinearLayout admob = game.findViewById(R.id.layoutAdmob);
        LinearLayout banner = game.findViewById(R.id.banner_container);
        // Before idling, only the AdMob banner is in place, and the fallback container is still
        // gone and empty.
        assertTrue(admob.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());

        // The AdMob banner's no fill arrives on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // After the failure the container is visible with exactly one child. That child is the
        // com.facebook.ads banner held in game.bannerAdView, with the game screen's id rather than
        // the main menu's.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertSame(game.bannerAdView, banner.getChildAt(0));
        assertEquals("game banner", game.bannerAdView.placementId);
    }
}
