package g1

/**
 * Reads the store's current state. A failed read becomes a [P_2] state
 * holding the number from `j.f().a()` and the thrown error.
 */
class z_2(
    val j: M_2,
) : suspend () -> Pair<X_2, Boolean> {

    override suspend fun invoke(): Pair<X_2, Boolean> {
        val state: X_2 = try {
            M_2.c(j, true) as X_2
        } catch (throwable: Throwable) {
            val coordinator = j.f()
            val version = (coordinator.a() as Number).toInt()
            P_2(version, throwable)
        }
        // The second value is true on both paths, so a failed read shows only as the P_2 state.
        return Pair(state, true)
    }
}
