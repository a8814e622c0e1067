// Stand-in for MVVMHabit's (customised) RxHttpException: a failed HTTP call with its code.
package me.goldze.mvvmhabit.http.exception;

public class RxHttpException extends RuntimeException {
    private final int code;

    public RxHttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
