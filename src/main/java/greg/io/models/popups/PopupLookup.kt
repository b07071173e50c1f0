package greg.io.models.popups

import greg.io.models.util.ApiResult

/** The user's popup of the given type, if the loaded popups hold one. */
fun ApiResult<List<PopupDto>>.findPopup(type: PopupType): PopupDto? = data?.firstOrNull { it.id == type.key }

fun ApiResult<List<PopupDto>>.hasPopup(type: PopupType): Boolean = findPopup(type) != null
