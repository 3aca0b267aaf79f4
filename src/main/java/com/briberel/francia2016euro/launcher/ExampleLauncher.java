/*
 * Main menu screen for a football game, built on a Google Play Games base activity. onCreate
 * applies a custom font to the menu's labels and buttons, routes the sign-in, sign-out,
 * achievements and leaderboard views to onClick, and records the installed versionCode in this
 * activity's own preferences. Every onResume reads match statistics from the "Params_VS" shared
 * preferences and, while the games client is connected, unlocks achievements and submits
 * leaderboard scores. The View-taking abrir* methods and salir start other activities, show a
 * notice or finish. The sign-in callbacks switch which of the sign-in and sign-out buttons is
 * visible.
 */
package com.briberel.francia2016euro.launcher;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.briberel.francia2016euro.R;
import com.briberel.francia2016euro.game.racer.ChapasGames;
import com.briberel.francia2016euro.game.racer.MachineActivity;
import com.briberel.francia2016euro.game.racer.RacerGameActivity;

import java.util.Locale;

import org.andengine.util.debug.Debug;

public class ExampleLauncher extends BaseGameActivity  implements View.OnClickListener {
	
	/**
	 * Name of the shared preferences file that grabaLogros reads the statistics from. It is a
	 * separate store from the per-activity preferences used for launch tracking.
	 */
	public final static String parametros = "Params_VS";
	Button match;
	/**
	 * Assigned in grabaLogros on each resume. onCreate and isFirstTime use a local variable of the
	 * same name that points at the other store, getPreferences.
	 */
	SharedPreferences prefs;
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Runs on every return to the foreground, so unlocks and scores are sent again each time.
	    // If the client is not connected yet at this point, nothing is sent until a later resume.
	    grabaLogros();
	}	
	
    // ===========================================================
    // Fields
    // ===========================================================

    private static final String PREF_LAST_APP_LAUNCH_VERSIONCODE_ID = "last.app.launch.versioncode";

    private static final int DIALOG_FIRST_APP_LAUNCH = 0;
    private static final int DIALOG_NEW_IN_THIS_VERSION = 1;
    private static final int DIALOG_BENCHMARKS_SUBMIT_PLEASE = 2;
    private static final int DIALOG_DEVICE_NOT_SUPPORTED = 3;

    /**
     * Stays -1 when no versionCode has been stored yet, for example on the very first launch.
     */
    private int mVersionCodeLastLaunch;
    private int mVersionCodeCurrent;

    @Override
    public void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.list_examples);
        
	      // Both typefaces load the same asset. type is applied to the buttons and typelogo to the
	      // text views.
	      Typeface type = Typeface.createFromAsset(getAssets(), "font/wlm_carton.ttf");
	      Typeface typelogo = Typeface.createFromAsset(getAssets(), "font/wlm_carton.ttf");
	  	TextView logo = (TextView) this.findViewById(R.id.textView1);
		logo.setTypeface(typelogo);
	  	TextView player1 = (TextView) this.findViewById(R.id.TextView01);
		player1.setTypeface(typelogo);
	  	TextView player2 = (TextView) this.findViewById(R.id.TextView02);
		player2.setTypeface(typelogo);
		match = (Button) this.findViewById(R.id.Button01);
		match.setTypeface(type);
	  	Button how = (Button) this.findViewById(R.id.button3);
		how.setTypeface(type);	
		Button achieve = (Button) this.findViewById(R.id.logros);
		achieve.setTypeface(type);	
	  	Button matches = (Button) this.findViewById(R.id.Button05);
		matches.setTypeface(type);	
		
	  	Button stat = (Button) this.findViewById(R.id.clasificaciones);
		stat.setTypeface(type);	
	  	
	  	Button exit = (Button) this.findViewById(R.id.button4);
		exit.setTypeface(type);		
		
		
		 // Set up click listeners for all the buttons
        View signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(this);
		
        View signOutButton = findViewById(R.id.sign_out_button);
        signOutButton.setOnClickListener(this);	 
		
        // These are the same views as achieve and stat above; their clicks are handled in onClick.
        View logrosView = findViewById(R.id.logros);
        logrosView.setOnClickListener(this);	
		
        View statsView = findViewById(R.id.clasificaciones);
        statsView.setOnClickListener(this);		
        
        // The per-activity preferences file, distinct from the "Params_VS" store read in
        // grabaLogros.
        final SharedPreferences prefs = this.getPreferences(Context.MODE_PRIVATE);
        this.mVersionCodeCurrent = this.getVersionCode();
        this.mVersionCodeLastLaunch = prefs.getInt(PREF_LAST_APP_LAUNCH_VERSIONCODE_ID, -1);

        /* Test if it is the first time ever. */
        final boolean firstEverAppLaunch = this.isFirstTime("first.app.launch");
        if(!firstEverAppLaunch) {
            /* No upgrade detected since the last launch. */
            if(this.mVersionCodeLastLaunch == -1 || this.mVersionCodeLastLaunch >= this.mVersionCodeCurrent) {
                /* Marks the benchmarks feature as seen. */
                this.isFirstTime("please.submit.benchmarks");
            }
        }

        /* Store current versionCode. */
        prefs.edit().putInt(PREF_LAST_APP_LAUNCH_VERSIONCODE_ID, this.mVersionCodeCurrent).commit();
    }
    
    /**
     * Reads counters and flags that other screens store under "Params_VS"; absent keys default to
     * 0 or false. Each unlock or submit is individually guarded by isConnected, so a disconnected
     * client skips everything without error.
     */
    private void grabaLogros() {

    	prefs = getSharedPreferences(parametros, Context.MODE_PRIVATE)  ;
    	
        int ganados=prefs.getInt("ganados", 0);
        int jugados=prefs.getInt("statPlayed", 0);
        int perdidos=prefs.getInt("perdidos", 0);
        int ganadosSeguidos=prefs.getInt("ganadosSeguidos", 0);
        
        int goles=prefs.getInt("statGolFavor", 0);
        int encontra=prefs.getInt("statGolContra", 0);
        
        boolean partidazo=prefs.getBoolean("partidazo", false)	;
        boolean rivalDuro=prefs.getBoolean("rivalDuro", false)	;
        boolean campeon=prefs.getBoolean("campeon", false)	;
        boolean reg=prefs.getBoolean("reg", false)	;
        boolean nac=prefs.getBoolean("nac", false)	;
        boolean inter=prefs.getBoolean("inter", false)	;
        prefs.getBoolean("world", false)	;
        
        boolean olympus=prefs.getBoolean("olympus", false)	;
        int wcwins=prefs.getInt("WCGanadas", 0)	;
        if (wcwins>=1) {
        	if (getApiClient().isConnected()) {Games.Achievements.unlock(getApiClient(), getString(R.string.wcwin));}
        }
        // Thresholds are inclusive. ganados 25 unlocks victorias25, while 24 does not;
        // ganadosSeguidos 5 unlocks victorias5.
        if (ganados>=25) {
        	if (getApiClient().isConnected()) {Games.Achievements.unlock(getApiClient(), getString(R.string.victorias25));}
        }
        if (ganadosSeguidos>=5) {
        	if (getApiClient().isConnected()) {Games.Achievements.unlock(getApiClient(), getString(R.string.victorias5));}
        }
        if (partidazo)
        	if (getApiClient().isConnected()) {Games.Achievements.unlock(getApiClient(), getString(R.string.partidazo));} 
        if (rivalDuro)
        	if (getApiClient().isConnected()) {Games.Achievements.unlock(getApiClient(), getString(R.string.rivalDuro));}          
        if (campeon)
            if (getApiClient().isConnected()) {Games.Achievements.unlock(getApiClient(), getString(R.string.campeon));}
        if (reg)
            if (getApiClient().isConnected()) {Games.Achievements.unlock(getApiClient(), getString(R.string.reg));}
        if (nac)
            if (getApiClient().isConnected()) {Games.Achievements.unlock(getApiClient(), getString(R.string.nac));}
        
        if (inter)
            if (getApiClient().isConnected()) {Games.Achievements.unlock(getApiClient(), getString(R.string.inter));}
        if (olympus)
            if (getApiClient().isConnected()) {Games.Achievements.unlock(getApiClient(), getString(R.string.olympus));}        
        
        //--------------autoSubmits clasificaciones
        int bestmatch = prefs.getInt("statBestMatch", 0);
        int totalpoints = prefs.getInt("statPoints", 0);
        
        // No scores are submitted until at least one match has been recorded as played.
        if (jugados>0) {
	        if (getApiClient().isConnected()) {Games.Leaderboards.submitScore(getApiClient(), getString(R.string.best), totalpoints);  }
	        if (getApiClient().isConnected()) {Games.Leaderboards.submitScore(getApiClient(), getString(R.string.bestMatch), bestmatch);  }        
	        if (getApiClient().isConnected()) {Games.Leaderboards.submitScore(getApiClient(), getString(R.string.bestScorer), goles);  } 
	        
	        // The differences can be negative. Example: goles 10 and encontra 14 submits -4;
	        // ganados 3 and perdidos 5 submits -2.
	        if (getApiClient().isConnected()) {Games.Leaderboards.submitScore(getApiClient(), getString(R.string.bestDiff), (goles-encontra));  } 
	        if (getApiClient().isConnected()) {Games.Leaderboards.submitScore(getApiClient(), getString(R.string.bestWinLost), (ganados-perdidos));  } 
	        
        }
        
    
    }
  
    /**
     * Starts the match activity with no extras.
     */
    public void abrirMatch(View v){
    	Intent i =new Intent(this, RacerGameActivity.class);
        startActivity(i);
    	
    }
    
    public void abrirPenaltys(View v){
    }
    
    /**
     * Starts MachineActivity with no extras.
     */
    public void abrirMachine(View v){

    	Intent i =new Intent(this, MachineActivity.class);
    	startActivity(i);
    	
    }
    public void abrirTraining(View v){
    }
    
    public void abrirChallenges(View v){
    }

    /**
     * When signed out, shows a toast in Spanish if the device language is "es" and in English
     * otherwise. When connected, it returns without further action.
     */
    public void abrirOnline(View v){
 
        if (!(getApiClient().isConnected())) {
        	 if (Locale.getDefault().getLanguage().equals("es") )
             {
        		 Toast.makeText(this, "Para jugar Online tienes que hacer LOGIN con tu cuenta de Google", Toast.LENGTH_LONG).show();
             } else
             {
            	 Toast.makeText(this, "To play online, you need login with your Google count.", Toast.LENGTH_LONG).show();
             }
        }
    	
    }
    /**
     * Opens ChapasGames with no extras.
     */
    public void abrirHow(View v){
    	
    	Intent i =new Intent(this, ChapasGames.class);
    	startActivity(i);
    	
       	
    }
    
    public void abrirLogros(){
       	
            	
    }	
    
    public void abrirClasificaciones(){
       	
            	
    }    

   
    /**
     * Builds a notice dialog whose text follows the device language, with the app icon. The single
     * positive button only cancels the dialog.
     */
    public void abrirStats(View v){
    	
    	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
         if (Locale.getDefault().getLanguage().equals("es") )
         {
        	 alertDialog.setTitle("¡PROXIMAMENTE!");
         	 alertDialog.setMessage("PÍDENOS LO QUE TE GUSTARÍA QUE TUVIERA EL JUEGO, INTENTAREMOS HACERLO. PROXIMAMENTE NUEVOS RETOS, EQUIPOS Y MODOS DE JUEGO.\n\n5 ESTRELLAS EN GOOGLE PLAY NOS HACEN SONROJAR.\n\nGRACIAS  :)");
         } else
         {
        	 alertDialog.setTitle("SOON NEW UPDATES");
         	 alertDialog.setMessage("ASK US WHAT YOU WANT IN SOCCER SIMULATOR, WE WILL TRY TO DO IT. SOON ALSO MORE GREAT CHALLENGES, TEAMS AND MORE OPTIONS.\n\nFIVE STARS MAKE US BLUSH\n\nTHANKS  :)");
         }
         alertDialog.setIcon(R.drawable.icon);
             alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "BACK",
                     new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog, int id) {
                             dialog.cancel();
             }
             });
