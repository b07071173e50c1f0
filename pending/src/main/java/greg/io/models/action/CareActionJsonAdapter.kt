package greg.io.models.action

import ai.b_2
import java.time.Instant
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.t_2
import yh.w_2

class CareActionJsonAdapter(
    moshi: f0_2
) : t_2<CareAction>() {
    private val options: w_2.b_2 = w_2.b_2.a(
        "plant", "date_action", "action_type", "action_details", "hours_since", "user"
    )

    /**
     * Primitive int adapter: plantId can never be null, unlike hoursSince and user, which share
     * the nullable adapter below.
     */
    private val intAdapter: t_2<Int> =
        moshi.c(Int::class.javaPrimitiveType, y_2.a, "plantId")

    private val instantAdapter: t_2<Instant?> =
        moshi.c(Instant::class.java, y_2.a, "dateAction")

    /**
     * Shared by actionType and actionDetails.
     */
    private val stringAdapter: t_2<String?> =
        moshi.c(String::class.java, y_2.a, "actionType")

    private val nullableIntAdapter: t_2<Int?> =
        moshi.c(Int::class.javaObjectType, y_2.a, "hoursSince")

    override fun b(reader: w_2): CareAction {
        var plantId: Int? = null
        var dateAction: Instant? = null
        var actionType: String? = null
        var actionDetails: String? = null
        var hoursSince: Int? = null
        var user: Int? = null
        reader.c()
        while (reader.o()) {
            // Case numbers follow the order of names in options, so reordering that list means
            // renumbering these cases.
            when (
                reader.Z(
                    options
                )
            ) {
                -1 -> {
                    reader.c0()
                    reader.j0()
                }
                // An explicit null for "plant" throws here; a missing key throws after the loop.
                0 -> plantId = intAdapter.b(
                    reader
                ) ?: throw b_2.n(
                    "plantId", "plant", reader
                )
                1 -> dateAction = instantAdapter.b(
                    reader
                )
                2 -> actionType = stringAdapter.b(
                    reader
                )
                3 -> actionDetails = stringAdapter.b(
                    reader
                )
                4 -> hoursSince = nullableIntAdapter.b(
                    reader
                )
                5 -> user = nullableIntAdapter.b(
                    reader
                )
            }
        }
        reader.l()
        // A repeated key overwrites the earlier value, since each case simply reassigns.
        return CareAction(
            plantId = plantId ?: throw b_2.h("plantId", "plant", reader),
            dateAction = dateAction,
            actionType = actionType,
            actionDetails = actionDetails,
            hoursSince = hoursSince,
            user = user
        )
    }

    override fun e(writer: c0_2, value_: CareAction?) {
        // A null object is rejected here instead of being written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.s("plant")
        intAdapter.e(writer, value_.plantId)
        writer.s("date_action")
        instantAdapter.e(writer, value_.dateAction)
        writer.s("action_type")
        stringAdapter.e(writer, value_.actionType)
        writer.s("action_details")
        stringAdapter.e(writer, value_.actionDetails)
        writer.s("hours_since")
        nullableIntAdapter.e(writer, value_.hoursSince)
        writer.s("user")
        nullableIntAdapter.e(writer, value_.user)
        writer.n()
    }

    override fun toString(): String = unnamed.FieldToStringFormatter
        .format(32, "GeneratedJsonAdapter(CareAction)", "StringBuilder(capacity).\u2026builderAction).toString()")
}
