/*
 * Checks the redeem screen opened from the PayPal card with 40000 stored coins. An invalid email
 * gets an error dialog and a valid one a confirm dialog. Confirming hides the form and shows a
 * sending card whose progress text steps through six strings; after about 21 s a 24-hour countdown
 * starts, 15000 coins are taken and a note dialog appears. Destroying the screen must stop both
 * the pending steps and the countdown, back is ignored only while sending, and play again restarts
 * the game as a new task.
 */
package com.app.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReActivityTest {

    private ActivityController<ReActivity> controller;
    private ReActivity redeem;

    @Before
    public void openRedeemScreen() {
        // Above the 15000 a card costs, and the total left, 25000, is easy to tell apart from it.
        AppFlow.storeCoins(40000);
        // The controller is kept so tests can pause, stop and destroy this screen.
        controller = AppFlow.redeem(R.id.cardPaypal);
        redeem = controller.get();
    }

    private void send(String email) {
        ((EditText) redeem.findViewById(R.id.editText)).setText(email);
        redeem.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void badEmailIsRefusedAndCancelKeepsTheForm() {
        AppFlow.assertScreenChrome(redeem);
        send("player@");
        AppFlow.assertDialog("Error", "The email address is not valid");

        // The padded address must pass, so the spaces around it don't count against it.
        send(" player@example.com ");
        AppFlow.assertDialog("Redeem gift card", redeem.getString(R.string.dialogue_start));
        AppFlow.press(DialogInterface.BUTTON_NEGATIVE);

        // The confirm dialog is still the latest, now dismissed; cancelling takes no coins and
        // leaves the form up.
        assertFalse(AppFlow.dialog().isShowing());
        assertEquals(View.VISIBLE, redeem.cardForm.getVisibility());
        assertEquals(View.GONE, redeem.cardSending.getVisibility());
        assertEquals(40000, AppFlow.storedCoins());
    }

    @Test
    public void sendingStepsThroughProgressThenCountsDownAndTakesCoins() {
        send("player@example.com");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, redeem.cardForm.getVisibility());
        assertEquals(View.VISIBLE, redeem.cardSending.getVisibility());

        List<String> shown = new ArrayList<>();
        // Samples once a second for 19 s and keeps each new non-empty text, so a step shown for
        // several seconds counts once: A, A, B gives [A, B].
        for (int second = 0; second < 19; second++) {
            AppFlow.idle(1000);
            String text = redeem.txtProgress.getText().toString();
            if (!text.isEmpty() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text))) {
                shown.add(text);
            }
        }
        List<String> expected = new ArrayList<>();
        for (int id : new int[]{R.string.progress_text_6, R.string.progress_text_5, R.string.progress_text_4,
                R.string.progress_text_3, R.string.progress_text_2, R.string.progress_text_1}) {
            expected.add(redeem.getString(id));
        }
        // The steps run from progress_text_6 down to progress_text_1, in that order, with none
        // skipped or repeated.
        assertEquals(expected, shown);
        assertEquals(View.VISIBLE, redeem.cardSending.getVisibility());
        // Still 40000 after 19 s, so coins are taken only when sending ends.
        assertEquals(40000, AppFlow.storedCoins());

        // Two more seconds, 21 in all since confirming, end the sending.
        AppFlow.idle(2000);
        assertEquals(View.GONE, redeem.cardSending.getVisibility());
        assertTrue(redeem.txtHoursNumber.getText().toString(),
                redeem.txtHoursNumber.getText().toString().matches("23:59:5\\d"));
        // 40000 minus 15000 is 25000, both stored and shown.
        assertEquals(25000, AppFlow.storedCoins());
        assertEquals("25000", redeem.txtCoins.getText().toString());
        AppFlow.assertDialog("We are almost done", redeem.getString(R.string.dialogue_note));

        // Closing the note dialog changes coins no further.
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(25000, AppFlow.storedCoins());
        assertEquals("25000", redeem.txtCoins.getText().toString());
    }

    @Test
    public void closingTheScreenStopsSendingAndTheCountdown() {
        send("player@example.com");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        AlertDialog redeemDialog = AppFlow.dialog();
        // Destroyed before the first step: 21 s later no coins are taken and the latest dialog is
        // still the confirm one, so the pending steps never ran.
        controller.pause().stop().destroy();
        AppFlow.idle(21000);
        assertEquals(40000, AppFlow.storedCoins());
        assertSame(redeemDialog, AppFlow.dialog());

        // A second screen goes as far as the countdown and is then destroyed; its text must not
        // change over the next 3 s.
        controller = AppFlow.redeem(R.id.cardPaypal);
        redeem = controller.get();
        send("player@example.com");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        AppFlow.idle(21000);
        String countdown = redeem.txtHoursNumber.getText().toString();
        controller.pause().stop().destroy();
        AppFlow.idle(3000);
        assertEquals(countdown, redeem.txtHoursNumber.getText().toString());
    }

    @Test
    public void backIsIgnoredWhileSending() {
        send("player@example.com");
        AppFlow.press(DialogInterface.BUTTON_POSITIVE);
        // Back during sending neither finishes the screen nor is passed on.
        redeem.onBackPressed();
        assertFalse(redeem.isFinishing());

        AppFlow.idle(21000);
        redeem.onBackPressed();
        // Once sending has ended, back finishes the screen as usual.
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void playAgainOpensGameAsNewTask() {
        redeem.findViewById(R.id.btnPlayAgain).performClick();

        Intent intent = shadowOf(redeem).peekNextStartedActivity();
        // Exactly these two flags: the game becomes the root of a fresh task and the old screens
        // are cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        AppFlow.next(redeem, PlayGameActivity.class);
        assertTrue(redeem.isFinishing());
    }
}
