/*
 * Builds road geometry from a JSON object whose keys are section names and whose values are arrays
 * of coordinate pairs, producing one MapRoadSection per key. The secondary constructor decodes
 * that JSON, and the Parceler stores the sections with writeList and restores them with readList.
 */
package com.renvalix.bizkaimove.domain.entities.maproad

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.renvalix.bizkaimove.R

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapRoadPolyline(
    val sections: List<MapRoadSection>
): Parcelable {
    /**
     * For example, base [43.3, -2.9] with offset [1000, -500] gives LatLng(43.299, -2.8995), since
     * each offset is divided by 1e6 and then subtracted.
     */
    constructor(json: JsonObject): this(
        sections = json.keySet().map { sectionName->
            // The base point is the first element when it is an array, otherwise the second one
            val basePoint = if (json[sectionName]!!.asJsonArray[0].isJsonArray) json[sectionName]!!.asJsonArray[0].asJsonArray
                else json[sectionName]!!.asJsonArray[1].asJsonArray
            MapRoadSection(
                // The remaining arrays are offsets, in millionths of a degree, subtracted from the base point
                json[sectionName]!!.asJsonArray
                    .filter { it.isJsonArray || !it.isJsonPrimitive }
                    .drop(1)
                    .map { values->
                        LatLng(
                            basePoint[0].asDouble - (values.asJsonArray[0].asDouble / 1e6),
                            basePoint[1].asDouble - (values.asJsonArray[1].asDouble / 1e6),
                        )
                    },
                sectionName,
                R.color.fast
            )
        }
    )
    private companion object : Parceler<MapRoadPolyline> {
        override fun create(parcel: Parcel): MapRoadPolyline {
            return MapRoadPolyline(mutableListOf<MapRoadSection>().apply {
                parcel.readList(this, MapRoadSection::class.java.classLoader)
            })
        }

        override fun MapRoadPolyline.write(parcel: Parcel, flags: Int) {
            parcel.writeList(sections)
        }
    }
}
