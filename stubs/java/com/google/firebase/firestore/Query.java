// Stand-in for Firestore's Query: an immutable chain of filters, an order and a limit, run over the in-memory documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String collection;
    private final List<Predicate<Map<String, Object>>> filters;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore db, String collection) {
        this(db, collection, new ArrayList<>(), null, null, -1);
    }

    private Query(FirebaseFirestore db, String collection, List<Predicate<Map<String, Object>>> filters,
                  String orderField, Direction direction, long limit) {
        this.db = db;
        this.collection = collection;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(d -> d.containsKey(field) && same(d.get(field), value));
    }

    public Query whereLessThan(String field, Object value) {
        return where(d -> d.get(field) != null && rank(d.get(field)) == rank(value) && compare(d.get(field), value) < 0);
    }

    public Query orderBy(String field, Direction direction) {
        // A second orderBy replaces the first here, where Firestore adds it as a further sort key.
        return new Query(db, collection, filters, field, direction, limit);
    }

    /**
     * Zero yields no documents and a negative value means no limit; Firestore throws for any limit
     * that is not positive.
     */
    public Query limit(long n) {
        return new Query(db, collection, filters, orderField, direction, n);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> docs = new ArrayList<>();
        // Without orderBy, results keep the data file's order; Firestore returns them by document
        // id.
        for (Map.Entry<String, Map<String, Object>> e : db.documents(collection).entrySet()) {
            if (filters.stream().allMatch(f -> f.test(e.getValue()))
                    && (orderField == null || e.getValue().containsKey(orderField))) {
                docs.add(new DocumentSnapshot(e.getKey(), e.getValue()));
            }
        }
        if (orderField != null) {
            // Equal values keep file order; Firestore breaks ties by document id.
            Comparator<DocumentSnapshot> c = (a, b) -> compare(a.data.get(orderField), b.data.get(orderField));
            docs.sort(direction == Direction.DESCENDING ? c.reversed() : c);
        }
        if (limit >= 0 && docs.size() > limit) docs = new ArrayList<>(docs.subList(0, (int) limit));
        return Tasks.forResult(new QuerySnapshot(docs));
    }

    private Query where(Predicate<Map<String, Object>> filter) {
        List<Predicate<Map<String, Object>>> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(db, collection, more, orderField, direction, limit);
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return Objects.equals(a, b);
    }

    // Numbers by value whatever their type, strings as strings, booleans false < true; else by type: null, boolean, number, string.
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isDecimal(a) || isDecimal(b)) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        return Integer.compare(rank(a), rank(b));
    }

    private static boolean isDecimal(Object n) {
        return n instanceof Double || n instanceof Float;
    }

    private static int rank(Object o) {
        return o == null ? 0 : o instanceof Boolean ? 1 : o instanceof Number ? 2 : o instanceof String ? 3 : 4;
    }
}
