/*
 * Runs one action on task, picked by flag: it casts task to the type that flag expects and calls
 * one method or changes one field. A caller must pair each flag with a task of the matching type,
 * or run throws ClassCastException. A flag with no branch of its own goes to the else branch.
 */
package app.callbacks

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import greg.io.care_app_android.ui.plantvision.ARPIView

class RunnableTask(val flag: Int, val task: Any?) : Runnable {
    override fun run() {
        when (this.flag) {
            0 -> (task as androidx.camera.core.impl.j_2).a()
            1 -> {
                // Flag 1 calls m(item) on the object that each item's b() returns.
                val linkedHashSet: LinkedHashSet<*> = task as LinkedHashSet<*>
                for (item in linkedHashSet) {
                    (item as s.y1_2).b().m(item)
                }
            }
            2 -> {
                val iterator = (task as s.w1_2).e.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as androidx.camera.core.impl.i0_2).b()
                }
            }
            3 -> t.e_2.a((task as t.z_2.a_2).b)
            4 -> {
                val target: androidx.camera.core.g_2 = task as androidx.camera.core.g_2
                // Flag 4 holds the lock on target.u while it clears w, takes the pending v and
                // clears v before calling f. So f sees no pending value, and other code that locks
                // u cannot slip in between these steps.
                synchronized(target.u) {
                    target.w = null
                    val pending = target.v
                    if (pending != null) {
                        target.v = null
                        target.f(pending)
                    }
                }
            }
            5 -> (task as androidx.camera.core.h_2.j_2).c()
            6 -> (task as androidx.camera.core.w_2).B()
            7 -> (task as Surface).release()
            8 -> {
                // Flag 8 skips the loop when the holder d is null.
                val holder = (task as i0.j_2).d
                if (holder != null) {
                    for (entry in holder.a) {
                        (entry as i0.e_2).a()
                    }
                }
            }
            9 -> {
                val function = task as hl.a_2
                function.invoke()
            }
            10 -> androidx.profileinstaller.b_2.b(task as Context, t4.e_2(1), androidx.profileinstaller.b_2.a, false)
            11 -> {
                val target = task as z6.c_2
                // Flag 11 uses the same guard as the callback class: it skips when q7.a_2.b
                // returns true and reports any Throwable to q7.a_2.a.
                if (!q7.a_2.b(z6.c_2::class.java)) {
                    try {
                        target.b()
                    } catch (e: Throwable) {
                        q7.a_2.a(z6.c_2::class.java, e)
                    }
                }
            }
            12 -> (task as v7.h_2).t()
            13 -> (task as e9.a_2).e(null)
            14 -> (task as ba.y_2).F = true
            15 -> (task as com.google.android.exoplayer2.ui.d_2).o()
            16 -> {
                val target: sa.j_2 = task as sa.j_2
                // Flag 16 notifies the listeners only while a surface exists. It then releases the
                // texture and surface and nulls both fields, so a second run notifies no one and
                // releases nothing.
                val surface: Surface? = target.h
                if (surface != null) {
                    val iterator = target.a.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as sa.j_2.b_2).c()
                    }
                }
                val surfaceTexture: SurfaceTexture? = target.g
                surfaceTexture?.release()
                surface?.release()
                target.g = null
                target.h = null
            }
            17 -> {
                val target = task as ce.k_2
                // Flag 17 passes the current popup state to t and stores it in j.
                val isPopupShowing = target.e.isPopupShowing
                target.t(isPopupShowing)
                target.j = isPopupShowing
            }
            19 -> {
                task as com.google.ar.sceneform.rendering.l_2
                // This task always fails.
                throw NullPointerException()
            }
            // Flag 20 only casts task and calls nothing.
            20 -> task as ARPIView
            else -> {
                // Flag 18 and any flag without a branch run task as a Runnable, or do nothing when
                // task is null.
                val runnable: Runnable? = task as Runnable?
                runnable?.run()
            }
        }
    }
}
