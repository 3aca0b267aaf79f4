package com.briberel.francia2016euro.game.racer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.Body;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The two-player match (issue 4) driven as a user drives it: fingers on the surface view at the places the game
 * draws its buttons and chips, and time passing on the main Looper. Tests read what the screen shows (texts,
 * entities of the scene and HUD, camera) and the package-private state behind it. One test per job of the
 * issue, then the turn, foul and restart rules. Shots are real flicks through the physics; where a test needs
 * the locals to kick off it opens the screen again until they do (the side is drawn at random).
 */
@RunWith(RobolectricTestRunner.class)
public class RacerGameActivityTest {

    private static final float PLAY_X = 402, PLAY_Y = 414; // the Play area of the menu (292,375 220x79)
    private static final float ICE_X = 232, GRASS_X = 152, PICKER_Y = 398; // terrain picker bands

    private RacerGameActivity a;
    private ScreenDriver d;

    // ---------------------------------------------------------------- jobs

    @Test
    public void job1_openingShowsTheMenuWithBothSidesAndTheStoredSettings() {
        open("musica", false, "terrain", 1, "tiempoPartido", 2);
        Camera camera = d.camera();
        assertEquals(1.2f, camera.getZoomFactor(), 0f);
        assertEquals(400f, camera.getCenterX(), 0f);
        Sprite menu = sprite(scene(), 800, 480);
        assertTrue(menu.isVisible());
        assertEquals(new Club(0).getPosicionIm(), a.banderaMenu.getCurrentTileIndex());
        assertEquals(new Club(1).getPosicionIm(), a.banderaMenu2.getCurrentTileIndex());
        assertSame(scene(), a.casaMenu.getParent());
        assertSame(scene(), a.fueraMenu.getParent());
        assertEquals("GERMANY", a.nombrePais.getText().toString());
        assertEquals("CROATIA", a.nombrePais2.getText().toString());
        assertEquals(210f, a.nombrePais.getX() + a.nombrePais.getWidth() / 2, 0.01f);
        assertTrue("sound off is marked", sprite(scene(), 82, 102).isVisible());
        assertEquals("grass marked", 116f, marker(false).getX(), 0f);
        assertEquals("endless match marked", 680f, marker(true).getX(), 0f);
    }

    @Test
    public void job2_menuPickersStepClubsToggleShirtsAndSaveTheSettings() {
        open();
        d.tapScene(468, 228); // visitor's left arrow: CROATIA -> GERMANY, at the first club
        assertEquals("GERMANY", a.nombrePais2.getText().toString());
        assertEquals(0.2f, a.flechaIzq2.getAlpha(), 0f);
        Set<String> names = new HashSet<>();
        names.add(a.nombrePais.getText().toString());
        for (int i = 0; i < 16; i++) {
            d.tapScene(332, 228); // local's right arrow, once more than there are clubs
            names.add(a.nombrePais.getText().toString());
            assertEquals(1f, a.flechaIzq1.getAlpha(), 0f);
        }
        assertEquals(16, names.size());
        assertEquals(new Club(15).getNombre(), a.nombrePais.getText().toString());
        assertEquals(0.2f, a.flechaDer1.getAlpha(), 0f);
        assertEquals(new Club(15).getPosicionIm(), a.banderaMenu.getCurrentTileIndex());

        Object plainShirt = ((Sprite) a.casaMenu).getTextureRegion();
        d.tapScene(161, 267);
        assertFalse(a.shirtLocal);
        assertNotEquals(plainShirt, ((Sprite) a.casaMenu).getTextureRegion());
        assertTrue(sprite(scene(), 48, 40).isVisible());
        d.tapScene(161, 267);
        assertTrue(a.shirtLocal);

        d.tapScene(701, 107); // sound
        d.tapScene(ICE_X, PICKER_Y); // terrain: ice
        d.tapScene(643, PICKER_Y); // time: 20 minutes
        assertTrue(sprite(scene(), 82, 102).isVisible());
        assertEquals(195f, marker(false).getX(), 0f);
        assertEquals(604f, marker(true).getX(), 0f);
        SharedPreferences prefs = prefs();
        assertFalse(prefs.getBoolean("musica", true));
        assertEquals(2, prefs.getInt("terrain", -1));
        assertEquals(1, prefs.getInt("tiempoPartido", -1));

        a = Robolectric.buildActivity(RacerGameActivity.class).setup().get(); // the screen opened again
        assertFalse(a.musica);
        assertTrue(sprite(scene(), 82, 102).isVisible());
        assertEquals(195f, marker(false).getX(), 0f);
        assertEquals(604f, marker(true).getX(), 0f);
    }

