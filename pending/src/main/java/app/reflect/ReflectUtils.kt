/*
 * Wraps Java reflection lookups and calls so that failures come back as null instead of
 * exceptions. Each method first returns null when CrashShield reports this object as shielded.
 * Expected reflection misses are then turned into a silent null, and any other Throwable is
 * reported to CrashShield before null is returned. Callers therefore get the same null for a
 * missing member, a shielded object or a crashed call.
 */
package app.reflect

import crash.shield.CrashShield
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * This object contains helper functions that deal with java reflection
 */
public object ReflectUtils {
    public const val FLAG_NONE: Int = 0

    @JvmStatic
    public fun findClass(className: String): Class<*>? {
        if (CrashShield.isShielded(this.javaClass)) return null
        return try {
            // Class.forName also initializes the class, so an error in a static initializer
            // reaches the Throwable branch and is reported.
            Class.forName(className)
        } catch (cnfe: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            CrashShield.reportCrash(this.javaClass, e)
            null
        }
    }

    @JvmStatic
    public fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashShield.isShielded(this.javaClass)) return null
        return try {
            try {
                // This finds a method of any visibility declared on clazz itself, but not an
                // inherited one, and the parameter types must match exactly.
                clazz.getDeclaredMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(this.javaClass, e)
            null
        }
    }

    @JvmStatic
    public fun findPublicMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashShield.isShielded(this.javaClass)) return null
        return try {
            try {
                // This finds public methods only, including inherited ones.
                clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(this.javaClass, e)
            null
        }
    }

    @JvmStatic
    public fun invokeMethod(clazz: Class<*>, instance: Any?, method: Method, vararg args: Any?): Any? {
        if (CrashShield.isShielded(this.javaClass)) return null
        return try {
            // Casting to clazz makes a receiver of the wrong type throw ClassCastException, which
            // is reported; a null instance passes through unchanged, as a static call needs.
            val castedInstance = if (instance != null) clazz.cast(instance) else instance
            try {
                method.invoke(castedInstance, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                // An exception thrown by the invoked method itself is dropped without a report, so
                // it reads the same as the null a void method returns.
                null
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(this.javaClass, e)
            null
        }
    }
}
