package app.model

import yh.p_2

/**
 * Constant names equal their p_2 names, so name() gives that same string.
 */
public enum class NotificationCategory {
    @p_2(name = "water_reminder") water_reminder,
    @p_2(name = "fertilizer_reminder") fertilizer_reminder,
    @p_2(name = "diagnostic") diagnostic,
    @p_2(name = "identify_outdoor") identify_outdoor,
    @p_2(name = "identify_indoor") identify_indoor,
    @p_2(name = "identify") identify,
    @p_2(name = "community") community,
    @p_2(name = "buy") buy,
    @p_2(name = "light") light,
    @p_2(name = "experts") experts,
    @p_2(name = "other") other,
    /**
     * unknown alone has no p_2 name.
     */
    unknown;
}