    @Test
    public void job3_playStartsTheMatchWithTheKickOffLayoutAndTheClock() {
        open();
        d.tapScene(PLAY_X, PLAY_Y);
        assertTrue(a.jugando);
        assertTrue("the menu is gone", sprites(scene(), 800, 480).isEmpty());
        assertEquals(1f, d.camera().getZoomFactor(), 0f);
        assertEquals(a.turno == 1 ? "GERMANY PLAY" : "CROATIA PLAY", a.textoInfo.getText().toString());
        JugadasEleven layout = new JugadasEleven(1, 0, a.turno == 1 ? 2 : 1, 2, 3, 2, 2);
        assertLayout(layout, 11, 11);
        assertEquals(483f, ball().getX(), 0.01f);
        assertEquals("0 - 0", hudText(".* - .*").getText().toString());
        d.pass(65);
        assertEquals("1:05", clock().getText().toString());
    }

    @Test
    public void job4_aShotSelectsAimsAndMovesTheChipAndTheBallAndTheTurnPassesAfterTwoShots() {
        playWithLocalKickOff(0);
        d.tapScene(centre(local(5))[0], centre(local(5))[1]);
        assertEquals(5, a.chapaSelectCasa);
        d.tapCamera(30, 195); // curl
        assertEquals(1, a.tiroSelect);
        d.tapCamera(30, 395); // banana on and off
        assertTrue(a.tiroBanana);
        d.tapCamera(30, 395);
        assertFalse(a.tiroBanana);
        d.tapCamera(30, 255); // straight
        assertEquals(2, a.tiroSelect);

        Sprite chip = local(8);
        float[] from = centre(chip);
        float ballX = ball().getX();
        shoot(chip, ball().getX() + 16, ball().getY() + 16, 40); // selects chip 8 again and drags away from the ball
        assertTrue(a.lanzando1);
        d.pass(1);
        assertTrue("the chip went away from the drag", centre(chip)[0] > from[0] + 20);
        assertNotEquals(ballX, ball().getX(), 1f);
        settle();
        assertEquals("a kick-off gives two shots", 1, a.turno);
        List<Sprite> markers = turnMarkers();
        assertFalse(markers.get(0).isVisible());
        assertTrue(markers.get(1).isVisible());

        shoot(local(4), 0, 469, 16);
        settle();
        assertEquals(2, a.turno);
        assertEquals(559f, sprite(d.camera().getHUD(), 67, 42).getX(), 0f);
        assertEquals(600f, markers.get(0).getX(), 0f);
        assertTrue(markers.get(0).isVisible());
        assertEquals(5000f, markers.get(1).getX(), 0f);
    }

    @Test
    public void job5_theBallOverTheGoalLineBetweenThePostsScoresAndTheOtherSideKicksOff() {
        playWithLocalKickOff(0);
        scoreInto(959);
        assertEquals("GOAL!!!", a.textoInfo.getText().toString());
        assertEquals("1 - 0", hudText(".* - .*").getText().toString());
        d.pass(1.5);
        assertEquals(2, a.turno);
        assertLayout(new JugadasEleven(1, 0, 1, 2, 3, 2, 2), 11, 11);
        assertEquals(483f, ball().getX(), 0.01f);
    }

    @Test
    public void job6_tacticsAndMentalityArrowsBelowThePitchChangeTheTextAndTheNextRestart() {
        playWithLocalKickOff(0);
        d.dragCamera(500, 560, 500, 160); // pans down to the arrows under the pitch
        assertEquals(500f, d.camera().getCenterY(), 0f);
        d.tapScene(198, 694); // local tactic up: 4-4-2 -> 4-3-3, the last one
        assertEquals("4-3-3", a.textTacticaLocal.getText().toString());
        assertEquals(0.2f, a.flechaDerTactLocal.getAlpha(), 0f);
        d.tapScene(538, 694); // visitor tactic down: 4-3-3 -> 4-4-2
        assertEquals("4-4-2", a.textTacticaVisit.getText().toString());
        d.tapScene(272, 694); // local mentality down and up again
        assertEquals("DEFENSE", a.textMentLocal.getText().toString());
        d.tapScene(436, 694);
        assertEquals("NORMAL", a.textMentLocal.getText().toString());
        scoreInto(959);
        d.pass(1.5);
        assertLayout(new JugadasEleven(1, 0, 1, 3, 2, 2, 2), 11, 11);
    }

