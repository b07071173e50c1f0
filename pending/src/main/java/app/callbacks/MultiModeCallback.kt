/*
 * Runs one of several behaviours picked by the mode fixed at construction, so one instance can
 * serve whichever of its interfaces it is handed to. It covers camera surface setup, listener
 * dispatch, list, database and cursor transforms, rebuilding objects from Bundle keys, and
 * reactions to a boolean switch. Each method switches on mode by itself, so a mode value only
 * means something inside the method that reads it. No state is shared between calls apart from
 * mode.
 */
package app.callbacks

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import ge.u0_2
import java.io.File
import java.util.ArrayList
import org.json.JSONArray
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i8_2

// One class for several callbacks; mode picks which behaviour runs.
class MultiModeCallback(val mode: Int) : o.a_2, androidx.camera.core.o_2.d_2, l7.m_2.a_2, w8.n_2.a_2, a9.g_2.a_2,
    qa.l_2.a_2, qa.d_2, x9.g_2.a_2 {

    /**
     * Builds a SurfaceTexture on texture name 0, sizes its buffer to request.b and detaches it
     * from the GL context. It then wraps it in a Surface and hands the surface, the executor from
     * u0_2.h() and a d0.d_2 holding both objects back through request.a. This path ignores mode.
     */
    override fun a(request: androidx.camera.core.u_2) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.b.width, request.b.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        request.a(surface, u0_2.h(), d0.d_2(surfaceTexture, surface))
    }

    override fun accept(t: Any?) {
        // Mode 27 calls a() on the listener and every other mode calls c(). In both cases t must
        // be an e9.g_2.a_2, or the cast throws ClassCastException.
        when (this.mode) {
            27 -> {
                val listener = t as e9.g_2.a_2
                listener.a()
            }
            else -> {
                val listener = t as e9.g_2.a_2
                listener.c()
            }
        }
    }

    override fun apply(t: Any?): Any? {
        when (this.mode) {
            // Modes 1 and 2 only check that t is a List and return null.
            1 -> {
                val list = t as List<*>
                return null
            }
            2 -> {
                val list = t as List<*>
                return null
            }
            14 -> {
                val database = t as SQLiteDatabase
                // Mode 14 joins transport_contexts to events, so only contexts with at least one
                // event are returned. DISTINCT collapses a context that has many events into one
                // row. The cursor and s.j0_2(12) are passed on to w8.n_2.F.
                return w8.n_2.F(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()), s.j0_2(12))
            }
            else -> {
                // Every other mode reads column 0 of the cursor's next row as a long. A cursor
                // whose next row holds 42 gives 42, and an empty or used-up cursor gives 0L.
                val cursor = t as Cursor
                return if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
        }
    }

    fun b(entry: androidx.camera.core.impl.s1_2.a_2): Boolean {
        // True only when both d and c are set on the entry.
        return entry.d && entry.c
    }

    override fun c(bundle: Bundle): a9.g_2? {
        when (this.mode) {
            18 -> {
                // Mode 18 passes i8_2.e the check that the int at key 0 equals 0; the -1 default
                // stands for a missing key. The boolean at key 1 chooses between the constructor
                // that takes the key-2 flag and the one that takes no argument.
                i8_2.e(bundle.getInt(a9.m0.a(0), -1) == 0)
                return if (bundle.getBoolean(a9.m0.a(1), false)) a9.m0(bundle.getBoolean(a9.m0.a(2), false)) else a9.m0()
            }
            19 -> {
                val builder = a9.q0_2.b_2.a_2()
                // Mode 19: the start defaults to 0 and must be non-negative. The end defaults to
                // Long.MIN_VALUE, which passes the check just like any non-negative end. An end of
                // -5 fails the check.
                val start = bundle.getLong(a9.q0_2.b_2.a(0), 0L)
                i8_2.e(start >= 0L)
                builder.a = start
                val end = bundle.getLong(a9.q0_2.b_2.a(1), Long.MIN_VALUE)
                i8_2.e(end == Long.MIN_VALUE || end >= 0L)
                builder.b = end
                builder.c = bundle.getBoolean(a9.q0_2.b_2.a(2), false)
                builder.d = bundle.getBoolean(a9.q0_2.b_2.a(3), false)
                builder.e = bundle.getBoolean(a9.q0_2.b_2.a(4), false)
                return a9.q0_2.c_2(builder)
            }
            20 -> {
                // Mode 20 copies the text fields directly, so a missing key leaves the builder
                // field null.
                val builder = a9.r0_2.a_2()
                builder.a = bundle.getCharSequence(a9.r0_2.a(0))
                builder.b = bundle.getCharSequence(a9.r0_2.a(1))
                builder.c = bundle.getCharSequence(a9.r0_2.a(2))
                builder.d = bundle.getCharSequence(a9.r0_2.a(3))
                builder.e = bundle.getCharSequence(a9.r0_2.a(4))
                builder.f = bundle.getCharSequence(a9.r0_2.a(5))
                builder.g = bundle.getCharSequence(a9.r0_2.a(6))
                val byteArray = bundle.getByteArray(a9.r0_2.a(10))
                // A missing key gives null here, not the 0 that getInt would return, so "absent"
                // stays distinct from a stored 0.
                val integer = if (bundle.containsKey(a9.r0_2.a(29))) Integer.valueOf(
                    bundle.getInt(
                        a9.r0_2.a(
                            29
                        )
                    )
                ) else null
                // The byte array is cloned, so the builder does not share the Bundle's array.
                builder.j = byteArray?.clone()
                builder.k = integer
                builder.l = bundle.getParcelable<Uri>(a9.r0_2.a(11))
                builder.w = bundle.getCharSequence(a9.r0_2.a(22))
                builder.x = bundle.getCharSequence(a9.r0_2.a(23))
                builder.y = bundle.getCharSequence(a9.r0_2.a(24))
                builder.B = bundle.getCharSequence(a9.r0_2.a(27))
                builder.C = bundle.getCharSequence(a9.r0_2.a(28))
                builder.D = bundle.getCharSequence(a9.r0_2.a(30))
                builder.E = bundle.getBundle(a9.r0_2.a(1000))
                val containsKey = bundle.containsKey(a9.r0_2.a(8))
                // Nested bundles at keys 8 and 9 are decoded by the same creator. A key that is
                // missing or holds a null bundle leaves h or i unset.
                val creator = a9.g1_2.a
                if (containsKey) {
                    val bundle2 = bundle.getBundle(a9.r0_2.a(8))
                    if (bundle2 != null) {
                        builder.h = creator.c(bundle2) as a9.g1_2
                    }
                }
                if (bundle.containsKey(a9.r0_2.a(9))) {
                    val bundle3 = bundle.getBundle(a9.r0_2.a(9))
                    if (bundle3 != null) {
                        builder.i = creator.c(bundle3) as a9.g1_2
                    }
                }
                // Each int or boolean is copied only when its key is present, because getInt and
                // getBoolean would otherwise write 0 or false over the builder's own default.
                if (bundle.containsKey(a9.r0_2.a(12))) {
                    builder.m = bundle.getInt(a9.r0_2.a(12))
                }
                if (bundle.containsKey(a9.r0_2.a(13))) {
                    builder.n = bundle.getInt(a9.r0_2.a(13))
                }
                if (bundle.containsKey(a9.r0_2.a(14))) {
                    builder.o = bundle.getInt(a9.r0_2.a(14))
                }
                if (bundle.containsKey(a9.r0_2.a(15))) {
                    builder.p = bundle.getBoolean(a9.r0_2.a(15))
                }
                if (bundle.containsKey(a9.r0_2.a(16))) {
                    builder.q = bundle.getInt(a9.r0_2.a(16))
                }
                if (bundle.containsKey(a9.r0_2.a(17))) {
                    builder.r = bundle.getInt(a9.r0_2.a(17))
                }
                if (bundle.containsKey(a9.r0_2.a(18))) {
                    builder.s = bundle.getInt(a9.r0_2.a(18))
                }
                if (bundle.containsKey(a9.r0_2.a(19))) {
                    builder.t = bundle.getInt(a9.r0_2.a(19))
                }
                if (bundle.containsKey(a9.r0_2.a(20))) {
                    builder.u = bundle.getInt(a9.r0_2.a(20))
                }
                if (bundle.containsKey(a9.r0_2.a(21))) {
                    builder.v = bundle.getInt(a9.r0_2.a(21))
                }
                if (bundle.containsKey(a9.r0_2.a(25))) {
                    builder.z = bundle.getInt(a9.r0_2.a(25))
                }
                if (bundle.containsKey(a9.r0_2.a(26))) {
                    builder.A = bundle.getInt(a9.r0_2.a(26))
                }
                return a9.r0_2(builder)
            }
            21 -> {
                // Mode 21 builds its keys with Integer.toString in base 36, giving "0" and "1",
                // and needs a type tag of 1. A float of -1f, whether missing or actually stored,
                // selects the no-argument constructor.
                i8_2.e(bundle.getInt(Integer.toString(0, 36), -1) == 1)
                val f = bundle.getFloat(Integer.toString(1, 36), -1f)
                return if (f == -1f) {
                    a9.z0_2()
                } else a9.z0_2(f)
            }
            23 -> {
                // Mode 23 needs a type tag of 2. The int defaults to 5, and the float follows the
                // same -1f rule as mode 21.
                i8_2.e(bundle.getInt(a9.m1_2.a(0), -1) == 2)
                val i = bundle.getInt(a9.m1_2.a(1), 5)
                val f = bundle.getFloat(a9.m1_2.a(2), -1f)
                return if (f == -1f) {
                    a9.m1_2(i)
                } else {
                    a9.m1_2(
                        i,
                        f
                    )
                }
            }
            24 -> {
                // Mode 24 has the same shape as mode 18 but needs a type tag of 3.
                i8_2.e(bundle.getInt(a9.p1_2.a(0), -1) == 3)
                return if (bundle.getBoolean(a9.p1_2.a(1), false)) a9.p1_2(bundle.getBoolean(a9.p1_2.a(2), false)) else a9.p1_2()
            }
            25 -> {
                // Mode 25 rebuilds a window object. The nested item and item config become null
                // when their bundles are missing. Missing time-like longs default to
                // -9223372036854775807L, while keys 9 and 13 default to 0.
                val bundle4 = bundle.getBundle(a9.q1_2.c_2.b(1))
                val item = if (bundle4 != null) a9.q0_2.g.c(bundle4) as a9.q0_2 else null
                val long2 = bundle.getLong(a9.q1_2.c_2.b(2), -9223372036854775807L)
                val long3 = bundle.getLong(a9.q1_2.c_2.b(3), -9223372036854775807L)
                val long4 = bundle.getLong(a9.q1_2.c_2.b(4), -9223372036854775807L)
                val flag5 = bundle.getBoolean(a9.q1_2.c_2.b(5), false)
                val flag6 = bundle.getBoolean(a9.q1_2.c_2.b(6), false)
                val bundle5 = bundle.getBundle(a9.q1_2.c_2.b(7))
                val itemConfig = if (bundle5 != null) a9.q0_2.e_2.g.c(bundle5) as a9.q0_2.e_2 else null
                val flag8 = bundle.getBoolean(a9.q1_2.c_2.b(8), false)
                val long9 = bundle.getLong(a9.q1_2.c_2.b(9), 0L)
                val long10 = bundle.getLong(a9.q1_2.c_2.b(10), -9223372036854775807L)
                val int11 = bundle.getInt(a9.q1_2.c_2.b(11), 0)
                val int12 = bundle.getInt(a9.q1_2.c_2.b(12), 0)
                val long13 = bundle.getLong(a9.q1_2.c_2.b(13), 0L)
                val window = a9.q1_2.c_2()
                // window.c takes a9.q1_2.c_2.s first and null third. The key-8 flag is not among
                // its parameters, so it is set on l afterwards.
                window.c(a9.q1_2.c_2.s, item, null, long2, long3, long4, flag5, flag6, itemConfig, long9, long10, int11, int12, long13)
                window.l = flag8
                return window
            }
            else -> {
                // Any other mode reads five optional ints with defaults of 0, 0, 1, 1 and 0. An
                // empty bundle therefore gives c9.d_2(0, 0, 1, 1, 0).
                return c9.d_2(
                    if (bundle.containsKey(c9.d_2.b(0))) bundle.getInt(c9.d_2.b(0)) else 0,
                    if (bundle.containsKey(c9.d_2.b(1))) bundle.getInt(c9.d_2.b(1)) else 0,
                    if (bundle.containsKey(c9.d_2.b(2))) bundle.getInt(c9.d_2.b(2)) else 1,
                    if (bundle.containsKey(c9.d_2.b(3))) bundle.getInt(c9.d_2.b(3)) else 1,
                    if (bundle.containsKey(c9.d_2.b(4))) bundle.getInt(c9.d_2.b(4)) else 0
                )
            }
        }
    }

    override fun d(z: Boolean) {
        when (this.mode) {
            5 -> {
                // Mode 5 acts only when z is true and q7.a_2.b returns false for the class. It
                // adds a w6.k_2 to l7.q_2.f and then calls l7.q_2.d(). Any Throwable goes to
                // q7.a_2.a with the class, a guard-and-report pattern that modes 7 to 11 repeat.
                if (z && !q7.a_2.b(w6.l_2::class.java)) {
                    try {
                        l7.q_2.f.add(w6.k_2())
                        l7.q_2.d()
                    } catch (e: Throwable) {
                        q7.a_2.a(
                            w6.l_2::class.java, e
                        )
                    }
                }
            }
            // Mode 6 only ever sets the flag to true; a false z leaves it unchanged.
            6 -> if (z) {
                v6.r_2.p = true
            }
            7 -> {
                if (z && !q7.a_2.b(x6.a_2::class.java)) {
                    try {
                        try {
                            // The inner catch discards any Exception from getting the executor or
                            // submitting the task. Only Throwables that are not Exceptions reach
                            // the outer handler.
                            v6.r_2.c().execute(s.f(2))
                        } catch (unused: Exception) {
                        }
                    } catch (e: Throwable) {
                        q7.a_2.a(
                            x6.a_2::class.java, e
                        )
                    }
                }
            }
            8 -> {
                if (z && !q7.a_2.b(f7.c_2::class.java)) {
                    try {
                        // Mode 8 submits a w6.b_2(3) runnable the same way mode 7 submits s.f(2).
                        val runnable = w6.b_2(3)
                        try {
                            v6.r_2.c().execute(runnable)
                        } catch (unused: Exception) {
                        }
                    } catch (e: Throwable) {
                        q7.a_2.a(
                            f7.c_2::class.java, e
                        )
                    }
                }
            }
            9 -> {
                if (z && !q7.a_2.b(d7.d_2::class.java)) {
                    try {
                        // The flag is set before a() runs, so it stays true even if a() throws.
                        d7.d_2.b = true
                        d7.d_2.a_5.a()
                    } catch (e: Throwable) {
                        q7.a_2.a(
                            d7.d_2::class.java, e
                        )
                    }
                }
            }
            10 -> {
                if (z && !q7.a_2.b(d7.e_2::class.java)) {
                    try {
                        // The flag is set only when c still holds entries after a() has run.
                        d7.e_2.a.a()
                        if (!d7.e_2.c.isEmpty()) {
                            d7.e_2.b = true
                        }
                    } catch (e: Throwable) {
                        q7.a_2.a(
                            d7.e_2::class.java, e
                        )
                    }
                }
            }
            11 -> {
                if (z) {
                    if (!q7.a_2.b(z6.b_2::class.java)) {
                        try {
                            // Mode 11 is the only mode here that acts on both values of z: f is
                            // set to match z, and each branch has its own guard.
                            z6.b_2.f.set(true)
                        } catch (e: Throwable) {
                            q7.a_2.a(
                                z6.b_2::class.java, e
                            )
                        }
                    }
                } else if (!q7.a_2.b(z6.b_2::class.java)) {
                    try {
                        z6.b_2.f.set(false)
                    } catch (e: Throwable) {
                        q7.a_2.a(
                            z6.b_2::class.java, e
                        )
                    }
                }
            }
            else -> if (z && v6.l0_2.c() && !l7.f0_2.y()) {
                // For the default mode, a null directory or a failed listing becomes an empty
                // array, so the loop below runs zero times.
                var listFiles: Array<File>? = kotlin.jvm.internal.j_2.e()?.listFiles(n7.c_2(1))
                if (listFiles == null) {
                    listFiles = arrayOf()
                }
                val arrayList = ArrayList<r7.a_2>()
                for (file in listFiles) {
                    // A report is kept only when both b and c are non-null.
                    val report = r7.a_2(file)
                    if (report.b != null && report.c != null) {
                        arrayList.add(report)
                    }
                }
                // The list goes through wk.p_2.d1 with e1_2(3) before the cap below, so the order
                // left by that call decides which reports are kept.
                wk.p_2.d1(arrayList, androidx.camera.core.impl.e1_2(3))
                val jsonArray = JSONArray()
                // At most 1000 reports are put into the array: 1500 reports give the first 1000,
                // and 300 give all 300. The full list still goes to r7.b_2.
                for (i in 0 until Math.min(arrayList.size, 1000)) {
                    jsonArray.put(arrayList[i])
                }
                // Sends the capped array under "error_reports" together with a r7.b_2 that holds
                // the full report list.
                kotlin.jvm.internal.j_2.j("error_reports", jsonArray, r7.b_2(0, arrayList))
            }
        }
    }

    override fun e(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        // Always returns false, whatever the arguments.
        return false
    }

    /**
     * Ignores mode and always calls N with a9.n_2(2, a9.j0_2(1), 1003).
     */
    override fun invoke(p1: Any?) {
        (p1 as a9.d1_2.c_2).N(a9.n_2(2, a9.j0_2(1), 1003))
    }
}
