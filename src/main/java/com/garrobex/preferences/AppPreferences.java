/*
 * Keeps one integer counter in a private preferences file, so it persists across app restarts.
 */
package com.garrobex.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
	private SharedPreferences preferences;

	public AppPreferences(Context context){
		preferences=context.getSharedPreferences("app_rating", Context.MODE_PRIVATE);
	}

	public int getRateStart(){
		// Yields 0 until a value has been saved.
		return preferences.getInt("rate_start", 0);
	}

	public void saveRateStart(int count){
		preferences.edit().putInt("rate_start", count).apply();
	}
}
