// Stand-in for Minecraft's MiningToolItem (class_1766), so the mod runs outside the game.
package net.minecraft;

public class class_1766 extends class_1831 {
    private final class_6862<class_2248> effectiveBlocks;

    public class_1766(float attackDamage, float attackSpeed, class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(material, settings);
        this.effectiveBlocks = effectiveBlocks;
    }

    public float method_7865(class_1799 stack, class_2680 state) { return state.method_26164(effectiveBlocks) ? method_8022().method_8027() : 1.0F; }
    public boolean method_7856(class_2680 state) { return state.method_26164(effectiveBlocks); }
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { stack.damage(2, attacker); return true; }
    /**
     * Wears the stack for every block; the game's tool skips zero-hardness blocks and client
     * worlds.
     */
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) { stack.damage(1, miner); return true; }
}
