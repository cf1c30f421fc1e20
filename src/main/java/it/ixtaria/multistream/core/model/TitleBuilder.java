package it.ixtaria.multistream.core.model;

import Q2.l_2;
import Q2.o_2;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import v2.n_2;
import v2.z_2;

public abstract class TitleBuilder {

    public static final Set<String> stopWords = z_2.x(
            "", "", "", "", "",
            "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "", "",
            ""
    );

    public static final l_2 punctuation = new l_2("");
    public static final l_2 whitespace = new l_2("");
    public static final l_2 repeatedSpace = new l_2("");

    public static final String normalizeTitle(String raw) {
        I2.l_2.f(raw, "raw");
        String s = raw.toLowerCase(Locale.ROOT);
        I2.l_2.e(s, "toLowerCase(...)");
        String normalized = Normalizer.normalize(s, Normalizer.Form.NFD);
        I2.l_2.e(normalized, "normalize(...)");
        String normalized2 = punctuation.b(normalized, "");
        String normalized3 = whitespace.b(normalized2, " ");
        String normalized4 = o_2.M0(normalized3).toString();
        String normalized5 = repeatedSpace.b(normalized4, " ");
        int spaceIndex = o_2.r0(normalized5, ' ', 0, false, 6);
        if (spaceIndex <= 0) {
            return normalized5;
        }
        String substring = normalized5.substring(0, spaceIndex);
        I2.l_2.e(substring, "substring(...)");
        // drop a leading stop word
        if (stopWords.contains(substring)) {
            String substring2 = normalized5.substring(spaceIndex + 1);
            I2.l_2.e(substring2, "substring(...)");
            return substring2;
        }
        return normalized5;
    }

    public static final TitleKey buildTitleKey(String title, Integer year, ExternalIds externalIds) {
        I2.l_2.f(title, "title");
        I2.l_2.f(externalIds, "externalIds");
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
        List<UnifiedSearchResult> ordered = v2.l_2.e0(results, new ResultComparator(preferred, 0));
        UnifiedSearchResult perTitle = (UnifiedSearchResult) v2.l_2.Q(ordered);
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

        ArrayList<Availability> arrayList = new ArrayList<>(n_2.I(results, 10));
        for (UnifiedSearchResult result : results) {
            arrayList.add(new Availability(result.provider, result.ref, result.availabilityType, result.ref.region));
        }
        // keep only the first availability per provider
        Set<ProviderId> seenProviders = new HashSet<>();
        List<Availability> availabilities = new ArrayList<>();
        for (Availability availability : arrayList) {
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
