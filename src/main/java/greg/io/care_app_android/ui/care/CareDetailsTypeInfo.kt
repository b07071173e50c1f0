/*
 * One care page entry: its type key, icon and guide source, passed in navigation arguments.
 */
package greg.io.care_app_android.ui.care

import android.os.Parcelable
import app.cyvato.GuideKind
import kotlinx.parcelize.Parcelize

@Parcelize
data class CareDetailsTypeInfo(val type: String, val icon: CareInfo, val carePageSource: GuideKind) : Parcelable
