/*
 * Robolectric tests calling setRateAlert repeatedly on one activity expect no prompt for five
 * calls, a dialog on the sixth, and none after either button is pressed; the rate button must
 * start a market view intent, and goToMarket must toast when nothing can open it.
 */
package com.garrobex.rating;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppRatingTest {
	private Activity activity=Robolectric.setupActivity(Activity.class);

	private AlertDialog launch(){
		// Clearing recorded dialogs makes a null result mean this call showed none.
		ShadowAlertDialog.reset();
		new AppRating().setRateAlert(activity);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void askOnSixthLaunchThenClick(int button){
		for(int i=0;i<5;i++){
			assertNull(launch());
		}
		launch().getButton(button).performClick();
		// Runs posted main-thread work so click handlers finish before the next check.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(launch());
	}

	@Test
	public void laterHidesPrompt(){
		askOnSixthLaunchThenClick(AlertDialog.BUTTON_NEGATIVE);
	}

	@Test
	public void rateOpensStoreOrToasts(){
		askOnSixthLaunchThenClick(AlertDialog.BUTTON_POSITIVE);
		Intent intent=shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.RomanticLovePics.dettol", intent.getDataString());
		// Makes intents no activity resolves fail to start, driving goToMarket into its toast
		// path.
		shadowOf(activity.getApplication()).checkActivities(true);
		new AppRating().goToMarket(activity);
		assertEquals("couldnt launch market", ShadowToast.getTextOfLatestToast());
	}
}
