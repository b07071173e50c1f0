package greg.io.models.plant

import ai.b_2
import java.time.LocalDate
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.j0_2
import yh.t_2
import yh.w_2

class PlantBatchDtoJsonAdapter(
    moshi: f0_2
) : t_2<PlantBatchDto>() {
    /**
     * Order must match the when branches in b: index 0 title, 1 date, 2 plants.
     */
    private val options: w_2.b_2 = w_2.b_2.a("title", "date",
            "plants")

    private val stringAdapter: t_2<String> =
            moshi.c(String::class.java, y_2.a, "title")

    private val localDateAdapter: t_2<LocalDate> =
            moshi.c(LocalDate::class.java, y_2.a, "date")

    private val plantsAdapter: t_2<List<PlantDto>> =
            moshi.c(j0_2.d(List::class.java, PlantDto::class.java), y_2.a, "plants")

    /**
     * Capacity 35 is the exact result length: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("PlantBatchDto").append(')') }

    override fun e(writer: c0_2, value: PlantBatchDto?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.s("title")
        stringAdapter.e(writer, value.title)
        writer.s("date")
        localDateAdapter.e(writer, value.date)
        writer.s("plants")
        plantsAdapter.e(writer, value.plants)
        writer.n()
    }

    override fun b(reader: w_2): PlantBatchDto {
        var title: String? = null
        var date: LocalDate? = null
        var plants: List<PlantDto>? = null
        reader.c()
        while (reader.o()) {
            when (reader.Z(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.c0()
                    reader.j0()
                }
                // An explicit null for a known field fails here, before the missing-field check
                // below.
                0 -> title = stringAdapter.b(reader) ?: throw b_2.n("title", "title",
                        reader)
                1 -> date = localDateAdapter.b(reader) ?: throw b_2.n("date", "date",
                        reader)
                2 -> plants = plantsAdapter.b(reader) ?: throw b_2.n("plants", "plants",
                        reader)
            }
        }
        reader.l()
        // A field absent from the input fails here; a repeated name keeps its last value.
        var result = PlantBatchDto(
            title = title ?: throw b_2.h("title", "title", reader)
            ,
            date = date ?: throw b_2.h("date", "date", reader)
            ,
            plants = plants ?: throw b_2.h("plants",
                    "plants", reader)
        )
        return result
    }
}
