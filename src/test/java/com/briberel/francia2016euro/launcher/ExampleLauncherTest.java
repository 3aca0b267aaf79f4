/*
 * Runs ExampleLauncher under Robolectric and checks each menu job by clicking its views: which
 * activity each button starts, the dialogs and toasts it shows in Spanish or English, and how
 * signing in changes what the online, achievement and leaderboard buttons do. The lists of
 * unlocked achievements and submitted scores that Games keeps are emptied before each test. Stats
 * are seeded into the launcher's preferences before launch, and a pause and resume triggers their
 * push. The launcher's own preferences are read back to check what first, repeat and upgraded
 * launches record.
 */
package com.briberel.francia2016euro.launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.briberel.francia2016euro.R;
import com.briberel.francia2016euro.game.racer.ChapasGames;
import com.briberel.francia2016euro.game.racer.MachineActivity;
import com.briberel.francia2016euro.game.racer.RacerGameActivity;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher's jobs (issue 3), run from ExampleLauncher as Robolectric launches it, by tapping its views. */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncherTest {

    private static final String ES_TOAST = "Para jugar Online tienes que hacer LOGIN con tu cuenta de Google";
    private static final String EN_TOAST = "To play online, you need login with your Google count.";

    /**
     * Tests change the default Locale to pick a language, so the one found at start is kept and
     * restored afterwards; otherwise a later test would run in whatever language the last test
     * chose.
     */
    private Locale savedLocale;
    private ActivityController<ExampleLauncher> controller;
    private ExampleLauncher activity;

    @Before
    public void setUp() {
        savedLocale = Locale.getDefault();
        // These lists are reached statically through Games, so they outlive a single test and must
        // be emptied for each test to see only its own unlocks and scores.
        Games.Achievements.getUnlocked().clear();
        Games.Leaderboards.getSubmittedScores().clear();
    }

    @After
    public void tearDown() {
        Locale.setDefault(savedLocale);
    }

    private ExampleLauncher launch() {
        // setup() takes the activity through create, start and resume, so its views exist and the
        // resume-time push has already run once.
        controller = Robolectric.buildActivity(ExampleLauncher.class).setup();
        return activity = controller.get();
    }

    private void tap(int id) {
        // The main Looper is idled after the click so that work the click posts (dialogs, toasts,
        // started activities) is done before the test asserts on it.
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static SharedPreferences stats() {
        // This is the shared preferences file named by ExampleLauncher.parametros, where the tests
        // seed stats for the launcher to read.
        return RuntimeEnvironment.getApplication().getSharedPreferences(ExampleLauncher.parametros, 0);
    }

    @Test
    public void menuHasWordsAndTheAssetFont() {
        launch();
        Typeface carton = Typeface.createFromAsset(activity.getAssets(), "font/wlm_carton.ttf");
        // Each of these text views must use the font loaded from the asset, not the default
        // typeface.
        for (int id : new int[] {R.id.textView1, R.id.TextView01, R.id.TextView02, R.id.Button05, R.id.Button01,
                R.id.button3, R.id.logros, R.id.clasificaciones, R.id.button4}) {
            Typeface face = ((TextView) activity.findViewById(id)).getTypeface();
            assertFalse(Typeface.DEFAULT.equals(face));
            assertSame(carton, face);
        }
        // Each of these buttons, the sign-in and sign-out pair included, must show text that is
        // not blank after trimming.
        for (int id : new int[] {R.id.Button05, R.id.Button01, R.id.button3, R.id.stats, R.id.online, R.id.logros,
                R.id.clasificaciones, R.id.sign_in_button, R.id.sign_out_button, R.id.button4}) {
            assertTrue(((TextView) activity.findViewById(id)).getText().toString().trim().length() > 0);
        }
    }

    @Test
    public void twoPlayersStartsRacerGameActivity() {
        launch();
        tap(R.id.Button01);
        assertEquals(RacerGameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void againstTheMachineStartsMachineActivity() {
        launch();
        tap(R.id.Button05);
        assertEquals(MachineActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void howToPlayStartsChapasGamesWhichShowsHowToPlay() {
        launch();
        tap(R.id.button3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChapasGames.class.getName(), intent.getComponent().getClassName());
        // The intent the launcher started is handed to a new ChapasGames, so the text checked is
        // the text that screen shows when opened by the launcher.
        ChapasGames how = Robolectric.buildActivity(ChapasGames.class, intent).setup().get();
        String text = ((TextView) how.findViewById(R.id.how_text)).getText().toString();
        assertEquals(how.getString(R.string.how_to_play), text);
        assertTrue(text.startsWith("HOW TO PLAY"));
    }

    @Test
    public void exitFinishesTheLauncher() {
        launch();
        tap(R.id.button4);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statsShowsSpanishDialogAndItsButtonClosesIt() {
        // Locale "es" selects the Spanish title and message; statsShowsEnglishDialogOutsideSpanish
        // checks the English text for any other locale.
        Locale.setDefault(new Locale("es"));
        launch();
        tap(R.id.stats);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("¡PROXIMAMENTE!", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("PÍDENOS LO QUE TE GUSTARÍA"));
        // Clicking the positive button and idling the Looper must dismiss the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void statsShowsEnglishDialogOutsideSpanish() {
        Locale.setDefault(Locale.ENGLISH);
        launch();
        tap(R.id.stats);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SOON NEW UPDATES", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("ASK US WHAT YOU WANT"));
        assertEquals("BACK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void onlineSignedOutToastsInSpanishOrEnglish() {
        Locale.setDefault(new Locale("es"));
        launch();
        tap(R.id.online);
        assertEquals(ES_TOAST, ShadowToast.getTextOfLatestToast());
        // The locale is changed without relaunching, so the second toast shows that the language
        // is chosen at click time, not at launch.
        Locale.setDefault(Locale.ENGLISH);
        tap(R.id.online);
        assertEquals(EN_TOAST, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineSignedInDoesNothing() {
        launch();
        tap(R.id.sign_in_button);
        tap(R.id.online);
        // Once signed in, the online button shows no toast and starts no activity.
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signInAndOutSwapTheButtons() {
        launch();
        View signIn = activity.findViewById(R.id.sign_in_button);
        View signOut = activity.findViewById(R.id.sign_out_button);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.GONE, signOut.getVisibility());
        tap(R.id.sign_in_button);
        // Sign-in connects the API client and swaps which of the two buttons is visible; sign-out
        // reverses both.
        assertTrue(activity.getApiClient().isConnected());
        assertEquals(View.GONE, signIn.getVisibility());
        assertEquals(View.VISIBLE, signOut.getVisibility());
        tap(R.id.sign_out_button);
        assertFalse(activity.getApiClient().isConnected());
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.GONE, signOut.getVisibility());
    }

    @Test
    public void achievementsSignedInOpensWithRequestCode1() {
        launch();
        tap(R.id.sign_in_button);
        tap(R.id.logros);
        // Achievements open with request code 1 and leaderboards with request code 2.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Achievements.ACTION_SHOW_ACHIEVEMENTS, started.intent.getAction());
        assertEquals(1, started.requestCode);
    }

    @Test
    public void achievementsSignedOutDoesNothing() {
        launch();
        tap(R.id.logros);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void leaderboardsSignedInChooserOpensEachLeaderboardWithRequestCode2() {
        launch();
        tap(R.id.sign_in_button);
        String[] ids = {"best", "bestMatch", "bestScorer", "bestDiff", "bestWinLost"};
        // The chooser is reopened on each pass, and item i must open leaderboard ids[i]; for
        // example item 2, "Top Scorers", opens "bestScorer".
        for (int i = 0; i < ids.length; i++) {
            tap(R.id.clasificaciones);
            AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Select LeaderBoard", shadowOf(chooser).getTitle().toString());
            assertArrayEquals(new CharSequence[] {"Best Player", "Best Match", "Top Scorers", "Best goal diff",
                    "Win - Lost"}, shadowOf(chooser).getItems());
            shadowOf(chooser).clickOnItem(i);
            shadowOf(getMainLooper()).idle();
            IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARD, started.intent.getAction());
            assertEquals(ids[i], started.intent.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
            assertEquals(2, started.requestCode);
        }
    }

    @Test
    public void leaderboardsSignedOutDoesNothing() {
        launch();
        tap(R.id.clasificaciones);
        // Signed out, no chooser dialog is ever built, so the latest dialog stays null.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * Values are chosen to cross every threshold: 25 wins, 5 wins in a row, 1 tournament won, and
     * all seven flags true.
     */
    private static void seedAllStats() {
        stats().edit().putInt("statPlayed", 40).putInt("ganados", 25).putInt("perdidos", 29)
                .putInt("ganadosSeguidos", 5).putInt("WCGanadas", 1).putInt("statPoints", 900)
                .putInt("statBestMatch", 7).putInt("statGolFavor", 12).putInt("statGolContra", 15)
                .putBoolean("partidazo", true).putBoolean("rivalDuro", true).putBoolean("campeon", true)
                .putBoolean("reg", true).putBoolean("nac", true).putBoolean("inter", true)
                .putBoolean("olympus", true).commit();
    }

    @Test
    public void resumeSignedInPushesStoredStats() {
        seedAllStats();
        launch();
        tap(R.id.sign_in_button);
        // The pause and resume runs the push again, now that the user is signed in.
        controller.pause().resume();
        // Achievement ids come in a fixed order: the three counted ones first (wcwin, victorias25,
        // victorias5), then the flags in their stored order.
        assertEquals(Arrays.asList("wcwin", "victorias25", "victorias5", "partidazo", "rivalDuro", "campeon",
                "reg", "nac", "inter", "olympus"), Games.Achievements.getUnlocked());
        Map<String, List<Long>> scores = Games.Leaderboards.getSubmittedScores();
        assertEquals(5, scores.size());
        assertEquals(Arrays.asList(900L), scores.get("best"));
        assertEquals(Arrays.asList(7L), scores.get("bestMatch"));
        assertEquals(Arrays.asList(12L), scores.get("bestScorer"));
        // The two differences are computed by the launcher: goal difference 12 - 15 = -3, and wins
        // minus losses 25 - 29 = -4.
        assertEquals(Arrays.asList(-3L), scores.get("bestDiff"));
        assertEquals(Arrays.asList(-4L), scores.get("bestWinLost"));
    }

    @Test
    public void resumeSignedOutSendsNothing() {
        seedAllStats();
        launch();
        controller.pause().resume();
        assertTrue(Games.Achievements.getUnlocked().isEmpty());
        assertTrue(Games.Leaderboards.getSubmittedScores().isEmpty());
    }

    @Test
    public void resumeOnFreshInstallSubmitsNoScores() {
        launch();
        tap(R.id.sign_in_button);
        controller.pause().resume();
        assertTrue(Games.Achievements.getUnlocked().isEmpty());
        assertTrue(Games.Leaderboards.getSubmittedScores().isEmpty());
    }

    @Test
    public void firstAndSecondLaunchWriteTheLaunchPrefs() {
        SharedPreferences own = launch().getPreferences(0);
        // The first launch sets first.app.launch to false and stores version code 1, but does not
        // write please.submit.benchmarks yet.
        assertFalse(own.getBoolean("first.app.launch", true));
        assertFalse(own.contains("please.submit.benchmarks"));
        assertEquals(1, own.getInt("last.app.launch.versioncode", -1));
        controller.pause().stop().destroy();
        own = launch().getPreferences(0);
        assertFalse(own.getBoolean("first.app.launch", true));
        // Only the second launch writes please.submit.benchmarks, as false.
        assertFalse(own.getBoolean("please.submit.benchmarks", true));
        assertEquals(1, own.getInt("last.app.launch.versioncode", -1));
    }

    @Test
    public void launchAfterAnUpgradeLeavesBenchmarksUnmarked() {
        // A stored version code of 0 makes the next launch look like an upgrade from an older
        // build.
        launch().getPreferences(0).edit().putInt("last.app.launch.versioncode", 0).commit();
        controller.pause().stop().destroy();
        SharedPreferences own = launch().getPreferences(0);
        // After such an upgrade the benchmarks key is still absent, while the version code is
        // rewritten to 1.
        assertFalse(own.contains("please.submit.benchmarks"));
        assertEquals(1, own.getInt("last.app.launch.versioncode", -1));
    }
}