    @Test
    public void job7_dragPansPinchZoomsInAndOutAndTheFullScreenButtonResetsTheZoom() {
        open();
        d.tapScene(PLAY_X, PLAY_Y);
        Camera camera = d.camera();
        d.dragCamera(500, 560, 400, 460);
        assertEquals(600f, camera.getCenterX(), 0.01f);
        assertEquals(400f, camera.getCenterY(), 0.01f);
        d.pinchCamera(400, 560, 600, 560, 2);
        assertEquals(2f, camera.getZoomFactor(), 0.001f);
        d.pinchCamera(200, 560, 800, 560, 0.5f); // back out: start x factor, not start x start x factor
        assertEquals(1f, camera.getZoomFactor(), 0.001f);
        d.pinchCamera(450, 560, 550, 560, 4);
        assertEquals("clamped", 2.5f, camera.getZoomFactor(), 0.001f);
        d.pinchCamera(300, 560, 700, 560, 0.1f);
        assertEquals("clamped", 0.8f, camera.getZoomFactor(), 0.001f);
        d.tapCamera(a.turno == 1 ? 968 : 68, 73);
        assertEquals(1f, camera.getZoomFactor(), 0f);
        assertEquals(500f, camera.getCenterX(), 0f);
        assertEquals(300f, camera.getCenterY(), 0f);
    }

    @Test
    public void job8_atNineMinutesTheClockTurnsRedAtTenTheMatchEndsAndTheMenuButtonExits() {
        open();
        d.tapScene(PLAY_X, PLAY_Y);
        d.pass(539.5);
        assertEquals("8:59", clock().getText().toString());
        assertNotEquals(Color.RED, clock().getColor());
        d.pass(1);
        assertEquals(Color.RED, clock().getColor());
        d.pass(60.05);
        assertTrue(a.finMatch);
        Text end = a.textoInfo;
        assertEquals("END OF THE MATCH", end.getText().toString());
        List<float[]> before = new ArrayList<>();
        for (Sprite chip : chips()) {
            before.add(centre(chip));
        }
        d.pass(3.5);
        assertEquals("NIL-NIL DRAW", a.textoInfo.getText().toString());
        assertTrue(a.textoInfo.isVisible());
        assertNull("the end text no longer hangs over the result", end.getParent());
        assertNull(hudText("END OF THE MATCH"));
        d.pass(3);
        List<Sprite> chips = chips();
        for (int i = 0; i < chips.size(); i++) {
            assertTrue("chip " + i + " walks off left and down", centre(chips.get(i))[0] < before.get(i)[0]
                    && centre(chips.get(i))[1] > before.get(i)[1]);
        }
        ScreenDriver.refuseExit();
        assertThrows(ScreenDriver.ExitRequested.class, () -> d.tapCamera(660, 340));
    }

    @Test
    public void job8_theTwentyMinuteMatchWarnsAtNineteenMinutesAndEndsAtTwenty() {
        open("tiempoPartido", 1);
        d.tapScene(PLAY_X, PLAY_Y);
        d.pass(1139.5);
        assertNotEquals(Color.RED, clock().getColor());
        d.pass(1);
        assertEquals("19:00", clock().getText().toString());
        assertEquals(Color.RED, clock().getColor());
        assertFalse(a.finMatch);
        d.pass(60);
        assertTrue(a.finMatch);
    }

