package com.briberel.francia2016euro.game.racer;

import android.app.Activity;
import android.os.Bundle;

import com.briberel.francia2016euro.R;

/**
 * The "how to play" screen that the launcher opens: one page that tells how a match is played.
 */
public class ChapasGames extends Activity {

	@Override
	public void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.how_to_play);
	}
}
