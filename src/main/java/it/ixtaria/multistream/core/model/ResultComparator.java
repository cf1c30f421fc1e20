package it.ixtaria.multistream.core.model;

import A0.o_2;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

import t0.E;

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
            case 0:
                // Providers missing from the list sort after all listed ones, and two missing
                // providers compare equal. Example: with list [A, B], B at 1 precedes an unlisted
                // C at MAX_VALUE.
                int iIndexOf = ((List) this.source).indexOf(((UnifiedSearchResult) obj).provider);
                Integer numValueOf = Integer.valueOf(iIndexOf < 0 ? Integer.MAX_VALUE : iIndexOf);
                int iIndexOf2 = ((List) this.source).indexOf(((UnifiedSearchResult) obj2).provider);
                return ComparisonsKt.compareValues(numValueOf, Integer.valueOf(iIndexOf2 < 0 ? Integer.MAX_VALUE : iIndexOf2));
            case 1:
                // Ties in the wrapped comparator fall back to field c.
                int iCompare = ((Comparator) this.source).compare(obj, obj2);
                return iCompare != 0 ? iCompare : E.L.compare(((o_2) obj).c, ((o_2) obj2).c);
            default:
                // Any variant other than 0 or 1 needs a ResultComparator source, or this cast
                // fails.
                int iCompare2 = ((ResultComparator) this.source).compare(obj, obj2);
                return iCompare2 != 0 ? iCompare2 : ComparisonsKt.compareValues(Integer.valueOf(((o_2) obj).g), Integer.valueOf(((o_2) obj2).g));
        }
    }

    public ResultComparator(Comparator comparator) {
        this.variant = 1;
        this.source = comparator;
    }
}
