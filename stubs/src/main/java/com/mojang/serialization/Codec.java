// Stand-in for DataFixerUpper's Codec, so the mod runs outside the game.
package com.mojang.serialization;

public interface Codec<A> {
}
