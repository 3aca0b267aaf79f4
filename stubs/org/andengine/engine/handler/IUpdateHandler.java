// Stand-in for AndEngine's IUpdateHandler: something the engine or an entity updates with the seconds elapsed.
package org.andengine.engine.handler;

public interface IUpdateHandler {

    void onUpdate(float pSecondsElapsed);

    void reset();
}
