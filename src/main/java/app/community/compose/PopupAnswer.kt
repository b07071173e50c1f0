package app.community.compose

import greg.io.models.popups.PopupDto
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult

/** Whether the user's popups include [type], i.e. it is still to be shown. */
fun ApiResult<*>.popupAnswer(type: PopupType): Boolean =
    (data as List<*>?).orEmpty().any { (it as PopupDto).type == type.key }
