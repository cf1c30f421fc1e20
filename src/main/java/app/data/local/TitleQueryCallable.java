package app.data.local;

/** DatabaseQuery under the name the library's list flows use, built from a w1.t_2 query. */
public final class TitleQueryCallable extends DatabaseQuery {
    public TitleQueryCallable(TitleDao dao, w1.t_2 sqlQuery, int kind) {
        super(dao, sqlQuery.query, kind);
    }
}
