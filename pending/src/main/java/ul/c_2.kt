package ul

object c_2 {
    @JvmField
    val a: LinkedHashSet<sm.a_2> = l_2.NUMBER_TYPES
        .map { k_2.f_3.c(it.getTypeName()) }
        .plus(k_2.k.f.h())
        .plus(k_2.k.h.h())
        .plus(k_2.k.q.h())
        .mapTo(LinkedHashSet(), sm.a_2::l)

    /**
     * A null lookup result is never in a, so it gives false.
     */
    @JvmStatic
    fun a(e: xl.e_2): Boolean =
        vm.f.l(e) && a.contains(zm.b_2.g(e)?.g())
}
