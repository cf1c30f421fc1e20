/*
 * Merges search results for one work into a single Title. buildTitle sorts the results by
 * preference and takes the display title and type from the top result, and the year and poster
 * from the first sorted result that has them. It takes each external id from the first unsorted
 * result that has it. buildTitleKey turns those ids, or else the title run through normalizeTitle
 * plus the year, into the title's key. All members are static and no state is kept between calls.
 */
package it.ixtaria.multistream.core.model;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TitleBuilder {

    /**
     * Checked by exact match against the first word, after it has been lowercased and decomposed,
     * so entries must be in that form.
     */
    public static final Set<String> stopWords = SetsKt.setOf(
            "", "", "", "", "",
            "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "", "",
            ""
    );

    /**
     * normalizeTitle applies these in order: punctuation matches are deleted, whitespace matches
     * become a space, the text is trimmed, then repeatedSpace matches become a space.
     */
    public static final Regex punctuation = new Regex("");
    public static final Regex whitespace = new Regex("");
    public static final Regex repeatedSpace = new Regex("");

    /**
     * Locale.ROOT keeps the lowercasing independent of the device locale, and NFD splits accented
     * letters into base letter plus combining marks before the regex passes.
     */
    public static final String normalizeTitle(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        String s = raw.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(s, "toLowerCase(...)");
        String normalized = Normalizer.normalize(s, Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(normalized, "normalize(...)");
        String normalized2 = punctuation.replace(normalized, "");
        String normalized3 = whitespace.replace(normalized2, " ");
        String normalized4 = StringsKt.trim(normalized3).toString();
        String normalized5 = repeatedSpace.replace(normalized4, " ");
        int spaceIndex = StringsKt.indexOf(normalized5, ' ', 0, false);
        // -1 means there is no space, so a one-word title is returned as is; index 0 is also left
        // alone.
        if (spaceIndex <= 0) {
            return normalized5;
        }
        String substring = normalized5.substring(0, spaceIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        // drop a leading stop word
        if (stopWords.contains(substring)) {
            // Skips the space too, so a stop word w turns "w rest" into "rest"; only one leading
            // word is ever removed.
            String substring2 = normalized5.substring(spaceIndex + 1);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            return substring2;
        }
        return normalized5;
    }

    /**
     * Ids are tried in a fixed order, imdb, then tmdbTv, then tmdbMovie, so a result with both
     * TMDB ids keys on the TV id. Only when all three are null does the key fall back to the
     * normalized title plus year, which may be null.
     */
    public static final TitleKey buildTitleKey(String title, Integer year, ExternalIds externalIds) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(externalIds, "externalIds");
        String imdb = externalIds.imdb;
        if (imdb != null) {
            return new TitleKey.External("", imdb);
        }
        Number tmdbTv = externalIds.tmdbTv;
        if (tmdbTv != null) {
            long id = tmdbTv.longValue();
            return new TitleKey.External("", String.valueOf(id));
        }
        Number tmdbMovie = externalIds.tmdbMovie;
        if (tmdbMovie != null) {
            long id2 = tmdbMovie.longValue();
            return new TitleKey.External("", String.valueOf(id2));
        }
        return new TitleKey.Heuristic(normalizeTitle(title), year);
    }

    public static final Title buildTitle(List<UnifiedSearchResult> results, List preferred) {
        // The sort decides which result supplies title, type, year and poster; ids and
        // availabilities below read the unsorted list.
        List<UnifiedSearchResult> ordered = CollectionsKt.sortedWith(results, new ResultComparator(preferred, 0));
        // Throws NoSuchElementException on an empty list, so at least one result is required.
        UnifiedSearchResult perTitle = (UnifiedSearchResult) CollectionsKt.first(ordered);
        Integer year = null;
        Iterator<UnifiedSearchResult> it = ordered.iterator();
        while (true) {
            if (it.hasNext()) {
                Integer y = it.next().year;
                if (y != null) {
                    year = y;
                    break;
                }
            } else {
                break;
            }
        }

        String imdb = null;
        // Each id is the first non-null value in input order, chosen independently, so imdb and
        // the TMDB ids may come from different results.
        Iterator<UnifiedSearchResult> it2 = results.iterator();
        while (true) {
            if (it2.hasNext()) {
                String i = it2.next().externalIds.imdb;
                if (i != null) {
                    imdb = i;
                    break;
                }
            } else {
                break;
            }
        }

        Long tmdbMovie = null;
        Iterator<UnifiedSearchResult> it3 = results.iterator();
        while (true) {
            if (it3.hasNext()) {
                Long m = it3.next().externalIds.tmdbMovie;
                if (m != null) {
                    tmdbMovie = m;
                    break;
                }
            } else {
                break;
            }
        }

        Long tmdbTv = null;
        Iterator<UnifiedSearchResult> it4 = results.iterator();
        while (true) {
            if (it4.hasNext()) {
                Long t = it4.next().externalIds.tmdbTv;
                if (t != null) {
                    tmdbTv = t;
                    break;
                }
            } else {
                break;
            }
        }

        ExternalIds externalIds = new ExternalIds(imdb, tmdbMovie, tmdbTv);
        TitleKey key = buildTitleKey(perTitle.title, year, externalIds);

        ArrayList<Availability> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
        for (UnifiedSearchResult result : results) {
            arrayList.add(new Availability(result.provider, result.ref, result.availabilityType, result.ref.region));
        }
        // keep only the first availability per provider
        Set<ProviderId> seenProviders = new HashSet<>();
        List<Availability> availabilities = new ArrayList<>();
        for (Availability availability : arrayList) {
            // HashSet.add returns false for a provider already seen, so with providers P, P, Q in
            // input order only the first P entry and the Q entry are kept.
            if (seenProviders.add(availability.provider)) {
                availabilities.add(availability);
            }
        }

        String poster = null;
        Iterator<UnifiedSearchResult> it6 = ordered.iterator();
        while (true) {
            if (it6.hasNext()) {
                String pu = it6.next().posterUrl;
                if (pu != null) {
                    poster = pu;
                    break;
                }
            } else {
                break;
            }
        }

        // 1232 is the mask of parameters left at their default values
        return new Title(key, perTitle.title, perTitle.type, year, null, poster, externalIds, availabilities, null, 1232);
    }
}
