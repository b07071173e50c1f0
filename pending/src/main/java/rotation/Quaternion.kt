/*
 * Converts a rotation quaternion to Euler angles in degrees by reading them off its rotation
 * matrix. toEulerAngles gets the matrix from QuaternionToMatrix and takes its three rows. It
 * computes one angle with asin and the other two with atan2 according to an EulerOrder, and stores
 * each under the Axis that order assigns. It then scales all three from radians to degrees.
 */
package rotation

import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

// Used for converting rotation to Euler Angles.
data class Quaternion(
    val x: Float = 0.0f, val y: Float = 0.0f,
    val z: Float = 0.0f, val w: Float = 1.0f
) {

    /**
     * Returns the Euler angles that represent the quaternion, read in [EulerOrder.ZYX] order.
     * Angles are returned in degrees.
     */
    fun toEulerAngles(): Vector3 {
        // The order is fixed to ZYX, so only the ZYX branch of the when below is reached; per
        // EulerOrder that puts yaw on Z, pitch on Y and roll on X.
        val order = EulerOrder.ZYX
        val result = Vector3(0.0f, 0.0f, 0.0f)
        // Perform angle calculations
        val m = QuaternionToMatrix.convert(this)
        val m0 = m.row0
        val m1 = m.row1
        val m2 = m.row2
        // Every branch clamps one matrix entry to [-1, 1] before asin, because float rounding can
        // push it just past 1 and asin would then give NaN.
        when (order) {
            EulerOrder.XYZ -> {
                result.set(order.pitch, asin(max(-1f, min(1f, m2.x))))
                if (abs(m2.x) < 1 - 1e-7f) {
                    result.set(order.yaw, atan2(-m2.y, m2.z))
                    result.set(order.roll, atan2(-m1.x, m0.x))
                } else {
                    result.set(order.yaw, atan2(m1.z, m1.y))
                    result.set(order.roll, 0f)
                }
            }
            EulerOrder.XZY -> {
                result.set(order.pitch, asin(-max(-1f, min(1f, m1.x))))
                if (abs(m1.x) < 1 - 1e-7f) {
                    result.set(order.yaw, atan2(m1.z, m1.y))
                    result.set(order.roll, atan2(m2.x, m0.x))
                } else {
                    result.set(order.yaw, atan2(-m2.y, m2.z))
                    result.set(order.roll, 0f)
                }
            }
            EulerOrder.YXZ -> {
                result.set(order.pitch, asin(-max(-1f, min(1f, m2.y))))
                if (abs(m2.y) < 1 - 1e-7f) {
                    result.set(order.yaw, atan2(m2.x, m2.z))
                    result.set(order.roll, atan2(m0.y, m1.y))
                } else {
                    result.set(order.yaw, atan2(-m0.z, m0.x))
                    result.set(order.roll, 0f)
                }
            }
            EulerOrder.YZX -> {
                result.set(order.pitch, asin(max(-1f, min(1f, m0.y))))
                if (abs(m0.y) < 1 - 1e-7f) {
                    result.set(order.roll, atan2(-m2.y, m1.y))
                    result.set(order.yaw, atan2(-m0.z, m0.x))
                } else {
                    result.set(order.roll, 0f)
                    result.set(order.yaw, atan2(m2.x, m2.z))
                }
            }
            EulerOrder.ZXY -> {
                result.set(order.pitch, asin(max(-1f, min(1f, m1.z))))
                if (abs(m1.z) < 1 - 1e-7f) {
                    result.set(order.roll, atan2(-m0.z, m2.z))
                    result.set(order.yaw, atan2(-m1.x, m1.y))
                } else {
                    result.set(order.roll, 0f)
                    result.set(order.yaw, atan2(m0.y, m0.x))
                }
            }
            EulerOrder.ZYX -> {
                // Example: m0.z = -0.5 stays -0.5 after clamping, is negated to 0.5, and asin
                // gives about 0.5236 rad, which becomes 30 degrees after the final scaling.
                result.set(order.pitch, asin(-max(-1f, min(1f, m0.z))))
                // Below 1 - 1e-7 the pitch is away from ±90 degrees, so yaw and roll come from
                // separate atan2 terms; at the limit the two describe the same turn, so roll is
                // pinned to 0 and yaw takes all of it.
                if (abs(m0.z) < 1 - 1e-7f) {
                    result.set(order.roll, atan2(m1.z, m2.z))
                    result.set(order.yaw, atan2(m0.y, m0.x))
                } else {
                    result.set(order.roll, 0f)
                    result.set(order.yaw, atan2(-m1.x, m1.y))
                }
            }
        }
        // Radians to degrees
        var res = Vector3(result.x, result.y, result.z)
        // 57.295776 is 180/π as a Float, so 0.5236 rad × 57.295776 ≈ 30.0 degrees.
        res.x *= 57.295776f
        res.y *= 57.295776f
        res.z *= 57.295776f
        return res
    }

    override fun toString(): String {
        return "Quaternion(x=$x, y=$y, z=$z, w=$w)"
    }
}
