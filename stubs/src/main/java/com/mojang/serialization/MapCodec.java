// Stand-in for DataFixerUpper's MapCodec, so the mod runs outside the game.
package com.mojang.serialization;

public abstract class MapCodec<A> {
}
