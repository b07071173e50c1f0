/*
 * Enumerates two kinds, TIP and GUIDE; ordinals follow declaration order.
 */
package app.cyvato

enum class GuideKind {
    TIP,
    GUIDE,
}