alertDialog.show();    	
    	
    	
            	
    }
    
    /**
     * Closes this menu activity.
     */
    public void salir(View v){
    	
    	finish();
    }
    
    /**
     * A missing key counts as a first time because of the true default. The key is then set to
     * false, so only the first call per key returns true. Example: the first call with
     * "first.app.launch" returns true, and every later one returns false.
     */
    public boolean isFirstTime(final String pKey) {
        boolean first = true;

        final SharedPreferences prefs = this.getPreferences(Context.MODE_PRIVATE);
        if(prefs.getBoolean(pKey, true)) {
            prefs.edit().putBoolean(pKey, false).commit();
        } else {
            first = false;
        }

        return first;
    }
    
    
    /**
     * Reads this app's own versionCode from the package manager. It returns -1 if the lookup
     * throws, which onCreate then treats like a missing stored code.
     */
    public int getVersionCode() {
        int versionCode;
        try {
            final PackageInfo pi = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Debug.e("Package name not found", e);
            versionCode = -1;
        }
        return versionCode;
    }
    
    /**
     * Dispatches on the clicked view's id. Clicks on any other id fall through with no effect.
     */
    @Override
	public void onClick(final View pView) {

		if(pView.getId()==R.id.sign_in_button) {
			         beginUserInitiatedSignIn();
        } else if(pView.getId()==R.id.sign_out_button) {
		            // sign out.
        			signOut();

		            // show sign-in button, hide the sign-out button
		            findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
		            // The buttons are swapped right away instead of waiting for a callback,
		            // because signOut does not trigger onSignInFailed or onSignInSucceeded here.
		            findViewById(R.id.sign_out_button).setVisibility(View.GONE);
        } else if(pView.getId()==R.id.logros) {
		            // Opens the achievements screen with request code 1 only while connected;
		            // otherwise the click is silently ignored.
		            if (getApiClient().isConnected()) { startActivityForResult(Games.Achievements
		                    .getAchievementsIntent(getApiClient()), 1);           
		            }
        } else if(pView.getId()==R.id.clasificaciones) {
		        	if (getApiClient().isConnected()) { 
		        	
		        	
		        		// The order here must match the switch cases below. Index 0 maps to best,
		        		// and so on up to index 4 for bestWinLost, the same five leaderboards that
		        		// grabaLogros submits to.
		        		final CharSequence[] items = {"Best Player", "Best Match", "Top Scorers", "Best goal diff", "Win - Lost" };
				 		 AlertDialog.Builder builder = new AlertDialog.Builder(ExampleLauncher.this);
				 		 builder.setTitle("Select LeaderBoard");
				 		 builder.setItems(items, new DialogInterface.OnClickListener() {
				 	         @Override
				 	         public void onClick(final DialogInterface dialog, final int item) {
				 	        	   switch (item) {
								
				 	        	 case 0:  
				 	        		 // Every leaderboard screen is started with request code 2.
				 	        		 startActivityForResult(Games.Leaderboards
					                         .getLeaderboardIntent(getApiClient(), getString(R.string.best)), 2); 					        	  
								 break;
				 	        	 
								 
				 	        	 case 1:  
				 	        		 startActivityForResult(Games.Leaderboards
					                         .getLeaderboardIntent(getApiClient(), getString(R.string.bestMatch)), 2); 
								 break;	
								 
				 	        	 case 2:  
				 	        		 startActivityForResult(Games.Leaderboards
					                         .getLeaderboardIntent(getApiClient(), getString(R.string.bestScorer)), 2); 
								 break; 
				 	        	 
				 	        	 case 3:  
				 	        		 startActivityForResult(Games.Leaderboards
					                         .getLeaderboardIntent(getApiClient(), getString(R.string.bestDiff)), 2); 
								 break;
								 
				 	        	 case 4:  
				 	        		 startActivityForResult(Games.Leaderboards
					                         .getLeaderboardIntent(getApiClient(), getString(R.string.bestWinLost)), 2); 
								 break;
				 	        	 }
				 	         }
				 		 });
				 		 builder.show();		        	
		        	
		        	
		        	}
        } 
	        
	}	        

    /**
     * Restores the sign-in button, then disconnects the client so that later isConnected checks
     * fail and all games calls are skipped.
     */
    @Override
	public void onSignInFailed() {
	        // Sign in has failed. Show the appropriate UI.
	        findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
	        findViewById(R.id.sign_out_button).setVisibility(View.GONE);
	        
	        getApiClient().disconnect();
	    }

    
    /**
     * Only the buttons change here. grabaLogros is not called, so stored progress is sent on the
     * next resume.
     */
    @Override
    public void onSignInSucceeded() {
        // Show sign-out button on main menu
    	findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
    }

    
}
