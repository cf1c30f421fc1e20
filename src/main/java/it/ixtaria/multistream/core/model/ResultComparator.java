/*
 * Orders UnifiedSearchResult values by where their provider sits in the list held in source,
 * placing providers missing from that list after every listed one.
 */
package it.ixtaria.multistream.core.model;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

// variant selects which of the merged comparisons runs; source holds that comparison's input.
public final class ResultComparator implements Comparator {
    public final int variant;
    public final Object source;

    public ResultComparator(Object obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            default:
                // indexOf gives -1 for an absent provider, which maps to Integer.MAX_VALUE. With
                // source [A, B], provider B ranks 1 and provider C ranks MAX_VALUE, so B sorts
                // first; two absent providers compare equal.
                int iIndexOf = ((List) this.source).indexOf(((UnifiedSearchResult) obj).provider);
                Integer numValueOf = Integer.valueOf(iIndexOf < 0 ? Integer.MAX_VALUE : iIndexOf);
                int iIndexOf2 = ((List) this.source).indexOf(((UnifiedSearchResult) obj2).provider);
                return ComparisonsKt.compareValues(numValueOf, Integer.valueOf(iIndexOf2 < 0 ? Integer.MAX_VALUE : iIndexOf2));
        }
    }
}
