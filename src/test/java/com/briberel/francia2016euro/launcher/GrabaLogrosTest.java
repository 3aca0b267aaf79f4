/*
 * Checks the rules by which the launcher's resume pushes stored stats once signed in: each counted
 * achievement unlocks only from its threshold up, each flag achievement only when its flag is
 * true, and scores go only after a match has been played. Before each test the lists are emptied,
 * one launcher is built and signed in, and every case then rewrites the stats file and pauses and
 * resumes that same launcher. Each check therefore sees only the pushes of a single resume.
 */
package com.briberel.francia2016euro.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.briberel.francia2016euro.R;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The rules grabaLogros pushes stats by: each achievement's threshold, at and off its value, and when scores go. */
@RunWith(RobolectricTestRunner.class)
public class GrabaLogrosTest {

    private static final List<String> NONE = Collections.emptyList();

    private ActivityController<ExampleLauncher> controller;
    private SharedPreferences stats;

    @Before
    public void signIn() {
        // The lists are emptied before the launcher is built, because setup() resumes it once and
        // might otherwise leave stale entries.
        Games.Achievements.getUnlocked().clear();
        Games.Leaderboards.getSubmittedScores().clear();
        stats = RuntimeEnvironment.getApplication().getSharedPreferences(ExampleLauncher.parametros, 0);
        controller = Robolectric.buildActivity(ExampleLauncher.class).setup();
        controller.get().findViewById(R.id.sign_in_button).performClick();
    }

    /** Stores the stats, resumes the signed-in launcher and returns the ids it unlocked. */
    private List<String> unlockedAfterResume(SharedPreferences.Editor edit) {
        edit.commit();
        // The lists are emptied again just before the resume, so that the returned list holds only
        // what this one resume unlocked.
        Games.Achievements.getUnlocked().clear();
        Games.Leaderboards.getSubmittedScores().clear();
        controller.pause().resume();
        // A copy is returned, so that clearing the lists for the next case cannot change a list a
        // test already holds.
        return new ArrayList<>(Games.Achievements.getUnlocked());
    }

    private List<String> unlockedWithInt(String key, int value) {
        // Clearing the whole file first means only the one key is set, so any unlock can come only
        // from that key.
        return unlockedAfterResume(stats.edit().clear().putInt(key, value));
    }

    private static List<String> only(String id) {
        return Collections.singletonList(id);
    }

    @Test
    public void victorias25FromTheTwentyFifthWinUp() {
        // 26: the 25th win came while signed out, so the count was never seen at 25.
        assertEquals(NONE, unlockedWithInt("ganados", 24));
        assertEquals(only("victorias25"), unlockedWithInt("ganados", 25));
        assertEquals(only("victorias25"), unlockedWithInt("ganados", 26));
    }

    @Test
    public void victorias5FromFiveWinsInARowUp() {
        assertEquals(NONE, unlockedWithInt("ganadosSeguidos", 4));
        assertEquals(only("victorias5"), unlockedWithInt("ganadosSeguidos", 5));
        assertEquals(only("victorias5"), unlockedWithInt("ganadosSeguidos", 6));
    }

    @Test
    public void wcwinFromOneTournamentWonUp() {
        // The threshold is one tournament: 0 gives nothing, while 1 or more unlocks wcwin.
        assertEquals(NONE, unlockedWithInt("WCGanadas", 0));
        assertEquals(only("wcwin"), unlockedWithInt("WCGanadas", 1));
        assertEquals(only("wcwin"), unlockedWithInt("WCGanadas", 2));
    }

    @Test
    public void eachFlagUnlocksItsAchievementOnlyWhenTrue() {
        // Each flag's achievement id is the same as its preference key.
        for (String flag : new String[] {"partidazo", "rivalDuro", "campeon", "reg", "nac", "inter", "olympus"}) {
            assertEquals(NONE, unlockedAfterResume(stats.edit().clear().putBoolean(flag, false)));
            assertEquals(only(flag), unlockedAfterResume(stats.edit().clear().putBoolean(flag, true)));
        }
    }

    @Test
    public void scoresGoOnlyOnceAMatchIsPlayed() {
        // With statPlayed 0 nothing is submitted, even with points stored; with 1, all five
        // leaderboards get scores in a fixed order, and "best" takes statPoints (50).
        unlockedAfterResume(stats.edit().clear().putInt("statPlayed", 0).putInt("statPoints", 50));
        assertTrue(Games.Leaderboards.getSubmittedScores().isEmpty());
        unlockedAfterResume(stats.edit().clear().putInt("statPlayed", 1).putInt("statPoints", 50));
        assertEquals(Arrays.asList("best", "bestMatch", "bestScorer", "bestDiff", "bestWinLost"),
                new ArrayList<>(Games.Leaderboards.getSubmittedScores().keySet()));
        assertEquals(Arrays.asList(50L), Games.Leaderboards.getSubmittedScores().get("best"));
    }

    @Test
    public void everyResumeSubmitsAgain() {
        stats.edit().clear().putInt("statPlayed", 3).putInt("statGolFavor", 5).commit();
        // The lists are not emptied between these two resumes, so each resume adds another
        // submission of statGolFavor, giving [5, 5].
        controller.pause().resume();
        controller.pause().resume();
        assertEquals(Arrays.asList(5L, 5L), Games.Leaderboards.getSubmittedScores().get("bestScorer"));
    }
}
