package rotation

/**
 * Used to define which order the euler angles will be read from,
 * i.e. which axis acts as yaw, pitch and roll.
 */
enum class EulerOrder(val yaw: Axis, val pitch: Axis, val roll: Axis) {
    /**
     * Arguments follow the name's letters: yaw, then pitch, then roll.
     */
    XYZ(Axis.X, Axis.Y, Axis.Z),
    XZY(Axis.X, Axis.Z, Axis.Y),
    YXZ(Axis.Y, Axis.X, Axis.Z),
    YZX(Axis.Y, Axis.Z, Axis.X),
    ZXY(Axis.Z, Axis.X, Axis.Y),
    ZYX(Axis.Z, Axis.Y, Axis.X);
}
