// Stand-in for room-rxjava2's EmptyResultSetException (not served by the registry): thrown by a DAO's Single
// query when the query returns no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
