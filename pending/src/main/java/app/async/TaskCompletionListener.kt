/*
 * Resumes the continuation when the callback fires, reading the constructor's task rather than the
 * argument: failure with task.i() if that is non-null, otherwise z(null) when task.l() holds,
 * otherwise success with task.j().
 */
package app.async

import sc.d_2
import sc.j_2
import sc.u_2
import vn.h_2
import vn.i_2

class TaskCompletionListener<TResult>(task: u_2<Any>, continuation: i_2<Any>) : d_2<Any> {
    val task: j_2<Any> = task
    val continuation: h_2<Any> = continuation

    override fun a(it: j_2<Any>) {
        val exception = task.i()
        if(exception == null) {
            if(task.l()) {
                continuation.z(null)
            } else {
                continuation.resumeWith(Result.success(task.j()))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }
}
