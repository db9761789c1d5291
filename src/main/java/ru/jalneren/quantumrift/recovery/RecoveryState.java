/*
 * Keeps, for each player UUID, the list of stacks held back at death, and saves and loads it as
 * NBT under "Players". Each key is a UUID string and each value is a list of stack tags. get
 * returns one shared instance from the given world, built by TYPE from the constructor or from
 * fromNbt. add and remove each call method_80 after changing the map.
 */
package ru.jalneren.quantumrift.recovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_4284;

public final class RecoveryState extends class_18 {
	private static final String SAVE_ID = "ozzz_quantum_rift_recovery";
	private static final class_8645<RecoveryState> TYPE = new class_8645<>(RecoveryState::new, RecoveryState::fromNbt, class_4284.field_45077);
	private final Map<UUID, List<class_1799>> stored = new HashMap<>();

	public static RecoveryState get(class_3218 overworld) {
		return overworld.method_17983().method_17924(TYPE, SAVE_ID);
	}

	/**
	 * Stores a copy, so later changes to the caller's stack do not reach storage.
	 */
	public void add(UUID player, class_1799 stack) {
		stored.computeIfAbsent(player, ignored -> new ArrayList<>()).add(stack.method_7972());
		method_80();
	}

	/**
	 * Returns the live list, or an unmodifiable empty list when there is no entry. Changes go
	 * through add and remove.
	 */
	public List<class_1799> get(UUID player) {
		return stored.getOrDefault(player, List.of());
	}

	/**
	 * Removes the first entry equal to exact and drops the player's key once the list is empty, so
	 * get falls back to the empty list.
	 */
	public void remove(UUID player, class_1799 exact) {
		List<class_1799> list = stored.get(player);
		if (list == null) return;
		list.remove(exact);
		if (list.isEmpty()) stored.remove(player);
		method_80();
	}

	/**
	 * Empty stacks are dropped, and a player left with none gets no entry at all.
	 */
	private static RecoveryState fromNbt(class_2487 nbt) {
		RecoveryState state = new RecoveryState();
		class_2487 players = nbt.method_10562("Players");
		for (String key : players.method_10541()) {
			try {
				List<class_1799> stacks = new ArrayList<>();
				class_2499 list = players.method_10554(key, 10);
				for (int i = 0; i < list.size(); i++) {
					class_1799 stack = class_1799.method_7915(list.method_10602(i));
					if (!stack.method_7960()) stacks.add(stack);
				}
				if (!stacks.isEmpty()) state.stored.put(UUID.fromString(key), stacks);
			} catch (IllegalArgumentException ignored) {
				// entries with a malformed UUID key are skipped
			}
		}
		return state;
	}

	@Override
	public class_2487 method_75(class_2487 nbt) {
		class_2487 players = new class_2487();
		stored.forEach((uuid, stacks) -> {
			class_2499 list = new class_2499();
			for (class_1799 stack : stacks) list.add(stack.method_7953(new class_2487()));
			players.method_10566(uuid.toString(), list);
		});
		nbt.method_10566("Players", players);
		return nbt;
	}
}
