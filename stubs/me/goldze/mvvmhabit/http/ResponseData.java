// Stand-in for MVVMHabit's (customised) ResponseData: the server's response envelope.
package me.goldze.mvvmhabit.http;

public class ResponseData<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuceess() {
        return code == 200;
    }
}
