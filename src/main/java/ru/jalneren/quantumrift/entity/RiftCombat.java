/*
 * Player rules for two effects and a life drain. grounded holds for a class_1657 that is neither
 * method_7325 nor method_7337 and has GROUNDED or STASIS, so frozen implies grounded. ground
 * applies GROUNDED and then calls stopFlight, which only acts on grounded players. steal deals 2.0
 * LIFE_DRAIN damage with absorption held at zero and heals the leech by the health lost.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_4081;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.QuantumRiftMod;

public final class RiftCombat {
    private RiftCombat(){}

    /**
     * Key in registry field_42534. steal looks it up again through method_30349 on each call.
     */
    public static final class_5321<class_8110> LIFE_DRAIN =
        class_5321.method_29179(class_7924.field_42534, QuantumRiftMod.id("life_drain"));

    /**
     * Effect of category field_18272 with color 0x7847CD.
     */
    public static final class GroundedEffect extends class_1291 { public GroundedEffect(){super(class_4081.field_18272, 0x7847CD); } }
    public static boolean grounded(class_1297 entity) { return entity instanceof class_1657 p && !p.method_7325() && !p.method_7337()
        && (p.method_6059(ModContent.GROUNDED) || frozen(p)); }
    public static boolean frozen(class_1297 entity) { return entity instanceof class_1657 p && !p.method_7337() && !p.method_7325() && p.method_6059(ModContent.STASIS); }
    public static void ground(class_1657 player) { ground(player,60); }
    /**
     * Does nothing where field_9236 is true or for method_7325 or method_7337 players. The effect
     * has amplifier 0, and stopFlight then sees the player as grounded.
     */
    public static void ground(class_1657 player, int ticks){ if(player.method_37908().field_9236||player.method_7325()||player.method_7337())return; player.method_6092(new class_1293(ModContent.GROUNDED,ticks,0,false,true,true)); stopFlight(player); }
    /**
     * Returns unless grounded. A frozen rider is dismounted with method_5848. field_7479 is
     * cleared, and method_7355 is called only where field_9236 is false. Players in method_6128
     * get method_23670.
     */
    public static void stopFlight(class_1657 player){if(!grounded(player))return;if(frozen(player)&&player.method_5765())player.method_5848(); var abilities=player.method_31549(); if(abilities.field_7479){abilities.field_7479=false; if(!player.method_37908().field_9236)player.method_7355();} if(player.method_6128())player.method_23670();}
    // Life drain bypasses absorption; the leech heals by the health actually lost.
    public static void steal(EnergyLeechEntity leech,class_1657 player){if(player.method_7337()||player.method_7325()||!player.method_5805())return;final float before=player.method_6032();final class_1282 source=new class_1282(player.method_37908().method_30349().method_30530(class_7924.field_42534).method_40290(LIFE_DRAIN),leech);float absorption=player.method_6067();player.method_6073(0f);
        // Restores the larger of the saved and current absorption. With health 20, absorption 4
        // and health falling to 18, the leech heals 2 and absorption returns to 4. A blocked hit
        // heals 0.
        try{player.method_5643(source,2.0f);}finally{player.method_6073(Math.max(absorption,player.method_6067()));}leech.method_6025(Math.max(0f,before-player.method_6032()));
    }
}
