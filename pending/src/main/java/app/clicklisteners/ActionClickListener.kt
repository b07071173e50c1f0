/*
 * Runs one of two click actions chosen by kind, casting the four untyped constructor values to the
 * types that action needs. Kind 0 builds a value from resources and the fields of extra, hands it
 * back to secondary through r, then calls p and dismiss through primary; every other kind reports
 * a species selection through the callback held in secondary.
 */
package app.clicklisteners

import a9.d1_2

import android.content.res.Resources
import android.view.View

import app.listeners.l0_2

import com.google.android.exoplayer2.ui.d_2

import greg.io.care_app_android.R
import greg.io.models.plant.SpeciesInfoItem

import na.j_2

class ActionClickListener(
    val primary: Any,
    val secondary: Any,
    val resources: Any,
    val extra: Any,
    val kind: Int,
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val target = primary as d_2.k_2
                val player = secondary as d1_2
                val mediaMetaData = resources as l0_2
                val args = extra as d_2.j_2
                player.r(
                    player
                        .P()
                        .a()
                        .f(
                            j_2(
                                mediaMetaData,
                                com.google.common.collect.s_2.H(args.b)
                            )
                        )
                        .g(args.a.b.c)
                        .a()
                )
                target.p(args.c)
                target.`this$0`.I0.dismiss()
            }
            else -> {
                val speciesInfo = primary as SpeciesInfoItem
                val onConfirmTapped = secondary as (Int, String, Any?) -> Unit
                val resources = resources as Resources
                val results = extra as List<*>
                // Nothing is reported when the species id is null; a null name is replaced by the
                // unknown-species string, and an empty results list sends null as the third
                // argument.
                speciesInfo.id?.let { speciesId ->
                    onConfirmTapped(
                        speciesId.toInt(),
                        speciesInfo.name ?: resources.getString(R.string.unknown_species),
                        results.getOrNull(0)
                    )
                }
            }
        }
    }
}
