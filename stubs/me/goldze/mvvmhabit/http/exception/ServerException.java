// Stand-in for MVVMHabit's (customised) ServerException: a request the server answered as failed.
package me.goldze.mvvmhabit.http.exception;

public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
