// Stand-in for FML's EntityRegistry: keeps the entity classes with their global and mod ids.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityRegistry {
    private static final Map<Integer, Class<? extends Entity>> globalIds = new HashMap<Integer, Class<? extends Entity>>();
    private static final Map<String, Class<? extends Entity>> modEntities = new HashMap<String, Class<? extends Entity>>();

    public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String name, int id) {
        if (globalIds.containsKey(id)) {
            throw new IllegalArgumentException("Entity id " + id + " is already used by " + globalIds.get(id).getName());
        }
        globalIds.put(id, entityClass);
    }

    /** The highest id below 256 that no entity has. */
    public static int findGlobalUniqueEntityId() {
        for (int id = 255; id > 0; id--) {
            if (!globalIds.containsKey(id)) {
                return id;
            }
        }
        throw new IllegalStateException("No entity id is left");
    }

    /**
     * Only the name and class are kept; the id, mod, tracking range, update frequency and velocity
     * flag are ignored, though FML uses them for tracking and spawning.
     */
    public static void registerModEntity(Class<? extends Entity> entityClass, String name, int id, Object mod,
            int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        modEntities.put(name, entityClass);
    }

    public static Class<? extends Entity> getModEntity(String name) {
        return modEntities.get(name);
    }
}
