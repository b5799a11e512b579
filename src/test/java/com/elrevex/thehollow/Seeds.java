package com.elrevex.thehollow;

import java.util.Random;
import java.util.function.Predicate;

/** Finds a seed whose first rolls pass a test, for a RandomSource the code rolls on. */
final class Seeds {
    static long where(Predicate<Random> rolls) {
        for (long seed = 0; ; seed++) {
            if (rolls.test(new Random(seed))) return seed;
        }
    }
}
