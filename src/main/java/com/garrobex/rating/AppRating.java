/*
 * Counts calls to setRateAlert in stored preferences and, on the call where the stored count is 5,
 * shows a rating dialog whose two buttons both save 6 so later calls skip it; the rate button then
 * opens the app's store page.
 */
package com.garrobex.rating;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.RomanticLovePics.dettol.R;
import com.garrobex.preferences.AppPreferences;

public class AppRating {
	private AppPreferences preferences;
	/* counts calls and shows the rate prompt once the stored count reaches 5 */
	public void setRateAlert(final Context context){
		preferences=new AppPreferences(context);
		// Example: a stored 4 gives startcount 5, which is saved, so the next call sees 5 and
		// prompts; a stored 6 fails both branches and nothing is saved.
		int startcount=preferences.getRateStart()+1;
		if(preferences.getRateStart()==5){
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(context.getString(R.string.dialog_title))
			       .setCancelable(false)
			       .setPositiveButton(context.getString(R.string.dialog_rate), new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                  preferences.saveRateStart(startcount);
			                  goToMarket(context);
			           }
			       })
			       .setNegativeButton(context.getString(R.string.dialog_later), new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   preferences.saveRateStart(startcount);
			                dialog.cancel();
			           }
			       });
			builder.create().show();
		}else{
			if(startcount<6){
			preferences.saveRateStart(startcount);
			}
		}
	}
	
	public void goToMarket(Context context) {
	    // Builds the link from this app's own package name so the store opens its listing.
	    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
	    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
	    try {
	         context.startActivity(goToMarket);
	    } catch (ActivityNotFoundException e) {

	         Toast.makeText(context, "couldnt launch market", Toast.LENGTH_LONG).show();
	    }
	}	
}
