/*
 * Checks the card game. Tapping each of three face-down cards flips it to a 500, 1000 or 5000
 * face, adds that many coins to the stored total and disables it; after the third, the play-again
 * button and text appear, and play again turns the cards down without touching coins. The gain of
 * each flip is read from preferences and mapped through FACES to the face it must show. Flips run
 * on the main looper, so the tests idle 400 ms after a tap before checking.
 */
package com.app.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayGameActivityTest {

    /**
     * Maps the coins one flip adds to the face drawable that flip must show; a gain missing from
     * the map fails the test.
     */
    private static final Map<Integer, Integer> FACES = new HashMap<>();

    static {
        FACES.put(500, R.drawable.ic_card_500);
        FACES.put(1000, R.drawable.ic_card_1000);
        FACES.put(5000, R.drawable.ic_card_5000);
    }

    private static String coinsText(PlayGameActivity game) {
        return ((TextView) game.findViewById(R.id.txtCoins)).getText().toString();
    }

    private static int face(ImageView card) {
        // Robolectric records the resource id a drawable was loaded from, so faces are compared by
        // id.
        return shadowOf(card.getDrawable()).getCreatedFromResId();
    }

    /** Taps the three cards in turn; the play-again controls show only after the third. */
    private static void flipAll(PlayGameActivity game) {
        for (int id : new int[]{R.id.imgCard1, R.id.imgCard2, R.id.imgCard3}) {
            assertEquals(View.GONE, game.findViewById(R.id.btnPlayAgain).getVisibility());
            assertEquals(View.GONE, game.findViewById(R.id.txtPlayAgain).getVisibility());
            ImageView card = game.findViewById(id);
            int before = AppFlow.storedCoins();
            card.performClick();
            // 400 ms of looper time lets the flip finish, so the face is set and scaleX is back at
            // 1.
            AppFlow.idle(400);

            // Example: 1200 stored before and 2200 after gives 1000, which must show ic_card_1000.
            int added = AppFlow.storedCoins() - before;
            assertTrue("added " + added, FACES.containsKey(added));
            assertEquals((int) FACES.get(added), face(card));
            // A flipped card stays disabled until play again, so it can't be counted twice.
            assertFalse(card.isEnabled());
            assertEquals(1f, card.getScaleX(), 0f);
            // The label shows the whole stored total, not the gain.
            assertEquals("" + AppFlow.storedCoins(), coinsText(game));
        }
        assertEquals(View.VISIBLE, game.findViewById(R.id.btnPlayAgain).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.txtPlayAgain).getVisibility());
    }

    @Test
    public void gameScreenShowsStoredTotalOnResume() {
        AppFlow.storeCoins(1200);
        PlayGameActivity game = AppFlow.game();
        AppFlow.assertScreenChrome(game);
        assertEquals("1200", coinsText(game));

        // A second, directly built game screen is paused, the coins change behind it, and resume
        // must show the new total, so the label is read again on resume and not only on create.
        ActivityController<PlayGameActivity> controller =
                Robolectric.buildActivity(PlayGameActivity.class).setup().pause();
        AppFlow.storeCoins(4200);
        controller.resume();
        assertEquals("4200", coinsText(controller.get()));
    }

    @Test
    public void flippingEachCardAddsCoinsAndShowsItsFace() {
        flipAll(AppFlow.game());
    }

    /** A finger's tap, which a disabled view ignores. */
    private static void tap(View view) {
        // Down and up at one time and point make a click through onTouchEvent, which posts it;
        // idle(50) lets that posted click run.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        AppFlow.idle(50);
    }

    @Test
    public void secondTapDuringAFlipCountsNothing() {
        PlayGameActivity game = AppFlow.game();
        // Animation frames then come only as the looper is idled, so the second tap on imgCard3
        // lands while its flip is still running.
        ShadowChoreographer.setPaused(true);
        tap(game.imgCard1);
        tap(game.imgCard2);
        AppFlow.idle(400);
        // Measured from here, so the gains from the first two cards don't count.
        int before = AppFlow.storedCoins();
        tap(game.imgCard3);
        tap(game.imgCard3);
        AppFlow.idle(400);

        assertTrue(FACES.containsKey(AppFlow.storedCoins() - before));
        assertEquals(View.VISIBLE, game.findViewById(R.id.btnPlayAgain).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.txtPlayAgain).getVisibility());
    }

    @Test
    public void playAgainTurnsCardsDownAndKeepsCoins() {
        PlayGameActivity game = AppFlow.game();
        flipAll(game);
        int coins = AppFlow.storedCoins();

        // Checked right after the click, with no idling, so turning the cards down and re-enabling
        // them must happen at once.
        game.findViewById(R.id.btnPlayAgain).performClick();

        for (ImageView card : Arrays.asList(game.imgCard1, game.imgCard2, game.imgCard3)) {
            assertEquals(R.drawable.ic_card, face(card));
            assertTrue(card.isEnabled());
        }
        assertEquals(View.GONE, game.findViewById(R.id.btnPlayAgain).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.txtPlayAgain).getVisibility());
        assertEquals(coins, AppFlow.storedCoins());
        // Lets anything started by the reset settle before a second round must behave like the
        // first.
        AppFlow.idle(400);
        flipAll(game);
    }

    @Test
    public void redeemButtonOpensRewardsOverTheGame() {
        PlayGameActivity game = AppFlow.game();
        game.findViewById(R.id.btnStart).performClick();

        AppFlow.next(game, RewActivity.class);
        // The game stays alive under rewards, unlike home, which Start finishes.
        assertFalse(game.isFinishing());
    }

    @Test
    public void coinsLastAcrossARestart() {
        PlayGameActivity game = AppFlow.game();
        // Any card may be flipped first; the cards need no order.
        game.imgCard2.performClick();
        AppFlow.idle(400);
        int coins = AppFlow.storedCoins();
        assertTrue(coins > 0);
        // With the activity finished, the total shown next can only come from preferences.
        game.finish();

        assertEquals("" + coins, coinsText(AppFlow.game()));
    }
}
