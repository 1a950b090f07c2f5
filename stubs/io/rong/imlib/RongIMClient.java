package io.rong.imlib;

/**
 * Part of the IM stand-in (see io.rong.imkit.RongIM): the connection's callback and the codes it
 * reports.
 */
public class RongIMClient {

    public enum ConnectionErrorCode {
        /** The token given to connect was empty. */
        RC_CONN_TOKEN_EMPTY
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode code);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }
}
