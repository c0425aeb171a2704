/*
 * Checks the rewards screen's coin threshold. At 14999 coins every card shows an error dialog and
 * starts nothing. At 15000 each card opens ReActivity with its own gift image and leaves its
 * position, 1 to 3, in Model.cardimage.
 */
package com.app.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewActivityTest {

    /**
     * Order matters: index i goes with images[i] and with cardimage value i + 1.
     */
    private static final int[] CARDS = {R.id.cardAmazon, R.id.cardPaypal, R.id.cardGplay};

    @Test
    public void cardWithTooFewCoinsShowsErrorAndOpensNothing() {
        AppFlow.storeCoins(14999);
        RewActivity rewards = AppFlow.rewards();
        AppFlow.assertScreenChrome(rewards);
        assertEquals("14999", ((TextView) rewards.findViewById(R.id.txtCoins)).getText().toString());

        for (int card : CARDS) {
            rewards.findViewById(card).performClick();
            AppFlow.assertDialog("Error", null);
            // Dismissed so the next card's dialog is the one checked, as assertDialog reads the
            // latest.
            AppFlow.dialog().dismiss();
            assertNull(shadowOf(rewards).getNextStartedActivity());
        }
    }

    @Test
    public void eachCardWithEnoughCoinsOpensRedeemWithItsImage() {
        int[] images = {R.drawable.gift_amazon, R.drawable.gift_paypal, R.drawable.gift_google};
        for (int i = 0; i < CARDS.length; i++) {
            // Stored again each round because every round builds a new chain from MainActivity;
            // 15000 is one more than the failing 14999.
            AppFlow.storeCoins(15000);
            ReActivity redeem = AppFlow.redeem(CARDS[i]).get();

            assertEquals("" + (i + 1), Model.cardimage);
            ImageView imgCard = redeem.findViewById(R.id.imgCard);
            assertEquals(images[i], shadowOf(imgCard.getBackground()).getCreatedFromResId());
            assertEquals("15000", redeem.txtCoins.getText().toString());
        }
    }
}
