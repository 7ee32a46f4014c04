// Stand-in for Forge's RenderGameOverlayEvent: posted while the in-game overlay is drawn.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * Forge defines many more element types.
     */
    public enum ElementType {
        ALL, TEXT
    }

    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }
}
