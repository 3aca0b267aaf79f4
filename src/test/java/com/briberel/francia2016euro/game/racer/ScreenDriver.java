package com.briberel.francia2016euro.game.racer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.security.Permission;
import java.time.Duration;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Drives a game screen as a user does: fingers on its surface view at points of the camera's view
 * or of the scene, and time passing on the main Looper.
 */
final class ScreenDriver {

    /** Thrown instead of ending the process where the game calls System.exit. */
    static final class ExitRequested extends SecurityException {
        ExitRequested() {
            super("System.exit");
        }
    }

    private final SimpleBaseGameActivity activity;
    private final View surface;

    ScreenDriver(SimpleBaseGameActivity activity) {
        this.activity = activity;
        this.surface = find((ViewGroup) activity.findViewById(android.R.id.content));
    }

    private static View find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RenderSurfaceView) {
                return child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
                return find((ViewGroup) child);
            }
        }
        return null;
    }

    /** Refuses System.exit for the rest of the run, so that a test can see that it was asked for. */
    static void refuseExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitRequested();
            }
        });
    }

    /** Lets System.exit end the process again (the test runner exits that way when the run is over). */
    static void allowExit() {
        System.setSecurityManager(null);
    }

    Camera camera() {
        return activity.getEngine().getCamera();
    }

    /** Lets the main Looper run for the given seconds of play. */
    void pass(double seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    private void touch(int action, float cameraX, float cameraY) {
        float x = cameraX * surface.getWidth() / camera().getCameraSceneWidth();
        float y = cameraY * surface.getHeight() / camera().getCameraSceneHeight();
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        surface.dispatchTouchEvent(event);
        event.recycle();
    }

    private float[] toCamera(float sceneX, float sceneY) {
        return camera().getCameraCoordinatesFromSceneCoordinates(sceneX, sceneY);
    }

    /** A finger goes down and lifts at a point of the camera's view (the HUD's coordinates). */
    void tapCamera(float cameraX, float cameraY) {
        touch(MotionEvent.ACTION_DOWN, cameraX, cameraY);
        touch(MotionEvent.ACTION_UP, cameraX, cameraY);
    }

    /** A finger goes down and lifts at a point of the scene. */
    void tapScene(float sceneX, float sceneY) {
        float[] point = toCamera(sceneX, sceneY);
        tapCamera(point[0], point[1]);
    }

    /** A finger goes down at one scene point, moves to another in steps while time passes, and stays down. */
    void pressAndDragScene(float fromX, float fromY, float toX, float toY) {
        float[] from = toCamera(fromX, fromY);
        float[] to = toCamera(toX, toY);
        touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        for (int step = 1; step <= 5; step++) {
            touch(MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * step / 5, from[1] + (to[1] - from[1]) * step / 5);
            pass(0.05);
        }
    }

    /** The finger of pressAndDragScene lifts where it is, at the given scene point. */
    void liftScene(float sceneX, float sceneY) {
        float[] point = toCamera(sceneX, sceneY);
        touch(MotionEvent.ACTION_UP, point[0], point[1]);
    }

    /** A finger goes down at one point of the camera's view, moves to another in steps while time passes, and lifts there. */
    void dragCamera(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int step = 1; step <= 5; step++) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 5, fromY + (toY - fromY) * step / 5);
            pass(0.05);
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    /**
     * Two fingers go down at points of the camera's view (x1, y1) and (x2, y2), move in steps while time passes
     * until their distance is the given factor of the starting one (about their midpoint), and lift.
     */
    void pinchCamera(float x1, float y1, float x2, float y2, float factor) {
        float midX = (x1 + x2) / 2, midY = (y1 + y2) / 2;
        long down = SystemClock.uptimeMillis();
        twoFingers(down, MotionEvent.ACTION_DOWN, 1, x1, y1, x2, y2);
        twoFingers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x1, y1, x2, y2);
        float f = 1;
        for (int step = 1; step <= 5; step++) {
            f = 1 + (factor - 1) * step / 5;
            twoFingers(down, MotionEvent.ACTION_MOVE, 2, midX + (x1 - midX) * f, midY + (y1 - midY) * f, midX + (x2 - midX) * f, midY + (y2 - midY) * f);
            pass(0.05);
        }
        twoFingers(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, midX + (x1 - midX) * f, midY + (y1 - midY) * f, midX + (x2 - midX) * f, midY + (y2 - midY) * f);
        twoFingers(down, MotionEvent.ACTION_UP, 1, midX + (x1 - midX) * f, midY + (y1 - midY) * f, 0, 0);
    }

    private void twoFingers(long downTime, int action, int count, float x1, float y1, float x2, float y2) {
        float sx = surface.getWidth() / camera().getCameraSceneWidth();
        float sy = surface.getHeight() / camera().getCameraSceneHeight();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        float[][] points = {{x1, y1}, {x2, y2}};
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0] * sx;
            coords[i].y = points[i][1] * sy;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        surface.dispatchTouchEvent(event);
        event.recycle();
    }
}
