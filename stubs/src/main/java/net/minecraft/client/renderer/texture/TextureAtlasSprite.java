// Stand-in for Minecraft's TextureAtlasSprite: an item icon, covering its whole 16x16 cell.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {
    private final String name;

    public TextureAtlasSprite(String name) {
        this.name = name;
    }

    /**
     * Unlike Minecraft's atlas cells, every sprite here spans the whole texture, 16x16.
     */
    @Override
    public float func_94209_e() {
        return 0.0F;
    }

    @Override
    public float func_94212_f() {
        return 1.0F;
    }

    @Override
    public float func_94206_g() {
        return 0.0F;
    }

    @Override
    public float func_94210_h() {
        return 1.0F;
    }

    @Override
    public int func_94211_a() {
        return 16;
    }

    @Override
    public int func_94216_b() {
        return 16;
    }

    @Override
    public String func_94215_i() {
        return name;
    }
}
