package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.ixtaria.multistream.core.model.Availability
import it.ixtaria.multistream.core.model.AvailabilityType
import it.ixtaria.multistream.core.model.Title
import java.util.Locale

/**
 * A search result: the poster, then the title, "<year> · <type>" and a row with a LIVE or REPLAY
 * badge and one chip per availability. A click runs [onClick].
 */
@Composable
fun TitleCard(title: Title, modifier: Modifier, onClick: () -> Unit) {
    ElevatedCard(onClick = onClick, modifier = modifier) {
        Row(Modifier.padding(12.dp)) {
            TitleComponents.Poster(title.posterUrl, Modifier.size(64.dp, 92.dp))
            Spacer(Modifier.width(12.dp))
            Column {
                Text(
                    title.primaryTitle,
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(2.dp))
                // A SERIES from 2019 gives "2019 · Series"; a LIVE_CHANNEL without a year gives "Live channel".
                val subtitle = StringBuilder()
                if (title.year != null) subtitle.append(title.year).append(" · ")
                subtitle.append(title.type.name.lowercase(Locale.ROOT).replace('_', ' ').replaceFirstChar { it.uppercase(Locale.ROOT) })
                Text(
                    subtitle.toString(),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.height(8.dp))
                @Suppress("UNCHECKED_CAST")
                val availabilities = title.availabilities as List<Availability>
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // LIVE takes precedence over CATCHUP; at most one badge is shown.
                    val badge = when {
                        availabilities.any { it.type == AvailabilityType.LIVE } -> "LIVE"
                        availabilities.any { it.type == AvailabilityType.CATCHUP } -> "REPLAY"
                        else -> null
                    }
                    if (badge != null) TitleComponents.StatusBadge(badge)
                    for (availability in availabilities) {
                        TitleComponents.ProviderChip(availability.provider.name)
                    }
                }
            }
        }
    }
}

/** The header of a list section. */
@Composable
fun SectionHeader(text: String) {
    Text(text, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium)
}

/** The small parts of a title card. */
object TitleComponents {
    /** The title's art. The app loads no images: a plain placeholder shape stands in for it. */
    @Composable
    fun Poster(@Suppress("UNUSED_PARAMETER") url: String?, modifier: Modifier) {
        Box(modifier.clip(RoundedCornerShape(6.dp)).background(MaterialTheme.colorScheme.surfaceVariant))
    }

    /** A short status label, such as LIVE. */
    @Composable
    fun StatusBadge(text: String) {
        Surface(color = MaterialTheme.colorScheme.errorContainer, shape = RoundedCornerShape(4.dp)) {
            Text(text, Modifier.padding(horizontal = 6.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall)
        }
    }

    /** The name of a provider that has the title. */
    @Composable
    fun ProviderChip(name: String, modifier: Modifier = Modifier) {
        Surface(modifier, color = MaterialTheme.colorScheme.secondaryContainer, shape = RoundedCornerShape(8.dp)) {
            Text(name, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall)
        }
    }
}
