package it.ixtaria.multistream.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** One season of a series: its number and its episodes in order. */
@Serializable
data class Season(
    val number: Int,
    @Serializable(with = EpisodeListSerializer::class) val episodes: List<Episode> = emptyList(),
)

internal object EpisodeListSerializer : KSerializer<List<Episode>> by ListSerializer(Episode.`$serializer`.INSTANCE as KSerializer<Episode>)