    @Test
    public void job9_menuPausesAndResumesAndBackExits() {
        open();
        d.tapScene(PLAY_X, PLAY_Y);
        d.pass(2.05);
        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(a.getEngine().isRunning());
        Scene pause = scene().getChildScene();
        assertTrue(pause instanceof CameraScene);
        assertEquals(200f, ((Sprite) pause.getChildByIndex(0)).getWidth(), 0f);
        d.pass(5);
        assertEquals("0:02", clock().getText().toString());
        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(a.getEngine().isRunning());
        assertFalse(scene().hasChildScene());
        d.pass(1);
        assertEquals("0:03", clock().getText().toString());
        ScreenDriver.refuseExit();
        assertThrows(ScreenDriver.ExitRequested.class,
                () -> a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }


    // ---------------------------------------------------------------- rules: turns

    @Test
    public void turns_aGoodPassEarnsOneMoreShotAndOpenPlayGivesOne() {
        playWithLocalKickOff(ICE_X);
        kick(local(9), 959, 287); // the two kick-off shots
        settle();
        kick(local(5), 959, 287); // the ball ends by a team-mate
        settle();
        assertEquals("GREAT PASS", a.textoInfo.getText().toString());
        assertEquals("the pass keeps the turn", 1, a.turno);
        shoot(local(4), 0, 469, 16);
        settle();
        assertEquals(2, a.turno);
        shoot(visitor(0), 1000, 289, 8);
        settle();
        assertEquals("one shot in open play", 1, a.turno);
        assertEquals(374f, sprite(d.camera().getHUD(), 67, 42).getX(), 0f);
    }

    // ---------------------------------------------------------------- rules: fouls

    @Test
    public void fouls_aChipFlickedUpLeftIntoAnOpponentIsBookedAndTheFouledSideGetsTwoShots() {
        playWithLocalKickOff(ICE_X);
        passLocalTurn();
        assertEquals(2, a.turno);
        // Visitor 8 is flicked up and to the left into local 7, far from the ball: both parts of its speed are
        // negative all the way, so it must not be taken for a stopped chip.
        shoot(visitor(8), centre(local(7))[0], centre(local(7))[1], 64);
        d.pass(1);
        assertEquals("YELLOW CARD FOR CROATIA", a.textoInfo.getText().toString());
        settle();
        assertEquals(1, a.turno);
        assertTrue(turnMarkers().get(0).isVisible() && turnMarkers().get(1).isVisible());
        assertEquals(300f, turnMarkers().get(1).getX(), 0f);

        // The same chip fouls again: a red card. The referee sees a foul while the two chips' outlines (turned
        // at random when laid out) still overlap after the knock, so a glancing knock may go unseen: the booked
        // chip tries again on the visitors' next turns.
        for (int turn = 0; turn < 5 && !a.textoInfo.getText().toString().startsWith("RED"); turn++) {
            settle();
            passLocalTurn();
            Sprite target = nearest(chips().subList(0, 11), visitor(8));
            shoot(visitor(8), centre(target)[0], centre(target)[1], 64);
            d.pass(0.5);
        }
        assertEquals("RED CARD FOR CROATIA", a.textoInfo.getText().toString());
        d.pass(1.5);
        assertEquals(21, chips().size());
        assertEquals(1, a.turno);
    }

    @Test
    public void fouls_aFoulInTheBoxGivesAPenalty() {
        playWithLocalKickOff(ICE_X);
        shoot(local(10), 800, 400, 64); // a local runs into the visitors' box
        settle();
        passLocalTurn();
        assertTrue(centre(local(10))[0] > 774);
        shoot(visitor(3), centre(local(10))[0], centre(local(10))[1], 64); // and is fouled there
        d.pass(2);
        assertTrue(a.visitantes[3].tieneAmarilla());
        assertEquals("PENALTY", a.textoInfo.getText().toString());
        assertEquals(1, a.turno);
        assertLayout(new JugadasEleven(5, 0, 1, 2, 3, 2, 2), 11, 11, 8);
    }

    // ---------------------------------------------------------------- rules: restarts

    @Test
    public void restarts_overATouchLineIsAThrowInForTheSideThatDidNotTouchLast() {
        playWithLocalKickOff(ICE_X);
        shoot(local(10), ball().getX() + 16, ball().getY() + 16, 64); // the ball flies up
        d.pass(2);
        assertEquals("THROW IN", a.textoInfo.getText().toString());
        d.pass(1);
        assertEquals(2, a.turno);
        assertLayout(new JugadasEleven(2, a.jugada.getBanda(), 1, 2, 3, 2, 2), 11, 11, 8);
        assertEquals("a restart gives two shots", 640f, turnMarkers().get(1).getX(), 0f);
    }

    @Test
    public void restarts_overTheGoalLineOutsideThePostsIsAGoalKickOrACorner() {
        playWithLocalKickOff(ICE_X);
        d.tapCamera(30, 395); // banana
        kick(local(8), 959, 530); // over the visitors' line below the post, touched last by the locals
        d.pass(3);
        assertEquals("CROATIA PLAY", a.textoInfo.getText().toString());
        d.pass(1);
        assertEquals(2, a.turno);
        assertLayout(new JugadasEleven(13, 0, 1, 2, 3, 2, 2), 11, 11, 8);

        // At kick-off the visitors count as the last to touch (the locals kick off); the ball set rolling over their
        // own line beside the post is a corner. A shot reaching that line touched last by a visitor would need a
        // graze whose detection hangs on the chips' random turn, so the ball is set rolling instead.
        playWithLocalKickOff(0);
        roll(940, 200, 3, 0);
        assertEquals("CORNER!", a.textoInfo.getText().toString());
        d.pass(1.5);
        assertEquals(1, a.turno);
        assertLayout(new JugadasEleven(10, 0, 2, 2, 3, 2, 2), 11, 11, 8);
    }

    // ---------------------------------------------------------------- helpers

    @After
    public void allowExit() {
        ScreenDriver.allowExit();
    }

    /** Opens the screen with "Params" holding just the given key/value pairs. */
    private void open(Object... params) {
        SharedPreferences.Editor editor = prefs().edit().clear();
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] instanceof Boolean) {
                editor.putBoolean((String) params[i], (Boolean) params[i + 1]);
            } else {
                editor.putInt((String) params[i], (Integer) params[i + 1]);
            }
        }
        editor.commit();
        a = Robolectric.buildActivity(RacerGameActivity.class).setup().get();
        d = new ScreenDriver(a);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Params", 0);
    }

    /**
     * Picks a terrain (when terrainX is not 0) and taps Play. The kick-off side is drawn at random, so for the
     * tests whose shots are laid out for the locals the screen is opened again (as a user who wants to kick off
     * would) until the locals kick off.
     */
    private void playWithLocalKickOff(float terrainX) {
        do {
            open();
            if (terrainX != 0) {
                d.tapScene(terrainX, PICKER_Y);
            }
            d.tapScene(PLAY_X, PLAY_Y);
        } while (a.turno != 1);
    }

    private Scene scene() {
        return a.getEngine().getScene();
    }

    private static List<Sprite> sprites(Entity parent, float width, float height) {
        List<Sprite> found = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            if (child instanceof Sprite && child.getWidth() == width && child.getHeight() == height) {
                found.add((Sprite) child);
            }
        }
        return found;
    }

    private static Sprite sprite(Entity parent, float width, float height) {
        return sprites(parent, width, height).get(0);
    }

    /** The two shot markers of the HUD (96-px chips drawn at 0.3; the clock icon is drawn at 0.25). */
    private List<Sprite> turnMarkers() {
        List<Sprite> markers = sprites(d.camera().getHUD(), 96, 96);
        markers.removeIf(s -> s.getScaleX() != 0.3f);
        return markers;
    }

    /** The terrain (false) or match-time (true) marker of the menu. */
    private Sprite marker(boolean time) {
        for (Sprite s : sprites(scene(), 82, 77)) {
            if (s.getY() == 354 && (s.getX() >= 500) == time) {
                return s;
            }
        }
        throw new AssertionError("no marker");
    }

    private Text hudText(String regex) {
        Entity hud = d.camera().getHUD();
        for (int i = 0; i < hud.getChildCount(); i++) {
            if (hud.getChildByIndex(i) instanceof Text && ((Text) hud.getChildByIndex(i)).getText().toString().matches(regex)) {
                return (Text) hud.getChildByIndex(i);
            }
        }
        return null;
    }

    private Text clock() {
        return hudText("\\d+:\\d\\d");
    }

    /** The chips on the pitch: the locals' first, then the visitors' (both drawn at scale 0.35). */
    private List<Sprite> chips() {
        List<Sprite> chips = new ArrayList<>();
        for (int i = 0; i < scene().getChildCount(); i++) {
            IEntity child = scene().getChildByIndex(i);
            if (child instanceof AnimatedSprite && child.getScaleX() == 0.35f) {
                chips.add((Sprite) child);
            }
        }
        return chips;
    }

    private Sprite local(int i) {
        return chips().get(i);
    }

    private Sprite visitor(int i) {
        return chips().get(11 + i);
    }

    private Sprite ball() {
        for (int i = 0; i < scene().getChildCount(); i++) {
            IEntity child = scene().getChildByIndex(i);
            if (child instanceof Sprite && !(child instanceof AnimatedSprite) && child.getScaleX() == 0.35f) {
                return (Sprite) child;
            }
        }
        return null;
    }

    private static float[] centre(Sprite chip) {
        return new float[] {chip.getX() + 32, chip.getY() + 32};
    }

    private void assertLayout(JugadasEleven layout, int locals, int visitors) {
        assertLayout(layout, locals, visitors, 0.01f);
    }

    /** The chips stand where the layout puts them, within the given pixels (a restart's chips may nudge each other). */
    private void assertLayout(JugadasEleven layout, int locals, int visitors, float within) {
        List<Sprite> chips = chips();
        assertEquals(locals + visitors, chips.size());
        for (int i = 0; i < locals; i++) {
            assertEquals("local " + i, layout.getJugador()[i].getX(), chips.get(i).getX(), within);
            assertEquals("local " + i, layout.getJugador()[i].getY(), chips.get(i).getY(), within);
        }
        for (int i = 0; i < visitors; i++) {
            assertEquals("visitor " + i, layout.getEnemigo()[i].getX(), chips.get(locals + i).getX(), within);
            assertEquals("visitor " + i, layout.getEnemigo()[i].getY(), chips.get(locals + i).getY(), within);
        }
    }

    /**
     * Flicks a chip of the side in turn towards a scene point: a tap selects it, a finger drags from its centre
     * away from the point by the given pixels (64 is full power) and lifts; the control fires on the release.
     */
    private void shoot(Sprite chip, float towardX, float towardY, float pull) {
        float[] c = centre(chip);
        d.tapScene(c[0], c[1]);
        if (selected() != chip) {
            // The invisible control spreads 64 px around the selected chip and takes the touches there: a
            // neighbour is reached by selecting a chip further away first.
            List<Sprite> side = a.turno == 1 ? chips().subList(0, 11) : chips().subList(11, chips().size());
            Sprite far = side.get(0);
            for (Sprite other : side) {
                if (Math.abs(centre(other)[0] - c[0]) + Math.abs(centre(other)[1] - c[1])
                        > Math.abs(centre(far)[0] - c[0]) + Math.abs(centre(far)[1] - c[1])) {
                    far = other;
                }
            }
            d.tapScene(centre(far)[0], centre(far)[1]);
            d.tapScene(c[0], c[1]);
            assertSame(chip, selected());
        }
        float dx = towardX - c[0], dy = towardY - c[1], n = (float) Math.hypot(dx, dy);
        float toX = c[0] - dx / n * pull, toY = c[1] - dy / n * pull;
        d.pressAndDragScene(c[0], c[1], toX, toY);
        d.pass(0.1);
        d.liftScene(toX, toY);
        d.pass(0.2);
    }

    /** Flicks the chip at full power so that it meets the ball from behind and sends it towards a point. */
    private void kick(Sprite chip, float toX, float toY) {
        float bx = ball().getX() + 16, by = ball().getY() + 16;
        float ux = toX - bx, uy = toY - by, n = (float) Math.hypot(ux, uy);
        shoot(chip, bx - 16.8f * ux / n, by - 16.8f * uy / n, 64);
    }

    /** The locals use their shots on a gentle flick of their left back towards their own touch line. */
    private void passLocalTurn() {
        while (a.turno == 1) {
            shoot(local(4), centre(local(4))[0] - 100, centre(local(4))[1], 12);
            settle();
        }
    }

    private static Sprite nearest(List<Sprite> chips, Sprite to) {
        Sprite best = null;
        for (Sprite chip : chips) {
            if (best == null || Math.hypot(chip.getX() - to.getX(), chip.getY() - to.getY())
                    < Math.hypot(best.getX() - to.getX(), best.getY() - to.getY())) {
                best = chip;
            }
        }
        return best;
    }

    private Sprite selected() {
        return a.turno == 1 ? local(a.chapaSelectCasa) : visitor(a.chapaSelectFuera);
    }

    /** Lets everything stop and the turn resolve (3 s, 4 s on ice, after the shot). */
    private void settle() {
        d.pass(a.timeEspera / 10f + 0.5f);
    }

    /**
     * Puts the ball just before a goal line, between the posts, rolling over it. Scoring by shots takes a
     * planned series of turns past both defences, so this one event is set up by moving the game's own ball
     * body (no practical user path); the physics and the game's goal rules do the rest.
     */
    private void scoreInto(float lineX) {
        roll(lineX > 500 ? lineX - 20 : lineX + 20, 300, lineX > 500 ? 3 : -3, 0);
    }

    /** Moves the game's ball body to a scene point with a velocity (metres a second) and lets 0.3 s pass. */
    private void roll(float x, float y, float vx, float vy) {
        Body ball = (Body) field("balonBody");
        ball.setTransform(x / 32f, y / 32f, 0);
        ball.setLinearVelocity(vx, vy);
        d.pass(0.3);
    }

    private Object field(String name) {
        try {
            Field field = RacerGameActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
