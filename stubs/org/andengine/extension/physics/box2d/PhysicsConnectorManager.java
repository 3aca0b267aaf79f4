// Stand-in for AndEngine's PhysicsConnectorManager: the registered connectors, searchable by entity.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.IEntity;

import java.util.ArrayList;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {

    public PhysicsConnector findPhysicsConnectorByShape(final IEntity pShape) {
        for (final PhysicsConnector physicsConnector : this) {
            if (physicsConnector.getShape() == pShape) {
                return physicsConnector;
            }
        }
        return null;
    }
}
